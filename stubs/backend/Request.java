// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// One request as a handler sees it: the query parameters, the headers and the body (JSON, read
// with the field names the app's models use on the wire).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.math.BigDecimal;
import java.util.Map;

public class Request {
    public final String method, path, text;
    public final Map<String, String> query;
    public final Headers headers;
    private JsonObject json;

    Request(String method, String path, Map<String, String> query, Headers headers, String text) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.text = text;
    }

    /** The body as a JSON object (empty when there is none). */
    public JsonObject json() {
        if (json == null) {
            JsonElement e = text == null || text.trim().isEmpty() ? null : new Gson().fromJson(text, JsonElement.class);
            json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A body field, or else a query parameter, as text; null when absent. */
    public String str(String name) {
        JsonElement e = json().get(name);
        if (e != null && !e.isJsonNull()) return e.getAsString();
        return query.get(name);
    }

    /** A body field or query parameter as a number; null when absent or not a number. */
    public BigDecimal num(String name) {
        try {
            String s = str(name);
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }
}
