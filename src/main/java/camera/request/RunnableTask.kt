/*
 * Runs one deferred piece of work as a Runnable, with the integer taskId choosing a branch of
 * run(). Each branch casts target and argument to the types it expects and then calls into Radar
 * callbacks, Sentry scope, cache or replay code, fragment strict-mode handling or an HTTP
 * callback. Instances carry only their three constructor values, and no branch shares state with
 * another. If taskId does not match the runtime types of target or argument, the result is a
 * ClassCastException when run() executes, not at construction. Several Sentry branches catch
 * failures and log them at ERROR level, so those errors do not reach the thread that runs the
 * task.
 */
package camera.request

import config.ConfigProvider
import android.graphics.Bitmap
import android.util.Log
import android.view.Choreographer
import androidx.fragment.app.strictmode.Violation
import navigation.AccountHubNavigator
import app.payments.TaskRunnable
import tasks.ExecutionTask
import tasks.PendingItem
import network.HttpCallback
import network.HttpResponse
import io.radar.sdk.Radar
import io.radar.sdk.RadarApiHelper
import io.radar.sdk.RadarVerificationManager
import io.sentry.B1_2
import io.sentry.D_2
import io.sentry.ILogger
import io.sentry.M_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpotlightIntegration
import io.sentry.X0_2
import io.sentry.android.replay.capture.g_2
import io.sentry.android.replay.n_2
import io.sentry.cache.tape.f_2
import io.sentry.k_2
import io.sentry.protocol.B_2
import io.sentry.protocol.Contexts
import io.sentry.protocol.SentryId
import io.sentry.y_2
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.Executor
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/** Runs one of several deferred tasks, selected by [taskId], on [target] with [argument]. */
class RunnableTask(
    val taskId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Sets taskId to 0, stores the executor as target and the navigator as argument, so run()
     * takes the first branch.
     */
    constructor(
        configProvider: ConfigProvider,
        executor: androidx.camera.core.impl.utils.executor.b_2,
        navigator: AccountHubNavigator
    ) : this(0, executor, navigator)


    /**
     * Runs on whichever thread calls run(). Any taskId outside 0 to 28, negative values included,
     * falls to the else branch. That branch wraps argument in a TaskRunnable with id 7 and hands
     * it to target as an Executor, so that work continues on the executor's thread.
     */
    override fun run() {
        when (taskId) {
            0 -> run { throw NullPointerException() }
            // Branches 1 and 2 always pass exactly one non-null value to onComplete: either the
            // response with a null error, or a null response with the exception.
            1 -> run {
                val callback = target as HttpCallback
                val response = argument as HttpResponse
                callback.onComplete(response, null)
            }
            2 -> run {
                val callback = target as HttpCallback
                val exception = argument as Exception
                callback.onComplete(null, exception)
            }
            3 -> run {
                val className = target as String
                val violation = argument as Violation
                // Logs first, so the class name and the violation are recorded before the rethrow
                // unwinds the thread running this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $className", violation)
                throw violation
            }
            // Branches 4 to 8 each forward only the Radar status to their own callback type.
            4 -> run {
                (target as Radar.RadarContextCallback).onComplete(argument as Radar.RadarStatus)
            }
            5 -> run {
                (target as Radar.RadarRouteCallback).onComplete(argument as Radar.RadarStatus)
            }
            6 -> run {
                (target as Radar.RadarGeocodeCallback).onComplete(argument as Radar.RadarStatus)
            }
            7 -> run {
                (target as Radar.RadarSearchGeofencesCallback).onComplete(argument as Radar.RadarStatus)
            }
            8 -> run {
                (target as Radar.RadarSearchPlacesCallback).onComplete(argument as Radar.RadarStatus)
            }
            // Branches 9 and 10 always report SUCCESS. They pass the JSON object or the bitmap
            // carried in argument, and branch 9 passes null as its third value.
            9 -> run {
                (target as RadarApiHelper.RadarApiCallback).onComplete(Radar.RadarStatus.SUCCESS, argument as JSONObject, null)
            }
            10 -> run {
                (target as RadarApiHelper.RadarImageApiCallback).onComplete(Radar.RadarStatus.SUCCESS, argument as Bitmap)
            }
            11 -> run {
                RadarVerificationManager.a(
                    target as RadarVerificationManager,
                    argument as RadarVerificationManager
                )
            }
            12 -> run {
                val replayCache = target as k_2
                replayCache.f(argument as B1_2)
            }
            13 -> run {
                val client = target as y_2
                val scope = argument as M_2
                scope.k(client.b.getShutdownTimeoutMillis())
            }
            14 -> run {
                val scope = target as D_2
                val options = argument as SentryOptions
                // The flush is bounded by the flush timeout that the options report, in
                // milliseconds.
                scope.flush(options.getFlushTimeoutMillis())
            }
            15 -> run {
                val integration = target as SpotlightIntegration
                val envelope = argument as X0_2
                try {
                    val options = integration.a
                    if (options == null) {
                        throw java.lang.IllegalArgumentException("SentryOptions are required to send envelopes.")
                    }
                    // A configured spotlight URL wins when it is non-null. Otherwise
                    // io.sentry.util.h_2.a chooses between two fixed stream URLs.
                    val connection: HttpURLConnection = SpotlightIntegration.i(
                        if (options.getSpotlightConnectionUrl() != null)
                            integration.a.getSpotlightConnectionUrl()
                        else
                            if (io.sentry.util.h_2.a) "http://10.0.2.2:8969/stream" else "http://localhost:8969/stream")
                    // The envelope is serialized straight into a gzip stream over the connection's
                    // output. The nested use blocks close gzipOut first, so the gzip trailer is
                    // written before the underlying stream closes.
                    try {
                        connection.getOutputStream().use { out ->
                            GZIPOutputStream(out).use { gzipOut ->
                                integration.a.getSerializer().c(envelope, gzipOut)
                            }
                        }
                    } catch (e: Throwable) {
                        // Serialization failures are logged here and not rethrown, so the finally
                        // block still reads the response code and closes the connection.
                        integration.b.b(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        // The response code is logged and the connection closed whether or not sending failed
                        integration.b.f(
                            SentryLevel.DEBUG, "Envelope sent to spotlight: %d",
                            connection.getResponseCode()
                        )
                        SpotlightIntegration.a(connection)
                    }
                } catch (e2: java.lang.Exception) {
                    // This outer catch receives three kinds of failure: the
                    // IllegalArgumentException raised when options are missing, failures while
                    // opening the connection, and any IOException thrown from getResponseCode
                    // inside the finally block.
                    integration.b.b(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e2
                    )
                }
            }
            16 -> run {
                val utils = target as io.sentry.android.core.internal.util.j_2
                val logger = argument as ILogger
                try {
                    // Choreographer.getInstance() throws when the calling thread has no Looper. In
                    // that case the error is logged and utils.j keeps its previous value.
                    utils.j = Choreographer.getInstance()
                } catch (e3: Throwable) {
                    logger.b(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e3
                    )
                }
            }
            17 -> run {
                val tempDir = target as File
                val capture = argument as g_2
                io.sentry.util.b_2.a(tempDir)
                capture.l(-1)
            }
            18 -> run {
                val window = target as n_2
                val options = argument as SentryOptions
                // Branches 18 and 19 both run an n_2 and log any Throwable with a task label. Only
                // the label text differs, and no error escapes run().
                try {
                    window.run()
                } catch (e4: Throwable) {
                    options.getLogger().b(SentryLevel.ERROR, "Failed to execute task ${"WindowRecorder.capture"}", e4)
                }
            }
            19 -> run {
                val replay = target as n_2
                val options = argument as SentryOptions
                try {
                    replay.run()
                } catch (e5: Throwable) {
                    options.getLogger().b(SentryLevel.ERROR, "Failed to execute task ${"ReplayIntegration.finalize_previous_replay"}", e5)
                }
            }
            20 -> run {
                val cacheWriter = target as io.sentry.cache.g_2
                val task = argument as Runnable
                // The wrapped task's failure is logged through the logger from cacheWriter.a's
                // options, not rethrown, so one failed write does not stop the executing thread.
                try {
                    task.run()
                } catch (e6: Throwable) {
                    cacheWriter.a.getLogger().b(SentryLevel.ERROR, "Serialization task failed", e6)
                }
            }
            21 -> run {
                val writer = target as io.sentry.cache.g_2
                writer.k(argument as Contexts, "contexts.json")
            }
            // Branches 22 to 24 share one pattern. A null argument calls g with the file name, and
            // a non-null value calls k with the value and the same file name. For example, a null
            // user goes to g("user.json"). Branches 21, 25 and 27 call k with no null check.
            22 -> run {
                val contexts = target as io.sentry.cache.g_2
                val transaction = argument as String?
                if (transaction == null) {
                    contexts.g("transaction.json")
                } else {
                    contexts.k(transaction, "transaction.json")
                }
            }
            23 -> run {
                val writer = target as io.sentry.cache.g_2
                val user = argument as B_2?
                if (user == null) {
                    writer.g("user.json")
                } else {
                    writer.k(user, "user.json")
                }
            }
            24 -> run {
                val level = target as io.sentry.cache.g_2
                val sentryLevel = argument as SentryLevel?
                if (sentryLevel == null) {
                    level.g("level.json")
                } else {
                    level.k(sentryLevel, "level.json")
                }
            }
            25 -> run {
                val writer = target as io.sentry.cache.g_2
                writer.k(argument as Collection<*>, "fingerprint.json")
            }
            26 -> run {
                val writer = target as io.sentry.cache.g_2
                val breadcrumb = argument as io.sentry.e_2
                // Only IOException is caught here. Any other exception from the queue add,
                // including a failed cast of writer.b.a(), propagates to the caller of run().
                try {
                    (writer.b.a() as f_2).a(breadcrumb)
                } catch (e7: IOException) {
                    writer.a.getLogger().b(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e7)
                }
            }
            27 -> run {
                val writer = target as io.sentry.cache.g_2
                writer.k(argument as SentryId, "replay.json")
            }
            28 -> run {
                val queue = target as androidx.camera.video.internal.encoder.f_2
                // Removes the pending item from the queue's n collection by value. Nothing is
                // reported if the item is absent.
                queue.n.remove(argument as PendingItem)
            }
            else -> run {
                (target as Executor).execute(TaskRunnable(argument as ExecutionTask, 7))
            }
        }
    }
}
