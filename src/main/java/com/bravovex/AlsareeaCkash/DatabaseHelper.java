/*
 * Manages the app's local SQLite database, which holds two tables: portablelog for a stored login
 * (id, user name, password, mobile number, device serial) and portablesting for the same fields
 * plus seven integer settings. onCreate makes both tables when the database file is first created.
 * insertData and insertDatasav each empty their table before inserting, so a successful call
 * leaves only the new row. getAllData and getAllDatasa read whole tables back as cursors, while
 * updateData and deleteData change portablelog rows by ID.
 */
package com.bravovex.AlsareeaCkash;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "AlsareeaCkash";
    public static final String TABLE_NAME = "portablelog";
    public static final String COL_1 = "ID";
    public static final String COL_2 = "UName";
    public static final String COL_3 = "UPsd";
    public static final String COL_4 = "MobileNo";
    public static final String COL_5 = "DeviceSerial";
    String NameHolder, NumberHolder;
    SQLiteDatabase sqLiteDatabaseObj;
    String SQLiteDataBaseQueryHolder;

    private String SQL_CREATE = "CREATE TABLE IF NOT EXISTS portablelog"+
            "(ID INTEGER PRIMARY KEY," +
            "UName VARCHAR ," +
            "UPsd VARCHAR," +
            "MobileNo VARCHAR," +
            " DeviceSerial VARCHAR);";
    public SQLiteDatabase db=null ;



    public DatabaseHelper(Context context) {
        // Version 1 is passed to SQLiteOpenHelper; onCreate runs only when no database file exists
        // yet, and onUpgrade, which would run after raising this number, changes nothing.
        super(context, DATABASE_NAME, null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        // Failures while creating the tables are swallowed, so a problem here surfaces only later
        // as a failing query or an insert that returns -1.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + "portablesting" + "(ID INTEGER PRIMARY KEY,UName VARCHAR ,UPsd VARCHAR,MobileNo VARCHAR, DeviceSerial VARCHAR,bsmh INTEGER ," +
                    "savd INTEGER,savtime INTEGER,set3 INTEGER,set4 INTEGER,set5 INTEGER,set6 INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS portablelog(ID INTEGER PRIMARY KEY,UName VARCHAR ,UPsd VARCHAR,MobileNo VARCHAR, DeviceSerial VARCHAR)");

        } catch (Exception h) {
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion ) {
        // No need to do anything here.
    }

    public boolean insertData(int id ,String uname, String pass, String mobil, String deviceserial) {
        SQLiteDatabase db = this.getWritableDatabase();
try {
    // The delete runs only when pass and deviceserial are both non-empty; when either is empty the
    // table is kept and the method returns false below without inserting.
    if (!pass.equals("") && !pass.equals(null) && !deviceserial.equals("") && !deviceserial.equals(null)) {



        // Clearing first keeps a single stored login and lets the same id be written again;
        // otherwise a repeated ID would hit the primary key and db.insert would return -1.
        db.execSQL("delete from portablelog");
        db.execSQL( "CREATE TABLE IF NOT EXISTS portablelog(ID INTEGER PRIMARY KEY,UName VARCHAR ,UPsd VARCHAR,MobileNo VARCHAR, DeviceSerial VARCHAR)");


    }
}catch (Exception d){}
        ContentValues contentValues = new ContentValues();
    if (!pass.equals("") && !pass.equals(null) && !deviceserial.equals("") && !deviceserial.equals(null)) {
try {
        contentValues.put(COL_1, id);
        contentValues.put(COL_2, uname);
        contentValues.put(COL_3, pass);
        contentValues.put(COL_4, mobil);
        contentValues.put(COL_5, deviceserial);

        // db.insert reports failure as -1 rather than throwing; e.g. insertData(1, "a", "p", "m",
        // "s") clears the table, writes row 1 and returns true.
        long result = db.insert("portablelog", null, contentValues);

        return result != -1;

}catch (Exception d){return false;}
    } else return false;


    }
    public boolean insertDatasav(int id ,String uname, String pass, String mobil, String deviceserial,int bsmh,int savd,
                                 int savtime,int s3,int s4,int s5,int s6) {
        SQLiteDatabase db = this.getWritableDatabase();
try {
    if (!pass.equals("") && !pass.equals(null) && !deviceserial.equals("") && !deviceserial.equals(null)) {



        // Same clear-then-insert rule as insertData, applied to portablesting.
        db.execSQL("delete from " + "portablesting");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "portablesting" + "(ID INTEGER PRIMARY KEY,UName VARCHAR ,UPsd VARCHAR,MobileNo VARCHAR, DeviceSerial VARCHAR,bsmh INTEGER ," +
                "savd INTEGER,savtime INTEGER,set3 INTEGER,set4 INTEGER,set5 INTEGER,set6 INTEGER)");

    }
}catch (Exception z){}
        ContentValues contentValues = new ContentValues();
        if (!pass.equals("") && !pass.equals(null) && !deviceserial.equals("") && !deviceserial.equals(null)) {
            contentValues.put(COL_1, id);
            contentValues.put(COL_2, uname);
            contentValues.put(COL_3, pass);
            contentValues.put(COL_4, mobil);
            contentValues.put(COL_5, deviceserial);
            contentValues.put("bsmh", bsmh);
            contentValues.put("savd", savd);
            contentValues.put("savtime", savtime);
            // The parameters s3 to s6 fill the columns set3 to set6 in that order.
            contentValues.put("set3", s3);
            contentValues.put("set4", s4);
            contentValues.put("set5", s5);
            contentValues.put("set6", s6);
            long result = db.insert("portablesting", null, contentValues);

            return result != -1;

        } else return false;

    }
    public Cursor getAllData() {
        Cursor res=null;
try {
     // Returns null when the query throws, so callers must check for null; a returned Cursor
     // belongs to the caller, who has to close it.
     res = this.getReadableDatabase().rawQuery("select * from portablelog", null);

}catch (Exception ww){}
        return res;
    }
    public Cursor getAllDatasa() {
        Cursor res=null;
        try {
            res = this.getReadableDatabase().rawQuery(" select * from " + "portablesting" , null);

        }catch (Exception ww){}
        return res;
    }


    public boolean updateData(String id,String uname,String pass, String mobil) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1,id);
        contentValues.put(COL_2,uname);
        contentValues.put(COL_3,pass);
        contentValues.put(COL_4,mobil);

        // ID is written back with the same value; rows counts the portablelog rows whose ID equals
        // id, so an unknown id gives false.
        int rows = db.update(TABLE_NAME, contentValues, "ID = ?", new String[] { id });
        return rows > 0;
    }

    public Integer deleteData (String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of deleted rows, which is 0 when no row has that ID.
        return db.delete(TABLE_NAME, "ID = ?",new String[] {id});
    }


}
