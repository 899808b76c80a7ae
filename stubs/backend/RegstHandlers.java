// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's RegstService (Services/RegstService.java).
package backend;

final class RegstHandlers {
    private final Backend backend;
    private final Store store;

    RegstHandlers(Backend b) {
        backend = b;
        store = b.store();
        b.post("Login/SeNtrygeru", this::start);
        b.post("PROGrpd/set10133obu", this::register);
        b.post("PROGrpd/setcardvie", this::simCard);
    }

    /**
     * Transcard's SIM card request. sertdu a = device serial, b = SIM number, c = "TYPE:CODE",
     * d = mobile, a1 = holder's name, a2 = all the form's fields joined by "l:l", a3 = issue address,
     * g = the three Base64 images joined by "l:l", a4 = user name (a confirmed user).
     * Places an order of kind "card" (text: c, then a2). Answer (Integer): the order number, 0 when
     * refused (unknown user, no SIM number or name).
     */
    Object simCard(Request r) {
        Store.User u = store.user(r.str("a4"));
        if (u == null || !u.confirmed || Store.blank(r.str("b")) || Store.blank(r.str("a1"))) return 0;
        return store.placeOrder(u.userName, "card", r.str("c") + "l:l" + r.str("a2")).id;
    }

    /**
     * MainActivity's first call. sertdu a = device serial, a2 = the app's current base URL.
     * Answer "BASEURL:::KNOWN:::VERSION": index 0 the base URL the app goes on with (this server's),
     * index 1 "1" when a registered user uses this device else "0", index 2 the app version this
     * server requires (the app compares it with its own, "1").
     */
    Object start(Request r) {
        return backend.baseUrl() + ":::" + (store.knownDevice(r.str("a")) ? "1" : "0") + ":::" + backend.version();
    }

    /**
     * RgistActivity's registration. sertdu a = device serial, b = user name, c = mobile,
     * d = place (mhl), f = address, g/j = Base64 images, a1 = password, a2 = branch, a3 = email.
     * Answer (Integer): the new account number, or 0 when refused (a field missing, or the user
     * name or mobile held by a confirmed user). The confirmation code goes out by SMS to the
     * mobile and as a notification to the device (see Store.register).
     */
    Object register(Request r) {
        try {
            return store.register(r.str("a"), r.str("b"), r.str("c"), r.str("a1"), r.str("d"), r.str("f"),
                    r.str("a2"), r.str("a3"), r.str("g"), r.str("j")).account;
        } catch (Store.Refused e) {
            return 0;
        }
    }
}
