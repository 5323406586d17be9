package com.bumptech.glide;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A JVM member signature: a method's or a field's name and descriptor. Its static [u] encodes
 * the device and log bodies that go out as "val": AES/CBC/PKCS5Padding under the given key (its
 * bytes are also the IV), then Base64 with line breaks, which callers strip.
 */
public abstract class c_2 {

    public static String u(String text, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] iv = new byte[16];
            System.arraycopy(keyBytes, 0, iv, 0, Math.min(16, keyBytes.length));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("body encoding failed", e);
        }
    }

    public static byte[] t(byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }
}
