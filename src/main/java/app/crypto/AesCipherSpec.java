package app.crypto;

import kotlin.collections.v_2;

public final class AesCipherSpec
{
    /**
     * Builds "AES/" + mode + "/" + padding; each part is appended through its toString, so its
     * text depends on v_2.A.
     */
    public final String getTransformation() {
        Object cipherMode = v_2.A(new String[] { "CBC" });
        Object padding = v_2.A(new String[] { "PKCS7Padding" });
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AES/");
        stringBuilder.append(cipherMode);
        stringBuilder.append('/');
        stringBuilder.append(padding);
        return stringBuilder.toString();
    }
}
