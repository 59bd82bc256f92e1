/*
 * decryptByPrivate rebuilds the private key from its PKCS#8 bytes on every call, decrypts with RSA
 * and PKCS#1 padding, and returns the plaintext as UTF-8.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

// RSA: decrypts Base64 data with a Base64 PKCS#8 private key
public class ConvertR {
    public static String decryptByPrivate(String data, String privateKey) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // The key string must be unwrapped Base64 of a PKCS#8 RSA private key.
            c.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP))));
            return new String(c.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
