/*
 * Drives the hub's management and money screens through Robolectric against the backend that
 * AppTest starts, seeding its Store directly and checking both what the screens show and what the
 * store ends up holding. Each test starts with U and V registered, logs in as U with only the
 * privileges it needs, and reaches each screen through the hub's drawer, buttons or menu as a user
 * would. Private helpers wrap the shared steps: waiting for lists to fill, laying out rows so
 * their buttons can be clicked, pressing the latest dialog's buttons and waiting for toasts.
 * Failures are produced by removing a privilege, stopping the backend, serving broken answers or
 * marking the device offline, and the tests check that the screens report the failure and give
 * their buttons back.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Packages and prices, permits and users, operations, orders, cards and notifications, from the app's start. */
public class PackageScreensTest extends AppTest {
    // Main15Activity and activitynotif send the user name as a number, so users here have numeric names.
    static final String U = "700111222", V = "700333444", W = "700555666", PW = "pw1", YER = Store.LOCAL;

    /**
     * Runs after AppTest's startBackend, so both users land in the fresh backend of each test; W
     * is registered only inside the tests that need a third account.
     */
    @Before
    public void users() throws Exception {
        register(U, PW, "771000001");
        register(V, "pw2", "771000002");
    }

    /**
     * The backend field is replaced for every test, so the store is looked up through it each time
     * rather than kept in a field of its own.
     */
    private Store store() {
        return backend.store();
    }

    /**
     * Turns the store's account value into text so it can be compared with what the screens show
     * or typed into their fields.
     */
    private String account(String user) {
        return String.valueOf(store().user(user).account);
    }

    /** Logs in as U holding these privileges (the hub shows the screens' items for them). */
    private Main11Activitym hub(String... privileges) throws Exception {
        // Privileges go into the store before the login, so the hub built from the login answer
        // already shows the matching items; called with no arguments, nothing extra is granted.
        for (String p : privileges) store().grant(U, p);
        return loginToHub(U, PW);
    }

    /** Opens a screen by the hub's drawer item, once the hub shows it. */
    private <T extends Activity> T drawer(Main11Activitym hub, int item, Class<T> screen) throws Exception {
        NavigationView nav = hub.findViewById(R.id.nav_view);
        // Drawer items stay hidden until the hub has applied the user's privileges, so selecting
        // too early would pick an item that is still off.
        waitFor(() -> nav.getMenu().findItem(item).isVisible());
        // Calls the hub's listener directly instead of opening the drawer and tapping; follow then
        // picks up the screen this starts.
        hub.onNavigationItemSelected(nav.getMenu().findItem(item));
        return follow(hub, screen);
    }

    private static String text(Activity a, int id) {
        // Reads the current text of any TextView subclass, which covers the EditText and
        // AutoCompleteTextView fields these screens use.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static ListView list(Activity a, int id, int rows) throws InterruptedException {
        ListView l = a.findViewById(id);
        // Waits for an exact row count, so a list still showing an older result of another size is
        // not taken; passing 0 waits for an adapter that has been emptied.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == rows);
        return l;
    }

    /** The list's row as the screen shows it (its buttons' handlers look for the screen's views around them). */
    private static View row(ListView l, int i) {
        // Without a measure and layout pass the ListView creates no child views and getChildAt
        // returns null; 1080 by 4000 pixels leaves room for the few rows these tests create.
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1080, 4000);
        // Child index and adapter position agree here because the list is laid out from its top
        // with nothing scrolled away.
        return l.getChildAt(i);
    }

    private static String name(ListView l, int i) {
        // Asking for a row the adapter does not have yet gives an empty name instead of a null
        // view, so a waitFor on a later row simply stays false until it appears.
        View row = l.getAdapter().getCount() > i ? row(l, i) : null;
        return row == null ? "" : ((TextView) row.findViewById(R.id.dessert_name)).getText().toString();
    }

    /** The row's button with this label. */
    private static View button(View row, String label) {
        // Depth-first search: a TextView, which a Button also is, matches on its exact label; any
        // other ViewGroup is searched child by child and the first match in child order wins.
        if (row instanceof TextView && label.equals(((TextView) row).getText().toString())) return row;
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            View b = button(((ViewGroup) row).getChildAt(i), label);
            if (b != null) return b;
        }
        // Null when no view carries the label; callers click the result at once, so a missing
        // button fails the test with a NullPointerException.
        return null;
    }

    private static AlertDialog dialog() {
        // Casts to the support-library AlertDialog; if the latest dialog is of another class the
        // cast throws.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int which) throws InterruptedException {
        // The dialog is taken before the click so the wait below watches that same dialog close,
        // even if the click opens another one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(which).performClick();
        waitFor(() -> !d.isShowing());
    }

    private static void toast(String s) throws InterruptedException {
        // Matches the latest toast's exact text, so a toast with the same text left from earlier
        // satisfies it at once; the price loop calls ShadowToast.reset first for that reason.
        waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The device loses both mobile data and Wi-Fi. */
    private static void offline() {
        // Both network types get a DISCONNECTED ShadowNetworkInfo, so the app's connectivity
        // checks see no network even while the backend is still running.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    private void item(int id, String group, String name, String buy, String price) {
        // Adds a price row straight to the store's list; the tests pair groups 1, 2 and 3 with
        // Main6Activity, Main7Activity and Main8Activity, and group wifi with krot.
        Store.PriceItem p = new Store.PriceItem();
        p.id = id;
        p.group = group;
        p.name = name;
        p.buyPrice = buy;
        p.price = price;
        store().priceItems.add(p);
    }

    @Test
    public void usersAreAllowedRefusedAndGivenANewPassword() throws Exception {
        // Gives V a pending permit request for a second device serial, so the users screen has a
        // request to act on.
        store().askPermit(V, "f00dfeed00000001");
        // Privilege 1010 is what shows this drawer item; the list starts with two rows, matching
        // the two registered users.
        Mainusey screen = drawer(hub("1010"), R.id.bchmtsrtyuse, Mainusey.class);
        list(screen, R.id.listview_dessert, 2);
        type(screen, R.id.autoCompleteTextView, V);
        screen.findViewById(R.id.btnSave).performClick();
        // Searching by V's name narrows the list to V's single row, whose text ends with the
        // waiting-for-permit marker.
        ListView users = list(screen, R.id.listview_dessert, 1);
        assertTrue(name(users, 0).endsWith("بانتظار التصريح"));

        button(row(users, 0), "رفض").performClick();
        // The neutral button cancels the refusal, which shows the cancel toast straight away,
        // without waiting for the server.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("تم الالغاء", ShadowToast.getTextOfLatestToast());
        button(row(users, 0), "موافقة").performClick();
        // The approval dialog's message ends with V's account number; the test checks that before
        // confirming.
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().endsWith(account(V)));
        press(DialogInterface.BUTTON_POSITIVE);
        // After approval a second row appears in the form name - device serial - permitted; name()
        // returns an empty string until it exists, so the wait keeps going.
        waitFor(() -> name(users, 1).equals(V + " - " + store().user(V).serial + " - مصرح"));

        button(row(users, 1), "تعديل").performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog opens with V's account number in its message field.
        assertEquals(account(V), ((TextView) edit.findViewById(R.id.TextMessgrd)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtpassword)).setText("new-pw");
        AutoCompleteTextView chosen = edit.findViewById(R.id.autoCompleteTextViewDialg);
        // The edit dialog takes the account in name::account form; waiting for the adapter lets
        // the suggestion lookup finish before saving.
        chosen.setText(store().user(V).name + "::" + account(V));
        waitFor(() -> chosen.getAdapter() != null);
        edit.findViewById(R.id.btnaction).performClick();
        waitFor(() -> !edit.isShowing());
        // Logging in as V with the new password shows that the server stored it.
        loginToHub(V, "new-pw");
        assertEquals(V, SessionClass.Current.UName);
    }

    @Test
    public void devicePermitIsRefusedThenGivenAgain() throws Exception {
        store().askPermit(V, "f00dfeed00000001");
        // Privilege 1013 shows the permits screen; its two rows include V's request at position 1,
        // whose number column shows V's account.
        Main3Activity screen = drawer(hub("1013"), R.id.bchmtsrty, Main3Activity.class);
        ListView permits = list(screen, R.id.listview_dessert, 2);
        assertEquals(account(V), ((TextView) row(permits, 1).findViewById(R.id.dessert_number)).getText().toString());
        button(row(permits, 1), "رفض").performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The refusal writes permit 2 into the store; after that a login as V fails, bringing the
        // button back without starting any screen.
        waitFor(() -> "2".equals(store().user(V).permit));
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        login(start, V, "pw2");
        waitFor(() -> start.findViewById(R.id.btnlogin).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(start).getNextStartedActivity());

        button(row(permits, 1), "اعادة تصريح").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        AutoCompleteTextView account = again.findViewById(R.id.autoCompleteTextViewDialg);
        account.setText(U);
        waitFor(() -> account.getAdapter() != null && account.getAdapter().getCount() == 1);
        // The re-permit dialog suggests accounts in account::name form, the reverse of the
        // name::account form the users screen's edit dialog takes.
        assertEquals(account(U) + "::" + U, account.getAdapter().getItem(0));
        account.setText(account(U) + "::" + U);
        // Saving this dialog ends with the permits screen finishing, so the click and the wait for
        // isFinishing both run inside withoutExit.
        AccountScreensTest.withoutExit(() -> {
            again.findViewById(R.id.btnaction).performClick();
            waitFor(screen::isFinishing);
        });
        // The list kept from before now shows V's row as permitted, and the store holds permit 1
        // again, which lets V log in.
        assertTrue(name(permits, 1).endsWith(" - مصرح"));
        assertEquals("1", store().user(V).permit);
        loginToHub(V, "pw2");
    }

    /** Refuses the user of that row, checks the toast, then searches again and waits for the search button to come back. */
    private void refuseThenSearchAgain(ListView list, int row, String text, View search) throws Exception {
        // Row and button are looked up again on each call, since a refresh after the earlier
        // search can rebuild the list's child views.
        button(row(list, row), "رفض").performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        toast(text);
        // Searching again and waiting for the button to be visible shows that a failed refusal did
        // not leave the search unusable.
        search.performClick();
        waitFor(() -> search.getVisibility() == View.VISIBLE);
    }

    @Test
    public void usersScreenTellsAFailedRefusalAsFailedAndKeepsItsSearchAndEditDialogUsable() throws Exception {
        Mainusey screen = drawer(hub("1010"), R.id.bchmtsrtyuse, Mainusey.class);
        list(screen, R.id.listview_dessert, 2);
        View search = screen.findViewById(R.id.btnSave);
        type(screen, R.id.autoCompleteTextView, V);
        search.performClick();
        ListView users = list(screen, R.id.listview_dessert, 1);
        // U still holds 1010 here, so this refusal succeeds and the done toast appears.
        button(row(users, 0), "رفض").performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        toast("تم");

        button(row(users, 0), "تعديل").performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        AutoCompleteTextView chosen = edit.findViewById(R.id.autoCompleteTextViewDialg);
        chosen.setText("999::" + W); // no such account: the server refuses the change
        waitFor(() -> chosen.getAdapter() != null);
        edit.findViewById(R.id.btnaction).performClick();
        // The server's refusal of the edit is shown as no data, and the screen's dialogg field is
        // closed afterwards.
        toast("لايوجد بيانات");
        assertFalse(screen.dialogg.isShowing());

        store().user(U).privileges.remove("1010"); // from here the server refuses
        // With the privilege gone the server answers but refuses, which the screen reports as a
        // failed operation.
        refuseThenSearchAgain(users, 0, "لم تنجح العملية", search);
        backend.stop();
        // With the backend stopped the request cannot connect, and the screen asks for an internet
        // connection instead of reporting failure.
        refuseThenSearchAgain(users, 0, " يرجى الاتصال بالأنترنت ", search);
        offline();
        // Offline, the connection toast is read right after the click with no wait, so the screen
        // decides before sending anything.
        edit.findViewById(R.id.btnaction).performClick();
        assertEquals(" يرجى الاتصال بالأنترنت ", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.dialogg.isShowing());
    }

    @Test
    public void permitsScreenTellsAFailedRefusalAsFailedAndKeepsItsSearchAndRePermitDialogUsable() throws Exception {
        store().askPermit(V, "f00dfeed00000001");
        Main3Activity screen = drawer(hub("1013"), R.id.bchmtsrty, Main3Activity.class);
        ListView permits = list(screen, R.id.listview_dessert, 2);
        View search = screen.findViewById(R.id.btnSave);
        button(row(permits, 1), "رفض").performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        toast("تم");
        button(row(permits, 1), "اعادة تصريح").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        AutoCompleteTextView account = again.findViewById(R.id.autoCompleteTextViewDialg);
        account.setText(account(U) + "::" + U);
        waitFor(() -> account.getAdapter() != null);

        store().user(U).privileges.remove("1013"); // from here the server refuses
        // With the privilege gone the server refuses the permit refusal, reported as a failed
        // operation.
        refuseThenSearchAgain(permits, 1, "لم تنجح العملية", search);

        // The stopped backend's port is taken again, so requests still aimed at
        // RestClient.BASE_URL reach this socket on the loopback address.
        int port = URI.create(backend.baseUrl()).getPort();
        backend.stop();
        try (ServerSocket cut = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            Thread answers = new Thread(() -> {
                // each answer breaks off after its headers, as when the connection drops mid-answer
                while (true) {
                    try (Socket s = cut.accept()) {
                        // Sends a 200 status and chunked headers, then shuts output without a
                        // single chunk, so the client sees a body that ends before its terminating
                        // chunk.
                        s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n".getBytes());
                        s.shutdownOutput();
                        while (s.getInputStream().read() >= 0) ;
                    } catch (IOException e) {
                        // Closing the server socket when the try block ends makes accept throw,
                        // which ends the loop and the thread.
                        return;
                    }
                }
            });
            // Daemon, so a thread still blocked in accept cannot keep the JVM running.
            answers.setDaemon(true);
            answers.start();
            // A broken answer to the refusal is reported the same as no connection.
            refuseThenSearchAgain(permits, 1, " يرجى الاتصال بالأنترنت ", search);
            again.findViewById(R.id.btnaction).performClick();
            // A broken answer to the re-permit save still closes the dialog instead of leaving it
            // open.
            waitFor(() -> !screen.dialogg.isShowing());
        }
        offline();
        again.findViewById(R.id.btnaction).performClick();
        // Offline, the toast is read right after the click with no wait, and the dialog stays
        // closed.
        assertEquals(" يرجى الاتصال بالأنترنت ", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.dialogg.isShowing());
    }

    @Test
    public void operationsAreListedFilteredPrintedAndChecked() throws Exception {
        // A deposit and a top-up booked for U give the operations list its two entries; the
        // top-up's receiver mobile shows in its row text.
        store().deposit(U, YER, new BigDecimal("5000"), "ايداع نقدي");
        Store.Txn topup = store().book("topup", store().user(U), null, YER, new BigDecimal("500"), "شحن رصيد");
        topup.receiverMobile = "771234567";
        Main11Activitym hub = hub();
        hub.findViewById(R.id.oprat).performClick();
        Main15Activity screen = follow(hub, Main15Activity.class);
        // The operations screen loads its list only when txtref is clicked.
        screen.findViewById(R.id.txtref).performClick();
        list(screen, R.id.listview_dessertp, 2);
        ((Spinner) screen.findViewById(R.id.spinnerttyio)).setSelection(1);
        screen.findViewById(R.id.txtref).performClick();
        ListView ops = list(screen, R.id.listview_dessertp, 1);
        assertTrue(name(ops, 0).startsWith("شحن رصيد للرقم 771234567 بمبلغ 500.00 يمني رقم العملية " + topup.id));

        button(row(ops, 0), "فحص العملية").performClick();
        toast("تم فحص الجاهزية");
        // The check reports readiness in a toast and ends the dialog's message with the done
        // status.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TextMessg)).getText().toString().endsWith("الحالة: تم"));
        button(row(ops, 0), "طباعة").performClick();
        Intent[] print = new Intent[1];
        waitFor(() -> (print[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ksemupoyprin.class.getName(), print[0].getComponent().getClassName());
        // Printing starts ksemupoyprin with the notice title in its notif extra.
        assertEquals("اشعار سداد", print[0].getStringExtra("notif"));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // onDateSet is called directly with a null picker and the zero-based month Calendar
        // returns, as a real date picker would deliver it.
        screen.findViewById(R.id.fate).performClick();
        screen.onDateSet(null, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        ((Spinner) screen.findViewById(R.id.spinnerttyiopo)).setSelection(1);
        screen.findViewById(R.id.txtref).performClick();
        // From yesterday with the period spinner at position 1 the list comes back empty; at
        // position 2 a second date field, fatet, appears, and one entry returns because the type
        // filter from position 1 still applies.
        list(screen, R.id.listview_dessertp, 0);
        ((Spinner) screen.findViewById(R.id.spinnerttyiopo)).setSelection(2);
        waitFor(() -> screen.findViewById(R.id.fatet).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.txtref).performClick();
        list(screen, R.id.listview_dessertp, 1);
    }

    @Test
    public void entryMovesAnAmountBetweenTwoAccounts() throws Exception {
        register(W, "pw3", "771000003");
        store().deposit(V, YER, new BigDecimal("1000"), "ايداع");
        store().deposit(W, YER, new BigDecimal("100"), "ايداع");
        // Privilege 1014 shows the entry screen; three currencies in the spinner mark its server
        // load as finished.
        Main10Activity screen = drawer(hub("1014"), R.id.bchmtsrtymnb5, Main10Activity.class);
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinnercurrency)).getCount() == 3);
        type(screen, R.id.txtamount, "250");
        screen.findViewById(R.id.btnSave).performClick();
        // Saving with no source account sets an error on that field and goes no further.
        assertEquals("اكتب اسم الحساب", ((EditText) screen.findViewById(R.id.autoCompleteTextView2)).getError().toString());

        AutoCompleteTextView from = screen.findViewById(R.id.autoCompleteTextView2);
        from.setText(V);
        waitFor(() -> from.getAdapter() != null && from.getAdapter().getCount() == 1);
        // Typing V starts the account lookup; putting the single suggestion's full text in the
        // field selects it.
        from.setText((String) from.getAdapter().getItem(0));
        type(screen, R.id.autoCompleteTextView, W + "::" + account(W));
        screen.findViewById(R.id.txtdescr).performClick();
        // Clicking the description field shows the target's balance, 100, matching W's deposit.
        waitFor(() -> text(screen, R.id.txtdescr).equals("  اجمالي الرصيد لكم  100 يمني"));
        type(screen, R.id.txtdesc, "تسوية");
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The confirmation message names the target account and W's name with the screen's
        // separators.
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().contains(account(W) + "  بإسم  " + W + ":ll:"));
        press(DialogInterface.BUTTON_POSITIVE);
        follow(screen, Ret.class);
        assertEquals(750, store().balance(store().user(V), YER).intValueExact());
        // Confirming starts Ret; 250 has left V, 1000 to 750, and reached W, 100 to 350.
        assertEquals(350, store().balance(store().user(W), YER).intValueExact());
    }

    @Test
    public void entryStopsOnAnAccountWithoutItsNumberAndIsNotToldDoneWhenTheServerFails() throws Exception {
        register(W, "pw3", "771000003");
        store().deposit(V, YER, new BigDecimal("1000"), "ايداع");
        Main10Activity screen = drawer(hub("1014"), R.id.bchmtsrtymnb5, Main10Activity.class);
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinnercurrency)).getCount() == 3);
        AutoCompleteTextView from = screen.findViewById(R.id.autoCompleteTextView2);
        from.setText(V);
        waitFor(() -> from.getAdapter() != null && from.getAdapter().getCount() == 1);
        from.setText((String) from.getAdapter().getItem(0));
        type(screen, R.id.autoCompleteTextView, W + "::" + account(W));
        type(screen, R.id.txtamount, "250");
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The neutral button cancels the first entry, leaving the screen with its fields filled.
        press(DialogInterface.BUTTON_NEUTRAL);

        // the account typed without its number does not go on with the one of the cancelled entry
        type(screen, R.id.autoCompleteTextView, W);
        type(screen, R.id.txtamount, "300");
        screen.findViewById(R.id.btnSave).performClick();
        // The save button staying visible shows the entry stopped on the device, with no
        // confirmation and no request.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSave).getVisibility());

        type(screen, R.id.autoCompleteTextView, W + "::" + account(W));
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The backend stops after the confirmation opens but before it is accepted, so the entry
        // request itself fails.
        backend.stop();
        press(DialogInterface.BUTTON_POSITIVE);
        toast("لم يتم القيد");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSave).getVisibility());
        // The failure shows the not-entered toast and gives the button back, and V's balance stays
        // at 1000.
        assertEquals(1000, store().balance(store().user(V), YER).intValueExact());
    }

    /** Opens a price screen by its drawer item and waits for its first package's two prices. */
    private <T extends Activity> T prices(Main11Activitym hub, int item, Class<T> screen, String buy, String price) throws Exception {
        T s = drawer(hub, item, screen);
        // txtcustomerno holds the first package's buy price and mbo its selling price; waiting on
        // both means the load has finished.
        waitFor(() -> text(s, R.id.txtcustomerno).equals(buy) && text(s, R.id.mbo).equals(price));
        return s;
    }

    /** Types the new selling price, saves, confirms and waits for the server's "تم التعديل". */
    private static void save(Activity screen, String price) throws InterruptedException {
        confirm(screen, price);
        toast("تم التعديل");
    }

    /** Types the new selling price, saves and confirms. */
    private static void confirm(Activity screen, String price) throws InterruptedException {
        type(screen, R.id.mbo, price);
        screen.findViewById(R.id.btnSave).performClick();
        // The confirmation's message ends with the typed price, so a dialog quoting an older value
        // fails here.
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().endsWith(price));
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void packagePriceIsEditedAndReadOfflineFromTheCache() throws Exception {
        item(1, "1", "باقة مزايا", "900", "1000");
        item(2, "1", "باقة فورجي", "1800", "2000");
        Main11Activitym hub = hub("1016");
        Main6Activity screen = prices(hub, R.id.bchmtsrtymnb1, Main6Activity.class, "900", "1000");
        type(screen, R.id.mbo, "");
        screen.findViewById(R.id.btnSave).performClick();
        // An empty selling price is refused with the txtmobl string toast before any request.
        assertEquals(screen.getString(R.string.txtmobl), ShadowToast.getTextOfLatestToast());
        save(screen, "1100");
        // The store now holds 1100 as package 1's selling price.
        assertEquals("1100", store().priceItems.get(0).price);

        prices(hub, R.id.bchmtsrtymnb1, Main6Activity.class, "900", "1100");
        offline();
        // Reopened offline, the screen still shows 1100 and both packages, read from what the
        // previous online opening left on the device.
        Main6Activity cached = prices(hub, R.id.bchmtsrtymnb1, Main6Activity.class, "900", "1100");
        assertEquals(2, ((Spinner) cached.findViewById(R.id.spinnert)).getCount());
    }

    @Test
    public void sellingPriceIsEdited() throws Exception {
        item(3, "2", "باقة يو 1", "450", "500");
        Main11Activitym hub = hub("1017");
        Main7Activity screen = prices(hub, R.id.bchmtsrtymnb2, Main7Activity.class, "450", "500");
        type(screen, R.id.mbo, "");
        screen.findViewById(R.id.btnSave).performClick();
        // This screen refuses an empty price with its own literal toast rather than the txtmobl
        // string resource.
        assertEquals("فضلآ اكتب سعر البيع", ShadowToast.getTextOfLatestToast());
        save(screen, "550");
        prices(hub, R.id.bchmtsrtymnb2, Main7Activity.class, "450", "550");
    }

    @Test
    public void paymentPriceIsEdited() throws Exception {
        item(4, "3", "باقة سبأفون", "300", "350");
        Main11Activitym hub = hub("1018");
        Main8Activity screen = prices(hub, R.id.bchmtsrtymnb3, Main8Activity.class, "300", "350");
        type(screen, R.id.mbo, "");
        screen.findViewById(R.id.btnSave).performClick();
        // An empty price is refused with the txtmobl string toast, as on the package screen.
        assertEquals(screen.getString(R.string.txtmobl), ShadowToast.getTextOfLatestToast());
        save(screen, "375");
        prices(hub, R.id.bchmtsrtymnb3, Main8Activity.class, "300", "375");
    }

    @Test
    public void priceEditsThatFailAreNotToldDoneAndGiveTheButtonBack() throws Exception {
        item(1, "1", "باقة مزايا", "900", "1000");
        item(3, "2", "باقة يو 1", "450", "500");
        item(4, "3", "باقة سبأفون", "300", "350");
        Main11Activitym hub = hub("1016", "1017", "1018");
        // All three price screens stay open at once, so each loop below runs the same steps on
        // every screen.
        Activity[] screens = {prices(hub, R.id.bchmtsrtymnb1, Main6Activity.class, "900", "1000"),
                prices(hub, R.id.bchmtsrtymnb2, Main7Activity.class, "450", "500"),
                prices(hub, R.id.bchmtsrtymnb3, Main8Activity.class, "300", "350")};
        for (Activity screen : screens) {
            // Clears the previous screen's toast, so the wait matches this screen's own answer and
            // not a leftover one.
            ShadowToast.reset();
            // The server refuses a price of 0, and each screen reports it as not edited.
            confirm(screen, "0");
            toast("لم يتم التعديل");
        }

        backend.stop();
        // With the backend stopped, Main6Activity reports no connection while the other two report
        // not edited; every screen gives the save button back.
        String[] failed = {" يرجى الاتصال بالأنترنت ", "لم يتم التعديل", "لم يتم التعديل"};
        for (int i = 0; i < screens.length; i++) {
            confirm(screens[i], "1200");
            toast(failed[i]);
            assertEquals(View.VISIBLE, screens[i].findViewById(R.id.btnSave).getVisibility());
        }
        offline();
        // Offline, each save must still leave the button visible; no toast is checked here.
        for (Activity screen : screens) {
            confirm(screen, "1300");
            assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSave).getVisibility());
        }
        // None of the later saves reached the store, so package 1 keeps its price of 1000.
        assertEquals("1000", store().priceItems.get(0).price);
    }

    @Test
    public void orderIsFilledFromAHawalaAndPlaced() throws Exception {
        store().deposit(U, YER, new BigDecimal("1000"), "ايداع");
        // The hawala's sender and receiver names are set on the booked Txn, and the order screen
        // reads them back by its id.
        Store.Txn hawala = store().book("hawala", store().user(U), null, YER, new BigDecimal("300"), "رسوم");
        hawala.senderName = "Ahmed Ali Saleh";
        hawala.senderMobile = "771000001";
        hawala.receiverName = "Omar Said Naji";
        hawala.receiverMobile = "771999999";
        // Privilege 1003 makes the hub show its Orderi button, waited for below.
        Main11Activitym hub = hub("1003");
        waitFor(() -> hub.findViewById(R.id.Orderi).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.Orderi).performClick();
        Order screen = follow(hub, Order.class);
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinnercommitiontype)).getCount() == 3
                && ((Spinner) screen.findViewById(R.id.spinnercurrency)).getCount() == 3);
        screen.findViewById(R.id.btnSave).performClick();
        // Saving an empty form is refused with the x8 string toast.
        assertEquals(screen.getString(R.string.x8), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.txtdesc, String.valueOf(hawala.id));
        screen.findViewById(R.id.btnser).performClick();
        // Searching by the hawala id fills the amount as 300.00 and the receiver's name.
        waitFor(() -> text(screen, R.id.txtamount).equals("300.00"));
        assertEquals("Omar Said Naji", text(screen, R.id.mst));
        type(screen, R.id.txtcustomerno, "Ahmed Ali Saleh");
        screen.findViewById(R.id.btnSave).performClick();
        // The confirmation ends with the amount as 300.0 and the receiver's name, which differs
        // from the 300.00 in the field.
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString().endsWith("300.0   بإسم المستلم Omar Said Naji"));
        press(DialogInterface.BUTTON_POSITIVE);
        follow(screen, Ret.class);
        assertEquals(1, store().orders.size());
        // One order is stored, and its text begins with the hawala id and the receiver's name.
        assertTrue(store().orders.get(0).text.startsWith(hawala.id + " سحب      بإسم المستلم Omar Said Naji"));

        hub.findViewById(R.id.Orderi).performClick();
        Order next = follow(hub, Order.class);
        AutoCompleteTextView sender = next.findViewById(R.id.txtcustomerno);
        sender.setText("Ahmed A");
        assertEquals("Ahmed Ali Saleh", sender.getAdapter().getItem(0));
        // The next order screen suggests the sender used before; "Ahmed A" has only two words, so
        // the field shows the three-names error.
        assertEquals("فضلآ يجب ان لا يقل اسم المرسل عن 3 اسماء", sender.getError().toString());
    }

    @Test
    public void orderLeftByBackOrRefusedGivesTheButtonBackAndIsNotToldSent() throws Exception {
        Main11Activitym hub = hub("1003");
        waitFor(() -> hub.findViewById(R.id.Orderi).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.Orderi).performClick();
        Order screen = follow(hub, Order.class);
        waitFor(() -> ((Spinner) screen.findViewById(R.id.spinnercommitiontype)).getCount() == 3
                && ((Spinner) screen.findViewById(R.id.spinnercurrency)).getCount() == 3);
        View save = screen.findViewById(R.id.btnSave);
        type(screen, R.id.txtdesc, "سحب نقدي");
        type(screen, R.id.txtamount, "300");
        save.performClick();
        AlertDialog confirmation = dialog();
        confirmation.cancel();
        // Cancelling the confirmation brings the save button back visible and enabled.
        waitFor(() -> !confirmation.isShowing() && save.getVisibility() == View.VISIBLE && save.isEnabled());
        save.performClick();
        // Pressing save again straight after still leaves the button visible.
        assertEquals(View.VISIBLE, save.getVisibility());

        type(screen, R.id.txtamount, "400");
        save.performClick();
        // Changing U's password in the store after the dialog opens makes the server refuse the
        // order sent on confirm.
        store().user(U).password = "changed";
        press(DialogInterface.BUTTON_POSITIVE);
        toast("لم يتم ارسال الطلب");
        assertEquals(View.VISIBLE, save.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The refusal shows the not-sent toast, gives the button back, starts no screen and stores
        // no order.
        assertEquals(0, store().orders.size());
    }

    @Test
    public void wifiCardIsBoughtFromTheServersListsOrPickedFromTheAppsOwnOffline() throws Exception {
        item(5, "wifi", "كرت 200", "0", "200");
        item(6, "wifi", "كرت 500", "0", "500");
        store().deposit(U, YER, new BigDecimal("1000"), "ايداع");
        Main11Activitym hub = hub();
        hub.findViewById(R.id.opkrott).performClick();
        krot screen = follow(hub, krot.class);
        Spinner cards = screen.findViewById(R.id.spinnert);
        // Two wifi cards and three currencies mark the screen's server loads as finished.
        waitFor(() -> cards.getCount() == 2 && ((Spinner) screen.findViewById(R.id.spinnercurrency)).getCount() == 3);
        cards.setSelection(1);
        screen.findViewById(R.id.btnSave).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> text(screen, R.id.mbo).startsWith("تم شراء كرت 500 رقم الكرت "));
        assertTrue(text(screen, R.id.mbo).endsWith(" بمبلغ 500.00 يمني"));
        // The second card, 500, is bought: the screen confirms it, and U's balance goes from 1000
        // to 500.00.
        assertEquals(new BigDecimal("500.00"), store().balance(store().user(U), YER));

        offline();
        hub.findViewById(R.id.opkrott).performClick();
        krot offline = follow(hub, krot.class);
        Adapter arrays = ((Spinner) offline.findViewById(R.id.spinnert)).getAdapter();
        // Offline, the card list comes from the app's own arrays, starting with the 100 card, and
        // the currency is preselected as YER.
        assertEquals("كرت 100", arrays.getItem(0));
        assertEquals(YER, ((Spinner) offline.findViewById(R.id.spinnercurrency)).getSelectedItem());
    }

    @Test
    public void wifiCardScreenOpensAndSellsOnADeviceWithoutAMobileRadio() throws Exception {
        item(5, "wifi", "كرت 200", "0", "200");
        store().deposit(U, YER, new BigDecimal("1000"), "ايداع");
        Main11Activitym hub = hub();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network entry while Wi-Fi is connected models a Wi-Fi-only device, on which
        // the screen must still load and sell.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        hub.findViewById(R.id.opkrott).performClick();
        krot screen = follow(hub, krot.class);
        Spinner cards = screen.findViewById(R.id.spinnert);
        waitFor(() -> cards.getCount() == 1 && ((Spinner) screen.findViewById(R.id.spinnercurrency)).getCount() == 3);
        screen.findViewById(R.id.btnSave).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> text(screen, R.id.mbo).startsWith("تم شراء كرت 200 رقم الكرت "));
        // One card of 200 bought from 1000 leaves 800.00.
        assertEquals(new BigDecimal("800.00"), store().balance(store().user(U), YER));
    }

    @Test
    public void notificationsListTheUsersRecordsAndConfirmAPermit() throws Exception {
        store().deposit(U, YER, new BigDecimal("1000"), "ايداع");
        store().askPermit(U, "f00dfeed00000002");
        Main11Activitym hub = hub();
        // The notifications screen opens from the hub's options menu item.
        hub.onOptionsItemSelected(new RoboMenuItem(R.id.notif));
        activitynotif screen = follow(hub, activitynotif.class);
        // The list has two rows, the deposit and U's permit request; the request is at position 1.
        ListView notes = list(screen, R.id.listview_dessertp, 2);
        assertTrue(name(notes, 1).startsWith("طلب تصريح للجهاز f00dfeed00000002"));

        ((Spinner) screen.findViewById(R.id.spinnerttyiopo)).setSelection(3);
        waitFor(() -> screen.findViewById(R.id.fatet).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.fatet).performClick();
        // The zero-based month index 0 shows as 01 in fatet, so the screen shifts the month when
        // it writes the date.
        screen.onDateSet(null, 2026, 0, 5);
        assertEquals("2026/01/05", text(screen, R.id.fatet));
        // Registers the Contacts provider under the contacts authority, so the pick result below
        // resolves to contact 7.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The contacts button is found by its label, searching from the screen's content root.
        button(screen.findViewById(android.R.id.content), "جهات الاتصال").performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        // The screen shows 771234567: the digits of the contact's number without spaces, dashes or
        // the leading +967.
        assertEquals("771234567", text(screen, R.id.mbo));

        button(row(notes, 1), "موافقة").performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        ListView permits = list(screen, R.id.listview_dessert, 1);
        assertTrue(name(permits, 0).endsWith(" - مصرح"));
        // Approving the request lists one permitted row and writes permit 1 into the store.
        assertEquals("1", store().user(U).permit);
        button(row(permits, 0), "رفض").performClick();
        // Refuse and re-permit are only clicked; nothing after them is checked.
        button(row(permits, 0), "اعادة تصريح").performClick();
    }

    @Test
    public void dayOperationsScreenListsThePickedDay() throws Exception {
        store().deposit(U, YER, new BigDecimal("1000"), "ايداع نقدي");
        loginToHub(U, PW);
        // nothing in the app starts opratinm: it runs from its own intent, as the launcher would start it
        opratinm screen = Robolectric.buildActivity(opratinm.class).setup().get();
        DatePicker date = screen.findViewById(R.id.fdat);
        Calendar day = Calendar.getInstance();
        // The picker is set to today, the day of U's deposit; Calendar's zero-based month is
        // passed to updateDate as is.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        screen.findViewById(R.id.btnSave).performClick();
        ListView ops = list(screen, R.id.aa4, 2);
        // The list's rows are plain TextViews; row 1 is the deposit, with its amount to two
        // decimals.
        assertTrue(((TextView) row(ops, 1)).getText().toString().startsWith("ايداع نقدي بمبلغ 1000.00 يمني"));
        day.add(Calendar.DAY_OF_MONTH, -1);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        screen.findViewById(R.id.btnSave).performClick();
        // A day earlier than the deposit lists nothing.
        list(screen, R.id.aa4, 0);
    }

    @Test
    public void dayOperationsScreenGivesItsButtonBackWhenTheServerCannotBeReached() throws Exception {
        loginToHub(U, PW);
        opratinm screen = Robolectric.buildActivity(opratinm.class).setup().get();
        View save = screen.findViewById(R.id.btnSave);
        backend.stop();
        save.performClick();
        // With the backend stopped the button comes back, and the failure is shown as no data.
        waitFor(() -> save.getVisibility() == View.VISIBLE);
        assertEquals("لايوجد بيانات", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginScreensPollRaisesTheNotificationAndItsDialog() throws Exception {
        // The note's id is the key the app's notification is looked up by below.
        Store.Note note = store().notify(U, null, "تم ايداع مبلغ 1000.00 يمني الى حسابكم", "1");
        // Only opening the login screen, with no login, is enough: its poll raises the
        // notification.
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationManager nm = (NotificationManager) start.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(note.id) != null);
        Notification n = shadowOf(nm).getNotification(note.id);
        assertEquals(note.text, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.getSmallIcon());
        // Any shown dialog whose TextMessg text equals the note's text counts; dialogs without
        // that view are skipped by the null check.
        boolean shown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.TextMessg);
            shown |= t != null && note.text.equals(t.getText().toString());
        }
        assertTrue(shown);
    }

    /** The device's contacts: contact 7 has one mobile number, written as people write it. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            // The number carries a country prefix, spaces and dashes, so the screen's cleanup has
            // something to strip.
            c.addRow(new Object[]{7, "سالم", "+967 77-123-4567"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
