package firebase

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Starts the default Firebase app from the app's google-services values; without them Firebase
 * stays off and push registration is skipped.
 */
class FirebaseUMWrapper {

    fun setup(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
