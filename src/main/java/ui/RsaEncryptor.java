/*
 * Encrypts text with an RSA public key: publicKeyFromString decodes a Base64 X.509 key into a
 * PublicKey, and encrypt takes that key and returns the raw ciphertext bytes.
 */
package ui;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaEncryptor {
    /**
     * With PKCS#1 v1.5 padding the UTF-8 text must fit in the key size minus 11 bytes, for example
     * 245 bytes for a 2048-bit key, or doFinal throws; the padding is random, so the same text
     * yields different bytes on each call.
     */
    public static byte[] encrypt(PublicKey publicKey, String text) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
        IllegalBlockSizeException, NoSuchPaddingException  {
        // get an RSA cipher object
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        // encrypt the plain text using the public key
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedText = cipher.doFinal(text.getBytes("UTF-8"));
        return encryptedText;
    }

    public static PublicKey publicKeyFromString(String string) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes;

        keyBytes = Base64.decode(string, Base64.DEFAULT);

        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");

        return kf.generatePublic(spec);
    }
}
