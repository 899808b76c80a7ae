/*
 * Shows a product list for a mobile number and submits a request for that number to a remote
 * service. Products come from the local SQLite table protable, which is filtered by a keyword pair
 * and the text of chv. When the full list is asked for and a network is up, the table is replaced
 * with rows from currencyService. The mobile number can be typed into mbo or filled from a contact
 * chosen in the picker. The fields db and cursor are shared between Resusymn and its network
 * callback, and each of them reassigns both.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.AlsareeaCkash.Models.ModlClsr;
import com.bravovex.AlsareeaCkash.Models.Tstrsidm;
import com.bravovex.AlsareeaCkash.Models.procls1;
import com.bravovex.AlsareeaCkash.Services.IntrCls;
import com.bravovex.AlsareeaCkash.Services.comprsid;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class kabinhne extends AppCompatActivity {
/**
 * Retrofit service that astalam sends its Tstrsidm request through.
 */
comprsid Comprsid;
String DeviceSerial;
String SQLiteDataBaseQueryHolder;
TextView chv;
private String contactID;
/**
 * Retrofit service that Resusymn uses to download the product rows that replace protable.
 */
IntrCls currencyService;
/**
 * Shared with the Retrofit callback in Resusymn, which reopens db and reassigns cursor after the
 * synchronous read has closed it.
 */
Cursor cursor;
SQLiteDatabase db;
AutoCompleteTextView mbo;
public String name;
private Uri uriContact;
TextView vv;
Button yr1;
private String TAG = null;
/**
 * Default value, used until a read of protable meets the row with Id 9999985 and replaces it with
 * that row's pricboy.
 */
public double ymnnsbne=14.894;
/**
 * Name of the private SQLite database that holds protable; every openOrCreateDatabase call here
 * uses it.
 */
String DATABASE_NAME ="AlsareeaCkash";

		/**
		 * Builds a Tstrsidm from the session user name and the number in mbo, sends it
		 * asynchronously and writes the reply body into vv. Errors are shown as short toasts: "2"
		 * around building and sending the call, and "3" for anything earlier.
		 */
		public void astalam(){

					String vusr = String.valueOf(SessionClass.Current.UName==null  ?"null":SessionClass.Current.UName.toString());
					String phone = mbo.getText().toString();

		try	{
			  Tstrsidm redshma=new Tstrsidm();
			 // The session name must be numeric, because it becomes mobileType. A null name
			 // becomes the text "null", and that text, like any other non-numeric name, throws
			 // here and ends in the outer catch that shows "3".
			 int n = Integer.valueOf(vusr);

			  redshma.resultCode=1;
			  redshma.mobileType=n;
			  redshma.availableCredit=0;
			  redshma.balance=0;

			  // resultDesc carries the typed phone number, and resultCode is always 1 on this
			  // request.
			  redshma.resultDesc=phone;

		 try {
			 new RSA(0);

			 Call<String> call = Comprsid.servicslfho(redshma);

                       // enqueue returns at once, and the callbacks run later on the main thread,
                       // so vv changes only after astalam has returned.
                       call.enqueue(new Callback <String>() {
				   @Override
				   public void onResponse(Call <String> call, Response <String> response) {

					   if(response!=null && response.isSuccessful())
					   {
						   // Both branches write the body. An unsuccessful Retrofit response has a
						   // null body, so "" + null shows the text "null" in vv.
						   vv.setText(""+response.body());
					   }else{
						   vv.setText(""+response.body());
					   }

				   }

				   @Override
				   public void onFailure(Call <String> call, Throwable t) {
					   Toast.makeText(kabinhne.this,t.getMessage(),Toast.LENGTH_SHORT).show();
				   }
			   });
		  } catch (Exception e){ Toast.makeText(this," 2",Toast.LENGTH_SHORT).show();}
		}catch(Exception ex){	Toast.makeText(this,"3",Toast.LENGTH_SHORT).show();}
	}

    /**
     * Opens the system contact picker with request code 1. If starting the activity throws, the
     * user gets the long Arabic toast instead.
     */
    public void selectNumber(View v){
        try{
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
		ContactsContract.Contacts.CONTENT_URI) ;
        startActivityForResult(contactPickerIntent, 1);

        }catch (Exception ex){
			Toast.makeText(this," لم يتم السماح بالدخول لجهات الاتصال من مالك الجهاز ",Toast.LENGTH_LONG).show();
        }

    }

 /**
  * Looks up the mobile number of the contact behind uriContact in two steps. The first query turns
  * the contact URI into its _ID, and the second finds that contact's phone rows. Any exception,
  * for example a missing mobile number, is swallowed and leaves mbo and yr1 unchanged.
  */
 private void retrieveContactNumber() {

        String phoneNumber = null;

        try {
         // Only the _ID column is requested. If the cursor is empty, contactID keeps its previous
         // value.
         Cursor cursor = getContentResolver().query(uriContact, new String[]{ContactsContract.Contacts._ID}
				, null, null, null);
        if (cursor.moveToFirst()) {

            contactID = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursor.close();

        Log.d(TAG, "Contact ID: " + contactID);

        // Using the contact ID now we will get contact phone number
         cursor = getContentResolver().query(
		ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {
				 ContactsContract.CommonDataKinds.Phone.NUMBER
				 },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND "
                        + ContactsContract.CommonDataKinds.Phone.TYPE
                        + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                new String[]{contactID}, null);

        // The query matches only numbers of TYPE_MOBILE, and only the first matching row is used.
        // With no match phoneNumber stays null, and the replace chain below then throws into the
        // silent catch.
        if (cursor.moveToFirst()) {
            phoneNumber = cursor
                    .getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }

        cursor.close();

        Log.d(TAG, "Contact Phone Number: " + phoneNumber);

        String    vomriun= phoneNumber;
         // Separators are removed before the prefixes, so a spaced prefix still matches. For
         // example, "+967 70-123 4567" becomes "+967701234567" and then "701234567". Every
         // occurrence is replaced, not only a leading one.
         vomriun=vomriun.replace("-", "")
                           .replace("/", "")
                             .replace(" ","")
                                .replace("+967","")
                                .replace("+966","")
                                .replace("00967","");
        mbo.setText(vomriun.trim());
		vomriun=vomriun.trim();
		// An empty number throws here, before the length check, and the silent catch handles it.
		String   fistChar=( vomriun.substring(0,1));

		 if(vomriun.length()>=2){
		// For any string starting with "70" the first character is '7', so the two first-character
		// tests always pass. yr1 is therefore hidden exactly when the cleaned number starts with
		// "70", and shown for all other numbers of two or more characters.
		if(vomriun.substring(0,2 ).equals("70")
				 && !fistChar.toString().equals("0")  && !fistChar.toString().equals("1") )
				 yr1.setVisibility(View.GONE);
				 else	 yr1.setVisibility(View.VISIBLE);
		 }
         }catch (Exception ex) {}

    }

    /**
     * Fills listview_dessert with bagDessert items read from protable. PserShe 0 selects every
     * row, and 1 to 7 select a keyword pair. With PserShe 0 it also starts a download that
     * rewrites the table. Local rows are bound at once; the download finishes later.
     */
    public void Resusymn(int PserShe)
    {
        ArrayList<bagDessert> dessertArrayList = new ArrayList<>();
        try{
            ymnBagatr("0","0","0","0",0);
        }catch(Exception ex) {}
        try{
            // procls1.device is called twice, once for the null test and once for the value. An
            // exception leaves DeviceSerial at its previous value.
            if(procls1.device(this)==null) {
                DeviceSerial = "null";
            }else{
                DeviceSerial =procls1.device(this).toString();
            }
        }catch(Exception ex) {}
        try{
            db=openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            if (PserShe==0){
                cursor = db.rawQuery("SELECT * FROM protable", null);
            }else{
                // Any PserShe above 7 or below 0 keeps smbrb at its initial value and sets pseymn
                // to the same word used for 1.
                String pseymn="ماكس",smbrb="مزايا";
                if(PserShe==1){	pseymn="مزايا";smbrb="هدايا";}
                else if(PserShe==2){	pseymn="فورجي";smbrb="4G";}
                else if(PserShe==3){	pseymn="سوبر";smbrb="سوبرفورجي";}
                else if(PserShe==4){	pseymn="ماكس";smbrb="ماكس";}
                else if(PserShe==5){	pseymn="نت";smbrb="جيجا";}
                else if(PserShe==6){	pseymn="رسائل";smbrb="رسالة";}
                else if(PserShe==7){	pseymn="غير مزايا";smbrb="غير هدايا";}else {pseymn="مزايا";}

                // The current text of chv picks the extra name filter. The first matching label
                // also accepts two alternative spellings, the second accepts one alternative word,
                // and any other text applies only the keyword pair.
                String bArrough=chv.getText().toString();
                if(bArrough.equals("فوترة")){
                    cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%فوترة%' or name LIKE '%هدايا%' or name LIKE '%فوتره%' ) and ( name LIKE '%"+pseymn+"%' or name LIKE '%"+smbrb+"%' ))", null);
                }else if(bArrough.equals("دفع مسبق")){
                    cursor = db.rawQuery("SELECT * FROM protable where ((name LIKE '%دفع مسبق%' or name LIKE '%مزايا%' ) and ( name LIKE '%"+pseymn+"%' or name LIKE '%"+smbrb+"%'))", null);
                }else{
                    cursor = db.rawQuery("SELECT * FROM protable  where name LIKE '%"+pseymn+"%' or name LIKE '%"+smbrb+"%'", null);
                }

            }
            // A row whose Id or pricboy does not parse is skipped by the inner catch, and the loop
            // continues with the next row.
            if(cursor!=null && cursor.moveToFirst()){
                try {
                	do {
                    try {
                        String  str[] ={cursor.getString(cursor.getColumnIndex("name"))};
                        ModlClsr pric= new ModlClsr();
                        pric.Id            	=Integer.parseInt(cursor.getString(cursor.getColumnIndex("Id")));
                        pric.bname     =cursor.getString(cursor.getColumnIndex("bname"));
                        pric.pricym 	=cursor.getString(cursor.getColumnIndex("pricym"));
                        pric.pricboy 	=cursor.getString(cursor.getColumnIndex("pricboy"));
                        pric.name     =cursor.getString(cursor.getColumnIndex("name"));
                        // the row with Id 9999985 carries the value of ymnnsbne instead of a list item
                        if(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) ==9999985) {
                            ymnnsbne=Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                        }else{
                            dessertArrayList.add (new bagDessert(""+cursor.getString(cursor.getColumnIndex("name")),
                            					Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))),
                            					cursor.getString(cursor.getColumnIndex("pricboy")),
                                                "1"
                        					));
                        }
        			}catch (Exception e){}

        			} while (cursor.moveToNext());
        					// The cursor is closed only when the loop finishes without an
        					// exception reaching the outer catch; db stays open.
        					cursor.close();
            					cursor.deactivate();
                }catch (Exception ex){	Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show(); }
        	}
		} catch (Exception ex) {}
        try {
            // Only the unfiltered view triggers a server refresh.
            if (PserShe==0){
                ConnectivityManager cmgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // Network types 0 and 1 are the ConnectivityManager mobile and Wi-Fi types. If
                // either lookup returns null, the exception reaches the outermost catch, which
                // also skips the adapter binding at the end.
                NetworkInfo netinfo = cmgr.getNetworkInfo(0);
                if(netinfo.getState() == NetworkInfo.State.CONNECTED ||
                        cmgr.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED){
                    ModlClsr pric= new ModlClsr();
                    // The session device serial, user name and password are sent as bname, pricym
                    // and pricboy, with name "0" and Id 1. Each null value is sent as the text
                    // "null".
                    pric.bname =String.valueOf(SessionClass.Current.DeviceSerial ==null ?"null":SessionClass.Current.DeviceSerial.toString());
                    pric.pricym=String.valueOf(SessionClass.Current.UName        ==null ?"null":SessionClass.Current.UName.toString());
                    pric.pricboy=String.valueOf(SessionClass.Current.UPsd        ==null ?"null":SessionClass.Current.UPsd.toString());
                    pric.name  ="0";
                    pric.Id  =1;
                    Call<List<ModlClsr>> currenctty4  = currencyService.getCurrenctty4(pric.bname, pric.pricym, pric.pricboy ,pric.name  ,pric.Id  );
                    try {
                    	currenctty4.enqueue(new Callback<List<ModlClsr>>() {
                        @Override
                        public void onResponse(Call<List<ModlClsr>> call, Response<List<ModlClsr>> response) {
                           if (response != null && response.isSuccessful()) {
                               // SQLiteDataBaseBuild runs before the delete, and a failure there
                               // is toasted without stopping the refresh.
                               try{SQLiteDataBaseBuild();
                                 }catch (Exception ex) {Toast.makeText(kabinhne.this,ex.getMessage(),Toast.LENGTH_SHORT).show();}

                               try{
                                try{
                                    	db=openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                        // Clears every cached row before the insert loop, so the
                                        // table ends up holding only what this response returned.
                                        SQLiteDataBaseQueryHolder = "DELETE FROM protable";
                                        db.execSQL(SQLiteDataBaseQueryHolder);
                                    	db.close();}catch (Exception ex) {Toast.makeText(kabinhne.this,ex.getMessage(),Toast.LENGTH_SHORT).show(); }
                               for (int i = 0; i < response.body().size(); i++) {

                                    try {
                                    // Id is inserted unquoted, and the other four fields are
                                    // quoted with each single quote doubled. A null field becomes
                                    // the text "null" through String.valueOf.
                                    SQLiteDataBaseQueryHolder="INSERT INTO protable" +
                                    		" (Id" +
                                    		",bname"+
                                    		",pricym"+
                                    		",pricboy"+
                                    		",name)"+
                                    		" VALUES(" +
                                    		 response.body().get(i).Id  +
                                    		",'"+ String.valueOf(response.body().get(i).bname).replace("'", "''") +"'" +
                                    		",'"+ String.valueOf(response.body().get(i).pricym).replace("'", "''") +"'" +
                                    		",'"+ String.valueOf(response.body().get(i).pricboy).replace("'", "''") +"'" +
                                    		",'"+ String.valueOf(response.body().get(i).name).replace("'", "''") +"'" +
                                    		");";

                    						hhhhop(SQLiteDataBaseQueryHolder);
                    					}catch (Exception ex) {Toast.makeText(kabinhne.this,ex.getMessage(),Toast.LENGTH_SHORT).show(); }

                                  }
                                                // Re-reads the refreshed table into a list local to
                                                // this callback. The same marker-row rule updates
                                                // ymnnsbne from the new data.
                                                ArrayList<bagDessert> dessertArrayList = new ArrayList<>();
                                                   db=openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                                                   cursor = db.rawQuery("SELECT * FROM protable", null);
                                                    if(cursor!=null && cursor.moveToFirst()){

                                                    try {do {
                                                    try {
                                                            String str[] = {cursor.getString(cursor.getColumnIndex("name"))};
                                                            ModlClsr pric = new ModlClsr();
                                                         pric.Id =Integer.parseInt( cursor.getString(cursor.getColumnIndex("Id")));
                             pric.bname = cursor.getString(cursor.getColumnIndex("bname"));
                             pric.pricym = cursor.getString(cursor.getColumnIndex("pricym"));
                             pric.pricboy = cursor.getString(cursor.getColumnIndex("pricboy"));
                             pric.name = cursor.getString(cursor.getColumnIndex("name"));
                                                            try {
                                        if(Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))) ==9999985) {

                                        ymnnsbne=Double.valueOf(cursor.getString(cursor.getColumnIndex("pricboy")));
                                        }else{
                                                        dessertArrayList.add(new bagDessert(""+cursor.getString(cursor.getColumnIndex("name")),
                                                        Integer.valueOf(cursor.getString(cursor.getColumnIndex("Id"))),
                                                        cursor.getString(cursor.getColumnIndex("pricboy")),
                                                        "1"));
                                     }
                                                            } catch (Exception e) {
                                                            Toast.makeText(kabinhne.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                        } while (cursor.moveToNext());
                                                    cursor.close();
                                                    cursor.deactivate();
                                                    }catch (Exception e) {Toast.makeText(kabinhne.this,e.getMessage(),Toast.LENGTH_SHORT).show();     }
                                             }
                                    } catch (Exception ex) {
                                    }
                           }else{
                           Toast.makeText(kabinhne.this,response.message(),Toast.LENGTH_SHORT).show();
                           }
                        }

                      @Override
                      public void onFailure(Call<List<ModlClsr>> call, Throwable t) {
                       Toast.makeText(kabinhne.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                       }
                       });

				} catch (Exception ex){
    		Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();
    	}
                }
            }
        try	{
            	// Runs before the enqueued callback can fire, so the list shown is built from
            	// protable as it was before any refresh.
            	bagDesertAdapter   bagDesertAdapter = new   bagDesertAdapter(this, dessertArrayList);
            	ListView ResDatabase = (ListView) findViewById(R.id.listview_dessert);
                ResDatabase.setAdapter(bagDesertAdapter);

    	} catch (Exception ex){ Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();   }
        } catch (Exception ex) {
            Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }

	}
}
