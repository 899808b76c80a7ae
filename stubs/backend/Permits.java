// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Device permits and user management, endpoints of the app's OrdService (registered in OrdHandlers):
// Main3Activity (the permits), Mainusey (the users) and activitynotif (confirming a permit). A row is
// a confirmed user: a1 = the account number, a4 = "NAME - DEVICE - STATE" (User.permit). The lists and
// changes are for users holding the privilege 1013 or 1010 (the screens' drawer items); a user may
// allow or refuse the permit of the own account.
package backend;

import java.util.ArrayList;
import java.util.List;

final class Permits {
    private final Store store;

    Permits(Store store) {
        this.store = store;
    }

    /** Main3Activity's list: modelex a1 = the text searched ("%" = all), a4 = encrypted ":::" credentials. */
    Object list(Request r) throws Exception {
        if (!admin(Auth.triple(store, r.str("a4")))) return Reply.denied();
        return rows(r.str("a1"), false);
    }

    /** Allow (ioooppgetff) or refuse (ppspirf) a permit: a1 = account number, a4 = user name. Answer: the rows (a4 plain), the own one for a user who is not an admin. */
    Object set(Request r, String state) throws Exception {
        Store.User me = store.user(r.str("a4")), u = user(r.str("a1"));
        if (me == null || (me != u && !admin(me))) return Reply.denied();
        u.permit = state;
        return rows(admin(me) ? "%" : me.userName, false);
    }

    /**
     * NewAll/Neussdtsrtu. modelex a1 = enc(text searched), a4 = enc(user):::enc(password):::enc(serial)
     * :::enc(code):::enc(account number):::enc(new password):::enc(account chosen, "ACCOUNT&&NAME").
     * Code 503 (Main3Activity's account search): a4 = "ACCOUNT::NAME" of the accounts holding the
     * text. Else the answer is the rows with a4 encrypted for the app: 505 (Mainusey's list) the rows
     * holding the text; the others all rows, after a change to the user of that account: 500/541 permit
     * allowed again, 501/581 the password set when one is given (541/581: the account chosen must
     * exist; Main3Activity's 541 sends "ACCOUNT&&NAME" from its 503 search, Mainusey's 581
     * "NAME&&ACCOUNT" from the account search of OrdService.ppsettytatsrtuopp), 508 user stopped, 509 user allowed. 401 for a user who is not an admin.
     */
    Object manage(Request r) throws Exception {
        String[] p = r.str("a4").split(":::");
        if (!admin(Auth.triple(store, r.str("a4")))) return Reply.denied();
        String code = Crypto.decrypt(p[3]), text = Crypto.decrypt(r.str("a1"));
        if (code.equals("503")) {
            List<Object> out = new ArrayList<>();
            for (Store.User u : users(text)) out.add(Backend.row("a1", String.valueOf(u.account), "a4", u.account + "::" + u.name));
            return out;
        }
        if (!code.equals("505")) {
            Store.User u = user(Crypto.decrypt(p[4]));
            if (code.equals("541") || code.equals("581")) user(Crypto.decrypt(p[6]).split("&&")[code.equals("541") ? 0 : 1]);
            String password = Crypto.decrypt(p[5]);
            if ((code.equals("501") || code.equals("581")) && !Store.blank(password)) u.password = password;
            if (code.equals("508")) u.permit = "2";
            if (code.equals("509") || code.equals("500") || code.equals("541")) u.permit = "1";
            text = "%";
        }
        return rows(text, true);
    }

    private static boolean admin(Store.User u) {
        return u != null && (u.privileges.contains("1013") || u.privileges.contains("1010"));
    }

    private Store.User user(String account) {
        Store.User u = store.byAccount(account);
        if (u == null || !u.confirmed) throw new Store.Refused("no such account");
        return u;
    }

    private List<Store.User> users(String text) {
        List<Store.User> out = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users) {
                if (u.confirmed && (text == null || text.trim().isEmpty() || text.equals("%")
                        || (u.name + " " + u.userName + " " + u.account).contains(text.trim()))) out.add(u);
            }
        }
        return out;
    }

    private List<Object> rows(String text, boolean encrypted) throws Exception {
        List<Object> out = new ArrayList<>();
        for (Store.User u : users(text)) {
            String shown = u.name + " - " + u.serial + " - " + ("1".equals(u.permit) ? "مصرح" : "0".equals(u.permit) ? "بانتظار التصريح" : "موقوف");
            out.add(Backend.row("a1", String.valueOf(u.account), "a4", encrypted ? Crypto.encryptForClient(shown) : shown));
        }
        return out;
    }
}
