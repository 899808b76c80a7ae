package com.bravovex.AlsareeaCkash;

/**
 * Row data for bagDesertAdapter. Type and amount are kept as strings, and the type selects the row
 * layout.
 */
public class bagDessert {
    private String typoo;

    public String getDessertTyup() {
        return typoo;
    }

    private String mDessertamount;

    public String getDessertamount() {
        return mDessertamount;
    }

    private String mDessertName;
    private int mDessertNumber;
    /**
     * Image resource ID for the dessert image
     */
    private int mImageResourceId;

    /**
     * Create a new dessert object.
     *
     */
    public bagDessert(String name, int number, String yy , String jj) {
        mDessertName = name;
        mDessertNumber = number;
        mDessertamount = yy;
        typoo = jj;
    }

    /**
     * Get the name of the dessert.
     */
    public String getDessertName() {
        return mDessertName;
    }

    /**
     * Get the number of the dessert.
     */
    public int getDessertNumber() {
        return mDessertNumber;
    }

    /**
     * Get the drawable resource ID of the dessert.
     */
    public int getImageResourceId() {
        return mImageResourceId;
    }
}
