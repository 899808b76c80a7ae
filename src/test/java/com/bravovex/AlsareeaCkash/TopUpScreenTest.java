/*
 * Drives the top-up, bundle and bill screen against a backend whose store the test fills itself.
 * openScreen registers one user, gives them 5000 in local currency, records the line type for
 * 771234567, adds price items in operator groups "1", "2" and "3", and opens the screen from the
 * hub. It then waits until the balance line reads 5000. The private helpers read text, press
 * buttons, force list rows into existence and walk the confirm-then-result dialog pair. Each test
 * follows one flow and checks the balance the server leaves after it.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.app.Dialog;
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
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** kabinhne (top-ups, bundles and bills), reached from the hub's kabinhex button. */
public class TopUpScreenTest extends AppTest {
    /**
     * The screen opened by openScreen; every helper and test reads views from this one activity.
     */
    private kabinhne screen;

    /**
     * The operator string becomes the item's group, which is how the screen sorts items by
     * operator; buy price and sell price are set to the same value.
     */
    private void item(String operator, int id, String name, String price) {
        Store.PriceItem p = new Store.PriceItem();
        p.id = id; p.group = operator; p.name = name; p.buyPrice = price; p.price = price;
        backend.store().priceItems.add(p);
    }

    @Before
    public void openScreen() throws Exception {
        // The second argument is the password loginToHub uses below, and the third is the user's
        // own phone number.
        register("500100", "pass123", "771000000");
        backend.store().deposit("500100", Store.LOCAL, new BigDecimal("5000"), "cash");
        // Only this number gets a line type, so lookups for the other numbers in these tests find
        // none.
        backend.store().lines.put("771234567", "دفع مسبق");
        item("1", 11, "مزايا الشهرية دفع مسبق A101", "1500");
        item("1", 12, "رسائل 300 رسالة دفع مسبق A102", "400");
        item("2", 500, "فئة 500", "520");
        item("3", 31, "باقة يابلاش دفع مسبق", "900");
        item("3", 32, "باقة يابلاش فوترة", "1100");
        item("3", 30, "فئة 1000", "1000");
        // The hub must be logged in before kabinhex is pressed, or follow has no screen to catch.
        Main11Activitym hub = loginToHub("500100", "pass123");
        hub.findViewById(R.id.kabinhex).performClick();
        screen = follow(hub, kabinhne.class);
        // The screen loads its balance from the server, so nothing else may run until the line
        // shows the 5000 deposited above.
        waitFor(() -> text(R.id.txam).equals("  اجمالي الرصيد لكم  5000 يمني"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private ListView list(int id) {
        return (ListView) screen.findViewById(id);
    }

    /** Presses a button until the list it fills shows rows (the first press also loads the server's list). */
    private ListView reopen(int button, int listId) throws InterruptedException {
        // The click sits inside the polled condition, so each poll presses the button again until
        // the adapter has at least one row.
        waitFor(() -> {
            click(button);
            return list(listId).getAdapter() != null && list(listId).getAdapter().getCount() > 0;
        });
        return list(listId);
    }

    private static View row(ListView l, int i) {
        // A ListView only creates child views during layout, so it is measured and laid out at a
        // fixed 1080 by 2000 before getChildAt can return a row.
        l.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 1080, 2000);
        return l.getChildAt(i);
    }

    /** The name a list's row shows ("" while the row isn't there). */
    private static String name(ListView l, int i) {
        // Checking the adapter first means polling before the list is filled returns "" instead of
        // throwing.
        View row = l.getAdapter() == null || l.getAdapter().getCount() <= i ? null : row(l, i);
        return row == null ? "" : ((TextView) row.findViewById(R.id.dessert_name)).getText().toString();
    }

    private static String today() {
        // Locale.US keeps the digits Western whatever the device locale, so the result matches the
        // date the active-bundle row ends with.
        return new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(new java.util.Date());
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Presses OK on the confirmation dialog and returns the result dialog the server's answer opens. */
    private Dialog confirm() throws InterruptedException {
        // The dialog on screen is captured before pressing, so the wait below can tell the
        // answer's dialog apart from this one.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnaction).performClick();
        // The result dialog is the first newer dialog that has a TextRet view.
        waitFor(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().findViewById(R.id.TextRet) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void waitForBalance(String amount) throws InterruptedException {
        // The balance line is compared whole, spacing and currency word included.
        waitFor(() -> text(R.id.txam).equals("  اجمالي الرصيد لكم  " + amount + " يمني"));
    }

    @Test
    public void yemenMobileBundleIsPaidAndThenShownActive() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("771234567");
        // Bundle 11 (1500) comes first among the group "1" items, and the line type lookup fills
        // chv with the type stored in openScreen.
        ListView bundles = reopen(R.id.yb1, R.id.listview_dessert);
        waitFor(() -> text(R.id.chv).equals("دفع مسبق"));
        assertEquals("مزايا الشهرية دفع مسبق A101", name(bundles, 0));
        row(bundles, 0).findViewById(R.id.btntnfith).performClick();
        // btnactionkm on the details dialog opens the confirmation that confirm() then presses.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnactionkm).performClick();
        assertEquals("الباقة:    مزايا الشهرية دفع مسبق A101", dialogText(ShadowDialog.getLatestDialog(), R.id.TextMessgrd1));
        Dialog done = confirm();
        assertEquals("تم", dialogText(done, R.id.TextRet));
        assertTrue(dialogText(done, R.id.tetttital).startsWith(" تسديد وتفعيل باقة  يمن موبايل"));
        // 5000 minus the bundle's price of 1500 leaves 3500.
        waitForBalance("3500");
        click(R.id.yb1);
        // A second yb1 press lists the line's active bundles in a separate list, whose first row
        // must show the paid bundle.
        waitFor(() -> name(list(R.id.listview_desserts), 0).contains("الباقة فعالة"));
        // The row ends with the bundle name, the name again with a colon, and today's date in
        // today()'s format.
        assertTrue(name(list(R.id.listview_desserts), 0).endsWith("مزايا الشهرية دفع مسبق A101" + "مزايا الشهرية دفع مسبق A101:" + today()));
    }

    @Test
    public void youDenominationFromTheGridIsPaid() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("731234567");
        click(R.id.ys1);
        // The 73 prefix shows group "2", whose only item has the name "فئة 500" and a price of
        // 520.
        waitFor(() -> text(R.id.cTextMessgrdew).trim().equals("500"));
        assertTrue(screen.findViewById(R.id.kx8).isShown());
        // The second child of the kainhex tile holds the price the user pays, 520, not the face
        // value 500.
        assertEquals("520", ((TextView) ((ViewGroup) screen.findViewById(R.id.kainhex)).getChildAt(1)).getText().toString());
        click(R.id.kainhex);
        assertEquals("تسديد رصيد يو", dialogText(ShadowDialog.getLatestDialog(), R.id.tetttital));
        assertEquals("الشحن:       500", dialogText(ShadowDialog.getLatestDialog(), R.id.TextMessgrd1));
        Dialog done = confirm();
        assertEquals("تم", dialogText(done, R.id.TextRet));
        // 5000 minus 520 leaves 4480.
        waitForBalance("4480");
        done.findViewById(R.id.btnaction).performClick();
        // Pressing the result dialog's button again asks for the operation's status and rewrites
        // TextRet in place.
        waitFor(() -> dialogText(done, R.id.TextRet).equals("جاهز?"));
    }

    @Test
    public void sabafonPrepaidChoiceListsItsBundlesOnly() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("711234567");
        click(R.id.yb1);
        waitFor(() -> text(R.id.cTextMessgrdew).trim().equals("1000"));
        // rbtn narrows the group "3" bundles to those whose names carry the prepaid words, so only
        // item 31 remains and 32 is left out.
        click(R.id.rbtn);
        ListView bundles = list(R.id.listview_dessertspa);
        assertEquals(1, bundles.getAdapter().getCount());
        assertEquals("باقة يابلاش دفع مسبق", name(bundles, 0));
        row(bundles, 0).findViewById(R.id.btntnfith).performClick();
        assertEquals(" تسديد وتفعيل باقة  سبافون", dialogText(ShadowDialog.getLatestDialog(), R.id.tetttital));
        assertEquals("تم", dialogText(confirm(), R.id.TextRet));
        // 5000 minus item 31's 900 leaves 4100.
        waitForBalance("4100");
    }

    @Test
    public void sabafonBundlesAreListedOnAWifiOnlyDeviceAndRefreshedOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network and only Wi-Fi connected, the bundle list must still load.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ((EditText) screen.findViewById(R.id.mbo)).setText("711234567");
        click(R.id.yb1);
        waitFor(() -> text(R.id.cTextMessgrdew).trim().equals("1000"));
        click(R.id.rbtn);
        ListView bundles = list(R.id.listview_dessertspa);
        assertEquals("باقة يابلاش دفع مسبق", name(bundles, 0));
        // The price is changed on the server after the list has shown, so the next rbtn press must
        // fetch it again to show 950.
        for (Store.PriceItem p : backend.store().priceItems) if (p.id == 31) p.price = "950";
        click(R.id.rbtn);
        waitFor(() -> ((TextView) row(bundles, 0).findViewById(R.id.dessermm)).getText().toString().equals("950"));
        // A count of one after the refresh shows the new rows replaced the old ones and were not
        // appended.
        assertEquals(1, bundles.getAdapter().getCount());
    }

    @Test
    public void twelfthSabafonDenominationIsShown() throws Exception {
        // Adds ids 33 to 41 priced 1100 to 1900, bringing group "3" to twelve items; the last one
        // added, i = 9, is 1900.
        for (int i = 1; i <= 9; i++) item("3", 32 + i, "فئة " + (1000 + i * 100), String.valueOf(1000 + i * 100));
        ((EditText) screen.findViewById(R.id.mbo)).setText("711234567");
        click(R.id.ys1);
        waitFor(() -> text(R.id.cTextMessgrdew11mcp).equals("1900"));
        assertTrue(screen.findViewById(R.id.kabine69).isShown());
    }

    @Test
    public void statusQueryThatCannotReachTheServerClosesItsProgress() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("731234567");
        click(R.id.ys1);
        waitFor(() -> text(R.id.cTextMessgrdew).trim().equals("500"));
        click(R.id.kainhex);
        Dialog done = confirm();
        assertEquals("تم", dialogText(done, R.id.TextRet));
        // The payment has gone through, so stopping the backend only makes the status query that
        // follows fail.
        backend.stop();
        done.findViewById(R.id.btnaction).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog of the failed query must close instead of staying on screen.
        waitFor(() -> !progress.isShowing());
        assertEquals("قيد التنفيذ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sabafonDenominationButtonFillsTheGrid() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("711234567");
        click(R.id.ys1);
        // For 71 numbers the group "3" denomination (1000) goes into a separate text view
        // (cTextMessgrdewmcp), not the one the 73 tests read.
        waitFor(() -> text(R.id.cTextMessgrdewmcp).equals("1000"));
        assertTrue(screen.findViewById(R.id.kx8).isShown());
    }

    @Test
    public void netAmountFillsTheAmountToPay() {
        ((EditText) screen.findViewById(R.id.mbo)).setText("771234567");
        click(R.id.yr1);
        EditText net = screen.findViewById(R.id.opftr);
        net.requestFocus();
        net.setText("1000");
        // Typing the net amount 1000 in opftr makes the screen fill the amount to pay with 1175.
        assertEquals("1175", text(R.id.sarbagsdglog));
    }

    @Test
    public void yDenominationIsPaidAndItsRepeatConfirmedFirst() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("701234567");
        click(R.id.ys1);
        assertEquals("500", text(R.id.cTextMessgrdew1));
        click(R.id.kabinhex3);
        assertEquals("تسديد رصيد واي", dialogText(ShadowDialog.getLatestDialog(), R.id.tetttital));
        assertEquals("تم", dialogText(confirm(), R.id.TextRet));
        // 5000 to 4390 means each payment of this denomination takes 610.
        waitForBalance("4390");
        click(R.id.kabinhex3);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnaction).performClick();
        // Paying the same denomination a second time raises an extra AlertDialog before anything
        // is sent.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != ask);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(" هــل انت متأكد من تسديد  مبلغ ", dialogText(again, android.R.id.message));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the repeat is confirmed, another 610 goes: 4390 to 3780.
        waitForBalance("3780");
    }

    @Test
    public void topUpAboveTheBalanceIsRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("771234567");
        click(R.id.yr1);
        ((EditText) screen.findViewById(R.id.sarbagsdglog)).setText("9000");
        // The typed amount is spelled out in words as soon as it changes.
        assertEquals("المبلغ كتابة:تسعة آلاف يمني", text(R.id.oppo));
        click(R.id.kainhexmn);
        // 9000 is more than the 5000 balance, so the server answers with a cancelled result and
        // the balance line stays at 5000.
        Dialog refused = confirm();
        assertEquals("ملغي", dialogText(refused, R.id.TextRet));
        assertEquals("تسديد رصيد يمن موبايل لايوجد لديك رصيد كافي في الحساب", dialogText(refused, R.id.tetttital));
        waitForBalance("5000");
    }

    @Test
    public void adslBillIsPaidAndTheInquiryShowsIt() throws Exception {
        // The line type stored for the landline number is what the ADSL lookup shows.
        backend.store().lines.put("01234567", "ADSL 4 ميجا");
        ((EditText) screen.findViewById(R.id.mbo)).setText("01234567");
        click(R.id.yb1intrnt);
        waitFor(() -> text(R.id.vv1adsl).equals("الانترنت الارضي ADSL 01234567: ADSL 4 ميجا"));
        EditText amount = screen.findViewById(R.id.sarbagma);
        amount.setText("3000");
        ((ViewGroup) amount.getParent()).getChildAt(1).performClick();
        assertEquals("تسديد الانترنت الارضي ADSL", dialogText(ShadowDialog.getLatestDialog(), R.id.tetttital));
        assertEquals("تم", dialogText(confirm(), R.id.TextRet));
        // 5000 minus the 3000 paid leaves 2000.
        waitForBalance("2000");
        click(R.id.btnaquir);
        // The inquiry appends the last payment, written with two decimals.
        waitFor(() -> text(R.id.vv1adsl).endsWith("ADSL 4 ميجا آخر سداد 3000.00 يمني"));
    }

    @Test
    public void filterButtonsSearchTheStoredList() throws Exception {
        ((EditText) screen.findViewById(R.id.mbo)).setText("771234567");
        ListView bundles = reopen(R.id.yb1, R.id.listview_dessert);
        waitFor(() -> text(R.id.chv).equals("دفع مسبق"));
        // smssp filters the bundle list already downloaded, leaving only item 12, whose name holds
        // the messages word.
        click(R.id.smssp);
        assertEquals(1, bundles.getAdapter().getCount());
        assertEquals("رسائل 300 رسالة دفع مسبق A102", name(bundles, 0));
    }

    @Test
    public void typedNumbersComeBackAsSuggestions() {
        AutoCompleteTextView mbo = screen.findViewById(R.id.mbo);
        mbo.setText("771234567");
        mbo.setText("731234567");
        mbo.setText("73");
        // Both typed numbers were remembered; the prefix 73 matches only the second one.
        assertEquals(1, mbo.getAdapter().getCount());
        assertEquals("731234567", mbo.getAdapter().getItem(0));
        mbo.setText("");
        // With the field empty, a click offers every stored number, two here.
        mbo.performClick();
        assertEquals(2, mbo.getAdapter().getCount());
    }

    @Test
    public void pickedContactIsCleanedAndItsLineQueried() throws Exception {
        // Registers the Contacts provider below under the contacts authority so the picked contact
        // URI resolves to it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ((ViewGroup) screen.findViewById(R.id.mbo).getParent()).getChildAt(1).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked contact's number "+967 77-123-4567" comes back as 771234567: country code and
        // dashes removed.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("771234567", text(R.id.mbo));
        waitFor(() -> text(R.id.chv).equals("دفع مسبق"));
        waitFor(() -> list(R.id.listview_dessertp).getAdapter() != null);
        // The balance-query list's first row joins the number and its line type.
        assertEquals("الرقم 771234567:دفع مسبق الرصيـد", ((TextView) row(list(R.id.listview_dessertp), 0).findViewById(R.id.dessert_name)).getText().toString());
    }

    @Test
    public void shortNumberIsRejected() {
        ((EditText) screen.findViewById(R.id.mbo)).setText("7712");
        click(R.id.yr1);
        ((EditText) screen.findViewById(R.id.sarbagsdglog)).setText("100");
        click(R.id.kainhexmn);
        assertEquals("رقم الهاتف غير صحيح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberChosenFromAContactWithTwoIsQueried() throws Exception {
        // TwoNumbers answers for the contacts authority, so the picked contact has two numbers.
        Robolectric.setupContentProvider(TwoNumbers.class, ContactsContract.AUTHORITY);
        ((ViewGroup) screen.findViewById(R.id.mbo).getParent()).getChildAt(1).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/8")));
        // With more than one number, the screen asks which to use in a list dialog.
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second row, the 77 number, so it is that line whose type gets queried.
        choose.getListView().performItemClick(null, 1, 1);
        assertEquals("771234567", text(R.id.mbo));
        waitFor(() -> text(R.id.chv).equals("دفع مسبق"));
    }

    /** The device's contacts: contact 7 has one number, written as people write it. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same single row, whatever the URI, projection or selection.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "data1"});
            c.addRow(new Object[]{"سالم", "+967 77-123-4567"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The device's contacts: contact 8 has two numbers. */
    public static class TwoNumbers extends Contacts {
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"display_name", "data1"});
            c.addRow(new Object[]{"سالم", "+967 73-123-4567"});
            c.addRow(new Object[]{"سالم", "+967 77-123-4567"});
            return c;
        }
    }
}
