/*
 * An Android activity that sends balance-payment requests and checks the status of earlier
 * operations through two Retrofit services. QuiryH takes the number typed into mbo, builds a
 * PROSOFTTMHMLllm record with fixed codes and a service label chosen by a radio button, and shows
 * the server's text reply in vv1adsl. showdibgmotm opens a detail dialog for one operation; its
 * action button calls runinhuuph, which asks currencyService4 for that operation's records and
 * updates the dialog's status icon and text, then reads the text aloud. The views, services,
 * dialogg, textToSpeech and DeviceSerial are only declared here, so they must be assigned before
 * any of these methods runs.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.opraty;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.Tranmobily;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The kabinhe… click handlers each forward one row of the TextView fields below, while
 * showdibgmotm and runinhuuph drive the status dialog.
 */
public class kabinhne extends AppCompatActivity {
    /**
     * Hidden while a QuiryH request is in flight and shown again on every exit path, so a second
     * request cannot start until the first one ends.
     */
    Button btnaquir;
    /**
     * Progress dialog shared by QuiryH and the cancel button of the status dialog; it is shown
     * before any checks, so every early return must dismiss it.
     */
    ProgressDialog dialogg;
    /**
     * Percentage taken off the displayed amount in showdibgmotm. For example, an amount of 1000
     * loses 148.94 and is shown as 851.
     */
    public double ymnnsbne = 14.894;


    /**
     * Receives the raw reply body of the QuiryH request, whether the request succeeded or not.
     */
    TextView vv1adsl;
    /**
     * The outer catch swallows everything, so a failure before enqueue leaves no message unless an
     * inner branch has shown one.
     */
    public void QuiryH(){
        try {
            // Shown first, so every path below, including the empty-input return, dismisses it
            // again.
            dialogg.show();
            btnaquir.setVisibility(View.GONE);

            String speciality="الانترنت الارضي ADSL";
            // mbo is an AutoCompleteTextView, which is an EditText, so this cast always holds
            // while mbo is set.
            EditText editText2ggg = (EditText) this.mbo;
            // If the session has no user name, the literal text "null" is sent as
            // PROSOFTTMHMLllm.PROZPAINNO.
            String numberText = "null";
            if (SessionClass.Current.UName != null) {
                numberText = SessionClass.Current.UName.toString();
            }
            // An empty number aborts before any network call: the user gets a toast and focus in
            // the number field, and the button comes back.
            if (editText2ggg.getText().toString().equals("")) {
                Toast.makeText(this, getString(R.string.txtmobl), Toast.LENGTH_SHORT).show();
                mbo.requestFocus();
                btnaquir.setVisibility(View.VISIBLE);
                dialogg.dismiss();
                dialogg.cancel();

                return;
            }
            // Assigned only in the try below; every catch returns, so call is definitely set when
            // enqueue runs.
            Call<String> call;
            try {
                PROSOFTTMHMLllm kl = new PROSOFTTMHMLllm();
                String mobile = mbo.getText().toString();
                try {
                    // If yb1intrnt is not checked, the landline label replaces the default ADSL
                    // label. If the lookup throws, the default stays.
                    RadioButton rd = (RadioButton) findViewById(R.id.yb1intrnt);

                    if(!rd.isChecked()){
                        speciality="الهاتف الثابت";
                    }
                } catch (Exception ig) {
                }

                // The typed number fills both HSABT and SCMKZ and also appears in the description
                // text. The numeric fields are fixed values sent with every request.
                kl.HSABT = mobile;
                kl.MGHSAB = 0.0;
                kl.RGMFATSQ = 114;
                kl.NFOSRQP = 77;
                // DeviceSerial is not set in this code, so it goes out as whatever value it holds
                // when QuiryH runs.
                kl.TRIHFAQ = DeviceSerial;
                kl.PIANFSQ = " تسديد رصيد   الى الرقم " + mobile;
                kl.TPSQFA = 1;
                kl.FATP = 0;
                kl.SCMKZ = mobile;
                kl.FARID = 1;
                kl.RMZAMLH = "يمني";
                kl.SARFAMLH = 1.0;
                kl.MRTC = speciality;
                kl.PROZPAINNO = numberText;
                try {
                    new RSA(0);
                    // If building the call throws, the user sees a short toast, the button comes
                    // back and nothing is sent.
                    call = ranmobily.Transni(kl);
                } catch (Exception io) {
                    Toast.makeText(this, " 2", Toast.LENGTH_SHORT).show();

                    btnaquir.setVisibility(View.VISIBLE);
                    dialogg.dismiss();
                    dialogg.cancel();
                    return;
                }
            } catch (Exception v) {
                btnaquir.setVisibility(View.VISIBLE);

                dialogg.dismiss();
                dialogg.cancel();
                return;
            }
            // Both callbacks run on the main thread, so they can touch views directly.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        // Success and failure end the same way: close the progress dialog, show
                        // the button again and put the body text in vv1adsl. Only the branch taken
                        // differs.
                        if (response == null || !response.isSuccessful()) {

                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception tv) {
                            }
                            try {
                                btnaquir.setVisibility(View.VISIBLE);
                                // Adding an empty string turns a null body into the text "null"
                                // instead of throwing.
                                vv1adsl.setText(response.body() + "");
                            } catch (Exception vv) {

                            }
                            return;
                        } else {
                            try {

                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception tv) {
                                }
                                try {
                                    btnaquir.setVisibility(View.VISIBLE);


                                    vv1adsl.setText(response.body() + "");
                                } catch (Exception vv) {

                                }

                                return;
                            } catch (Exception b) {

                                return;
                            }
                        }


                    } catch (Exception bm) {

                    }
                }

                // On a transport failure, the reply view keeps its old text; only a toast and the
                // restored button tell the user.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                    btnaquir.setVisibility(View.VISIBLE);

                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception tv) {
                    }
                }
            });


        }
        catch (Exception mc){


        }

    }

    /**
     * j is the operation id. The two views belong to the dialog built in showdibgmotm, so the
     * result updates that dialog in place. Each call creates its own progress dialog.
     */
    public void runinhuuph(String j, TextView cTextMessgrdewase2, ImageView cTextMessgrdewa) {
        ProgressDialog dialogmm;
        String opid;

        try {
            // If creating or showing the progress dialog throws, the method toasts the error and
            // returns before any request is built.
            dialogmm = new ProgressDialog(this);

            dialogmm.setMessage("جاري التنفيذ...");

            dialogmm.show();
            opid = "0";
            try {


                // opid is assigned before the numeric check, so a non-numeric id still goes into
                // the request; the failed check only shows a toast.
                opid = String.valueOf(j);
                // only checks that the id is numeric
                int tr = Integer.valueOf(opid);


            } catch (Exception dc) {
                Toast.makeText(this, dc.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception kjku) {
            Toast.makeText(this, kjku.getMessage(), Toast.LENGTH_SHORT).show();
            return;

        }

        // The query reuses the opraty type: ty carries the operation id, des carries the session
        // user name ("null" when missing), and the remaining fields are fixed values.
        try {
            EditText editText2ggg = (EditText) this.mbo;
            String numberText = "null";
            if (SessionClass.Current.UName != null) {
                numberText = SessionClass.Current.UName.toString();
            }

            // The text is read, but its value is not used; the request's mobile field is the
            // constant "1".
            editText2ggg.getText().toString();

            opraty kl = new opraty();
            String mobile = "1";


            kl.mobile = mobile;
            kl.des = numberText;
            kl.nbv = 0.0F;
            kl.tn = "0";
            kl.ty = opid;
            kl.tyo = "125";
            kl.datf = "2022/01/01";
            kl.datt = "2022/01/01";

            // currencyService4 must already be assigned; otherwise this throws, and the empty
            // catch at the end leaves the progress dialog showing.
            Call<List<opraty>> listCall = currencyService4.TransnnmRppsd(kl);

            listCall.enqueue(new Callback<List<opraty>>() {
                @Override
                public void onResponse(Call<List<opraty>> call, Response<List<opraty>> response) {
                    try {


                        // A non-null, successful response closes the progress dialog and is
                        // parsed; any other response returns here with nothing parsed.
                        if (response != null && response.isSuccessful()) {
                            try {
                                dialogmm.dismiss();
                                dialogmm.cancel();
                            } catch (Exception kwwww) {
                            }
                        } else {
                            return;
                        }

                        List<String> accountData = new ArrayList<String>();
                        List<String> itemsDate = new ArrayList<String>();
                        // Each record's mobile field holds several segments joined by the marker
                        // "splitingss". All records and segments are scanned in order, so the last
                        // qualifying segment decides the final status shown.
                        for (int i = 0; (i < response.body().size()); i++) {
                            try {


                                String ðe = response.body().get(i).mobile;
                                String k = response.body().get(i).des;
                                // A record whose mobile field is null throws here, and the catch
                                // below moves on to the next record.
                                String[] parts = ðe.split("splitingss");

                                try {
                                    k = parts[0].toString().split("^")[1].toString();
                                } catch (Exception ss) {}

                                for (String kjw : parts) {

                                    try {
                                        try {
                                            kjw = kjw.trim();
                                        } catch (Exception v) {
                                            try {
                                                dialogmm.dismiss();
                                                dialogmm.cancel();
                                            } catch (Exception kwwww) {
                                            }
                                            continue;
                                        }
                                        // Segments of seven characters or fewer are ignored. The
                                        // three branches below cover every case, so the text ends
                                        // as one of the three status labels, never the raw
                                        // segment.
                                        if (kjw.length() > 7) {
                                            cTextMessgrdewase2.setText(kjw);

                                            // A segment with neither status word counts as ready.
                                            // The "not ready" word is tested before the "waiting"
                                            // word, so a segment containing both is shown as not
                                            // ready.
                                            if (kjw.indexOf("غير جاهز") == -1 && kjw.indexOf("قيد الانتظار") == -1) {


                                                cTextMessgrdewa.setImageResource(R.drawable.asd);

                                                cTextMessgrdewase2.setText("جاهز?");
                                            } else if (kjw.indexOf("غير جاهز") != -1) {
                                                cTextMessgrdewa.setImageResource(R.drawable.ic_nott);

                                                cTextMessgrdewase2.setText("غير جاهز?");
                                            } else if (kjw.indexOf("قيد الانتظار") != -1) {
                                                cTextMessgrdewa.setImageResource(R.drawable.waiti);
                                                cTextMessgrdewase2.setText("قيد الانتظار?");
                                            }


                                            // QUEUE_FLUSH drops pending speech, so with several
                                            // qualifying segments only the last status keeps being
                                            // spoken.
                                            textToSpeech.speak(cTextMessgrdewase2.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

                                        }


                                    } catch (Exception b) {
                                    }
                                }

                            } catch (Exception b) {
                                try {
                                    dialogmm.dismiss();
                                    dialogmm.cancel();
                                } catch (Exception kwwww) {
                                }
                            }
                        }

                    } catch (Exception kl) {

                    }
                }

                // A network failure does nothing here, so the progress dialog from this call stays
                // on screen.
                @Override
                public void onFailure(Call<List<opraty>> call, Throwable t) {

                }
            });
        } catch (Exception vi) {
        }

    }


    /**
     * Used by runinhuuph to fetch operation records; it is not assigned in this code.
     */
    CurrencyService currencyService4;
    /**
     * tx only appears in an error toast. p is the amount or package, averg the raw amount, txt the
     * title, by the operation kind ("bg", "bgt", "bgtf"), ty the operation id, and ty3 the status
     * word.
     */
    public void showdibgmotm(View view, String tx, String p, String averg, String txt, String by, String ty, String ty3) {

        try {
            // Each package kind rewrites the same phrase in the title; any other value of by
            // leaves txt unchanged.
            if (by.equals("bgtf")) {

                txt = txt.replace("تسديد رصيد", "تفعيل باقة من رصيد");

            } else if (by.equals("bgt")) {

                txt = txt.replace("تسديد رصيد", " تسديد وتفعيل باقة ");

            }
            else if (by.equals("bg")) {

                txt = txt.replace("تسديد رصيد", " تسديد وتفعيل باقة ");

            }
            String mobilenum = this.mbo.getText().toString();

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // The layout is inflated fresh on each call, so every dialog gets its own views and
            // listeners.
            final View qpc = LayoutInflater.from(this).inflate(R.layout.layout_seccuss_dialognet, (ConstraintLayout) findViewById(R.id.layoutdialogonmne));
            Animation m = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);
            // Both branches run the same fade animation and make the view visible, so its earlier
            // visibility does not matter.
            if (qpc.getVisibility() == View.INVISIBLE) {
                qpc.startAnimation(m);
                qpc.setVisibility(View.VISIBLE);
            } else {
                qpc.startAnimation(m);
                qpc.setVisibility(View.VISIBLE);
            }
            builder.setView(qpc);
            TextView hj = (TextView) qpc.findViewById(R.id.tetttital);
            hj.setText(txt + " " + ty);
            hj.setLines(1);
            TextView tlinei = (TextView) qpc.findViewById(R.id.tlinei);
            // Textlhgh below looks up the same tlinei view, so this copied text stays hidden
            // unless by is "bgt".
            tlinei.setText(chv.getText());

            CheckBox checkBox = (CheckBox) qpc.findViewById(R.id.ymnfahss);

            EditText sarbagsdglog = (EditText) qpc.findViewById(R.id.sarbagsdglog);

            TextView hm = (TextView) qpc.findViewById(R.id.amousafi);
            EditText rl = (EditText) sarbagsdglog;

            TextView Textlhgh = (TextView) qpc.findViewById(R.id.tlinei);
            TextView TextRet = (TextView) qpc.findViewById(R.id.TextRet);
            Textlhgh.setVisibility(View.GONE);
            try {
                // The status word is spoken as soon as the dialog is built. A null ty3 throws
                // here, which is swallowed, but the equals call just below would then abort the
                // whole dialog.
                textToSpeech.speak(ty3.toString(),
                        TextToSpeech.QUEUE_FLUSH,  // Drop all pending entries in the playback queue.
                        null);
            } catch (Exception c) {
            }
            ImageView cTextMessgrdewa = (ImageView) qpc.findViewById(R.id.imageView4);
            // For "تم" (done), the icon from the layout is kept; "ملغي" (cancelled) gets ic_nott,
            // and any other status gets waiti.
            if (!ty3.equals("تم") && !ty3.equals("ملغي")) {
                cTextMessgrdewa.setImageResource(R.drawable.waiti);
            } else if (ty3.equals("ملغي")) {
                cTextMessgrdewa.setImageResource(R.drawable.ic_nott);
            }
            try {
                // rl is the same EditText as sarbagsdglog, so averg becomes the text read back as
                // nfvv below.
                rl.setText(averg);
                rl.setVisibility(View.GONE);
                hm.setVisibility(View.GONE);
            } catch (Exception c) {
                Toast.makeText(this, c.getMessage() + " :" + tx, Toast.LENGTH_SHORT).show();
            }

            TextView txtm = (TextView) qpc.findViewById(R.id.TextMessgrd);

            TextRet.setText(ty3);

            // p values "0" and "1" always use the charge label, even for package kinds. Of the
            // package kinds, only "bgt" shows the checkbox and the copied tlinei text.
            if (!p.equals("0") && !p.equals("1") && (by.equals("bg") || by.equals("bgt") || by.equals("bgtf"))) {
                if (by.equals("bgt")) {
                    checkBox.setVisibility(View.VISIBLE);
                    Textlhgh.setVisibility(View.VISIBLE);
                } else {

                    checkBox.setVisibility(View.GONE);
                }
                ((TextView) qpc.findViewById(R.id.TextMessgrd1)).setText("الباقة:    " + p);
            } else {
                checkBox.setVisibility(View.GONE);

                ((TextView) qpc.findViewById(R.id.TextMessgrd1)).setText("الشحن:    " + p);

            }
            String nfvv = sarbagsdglog.getText().toString();
            sarbagsdglog.setVisibility(View.GONE);
            try {
                hm.setVisibility(View.GONE);


                // An empty amount clears both texts. Otherwise the amount written in words is
                // shown even if parsing below fails.
                if (nfvv.equals("")) {
                    txtm.setText("");
                    hm.setText("");
                } else {

                    try {
                        double mabde = Double.parseDouble(sarbagsdglog.getText().toString());
                        // For example, an amount of 200 gives akh = 14.894 × 200 / 100 = 29.788,
                        // so mabde is 170.212 and "%.0f" shows "170". hm stays hidden.
                        double akh = ymnnsbne * mabde / 100;
                        mabde = mabde - akh;
                        hm.setText((String.format("%.0f", mabde)).toString());
                    } catch (Exception kl) {
                    }
                    txtm.setText("المبلغ كتابة:" + WordIndexer.ConvertToArabicAlpha(nfvv) + " يمني");

                }
            } catch (Exception m) {


            }
            TextView txtme = (TextView) qpc.findViewById(R.id.TextMessg);
            txtme.setText("رقم الموبايل:            " + mobilenum);

            // Created before the listeners are attached so that the cancel button's listener can
            // dismiss it.
            final AlertDialog ayay = builder.create();

            qpc.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each tap sends a new status request for this dialog's id and writes the
                    // result into TextRet and the icon of this same dialog.
                    runinhuuph(ty, TextRet, cTextMessgrdewa);


                }
            });

            // The cancel button closes this dialog and also the shared progress dialog used by
            // QuiryH.
            qpc.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ayay.dismiss();
                    try {

                        dialogg.dismiss();
                        dialogg.cancel();

                    } catch (Exception c) {

                    }

                }
            });

            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
            // background is visible.
            if (ayay.getWindow() != null) {
                ayay.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }


            ayay.show();
        } catch (Exception i) {

        }


    }

    /**
     * Each row handler passes its four TextViews in the same order (…m, plain, …mcp, …mc) plus the
     * tag "ybs"; a row whose views were never assigned throws, and the throw is swallowed.
     */
    public void kabinhe(View view) {
        try {
            showdibgmo(view, cTextMessgrdew3m.getText().toString(),
                    cTextMessgrdew3.getText().toString(),
                    cTextMessgrdew3mcp.getText().toString(), cTextMessgrdew3mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 2: same argument order as the other row handlers.
     */
    public void kabinhex6(View view) {
        try {
            showdibgmo(view, cTextMessgrdew2m.getText().toString(),
                    cTextMessgrdew2.getText().toString(),
                    cTextMessgrdew2mcp.getText().toString(), cTextMessgrdew2mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }
    /**
     * Row 1.
     */
    public void kabinhex3(View view) {
        try {
            showdibgmo(view, cTextMessgrdew1m.getText().toString(),
                    cTextMessgrdew1.getText().toString(),
                    cTextMessgrdew1mcp.getText().toString(), cTextMessgrdew1mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 5.
     */
    public void kabinhe6(View view) {
        try {
            showdibgmo(view, cTextMessgrdew5m.getText().toString(),
                    cTextMessgrdew5.getText().toString(),
                    cTextMessgrdew5mcp.getText().toString(), cTextMessgrdew5mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 4.
     */
    public void kabinhe3(View view) {
        try {
            showdibgmo(view, cTextMessgrdew4m.getText().toString(),
                    cTextMessgrdew4.getText().toString(),
                    cTextMessgrdew4mcp.getText().toString(), cTextMessgrdew4mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 6.
     */
    public void kabine(View view) {
        try {
            showdibgmo(view, cTextMessgrdew6m.getText().toString(),
                    cTextMessgrdew6.getText().toString(),
                    cTextMessgrdew6mcp.getText().toString(), cTextMessgrdew6mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 7.
     */
    public void kabine3(View view) {
        try {
            showdibgmo(view, cTextMessgrdew7m.getText().toString(),
                    cTextMessgrdew7.getText().toString(),
                    cTextMessgrdew7mcp.getText().toString(), cTextMessgrdew7mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 8.
     */
    public void kabine6(View view) {
        try {
            showdibgmo(view, cTextMessgrdew8m.getText().toString(),
                    cTextMessgrdew8.getText().toString(),
                    cTextMessgrdew8mcp.getText().toString(), cTextMessgrdew8mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 9.
     */
    public void kabine9(View view) {
        try {
            showdibgmo(view, cTextMessgrdew9m.getText().toString(),
                    cTextMessgrdew9.getText().toString(),
                    cTextMessgrdew9mcp.getText().toString(), cTextMessgrdew9mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 10.
     */
    public void kabine39(View view) {
        try {
            showdibgmo(view, cTextMessgrdew10m.getText().toString(),
                    cTextMessgrdew10.getText().toString(),
                    cTextMessgrdew10mcp.getText().toString(), cTextMessgrdew10mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Row 11.
     */
    public void kabine69(View view) {
        try {
            showdibgmo(view, cTextMessgrdew11m.getText().toString(),
                    cTextMessgrdew11.getText().toString(),
                    cTextMessgrdew11mcp.getText().toString(), cTextMessgrdew11mc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Unnumbered row, with the same four-view order as the numbered rows.
     */
    public void kainhex(View view) {
        try {
            showdibgmo(view, cTextMessgrdewm.getText().toString(),
                    cTextMessgrdew.getText().toString(),
                    cTextMessgrdewmcp.getText().toString(), cTextMessgrdewmc.getText().toString(), "ybs");
        } catch (Exception v) {

        }

    }

    /**
     * Number field read by QuiryH and showdibgmotm; it must be assigned before either runs.
     */
    AutoCompleteTextView mbo;
    /**
     * Not used by the methods shown; showdibgmotm declares its own local variable of the same
     * name.
     */
    EditText sarbagsdglog;
    /**
     * Four TextViews per table row, read only by the kabinhe… handlers.
     */
    TextView
            cTextMessgrdew2mcp, cTextMessgrdew2mc, cTextMessgrdew2m,
            cTextMessgrdew1mcp, cTextMessgrdew1mc, cTextMessgrdew1m,
            cTextMessgrdew10mcp, cTextMessgrdew10mc, cTextMessgrdew10m,
            cTextMessgrdew11mcp, cTextMessgrdew11mc, cTextMessgrdew11m,
            cTextMessgrdew3mcp, cTextMessgrdew3mc, cTextMessgrdew3m,
            cTextMessgrdewmcp, cTextMessgrdewmc, cTextMessgrdewm,
            cTextMessgrdew4mcp, cTextMessgrdew4mc, cTextMessgrdew4m,
            cTextMessgrdew5mcp, cTextMessgrdew5mc, cTextMessgrdew5m,
            cTextMessgrdew6mcp, cTextMessgrdew6mc, cTextMessgrdew6m,
            cTextMessgrdew7mcp, cTextMessgrdew7mc, cTextMessgrdew7m,
            cTextMessgrdew8mcp, cTextMessgrdew8mc, cTextMessgrdew8m,
            cTextMessgrdew9mcp, cTextMessgrdew9mc, cTextMessgrdew9m,
            cTextMessgrdew5,
            cTextMessgrdew6,
            cTextMessgrdew7,
            cTextMessgrdew8,
            cTextMessgrdew1,
            cTextMessgrdew2,
            cTextMessgrdew3,
            cTextMessgrdew10,
            cTextMessgrdew11,
            cTextMessgrdew4,
            cTextMessgrdew9,
            cTextMessgrdew;
    /**
     * Must be initialized before showdibgmotm or runinhuuph speaks; a null engine throws, and the
     * surrounding catch swallows it.
     */
    TextToSpeech textToSpeech;
    /**
     * Source of the text copied into each status dialog's tlinei view.
     */
    TextView chv;

    /**
     * Builds the QuiryH request call; it is not assigned in this code.
     */
    Tranmobily ranmobily;
    /**
     * Sent as TRIHFAQ in every QuiryH request.
     */
    String DeviceSerial;
}
