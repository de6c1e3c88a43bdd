package tracking

/**
 * The Amplitude device and session ids of this process, kept once for the unified modules that
 * tag their analytics with them. Both stay null until the session timer copies them over.
 */
class AmplitudeClient private constructor() {

    @Volatile
    var deviceId: String? = null

    @Volatile
    var sessionId: String? = null

    companion object {
        private val instance = AmplitudeClient()

        @JvmStatic
        fun getInstance(): AmplitudeClient = instance
    }
}
