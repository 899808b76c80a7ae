/*
 * Keeps a local SQLite table, promtn, of rows that each hold a name and two price texts, and lists
 * a filtered subset of them in a ListView through bagDesertAdapter. Resumtnt is the entry point.
 * It reads the stored rows and routes each one, by marker text in bname and by the radio button
 * rd, either to mtnBagat or to the adapter list. When d is 0 it also asks the server through
 * currencyService for a fresh copy, and a successful reply drops, rebuilds, refills and rereads
 * the table with the same routing. Most database steps open the file by name, run and close, and
 * the db and cursor fields hold whichever were opened last. The contact helpers look up a display
 * name through the contacts provider and show it in a styled toast.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Services.IntrCls;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * As an AppCompatActivity it is itself the Context, so openOrCreateDatabase, getSystemService and
 * getContentResolver act on this app's private storage and the system services.
 */
public class kabinhne extends AppCompatActivity {
    /**
     * Retrofit service whose getCurrenctty4 call fetches the replacement rows; it must be assigned
     * before Resumtnt(0) runs while a network is connected.
     */
    IntrCls currencyService ;

    /**
     * File name passed to every openOrCreateDatabase call, so all methods here share one private
     * database.
     */
    String DATABASE_NAME = "AlsareeaCkash";
    /**
     * Overwritten by each open; the write helpers close it, while both reads in Resumtnt leave
     * their connection open.
     */
    SQLiteDatabase db;
    /**
     * SQLiteDataBaseQueryHolder holds the text of the last statement built inside the response
     * callback.
     */
    String SQLiteDataBaseQueryHolder ,DeviceSerial;
    public String name;
    /**
     * Shared by both reads in Resumtnt; it is closed only when its query returned at least one
     * row.
     */
    Cursor cursor;

    private String SQL_SELECT_ID = "pppo";
    private String TABLE_NAMEm = "promtn";
    /**
     * Id is the only integer column and the primary key, so prices are stored and passed on as
     * strings and a second row with an existing Id is rejected.
     */
    private String SQL_CREATEm = "CREATE TABLE IF NOT EXISTS promtn(Id INTEGER PRIMARY KEY,bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR);";
    private String SQL_SELECT_ALL = "iiio";
    /**
     * prosearch keys on bname, so each name can appear there at most once; it is only created when
     * missing, so its rows survive a refresh.
     */
    private String SQL_CREATEmsea = "CREATE TABLE IF NOT EXISTS prosearch(bname VARCHAR PRIMARY KEY);";
    private String TAG = null;
    /**
     * Content URI that retrieveContactName queries; it must be set before that method runs.
     */
    private Uri uriContact;
    /**
     * Chooses between the two list filters in Resumtnt and is read for every row that reaches
     * them, so it must refer to a view before Resumtnt is called.
     */
    RadioButton rd;

    /**
     * d selects the rows read: 0 reads the whole table and also starts the server refresh, 1 to 7
     * pick a pair of search terms, and any other nonzero value takes the final else pair. A row
     * matches if bname contains either term, so when both terms are equal, as for d = 2, the two
     * LIKE clauses repeat each other.
     */
    public void Resumtnt(int d) {
        // Any exception escaping the inner blocks, for example from the connectivity lookup, lands
        // in the empty catch at the end and skips setting the adapter, leaving the list view as it
        // was.
        try
        {
            List<bagDessert> bagDessert = new ArrayList<>();
            // Only the local read below fills this list, which goes to the adapter; the response
            // callback builds a separate list, so a refresh does not change what this call
            // displays.
            ArrayList bnames = new ArrayList();
            try {
                db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                if (d==0)
                    cursor = db.rawQuery("SELECT * FROM promtn", null);
                else {
                    // Starting values: only the d = 3 branch keeps this aname and copies it into
                    // vname, every other branch overwrites both.
                    String aname = "سمارت";
                    String vname = "مكس";
                    if (d == 1) {
                        aname = "سواء";
                        vname = "سوا";
                    } else if (d == 2) {
                        aname = "مكس";
                        vname = aname;
                    } else if (d == 3) {
                        vname = aname;
                    } else if (d == 4) {
                        aname = "فورجي";
                        vname = "4G";
                    } else if (d == 5) {
                        aname = "جي اس ام";
                        vname = "جي أس ام";
                    } else if (d == 6) {
                        aname = "رسائل";
                        vname = "رسالة";
                    } else if (d == 7) {
                        aname = "واتساب";
                        vname = "إجتماعي";
                    } else {
                        aname = "سواء";
                        vname = aname;
                    }
                    // The terms are pasted between % signs, so they match anywhere in bname; for d
                    // = 4 the condition becomes bname LIKE '%فورجي%' or bname LIKE '%4G%'.
                    cursor = db.rawQuery("SELECT * FROM promtn  where bname LIKE '%" + aname + "%' or bname LIKE '%" + vname + "%'", null);
                }
                if (cursor != null) {

                    // moveToFirst is false for an empty result, so nothing is listed or routed.
                    if (cursor.moveToFirst()) {

                        // Looping through all rows and adding to list
                        int irow = 0;
                        // irow counts every visited row from 1, skipped rows included, so mtnBagat
                        // receives the row's position in the cursor: the third row returned gets
                        // 3.
                        do {
                            irow += 1;
                            // Each row has its own try; an exception such as a non-numeric Id in
                            // parseInt or a null bname falls into the empty handler below, and
                            // only that row is lost.
                            try {
                                String pName = cursor.getString(cursor.getColumnIndex("bname"));
                                ModlClsr nvsch = new ModlClsr();
                                nvsch.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                nvsch.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                nvsch.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                nvsch.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                nvsch.name = "0";
                                int nextIndex = pName.indexOf("فئة");
                                int nextIndex1 = pName.indexOf("فئه");
                                // indexOf gives -1 when a marker is absent, so either marker is
                                // enough to send the row's four columns and row number to mtnBagat
                                // and keep it out of the adapter list.
                                if (nextIndex != -1 || nextIndex1 != -1) {
                                    try {
                                        String vnames = cursor.getString(cursor.getColumnIndex("bname"));
                                        String noty = cursor.getString(cursor.getColumnIndex("Id"));
                                        String note = cursor.getString(cursor.getColumnIndex("pricym"));
                                        String pric = cursor.getString(cursor.getColumnIndex("pricboy"));
                                        mtnBagat(vnames,noty,note,pric,irow);
                                    } catch (Exception ere) {
                                        Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // continue inside a do-while jumps to the moveToNext test, so
                                    // the cursor still advances.
                                    continue;
                                }

                                try
                                {
                                    // When rd is checked, only rows whose bname contains this
                                    // third marker are listed and every other row is skipped,
                                    // whatever it contains.
                                    boolean mdfa=rd.isChecked();
                                    if(mdfa){

                                        int nextIndex2 = pName.indexOf("دفع مسبق");
                                        if (nextIndex2 != -1 ) {
                                            // Each item carries bname, the Id as an int, the
                                            // pricboy text and the fixed tag "2"; pricym is not
                                            // passed to the list.
                                            bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                    , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                    , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                    , "2"));
                                        }
                                        continue;
                                    }

                                    // When rd is unchecked, a row is listed only if bname contains
                                    // either of these two markers; all other rows are skipped.
                                    int nextIndex2 = pName.indexOf("فوترة");
                                    int nextIndex12 = pName.indexOf("فوتره");
                                    if (nextIndex2 != -1 || nextIndex12 != -1) {
                                        bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                ,"2"));
                                    }
                                    else{
                                        continue;
                                    }
                                }
                                catch(Exception idf)
                                {
                                    Toast.makeText(this, idf.getMessage(), Toast.LENGTH_SHORT).show();
                                }


                            } catch (Exception ere) {
                            }



                        } while (cursor.moveToNext());
                        cursor.close();
                        cursor.deactivate();
                    }
                }
            } catch (Exception ere) {
                Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();

            }
            // The refresh runs only for d = 0 and only when the mobile or Wi-Fi network reports
            // CONNECTED; otherwise the stored rows are all that is read.
            if (d==0) {
                ConnectivityManager connManger = (ConnectivityManager) kabinhne.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(connManger.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connManger.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)
                {
                    final ModlClsr nvsch = new ModlClsr();
                    // An unset session field is sent as the four-letter text null, not as a
                    // missing value.
                    nvsch.bname = String.valueOf(SessionClass.Current.DeviceSerial==null?"null":SessionClass.Current.DeviceSerial.toString());
                    nvsch.pricym = String.valueOf(SessionClass.Current.UName==null?"null":SessionClass.Current.UName.toString());
                    nvsch.pricboy = String.valueOf(SessionClass.Current.UPsd==null?"null":SessionClass.Current.UPsd.toString());
                    nvsch.name = "0";
                    nvsch.Id = 2;
                    // Arguments go in the order bname, pricym, pricboy, name, Id, so DeviceSerial,
                    // UName and UPsd travel in the first three, then "0" and 2.
                    Call<List<ModlClsr>> currenctty4=currencyService.getCurrenctty4(nvsch.bname,nvsch.pricym,nvsch.pricboy,nvsch.name,nvsch.Id);
                    try {
                        // enqueue returns at once and the callbacks run later on the main thread,
                        // so the adapter below is set before any response arrives.
                        currenctty4.enqueue(new retrofit2.Callback<List<ModlClsr>>() {
                            @Override
                            public void onResponse(Call<List<ModlClsr>> call, Response<List<ModlClsr>> response) {
                                // A missing or non-2xx response only shows a toast, and the stored
                                // table is left untouched.
                                if (response == null || !response.isSuccessful()) {
                                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                                } else {
                                    final List<bagDessert> bagDessert = new ArrayList<>();
                                    try {
                                        // Drops and recreates promtn, then makes sure prosearch
                                        // exists; a failure is shown in a toast and the refill
                                        // still goes on.
                                        SQLiteDataBaseBuildm();
                                        SQLiteDataBaseBuildmsea();
                                    } catch (Exception ere) {
                                        Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    try {
                                        db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                                        // Emptying the table here means the inserts start from no
                                        // rows even if the rebuild above failed.
                                        SQLiteDataBaseQueryHolder = "DELETE FROM promtn";
                                        db.execSQL(SQLiteDataBaseQueryHolder);
                                        db.close();
                                    } catch (Exception ere) {
                                        Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                    }


                                    // Each element gets its own open, execSQL and close; a failing
                                    // insert, such as a second element with the same Id, is
                                    // swallowed and the loop goes on with the next.
                                    for (int l = 0; l < response.body().size(); l += 1) {
                                        try {
                                            // server values are bound as arguments, not written into the statement
                                            SQLiteDataBaseQueryHolder = "INSERT INTO promtn (Id,bname,pricym,pricboy,name) VALUES(?,?,?,?,?);";
                                            // The name column receives bname again, so stored rows
                                            // have name equal to bname.
                                            Object[] values = new Object[]{response.body().get(l).Id, response.body().get(l).bname, response.body().get(l).pricym, response.body().get(l).pricboy, response.body().get(l).bname};
                                            try {
                                                db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                                                db.execSQL(SQLiteDataBaseQueryHolder, values);
                                                db.close();
                                            } catch (Exception ignored) {
                                            }
                                        } catch (Exception ere) {
                                            Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                    ArrayList bnames = new ArrayList();
                                    // Reading back from the table instead of the response means
                                    // only rows that were actually inserted get routed.
                                    db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
                                    cursor = db.rawQuery("SELECT * FROM promtn", null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        try {

                                            // Looping through all rows and adding to list
                                            int irow = 0;
                                            // Same routing as the local read: marker rows go to
                                            // mtnBagat, and the rest are filtered by rd into this
                                            // callback's own bnames list.
                                            do {
                                                irow += 1;
                                                try {
                                                    String pName = cursor.getString(cursor.getColumnIndex("bname"));
                                                    ModlClsr nvsch = new ModlClsr();
                                                    nvsch.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                                                    nvsch.bname = cursor.getString(cursor.getColumnIndex("bname"));
                                                    nvsch.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                                                    nvsch.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                                                    nvsch.name = "0";
                                                    int nextIndex = pName.indexOf("فئة");
                                                    int nextIndex1 = pName.indexOf("فئه");
                                                    if (nextIndex != -1 || nextIndex1 != -1) {
                                                        try {
                                                            mtnBagat(cursor.getString(cursor.getColumnIndex("bname"))
                                                                    ,cursor.getString(cursor.getColumnIndex("Id"))
                                                                    ,cursor.getString(cursor.getColumnIndex("pricym"))
                                                                    ,cursor.getString(cursor.getColumnIndex("pricboy")),irow);

                                                        } catch (Exception ere) {
                                                            Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                        continue;
                                                    }


                                                    try
                                                    {
                                                        boolean mdfa=rd.isChecked();
                                                        if(mdfa){

                                                            int nextIndex2 = pName.indexOf("دفع مسبق");
                                                            if (nextIndex2 != -1 ) {
                                                                bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                                        , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                                        , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                                        , "2"));
                                                            }
                                                            continue;
                                                        }

                                                        int nextIndex2 = pName.indexOf("فوترة");
                                                        int nextIndex12 = pName.indexOf("فوتره");
                                                        if (nextIndex2 != -1 || nextIndex12 != -1) {
                                                            bnames.add(new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname"))
                                                                    , Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))).intValue()
                                                                    , cursor.getString(cursor.getColumnIndex("pricboy"))
                                                                    ,"2"));
                                                        }
                                                        else{
                                                            continue;
                                                        }
                                                    }
                                                    catch(Exception idf)
                                                    {
                                                        Toast.makeText(kabinhne.this, idf.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }


                                                } catch (Exception ere) {
                                                }



                                            } while (cursor.moveToNext());
                                            cursor.close();
                                            cursor.deactivate();
                                        } catch (Exception ere) {
                                            Toast.makeText(kabinhne.this, ere.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }
                            }
                            @Override
                            public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                                // Network or parsing failures only show the throwable's message;
                                // the table is unchanged.
                                Toast.makeText(kabinhne.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch(Exception ere)
                    {
                    }
                }
            }
            // With no listed rows the adapter is empty, so the list view shows nothing.
            bagDesertAdapter adapter = new bagDesertAdapter(this, bnames);
            // Attach the adapter to a ListView
            ListView listv_bagdessertem = (ListView) findViewById(R.id.listview_dessertmtn);
            listv_bagdessertem.setAdapter(adapter);

        }
        catch(Exception ere)
        {

        }
    }


    /**
     * Shows the display name of the first row at uriContact in a bottom toast; with no row
     * contactName stays null. Everything sits in one try, so a failing query is ignored silently.
     */
    private void retrieveContactName() {
        try
        {
            String contactName = null;
            // querying contact data store
            Cursor cursor = getContentResolver().query(uriContact, null, null, null, null);
            if (cursor.moveToFirst()) {
                // DISPLAY_NAME = The display name for the contact.
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            }
            Log.d(TAG, "Contact Name: " + contactName);
            try {
                Toast toast = Toast.makeText(this, contactName, Toast.LENGTH_LONG);
                View toastView = toast.getView();
                // The toast view gets the drawable background, 70 by 40 pixels of padding and an
                // offset of 5,5 from the bottom.
                toastView.setBackgroundResource(R.drawable.bttyccvu);
                toastView.setPadding(70,40,70,40);
                toast.setGravity(Gravity.BOTTOM,5,5);
                toast.show();
            } catch (Exception ere) {
                Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
            }
            cursor.close();
            cursor.deactivate();

        }
        catch(Exception ere)
        {

        }
    }

    /**
     * Resolves a phone number to a contact display name through the PhoneLookup filter URI.
     * Uri.encode keeps characters such as + or spaces inside one path segment. Returns an empty
     * string when no contact matches or the query fails.
     */
    public String getContactName(String phoneNumber, Context context)
    {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        // Only DISPLAY_NAME is projected, which is why the name is read from column 0.
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};
        String contactName="";
        try {
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    contactName = cursor.getString(0);
                }
            }
            cursor.close();
            cursor.deactivate();

            // The name is also shown at the top of the screen; a styling failure is reported, and
            // the name found is still returned.
            try
            {
                Toast toast = Toast.makeText(this, contactName, Toast.LENGTH_LONG);
                View toastView = toast.getView();
                toastView.setBackgroundResource(R.drawable.bttyccvu);
                toastView.setPadding(70,40,70,40);
                toast.setGravity(Gravity.TOP,0,0);
                toast.show();
            }
            catch(Exception ere)
            {
                Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }
        catch(Exception ere)
        {
            Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return contactName;
    }

    /**
     * Runs any single SQL statement passed in against the local database and discards errors, so
     * the caller gets no sign of failure; execSQL returns no rows.
     */
    public void hhhhop(String sql) {
        try {
            db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
            db.execSQL(sql);
            db.close();
        } catch (Exception ere) {
        }
    }

    /**
     * Creates prosearch only if missing, so calling it on every refresh keeps its contents.
     */
    public void SQLiteDataBaseBuildmsea() {
        try {
            db = db;
            DATABASE_NAME = DATABASE_NAME;
            TABLE_NAMEm = TABLE_NAMEm;
            SQL_SELECT_ALL = SQL_SELECT_ALL;
            SQL_SELECT_ID = SQL_SELECT_ID;
            SQL_CREATEmsea = SQL_CREATEmsea;

            db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
            db.execSQL(SQL_CREATEmsea);
            db.close();
        } catch (Exception ere) {
            Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Rebuilds promtn empty, so every stored row is lost and the caller must refill it, as the
     * response callback does.
     */
    public void SQLiteDataBaseBuildm() {
        try {
            db = db;
            DATABASE_NAME = DATABASE_NAME;
            TABLE_NAMEm = TABLE_NAMEm;
            SQL_SELECT_ALL = SQL_SELECT_ALL;
            SQL_SELECT_ID = SQL_SELECT_ID;
            SQL_CREATEm = SQL_CREATEm;

            db = openOrCreateDatabase(DATABASE_NAME, android.content.Context.MODE_PRIVATE, null);
            // Dropping first means a change to SQL_CREATEm takes effect on the next rebuild,
            // because CREATE TABLE IF NOT EXISTS alone would keep the old layout.
            db.execSQL("DROP TABLE IF EXISTS promtn");
            db.execSQL(SQL_CREATEm);

            db.close();
        } catch (Exception ere) {
            Toast.makeText(this, ere.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


}
