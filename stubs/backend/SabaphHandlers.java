// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's Sabaph service (Services/Sabaph.java): kabinhne's top-ups, bundles and bills.
package backend;

import java.math.BigDecimal;
import java.util.Date;

final class SabaphHandlers {
    private final Store store;

    SabaphHandlers(Backend b) {
        store = b.store();
        b.post("RsiDDbnU/setBbvoip", this::pay);
        b.post("Rsi/ppset554mosaba", r -> Prices.set(store, r, "3"));
    }

    /** The operator of a mobile number by its prefix, or null for a fixed line. */
    static String operator(String number) {
        if (number.startsWith("77") || number.startsWith("78") || number.startsWith("97")) return "يمن موبايل";
        if (number.startsWith("73")) return "يو";
        if (number.startsWith("71")) return "سبافون";
        if (number.startsWith("70")) return "واي";
        return null;
    }

    /** The price-list group (the Id kabinhne asks Currency/newsetymnmogr for) of a mobile number, or null. */
    static String group(String number) {
        String op = operator(number);
        return op == null ? null : op.equals("يمن موبايل") ? "1" : op.equals("يو") ? "2" : op.equals("سبافون") ? "3" : null;
    }

    /**
     * kabinhne.showdibgmo's OK button. PROSOFTTMHMLllm PIANFSQ = "l:l"-joined fields: [0] G/S,
     * [1] a note, [2] device serial, [3] user name, [4] password (plain), [5] the price-list item id
     * (bundles) or a denomination, [6] the item's name or the amount, [7] the price, [8] the title
     * code, [9] the kind ("bg", "bgt", "bgtf" = a bundle; "1"/"2" with code "5" = an ADSL/landline
     * bill; else a top-up), [10] the line number, [11] the amount shown; MGHSAB = a fee added
     * (120 for a loan), FATP = 1 to repeat a purchase the server took as a duplicate.
     * A bundle costs its price-list price (group of the number's operator, Store.PriceItem.price);
     * a top-up or bill costs [7]. The user's local-currency account is debited by cost + fee, the
     * operation is booked (kind "bundle"/"topup"/"bill", receiverMobile = the line, description =
     * the bundle's name or what was paid) and notified. Answer (text): "تم:ID" (ID = the
     * operation's number, which MHML/nmrtset5qstatRppsd answers for); "فضلآ العملية مكررة" for the
     * same purchase by the same user within two minutes and FATP 0; "ملغي:REASON" when refused
     * (the app shows the status word and REASON): "لايوجد لديك رصيد كافي في الحساب" for a balance too low.
     */
    Object pay(Request r) {
        String[] s = String.valueOf(r.str("PIANFSQ")).split("l:l", -1);
        if (s.length < 12) return Reply.refuse("bad request");
        Store.User u = store.login(s[3], s[4]);
        if (u == null) return Reply.denied();
        String number = s[10].trim(), kind, what;
        BigDecimal cost;
        try {
            if (s[9].equals("bg") || s[9].equals("bgt") || s[9].equals("bgtf")) {
                Store.PriceItem item = null;
                synchronized (store) {
                    for (Store.PriceItem p : store.priceItems) {
                        if (String.valueOf(p.id).equals(s[5].trim()) && p.group.equals(group(number))) item = p;
                    }
                }
                if (item == null) return "ملغي:الباقة غير موجودة";
                kind = "bundle";
                what = item.name;
                cost = new BigDecimal(item.price.trim());
            } else if (s[8].equals("5")) {
                kind = "bill";
                what = s[9].equals("1") ? "تسديد الانترنت الارضي ADSL" : "تسديد الهاتف الثابت";
                cost = new BigDecimal(s[7].trim());
            } else {
                kind = "topup";
                what = "تسديد رصيد " + operator(number) + " " + s[6].trim();
                cost = new BigDecimal(s[7].trim());
            }
        } catch (NumberFormatException e) {
            return "ملغي:المبلغ غير صحيح";
        }
        BigDecimal fee = r.num("MGHSAB"), total = fee == null ? cost : cost.add(fee);
        synchronized (store) {
            if (!"1".equals(r.str("FATP"))) {
                for (Store.Txn t : store.txns) {
                    if (kind.equals(t.kind) && number.equals(t.receiverMobile) && Integer.valueOf(u.account).equals(t.fromAccount)
                            && what.equals(t.description) && t.amount.compareTo(total) == 0
                            && new Date().getTime() - t.date.getTime() < 120_000) return "فضلآ العملية مكررة";
                }
            }
            Store.Txn t;
            try {
                t = store.book(kind, u, null, Store.LOCAL, total, what);
            } catch (Store.Refused e) {
                return "ملغي:" + (e.getMessage().equals("balance too low") ? "لايوجد لديك رصيد كافي في الحساب" : e.getMessage());
            }
            t.receiverMobile = number;
            store.notify(u.userName, null, "تم " + what + " للرقم " + number + " بمبلغ " + Store.money(total) + " " + Store.LOCAL
                    + " رقم العملية " + t.id + " " + Backend.longDate(t.date) + " رصيدكم " + Store.money(store.balance(u, Store.LOCAL))
                    + " " + Store.LOCAL, "0");
            return "تم:" + t.id;
        }
    }
}
