/*
 * Activity logic that keeps two SQLite tables, protable and protable3, in the private database
 * named by DATABASE_NAME, and drives a selection screen. Each of the two build methods drops and
 * recreates one table, so any call empties that table. CheckEditTextStatus copies the name and
 * number fields into NameHolder and NumberHolder and records in EditTextEmptyHold whether both
 * hold text. The click handlers flip paired radio buttons and repaint the button row.
 * onClickSelectContac also reads the number typed in the mbo field and, based on its two-digit
 * prefix and the mode in typppo, shows laysp and calls the matching helper.
 */
package com.bravovex.AlsareeaCkash;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

public class kabinhne extends AppCompatActivity {
	//Declare
	int typppo = 0;
	Button smssp;
	Button yb1spall;
	Button gsmsp;
	Button supsp;
	Button facwsp;
	Button yb1sp;
	Button yr1sp;
	Button ys1sp;
	LinearLayout laysp;
	String NameHolder, NumberHolder;
	EditText editTextName, editTextPhoneNumber;
	String DATABASE_NAME = "AlsareeaCkash";
	private String TABLE_NAME = "portable";
	private String SQL_SELECT_ALL = "iiio";
	private String SQL_SELECT_ID = "pppo";
	SQLiteDatabase db;
	/**
	 * Column layout that SQLiteDataBaseBuild runs right after dropping the table, which leaves an
	 * empty table with these columns.
	 */
	private String SQL_CREATE = "CREATE TABLE IF NOT EXISTS protable(" +
			"Id INTEGER PRIMARY KEY," +
			"bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR"
			+ ");";
	private String TABLE_NAMEs = "portable3";
	private String SQL_CREATEs = "CREATE TABLE IF NOT EXISTS protable3(" +
			"Id INTEGER PRIMARY KEY," +
			"bname VARCHAR ,pricym VARCHAR,pricboy VARCHAR, name VARCHAR"
			+ ");";
	/**
	 * Set only by CheckEditTextStatus and null until that method has run, so unboxing it before
	 * then throws.
	 */
	Boolean EditTextEmptyHold;

	/**
	 * Opens or creates the database, drops protable3, creates it again with the same columns, then
	 * closes the connection, so db is closed on return and every row of protable3 is gone. A
	 * failure is shown as a short Toast instead of propagating; if the drop or create throws,
	 * close is skipped.
	 */
	public void SQLiteDataBaseBuilds() {

		try {
			{
				db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE,
						null);
				DATABASE_NAME = DATABASE_NAME;
				TABLE_NAMEs = TABLE_NAMEs;
				SQL_SELECT_ALL = SQL_SELECT_ALL;
				SQL_SELECT_ID = SQL_SELECT_ID;

				SQL_CREATEs = SQL_CREATEs;

				db.execSQL("DROP TABLE IF EXISTS " + "protable3");
				db.execSQL(SQL_CREATEs);

				db.close();
			}
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Same sequence as SQLiteDataBaseBuilds but for protable: drop, recreate from SQL_CREATE,
	 * close, with errors reported only through a Toast.
	 */
	public void SQLiteDataBaseBuild() {

		try {
			{
				db = openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE,
						null);
				DATABASE_NAME = DATABASE_NAME;
				TABLE_NAME = TABLE_NAME;
				SQL_SELECT_ALL = SQL_SELECT_ALL;
				SQL_SELECT_ID = SQL_SELECT_ID;

				SQL_CREATE = SQL_CREATE;

				db.execSQL("DROP TABLE IF EXISTS " + "protable");
				db.execSQL(SQL_CREATE);

				db.close();
			}
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Precondition: editTextName and editTextPhoneNumber must be assigned first, because nothing
	 * here catches a null view.
	 */
	public void CheckEditTextStatus() {

		// Getting value from All EditText and storing into String Variables.

		NameHolder = editTextName.getText().toString();
		NumberHolder = editTextPhoneNumber.getText().toString();

		// Checking EditText is empty or Not.
		if (!TextUtils.isEmpty(NameHolder) && !TextUtils.isEmpty(NumberHolder)) {

			EditTextEmptyHold = true;
		} else {
			EditTextEmptyHold = false;
		}

	}

	/**
	 * Checks rbtntsmtn and unchecks rbtnmtn, then highlights yb1spall and resets the other seven
	 * buttons to white.
	 */
	public void onClickSelectContam(View v) {
		try {
			RadioButton tv = (RadioButton) findViewById(R.id.rbtnmtn);
			RadioButton blinkingText = (RadioButton) findViewById(R.id.rbtntsmtn);
			tv.setChecked(false);
			blinkingText.setChecked(true);
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));
			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		} catch (Exception e) {
			// Repeats the recoloring so the button row still updates when a radio lookup fails,
			// for example when findViewById returns null for a view not in the current layout.
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));

			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		}
	}

	/**
	 * Mirror of onClickSelectContam: checks rbtnmtn, unchecks rbtntsmtn, and applies the same
	 * highlight with the same fallback in the catch.
	 */
	public void onClickSelectContacm(View v) {

		try {
			RadioButton tv = (RadioButton) findViewById(R.id.rbtnmtn);
			RadioButton blinkingText = (RadioButton) findViewById(R.id.rbtntsmtn);
			tv.setChecked(true);
			blinkingText.setChecked(false);
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));
			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		} catch (Exception e1) {
			yb1spall.setBackgroundColor(yb1spall.getContext().getResources().getColor(R.color.highlighted_text_material_dark));
			yb1sp.setBackgroundColor(yb1sp.getContext().getResources().getColor(R.color.white));
			yr1sp.setBackgroundColor(yr1sp.getContext().getResources().getColor(R.color.white));
			ys1sp.setBackgroundColor(ys1sp.getContext().getResources().getColor(R.color.white));
			gsmsp.setBackgroundColor(gsmsp.getContext().getResources().getColor(R.color.white));
			supsp.setBackgroundColor(supsp.getContext().getResources().getColor(R.color.white));
			smssp.setBackgroundColor(smssp.getContext().getResources().getColor(R.color.white));
			facwsp.setBackgroundColor(facwsp.getContext().getResources().getColor(R.color.white));
		}

	}

	public void onClickSelectContac(View v) {
		try {

		try {
			// Hidden first, so it becomes visible again only when a prefix branch below matches.
			laysp.setVisibility(View.GONE);
			RadioButton tv = (RadioButton) findViewById(R.id.rbtn);
			RadioButton blinkingText = (RadioButton) findViewById(R.id.rbtnts);
			tv.setChecked(true);
			blinkingText.setChecked(false);
			// This local variable shadows the NumberHolder field, so the field set by
			// CheckEditTextStatus is neither read nor changed here.
			String NumberHolder = ((AutoCompleteTextView) this.findViewById(R.id.mbo)).getText().toString();
			// The first two digits of the number select the operator's list
			if (NumberHolder.length() >= 2) {
				// Example: typppo 1 with "7312345" takes this branch, while "7712345" falls to the
				// third branch, which also matches "78" and "97".
				if ((typppo == 1) && (NumberHolder.substring(0, 2).equals("73"))) {
					try {
						laysp.setVisibility(View.VISIBLE);
						Resumtnt(0);
						onbtn1ys1("listViewqp");
					} catch (Exception e33) {
					}
				} else if ((typppo == 1) && (NumberHolder.substring(0, 2).equals("71"))) {
					try {
						laysp.setVisibility(View.VISIBLE);
						Resuspaf(0);
						onbtn1ys1("listViewqp");
					} catch (Exception e33) {
					}
				} else if ((typppo == 1) && ((NumberHolder.substring(0, 2).equals("77")) ||
					(NumberHolder.substring(0, 2).equals("78")) ||
					(NumberHolder.substring(0, 2).equals("97")))) {
					try {
						laysp.setVisibility(View.VISIBLE);
						Resusymn(0);
						onbtn1ys1("listViewqp");
					} catch (Exception e33) {
					}
				} else if ((typppo == 3) && ((NumberHolder.substring(0, 2).equals("77")) ||
					(NumberHolder.substring(0, 2).equals("78")) ||
					(NumberHolder.substring(0, 2).equals("97")))) {
					// Example: typppo 3 with "9712345" calls Resusymn(0) and onbtn1ys1("kx8")
					// here, then onbtn1ys1("kx8") again in the check after the prefix block.
					try {
						laysp.setVisibility(View.VISIBLE);
						Resusymn(0);
						onbtn1ys1("kx8");
					} catch (Exception e33) {
					}
				}

			}
			// Runs for typppo 3 whatever the number is, including empty input or a prefix such as
			// "73" that no branch above handles for that mode.
			if (typppo == 3) {
				onbtn1ys1("kx8");
			}
		} catch (Exception e22) {
		}
		}catch (Exception e){}
	}
}
