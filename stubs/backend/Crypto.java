// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// The server's side of the app's RSA helper: fields the app encrypts with rsa.encryptServerq /
// encryptServer are Base64 (standard alphabet, no line wrap) of RSA/ECB/PKCS1Padding over UTF-8
// with the project's SERVER_PUBLIC key; the server decrypts them with SERVER_PRIVATE. Answer fields
// the app reads through rsa.decryptClientq are encrypted here with CLIENT_PUBLIC the same way.
// Keys: this project's own pair (/work/keys.txt), X.509 (public) and PKCS#8 (private), Base64.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;

public final class Crypto {
    static final String SERVER_PRIVATE = "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDgt60Hkk80P0ogFQ3dxRuj40m0tSPiLaUkvUcO3DgoZl2KLzNprCeIqpQyUufuPmYDlgFDYJStSsCYpQOR3lMF5jm4T2UPhgijUGolwf1O7yKliVbLF6g8cDCFhkXF5qdh8fC2MvzQIg69X5tiCpyx/AHNLy1RM4darUu4/CsfrNI1//O8qaE0dwYs/fkeP+UeMqn8BHV2CynXsHv5jmHlRGs71NyP8fJqLQIQI5QLkdTTf6NTxUWK7Sk8Q0MYfU/nC6KFYWECFaZzPFxYBV4J93Kcy8GqfhnJkGmrrEarEFSMHOotGal6rH/+uKNobBjrKOzSvshoY8SGwJruPmLdAgMBAAECggEAMLMFi9JEmW9M1mKRsHm+uXfwmXm3FtVrCGj/nQQTJIg4pdGAXBqLr8W926EVc89whr7rs6ka12pPjlUWjrZmei0QXbXREjnrJc9vzZJ6nbBb6xF2LonIMx7iGRHGDbMkm6iV0LqAiO+Uj6xITYk8t6LEVi3u7X3UC83qDuMRSmne3cu8T0z+T7kpVZJM1IUCJaQadksfceuW1eA/ApGRw3xR6+OyS1NAxEosQuLsR/wV0v3EAPtzHl2Kj9gYTqmUwy7BquW1q4gVhE+e/xGIIxjah8jM+0rV3X4+sIz9rCCKHKc+5yUXDzuSeZBZKdmGQy4RznTLzfnQAAVAMrN0cQKBgQDpRO9Y/Cb70s9SI69zaXS11qKMV1FBGdpTEtE2Av1q3Laqoy3czOD66bTSdNONbW8qXUxlg1DrlbQ2eAzN66GbqOTg+Ps6lshJtINJFmJo+DZKxsB5Ryf+4JJsDwU7wbv8Vz5kxPGd1bHGaCN47EotdmPdnAHpVr2YlTHSz7ulrQKBgQD2nWkV8zQrR0R3pR03sbSTAL1Oal26KmEDqP2zdRf0bq8+bWQXuIxLZHXQlqnV1ekicQ1wdYsZ6kBl9//SetbpLlbCKuIaxVcDfRsrQwhv4fd9G755jZyti0HgmItMcnGihfb+PL1XGC1gBEHMN327HoihxsoGUTl7uCUFwWR38QKBgQC5f8wmIz6M+zNKyn33dWEOSUSx/a3r6zcm4Mvl+7KyjBnm0CTkdThjz/2vbp/c062XLuJVx3tOHJpWxljIWB0Hv+Ni1BxUlxtnIVlVgat4dgoWpL7isqcnlEZcEAXFY2auYGKJl+Pb89ePQ7kRrDXAuWjpDeqnOAdFkz8vuWorcQKBgQDhv8ZqaW7gDyUFwQe16944kvy3w3Z47EJSb2eN1ypOfuO8abauYClM+nE+uCxPqrj25jY/M9pZpq28qgBsVDZWzixtIYRIrUyxzNwKBhq7EEbVJ4h9DLzXwBpV1k3tdPXAqJEoucE48NDYjA0PO9zEZXb9YFOe5MuSDUcWtamagQKBgQCDZGz7cyjCgnfKij7z5d1amP9Xm9w2S4vYlRBsVLP3fTQnPfy/GnXB2qsq/osB2uUdza4eW5HPxVQy7QUCk5X/8Lo48pFl6EP1Qoe2VlDgk4GFEeAeVi0ZVx03ofW5iaa4nZwkGcG1K0YoVyXsdR1WKuBDCnByzM+Zxqk8jI8DNw==";
    static final String CLIENT_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0g+0rFOq28eK1/ASbDhdA/IvWQDFZa+V8YIeZHW5FAD8ucpXA/DXSWM/njgKwjqmm0KRki+zMDhnB3FhJFgsvBd1URlE3B3xq+EfJlo3nxFmpbe71Ow+wLWUKBBuD6Y1R9XMO3xq7AfDNhTV3xRq0QIfK/KCoYpq/OBlN3isuo0OhrVFtj4yp4WhTSws4X11T8YNd19FTvUVK2JEXlCNd6kjeLBXMH5dDsU5BvM7R4dlLE8oya8ZmZbNjF4UCASmUiKW27cYlSHZtS7ApV+HZSiy7Irpm0o9Zp3/pMlP11eQL/TGJdRHj4BSw990t+cog1/rue7PpDssxbjHnpVKuQIDAQAB";

    private static final String ALGO = "RSA/ECB/PKCS1Padding";
    private static PrivateKey serverPrivate;
    private static PublicKey clientPublic;

    private Crypto() {
    }

    /** Decrypts one field the app encrypted for the server. */
    public static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance(ALGO);
        c.init(Cipher.DECRYPT_MODE, serverPrivate());
        byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(base64));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** Encrypts one answer field for the app (read there with rsa.decryptClientq). */
    public static String encryptForClient(String plain) throws Exception {
        Cipher c = Cipher.getInstance(ALGO);
        c.init(Cipher.ENCRYPT_MODE, clientPublic());
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static synchronized PrivateKey serverPrivate() throws Exception {
        if (serverPrivate == null) {
            serverPrivate = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SERVER_PRIVATE)));
        }
        return serverPrivate;
    }

    private static synchronized PublicKey clientPublic() throws Exception {
        if (clientPublic == null) {
            clientPublic = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(CLIENT_PUBLIC)));
        }
        return clientPublic;
    }
}
