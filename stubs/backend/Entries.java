// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Main10Activity's entry between two accounts: the check (RgasmService Login/set2222, registered by
// RgasmHandlers) and the entry (TrhilService MHML/nnnszytuuu11mdf, registered by TrhilHandlers). Both
// carry "TO:ll:FROM:ll:USER:ll:PASSWORD:ll:SERIAL" (PROASMHSB, PIANFSQ); the user must hold the
// privilege 1014 (Main11Activitym shows the screen's drawer item for it).
package backend;

import java.util.ArrayList;
import java.util.List;

final class Entries {
    private Entries() {
    }

    /** The two accounts of the entry, or null when the user or an account is not known. */
    private static Store.User[] parties(Store store, String fields) {
        String[] f = String.valueOf(fields).split(":ll:");
        Store.User u = f.length < 5 ? null : store.login(f[2], f[3]);
        Store.User to = f.length < 5 ? null : store.byAccount(f[0]), from = f.length < 5 ? null : store.byAccount(f[1]);
        if (u == null || !u.privileges.contains("1014") || to == null || from == null || !to.confirmed || !from.confirmed) return null;
        return new Store.User[]{to, from};
    }

    /** The check: one RgmasModel, PROASMHSB = "NAME:ll:ACCOUNT" of the account TO; an empty list when refused. */
    static Object check(Store store, Request r) {
        List<Object> out = new ArrayList<>();
        Store.User[] p = parties(store, r.str("PROASMHSB"));
        if (p != null) out.add(Backend.row("PROASMHSB", p[0].name + ":ll:" + p[0].account));
        return out;
    }

    /**
     * The entry: PROSOFTTMHMLllm MGHSAB = amount, RMZAMLH = currency, SCMKZ = description, MRTC =
     * commission type (not read: the screen quotes none). Moves the amount from FROM to TO as a
     * transfer (both are told). Answer "1";
     * 401 when refused, 400 for a balance too low or a bad amount.
     */
    static Object enter(Store store, Request r) {
        Store.User[] p = parties(store, r.str("PIANFSQ"));
        if (p == null) return Reply.denied();
        store.transfer(p[1].userName, String.valueOf(p[0].account), r.str("RMZAMLH"), r.num("MGHSAB"), r.str("SCMKZ"), java.math.BigDecimal.ZERO);
        return "1";
    }
}
