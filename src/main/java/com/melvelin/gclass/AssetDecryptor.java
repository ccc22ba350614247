/*
 * Turns a packaged asset holding Base64 text into a decrypted in-memory stream. The asset is read
 * whole, Base64-decoded, and decrypted with Triple DES in ECB mode with PKCS5 padding, using the
 * key bytes from MyApplication.getKeyBytes. Any failure, such as a missing asset, bad Base64, or a
 * wrong key or padding, is printed and turned into a null return, which callers such as
 * AppUtils.getAppId must expect.
 */
package com.melvelin.gclass;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public final class AssetDecryptor {
	public static InputStream openEncryptedAsset(Context context, String name) {
		try {
			InputStream localInputStream = context.getResources().getAssets()
					.open(name);

			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
			byte[] arrayOfByte1 = new byte[4096];
			try {
				while (true) {
					int i = localInputStream.read(arrayOfByte1, 0, arrayOfByte1.length);
					if (i == -1)
						break;
					localByteArrayOutputStream.write(arrayOfByte1, 0, i);
				}
			} finally {
				// The asset stream is closed in finally even when a read throws.
				localInputStream.close();
			}
			// The bytes are read as UTF-8 text first, and that text's bytes are what get
			// Base64-decoded into the ciphertext.
			byte[] arrayOfByte2 = Base64.decode(localByteArrayOutputStream
					.toString("utf-8").getBytes(), Base64.DEFAULT);

			byte[] arrayOfByte3 = MyApplication.getKeyBytes();

			// DESedeKeySpec needs at least 24 bytes and uses the first 24. Fewer bytes throw
			// InvalidKeyException, which ends in the null return.
			DESedeKeySpec localDESedeKeySpec = new DESedeKeySpec(arrayOfByte3);

			SecretKeyFactory localSecretKeyFactory = SecretKeyFactory
					.getInstance("desede");
			SecretKey localSecretKey = localSecretKeyFactory
					.generateSecret(localDESedeKeySpec);

			Cipher localCipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
			// Mode 2 is Cipher.DECRYPT_MODE; doFinal removes the padding and throws if it is
			// malformed.
			localCipher.init(2, localSecretKey);
			ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(
					localCipher.doFinal(arrayOfByte2));
			return localByteArrayInputStream;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return null;
	}
}
