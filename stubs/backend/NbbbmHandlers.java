// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's nbbbm service (Services/nbbbm.java).
package backend;

final class NbbbmHandlers {
    private final Store store;

    NbbbmHandlers(Backend b) {
        store = b.store();
        b.post("Currency/setmp", this::changePassword);
        b.post("Currency/setmpasharat", this::publishNotice);
    }

    /**
     * changp. PROSOFTTMHMLllm PROZPAINNO = user name, HSABT = old password, MRTC = new password.
     * Answer (text, shown in a toast): "تم تغيير كلمة المرور"; 400 for a wrong old password.
     */
    Object changePassword(Request r) {
        store.changePassword(r.str("PROZPAINNO"), r.str("HSABT"), r.str("MRTC"));
        return "تم تغيير كلمة المرور";
    }

    /**
     * changpasharen. PROSOFTTMHMLllm PROZPAINNO = user name, PIANFSQ = device serial, HSABT = the
     * notice. The user must be on that device and hold privilege 1009 (the hub shows the button
     * for it). The notice joins the marquee notices and goes to every confirmed user as a
     * notification shown in a dialog (ty "1"). Answer (text, shown in a toast): "تم نشر الاشعار";
     * 400 when refused.
     */
    Object publishNotice(Request r) {
        synchronized (store) {
            Store.User u = store.user(r.str("PROZPAINNO"));
            if (u == null || !u.confirmed || u.serial == null || !u.serial.equals(r.str("PIANFSQ")) || !u.privileges.contains("1009")) {
                throw new Store.Refused("not allowed");
            }
            if (Store.blank(r.str("HSABT"))) throw new Store.Refused("missing text");
            store.addNotice(r.str("HSABT"));
            for (Store.User o : store.users) if (o.confirmed) store.notify(o.userName, null, r.str("HSABT"), "1");
        }
        return "تم نشر الاشعار";
    }
}
