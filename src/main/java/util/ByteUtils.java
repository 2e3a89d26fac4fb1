/*
 * Byte helpers for building and printing packets: little-endian conversion of numbers and chars
 * into new arrays, random bytes from one lazily created shared SecureRandom, concatenation, hex
 * and Base64 text.
 */
package util;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * 字节处理工具。
 *
 */
public class ByteUtils {

    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static volatile SecureRandom secureRandom;

    /**
     * 获取 SecureRandom 对象
     */
    public static SecureRandom getSecureRandom() {
        // Reading the volatile field once lets the common path skip the lock; the synchronized
        // recheck creates at most one instance.
        SecureRandom instance = secureRandom;
        if (instance != null) {
            return instance;
        }

        synchronized (ByteUtils.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

    /**
     * 合并多个 byte 数组
     */
    public static byte[] concat(byte[]... array) {
        // count length
        int total = 0;
        // A null item throws NullPointerException here.
        for (byte[] item : array) {
            total += item.length;
        }
        // concat 合并
        byte[] result = null;
        int offset = 0;
        for (byte[] item : array) {
            // The first array is copied into a result already sized to the total, zero-padded for
            // later items to overwrite; with no arrays, null is returned.
            if (result == null) {
                result = Arrays.copyOf(item, total);
                offset = item.length;
            } else {
                System.arraycopy(item, 0, result, offset, item.length);
                offset += item.length;
            }
        }
        return result;
    }


    /**
     * 转换成16进制字符串
     */
    public static String toHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int k = data[i];
            // Masking with 0xff drops sign extension before taking the high nibble, so byte -1
            // becomes "FF" and 0x0A becomes "0A".
            out[i * 2] = HEX_CHARS[(k & 0xff) >>> 4];
            out[i * 2 + 1] = HEX_CHARS[k & 0xf];
        }
        return new String(out);
    }

    /**
     * 生成2字节随机数
     */
    public static byte[] randomShortBytes() {
        // random short
        byte[] salt = new byte[2];
        getSecureRandom().nextBytes(salt);
        return salt;
    }

    /**
     * 生成4字节随机数
     */
    public static byte[] randomIntBytes() {
        byte[] salt = new byte[4];
        getSecureRandom().nextBytes(salt);
        return salt;
    }

    /**
     * 编码成 Base64 字符串，无填充、不换行
     */
    public static String encodeBase64(byte[] data) {
        // DEFAULT adds no flags; a 24-byte packet encodes to 32 characters.
        return Base64.encodeToString(data, Base64.DEFAULT |
                Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static byte[] fromByte(byte value) {
        byte[] result = new byte[1];
        result[0] = (byte) (value & 0xff);
        return result;
    }

    public static byte[] fromChar(char value) {
        byte[] result = new byte[1];
        result[0] = (byte) (value & 0xff);
        return result;
    }

    /**
     * Each char keeps only its low 8 bits, so characters above 0xFF lose their high byte.
     */
    public static byte[] fromChars(char c1, char c2) {
        byte[] result = new byte[2];
        result[0] = (byte) (c1 & 0xff);
        result[1] = (byte) (c2 & 0xff);
        return result;
    }

    /**
     * Least significant byte first: 0x0102 becomes {0x02, 0x01}.
     */
    public static byte[] fromShort(short value) {
        byte[] result = new byte[2];
        result[0] = (byte) value;
        result[1] = (byte)(value >> 8);
        return result;
    }

    public static byte[] fromInt(int value) {
        byte[] result = new byte[4];
        result[0] = (byte) value;
        result[1] = (byte)(value >> 8);
        result[2] = (byte)(value >> 16);
        result[3] = (byte)(value >> 24);
        return result;
    }

    /**
     * Little-endian like fromShort and fromInt: 1L becomes 01 followed by seven zero bytes.
     */
    public static byte[] fromLong(long value) {
        byte[] result = new byte[8];
        result[0] = (byte) value;
        result[1] = (byte)(value >> 8);
        result[2] = (byte)(value >> 16);
        result[3] = (byte)(value >> 24);
        result[4] = (byte)(value >> 32);
        result[5] = (byte)(value >> 40);
        result[6] = (byte)(value >> 48);
        result[7] = (byte)(value >> 56);
        return result;
    }

}
