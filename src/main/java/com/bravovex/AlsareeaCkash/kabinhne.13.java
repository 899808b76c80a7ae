/*
 * Handles a contact chosen from a picker and turns it into a phone number in the mbo field. The
 * contact's phone rows are read, repeats are dropped, and a dialog lets the user choose when there
 * is more than one number. The chosen number has its separators and some country prefixes removed,
 * and the yr1 button is hidden or shown based on its first digits. The number's first two digits
 * and its length then decide which follow-up routine runs. getallsp reads the same mbo text and
 * relabels the seven option buttons by prefix.
 */
package com.bravovex.AlsareeaCkash;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class kabinhne extends AppCompatActivity {

    /**
     * The seven buttons ending in sp get new labels in getallsp; yr1 is only shown or hidden after
     * a number is picked.
     */
    Button yb1sp, yr1sp, ys1sp, supsp, smssp, gsmsp, facwsp, yr1;
    /**
     * Shared input: onActivityResult writes the cleaned number here and getallsp reads it back.
     */
    AutoCompleteTextView mbo;
    LinearLayout laysp;
    int typppo = 0;
    Cursor cursor;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only a successful result for request code 1 is handled; any other result is ignored.
            if (resultCode == RESULT_OK && requestCode == 1) {
                mbo.getText().toString();
                Cursor cursor = null;
                // Numbers keeps the distinct numbers in cursor order for the dialog, and sb joins
                // them for the repeat check.
                List<String> Numbers = new ArrayList<String>();
                StringBuilder sb = new StringBuilder();
                // After the loop this holds the last row read, which is the only row when a single
                // number is used directly.
                String contactNumber = "";
                try {
                    Uri uri = data.getData();
                    // The contact id is the last path segment of the URI the picker returns.
                    String contactId = uri.getLastPathSegment();

                    // Selects every phone row whose CONTACT_ID matches, so a contact with several
                    // numbers gives several rows.
                    cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
                    int indexv = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            contactNumber = cursor.getString(indexv);
                            // A number is skipped if it appears anywhere inside the joined text,
                            // not only if it equals an earlier entry.
                            if (!sb.toString().contains(contactNumber)) {
                                sb.append(contactNumber);
                                Numbers.add(contactNumber);
                            }

                            cursor.moveToNext();
                        }
                    }

                } catch (Exception e) {
                    // numbers read so far are still offered below
                } finally {
                    // Closing in finally releases the cursor even when the query or a read throws.
                    if( cursor != null ) {
                        cursor.close();
                    }
                    CharSequence[] items=Numbers.toArray(new String[Numbers.size()]);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("اختار رقم");

                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes dashes, slashes and spaces, then the +967, +966 and 00967
                            // prefixes. For example, "+967 77-123-4567" becomes "+967771234567"
                            // and then "771234567".
                            String tempString = items[which].toString().replace("-", "");
                            tempString = tempString.replace("-", "");
                            tempString = tempString.replace("/", "");
                            tempString = tempString.replace(" ", "");
                            tempString = tempString.replace("+967", "");
                            tempString = tempString.replace("+966", "");
                            tempString = tempString.replace("00967", "");
                            mbo.setText(tempString.trim());
                            String y = tempString.trim().substring(0,1);
                            try {
                                // yr1 is hidden for a number starting with 70 and shown otherwise.
                                // A number shorter than two characters leaves yr1 unchanged.
                                if(tempString.trim().length() >= 2) {
                                    if(tempString.trim().substring(0, 2).equals("70") && (y != "0" && y != "1")) {
                                        yr1.setVisibility(View.GONE);
                                    }else{
                                        yr1.setVisibility(View.VISIBLE);
                                    }
                                }
                            }catch(Exception ex){

                            }
                        }
                    });


                    AlertDialog dialog = builder.create();
                    // The dialog appears only for two or more numbers. With no numbers,
                    // contactNumber stays empty, substring below throws, and the outer catch ends
                    // the handler.
                    if (Numbers.size() > 1) {
                        dialog.show();
                    } else {
                        // Applies the same cleaning as the dialog listener to the single number,
                        // so both paths store the same format.
                        contactNumber = contactNumber.toString().replace("-", "");
                        contactNumber = contactNumber.replace("-", "");
                        contactNumber = contactNumber.replace("/", "");
                        contactNumber = contactNumber.replace(" ", "");
                        contactNumber = contactNumber.replace("+967", "");
                        contactNumber = contactNumber.replace("+966", "");
                        contactNumber = contactNumber.replace("00967", "");
                        mbo.setText(contactNumber.trim());
                        String y = contactNumber.trim().substring(0,1);
                        try {
                            if(contactNumber.trim().length() >= 2) {
                                if (contactNumber.trim().substring(0, 2).equals("70") && (y != "0" && y != "1")) {
                                    yr1.setVisibility(View.GONE);
                                }else{
                                    yr1.setVisibility(View.VISIBLE);
                                }
                            }
                        }catch(Exception ex){

                        }
                    }
                    int Seconduserlenth = contactNumber.length();

                    // When the dialog was shown, show() returns before the user chooses, so mbo
                    // still holds its earlier text here.
                    String EditPhonNumber = mbo.getText().toString();
                    String name = getContactName(EditPhonNumber, this);

                    CheckBox ymnfah = (CheckBox) findViewById(R.id.ymnfah);
                    String twoo = "";
                    // twoo stays empty for inputs shorter than two characters, so none of the
                    // prefix checks below match.
                    if (EditPhonNumber.length() >= 2) {
                        twoo = EditPhonNumber.substring(0, 2);                     }

                    // Dispatch by prefix and length. A 9-digit number starting 77, 78 or 97 (for
                    // example "771234567") calls selectymnm. An 8-digit number starting 01 to 09,
                    // or a 9-digit number starting 10, calls QuiryH. Anything else triggers no
                    // follow-up.
                    if (EditPhonNumber.length() == 9) {
                        if (twoo.equals("77") || twoo.equals("78") || twoo.equals("97") ) {
                            selectymnm();
                        }
                    }else if (((twoo.equals("01") || twoo.equals("02") || twoo.equals("03") || twoo.equals("04") || twoo.equals("05") || twoo.equals("06") || twoo.equals("07") || twoo.equals("08") || twoo.equals("09"))) && EditPhonNumber.length() == 8) {

                        QuiryH();
                    }else if ((twoo.equals("10")) && EditPhonNumber.length() == 9) {

                        QuiryH();
                    }
                }
            }
        }catch (Exception e) {

        }//end of catch
    }//end of onActivityResult

    /**
     * st is passed on to the prefix-specific routine, and for the 77/78/97 group st == 0 also
     * triggers selectymnm. Any exception ends the call silently.
     */
    public void getallsp(int st){
        try{
        // typppo is set to 1 on every call, so the first two digits of mbo decide which branch
        // runs.
        typppo = 1;
        String mobileNumber = mbo.getText().toString();
        // Inputs shorter than two characters skip all relabelling.
        if(mobileNumber.length() >= 2) {
            // Numbers starting 73 show laysp, get their own seven labels and call Resumtnt before
            // onbtn1ys1 with "listViewqp".
            if (typppo == 1 && mobileNumber.substring(0, 2).equals("73")) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    yb1sp.setText("سواء");
                    yr1sp.setText("مكس");
                    ys1sp.setText("سمارت");
                    gsmsp.setText("فورجي");
                    supsp.setText("جي اس ام");
                    smssp.setText("رسائل");
                    facwsp.setText("تواصل اجتماعي");
                    Resumtnt(st);
                    onbtn1ys1("listViewqp");
                } catch (Exception ex) {

                }

            } else if (typppo == 1 && mobileNumber.substring(0, 2).equals("71")) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    yb1sp.setText("يابلاش");
                    yr1sp.setText("فورجي");
                    ys1sp.setText("تواصل");
                    gsmsp.setText("جي اس ام");
                    supsp.setText("سوبرنت");
                    smssp.setText("رسائل");
                    facwsp.setText("تواصل اجتماعي");
                    Resuspaf(st);
                    onbtn1ys1("listViewqp");
                } catch (Exception ex) {

                }

            } else if (typppo == 1 && (mobileNumber.substring(0, 2).equals("77") || mobileNumber.substring(0, 2).equals("78") || mobileNumber.substring(0, 2).equals("97") )) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    yb1sp.setText("مزايا/هدايا");
                    yr1sp.setText("فورجي");
                    ys1sp.setText("سوبر");
                    gsmsp.setText("ماكس");
                    supsp.setText("نت");
                    smssp.setText("رسائل");
                    facwsp.setText("غير مزايا/غير هدايا");
                    Resusymn(st);
                    // Only st == 0 also selects via selectymnm, as onActivityResult does for
                    // 9-digit numbers in this group.
                    if (st == 0) {
                        selectymnm();
                    }
                    onbtn1ys1("listViewqp");
                } catch (Exception ex) {

                }
            } else if (typppo == 3 && (mobileNumber.substring(0, 2).equals("77") || mobileNumber.substring(0, 2).equals("78") || mobileNumber.substring(0, 2).equals("97"))) {
                try {
                    laysp.setVisibility(View.VISIBLE);
                    Resusymn(0);
                    onbtn1ys1("kx8");
                } catch (Exception ex) {

                }

            }
        }
        if(typppo == 3){
            onbtn1ys1("kx8");

        }
    } catch (Exception ex) {

    }

    }

    public void SQLiteTableBuild(){

    }

    public void InsertDataIntoSQLiteDatabase(){

    }
}
