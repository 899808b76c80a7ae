package com.bravovex.AlsareeaCkash.Models;

/**
 * Session record of the SMS login, joined by SessSav.getTokens(). Plain holder, no JSON.
 */
public class AApo {
    public String b1;
    public String b2;
    public String b3;
    public String b4;
    public String b5;
    public String a1;
    public String a2;
    public String a3;
    public String a4;
    public String a5;
    public String a6;
    public String a7;
    public String a8;
}
