// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's AbortService (Services/AbortService.java).
package backend;

final class AbortHandlers {
    private final Store store;

    AbortHandlers(Backend b) {
        store = b.store();
        b.post("MHML/set11moa", this::cancelHawala);
    }

    /**
     * AbortT: cancels a hawala. PROSOFTTMHMLllm PROZPAINNO = user name, RGMFATSQ = the hawala number.
     * The user's own hawala, not yet cancelled, is cancelled and its amount goes back to the
     * account. Answer (text, shown in a toast): "تم الغاء الحوالة رقم N واعادة مبلغ X CUR الى حسابكم";
     * for no such hawala of this user "لم تتم العملية: لا توجد حوالة بهذا الرقم".
     */
    Object cancelHawala(Request r) {
        Store.User u = store.user(r.str("PROZPAINNO"));
        synchronized (store) {
            Store.Txn t = u == null ? null : TranseHandlers.hawala(store, u, r.str("RGMFATSQ"));
            if (t == null) return TransnHandlers.refusal(new Store.Refused("no such hawala"));
            store.book("refund", null, u, t.currency, t.amount, "الغاء حوالة رقم " + t.id);
            t.cancelled = true;
            return "تم الغاء الحوالة رقم " + t.id + " واعادة مبلغ " + Store.money(t.amount) + " " + t.currency + " الى حسابكم";
        }
    }
}
