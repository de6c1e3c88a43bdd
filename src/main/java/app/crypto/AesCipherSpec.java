/*
 * Describes AES in CBC mode with PKCS7Padding as cipher parameters. getTransformation takes the
 * first element of one-element arrays, so it always yields "AES/CBC/PKCS7Padding".
 * transformation() delegates to it, and the three getters return the same parts as constants.
 */
package app.crypto;

import kotlin.collections.ArraysKt;

public final class AesCipherSpec implements crypto.CipherParameters
{
    /**
     * Builds "AES/" + mode + "/" + padding; each part is appended through its toString, so its
     * text depends on ArraysKt.first.
     */
    public final String getTransformation() {
        Object cipherMode = ArraysKt.first(new String[] { "CBC" });
        Object padding = ArraysKt.first(new String[] { "PKCS7Padding" });
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AES/");
        stringBuilder.append(cipherMode);
        stringBuilder.append('/');
        stringBuilder.append(padding);
        return stringBuilder.toString();
    }

    @Override
    public final String transformation() {
        // Delegating keeps the interface method and the getter in step.
        return getTransformation();
    }

    public final String getAlgorithm() {
        return "AES";
    }

    public final String getBlockMode() {
        return "CBC";
    }

    public final String getPadding() {
        return "PKCS7Padding";
    }
}
