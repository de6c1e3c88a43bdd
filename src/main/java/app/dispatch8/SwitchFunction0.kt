/*
 * Invoking this function runs one of ten calls, picked by the integer kind, on the two stored
 * values, so one class can stand in for many zero-argument lambdas. The constructors only store
 * kind, first and second. invoke casts them to the types that branch expects, so a mismatched pair
 * throws ClassCastException when invoked, not when built. Any kind outside 0 to 8 falls to the
 * last branch. Branch 6 decides by itself whether the camera supports the stream use case of every
 * requested surface.
 */
package app.dispatch8

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.n_2
import androidx.camera.core.impl.SurfaceConfig
import com.braze.events.internal.t_2
import com.braze.images.DefaultBrazeImageLoader
import com.braze.managers.h_2
import com.braze.managers.i_2
import com.braze.managers.o0_2
import com.braze.managers.s0_2
import com.braze.managers.y_2
import com.braze.models.g_2
import com.cylanix.libs.coremodules.regions.data.RegionData
import org.json.JSONArray
import app.camera2.W_2

/**
 * A [Function0] that runs one of several captured calls, picked by [kind],
 * on the two captured values [first] and [second].
 */
class SwitchFunction0(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    /**
     * Fixes kind 2 and stores the string first and the manager second, the order branch 2 reads
     * them back in.
     */
    constructor(manager: i_2, value: String) : this(2, value, manager)

    override fun invoke(): Any? = when (kind) {
        0 -> DefaultBrazeImageLoader.b(first as String, second as DefaultBrazeImageLoader)
        1 -> h_2.a(first as h_2, second as List<Any?>)
        2 -> i_2.a(second as i_2, first as String)
        3 -> s0_2.a(first as t_2, second as o0_2)
        4 -> y_2.a(first as String, second as y_2)
        5 -> g_2.a(first, second as JSONArray)
        6 -> run {
            val receiver = first as n_2
            val surfaces = second as List<SurfaceConfig>
            val cameraCharacteristics = receiver.m
            val streamUseCase = W_2.a
            // The stream-use-case key read below exists only from API 33, so older devices answer
            // false without any lookup.
            if (Build.VERSION.SDK_INT < 33) {
                false
            } else {
                val supportedStreamUseCases = cameraCharacteristics.a(CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES)
                // A missing or empty supported list gives false, even when surfaces is empty.
                if (supportedStreamUseCases == null || supportedStreamUseCases.isEmpty()) {
                    false
                } else {
                    // A HashSet makes each lookup in the all check below constant time.
                    val supportedStreamUseCaseSet = HashSet<Long>()
                    for (useCase in supportedStreamUseCases) {
                        supportedStreamUseCaseSet.add(useCase)
                    }
                    // all is true for an empty surfaces list; with supported use cases {0, 1},
                    // surfaces needing 1 and 4 give false because 4 is absent.
                    surfaces
                        .all { surfaceConfig ->
                            val requiredUseCase = surfaceConfig.streamUseCase.value
                            supportedStreamUseCaseSet.contains(requiredUseCase)
                        }
                }
            }
        }
        7 -> com.braze.models.outgoing.event.a_2.b(first as String, second as com.braze.enums.h_2)
        8 -> com.braze.models.outgoing.event.a_2.b(first as String, second as Array<out String>)
        else -> run {
            (first as Function1<RegionData, Unit>).invoke(second as RegionData)
            // The callback's result is dropped, so kinds outside 0 to 8 always yield Unit.
            Unit
        }
    }
}
