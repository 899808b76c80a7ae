/*
 * Looks up a mobile number entered in mbo and shows its balance text and the packages that fit it.
 * selectymnm sends two Retrofit calls one after the other without waiting:
 * transeService.bmjimmmTransnu returns a status string shown (and for two codes spoken) in chv,
 * and Comprsid.servicslfho returns a body cut on "spliting" that feeds three list views and
 * spinnercommitiontype from rows of the local SQLite table protable. Both callbacks share cursor,
 * db, currencylist and dialogg, and each dismisses dialogg on its own exits. All views, both
 * services, textToSpeech and db must be set before selectymnm runs, because the per-package lookup
 * queries db before the callback reopens it.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.Tstrsidm;
import com.bravovex.AlsareeaCkash.Services.comprsid;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class kabinhne extends AppCompatActivity {
    /**
     * Shared by every query in both callbacks; each rawQuery replaces it, and the row loops close
     * it once moveToNext reports the end.
     */
    Cursor cursor;
    /**
     * Progress dialog closed by whichever callback or error path finishes first; every
     * dismiss/cancel pair sits in its own try so that a null or already closed dialog is ignored.
     */
    ProgressDialog dialogg;
    AutoCompleteTextView mbo;
    /**
     * Sent as request.TRIHFAQ; the PIANFSQ credential string uses
     * SessionClass.Current.DeviceSerial instead.
     */
    String DeviceSerial;
    TextView chv;
    comprsid Comprsid;
    tstr transeService;
    SQLiteDatabase db;
    /**
     * Rebuilt on each package response, in step with the spinner's name list, so spinner position
     * i corresponds to currencylist.get(i).
     */
    List<ModlClsr> currencylist;
    String DATABASE_NAME = "AlsareeaCkash";
    /**
     * Reset to "0" at the start of every query.
     */
    public String ko = "0";
    public String name;
    Spinner spinnercommitiontype;
    TextToSpeech textToSpeech;

    // Sends the balance query for the entered number, then asks for the number's
    // packages and fills the package lists and the spinner from the local database.
    public void selectymnm() {
        // Placeholder status shown until the first call's callback overwrites it; on failure or an
        // unusable body it stays on screen.
        chv.setText("جاري الاستعلام........");
        ko = "0";
        // Used only for the empty check; the request reads the field again.
        String g2value = mbo.getText().toString();
        String userName = SessionClass.Current.UName;
        // A null session user name becomes the four-letter text "null", which is sent as
        // PROZPAINNO.
        String lopValue = String.valueOf(
                userName == null ? "null" : SessionClass.Current.UName.toString());
        // An empty number closes the dialog, shows a toast and focuses the field, but there is no
        // return, so the package request below is still built and sent with an empty resultDesc.
        if (g2value.equals("")) {
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ex) {
            }
            Toast.makeText(kabinhne.this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
            mbo.requestFocus();

        } else {
            String fiValue = mbo.getText().toString();
            try {
                // Only TRIHFAQ, PROZPAINNO, HSABT and PIANFSQ vary between calls; every other
                // field is a fixed constant.
                PROSOFTTMHMLllm request = new PROSOFTTMHMLllm();
                request.TRIHFAQ = DeviceSerial;
                request.SARFAMLH = 1.0;
                request.TPSQFA = 1;
                request.FARID = 1;
                request.PROZPAINNO = lopValue;
                request.NFOSRQP = 20;
                request.HSABT = fiValue;
                request.MRTC = "0";
                request.RMZAMLH = "يمني";
                request.MGHSAB = 0.0;
                request.FATP = 0;
                // User name, password and device serial each fall back to "null" when unset and
                // are then passed through rsa.encryptServerq before being joined.
                RSA rsa = new RSA(0);
                String loiName = String.valueOf(
                        SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                String loaps = String.valueOf(
                        SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
                String lFGD = String.valueOf(
                        SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
                loiName = rsa.encryptServerq(loiName);
                loaps = rsa.encryptServerq(loaps);
                lFGD = rsa.encryptServerq(lFGD);
                // Joins the three values with three colons between each, e.g. "a", "b", "c" give
                // "a:::b:::c"; the order user, password, serial is kept.
                String temtext = "";
                temtext = temtext + loiName + ":" + ":" + ":";
                temtext = temtext + loaps + ":" + ":" + ":";
                temtext = temtext + lFGD;
                request.PIANFSQ = temtext;
                request.RGMFATSQ = 0;
                request.SCMKZ = "0";
                // enqueue returns at once, so selectymnm goes straight on to the second request;
                // both calls are in flight together and their callbacks can arrive in either
                // order.
                Call<String> mCall =
                        transeService.bmjimmmTransnu(request);
                mCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            // A null or unsuccessful response leaves chv and the dialog untouched
                            // in this callback.
                            if (response != null && response.isSuccessful()) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex) {
                                }
                                // A null body makes equals throw; the outer catch swallows it and
                                // chv keeps the placeholder text.
                                String tValue = response.body();
                                // The two fixed result codes are the only bodies replaced by a
                                // local message and spoken; QUEUE_FLUSH drops any speech still
                                // queued.
                                if (tValue.equals("80000000")) {
                                    String t0value = "تأكد من رقم الهاتف واعد المحاولة";
                                    chv.setText(t0value);
                                    textToSpeech.speak(chv.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                                } else if (tValue.equals("90000000")) {
                                    String t0value = "لايوجد لديك رصيد كافي في الحساب";
                                    chv.setText(t0value);
                                    textToSpeech.speak(chv.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                                } else {
                                    // Any other body is shown as is and not spoken.
                                    String tValue2 = "" + response.body();
                                    chv.setText(tValue2);
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On network failure chv keeps the placeholder text; only a toast reports
                        // it.
                        Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex) {
                        }
                    }
                });
            } catch (Exception ex) {
                // Catches errors while building or enqueuing the first request; the nested try
                // blocks make sure a failing toast still leads to the dialog being closed.
                try {
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex3) {
                    }
                } catch (Exception ex2) {
                    Toast.makeText(kabinhne.this, "  3", Toast.LENGTH_SHORT).show();
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex3) {
                    }
                }
            }
        }
        // Runs whatever happened to the first request, including the empty-number case.
        String currentUserName = SessionClass.Current.UName;
        String lg3value = String.valueOf(
                currentUserName == null ? "null" : SessionClass.Current.UName.toString());
        String qwno = mbo.getText().toString();
        Call<String> mCall2 = null;
        try {
            Tstrsidm tstrsidm = new Tstrsidm();
            // The session user name must be a decimal integer: "7" gives mobileType 7, while
            // "null" or a non-numeric name throws NumberFormatException, which the outer catch
            // turns into the toast "3" and a return.
            int llnslvale = Integer.valueOf(lg3value);
            tstrsidm.resultCode = 1;
            tstrsidm.mobileType = llnslvale;
            tstrsidm.availableCredit = 0.0F;
            tstrsidm.balance = 0.0F;
            // The entered number travels in resultDesc; the zeroed balance fields are request
            // placeholders.
            tstrsidm.resultDesc = qwno;
            try {
                // The RSA instance is created and discarded; only servicslfho's result is kept.
                new RSA(0);
                // If building the call throws, its message is shown as a toast and the method
                // returns before anything is enqueued.
                mCall2 = Comprsid.servicslfho(tstrsidm);
            } catch (Exception ex) {
                Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                } catch (Exception ex2) {
                }
                return;
            }
        } catch (Exception ex) {
            Toast.makeText(kabinhne.this, "3", Toast.LENGTH_SHORT).show();
            try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ex2) {
            }
            return;
        }
        try {
            mCall2.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The successful branch always ends in the return after the adapters are set,
                    // so the code after this block runs only for a null or unsuccessful response.
                    if (response != null && response.isSuccessful()) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex) {
                        }
                        ArrayList<DessertYM> data = new ArrayList<>();
                        String[] array = null;
                        try {
                            String xml = response.body();
                            // A null body throws here and is caught, leaving array null so the
                            // segment loop is skipped and only the catalogue query below fills the
                            // lists.
                            array = xml.split("spliting");
                        } catch (Exception ex) {
                        }
                        String t0 = "فوترة الرصيد";
                        try {
                            // Takes the text between the first and second colon of the first
                            // segment, e.g. "x:y:z" gives "y"; without a colon the default value
                            // is kept.
                            t0 = array[0].toString().split(":")[1].toString();
                        } catch (Exception ex) {
                        }
                        ArrayList<bagDessert> listd = new ArrayList<>();
                        // Index of the first SIM or programming keyword found, each in either of
                        // two spellings; -1 means not found.
                        int lquit = -1;
                        int adam = -1;
                        if (array != null) {
                            for (int a = 0; a < array.length; a++) {
                                String lpkpi;
                                try {
                                    lpkpi = array[a].toString();
                                } catch (Exception ex) {
                                    continue;
                                }
                                // Segments of 18 characters or more are listed in data and looked
                                // up as active packages; shorter ones are only scanned for
                                // keywords.
                                if (lpkpi.length() >= 18) {
                                    try {
                                        DessertYM item = new DessertYM("" + lpkpi, a, R.drawable.mj, 1, "0");
                                        data.add(item);
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        // Builds the package code from the text after the first
                                        // "A" up to the next colon, e.g. "xxA12:yy" gives "A12"; a
                                        // segment with no "A" throws, and the outer catch toasts
                                        // the message and the loop continues.
                                        String xe = lpkpi.split("A")[1].toString();
                                        String[] sd = xe.split(":");
                                        xe = sd[0].toString();
                                        xe = "A" + xe;
                                        // active packages of this number, matched by their code
                                        cursor = db.rawQuery("SELECT * FROM protable where bname LIKE ?",
                                                new String[]{"%" + xe + "%"});
                                        try {
                                            if (cursor != null) {
                                                if (cursor.moveToFirst()) {
                                                    try {
                                                        do {
                                                            try {
                                                                bagDessert item = new bagDessert("\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640  <<   \u0627\u0644\u0628\u0627\u0642\u0629 \u0641\u0639\u0627\u0644\u0629   >>  \u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\n" + cursor.getString(cursor.getColumnIndex("name")) + lpkpi, Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "1");
                                                                listd.add(item);
                                                            } catch (Exception ex) {
                                                                Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } while (cursor.moveToNext());
                                                        // Closed only after all matching rows have been
                                                        // read, since the row loop needs the cursor open.
                                                        cursor.close();
                                                        cursor.deactivate();
                                                    } catch (Exception ex) {
                                                        Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                // Runs once per looked-up segment; repeated dismiss
                                                // calls are wrapped in try like the others.
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ex) {
                                                }
                                            }
                                        } catch (Exception ex) {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception ex) {
                                        try {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        } catch (Exception ex2) {
                                            continue;
                                        }
                                    }
                                }
                                // The keyword search stops once either index is found, so only the
                                // first segment that contains a keyword decides the filter; later
                                // segments are not searched.
                                try {
                                    if (lquit == -1 && adam == -1) {
                                        lquit = lpkpi.indexOf("شريحة");
                                        if (lquit == -1)
                                            lquit = lpkpi.indexOf("شريحه");
                                        adam = lpkpi.indexOf("برمجة");
                                        if (adam == -1)
                                            adam = lpkpi.indexOf("برمجه");
                                    }
                                } catch (Exception ex) {
                                }
                            }
                            try {
                                // listd is the same list object that the catalogue rows are
                                // appended to below and that is later handed to listview_dessert
                                // as well.
                                bagDesertAdapter adapter = new bagDesertAdapter(kabinhne.this, listd);
                                ListView listView = (ListView) findViewById(R.id.listview_desserts);
                                listView.setAdapter(adapter);
                            } catch (Exception ex) {
                            }
                        }
                        try {
                            // Long segments go to listview_dessertp even when the body was null,
                            // in which case the list is empty.
                            DesertAdapterYm adapter = new DesertAdapterYm(kabinhne.this, data);
                            ListView listView = (ListView) findViewById(R.id.listview_dessertp);
                            listView.setAdapter(adapter);
                        } catch (Exception ex) {
                        }
                        ArrayList<String> currencynamelist = new ArrayList<>();
                        // Reopens the database and replaces db on every response.
                        db = kabinhne.this.openOrCreateDatabase(DATABASE_NAME, 0, null);
                        // Chooses the two keyword spellings for the filter: a SIM keyword alone
                        // gives both SIM spellings, a programming keyword gives both programming
                        // spellings whatever lquit is, and neither gives two empty strings, so the
                        // keyword LIKE '%%' matches every name.
                        String t02 = "شريحة";
                        String vjvb;
                        if (lquit != -1) {
                            vjvb = "شريحه";
                        } else {
                            vjvb = "";
                            t02 = "";
                        }
                        if (adam != -1) {
                            vjvb = "برمجه";
                            t02 = "برمجة";
                        }
                        // The literal is built from pieces into one string with two spaces and a
                        // tatweel; the default t0 above has one space and no tatweel, so it never
                        // equals this and falls through to the unfiltered query.
                        if (t0.equals("فوتر" + "ة " + " ال" + "رصي" + "ـد")) {
                            // Names need one of the three balance-type words and one keyword
                            // spelling, or match the last word alone through the trailing OR; the
                            // concatenated values come only from the fixed strings chosen above,
                            // never from the response.
                            cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%فوتر" + "ة%' or name LIKE '%هدايا%' or name LIKE '%فوتره%')and (name LIKE '%" + t02 + "%' or name LIKE '%" + vjvb + "%'))or name LIKE '%هدايا%'", null);
                        } else if (t0.equals("دفع مسبق ال" + "رصي" + "ـد")) {
                            cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%دفع مسبق%' or name LIKE '%مزايا%')and (name LIKE '%" + t02 + "%' or name LIKE '%" + vjvb + "%'))or name LIKE '%مزايا%'", null);
                        } else {
                            // Any other balance type lists the whole catalogue.
                            cursor = db.rawQuery("SELECT * FROM protable", null);
                        }
                        boolean hasRows;
                        try {
                            // A missing cursor returns with currencylist, the spinner and
                            // listview_dessert left as before.
                            if (cursor == null) {
                                return;
                            }
                            currencylist = new ArrayList<ModlClsr>();
                            hasRows = cursor.moveToFirst();
                        } catch (Exception ex) {
                            return;
                        }
                        // A row whose Id is not an integer throws before either list is extended,
                        // so currencylist and currencynamelist always grow together and stay
                        // aligned by index.
                        if (hasRows) {
                            while (true) {
                                try {
                                    String itemName = cursor.getString(cursor.getColumnIndex("name"));
                                    ModlClsr modlc = new ModlClsr();
                                    modlc.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                    modlc.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                    modlc.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                    modlc.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                    modlc.name = cursor.getString(cursor.getColumnIndex("name"));
                                    try {
                                        // Catalogue rows are appended after any active-package
                                        // items already in listd; a failure here only skips the
                                        // list-view item, not the spinner entry.
                                        bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("name")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "1");
                                        listd.add(item);
                                    } catch (Exception ex) {
                                        Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    currencylist.add(modlc);
                                    currencynamelist.add(itemName);
                                } catch (Exception ex) {
                                }
                                try {
                                    // The cursor is closed only at the end of the rows; an error
                                    // while moving shows a toast and stops the loop with the rows
                                    // read so far.
                                    if (!cursor.moveToNext()) {
                                        cursor.close();
                                        cursor.deactivate();
                                        break;
                                    }
                                } catch (Exception ex) {
                                    try {
                                        Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception ex2) {
                                        return;
                                    }
                                    break;
                                }
                            }
                        }
                        try {
                            // The spinner shows names in query order, matching currencylist.
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(kabinhne.this, android.R.layout.simple_spinner_item, currencynamelist);
                            arrayAdapter.setDropDownViewResource(R.layout.custom_dropdowny);
                            arrayAdapter.setNotifyOnChange(true);
                            spinnercommitiontype.setAdapter(arrayAdapter);
                        } catch (Exception ex) {
                        }
                        try {
                            // Shows listd, active packages first and then catalogue rows, in
                            // listview_dessert.
                            bagDesertAdapter adapter = new bagDesertAdapter(kabinhne.this, listd);
                            ListView listView = (ListView) findViewById(R.id.listview_dessert);
                            listView.setAdapter(adapter);  //setting the BagAdapter to ListView
                        } catch (Exception ex) {
                        }
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ex) {
                        }

                        return;
                    }
                    // Reached only when the response is null or unsuccessful; Retrofit gives no
                    // body for an unsuccessful response, so the split below fails and matraE stays
                    // null.
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex) {
                    }
                    ArrayList<DessertYM> ympmad = new ArrayList<DessertYM>();
                    String[] matraE = null;
                    try {
                        String xml = response.body();
                        matraE = xml.split("spliting");
                    } catch (Exception ex) {
                    }
                    String t02 = "";
                    try {
                        // Any failure, including a null matraE, falls back to the default text,
                        // which does not equal the billing literal, so this path usually ends in
                        // the unfiltered query.
                        t02 = matraE[0].toString();
                        String[] drfr = t02.split(":");
                        t02 = drfr[1].toString();
                    } catch (Exception ex) {
                        t02 = "فوترة الرصيد";
                    }
                    int lquit = -1;
                    int adam = -1;
                    if (matraE != null) {
                        for (int a = 0; a < matraE.length; a++) {

                            try {
                                String lkm = matraE[a].toString();
                                // This path uses a 30-character threshold and does no
                                // active-package lookup; segments are only listed and scanned for
                                // keywords.
                                if (lkm.length() >= 30) {
                                    DessertYM command = new DessertYM("" + lkm, a, R.drawable.mj, 1, "0");
                                    ympmad.add(command);
                                }
                                if (lquit == -1 && adam == -1) {
                                    lquit = lkm.indexOf("شريحة");
                                    if (lquit == -1)
                                        lquit = lkm.indexOf("شريحه");
                                    adam = lkm.indexOf("برمجة");
                                    if (adam == -1)
                                        adam = lkm.indexOf("برمجه");
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }
                    try {
                        DesertAdapterYm adapter = new DesertAdapterYm(kabinhne.this, ympmad);
                        ListView listView = (ListView) findViewById(R.id.listview_dessertp);

                        listView.setAdapter(adapter);
                    } catch (Exception ex) {
                    }
                    ArrayList<String> currencynamelist = new ArrayList<String>();
                    db = kabinhne.this.openOrCreateDatabase(DATABASE_NAME, 0, null);
                    // Keyword choice on this path: a SIM keyword alone gives both SIM spellings, a
                    // programming keyword gives both programming spellings, and neither gives two
                    // empty strings, so the keyword filter matches any name.
                    String vjvBar = "شريحة";
                    String vjvBey = "برمجه";
                    String simName = "شريحه";
                    if (lquit == -1) {
                        vjvBar = "";
                        simName = "";
                    }
                    if (adam != -1) {
                        vjvBar = "برمجة";
                    } else {
                        vjvBey = simName;
                    }
                    if (t02.equals("فوتر" + "ة " + " ال" + "رصي" + "ـد")) {
                        cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%فوتر" + "ة%' or name LIKE '%هدايا%' or name LIKE '%فوتره%')and (name LIKE '%" + vjvBar + "%' or name LIKE '%" + vjvBey + "%'))or name LIKE '%هدايا%'", null);
                    } else if (t02.equals("دفع مسبق ال" + "رصي" + "ـد")) {
                        cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%دفع مسبق%' or name LIKE '%مزايا%')and (name LIKE '%" + vjvBar + "%' or name LIKE '%" + vjvBey + "%'))or name LIKE '%مزايا%'", null);
                    } else {
                        cursor = db.rawQuery("SELECT * FROM protable", null);
                    }
                    // A new list holding only catalogue rows, unlike the success path that adds
                    // them to the active-package list.
                    ArrayList<bagDessert> bagItemstmp = new ArrayList<>();
                    boolean hasRows;
                    try {
                        if (cursor == null) {
                            return;
                        }
                        // currencylist is replaced only once a cursor exists; a null cursor keeps
                        // the previous list.
                        currencylist = new ArrayList<ModlClsr>();
                        hasRows = cursor.moveToFirst();
                    } catch (Exception ex) {
                        return;
                    }
                    if (hasRows) {
                        // Same row loop as the success path: a row with a non-integer Id is left
                        // out of both lists, keeping them aligned for the spinner.
                        while (true) {
                            try {
                                String itemName = cursor.getString(cursor.getColumnIndex("name"));
                                ModlClsr modlc = new ModlClsr();
                                modlc.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                modlc.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                modlc.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                modlc.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                modlc.name = cursor.getString(cursor.getColumnIndex("name"));
                                try {

                                    bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("name")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "1");
                                    bagItemstmp.add(item);        // adding object to ArrayList
                                } catch (Exception ex) {
                                    Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                currencylist.add(modlc);
                                currencynamelist.add(itemName);
                            } catch (Exception ex) {
                            }
                            try {
                                if (!cursor.moveToNext()) {
                                    cursor.close();
                                    cursor.deactivate();
                                    break;
                                }
                            } catch (Exception ex) {
                                try {
                                    Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (Exception ex2) {
                                    return;
                                }
                                break;
                            }
                        }
                    }
                    try {
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(kabinhne.this, android.R.layout.simple_spinner_item, currencynamelist);
                        arrayAdapter.setDropDownViewResource(R.layout.custom_dropdowny);
                        arrayAdapter.setNotifyOnChange(true);
                        spinnercommitiontype.setAdapter(arrayAdapter);
                    } catch (Exception ex) {
                    }
                    try {
                        // Replaces listview_dessert's adapter with the catalogue-only list.
                        bagDesertAdapter adapter = new bagDesertAdapter(kabinhne.this, bagItemstmp);
                        ListView listView = (ListView) findViewById(R.id.listview_dessert);

                        listView.setAdapter(adapter);  //setting the BagAdapter to ListView
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On network failure the lists and spinner keep their previous contents; only
                    // a toast and the dialog dismissal happen.
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }
}
