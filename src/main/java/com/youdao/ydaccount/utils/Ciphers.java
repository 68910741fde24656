package com.youdao.ydaccount.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Ciphers {

    /**
     * AES (ECB, PKCS5 padding) of the UTF-8 text with a hex-written 128-bit key; the result is
     * written in lower-case hex. Returns null when the key is not usable.
     */
    public static String aesEncrypt(String content, String hexKey) {
        try {
            byte[] key = new byte[hexKey.length() / 2];
            for (int i = 0; i < key.length; i++) {
                key[i] = (byte) Integer.parseInt(hexKey.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(content.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
