// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's TrhilService (Services/TrhilService.java).
package backend;

final class TrhilHandlers {
    private final Store store;

    TrhilHandlers(Backend b) {
        store = b.store();
        b.post("MHML/set11m", this::transfer);
    }

    /**
     * The transfer of transferactivity (and Main5Activity). PROSOFTTMHMLllm PROZPAINNO = sender's
     * user name, HSABT = receiver's account number, MGHSAB = amount, RMZAMLH = currency,
     * PIANFSQ = description, MRTC = commission type. Moves the money and notifies both sides.
     * Answer: "1" (200); a refusal is status 400 with the reason as text (amount not above 0,
     * balance too low, unknown or same account, unknown currency): the app tells the two apart
     * only by response.isSuccessful().
     */
    Object transfer(Request r) {
        String desc = r.str("PIANFSQ");
        store.transfer(r.str("PROZPAINNO"), r.str("HSABT"), r.str("RMZAMLH"), r.num("MGHSAB"),
                desc == null ? "" : desc.trim(), r.str("MRTC"));
        return "1";
    }
}
