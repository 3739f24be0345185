/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV that
 * ByteMask unmasks from built-in bytes. The string forms convert between text and ciphertext:
 * encryption turns the ciphertext into uppercase hex, and decryption parses the hex back to bytes
 * first. Both string forms return null on any exception. Each byte-level call builds a new Cipher,
 * so no state is shared.
 */
package com.ta.utdid2.core.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil
{
  public static String decrypt(String hex)
  {
    try
    {
      byte[] plainBytes = decrypt(key(), hexStringToBytes(hex));
      // Uses the platform default charset, matching the text.getBytes() call used when encrypting.
      return new String(plainBytes);
    }
    catch (Exception exception)
    {
      return null;
    }
  }

  public static byte[] decrypt(byte[] keyBytes, byte[] data)
    throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Mode 2 is Cipher.DECRYPT_MODE; the IV must equal the one used to encrypt.
    cipher.init(2, keySpec, new IvParameterSpec(iv()));
    return cipher.doFinal(data);
  }

  public static String encrypt(String text)
  {
    byte[] encrypted = null;
    try
    {
      // A null text throws here, and that exception is caught, giving null.
      encrypted = encrypt(key(), text.getBytes());
    }
    catch (Exception exception)
    {
    }
    if (encrypted != null)
      return toHex(encrypted);
    return null;
  }

  public static byte[] encrypt(byte[] keyBytes, byte[] data)
    throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(1, keySpec, new IvParameterSpec(iv()));
    return cipher.doFinal(data);
  }

  // Falls back to an all-zero IV when the encoded IV cannot be decoded.
  public static byte[] iv()
  {
    try
    {
      byte[] decoded = Base64Util.decode("IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8"), 2);
      if (decoded != null)
      {
        return ByteMask.unmask(decoded);
      }
    }
    catch (Exception exception)
    {
    }
    return new byte[16];
  }

  public static byte[] key()
  {
    // masked AES key bytes (placeholder)
    return ByteMask.unmask(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
  }

  public static String toHex(byte[] bytes)
  {
    if (bytes == null)
      return "";
    StringBuffer buffer = new StringBuffer(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++)
      appendHexByte(buffer, bytes[i]);
    return buffer.toString();
  }

  public static void appendHexByte(StringBuffer buffer, byte value)
  {
    // Masking after the shift drops the sign extension, so byte -1 (0xFF) yields "FF".
    buffer.append("0123456789ABCDEF".charAt(value >> 4 & 0xF));
    buffer.append("0123456789ABCDEF".charAt(value & 0xF));
  }

  public static byte[] hexStringToBytes(String hex)
  {
    // For an odd-length string the last character is ignored, so "ABC" gives one byte, 0xAB.
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
    return bytes;
  }
}
