package codec

import com.amplitude.core.utilities.i_2
import java.io.DataInputStream

object DoubleCodec : Codec {
    override fun decode(decoder: Decoder): Any {
        // Reads eight big-endian bytes. The decoder's b must be a DataInputStream.
        return ((decoder as i_2).b as DataInputStream).readDouble()
    }

    /**
     * Any Number is accepted, so an Int 3 is written as 3.0.
     */
    override fun encode(encoder: Encoder, o: Any?) {
        (encoder as coil.disk.i_2).u((o as Number).toDouble())
    }
}
