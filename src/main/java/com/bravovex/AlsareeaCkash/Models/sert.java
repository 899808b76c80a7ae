/*
 * Holds seven public string fields with no behavior or validation.
 */
package com.bravovex.AlsareeaCkash.Models;

public class sert {
    public String a;
    public String b;
    public String c;
    public String d;
    public String f;
    public String g;
    public String j;
}
