// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's TrhilService (Services/TrhilService.java).
package backend;

final class TrhilHandlers {
    private final Store store;

    TrhilHandlers(Backend b) {
        store = b.store();
        b.post("MHML/set11m", this::transfer);
        b.post("Aff/chaset11m", this::setRate);
        b.post("Rsi/set12201m", this::exchange);
        b.post("MHML/nnnszytuuu11mdf", r -> Entries.enter(store, r));
    }

    /**
     * TransBha's currency exchange. PROSOFTTMHMLllm TRIHFAQ = "USER::PASSWORD::SERIAL", PROZPAINNO =
     * user name, MGHSAB = amount, RMZAMLH = currency given, MRTC = currency received. The server
     * converts as the app's preview does: amount x rate(given) / rate(received), both sell rates
     * (PRORMZNSBO) when the local currency is received, else both buy rates (PRORMZNSBH); takes
     * the amount from one account and puts the result, rounded to 2 places, into the other.
     * Answer "تم الصرف بنجاح" (the app compares with it); 401 for credentials that don't match; a
     * refusal (same currency, amount not above 0, balance too low) is the text "لم تتم العملية:
     * REASON", shown by the app in a toast.
     */
    Object exchange(Request r) {
        String[] p = String.valueOf(r.str("TRIHFAQ")).split("::");
        Store.User u = p.length > 1 ? store.login(p[0], p[1]) : null;
        if (u == null || !u.userName.equals(r.str("PROZPAINNO"))) return Reply.denied();
        String from = r.str("RMZAMLH"), to = r.str("MRTC");
        java.math.BigDecimal amount = r.num("MGHSAB");
        synchronized (store) {
            try {
                Store.Currency cf = store.currency(from), ct = store.currency(to);
                if (cf == null || ct == null || cf == ct) throw new Store.Refused("bad currencies");
                if (amount == null || amount.signum() <= 0) throw new Store.Refused("bad amount");
                boolean local = Store.LOCAL.equals(to);
                java.math.BigDecimal got = amount.multiply(java.math.BigDecimal.valueOf(local ? cf.sell : cf.buy))
                        .divide(java.math.BigDecimal.valueOf(local ? ct.sell : ct.buy), 2, java.math.RoundingMode.HALF_UP);
                if (got.signum() <= 0) throw new Store.Refused("bad amount");
                String desc = "مصارفة " + Store.money(amount) + " " + from + " بمبلغ " + Store.money(got) + " " + to;
                store.book("exchange", u, null, from, amount, desc);
                store.book("exchange", null, u, to, got, desc);
            } catch (Store.Refused e) {
                return TransnHandlers.refusal(e);
            }
        }
        return "تم الصرف بنجاح";
    }

    /**
     * The transfer of transferactivity (and Main5Activity). PROSOFTTMHMLllm PROZPAINNO = sender's
     * user name, HSABT = receiver's account number, MGHSAB = amount, RMZAMLH = currency,
     * PIANFSQ = description, MRTC = commission type. Moves the money with the quoted commission
     * (TransnHandlers.fee) and notifies both sides: "خصم العمولة من المبلغ" moves the amount less
     * the fee, the other the amount with the fee on top (Store.charge). Answer: "1" (200); a
     * refusal is status 400 with the reason as text (amount not above 0, balance too low, unknown
     * or same account, unknown currency): the app tells the two apart only by response.isSuccessful().
     */
    Object transfer(Request r) {
        String desc = r.str("PIANFSQ");
        store.transfer(r.str("PROZPAINNO"), r.str("HSABT"), r.str("RMZAMLH"), TransnHandlers.net(r.num("MGHSAB"), r.str("MRTC")),
                desc == null ? "" : desc.trim(), TransnHandlers.fee(r.num("MGHSAB")));
        return "1";
    }

    /**
     * changs: a new exchange rate. PROSOFTTMHMLllm PROZPAINNO = user name, who must hold privilege
     * 1011 (the hub shows the rates item for it), RMZAMLH = currency, MGHSAB = sell rate,
     * HSABT = buy rate. Answer "1"; 400 for the local currency, an unknown currency, a rate not
     * above 0 or a user without the privilege.
     */
    Object setRate(Request r) {
        Store.User u = store.user(r.str("PROZPAINNO"));
        java.math.BigDecimal buy = r.num("HSABT"), sell = r.num("MGHSAB");
        if (u == null || !u.confirmed || !u.privileges.contains("1011")) throw new Store.Refused("not allowed");
        if (Store.LOCAL.equals(r.str("RMZAMLH")) || store.currency(r.str("RMZAMLH")) == null) throw new Store.Refused("unknown currency");
        if (buy == null || sell == null || buy.signum() <= 0 || sell.signum() <= 0) throw new Store.Refused("bad rate");
        store.setCurrency(r.str("RMZAMLH"), buy.floatValue(), sell.floatValue());
        return "1";
    }
}
