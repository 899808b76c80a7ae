package com.bravovex.AlsareeaCkash.Models;

/**
 * sert with four more string fields (password, branch or base URL, email, flag). All start null.
 */
public class sertdu extends sert {
    public String a1;
    public String a2;
    public String a3;
    public String a4;
}
