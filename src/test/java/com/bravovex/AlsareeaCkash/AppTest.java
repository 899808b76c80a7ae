package com.bravovex.AlsareeaCkash;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.sert;
import com.bravovex.AlsareeaCkash.Models.sertdu;
import com.bravovex.AlsareeaCkash.Services.RegService;
import com.bravovex.AlsareeaCkash.Services.RegstService;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh replacement backend that the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    /** A device as the app finds it after its permission requests were granted. */
    static void prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @Before
    public void startBackend() throws Exception {
        prepareDevice();
        backend = new Backend().start(0);
        RestClient.BASE_URL = backend.baseUrl();
    }

    /** Stops the backend and lets the answers still under way land in this test, not the next. */
    @After
    public void stopBackend() throws InterruptedException {
        backend.stop();
        for (int i = 0; i < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SessionClass.Current = null;
    }

    /** Retrofit answers on the main looper: idles it until the condition holds (5 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 100);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Registers and confirms a user through the endpoints that RgistActivity and rmztak call. */
    protected void register(String user, String password, String mobile) throws Exception {
        String serial = procls1.device(RuntimeEnvironment.getApplication());
        sertdu s = new sertdu();
        s.a = serial; s.b = user; s.c = mobile; s.d = "صنعاء"; s.f = "شارع الزبيري";
        s.g = "0"; s.j = "0"; s.a1 = password; s.a2 = "المركز الرئيسي"; s.a3 = "0"; s.a4 = "0";
        assertTrue(RestClient.createService(RegstService.class).Regsttbu(s).execute().body() > 0);
        sert confirm = new sert();
        confirm.a = serial;
        confirm.b = backend.store().user(user).confirmCode;
        RestClient.createService(RegService.class).Regst(confirm).execute();
    }

    /** Types the user name and password into the login screen and presses its login button. */
    protected static void login(MainActivity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.txtusername)).setText(user);
        ((EditText) activity.findViewById(R.id.txtpassword)).setText(password);
        activity.findViewById(R.id.btnlogin).performClick();
    }

    /** Logs in from the app's start and opens the hub that the login screen starts. */
    protected Main11Activitym loginToHub(String user, String password) throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        login(start, user, password);
        return follow(start, Main11Activitym.class);
    }

    /** Waits for the screen that `from` starts, checks its class and opens it with that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }
}
