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
