package codec

import com.amplitude.core.utilities.i_2

object StringCodec : Codec {
    override fun decode(decoder: Decoder): Any {
        return (decoder as i_2).q()
    }

    /**
     * A null or non-String value throws ClassCastException before anything is written.
     */
    override fun encode(encoder: Encoder, o: Any?) {
        (encoder as coil.disk.i_2).x(o as String)
    }
}
