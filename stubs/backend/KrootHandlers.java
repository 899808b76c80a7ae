// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's kroot service (Services/kroot.java), and krot's purchase (tstr's
// Currency/WNtryyutr, registered by TstrHandlers). WiFi network cards are Store.PriceItems of the
// group "wifi": name = the card, price = its price in the local currency.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

final class KrootHandlers {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store store;

    KrootHandlers(Backend b) {
        store = b.store();
        b.get("Currency/slmutyiouo", this::currencies);
        b.get("Currency/slytuotyiouo", this::cards);
    }

    /** krot's currency spinner. Query PRORAMZAMLH = encrypted ":::" credentials. Answer: CurrencyModel rows; 401. */
    Object currencies(Request r) {
        if (Auth.triple(store, r.str("PRORAMZAMLH")) == null) return Reply.denied();
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Store.Currency c : store.currencies) {
                out.add(Backend.row("id", c.id, "PRORAMZAMLH", c.name, "PRORAMZACTION", c.action,
                        "PRORAMZASM", c.symbol, "PRORMZNSBH", c.buy, "PRORMZNSBO", c.sell));
            }
        }
        return out;
    }

    /** krot's card spinner. Query as above. Answer: kkkkkk rows, name = a card; 401. */
    Object cards(Request r) {
        if (Auth.triple(store, r.str("PRORAMZAMLH")) == null) return Reply.denied();
        List<Object> out = new ArrayList<>();
        synchronized (store) {
            for (Store.PriceItem p : store.priceItems) if ("wifi".equals(p.group)) out.add(Backend.row("name", p.name));
        }
        return out;
    }

    /**
     * krot's purchase. PROSOFTTMHMLllm MRTC = encrypted ":::" credentials, PIANFSQ = the card,
     * RMZAMLH = the currency paid in. The card's price at the currency's sell rate is booked out of
     * the user's account (kind "card"). Answer (text, krot shows it): "تم شراء CARD رقم الكرت CODE
     * بمبلغ AMOUNT CURRENCY", or a refusal naming what is missing ("لا يوجد ..."); 401.
     */
    static Object buyCard(Store store, Request r) {
        Store.User u = Auth.triple(store, r.str("MRTC"));
        if (u == null) return Reply.denied();
        Store.PriceItem card = null;
        synchronized (store) {
            for (Store.PriceItem p : store.priceItems) if ("wifi".equals(p.group) && p.name.equals(r.str("PIANFSQ"))) card = p;
        }
        Store.Currency c = store.currency(r.str("RMZAMLH"));
        if (card == null || c == null) return "لا يوجد كرت بهذه الفئة";
        BigDecimal cost = new BigDecimal(card.price).divide(BigDecimal.valueOf(c.sell), 2, RoundingMode.HALF_UP);
        if (store.balance(u, c.name).compareTo(cost) < 0) return "لا يوجد رصيد كافي";
        String code = String.valueOf(100000000000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 900000000000L);
        store.book("card", u, null, c.name, cost, card.name + " رقم الكرت " + code);
        return "تم شراء " + card.name + " رقم الكرت " + code + " بمبلغ " + Store.money(cost) + " " + c.name;
    }
}
