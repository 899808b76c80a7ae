/*
 * Robolectric tests that drive the registration, hub and account screens end to end against the
 * `backend` server the app talks to. Each test prepares users, grants, balances or refused replies
 * in `backend`, reaches a screen from MainActivity or through loginToHub, then clicks views,
 * answers dialogs and follows the activities they start. The checks read toasts, view text,
 * started intents and `backend.store()`. Several things are shared and depend on call order: the
 * latest dialog and toast that the helpers read, the static SessionClass.Current that each login
 * replaces, and the store that later logins see.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Reply;
import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration, the hub and the account screens, each reached from the app's start. */
public class AccountScreensTest extends AppTest {

    /**
     * A test action that may throw, so withoutExit can wrap lambdas that call yes() or waitFor,
     * which throw InterruptedException.
     */
    interface Step {
        void run() throws Exception;
    }

    /** The app ends its process after some saves (System.exit); here that call is refused instead. */
    static void withoutExit(Step step) throws Exception {
        // checkPermission is overridden with an empty body, so this manager allows every other
        // check. Without that, the default checks would refuse ordinary test operations, including
        // the later setSecurityManager(null). Only checkExit refuses, so a System.exit in app code
        // throws SecurityException and the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            step.run();
        } finally {
            // This runs in finally, so the manager is removed even when the step fails, and later
            // tests run without it.
            System.setSecurityManager(null);
        }
    }

    /**
     * Sets the text directly, with no key events; nothing checks the field before the next click.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses "نعم" on the confirmation dialog the screen showed last. */
    static void yes() throws InterruptedException {
        // Only the most recent dialog is taken, so call this right after the click that opened the
        // confirmation. A dialog shown after it, such as a progress dialog, would be taken
        // instead, and a dialog that is not a support AlertDialog makes the cast fail.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dismissal so that the positive handler has started before the caller goes
        // on.
        waitFor(() -> !d.isShowing());
    }

    /** The text of the hub's "اشعار جديد" dialog, or null while none is shown. */
    static String noteShown() {
        // Every dialog shown so far is scanned, not only the latest, because others can open after
        // the notice. The first one with a TextMessg view is taken as the notice.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.TextMessg);
            if (t != null) return t.getText().toString();
        }
        return null;
    }

    static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a matching toast that was followed by a different
        // one does not satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a view under `v` (a snackbar's text, say) shows exactly this text. */
    static boolean shows(View v, String text) {
        // Depth-first search. Passed the window's decor view, it also reaches the text of a
        // snackbar added to the window.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Types the code the server sent to the user into rmztak and confirms; the app returns to its start. */
    private void confirmWithSentCode(rmztak confirm, String user) throws Exception {
        // The expected code is read from the store record of this user, the same code the SMS ends
        // with.
        type(confirm, R.id.txtamount, backend.store().user(user).confirmCode);
        confirm.findViewById(R.id.btnSave).performClick();
        yes();
        // After the confirmation is accepted, rmztak starts MainActivity, and follow checks that
        // it did.
        follow(confirm, MainActivity.class);
    }

    /** From the login screen's regist button: fills RgistActivity and registers; returns rmztak. */
    rmztak registerOnScreen(String user, String password) throws Exception {
        // fillRegistration leaves the register confirmation showing, so yes() answers it before
        // rmztak is followed.
        RgistActivity reg = fillRegistration(user, password);
        yes();
        return follow(reg, rmztak.class);
    }

    /** From the login screen's regist button: fills RgistActivity and presses register (its confirmation is up). */
    RgistActivity fillRegistration(String user, String password) throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        start.findViewById(R.id.regist).performClick();
        RgistActivity reg = follow(start, RgistActivity.class);
        Spinner branches = reg.findViewById(R.id.spinnertwkill);
        // The branch list arrives asynchronously. Index 1 is picked, and registerConfirmAndLogIn
        // shows that this is the branch the store added.
        waitFor(() -> branches.getCount() == 2);
        branches.setSelection(1);
        type(reg, R.id.txtpass, password);
        type(reg, R.id.txtmobil, "770000001");
        type(reg, R.id.txtmhl, "بقالة النور");
        type(reg, R.id.txtadd, "تعز");
        // This first press comes before the user name is typed, so the screen must refuse with the
        // txtdh toast before anything is sent.
        reg.findViewById(R.id.btnloginr).performClick();
        assertEquals(reg.getString(R.string.txtdh), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.txtusernamer, user);
        reg.findViewById(R.id.shriot).performClick();
        // Only the intent for the terms screen shrot is checked, not followed, so reg stays the
        // screen under test.
        assertEquals(shrot.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        reg.findViewById(R.id.btnSelectPhoto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(reg).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Hands a 40x30 bitmap back through onActivityResult in place of a camera, using request
        // code 0. The registration then stores it as image1.
        reg.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertTrue(((android.widget.ImageView) reg.findViewById(R.id.ivImage)).getDrawable() != null);
        // The second press, with every field filled, opens the confirmation dialog that the
        // callers answer.
        reg.findViewById(R.id.btnloginr).performClick();
        return reg;
    }

    @Test
    public void registerConfirmAndLogIn() throws Exception {
        // Registration needs at least one branch in the spinner.
        backend.store().addBranch("فرع عدن");
        rmztak confirm = registerOnScreen("samir", "pw1");
        // The toast starts with the account number the server assigned.
        assertEquals("1001تم التسجيل", ShadowToast.getTextOfLatestToast());
        assertEquals("فرع عدن", backend.store().user("samir").branch);
        assertTrue(backend.store().user("samir").image1.startsWith("iVBOR"));
        // The SMS to the mobile number typed in fillRegistration must end with the stored
        // confirmation code.
        assertTrue(backend.store().lastSms("770000001").endsWith(backend.store().user("samir").confirmCode));

        confirmWithSentCode(confirm, "samir");
        assertEquals(" شكرآ تم التأكيد  تم تأكيد الحساب ", ShadowToast.getTextOfLatestToast());
        loginToHub("samir", "pw1");
        assertEquals("samir", SessionClass.Current.UName);
    }

    @Test
    public void wifiOnlyDeviceRegistersAndLogsIn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile network is removed and only Wi-Fi is reported as connected, so the app's
        // connectivity check must accept Wi-Fi alone.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        backend.store().addBranch("فرع عدن");
        rmztak confirm = registerOnScreen("samir", "pw1");
        assertEquals("1001تم التسجيل", ShadowToast.getTextOfLatestToast());
        confirmWithSentCode(confirm, "samir");
        loginToHub("samir", "pw1");
        assertEquals("samir", SessionClass.Current.UName);
    }

    @Test
    public void failedRegistrationStaysOnTheForm() throws Exception {
        backend.store().addBranch("فرع عدن");
        // Only the registration endpoint refuses, so the form is still reached and filled
        // normally.
        backend.post("PROGrpd/set10133obu", r -> Reply.refuse("down"));
        RgistActivity reg = fillRegistration("samir", "pw1");
        View register = reg.findViewById(R.id.btnloginr);
        yes();
        waitForToast("لم يتم التسجيل");
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertFalse(reg.isFinishing());
        // The register button must be visible again, so the user can retry.
        assertEquals(View.VISIBLE, register.getVisibility());

        // With the server stopped, the second try must fail the same way and also stay on the
        // form; the fields are still filled, so one press suffices.
        backend.stop();
        register.performClick();
        yes();
        waitForToast("لم يتم التسجيل");
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertFalse(reg.isFinishing());
        assertEquals(View.VISIBLE, register.getVisibility());
    }

    @Test
    public void accountOpenedFromTheDrawerIsConfirmedAndLogsIn() throws Exception {
        register("ali", "pw", "771");
        // After this grant, the test waits until the drawer item becomes visible, since the hub
        // sets it only once its data has loaded.
        backend.store().grant("ali", "1011");
        Main11Activitym hub = loginToHub("ali", "pw");
        NavigationView nav = hub.findViewById(R.id.nav_view);
        waitFor(() -> nav.getMenu().findItem(R.id.butcreaacc).isVisible());
        // Calls the selection listener directly instead of opening and tapping the drawer.
        hub.onNavigationItemSelected(nav.getMenu().findItem(R.id.butcreaacc));
        RgistActivityacc create = follow(hub, RgistActivityacc.class);
        type(create, R.id.txtunameacc, "nada");
        type(create, R.id.txtmobileacc, "773");
        type(create, R.id.txtpasswordacc, "pw9");
        create.findViewById(R.id.btncreateacc).performClick();
        // Unlike registration, no confirmation dialog is answered before rmztak opens.
        rmztak confirm = follow(create, rmztak.class);
        confirmWithSentCode(confirm, "nada");
        loginToHub("nada", "pw9");
        assertEquals("nada", SessionClass.Current.UName);
    }

    @Test
    public void wrongConfirmationCodeLeavesTheAccountUnconfirmed() throws Exception {
        backend.store().addBranch("فرع عدن");
        rmztak confirm = registerOnScreen("samir", "pw1");
        // With an empty code the screen only toasts, without a dialog, so yes() is not called
        // here.
        confirm.findViewById(R.id.btnSave).performClick();
        assertEquals(" فضلآ ادخل رمز التأكيد ", ShadowToast.getTextOfLatestToast());

        String code = backend.store().user("samir").confirmCode;
        // Picks a four-digit code that cannot equal the real one. "0" and an 11-digit value
        // follow, and all three give the same rejection.
        staysToRetry(confirm, code.equals("1111") ? "2222" : "1111", " فضلآ رمز التأكيد غير صحيح ");
        staysToRetry(confirm, "0", " فضلآ رمز التأكيد غير صحيح ");
        staysToRetry(confirm, "12345678901", " فضلآ رمز التأكيد غير صحيح ");
        // None of the rejected tries may confirm the account; the real code still works
        // afterwards.
        assertFalse(backend.store().user("samir").confirmed);
        confirmWithSentCode(confirm, "samir");
        assertTrue(backend.store().user("samir").confirmed);
    }

    @Test
    public void failedConfirmationStaysOnTheScreenToRetry() throws Exception {
        backend.store().addBranch("فرع عدن");
        rmztak confirm = registerOnScreen("samir", "pw1");
        String code = backend.store().user("samir").confirmCode;
        // First only the confirmation endpoint refuses, then no server answers at all; each case
        // has its own toast.
        backend.post("PROGrpd/set101333", r -> Reply.refuse("down"));
        staysToRetry(confirm, code, "لم تنجح العملية");
        backend.stop();
        staysToRetry(confirm, code, " يرجى الاتصال بالأنترنت ");
        assertFalse(backend.store().user("samir").confirmed);
    }

    /** Sends this code from rmztak; it stays up with the toast, its button back for another try. */
    static void staysToRetry(rmztak confirm, String code, String toast) throws Exception {
        // Fetched before the click, because the screen hides this button while the request is in
        // progress.
        View send = confirm.findViewById(R.id.btnSave);
        type(confirm, R.id.txtamount, code);
        send.performClick();
        yes();
        waitForToast(toast);
        // No activity may start and the screen must not finish, so the user can type another code.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
        assertEquals(View.VISIBLE, send.getVisibility());
        assertTrue(send.isEnabled());
    }

    @Test
    public void hubShowsBalanceNoticesAndNotifications() throws Exception {
        register("ali", "pw", "771");
        // The store holds 1500 in the local currency. The hub shows 1500.00 in the total, as
        // incoming, and the insurance as 0.00.
        backend.store().deposit("ali", "يمني", new BigDecimal("1500"), "نقدا");
        backend.store().addNotice("خصم على الباقات");
        backend.store().notify("ali", null, "تم تحديث اسعار الصرف", "1");
        Main11Activitym hub = loginToHub("ali", "pw");
        waitFor(() -> text(hub, R.id.txtamount).contains("1500.00"));
        assertEquals("  اجمالي الرصيد لكم  1500.00 يمني", text(hub, R.id.txtamount));
        assertEquals("رقم الحساب 1001", text(hub, R.id.av1));
        assertEquals("الوارد 1500.00", text(hub, R.id.av2));
        waitFor(() -> text(hub, R.id.txtmar).equals("خصم على الباقات"));
        // av7 becomes visible only after its data arrives, so the test waits before reading it.
        waitFor(() -> hub.findViewById(R.id.av7).getVisibility() == View.VISIBLE);
        assertEquals(" التامين \n(0.00)يمني", text(hub, R.id.av7));
        waitFor(() -> text(hub, R.id.txtbalance).startsWith("اهلا بك ali"));
        // The notification stored for ali before login appears as the hub's notice dialog.
        assertEquals("تم تحديث اسعار الصرف", noteShown());

        Spinner currency = hub.findViewById(R.id.spinnercurrency);
        // Three currencies load. Index 2 shows a total of 0.00, because only the local currency
        // holds money.
        waitFor(() -> currency.getCount() == 3);
        currency.setSelection(2);
        waitFor(() -> text(hub, R.id.txtamount).equals("  اجمالي الرصيد لكم  0.00 دولار"));
        // The insurance is set to -250. Back on index 0, with spinnercutycy on choice 1, the total
        // shown is 250.00 instead of the 1500.00 balance.
        backend.store().setInsurance("ali", new BigDecimal("-250"));
        currency.setSelection(0);
        ((Spinner) hub.findViewById(R.id.spinnercutycy)).setSelection(1);
        waitFor(() -> text(hub, R.id.txtamount).equals("  اجمالي الرصيد لكم  250.00 يمني"));
    }

    @Test
    public void hubOpensEveryScreen() throws Exception {
        register("ali", "pw", "771");
        // Every code from 1001 to 1019 is granted. The test then waits for snns to become visible
        // as the sign that the hub has applied them.
        for (int p = 1001; p <= 1019; p++) backend.store().grant("ali", String.valueOf(p));
        Main11Activitym hub = loginToHub("ali", "pw");
        waitFor(() -> hub.findViewById(R.id.snns).getVisibility() == View.VISIBLE);
        NavigationView nav = hub.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.hrkhajmail).isVisible());
        // Pairs of drawer item id and the activity it must start; kshtamen's item was already
        // asserted visible above.
        Object[][] drawer = {{R.id.bchmtsrtymnb, Main5Activity.class}, {R.id.bchmtsrtymnb5, Main10Activity.class},
                {R.id.bchmtsrty, Main3Activity.class}, {R.id.bchmtsrtyuse, Mainusey.class},
                {R.id.butcreaacc, RgistActivityacc.class}, {R.id.bchrpomodt, TransAsmMod.class},
                {R.id.bchrpo, ksemupoy.class}, {R.id.hrkhajmails, ksemupoysnd.class}, {R.id.bchmtsrtyoo, Main4Activity.class},
                {R.id.hrkhajmail, kshtamen.class}, {R.id.bchm, changs.class}, {R.id.bchmtsrtymnb1, Main6Activity.class},
                {R.id.bchmtsrtymnb2, Main7Activity.class}, {R.id.bchmtsrtymnb3, Main8Activity.class},
                {R.id.bchmtsrtymnb4, Main9Activity.class}};
        for (Object[] d : drawer) {
            hub.onNavigationItemSelected(nav.getMenu().findItem((Integer) d[0]));
            // follow only reads the activity the hub started, so the hub stays the current screen
            // for the next item.
            follow(hub, ((Class<?>) d[1]).asSubclass(Activity.class));
        }
        Object[][] buttons = {{R.id.sndtrans, transferactivity.class}, {R.id.order, TransAsm.class}, {R.id.Orderi, Order.class},
                {R.id.btntbh, TransBha.class}, {R.id.kabinhex, kabinhne.class}, {R.id.opkrott, krot.class},
                {R.id.btnk, kshtamenol.class}, {R.id.bcardd, Transcard.class}, {R.id.oprat, Main15Activity.class},
                {R.id.snns, changpasharen.class}, {R.id.ic_android, kabinhne.class}, {R.id.ic_books, Main15Activity.class},
                {R.id.ic_center_focus, kshtamenol.class}};
        for (Object[] b : buttons) {
            // Each button must be visible, with all grants given, before it is clicked.
            assertEquals(View.VISIBLE, hub.findViewById((Integer) b[0]).getVisibility());
            hub.findViewById((Integer) b[0]).performClick();
            follow(hub, ((Class<?>) b[1]).asSubclass(Activity.class));
        }
        // Options menu items are clicked through the shadow, which calls the activity's menu
        // handler.
        shadowOf(hub).clickMenuItem(R.id.notif);
        follow(hub, activitynotif.class);
        shadowOf(hub).clickMenuItem(R.id.bch);
        follow(hub, changp.class);
        hub.findViewById(R.id.Whats).performClick();
        // The two WhatsApp buttons are only checked by the package of the intent they start.
        assertEquals("com.whatsapp", shadowOf(hub).getNextStartedActivity().getPackage());
        hub.findViewById(R.id.Tewhasd).performClick();
        assertEquals("com.whatsapp", shadowOf(hub).getNextStartedActivity().getPackage());
    }

    @Test
    public void changePassword() throws Exception {
        register("ali", "old1", "771");
        Main11Activitym hub = loginToHub("ali", "old1");
        shadowOf(hub).clickMenuItem(R.id.bch);
        changp screen = follow(hub, changp.class);
        // Saving with every field empty flags the old password first.
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("اكتب كلمة المرور القديمة", ((EditText) screen.findViewById(R.id.txtamount)).getError().toString());

        type(screen, R.id.txtamount, "old1");
        type(screen, R.id.mbo, "new2");
        type(screen, R.id.txtcustomerno, "new2");
        screen.findViewById(R.id.btnSave).performClick();
        // Saving the password ends in System.exit, so the confirmation and the toast run under
        // withoutExit.
        withoutExit(() -> {
            yes();
            waitForToast("تم تغيير كلمة المرور");
        });
        assertTrue(screen.isFinishing());
        // The local database must now hold ali's login row with bsmh set to 1.
        Cursor saved = new DatabaseHelper(screen).getAllDatasa();
        assertTrue(saved.moveToFirst());
        assertEquals("ali", saved.getString(saved.getColumnIndex("UName")));
        assertEquals(1, saved.getInt(saved.getColumnIndex("bsmh")));

        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The old password must fail now: the login button comes back and no activity starts.
        login(start, "ali", "old1");
        waitFor(() -> start.findViewById(R.id.btnlogin).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(start).getNextStartedActivity());
        // The new password reaches the hub, so the server stored the change.
        loginToHub("ali", "new2");
    }

    @Test
    public void failedOrCancelledPasswordChangeLeavesTheFormUsable() throws Exception {
        register("ali", "old1", "771");
        Main11Activitym hub = loginToHub("ali", "old1");
        shadowOf(hub).clickMenuItem(R.id.bch);
        changp screen = follow(hub, changp.class);
        View save = screen.findViewById(R.id.btnSave);
        type(screen, R.id.txtamount, "old9");
        type(screen, R.id.mbo, "new2");
        type(screen, R.id.txtcustomerno, "new2");
        save.performClick();
        yes();
        // The failure shows in a snackbar, not a toast, so the decor view is searched for its
        // text.
        View root = screen.getWindow().getDecorView();
        waitFor(() -> shows(root, "لم تنجح العملية"));
        assertFalse(shows(root, "تم تغيير كلمة المرور"));
        assertEquals(View.VISIBLE, save.getVisibility());

        save.performClick();
        // Cancelling the confirmation dialog must also bring the save button back.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(() -> save.getVisibility() == View.VISIBLE);
    }

    @Test
    public void savedLoginOpensTheHubFromTheStart() throws Exception {
        register("ali", "pw", "771");
        Main11Activitym hub = loginToHub("ali", "pw");
        shadowOf(hub).clickMenuItem(R.id.action_settings);
        // The settings dialog: checking rbtn and pressing btnaction saves the login and then
        // exits, which withoutExit refuses.
        Dialog settings = ShadowDialog.getLatestDialog();
        ((CheckBox) settings.findViewById(R.id.rbtn)).setChecked(true);
        withoutExit(() -> settings.findViewById(R.id.btnaction).performClick());
        assertTrue(hub.isFinishing());

        // The static session is cleared, so the later assertion proves that MainActivity loaded it
        // again from the saved row.
        SessionClass.Current = null;
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a saved login, the start screen goes straight to the hub without the login form.
        Main11Activitym again = follow(start, Main11Activitym.class);
        assertEquals("ali", SessionClass.Current.UName);
        waitFor(() -> text(again, R.id.txtbalance).startsWith("اهلا بك ali"));
    }

    /** Opens changs from the drawer of a user who may change rates, with the third currency chosen. */
    private changs rateScreen(Main11Activitym hub) throws Exception {
        NavigationView nav = hub.findViewById(R.id.nav_view);
        // The bchm item becomes visible only after the hub applies the grants.
        waitFor(() -> nav.getMenu().findItem(R.id.bchm).isVisible());
        hub.onNavigationItemSelected(nav.getMenu().findItem(R.id.bchm));
        changs screen = follow(hub, changs.class);
        Spinner currency = screen.findViewById(R.id.spinnercurrency);
        waitFor(() -> currency.getCount() == 3);
        currency.setSelection(2);
        // In the store's rates, the third currency sells at 535.0 and buys at 530.0, as the caller
        // asserts.
        waitFor(() -> text(screen, R.id.txtamount).equals("535.0"));
        return screen;
    }

    @Test
    public void changeExchangeRate() throws Exception {
        register("ali", "pw", "771");
        backend.store().grant("ali", "1011");
        backend.store().grant("ali", "1004");
        Main11Activitym hub = loginToHub("ali", "pw");
        changs screen = rateScreen(hub);
        assertEquals("530.0", text(screen, R.id.txtcustomerno));

        // An empty sell price is flagged on the field itself, and nothing is sent.
        type(screen, R.id.txtamount, "");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("اكتب سعر البيع", ((EditText) screen.findViewById(R.id.txtamount)).getError().toString());
        type(screen, R.id.txtamount, "540");
        // New sell rate 540 and buy rate 536.
        type(screen, R.id.txtcustomerno, "536");
        screen.findViewById(R.id.btnSave).performClick();
        yes();
        waitForToast("تم تعديل السعر بنجاح");

        hub.findViewById(R.id.btntbh).performClick();
        TransBha exchange = follow(hub, TransBha.class);
        Spinner from = exchange.findViewById(R.id.spinnercurrency);
        // The exchange screen loads both currency lists asynchronously; the selection must wait
        // for them.
        waitFor(() -> exchange.currencylist != null && exchange.currencylistt != null);
        from.setSelection(2);
        type(exchange, R.id.txtamount, "10");
        exchange.findViewById(R.id.btnSave).performClick();
        TextView preview = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Ten units of the third currency must preview as 5400.0 local, that is 10 × 540, which
        // proves that the new sell rate took effect.
        assertTrue(preview.getText().toString().contains("مبلغ 5400.0يمني"));
    }

    @Test
    public void failedRateChangeIsReportedAndTheSaveButtonComesBack() throws Exception {
        register("ali", "pw", "771");
        backend.store().grant("ali", "1011");
        backend.store().grant("ali", "1004");
        Main11Activitym hub = loginToHub("ali", "pw");
        changs screen = rateScreen(hub);
        View save = screen.findViewById(R.id.btnSave);

        // A lone "." counts as no price: the same field error, and the button stays visible.
        type(screen, R.id.txtamount, ".");
        save.performClick();
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals("اكتب سعر البيع", ((EditText) screen.findViewById(R.id.txtamount)).getError().toString());

        type(screen, R.id.txtamount, "540");
        // Only the rate endpoint refuses; then the stopped server must give the same toast.
        backend.post("Aff/chaset11m", r -> Reply.refuse("down"));
        save.performClick();
        yes();
        waitForToast("لم يتم التعديل");
        assertEquals(View.VISIBLE, save.getVisibility());

        backend.stop();
        save.performClick();
        yes();
        waitForToast("لم يتم التعديل");
        assertEquals(View.VISIBLE, save.getVisibility());
    }

    @Test
    public void sendNoticeThatTheNotificationsShow() throws Exception {
        register("ali", "pw", "771");
        // A second user, huda, checks that the published notice reaches other accounts.
        register("huda", "pw", "772");
        backend.store().grant("ali", "1009");
        Main11Activitym hub = loginToHub("ali", "pw");
        waitFor(() -> hub.findViewById(R.id.snns).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.snns).performClick();
        changpasharen screen = follow(hub, changpasharen.class);
        screen.findViewById(R.id.btnSave).performClick();
        // Saving an empty notice is refused on the field, and nothing is sent.
        assertEquals("يجب كتابة الاشعار المراد نشره", ((EditText) screen.findViewById(R.id.txtamount)).getError().toString());

        type(screen, R.id.txtamount, "الفروع مغلقة يوم الجمعة");
        screen.findViewById(R.id.btnSave).performClick();
        yes();
        waitForToast("تم نشر الاشعار");

        // This login replaces SessionClass.Current with huda. The notice must appear both in the
        // txtmar text and in a notice dialog.
        Main11Activitym other = loginToHub("huda", "pw");
        waitFor(() -> text(other, R.id.txtmar).equals("الفروع مغلقة يوم الجمعة"));
        waitFor(() -> noteShown() != null);
        assertEquals("الفروع مغلقة يوم الجمعة", noteShown());
    }

    /** Registers "ali", who may publish notices, and opens changpasharen from the hub's button. */
    private changpasharen noticeScreen() throws Exception {
        register("ali", "pw", "771");
        backend.store().grant("ali", "1009");
        Main11Activitym hub = loginToHub("ali", "pw");
        waitFor(() -> hub.findViewById(R.id.snns).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.snns).performClick();
        return follow(hub, changpasharen.class);
    }

    @Test
    public void noticeThatCannotBeSentIsNotReportedAsPublished() throws Exception {
        changpasharen screen = noticeScreen();
        View save = screen.findViewById(R.id.btnSave);
        type(screen, R.id.txtamount, "الفروع مغلقة يوم الجمعة");
        // The server is stopped before the save, so the publish request itself fails.
        backend.stop();
        save.performClick();
        yes();
        waitForToast("لم يتم نشر الاشعار");
        assertEquals(View.VISIBLE, save.getVisibility());
    }

    @Test
    public void noticeConfirmationLeftByBackGivesTheButtonBack() throws Exception {
        changpasharen screen = noticeScreen();
        View save = screen.findViewById(R.id.btnSave);
        type(screen, R.id.txtamount, "الفروع مغلقة يوم الجمعة");
        save.performClick();
        // Leaving the confirmation with back must restore the button and leave no progress dialog
        // showing.
        ShadowDialog.getLatestDialog().onBackPressed();
        waitFor(() -> save.getVisibility() == View.VISIBLE);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void notificationsSearchAgainWithTheFilterTyped() throws Exception {
        // activitynotif sends the user name as a number
        register("700111222", "pw", "771");
        // The deposit and the permit request give this user two notifications.
        backend.store().deposit("700111222", Store.LOCAL, new BigDecimal("1000"), "ايداع");
        backend.store().askPermit("700111222", "f00dfeed00000002");
        Main11Activitym hub = loginToHub("700111222", "pw");
        shadowOf(hub).clickMenuItem(R.id.notif);
        activitynotif screen = follow(hub, activitynotif.class);
        ListView notes = screen.findViewById(R.id.listview_dessertp);
        waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 2);
        // txtref runs the search again with the typed filter, which leaves only the entry for the
        // permit.
        type(screen, R.id.mbo, "f00dfeed00000002");
        screen.findViewById(R.id.txtref).performClick();
        waitFor(() -> notes.getAdapter().getCount() == 1);
    }

    @Test
    public void contactAndShare() throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btwm on the start screen opens connec, and connec starts a share intent carrying the
        // store link when it opens.
        start.findViewById(R.id.btwm).performClick();
        connec screen = follow(start, connec.class);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.bravovex.AlsareeaCkash"));

        screen.findViewById(R.id.btwm).performClick();
        // WhatsApp is not installed under Robolectric, so btwm on connec only toasts, while bmt
        // still builds the chat intent.
        assertEquals("Whatsapp not installed.", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.bmt).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("967700000002@s.whatsapp.net", chat.getStringExtra("jid"));

        // The Facebook app cannot be resolved here, so the facebook screen falls back to the share
        // page in the browser.
        screen.findViewById(R.id.bh).performClick();
        facebook fb = follow(screen, facebook.class);
        fb.findViewById(R.id.btnfacebook).performClick();
        assertTrue(shadowOf(fb).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/sharer"));
    }

    @Test
    public void termsAndTheSmallScreensOpen() throws Exception {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bh on the start screen opens the terms screen, which must stay open.
        start.findViewById(R.id.bh).performClick();
        assertFalse(follow(start, shrot.class).isFinishing());
        // marqu, mmm, seting and bnm: nothing in the app starts them; they run from their own intent.
        marqu m = Robolectric.buildActivity(marqu.class).setup().get();
        // A marquee TextView scrolls only while selected, so marqu must select TextView03 when it
        // starts.
        assertTrue(m.findViewById(R.id.TextView03).isSelected());
        // These screens only have to start from their own intent without finishing.
        for (Class<? extends Activity> c : java.util.Arrays.asList(mmm.class, seting.class, bnm.class)) {
            assertFalse(Robolectric.buildActivity(c).setup().get().isFinishing());
        }
    }
}
