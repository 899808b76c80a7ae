// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's tstr service (Services/tstr.java).
package backend;

import java.math.BigDecimal;

final class TstrHandlers {
    private final Store store;

    TstrHandlers(Backend b) {
        store = b.store();
        b.post("Login/setamntr", this::summary);
        b.post("Sau/etakmynew", this::greeting);
        b.post("Aff/bbnsetam", this::rate);
        b.post("Rsi/nbmjimmmm", this::lineKind);
        b.post("MHML/nrwseoptam", this::localBalance);
        b.post("MHML/ppklmsetamjj", this::accountBalance);
        b.post("MHML/setam", new Reports(store)::userBalance);
        b.post("Currency/WNtryyutr", r -> KrootHandlers.buyCard(store, r));
    }

    /**
     * The balance of a chosen account (Main5Activity's txtdescr, Main4Activity, Main10Activity).
     * PROSOFTTMHMLllm PROZPAINNO = user name (a confirmed user), PIANFSQ = account number,
     * RMZAMLH = currency. Answer "  اجمالي الرصيد لكم  <balance> <currency>" ("عليكم" when
     * negative), the balance without trailing zeros (the app compares the zero case with
     * "  اجمالي الرصيد لكم  0 يمني"); 400 for an unknown user, account or currency.
     */
    Object accountBalance(Request r) {
        Store.User u = store.user(r.str("PROZPAINNO")), a = store.byAccount(r.str("PIANFSQ"));
        String cur = r.str("RMZAMLH");
        if (u == null || !u.confirmed || a == null || store.currency(cur) == null) return Reply.refuse("unknown");
        BigDecimal bal = store.balance(a, cur);
        return "  اجمالي الرصيد " + (bal.signum() < 0 ? "عليكم" : "لكم") + "  " + bal.abs().stripTrailingZeros().toPlainString() + " " + cur;
    }

    /**
     * Main11Activitym's balance for the chosen currency. PROSOFTTMHMLllm PROZPAINNO = user name,
     * MRTC = password (both plain), RMZAMLH = currency, RGMFATSQ = the kind (spinnercutycy): 0 the
     * account's balance, 1 the insurance (User.insurance, in the local currency: لكم when held for
     * the user; 0 in the others), 2 the commissions the user paid (kind "commission", less those
     * given back). Answer: 7 fields joined by ":oo:":
     * [0] "  اجمالي الرصيد لكم  <balance %.2f> <currency>" (the app compares the zero case with
     * "  اجمالي الرصيد لكم  0.00 يمني"), [1] account number, [2] money in, [3] money out,
     * [4] number of operations, [5] currency, [6] the user's name. 401 for a wrong password.
     */
    Object summary(Request r) {
        Store.User u = store.login(r.str("PROZPAINNO"), r.str("MRTC"));
        if (u == null) return Reply.denied();
        String cur = r.str("RMZAMLH");
        if (store.currency(cur) == null) return Reply.refuse("unknown currency");
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, fees = BigDecimal.ZERO;
        int n = 0;
        for (Store.Txn t : store.statement(u, cur)) {
            n++;
            boolean incoming = Integer.valueOf(u.account).equals(t.toAccount);
            if (incoming) in = in.add(t.amount);
            else out = out.add(t.amount);
            if ("commission".equals(t.kind)) fees = incoming ? fees.subtract(t.amount) : fees.add(t.amount);
        }
        String kind = String.valueOf(r.str("RGMFATSQ"));
        BigDecimal bal = kind.equals("1") ? (Store.LOCAL.equals(cur) ? u.insurance.negate() : BigDecimal.ZERO)
                : kind.equals("2") ? fees : store.balance(u, cur);
        return "  اجمالي الرصيد " + (bal.signum() < 0 ? "عليكم" : "لكم") + "  " + Store.money(bal.abs()) + " " + cur
                + ":oo:رقم الحساب " + u.account + ":oo:الوارد " + Store.money(in) + ":oo:المنصرف " + Store.money(out)
                + ":oo:عدد العمليات " + n + ":oo:" + cur + ":oo:" + u.name;
    }

    /**
     * Main11Activitym's greeting (shown in txtbalance and the drawer header, kept as "Namei").
     * PROSOFTTMHMLllm TRIHFAQ = encrypted ":::" credentials. Answer:
     * "اهلا بك NAME:ACCOUNT:NAME-ACCOUNT-MOBILE" (the app reads split(":")[2].split("-") [0] = name,
     * [2] = mobile; reports replace "اهلا بك"). 401 for credentials that don't match.
     */
    Object greeting(Request r) {
        Store.User u = Auth.triple(store, r.str("TRIHFAQ"));
        if (u == null) return Reply.denied();
        return "اهلا بك " + u.name + ":" + u.account + ":" + u.name + "-" + u.account + "-" + u.mobile;
    }

    /**
     * changs: a currency's current figures. PROSOFTTMHMLllm PROZPAINNO = user name (a confirmed
     * user), RMZAMLH = currency. Answer "SELL:BUY" (the app fills its sell and buy fields from
     * split(":") [0] and [1]); 400 for an unknown user or currency.
     */
    Object rate(Request r) {
        Store.User u = store.user(r.str("PROZPAINNO"));
        Store.Currency c = store.currency(r.str("RMZAMLH"));
        if (u == null || !u.confirmed || c == null) return Reply.refuse("unknown");
        return c.sell + ":" + c.buy;
    }

    /**
     * kabinhne.selectymnm: the kind of a mobile line. PROSOFTTMHMLllm PIANFSQ = the encrypted
     * ":::" credentials, HSABT = the line number. Answer (text, shown in chv): the line's kind in
     * Store.lines ("دفع مسبق" or "فوترة", which the app compares), or "80000000" for a line the
     * operators don't know (the app: check the number). 401 for credentials that don't match.
     */
    Object lineKind(Request r) {
        if (Auth.triple(store, r.str("PIANFSQ")) == null) return Reply.denied();
        String kind = store.lines.get(String.valueOf(r.str("HSABT")).trim());
        return kind == null ? "80000000" : kind;
    }

    /**
     * kabinhne.getbalancer. PROSOFTTMHMLllm PIANFSQ = the encrypted ":::" credentials. Answer
     * (text): "  اجمالي الرصيد لكم  BALANCE يمني" (عليكم when negative), BALANCE without trailing
     * zeros (the app keeps its text for "  اجمالي الرصيد لكم  0 يمني"). 401 for credentials that don't match.
     */
    Object localBalance(Request r) {
        Store.User u = Auth.triple(store, r.str("PIANFSQ"));
        if (u == null) return Reply.denied();
        BigDecimal bal = store.balance(u, Store.LOCAL);
        return "  اجمالي الرصيد " + (bal.signum() < 0 ? "عليكم" : "لكم") + "  "
                + bal.abs().stripTrailingZeros().toPlainString() + " " + Store.LOCAL;
    }
}
