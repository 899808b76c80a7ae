// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's CustomerService (Services/CustomerService.java).
package backend;

import java.util.ArrayList;
import java.util.List;

final class CustomerHandlers {
    private final Store store;

    CustomerHandlers(Backend b) {
        store = b.store();
        b.get("Customer/get3", this::balances);
    }

    /**
     * Balance's list. The app sends nothing that names the user, so the server answers for its
     * session: the user of the last login or authenticated request. Answer: one BalanceModel per
     * currency of the price list (Code = currency name, Balance = that account's balance, summed
     * by the server from the transactions); 401 when no one has logged in.
     */
    Object balances(Request r) {
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            Store.User u = store.lastSeen;
            if (u == null) return Reply.denied();
            for (Store.Currency c : store.currencies) {
                out.add(Backend.row("Balance", store.balance(u, c.name).doubleValue(), "CustomerId", u.account,
                        "Code", c.name, "CurrencyId", c.id, "CurrencyNameAr", c.name, "CurrencyNameEn", c.symbol));
            }
        }
        return out;
    }
}
