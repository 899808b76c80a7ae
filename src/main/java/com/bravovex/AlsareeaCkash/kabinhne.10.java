package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.Sabaph;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class kabinhne extends AppCompatActivity {
    // Rates applied to the entered amount, chosen by the phone number's prefix
    public double ymnnsbne = 14.894;
    public double youbne = 1.195;
    public double spansbne = 11.850;
    TextView chv, oppo;
    AutoCompleteTextView mbo;
    EditText opftr;
    RadioButton rd;
    TextToSpeech textToSpeech;
    Sabaph transnServicess;
    OrdService ordService;
    String DeviceSerial;
    EditText sarbagsdglog;
    List<modelex> Orderlist;
    TextView amousafi4;
    ProgressDialog dialogg;
    public String a1;
    public String a4;

    public void showdibgmo(View view, String no, String namt, String amonu, String tittrk, String Typsd) {
        try {
            String[] trnsfertypel = new String[1];
            trnsfertypel[0] = "0";
            String[] nouaml = new String[1];
            nouaml[0] = no;
            String tittl = tittrk;
            if (tittrk.equals("1")) {
                tittl = "تسديد رصيد يمن موبايل";
                trnsfertypel[0] = "2";
            } else if (tittrk.equals("2")) {
                tittl = "تسديد رصيد يو";
                trnsfertypel[0] = "7";
            } else if (tittrk.equals("3")) {
                tittl = "تسديد رصيد سبافون";
                trnsfertypel[0] = "8";
            } else if (tittrk.equals("4")) {
                tittl = "تسديد رصيد واي";
                trnsfertypel[0] = "9";

            } else if (tittrk.equals("5") && Typsd.equals("2")) {
                tittl = "تسديد الهاتف الثابت";
                trnsfertypel[0] = "6";
                nouaml[0] = "1";
            } else if (tittrk.equals("5") && Typsd.equals("1")) {
                tittl = "تسديد الانترنت الارضي ADSL";
                trnsfertypel[0] = "6";
                nouaml[0] = "0";
            }

            if (Typsd.equals("bgtf")) {
                tittl = tittl.replace("تسديد رصيد", "تفعيل باقة من رصيد");
                trnsfertypel[0] = "5";
            } else if (Typsd.equals("bgt")) {
                tittl = tittl.replace("تسديد رصيد", " تسديد وتفعيل باقة ");
                trnsfertypel[0] = "4";
            } else if (Typsd.equals("bg")) {
                tittl = tittl.replace("تسديد رصيد", " تسديد وتفعيل باقة ");
            }
            String tittrk1 = tittl.toString();

            String phone = mbo.getText().toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(kabinhne.this, R.style.AlertDialogTheme);
            if (phone.length() < 8) {
                Toast.makeText(kabinhne.this, "رقم الهاتف غير صحيح", Toast.LENGTH_SHORT).show();
                return;
            }
            View views = LayoutInflater.from(kabinhne.this).inflate(
                    R.layout.layout_seccuss_dialogne,
                    (ConstraintLayout) findViewById(R.id.layoutdialogonmne)
            );

            Animation fadeout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fed_out);
            if (views.getVisibility() == View.INVISIBLE) {
                views.startAnimation(fadeout);
                views.setVisibility(View.VISIBLE);
            } else {
                views.startAnimation(fadeout);
                views.setVisibility(View.VISIBLE);
            }

            builder.setView(views);
            ((TextView) views.findViewById(R.id.tetttital)).setText(tittl.toString());
            ((TextView) views.findViewById(R.id.tetttital)).setLines(1);
            ((TextView) views.findViewById(R.id.tlinei)).setText(chv.getText());
            CheckBox checkBox = views.findViewById(R.id.ymnfahss);
            AutoCompleteTextView post = views.findViewById(R.id.autoCompleteTextView);
            int m = R.id.sarbagsdglog;
            EditText amm = views.findViewById(m);
            amousafi4 = views.findViewById(R.id.amousafi);
            TextView tlinei = views.findViewById(R.id.tlinei);
            tlinei.setVisibility(View.GONE);

            String nometo = String.valueOf(mbo.getText().toString());
            try {
                amm.setText(amonu);
            } catch (Exception ex) {
                try {
                    Toast.makeText(kabinhne.this, ex.getMessage() + " :" + no, Toast.LENGTH_SHORT).show();
                } catch (Exception ex1) {
                    return;
                }
            }
            TextView textMessage = (TextView) views.findViewById(R.id.TextMessgrd);
            try {
                if (namt.equals("0") || namt.equals("1") || (!Typsd.equals("bg")
                        && !Typsd.equals("bgt") && !Typsd.equals("bgtf"))) {
                    checkBox.setVisibility(View.GONE);
                    if (tittrk.equals("5") && (Typsd.equals("2") || Typsd.equals("1"))) {
                        ((TextView) views.findViewById(R.id.TextMessgrd1)).setText("المبلغ:    " + amonu);
                    } else {
                        ((TextView) views.findViewById(R.id.TextMessgrd1)).setText("الشحن:    " + namt);
                    }
                } else {
                    if (Typsd.equals("bgt")) {
                        checkBox.setVisibility(View.VISIBLE);
                        tlinei.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                    }
                    ((TextView) views.findViewById(R.id.TextMessgrd1)).setText("الباقة:    " + namt);
                }

                String Amounnt = String.valueOf(amm.getText().toString());

                try {
                    amousafi4.setVisibility(View.GONE);
                    try {
                        if (Amounnt.equals("")) {
                            textMessage.setText("");
                            amousafi4.setText("");
                        } else {
                            try {
                                if (phone.length() >= 2) {
                                    String substring = phone.substring(0, 2);
                                    try {
                                        if (substring.equals("77") || substring.equals("78") || substring.equals("97")) {
                                            try {
                                                if (Amounnt.equals("")) {
                                                    oppo.setText("");
                                                    opftr.setText("");
                                                } else {
                                                    try {
                                                        double amountValue = Double.parseDouble(sarbagsdglog.getText().toString());
                                                        double calculatedAmount = amountValue - ((ymnnsbne * amountValue) / 100.00);
                                                        String convertedValue = String.format("%.0f", calculatedAmount);
                                                        amousafi4.setText(convertedValue.toString());
                                                    } catch (Exception ec) {
                                                    }

                                                    try {
                                                        String convertedText = WordIndexer.ConvertToArabicAlpha(Amounnt);
                                                        textMessage.setText("المبلغ كتابة:" + convertedText + " يمني");
                                                    } catch (Exception es) {
                                                    }
                                                }
                                            } catch (
                                                    Exception e) {
                                            }
                                        } else if (substring.equals("71")) {
                                            if (Amounnt.equals("")) {
                                                oppo.setText("");
                                                opftr.setText("");
                                            } else {
                                                try {
                                                    double amountValue = Double.parseDouble(sarbagsdglog.getText().toString());
                                                    double calculatedAmount = amountValue * spansbne;
                                                    String convertedValue = String.format("%.0f", calculatedAmount);
                                                    amousafi4.setText(convertedValue.toString());
                                                } catch (Exception ec) {
                                                }
                                                try {
                                                    String convertedText = WordIndexer.ConvertToArabicAlpha(amousafi4.getText().toString());
                                                    textMessage.setText("المبلغ كتابة:" + convertedText + " يمني" + " سعر الوحدة" + String.valueOf(spansbne));
                                                } catch (Exception es) {
                                                }
                                            }

                                        } else if (substring.equals("73")) {
                                            if (Amounnt.equals("")) {
                                                oppo.setText("");
                                                opftr.setText("");
                                            } else {
                                                try {
                                                    double amountValue = Double.parseDouble(sarbagsdglog.getText().toString());
                                                    double calculatedAmount = amountValue * youbne;
                                                    String convertedValue = String.format("%.0f", calculatedAmount);
                                                    amousafi4.setText(convertedValue.toString());
                                                } catch (Exception ec) {
                                                }

                                                try {
                                                    String convertedText = WordIndexer.ConvertToArabicAlpha(amousafi4.getText().toString());
                                                    textMessage.setText("المبلغ كتابة:" + convertedText + " يمني" + " سعر الوحدة" + String.valueOf(youbne));
                                                } catch (Exception es) {
                                                }
                                            }

                                        }

                                    } catch (Exception ss) {
                                    }

                                }
                            } catch (Exception ef) {
                            }
                        }

                    } catch (Exception ex) {
                    }

                } catch (Exception ex) {
                }

                String nome = "رقم الموبايل:            " + phone;
                ((TextView) views.findViewById(R.id.TextMessg)).setText(nome);
                ((AutoCompleteTextView) views.findViewById(R.id.autoCompleteTextView)).setText("");

                EditText amoun = amm;
                ((Button) views.findViewById(R.id.btnaction)).setText("موافق");
                ((Button) views.findViewById(R.id.btnactionm)).setText("الغاء");
                ((Button) views.findViewById(R.id.btnactionop)).setText("تنفيذ عبر الرسائل SMS");
                final CheckBox chshgnob = (CheckBox) views.findViewById(R.id.chshgnob);

                final AlertDialog alret = builder.create();

                // Apply the options saved for this device
                final Cursor cursor;
                try {
                    DeviceSerial = procls1.device(kabinhne.this) == null ? "null" : procls1.device(kabinhne.this).toString();
                    cursor = new DatabaseHelper(kabinhne.this).getAllDatasa();
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {

                                String savd;
                                String savdtime;
                                String deviceserial = "";
                                try {
                                    deviceserial = cursor.getString(cursor.getColumnIndex("DeviceSerial"));

                                    try {
                                        savdtime = cursor.getString(cursor.getColumnIndex("savtime"));
                                        int v = 1;
                                        try {
                                            v = (Integer.valueOf(savdtime));
                                        } catch (Exception ex) {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        if (DeviceSerial.equals(deviceserial) && v == 100 && v == 100) {
                                            try {
                                                if (tlinei.getText().toString().indexOf("غير") == -1 && (tlinei.getText().toString().contains("متسلف") && tlinei.getVisibility() == View.VISIBLE)) {
                                                    String moiledd = phone;
                                                    if (moiledd.substring(0, 2).equals("77") || moiledd.substring(0, 2).equals("78") || moiledd.substring(0, 2).equals("97")) {
                                                        checkBox.setChecked(true);

                                                        String amonnt = amm.getText().toString();
                                                        if (!amonnt.equals("")) {
                                                            double rrt = Double.valueOf(amonnt.toString());
                                                            rrt = rrt + 120.00;
                                                            amm.setText(String.valueOf(rrt));
                                                        }
                                                    }
                                                }
                                            } catch (Exception ecx) {
                                                try {
                                                    Toast.makeText(kabinhne.this, ecx.getMessage(), Toast.LENGTH_SHORT).show();
                                                } catch (Exception ek) {
                                                }
                                            }
                                        }
                                    } catch (Exception es) {
                                    }

                                    try {
                                        savd = cursor.getString(cursor.getColumnIndex("savd"));
                                        int h = 1;
                                        try {
                                            h = (Integer.valueOf(savd));
                                        } catch (Exception ex) {
                                            Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        if (DeviceSerial.equals(deviceserial)) {
                                            if (h == 0) {
                                                try {
                                                    chshgnob.setChecked(true);
                                                } catch (Exception ex) {
                                                    Toast.makeText(kabinhne.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        }
                                    } catch (Exception ea) {
                                        Toast.makeText(kabinhne.this, ea.getMessage(), Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception ecex) {
                                    Toast.makeText(kabinhne.this, ecex.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            } while (cursor.moveToNext());
                            cursor.close();
                            cursor.deactivate();

                        } else {
                            cursor.close();
                            cursor.deactivate();

                        }


                    }
                } catch (Exception exd) {

                    try {
                        Toast.makeText(kabinhne.this, exd.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ec) {
                        try {
                            Toast.makeText(kabinhne.this, ec.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception eex) {
                            try {
                                Toast.makeText(kabinhne.this, eex.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception evvex) {
                            }
                        }
                    }

                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            boolean isChecked = ((android.widget.CheckBox) view).isChecked();
                            String amonnt = amoun.getText().toString();
                            if (isChecked) {
                                if (!amonnt.equals("")) {

                                    double rrt = Double.valueOf(amonnt.toString());
                                    rrt = rrt + 120.00;
                                    amoun.setText(String.valueOf(rrt));
                                }
                            } else {
                                double rrt = Double.valueOf(amonnt.toString());
                                rrt = rrt - 120.00;
                                amoun.setText(String.valueOf(rrt));
                            }
                        } catch (Exception ecdd) {
                        }


                    }
                });
                post.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        String searchText = post.getText().toString();
                        if (!searchText.equals("")) {
                            try {
                                String UName = (SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString()).toString();

                                modelex opp = new modelex();
                                opp.a1 = searchText;
                                opp.a4 = UName;

                                new RSA(0);
                                Call<List<modelex>> call = ordService.ppsettytatsrtuopp(opp);
                                call.enqueue(new Callback<List<modelex>>() {
                                    @Override
                                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                        if (response != null && response.isSuccessful()) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ex) {

                                            }
                                            try {

                                                Orderlist = response.body();
                                                ArrayList<String> results = new ArrayList<>();
                                                for (int b = 0; b < response.body().size(); b++) {
                                                    try {
                                                        results.add(response.body().get(b).a4);
                                                    } catch (Exception ex) {
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();
                                                        } catch (Exception ecev) {
                                                        }
                                                        Toast.makeText(kabinhne.this, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                                ArrayAdapter adapterqq = new ArrayAdapter(kabinhne.this, android.R.layout.simple_spinner_dropdown_item, results);
                                                post.setThreshold(1);
                                                post.setAdapter(adapterqq);
                                                post.setTextColor(Color.RED);


                                            } catch (Exception ex) {
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();
                                                } catch (Exception ev) {
                                                }
                                            }

                                        } else {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception ecxc) {
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<List<modelex>> call, Throwable t) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception ex) {

                                        }
                                    }
                                });
                            } catch (Exception ecx) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ex) {

                                }
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                try {
                    views.findViewById(R.id.btnaction).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String Session = "";
                            rd.isChecked();
                            boolean sv = checkBox.isChecked();
                            boolean st = chshgnob.isChecked();
                            double transinfofee = sv && (mbo.getText().toString().substring(0, 2).equals("77")
                                    || mbo.getText().toString().substring(0, 2).equals("78") || mbo.getText().toString().substring(0, 2).equals("97")) ? 120.00 : 0.00;

                            Session = Session + (st ? "G" : "S") + "l:l";
                            String PhoneNo = post.getText().toString();

                            if (PhoneNo.toString().trim().length() <= 1) {
                                PhoneNo = "سداد";
                            }
                            Session = Session + PhoneNo + "l:l";
                            String DeviceSerial = SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString();
                            Session = Session + DeviceSerial + "l:l";
                            String LUName = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                            Session = Session + LUName + "l:l";
                            String UPsd = SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString();
                            Session = Session + UPsd + "l:l";
                            Session = Session + no + "l:l";
                            Session = Session + namt + "l:l";
                            Session = Session + amonu + "l:l";
                            Session = Session + tittrk + "l:l";
                            Session = Session + Typsd + "l:l";
                            Session = Session + nometo + "l:l";
                            Session = Session + Amounnt;
                            try {
                                String.valueOf(Session);
                            } catch (Exception s) {
                                Toast.makeText(kabinhne.this, "" + s.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...", Toast.LENGTH_SHORT).show();

                            ConnectivityManager con_manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                            if (con_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                                    con_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                                try {
                                    dialogg.show();
                                    String reguser = post.getText().toString();
                                    PROSOFTTMHMLllm iao = new PROSOFTTMHMLllm();
                                    iao.HSABT = "0";
                                    iao.MGHSAB = transinfofee;
                                    iao.RGMFATSQ = 0;
                                    iao.NFOSRQP = 77;
                                    iao.TRIHFAQ = kabinhne.this.DeviceSerial;
                                    iao.PIANFSQ = Session;
                                    iao.TPSQFA = 1;
                                    iao.FATP = 0;
                                    iao.SCMKZ = nometo;
                                    iao.FARID = 1;
                                    iao.RMZAMLH = "يمني";
                                    iao.SARFAMLH = 2.0;
                                    iao.MRTC = reguser;
                                    iao.PROZPAINNO = "0";
                                    alret.dismiss();

                                    try {
                                        new RSA(0);
                                        Call<String> call = transnServicess.TransnSdd(iao);
                                        call.enqueue(new Callback<String>() {
                                            @Override
                                            public void onResponse(Call<String> call, Response<String> response) {
                                                if (response != null && response.isSuccessful()) {
                                                    try {
                                                        dialogg.dismiss();
                                                        getbalancer();

                                                    } catch (Exception ecx) {
                                                    }
                                                    try {
                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                .setAction("Action", null).show();
                                                        String result = response.body();
                                                        String status = response.body();
                                                        String detail = response.body();
                                                        try {
                                                            String[] kn = result.split(":");
                                                            status = kn[0].toString();
                                                            detail = kn[1].toString();
                                                        } catch (Exception ex) {

                                                        }
                                                        if (status.equals("تم")) {
                                                            textToSpeech.speak("تمت العملية بنجاح", TextToSpeech.QUEUE_FLUSH, null);
                                                            Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                    .setAction("Action", null).show();
                                                        }
                                                        if (response.body().equals("فضلآ العملية مكررة")) {
                                                            Snackbar.make(view, "جاري التنفيذ...", Snackbar.LENGTH_INDEFINITE)
                                                                    .setAction("Action", null).show();

                                                            AlertDialog.Builder builderx = new AlertDialog.Builder(kabinhne.this);

                                                            builderx.setTitle("يجب التأكيد  العملية مكررة");
                                                            builderx.setMessage(" هــل انت متأكد من تسديد  مبلغ ");
                                                            builderx.setIcon(R.drawable.mj);
                                                            builderx.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface arg0, int arg1) {
                                                                    dialogg.show();
                                                                    iao.FATP = 1;
                                                                    try {
                                                                        new RSA(0);
                                                                        Call<String> recallssx = transnServicess.TransnSdd(iao);
                                                                        recallssx.enqueue(new Callback<String>() {
                                                                            @Override
                                                                            public void onResponse(Call<String> call, Response<String> response1) {
                                                                                if (response1 != null && response1.isSuccessful()) {
                                                                                    try {
                                                                                        getbalancer();

                                                                                    } catch (Exception ex) {

                                                                                    }
                                                                                    try {
                                                                                        dialogg.dismiss();

                                                                                    } catch (Exception ecx) {

                                                                                    }
                                                                                    try {
                                                                                        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                                                .setAction("Action", null).show();
                                                                                        String result = response1.body();
                                                                                        String status = response1.body();
                                                                                        String detail = response1.body();
                                                                                        try {
                                                                                            String[] kn = result.split(":");
                                                                                            status = kn[0].toString();
                                                                                            detail = kn[1].toString();
                                                                                        } catch (Exception es) {

                                                                                        }
                                                                                        if (status.equals("تم")) {
                                                                                            Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                                                    .setAction("Action", null).show();
                                                                                        }
                                                                                        showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                                                        Toast.makeText(kabinhne.this, "" + response1.body(), Toast.LENGTH_SHORT).show();
                                                                                    } catch (Exception ex) {
                                                                                    }

                                                                                } else {
                                                                                    try {
                                                                                        getbalancer();
                                                                                    } catch (Exception ex) {

                                                                                    }
                                                                                    try {
                                                                                        dialogg.dismiss();

                                                                                    } catch (Exception ecx) {

                                                                                    }
                                                                                    try {
                                                                                        String result = response1.body();
                                                                                        String status = response1.body();
                                                                                        String detail = response1.body();
                                                                                        try {
                                                                                            String[] kn = result.split(":");
                                                                                            status = kn[0].toString();
                                                                                            detail = kn[1].toString();

                                                                                        } catch (Exception es) {

                                                                                        }
                                                                                        if (status.equals("تم")) {
                                                                                            Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                                                    .setAction("Action", null).show();

                                                                                        }
                                                                                        showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                                                    } catch (Exception ex) {
                                                                                    }
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onFailure(Call<String> recallss, Throwable t) {
                                                                                Snackbar.make(view, "قيد التنفيذ", Snackbar.LENGTH_INDEFINITE)
                                                                                        .setAction("Action", null).show();
                                                                                Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                                                                                try {
                                                                                    dialogg.dismiss();

                                                                                } catch (Exception ex) {

                                                                                }
                                                                            }
                                                                        });
                                                                    } catch (Exception ex) {
                                                                        try {
                                                                            dialogg.dismiss();

                                                                        } catch (Exception av) {

                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            builderx.setNeutralButton("إلغاء", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface arg0, int arg1) {
                                                                    try {
                                                                        dialogg.dismiss();
                                                                    } catch (Exception ez) {

                                                                    }

                                                                    Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
                                                                            .setAction("Action", null).show();
                                                                    Toast.makeText(getApplicationContext(), "تم التراجع", Toast.LENGTH_SHORT).show();

                                                                }
                                                            });
                                                            builderx.show();
                                                        } else {
                                                            try {
                                                                textToSpeech.speak("فضلآ العملية مكررة", TextToSpeech.QUEUE_FLUSH, null);
                                                                dialogg.dismiss();
                                                            } catch (Exception ecd) {
                                                            }
                                                            showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                        }
                                                        Toast.makeText(kabinhne.this, "" + response.body(), Toast.LENGTH_SHORT).show();
                                                    } catch (Exception ex) {
                                                        try {
                                                            dialogg.dismiss();
                                                        } catch (Exception ecx) {
                                                        }
                                                    }

                                                } else {
                                                    try {
                                                        getbalancer();

                                                    } catch (Exception ex) {

                                                    }
                                                    try {
                                                        dialogg.dismiss();
                                                    } catch (Exception ecx) {
                                                    }
                                                    String result = response.body();
                                                    String status = response.body();
                                                    String detail = response.body();
                                                    try {
                                                        String[] kn = result.split(":");
                                                        status = kn[0].toString();
                                                        detail = kn[1].toString();

                                                    } catch (Exception es) {

                                                    }
                                                    if ("تم".equals(status)) {
                                                        Snackbar.make(view, "تمت العملية بنجاح", Snackbar.LENGTH_INDEFINITE)
                                                                .setAction("Action", null).show();
                                                    }
                                                    showdibgmotm(view, no, namt, amonu, tittrk1, Typsd, detail, status);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<String> call, Throwable t) {
                                                try {
                                                    dialogg.dismiss();

                                                } catch (Exception ex) {

                                                }
                                                Snackbar.make(view, "قيد التنفيذ", Snackbar.LENGTH_INDEFINITE)
                                                        .setAction("Action", null).show();
                                                Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } catch (Exception ex) {
                                        try {
                                            dialogg.dismiss();
                                        } catch (Exception tt) {

                                        }
                                    }

                                } catch (Exception ex) {
                                    try {
                                        dialogg.dismiss();
                                    } catch (Exception tt) {
                                    }

                                }

                            }

                        }
                    });

                } catch (Exception ed) {
                }
                try {
                    views.findViewById(R.id.btnactionm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alret.dismiss();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {

                            }

                        }
                    });
                } catch (Exception ed) {
                }
                try {
                    views.findViewById(R.id.btnactionop).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alret.dismiss();
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ex) {

                            }
                            try {
                                String LUName = SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString();
                                String UPsd = SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString();
                                String DeviceSerial = SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString();
                                String RecordedMessage = LUName + ":" + UPsd + ":" + DeviceSerial + ":" + "DemoWallet" + ":" + trnsfertypel[0] + ":" + "0" + ":" + (chshgnob.isChecked() ? "G" : "S") + ":" + 0 + ":" + "0" + ":" + nouaml[0] + ":" + nometo + ":" + amonu + ":" + (chshgnob.isChecked() ? "G" : "S");
                                // The SMS body is Base64-encoded twice
                                RecordedMessage = Base64.encodeToString(RecordedMessage.getBytes("UTF-8"), Base64.DEFAULT);
                                RecordedMessage = Base64.encodeToString(RecordedMessage.getBytes("UTF-8"), Base64.DEFAULT);
                                String PhoneNo = "700000000";
                                try {
                                    String SIMNos = SessionClass.Current.MobileNo.toString();
                                    PhoneNo = SIMNos.split(":::")[1].toString();
                                } catch (Exception ex) {
                                }
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + PhoneNo)).putExtra("sms_body", RecordedMessage));

                                Toast.makeText(kabinhne.this, "تم استخدام نظام الرسائل لهذه العملية", Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                            }
                        }
                    });
                } catch (Exception ed) {
                }
                if (alret.getWindow() != null) {
                    alret.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alret.show();


            } catch (Exception exv) {
            }


        } catch (Exception ex) {
        }

    }
}
