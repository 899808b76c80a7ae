/*
 * Turns a string into gzip-compressed Base64 text and back: Compress writes the string's bytes
 * through GZIPOutputStream and Base64-encodes the result, and Decompress undoes both steps in
 * reverse order. The private helpers are plain Base64 encode and decode with Android's DEFAULT
 * flags, which wrap the text into lines. Both directions use the platform default charset.
 */
package com.bravovex.AlsareeaCkash.Models;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ClsEDan {
    public static String Compress(String input) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(input.length());
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);

            gzipOutputStream.write(input.getBytes());
            // Closing the gzip stream before toByteArray writes its trailer; reading the buffer
            // earlier would give an incomplete gzip stream.
            gzipOutputStream.close();

            byte[] compressedData = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();

            String base64EncodedData = encryptBASE64(compressedData);
            return base64EncodedData;
        } catch (IOException e) {
            // An IOException yields the literal "0" rather than Base64 of compressed data, so
            // callers should test for it before calling Decompress.
            return "0";
        }
    }

    private static String encryptBASE64(byte[] key) {
        return Base64.encodeToString(key, Base64.DEFAULT);
    }

    private static byte[] decryptBASE64(String key) {
        return Base64.decode(key, Base64.DEFAULT);
    }

    public static String Decompress(String base64EncodedData) throws IOException {
        byte[] compressedData = decryptBASE64(base64EncodedData);

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressedData);
        GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream, 64);

        // Collect all bytes first so multi-byte characters are not split between chunks
        ByteArrayOutputStream decompressedBytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[64];
        int bytesRead;

        while ((bytesRead = gzipInputStream.read(buffer)) != -1) {
            decompressedBytes.write(buffer, 0, bytesRead);
        }

        gzipInputStream.close();
        byteArrayInputStream.close();
        // NUL characters are stripped after decoding, so "a\0b" comes back as "ab".
        return new String(decompressedBytes.toByteArray()).replace("\0", "");
    }
}
