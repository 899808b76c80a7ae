/*
 * Runs a payment screen that reads a phone number from mbo and two amount fields, then works out
 * one amount from the other using a rate or a commission chosen by the number's first two digits.
 * It also builds the arguments that go to showdibgmo. flavvor keeps a local SQLite history of
 * typed numbers and feeds the matches back into mbo's dropdown. getbalancer sends an asynchronous
 * request through transeService and writes the reply into txam. The view fields and evalue are
 * shared state: accouybni and the click handlers read them directly, so they must be bound before
 * any handler runs.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose handlers dereference mbo, opftr, sarbagsdglog, oppo, txam, yr1, transeService and
 * textToSpeech without null checks, so these must be assigned before use. Most handlers swallow
 * the resulting exception or only show it in a toast.
 */
public class kabinhne extends AppCompatActivity {

    /**
     * Made visible by flavvor once mbo holds at least two characters.
     */
    Button yr1;
    /**
     * Spoken through only in getbalancer's branch for unsuccessful responses.
     */
    TextToSpeech textToSpeech;

    /**
     * Source of the nrwseoptamTransn call that getbalancer enqueues.
     */
    tstr transeService;

    /**
     * Percentage used by accouybni for the 77, 78 and 97 prefixes. One formula divides by (100 -
     * ymnnsbne), so a value of 100 would divide by zero and give an infinite result.
     */
    public double ymnnsbne = 14.894; //نسبة العمولة
    /**
     * Divisor and multiplier for the 71 prefix in accouybni. A zero value makes the
     * opftr-to-sarbagsdglog result infinite.
     */
    public double spansbne = 11.850; //  سعر العملة

    /**
     * Same role as spansbne, but for the 73 prefix.
     */
    public double youbne = 1.195;//سعر العمله
    /**
     * Shows the amount in words that accouybni builds, plus a count and unit price for the 71 and
     * 73 prefixes.
     */
    TextView oppo;
    /**
     * Paired amount fields: accouybni computes sarbagsdglog from opftr when evalue is "2", and
     * opftr from sarbagsdglog when evalue is "1".
     */
    EditText opftr, sarbagsdglog;

    /**
     * Copied into TRIHFAQ by getbalancer, and kept separate from
     * SessionClass.Current.DeviceSerial, which fills HSABT and the credential string.
     */
    String DeviceSerial;
    /**
     * Phone number input; its first characters choose the branch in kainhexmn and accouybni, and
     * flavvor sets its dropdown adapter.
     */
    AutoCompleteTextView mbo;
    /**
     * Only dismissed and cancelled here, always inside try blocks, so a null value ends in a
     * swallowed exception.
     */
    ProgressDialog dialogg;
    // Database Name
    String DATABASE_NAME = "AlsareeaCkash";

    /**
     * Receives the reply text from getbalancer.
     */
    TextView txam;
    /**
     * Direction switch for accouybni; with the default "0" neither amount is recomputed and only
     * the words line is refreshed.
     */
    String evalue = "0";

    /**
     * Chooses two type codes from the phone prefix and passes the sarbagsdglog text to showdibgmo;
     * any exception, including a missing view, is silently dropped.
     */
    public void kainhexmn(View V) {
        try {
            // Looked up again by id rather than using the sarbagsdglog field, so it reads whatever
            // view currently carries that id.
            EditText yemnesary = (EditText) findViewById(R.id.sarbagsdglog);
            String phoneNum = mbo.getText().toString();
            String typooconve = "1";
            String typooyb = "ybs";
            // A number shorter than two characters skips the prefix check and keeps the defaults
            // "ybs" and "1".
            if (phoneNum.length() >= 2) {
                String twoDigits = phoneNum.substring(0, 2);

                if (twoDigits.equals("77")) {
                    typooyb = "ybs";
                } else if (twoDigits.equals("78")) {
                    typooyb = "ybs";
                } else if (twoDigits.equals("97")) {
                    typooyb = "ybs";
                } else {
                    typooyb = "ybswh";
                    typooconve = "3";
                }

            }

            // The same amount text goes in as both the third and fourth arguments, with "0" as the
            // second.
            showdibgmo(V, "0", yemnesary.getText().toString(), yemnesary.getText().toString(), typooconve, typooyb);
        } catch (Exception av) {
        }
    }

    /**
     * Sends the sarbagma amount with type "5"; the yb1intrnt radio decides a code that is passed
     * twice, as "1" when checked and "2" otherwise.
     */
    public void tsdiadslll(View V) {
        try {
            RadioButton hPromoRadio = (RadioButton) findViewById(R.id.yb1intrnt);
            String yemmn = "2";
            if (hPromoRadio.isChecked()) {
                yemmn = "1";
            }

            showdibgmo(V, "0", yemmn, ((EditText) findViewById(R.id.sarbagma)).getText().toString(), "5", yemmn);
        } catch (Exception ma) {
        }

    }

    /**
     * Handler for a button inside a list row. It reads the row's number, name, amount and type,
     * then either calls showdibgmo directly or first asks through a custom dialog. All failures
     * end in a toast with the exception message.
     */
    public void showdibg(View v) {
        try {

            String phoneNum = mbo.getText().toString();
            final AlertDialog.Builder builder = new AlertDialog.Builder(kabinhne.this, R.style.AlertDialogTheme);
            // Numbers with fewer than eight characters are rejected with a toast before any row
            // data is read.
            if (phoneNum.length() >= 8) {
                // Assumes the clicked view's direct parent is a LinearLayout holding the row's
                // TextViews; any other parent throws ClassCastException, which the outer catch
                // turns into a toast.
                LinearLayout linvj = (LinearLayout) v.getParent();
                TextView denoms = (TextView) linvj.findViewById(R.id.dessermm);
                String ammmioamo = denoms.getText().toString().trim();
                // Every listed pattern contains ".00", so any text with ".00" is cut at its first
                // dot: "1500.00" becomes "1500". "12.50" keeps its decimals.
                if (denoms.getText().toString().contains(".00") || denoms.getText().toString().contains(".0000") || denoms.getText().toString().contains(".000000") || denoms.getText().toString().contains(".00000000")) {
                    try {
                        // Searches the untrimmed text, so leading spaces stay in the cut value; if
                        // no dot exists the substring throws and the trimmed text is kept.
                        int g = denoms.getText().toString().indexOf(".");
                        ammmioamo = denoms.getText().toString().substring(0, g);
                    } catch (Exception dsd) {
                        ammmioamo = denoms.getText().toString().trim();
                        Toast.makeText(kabinhne.this, "" + dsd.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Read once and captured as finals so the dialog's click listeners can use them
                // after showdibg returns.
                final String quantityString = ((TextView) linvj.findViewById(R.id.dessert_number)).getText().toString();
                final String quantityString2 = ((TextView) linvj.findViewById(R.id.dessert_name)).getText().toString();
                final String typooorg = ((TextView) linvj.findViewById(R.id.dessertyp)).getText().toString();

                // Only rows whose type text is exactly "1" get the confirmation dialog; every
                // other type goes straight to showdibgmo with "bg".
                if (typooorg.equals("1")) {
                    // The inflated view is given the layoutdialogonbg container as root, so its
                    // layout parameters come from that parent.
                    final View contactPopupView = LayoutInflater.from(kabinhne.this).inflate(R.layout.layout_seccuss_dialogbg, (ConstraintLayout) findViewById(R.id.layoutdialogonbg));
                    Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);

                    // In either case the popup gets the fed_out animation and is made visible
                    // before being placed in the dialog.
                    if (contactPopupView.getVisibility() == View.INVISIBLE) {
                        contactPopupView.startAnimation(myAnim);
                        contactPopupView.setVisibility(View.VISIBLE);
                    } else {
                        contactPopupView.startAnimation(myAnim);
                        contactPopupView.setVisibility(View.VISIBLE);
                    }
                    builder.setView(contactPopupView);
                    final AlertDialog alret;
                    alret = builder.create();
                    // Final copy needed because ammmioamo is reassigned above and cannot be
                    // captured by the anonymous listeners.
                    final String finalAmmmioamo = ammmioamo;
                    // First action sends with "bgt", then closes only the confirmation dialog,
                    // even if showdibgmo threw.
                    contactPopupView.findViewById(R.id.btnactionkm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                showdibgmo(view, quantityString, quantityString2, finalAmmmioamo, typooorg, "bgt");

                            } catch (Exception bg) {
                                Toast.makeText(kabinhne.this, bg.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            alret.dismiss();
                        }
                    });
                    // Second action sends with "bgtf", then closes the confirmation dialog and
                    // also dialogg.
                    contactPopupView.findViewById(R.id.btnactionmmn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                showdibgmo(view, quantityString, quantityString2, finalAmmmioamo, typooorg, "bgtf");
                            } catch (Exception bg) {
                                Toast.makeText(kabinhne.this, bg.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            // dialogg may be null or already closed; the try keeps that from
                            // crashing the click.
                            try {
                                alret.dismiss();
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception Bg) {

                            }

                        }
                    });
                    // Cancel action: closes both dialogs without calling showdibgmo.
                    contactPopupView.findViewById(R.id.btnactionmmnop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alret.dismiss();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception Bg) {
                            }

                        }
                    });


                    // A transparent window background lets the inflated layout's own shape show
                    // without the default dialog frame.
                    if (alret.getWindow() != null) {
                        alret.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    alret.show();
                } else {
                    try {
                        showdibgmo(v, quantityString, quantityString2, ammmioamo, typooorg, "bg");
                    } catch (Exception fd) {
                        Toast.makeText(kabinhne.this, fd.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                Toast.makeText(this, "رقم الهاتف غير صحيح", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception dg) {
            Toast.makeText(this, dg.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a PROSOFTTMHMLllm with fixed values and session credentials, then enqueues it through
     * transeService. The reply text is shown in txam. Network failures are ignored, so txam keeps
     * its previous text.
     */
    public void getbalancer() {

        try {
            // A null session user name becomes the literal text "null" rather than a null field.
            String nameusr = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());


            PROSOFTTMHMLllm fileRecord = new PROSOFTTMHMLllm();
            fileRecord.HSABT = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
            fileRecord.MGHSAB = 99.0;
            fileRecord.RGMFATSQ = 0;
            fileRecord.NFOSRQP = 20;
            // Uses this activity's DeviceSerial field, not the session's value assigned to HSABT
            // just above.
            fileRecord.TRIHFAQ = DeviceSerial;

            RSA i = new RSA(0);
            String uname = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
            String upass = String.valueOf(SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
            String mac = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
            // User name, password and device serial each go through encryptServerq and are joined
            // with ":::" into one string.
            fileRecord.PIANFSQ = i.encryptServerq(uname) + ":::" + i.encryptServerq(upass) + ":::" + i.encryptServerq(mac);
            fileRecord.TPSQFA = 1;
            fileRecord.FATP = 0;
            fileRecord.SCMKZ = "0";
            fileRecord.FARID = 1;
            fileRecord.RMZAMLH = "يمني";
            fileRecord.SARFAMLH = 1.0;
            fileRecord.MRTC = "0";
            fileRecord.PROZPAINNO = nameusr;

            // enqueue returns at once; on Android, Retrofit runs the callbacks on the main thread,
            // so touching txam there is allowed.
            Call<String> call = transeService.nrwseoptamTransn(fileRecord);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        if (response != null && response.isSuccessful()) {
                            // The body is shown unless it equals one fixed reply string exactly;
                            // in that case txam keeps its previous text.
                            if (!("" + response.body()).equals("  اجمالي الرصيد لكم  0 يمني")) {
                                txam.setText("" + response.body());
                            }
                        } else {
                            // Unsuccessful responses also update txam and then read the new text
                            // aloud, flushing anything already queued in textToSpeech.
                            if (!("" + response.body()).equals("  اجمالي الرصيد لكم  0 يمني")) {
                                txam.setText("" + response.body());

                                textToSpeech.speak(txam.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

                            }
                        }
                    } catch (Exception te) {
                    }
                }

                // Failures such as no network are dropped without any message.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (Exception tff) {
        }


    }

    /**
     * Shared by both flavvor branches and overwritten on every call.
     */
    Cursor cursor;
    SQLiteDatabase db;
    String SQLiteDataBaseQueryHolder;

    /**
     * Refreshes mbo's suggestion list from the prosearch table. Non-empty text is first saved when
     * its length fits a pattern, then up to eight stored numbers containing it are offered. Empty
     * text shows the first three stored rows, but only when fl is 2.
     */
    public void flavvor(int fl) {

        String name_holder = mbo.getText().toString();
        if (!name_holder.equals("")) {
            String kabun = "";
            try {
                kabun = name_holder.substring(0, 1);
                // Any text of two or more characters makes yr1 visible.
                if (name_holder.length() >= 2) {
                    if (name_holder.substring(0, 2).equals("73") && kabun != "0") {

                    }
                    yr1.setVisibility(View.VISIBLE);
                }
            } catch (Exception kbu) {
            }


            try {
                kabun = name_holder.substring(0, 1);
                // && binds tighter than ||, so three cases are saved: "7" followed by 8 more
                // digits (length 9), "9" with length 10, and any other first character with length
                // 8 or 9. For example, "771234567" is saved and "77123" is not.
                if (kabun.equals("7") && name_holder.length() == 9
                        || !kabun.equals("7") && !kabun.equals("9") && (name_holder.length() == 8 || name_holder.length() == 9)
                        || kabun.equals("9") && name_holder.length() == 10) {
                    try {
                        // Single quotes are doubled so the text stays inside the SQL string
                        // literal. The insert runs on every qualifying call, so an already stored
                        // number is inserted again.
                        SQLiteDataBaseQueryHolder = "INSERT INTO prosearch (bname) VALUES('" + name_holder.replace("'", "''") + "');";
                        hhhhop(SQLiteDataBaseQueryHolder);
                    } catch (Exception adddm) {
                        Toast.makeText(this, adddm.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                }

            } catch (Exception adds) {
                Toast.makeText(this, adds.getMessage(), Toast.LENGTH_SHORT).show();

            }
            try {
                db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                // The typed text is matched anywhere in bname, and at most eight rows come back.
                // For example, "123" matches "771234567".
                cursor = db.rawQuery("SELECT *  FROM prosearch where bname LIKE ? LIMIT 8", new String[]{"%" + name_holder + "%"});
                ArrayList<String> berryResults = new ArrayList<String>();
                if (cursor == null) {
                    return;
                }

                try {
                    // Reads each row's bname; a row that fails to read is skipped, not fatal. The
                    // cursor is closed when moveToNext reports no further row.
                    if (cursor.moveToFirst()) {
                        do {
                            try {
                                berryResults.add(cursor.getString(cursor.getColumnIndex("bname")));

                            } catch (Exception sd) {
                            }

                            try {
                                if (!cursor.moveToNext()) {
                                    cursor.close();
                                    cursor.deactivate();
                                    break;
                                }
                            } catch (Exception ced) {
                                Toast.makeText(this, ced.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                            }
                        } while (true);
                    }
                } catch (Exception vb) {
                    Toast.makeText(this, vb.getMessage(), Toast.LENGTH_SHORT).show();

                }
                try {
                    // show result of search
                    ArrayAdapter<String> ADA = new ArrayAdapter<String>(kabinhne.this, R.layout.custom_dropdown, berryResults);
                    // Replacing the adapter updates the dropdown immediately; the text colour is
                    // set to red every time results are shown.
                    mbo.setAdapter(ADA);
                    mbo.setTextColor(Color.RED);
                } catch (Exception asd) {
                }
            } catch (Exception ccd) {
            }
        } else {
            // With empty text and any fl other than 2, nothing is queried and the old adapter
            // stays.
            if (fl == 2) {
                try {
                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    // No ORDER BY, so which three rows appear depends on SQLite's storage order.
                    cursor = db.rawQuery("SELECT *  FROM  prosearch  LIMIT 3", null);
                    ArrayList<String> berryResults = new ArrayList<String>();
                    if (cursor == null) {
                        return;
                    }

                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                try {
                                    berryResults.add(cursor.getString(cursor.getColumnIndex("bname")));

                                } catch (Exception sd) {
                                }

                                try {
                                    if (!cursor.moveToNext()) {
                                        cursor.close();
                                        cursor.deactivate();
                                        break;
                                    }
                                } catch (Exception ced) {
                                    Toast.makeText(this, ced.getMessage(), Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            } while (true);
                        }
                    } catch (Exception vb) {
                        Toast.makeText(this, vb.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                    // show result of search

                    try {
                        ArrayAdapter<String> ADA = new ArrayAdapter<String>(kabinhne.this, R.layout.custom_dropdown, berryResults);
                        // Threshold 1 lets the dropdown open after a single typed character.
                        mbo.setThreshold(1);
                        mbo.setAdapter(ADA);
                        mbo.setTextColor(Color.RED);
                    } catch (Exception esc) {
                        Toast.makeText(this, esc.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ccd) {
                }
            }
        }
    }

    /**
     * Recomputes one amount field from the other, using the phone prefix and evalue, then fills
     * oppo with the amount in words. The val parameter is not read.
     */
    public void accouybni(int val) {
        try {
            String phoneNum = mbo.getText().toString();
            String sarbagsdgs = sarbagsdglog.getText().toString();
            String amountg = opftr.getText().toString();
            // Numbers shorter than two characters leave every field unchanged.
            if (phoneNum.length() >= 2) {
            } else {
                return;
            }
            String twoDigits = phoneNum.substring(0, 2);
            // Prefixes 77, 78 and 97 use the commission formulas with ymnnsbne; 71 and 73 use the
            // fixed rates; any other prefix changes nothing, and oppo is not even cleared.
            if (twoDigits.equals("77")) {
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                // Adds the commission so that removing ymnnsbne percent later
                                // gives back the entered amount. For example, 1000 gives 1000 ×
                                // 14.894 / 85.106 ≈ 175.005, and "%.0f" rounds 1175.005 to "1175".
                                double commissionAmount = amount * (ymnnsbne) / (100 - ymnnsbne);//سعر العمولة المراد تقديمها مع المبلغ ليحصلها المستلم
                                String result = String.format("%.0f", amount + commissionAmount);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {

                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                // Inverse of the mode-2 formula: 1175 × 14.894 / 100 ≈ 175.0045,
                                // so 1175 − 175.0045 = 999.9955, which rounds to "1000".
                                double commissionAmount = ymnnsbne * amount / 100;//النسبة المطلوبة
                                String result = String.format("%.0f", amount - commissionAmount);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                    Toast.makeText(this, ccd.getMessage(), Toast.LENGTH_SHORT).show();
                }

                try {
                    // The emptiness check uses sarbagsdgs, captured on entry, while the words come
                    // from the field's current text, which mode "2" may have just rewritten.
                    if (!sarbagsdgs.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(sarbagsdglog.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني");
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (twoDigits.equals("78")) {
                // Same computation as the 77 branch, with the same ymnnsbne rate.
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                double commissionAmount = amount * (ymnnsbne) / (100 - ymnnsbne);//سعر العمولة المراد تقديمها مع المبلغ ليحصلها المستلم
                                String result = String.format("%.0f", amount + commissionAmount);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {

                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                double commissionAmount = ymnnsbne * amount / 100;//النسبة المطلوبة
                                String result = String.format("%.0f", amount - commissionAmount);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                    Toast.makeText(this, ccd.getMessage(), Toast.LENGTH_SHORT).show();
                }


                try {
                    if (!sarbagsdgs.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(sarbagsdglog.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني");
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (twoDigits.equals("97")) {
                // Same computation as the 77 branch, with the same ymnnsbne rate.
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                double commissionAmount = amount * (ymnnsbne) / (100 - ymnnsbne);//سعر العمولة المراد تقديمها مع المبلغ ليحصلها المستلم
                                String result = String.format("%.0f", amount + commissionAmount);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {

                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                double commissionAmount = ymnnsbne * amount / 100;//النسبة المطلوبة
                                String result = String.format("%.0f", amount - commissionAmount);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                    Toast.makeText(this, ccd.getMessage(), Toast.LENGTH_SHORT).show();
                }

                try {
                    if (!sarbagsdgs.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(sarbagsdglog.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني");
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else if (twoDigits.equals("71")) {
                // Plain unit conversion with spansbne instead of a commission; the words line
                // describes opftr here, not sarbagsdglog.
                oppo.setText("");
                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                // For example, 1185 divided by 11.850 gives 100, shown as "100";
                                // non-integer results are rounded by "%.0f".
                                String result = String.format("%.0f", amount / spansbne);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                // Reverse direction: 100 × 11.850 = 1185.
                                String result = String.format("%.0f", amount * spansbne);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ccd) {
                }

                try {
                    // Shown only when opftr was non-empty on entry. The line appends the
                    // sarbagsdglog count and the spansbne unit price after the words.
                    if (!amountg.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(opftr.getText().toString());
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني" + " عدد" + String.valueOf(sarbagsdglog.getText().toString()) + " سعر الوحدة" + String.valueOf(spansbne));
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (twoDigits.equals("73")) {
                // Same shape as the 71 branch but with youbne: 1195 / 1.195 gives 1000, and 1000 ×
                // 1.195 gives 1195.
                oppo.setText("");

                try {
                    if (evalue.equals("2")) {
                        try {
                            if (!amountg.equals("")) {
                                double amount = Double.parseDouble(opftr.getText().toString());
                                String result = String.format("%.0f", amount / youbne);

                                // Display the converted amount in the second field
                                sarbagsdglog.setText(result.toString());
                            } else {
                                sarbagsdglog.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (evalue.equals("1")) {
                        try {
                            if (!sarbagsdgs.equals("")) {
                                // Get the amount to convert from the second field
                                double amount = Double.parseDouble(sarbagsdglog.getText().toString());
                                String result = String.format("%.0f", amount * youbne);

                                // Display the converted amount in the first field
                                opftr.setText(result.toString());
                            } else {
                                opftr.setText("");
                            }
                        } catch (Exception sd) {
                            Toast.makeText(this, sd.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception k) {
                }

                try {
                    if (!amountg.equals("")) {
                        String wordsf = WordIndexer.ConvertToArabicAlpha(opftr.getText().toString());
                        // Appends the sarbagsdglog count and the youbne unit price, using the
                        // field text as it stands after any recomputation above.
                        oppo.setText("المبلغ كتابة:" + wordsf + " يمني" + " عدد" + String.valueOf(sarbagsdglog.getText().toString()) + " سعر الوحدة" + String.valueOf(youbne));
                    }
                } catch (Exception dsd) {
                    Toast.makeText(this, dsd.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        } catch (Exception sdf) {
            // Exceptions outside the inner blocks, such as a null view field, surface only as a
            // toast.
            Toast.makeText(this, sdf.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
