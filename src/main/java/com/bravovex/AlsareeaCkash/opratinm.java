/*
 * Lists records for a chosen date. On creation it builds the Retrofit services, reads the
 * from-date picker and the session user, and requests records through ordService.getff. Each
 * returned record becomes two ListView rows, a1 followed by a4. The save button repeats the same
 * request for the date currently in the picker, and hides itself until a response or failure
 * arrives. Retrofit on Android runs these callbacks on the main thread, so they set the adapter
 * and the button's visibility directly.
 */
package com.bravovex.AlsareeaCkash;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TranseService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class opratinm extends AppCompatActivity {
    OrdService ordService;
    /**
     * Holds the body of the most recent successful response and is replaced on each refresh.
     */
    List<modelex> Orderlist;
    TranseService transeService;
    RgasmService rgasmService;
    TrhilService trhilService;
    List<RgmasModel> Rgasmlist;
    CurrencyService currencyService;
    List<CurrencyModel> currencylist;
    private ListView mListView;
    private Button btnSelect;
    private ImageView ivImage, ivImage2;
    DatePicker toDatePicker,fromDatePicker;

    private String userChoosenTask;
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;

    private WebView webView;
    public int iop = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_opratinm);


            // Deliberately fails when running under a different package name
            if (getPackageName().compareTo("com.bravovex.AlsareeaCkash") != 0) {
                ((String) null).getBytes();
            }
            // The list must be found before any request is enqueued, because the callbacks set its
            // adapter.
            mListView = (ListView) findViewById(R.id.aa4);

            transeService = RestClient.createService(TranseService.class);
            currencyService = RestClient.createService(CurrencyService.class);
            ordService = RestClient.createService(OrdService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);
            Button btnSave = (Button) findViewById(R.id.btnSave);
            fromDatePicker = (DatePicker) findViewById(R.id.fdat);

            try {

                // Falls back to the literal string "null" when no user is logged in.
                String Uname = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

                // The java.sql.Date constructor takes the year minus 1900 and a zero-based month,
                // and toString prints yyyy-mm-dd, so picker month index 0 prints as 01.
                String dateAdd = new Date(fromDatePicker.getYear() - 1900, fromDatePicker.getMonth(), fromDatePicker.getDayOfMonth()).toString();

                modelex ordModel = new modelex();
                ordModel.a1 = dateAdd;
                ordModel.a4 = Uname;

                new RSA(0);
                // If getff throws, call stays null; the enqueue below then throws and that
                // exception is silently ignored.
                Call<List<modelex>> call = null;
                try {
                    call = ordService.getff(ordModel);
                } catch (Exception ea) {
                    Toast.makeText(this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                }
                try {
                    call.enqueue(new Callback<List<modelex>>() {
                        @Override
                        public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                            try {
                                // Only a non-null, successful response fills the list; any other
                                // response shows the no-data toast and leaves the list as it was.
                                if (response != null && response.isSuccessful() == true) {
                                    Orderlist = response.body();
                                    ArrayList<String> orderList = new ArrayList<>();
                                    // Each record adds two rows, so n records give 2n rows. A null
                                    // body throws here, and the outer catch leaves the list
                                    // unchanged.
                                    for (int i = 0; i < response.body().size(); i++) {
                                        // A null record throws before anything is added for it, so
                                        // it is skipped without affecting the others.
                                        try {
                                            orderList.add(response.body().get(i).a1);
                                            orderList.add(response.body().get(i).a4);
                                        } catch (Exception esd) {
                                        }
                                    }
                                    // Uses one text line per row and replaces any earlier adapter,
                                    // so the list shows only the latest result.
                                    ArrayAdapter adapter = new ArrayAdapter<String>(opratinm.this, android.R.layout.simple_list_item_1, orderList);
                                    mListView.setAdapter(adapter);
                                } else {
                                    Toast.makeText(opratinm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ass) {

                            }
                        }

                        @Override
                        public void onFailure(Call<List<modelex>> call, Throwable t) {
                            Toast.makeText(opratinm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                        }
                    });
                } catch (Exception ex) {

                }

            } catch (Exception ex) {
                Toast.makeText(this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
            }

            // Tapping a row has no effect.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {


                    // Save is hidden while a request is pending, which blocks duplicate requests.
                    // It becomes visible again once the response or failure arrives, or through
                    // the session-expired toasts.
                    btnSave.setVisibility(View.GONE);
                    try {

                        // The request is rebuilt on each click, so it uses the user and date
                        // current at that moment.
                        String Uname = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());

                        String dateAdd = new Date(fromDatePicker.getYear() - 1900, fromDatePicker.getMonth(), fromDatePicker.getDayOfMonth()).toString();

                        modelex ordModel = new modelex();
                        ordModel.a1 = dateAdd;
                        ordModel.a4 = Uname;

                        new RSA(0);
                        Call<List<modelex>> call = null;
                        try {
                            call = ordService.getff(ordModel);
                        } catch (Exception ea) {
                            // The session-expired message and the button restore run only if the
                            // no-data toast itself throws.
                            try {
                                Toast.makeText(opratinm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            } catch (Exception ez) {
                                Toast.makeText(opratinm.this, " تم انتهاء الجلسة يرجى الخروج والدخول مرة اخرى..", Toast.LENGTH_SHORT).show();
                                btnSave.setVisibility(View.VISIBLE);
                            }
                            // Stops before the enqueue, since call is null when getff fails.
                            return;
                        }
                        try {
                            call.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                    try {
                                        if (response != null && response.isSuccessful() == true) {
                                            Orderlist = response.body();
                                            ArrayList<String> orderList = new ArrayList<>();
                                            for (int i = 0; i < response.body().size(); i++) {
                                                try {
                                                    orderList.add(response.body().get(i).a1);

                                                    orderList.add(response.body().get(i).a4);
                                                } catch (Exception esd) {
                                                }
                                            }
                                            ArrayAdapter adapter = new ArrayAdapter<String>(opratinm.this, android.R.layout.simple_list_item_1, orderList);
                                            mListView.setAdapter(adapter);
                                            // The button is shown again only after the new adapter
                                            // is in place, so the next click starts from a filled
                                            // list.
                                            btnSave.setVisibility(View.VISIBLE);

                                        } else {
                                            Toast.makeText(opratinm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                            btnSave.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception ass) {

                                    }
                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    // Network or parsing failures also restore the button, so the
                                    // user can retry.
                                    Toast.makeText(opratinm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                    btnSave.setVisibility(View.VISIBLE);
                                }
                            });
                        } catch (Exception ezs) {

                        }

                    } catch (Exception ez) {
                        // Catches failures in reading the session user or the picker. As above,
                        // the fallback message and the button restore run only if the first toast
                        // fails.
                        try {
                            Toast.makeText(opratinm.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                        } catch (Exception ez2) {
                            Toast.makeText(opratinm.this, " تم انتهاء الجلسة يرجى الخروج والدخول مرة اخرى..", Toast.LENGTH_SHORT).show();
                            btnSave.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });


        } catch (Exception ee) {
        }
    }


}
