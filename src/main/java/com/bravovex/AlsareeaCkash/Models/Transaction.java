/*
 * Public-field holder for a transfer record with before and after balances for both sides;
 * CurrencyId is a String here, unlike the int CurrencyId in BalanceModel.
 */
package com.bravovex.AlsareeaCkash.Models;

import java.util.Date;

public class Transaction {


    public int Id;
    public int LoginId;
    public int FromCustomer;
    public int ToCustomer;
    public double Amount;
    public Date DayDate;
    public double SenderBalanceBefore;
    public double SenderBalanceAfter;
    public double RecieverBalanceBefore;
    public double RecieverBalanceAfter;
    public int Kind;
    public String CurrencyId;
    public String DescTxt;
    public int DiscountType;
}
