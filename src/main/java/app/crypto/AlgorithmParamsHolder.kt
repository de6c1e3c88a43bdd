/*
 * Only holds an AES cipher spec, with an empty companion object.
 */
package app.crypto

class AlgorithmParamsHolder(
    val algorithmParameters: AesCipherSpec,
) {

    companion object

}
