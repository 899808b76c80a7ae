/*
 * Checks that the login screen refuses an empty user name on the device itself: it shows its own
 * toast, never calls the login endpoint and starts no other screen.
 */
package com.bravovex.AlsareeaCkash;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    @Test
    public void emptyUserNameIsRefusedWithoutCallingTheServer() throws Exception {
        AtomicBoolean loginCalled = new AtomicBoolean();
        // Replaces the login endpoint's answer with one that records the call and returns an empty
        // list, so any request the screen sent would flip the flag.
        backend.post("Login/set2Deryu", r -> {
            loginCalled.set(true);
            return new ArrayList<>();
        });
        // Only the password is filled in; the user name field keeps the empty text the screen
        // starts with.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtpassword)).setText("secret");

        activity.findViewById(R.id.btnlogin).performClick();
        // Waiting on the toast rather than a fixed delay gives any request the click might have
        // sent time to reach the backend before the flag is read.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.msgenterusername), ShadowToast.getTextOfLatestToast());
        assertFalse(loginCalled.get());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
