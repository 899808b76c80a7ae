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
    }

    /**
     * Main11Activitym's balance for the chosen currency. PROSOFTTMHMLllm PROZPAINNO = user name,
     * MRTC = password (both plain), RMZAMLH = currency. Answer: 7 fields joined by ":oo:":
     * [0] "  اجمالي الرصيد لكم  <balance %.2f> <currency>" (the app compares the zero case with
     * "  اجمالي الرصيد لكم  0.00 يمني"), [1] account number, [2] money in, [3] money out,
     * [4] number of operations, [5] currency, [6] the user's name. 401 for a wrong password.
     */
    Object summary(Request r) {
        Store.User u = store.login(r.str("PROZPAINNO"), r.str("MRTC"));
        if (u == null) return Reply.denied();
        String cur = r.str("RMZAMLH");
        if (store.currency(cur) == null) return Reply.refuse("unknown currency");
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        int n = 0;
        for (Store.Txn t : store.statement(u, cur)) {
            n++;
            if (Integer.valueOf(u.account).equals(t.toAccount)) in = in.add(t.amount);
            else out = out.add(t.amount);
        }
        BigDecimal bal = store.balance(u, cur);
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
}
