/*
 * An Android screen that looks up transfer records for a date range and then acts on the results.
 * onCreate puts today's date in two date fields and wires four type buttons to runinh. runinh
 * sends an opraty record built from the inputs through currencyService and fills a ListView with
 * text pieces cut from the reply. Three more handlers (runinhuu, runinhuuquir, runinhuushar) take
 * a number from a tapped list row and send a second request. That request also carries the type
 * stored in actionType by the last button pressed, and each handler then opens a print screen, a
 * copy/share dialog, or a share of a PDF or text. dateTarget is the state shared between the
 * date-field clicks and onDateSet.
 */
package com.bravovex.AlsareeaCkash;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.Ajnk;
import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.DatePickerFragment;
import com.bravovex.AlsareeaCkash.Models.NEmbl;
import com.bravovex.AlsareeaCkash.Models.clssprinted;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.util.Objects.requireNonNull;

/**
 * Implements OnDateSetListener; onDateSet below writes a picked day into whichever date field
 * dateTarget names.
 */
public class ksemupoy extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    EditText mobileInput;
    TextView fate,fatet, todat;
    Button actionButton1 , actionButton2, actionButton3, actionButton4;
    /**
     * Root of external storage with a trailing separator, read once when the activity object is
     * built. runinhuushar appends "pro", a record's des text and ".pdf" to this to find a file to
     * share.
     */
    private String stringFile= Environment.getExternalStorageDirectory().getPath()+File.separator;
    Button printdf;
    List<CurrencyModel> currencylist;
    List<NEmbl> currencylit;
    List<Ajnk> currencylitj;
    CurrencyService currencyService;
    tstr transeService;
    /**
     * Code of the last top button pressed, "1" to "4", starting as "0". The row handlers send it
     * as tyo, and runinhuu turns it into a notice title, so what they send depends on which top
     * button ran last.
     */
    String actionType="0";
    /**
     * Number read from the dessert_number text of the row whose control was tapped; each row
     * handler overwrites it before use.
     */
    int desertNumber;
    /**
     * Selects the field the next onDateSet writes: 0 for fate (sent as datf), 1 for fatet (sent as
     * datt). Any other value leaves both fields unchanged.
     */
    int dateTarget=0;

    /**
     * Builds the screen in a fixed order: layout first, so the findViewById calls below find their
     * views, then the package check, the default dates, the Retrofit services and the click
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksemupoy);
        // Crash deliberately when running under a different package name
        if(getPackageName().compareTo("com.bravovex.AlsareeaCkash")!=0){
            String g=null;
            g.getBytes();
        }
        mobileInput = (EditText) findViewById(R.id.mbo);
        fate=(TextView) findViewById(R.id.fate);
        fatet=(TextView) findViewById(R.id.fatet);
        String dates;
        // procls1.getDateTime formats the current moment, and only its first ten characters are
        // shown in both fields. A result shorter than ten characters would throw here, outside any
        // try, during onCreate.
        dates=procls1.getDateTime(new Date());
        fate.setText(dates.substring(0,10));

        // Retrofit proxies built through RestClient; every request this class sends goes through
        // currencyService.
        currencyService = RestClient.createService(CurrencyService.class);
        transeService = RestClient.createService(tstr.class);
        fatet.setText(dates.substring(0,10));
        actionButton1 = (Button) findViewById(R.id.y1);
        actionButton2 = (Button) findViewById(R.id.y2);
        actionButton3 = (Button) findViewById(R.id.y3);
        actionButton4 = (Button) findViewById(R.id.y4);
        printdf = (Button) findViewById(R.id.printdf);
        // Prints whatever view has the id printd; any exception from the click is swallowed.
        printdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    printPDF(findViewById(R.id.printd));
                }catch (Exception ex){}
            }
        });
        fate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // dateTarget is set before the dialog opens, so the later onDateSet call knows
                    // to fill fate.
                    dateTarget=0;
                    DialogFragment datePicker=new DatePickerFragment();
                    datePicker.show(getSupportFragmentManager(), "date picker");
                }catch (Exception ex){}
            }
        });
        fatet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Same as the fate listener, but with 1 so the picked day goes to fatet.
                    dateTarget=1;
                    DialogFragment datePicker=new DatePickerFragment();
                    datePicker.show(getSupportFragmentManager(), "date picker");
                }catch (Exception ex){}
            }
        });
        // Each of the four buttons first stores its code in actionType, where the row handlers
        // read it later, then runs runinh with the same code.
        actionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    actionType="1";
                    runinh(view, "1");
                }catch (Exception ex){}
            }
        });
        actionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    actionType="2";
                    runinh(view, "2");
                }catch (Exception ex){}
            }
        });
        actionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    actionType="3";
                    runinh(view, "3");
                }catch (Exception ex){}
            }
        });
        actionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    actionType="4";
                    runinh(view, "4");
                }catch (Exception ex){}
            }
        });
     }
    /**
     * Sends the report request for the chosen type and lists the result. Errors are reported by
     * short snackbar codes: "2" when the inputs cannot be read, "3" when the request cannot be
     * built or sent, and "0" when the list cannot be built.
     */
    public void runinh( View view , String typeaction) {
        try {
            // Final so the Retrofit callbacks can reach it. Each callback path dismisses it, and
            // dismiss plus cancel sit in their own try so a dialog that is already gone raises
            // nothing.
            final ProgressDialog dialogg = new ProgressDialog(this);
            dialogg.setMessage("جاري التنفيذ...");
            dialogg.show();
            Snackbar.make(view, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
            String mnmbar, dat,dat2, typewall;
            try {
                mnmbar = mobileInput.getText().toString();
                dat = fate.getText().toString();
                dat2 = fatet.getText().toString();
                // A missing session user name is sent as the four-letter text "null", not as a
                // null value.
                typewall = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                // An empty mobile field is sent as "0"; any other text goes as typed.
                if (mnmbar.equals(""))
                    mnmbar = "0";
            } catch (Exception ex) {
                try {
                    Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                }catch (Exception exa){}
                // Returning here means no request is built, and the progress dialog and snackbar
                // stay as shown.
                return;
            }
            try {
                opraty Record = new opraty();
                Record.mobile = mnmbar;
                Record.des = typewall;
                // nbv and tn are fixed at zero, and ty and tyo both carry the button code, e.g.
                // "3" for the third button.
                Record.nbv = 0.0f;
                Record.tn = "0";
                Record.ty = typeaction;
                Record.tyo = typeaction;
                Record.datf = dat;
                Record.datt = dat2;

                new RSA(0);
                // enqueue returns at once and runs the request in the background. Retrofit on
                // Android delivers onResponse and onFailure on the main thread, which is why they
                // can touch views directly.
                Call<List<opraty>> call = currencyService.TransnnmRp(Record);
                try {
                    call.enqueue(new Callback<List<opraty>>() {
                        @Override
                        public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                            try {
                                if (response != null && response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex) {

                                    }
                                    try {
                                        // Rows from all returned records collect in one list, and
                                        // the adapter is set once after the loop, replacing what
                                        // the list showed before.
                                        ArrayList<DessertYMnewtRp> desserts = new ArrayList<>();
                                        int myImageList = R.drawable.ic_nott;
                                        // A null body makes size() throw; the catch at the end of
                                        // this block handles that and shows code "0".
                                        for (int indexa = 0; indexa < response.body().size(); indexa++) {
                                            try {

                                                String hallostring = response.body().get(indexa).mobile;
                                                String dese = response.body().get(indexa).des;
                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                                String sj = requireNonNull(response.body()).toString();
                                                String st = hallostring;
                                                // The mobile field packs several entries separated
                                                // by the literal text splitingss. For example, "A^B
                                                // splitingss C splitingss x" splits into "A^B ", " C
                                                // " and " x".
                                                String partsa[] = st.split("splitingss");
                                                String cashHouseName = "";
                                                try {
                                                    // Takes the second piece of the first entry split at
                                                    // ^; for "A^B " that is "B ". An entry with no ^
                                                    // throws ArrayIndexOutOfBoundsException, which only
                                                    // shows the no-data snackbar, and the parts are
                                                    // still listed below.
                                                    cashHouseName = partsa[0].toString().split("\\^")[1].toString();
                                                } catch (Exception ex) {
                                                    try {
                                                        Snackbar.make(view, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE)
                                                                .setAction("Action", null).show();
                                                    } catch (Exception exs) {
                                                    }
                                                }
                                                for (int ii = 0; ii < partsa.length; ii++) {
                                                    try {
                                                        String app = "" + partsa[ii].toString().trim();
                                                        // Parts whose trimmed length is 0 or 1 are skipped.
                                                        // In the example, "A^B" and "C" become rows and "x"
                                                        // is dropped. Each row is built with the record's
                                                        // des text and the ic_nott icon.
                                                        if (app.length() > 1) {
                                                            desserts.add(new DessertYMnewtRp(app, dese, myImageList, 1, "0"));
                                                        }
                                                    } catch (Exception ex) {
                                                    }
                                                }
                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                            } catch (Exception ex) {
                                            }
                                        }
                                        DesertAdapterYmnewtRp adapter = new DesertAdapterYmnewtRp(ksemupoy.this, desserts);
                                        // listview_dessertp must be in activity_ksemupoy; if it is
                                        // missing, setAdapter throws and the catch shows code "0".
                                        ListView listView = (ListView) findViewById(R.id.listview_dessertp);
                                        listView.setAdapter(adapter);
                                    } catch (Exception ex) {
                                        try {
                                            Snackbar.make(view, "0", Snackbar.LENGTH_INDEFINITE)
                                                    .setAction("Action", null).show();
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception exa) {
                                        }
                                    }

                                } else {
                                    // Reached when the response is null or its HTTP status is not
                                    // successful: dismiss the dialog and show the no-data toast.
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex) {

                                    }
                                    Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onFailure(Call<List<opraty>> call, Throwable t) {
                            // Retrofit calls this when the request could not be completed, for
                            // example on a network error. The user sees the same toast as for an
                            // unsuccessful reply.
                            Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {

                            }
                        }
                    });

                }catch (Exception ex){}
                // Runs right after enqueue returns, before any reply arrives; the new snackbar on
                // the same view takes the place of the indefinite progress one.
                Snackbar.make(view, " ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } catch (Exception ex) {
                try {
                    Snackbar.make(view, "3", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                } catch (Exception exa) {
                    try {
                        Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }catch (Exception exb){}
                }
            }
        }catch (Exception ex){
        }
    }
    /**
     * Builds a Calendar from the picked day and keeps the current time of day. Month is zero-based
     * as DatePicker reports it, so March arrives as 2 and is set as Calendar.MONTH 2. The first
     * ten characters of the formatted result go to the field dateTarget selects; a shorter result
     * throws, and the exception is swallowed.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        try {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);

            String dates;
            dates=procls1.getDateTime(c.getTime());

            if (dateTarget==0) {
                fate.setText(dates.substring(0,10));
            }
            else if(dateTarget==1){
                fatet.setText(dates.substring(0,10));
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Row handler that sends TransnnmRpp with the row number as ty and the last top-button code as
     * tyo. For each returned record it opens a dialog showing the record's mobile text, with
     * buttons to copy it or share it through WhatsApp.
     */
    public void runinhuuquir( View view) {
        try {
            final ProgressDialog dialogg = new ProgressDialog(this);
            dialogg.setMessage("جاري التنفيذ...");
            dialogg.show();
            Snackbar.make(view, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
            // The tapped view must sit two LinearLayout levels below the row that holds
            // dessert_number. Any other nesting throws ClassCastException, and the outer catch
            // ends the method with no message.
            LinearLayout vwParentRow = (LinearLayout) ((LinearLayout) view.getParent()).getParent();
            String twe=((TextView) vwParentRow.findViewById(R.id.dessert_number)).getText().toString();
            // Text such as "12" gives 12; non-numeric text throws NumberFormatException, which
            // also lands in the outer catch.
            desertNumber=Integer.parseInt(twe);
            String mnmbar, dat,dat2, typewall;
            String ebtype="0";
            try {
                // ebtype is the decimal text of desertNumber. Because it came from an int, parsing
                // it again always succeeds, and the parsed value is discarded.
                ebtype = String.valueOf(desertNumber);
                Integer.valueOf(ebtype).intValue();
            }catch (Exception ex)
            {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            try {
                mnmbar = mobileInput.getText().toString();
                dat = fate.getText().toString();
                dat2 = fatet.getText().toString();
                typewall = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                if (mnmbar.equals(""))
                    mnmbar = "0";
                // Whatever was typed, the value sent as mobile is "2"; runinhuushar sends the same
                // value and runinhuu sends "1".
                mnmbar = "2";
            } catch (Exception ex) {
                try {
                    Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                }catch (Exception exa){}
                return;
            }
            try {
                opraty Record = new opraty();
                Record.mobile = mnmbar;
                Record.des = typewall;
                Record.nbv = 0.0f;
                Record.tn = "0";
                Record.ty = ebtype;
                Record.tyo = actionType;
                Record.datf = dat;
                Record.datt = dat2;

                new RSA(0);

                // Unlike runinh's TransnnmRp, here ty carries the row number and tyo carries
                // actionType; runinhuushar and runinhuu send the same request shape.
                Call<List<opraty>> call = currencyService.TransnnmRpp(Record);

                try {
                    call.enqueue(new Callback<List<opraty>>() {
                        @Override
                        public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                            try {
                                if(response!=null&&response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception ex){}
                                    List<DessertYMnewtRp> desserts = new ArrayList<>();
                                    // The loop has no condition of its own. It stops at the break
                                    // once indexa reaches the list size, or at the break in the
                                    // outer catch when body() is null and size() throws.
                                    for (int indexa = 0; ; indexa++) {
                                        try {
                                            if (indexa >= response.body().size())
                                                break;
                                            try {


                                                String hallostring = response.body().get(indexa).mobile;
                                                String dese = response.body().get(indexa).des;

                                                    // A separate dialog is built and shown for every
                                                    // returned record, so a reply with three records
                                                    // opens three dialogs, one over another.
                                                    AlertDialog.Builder dialoguBuilder = new AlertDialog.Builder(ksemupoy.this, R.style.AlertDialogTheme);
                                                    View showd = LayoutInflater.from(ksemupoy.this).inflate(
                                                            R.layout.layout_seccuss_dialog
                                                            , (ConstraintLayout) findViewById(R.id.layoutdialogon)
                                                    );

                                                    // The inflated layout plays the slide_down animation
                                                    // and is made visible before it becomes the dialog's
                                                    // view.
                                                    Animation AnimationUtils = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(),
                                                            R.anim.slide_down);
                                                    if (showd.getVisibility() == View.INVISIBLE) {
                                                        showd.startAnimation(AnimationUtils);
                                                        showd.setVisibility(View.VISIBLE);
                                                    } else {
                                                        showd.startAnimation(AnimationUtils);
                                                        showd.setVisibility(View.VISIBLE);
                                                    }

                                                    dialoguBuilder.setView(showd);
                                                    TextView textTitle = showd.findViewById(R.id.tetttital);
                                                    textTitle.setText("اكسبرس الحوالة");
                                                    TextView textMessage = showd.findViewById(R.id.TextMessgrd);
                                                    textMessage.setText("");
                                                    LinearLayout saog = showd.findViewById(R.id.saog);
                                                    // The saog block is hidden, and TextMessage is
                                                    // blanked, so the dialog shows only the title and
                                                    // the record text in TextMessg.
                                                    saog.setVisibility(View.GONE);
                                                    TextView textMessageg = showd.findViewById(R.id.TextMessg);
                                                    textMessageg.setText(hallostring);

                                                Button actionBtna = showd.findViewById(R.id.btnaction);
                                                actionBtna.setText("نسخ");
                                                Button actionBtnm = showd.findViewById(R.id.btnactionm);
                                                actionBtnm.setText("مشاركة");
                                                ImageView imageView = showd.findViewById(R.id.imgresu);
                                                imageView.setImageResource(R.drawable.ic_error);
                                                // Created after setView but before the button
                                                // listeners, because both listeners dismiss this
                                                // dialog after acting.
                                                final AlertDialog alret = dialoguBuilder.create();
                                                    showd.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // hallostring is never reassigned, so it is
                                                            // effectively final and the anonymous listener may
                                                            // read it. Copy puts it on the clipboard as plain
                                                            // text labelled "copyp".
                                                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("copyp", hallostring);
                                                            clipboard.setPrimaryClip(clip);

                                                            alret.dismiss();
                                                        }
                                                    });
                                                    showd.findViewById(R.id.btnactionm)
                                                            .setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    // Share sends the same text through
                                                                    // shareToOneWhatsAppUser and then closes the dialog.
                                                                    shareToOneWhatsAppUser(hallostring);
                                                                    alret.dismiss();
                                                                }
                                                            });
                                                    if (alret.getWindow() != null) {
                                                        // ColorDrawable(0) is fully transparent, so only the
                                                        // inflated layout's own drawing shows, not the
                                                        // default dialog frame.
                                                        alret.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                                        try {
                                                            Toast.makeText(getApplicationContext(), "تم ", Toast.LENGTH_SHORT).show();
                                                            Snackbar.make(showd, "", Snackbar.LENGTH_SHORT)
                                                                    .setAction("Action", null).show();
                                                        } catch (Exception ex) {
                                                        }
                                                    }
                                                    alret.show();

                                                Snackbar.make(showd, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                            } catch (Exception ex) {
                                                // A failure while building one record's dialog
                                                // dismisses the progress dialog, but the loop goes
                                                // on to the next record.
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception exackk) {
                                                }
                                            }
                                        } catch (Exception ex) {
                                            try {
                                                Snackbar.make(view, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE)
                                                        .setAction("Action", null).show();
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception exaa) {
                                            }
                                            break;
                                        }
                                    }
                                }else {
                                    // Unsuccessful reply: the toast is shown first, then the
                                    // dialog is dismissed.
                                    Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onFailure(Call<List<opraty>> call, Throwable t) {
                            // Same no-data toast and dismissal as the other handlers when the
                            // request could not complete.
                            Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {

                            }
                        }
                    });
                }catch (Exception ex){}

                Snackbar.make(view, " ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } catch (Exception ex) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                }catch (Exception exa){}
                try {
                    Snackbar.make(view, "3", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                } catch (Exception exa) {
                    try {
                        Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }catch (Exception exb){}
                }
            }
        }catch (Exception ex){
        }

    }
    /**
     * Sends plain text straight to the WhatsApp app by package name, with a jid extra holding a
     * fixed chat address. If resolveActivity returns null, no installed app accepts the intent, so
     * a toast is shown and startActivity, which would throw ActivityNotFoundException, is skipped.
     */
    private void shareToOneWhatsAppUser(String s) {
        String text = s;

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra("jid", "700000000" + "@s.whatsapp.net");
        if (sendIntent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(sendIntent);
    }
    /**
     * Row handler with the same row lookup and request as runinhuuquir. For each returned record
     * it shares a PDF named after the record's des text if that file exists under external
     * storage; otherwise it sends the record's mobile text, passed through procls1.arbia, to
     * WhatsApp.
     */
    public void runinhuushar( View view) {
        try {
            final ProgressDialog dialogg = new ProgressDialog(this);
            dialogg.setMessage("جاري التنفيذ...");
            dialogg.show();
            Snackbar.make(view, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
            LinearLayout vwParentRow = (LinearLayout) ((LinearLayout) view.getParent()).getParent();
            String twe=((TextView) vwParentRow.findViewById(R.id.dessert_number)).getText().toString();
            desertNumber=Integer.parseInt(twe);
            String mnmbar, dat,dat2, typewall;
            String ebtype="0";
            try {
                ebtype = String.valueOf(desertNumber);
                Integer.valueOf(ebtype).intValue();
            }catch (Exception ex)
            {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            try {
                mnmbar = mobileInput.getText().toString();
                dat = fate.getText().toString();
                dat2 = fatet.getText().toString();
                typewall = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                if (mnmbar.equals(""))
                    mnmbar = "0";
                mnmbar = "2";
            } catch (Exception ex) {
                try {
                    Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                }catch (Exception exa){}
                return;
            }
            try {
                opraty Record = new opraty();
                Record.mobile = mnmbar;
                Record.des = typewall;
                Record.nbv = 0.0f;
                Record.tn = "0";
                Record.ty = ebtype;
                Record.tyo = actionType;
                Record.datf = dat;
                Record.datt = dat2;

                new RSA(0);

                Call<List<opraty>> call = currencyService.TransnnmRpp(Record);

                try {
                    call.enqueue(new Callback<List<opraty>>() {
                        @Override
                        public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                            try {
                                if (response != null && response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex) {
                                    }

                                    List<DessertYMnewtRp> desserts = new ArrayList<>();
                                    // Ends the same way as in runinhuuquir: the break at the list
                                    // size, or the break in the catch when body() is null.
                                    for (int indexa = 0; ; indexa++) {
                                        try {
                                            if (indexa >= response.body().size())
                                                break;
                                            try {
                                                String hallostring = response.body().get(indexa).mobile;
                                                String dese = response.body().get(indexa).des;

                                                procls1 p2 = new procls1();
                                                // Only this handler passes the text through arbia
                                                // before sharing; the PDF branch below does not use
                                                // the result.
                                                hallostring = p2.arbia(hallostring);
                                                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                                StrictMode.setVmPolicy(builder.build());
                                                // With des "17" the file looked for is pro17.pdf in
                                                // the external storage root; a null des gives
                                                // pronull.pdf, because string concatenation writes
                                                // null as text.
                                                File files = new File(stringFile + "pro" + dese + ".pdf");
                                                if (!files.exists()) {
                                                    shareToOneWhatsAppUser(hallostring);
                                                } else if (files.exists()) {
                                                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                                                    intent1.setType("application/pdf");
                                                    intent1.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + files));

                                                    ksemupoy.this.startActivity(Intent.createChooser(intent1, "الأفق للبرمجيات ..مشاركة ..."));

                                                }
                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                            } catch (Exception ex) {
                                                // A failure for one record dismisses the progress
                                                // dialog, and the loop still continues with the next
                                                // record.
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception exa) {
                                                }
                                            }
                                        }catch (Exception ex) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ffvg) {
                                            }
                                            try {
                                                Snackbar.make(view, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE)
                                                        .setAction("Action", null).show();
                                            } catch (Exception exaa) {
                                            }
                                            break;
                                        }
                                    }
                                }else {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    }catch (Exception ex){

                                    }
                                    Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                // Unlike runinhuuquir and runinhuu, an exception anywhere in this
                                // callback also dismisses the progress dialog.
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                }catch (Exception ex1){}
                            }
                        }

                        @Override
                        public void onFailure(Call<List<opraty>> call, Throwable t) {
                            Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {
                            }
                        }
                    });
                }catch (Exception ex){}

                Snackbar.make(view, " ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } catch (Exception ex) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                }catch (Exception exa){}
                try {
                    Snackbar.make(view, "3", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                } catch (Exception exa) {
                    try {
                        Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }catch (Exception exb){}
                }
            }
        }catch (Exception ex){
        }
    }
    /**
     * Row handler with the same row lookup and request shape, but it sends "1" as mobile and opens
     * ksemupoyprin once for every returned record. Unlike the other two handlers, exceptions that
     * reach its outer catches are shown in a toast with their message.
     */
    public void runinhuu( View view) {
        try {
            final ProgressDialog dialogg = new ProgressDialog(this);
            dialogg.setMessage("جاري التنفيذ...");
            dialogg.show();
            Snackbar.make(view, " جاري التنفيذ.....", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Action", null).show();
            LinearLayout vwParentRow = (LinearLayout) ((LinearLayout) view.getParent()).getParent();
            String twe=((TextView) vwParentRow.findViewById(R.id.dessert_number)).getText().toString();
            desertNumber=Integer.parseInt(twe);
            String mnmbar, dat,dat2, typewall;
            String ebtype="0";
            try {
                ebtype = String.valueOf(desertNumber);
                Integer.valueOf(ebtype).intValue();
            }catch (Exception ex)
            {
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            try {
                mnmbar = mobileInput.getText().toString();
                dat = fate.getText().toString();
                dat2 = fatet.getText().toString();
                typewall = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                if (mnmbar.equals(""))
                    mnmbar = "0";
                mnmbar = "1";
            } catch (Exception ex) {
                try {
                    Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                }catch (Exception exa){
                    Toast.makeText(this, exa.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            try {
                opraty Record = new opraty();
                Record.mobile = mnmbar;
                Record.des = typewall;
                Record.nbv = 0.0f;
                Record.tn = "0";
                Record.ty = ebtype;
                Record.tyo = actionType;
                Record.datf = dat;
                Record.datt = dat2;

                new RSA(0);

                Call<List<opraty>> call = currencyService.TransnnmRpp(Record);

                try {
                    call.enqueue(new Callback<List<opraty>>() {
                        @Override
                        public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                            try {
                                if (response != null && response.isSuccessful()) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex) {
                                    }
                                    List<DessertYMnewtRp> desserts = new ArrayList<>();
                                    for (int indexa = 0; ; indexa++) {
                                        try {
                                            if (indexa >= response.body().size())
                                                break;
                                            try {
                                                // An empty short snackbar replaces the indefinite
                                                // progress snackbar before the print screen opens.
                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();

                                                String hallostring = response.body().get(indexa).mobile;
                                                String dese = response.body().get(indexa).des;

                                                Intent w = new Intent(ksemupoy.this, ksemupoyprin.class);
                                                // ksemupoyprin receives the record's mobile text
                                                // under the key hallostring and its des text under
                                                // the key hallo.
                                                w.putExtra("hallostring", hallostring);
                                                w.putExtra("hallo", dese);
                                                // actionType "1" to "4" pick the titles for a
                                                // transfer send notice, a receive notice, a
                                                // send-request notice and a receive-request notice.
                                                // Any other value, such as the starting "0", adds no
                                                // notif extra.
                                                if (actionType.equals("1"))
                                                    w.putExtra("notif", "اشعار ارسال حوالة");
                                                if (actionType.equals("2"))
                                                    w.putExtra("notif", "اشعار استلام حوالة");
                                                if (actionType.equals("3"))
                                                    w.putExtra("notif", "اشعار طلب ارسال حوالة");
                                                if (actionType.equals("4"))
                                                    w.putExtra("notif", "اشعارطلب استلام حوالة");
                                                // Called once per record, so several records start
                                                // several ksemupoyprin screens, the last one on top.
                                                startActivity(w);

                                                Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                            } catch (Exception ex) {
                                            }

                                        } catch (Exception ex) {
                                            try {
                                                Snackbar.make(view, "لا يوجد بيانات", Snackbar.LENGTH_INDEFINITE)
                                                        .setAction("Action", null).show();
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception exaa) {
                                            }
                                            // A null body lands here after the first size() call,
                                            // so the no-data snackbar is shown and the loop ends.
                                            break;
                                        }
                                    }
                                } else {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ex) {

                                    }
                                    Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onFailure(Call<List<opraty>> call, Throwable t) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {

                            }
                            Toast.makeText(ksemupoy.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        }
                    });
                }catch (Exception ex){}

                Snackbar.make(view, " ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } catch (Exception ex) {
                try {
                    dialogg.dismiss();
                    dialogg.cancel();
                }catch (Exception exa){}
                try {
                    Snackbar.make(view, "3", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Action", null).show();
                } catch (Exception exa) {
                    try {
                        Snackbar.make(view, "2", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Action", null).show();
                    }catch (Exception exb){
                        Toast.makeText(this, exb.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }catch (Exception ex){
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();


        }
    }
    /**
     * Prints a WebView through the system print service, using the WebView's own print adapter and
     * default attributes; the job name is the app name followed by " Print Test". Each step is
     * gated on KitKat, so on older versions nothing is printed and no exception is raised.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(WebView webView) {
        try {
            PrintManager printManager = null;
            PrintDocumentAdapter printAdapter = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                printAdapter = webView.createPrintDocumentAdapter();
            }
            String jobName = getString(R.string.app_name) + " Print Test";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
            }
        }catch (Exception ex)
        {}
    }
    /**
     * Hands the given view to the system print service through clssprinted, which is built with
     * this activity, the view, 1 and "100", under the job name "pro". Null attributes leave the
     * settings to the print dialog. Below KitKat the method does nothing; any exception shows a
     * failure toast instead of closing the screen.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void printPDF(View view) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
                printManager.print("pro", new clssprinted(this, view, 1, "100"), null);
            }
        }catch (Exception ex)
        {
            Toast.makeText(this, "لم تنجح العملية", Toast.LENGTH_LONG).show();
        }
    }
}
