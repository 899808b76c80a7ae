/*
 * Holds one entry's name, int number, image resource id, an int passed as priv, and a description,
 * all fixed at construction and read back through getters.
 */
package com.bravovex.AlsareeaCkash;

public class DessertYM {

    private String mDessertName;
    private String mDessertNamech;

    private int mDessertNumber;
    private int privv;

    private int mImageResourceId;

    public DessertYM(String DessertName, int DessertNumber, int imageResourceId,int priv,String desc) {
        this.mDessertName = DessertName;
        // An empty or "0" description is stored as a fixed placeholder text, so getDessertNamech
        // never returns either of those values. A null desc throws NullPointerException here.
        if(desc.equals("")||(desc.equals("0")))
        {this.mDessertNamech = "لايوجد محادثة";
        }
        else{
            this.mDessertNamech = desc;
        }
        this.mDessertNumber = DessertNumber;
        this.mImageResourceId = imageResourceId;
        this.privv=priv;

    }

    public String getDessertName() {
        return mDessertName;
    }
    public String getDessertNamech() {
        return mDessertNamech;
    }

    public int getDessertNumber() {
        return mDessertNumber;
    } public int getpriv() {
        return privv;
    }

    public int getImageResourceId() {
        return mImageResourceId;
    }
}
