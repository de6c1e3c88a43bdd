package codec

import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Reads and writes one kind of value on a binary stream.
 */
interface Codec {
    fun decode(decoder: Decoder): Any

    fun encode(encoder: Encoder, value: Any?)
}

/** The stream a [Codec] reads from. */
class Decoder(val input: DataInputStream)

/** The stream a [Codec] writes to. */
class Encoder(val output: DataOutputStream)
