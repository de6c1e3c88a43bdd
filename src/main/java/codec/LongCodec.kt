/*
 * Writes any Number as a long, dropping fractions, and reads a long back.
 */
package codec

object LongCodec : Codec {
    override fun decode(decoder: Decoder): Any {
        return decoder.input.readLong()
    }

    override fun encode(encoder: Encoder, value: Any?) {
        encoder.output.writeLong((value as Number).toLong())
    }
}
