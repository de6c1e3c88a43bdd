package com.salesforce.android.encryption;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Encrypts and decrypts bytes under the key that an alias names (AESEncrypter).
 */
interface Encrypter {
    EncryptedData encrypt(String alias, byte[] bytes) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    EncryptedData encrypt(String alias, byte[] message, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] decrypt(String alias, EncryptedData encryptedData) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] decrypt(String alias, byte[] concatenatedEncryptionResult) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] decrypt(String alias, byte[] encryptedBytes, byte[] iv, boolean isEncryptedWithGCM) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
