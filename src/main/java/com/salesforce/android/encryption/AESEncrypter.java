/*
 * Encrypts and decrypts bytes with an AES key that KeySource supplies for each alias, using either
 * AES/GCM with a 128-bit tag or AES/CBC with PKCS5 padding. encrypt picks the mode from
 * isGCMSupported, draws a fresh random IV of the matching length and returns EncryptedData holding
 * the ciphertext, the IV and a GCM flag. encodeEncryptionResult flattens that into one byte array
 * with a two-byte header, and the byte-array decrypt parses that layout back. Every decrypt path
 * ends in the four-argument overload, which rebuilds the cipher from the stored flag.
 */
package com.salesforce.android.encryption;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

class AESEncrypter implements Encrypter {

    /**
     * This is the layout written by encodeEncryptionResult and parsed by the byte-array decrypt:
     * byte 0 is the GCM flag, byte 1 is the IV length, then come the IV and then the ciphertext.
     */
    private static final int NUMBER_OF_HEADER_BYTES = 2;
    private static final int INDEX_IS_ENCRYPTED_WITH_GCM = 0;
    private static final int INDEX_IV_LENGTH = 1;

    private static final int GCM_IV_LENGTH = 12;
    /**
     * The authentication tag size is in bits and is passed to GCMParameterSpec, so GCM ciphertext
     * is 16 bytes longer than its plaintext.
     */
    private static final int GCM_TAG_LENGTH = 128;

    private static final int CBC_IV_LENGTH = 16;

    private static final String GCM_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final String CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final KeySource keySource;

    @Override
    public EncryptedData encrypt(String alias, byte[] bytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final boolean isGCMSupported = isGCMSupported();
        // GCM takes a 12-byte nonce, while CBC needs a 16-byte IV, the size of one AES block.
        int ivLength = isGCMSupported ? GCM_IV_LENGTH : CBC_IV_LENGTH;

        return encrypt(alias, bytes, generateIV(ivLength));
    }

    @Override
    public EncryptedData encrypt(String alias, byte[] message, byte[] iv)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        final boolean isGCMSupported = isGCMSupported();

        SecretKey aesKey = keySource.getAesKey(alias);
        Cipher cipher = Cipher.getInstance(isGCMSupported ? GCM_TRANSFORMATION : CBC_TRANSFORMATION);
        AlgorithmParameterSpec parameterSpec = createParameterSpec(iv, isGCMSupported);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, parameterSpec);
        byte[] encryptedMessage = cipher.doFinal(message);
        // The flag comes from the spec that was actually used, so decrypt later selects the same
        // transformation.
        return new EncryptedData(encryptedMessage, iv, parameterSpec instanceof GCMParameterSpec);
    }

    private boolean isGCMSupported() {
        return true;
    }

    public AESEncrypter(KeySource keySource) {
        this.keySource = keySource;
    }

    @Override
    public byte[] decrypt(String alias, EncryptedData encryptedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return decrypt(
                alias,
                encryptedData.getEncryptedBytes(),
                encryptedData.getIV(),
                encryptedData.isEncryptedWithGCM());
    }

    @Override
    public byte[] decrypt(String alias, byte[] concatenatedEncryptionResult)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Any non-zero first byte selects GCM.
        final boolean isEncryptedWithGCM = concatenatedEncryptionResult[INDEX_IS_ENCRYPTED_WITH_GCM] != 0;

        int ivLength = concatenatedEncryptionResult[INDEX_IV_LENGTH];
        byte[] iv = new byte[ivLength];

        // For example, a 4-byte message under GCM gives 20 ciphertext bytes, so the encoded array
        // is 2 + 12 + 20 = 34 bytes and this line yields 34 - 12 - 2 = 20.
        int encryptedBytesLength = concatenatedEncryptionResult.length - ivLength - NUMBER_OF_HEADER_BYTES;
        byte[] encryptedBytes = new byte[encryptedBytesLength];

        System.arraycopy(concatenatedEncryptionResult, NUMBER_OF_HEADER_BYTES, iv, 0, ivLength);
        System.arraycopy(concatenatedEncryptionResult, NUMBER_OF_HEADER_BYTES + ivLength, encryptedBytes, 0, encryptedBytesLength);

        return decrypt(alias, encryptedBytes, iv, isEncryptedWithGCM);
    }

    @Override
    public byte[] decrypt(String alias, byte[] encryptedBytes, byte[] iv, boolean isEncryptedWithGCM)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKey aesKey = keySource.getAesKey(alias);
        // The mode comes from the stored flag and not from isGCMSupported, so data written in
        // either mode can still be read.
        Cipher cipher = Cipher.getInstance(isEncryptedWithGCM ? GCM_TRANSFORMATION : CBC_TRANSFORMATION);
        AlgorithmParameterSpec parameterSpec = createParameterSpec(iv, isEncryptedWithGCM);
        cipher.init(Cipher.DECRYPT_MODE, aesKey, parameterSpec);
        return cipher.doFinal(encryptedBytes);
    }

    private AlgorithmParameterSpec createParameterSpec(byte[] iv, boolean shouldUseGCM) {
        if (shouldUseGCM) {
            return new GCMParameterSpec(GCM_TAG_LENGTH, iv);
        } else {
            return new IvParameterSpec(iv);
        }
    }

    public static byte[] encodeEncryptionResult(EncryptedData encryptedData) {
        byte[] iv = encryptedData.getIV();
        byte[] encryptedBytes = encryptedData.getEncryptedBytes();

        byte[] result = new byte[NUMBER_OF_HEADER_BYTES + iv.length + encryptedBytes.length];
        result[INDEX_IS_ENCRYPTED_WITH_GCM] = encryptedData.isEncryptedWithGCM() ? (byte) 1 : 0;
        // The length is cast to a signed byte and read back as one, so only IV lengths up to 127
        // survive the round trip; both built-in lengths fit.
        result[INDEX_IV_LENGTH] = (byte) iv.length;
        System.arraycopy(iv, 0, result, NUMBER_OF_HEADER_BYTES, iv.length);
        System.arraycopy(encryptedBytes, 0, result, NUMBER_OF_HEADER_BYTES + iv.length, encryptedBytes.length);

        return result;
    }

    private byte[] generateIV(int ivLength) {
        byte[] bytes = new byte[ivLength];
        // Each call fills a new random IV, so no two encryptions share one; reusing an IV with the
        // same key under GCM would break its guarantees.
        SecureRandom randomBitStream = new SecureRandom();
        randomBitStream.nextBytes(bytes);
        return bytes;
    }
}
