/*
 * One class serves three unrelated callback interfaces. Each method casts the single untyped
 * target to the type it needs: a fragment provider for class lookup, a capture session for a
 * failed future, and a token registry for response callbacks. Only the methods matching what
 * target holds can run; the others throw ClassCastException. CameraFpsRangeResolver also uses an
 * instance as a wrapper whose target is a StreamConfigurationMap.
 */
package app.camera2

import app.holder2.TokenRegistry
import app.futures.ResultCallback
import app.push2.ResponseCallback
import classdata.ClassDataSource
import classdata.ClassInfo
import classnames.ClassIdFactoryCompanion
import descriptors.FragmentProvider
import deserialization.DeserializedFragment
import androidx.camera.core.Logger
import app.inapp.Logger2
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal class UserResponseCallback : ResultCallback<Void?>, ClassDataSource, ResponseCallback {

    var target: Any? = null

    constructor()

    constructor(target: Any?) {
        this.target = target
    }

    constructor(packageFragmentProvider: FragmentProvider) {
        this.target = packageFragmentProvider
    }

    override fun findClassData(classId: ClassIdFactoryCompanion): ClassInfo? {
        val module = target as FragmentProvider
        // Walks the fragments obtained for the class's package and returns the first non-null
        // match from a DeserializedFragment; other fragment types are skipped, and null is
        // returned when nothing matches.
        for (fragment in com.fasterxml.uuid.a_2.s(module, classId.packageName)) {
            if (fragment is DeserializedFragment) {
                val classData = fragment.classDataSource.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun onFailure(throwable: Throwable) {
        val captureSession = target as androidx.camera.camera2.internal.m
        // Locks on the session's a field so the state read and the follow-up calls happen
        // together; d.q() runs whatever the state.
        synchronized(captureSession.a) {
            captureSession.d.q()
            val state = captureSession.j
            when (state.ordinal) {
                // Only ordinals 4, 5 and 6 react, and only to failures other than cancellation, by
                // logging and calling e(); every other state is left untouched.
                4, 5, 6 -> {
                    if (throwable !is CancellationException) {
                        Logger.e(
                            "CaptureSession",
                            "Opening session with fail ${captureSession.j}", throwable
                        )
                        captureSession.e()
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onSuccess(result: Void?) {
        // no operations on success
    }

    override fun onResponse(statusCode: Int, response: String?) {
        val content = response ?: ""
        Logger2.d("Update user response", content)
        // The response is logged before this check, so a null target still produces the log line.
        val registry = target as TokenRegistry? ?: return
        try {
            // The parse serves only as a check: "{}" completes the deferred, while an empty or
            // non-JSON body throws and leaves it incomplete.
            JSONObject(content)
            (registry.deferred as CompletableDeferred<Any>).complete(Unit)
        } catch ( e: JSONException) {
            /* do nothing */
        }
    }

    override fun onError(statusCode: Int, response: String?, e: Throwable?) {
        val registry = target as TokenRegistry?
        val content = response ?: ""
        Logger2.d("Update user response", "Failed to update user$content")
        if (registry == null) return
        // Both paths call notifyFailure once, so the failure is reported whether or not the body
        // is valid JSON.
        try {
            JSONObject(content)
            registry.notifyFailure()
        } catch ( e: JSONException) {
            JSONObject()
            registry.notifyFailure()
        }
    }
}
