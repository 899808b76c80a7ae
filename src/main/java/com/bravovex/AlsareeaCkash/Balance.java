/*
 * Shows the user's balances. onCreate sets up a button that opens transferactivity, then requests
 * the balance list through CustomerService.getBalance. When the reply arrives it is bound to the
 * ListView through the inner balancelistviewadapter, one row per entry showing Code and Balance.
 * The list stays empty until a successful reply; a non-2xx reply shows a "no data" toast and a
 * network failure shows nothing.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.BalanceModel;
import com.bravovex.AlsareeaCkash.Services.CustomerService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Balance extends AppCompatActivity {
    CustomerService customerService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        StringBuilder sBuilder10 = new StringBuilder();
        String s10 = getPackageName();
        s10 = sBuilder10.append(s10).toString();
        // Deliberately crash when running under a different package name
        if (s10.compareTo("com.bravovex.AlsareeaCkash") != 0) {
            String txt10 = null;
            txt10.getBytes();
        }
        Button trrans = (Button)findViewById(R.id.btntransfer);

        trrans.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent i = new Intent(Balance.this, transferactivity.class);
                startActivity(i);

            }

        });
        ListView lst=(ListView) findViewById(R.id.listView_Balance);
        customerService = RestClient.createService(CustomerService.class);

        // This catch only covers exceptions thrown before the call is queued; problems with the
        // reply arrive in the callbacks instead.
        try {

            RSA qq = new RSA(0);

        SharedPreferences settings = getPreferences(MODE_PRIVATE);
            settings.getString("ID",  null);
            // getBalance takes no arguments, so nothing in this class selects whose balances are
            // returned.
            customerService.getBalance().enqueue(new Callback<List<BalanceModel>>() {
                @Override
                public void onResponse(Call<List<BalanceModel>> call, Response<List<BalanceModel>> response) {
                    if(response != null && response.isSuccessful()){


                        balancelistviewadapter balancelistviewadapter= new balancelistviewadapter(response.body());
                        lst.setAdapter(balancelistviewadapter);

                    }else {
                        Toast.makeText(Balance.this, "لايوجد بيانات", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<List<BalanceModel>> call, Throwable t) {

                }
            });
        }catch (Exception d){Toast.makeText(this, "لايوجد بيانات", Toast.LENGTH_SHORT).show(); }
    }

    /**
     * Adapter over a list handed in once at construction; the position doubles as the item id.
     */
    public class balancelistviewadapter extends BaseAdapter{

        List<BalanceModel> list;

        public balancelistviewadapter(List<BalanceModel> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
     // A new row view is inflated on every call and convertView is not reused, so each displayed
     // row costs one inflation.
     View view= Balance.this.getLayoutInflater().inflate(R.layout.balancerowitem,null);
            TextView lb_currencyname=(TextView)view.findViewById(R.id.txtviewcurrencyname);
            TextView lb_currencybalance=(TextView)view.findViewById(R.id.txtviewbalance);

            lb_currencyname.setText(list.get(position).Code);
            // Appending an empty string turns Balance into text, so setText gets a CharSequence
            // and never a number that TextView would treat as a resource id.
            lb_currencybalance.setText(list.get(position).Balance+"");
            return view;
        }
    }
}
