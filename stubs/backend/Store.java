// Stand-in for the app's backend server (the real one can't be had), written from the app's callers.
// The server's state, kept in memory: users (one account each, with a balance per currency),
// transactions of every kind, notifications, SMS sent by the server, the currency price list,
// branches, notices, price lists and orders. Handlers read and change it only through these
// methods; tests and the start class may call them too (e.g. deposit to give a user a balance).
package backend;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    /** A registered user and the one account the user holds. */
    public static class User {
        public int account;
        public String userName, password, mobile, serial, name, place, address, branch, email;
        public String image1, image2;
        public boolean confirmed;
        public String confirmCode;
        /** Guarantee held with the user, in the local currency; negative = held for the user. */
        public BigDecimal insurance = BigDecimal.ZERO;
        public final Set<String> privileges = new LinkedHashSet<>();
        public final Map<String, BigDecimal> balances = new LinkedHashMap<>();
        public Date created = new Date();
        /** The permit of the device the user signs in from: "1" allowed, "0" waiting, "2" refused or stopped. */
        public String permit = "1";
    }

    /** One movement of money: kind "deposit", "transfer", ... */
    public static class Txn {
        public int id;
        public String kind;
        public Integer fromAccount, toAccount;
        public BigDecimal amount;
        public String currency, description, commission;
        public BigDecimal fromBalanceAfter, toBalanceAfter;
        public Date date = new Date();
        /** A hawala's parties (paid out by name at a branch) and whether it was cancelled. */
        public String senderName, senderMobile, receiverName, receiverMobile;
        public boolean cancelled;
    }

    /** A notification the app fetches by polling: for a user, or for a device serial. */
    public static class Note {
        public int id;
        public String userName, device, text;
        /** "1" asks the app to show it in a dialog as well. */
        public String ty = "0";
        public boolean delivered;
        public Date date = new Date();
    }

    /** A text message the server sent to a mobile number. */
    public static class Sms {
        public String mobile, text;
        public Date date = new Date();
    }

    /** A currency of the price list; buy/sell are its rates in the local currency. */
    public static class Currency {
        public int id;
        public String name, action, symbol;
        public float buy, sell;
    }

    /** A price-list item (ModlClsr on the app side). */
    public static class PriceItem {
        public int id;
        public String name, group, buyPrice, price;
    }

    /** An order a user placed. */
    public static class Order {
        public int id;
        public String userName, kind, text, state = "0";
        public Date date = new Date();
    }

    /** A refused request; the message says why. */
    public static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Refused(String why) {
            super(why);
        }
    }

    public static final String LOCAL = "يمني";

    public final List<User> users = new ArrayList<>();
    public final List<Txn> txns = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<Sms> sms = new ArrayList<>();
    public final List<Currency> currencies = new ArrayList<>();
    public final List<String> branches = new ArrayList<>();
    public final List<String> notices = new ArrayList<>();
    public final List<PriceItem> priceItems = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** Phone lines the operators know: number → its kind ("دفع مسبق", "فوترة", "ADSL", ...). */
    public final Map<String, String> lines = new LinkedHashMap<>();
    /** Privilege codes (the menu codes Main11Activitym reads) a new user gets; 1001 = send transfers. */
    public final Set<String> defaultPrivileges = new LinkedHashSet<>();

    /** The user of the last login or authenticated request (the session of calls that name no one). */
    public User lastSeen;

    private int nextAccount = 1001, nextTxn = 1, nextNote = 1, nextCurrency = 1;
    private final SecureRandom random = new SecureRandom();

    /** The price list starts with the local currency and two others; change it with setCurrency. */
    public Store() {
        setCurrency(LOCAL, 1f, 1f);
        setCurrency("سعودي", 140f, 141f);
        setCurrency("دولار", 530f, 535f);
        defaultPrivileges.add("1001");
    }

    // ---- users ----

    public synchronized User user(String userName) {
        for (User u : users) if (u.userName.equals(userName)) return u;
        return null;
    }

    public synchronized User byAccount(String number) {
        for (User u : users) if (String.valueOf(u.account).equals(number == null ? null : number.trim())) return u;
        return null;
    }

    /** The user whose password matches and whose registration is confirmed, else null. */
    public synchronized User login(String userName, String password) {
        User u = user(userName);
        return u != null && u.confirmed && u.password.equals(password) ? u : null;
    }

    /**
     * Registers a user (unconfirmed) and sends the confirmation code by SMS to the mobile number
     * and as a notification to the device. A user name or mobile number held by another confirmed
     * user is refused; an unconfirmed registration of the same user name is replaced.
     */
    public synchronized User register(String serial, String userName, String mobile, String password,
                                      String place, String address, String branch, String email,
                                      String image1, String image2) {
        if (blank(userName) || blank(password) || blank(mobile)) throw new Refused("missing field");
        User old = user(userName);
        if (old != null && old.confirmed) throw new Refused("user name taken");
        for (User o : users) {
            if (o != old && o.confirmed && o.mobile.equals(mobile)) throw new Refused("mobile taken");
        }
        User u = old != null ? old : new User();
        if (old == null) {
            u.account = nextAccount++;
            users.add(u);
            u.privileges.addAll(defaultPrivileges);
        }
        u.serial = serial;
        u.userName = userName;
        u.name = userName;
        u.mobile = mobile;
        u.password = password;
        u.place = place;
        u.address = address;
        u.branch = branch;
        u.email = email;
        u.image1 = image1;
        u.image2 = image2;
        u.confirmCode = String.valueOf(1000 + random.nextInt(9000));
        String text = "رمز التأكيد لحسابك " + u.confirmCode;
        sendSms(mobile, text);
        notify(null, serial, text, "0");
        return u;
    }

    /** Confirms the latest unconfirmed registration from this device if the code matches. */
    public synchronized User confirm(String serial, String code) {
        for (int i = users.size() - 1; i >= 0; i--) {
            User u = users.get(i);
            if (!u.confirmed && u.serial != null && u.serial.equals(serial)) {
                if (u.confirmCode.equals(code == null ? null : code.trim())) {
                    u.confirmed = true;
                    return u;
                }
                return null;
            }
        }
        return null;
    }

    /** Whether a registered user uses (or last used) this device. */
    public synchronized boolean knownDevice(String serial) {
        for (User u : users) if (u.serial != null && u.serial.equals(serial)) return true;
        return false;
    }

    /** Remembers the device the user was last seen on (notifications for it follow the user). */
    public synchronized void seenOn(User u, String serial) {
        lastSeen = u;
        if (!blank(serial)) u.serial = serial;
    }

    /** A new device asks to use the user's account: the permit waits, and the user is told. */
    public synchronized Note askPermit(String userName, String serial) {
        User u = user(userName);
        u.permit = "0";
        return notify(userName, null, "طلب تصريح للجهاز " + serial + " على حسابكم رقم " + u.account, "0");
    }

    public synchronized void grant(String userName, String privilege) {
        user(userName).privileges.add(privilege);
    }

    public synchronized void setInsurance(String userName, BigDecimal amount) {
        user(userName).insurance = amount;
    }

    /** Changes the password of a confirmed user whose old password matches, or refuses. */
    public synchronized void changePassword(String userName, String oldPassword, String newPassword) {
        User u = login(userName, oldPassword);
        if (u == null) throw new Refused("wrong password");
        if (blank(newPassword)) throw new Refused("missing field");
        u.password = newPassword;
    }

    // ---- money ----

    public synchronized BigDecimal balance(User u, String currency) {
        BigDecimal b = u.balances.get(currency);
        return b == null ? BigDecimal.ZERO : b;
    }

    /** Puts money into a user's account (a cash deposit at a branch); this is how balances start. */
    public synchronized Txn deposit(String userName, String currency, BigDecimal amount, String description) {
        User u = user(userName);
        if (u == null) throw new Refused("unknown user");
        if (currency(currency) == null) throw new Refused("unknown currency");
        if (amount == null || amount.signum() <= 0) throw new Refused("bad amount");
        u.balances.put(currency, balance(u, currency).add(amount));
        Txn t = txn("deposit", null, u, amount, currency, description);
        notify(u.userName, null, "تم ايداع مبلغ " + money(amount) + " " + currency + " الى حسابكم رقم العملية "
                + t.id + " " + Backend.longDate(t.date) + " رصيدكم " + money(balance(u, currency)) + " " + currency, "0");
        return t;
    }

    /** Moves money from one user to the account with the given number, and the fee (charge) on top, or refuses. */
    public synchronized Txn transfer(String fromUser, String toAccount, String currency, BigDecimal amount,
                                     String description, BigDecimal fee) {
        User from = user(fromUser);
        if (from == null || !from.confirmed) throw new Refused("unknown sender");
        User to = byAccount(toAccount);
        if (to == null || !to.confirmed) throw new Refused("no such account");
        if (to == from) throw new Refused("same account");
        if (currency(currency) == null) throw new Refused("unknown currency");
        if (amount == null || amount.signum() <= 0) throw new Refused("bad amount");
        if (balance(from, currency).compareTo(amount.add(fee)) < 0) throw new Refused("balance too low");
        from.balances.put(currency, balance(from, currency).subtract(amount));
        to.balances.put(currency, balance(to, currency).add(amount));
        Txn t = txn("transfer", from, to, amount, currency, description);
        charge(t, from, fee);
        String when = Backend.longDate(t.date);
        notify(from.userName, null, "تم تحويل مبلغ " + money(amount) + " " + currency + " الى حساب " + to.account
                + " " + to.name + " رقم العملية " + t.id + " " + when, "0");
        notify(to.userName, null, "تم ايداع مبلغ " + money(amount) + " " + currency + " الى حسابكم من "
                + from.name + " رقم العملية " + t.id + " " + when, "0");
        return t;
    }

    /**
     * Books money of a kind ("hawala", "exchange", "refund", ...) out of one account, into another,
     * or both; a null side is money outside the accounts (paid out or taken in at a branch).
     * Refuses an unknown currency, an amount not above 0 or a balance too low.
     */
    public synchronized Txn book(String kind, User from, User to, String currency, BigDecimal amount, String description) {
        if (currency(currency) == null) throw new Refused("unknown currency");
        if (amount == null || amount.signum() <= 0) throw new Refused("bad amount");
        if (from != null && balance(from, currency).compareTo(amount) < 0) throw new Refused("balance too low");
        if (from != null) from.balances.put(currency, balance(from, currency).subtract(amount));
        if (to != null) to.balances.put(currency, balance(to, currency).add(amount));
        return txn(kind, from, to, amount, currency, description);
    }

    /** book(kind, from, null, ...) with the fee taken on top (charge); refuses a balance below the two. */
    public synchronized Txn bookWithFee(String kind, User from, String currency, BigDecimal amount, String description, BigDecimal fee) {
        if (amount != null && currency(currency) != null && balance(from, currency).compareTo(amount.add(fee)) < 0) throw new Refused("balance too low");
        Txn t = book(kind, from, null, currency, amount, description);
        charge(t, from, fee);
        return t;
    }

    /** Takes the server's commission (the fee) on operation t out of the sender's account, booked after it as kind "commission", and records it on t. */
    public synchronized void charge(Txn t, User from, BigDecimal fee) {
        t.commission = money(fee);
        if (fee.signum() > 0) book("commission", from, null, t.currency, fee, "عمولة العملية رقم " + t.id);
    }

    /** Changes a booked debit's amount, currency and fee: the old amount and fee go back, the new ones are taken. */
    public synchronized void rebook(Txn t, String currency, BigDecimal amount, BigDecimal fee) {
        User from = byAccount(String.valueOf(t.fromAccount));
        if (currency(currency) == null) throw new Refused("unknown currency");
        if (amount == null || amount.signum() <= 0) throw new Refused("bad amount");
        BigDecimal old = t.commission == null ? BigDecimal.ZERO : new BigDecimal(t.commission);
        BigDecimal back = t.currency.equals(currency) ? t.amount.add(old) : BigDecimal.ZERO;
        if (balance(from, currency).add(back).compareTo(amount.add(fee)) < 0) throw new Refused("balance too low");
        if (old.signum() > 0) book("commission", null, from, t.currency, old, "رد عمولة العملية رقم " + t.id);
        from.balances.put(t.currency, balance(from, t.currency).add(t.amount));
        from.balances.put(currency, balance(from, currency).subtract(amount));
        t.currency = currency;
        t.amount = amount;
        t.fromBalanceAfter = balance(from, currency);
        charge(t, from, fee);
    }

    private Txn txn(String kind, User from, User to, BigDecimal amount, String currency, String description) {
        Txn t = new Txn();
        t.id = nextTxn++;
        t.kind = kind;
        t.fromAccount = from == null ? null : from.account;
        t.toAccount = to == null ? null : to.account;
        t.amount = amount;
        t.currency = currency;
        t.description = description;
        t.fromBalanceAfter = from == null ? null : balance(from, currency);
        t.toBalanceAfter = to == null ? null : balance(to, currency);
        txns.add(t);
        return t;
    }

    /** The user's transactions in a currency, oldest first. */
    public synchronized List<Txn> statement(User u, String currency) {
        List<Txn> out = new ArrayList<>();
        for (Txn t : txns) {
            if (t.currency.equals(currency) && (Integer.valueOf(u.account).equals(t.fromAccount)
                    || Integer.valueOf(u.account).equals(t.toAccount))) out.add(t);
        }
        return out;
    }

    // ---- notifications and SMS ----

    public synchronized Note notify(String userName, String device, String text, String ty) {
        Note n = new Note();
        n.id = nextNote++;
        n.userName = userName;
        n.device = device;
        n.text = text;
        n.ty = ty;
        notes.add(n);
        return n;
    }

    /** Undelivered notes for a user, marked delivered. */
    public synchronized List<Note> takeForUser(String userName) {
        List<Note> out = new ArrayList<>();
        for (Note n : notes) {
            if (!n.delivered && userName.equals(n.userName)) {
                n.delivered = true;
                out.add(n);
            }
        }
        return out;
    }

    /** Undelivered notes for a device: those sent to it, and those of the users last seen on it. */
    public synchronized List<Note> takeForDevice(String serial) {
        List<Note> out = new ArrayList<>();
        for (Note n : notes) {
            User u = n.userName == null ? null : user(n.userName);
            if (!n.delivered && (serial.equals(n.device) || (u != null && serial.equals(u.serial)))) {
                n.delivered = true;
                out.add(n);
            }
        }
        return out;
    }

    public synchronized void sendSms(String mobile, String text) {
        Sms s = new Sms();
        s.mobile = mobile;
        s.text = text;
        sms.add(s);
    }

    /** The last text sent to a mobile number, or null. */
    public synchronized String lastSms(String mobile) {
        for (int i = sms.size() - 1; i >= 0; i--) if (sms.get(i).mobile.equals(mobile)) return sms.get(i).text;
        return null;
    }

    // ---- price list and lists ----

    public synchronized Currency currency(String name) {
        for (Currency c : currencies) if (c.name.equals(name)) return c;
        return null;
    }

    public synchronized Currency setCurrency(String name, float buy, float sell) {
        Currency c = currency(name);
        if (c == null) {
            c = new Currency();
            c.id = nextCurrency++;
            c.name = name;
            c.action = "1";
            c.symbol = name;
            currencies.add(c);
        }
        c.buy = buy;
        c.sell = sell;
        return c;
    }

    public synchronized void addBranch(String name) {
        branches.add(name);
    }

    public synchronized void addNotice(String text) {
        notices.add(text);
    }

    /** Places an order (state "0", open) for a user; its id is its place in the list. */
    public synchronized Order placeOrder(String userName, String kind, String text) {
        Order o = new Order();
        o.id = orders.size() + 1;
        o.userName = userName;
        o.kind = kind;
        o.text = text;
        orders.add(o);
        return o;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String money(BigDecimal b) {
        return String.format(java.util.Locale.US, "%.2f", b);
    }
}
