// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's LoginService (Services/LoginService.java).
package backend;

import java.util.ArrayList;
import java.util.List;

final class LoginHandlers {
    private final Store store;

    LoginHandlers(Backend b) {
        store = b.store();
        b.post("Login/set2Deryu", this::loginMobileE);
    }

    /**
     * MainActivity's login. WeLogin with UName, UPsd, MobileNo and DeviceSerial, each encrypted.
     * Answer: a list with exactly one WeLogin for a confirmed user whose password matches and whose
     * permit is not refused or stopped (User.permit "2", set by Main3Activity or Mainusey) (the app
     * checks size() == 1), else an empty list. MobileNo is not read: MainActivity puts the whole
     * Login/SeNtrygeru answer there.
     */
    Object loginMobileE(Request r) {
        List<Object> out = new ArrayList<>();
        Store.User u;
        try {
            u = store.login(Crypto.decrypt(r.str("UName")), Crypto.decrypt(r.str("UPsd")));
        } catch (Exception e) {
            u = null;
        }
        if (u == null || "2".equals(u.permit)) return out;
        try {
            store.seenOn(u, Crypto.decrypt(r.str("DeviceSerial")));
        } catch (Exception ignored) {
        }
        out.add(Backend.row("Id", u.account, "Name", u.name, "UName", u.userName, "MobileNo", u.mobile,
                "GroupId", 0, "Estate", u.confirmed, "DeviceSerial", u.serial, "CustomerId", u.account));
        return out;
    }
}
