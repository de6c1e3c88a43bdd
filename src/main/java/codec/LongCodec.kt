package codec

import com.amplitude.core.utilities.i_2
import java.io.DataInputStream

object LongCodec : Codec {
    override fun decode(decoder: Decoder): Any {
        return ((decoder as i_2).b as DataInputStream).readLong()
    }

    /**
     * Any Number is accepted; toLong drops the fraction, so 2.9 is written as 2.
     */
    override fun encode(encoder: Encoder, o: Any?) {
        (encoder as coil.disk.i_2).w((o as Number).toLong())
    }
}
