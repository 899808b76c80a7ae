// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// The records a user looks through: Main15Activity's operations (Rsi/nmrtset5qstat), activitynotif's
// notifications (Rsi/nmrtset5qstatvnb), both registered by CurrencyHandlers, and opratinm's
// operations of one day (NewAll/settytat, registered by OrdHandlers).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class Records {
    /** The operators of the type codes B..F, as the app's spinnerttyio names them. */
    private static final List<String> OPERATORS = Arrays.asList("يمن موبايل", "يو", "سبافون", "الثابت والانترنت", "واي");

    private final Store store;

    Records(Store store) {
        this.store = store;
    }

    /**
     * Main15Activity. opraty des = user name, mobile = the line ("0" = any), ty = A all, B..F an
     * operator (E a fixed line), H cancelled, U done, G waiting (none wait here); tyo = A up to datt,
     * else from datf to datt (the forms Reports.day reads). Answer: one opraty per operation of the user, mobile =
     * its text, des = its number; 400 for an unknown user or a bad date.
     */
    Object operations(Request r) {
        Store.User u = known(r.str("des"));
        String ty = String.valueOf(r.str("ty")), mobile = String.valueOf(r.str("mobile"));
        Date from = "A".equals(r.str("tyo")) ? new Date(0) : Reports.day(r.str("datf"), false), to = Reports.day(r.str("datt"), true);
        List<Object> out = new ArrayList<>();
        for (Store.Txn t : txns(u, from, to)) {
            String op = t.receiverMobile == null ? null : SabaphHandlers.operator(t.receiverMobile);
            int k = "BCDEF".indexOf(ty);
            boolean kind = ty.equals("A") || (ty.equals("H") && t.cancelled) || (ty.equals("U") && !t.cancelled)
                    || (k >= 0 && t.receiverMobile != null && OPERATORS.get(k).equals(op == null ? "الثابت والانترنت" : op));
            if (kind && (mobile.equals("0") || (t.receiverMobile != null && t.receiverMobile.contains(mobile)))) {
                out.add(Backend.row("tn", String.valueOf(t.id), "nbv", 0, "des", String.valueOf(t.id), "mobile", text(t), "ty", ty, "tyo", "0"));
            }
        }
        return out;
    }

    /**
     * activitynotif. opraty des = user name, mobile = a number the text holds ("0" = any), ty = A
     * all or an operator code (B..F) the text names, tyo/datf/datt as in operations. Answer: the
     * user's notifications, delivered or not, one opraty each: mobile = the text, des = the user's
     * account number (confirming a row allows that account's device permit); 400 as above.
     */
    Object notifications(Request r) {
        Store.User u = known(r.str("des"));
        String ty = String.valueOf(r.str("ty")), mobile = String.valueOf(r.str("mobile"));
        Date from = "A".equals(r.str("tyo")) ? new Date(0) : Reports.day(r.str("datf"), false), to = Reports.day(r.str("datt"), true);
        int k = "BCDEF".indexOf(ty);
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Note n : store.notes) {
                if (u.userName.equals(n.userName) && !n.date.before(from) && !n.date.after(to)
                        && (mobile.equals("0") || n.text.contains(mobile)) && (k < 0 || n.text.contains(OPERATORS.get(k)))) {
                    out.add(Backend.row("tn", String.valueOf(n.id), "nbv", 0, "des", String.valueOf(u.account), "mobile", n.text, "ty", ty, "tyo", "0"));
                }
            }
        }
        return out;
    }

    /** opratinm. modelex a1 = a day "yyyy-MM-dd", a4 = user name. Answer: a1 = "رقم العملية N", a4 = its text. */
    Object ofDay(Request r) {
        Store.User u = known(r.str("a4"));
        List<Object> out = new ArrayList<>();
        for (Store.Txn t : txns(u, Reports.day(r.str("a1"), false), Reports.day(r.str("a1"), true))) {
            out.add(Backend.row("a1", "رقم العملية " + t.id, "a4", text(t)));
        }
        return out;
    }

    private List<Store.Txn> txns(Store.User u, Date from, Date to) {
        List<Store.Txn> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Txn t : store.txns) {
                if ((Integer.valueOf(u.account).equals(t.fromAccount) || Integer.valueOf(u.account).equals(t.toAccount))
                        && !t.date.before(from) && !t.date.after(to)) out.add(t);
            }
        }
        return out;
    }

    /** "DESCRIPTION للرقم LINE بمبلغ AMOUNT CURRENCY رقم العملية ID DATE الحالة: تم|ملغي", as MHML/nmrtset5qstatRppsd writes it. */
    static String text(Store.Txn t) {
        return (t.description == null || t.description.isEmpty() ? t.kind : t.description)
                + (t.receiverMobile == null ? "" : " للرقم " + t.receiverMobile) + " بمبلغ " + Store.money(t.amount) + " "
                + t.currency + " رقم العملية " + t.id + " " + Backend.longDate(t.date) + " الحالة: " + (t.cancelled ? "ملغي" : "تم");
    }

    private Store.User known(String userName) {
        Store.User u = store.user(userName);
        if (u == null || !u.confirmed) throw new Store.Refused("unknown user");
        return u;
    }
}
