package com.bravovex.AlsareeaCkash;

import android.content.Intent;
import android.widget.EditText;

import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Models.sert;
import com.bravovex.AlsareeaCkash.Models.sertdu;
import com.bravovex.AlsareeaCkash.Services.RegService;
import com.bravovex.AlsareeaCkash.Services.RegstService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    MainActivity activity;

    /** Registers and confirms "ali" through the endpoints that RgistActivity and rmztak call. */
    @Before
    public void registerUser() throws Exception {
        String serial = procls1.device(RuntimeEnvironment.getApplication());
        sertdu s = new sertdu();
        s.a = serial; s.b = "ali"; s.c = "771234567"; s.d = "صنعاء"; s.f = "شارع الزبيري";
        s.g = "0"; s.j = "0"; s.a1 = "pass123"; s.a2 = "المركز الرئيسي"; s.a3 = "0"; s.a4 = "0";
        assertTrue(RestClient.createService(RegstService.class).Regsttbu(s).execute().body() > 0);
        sert confirm = new sert();
        confirm.a = serial;
        confirm.b = backend.store().user("ali").confirmCode;
        RestClient.createService(RegService.class).Regst(confirm).execute();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void login(String user, String password) {
        ((EditText) activity.findViewById(R.id.txtusername)).setText(user);
        ((EditText) activity.findViewById(R.id.txtpassword)).setText(password);
        activity.findViewById(R.id.btnlogin).performClick();
    }

    @Test
    public void rightPasswordOpensTheHub() throws Exception {
        login("ali", "pass123");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Main11Activitym.class.getName(), next[0].getComponent().getClassName());
        assertEquals("ali", SessionClass.Current.UName);
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() throws Exception {
        login("ali", "wrong");
        waitFor(() -> activity.findViewById(R.id.btnlogin).getVisibility() == android.view.View.VISIBLE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(SessionClass.Current);
    }
}
