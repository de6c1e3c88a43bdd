/*
 * Exposes one static value, built by passing g_2 the captureRequestConfigurator key string, the
 * SetIntPreferenceEdit class and null.
 */
package app.callbacks

abstract class CaptureRequestConfig {
    companion object {
        @JvmField
        val captureRequestConfig =
            androidx.camera.core.impl.g_2(
                "camerax.core.appConfig.captureRequestConfigurator",
                SetIntPreferenceEdit::class.java,
                null
            )
    }
}
