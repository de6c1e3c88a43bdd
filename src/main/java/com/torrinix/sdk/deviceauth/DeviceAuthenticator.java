/*
 * Manages two keystore signing keys for a device, a "silent" key and a step-up key, plus the
 * device id linked to the silent key. The key generation methods create a pair under a random
 * lowercase UUID and sign the server challenge with it. Only after that do they record the key id
 * in preferences, and if signing fails they remove the new pair. The credential methods read the
 * recorded key id, load its private key and sign "deviceId:challenge". setDeviceId and the
 * credential methods need a silent key id to be stored first, and the reset methods delete
 * keystore entries before clearing the stored ids.
 */
package com.torrinix.sdk.deviceauth;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.Logger2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.UUID;

import lombok.SneakyThrows;

public class DeviceAuthenticator {

    private final Logger2 logger;
    /**
     * Holds the silent key id, the step-up key id and the device id looked up per key id; every
     * read and write of these ids here goes through it.
     */
    private final SecurePreferences preferences;

    /**
     * Returns "" instead of throwing when no silent key id is stored, so callers can probe for a
     * key; the private overload below throws in that case.
     */
    public String getDeviceId() throws DeviceAuthException {
        String keyId = preferences.getKeyId();

        if (TextUtils.isEmpty(keyId)) {
            return "";
        }

        return preferences.getDeviceId(keyId);
    }

    /**
     * Used by the credential methods: an empty key id means no key pair was generated yet, so it
     * fails instead of signing with a missing key.
     */
    private String getDeviceId(@NonNull String keyId) throws DeviceAuthException {

        if (TextUtils.isEmpty(keyId)) {
            throw new DeviceAuthException("Key ID hasn't been registered before getDeviceCredential() is called");
        }

        return preferences.getDeviceId(keyId);
    }

    /**
     * Building the store is the only step here that can fail; its security and I/O errors are
     * wrapped as DeviceAuthException so callers handle one exception type.
     */
    public DeviceAuthenticator(@NonNull Context context, @NonNull String appNameSpace) throws DeviceAuthException {
        try {
            preferences = new SecurePreferences(context, appNameSpace);
        } catch (GeneralSecurityException | IOException e) {
            throw new DeviceAuthException("SecurePreferences is not available", e);
        }

        logger = LogManager.getLogger("DeviceAuth");
    }

    /**
     * A missing entry raises KeyPairException inside the try, which the catch wraps again as
     * "Error retrieving the key pairs", so every failure reaches callers with that message and the
     * original as cause.
     */
    private KeyStore.PrivateKeyEntry getPrivateKeyEntry(@NonNull String keyId) throws KeyPairException {
        KeyStore.PrivateKeyEntry entry;
        try {
            entry = KeyPairManager.getKeyPairFromKeystore(keyId);
            if (entry == null) {
                throw new KeyPairException("No key pairs found for the current keyId");
            }
        } catch (NoSuchAlgorithmException | CertificateException | UnrecoverableEntryException
                | KeyStoreException | IOException | KeyPairException e) {
            throw new KeyPairException("Error retrieving the key pairs", e);
        }
        return entry;
    }

    /**
     * Maps the flags to the uv level in PublicKeyContainer: stepUp=true with userVerified=true
     * gives 1, stepUp=true with userVerified=false gives 2, and stepUp=false gives 0 whatever
     * userVerified is. generateKeyPair passes false, false and so always gets 0.
     */
    private int getUvLevel(boolean stepUp, boolean userVerified) {
        if (stepUp) {
            if (userVerified) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Probes the step-up key by signing a fixed dummy string. Only InvalidKeyException counts as
     * invalidation, and other signing errors report the key as valid. A missing keystore entry
     * makes getPrivateKeyEntry throw instead of this method returning.
     */
    private boolean isInvalidatedByBiometricEnrollment() throws DeviceAuthException {
        PrivateKey privateKey = getPrivateKeyEntry(preferences.getStepUpKeyId()).getPrivateKey();
        byte[] data = "test".getBytes();
        try {
            KeyPairManager.signData(data, privateKey);
            return false;
        } catch (InvalidKeyException e) {
            // Key is possibly invalidated
            return true;
        } catch (NoSuchAlgorithmException | SignatureException e) {
            return false;
        }
    }


    /**
     * Makes the same KeyPairManager.generateKeyPair and signData calls as generateKeyPair, not the
     * protected variants. Unlike generateKeyPair, it derives the uv level from the flags and
     * stores the id as the step-up key id.
     */
    public PublicKeyContainer _generateProtectedKeyPair(@NonNull String challenge, boolean stepUp, boolean userVerified) throws DeviceAuthException {
        // Every call makes a fresh random id, so calling again creates a new pair and replaces the
        // stored step-up id.
        final String keyId = UUID.randomUUID().toString().toLowerCase();

        KeyStore.PrivateKeyEntry entry;
        try {
            entry = KeyPairManager.generateKeyPair(keyId);
        } catch (NoSuchProviderException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | CertificateException | UnrecoverableEntryException
                | KeyStoreException | IOException e) {
            throw new KeyPairException("Error generating new key pairs", e);
        }

        byte[] signature;

        try {
            signature = KeyPairManager.signData(challenge.getBytes(), entry.getPrivateKey());
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            // Removing the pair before rethrowing keeps the keystore from holding a key whose id
            // was never recorded. A failed removal is only logged, so the signing error still
            // reaches the caller.
            try {
                KeyPairManager.removeKeyPair(keyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException ex) {
                logger.w("Error removing key pair", e);
            }
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        String based64Signature = KeyPairManager.getBased64String(signature);

        String publicKey = KeyPairManager.getPublicKeyinPemFormat(entry);

        int uvLevel = getUvLevel(stepUp, userVerified);

        PublicKeyContainer container = new PublicKeyContainer(publicKey, keyId, based64Signature, "ES256", uvLevel);
        // The id is stored only after signing and encoding succeeded, so an earlier failure leaves
        // the previous step-up id in place.
        preferences.putStepUpKeyId(keyId);

        return container;
    }

    /**
     * Signs with the step-up key but names the device by the silent key's device id; unlike
     * getProtectedDeviceCredential, it takes no prompt and calls plain signData.
     */
    public DeviceCredential _getProtectedDeviceCredential(@NonNull String challenge) throws DeviceAuthException {

        String keyId = preferences.getStepUpKeyId();
        // Throws if no silent key id is stored, even though the signature itself uses the step-up
        // key.
        String deviceId = getDeviceId(preferences.getKeyId());

        PrivateKey privateKey = getPrivateKeyEntry(keyId).getPrivateKey();

        // initialize signature to be used for signing
        byte[] signature;
        try {
            signature = KeyPairManager.signData(
                    (deviceId + ":" + challenge).getBytes(),
                    privateKey
            );
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        String based64Signature = KeyPairManager.getBased64String(signature);

        return new DeviceCredential(deviceId, keyId, based64Signature);
    }

    @SneakyThrows
    public KeyPairSet generateAllKeyPairs(@NonNull String challenge, boolean stepUp, boolean userVerified, @Nullable StepUpBioPrompt stepUpBioPrompt) {
        KeyPairSet pairSet = new KeyPairSet();
        if (stepUp) {
            if (stepUpBioPrompt != null) {
                pairSet.setStepUpKey(generateProtectedKeyPair(challenge, stepUp, userVerified, stepUpBioPrompt));
            } else {
                // Checked before any key is generated, so a missing prompt leaves the keystore and
                // preferences untouched.
                throw new DeviceAuthException("StepUpBioPrompt is missing, can't generate key pair for step up auth");
            }
        }
        pairSet.setSilentKey(generateKeyPair(challenge));
        return pairSet;
    }

    /**
     * Creates the silent key. It signs the raw challenge with no device id prefix, because none
     * can be set before a key id exists, then stores the id via putKeyId.
     */
    public PublicKeyContainer generateKeyPair(@NonNull String challenge) throws DeviceAuthException {
        final String keyId = UUID.randomUUID().toString().toLowerCase();

        KeyStore.PrivateKeyEntry entry;
        try {
            entry = KeyPairManager.generateKeyPair(keyId);
        } catch (NoSuchProviderException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | CertificateException | UnrecoverableEntryException
                | KeyStoreException | IOException e) {
            throw new KeyPairException("Error generating new key pairs", e);
        }

        byte[] signature;

        try {
            signature = KeyPairManager.signData(challenge.getBytes(), entry.getPrivateKey());
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            try {
                KeyPairManager.removeKeyPair(keyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException ex) {
                logger.w("Error removing key pair", e);
            }
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        String based64Signature = KeyPairManager.getBased64String(signature);

        String publicKey = KeyPairManager.getPublicKeyinPemFormat(entry);

        int uvLevel = getUvLevel(false, false);

        PublicKeyContainer container = new PublicKeyContainer(publicKey, keyId, based64Signature, "ES256", uvLevel);
        // setDeviceId reads the key id stored here, so it must run after this call.
        preferences.putKeyId(keyId);

        return container;
    }

    /**
     * Generates the key through generateProtectedKeyPair with both flags and signs through
     * signDataWithProtectedKey, which receives the prompt; the new id becomes the step-up key id.
     */
    public PublicKeyContainer generateProtectedKeyPair(@NonNull String challenge, boolean stepUp, boolean userVerified, @Nullable StepUpBioPrompt stepUpBioPrompt) throws DeviceAuthException {
        final String keyId = UUID.randomUUID().toString().toLowerCase();

        KeyStore.PrivateKeyEntry entry;
        try {
            entry = KeyPairManager.generateProtectedKeyPair(keyId, stepUp, userVerified);
        } catch (NoSuchProviderException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | CertificateException | UnrecoverableEntryException
                | KeyStoreException | IOException e) {
            throw new KeyPairException("Error generating new key pairs", e);
        }

        byte[] signature;

        try {
            signature = KeyPairManager.signDataWithProtectedKey(challenge.getBytes(), userVerified, entry, stepUpBioPrompt);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | InterruptedException e) {
            // The interrupt flag is set again so that callers further up this thread still see the
            // interruption after it is wrapped in ChallengeSigningException.
            if (e instanceof InterruptedException) {
                // Restore interrupted state
                Thread.currentThread().interrupt();
            }
            try {
                KeyPairManager.removeKeyPair(keyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException ex) {
                logger.w("Error removing key pair", e);
            }
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        String based64Signature = KeyPairManager.getBased64String(signature);

        String publicKey = KeyPairManager.getPublicKeyinPemFormat(entry);

        int uvLevel = getUvLevel(stepUp, userVerified);

        PublicKeyContainer container = new PublicKeyContainer(publicKey, keyId, based64Signature, "ES256", uvLevel);
        preferences.putStepUpKeyId(keyId);

        return container;
    }


    /**
     * Signs "deviceId:challenge" with the silent key. For example, device id "d1" and challenge
     * "abc" sign the bytes of "d1:abc".
     */
    public DeviceCredential getDeviceCredential(@NonNull String challenge) throws DeviceAuthException {

        String keyId = preferences.getKeyId();
        String deviceId = getDeviceId(keyId);

        PrivateKey privateKey = getPrivateKeyEntry(keyId).getPrivateKey();

        // initialize signature to be used for signing
        byte[] signature;
        try {
            // String.getBytes() uses the platform default charset, so the verifier must build
            // "deviceId:challenge" with the same encoding.
            signature = KeyPairManager.signData(
                    (deviceId + ":" + challenge).getBytes(),
                    privateKey
            );
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        String based64Signature = KeyPairManager.getBased64String(signature);

        return new DeviceCredential(deviceId, keyId, based64Signature);
    }

    public String getKeyId() throws DeviceAuthException {
        return preferences.getKeyId();
    }

    /**
     * InvalidKeyException is not caught here and reaches the caller unwrapped, so callers can tell
     * an unusable step-up key from other signing failures. isTextMessage fills the argument slot
     * where the generation methods pass userVerified.
     */
    public DeviceCredential getProtectedDeviceCredential(@NonNull String challenge, boolean isTextMessage, @NonNull StepUpBioPrompt stepUpBioPrompt) throws DeviceAuthException, InvalidKeyException {
        String keyId = preferences.getStepUpKeyId();
        String deviceId = getDeviceId(preferences.getKeyId());

        KeyStore.PrivateKeyEntry entry = getPrivateKeyEntry(keyId);

        // initialize signature to be used for signing
        byte[] signature;
        try {
            signature = KeyPairManager.signDataWithProtectedKey(
                    (deviceId + ":" + challenge).getBytes(),
                    isTextMessage,
                    entry,
                    stepUpBioPrompt
            );
        } catch (NoSuchAlgorithmException | SignatureException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                // Restore interrupted state
                Thread.currentThread().interrupt();
            }
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        String based64Signature = KeyPairManager.getBased64String(signature);

        return new DeviceCredential(deviceId, keyId, based64Signature);
    }

    public String getStepUpKeyId() throws DeviceAuthException {
        return preferences.getStepUpKeyId();
    }

    /**
     * Returns UNREGISTERED when the step-up id is null or empty. Otherwise a trial signature
     * decides between INVALID and REGISTERED.
     */
    public BioKeyStatus getStepUpKeyStatus() throws DeviceAuthException {
        String stepUpKeyId = getStepUpKeyId();
        if (stepUpKeyId != null && !stepUpKeyId.isEmpty()) {
            if (isInvalidatedByBiometricEnrollment()) {
                return BioKeyStatus.INVALID;
            } else {
                return BioKeyStatus.REGISTERED;
            }
        } else {
            return BioKeyStatus.UNREGISTERED;
        }
    }

    /**
     * A device counts as registered only when both a silent key id and a non-empty device id for
     * it are stored. A key generated without a later setDeviceId does not count.
     */
    public boolean isDeviceRegistered() throws DeviceAuthException {
        String keyId = preferences.getKeyId();
        if (TextUtils.isEmpty(keyId)) {
            return false;
        }
        String deviceId = preferences.getDeviceId(keyId);
        return !TextUtils.isEmpty(deviceId);
    }

    /**
     * Removes the silent pair and then the step-up pair before clearing the stored ids. A removal
     * failure throws before resetCurrentKeys runs, so the ids stay stored and the reset can be
     * retried.
     */
    public void resetDeviceSettings() throws DeviceAuthException {
        String silentKeyId = preferences.getKeyId();
        if (!TextUtils.isEmpty(silentKeyId)) {
            try {
                KeyPairManager.removeKeyPair(silentKeyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException e) {
                throw new KeyPairException("Error reading silent public key", e);
            }
        }
        String stepUpKeyId = preferences.getStepUpKeyId();
        if (!TextUtils.isEmpty(stepUpKeyId)) {
            try {
                KeyPairManager.removeKeyPair(stepUpKeyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException e) {
                throw new KeyPairException("Error reading step up public key", e);
            }
        }
        preferences.resetCurrentKeys();
    }

    /**
     * Deletes only the step-up pair and its stored id; the silent key and the device id remain.
     */
    public void resetStepUpKey() throws DeviceAuthException {
        String stepUpKeyId = preferences.getStepUpKeyId();
        if (!TextUtils.isEmpty(stepUpKeyId)) {
            try {
                KeyPairManager.removeKeyPair(stepUpKeyId);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException | UnrecoverableEntryException e) {
                throw new KeyPairException("Error reading step up public key", e);
            }
        }
        preferences.removeStepUpKeyId();
    }

    @SneakyThrows
    public void setDeviceId(String deviceId) {
        String keyId = preferences.getKeyId();

        if (TextUtils.isEmpty(keyId)) {
            throw new DeviceAuthException("Key ID hasn't been registered before setDeviceID is called");
        }

        String registeredDeviceId = preferences.getDeviceId(keyId);

        if (!TextUtils.isEmpty(registeredDeviceId)) {
            logger.w("Device ID hasn't been registered");
        }
        preferences.putDeviceId(keyId, deviceId);
    }

    /**
     * Signs with the entry the caller supplies instead of a stored key, and returns the signature
     * as Base64 text.
     */
    public String signChallenge(@NonNull String challenge, KeyStore.PrivateKeyEntry entry) throws ChallengeSigningException {
        byte[] data = challenge.getBytes();

        // initialize signature to be used for signing
        byte[] signature;
        try {
            signature = KeyPairManager.signData(data, entry.getPrivateKey());
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            throw new ChallengeSigningException("Error signing challenge", e);
        }

        return KeyPairManager.getBased64String(signature);
    }

    /**
     * Uses the silent key, passes pureAuthn unchanged to KeyPairManager.signPayload and returns
     * the raw signature bytes, not Base64.
     */
    public byte[] signPayload(byte[] data, boolean pureAuthn) throws DeviceAuthException {
        String keyId = preferences.getKeyId();
        KeyStore.PrivateKeyEntry privateKeyEntry = this.getPrivateKeyEntry(keyId);
        String pubKey = KeyPairManager.getPublicKeyinPemFormat(privateKeyEntry);
        new StringBuilder("public key: ").append( pubKey).append(" ");

        return KeyPairManager.signPayload(privateKeyEntry, data, pureAuthn);

    }
}
