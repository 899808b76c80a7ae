/*
 * Checks the login screen against the fresh backend that AppTest starts for each test. A
 * registered user with the right password reaches the hub with a session for that name. A wrong
 * password leaves the login screen in place, with no next screen and no session.
 */
package com.bravovex.AlsareeaCkash;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    @Before
    public void registerUser() throws Exception {
        // JUnit runs a superclass's @Before methods first, so this runs after startBackend and the
        // user exists in each test's own backend.
        register("ali", "pass123", "771234567");
    }

    @Test
    public void rightPasswordOpensTheHub() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        assertEquals("ali", SessionClass.Current.UName);
        assertEquals(false, hub.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        login(activity, "ali", "wrong");
        // Waiting for the login button to be visible marks the server's refusal as handled, so the
        // asserts below see the finished outcome.
        waitFor(() -> activity.findViewById(R.id.btnlogin).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(SessionClass.Current);
    }
}
