/*
 * Robolectric tests for the app's statement, payments, operation-report and receipt screens, all
 * run against a backend whose store is seeded before each test. Each test logs in through the hub,
 * reaches a screen by the hub button, a drawer item or its own intent, and then drives that
 * screen's widgets. It then waits on what the screen produces: the HTML loaded into its report
 * WebView, a toast, a dialog, a follow-up activity or a PrintManager log line. The helpers poll
 * with waitFor because the screens fetch data asynchronously. A test must not assert on a report
 * until the WebView has received new data.
 */
package com.bravovex.AlsareeaCkash;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Locale;

import backend.Reply;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Statements, reports and receipts of the operations other jobs made, each from the app's start. */
public class ReportScreensTest extends AppTest {
    /**
     * Currency names passed to the store and matched by the screens; the dollar assertions find
     * the second one echoed in the report heading.
     */
    private static final String YER = "يمني", USD = "دولار";

    /**
     * Runs before every test, so each starts from the same ledger: ali is credited 1000 in YER and
     * sends 300 to account 1002, which the assertions show is omar's, leaving ali 700.
     */
    @Before
    public void depositAndTransfer() throws Exception {
        register("ali", "pass123", "771234567");
        register("omar", "pass456", "772345678");
        backend.store().deposit("ali", YER, new BigDecimal("1000"), "cash");
        backend.store().transfer("ali", "1002", YER, new BigDecimal("300"), "ايجار", BigDecimal.ZERO);
    }

    /** Logs in and waits for the hub's greeting, which the reports put in their heading. */
    private Main11Activitym hub() throws Exception {
        Main11Activitym hub = loginToHub("ali", "pass123");
        // The greeting reaches shared preferences after login, so opening a report before this can
        // render a heading without it.
        waitFor(() -> PreferenceManager.getDefaultSharedPreferences(hub).getString("Namei", "").contains("اهلا بك"));
        return hub;
    }

    private <T extends Activity> T fromDrawer(int item, Class<T> screen) throws Exception {
        Main11Activitym hub = hub();
        // Calls the hub's navigation listener directly with the menu item, which has the same
        // effect as tapping that drawer entry without opening the drawer.
        hub.onNavigationItemSelected(((NavigationView) hub.findViewById(R.id.nav_view)).getMenu().findItem(item));
        return follow(hub, screen);
    }

    /** The statement screen, opened by the hub's own button. */
    private kshtamenol statementScreen() throws Exception {
        Main11Activitym hub = hub();
        hub.findViewById(R.id.btnk).performClick();
        return follow(hub, kshtamenol.class);
    }

    /** Presses a button of the screen and returns the next page its report WebView loads. */
    private static String press(Activity a, int button) throws InterruptedException {
        WebView w = a.findViewById(R.id.webView_report);
        // Keeps the previous load so the wait below can tell a fresh load from the old one; it may
        // be null when nothing was loaded yet.
        Object before = shadowOf(w).getLastLoadDataWithBaseURL();
        a.findViewById(button).performClick();
        // Compares references, not contents, so a reload with identical HTML still ends the wait
        // because it creates a new data object.
        waitFor(() -> shadowOf(w).getLastLoadDataWithBaseURL() != before);
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    /** The page that the report viewer, started by the screen, shows. */
    private static String viewer(Activity a) throws Exception {
        wbview viewer = follow(a, wbview.class);
        // The viewer is expected to try printing on its own, so the check runs right after it
        // starts; the viewer's page is read only afterwards.
        printsWith(viewer, R.id.cslf2);
        return shadowOf((WebView) viewer.findViewById(R.id.webView_report)).getLastLoadDataWithBaseURL().data;
    }

    private static void toast(String text) throws InterruptedException {
        // Polls the latest toast only, so an earlier toast with the same text can satisfy it;
        // tests that need a fresh one reset ShadowToast first.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Presses the print button; the app's code runs up to PrintManager.print, which the host has no service for. */
    private static void printsWith(Activity a, int button) {
        // Passing 0 skips the click and only checks the log, for screens that reach printing as
        // soon as they open.
        if (button != 0) {
            ShadowLog.clear();
            a.findViewById(button).performClick();
        }
        // get(0) throws when no PrintManager line was logged, so a screen that never reaches print
        // fails here rather than passing silently.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").get(0).msg.contains("print not available"));
    }

    /**
     * Writes the two date fields directly; tests use an empty field to force the server's refusal
     * and a past range to force an empty result.
     */
    private static void dates(Activity a, String from, String to) {
        ((TextView) a.findViewById(R.id.fate)).setText(from);
        ((TextView) a.findViewById(R.id.fatet)).setText(to);
    }

    /** The row buttons (view, share, print) of the list's first row. */
    private static ViewGroup firstRow(Activity a) throws InterruptedException {
        ListView list = a.findViewById(R.id.listview_dessertp);
        // The adapter is set once the server's list arrives, so without this wait the ListView
        // would still be empty.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Robolectric does not lay out a ListView by itself; populateItems creates the child views
        // so getChildAt(0) returns the first row instead of null.
        shadowOf(list).populateItems();
        return (ViewGroup) list.getChildAt(0);
    }

    private static ViewGroup buttons(ViewGroup row) {
        // The third child of a row holds its action buttons in the order view, share, print, which
        // the receipt test clicks by index.
        return (ViewGroup) row.getChildAt(2);
    }

    @Test
    public void statementListsTheDepositAndTheTransferAndPrints() throws Exception {
        kshtamenol screen = statementScreen();
        String html = press(screen, R.id.btnSave);
        assertTrue(html.contains("<td>ايداع - cash</td>"));
        assertTrue(html.contains("1000.00"));
        assertTrue(html.contains("<td>تحويل الى حساب 1002 omar - ايجار</td>"));
        // The total is 1000 deposited minus 300 sent, that is 700, written out in words.
        assertTrue(html.contains("اجمالي الرصيد لكم: سبعمائة  ريال يمني"));
        printsWith(screen, R.id.cslf2);
    }

    @Test
    public void statementAndReportInDollars() throws Exception {
        // Adds a dollar balance on top of the seeded YER ledger so the dollar report has a row,
        // while the YER rent transfer must stay out of it.
        backend.store().deposit("ali", USD, new BigDecimal("50"), "cash");
        kshtamenol screen = statementScreen();
        // The spinner is filled only after the currency list loads; selecting before that would
        // pick from an empty adapter.
        waitFor(() -> screen.currencylist != null);
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(2);
        String html = press(screen, R.id.btnSave);
        assertTrue(html.contains("العملة//دولار") && html.contains("50.00") && !html.contains("ايجار"));
        // The s1 button yields the balance report, whose total row here is the 50 dollars
        // deposited above.
        assertTrue(press(screen, R.id.s1).contains("<td>اجمالي الرصيد لكم: خمسون دولار</td><td></td><td >50.00</td>"));
    }

    @Test
    public void statementWithAnEmptyDateFieldShowsTheCodesMessage() throws Exception {
        kshtamenol screen = statementScreen();
        dates(screen, "", "2030/01/01");
        screen.findViewById(R.id.btnSave).performClick();
        // An empty start date is refused by the backend, and the screen shows the refusal code 400
        // as its message.
        toast("400");
    }

    @Test
    public void accountStatementOfAChosenAccountAndTheBalancesOfTheGroup() throws Exception {
        Main4Activity screen = fromDrawer(R.id.bchmtsrtyoo, Main4Activity.class);
        waitFor(() -> screen.currencylist != null && screen.currencylit != null);
        AutoCompleteTextView account = screen.findViewById(R.id.autoCompleteTextView);
        account.setText("omar");
        // The suggestions come from the server; exactly one match for "omar" makes position 0 of
        // the adapter that account.
        waitFor(() -> account.getAdapter() != null && account.getAdapter().getCount() == 1);
        account.showDropDown();
        // Committing completion position 0 selects the first suggestion as though the user had
        // tapped it, which is what fills in the chosen account.
        account.onCommitCompletion(new CompletionInfo(0, 0, null));
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(1);
        TextView balance = screen.findViewById(R.id.txtamount);
        // Omar's balance is the 300 he received; the field updates asynchronously after the
        // currency selection.
        waitFor(() -> balance.getText().toString().contains("300"));
        String html = press(screen, R.id.btnSave);
        assertTrue(html.contains("omar::1002"));
        assertTrue(html.contains("تحويل من حساب 1001 ali - ايجار"));
        // Ali's cash deposit is not part of omar's statement, so its note must not appear.
        assertFalse(html.contains("cash"));
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(0);
        assertTrue(press(screen, R.id.btnSave).contains("تحويل من حساب 1001 ali - ايجار"));
        ((Spinner) screen.findViewById(R.id.spinoption)).setSelection(1);
        html = press(screen, R.id.btnSave);
        assertTrue(html.contains("رصيد سابق"));
        assertTrue(html.contains("ali::1001") && html.contains("700.00") && html.contains("omar::1002"));
        printsWith(screen, R.id.cslf2);
    }

    @Test
    public void accountStatementAsksForTheAccountFirst() throws Exception {
        Main4Activity screen = fromDrawer(R.id.bchmtsrtyoo, Main4Activity.class);
        waitFor(() -> screen.currencylist != null);
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(1);
        // Choosing a currency before an account puts an error on the account field instead of
        // querying; the wait covers its asynchronous setting.
        waitFor(() -> ((TextView) screen.findViewById(R.id.autoCompleteTextView)).getError() != null);
        assertEquals("اكتب اسم الحساب", ((TextView) screen.findViewById(R.id.autoCompleteTextView)).getError().toString());
    }

    @Test
    public void paymentsReportTotalAndStatement() throws Exception {
        // Books a payment for ali directly in the store, then sets the mobile number and
        // commission on the returned record, which the report reads back.
        Store.Txn topup = backend.store().book("topup", backend.store().user("ali"), null, YER, new BigDecimal("100"), "تسديد رصيد يمن موبايل");
        topup.receiverMobile = "777000111";
        topup.commission = "2";
        kshtamen screen = fromDrawer(R.id.hrkhajmail, kshtamen.class);
        // The row that both the h1 and btnSave queries must contain; the commission "2" comes back
        // formatted as 2.0.
        String row = "<td>ali::1001</td><td>100</td><td >2.0</td><td>تسديد رصيد يمن موبايل 777000111</td>";
        assertTrue(press(screen, R.id.h1).contains(row));
        assertTrue(press(screen, R.id.btnSave).contains(row));
        assertTrue(press(screen, R.id.s1).contains("المبلغ كتابة"));
        screen.findViewById(R.id.y1).performClick();
        // After the y1 button, btnSave gives ali's statement, where the 100 payment joins the
        // transfer: 1000 − 300 − 100 = 600.
        String html = press(screen, R.id.btnSave);
        assertTrue(html.contains("تحويل الى حساب 1002 omar - ايجار") && html.contains("سداد"));
        assertTrue(html.contains("اجمالي الرصيد لكم: ستمائة  ريال يمني"));
        printsWith(screen, R.id.cslf2);
    }

    @Test
    public void paymentsReportWithAnEmptyDateFieldShowsTheCodesMessage() throws Exception {
        kshtamen screen = fromDrawer(R.id.hrkhajmail, kshtamen.class);
        // Here the end date is the empty one, so the refusal path is reached from the other field.
        dates(screen, "2030/01/01", "");
        screen.findViewById(R.id.h1).performClick();
        toast("400");
    }

    /** khsab, started by its own intent, with its currency list loaded. */
    private static khsab khsabScreen(Main11Activitym hub) throws Exception {
        // setup() drives create, start and resume, so the screen starts its currency and balance
        // queries as soon as it is built.
        khsab screen = Robolectric.buildActivity(khsab.class, new Intent(hub, khsab.class)).setup().get();
        waitFor(() -> screen.currencylist != null);
        return screen;
    }

    /** khsab: nothing in the app starts it (PROJECT.md), so it runs from its own intent, as another app would start it. */
    @Test
    public void accountScreenOpensItsStatementInTheReportViewer() throws Exception {
        Main11Activitym hub = hub();
        khsab screen = khsabScreen(hub);
        TextView balance = screen.findViewById(R.id.txtamount);
        // The balance field shows two decimals, so the seeded 700 appears as 700.00.
        waitFor(() -> "700.00".equals(balance.getText().toString()));
        LocalDate today = LocalDate.now();
        for (int picker : new int[]{R.id.fdat, R.id.tdat}) {
            ((DatePicker) screen.findViewById(picker)).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        }
        screen.findViewById(R.id.btnSave).performClick();
        String html = viewer(screen);
        assertTrue(html.contains("تحويل الى حساب 1002 omar - ايجار") && html.contains("اجمالي الرصيد الى اليوم <br/>700.00"));
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(2);
        // Ali has no dollars, so the balance reloads to 0.00 before the second statement is
        // requested.
        waitFor(() -> "0.00".equals(balance.getText().toString()));
        screen.findViewById(R.id.btnSave).performClick();
        html = viewer(screen);
        assertTrue(html.contains("العملة//دولار") && !html.contains("ايجار") && html.contains("الرصيد حتى تاريخ"));
    }

    @Test
    public void accountScreenOfflineClosesItsProgressDialogAndSaysSo() throws Exception {
        khsab screen = khsabScreen(hub());
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both networks are marked disconnected so the screen's connectivity check fails
            // whichever type it reads.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // Clears earlier dialogs so getLatestDialog refers to the progress dialog this selection
        // opens.
        ShadowDialog.reset();
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(2);
        toast(" يرجى الاتصال بالأنترنت ");
        // The dialog must be dismissed on the offline path, otherwise it would stay on screen over
        // the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedBalanceShowsTheNoBalanceMessageAndClearsTheAmount() throws Exception {
        khsab screen = khsabScreen(hub());
        TextView balance = screen.findViewById(R.id.txtamount);
        waitFor(() -> "700.00".equals(balance.getText().toString()));
        // Replaces the handler for this endpoint, so every later balance query from the screen is
        // refused.
        backend.post("MHML/setam", r -> Reply.refuse("refused"));
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(2);
        toast("فضلآ لا يوجد لديك رصيد ");
        // The refused query empties the amount rather than leaving the previous 700.00 in place.
        assertEquals("", balance.getText().toString());
    }

    @Test
    public void operationReportRowsViewCopyShareAndPrintAReceipt() throws Exception {
        ksemupoy screen = fromDrawer(R.id.bchrpo, ksemupoy.class);
        // Loads the operations list; the first row is the transfer, operation number 2, since the
        // deposit was booked first as 1.
        screen.findViewById(R.id.y1).performClick();
        ViewGroup row = firstRow(screen);
        String notice = ((TextView) row.findViewById(R.id.dessert_name)).getText().toString();
        assertTrue(notice.startsWith("تحويل الى حساب 1002 omar - ايجار مبلغ 300.00 يمني رقم العملية 2"));
        assertEquals("2", ((TextView) row.findViewById(R.id.dessert_number)).getText().toString());
        buttons(row).getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.TextMessg) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) shown.findViewById(R.id.TextMessg)).getText().toString().contains("رقم العملية 2"));
        // btnaction copies the notice text, which the clipboard check below reads back.
        shown.findViewById(R.id.btnaction).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("رقم العملية 2"));
        buttons(row).getChildAt(1).performClick();
        // No WhatsApp app is installed on the test device, so the share button takes its toast
        // path.
        toast("Whatsapp not installed.");
        // printdf prints the whole list; the log is then cleared so the receipt's own print
        // attempt is checked afresh.
        printsWith(screen, R.id.printdf);
        ShadowLog.clear();
        buttons(row).getChildAt(2).performClick();
        ksemupoyprin receipt = follow(screen, ksemupoyprin.class);
        assertEquals("التسلسل:2", ((TextView) receipt.findViewById(R.id.txt1)).getText().toString());
        assertEquals("اشعار ارسال حوالة", ((TextView) receipt.findViewById(R.id.txt2)).getText().toString());
        assertTrue(((TextView) receipt.findViewById(R.id.dessert_name)).getText().toString().contains("omar"));
        assertTrue(((TextView) receipt.findViewById(R.id.txt3)).getText().toString().startsWith("تاريخ الطباعة:"));
        // The receipt screen tries to print without any click, so only the log is checked.
        printsWith(receipt, 0);
    }

    @Test
    public void operationReportOfDaysWithNothingShowsTheCodesMessage() throws Exception {
        ksemupoy screen = fromDrawer(R.id.bchrpo, ksemupoy.class);
        // A range in 2000 precedes every operation, so the server returns no rows and the screen
        // shows its no-data message.
        dates(screen, "2000/01/01", "2000/01/31");
        screen.findViewById(R.id.y1).performClick();
        toast("لايوجد بيانات");
    }

    @Test
    public void receiptVouchersListTheDepositAndPrintIt() throws Exception {
        ksemupoysnd screen = fromDrawer(R.id.hrkhajmails, ksemupoysnd.class);
        // y2 loads the receipt vouchers, where the 1000 cash deposit is the first row, with
        // sequence 1.
        screen.findViewById(R.id.y2).performClick();
        ViewGroup row = firstRow(screen);
        assertTrue(((TextView) row.findViewById(R.id.dessert_name)).getText().toString().startsWith("ايداع - cash مبلغ 1000.00 يمني"));
        buttons(row).getChildAt(2).performClick();
        ksemupoyprin receipt = follow(screen, ksemupoyprin.class);
        assertEquals("اشعار سند قبض", ((TextView) receipt.findViewById(R.id.txt2)).getText().toString());
        assertEquals("التسلسل:1", ((TextView) receipt.findViewById(R.id.txt1)).getText().toString());
    }

    /** The device's own locale, as Arabic users have it: Arabic-Indic digits and decimal separator. */
    private static final Locale YEMEN = Locale.forLanguageTag("ar-YE");

    @Test
    public void statementAndBalanceReportTotalsInWordsUnderAnArabicLocale() throws Exception {
        kshtamenol screen = statementScreen();
        Locale before = Locale.getDefault();
        Locale.setDefault(YEMEN);
        try {
            assertTrue(press(screen, R.id.btnSave).contains("اجمالي الرصيد لكم: سبعمائة  ريال يمني"));
            // The balance report must still spell 700 in words when the default locale formats
            // numbers with Arabic-Indic digits.
            assertTrue(press(screen, R.id.s1).contains("<td>اجمالي الرصيد لكم: سبعمائة يمني</td><td></td>"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void paymentsScreenTotalsInWordsUnderAnArabicLocale() throws Exception {
        // A negative insurance of −150 gives the payments screen's s1 total, which is spelled as
        // 150 without a sign.
        backend.store().setInsurance("ali", new BigDecimal("-150"));
        kshtamen screen = fromDrawer(R.id.hrkhajmail, kshtamen.class);
        Locale before = Locale.getDefault();
        Locale.setDefault(YEMEN);
        try {
            String html = press(screen, R.id.s1);
            assertTrue(html, html.contains("<td>اجمالي الرصيد لكم: مائة وخمسون يمني</td><td></td>"));
            screen.findViewById(R.id.y1).performClick();
            // The statement total stays the 700 from setup; the insurance value does not change
            // it.
            assertTrue(press(screen, R.id.btnSave).contains("اجمالي الرصيد لكم: سبعمائة  ريال يمني"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A Wi-Fi-only tablet: no mobile network at all. */
    @Test
    public void accountStatementOnAWifiOnlyDeviceLoadsItsListsAndCanGoOffline() throws Exception {
        Main11Activitym hub = hub();
        hub.onNavigationItemSelected(((NavigationView) hub.findViewById(R.id.nav_view)).getMenu().findItem(R.id.bchmtsrtyoo));
        ConnectivityManager cm = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile NetworkInfo models a device with no mobile radio at all, not just a
        // disconnected one.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The network is set after the drawer click but before following, so the screen starts up
        // on the Wi-Fi-only device.
        Main4Activity screen = follow(hub, Main4Activity.class);
        waitFor(() -> screen.currencylist != null && screen.currencylit != null);
        // Wi-Fi is then dropped, so the next query finds no network at all.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        ShadowDialog.reset();
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(1);
        // Waits until the latest dialog is the screen's own progress dialog, which must end up
        // closed on the offline path.
        waitFor(() -> ShadowDialog.getLatestDialog() == screen.dialogg);
        assertFalse(screen.dialogg.isShowing());
    }

    /** A Wi-Fi-only tablet: the statement screen opens and reports, and khsab loads its currencies and balance. */
    @Test
    public void statementScreensOnAWifiOnlyDeviceLoadTheirListsAndBalance() throws Exception {
        Main11Activitym hub = hub();
        ConnectivityManager cm = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        hub.findViewById(R.id.btnk).performClick();
        kshtamenol statement = follow(hub, kshtamenol.class);
        waitFor(() -> statement.currencylist != null);
        // The statement screen must load and report on Wi-Fi alone, not only when a mobile network
        // exists.
        assertTrue(press(statement, R.id.btnSave).contains("<td>ايداع - cash</td>"));
        khsab screen = khsabScreen(hub);
        TextView balance = screen.findViewById(R.id.txtamount);
        waitFor(() -> "700.00".equals(balance.getText().toString()));
    }

    @Test
    public void refusedAccountStatementShowsTheRefusalCodeNotTheSuccessCode() throws Exception {
        Main4Activity screen = fromDrawer(R.id.bchmtsrtyoo, Main4Activity.class);
        waitFor(() -> screen.currencylist != null && screen.currencylit != null);
        // The same empty start date that makes the statement screen fail is used here on the
        // account statement.
        dates(screen, "", "2030/01/01");
        screen.findViewById(R.id.btnSave).performClick();
        toast("400");
    }

    @Test
    public void refusedDollarStatementClosesItsProgressDialog() throws Exception {
        Main11Activitym hub = hub();
        khsab screen = khsabScreen(hub);
        TextView balance = screen.findViewById(R.id.txtamount);
        ((Spinner) screen.findViewById(R.id.spinnercurrency)).setSelection(2);
        waitFor(() -> "0.00".equals(balance.getText().toString()));
        // Refuses the statement endpoint only after the 0.00 balance has loaded, so the currency
        // and balance queries still succeed.
        backend.post("Currency/set1254mbln", r -> Reply.refuse("refused"));
        // The balance query may toast its "0.00" again after the refusal, so any toast since the click counts.
        ShadowToast.reset();
        screen.findViewById(R.id.btnSave).performClick();
        // showedToast searches every toast since the reset, unlike the helper, which checks only
        // the latest one.
        waitFor(() -> ShadowToast.showedToast("400"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedPaymentsReportClearsTheExecutingNotice() throws Exception {
        kshtamen screen = fromDrawer(R.id.hrkhajmail, kshtamen.class);
        dates(screen, "2030/01/01", "");
        screen.findViewById(R.id.h1).performClick();
        toast("400");
        waitFor(() -> {
            // Advancing the main looper 200 ms per poll lets the snackbar's timed dismissal run;
            // without it a dismissed notice could stay reported as shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !executingNoticeShown(screen.getWindow().getDecorView());
        });
    }

    @Test
    public void refusedBalanceReportAndStatementClearTheExecutingNotice() throws Exception {
        kshtamenol screen = statementScreen();
        dates(screen, "", "2030/01/01");
        // Both buttons are tried in turn with the same empty date, and the toast reset makes each
        // 400 come from that button's own refusal.
        for (int button : new int[]{R.id.s1, R.id.btnSave}) {
            ShadowToast.reset();
            screen.findViewById(button).performClick();
            toast("400");
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return !executingNoticeShown(screen.getWindow().getDecorView());
            });
        }
    }

    /**
     * Walks the view tree depth-first and returns true at the first visible snackbar text that
     * contains the executing notice.
     */
    private static boolean executingNoticeShown(View v) {
        // isShown checks the view and every ancestor for visibility, so a snackbar being hidden
        // counts as gone.
        if (v.getId() == R.id.snackbar_text && v.isShown() && ((TextView) v).getText().toString().contains("جاري التنفيذ")) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (executingNoticeShown(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
