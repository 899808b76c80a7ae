// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's Tranmobily service (Services/Tranmobily.java).
package backend;

final class TranmobilyHandlers {
    private final Store store;

    TranmobilyHandlers(Backend b) {
        store = b.store();
        b.post("Rsi/setpost", this::fixedLine);
    }

    /**
     * kabinhne.QuiryH: the inquiry for a landline or ADSL line. PROSOFTTMHMLllm PROZPAINNO = user
     * name, HSABT = the line number, MRTC = the service ("الانترنت الارضي ADSL" or "الهاتف الثابت").
     * Answer (text, shown as it is): "SERVICE N: KIND" (the line's kind in Store.lines) followed by
     * " آخر سداد AMOUNT يمني" for the last bill paid for it, or "SERVICE N: الرقم غير موجود".
     * 401 for an unknown user.
     */
    Object fixedLine(Request r) {
        Store.User u = store.user(r.str("PROZPAINNO"));
        if (u == null || !u.confirmed) return Reply.denied();
        String number = String.valueOf(r.str("HSABT")).trim();
        synchronized (store) {
            String kind = store.lines.get(number), out = r.str("MRTC") + " " + number + ": ";
            if (kind == null) return out + "الرقم غير موجود";
            out += kind;
            for (Store.Txn t : store.txns) {
                if ("bill".equals(t.kind) && number.equals(t.receiverMobile)) {
                    out = r.str("MRTC") + " " + number + ": " + kind + " آخر سداد " + Store.money(t.amount) + " " + t.currency;
                }
            }
            return out;
        }
    }
}
