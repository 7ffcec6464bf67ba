/*
 * Creates one shared instance lazily under a class lock. encrypt builds a fresh Cipher on every
 * call, so callers share no cipher state between requests. ToolsUtils.args calls encrypt on each
 * request's JSON and sends the result as "args".
 */
package com.ixvafen.zhishou.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request arguments: AES/CBC/PKCS5Padding, Base64; the server decrypts them with the
 * same key and IV.
 */
public class AESCrypt {
    private static final byte[] KEY = "zhishou-args-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "zhishou-args-iv0".getBytes(StandardCharsets.UTF_8);
    private static AESCrypt instance;

    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        // Base64.DEFAULT wraps its output with line breaks, and ToolsUtils.args strips them with
        // replaceBlank before sending.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }
}
