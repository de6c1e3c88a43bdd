/*
 * Stores a String with writeUTF and reads it back with the matching readUTF.
 */
package codec

object StringCodec : Codec {
    override fun decode(decoder: Decoder): Any {
        return decoder.input.readUTF()
    }

    override fun encode(encoder: Encoder, value: Any?) {
        encoder.output.writeUTF(value as String)
    }
}
