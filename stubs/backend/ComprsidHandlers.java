// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's comprsid service (Services/comprsid.java).
package backend;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class ComprsidHandlers {
    private final Store store;

    ComprsidHandlers(Backend b) {
        store = b.store();
        b.post("Rsi/set1slfffs", this::lineBundles);
    }

    /**
     * kabinhne.selectymnm's line inquiry. Tstrsidm mobileType = the user name (numeric),
     * resultDesc = the line number. Answer (text), fields joined by "spliting": [0] "الرقم N:KIND"
     * with KIND "دفع مسبق الرصيـد" or "فوترة  الرصيـد" (the app compares these and filters its
     * list by them), then one "NAME:yyyy/MM/dd" per bundle bought for the line (NAME holds the
     * bundle's code "A<number>", which the app looks up in its price list); "الرقم N غير موجود" for
     * a line the operators don't know. 401 for an unknown user.
     */
    Object lineBundles(Request r) {
        Store.User u = store.user(r.str("mobileType"));
        if (u == null || !u.confirmed) return Reply.denied();
        String number = String.valueOf(r.str("resultDesc")).trim();
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        synchronized (store) {
            String kind = store.lines.get(number);
            if (kind == null) return "الرقم " + number + " غير موجود";
            StringBuilder out = new StringBuilder("الرقم " + number + ":"
                    + (kind.equals("فوترة") ? "فوترة  الرصيـد" : kind + " الرصيـد"));
            for (Store.Txn t : store.txns) {
                if ("bundle".equals(t.kind) && number.equals(t.receiverMobile)) {
                    out.append("spliting").append(t.description).append(":").append(day.format(t.date));
                }
            }
            return out.toString();
        }
    }
}
