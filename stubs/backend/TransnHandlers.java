// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// Endpoints of the app's TransnService (Services/TransnService.java).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

final class TransnHandlers {
    /** The commission the server asks for an operation: 1% of its amount, in its currency. */
    static final BigDecimal RATE = new BigDecimal("0.01");
    /** The commission type (MRTC, or PIANFSQ's first part) that takes the fee off the amount; with the other it comes on top. */
    static final String DEDUCT = "خصم العمولة من المبلغ";

    private final Store store;

    TransnHandlers(Backend b) {
        store = b.store();
        b.post("NewAll/getmmols", this::commission);
        b.post("MHML/set3mos", this::sendHawala);
        b.post("NEWMHML/set1mob", this::sendHawala);
        b.post("MHML/set3mosmodr", this::editHawala);
    }

    /**
     * The commission quote of transferactivity, TransAsm and TransAsmMod ("احسب العمولة" and the
     * confirmation dialogs). NewAmo a = user name, df = amount, c = "CURRENCY:KIND". Answer: one
     * NewAmo, df = the commission, c = its currency; empty for an unknown currency or no amount.
     */
    Object commission(Request r) {
        List<Object> out = new ArrayList<>();
        String c = r.str("c");
        Store.Currency cur = c == null ? null : store.currency(c.split(":")[0]);
        BigDecimal amount = r.num("df");
        if (cur != null && amount != null) out.add(Backend.row("a", r.str("a"), "df", fee(amount).doubleValue(), "c", cur.name));
        return out;
    }

    /** The commission quoted for an amount (RATE of it, to 2 places); 0 for no amount. */
    static BigDecimal fee(BigDecimal amount) {
        return amount == null ? BigDecimal.ZERO : amount.multiply(RATE).setScale(2, RoundingMode.HALF_UP);
    }

    /** What an operation moves to its receiver: the amount less its fee for DEDUCT, else the whole amount. */
    static BigDecimal net(BigDecimal amount, String type) {
        return amount != null && DEDUCT.equals(type) ? amount.subtract(fee(amount)) : amount;
    }

    /**
     * TransAsm's hawala (a transfer paid out by name at a branch). PROSOFTTMHMLllm PROZPAINNO = user
     * name, PIANFSQ = "DISCOUNT l:l NOTES l:l SERIAL l:l USER l:l PASSWORD", HSABT = receiver's name,
     * SCMKZ = receiver's mobile, TRIHFAQ = sender's name, FATP = sender's mobile, MGHSAB = amount,
     * RMZAMLH = currency, MRTC = kind. Takes the amount from the user's account, with the quoted
     * commission (fee) as DISCOUNT says: DEDUCT pays out the amount less the fee, the other pays out
     * the amount and takes the fee on top (Store.charge). Answer: the receipt text (shown in a
     * dialog) with the hawala number, the amount paid out, the commission and the balance left; 401
     * for credentials that don't match. A refusal (amount not above 0, balance too low, unknown
     * currency) is a text too, which the app shows in the same dialog: "لم تتم العملية: REASON".
     */
    Object sendHawala(Request r) {
        String[] p = String.valueOf(r.str("PIANFSQ")).split("l:l", -1);
        Store.User u = p.length > 4 ? store.login(p[3], p[4]) : null;
        if (u == null || !u.userName.equals(r.str("PROZPAINNO"))) return Reply.denied();
        synchronized (store) {
            Store.Txn t;
            try {
                t = store.bookWithFee("hawala", u, r.str("RMZAMLH"), net(r.num("MGHSAB"), p[0]), p[1].trim(), fee(r.num("MGHSAB")));
            } catch (Store.Refused e) {
                return refusal(e);
            }
            t.receiverName = r.str("HSABT");
            t.receiverMobile = r.str("SCMKZ");
            t.senderName = r.str("TRIHFAQ");
            t.senderMobile = r.str("FATP");
            return "تم ارسال حوالة رقم " + t.id + receipt(t, u);
        }
    }

    /** " بمبلغ AMOUNT CUR الى RECEIVER من SENDER العمولة FEE CUR رصيدكم BALANCE CUR", as the hawala receipts end. */
    private String receipt(Store.Txn t, Store.User u) {
        return " بمبلغ " + Store.money(t.amount) + " " + t.currency + " الى " + t.receiverName + " من " + t.senderName
                + " العمولة " + t.commission + " " + t.currency + " رصيدكم " + Store.money(store.balance(u, t.currency)) + " " + t.currency;
    }

    /**
     * TransAsmMod's change of a hawala found by MHML/sewsonewwnwe. Fields as in sendHawala, PIANFSQ
     * with a sixth part, the hawala number. The user's own hawala, not cancelled, takes the new
     * names, mobiles, notes, amount, currency and commission (the old amount and commission go back
     * to the account, the new ones are taken as in sendHawala). Answer: the receipt text; 401 and
     * refusals as in sendHawala.
     */
    Object editHawala(Request r) {
        String[] p = String.valueOf(r.str("PIANFSQ")).split("l:l", -1);
        Store.User u = p.length > 5 ? store.login(p[3], p[4]) : null;
        if (u == null || !u.userName.equals(r.str("PROZPAINNO"))) return Reply.denied();
        synchronized (store) {
            Store.Txn t = TranseHandlers.hawala(store, u, p[5].trim());
            try {
                if (t == null) throw new Store.Refused("no such hawala");
                store.rebook(t, r.str("RMZAMLH"), net(r.num("MGHSAB"), p[0]), fee(r.num("MGHSAB")));
            } catch (Store.Refused e) {
                return refusal(e);
            }
            t.description = p[1].trim();
            t.receiverName = r.str("HSABT");
            t.receiverMobile = r.str("SCMKZ");
            t.senderName = r.str("TRIHFAQ");
            t.senderMobile = r.str("FATP");
            return "تم تعديل الحوالة رقم " + t.id + receipt(t, u);
        }
    }

    /** A refusal as the text the app shows: "لم تتم العملية: " and the reason. */
    static String refusal(Store.Refused e) {
        switch (e.getMessage()) {
            case "balance too low": return "لم تتم العملية: رصيدكم لا يكفي";
            case "bad amount": return "لم تتم العملية: المبلغ غير صحيح";
            case "unknown currency": case "bad currencies": return "لم تتم العملية: العملة غير معروفة";
            case "no such hawala": return "لم تتم العملية: لا توجد حوالة بهذا الرقم";
            default: return "لم تتم العملية: " + e.getMessage();
        }
    }
}
