/*
 * Builds the list shown in the ListView listview_dessertspa from rows of the local SQLite table
 * protable3, picked by a numeric filter and by the state of the radio button rd. Rows whose names
 * hold either spelling of the first tested marker go to spaBagat, other matching rows become
 * bagDessert items, and a row with Id 9999985 sets spansbne. For filter 0 it also asks
 * currencyService for fresh rows when mobile or Wi-Fi is connected. The callback then empties
 * protable3, refills it through hhhhop and reads it again with the same rules. The db and cursor
 * fields are reused by the synchronous read and by that callback.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Services.IntrCls;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * db and cursor are fields, not locals, so the asynchronous callback reassigns the same fields
 * that the synchronous read used earlier in Resuspaf.
 */
public class kabinhne extends AppCompatActivity {
  String DeviceSerial;
  String SQLiteDataBaseQueryHolder;
  IntrCls currencyService;
  Cursor cursor;
  SQLiteDatabase db;
  public String name;
  RadioButton rd;
  /**
   * Stays 11.85 unless a row with Id 9999985 is read; every such row read, from the cache or after
   * a refresh, overwrites it.
   */
  public double spansbne = 11.85;
  String DATABASE_NAME = "AlsareeaCkash";

  /**
   * p picks the filter: 0 reads every row and may refresh from the server, while 1 to 7 each pick
   * a pair of search terms for bname; the list is built in arrayofUsers and handed to the adapter
   * at the end.
   */
  public void  Resuspaf(final int p)
  {
      final ArrayList<bagDessert> arrayofUsers = new ArrayList<bagDessert>();
      try {
        db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        if (p == 0) {
          String searchQuery = "SELECT * FROM protable3";
          cursor = db.rawQuery(searchQuery, null);
        } else {
          // each package kind is matched by two spellings of its name
          String n1= "يابلاش";
          // Any p other than 0 to 7 keeps these defaults, so both LIKE clauses use the same term
          // as the first term for p 1.
          String n2="يابلاش";
          if (p==1)
          {
            n1= "يابلاش";
            n2="يا بلاش";
          }
          else   if (p==2)
          {
            n1= "فور جي";
            n2="أنتر";
          }
          else   if (p==3)
          {
            n1= "تواصل";
            n2="نت";
          }
          else   if (p==4)
          {
            n1= "جي إس إم";
            n2="هايبرد";
          }
          else   if (p==5)
          {
            n1= "سوبر";
            n2="واحد";
          }
          else   if (p==6)
          {
            n1= "رساله";
            n2="رسالة";
          }
          else   if (p==7)
          {
            n1= "واتساب";
            n2="فيس";
          }

          // Rows match if bname contains either term anywhere; for p 2 the query becomes bname
          // LIKE '%n1%' or bname LIKE '%n2%' with the p 2 strings in place of n1 and n2.
          String searchQuery ="SELECT * FROM protable3  where bname LIKE '%" +
                  n1 + "%' or bname LIKE '%"+
                  n2 + "%'";
          cursor = db.rawQuery(searchQuery, null);
        }

        if (cursor != null) {
          if (cursor.moveToFirst()) {
            // Counts every row read, including skipped and Id 9999985 rows, so the value passed to
            // spaBagat is the row's 1-based place in the cursor: the third row gets 3.
            int iddesserts = 0;
            do {
              iddesserts++;
              try {
                String bnamea = cursor.getString(cursor.getColumnIndex("bname"));
                ModlClsr modelsa = new ModlClsr();
                // A non-numeric Id throws here, and the per-row catch below drops the whole row.
                modelsa.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                modelsa.bname = cursor.getString(cursor.getColumnIndex("bname"));
                modelsa.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                modelsa.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                modelsa.name = "0";
                // the row with Id 9999985 carries the spansbne value in pricboy
                if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) == 9999985) {
                  // If pricboy does not parse as a double, the exception drops this row and
                  // spansbne keeps its earlier value.
                  spansbne = Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                } else {

                  // Names with either spelling of this marker are never added to arrayofUsers
                  // here; they go only to spaBagat together with their Id, prices and position.
                  int i = bnamea.indexOf("فئة");
                  int i2 = bnamea.indexOf("فئه");
                  if ((i != -1) || (i2 != -1)) {
                    try {
                      spaBagat
                              (

                                      cursor.getString(cursor.getColumnIndex("bname")),
                                      cursor.getString(cursor.getColumnIndex("Id"))
                                      , cursor.getString(cursor.getColumnIndex("pricym"))
                                      , cursor.getString(cursor.getColumnIndex("pricboy")),
                                      iddesserts
                              );
                    } catch (Exception e) {
                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                  } else {
                    try {

                      // rd must refer to a radio button before this runs; if it is null, isChecked
                      // throws and the inner catch silently drops every row that reaches this
                      // branch.
                      if (rd.isChecked() ) {
                        i = bnamea.indexOf("دفع مسبق");
                        if (i != -1) {
                          // Each item carries the name, the Id as an int, the pricboy price and
                          // the fixed text "3"; pricym is not passed.
                          bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                          arrayofUsers.add(item);
                        }
                      }
                      else
                      {
                        i = bnamea.indexOf("فوترة");
                        i2 = bnamea.indexOf("فوتره");
                        if ((i != -1) || (i2 != -1)) {
                          bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                          arrayofUsers.add(item);
                        }
                      }

                    } catch (Exception e) {
                      // a row that cannot be added is skipped
                    }
                  }

                }
              } catch (Exception e) {
                // a row that cannot be read is skipped
              }

            } while (cursor.moveToNext());
            // The cursor is closed only on this path, which runs when the query returned at least
            // one row.
            cursor.close();
            cursor.deactivate();
          }
        }
      }
      catch(Exception e)
      {
        // the local table could not be read; go on without it
      }

      // The refresh runs only for filter 0, and the rows read from the cache above are already in
      // arrayofUsers when it starts.
      if (p == 0) {
        try {
          ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
          // If either network type is unsupported, getNetworkInfo returns null and the call
          // throws; the outer catch then returns, so the list is never given to the ListView.
          if (conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                  || conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            ModlClsr models = new ModlClsr();
            // A missing session value is sent as the literal text "null" rather than as a null
            // argument.
            models.bname = String.valueOf(SessionClass.Current.DeviceSerial == null ? "null" : SessionClass.Current.DeviceSerial.toString());
            models.pricym = String.valueOf(SessionClass.Current.UName == null ? "null" : SessionClass.Current.UName.toString());
            models.pricboy = String.valueOf(SessionClass.Current.UPsd == null ? "null" : SessionClass.Current.UPsd.toString());
            models.name = "0";
            // The request always sends Id 3 and name "0" alongside the session values.
            models.Id = 3;
            Call<List<ModlClsr>> currencyCall =
                    currencyService.getCurrenctty4(models.bname.toString(), models.pricym.toString(), models.pricboy.toString(), models.name, models.Id);
            try {
              // enqueue returns at once, so the adapter at the end of Resuspaf is created before
              // this callback runs; rows appended later go into the same list object that was
              // passed to bagDesertAdapter.
              currencyCall.enqueue(new Callback<List<ModlClsr>>() {
                @Override
                public void onResponse(Call<List<ModlClsr>> call, Response<List<ModlClsr>> response) {
                  if (response != null && response.isSuccessful()) {

                    try {
                      // Runs before the DELETE; a failure here only shows a toast, and the refresh
                      // goes on.
                      SQLiteDataBaseBuilds();
                    } catch (Exception e) {
                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    try {
                      db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                      // The table is emptied before inserting so it holds only the rows of this
                      // response; an empty response body leaves it empty.
                      SQLiteDataBaseQueryHolder = "DELETE FROM protable3";
                      db.execSQL(SQLiteDataBaseQueryHolder);
                      db.close();
                    } catch (Exception e) {
                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    for (int i = 0; i < response.body().size(); i++) {
                      try {
                        // Single quotes are doubled to keep the SQL literal valid: a name A'B is
                        // written as 'A''B'. The name is stored in both bname and name, Id is
                        // unquoted, and String.valueOf turns a null field into the text "null".
                        SQLiteDataBaseQueryHolder = "INSERT INTO protable3 (Id,bname,pricym,pricboy,name) VALUES("
                                + response.body().get(i).Id + ",'"
                                + String.valueOf(response.body().get(i).bname).replace("'", "''") + "','"
                                + String.valueOf(response.body().get(i).pricym).replace("'", "''") + "','"
                                + String.valueOf(response.body().get(i).pricboy).replace("'", "''") + "','"
                                + String.valueOf(response.body().get(i).bname).replace("'", "''") + "');";
                        hhhhop(SQLiteDataBaseQueryHolder);
                      } catch (Exception e) {
                        Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                      }
                    }
                    // Re-reads the refreshed table and appends its rows to arrayofUsers, which
                    // already holds the cached rows added before the request.
                    db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                    String searchQuery = "SELECT * FROM protable3";
                    cursor = db.rawQuery(searchQuery, null);
                    if (cursor != null) {
                      if (cursor.moveToFirst()) {
                        int iddesserts = 0;
                        try {
                          do {
                            iddesserts++;
                            try {
                              String bname = cursor.getString(cursor.getColumnIndex("bname"));
                              ModlClsr models = new ModlClsr();
                              models.Id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                              models.bname = cursor.getString(cursor.getColumnIndex("bname"));
                              models.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                              models.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                              models.name = "0";
                              // Same rules as the cached read: the Id 9999985 row sets spansbne,
                              // the two marker spellings route rows to spaBagat, and rd chooses
                              // which other rows become items, but errors here show a toast
                              // instead of being silent.
                              if (Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) == 9999985) {
                                spansbne = Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                              } else {
                                int i2 = bname.indexOf("فئة");
                                int i3 = bname.indexOf("فئه");
                                if ((i2 != -1) || (i3 != -1)) {
                                  try {
                                    spaBagat
                                            (cursor.getString(cursor.getColumnIndex("bname")),
                                                    cursor.getString(cursor.getColumnIndex("Id"))
                                                    , cursor.getString(cursor.getColumnIndex("pricym"))
                                                    , cursor.getString(cursor.getColumnIndex("pricboy")),
                                                    iddesserts
                                            );
                                  } catch (Exception e) {
                                    Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                  }
                                } else {
                                  try {

                                    if (rd.isChecked() ) {
                                      i2 = bname.indexOf("دفع مسبق");
                                      if (i2 != -1) {
                                        bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                                        arrayofUsers.add(item);
                                      }
                                    }

                                    else {
                                      i2 = bname.indexOf("فوترة");
                                      i3 = bname.indexOf("فوتره");
                                      if ((i2 != -1) || (i3 != -1)) {
                                        bagDessert item = new bagDessert("" + cursor.getString(cursor.getColumnIndex("bname")), Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))), cursor.getString(cursor.getColumnIndex("pricboy")), "3");
                                        arrayofUsers.add(item);
                                      }
                                    }

                                  } catch (Exception e2) {
                                    try {
                                      Toast.makeText(kabinhne.this, e2.getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                      Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                  }

                                }
                              }
                            } catch (Exception e) {
                              Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                          }
                          while (cursor.moveToNext());
                          // The cursor was already checked before the loop, so this test always
                          // passes at this point.
                          if (cursor != null) {
                            cursor.close();
                            cursor.deactivate();
                          }
                        } catch (Exception e) {
                          Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                      }
                    }
                  }
                  else
                  {
                    // An unsuccessful response only shows a fixed message; protable3 and
                    // arrayofUsers stay as they were.
                    Toast.makeText(kabinhne.this, "قيد التنفيذ", Toast.LENGTH_SHORT).show();
                  }
                }

                @Override
                public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                  // On network failure the cached rows loaded earlier remain the only content of
                  // the list.
                  Toast.makeText(kabinhne.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
              });
            } catch (Exception e) {
              Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
          }
        }
        catch (Exception e)
        {
          Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
          // Leaving here skips the adapter setup below, so a connectivity error leaves the
          // ListView without this list.
          return;
        }
      }

      try {
        // The adapter gets arrayofUsers as filled so far; for filter 0 with a refresh in flight
        // this holds only the cached rows at this moment.
        bagDesertAdapter adapter = new bagDesertAdapter(this, arrayofUsers);
        ListView listView = (ListView) findViewById(R.id.listview_dessertspa);
        listView.setAdapter(adapter);
      }
      catch (Exception e)
      {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
      }
  }
}
