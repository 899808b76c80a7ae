package backend;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the replacement backend (stubs/backend) that the app's jobs rest on. */
public class BackendRulesTest {
    static final String SERVER_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4LetB5JPND9KIBUN3cUbo+NJtLUj4i2lJL1HDtw4KGZdii8zaawniKqUMlLn7j5mA5YBQ2CUrUrAmKUDkd5TBeY5uE9lD4YIo1BqJcH9Tu8ipYlWyxeoPHAwhYZFxeanYfHwtjL80CIOvV+bYgqcsfwBzS8tUTOHWq1LuPwrH6zSNf/zvKmhNHcGLP35Hj/lHjKp/AR1dgsp17B7+Y5h5URrO9Tcj/Hyai0CECOUC5HU03+jU8VFiu0pPENDGH1P5wuihWFhAhWmczxcWAVeCfdynMvBqn4ZyZBpq6xGqxBUjBzqLRmpeqx//rijaGwY6yjs0r7IaGPEhsCa7j5i3QIDAQAB";
    static final String Y = "يمني";

    Backend backend;

    @Before
    public void start() throws Exception {
        backend = new Backend().start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void registrationThenLogin() throws Exception {
        assertEquals(backend.baseUrl() + ":::0:::1", post("Login/SeNtrygeru", "{\"a\":\"dev-a\",\"a2\":\"x\"}")[1]);
        assertEquals("1001", register("dev-a", "ali", "777000001", "pw1"));
        assertEquals("[]", login("ali", "pw1", "dev-a")); // not confirmed yet
        String code = code("777000001");
        assertEquals("0", post("PROGrpd/set101333", "{\"a\":\"dev-a\",\"b\":\"1\"}")[1]);
        assertEquals(code, post("PROGrpd/set101333", "{\"a\":\"dev-a\",\"b\":\"" + code + "\"}")[1]);
        String ok = login("ali", "pw1", "dev-a");
        assertEquals(1, ok.split("\"UName\":\"ali\"").length - 1);
        assertEquals("[]", login("ali", "wrong", "dev-a"));
        assertEquals("[]", login("nobody", "pw1", "dev-a"));
        assertEquals(backend.baseUrl() + ":::1:::1", post("Login/SeNtrygeru", "{\"a\":\"dev-a\",\"a2\":\"x\"}")[1]);
    }

    @Test
    public void transferWithinBalanceMovesMoney() throws Exception {
        newUser("dev-a", "ali", "777000001");
        String sara = newUser("dev-b", "sara", "777000002");
        backend.store().deposit("ali", Y, new BigDecimal("1000"), "cash");

        assertEquals("400", transfer("ali", sara, "5000")[0]);   // more than the balance
        assertEquals("400", transfer("ali", "999999", "10")[0]); // unknown account
        assertEquals("400", transfer("ali", sara, "0")[0]);      // no amount
        assertEquals("  اجمالي الرصيد لكم  1000.00 يمني", balance("ali"));

        assertEquals("200", transfer("ali", sara, "300")[0]);
        assertEquals("  اجمالي الرصيد لكم  700.00 يمني", balance("ali"));
        assertEquals("  اجمالي الرصيد لكم  300.00 يمني", balance("sara"));
        assertEquals("[{\"PROASMHSB\":\"sara\"}]", post("Login/set22", "{\"PROASMHSB\":\"" + sara + "\"}")[1]);
    }

    // ---- the app's requests ----

    String register(String serial, String user, String mobile, String password) throws Exception {
        return post("PROGrpd/set10133obu", "{\"a\":\"" + serial + "\",\"b\":\"" + user + "\",\"c\":\"" + mobile
                + "\",\"d\":\"shop\",\"f\":\"street\",\"g\":\"0\",\"j\":\"0\",\"a1\":\"" + password
                + "\",\"a2\":\"المركز الرئيسي\",\"a3\":\"\",\"a4\":\"0\"}")[1];
    }

    String newUser(String serial, String user, String mobile) throws Exception {
        String account = register(serial, user, mobile, "pw");
        post("PROGrpd/set101333", "{\"a\":\"" + serial + "\",\"b\":\"" + code(mobile) + "\"}");
        return account;
    }

    String code(String mobile) {
        String sms = backend.store().lastSms(mobile);
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    String login(String user, String password, String serial) throws Exception {
        return post("Login/set2Deryu", "{\"UName\":\"" + enc(user) + "\",\"UPsd\":\"" + enc(password)
                + "\",\"MobileNo\":\"" + enc("x") + "\",\"DeviceSerial\":\"" + enc(serial) + "\"}")[1];
    }

    String[] transfer(String from, String toAccount, String amount) throws Exception {
        return post("MHML/set11m", "{\"HSABT\":\"" + toAccount + "\",\"MGHSAB\":" + amount
                + ",\"RMZAMLH\":\"" + Y + "\",\"PIANFSQ\":\"  \",\"MRTC\":\"0\",\"PROZPAINNO\":\"" + from + "\",\"NFOSRQP\":15}");
    }

    String balance(String user) throws Exception {
        return post("Login/setamntr", "{\"PROZPAINNO\":\"" + user + "\",\"MRTC\":\"pw\",\"RMZAMLH\":\"" + Y + "\"}")[1]
                .split(":oo:")[0];
    }

    static String enc(String s) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(SERVER_PUBLIC))));
        return Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** POSTs JSON; returns {status, body}. */
    String[] post(String path, String json) throws Exception {
        HttpURLConnection h = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        h.setRequestMethod("POST");
        h.setDoOutput(true);
        h.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream o = h.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int status = h.getResponseCode();
        InputStream in = status < 400 ? h.getInputStream() : h.getErrorStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        }
        return new String[] {String.valueOf(status), new String(b.toByteArray(), StandardCharsets.UTF_8)};
    }
}
