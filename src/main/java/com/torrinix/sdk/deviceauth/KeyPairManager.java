package com.torrinix.sdk.deviceauth;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;

/**
 * The device's EC P-256 key pairs in the Android keystore, by key id: made, read, removed, and
 * used to sign with SHA256withECDSA.
 */
public final class KeyPairManager {
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String SIGNATURE_ALGORITHM = "SHA256withECDSA";

    private KeyPairManager() {
    }

    private static KeyStore keyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        return keyStore;
    }

    /** The entry of [keyId], or null when the keystore has none. */
    public static KeyStore.PrivateKeyEntry getKeyPairFromKeystore(String keyId)
            throws NoSuchAlgorithmException, CertificateException, UnrecoverableEntryException, KeyStoreException, IOException {
        KeyStore.Entry entry = keyStore().getEntry(keyId, null);
        return entry instanceof KeyStore.PrivateKeyEntry ? (KeyStore.PrivateKeyEntry) entry : null;
    }

    public static KeyStore.PrivateKeyEntry generateKeyPair(String keyId)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            CertificateException, UnrecoverableEntryException, KeyStoreException, IOException {
        return generate(spec(keyId).build(), keyId);
    }

    /**
     * A key that signs only after the user authenticated with biometrics (step-up), or, when not
     * [stepUp], one that biometric enrolment changes do not invalidate.
     */
    public static KeyStore.PrivateKeyEntry generateProtectedKeyPair(String keyId, boolean stepUp, boolean userVerified)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            CertificateException, UnrecoverableEntryException, KeyStoreException, IOException {
        KeyGenParameterSpec.Builder spec = spec(keyId).setUserAuthenticationRequired(stepUp && userVerified);
        if (stepUp) {
            spec.setInvalidatedByBiometricEnrollment(true);
        }
        return generate(spec.build(), keyId);
    }

    private static KeyGenParameterSpec.Builder spec(String keyId) {
        return new KeyGenParameterSpec.Builder(keyId, KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256);
    }

    private static KeyStore.PrivateKeyEntry generate(KeyGenParameterSpec spec, String keyId)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            CertificateException, UnrecoverableEntryException, KeyStoreException, IOException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE);
        generator.initialize(spec);
        generator.generateKeyPair();
        return getKeyPairFromKeystore(keyId);
    }

    public static void removeKeyPair(String keyId)
            throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableEntryException {
        keyStore().deleteEntry(keyId);
    }

    public static byte[] signData(byte[] data, PrivateKey privateKey)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(privateKey);
        signature.update(data);
        return signature.sign();
    }

    /** Signs after the app's prompt has let the user authenticate the signature (when [userVerified]). */
    public static byte[] signDataWithProtectedKey(byte[] data, boolean userVerified, KeyStore.PrivateKeyEntry entry,
                                                  StepUpBioPrompt prompt)
            throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, InterruptedException {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(entry.getPrivateKey());
        if (userVerified && prompt != null) {
            prompt.authenticate(signature);
        }
        signature.update(data);
        return signature.sign();
    }

    /**
     * Signs a payload with the device key: DER for a request signature, the raw 64-byte R||S form
     * that a JWS (ES256) carries when [forJwt].
     */
    public static byte[] signPayload(KeyStore.PrivateKeyEntry entry, byte[] data, boolean forJwt) throws DeviceAuthException {
        try {
            byte[] der = signData(data, entry.getPrivateKey());
            return forJwt ? derToRaw(der) : der;
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw new ChallengeSigningException("Error signing payload", e);
        }
    }

    private static byte[] derToRaw(byte[] der) {
        // SEQUENCE { INTEGER r, INTEGER s }, each INTEGER of at most 33 bytes for P-256
        int offset = 2 + (der[1] & 0x80) / 0x80 * (der[1] & 0x7f);
        byte[] raw = new byte[64];
        for (int part = 0; part < 2; part++) {
            int length = der[offset + 1];
            byte[] value = new byte[length];
            System.arraycopy(der, offset + 2, value, 0, length);
            byte[] unsigned = new BigInteger(1, value).toByteArray();
            int start = unsigned.length > 32 ? unsigned.length - 32 : 0;
            int count = unsigned.length - start;
            System.arraycopy(unsigned, start, raw, part * 32 + 32 - count, count);
            offset += 2 + length;
        }
        return raw;
    }

    public static String getBased64String(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String getPublicKeyinPemFormat(KeyStore.PrivateKeyEntry entry) {
        String body = Base64.encodeToString(entry.getCertificate().getPublicKey().getEncoded(), Base64.DEFAULT);
        return "-----BEGIN PUBLIC KEY-----\n" + body + "-----END PUBLIC KEY-----";
    }
}
