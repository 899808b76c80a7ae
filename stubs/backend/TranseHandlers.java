// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's TranseService (Services/TranseService.java).
package backend;

final class TranseHandlers {
    private final Store store;

    TranseHandlers(Backend b) {
        store = b.store();
        b.post("MHML/sewsonewwnwe", this::findHawala);
        b.post("MHML/set3monewwnwe", this::order);
    }

    /**
     * Order's request (btnSave): header Authorization as findHawala; PROSOFTTMHMLllm MRTC = the kind,
     * HSABT = sender's name, SCMKZ = receiver's name, MGHSAB = amount, RMZAMLH = currency, PIANFSQ =
     * the text. Places an order (Store.placeOrder) and answers its number; 401 for credentials that
     * don't match (the app opens Ret for any answer).
     */
    Object order(Request r) {
        Store.User u = Auth.basic(store, r.header("Authorization"));
        if (u == null) return Reply.denied();
        return store.placeOrder(u.userName, r.str("MRTC"), r.str("PIANFSQ") + " - " + r.str("HSABT") + " "
                + Store.money(r.num("MGHSAB")) + " " + r.str("RMZAMLH")).id;
    }

    /** The user's hawala with this number that is not cancelled, else null. */
    static Store.Txn hawala(Store s, Store.User u, String number) {
        synchronized (s) {
            for (Store.Txn t : s.txns) {
                if ("hawala".equals(t.kind) && !t.cancelled && String.valueOf(t.id).equals(number)
                        && Integer.valueOf(u.account).equals(t.fromAccount)) return t;
            }
        }
        return null;
    }

    /**
     * The search of TransAsmMod (and Order): header Authorization "Basic " + enc(name:password:serial);
     * PROSOFTTMHMLllm PIANFSQ = "NUMBER  المستلم ...". Answer (text, fields joined by ":ll:"):
     * "publicNumber", number, sender's mobile, [3] amount, [4] currency, [5] receiver's name,
     * [6] sender's name, receiver's mobile, [8] notes, [9] the currency's position in the
     * Currency/get2 list; for no such hawala of this user "0:ll:لا توجد حوالة بهذا الرقم" (the app
     * shows field [1]). 401 for credentials that don't match.
     */
    Object findHawala(Request r) {
        Store.User u = Auth.basic(store, r.header("Authorization"));
        if (u == null) return Reply.denied();
        String number = String.valueOf(r.str("PIANFSQ")).split("  المستلم ")[0].trim();
        synchronized (store) {
            Store.Txn t = hawala(store, u, number);
            if (t == null) return "0:ll:لا توجد حوالة بهذا الرقم";
            return String.join(":ll:", "publicNumber", String.valueOf(t.id), t.senderMobile, Store.money(t.amount),
                    t.currency, t.receiverName, t.senderName, t.receiverMobile, t.description,
                    String.valueOf(store.currencies.indexOf(store.currency(t.currency))));
        }
    }
}
