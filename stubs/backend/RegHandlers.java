// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's RegService (Services/RegService.java).
package backend;

final class RegHandlers {
    private final Store store;

    RegHandlers(Backend b) {
        store = b.store();
        b.post("PROGrpd/set101333", this::confirm);
    }

    /**
     * rmztak's confirmation. sert a = device serial, b = the code the user typed.
     * Answer (text): the code itself when it confirms the device's pending registration (rmztak
     * compares Integer.valueOf(answer) with the code), else "0".
     */
    Object confirm(Request r) {
        Store.User u = store.confirm(r.str("a"), r.str("b"));
        return u == null ? "0" : u.confirmCode;
    }
}
