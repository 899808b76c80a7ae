package com.bravovex.AlsareeaCkash;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA of the app's fields (RSA/ECB/PKCS1Padding, UTF-8 text, Base64 NO_WRAP). What goes to the
 * server is encrypted with the server's public key; what the server encrypts for the app with
 * the client's public key is decrypted with the client's private key below. These are this
 * project's own key pair halves (the app's original keys are not in the tree).
 */
public class RSA {

    /** X.509 (SubjectPublicKeyInfo) of the server key, Base64. */
    private static final String SERVER_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4LetB5JPND9KIBUN3cUbo+NJtLUj4i2lJL1HDtw4KGZdii8zaawniKqUMlLn7j5mA5YBQ2CUrUrAmKUDkd5TBeY5uE9lD4YIo1BqJcH9Tu8ipYlWyxeoPHAwhYZFxeanYfHwtjL80CIOvV+bYgqcsfwBzS8tUTOHWq1LuPwrH6zSNf/zvKmhNHcGLP35Hj/lHjKp/AR1dgsp17B7+Y5h5URrO9Tcj/Hyai0CECOUC5HU03+jU8VFiu0pPENDGH1P5wuihWFhAhWmczxcWAVeCfdynMvBqn4ZyZBpq6xGqxBUjBzqLRmpeqx//rijaGwY6yjs0r7IaGPEhsCa7j5i3QIDAQAB";

    /** PKCS#8 of the client key, Base64. */
    private static final String CLIENT_PRIVATE = "MIIEvAIBADANBgkqhkiG9w0BAQEFAASCBKYwggSiAgEAAoIBAQDSD7SsU6rbx4rX8BJsOF0D8i9ZAMVlr5Xxgh5kdbkUAPy5ylcD8NdJYz+eOArCOqabQpGSL7MwOGcHcWEkWCy8F3VRGUTcHfGr4R8mWjefEWalt7vU7D7AtZQoEG4PpjVH1cw7fGrsB8M2FNXfFGrRAh8r8oKhimr84GU3eKy6jQ6GtUW2PjKnhaFNLCzhfXVPxg13X0VO9RUrYkReUI13qSN4sFcwfl0OxTkG8ztHh2UsTyjJrxmZls2MXhQIBKZSIpbbtxiVIdm1LsClX4dlKLLsiumbSj1mnf+kyU/XV5Av9MYl1EePgFLD33S35yiDX+u57s+kOyzFuMeelUq5AgMBAAECggEACPv4+0Hc1eeT7aZr80r513hdRA4/Yxj+bcTl7eAHGW7tYDjiPd3oJ1BiYS7+bs45X/yZ40m8/Tv8VBoqUHag+y55qw1Mn6l8M6C+R1KmfFwvKrlQBExSZsWdX5VMT8kJEFh5krXAkPXICKEdgJwL8YKIuMV3htc3ujcSvSuhH51i6ipFgIT1EYY7TGjkIdDJW1yfwcdlnck/Lwqa+Ehjq8lkARQCvAIxoQRVaUwyX11HY/wlYx4oc6nqCbveJUk6gRbbMkHCCMRLp6+gG1Y7LvS3HUeqi14Jd0Toz9WygE++SeDUDowxPjrwkVi+3S0OtcLWRiTGEyK339zqdIeHsQKBgQDSRmQxp/D6mHKIFmWZxayWAmQ/MZ8quDNFQ7dM4LNZXseBp4lvEVRFRcNj34BE6FY/vs4Kf61kMBZi6cWYxhsqjeohDSkSjA2JhvOyBruFytiOpUHDjwm9foWFSIVKRK+sX7q3b19B4zKFT5qaddeOohnYzm1lG0FZcF7QYrs2FQKBgQD/vWw75SkuVXaS5jRlYPXv0dA2t870ZVwSjNAjKC/ihdVSUQN8zm9DbAkw+aMIUBAbW3aUz/BlJhDt0XT2/x14RFMaSHxHYV20Xz/qo4qo/rHb8elb1q3Wdc5+INqv0AH6f3rRHxlvwsEr9I9b9G/fw7lUf0Y2wkJXWDOrTBwvFQKBgF2Ru0YpcF9i9Rw/syhxQTJjkA5a23QcEZyR3IBWQRjUxzyXu91zvacxuxe3PhHrvW2ST4d2d0bs6xlK44XvKemOyw+4Fn3NWrzHE6w1uL55nFIlkZUfEnuDUJEVy1JYLEAtPR4hbicYncOav7ZaF/i9g3jpqt5h+Xt+OILMXHhdAoGAXX1L0eGGWm/Xtv/864q0nYUgDsDHIUTkkct0U0Xfq3mtcDg5hCibOBSIj6TS2rkaCkY3ZVNW2ENAMRA/KAQ/K7Yegx84f4eyj7u6S/aZPApPzs3ytyYVyq6qXCV6jIcIEiEELuqli9uwbncq6TzEoRKV77PPYTlGs1OFH/vk2bkCgYB3yt0ThpX0G48t8d5mjl+bzLZW2sgqi7xQMSIt7Pfrwge7Tcz8ps8uwQt4f/QEOpzr3d0hZHGAv/0z9kM57gFNQg9kjHHuHuq+ZiSBSisQUYpwG2R54Ktk+zdRUqRDCPjtM5NBdaTYLy+xAn4bJzY5aVrq3xmeURm4Cx4xoBHQSQ==";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final PublicKey serverKey;
    private final PrivateKey clientKey;

    /** Every caller passes 0; the keys are the same for any mode. */
    public RSA(int mode) {
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            serverKey = kf.generatePublic(new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC, Base64.NO_WRAP)));
            clientKey = kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(CLIENT_PRIVATE, Base64.NO_WRAP)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request field encrypted for the server. */
    public String encryptServerq(String text) throws Exception {
        return encrypt(text);
    }

    /** The session token of the "Basic" Authorization header, encrypted for the server. */
    public String encryptServer(String text) throws Exception {
        return encrypt(text);
    }

    /** A reply field that the server encrypted for the app. */
    public String decryptClientq(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, clientKey);
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, serverKey);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
