package com.salesforce.android.encryption;

import java.security.KeyStore;

/**
 * The key store that SecretKeyWrapper keeps its RSA key pair in, and that store's type (the provider name that
 * generates pairs into it).
 */
interface KeyStoreProvider {
    KeyStore getKeyStore() throws Exception;

    String getKeyStoreType();
}
