package com.zendenor.pelvoto.mcs.lib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 字符串工具：判空、SHA-1 摘要与 RSA 签名校验
 */
public final class StringUtil {

    /**
     * Lower-case digits make the digest string lower case.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private StringUtil() {
    }

    /**
     * @return null 或长度为 0 时返回 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 计算字符串（UTF-8）的 SHA-1 摘要
     *
     * @return 40 位小写十六进制串
     */
    public static String getSHA1String4Java(String source) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        // A null source throws NullPointerException.
        byte[] bytes = digest.digest(source.getBytes(StandardCharsets.UTF_8));
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte gives two characters, high nibble first. The & 0x0f drops the sign bits
            // that >> copies from negative bytes: byte 0xAB (-85) >> 4 is -6, and & 0x0f makes it
            // 10, so 'a'. SHA-1's 20 bytes give 40 characters.
            out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * 由 Base64 编码的 X.509 公钥串生成 RSA 公钥
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        // Input that is not valid Base64 throws IllegalArgumentException before any key is built.
        byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 校验 SHA1WithRSA 签名
     *
     * @param data      原始数据
     * @param publicKey 公钥
     * @param sign      Base64 编码的签名
     * @return 签名与数据相符时返回 true
     */
    public static boolean verify(byte[] data, PublicKey publicKey, String sign) throws Exception {
        // The signer must have used SHA-1 with RSA over exactly these bytes.
        Signature signature = Signature.getInstance("SHA1WithRSA");
        signature.initVerify(publicKey);
        signature.update(data);
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }
}
