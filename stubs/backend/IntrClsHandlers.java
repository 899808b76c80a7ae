// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's IntrCls service (Services/IntrCls.java).
package backend;

import java.util.ArrayList;
import java.util.List;

final class IntrClsHandlers {
    private final Store store;

    IntrClsHandlers(Backend b) {
        store = b.store();
        b.get("Currency/newsetymnmogr", this::operatorPrices);
        b.get("Currency/get17", r -> Prices.list(store, "1"));
        b.get("Currency/get18", r -> Prices.list(store, "2"));
        b.get("Currency/get18sbp", r -> Prices.list(store, "3"));
    }

    /**
     * kabinhne's price lists (Resusymn, Resumtnt, Resuspaf). Query bname = device serial, pricym =
     * user name, pricboy = password (plain), Id = the operator: 1 Yemen Mobile, 2 YOU (MTN),
     * 3 Sabafon. Answer: the Store.PriceItem rows whose group is that Id, as ModlClsr: Id = id,
     * name = bname = the item's name, pricym = buyPrice, pricboy = price. The app shows name (Yemen
     * Mobile) or bname; names holding "فئة" are top-up denominations, the others bundles, told
     * prepaid/postpaid by "دفع مسبق"/"فوترة" in the name; a Yemen Mobile bundle's name carries its
     * code "A<number>" (Rsi/set1slfffs names the active ones by it). 401 for a wrong password.
     */
    Object operatorPrices(Request r) {
        if (store.login(r.str("pricym"), r.str("pricboy")) == null) return Reply.denied();
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Store.PriceItem p : store.priceItems) {
                if (p.group.equals(r.str("Id"))) {
                    out.add(Backend.row("Id", p.id, "name", p.name, "bname", p.name, "pricym", p.buyPrice, "pricboy", p.price));
                }
            }
        }
        return out;
    }
}
