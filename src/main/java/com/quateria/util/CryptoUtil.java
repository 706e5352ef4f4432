/*
 * Encrypts UTF-8 text into Base64 and back. Each call builds a new DES/ECB/PKCS5Padding cipher
 * from the key's UTF-8 bytes, so calls share no cipher object.
 */
package com.quateria.util;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** DES with an 8-character key; the cipher text travels as Base64. */
public final class CryptoUtil {

	public static String encrypt(String text, String key) throws Exception {
		byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8"));
		return Base64.getEncoder().encodeToString(out);
	}

	public static String decrypt(String text, String key) throws Exception {
		// The MIME decoder skips line breaks, so wrapped Base64 still decodes; encrypt itself
		// writes one unwrapped line.
		byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text));
		return new String(out, "UTF-8");
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "DES"));
		return c;
	}
}
