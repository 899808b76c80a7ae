/*
 * Holds eight public byte array fields, each null until assigned.
 */
package com.bravovex.AlsareeaCkash.Models;

public class sertby {
    public byte[] a1, a2, a3, a4, a5, a6, a7, a8;
}
