// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's TransnService (Services/TransnService.java).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class TransnHandlers {
    private final Store store;

    TransnHandlers(Backend b) {
        store = b.store();
        b.post("NewAll/getmmols", this::convert);
    }

    /**
     * transferactivity's search button. NewAmo a = user name, df = amount, c = "CURRENCY:45".
     * Answer: one NewAmo, df = the amount's worth in the local currency at the currency's sell
     * rate, c = the local currency's name; empty for an unknown currency or no amount.
     */
    Object convert(Request r) {
        List<Object> out = new ArrayList<>();
        String c = r.str("c");
        Store.Currency cur = c == null ? null : store.currency(c.split(":")[0]);
        BigDecimal amount = r.num("df");
        if (cur != null && amount != null) {
            BigDecimal worth = amount.multiply(BigDecimal.valueOf(cur.sell)).setScale(2, RoundingMode.HALF_UP);
            out.add(Backend.row("a", r.str("a"), "df", worth.doubleValue(), "c", Store.LOCAL));
        }
        return out;
    }
}
