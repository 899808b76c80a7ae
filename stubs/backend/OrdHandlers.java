// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's OrdService (Services/OrdService.java).
package backend;

import java.util.ArrayList;
import java.util.List;

final class OrdHandlers {
    private final Store store;

    OrdHandlers(Backend b) {
        store = b.store();
        b.post("NewAll/vvuyrisettytat", this::privileges);
        b.get("Currency/get9", this::hawalaKinds);
        b.post("NewAll/ppsettytatsrtuopp", this::accounts);
        b.get("Currency/get7", this::hawalaKinds); // Order's kind spinner
        b.post("NewAll/settytat", new Records(store)::ofDay);
        Permits permits = new Permits(store);
        b.post("NewAll/Nerwuiatsrtu", permits::list);
        b.post("NewAll/ppsettytatsrtuopi", r -> permits.set(r, "1"));
        b.post("NewAll/ppsettytatsrtuopirf", r -> permits.set(r, "2"));
        b.post("NewAll/Neussdtsrtu", permits::manage);
    }

    /** The kinds of hawala the server takes (the app's own offline list, spinnertypeor, holds the same). */
    static final String[] HAWALA_KINDS = {"خصم العمولة من المبلغ", "إضافة العمولة على المبلغ", "ارسال444 حوالة مباشرة"};

    /** TransAsm's and TransAsmMod's kind spinner: OrderModel rows, id = position + 1, name = kind. */
    Object hawalaKinds(Request r) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < HAWALA_KINDS.length; i++) out.add(Backend.row("id", String.valueOf(i + 1), "name", HAWALA_KINDS[i]));
        return out;
    }

    /**
     * The account search of Main5Activity (and Main4Activity, Main10Activity, ...): modelex a1 = the
     * typed text, a4 = user name. Answer: modelex rows for the confirmed accounts whose
     * "NAME::ACCOUNT" holds the text, a1 = account number, a4 = "NAME::ACCOUNT" (the app shows a4
     * and takes the account from split("::")[1]).
     */
    Object accounts(Request r) {
        List<Object> out = new ArrayList<>();
        String q = r.str("a1") == null ? "" : r.str("a1").trim();
        synchronized (store) {
            for (Store.User u : store.users) {
                String shown = u.name + "::" + u.account;
                if (u.confirmed && !q.isEmpty() && shown.contains(q)) out.add(Backend.row("a1", String.valueOf(u.account), "a4", shown));
            }
        }
        return out;
    }

    /**
     * Main11Activitym.getprivandb. modelex a1 = encrypted ":::" credentials, a4 = user name.
     * Answer: modelex rows; row 0 a1 = the notices (the marquee text), then one row per
     * privilege the user holds: a1 = its code ("1001" = send transfers, ...), a4 = "1". 401 for
     * credentials that don't match.
     */
    Object privileges(Request r) {
        Store.User u = Auth.triple(store, r.str("a1"));
        if (u == null || !u.userName.equals(r.str("a4"))) return Reply.denied();
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            out.add(Backend.row("a1", String.join("   ", store.notices), "a4", "0"));
            for (String p : u.privileges) out.add(Backend.row("a1", p, "a4", "1"));
        }
        return out;
    }
}
