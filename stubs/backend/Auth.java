// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// How the app proves who it is: (1) "enc(UName):::enc(UPsd):::enc(DeviceSerial)" in one field
// (modelex.a1, opraty.datf, PROSOFTTMHMLllm.TRIHFAQ/PIANFSQ, a PRORAMZAMLH query, ...);
// (2) the header "Basic " + enc(UName + ":" + UPsd + ":" + DeviceSerial); (3) plain name and password
// (PROSOFTTMHMLllm.PROZPAINNO/MRTC in Login/setamntr). enc = Crypto's server key.
package backend;

final class Auth {
    private Auth() {
    }

    /** The confirmed user named in an encrypted ":::" triple whose password matches, else null. */
    static Store.User triple(Store s, String value) {
        try {
            String[] p = value.split(":::");
            Store.User u = s.login(Crypto.decrypt(p[0]), Crypto.decrypt(p[1]));
            if (u != null && p.length > 2) s.seenOn(u, Crypto.decrypt(p[2]));
            return u;
        } catch (Exception e) {
            return null;
        }
    }

    /** The user of an Authorization header "Basic " + enc(name:password:serial), else null. */
    static Store.User basic(Store s, String header) {
        try {
            String[] p = Crypto.decrypt(header.substring("Basic ".length()).trim()).split(":");
            return s.login(p[0], p[1]);
        } catch (Exception e) {
            return null;
        }
    }
}
