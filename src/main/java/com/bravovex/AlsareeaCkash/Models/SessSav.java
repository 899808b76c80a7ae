/*
 * Keeps a shared static Currents object, whose fields getTokens joins into one colon-separated
 * string, and converts strings to and from length-prefixed gzip bytes. compress writes a 4-byte
 * little-endian prefix followed by the gzip stream; decompress skips those 4 bytes without reading
 * them and gunzips the rest.
 */
package com.bravovex.AlsareeaCkash.Models;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SessSav {
    public static AApo Currents;

    /**
     * Joins b1–b5 then a1–a8, thirteen values with twelve colons; Currents must be set first, or a
     * NullPointerException follows.
     */
    public static String getTokens()

    {
        return
          Currents.b1 +":"+Currents.b2 +":"+ Currents.b3 +":"+ Currents.b4 +":"+ Currents.b5 +":"
                +Currents.a1 +":"+ Currents.a2 +":"+ Currents.a3 +":"+ Currents.a4 +":"+ Currents.a5 +":"+ Currents.a6 +":"+ Currents.a7 +":"+ Currents.a8;
    }

    /**
     * The prefix counts chars, not encoded bytes: "abc" gives 03 00 00 00, while a string with
     * multi-byte characters gets a count smaller than its byte length.
     */
    public static byte[] compress(String str) throws IOException {
        // 4-byte little-endian length prefix followed by the gzip data
        byte[] lenarr = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();

        ByteArrayOutputStream bosfile = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gzip = new GZIPOutputStream(bosfile);
        gzip.write(str.getBytes());
        // Closing gzip before reading bosfile flushes the gzip trailer into it.
        gzip.close();
        bosfile.close();

        byte [] buff =  new byte [lenarr.length + bosfile.toByteArray().length];

        System.arraycopy(lenarr,0,buff,0,lenarr.length);
        System.arraycopy(bosfile.toByteArray(),0,buff,lenarr.length,bosfile.toByteArray().length);
        return  buff;


    }

    public static String decompress(byte[] str) throws IOException {

        // Offset 4 skips the length prefix; if nothing follows it, GZIPInputStream throws an
        // IOException on the missing header.
        ByteArrayInputStream bisfile = new ByteArrayInputStream(str, 4,str.length - 4);
        GZIPInputStream gzip = new GZIPInputStream(bisfile,32);
        // Collect all bytes first so multi-byte characters are not split between chunks
        ByteArrayOutputStream decompressedBytes = new ByteArrayOutputStream();
        byte[] data = new byte [32];
        int bytesRead = 0;
        while((bytesRead = gzip.read(data)) != -1) {
            decompressedBytes.write(data, 0, bytesRead);
        }
        gzip.close();
        bisfile.close();

        return new String(decompressedBytes.toByteArray());
    }
}
