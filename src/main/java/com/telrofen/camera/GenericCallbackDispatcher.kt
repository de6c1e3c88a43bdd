/*
 * Gathers many unrelated callback implementations into one class whose constructor takes an
 * integer kind. Methods serving more than one purpose switch on that kind, and any value without a
 * branch falls into that method's else case. Rectangle tests, context queries, candidate filtering
 * and predicates pick their branch this way. Logging, window-insets padding and task success or
 * failure behave the same for every kind. Kind is fixed at construction, so one instance always
 * answers through the same branches.
 */
package com.telrofen.camera

import androidx.core.util.Pair
import Ic.g0_2
import Xb.p_2
import android.app.ActivityManager
import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import com.telrofen.welcome_sdk.commons.utils.VideoTrimmer
import com.telrofen.welcome_sdk.data.remote.api.ApiClientFactory
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.VideoConferenceResponse
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferencePresenter
import com.torrinix.sdk.base.LogLevel
import com.torrinix.sdk.base.j_2
import com.torrinix.sdk.base.l_2
import app.dispatch7.T_2
import io.radar.sdk.RadarActivityManager
import io.sentry.D1_2
import io.sentry.H0_2
import io.sentry.SentryOptions
import io.sentry.Y_2
import io.sentry.transport.f_2
import io.sentry.util.e_2
import okhttp3.logging.HttpLoggingInterceptor
import java.util.ArrayList
import io.reactivex.CompletableOnSubscribe
import io.reactivex.CompletableEmitter

class GenericCallbackDispatcher(
    private val kind: Int
) :
    W.b_2,
    CompletableOnSubscribe,
    p_2,
    Xb.c_2,
    j_2,
    e7.b_2,
    CallbackToFutureAdapter.Resolver<Any?>,
    T_2,
    HttpLoggingInterceptor.Logger,
    OnApplyWindowInsetsListener,
    OnSuccessListener<Any?>,
    OnFailureListener,
    Y_2,
    H0_2,
    e_2,
    f_2 {

    /**
     * Ignores its argument and fixes kind to 11, which no branch names, so every switch takes its
     * else case.
     */
    constructor(source: g0_2) : this(11)

    /**
     * uptimeMillis does not count deep sleep and does not move when the wall clock is changed.
     */
    override fun b(): Long = SystemClock.uptimeMillis()

    /**
     * Kind 12 tests whether the rectangles intersect. Other kinds test whether t1's center lies
     * inside t2: t1 (0,0)-(10,10) has center (5,5), inside t2 (4,4)-(20,20), though the rectangles
     * only partly overlap.
     */
    override fun c(t1: Rect, t2: Rect): Boolean = when (kind) {
        12 -> t1.overlaps(t2)
        else -> t2.contains(t1.center)
    }

    override fun e(emitter: CompletableEmitter) {
        StatsigManager.handleSubscription(emitter)
    }

    override fun f(): Any? = when (kind) {
        20 -> SentryOptions.a()
        21 -> io.sentry.metrics.b_2()
        else -> {
            // Reports whether this process has foreground importance; getMyMemoryState fills the
            // fresh info object, and any exception gives false instead of propagating.
            try {
                ActivityManager.RunningAppProcessInfo().also {
                    ActivityManager.getMyMemoryState(it)
                }.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } catch (e: Throwable) {
                false
            }
        }
    }

    /**
     * Each kind returns a different piece of app or device information; every branch except kind
     * 23 turns an exception into null.
     */
    fun queryContextInfo(context: Context): Any? = when (kind) {
        // Has no try block, and the result may be null when the setting is absent.
        23 -> Settings.Global.getString(context.contentResolver, "device_name")
        25 -> try {
            context.packageManager.getPackageInfo(context.packageName, G4.k_2.c())
        } catch (e: Throwable) {
            null
        }
        26 -> try {
            // Flags 0 asks for the package info without extra sections.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Throwable) {
            null
        }
        27 -> try {
            val applicationInfo = context.applicationInfo
            val labelRes = applicationInfo.labelRes
            // A labelRes of 0 means there is no string resource, so the label comes from
            // nonLocalizedLabel or, if that is null, from the package manager.
            if (labelRes == 0) {
                applicationInfo.nonLocalizedLabel?.toString()
                    ?: context.packageManager.getApplicationLabel(applicationInfo).toString()
            } else {
                context.getString(labelRes)
            }
        } catch (e: Throwable) {
            null
        }
        28 -> try {
            context.packageManager.getApplicationInfo(context.packageName, com.velvetec.internal.a_2.e())
        } catch (e: Throwable) {
            null
        }
        else -> try {
            // 128 is PackageManager.GET_META_DATA, so the returned info carries the manifest
            // meta-data bundle.
            context.packageManager.getApplicationInfo(context.packageName, 128)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Kind 0 uses the primary candidate filter and all other kinds use the fallback, both with the
     * same arguments.
     */
    override fun d(i: Int, applicationId: ArrayList<*>): List<*> = when (kind) {
        0 -> IncodeCameraConfigurator.filterCandidates(i, applicationId)
        else -> IncodeCameraConfigurator.filterCandidatesFallback(i, applicationId)
    }

    override fun h(): Any? = null

    override fun isEnabled(level: LogLevel): Boolean = l_2.a(level)

    override fun log(message: String) {
        ApiClientFactory.log(message)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = throw NullPointerException()

    /**
     * Both casts are checked, so a non-Pair first or non-Boolean second throws ClassCastException,
     * while nulls pass into the new Pair.
     */
    override fun apply(first: Any?, second: Any?): Any = Pair(first as Pair<*, *>?, second as Boolean?)

    /**
     * Pads the view clear of the system bars and uses the keyboard height for the bottom while the
     * IME is visible: an IME bottom of 800 against a bar of 48 gives bottom padding 800.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val ime = insets.isVisible(WindowInsetsCompat.Type.ime())
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        v.setPadding(
            statusBars.left,
            statusBars.top,
            statusBars.right,
            (if (ime) imeInsets else statusBars).bottom
        )
        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onSuccess(result: Any?) {
        // The result is cast to Void, so only null gets through without a ClassCastException.
        RadarActivityManager.b(result as Void?)
    }

    override fun onFailure(exception: Exception) {
        RadarActivityManager.a(exception)
    }

    override fun a(value: D1_2) {}

    /**
     * Kind 3 delegates to the trimmer matcher, and kind 4 requires a ResponseSuccess and reads its
     * flag. Every other kind treats param as a nullable VideoConferenceResponse.
     */
    override fun test(param: Any?): Boolean = when (kind) {
        3 -> VideoTrimmer.matches(param)
        4 -> (param as ResponseSuccess).isSuccess()
        else -> VideoConferencePresenter.isAccepted(param as VideoConferenceResponse?)
    }
}
