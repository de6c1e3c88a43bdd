/*
 * Holds a context and offers a static lookup that returns the fingerprint system service only when
 * the package manager reports fingerprint hardware, and null otherwise.
 */
package app.fingerprint

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager

class FingerprintProvider(val context: Context) {

    /**
     * An Application is a Context, so this only widens the type before delegating.
     */
    constructor(appContext: Application) : this(appContext as Context)

    companion object {
        @JvmStatic
        fun getFingerprintManager(context: Context): FingerprintManager? {
            return if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                context.getSystemService(FingerprintManager::class.java)
            } else {
                null
            }
        }
    }
}
