package com.salesforce.android.encryption;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.SecretKey;

/**
 * Looks up the AES key that an alias names, for AESEncrypter.
 */
interface KeySource {
    SecretKey getAesKey(String alias)
            throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException;
}
