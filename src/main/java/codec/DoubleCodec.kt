/*
 * Writes any Number as an eight-byte double, so integer inputs decode as Double values.
 */
package codec

object DoubleCodec : Codec {
    override fun decode(decoder: Decoder): Any {
        // Reads eight big-endian bytes.
        return decoder.input.readDouble()
    }

    override fun encode(encoder: Encoder, value: Any?) {
        encoder.output.writeDouble((value as Number).toDouble())
    }
}
