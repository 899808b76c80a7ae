// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// An answer with a status other than 200, or with a body the handler shapes itself. Handlers may
// also return a String or a Number (sent as plain text) or any other object (sent as JSON).
package backend;

public class Reply {
    public final int status;
    public final String contentType, body;

    public Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body);
    }

    /** A refusal: the app's callers tell it from success by the status (response.isSuccessful()). */
    public static Reply refuse(String why) {
        return text(400, why);
    }

    /** Credentials that don't match a confirmed user. */
    public static Reply denied() {
        return text(401, "0");
    }
}
