package com.bravovex.AlsareeaCkash;

/**
 * Row of DesertAdapterUss (the user list of Mainusey). Same data as bagDessert.
 */
public class Dessertusse extends bagDessert {

    public Dessertusse(String name, int number, String amount, String type) {
        super(name, number, amount, type);
    }
}
