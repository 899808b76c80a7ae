// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Statements, reports and notices, all computed from the Store's transactions. The endpoints that
// use them are registered in the handler class of the app's Retrofit interface (CurrencyHandlers,
// TstrHandlers, OrdHandlers). Sign of a statement amount, as the app's report screens read it:
// positive = debit (مدين/عليه, money out of the account), negative = credit (دائن/له, money in). A
// row numbered 999999999 is a summary row whose PROHSABTPP is "debit:credit" (the balance).
// Dates come as "yyyy/MM/dd" (or "yyyy-MM-dd"), or in the form DateFormat.getDateTimeInstance()
// begins with (e.g. "Dec 18, 2026"); the range takes both days whole. A bad or empty date is refused (400).
package backend;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Reports {
    static final int SUMMARY = 999999999;
    private final Store store;

    Reports(Store store) {
        this.store = store;
    }

    // ---- statements (kshtamenol, kshtamen, khsab, Main4Activity) ----

    /**
     * Statement of the user named in PROPIAN in currency PRORAMZAMLH from PROTRIH to PROHSABTPP
     * (NEmbl, or Ajnk with ajnk = true): one row per movement (PROOCRGM = operation number,
     * PROTRIH = date, PROPIAN = description, PROHSABYR/PROHSABOT = signed amount, PROHSABTPP =
     * document type), then the summary row with the balance at the end of the range.
     */
    Object statement(Request r, boolean ajnk) {
        Store.User u = known(r.str("PROPIAN"));
        return statementRows(u, r.str("PRORAMZAMLH"), day(r.str("PROTRIH"), false), day(r.str("PROHSABTPP"), true), false, ajnk);
    }

    /**
     * kshtamenol's report: for the user in PROPIAN and currency PRORAMZAMLH, one row with the balance
     * at PROHSABTPP (PROHSABYR, signed as above) when the account moved between PROTRIH and
     * PROHSABTPP; else no rows.
     */
    Object balanceReport(Request r) {
        Store.User u = known(r.str("PROPIAN"));
        String cur = r.str("PRORAMZAMLH");
        Date from = day(r.str("PROTRIH"), false), to = day(r.str("PROHSABTPP"), true);
        List<Object> out = new ArrayList<>();
        if (!moves(u, cur, from, to).isEmpty()) {
            out.add(Backend.row("PROOCRGM", u.account, "PROTRIH", stamp(to), "PROPIAN", u.name,
                    "PROHSABYR", balanceAt(u, cur, to).negate().doubleValue(), "PROHSABTPP", "رصيد", "PRORAMZAMLH", cur, "PROOCTTP", 0));
        }
        return out;
    }

    /**
     * Main4Activity's report. NEmbl PROPIAN = "user:ll:password:ll:device:ll:group:ll:option:ll:opening",
     * PROHSABYR = account number, PROTRIH/PROHSABTPP = dates, PRORAMZAMLH = currency ("كل العملات",
     * the app's first entry: the report of each currency of the price list in turn). Option 0: the
     * account's statement (with a first summary row, the opening balance, when opening is 1).
     * Other options: one row per account of the group (0 = all; n = the n-th group of
     * Currency/segetgrop4mbla): PROPIAN = "name::account", PROOCTTP = balance before the range,
     * PROHSABTPP = money out, PROTRIH = money in within the range, PROHSABYR = balance at its end.
     * 401 for a wrong password.
     */
    Object accountReport(Request r) {
        String[] p = r.str("PROPIAN").split(":ll:");
        if (store.login(p[0], p[1]) == null) return Reply.denied();
        if (!"كل العملات".equals(r.str("PRORAMZAMLH"))) return accountReport(r, p, r.str("PRORAMZAMLH"));
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Currency c : store.currencies) out.addAll(accountReport(r, p, c.name));
        }
        return out;
    }

    private List<Object> accountReport(Request r, String[] p, String cur) {
        Date from = day(r.str("PROTRIH"), false), to = day(r.str("PROHSABTPP"), true);
        if (!"0".equals(p[4])) {
            List<Object> out = new ArrayList<>();
            List<String> groups = groups();
            int g = Integer.parseInt(p[3]);
            for (Store.User a : confirmed()) {
                if (g > 0 && (g > groups.size() || !groups.get(g - 1).equals(a.branch))) continue;
                BigDecimal in = BigDecimal.ZERO, outSum = BigDecimal.ZERO;
                for (Store.Txn t : moves(a, cur, from, to)) {
                    if (incoming(t, a)) in = in.add(t.amount);
                    else outSum = outSum.add(t.amount);
                }
                out.add(Backend.row("PROOCRGM", a.account, "PROPIAN", a.name + "::" + a.account,
                        "PROOCTTP", balanceAt(a, cur, new Date(from.getTime() - 1)).intValue(), "PROHSABTPP", Store.money(outSum),
                        "PROTRIH", Store.money(in), "PROHSABYR", balanceAt(a, cur, to).doubleValue(), "PRORAMZAMLH", cur));
            }
            return out;
        }
        Store.User a = store.byAccount(String.valueOf(r.num("PROHSABYR").intValue()));
        if (a == null) throw new Store.Refused("no such account");
        return statementRows(a, cur, from, to, "1".equals(p[5]), false);
    }

    /** Main4Activity's groups. Query PROTRIH = device, PROPIAN = user, PROHSABTPP = password. NEmbl PROPIAN = name, PROTRIH = id. */
    Object groupList(Request r) {
        if (store.login(r.str("PROPIAN"), r.str("PROHSABTPP")) == null) return Reply.denied();
        List<Object> out = new ArrayList<>();
        out.add(Backend.row("PROPIAN", "كل المجموعات", "PROTRIH", "0"));
        List<String> groups = groups();
        for (int i = 0; i < groups.size(); i++) out.add(Backend.row("PROPIAN", groups.get(i), "PROTRIH", String.valueOf(i + 1)));
        return out;
    }

    /**
     * kshtamen's payment movement. Query PROPIAN = user, PROTRIH/PROHSABTPP = dates, PRORAMZAMLH =
     * "device:currency position:account:f1:f2:f3:f4:f5" (position in the price list; account "0" =
     * the user's own; the five free filters are not read). One row per payment (operation of kind
     * "topup", "bundle" or "bill") of that account: PROPIAN = "name::account", PROOCRGM = amount,
     * PROHSABYR = commission, PROHSABTPP = company (what was paid, and the line); then a total row
     * whose PROHSABTPP is "الاجمالي". No rows when there was none.
     */
    Object payments(Request r) {
        Store.User u = known(r.str("PROPIAN"));
        String[] f = r.str("PRORAMZAMLH").split(":");
        Store.User payer = "0".equals(f[2]) ? u : store.byAccount(f[2]);
        if (payer == null) throw new Store.Refused("no such account");
        String cur;
        synchronized (store) {
            cur = store.currencies.get(Integer.parseInt(f[1])).name;
        }
        List<Object> out = new ArrayList<>();
        int total = 0;
        BigDecimal commissions = BigDecimal.ZERO;
        for (Store.Txn t : moves(payer, cur, day(r.str("PROTRIH"), false), day(r.str("PROHSABTPP"), true))) {
            if (incoming(t, payer) || !PAYMENTS.contains(t.kind)) continue;
            BigDecimal c;
            try {
                c = new BigDecimal(t.commission.trim());
            } catch (RuntimeException e) {
                c = BigDecimal.ZERO;
            }
            out.add(Backend.row("PROPIAN", payer.name + "::" + payer.account, "PROOCRGM", t.amount.intValue(), "PROHSABYR", c.doubleValue(),
                    "PROHSABTPP", t.description + (t.receiverMobile == null ? "" : " " + t.receiverMobile), "PROTRIH", stamp(t.date)));
            total += t.amount.intValue();
            commissions = commissions.add(c);
        }
        if (!out.isEmpty()) {
            out.add(Backend.row("PROPIAN", cur, "PROOCRGM", total, "PROHSABYR", commissions.doubleValue(), "PROHSABTPP", "الاجمالي", "PROTRIH", stamp(new Date())));
        }
        return out;
    }

    static final List<String> PAYMENTS = Arrays.asList("topup", "bundle", "bill");

    /** khsab's balance (MHML/setam): "%.2f" of the user PROZPAINNO in currency RMZAMLH. */
    Object userBalance(Request r) {
        return Store.money(store.balance(known(r.str("PROZPAINNO")), r.str("RMZAMLH")));
    }

    // ---- notices (ksemupoy, ksemupoysnd) ----

    /**
     * Operation notices. opraty des = user, ty = type, datf/datt = dates, mobile = the other
     * party's mobile number ("0" = any). Answer: one opraty per operation, mobile = its notice,
     * des = its number; 404 when there is none. A row's request (detail = true, or mobile "1"
     * with nbv 20 for ksemupoysnd's print) sends the operation number in ty and the type in tyo:
     * the answer is that one notice. Types of ksemupoy (receipts = false): 1 transfers sent,
     * 2 transfers received, 3 hawalas sent, 4 hawalas to the user's mobile number. Of ksemupoysnd:
     * 1 transfers (entries), 2 money in from outside the accounts (deposits, refunds: receipts),
     * 3 money out of the accounts (hawalas, payments: disbursements), 4 exchanges.
     */
    Object notices(Request r, boolean receipts, boolean detail) {
        Store.User u = known(r.str("des"));
        boolean one = detail || ("1".equals(r.str("mobile")) && r.num("nbv") != null && r.num("nbv").intValue() == 20);
        String type = one ? r.str("tyo") : r.str("ty");
        String mobile = one ? "0" : r.str("mobile");
        Date from = day(r.str("datf"), false), to = day(r.str("datt"), true);
        List<Store.Txn> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Txn t : store.txns) {
                if (!t.date.before(from) && !t.date.after(to) && ofType(t, u, type, receipts)
                        && (!one || String.valueOf(t.id).equals(r.str("ty")))) found.add(t);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Store.Txn t : found) {
            boolean in = incoming(t, u);
            Integer other = in ? t.fromAccount : t.toAccount;
            Store.User o = other == null ? null : store.byAccount(String.valueOf(other));
            String otherMobile = o != null ? o.mobile : in || "4".equals(type) ? t.senderMobile : t.receiverMobile;
            if (!"0".equals(mobile) && (otherMobile == null || !otherMobile.contains(mobile))) continue;
            out.add(Backend.row("mobile", text(t, u) + " مبلغ " + Store.money(t.amount) + " " + t.currency + " رقم العملية "
                    + t.id + " " + Backend.longDate(t.date), "des", String.valueOf(t.id), "tn", String.valueOf(t.id),
                    "nbv", t.amount.floatValue(), "ty", type, "tyo", type));
        }
        return out.isEmpty() ? Reply.text(404, "لا يوجد") : out;
    }

    private boolean ofType(Store.Txn t, Store.User u, String type, boolean receipts) {
        boolean in = incoming(t, u), out = Integer.valueOf(u.account).equals(t.fromAccount);
        if (receipts) {
            if ("1".equals(type)) return "transfer".equals(t.kind) && (in || out);
            if ("2".equals(type)) return in && t.fromAccount == null && !"exchange".equals(t.kind);
            if ("3".equals(type)) return out && t.toAccount == null && !"exchange".equals(t.kind);
            return "4".equals(type) && "exchange".equals(t.kind) && (in || out);
        }
        if ("1".equals(type) || "2".equals(type)) return "transfer".equals(t.kind) && ("1".equals(type) ? out : in);
        if ("3".equals(type)) return "hawala".equals(t.kind) && out;
        return "4".equals(type) && "hawala".equals(t.kind) && u.mobile.equals(t.receiverMobile);
    }

    // ---- common ----

    private List<Object> statementRows(Store.User u, String cur, Date from, Date to, boolean opening, boolean ajnk) {
        String amount = ajnk ? "PROHSABOT" : "PROHSABYR";
        List<Object> out = new ArrayList<>();
        if (opening) out.add(summary(balanceAt(u, cur, new Date(from.getTime() - 1)), "رصيد اول الفترة", from, amount, cur));
        for (Store.Txn t : moves(u, cur, from, to)) {
            out.add(Backend.row("PROOCRGM", t.id, "PROTRIH", stamp(t.date), "PROPIAN", text(t, u),
                    amount, (incoming(t, u) ? t.amount.negate() : t.amount).doubleValue(), "PROHSABTPP", label(t),
                    "PRORAMZAMLH", t.currency, "PROOCTTP", 0));
        }
        out.add(summary(balanceAt(u, cur, to), "الرصيد حتى تاريخ " + stamp(to).substring(0, 10), to, amount, cur));
        return out;
    }

    private static Map<String, Object> summary(BigDecimal balance, String text, Date d, String amount, String cur) {
        String dc = balance.signum() < 0 ? Store.money(balance.negate()) + ":0.00" : "0.00:" + Store.money(balance);
        return Backend.row("PROOCRGM", SUMMARY, "PROTRIH", stamp(d), "PROPIAN", text, amount, balance.negate().doubleValue(),
                "PROHSABTPP", dc, "PRORAMZAMLH", cur, "PROOCTTP", 0);
    }

    /** The user's operations (in a currency, or all when cur is null) from one day to another, oldest first. */
    private List<Store.Txn> moves(Store.User u, String cur, Date from, Date to) {
        List<Store.Txn> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Txn t : store.txns) {
                if ((cur == null || cur.equals(t.currency)) && (incoming(t, u) || Integer.valueOf(u.account).equals(t.fromAccount))
                        && !t.date.before(from) && !t.date.after(to)) out.add(t);
            }
        }
        return out;
    }

    /** The user's balance in a currency after the last operation up to a moment. */
    private BigDecimal balanceAt(Store.User u, String cur, Date when) {
        BigDecimal b = BigDecimal.ZERO;
        for (Store.Txn t : store.statement(u, cur)) {
            if (t.date.after(when)) break;
            BigDecimal after = incoming(t, u) ? t.toBalanceAfter : t.fromBalanceAfter;
            if (after != null) b = after;
        }
        return b;
    }

    private static boolean incoming(Store.Txn t, Store.User u) {
        return Integer.valueOf(u.account).equals(t.toAccount);
    }

    private static String label(Store.Txn t) {
        switch (t.kind) {
            case "deposit": return "ايداع";
            case "transfer": return "تحويل";
            case "withdraw": return "سحب";
            case "exchange": return "مصارفة";
            case "hawala": return "حوالة";
            case "refund": return "استرداد";
            case "topup": case "bundle": case "bill": return "سداد";
            case "commission": return "عمولة";
            default: return t.kind;
        }
    }

    /** "تحويل الى حساب 1002 omar - note", as the statements and notices describe an operation. */
    private String text(Store.Txn t, Store.User u) {
        boolean in = incoming(t, u);
        Integer other = in ? t.fromAccount : t.toAccount;
        Store.User o = other == null ? null : store.byAccount(String.valueOf(other));
        String s = label(t) + (o != null ? (in ? " من حساب " : " الى حساب ") + o.account + " " + o.name
                : t.receiverName != null ? " الى " + t.receiverName : "");
        return t.description == null || t.description.isEmpty() ? s : s + " - " + t.description;
    }

    private Store.User known(String userName) {
        Store.User u = store.user(userName);
        if (u == null || !u.confirmed) throw new Store.Refused("unknown user");
        return u;
    }

    private List<Store.User> confirmed() {
        List<Store.User> out = new ArrayList<>();
        synchronized (store) {
            for (Store.User a : store.users) if (a.confirmed) out.add(a);
        }
        return out;
    }

    /** The groups of accounts: the branches the confirmed users registered with. */
    private List<String> groups() {
        LinkedHashSet<String> g = new LinkedHashSet<>();
        for (Store.User a : confirmed()) if (a.branch != null) g.add(a.branch);
        return new ArrayList<>(g);
    }

    /**
     * The start (or, with end = true, the last moment) of a day written "yyyy/MM/dd", "yyyy-MM-dd" or
     * as DateFormat.getDateTimeInstance() begins (Main15Activity and activitynotif send its first 12
     * characters, e.g. "Dec 18, 2026" or "Dec 8, 2026,").
     */
    static Date day(String text, boolean end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            f.setLenient(false);
            DateFormat g = DateFormat.getDateInstance();
            g.setLenient(false);
            Date d = text.trim().matches("\\d{4}[/-].*") ? f.parse(text.trim().replace('-', '/')) : g.parse(text.trim());
            return end ? new Date(d.getTime() + 24L * 3600 * 1000 - 1) : d;
        } catch (ParseException | RuntimeException e) {
            throw new Store.Refused("bad date");
        }
    }

    static String stamp(Date d) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(d);
    }
}
