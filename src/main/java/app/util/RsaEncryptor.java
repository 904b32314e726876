/*
 * Encrypts a string with an RSA public key and returns the ciphertext as Base64 text. encrypt
 * supplies a fixed embedded key to encryptWithKey, which parses the key, encrypts the UTF-8 bytes
 * and encodes the result.
 */
package app.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor{
    /**
     * 使用内置的公钥对数据进行RSA加密
     */
    public static String encrypt(String data) throws Exception{
        // Base64 text that encryptWithKey parses as an X.509 encoded public key.
        String publicKey="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2jz2rqQXyO0jloAWDpom7xsVhDfHCiGtyDofrqwSGnfXqH80sY8FUJ8LhzDkWhXkZdmjuZ9PuYEs3TaJV0JA8yQ6pHh8o6bAP2RmnwBZySGXBSx6MJ/o36wvKdkW9AQ7At3q7cXRe1tVVyOftZnIS+tvYrBSP+1QkpZKVSsLdpVHXpSqiLp2vdrJBjYq8U+ifZDflxJF9hO1QSy1sNq8L96xwa7CB9mngr2wuQF96BFSjPOuoSJlRJ/CbLjbmRUUTCwIkOOfhmfqU6lox0f/t+2vBwfvaKM+EG9shimix1ivVexH9YSk6sChdb+roPf8DQfPUebG7BSzPdQLlW/yVQIDAQAB";
        return encryptWithKey(data, publicKey);
    }

    /**
     * 使用给定的公钥对数据进行RSA加密
     */
    public static String encryptWithKey(String data, String pubKeyStr) throws Exception{
        //decode our public key String to Bytes string
        byte[] publicBytes = Base64.decode(pubKeyStr,Base64.DEFAULT);
        //restore the public key by String
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The cast throws if the key data does not describe an RSA key.
        RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        //rsa encryption
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits the input to the key's modulus length minus 11 bytes. Longer
        // strings make doFinal throw.
        byte[] encryptedData = cipher.doFinal(data.getBytes("UTF-8"));
        // Random padding makes the output differ on every call for the same input, and
        // Base64.DEFAULT inserts line breaks into the text.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }
}
