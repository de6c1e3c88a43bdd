/*
 * Runs one of several deferred jobs, picked by kind, as a Callable with two untyped arguments that
 * each branch casts to the types it needs. call() returns whatever the branch yields: the
 * delegate's return value, the client itself for kind 3, or a byte array for kind 12 and above.
 * Casts happen only inside call(), so wrong argument types surface as ClassCastException when the
 * job runs, not when it is created. Every kind from 12 upward uses the same serialise-to-bytes
 * pattern and differs only in the expected type of the second argument.
 */
package app.callbacks2

import android.graphics.Bitmap
import com.airbnb.lottie.LottieAnimationView
import com.amplitude.experiment.FetchOptions
import com.telrofen.welcome_sdk.data.remote.beans.bz
import com.telrofen.welcome_sdk.data.remote.beans.cb_2
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchViewStateGeneratorV1
import io.sentry.D1_2
import io.sentry.N_2
import io.sentry.S0_2
import io.sentry.S1_2
import io.sentry.b1_2
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStreamWriter
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException
import java.util.zip.ZipInputStream

class DeferredTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Callable<Any> {

    override fun call(): Any? {
        return when (kind) {
            0 -> LottieAnimationView.a(first as LottieAnimationView, second as String)
            1 -> DropdownAdapter.loadFromStream(first as InputStream, second as String)
            // This branch passes null as the first argument, ahead of the zip stream and the
            // string.
            2 -> DropdownAdapter.loadFromZip(null, first as ZipInputStream, second as String)
            3 -> {
                val client = first as com.amplitude.experiment.c_2
                val options = second as FetchOptions
                // When this value is an a_2, its a() is called. Otherwise b() is called, and the
                // result is null if the value itself is null.
                val timerCallback = client.o
                val transmitWindows = if (timerCallback is com.amplitude.experiment.a_2)
                    try {
                        timerCallback.a()
                    } catch (e: TimeoutException) {
                        // Callers therefore see an unchecked IllegalStateException, with the
                        // TimeoutException as its cause.
                        throw IllegalStateException(e)
                    }
                else timerCallback?.b()
                // When e is null, a fresh m() is used in its place.
                val serverZone = client.e ?: com.amplitude.experiment.m()
                val builder = serverZone.a()
                // This overwrites o on every call, replacing whatever serverZone.a() placed in the
                // builder.
                builder.o = "experiment-android-client/1.12.2"
                val user = com.amplitude.experiment.util.a_2.a(builder.a(), transmitWindows)
                // The user built above goes in together with the two values from client.b and the
                // caller's options.
                client.g(user, client.b.h, client.b.i, options)
                // The result is the same client instance once g has returned, not a separate fetch
                // result.
                client
            }
            4 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.a.c_2.d(
                first as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.a.c_2,
                second as CombinedConsentResult
            )
            // Unlike the neighbouring branches, the argument order is reversed here: the Pair
            // comes first and the receiver second.
            5 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.b.a_2.a(
                first as Pair<*, *>,
                second as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.b.a_2
            )
            6 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.c.a_2.a(
                first as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.c.a_2,
                second as bz
            )
            7 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.d.d_2.b(
                first as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.d.d_2,
                second as IdProcessResult
            )
            8 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.e.e_2.a(
                first as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.e.e_2,
                second as cb_2
            )
            9 -> com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h.c_2.g(
                first as com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h.c_2,
                second as com.telrofen.welcome_sdk.data.remote.beans.v_2
            )
            10 -> BaseValidationPresenter.K(first as BaseValidationPresenter, second as Bitmap)
            11 -> FaceMatchViewStateGeneratorV1.a(first as FaceMatchViewStateGeneratorV1, second as FaceMatch)
            // The branch opens an in-memory stream, wraps it in a buffered writer encoded with
            // b1_2.d, and has N_2.e write the payload. The bytes are read before the writer
            // closes, so the result holds only what has reached bos by then. Both use blocks close
            // their streams even if e throws.
            12 -> ByteArrayOutputStream().use { bos ->
                BufferedWriter(OutputStreamWriter(bos, b1_2.d)).use { w ->
                    (first as N_2).e(second as D1_2, w)
                    bos.toByteArray()
                }
            }

            // Same pattern as kind 12, but the payload must be an S0_2.
            13 -> ByteArrayOutputStream().use { bos ->
                BufferedWriter(OutputStreamWriter(bos, b1_2.d)).use { w ->
                    (first as N_2).e(second as S0_2, w)
                    bos.toByteArray()
                }
            }

            // Same pattern again, with an S1_2 payload. Any kind above 14, and any negative kind,
            // falls to the final branch.
            14 -> ByteArrayOutputStream().use { bos ->
                BufferedWriter(OutputStreamWriter(bos, b1_2.d)).use { w ->
                    (first as N_2).e(second as S1_2, w)
                    bos.toByteArray()
                }
            }

            else -> ByteArrayOutputStream().use { bos ->
                BufferedWriter(OutputStreamWriter(bos, b1_2.d)).use { w ->
                    (first as N_2).e(second as io.sentry.clientreport.b_2, w)
                    bos.toByteArray()
                }
            }
        }
    }
}
