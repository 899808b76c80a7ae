// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// The package price lists that Main6Activity (group "1", Yemen Mobile), Main7Activity ("2", YOU)
// and Main8Activity ("3", Sabafon) show and edit: Store.PriceItem, the lists kabinhne sells from.
// Registered by IntrClsHandlers (the lists), BagSeviceHandlers, RsidmtnHandlers, SabaphHandlers (the edits).
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class Prices {
    private Prices() {
    }

    /** Currency/get17, get18, get18sbp: the group's items as ModlClsr, name = bname, pricym = buy price, pricboy = selling price. */
    static Object list(Store store, String group) {
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Store.PriceItem p : store.priceItems) {
                if (group.equals(p.group)) {
                    out.add(Backend.row("Id", p.id, "name", p.name, "bname", p.name, "pricym", p.buyPrice, "pricboy", p.price));
                }
            }
        }
        return out;
    }

    /**
     * Rsi/ppset554mo, ppset554momtn, ppset554mosaba: PROSOFTTMHMLllm PROZPAINNO = user name, FARID =
     * the item's Id, SCMKZ = the new selling price. Answer (text) "تم التعديل"; 401 for a user without
     * the privilege of the group's drawer item in Main11Activitym (1016, 1017, 1018), 400 for an item
     * not in the group or a price that is not a number above 0.
     */
    static Object set(Store store, Request r, String group) {
        Store.User u = store.user(r.str("PROZPAINNO"));
        if (u == null || !u.confirmed || !u.privileges.contains(String.valueOf(1015 + Integer.parseInt(group)))) return Reply.denied();
        BigDecimal price = r.num("SCMKZ");
        if (price == null || price.signum() <= 0) throw new Store.Refused("bad price");
        synchronized (store) {
            for (Store.PriceItem p : store.priceItems) {
                if (group.equals(p.group) && String.valueOf(p.id).equals(r.str("FARID"))) {
                    p.price = r.str("SCMKZ").trim();
                    return "تم التعديل";
                }
            }
        }
        throw new Store.Refused("no such item");
    }
}
