/*
 * Base class for string ciphers: subclasses implement encrypt and decrypt, and can use the Base64
 * helpers to turn cipher bytes into text and back.
 */
package com.mivelor.sid.util.rsa;

/**
 * 简单的策略模式
 *
 */
public abstract class CipherStrategy {

    public static final String CHARSET = "UTF-8";

    protected byte[] decodeConvert(String src) {
        return Base64Utils.decode(src);
    }

    protected String encodeConvert(byte[] src) {
        return Base64Utils.encode(src);
    }

    public abstract String encrypt(String src);

    public abstract String decrypt(String src);
}
