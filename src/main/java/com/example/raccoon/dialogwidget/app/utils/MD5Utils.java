/*
 * Hashes a byte array with MD5 and returns the digest as lower-case hex, two characters per digest
 * byte, so the result is 32 characters long.
 */
package com.example.raccoon.dialogwidget.app.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

    /**
     * The MD5 digest in lower-case hex.
     */
    public static String encryptionMD5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // A negative byte is formatted as its unsigned value, so (byte) -16 gives "f0",
                // and 10 gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this surfaces only an unusual
            // runtime, as an unchecked error.
            throw new IllegalStateException(e);
        }
    }
}
