// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's CurrencyService (Services/CurrencyService.java).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class CurrencyHandlers {
    private final Store store;

    CurrencyHandlers(Backend b) {
        store = b.store();
        b.post("Currency/get2regis", this::branches);
        b.get("Currency/get2", this::currencies);
        b.get("Currency/set1yudvlmutyiouo", this::userCurrencies);
        b.get("Currency/set1254mblmtttytamagma", this::insurance);
        // statements, reports and notices (Reports.java): kshtamenol, kshtamen, khsab, Main4Activity, ksemupoy(snd)
        Reports reports = new Reports(store);
        b.get("Currency/set1254mblmtttytamqq", r -> reports.statement(r, false));
        b.get("Currency/set1254mblmtttytam", r -> reports.statement(r, false));
        b.get("Currency/set1254mblmttty", r -> reports.statement(r, false));
        b.post("Currency/set1254mbln", r -> reports.statement(r, true));
        b.get("Currency/set1254mblmtttytamagmnna", reports::balanceReport);
        b.get("Currency/Amset1254mblmtttytamagma", reports::payments);
        b.post("Currency/pplmset1ysalmtj", reports::accountReport);
        b.get("Currency/segetgrop4mbla", reports::groupList);
        b.post("MHML/nmrtset5qstatRp", r -> reports.notices(r, false, false));
        b.post("MHML/nmrtset5qstatRpp", r -> reports.notices(r, false, true));
        b.post("Login/sndnmrtset5qstatRp", r -> reports.notices(r, true, false));
        b.post("Rsi/nmrtset5qstatvnbnotyret", this::deviceNotes);
        b.post("Rsi/nmrtseuitvnbnotyret", this::userNotes);
        b.post("MHML/nmrtset5qstatRppsd", this::operation);
        b.post("Currency/getAccAmbygrops", this::accountCurrencies);
        Records records = new Records(store);
        b.post("Rsi/nmrtset5qstat", records::operations);
        b.post("Rsi/nmrtset5qstatvnb", records::notifications);
    }

    /**
     * TransBha's two currency spinners. CurrencyModel PRORAMZASM = user name, PRORAMZACTION =
     * password (plain), PRORAMZAMLH = device serial. Answer: the currencies the user holds an
     * account in, as in Currency/get2 (with their rates); 401 for credentials that don't match.
     */
    Object accountCurrencies(Request r) {
        if (store.login(r.str("PRORAMZASM"), r.str("PRORAMZACTION")) == null) return Reply.denied();
        return currencies(r);
    }

    /** RgistActivity's branch list: CurrencyModel rows, PRORAMZAMLH = branch name. */
    Object branches(Request r) {
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (int i = 0; i < store.branches.size(); i++) {
                out.add(Backend.row("id", i + 1, "PRORAMZAMLH", store.branches.get(i), "PRORAMZACTION", "1",
                        "PRORAMZASM", store.branches.get(i), "PRORMZNSBH", 0, "PRORMZNSBO", 0));
            }
        }
        return out;
    }

    /** The currency price list: CurrencyModel rows, PRORAMZAMLH = currency name, NSBH/NSBO = buy/sell. */
    Object currencies(Request r) {
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Currency c : store.currencies) {
                out.add(Backend.row("id", c.id, "PRORAMZAMLH", c.name, "PRORAMZACTION", c.action,
                        "PRORAMZASM", c.symbol, "PRORMZNSBH", c.buy, "PRORMZNSBO", c.sell));
            }
        }
        return out;
    }

    /**
     * Main11Activitym's currency spinner. Query PRORAMZAMLH = the encrypted ":::" credentials.
     * Answer: the currencies the user holds an account in (every currency of the price list),
     * or 401 for credentials that don't match.
     */
    Object userCurrencies(Request r) {
        if (Auth.triple(store, r.str("PRORAMZAMLH")) == null) return Reply.denied();
        return currencies(r);
    }

    /**
     * Main11Activitym.ruiuooptnbasmh: the user's insurance (guarantee). Query PROPIAN = user name,
     * PRORAMZAMLH = currency. Answer: one NEmbl, PROHSABYR = the amount (negative = held for the
     * user), PROTRIH = a date of at least 10 characters; empty for an unknown user.
     */
    Object insurance(Request r) {
        List<Object> out = new ArrayList<>();
        Store.User u = store.user(r.str("PROPIAN"));
        if (u != null) {
            out.add(Backend.row("PROOCRGM", u.account, "PROTRIH", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()),
                    "PROPIAN", u.userName, "PROHSABYR", u.insurance.doubleValue(), "PROHSABTPP", "تامين",
                    "PRORAMZAMLH", r.str("PRORAMZAMLH") == null ? Store.LOCAL : r.str("PRORAMZAMLH"), "PROOCTTP", 0));
        }
        return out;
    }

    /**
     * MainActivity's 80-second poll. opraty mobile = device serial. Answer: the notifications not
     * yet delivered for that device (sent to it, or to the user last seen on it), as opraty:
     * mobile = text, des = numeric id, ty = "1" to show a dialog too.
     */
    Object deviceNotes(Request r) {
        String serial = r.str("mobile");
        return rows(serial == null ? new ArrayList<Store.Note>() : store.takeForDevice(serial));
    }

    /**
     * Main11Activitym's notifications. opraty des = user name, datf = encrypted ":::" credentials.
     * Answer: that user's notifications not yet delivered (as in deviceNotes), or 401.
     */
    Object userNotes(Request r) {
        Store.User u = Auth.triple(store, r.str("datf"));
        if (u == null || !u.userName.equals(r.str("des"))) return Reply.denied();
        return rows(store.takeForUser(u.userName));
    }

    /**
     * One operation's receipt and state (kabinhne.runinhuuph, Main15Activity). opraty ty = the
     * operation's number, des = user name. Answer: one opraty for an operation of that user,
     * mobile = "DESCRIPTION للرقم LINE بمبلغ AMOUNT CURRENCY رقم العملية ID DATE الحالة: تم|ملغي"
     * (the app marks it ready unless it says "غير جاهز" or "قيد الانتظار"), des = ID, ty = kind;
     * empty otherwise.
     */
    Object operation(Request r) {
        List<Object> out = new ArrayList<>();
        Store.User u = store.user(r.str("des"));
        synchronized (store) {
            for (Store.Txn t : store.txns) {
                if (u != null && String.valueOf(t.id).equals(r.str("ty")) && (Integer.valueOf(u.account).equals(t.fromAccount)
                        || Integer.valueOf(u.account).equals(t.toAccount))) {
                    out.add(Backend.row("tn", String.valueOf(t.id), "nbv", t.amount.doubleValue(), "des", String.valueOf(t.id),
                            "mobile", t.description + (t.receiverMobile == null ? "" : " للرقم " + t.receiverMobile) + " بمبلغ "
                                    + Store.money(t.amount) + " " + t.currency + " رقم العملية " + t.id + " " + Backend.longDate(t.date)
                                    + " الحالة: " + (t.cancelled ? "ملغي" : "تم"), "ty", t.kind, "tyo", "0"));
                }
            }
        }
        return out;
    }

    private static List<Object> rows(List<Store.Note> notes) {
        List<Object> out = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (Store.Note n : notes) {
            out.add(Backend.row("tn", String.valueOf(n.id), "nbv", 0, "des", String.valueOf(n.id), "mobile", n.text,
                    "ty", n.ty, "tyo", "0", "datf", day.format(n.date), "datt", day.format(n.date)));
        }
        return out;
    }
}
