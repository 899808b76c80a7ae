// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's RgasmService (Services/RgasmService.java).
package backend;

import java.util.ArrayList;
import java.util.List;

final class RgasmHandlers {
    private final Store store;

    RgasmHandlers(Backend b) {
        store = b.store();
        b.post("Login/set22", this::accountName);
        b.post("Login/set2222", r -> Entries.check(store, r));
    }

    /**
     * The receiver lookup of transferactivity (and Main5Activity). RgmasModel PROASMHSB = account
     * number. Answer: one RgmasModel whose PROASMHSB is the holder's name, or an empty list for no
     * such (confirmed) account, which the app shows as "no account with this number".
     */
    Object accountName(Request r) {
        List<Object> out = new ArrayList<>();
        Store.User u = store.byAccount(r.str("PROASMHSB"));
        if (u != null && u.confirmed) out.add(Backend.row("PROASMHSB", u.name));
        return out;
    }
}
