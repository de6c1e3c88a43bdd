/*
 * Protects an AES SecretKey by wrapping it with an RSA key pair kept under a given alias in the
 * key store from KeyStoreProvider. The constructor creates the pair on first use and then loads it
 * back from the store. wrap and unwrap share one RSA/ECB/PKCS1Padding Cipher, and each call
 * re-initializes it in its own mode with the public or the private key. Every failure is rethrown
 * unchanged, without a checked-exception declaration.
 */
package com.salesforce.android.encryption;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

class SecretKeyWrapper {
    private final KeyPair keyPair;
    private final Cipher cipher;

    public SecretKeyWrapper(Context context, KeyStoreProvider keyStoreProvider, String alias) {
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            KeyStore keyStore = keyStoreProvider.getKeyStore();
            if (!keyStore.containsAlias(alias)) {
                generateKeyPair(context, keyStoreProvider.getKeyStoreType(), alias);
            }

            // The entry is read back even right after generation, because generateKeyPair only
            // stores the pair in the key store and returns nothing.
            KeyStore.PrivateKeyEntry keyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(alias, null);
            keyPair = new KeyPair(keyEntry.getCertificate().getPublicKey(), keyEntry.getPrivateKey());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void generateKeyPair(Context context, String keyStoreType, String alias) {
        try {
            Calendar start = new GregorianCalendar();
            Calendar end = new GregorianCalendar();
            // The certificate stays valid for 100 years from now.
            end.add(Calendar.YEAR, 100);

            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(new X500Principal("CN=" + alias))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", keyStoreType);
            generator.initialize(spec);

            generator.generateKeyPair();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public SecretKey unwrap(byte[] wrappedKey) {
        try {
            cipher.init(Cipher.UNWRAP_MODE, keyPair.getPrivate());
            // The input must be an AES key wrapped earlier with this alias's public key.
            return (SecretKey)cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public byte[] wrap(SecretKey secretKey) {
        try {
            cipher.init(Cipher.WRAP_MODE, keyPair.getPublic());
            return cipher.wrap(secretKey);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException and the cast is erased, so the
        // original checked throwable propagates. The RuntimeException return type lets callers
        // write throw, so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
