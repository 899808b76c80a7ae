/*
 * Plain public-field holder with no @SerializedName, so any JSON mapping must match these exact
 * field names.
 */
package com.bravovex.AlsareeaCkash.Models;

public class BalanceModel {
    public double Balance;
    public int CustomerId;
    public String Code;
    public int CurrencyId;
    public String CurrencyNameAr;
    public String CurrencyNameEn;
}
