package com.cylanix.core.libs.accountverification.incode

import com.telrofen.welcome_sdk.IncodeWelcome
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

internal object IncodeOnboardingNotifier : IncodeWelcome.OnboardingListener() {

    /**
     * Keyed by an owner object so each caller keeps one callback. The concurrent map lets
     * callbacks be added or removed while results are delivered.
     */
    val listeners = ConcurrentHashMap<Any, (done: IncodeTokenProvider) -> Unit>()

    /** Adds [listener] under a key of its own; the returned function removes it again. */
    fun registerListener(listener: (done: IncodeTokenProvider) -> Unit): () -> Unit {
        val owner = Any()
        listeners[owner] = listener
        return { listeners.remove(owner) }
    }

    /**
     * Adds [observer], which gets each result as the map of its JSON ({"result":{}} or
     * {"failure":{...}}); the returned function removes it again.
     */
    fun registerObserver(observer: (Result<Map<String, Any?>>) -> Unit): () -> Unit = registerListener { done ->
        val json = JSONObject(done.token)
        observer(Result.success(json.keys().asSequence().associateWith { json.get(it) }))
    }

    /**
     * Every registered callback receives the same result. Nothing is removed here.
     */
    fun notifyListeners(result: IncodeTokenProvider) {

        for (listener in listeners.values) {
            listener.invoke(result)
        }
    }

    override fun onError(error: Throwable) {

        super.onError(error)
        notifyListeners(ErrorResult(
            IncodeIDScanFailureResult.UNKNOWN_ERROR,
            "Unknown Error - " + error.message))
    }

    override fun onSuccess() {

        super.onSuccess()
        notifyListeners(SuccessResult)
    }

    override fun onUserCancelled() {

        super.onUserCancelled()
        notifyListeners(ErrorResult(IncodeIDScanFailureResult.USER_EXIT, "User Exit"))
    }
}
