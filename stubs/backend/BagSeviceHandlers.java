// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's BagSevice (Services/BagSevice.java).
package backend;

final class BagSeviceHandlers {
    BagSeviceHandlers(Backend b) {
        Store store = b.store();
        // Main6Activity's save: the Yemen Mobile list's selling price (Prices.set)
        b.post("Rsi/ppset554mo", r -> Prices.set(store, r, "1"));
    }
}
