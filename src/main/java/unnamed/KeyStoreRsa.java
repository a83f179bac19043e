/*
 * Encrypts strings with the RSA public key of an Android Keystore entry and decrypts them with a
 * cipher built from that entry's private key, using Base64 text for transport. generateKeyPair
 * must create the entry under the alias before either direction works. rsaEncrypt and
 * createDecryptCipher set identical OAEP parameters (SHA-256 digest, SHA-1 for MGF1), and
 * decryption fails if they ever differ. createDecryptCipher returns an initialized cipher, and the
 * caller hands it to decryptWithCipher together with text produced by rsaEncrypt. The encrypt and
 * decrypt methods log failures and return null, while key generation rethrows them.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class KeyStoreRsa {

    public static String rsaEncrypt(String keyAlias, String textToEncrypt) {
        String encryptedText = null;

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded with a null parameter before any entry can be
            // read.
            keyStore.load(null);
            // Private key not needed for encrypting
            PublicKey publicKey = keyStore.getCertificate(keyAlias).getPublicKey();
            // Rebuilding the key from its X.509 encoding gives a plain software key, so the
            // encryption is not bound by the keystore entry's restrictions, which allow only the
            // decrypt purpose.
            PublicKey unrestrictedPublicKey = KeyFactory.getInstance(publicKey.getAlgorithm())
                    .generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));

            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            // OAEP with SHA-256 as the main digest and SHA-1 for MGF1
            OAEPParameterSpec oaepParameterSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
            cipher.init(Cipher.ENCRYPT_MODE, unrestrictedPublicKey, oaepParameterSpec);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);
            // OAEP encrypts one block, so the UTF-8 plaintext must fit in the modulus size minus
            // 66 bytes for SHA-256: for a 2048-bit key that is 256 - 2*32 - 2 = 190 bytes.
            cipherOutputStream.write(textToEncrypt.getBytes("UTF-8"));
            // Closing the stream runs doFinal, and only then are the ciphertext bytes written to
            // outputStream.
            cipherOutputStream.close();

            byte[] encryptedTextBytes = outputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks, and decryptWithCipher decodes with the same
            // flag, which accepts them.
            encryptedText = Base64.encodeToString(encryptedTextBytes, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(KeyStoreRsa.class.getSimpleName(), Log.getStackTraceString(e));
        }
        return encryptedText;
    }

    public static Cipher createDecryptCipher(String keyAlias)
            throws IOException, CertificateException, UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException,
            InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // If the alias has no entry, getKey returns null and the init below throws.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyAlias, null);

        Cipher output = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        // OAEP with SHA-256 as the main digest and SHA-1 for MGF1
        OAEPParameterSpec oaepParameterSpec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
        // Since generateKeyPair requires user authentication for this key, operations with this
        // cipher succeed only after the user has authenticated.
        output.init(Cipher.DECRYPT_MODE, privateKey, oaepParameterSpec);

        return output;
    }

    /**
     * Returns null when decoding, decryption or UTF-8 conversion throws, so a null result covers
     * every failure.
     */
    public static String decryptWithCipher(Cipher decryptCipher, String encryptedText) {
        String decryptedText;

        try {
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(encryptedText, Base64.DEFAULT)), decryptCipher);
            ArrayList<Byte> values = new ArrayList<>();
            int nextByte;
            // Plaintext is collected one byte at a time until the stream reports end of data,
            // after the cipher has finished.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte)nextByte);
            }

            byte[] bytes = new byte[values.size()];
            for(int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }
            decryptedText = new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            Log.e(KeyStoreRsa.class.getSimpleName(), Log.getStackTraceString(e));
            decryptedText = null;
        }
        return decryptedText;
    }

    /**
     * KeyGenParameterSpec exists only from API 23, so callers must check the platform level before
     * calling this method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static KeyPair generateKeyPair(String keyAlias) {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            // The key may only decrypt, which is why rsaEncrypt copies the public key out of the
            // keystore; SHA-256, the main OAEP digest used by both ciphers, is among the allowed
            // digests.
            keyPairGenerator.initialize(
                    new KeyGenParameterSpec.Builder(
                            keyAlias,
                            KeyProperties.PURPOSE_DECRYPT)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                            .build());
            return keyPairGenerator.generateKeyPair();
        } catch (Throwable e) {
            // Every failure, checked or not, reaches the caller as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

}
