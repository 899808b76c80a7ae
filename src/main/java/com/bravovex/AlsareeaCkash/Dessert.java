/*
 * Holds a name, an int number and an image resource id, all fixed by the constructor and only read
 * back through getters.
 */
package com.bravovex.AlsareeaCkash;

public class Dessert {

    private String mDessertName;

    private int mDessertNumber;

    private int mImageResourceId;

    public Dessert(String DessertName, int DessertNumber, int imageResourceId) {
        this.mDessertName = DessertName;
        this.mDessertNumber = DessertNumber;
        this.mImageResourceId = imageResourceId;
    }

    public String getDessertName() {
        return mDessertName;
    }



    public int getDessertNumber() {
        return mDessertNumber;
    }

    public int getImageResourceId() {
        return mImageResourceId;
    }
}
