package com.youdao.note.login;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encryption for the account server's plain-http login: the server hands out an RSA public key
 * (pc, hex of its X.509 encoding) and the login data goes out RSA-encrypted and hex-encoded.
 */
public class EncryptUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Encrypts with RSA/PKCS#1 in blocks of (key length - 11) bytes, so data longer than one block
     * gives several cipher blocks one after another. Returns null when the key or data is unusable.
     */
    public static byte[] rsaEncrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            int block = (publicKey.getModulus().bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) {
                out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hex characters (as bytes) to the bytes they stand for; null for null or an odd length.
     */
    public static byte[] hexDecode(byte[] hex) {
        if (hex == null || hex.length % 2 != 0) {
            return null;
        }
        byte[] result = new byte[hex.length / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(hex[2 * i], 16);
            int low = Character.digit(hex[2 * i + 1], 16);
            if (high < 0 || low < 0) {
                return null;
            }
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * Bytes to lower-case hex characters (as bytes); null for null.
     */
    public static byte[] hexEncode(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] result = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            result[2 * i] = (byte) HEX[(data[i] >> 4) & 0x0f];
            result[2 * i + 1] = (byte) HEX[data[i] & 0x0f];
        }
        return result;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of s.
     */
    public static String md5Digest(String s) {
        if (s == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return new String(hexEncode(digest), "UTF-8");
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
