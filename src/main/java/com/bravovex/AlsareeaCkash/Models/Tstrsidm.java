/*
 * Public-field holder whose credit and balance values are single-precision floats.
 */
package com.bravovex.AlsareeaCkash.Models;

public class Tstrsidm {

    public int mobileType;
    public int resultCode;
    public String resultDesc;
    public float availableCredit;
    public float balance;
}
