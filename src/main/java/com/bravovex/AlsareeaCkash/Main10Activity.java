/*
 * Runs a screen that posts an amount from one account to another. Two autocomplete fields ask the
 * server for matching accounts as the user types. A currency spinner is filled from the server, or
 * from a bundled list when offline, and the amount is echoed in words next to it. Tapping the
 * description text requests a balance and shows the reply. Saving first looks up both accounts
 * with the session credentials, asks the user to confirm the resolved name, then sends the posting
 * and moves to Ret. One shared progress dialog is shown and dismissed around these requests.
 */
package com.bravovex.AlsareeaCkash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.CurrencyModel;
import com.bravovex.AlsareeaCkash.Models.PROSOFTTMHMLllm;
import com.bravovex.AlsareeaCkash.Models.RgmasModel;
import com.bravovex.AlsareeaCkash.Models.WordIndexer;
import com.bravovex.AlsareeaCkash.Models.modelex;
import com.bravovex.AlsareeaCkash.Services.CurrencyService;
import com.bravovex.AlsareeaCkash.Services.OrdService;
import com.bravovex.AlsareeaCkash.Services.RgasmService;
import com.bravovex.AlsareeaCkash.Services.TrhilService;
import com.bravovex.AlsareeaCkash.Services.tstr;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All behaviour is wired inside onCreate. Listeners and Retrofit callbacks are anonymous classes
 * that capture the views found there, plus a few one-element arrays for values they must write.
 * The fields below are the only state shared across those listeners.
 */
public class Main10Activity extends AppCompatActivity {
    /**
     * Single progress dialog shared by every request path. It is shown when the currency list is
     * fetched and when Save is pressed. Each handler dismisses and cancels it inside its own try,
     * so an error while dismissing never escapes a callback.
     */
    ProgressDialog dialogg;
    /**
     * Retrofit service proxies created once in onCreate and reused by the listeners:
     * currencyService fills the currency spinner, and trhilService sends the final posting after
     * confirmation.
     */
    CurrencyService currencyService;TrhilService trhilService;
    private String title;
    private String detailText;
    /**
     * Holds the suggestion list from the latest search reply. Both autocomplete watchers overwrite
     * it, so it reflects whichever field's request answered last.
     */
    List<modelex> Orderlist;
    /**
     * Result of the account lookup made after Save. The decision to confirm is taken from the
     * first entry of this reply.
     */
    List<RgmasModel> Rgasmlist;
    /**
     * Currency records from the server. The spinner shows only their PRORAMZAMLH text, and that
     * text is what later gets sent as the currency.
     */
    List<CurrencyModel> currencylist;
    /**
     * ordService answers the autocomplete searches for both account fields. rgasmService resolves
     * the two chosen accounts before the confirmation dialog is shown.
     */
    OrdService ordService;RgasmService rgasmService;
    /**
     * Service used only for the balance request that runs when the description text is tapped.
     */
    tstr transeService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything after this point sits in one try block, including the forced failure below.
        // Any exception thrown while wiring the screen ends onCreate early, and the final catch
        // only dismisses the progress dialog. Listeners not yet attached at that point stay
        // unattached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main10);



            String desPackage;

            // compareTo returns 0 only for an exact, case-sensitive match. Any other package name
            // reaches the null dereference, whose NullPointerException lands in the outer catch
            // before any service or listener is set up.
            desPackage = getPackageName();
            // Fails on purpose when the app runs under another package name
            if (desPackage.compareTo("com.bravovex.AlsareeaCkash") != 0)

                ((String) null).getBytes();


            // The services must exist before the listeners below can fire, because every listener
            // uses these fields without a null check.
            currencyService = RestClient.createService(CurrencyService.class);
            trhilService = RestClient.createService(TrhilService.class);
            rgasmService = RestClient.createService(RgasmService.class);
            final EditText txtamount = (EditText) findViewById(R.id.txtamount);
            ordService = RestClient.createService(OrdService.class);
            final TextView oppo = (TextView) findViewById(R.id.TextMessgrd);
            final TextView txtdescr = (TextView) findViewById(R.id.txtdescr);
            // The balance service is built through createServicem with this activity passed in,
            // unlike the three services above.
            transeService = RestClient.createServicem(tstr.class, this);

            final EditText txtdesc = (EditText) findViewById(R.id.txtdesc);

            // actv holds the destination account and actv2 the source account. Both are expected
            // to contain text in the form name::code, and only the piece after the first :: is
            // used. For example, X::1042 yields 1042.
            final AutoCompleteTextView actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
            final AutoCompleteTextView actv2 = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView2);
            // Created here but not shown. Paths that never call show() still call dismiss() and
            // cancel() on it, which is harmless on a dialog that is not showing.
            dialogg = new ProgressDialog(this );;
            dialogg.setMessage("جاري التنفيذ...");
            final Spinner spinnercurrency = (Spinner) findViewById(R.id.spinnercurrency);

            try {
                // Only the mobile and Wi-Fi network types are checked. When neither reports
                // CONNECTED, no currency request is made at all. A null NetworkInfo counts as not
                // connected.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                        (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
                    // no network: fall back to the bundled currency list
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception eaaae) {
                    }
                    // Offline fallback: the spinner shows the string array bundled in resources.
                    // The currency value sent later is therefore one of those labels rather than a
                    // server value.
                    String[] columns;
                    columns = getResources().getStringArray(R.array.spinnercurrencyitems);
                    ArrayAdapter<String> _adapter = new ArrayAdapter<String>(Main10Activity.this, android.R.layout.simple_spinner_item, columns);
                    _adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnercurrency.setAdapter(_adapter);

                } else {
                    // call stays null if building the request throws. The null check below then
                    // skips enqueue, and the toast in the catch is the only feedback.
                    Call<List<CurrencyModel>> call=null;
                    try {
                        // Shown before the request is built. Every branch that follows, including
                        // a failure to build the request, dismisses it again.
                        dialogg.show();
                        // An RSA object is constructed before each request in this class and then
                        // dropped. The reference is not passed to the call.
                        new RSA(0);
                        call = currencyService.getCurrency();
                    }catch(Exception dddddddd){
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ggggggg) {
                        }
                        Toast.makeText(Main10Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                    }
                    if (call != null) {
                    try {
                        Call<List<CurrencyModel>> finalCall = call;
                        // enqueue runs the request off the main thread. On Android, Retrofit
                        // delivers onResponse and onFailure on the main thread, which is why these
                        // callbacks touch views and show toasts directly.
                        finalCall.enqueue(new Callback<List<CurrencyModel>>() {
                            @Override
                            public void onResponse(Call<List<CurrencyModel>> call, Response<List<CurrencyModel>> response) {
                                // A non-2xx status takes the else branch and is reported as no
                                // data. A 2xx reply with a null body throws inside the inner try,
                                // and the spinner keeps whatever it had.
                                if (response!=null && response.isSuccessful() ) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception fff) {
                                    }
                                    try {
                                        currencylist = response.body();
                                        List<String> list = new ArrayList<String>();
                                        // Each element contributes its PRORAMZAMLH text. An
                                        // element that throws, such as a null entry, is skipped so
                                        // the remaining currencies still reach the spinner.
                                        for (int i = 0; i < response.body().size(); i++) {
                                            try {list.add(response.body().get(i).PRORAMZAMLH);
                                            }
                                            catch(Exception f){}
                                        }

                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Main10Activity.this, android.R.layout.simple_spinner_item, list);
                                        // Drop down layout style - list view with radio button
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnercurrency.setAdapter(dataAdapter);
                                    } catch (Exception ddd) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception fffggggg) {
                                        }

                                    }
                                } else {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception fff) {
                                    }
                                    Toast.makeText(Main10Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<List<CurrencyModel>> call, Throwable t) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception fddddf) {
                                }
                                Toast.makeText(Main10Activity.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }catch(Exception gggg){
                        dialogg.dismiss();
                        dialogg.cancel();
                    }
                    }
                }
            }

            catch (Exception derr){

            }

            // One-element array so the lookup callback can store the first matched entry; a plain
            // local could not be reassigned from inside an anonymous class. It starts as "0",
            // which the confirmation check treats as no match.
            final String[] selectedName = {"0"};




            // Changing the currency rebuilds the words line so the currency name after the amount
            // stays current. It reads the amount field and the spinner directly rather than the
            // callback arguments.
            spinnercurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    // An empty amount returns here and leaves the previous words text untouched.
                    if((txtamount.getText().toString()).equals("")) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();

                        } catch (Exception ffff) {
                        }
                        return;}
                    try {
                    String Numbersarray=txtamount.getText().toString();
                    if(Numbersarray.equals(""))
                        oppo.setText("");
                    else {
                        String currencuname="";
                        // getSelectedItem returns null when the spinner has no items. The toString
                        // call then throws, and the currency name stays empty.
                        try{currencuname=spinnercurrency.getSelectedItem().toString();}catch(Exception eeeeee){}

                        // The words come from ConvertToArabicAlpha, followed by a space and the
                        // currency label. For example, amount 250 with label X shows the converted
                        // words for 250, then X. Any exception in this block leaves the previous
                        // text in place.
                        String txtoppo=WordIndexer.ConvertToArabicAlpha(Numbersarray);
                        oppo.setText(txtoppo+" "+currencuname);

                    }
                    } catch (Exception eeee) {
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // Credentials are read from the session once, when the screen is created. A missing
            // value becomes the literal text null, which is then what the server receives in the
            // lookup and posting keys.
            final String Id=String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
            final String pasd= String.valueOf( SessionClass.Current.UPsd== null ? "null" : SessionClass.Current.UPsd.toString());
            final String dvic=String.valueOf(SessionClass.Current.DeviceSerial== null ? "null" : SessionClass.Current.DeviceSerial.toString());

            // Filled from a resource array and then hidden, so the user never changes it. Its
            // initially selected item is what the posting sends in MRTC.
            final Spinner  spinnercommitiontype= (Spinner) findViewById(R.id.spinnercommitiontype);
            String[] columnscommition;
            columnscommition = getResources().getStringArray(R.array.spinnertypeitems);
            try {
                ArrayAdapter<String> _adapter = new ArrayAdapter<String>(Main10Activity.this, android.R.layout.simple_spinner_item, columnscommition);
                _adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercommitiontype.setAdapter(_adapter);
                spinnercommitiontype.setVisibility(View.GONE);
            }catch(Exception ffffff){}

            // One-element arrays so the Save listener's nested callbacks can read values written
            // during parsing. They hold only the code part after ::, never the display name.
            final String[] ToCustomer = {"0"};
            final String[] FromCustomer = {"0"};
            final Button btnSave = (Button)findViewById(R.id.btnSave);

            // Every change to the destination text sends a search request, and that includes the
            // text set when a suggestion is picked. Requests are not debounced, so the reply that
            // arrives last sets the adapter.
            actv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence span_After, int st, int b, int d) {
                    // Any edit clears the balance text, so a balance shown for an earlier account
                    // does not linger next to new input.
                    txtdescr.setText("");
                }
                @Override
                public void afterTextChanged(Editable span_After) { }
                @Override
                public void onTextChanged(CharSequence span_After, int s, int b, int d) {




                    String enteredName =actv.getText().toString();
                    // An empty field sends nothing. It only dismisses the shared dialog, which
                    // this watcher never shows.
                    if(enteredName.equals(""))
                    {try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception ewwedede) {
                        }
                    }
                    else{
                        Call<List<modelex>> call=null;
                        try {
                            // The search body carries the typed text in a1 and the logged-in user
                            // name in a4. The a4 values in the reply become the dropdown entries,
                            // so they are expected in the name::code form parsed on Save.
                            modelex modle = new modelex();
                            modle.a1 = enteredName;
                            modle.a4 =Id;
                            new RSA(0);
                            call = ordService.ppsettytatsrtuopp(modle);
                        }catch(Exception ddddddddd){
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception dddddddddd) {
                            }
                            // The digit toasts tell the failure paths apart: 2 when the request
                            // cannot be built, 0 for a non-success status, and 1 for a transport
                            // failure. Returning here skips enqueue, since call is still null.
                            Toast.makeText(Main10Activity.this, "2",
                                    Toast.LENGTH_SHORT).show();

                            return;
                        }try {
                            Call<List<modelex>> finalCall = call;
                            finalCall.enqueue(new Callback<List<modelex>>() {
                                @Override
                                public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                                    if (response!=null && response.isSuccessful() ) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception bbbb) {
                                        }
                                        try {
                                            Orderlist = response.body();
                                            List<String> list = new ArrayList<String>();
                                            for (int i = 0; i < response.body().size(); i++) {
                                                try {list.add(response.body().get(i).a4);
                                                }
                                                catch(Exception ggg){}
                                            }

                                            // Threshold 1 lets the dropdown open after one
                                            // character. The adapter is replaced on every reply
                                            // rather than updated in place.
                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Main10Activity.this, android.R.layout.simple_spinner_dropdown_item, list);
                                            actv.setThreshold(1);
                                            actv.setAdapter(dataAdapter);
                                            // Red text marks that suggestions for the current
                                            // input have arrived.
                                            actv.setTextColor(Color.RED);
                                        } catch (Exception ddd) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception bbbb) {
                                            }

                                        }
                                    } else {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception bbbb) {
                                        }
                                        Toast.makeText(Main10Activity.this, "0",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<modelex>> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception ccc) {
                                    }
                                    Toast.makeText(Main10Activity.this, "1",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }catch(Exception aee){
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception dee) {
                            }}
                    }}
            });

            // Same search flow as the destination field, for the source account. The only
            // difference is that the user name is read fresh from the session on each change
            // instead of using the value captured in onCreate.
            actv2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence span_After, int st, int b, int d) {
                    txtdescr.setText("");
                }
                @Override
                public void afterTextChanged(Editable span_After) { }
                @Override
                public void onTextChanged(CharSequence span_After, int s, int b, int d) {

                    String enteredName =actv2.getText().toString();
                    if(enteredName.equals(""))
                    {try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception ewwedede) {
                    }
                    }
                    else{
                    Call<List<modelex>> call=null;
                    try {
                // If UName is null here, the four-letter text null is sent as the user.
                String username= String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                modelex modle = new modelex();
                modle.a1 = enteredName;
                modle.a4 =username;
                new RSA(0);
                call = ordService.ppsettytatsrtuopp(modle);
                }catch(Exception dddvvv){
                    try {
                        dialogg.dismiss();
                        dialogg.cancel();
                    } catch (Exception en) {
                    }
                    Toast.makeText(Main10Activity.this, "2",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                Call<List<modelex>> finalCall = call;
                finalCall.enqueue(new Callback<List<modelex>>() {
                    @Override
                    public void onResponse(Call<List<modelex>> call, Response<List<modelex>> response) {
                        if (response!=null && response.isSuccessful() ) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception bbbb) {
                            }
                            try {
                                Orderlist = response.body();
                                List<String> list = new ArrayList<String>();
                                for (int i = 0; i < response.body().size(); i++) {
                                    try {list.add(response.body().get(i).a4);
                                    }
                                    catch(Exception gg){}
                                }

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Main10Activity.this, android.R.layout.simple_spinner_dropdown_item, list);
                                actv2.setThreshold(1);
                                actv2.setAdapter(dataAdapter);
                                actv2.setTextColor(Color.RED);
                            } catch (Exception ddd) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ohhh) {
                                }

                            }
                        } else {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception ohhhhhhh) {
                            }
                            Toast.makeText(Main10Activity.this, "0",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<modelex>> call, Throwable t) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception eeee) {
                        }
                        Toast.makeText(Main10Activity.this, "1",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }catch(Exception dddddddddd){try {
                dialogg.dismiss();
                dialogg.cancel();
            } catch (Exception ohhhhhhh) {
            }}
    }}
            });

            // Shares the rendering logic of onItemSelected, so the words line follows both typing
            // in the amount and changing the currency.
            TextWatcher t=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence span_After, int st, int b, int d) {
                    txtdescr.setText("");
                }
                @Override
                public void afterTextChanged(Editable span_After) { }
                @Override
                public void onTextChanged(CharSequence span_After, int s, int b, int d) {
                    // Clearing the amount leaves the last words text showing, because this return
                    // comes before any setText call.
                    if((txtamount.getText().toString()).equals("")){
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();

                        } catch (Exception ffffff) {
                        }
                        return;}
                    try {
                    String Numbersarray=txtamount.getText().toString();
                    if(Numbersarray.equals(""))
                        oppo.setText("");
                    else {
                        String currencuname="";
                        try{currencuname=spinnercurrency.getSelectedItem().toString();}catch(Exception eeeeeee){}

                        String txtoppo=WordIndexer.ConvertToArabicAlpha(Numbersarray);
                        oppo.setText(txtoppo+" "+currencuname);

                    }
                    } catch (Exception eeee) {
                    }
                }
            };
            // Attached after the two autocomplete watchers. Each watcher clears the balance text
            // in beforeTextChanged, so any field edit invalidates a shown balance.
            txtamount.addTextChangedListener(t);

            // Tapping the description text asks the server for a balance. The account used is the
            // one in the destination field, and the reply is shown in the same text view.
            txtdescr.setOnClickListener(new View.OnClickListener() {
                int clickCount = 0;
                double lastAmount = 0.0;
                String lastCustomer = "0";

                @Override
                public void onClick(View v) {

                    PROSOFTTMHMLllm trnsf;
                    try {

                        // Cleared before the request, so an old balance is not shown while waiting
                        // or after a failed reply.
                        txtdescr.setText("");

                        String ToCustomer = "0";
                        String CurrencyId = "-1";
                        try {
                            // Text without :: makes the index throw. Its message is toasted, but
                            // the request still goes out with the code "0".
                            ToCustomer = actv.getText().toString().split("::")[1].toString();
                        } catch (Exception w) {
                            Toast.makeText(Main10Activity.this, w.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                        final String username = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
                        try {
                            // Position -1 means nothing is selected, and "-1" is then sent as the
                            // currency. An empty spinner therefore does not stop the request.
                            if (spinnercurrency.getSelectedItemPosition() != -1)
                                CurrencyId = spinnercurrency.getSelectedItem().toString();
                            else
                                CurrencyId = "-1";
                        } catch (Exception eee) {
                        }

                        // The balance request reuses the posting model. It puts the device serial
                        // in HSABT, the destination code in PIANFSQ, the currency label in RMZAMLH
                        // and the user name in PROZPAINNO. The amount is zero and the other fields
                        // are fixed, with NFOSRQP set to 20.
                        trnsf = new PROSOFTTMHMLllm();
                        trnsf.HSABT = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
                        trnsf.MGHSAB = 0.0;
                        trnsf.RGMFATSQ = 0;
                        trnsf.NFOSRQP = 20;
                        trnsf.TRIHFAQ = "2018-12-12";
                        trnsf.PIANFSQ = ToCustomer;
                        trnsf.TPSQFA = 1;
                        trnsf.FATP = 0;
                        trnsf.SCMKZ = "0";
                        trnsf.FARID = 1;
                        trnsf.RMZAMLH = CurrencyId;
                        trnsf.SARFAMLH = 1.0;
                        trnsf.MRTC = "0";
                        trnsf.PROZPAINNO = username;
                    } catch (Exception error) {
                        return;
                    }
                    try {
                        // The request is built and enqueued without showing the shared dialog,
                        // even though every callback path dismisses it.
                        new RSA(0);
                        Call<String> call = transeService.ppklmsetamjj(trnsf);
                        try {
                            Call<String> finalCall = call;
                            finalCall.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {

                                    if (response != null && response.isSuccessful()) {
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception bbbb) {
                                        }
                                        try {
                                            // Concatenating with "" turns a null body into the
                                            // text null. Both a missing body and one fixed server
                                            // message therefore leave the field blank instead of
                                            // being displayed.
                                            String mess = "" + response.body();
                                            if (mess.equals("  اجمالي الرصيد لكم  0 يمني") || mess.equals("null")) {
                                                String mess2 = response.body();
                                                return;
                                            }

                                            txtdescr.setText("" + response.body());

                                        } catch (Exception errrra) {
                                            try {
                                                Toast.makeText(Main10Activity.this, "لا يوجد بيانات",
                                                        Toast.LENGTH_SHORT).show();
                                            } catch (Exception fff) {
                                            }
                                        }


                                    } else {
                                        // With Retrofit, an unsuccessful response has a null
                                        // body(). This branch therefore normally ends at the null
                                        // check, and the field stays blank.
                                        try {
                                            dialogg.dismiss();
                                            dialogg.cancel();
                                        } catch (Exception bbbb) {
                                        }
                                        try {
                                            String mess = "" + response.body();
                                            if (mess.equals("  اجمالي الرصيد لكم  0 يمني") || mess.equals("null")) {
                                                String mess2 = response.body();
                                                return;
                                            }

                                            txtdescr.setText("" + response.body());

                                        } catch (Exception e) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();
                                            } catch (Exception bbbb) {
                                            }
                                            try {
                                                Toast.makeText(Main10Activity.this, "لا يوجد بيانات",
                                                        Toast.LENGTH_SHORT).show();
                                            } catch (Exception fff) {
                                            }

                                        }

                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();
                                    } catch (Exception bbbb) {
                                    }
                                    // The failure toast has empty text, so a network failure shows
                                    // no readable message.
                                    Toast.makeText(Main10Activity.this, "",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception error) {
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();
                            } catch (Exception bbbb) {
                            }
                            Toast.makeText(Main10Activity.this, "",
                                    Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception error1) {
                        try {
                            dialogg.dismiss();
                            dialogg.cancel();
                        } catch (Exception bbbb) {
                        }
                        try {
                            Toast.makeText(Main10Activity.this, "لا يوجد بيانات",
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception eeeeee) {
                        }
                    }
                }});


            // clickCount, lastAmount and lastCustomer belong to this one listener instance. They
            // keep their values across clicks for as long as the activity lives.
            btnSave.setOnClickListener(new View.OnClickListener() {
                int clickCount = 0;
                double lastAmount = 0.0;
                String lastCustomer = "0";

                @Override
                public void onClick(View v) {
                        try {
                            // The progress dialog and an indefinite snackbar appear at once. Later
                            // snackbars with empty text on the same view replace the indefinite
                            // one.
                            dialogg.show();

                            Snackbar.make(v, "جاري التنفيذ..", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Action", null).show();
                            // The button is hidden for as long as a submission is in progress.
                            // Every exit path below sets it visible again, including the outer catch.
                            btnSave.setVisibility(View.GONE);
                            // Inputs are read once, here. Edits made while the lookup is running
                            // do not change the values that get posted.
                            String Amount = txtamount.getText().toString();
                            String description = txtdesc.getText().toString();
                            String toAccountCode = actv.getText().toString();
                            String fromAccountCode = actv2.getText().toString();
                            // Fields are validated in the order source, destination, amount. The
                            // first empty one gets an inline error and focus, the button returns,
                            // and nothing is sent.
                            if (fromAccountCode.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception ffffff) {
                                }
                                try {
                                    actv2.setError("اكتب اسم الحساب");
                                    actv2.requestFocus();
                                    try {
                                        btnSave.setVisibility(View.VISIBLE);
                                        Snackbar.make(v, "اكتب اسم الحساب", Snackbar.LENGTH_SHORT)
                                                .setAction("Action", null).show();
                                    } catch (Exception error) {
                                        Toast.makeText(Main10Activity.this, error.getMessage(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                    return;
                                } catch (Exception error) {
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();

                                    } catch (Exception ffffff) {
                                    }
                                    return;
                                }
                            }
                            if (toAccountCode.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception ffffff) {
                                }
                                actv.setError("اكتب اسم الحساب");
                                actv.requestFocus();
                                try {
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(v, "اكتب اسم الحساب", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                } catch (Exception error) {
                                    Toast.makeText(Main10Activity.this, error.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                            if (Amount.equals("")) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception ffffff) {
                                }
                                txtamount.setError("فضلآ اكتب المبلغ");
                                txtamount.requestFocus();
                                txtamount.requestFocus();
                                try {
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(v, "فضلآ اكتب المبلغ", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                    return;
                                } catch (Exception error) {
                                    Toast.makeText(Main10Activity.this, error.getMessage(),
                                            Toast.LENGTH_SHORT).show();

                                }
                                return;
                            }


                            double inputAmount = 0;
                            try {
                                // An empty description is replaced by a fixed default label before
                                // posting.
                                if (description.equals("")) {
                                    description = "قيد";
                                }

                                // If parsing fails, the error is shown and the submission stops.
                                inputAmount = Double.parseDouble(txtamount.getText().toString());
                                // Example: destination X::1042 and source Y::77 store 1042 and 77.
                                // A non-numeric amount, or either account text without ::, throws.
                                // The message is toasted and the button is restored.
                                ToCustomer[0] = toAccountCode.split("::")[1].toString();
                                FromCustomer[0] = fromAccountCode.split("::")[1].toString();
                            } catch (Exception error11) {
                                Toast.makeText(Main10Activity.this, error11.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();
                                } catch (Exception ffffff) {
                                }
                                btnSave.setVisibility(View.VISIBLE);
                                return;
                            }

                            // Blocks a repeated submission of the same amount
                            clickCount++;
                            // Example: submitting 500 makes clickCount 1 and lastAmount 500.
                            // Submitting 500 again makes clickCount 2 with equal amounts, so it is
                            // refused. Submitting 600 passes and stores 600. The count never
                            // resets, so from the second click on, any amount equal to the last
                            // one recorded is refused.
                            if (clickCount > 1 && lastAmount == inputAmount) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception ffffffdd) {
                                }
                                btnSave.setVisibility(View.VISIBLE);
                                Toast.makeText(Main10Activity.this, "لقد تم ارسال طلبك يرجئ الانتظار ",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }

                            final double finalInputAmount = inputAmount;
                            // Throws when the currency spinner is empty. The outer catch then
                            // dismisses the dialog and restores the button.
                            final String CurrencyId = spinnercurrency.getSelectedItem().toString();
                            txtdesc.getText().toString();
                            getPreferences(MODE_PRIVATE);
                            // Recorded before the lookup. An attempt whose lookup then finds no
                            // account still counts for the repeat check above.
                            lastAmount = finalInputAmount;
                            lastCustomer = ToCustomer[0];
                            final String finalObj = description;



                            RgmasModel srch = new RgmasModel();
                            // Lookup key joining destination code, source code, user name,
                            // password and device serial with :ll:. For example:
                            // 1042:ll:77:ll:user:ll:pass:ll:dev.
                            srch.PROASMHSB = ToCustomer[0] + ":ll:" + FromCustomer[0] + ":ll:" + Id + ":ll:" + pasd + ":ll:" + dvic;
                            Call<List<RgmasModel>> call = null;
                            try {
                                new RSA(0);
                                call = rgasmService.Rgasm22(srch);
                            } catch (Exception ee) {
                                try {
                                    dialogg.dismiss();
                                    dialogg.cancel();

                                } catch (Exception ffffff) {
                                }
                                Toast.makeText(Main10Activity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                try {
                                    btnSave.setVisibility(View.VISIBLE);
                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                } catch (Exception error) {
                                }
                                return;
                            }
                                try {
                                    Call<List<RgmasModel>> finalCall = call;
                                    finalCall.enqueue(new Callback<List<RgmasModel>>() {
                                        @Override


                                        public void onResponse(Call<List<RgmasModel>> call, Response<List<RgmasModel>> response) {

                                            if (response != null && response.isSuccessful()) {

                                                try {
                                                    // The button comes back as soon as the lookup
                                                    // answers. The progress dialog stays up behind the
                                                    // confirmation dialog until either the posting reply
                                                    // arrives or the user cancels.
                                                    btnSave.setVisibility(View.VISIBLE);
                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                            .setAction("Action", null).show();
                                                } catch (Exception error) {
                                                }

                                                try {
                                                    Rgasmlist = response.body();
                                                    List<String> list = new ArrayList<String>();
                                                    String selectedName0 = "0";
                                                    String pricecodes = "0";
                                                    // Every entry is appended, but selectedName is set
                                                    // to the first entry added each time, so only that
                                                    // entry decides. Example: N:ll:5 gives selectedName0
                                                    // N and pricecodes 5. Text without :ll: throws at
                                                    // index 1, and pricecodes keeps its previous value,
                                                    // "0" on the first pass.
                                                    for (int i = 0; i < response.body().size(); i++) {
                                                        try {
                                                            list.add(response.body().get(i).PROASMHSB);
                                                            selectedName[0] = list.get(0).toString();
                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                    .setAction("Action", null).show();
                                                            selectedName0 = String.valueOf(selectedName[0].split(":ll:")[0].toString()).toString();
                                                            pricecodes = String.valueOf(selectedName[0].split(":ll:")[1].toString()).toString();
                                                            if (selectedName0 != null && !"0".equals(selectedName0) && pricecodes != null && !"0".equals(pricecodes)) {

                                                            } else {

                                                                try {
                                                                    dialogg.dismiss();
                                                                    dialogg.cancel();
                                                                } catch (Exception error) {
                                                                }
                                                                Toast.makeText(Main10Activity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();
                                                            }

                                                        } catch (Exception error) {
                                                        }
                                                    }
                                                    // Confirmation needs a first entry whose two parts
                                                    // are both present and not "0". An empty reply
                                                    // leaves all three values at "0" and falls to the
                                                    // no-account message.
                                                    if (selectedName[0] != null && !"0".equals(selectedName[0]) && selectedName0 != null && !"0".equals(selectedName0) && pricecodes != null && !"0".equals(pricecodes)) {

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(Main10Activity.this);
                                                        builder
                                                                .setTitle("يجب تأكيد العملية");
                                                        // The amount is a double, so 250 is shown as 250.0.
                                                        // The name shown is the whole first entry, including
                                                        // its :ll: separators.
                                                        builder.setMessage(" هل انت متأكد من قيد  مبلغ " + finalInputAmount + " من حساب رقم   " + ToCustomer[0] + "  بإسم  " + selectedName[0].toString())
                                                        ;

                                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                                        builder.setIcon(R.drawable.mj);
                                                        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                                // Read from the hidden commission spinner. If that
                                                                // spinner has no adapter, getSelectedItem is null
                                                                // and this line throws inside the dialog callback.
                                                                String mode = spinnercommitiontype.getSelectedItem().toString();
                                                                Toast.makeText(getApplicationContext(), " جاري التنفيذ يرجى الإنتظار ...",
                                                                        Toast.LENGTH_SHORT).show();

                                                                // The posting carries the destination code in HSABT,
                                                                // the amount in MGHSAB, the full lookup key in
                                                                // PIANFSQ, the description in SCMKZ, the currency
                                                                // label in RMZAMLH and the user name in PROZPAINNO.
                                                                // NFOSRQP is 15 here, against 20 in the balance
                                                                // request.
                                                                PROSOFTTMHMLllm lllm=new PROSOFTTMHMLllm();
                                                                lllm.HSABT = ToCustomer[0];
                                                                lllm.MGHSAB = finalInputAmount;
                                                                lllm.RGMFATSQ = 0;
                                                                lllm.NFOSRQP = 15;
                                                                lllm.TRIHFAQ = "2018-12-12";
                                                                lllm.PIANFSQ = ToCustomer[0] + ":ll:" + FromCustomer[0]+":ll:" + Id+":ll:" + pasd+":ll:" + dvic;
                                                                lllm.TPSQFA = 1;
                                                                lllm.FATP = 0;
                                                                lllm.SCMKZ = finalObj;
                                                                lllm.FARID = 1;
                                                                lllm.RMZAMLH = CurrencyId;
                                                                lllm.SARFAMLH = 1.0;
                                                                lllm.MRTC = mode;
                                                                lllm.PROZPAINNO = Id;
                                                                Call<String> call = null;
                                                                try {
                                                                    new RSA(0);
                                                                    call = trhilService.nnnszrtuuuumdf(lllm);
                                                                } catch (Exception ee) {
                                                                    try {
                                                                        dialogg.dismiss();
                                                                        dialogg.cancel();

                                                                    } catch (Exception ffffff) {
                                                                    }
                                                                    Toast.makeText(getApplicationContext(), "لم يتم القيد",
                                                                            Toast.LENGTH_SHORT).show();
                                                                    try {
                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                                .setAction("Action", null).show();
                                                                    } catch (Exception error) {
                                                                        try {
                                                                            dialogg.dismiss();
                                                                            dialogg.cancel();

                                                                        } catch (Exception ffffff) {
                                                                        }
                                                                    }
                                                                    return;
                                                                }
                                                                    try {
                                                                        Call<String> finalCall = call;
                                                                        finalCall.enqueue(new Callback<String>() {
                                                                            @Override
                                                                            public void onResponse(Call<String> call, Response<String> response) {

                                                                                // After a success the screen shows a toast, opens
                                                                                // Ret and finishes.
                                                                                if (response != null && response.isSuccessful()) {
                                                                                    try {
                                                                                        dialogg.dismiss();
                                                                                        dialogg.cancel();

                                                                                    } catch (Exception ffffff) {
                                                                                    }
                                                                                    try {
                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                                                .setAction("Action", null).show();
                                                                                    } catch (Exception error) {
                                                                                    }
                                                                                    Toast.makeText(Main10Activity.this, "تم القيد ", Toast.LENGTH_SHORT).show();
                                                                                    try {
                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                                                .setAction("Action", null).show();
                                                                                    } catch (Exception error) {
                                                                                    }
                                                                                    Intent intent = new Intent(Main10Activity.this, Ret.class);
                                                                                    startActivity(intent);
                                                                                    finish();


                                                                                } else {
                                                                                    // A non-success status also opens Ret and finishes,
                                                                                    // just without the success toast. Only a transport
                                                                                    // failure or a build error keeps the user on this
                                                                                    // screen.
                                                                                    try {
                                                                                        dialogg.dismiss();
                                                                                        dialogg.cancel();

                                                                                    } catch (Exception ffffff) {
                                                                                    }
                                                                                    try {
                                                                                        btnSave.setVisibility(View.VISIBLE);
                                                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                                                .setAction("Action", null).show();
                                                                                    } catch (Exception error) {
                                                                                    }
                                                                                    Intent intent = new Intent(Main10Activity.this, Ret.class);
                                                                                    startActivity(intent);
                                                                                    finish();
                                                                                }
                                                                            }

                                                                            @Override
                                                                            public void onFailure(Call<String> call, Throwable t) {
                                                                                try {
                                                                                    dialogg.dismiss();
                                                                                    dialogg.cancel();

                                                                                } catch (Exception ffffff) {
                                                                                }
                                                                                Toast.makeText(getApplicationContext(), "لم يتم القيد", Toast.LENGTH_SHORT).show();

                                                                                try {
                                                                                    btnSave.setVisibility(View.VISIBLE);
                                                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                                            .setAction("Action", null).show();
                                                                                } catch (Exception error) {
                                                                                }
                                                                            }
                                                                        });
                                                                    } catch (Exception aee) {
                                                                        try {
                                                                            dialogg.dismiss();
                                                                            dialogg.cancel();

                                                                        } catch (Exception ffffff) {
                                                                        }
                                                                    }
                                                            }
                                                        });
                                                        // Cancelling dismisses the progress dialog that
                                                        // stayed up behind the confirmation and restores the
                                                        // button. Nothing is sent to the server.
                                                        builder.setNeutralButton("إلغاء",
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        try {
                                                                            dialogg.dismiss();
                                                                            dialogg.cancel();

                                                                        } catch (Exception ffffff) {
                                                                        }
                                                                        Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                                .setAction("Action", null).show();
                                                                        Toast.makeText(getApplicationContext(),
                                                                                "لم يتم القيد",
                                                                                Toast.LENGTH_SHORT).show();
                                                                        try {
                                                                            btnSave.setVisibility(View.VISIBLE);
                                                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                                    .setAction("Action", null).show();
                                                                        } catch (Exception q) {
                                                                        }
                                                                    }
                                                                });
                                                        AlertDialog alert11 = builder.show();

                                                    } else {
                                                        // Reached when the first entry is missing, is "0",
                                                        // or has a "0" part. The message covers both an
                                                        // unknown account and a missing permission.
                                                        try {
                                                            dialogg.dismiss();
                                                            dialogg.cancel();

                                                        } catch (Exception ffffff) {
                                                        }
                                                        Toast.makeText(Main10Activity.this, "لا يوجد حساب بهذا الرقم او لا يوجد لديك صلاحية", Toast.LENGTH_LONG).show();
                                                        try {
                                                            btnSave.setVisibility(View.VISIBLE);
                                                            Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                                    .setAction("Action", null).show();
                                                        } catch (Exception error) {
                                                        }
                                                    }
                                                } catch (Exception ddd) {
                                                    // A null body or another exception while building
                                                    // the dialog lands here. Only the progress dialog is
                                                    // dismissed, but the button was already restored at
                                                    // the top of this callback.
                                                    try {
                                                        dialogg.dismiss();
                                                        dialogg.cancel();

                                                    } catch (Exception ffffff) {
                                                    }

                                                }
                                            } else {

                                                // A non-success lookup status is reported the same
                                                // way as an unknown account.
                                                try {
                                                    dialogg.dismiss();
                                                    dialogg.cancel();

                                                } catch (Exception ffffff) {
                                                }

                                                Toast.makeText(Main10Activity.this, "لا يوجد حساب بهذا الرقم", Toast.LENGTH_LONG).show();

                                                try {
                                                    btnSave.setVisibility(View.VISIBLE);
                                                    Snackbar.make(v, "", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                                                } catch (Exception error) {
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<List<RgmasModel>> call, Throwable t) {
                                            try {
                                                dialogg.dismiss();
                                                dialogg.cancel();

                                            } catch (Exception ffffff) {
                                            }
                                            Toast.makeText(Main10Activity.this, "لا يوجد حساب بهذا الرقم",
                                                    Toast.LENGTH_LONG).show();
                                            try {
                                                btnSave.setVisibility(View.VISIBLE);
                                                Snackbar.make(v, "", Snackbar.LENGTH_SHORT)
                                                        .setAction("Action", null).show();
                                            } catch (Exception error) {
                                            }
                                        }
                                    });
                                } catch (Exception error) {
                                    // Reached if enqueue itself throws. Only the progress dialog
                                    // is dismissed, and the button stays hidden.
                                    try {
                                        dialogg.dismiss();
                                        dialogg.cancel();

                                    } catch (Exception ffffff) {
                                    }
                                }
                        } catch (Exception asa) {
                            // Catches anything thrown after validation, such as an empty currency
                            // spinner. The dialog is dismissed and the button is restored so the
                            // user can try again.
                            try {
                                dialogg.dismiss();
                                dialogg.cancel();

                            } catch (Exception ffffff) {
                            }
                            btnSave.setVisibility(View.VISIBLE);
                        }


                }});






        }catch(Exception ee){
            // Ends onCreate for any failure during setup, including the package-name check. The
            // screen stays visible, but listeners after the failing step are never attached.
            try {
                dialogg.dismiss();
                dialogg.cancel();

            } catch (Exception ffffff) {
            }}
    }


}
