// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's Rsidmtn service (Services/Rsidmtn.java).
package backend;

final class RsidmtnHandlers {
    RsidmtnHandlers(Backend b) {
        Store store = b.store();
        // Main7Activity's save: the YOU list's selling price (Prices.set)
        b.post("Rsi/ppset554momtn", r -> Prices.set(store, r, "2"));
    }
}
