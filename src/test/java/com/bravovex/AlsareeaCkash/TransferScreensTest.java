/*
 * Tests the transfer, hawala, exchange, credit, balance, SIM card and cancel screens against a
 * backend store the test fills directly. Each test registers two users: ali, who starts with 1000
 * in the local currency, and omar, whose account number the transfers aim at. Screens are reached
 * from a logged-in hub by its buttons or its drawer, or built directly after login. The helpers
 * wait for spinners to load, for toasts and for dialogs. Some tests replace single server routes
 * with fixed answers to reach the refusal and failure paths. Results are checked both on screen
 * and in the store's balances, transactions and orders.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.Reply;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfers, hawalas, exchange, balances and cancelling, each from the app's start. */
public class TransferScreensTest extends AppTest {
    /**
     * Currency names as the store keys balances by them; YER is the one every balance check below
     * reads.
     */
    private static final String YER = "يمني", SAR = "سعودي";
    /**
     * omar's account number as text, the value typed into account fields and matched in
     * confirmations.
     */
    private String omar;

    @Before
    public void twoUsers() throws Exception {
        register("ali", "pass123", "771234567");
        register("omar", "pass456", "772345678");
        backend.store().deposit("ali", YER, new BigDecimal("1000"), "cash");
        // The account number is assigned by the store at registration, so it is read back here
        // instead of being assumed.
        omar = String.valueOf(backend.store().user("omar").account);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private double balance(String user, String currency) {
        // Converted to double so assertEquals can compare with a delta of 0 against plain numbers.
        return backend.store().balance(backend.store().user(user), currency).doubleValue();
    }

    private static void loaded(Activity a, int spinner, int items) throws InterruptedException {
        Spinner s = a.findViewById(spinner);
        // Waits for an exact count, so a spinner filled with extra or missing rows keeps the test
        // waiting.
        waitFor(() -> s.getAdapter() != null && s.getAdapter().getCount() == items);
    }

    private static void toast(String expected) throws InterruptedException {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The confirmation dialog of layout_seccuss_dialog once it shows. */
    private static Dialog confirmation() throws InterruptedException {
        // Dialogs without btnaction, such as progress dialogs, are passed over, so only the
        // confirmation layout ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnaction) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The app's latest message dialog once its message holds the text. */
    private static Dialog dialogSaying(String part) throws InterruptedException {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a showing AlertDialog has its message read; any other latest dialog keeps the
            // wait going.
            TextView m = d instanceof AlertDialog && d.isShowing() ? d.findViewById(android.R.id.message) : null;
            return m != null && m.getText().toString().contains(part);
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static <T extends Activity> T fromDrawer(Main11Activitym hub, int item, Class<T> screen) throws Exception {
        // Calls the activity's drawer handler directly with the menu item, as a drawer tap would,
        // then catches the screen it starts.
        hub.onNavigationItemSelected(((NavigationView) hub.findViewById(R.id.nav_view)).getMenu().findItem(item));
        return follow(hub, screen);
    }

    /** A hawala of 300 that ali sent, as TransAsm leaves it on the server. */
    private Store.Txn hawala() {
        // Booked straight into the store from ali's account, with no receiver account; the cancel
        // test's return to 1000 shows the 300 left ali's balance.
        Store.Txn t = backend.store().book("hawala", backend.store().user("ali"), null, YER, new BigDecimal("300"), "رسوم");
        // The sender and receiver names are what the change screen fills its fields with once the
        // hawala is found.
        t.senderName = "علي احمد محمد";
        t.receiverName = "سالم علي حسن";
        return t;
    }

    @Test
    public void transferToAnotherAccountMovesMoneyAndTheHubShowsTheBalance() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.sndtrans).performClick();
        transferactivity t = follow(hub, transferactivity.class);
        waitFor(() -> t.currencylist != null);
        type(t, R.id.txtcustomerno, omar);
        type(t, R.id.txtamount, "400");
        type(t, R.id.txtdesc, "ايجار");
        t.findViewById(R.id.btxtamo).performClick();
        // The amount button asks for the commission; for 400 it shows 4.0, and omar later receives
        // 400 minus 4, which is 396.
        waitFor(() -> text(t, R.id.txtamo).equals("4.0 يمني"));
        t.findViewById(R.id.btnSave).performClick();
        Dialog confirm = confirmation();
        // The confirmation names the receiving account's holder, looked up by account number.
        assertTrue(((TextView) confirm.findViewById(R.id.TextMessg)).getText().toString().endsWith("بإسم  omar"));
        confirm.findViewById(R.id.btnaction).performClick();
        Ret ret = follow(t, Ret.class);
        assertEquals(396.0, balance("omar", YER), 0);
        ret.findViewById(R.id.btnret).performClick();
        Main11Activitym back = follow(ret, Main11Activitym.class);
        // Back on the hub, the balance line reads 1000 minus 400, which is 600.00.
        waitFor(() -> text(back, R.id.txtamount).equals("  اجمالي الرصيد لكم  600.00 يمني"));
        ((Spinner) back.findViewById(R.id.spinnercutycy)).setSelection(2);
        waitFor(() -> text(back, R.id.txtamount).equals("  اجمالي الرصيد لكم  4.00 يمني"));
    }

    @Test
    public void transferToAnUnknownAccountIsRefused() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.sndtrans).performClick();
        transferactivity t = follow(hub, transferactivity.class);
        waitFor(() -> t.currencylist != null);
        type(t, R.id.txtcustomerno, "99999");
        type(t, R.id.txtamount, "50");
        t.findViewById(R.id.btnSave).performClick();
        // An unknown account is refused before any confirmation, and ali's balance is left
        // untouched.
        toast("لا يوجد حساب بهذا الرقم");
        assertEquals(1000.0, balance("ali", YER), 0);
    }

    private TransAsm hawalaScreen(Main11Activitym hub) throws Exception {
        hub.findViewById(R.id.order).performClick();
        return follow(hub, TransAsm.class);
    }

    /** Answers the commission quote (NewAll/getmmols) with the given answer, counting the requests. */
    private AtomicInteger quotes(Object answer) {
        AtomicInteger n = new AtomicInteger();
        // Every request to the quote route is answered with the same answer and counted, so a test
        // can tell how many quotes a screen asked for.
        backend.post("NewAll/getmmols", r -> {
            n.incrementAndGet();
            return answer;
        });
        return n;
    }

    /**
     * Logs ali in, opens the transfer screen and waits for its currency list before typing, since
     * typing earlier could race the load.
     */
    private transferactivity transferScreen(String account, String amount) throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.sndtrans).performClick();
        transferactivity t = follow(hub, transferactivity.class);
        waitFor(() -> t.currencylist != null);
        type(t, R.id.txtcustomerno, account);
        type(t, R.id.txtamount, amount);
        return t;
    }

    @Test
    public void transferOfTheSameAmountToACorrectedAccountIsOffered() throws Exception {
        transferactivity t = transferScreen("99999", "50");
        t.findViewById(R.id.btnSave).performClick();
        // The refusal toast must not block a second attempt with the corrected account number and
        // the same amount.
        toast("لا يوجد حساب بهذا الرقم");
        type(t, R.id.txtcustomerno, omar);
        t.findViewById(R.id.btnSave).performClick();
        assertTrue(((TextView) confirmation().findViewById(R.id.TextMessg)).getText().toString().endsWith("بإسم  omar"));
    }

    @Test
    public void transferRefusedByTheServerIsNotReportedAsDone() throws Exception {
        // 5000 is more than ali's 1000, so the server refuses after the confirmation.
        transferactivity t = transferScreen(omar, "5000");
        t.findViewById(R.id.btnSave).performClick();
        confirmation().findViewById(R.id.btnaction).performClick();
        toast("لم تتم عملية التحويل");
        // No Ret screen is started for a refused transfer, and the save button comes back for
        // another try.
        assertEquals(null, shadowOf(t).getNextStartedActivity());
        assertEquals(android.view.View.VISIBLE, t.findViewById(R.id.btnSave).getVisibility());
        assertEquals(1000.0, balance("ali", YER), 0);
    }

    @Test
    public void transferLostOnTheNetworkIsNotReportedAsDone() throws Exception {
        transferactivity t = transferScreen(omar, "50");
        t.findViewById(R.id.btnSave).performClick();
        Dialog confirm = confirmation();
        // Stopping the backend after the confirmation shows makes the send itself fail on the
        // network.
        backend.stop();
        confirm.findViewById(R.id.btnaction).performClick();
        toast("لم تتم عملية التحويل");
        assertEquals(android.view.View.VISIBLE, t.findViewById(R.id.btnSave).getVisibility());
    }

    @Test
    public void transferWithAMalformedAmountAsksForTheAmount() throws Exception {
        // A lone "." cannot be read as a number, so the amount field gets an error and save stays
        // available.
        transferactivity t = transferScreen(omar, ".");
        t.findViewById(R.id.btxtamo).performClick();
        assertEquals(" اكتب المبلغ", ((EditText) t.findViewById(R.id.txtamount)).getError().toString());
        t.findViewById(R.id.btnSave).performClick();
        assertEquals(android.view.View.VISIBLE, t.findViewById(R.id.btnSave).getVisibility());
    }

    @Test
    public void hawalaByNameTakesTheAmountAndShowsTheReceipt() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.order).performClick();
        TransAsm t = follow(hub, TransAsm.class);
        loaded(t, R.id.spinnercurrency, 3);
        loaded(t, R.id.txtdesc, 3);
        type(t, R.id.txtmr, "علي احمد محمد");
        type(t, R.id.mbom, "771234567");
        type(t, R.id.txtcustomerno, "سالم علي حسن");
        type(t, R.id.mbo, "773456789");
        type(t, R.id.txtamount, "300");
        t.findViewById(R.id.btnSave).performClick();
        confirmation().findViewById(R.id.btnaction).performClick();
        // Ali sends 300: the commission is 3.00, 297.00 reaches the receiver, and ali is left with
        // 700.00. The hawala number 2 comes from the store.
        assertEquals("تم ارسال حوالة رقم 2 بمبلغ 297.00 يمني الى سالم علي حسن من علي احمد محمد العمولة 3.00 يمني رصيدكم 700.00 يمني",
                message(dialogSaying("حوالة")));
    }

    @Test
    public void hawalaWithoutAmountIsRefused() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.order).performClick();
        TransAsm t = follow(hub, TransAsm.class);
        t.findViewById(R.id.btnSave).performClick();
        // Without an amount, the screen shows its x1 string as a toast.
        toast(t.getString(R.string.x1));
    }

    @Test
    public void hawalaScreenWorksOnADeviceWithoutAMobileRadio() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no mobile network and only Wi-Fi, the hawala screen must still load its currencies
        // and validate.
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        TransAsm t = hawalaScreen(hub);
        loaded(t, R.id.spinnercurrency, 3);
        t.findViewById(R.id.btnSave).performClick();
        toast(t.getString(R.string.x1));
    }

    @Test
    public void hawalaWithoutACommissionQuoteIsNotConfirmedAndSaveComesBack() throws Exception {
        TransAsm t = hawalaScreen(loginToHub("ali", "pass123"));
        loaded(t, R.id.spinnercurrency, 3);
        loaded(t, R.id.txtdesc, 3);
        type(t, R.id.txtmr, "علي احمد محمد");
        type(t, R.id.mbom, "771234567");
        type(t, R.id.txtcustomerno, "سالم علي حسن");
        type(t, R.id.mbo, "773456789");
        type(t, R.id.txtamount, "300");
        View save = t.findViewById(R.id.btnSave);
        // An empty quote list gives a no-data toast, no confirmation dialog, and the save button
        // shown again.
        quotes(new ArrayList<>());
        save.performClick();
        toast("لايوجد بيانات");
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnaction));
        assertEquals(View.VISIBLE, save.getVisibility());
        // A server error on the quote counts as one request and must close the progress dialog and
        // bring save back.
        AtomicInteger refused = quotes(Reply.text(500, "0"));
        save.performClick();
        waitFor(() -> refused.get() == 1 && save.getVisibility() == View.VISIBLE && !t.dialogg.isShowing());
        // The amount button and a change of currency each ask for a new quote, raising the count
        // to 2 and then to at least 3, with the progress dialog closed each time.
        t.findViewById(R.id.btxtamo).performClick();
        waitFor(() -> refused.get() == 2 && !t.dialogg.isShowing());
        ((Spinner) t.findViewById(R.id.spinnercurrency)).setSelection(1);
        waitFor(() -> refused.get() >= 3 && !t.dialogg.isShowing());
    }

    @Test
    public void hawalaQuotesWithoutCurrenciesOrWithAnUnreadableAmountDoNotCrash() throws Exception {
        // Gives ali the right that the change screen's drawer item requires.
        backend.store().grant("ali", "1008");
        Main11Activitym hub = loginToHub("ali", "pass123");
        // The currency route now fails, so the currency spinner stays empty while quotes are asked
        // for.
        backend.get("Currency/get2", r -> Reply.text(500, "0"));
        TransAsm t = hawalaScreen(hub);
        loaded(t, R.id.txtdesc, 3);
        // An unreadable amount must give a field error, not a crash, on both TransAsm and
        // TransAsmMod.
        type(t, R.id.txtamount, ".");
        t.findViewById(R.id.btxtamo).performClick();
        assertEquals(" اكتب المبلغ", ((EditText) t.findViewById(R.id.txtamount)).getError().toString());
        type(t, R.id.txtamount, "300");
        t.findViewById(R.id.btxtamo).performClick();
        // With no currency to quote in, no progress dialog is left showing.
        assertFalse(t.dialogg.isShowing());
        TransAsmMod m = fromDrawer(hub, R.id.bchrpomodt, TransAsmMod.class);
        loaded(m, R.id.txtdesc, 3);
        type(m, R.id.txtamount, "300");
        m.findViewById(R.id.btxtamo).performClick();
        assertFalse(m.dialogg.isShowing());
        type(m, R.id.txtamount, ".");
        m.findViewById(R.id.btxtamo).performClick();
        assertEquals(" اكتب المبلغ", ((EditText) m.findViewById(R.id.txtamount)).getError().toString());
        assertFalse(m.dialogg.isShowing());
    }

    /** TransAsmMod, from the drawer of a user who may change hawalas, with the hawala found by its number. */
    private TransAsmMod foundHawala(Store.Txn h) throws Exception {
        backend.store().grant("ali", "1008");
        TransAsmMod t = fromDrawer(loginToHub("ali", "pass123"), R.id.bchrpomodt, TransAsmMod.class);
        loaded(t, R.id.txtdesc, 3);
        // The search finds the hawala by its store id, and the screen fills the amount with two
        // decimals.
        type(t, R.id.txtdescm, String.valueOf(h.id));
        t.findViewById(R.id.btnser).performClick();
        waitFor(() -> text(t, R.id.txtamount).equals("300.00"));
        return t;
    }

    @Test
    public void hawalaFoundByNumberIsChanged() throws Exception {
        Store.Txn h = hawala();
        TransAsmMod t = foundHawala(h);
        assertEquals("سالم علي حسن", text(t, R.id.txtcustomerno));
        type(t, R.id.txtamount, "500");
        type(t, R.id.mbom, "771234567");
        type(t, R.id.mbo, "773456789");
        t.findViewById(R.id.btnSave).performClick();
        confirmation().findViewById(R.id.btnaction).performClick();
        // The changed amount of 500 has a 5.00 commission, so 495.00 is sent; ali's balance drops
        // from 1000 to 500.
        assertTrue(message(dialogSaying("الحوالة")).startsWith("تم تعديل الحوالة رقم " + h.id + " بمبلغ 495.00 يمني"));
        assertEquals(500.0, balance("ali", YER), 0);
    }

    @Test
    public void hawalaSearchWithoutNumberIsRefused() throws Exception {
        backend.store().grant("ali", "1008");
        TransAsmMod t = fromDrawer(loginToHub("ali", "pass123"), R.id.bchrpomodt, TransAsmMod.class);
        t.findViewById(R.id.btnser).performClick();
        toast(t.getString(R.string.x8));
    }

    @Test
    public void hawalaChangeRefusedByTheServerShowsNoReceipt() throws Exception {
        Store.Txn h = hawala();
        TransAsmMod t = foundHawala(h);
        type(t, R.id.mbom, "771234567");
        type(t, R.id.mbo, "773456789");
        View save = t.findViewById(R.id.btnSave);
        // The quote fails with a server error, first on save and then on a currency change, and
        // each time the progress dialog must close.
        AtomicInteger refused = quotes(Reply.text(500, "0"));
        save.performClick();
        waitFor(() -> refused.get() == 1 && save.getVisibility() == View.VISIBLE && !t.dialogg.isShowing());
        ((Spinner) t.findViewById(R.id.spinnercurrency)).setSelection(1);
        waitFor(() -> refused.get() >= 2 && !t.dialogg.isShowing());
        quotes(new ArrayList<>());
        // The toast is cleared so the no-data toast below is sure to come from this save press.
        ShadowToast.reset();
        save.performClick();
        toast("لايوجد بيانات");
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnaction));
        assertEquals(View.VISIBLE, save.getVisibility());
        // A one-row quote lets the flow reach the confirmation, and the change route is then made
        // to refuse with its own message.
        quotes(Collections.singletonList(Backend.row("df", 3.0, "c", YER)));
        backend.post("MHML/set3mosmodr", r -> Reply.text(500, "لم تتم العملية"));
        save.performClick();
        confirmation().findViewById(R.id.btnaction).performClick();
        toast("لم تتم العملية");
        assertNull(shadowOf(t).getNextStartedActivity());
        // A refused change starts no screen and leaves this one open for another try.
        assertFalse(t.isFinishing());
    }

    @Test
    public void creditToAnAccountFoundByName() throws Exception {
        Main5Activity t = fromDrawer(loginToHub("ali", "pass123"), R.id.bchmtsrtymnb, Main5Activity.class);
        loaded(t, R.id.spinnercurrency, 3);
        type(t, R.id.autoCompleteTextView, "om");
        android.widget.AutoCompleteTextView name = t.findViewById(R.id.autoCompleteTextView);
        // The name suggestions come from the server as the name, "::" and the account number; the
        // test picks that exact entry.
        waitFor(() -> name.getAdapter() != null && ("omar::" + omar).equals(name.getAdapter().getItem(0)));
        type(t, R.id.autoCompleteTextView, "omar::" + omar);
        type(t, R.id.txtamount, "250");
        t.findViewById(R.id.btnSave).performClick();
        Dialog confirm = dialogSaying("بإسم  omar");
        confirm.findViewById(android.R.id.button1).performClick();
        toast("تم تحويل المبلغ من حسابك ");
        t.findViewById(R.id.txtdescr).performClick();
        // After 250 is sent, pressing txtdescr reloads the balance line, which then reads 247.5.
        waitFor(() -> text(t, R.id.txtdescr).equals("  اجمالي الرصيد لكم  247.5 يمني"));
    }

    @Test
    public void creditWithoutAmountIsRefused() throws Exception {
        Main5Activity t = fromDrawer(loginToHub("ali", "pass123"), R.id.bchmtsrtymnb, Main5Activity.class);
        type(t, R.id.autoCompleteTextView, "omar::" + omar);
        t.findViewById(R.id.btnSave).performClick();
        // With no amount typed, the error goes on the amount field and nothing is sent.
        assertEquals("فضلآ اكتب المبلغ", ((EditText) t.findViewById(R.id.txtamount)).getError().toString());
    }

    private TransBha exchangeScreen(String amount) throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.btntbh).performClick();
        TransBha t = follow(hub, TransBha.class);
        // Both currency lists (from and to) must be loaded before a spinner selection is made.
        waitFor(() -> t.currencylist != null && t.currencylistt != null);
        ((Spinner) t.findViewById(R.id.spinnercurrency)).setSelection(1);
        type(t, R.id.txtamount, amount);
        return t;
    }

    @Test
    public void exchangeConvertsAtTheServersRates() throws Exception {
        backend.store().deposit("ali", SAR, new BigDecimal("10"), "cash");
        TransBha t = exchangeScreen("10");
        t.findViewById(R.id.btxtamo).performClick();
        // The server's rate turns 10 into 1410.0, so ali goes from 1000 to 2410 local and from 10
        // to 0 SAR.
        assertEquals("1410.0", text(t, R.id.txtamo));
        t.findViewById(R.id.btnSave).performClick();
        dialogSaying("مصارفة عملة").findViewById(android.R.id.button1).performClick();
        toast("تم الصرف بنجاح");
        follow(t, Ret.class);
        assertEquals(0.0, balance("ali", SAR), 0);
        assertEquals(2410.0, balance("ali", YER), 0);
    }

    @Test
    public void exchangeLargerThanTheBalanceIsRefused() throws Exception {
        TransBha t = exchangeScreen("10");
        t.findViewById(R.id.btnSave).performClick();
        dialogSaying("مصارفة عملة").findViewById(android.R.id.button1).performClick();
        // Ali holds no SAR here, so the server refuses and the local balance stays at 1000.
        toast("لم تتم العملية: رصيدكم لا يكفي");
        assertEquals(1000.0, balance("ali", YER), 0);
        // The Ret screen still opens, with a generic processed message, after the refusal.
        assertEquals("تمت معالجة طلبك", text(follow(t, Ret.class), R.id.txtret));
    }

    @Test
    public void exchangeCanBeSentAgainAfterABadAmountOrCancelling() throws Exception {
        TransBha t = exchangeScreen(".");
        t.findViewById(R.id.btnSave).performClick();
        assertEquals(android.view.View.VISIBLE, t.findViewById(R.id.btnSave).getVisibility());
        type(t, R.id.txtamount, "10");
        t.findViewById(R.id.btnSave).performClick();
        // The neutral button (button3) and a plain cancel must each bring save back, so the
        // exchange can be sent again.
        dialogSaying("مصارفة عملة").findViewById(android.R.id.button3).performClick();
        waitFor(() -> t.findViewById(R.id.btnSave).getVisibility() == android.view.View.VISIBLE);
        t.findViewById(R.id.btnSave).performClick();
        dialogSaying("مصارفة عملة").cancel();
        waitFor(() -> t.findViewById(R.id.btnSave).getVisibility() == android.view.View.VISIBLE);
        t.findViewById(R.id.btnSave).performClick();
        dialogSaying("مصارفة عملة");
    }

    @Test
    public void exchangeDeniedByTheServerIsNotReportedAsDone() throws Exception {
        TransBha t = exchangeScreen("10");
        // The password is changed on the server after login, so the request made under the old one
        // is denied.
        backend.store().changePassword("ali", "pass123", "pass789");
        t.findViewById(R.id.btnSave).performClick();
        dialogSaying("مصارفة عملة").findViewById(android.R.id.button1).performClick();
        toast("لم يتم التحويل");
        assertEquals(android.view.View.VISIBLE, t.findViewById(R.id.btnSave).getVisibility());
    }

    @Test
    public void exchangeOfALargeAmountQuotesItInPlainDigits() throws Exception {
        TransBha t = exchangeScreen("100000");
        t.findViewById(R.id.btnSave).performClick();
        // 100000 at the same rate gives 14100000.0, which must appear in plain digits and not in
        // exponent form.
        assertTrue(message(dialogSaying("مصارفة عملة")).contains("مبلغ 14100000.0يمني"));
    }

    /** Opens Transcard from the hub and takes its three document photos. */
    private Transcard simCardScreen() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.bcardd).performClick();
        Transcard t = follow(hub, Transcard.class);
        ShadowActivity screen = shadowOf(t);
        for (int i = 0; i < 3; i++) {
            t.findViewById(R.id.btnSelectPhoto).performClick();
            // The photo source choice is a list dialog; item 0 leads to a camera-style request
            // whose result carries the picture under "data".
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            items.performItemClick(null, 0, 0);
            // Each of the three rounds answers the request started by that round's click with an 8
            // by 8 bitmap.
            screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        }
        return t;
    }

    /** Fills the SIM card form after its number: the numbers, the name, the dates and the addresses. */
    private static void fillSimCardForm(Transcard t) {
        type(t, R.id.txtamount, "7712345678");
        type(t, R.id.txtamount2, "89967001");
        type(t, R.id.txtcustomerno, "سالم علي حسن احمد");
        t.findViewById(R.id.fate).performClick();
        // onDateSet is called directly, right after its date button is clicked, in place of the
        // picker's own callback.
        t.onDateSet(null, 1990, 4, 1);
        t.findViewById(R.id.fatet).performClick();
        t.onDateSet(null, 2015, 0, 20);
        type(t, R.id.txtmhl, "صنعاء");
        type(t, R.id.txtaddr, "شارع الزبيري");
        type(t, R.id.txtaddrs, "صنعاء");
    }

    @Test
    public void simCardRequestWithScannedNumber() throws Exception {
        Transcard t = simCardScreen();
        ShadowActivity screen = shadowOf(t);
        t.findViewById(R.id.spinnercurrency2).performClick();
        // The scanner's answer arrives under SCAN_RESULT and fills the card number field.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", omar));
        assertEquals(omar, text(t, R.id.txtnum));
        fillSimCardForm(t);
        t.findViewById(R.id.btnSave).performClick();
        dialogSaying("هل انت متأكد من البيانات").findViewById(android.R.id.button1).performClick();
        toast("1تم ");
        Store.Order o = backend.store().orders.get(0);
        assertEquals("card", o.kind);
        // The order text joins the form's fields with "l:l"; the number scanned above appears
        // among them.
        assertTrue(o.text.startsWith("شريحة يمن موبايل جديدة:221l:l7712345678l:lسالم علي حسن احمد"));
        assertTrue(o.text.contains("l:l" + omar + "l:l"));
    }

    @Test
    public void simCardWithoutNumberIsRefused() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        hub.findViewById(R.id.bcardd).performClick();
        Transcard t = follow(hub, Transcard.class);
        t.findViewById(R.id.btnSave).performClick();
        toast("اكتب رقم الشريحة");
    }

    @Test
    public void simCardFormCanBeSentAgainAfterCancellingOrAFailedRequest() throws Exception {
        Transcard t = simCardScreen();
        ShadowActivity screen = shadowOf(t);
        type(t, R.id.txtnum, omar);
        fillSimCardForm(t);
        // Clears earlier started activities, such as the photo requests, so the null check below
        // sees only what the failed send starts.
        screen.clearNextStartedActivities();
        android.view.View save = t.findViewById(R.id.btnSave);
        save.performClick();
        dialogSaying("هل انت متأكد من البيانات").cancel();
        waitFor(() -> save.getVisibility() == android.view.View.VISIBLE);

        save.performClick();
        Dialog confirm = dialogSaying("هل انت متأكد من البيانات");
        backend.stop();
        // The backend is stopped, so this confirmed request fails: save comes back, no screen is
        // started and no order is stored.
        confirm.findViewById(android.R.id.button1).performClick();
        waitFor(() -> save.getVisibility() == android.view.View.VISIBLE);
        assertEquals(null, screen.getNextStartedActivity());
        assertTrue(!t.isFinishing());
        assertEquals(0, backend.store().orders.size());
    }

    @Test
    public void balanceListsTheServersBalancePerCurrency() throws Exception {
        // Moves 150 from ali to omar in the store with no commission, so ali's local balance
        // becomes 850.
        backend.store().transfer("ali", omar, YER, new BigDecimal("150"), "", BigDecimal.ZERO);
        loginToHub("ali", "pass123");
        Balance b = Robolectric.buildActivity(Balance.class).setup().get();
        ListView rows = b.findViewById(R.id.listView_Balance);
        waitFor(() -> rows.getAdapter() != null);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(YER, ((TextView) row.findViewById(R.id.txtviewcurrencyname)).getText().toString());
        assertEquals("850.0", ((TextView) row.findViewById(R.id.txtviewbalance)).getText().toString());
        // One row is listed for each of the three currencies.
        assertEquals(3, rows.getAdapter().getCount());
        b.findViewById(R.id.btntransfer).performClick();
        follow(b, transferactivity.class);
    }

    @Test
    public void cancellingAHawalaGivesTheAmountBack() throws Exception {
        Store.Txn h = hawala();
        loginToHub("ali", "pass123");
        // Built directly after login, as the screen only needs a logged-in session.
        AbortT a = Robolectric.buildActivity(AbortT.class).setup().get();
        type(a, R.id.txtamount, String.valueOf(h.id));
        a.findViewById(R.id.btnSave).performClick();
        dialogSaying("إلغاء الحوالة").findViewById(android.R.id.button1).performClick();
        // Cancelling gives back the full 300 that hawala() took, so ali is at 1000 again.
        toast("تم الغاء الحوالة رقم " + h.id + " واعادة مبلغ 300.00 يمني الى حسابكم");
        assertEquals(1000.0, balance("ali", YER), 0);
    }

    @Test
    public void cancellingWithoutNumberIsRefused() throws Exception {
        loginToHub("ali", "pass123");
        AbortT a = Robolectric.buildActivity(AbortT.class).setup().get();
        a.findViewById(R.id.btnSave).performClick();
        toast(" فضلآ ادخل رقم الحوالة المراد إلغائها ");
    }

    @Test
    public void cancellingWithAnOverlongNumberIsRefused() throws Exception {
        loginToHub("ali", "pass123");
        AbortT a = Robolectric.buildActivity(AbortT.class).setup().get();
        // An 11-digit number is refused with a field error, and the save button stays enabled.
        type(a, R.id.txtamount, "12345678901");
        a.findViewById(R.id.btnSave).performClick();
        assertEquals("قم بكتابة رقم الحوالة", ((EditText) a.findViewById(R.id.txtamount)).getError().toString());
        assertTrue(a.findViewById(R.id.btnSave).isEnabled());
    }
}
