package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.NewAmo;
import com.bravovex.AlsareeaCkash.Models.OrderModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TranseService;
import com.bravovex.AlsareeaCkash.Services.TransnService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransAsmMod extends AppCompatActivity {
    /**
     * Used only by the receiver-name and sender-name watchers, which pass the space-collapsed text
     * to findWord and need a result of at least 3 before setting their validity flag.
     */
    WordIndexer WordIndexe;
    public static int G = 409;
    TrhilService trhilService;
    TranseService transeService;
    TransnService transnService;
    /**
     * Holds the body of the last successful currency reply. Its PRORAMZAMLH values fill the
     * currency spinner in the same order, so a spinner position matches an index here.
     */
    List<CurrencyModel> currencylist;
    /**
     * Holds the body of the last successful order-type reply. The name of each element fills
     * txtdesc, so a position in txtdesc matches an index here unless an element threw while its
     * name was read and was skipped.
     */
    List<OrderModel> Orderlist;
    /**
     * Set by btnSave's quote callback. Only element 0 is read, and its df and c become the
     * commission amount and currency shown in the confirmation dialog.
     */
    List<NewAmo> Rgasmlist;
    /**
     * Set by the quote button and by the currency spinner's listener. Element 0 supplies the text
     * that is written into txtamo.
     */
    List<NewAmo> Rgasmlistn;
    RgasmService rgasmService;
    CurrencyService currencyService;
    OrdService ordService;
    /**
     * The same view as the local spcur in onCreate, since both are found with
     * R.id.spinnercurrency. Its selected text is the currency string sent in every quote and
     * transfer request.
     */
    Spinner spinnercurrency;
    /**
     * Despite its name this is a Spinner, not a text field. It is filled with order-type names
     * from ordService, or with R.array.spinnertypeor when offline, and its selected text is sent
     * as the second half of the quote's currency string and as MRTC.
     */
    Spinner txtdesc;

    /**
     * Shows the amount as produced by WordIndexer.ConvertToArabicAlpha, with the selected currency
     * appended. Its current text is also copied into the btnSave confirmation dialog.
     */
    TextView oppo;
    EditText txtamount;
    /**
     * Shows the last quoted amount and currency. It is cleared whenever the amount changes or a
     * new quote starts, so a stale quote is never left next to a new amount.
     */
    TextView txtamo;

    /**
     * The database is opened by name each time it is used and closed afterwards, so no connection
     * is held between keystrokes.
     */
    private String DATABASE_NAME = "AlsareeaCkash";
    /**
     * Reused by execSql, SQLiteDataBaseBuildmsea and every text watcher. Each of them reassigns it
     * with a fresh openOrCreateDatabase and closes it before returning on the normal path.
     */
    private SQLiteDatabase db;
    String SQLiteDataBaseQueryHolder;
    /**
     * bname is the primary key, so a value already stored makes a later INSERT of the same text
     * fail. execSql swallows that failure, which leaves each distinct string in the table once.
     */
    private String SQL_CREATEmsea = "CREATE TABLE IF NOT EXISTS prosearch(bname VARCHAR PRIMARY KEY);";
    /**
     * Shared by all the watchers. Each one assigns it a new query result and closes it before the
     * next keystroke can run, since every watcher runs on the UI thread.
     */
    Cursor cursor;
    private static final String TAG = "TransAsmMod";
    private String title, detailText;
    /**
     * Receiver-name validity flag, 1 when the name passes the word check and 0 otherwise. It is
     * recomputed in the receiver field's afterTextChanged, and btnSave refuses to continue while
     * it is 0.
     */
    int tsty = 0;
    /**
     * Sender-name counterpart of tsty, recomputed by txtm's afterTextChanged and checked by
     * btnSave after tsty.
     */
    int senderNameValid = 0;
    /**
     * Chooses which pair of fields a picked contact fills: 0 means the receiver fields
     * (txtcustomerno and mbo), and any other value means the sender fields (txtm and mbom).
     * Because it is static, the value survives across instances, and the default of 2 behaves like
     * 1.
     */
    static int pickTarget = 2;
    /**
     * Single-element arrays, so the anonymous quote callbacks of the quote button and the currency
     * spinner can overwrite the value. They hold the last quote written into txtamo.
     */
    final double convertedAmount[] = {0};
    final String convertedCurrency[] = {"0"};

    /**
     * One dialog serves every request on this screen. Because it is shared, whichever response or
     * error handler runs first dismisses it, even while another request started from onCreate is
     * still pending.
     */
    ProgressDialog dialogg;

    /**
     * Both picker launchers use this same code, so onActivityResult cannot tell them apart by
     * request code and relies on pickTarget instead.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    /**
     * Written in onActivityResult and read by retrieveContactName and retrieveContactNumber, which
     * must therefore run after it is set.
     */
    private Uri uriContact;
    String NumberHolder;
    String NameHolder;
    /**
     * Set by retrieveContactNumber from the first row of the ID query. If that query returns no
     * rows, the value from an earlier pick stays and is used for the phone lookup.
     */
    private String contactID;

    /**
     * Opens the contact picker; the picked name and mobile number fill the receiver fields.
     */
    public void selectNumber(View v) {

        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);

            // The picker's result is delivered only after this method returns, so setting
            // pickTarget after the launch still takes effect before the helpers read it.
            pickTarget = 0;
        } catch (Exception e) {
            // Reached when the pick intent cannot be started. pickTarget is still set to 0, so the
            // receiver fields remain the target for the next result.
            Toast.makeText(this, " \u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0633\u0645\u0627\u062d \u0628\u0627\u0644\u062f\u062e\u0648\u0644 \u0644\u062c\u0647\u0627\u062a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0645\u0646 \u0645\u0627\u0644\u0643 \u0627\u0644\u062c\u0647\u0627\u0632 ", Toast.LENGTH_LONG).show();
            pickTarget = 0;
        }
    }

    public void onClickSelectContact(View btnSelectContact) {
        try {
            // opens the contact picker; the picked name and number fill the sender fields
            pickTarget = 1;
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
            pickTarget = 1;
        } catch (Exception e) {
            // Even when the launch throws, pickTarget stays 1, so a later result from another
            // launch would still fill the sender fields.
            pickTarget = 1;
        }
    }

    /**
     * Acts only on RESULT_OK for REQUEST_CODE_PICK_CONTACTS. A cancelled pick changes nothing, and
     * any exception, for example from a null data intent, is swallowed. The name is read before
     * the number, and both queries use uriContact taken from the result.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        try {
        super.onActivityResult(reqCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (reqCode) {
                case REQUEST_CODE_PICK_CONTACTS:
                    Log.d(TAG, "Response: " + data.toString());
                    uriContact = data.getData();

                    retrieveContactName();
                    retrieveContactNumber();

                    break;
            }
        }
        }
        catch (Exception e){

        }
    }

    /**
     * Query the Uri and read contact details. Handle the picked contact data.
     */
    private void retrieveContactNumber() {

        // Runs two queries: one turns the picked contact URI into a contact _ID, and the second
        // looks up that ID's phone rows. The cleaned number goes to mbo or mbom depending on
        // pickTarget.
        try {
            EditText txtamount = (EditText) findViewById(R.id.txtamount);
            EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);
            EditText mbo = (EditText) findViewById(R.id.mbo);
            String contactNumber = null;

            // getting contacts ID
            Cursor cursorID = getContentResolver().query(uriContact,
                    new String[]{ContactsContract.Contacts._ID}, null, null, null);

            // If the ID cursor is empty, contactID is left as it was. If the query returns null,
            // the dereference throws and the catch at the end exits silently.
            if (cursorID.moveToFirst()) {

                contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
            }

            cursorID.close();

            Log.d(TAG, "Contact ID: " + contactID);

            // Using the contact ID now we will get contact phone number
            Cursor cursorPhone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                            ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                    new String[]{contactID},
                    null);

            // The selection keeps only rows whose TYPE is TYPE_MOBILE, so a contact that has only
            // home or work numbers gives null here. When there are several mobile rows, the first
            // one the cursor returns is used.
            if (cursorPhone.moveToFirst()) {
                contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }

            cursorPhone.close();
            EditText mbom = (EditText) findViewById(R.id.mbom);
            Log.d(TAG, "Contact Phone Number: " + contactNumber);
            // With no mobile number, a short toast is shown and neither number field is touched,
            // although retrieveContactName may already have filled the name field.
            if (contactNumber == null) {
                Toast.makeText(this, "لا يوجد رقم موبايل لجهة الاتصال", Toast.LENGTH_SHORT).show();
                return;
            }
            // Strips separators and the listed international prefixes. For example, "+967
            // 77-123/4567" loses '-', '/' and ' ' to become "+967771234567", then "+967" is
            // removed to leave "771234567". String.replace removes every occurrence, not only a
            // leading one.
            String clearNumber = contactNumber;
            clearNumber = clearNumber.replace("-", "");
            clearNumber = clearNumber.replace("/", "");
            clearNumber = clearNumber.replace(" ", "");

            clearNumber = clearNumber.replace("+967", "");
            clearNumber = clearNumber.replace("+966", "");

            clearNumber = clearNumber.replace("00967", "");

           // pickTarget 0 means the picker was started by selectNumber, which targets the receiver
           // number field. Any other value targets mbom, the sender number field.
           if (pickTarget == 0) {
                mbo.setText(clearNumber.trim());
            } else {
                mbom.setText(clearNumber.trim());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Query the Uri and read contact details. Handle the picked contact data.
     */
    private void retrieveContactName() {

        // Reads DISPLAY_NAME from the picked contact's row, querying with a null projection so
        // that all columns are returned. The trimmed name goes to txtcustomerno or txtm.
        try {
            EditText txtm = (EditText) findViewById(R.id.txtmr);
            EditText txtcustomerno = (EditText) findViewById(R.id.txtcustomerno);
            EditText mbo = (EditText) findViewById(R.id.mbo);
            String contactName = null;

            // querying contact data store
            Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);

            // If the cursor is empty, contactName stays null and trim() throws, so the catch
            // leaves both name fields unchanged.
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }


            cursor.close();

            Log.d(TAG, "Contact Name: " + contactName);
            // Follows the same pickTarget rule as the number helper: 0 fills the receiver name,
            // and anything else fills the sender name.
            if (pickTarget == 0) {
                txtcustomerno.setText(contactName.trim());
            } else {
                txtm.setText(contactName.trim());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Everything from here to the catch near the end of onCreate runs inside one try. An exception
     * while building views or listeners only dismisses dialogg, after which the txtamount watcher,
     * the quote button and the currency listener are still registered below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_trans_asmmod);

            try {
                if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                    try {
                        String aDecodedStringaa = null;
                        byte[] dataaa = aDecodedStringaa.getBytes();
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {

            }
            // Each service comes from RestClient.createService. The calls are built per click or
            // per load, and their callbacks report back through Retrofit's enqueue.
            WordIndexe = new WordIndexer();
            currencyService = RestClient.createService(CurrencyService.class);
            ordService = RestClient.createService(OrdService.class);
            dialogg = new ProgressDialog(TransAsmMod.this);
            dialogg.setMessage("جاري التنفيذ...");

            transnService = RestClient.createService(TransnService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);
            transeService = RestClient.createService(TranseService.class);
            // Assigned to the field, not a local variable, because the listeners registered after
            // the outer try, and the btnser handler, read txtamount through the field.
            txtamount = (EditText) findViewById(R.id.txtamount);
            // txtm is the sender-name field: btnSave's messages for an empty or short txtm refer
            // to the sender, and its text goes into TRIHFAQ. mboo is the sender mobile,
            // txtcustomerno the receiver name, and mbo the receiver mobile.
            final AutoCompleteTextView txtm = (AutoCompleteTextView) findViewById(R.id.txtmr);

            final AutoCompleteTextView mboo = (AutoCompleteTextView) findViewById(R.id.mbom);

            final AutoCompleteTextView txtcustomerno = (AutoCompleteTextView) findViewById(R.id.txtcustomerno);

            oppo = (TextView) findViewById(R.id.TextMessgrd);

            final EditText txtdescm = (EditText) findViewById(R.id.txtdescm);
            final Button btn = (Button) findViewById(R.id.btnser);
            spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);

            txtamo = (TextView) findViewById(R.id.txtamo);

            txtdesc = (Spinner) findViewById(R.id.txtdesc);

            // These local arrays are captured by btnSave's quote callback and hold the commission
            // for the confirmation dialog. They are separate from the field arrays that the quote
            // button and the currency listener fill.
            final double convertedAmount1[] = {0};
            final String convertedCurrency1[] = {"0"};
            final AutoCompleteTextView mbo = (AutoCompleteTextView) findViewById(R.id.mbo);
            // The field with id piann. Its text is sent inside the btnser notes and as the second
            // part of the Transnmodr PIANFSQ string.
            final AutoCompleteTextView mb = (AutoCompleteTextView) findViewById(R.id.piann);

            final Spinner spcur = (Spinner) findViewById(R.id.spinnercurrency);
            // The btnser handler. CurrencyId and DiscountType start at "-1" and belong to this
            // listener object, so a click whose spinner has no selection sends the value kept from
            // an earlier click, or "-1" on the first one.
            btn.setOnClickListener(new View.OnClickListener() {
                String CurrencyId = "-1";
                String DiscountType = "-1";
                int mo = 0;
                double mn = 0;
                String tc = "0";

                @Override
                public void onClick(final View view) {


                    try {
                        // The progress dialog and the hidden button keep a second click from
                        // sending while a request is running. Each handled exit makes btn visible
                        // again.
                        dialogg.show();
                        Snackbar.make(view, "جاري التنفيذ....", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                        btn.setVisibility(View.GONE);

                        double Amount = 0;
                        String txtc = txtamount.getText().toString();
                        String txtsender = txtm.getText().toString();
                        String txtmm = txtdescm.getText().toString();
                        String mbn = txtcustomerno.getText().toString();
                        // Only the notes field txtdescm is required here. When it is empty the
                        // handler stops before any request, and focus moves to the txtdesc
                        // spinner.
                        if (txtmm.equals("")) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e) {

                            }
                            Toast.makeText(TransAsmMod.this, getString(R.string.x8), Toast.LENGTH_SHORT).show();
                            txtdesc.requestFocus();
                            btn.setVisibility(View.VISIBLE);
                            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                            return;
                        }
                        // Blank amount, sender and receiver-name fields are replaced with "0", so
                        // parseDouble below always receives text and the request carries "0"
                        // instead of an empty value.
                        if (txtc.equals("")) {
                            txtamount.setText("0");

                        }
                        if (txtsender.equals("")) {
                            txtm.setText("0");

                        }
                        if (mbn.equals("")) {
                            txtcustomerno.setText("0");

                        }
                        // A non-numeric amount such as "12a" throws NumberFormatException here,
                        // which falls through to the outermost catch of this handler, where only
                        // dialogg is dismissed.
                        Amount = Double.parseDouble(txtamount.getText().toString());
                        String schemeCode = txtm.getText().toString();

                        try

                        {
                            // getSelectedItem is read only when a position is selected, so an
                            // empty spinner leaves CurrencyId at its previous value.
                            if (spcur.getSelectedItemPosition() != Spinner.INVALID_POSITION) {
                                CurrencyId = spcur.getSelectedItem().toString();
                            }
                        } catch (Exception e) {
                        }
                        // mn and tc are copied from the amount and the sender text, and then
                        // written straight into the request as MGHSAB and HSABT.
                        mn = Amount;
                        tc = schemeCode;
                        String senderName = txtm.getText().toString();
                        String notes = txtdescm.getText().toString();
                        String receiver = mb.getText().toString();

                        try {
                            if (txtdesc.getSelectedItemPosition() != Spinner.INVALID_POSITION) {
                                DiscountType = txtdesc.getSelectedItem().toString();
                            }
                        } catch (Exception e) {
                        }

                        Call<String> ccs = null;
                        try {

                            Toast.makeText(TransAsmMod.this.getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_LONG).show();
                            // The request object is filled with the sender text in HSABT and
                            // SCMKZ, the amount in MGHSAB and the currency text in RMZAMLH.
                            // PIANFSQ carries the notes followed by the Arabic word for receiver,
                            // the sender text and mb's text. The remaining fields get the fixed
                            // values shown.
                            PROSOFTTMHMLllm lllm = new PROSOFTTMHMLllm();
                            lllm.HSABT = tc;
                            lllm.MGHSAB = mn;
                            lllm.RGMFATSQ = 0;

                            lllm.NFOSRQP = 20;
                            lllm.TRIHFAQ = "0" + ":" + "0";
                            lllm.PIANFSQ = notes + "  المستلم " + schemeCode + " " + receiver;
                            lllm.TPSQFA = 1;
                            lllm.FATP = 0;
                            lllm.SCMKZ = senderName;
                            lllm.FARID = 1;
                            lllm.RMZAMLH = CurrencyId;
                            lllm.SARFAMLH = 1.0;
                            lllm.MRTC = DiscountType;
                            // String concatenation never yields null, so the check below always
                            // passes. pro is the device value, the session user name and the
                            // session password joined with ":ll:", with the text "null" in place
                            // of a missing name or password.
                            String dev = notes + ":ll:" + procls1.device(TransAsmMod.this);
                            String pro = "null";
                            if (dev != null) {
                                pro = procls1.device(TransAsmMod.this).toString() + ":ll:" + String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString()) + ":ll:" + String.valueOf(SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
                            }
                            lllm.PROZPAINNO = pro;
                            // The form is cleared before the request is sent. A "publicNumber"
                            // reply writes values back into these same fields, so the clearing
                            // makes the reply's values the only content.
                            txtamount.setText("");
                            txtcustomerno.setText("");
                            txtm.setText("");
                            mb.setText("");
                            oppo.setText("");
                            try {
                                // The Authorization value is "Basic " followed by
                                // rsa.encryptServer applied to SessionClass.getToken. If building
                                // it throws, the button comes back and no request is sent.
                                RSA rsa = new RSA(0);
                                ccs = transeService.Transese("Basic " + rsa.encryptServer(SessionClass.getToken(TransAsmMod.this)), lllm);
                            } catch (Exception e) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e2) {

                                }
                                Toast.makeText(TransAsmMod.this, "  ", Toast.LENGTH_LONG).show();
                                btn.setVisibility(View.VISIBLE);

                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                return;
                            }
                        } catch (Exception e) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e2) {

                            }
                            Toast.makeText(TransAsmMod.this, "  ", Toast.LENGTH_LONG).show();
                            btn.setVisibility(View.VISIBLE);
                            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                            return;
                        }

                        try {
                            // Both the success and the error branch parse a ":ll:"-separated text.
                            // When part 0 is "publicNumber", parts 3 to 9 refill the form.
                            // Otherwise part 1 is the message shown in a snackbar and a toast.
                            ccs.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    try {
                                        // Error replies are read through errorText. If it returns
                                        // null, old becomes the text "null", split gives a single
                                        // part, reading index 1 throws, and the catch below shows
                                        // the no-data toast.
                                        if (response == null || !response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {

                                            }
                                            btn.setVisibility(View.VISIBLE);
                                            String old = "" + errorText(response);
                                            String newt = old.split(":ll:")[0];
                                            // For example, with the reply
                                            // "publicNumber:ll:p1:ll:p2:ll:5000:ll:p4:ll:p5:ll:p6:ll:p7:ll:p8:ll:2",
                                            // txtamount becomes "5000", txtm becomes "p6",
                                            // txtcustomerno becomes "p5" and mb becomes "p8 5000
                                            // p4". The currency spinner then moves to position 2.
                                            if (newt.equals("publicNumber")) {
                                                txtamount.setText(old.split(":ll:")[3]);
                                                txtm.setText(old.split(":ll:")[6]);
                                                txtcustomerno.setText(old.split(":ll:")[5]);
                                                mb.setText(old.split(":ll:")[8] + " " + old.split(":ll:")[3] + " " + old.split(":ll:")[4]);
                                                spcur.setSelection(Integer.parseInt(old.split(":ll:")[9]));
                                                return;
                                            }
                                            Snackbar.make(view, old.split(":ll:")[1], Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                            btn.setVisibility(View.VISIBLE);
                                            Toast.makeText(TransAsmMod.this, "" + old.split(":ll:")[1], Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // A successful HTTP status only closes the dialog and
                                        // restores the button here. The body is parsed afterwards,
                                        // outside this try, with the same ":ll:" rules as the
                                        // error branch.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {

                                        }

                                        btn.setVisibility(View.VISIBLE);
                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                    } catch (Exception e) {
                                        btn.setVisibility(View.VISIBLE);
                                        Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {

                                        }
                                        return;
                                    }
                                    // Success bodies use the same layout as error bodies, so a
                                    // "publicNumber" reply can arrive with either status and
                                    // refills the form either way.
                                    try {
                                        String old = "" + response.body();
                                        String newt = old.split(":ll:")[0];
                                        if (newt.equals("publicNumber")) {
                                            txtamount.setText(old.split(":ll:")[3]);
                                            txtm.setText(old.split(":ll:")[6]);
                                            txtcustomerno.setText(old.split(":ll:")[5]);
                                            mb.setText(old.split(":ll:")[8] + " " + old.split(":ll:")[3] + " " + old.split(":ll:")[4]);
                                            spcur.setSelection(Integer.parseInt(old.split(":ll:")[9]));
                                            btn.setVisibility(View.VISIBLE);
                                        } else {
                                            Snackbar.make(view, old.split(":ll:")[1], Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                            btn.setVisibility(View.VISIBLE);
                                            Toast.makeText(TransAsmMod.this, "" + old.split(":ll:")[1], Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        try {
                                            btn.setVisibility(View.VISIBLE);
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {

                                        }
                                    }

                                }

                                // Network-level failures, which have no response at all, clear the
                                // progress dialog and bring the button back. An empty toast is
                                // shown.
                                @Override
                                public void onFailure(Call<String> call, Throwable t) {

                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {

                                    }
                                    Toast.makeText(TransAsmMod.this, "", Toast.LENGTH_LONG).show();
                                    btn.setVisibility(View.VISIBLE);

                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                }
                            });
                        } catch (Exception e) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e2) {

                            }
                        }
                    } catch (Exception e) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e2) {

                        }
                    }
                }


            });


            // Runs on every keystroke in the receiver mobile field. It stores a value that looks
            // like a complete number, then rebuilds the suggestion list from prosearch for the
            // current text.
            mbo.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {


                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                    String txt = mbo.getText().toString();

                    if (!txt.equals("")) {
                        try {
                            try {
                                String first = txt.substring(0, 1);
                                // Because && binds tighter than ||, the condition reads (starts
                                // with 7 and has 9 characters) or (does not start with 7 and has 8
                                // characters). So "771234567" and "01234567" are stored, while
                                // "77123" is not.
                                if (first.equals("7") && txt.length() == 9 || !first.equals("7") && txt.length() == 8) {

                                    // Single quotes are doubled so that the text stays inside the
                                    // SQL string literal. Storing the same number twice fails on
                                    // the primary key and is ignored by execSql.
                                    SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES('" + txt.replace("'", "''") + "');";
                                    execSql(SQLiteDataBaseQueryHolder);
                                }

                            } catch (Exception e) {
                                Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                            // The text is passed as a bound argument, so no quoting is needed. A
                            // '%' or '_' typed by the user still acts as a LIKE wildcard. At most
                            // 8 rows are returned, from all fields' stored values, so names and
                            // numbers share one suggestion pool.
                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txt + "%"});
                            List<String> avg = new ArrayList<>();
                            if (cursor == null)
                                return;

                            if (cursor.moveToFirst()) {
                                try {
                                    do {
                                        try {
                                            avg.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception e) {

                                        }
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                    cursor.deactivate();
                                } catch (Exception e) {
                                    Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            // A new adapter replaces the previous one on every keystroke.
                            // setThreshold(1) makes suggestions appear after the first character.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TransAsmMod.this,
                                    android.R.layout.simple_spinner_dropdown_item, avg);
                            mbo.setThreshold(1);
                            mbo.setAdapter(adapter);
                            cursor.close();
                            db.close();

                        } catch (Exception e) {
                            Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

            // Same logic as the receiver mobile watcher, applied to the sender mobile field mboo.
            // This one never calls setThreshold, so the view keeps its default threshold.
            mboo.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {


                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                    String txt = mboo.getText().toString();
                    if (!txt.equals("")) {
                        try {
                            try {
                                String first = txt.substring(0, 1);
                                if (first.equals("7") && txt.length() == 9 || !first.equals("7") && txt.length() == 8) {
                                    SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES('" + txt.replace("'", "''") + "');";
                                    execSql(SQLiteDataBaseQueryHolder);
                                }


                            } catch (Exception e) {
                                Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txt + "%"});
                            List<String> avg = new ArrayList<>();
                            if (cursor == null)
                                return;

                            if (cursor.moveToFirst()) {
                                try {
                                    do {
                                        try {
                                            avg.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception e) {

                                        }
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                    cursor.deactivate();
                                } catch (Exception e) {
                                    Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TransAsmMod.this,
                                    android.R.layout.simple_spinner_dropdown_item, avg);

                            mboo.setAdapter(adapter);
                            cursor.close();
                            db.close();

                        } catch (Exception e) {
                            Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

            // Watcher for mb, the piann field. It stores any text of five or more characters,
            // suggests matches from prosearch and turns the text red after each update.
            mb.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {


                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
                    final String txt = mb.getText().toString();
                    if (!txt.equals("")) {
                        try {
                            try {
                                if (txt.length() >= 5) {
                                    SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES('" + txt.replace("'", "''") + "');";
                                    execSql(SQLiteDataBaseQueryHolder);
                                }

                            } catch (Exception e) {
                                Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txt + "%"});
                            List<String> avg = new ArrayList<>();
                            if (cursor == null)
                                return;

                            if (cursor.moveToFirst()) {
                                try {
                                    do {
                                        try {
                                            avg.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception e) {

                                        }
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                    cursor.deactivate();
                                } catch (Exception e) {
                                    Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TransAsmMod.this,
                                    android.R.layout.simple_spinner_dropdown_item, avg);
                            mb.setThreshold(1);
                            mb.setAdapter(adapter);
                            cursor.close();
                            db.close();
                            mb.setTextColor(Color.RED);

                        } catch (Exception e) {
                            Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

            // Receiver-name watcher. onTextChanged stores any name of five or more characters and
            // refreshes suggestions. afterTextChanged recomputes tsty, which btnSave requires to
            // be 1.
            txtcustomerno.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    String txt = txtcustomerno.getText().toString();
                    if (!txt.equals("")) {
                        try {
                            try {
                                if (txt.length() >= 5) {
                                    SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES('" + txt.replace("'", "''") + "');";
                                    execSql(SQLiteDataBaseQueryHolder);
                                }

                            } catch (Exception e) {
                                Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txt + "%"});
                            List<String> avg = new ArrayList<>();
                            if (cursor == null)
                                return;

                            if (cursor.moveToFirst()) {
                                try {
                                    do {
                                        try {
                                            avg.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception e) {

                                        }
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                    cursor.deactivate();
                                } catch (Exception e) {
                                    Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TransAsmMod.this,
                                    android.R.layout.simple_spinner_dropdown_item, avg);
                            txtcustomerno.setThreshold(1);
                            txtcustomerno.setAdapter(adapter);
                            cursor.close();
                            db.close();

                        } catch (Exception e) {
                            Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String item = txtcustomerno.getText().toString();
                        // The first-space position is taken from the raw text before spaces are
                        // collapsed. A leading space (0) or no space at all (-1) leaves tsty at 0
                        // with the error still showing.
                        int decimalpointposstionr = item.indexOf(" ");
                        tsty = 0;
                        // The error is set before the check on every change and cleared only when
                        // the name passes, so a failed or thrown check always leaves the error
                        // visible.
                        txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المستلم عن 3 اسماء");
                        // Runs of spaces are reduced in the order 4, 3, 2, 5. For example, five
                        // spaces become one plus one, which is two, and then one. Six spaces
                        // become one plus two, which is three, and then one.
                        item = txtcustomerno.getText().toString().replaceAll("    ", " ");
                        item = item.replaceAll("   ", " ");
                        item = item.replaceAll("  ", " ");
                        item = item.replaceAll("     ", " ");
                        if (decimalpointposstionr == 0 || decimalpointposstionr == -1) {


                        } else {
                            // The collapsed text has to give findWord a result of at least 3 with
                            // a space as the separator. Only then does tsty become 1 and the field
                            // error clear.
                            if (WordIndexe.findWord(item, " ") >= 3) {
                                tsty = 1;
                                txtcustomerno.setError(null);
                            } else {
                                tsty = 0;
                                txtcustomerno.setError("فضلآ يجب ان لا يقل اسم المستلم عن 3 اسماء");
                            }
                        }
                    } catch (Exception e2) {
                    }

                }


            });

            // Sender-name watcher with the same storing, suggestion and space-collapsing rules as
            // the receiver watcher. It writes senderNameValid instead of tsty.
            txtm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    String txt = txtm.getText().toString();
                    if (!txt.equals("")) {
                        try {
                            try {
                                if (txt.length() >= 5) {
                                    SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES('" + txt.replace("'", "''") + "');";
                                    execSql(SQLiteDataBaseQueryHolder);
                                }

                            } catch (Exception e) {
                                Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);

                            cursor = db.rawQuery("SELECT * FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + txt + "%"});
                            List<String> avg = new ArrayList<>();
                            if (cursor == null)
                                return;

                            if (cursor.moveToFirst()) {
                                try {
                                    do {
                                        try {
                                            avg.add(cursor.getString(cursor.getColumnIndex("bname")));
                                        } catch (Exception e) {

                                        }
                                    } while (cursor.moveToNext());
                                    cursor.close();
                                    cursor.deactivate();
                                } catch (Exception e) {
                                    Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(TransAsmMod.this,
                                    android.R.layout.simple_spinner_dropdown_item, avg);
                            txtm.setThreshold(1);
                            txtm.setAdapter(adapter);
                            cursor.close();
                            db.close();

                        } catch (Exception e) {
                            Toast.makeText(TransAsmMod.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                // senderNameValid and the error are reset before the check, so the flag is 1 only
                // right after a passing check.
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String item = txtm.getText().toString();
                        int decimalpointposstionr = item.indexOf(" ");
                        senderNameValid = 0;
                        txtm.setError("فضلآ يجب ان لا يقل اسم المرسل عن 3 اسماء");
                        item = txtm.getText().toString().replaceAll("    ", " ");
                        item = item.replaceAll("   ", " ");
                        item = item.replaceAll("  ", " ");
                        item = item.replaceAll("     ", " ");
                        if (decimalpointposstionr == 0 || decimalpointposstionr == -1) {


                        } else {
                            if (WordIndexe.findWord(item, " ") >= 3) {
                                senderNameValid = 1;
                                txtm.setError(null);
                            } else {
                                senderNameValid = 0;
                                txtm.setError("فضلآ يجب ان لا يقل اسم المرسل عن 3 اسماء");
                            }
                        }
                    } catch (Exception e2) {
                    }

                }


            });

            // The choice between local string arrays and server lists is made once, when the
            // screen is created. Later changes in connectivity do not reload the spinners.
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            // devices without a radio of a given type return null for it
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean connected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);

            // Offline, the currency spinner gets R.array.spinnercurrencyitems and txtdesc gets
            // R.array.spinnertypeor, so both spinners still have items to send in requests.
            if (!connected) {
                try {
                    String[] arraySpinner = this.getResources().getStringArray(R.array.spinnercurrencyitems);
                    ArrayAdapter<String> adapter11 = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, arraySpinner);
                    adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spcur.setAdapter(adapter11);
                    String[] arraySpinner2 = this.getResources().getStringArray(R.array.spinnertypeor);
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, arraySpinner2);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    txtdesc.setAdapter(adapter2);
                } catch (Exception e) {
                }
            } else {
                // Online, two requests start back to back, one for order types and one for
                // currencies. Both share dialogg, so the first reply to arrive dismisses it.
                try {
                    dialogg.show();
                    try {
                        // The prosearch table is created only on this online path. On a device
                        // where it was never created, the watchers' inserts fail inside execSql
                        // and their queries throw into the watcher toast.
                        SQLiteDataBaseBuildmsea();
                    } catch (Exception e) {
                    }
                    new RSA(0);
                    Call<List<OrderModel>> cordModel = ordService.getCurrenc();

                    try {
                        // On success the element names fill txtdesc. Any failure, an unsuccessful
                        // status or a null body shows the Arabic no-data toast and leaves the
                        // spinner without this list.
                        cordModel.enqueue(new Callback<List<OrderModel>>() {
                            @Override
                            public void onResponse(Call<List<OrderModel>> call, Response<List<OrderModel>> response) {
                                try {
                                    if (response != null) {
                                        if (response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {

                                            }

                                            // An element whose name read throws is skipped, and
                                            // the list continues with the next one.
                                            try {
                                                Orderlist = response.body();
                                                List<String> data = new ArrayList<String>();

                                                for (int i = 0; i < response.body().size(); i++) {
                                                    try {
                                                        data.add(response.body().get(i).name);
                                                    } catch (Exception e) {

                                                    }
                                                }
                                                Random r = new Random();

                                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(TransAsmMod.this,
                                                        android.R.layout.simple_spinner_item, data);
                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                txtdesc.setAdapter(adapter);
                                            } catch (Exception e) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e2) {

                                                }
                                            }

                                        } else {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {

                                            }
                                            Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {

                                        }
                                        Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e2) {

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<OrderModel>> call, Throwable t) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e2) {

                        }
                    }
                } catch (Exception e) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception e2) {

                    }
                    Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
                // The currency request fills the same spinner that the offline branch fills from
                // resources. On failure the spinner is left without items.
                try {
                    dialogg.show();
                    new RSA(0);
                    Call<List<CurrencyModel>> ccCurrencyModel = currencyService.getCurrency();
                    try {
                        ccCurrencyModel.enqueue(new Callback<List<CurrencyModel>>() {
                            @Override
                            public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                                try {
                                    if (response != null) {
                                        if (response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {

                                            }

                                            // Each element's PRORAMZAMLH string becomes a spinner
                                            // item. Setting the adapter can fire spinnercurrency's
                                            // item-selected listener, which requests a fresh quote
                                            // when an amount is already typed.
                                            currencylist = response.body();
                                            List<String> ms = new ArrayList<String>();


                                            for (int i = 0; i < response.body().size(); i++) {
                                                try {
                                                    ms.add(response.body().get(i).PRORAMZAMLH);
                                                } catch (Exception e) {

                                                }
                                            }


                                            final ArrayAdapter<String> adapterm = new ArrayAdapter<String>(TransAsmMod.this,
                                                    android.R.layout.simple_spinner_item, ms);

                                            adapterm.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                            spcur.setAdapter(adapterm);
                                        } else {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e) {

                                            }
                                            Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e) {

                                        }
                                        Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e2) {

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e2) {

                        }
                        // This session-ended toast appears only when enqueue itself throws, not
                        // when the server answers with an error.
                        Toast.makeText(TransAsmMod.this, " تم انتهاء الجلسة ..", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception e2) {

                    }
                }
            }

            // The session user name, or the text "null" when it is missing. It is sent as the
            // owner of every quote and transfer request from btnSave.
            final String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

            // This adapter uses R.array.spinnertypeitems. The code after the outer try sets
            // R.array.spinnertypeitemsner on the same spinner, so that later adapter is the one
            // the user sees.
            final Spinner spinner2 = (Spinner) findViewById(R.id.spinnercommitiontype);

            String[] arraySpinner = this.getResources().getStringArray(R.array.spinnertypeitems);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, arraySpinner);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner2.setAdapter(adapter);


            final Button btnSave = (Button) findViewById(R.id.btnSave);
            try {
                // The btnSave handler. CurrencyId, txtmbn and DiscountType are fields of the
                // listener, so a value read on one click remains for the next if the matching
                // spinner has no selection.
                btnSave.setOnClickListener(new View.OnClickListener() {
                    int mo = 0;
                    double mn = 0;
                    String tc = "0";
                    String CurrencyId = "-1";
                    String txtmbn = "-1";
                    String DiscountType = "-1";

                    @Override
                    public void onClick(final View view) {
                        // The dialog is shown before the checks, and each failing check dismisses
                        // it, restores the button and returns.
                        dialogg.show();
                        try {
                            Snackbar.make(view, "جاري التنفيذ...", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Action", null).show();
                            btnSave.setVisibility(View.GONE);

                            String txtc = txtamount.getText().toString();
                            String txta = txtcustomerno.getText().toString();
                            try {
                                if (txtdesc.getSelectedItemPosition() != Spinner.INVALID_POSITION) {
                                    txtmbn = txtdesc.getSelectedItem().toString();
                                }
                            } catch (Exception e) {
                            }

                            String txtmob = mbo.getText().toString();
                            String txtsender = txtm.getText().toString();
                            String txtmm = mboo.getText().toString();
                            // The checks run in a fixed order: amount, sender name, sender mobile,
                            // receiver name, order type, receiver mobile, then the receiver-name
                            // and sender-name flags. The first one that fails decides the message.
                            if (txtc.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, getString(R.string.x1), Toast.LENGTH_SHORT).show();
                                txtamount.requestFocus();
                                txtamount.setError(getString(R.string.x1));
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "اكتب المبلغ", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                return;
                            }
                            if (txtsender.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "من فضلك اكتب اسم المرسل", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "اكتب اسم المرسل", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                txtcustomerno.requestFocus();
                                return;
                            }
                            // txtmm here is the sender mobile field mboo, not the notes field the
                            // btnser handler uses under the same variable name.
                            if (txtmm.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "من فضلك اكتب رقم الموبايل المرسل", Toast.LENGTH_SHORT).show();
                                txtdesc.requestFocus();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, " اكتب رقم الموبايل", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                return;
                            }
                            if (txta.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, getString(R.string.x2), Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "اكتب اسم المستلم", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                txtcustomerno.setError(getString(R.string.x2));
                                txtcustomerno.requestFocus();
                                return;
                            }
                            // txtmbn starts at "-1", so this check fails only when the selected
                            // order-type text is itself empty.
                            if (txtmbn.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, getString(R.string.x3), Toast.LENGTH_SHORT).show();
                                txtdesc.requestFocus();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "اكتب ملاحظات", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                return;
                            }
                            if (txtmob.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
                                mbo.requestFocus();
                                mbo.setError(getString(R.string.txtmobl));
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "اكتب رقم الموبايل", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                return;
                            }
                            // tsty is set only by the receiver-name watcher, so a receiver name
                            // filled by the contact picker is checked as soon as setText triggers
                            // that watcher.
                            if (tsty == 0) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "فضلآ يجب ان يكون اسم المستلم من 4 اسماء", Toast.LENGTH_SHORT).show();
                                txtcustomerno.requestFocus();
                                btnSave.setVisibility(View.VISIBLE);
                                txtcustomerno.setError("فضلآ يجب ان يكون اسم المستلم من 4 اسماء");
                                Snackbar.make(view, "فضلآ يجب ان يكون اسم المستلم من 4 اسماء", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();

                                return;
                            }
                            if (senderNameValid == 0) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "فضلآ يجب  ان لا يقل اسم المرسل عن 3 اسماء", Toast.LENGTH_SHORT).show();
                                txtm.requestFocus();
                                btnSave.setVisibility(View.VISIBLE);
                                txtm.setError("فضلآ يجب  ان لا يقل اسم المرسل عن 3 اسماء");
                                Snackbar.make(view, "فضلآ يجب  ان لا يقل اسم المرسل عن 3 اسماء", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                                return;
                            }
                            // A one-element array lets the quote callback write the amount shown
                            // in the confirmation dialog.
                            final double hnm[] = {0};

                            // The amount has already passed the empty check. Text such as "1,000"
                            // still throws here and reaches the outer catch, which shows "0" and
                            // restores the button.
                            final double Amount = Double.parseDouble(txtamount.getText().toString());

                            try {
                                if (spcur.getSelectedItemPosition() != Spinner.INVALID_POSITION) {
                                    CurrencyId = spcur.getSelectedItem().toString();
                                }
                            } catch (Exception e) {
                            }
                            final String ToCustomer = txtcustomerno.getText().toString();
                            final String mob = mbo.getText().toString();
                            // The sender mobile must parse as an int. "777123456" fits, but a
                            // 10-digit value such as "9999999999" exceeds Integer.MAX_VALUE and
                            // throws into the outer catch.
                            final int mobmr = Integer.parseInt(mboo.getText().toString());
                            final String namm = txtm.getText().toString();
                            mo++;

                            Call<List<NewAmo>> ccs = null;
                            try {
                                new RSA(0);
                                // The quote request sends the user name, the amount, and the
                                // currency text joined to the order-type text by ':', the same
                                // shape the quote button uses.
                                NewAmo newAmo = new NewAmo();
                                newAmo.a = Id;
                                newAmo.df = Amount;
                                newAmo.c = CurrencyId + ":" + txtmbn;
                                ccs = transnService.Transnmol(newAmo);
                            } catch (Exception e) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e2) {

                                }
                                try {
                                    Toast.makeText(TransAsmMod.this, " يرجى الاتصال بالأنترنت ", Toast.LENGTH_LONG).show();
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                    return;
                                } catch (Exception e2) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();

                                    } catch (Exception e3) {

                                    }
                                    Toast.makeText(TransAsmMod.this, "0", Toast.LENGTH_SHORT).show();
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                    return;
                                }
                            }

                            try {
                                ccs.enqueue(new Callback<List<NewAmo>>() {
                                    @Override
                                    public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                        try {
                                            // Only a successful reply with at least one element
                                            // continues. An empty list makes get(0) throw and
                                            // takes the no-data path, which restores the button.
                                            if (response != null && response.isSuccessful()) {

                                                try {
                                                    Rgasmlist = response.body();

                                                    double mnn = Double.valueOf(String.valueOf(Rgasmlist.get(0).df));
                                                    convertedAmount1[0] = mnn;
                                                    convertedCurrency1[0] = Rgasmlist.get(0).c;
                                                } catch (Exception e) {
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();
                                                    } catch (Exception e3) {

                                                    }
                                                    Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    btnSave.setVisibility(View.VISIBLE);
                                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();
                                                    return;
                                                }
                                                // tc and mn record the receiver mobile and the
                                                // amount on the listener object. The transfer
                                                // request below reads the final locals instead.
                                                tc = mob;
                                                mn = Amount;
                                                try {
                                                    // The commission type comes from spinner2. If
                                                    // nothing is selected, the previous click's value or
                                                    // "-1" is kept.
                                                    if (spinner2.getSelectedItemPosition() != Spinner.INVALID_POSITION) {
                                                        DiscountType = spinner2.getSelectedItem().toString();
                                                    }
                                                } catch (Exception e) {
                                                }
                                                // Builds a number from the prefix 44 and a random
                                                // value from 0 to 8999999. For example, num 123456
                                                // gives "44123456", which is 44123456. The largest
                                                // result, 448999999, is below Integer.MAX_VALUE, so
                                                // parsing cannot overflow.
                                                int ac = 44;
                                                Random rmrr = new Random();
                                                int num = rmrr.nextInt(9000000);
                                                String ts = ac + String.valueOf(num);
                                                final int dct = Integer.valueOf(ts);
                                                // The quoted commission is subtracted from the
                                                // amount only when both the commission-type text and
                                                // the currency text match these exact strings. For
                                                // example, an amount of 10000 with a quote of 300
                                                // shows 9700. Any other pair shows the full amount.
                                                if (DiscountType.equals("خصم العمولة من المبلغ") && CurrencyId.equals("يمني"))
                                                    hnm[0] = Double.valueOf((Amount - convertedAmount1[0]));
                                                else
                                                    hnm[0] = Double.valueOf(Amount);

                                                // The amount as written by the txtamount watcher is
                                                // copied from oppo into the confirmation dialog's
                                                // message view.
                                                String msg = oppo.getText().toString();
                                                // The confirmation dialog uses a custom layout. Its
                                                // title, message, buttons and icon are set below,
                                                // and the saog section is hidden.
                                                AlertDialog.Builder alretdg = new AlertDialog.Builder(TransAsmMod.this, R.style.AlertDialogTheme);
                                                View dview = LayoutInflater.from(TransAsmMod.this).inflate(R.layout.layout_seccuss_dialog, (ConstraintLayout) findViewById(R.id.layoutdialogon));
                                                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                                                if (dview.getVisibility() == View.INVISIBLE) {
                                                    dview.startAnimation(myAnim);
                                                    dview.setVisibility(View.VISIBLE);
                                                } else {
                                                    dview.startAnimation(myAnim);
                                                    dview.setVisibility(View.VISIBLE);
                                                }
                                                alretdg.setView(dview);
                                                TextView txtd = (TextView) dview.findViewById(R.id.tetttital);
                                                txtd.setText("تاكيد عملية تعديل حوالة");
                                                TextView textView3 = (TextView) dview.findViewById(R.id.TextMessgrd);
                                                textView3.setText(msg);
                                                LinearLayout linearLayout2 = (LinearLayout) dview.findViewById(R.id.saog);
                                                linearLayout2.setVisibility(View.GONE);
                                                TextView text = (TextView) dview.findViewById(R.id.TextMessg);
                                                // The question lists the shown amount, currency,
                                                // receiver name, commission type, and the quoted
                                                // commission with its currency.
                                                text.setText(" هــل انت متأكد تعديل حوالة مبلغ " + hnm[0] + " " + CurrencyId
                                                        + " الى      بإسم المستلم " + ToCustomer + " " + DiscountType + "  خدمات التحويل " + convertedAmount1[0] + " " + convertedCurrency1[0]);
                                                Button btnm = (Button) dview.findViewById(R.id.btnaction);
                                                btnm.setText("موافق");
                                                Button btnmn = (Button) dview.findViewById(R.id.btnactionm);
                                                btnmn.setText("الغاء");

                                                ((ImageView) dview.findViewById(R.id.imgresu)).setImageResource(R.drawable.ic_error);

                                                // The dialog is created here so that both button
                                                // handlers can dismiss it through the final
                                                // reference.
                                                final AlertDialog alret = alretdg.create();


                                                // The approve button. It dismisses the confirmation
                                                // and sends the transfer through Transnmodr, using
                                                // the values captured when btnSave was clicked,
                                                // except for txtdescm and mb, which are read again
                                                // now.
                                                dview.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View m) {
                                                        alret.dismiss();

                                                        Toast.makeText(TransAsmMod.this, " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();
                                                        // HSABT carries the receiver name, MGHSAB the
                                                        // amount, RGMFATSQ the random number, TRIHFAQ the
                                                        // sender name, FATP the sender mobile, SCMKZ the
                                                        // receiver mobile, RMZAMLH the currency, MRTC the
                                                        // order type and PROZPAINNO the user name. The other
                                                        // fields get the fixed values shown.
                                                        PROSOFTTMHMLllm lllm = new PROSOFTTMHMLllm();
                                                        String fe = txtdescm.getText().toString();
                                                        lllm.HSABT = ToCustomer;
                                                        lllm.MGHSAB = Amount;
                                                        lllm.RGMFATSQ = dct;
                                                        lllm.NFOSRQP = 20;
                                                        lllm.TRIHFAQ = namm;
                                                        // The parts are joined with "l:l", not the ":ll:"
                                                        // used by the btnser request. The order is
                                                        // commission type, mb text, device serial, user
                                                        // name, password and notes, and a missing session
                                                        // value is sent as the text "null".
                                                        lllm.PIANFSQ = DiscountType + "l:l" + mb.getText().toString() + "l:l" + String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString()) + "l:l" + String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString()) + "l:l" + String.valueOf(SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString()) + "l:l" + fe;
                                                        lllm.TPSQFA = 1;
                                                        lllm.FATP = mobmr;
                                                        lllm.SCMKZ = mob;
                                                        lllm.FARID = 1;
                                                        lllm.RMZAMLH = CurrencyId;

                                                        lllm.SARFAMLH = 1.0;
                                                        lllm.MRTC = txtmbn;
                                                        lllm.PROZPAINNO = Id;

                                                        try {
                                                            new RSA(0);
                                                            Call<String> ccss = transnService.Transnmodr(lllm);
                                                            ccss.enqueue(new Callback<String>() {
                                                                @Override
                                                                public void onResponse(Call<String> call, final Response<String> responsel) {
                                                                    // On success, the body text is shown in a message
                                                                    // dialog. Its positive button clears the form,
                                                                    // finishes this activity and starts Ret. Its neutral
                                                                    // button only hides the dialog.
                                                                    if (responsel != null && responsel.isSuccessful()) {
                                                                        try {
                                                                            dialogg.dismiss();
                                                                            dialogg.cancel();
                                                                        } catch (Exception e) {

                                                                        }
                                                                        final String resa = "" + responsel.body();
                                                                        AlertDialog.Builder alert = new AlertDialog.Builder(TransAsmMod.this);
                                                                        alert.setTitle("رسالة");
                                                                        alert.setMessage(resa);
                                                                        alert.setIcon(R.drawable.mj);

                                                                        alert.setPositiveButton("تم", new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int whichButton) {

                                                                                Toast.makeText(TransAsmMod.this, resa, Toast.LENGTH_SHORT).show();
                                                                                btnSave.setVisibility(View.VISIBLE);
                                                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                                        .setAction("Action", null).show();
                                                                                txtamount.setText("");
                                                                                txtcustomerno.setText("");
                                                                                mbo.setText("");
                                                                                txtm.setText("");
                                                                                mboo.setText("");
                                                                                // finish() only schedules this activity's
                                                                                // destruction, so the startActivity call for Ret
                                                                                // that follows in the same handler still runs.
                                                                                finish();
                                                                                Intent i = new Intent(Intent.ACTION_MAIN, null);
                                                                                i.addCategory(Intent.CATEGORY_LAUNCHER);
                                                                                title = "     مثال للتحويلات   ";
                                                                                detailText = resa;
                                                                                Intent movetoreceipt = new Intent(TransAsmMod.this, Ret.class);
                                                                                startActivity(movetoreceipt);
                                                                            }
                                                                        });
                                                                        alert.setNeutralButton("اخفاء",
                                                                                new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(
                                                                                            DialogInterface dialog,
                                                                                            int which) {
                                                                                        try {
                                                                                            dialogg.dismiss();
                                                                                            dialogg.cancel();
                                                                                        } catch (Exception e) {

                                                                                        }
                                                                                    }
                                                                                });
                                                                        alert.show();
                                                                    } else {
                                                                        try {
                                                                            dialogg.dismiss();
                                                                            dialogg.cancel();
                                                                        } catch (Exception e) {

                                                                        }
                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                        Toast.makeText(TransAsmMod.this, "" + errorText(responsel), Toast.LENGTH_SHORT).show();
                                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                                .setAction("Action", null).show();
                                                                        txtamount.setText("");
                                                                        txtcustomerno.setText("");
                                                                        mbo.setText("");
                                                                        txtm.setText("");
                                                                        mboo.setText("");
                                                                    }
                                                                }


                                                                // A network failure leaves the form as it was and
                                                                // brings back the save button.
                                                                @Override
                                                                public void onFailure(Call<String> call, Throwable t) {

                                                                    try {
                                                                        dialogg.dismiss();
                                                                        dialogg.cancel();
                                                                    } catch (Exception e) {

                                                                    }
                                                                    Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                            .setAction("Action", null).show();
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            try {
                                                                dialogg.dismiss();
                                                                dialogg.cancel();
                                                            } catch (Exception e2) {

                                                            }
                                                            Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                    .setAction("Action", null).show();
                                                        }
                                                    }
                                                });
                                                // Cancel closes the confirmation and the progress
                                                // dialog. The form keeps its contents.
                                                dview.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View c) {
                                                        alret.dismiss();
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception e2) {

                                                        }
                                                    }
                                                });
                                                // Before the confirmation appears, its window is
                                                // made transparent, the progress dialog is dismissed
                                                // and btnSave is shown again. So the button can be
                                                // pressed while the confirmation is open and while
                                                // Transnmodr is pending.
                                                if (alret.getWindow() != null) {
                                                    alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                    try {
                                                        Toast.makeText(TransAsmMod.this.getApplicationContext(), "تم ", Toast.LENGTH_SHORT).show();
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception e2) {

                                                        }
                                                        btnSave.setVisibility(View.VISIBLE);
                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                .setAction("Action", null).show();
                                                    } catch (Exception wwr) {
                                                    }
                                                }


                                                alret.show();
                                            } else {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception e2) {

                                                }
                                                Toast.makeText(TransAsmMod.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                                btnSave.setVisibility(View.VISIBLE);
                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                            }
                                        } catch (Exception e) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e2) {

                                            }
                                        }


                                    }

                                    // A failed quote shows "0" and restores the save button.
                                    @Override
                                    public void onFailure(Call<List<NewAmo>> call, Throwable t) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {

                                        }
                                        Toast.makeText(TransAsmMod.this, "0", Toast.LENGTH_SHORT).show();
                                        btnSave.setVisibility(View.VISIBLE);
                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                    }
                                });
                            } catch (Exception e) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e2) {

                                }
                            }
                        } catch (Exception e) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception e2) {

                            }
                            Toast.makeText(TransAsmMod.this, "0", Toast.LENGTH_SHORT).show();
                            btnSave.setVisibility(View.VISIBLE);
                            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                        }

                    }
                });
            } catch (Exception e) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception e2) {

                }
            }


        } catch (Exception e) {
            // Any exception from the setup above only closes the progress dialog. The listeners
            // registered below still run, using the field views set before the failure.
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception e2) {

            }
        }

        // Registered outside the outer try, so it is attached even if earlier setup threw after
        // txtamount was found.
        txtamount.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                try {
                    String l = txtamount.getText().toString();
                    String k = txtamo.getText().toString();
                    // An empty amount clears both the words text and the quote. Otherwise only the
                    // quote is cleared, because it belonged to the previous amount.
                    if (l.equals("")) {
                        oppo.setText("");
                        txtamo.setText("");
                    } else {
                        txtamo.setText("");
                        String cur = "";
                        try {
                            cur = spinnercurrency.getSelectedItem().toString();
                        } catch (Exception e) {
                            cur = "";
                        }
                        // The currency part is empty when the spinner has no selection. The text
                        // is rebuilt on every keystroke, together with the current spinner text.
                        String num = WordIndexer.ConvertToArabicAlpha(l);
                        oppo.setText("المبلغ كتابة:" + num + " " + cur);
                    }


                } catch (Exception e) {

                }
            }


        });

        // The same user name as above, recomputed here because the earlier Id is local to the try
        // block.
        final String Id = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

        // This adapter replaces the one set inside the try, so the commission-type choices come
        // from R.array.spinnertypeitemsner.
        Spinner spinner2 = (Spinner) findViewById(R.id.spinnercommitiontype);

        String[] arraySpinner = this.getResources().getStringArray(R.array.spinnertypeitemsner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arraySpinner);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter);

        // Needed only so that the quote handlers' failure paths can make the save button visible
        // again.
        final Button btnSave = (Button) findViewById(R.id.btnSave);
        ((Button) findViewById(R.id.btxtamo)).setOnClickListener(new View.OnClickListener() {
            // Quote button. It sends the amount with the currency and order-type texts to
            // Transnmol and writes the first result into txtamo and the field arrays.
            @Override
            public void onClick(final View view) {
                dialogg.show();
                String txtc = txtamount.getText().toString();
                txtamo.setText("");
                // An empty amount skips the request and puts an error on the amount field. A
                // non-numeric amount also ends with that error instead of a request.
                if (!txtc.equals("")) {
                    Snackbar.make(view, ".......", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                    double Amount;
                    try {
                        Amount = Double.parseDouble(txtamount.getText().toString());
                    } catch (NumberFormatException e) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e2) {

                        }
                        txtamount.requestFocus();
                        txtamount.setError(" اكتب المبلغ");
                        return;
                    }
                    new RSA(0);
                    NewAmo newAmo = new NewAmo();
                    // If either spinner is still empty, for example when the lists failed to load,
                    // the dialog closes and no request is sent, with no message.
                    if (spinnercurrency.getSelectedItem() == null || txtdesc.getSelectedItem() == null) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e) {

                        }
                        return;
                    }
                    String currency = spinnercurrency.getSelectedItem().toString();
                    String desc = txtdesc.getSelectedItem().toString();
                    newAmo.a = Id;
                    newAmo.df = Amount;
                    // Shaped like btnSave's quote request: currency text and order-type text
                    // joined by ':'.
                    newAmo.c = currency + ":" + desc;
                    Call<List<NewAmo>> ccs = transnService.Transnmol(newAmo);
                    try {
                        ccs.enqueue(new Callback<List<NewAmo>>() {
                            @Override
                            public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                if (response != null) {
                                    try {
                                        // A non-successful status closes the dialog and returns
                                        // quietly. txtamo stays empty because it was cleared
                                        // before the request.
                                        if (!response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e2) {

                                            }
                                            return;
                                        }
                                    } catch (Exception e) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {

                                        }
                                        return;
                                    }
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {

                                    }
                                    try {
                                        // An empty list makes get(0) throw, so txtamo stays empty
                                        // and only the dialog closes.
                                        Rgasmlistn = response.body();
                                        Double d = Rgasmlistn.get(0).df;
                                        convertedAmount[0] = d;
                                        convertedCurrency[0] = Rgasmlistn.get(0).c;
                                        txtamo.setText(convertedAmount[0] + " " + convertedCurrency[0]);
                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                    } catch (Exception e) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<NewAmo>> call, Throwable t) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "0", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                            }
                        });
                    } catch (Exception e) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e2) {

                        }
                    }
                } else {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception e) {

                    }
                    Snackbar.make(view, "من فضلك اكتب المبلغ اولآ", Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                    txtamount.requestFocus();
                    txtamount.setError(" اكتب المبلغ");
                }
            }
        });

        // Runs on every currency selection, including the first one after an adapter is set. With
        // an amount present, it requests a new quote, then rewrites the amount-in-words text with
        // the new currency.
        this.spinnercurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                String cur = "";
                try {
                    dialogg.show();
                    String txtc = txtamount.getText().toString();
                    txtamo.setText("");
                    // With no amount, the handler only puts an error on the amount field. The
                    // words text below is cleared as well.
                    if (!txtc.equals("")) {
                        double Amount = Double.parseDouble(txtamount.getText().toString());
                        new RSA(0);
                        NewAmo newAmo = new NewAmo();
                        String currency = spinnercurrency.getSelectedItem().toString();
                        newAmo.a = Id;
                        newAmo.df = Amount;
                        // This request sends the fixed suffix ":45" instead of the order-type text
                        // that the quote button and btnSave use.
                        newAmo.c = currency + ":45";
                        transnService.Transnmol(newAmo).enqueue(new Callback<List<NewAmo>>() {
                            @Override
                            public void onResponse(Call<List<NewAmo>> call, Response<List<NewAmo>> response) {
                                if (response != null) {
                                    try {
                                        if (!response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception e2) {

                                            }
                                            return;
                                        }
                                    } catch (Exception e) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {

                                        }
                                        return;
                                    }
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception e) {

                                    }
                                    // Same handling of the first result as the quote button,
                                    // except that no snackbar is shown.
                                    try {
                                        Rgasmlistn = response.body();
                                        Double d = Rgasmlistn.get(0).df;
                                        convertedAmount[0] = d;
                                        convertedCurrency[0] = Rgasmlistn.get(0).c;
                                        txtamo.setText(convertedAmount[0] + " " + convertedCurrency[0]);
                                    } catch (Exception e) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception e2) {

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<NewAmo>> call, Throwable t) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception e) {

                                }
                                Toast.makeText(TransAsmMod.this, "0", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception e) {

                        }
                        txtamount.requestFocus();
                        txtamount.setError(" اكتب المبلغ");
                    }
                } catch (Exception e) {
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception e2) {

                    }
                }
                // Runs whether or not the quote request started, so the words text always reflects
                // the newly selected currency.
                try {
                    String l = txtamount.getText().toString();
                    if (l.equals("")) {
                        oppo.setText("");
                    } else {
                        try {
                            cur = spinnercurrency.getSelectedItem().toString();
                        } catch (Exception e) {
                        }
                        String num = WordIndexer.ConvertToArabicAlpha(l);
                        oppo.setText("المبلغ كتابة:" + num + " " + cur);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the error body as text, or null on any exception, such as a response without an
     * error body. The body can be read only once, so each caller reads it a single time.
     */
    private String errorText(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the database, runs one statement and closes it. Any failure, such as a duplicate
     * bname, is swallowed and the connection is closed if still open. For example, typing
     * "771234567", deleting one digit and retyping it inserts the same value again, which fails
     * quietly.
     */
    public void execSql(String SQLQuery) {
        try {
            db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            db.execSQL(SQLQuery);
            db.close();
        } catch (Exception e) {
            if (db != null && db.isOpen()) db.close();
        }
    }

    /**
     * Creates prosearch if it is missing. CREATE TABLE IF NOT EXISTS makes repeated calls on later
     * launches harmless, and a failure is reported only as a toast.
     */
    public void SQLiteDataBaseBuildmsea() {
        String CREATE_TABLErows = null;
        try {
            CREATE_TABLErows = SQL_CREATEmsea;
            db = openOrCreateDatabase(DATABASE_NAME + "", Context.MODE_PRIVATE, null);
            db.execSQL(CREATE_TABLErows);
            db.close();
        } catch (Exception b) {
            Toast.makeText(TransAsmMod.this, b.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
