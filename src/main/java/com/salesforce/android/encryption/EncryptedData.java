package com.salesforce.android.encryption;

/**
 * What AESEncrypter.encrypt gives: the encrypted bytes, the IV they were encrypted with, and whether GCM (else CBC)
 * was used.
 */
class EncryptedData {
    private final byte[] encryptedBytes;
    private final byte[] iv;
    private final boolean encryptedWithGCM;

    EncryptedData(byte[] encryptedBytes, byte[] iv, boolean encryptedWithGCM) {
        this.encryptedBytes = encryptedBytes;
        this.iv = iv;
        this.encryptedWithGCM = encryptedWithGCM;
    }

    public byte[] getEncryptedBytes() {
        return encryptedBytes;
    }

    public byte[] getIV() {
        return iv;
    }

    public boolean isEncryptedWithGCM() {
        return encryptedWithGCM;
    }
}
