/*
 * Bundles many single-method callback interfaces into one object whose constructor value kind
 * picks the branch run by apply(Any?), construct, extract, onApplyWindowInsets and then. The
 * remaining overrides ignore kind and run one fixed path. The only state is kind, which never
 * changes after construction. A kind with no listed case falls to each method's else branch.
 */
package app.adapters

import androidx.compose.material3.internal.DispatchLambda
import android.content.Context
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import camera.SizeFilter
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.telrofen.camera.IncodeCameraConfigurator
import handlers.ValueHandler
import androidx.arch.core.util.Function
import kotlin.math.max

/**
 * Shared implementation of many small callbacks; [kind] selects which
 * callback's behaviour each method runs.
 */
class MultiTypeAdapter(val kind: Int) :
    ValueHandler,
    coil.g_2,
    coil3.i_2,
    Function<Any?, Any?>,
    OnApplyWindowInsetsListener,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Context>,
    Continuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    ObjectConstructor<Any?>,
    SizeFilter {

    /**
     * Ignores source and fixes kind at 0, so apply(Any?) returns EmptyResult.VALUE and every other
     * switch takes its else branch.
     */
    constructor(source: DispatchLambda) : this(0)

    override fun apply(cornerSize: CornerSize): CornerSize = MaskableFrameLayout.a(cornerSize)

    /**
     * Only kind 0 ignores value. Any other kind casts it, so a value that is not a
     * MessagingClientEventExtension throws ClassCastException.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> EmptyResult.VALUE
        else -> (value as MessagingClientEventExtension).toByteArray()
    }

    /**
     * Does not read kind. A result code of -1 returns silently, and any other code, such as 0, is
     * logged as an error.
     */
    override fun onResult(value: Any?) {
        val result = value as ActivityResult
        val resultCode = result.resultCode
        if (resultCode == -1) {
            return
        }
        Log.e("WebViewActivity", "In App Update failed with result code: $resultCode")
    }

    /**
     * Kinds 20 through 27 each use their own factory call. Any other kind, including 0, uses
     * ConstructorConstructor.t().
     */
    override fun construct(): Any? = when (kind) {
        20 -> ConstructorConstructor.p()
        21 -> ConstructorConstructor.c()
        22 -> ConstructorConstructor.j()
        23 -> ConstructorConstructor.a()
        24 -> ConstructorConstructor.h()
        25 -> ConstructorConstructor.b()
        26 -> ConstructorConstructor.l()
        27 -> ConstructorConstructor.r()
        else -> ConstructorConstructor.t()
    }

    override fun countLength(text: Editable?): Int = TextInputLayout.b(text)

    override fun select(count: Int, candidates: ArrayList<*>): List<*> = IncodeCameraConfigurator.b(count, candidates)

    /**
     * Only kinds 13, 14 and 15 choose other lookups. Every remaining kind uses
     * FirebaseCommonRegistrar.a.
     */
    override fun extract(context: Context): String = when (kind) {
        13 -> FirebaseCommonRegistrar.c(context)
        14 -> FirebaseCommonRegistrar.b(context)
        15 -> FirebaseCommonRegistrar.d(context)
        else -> FirebaseCommonRegistrar.a(context)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            6 -> {
                // Kinds 6 and 7 run identical steps. Side padding comes from the mask-519 insets
                // and top padding is set to 0. Bottom padding is the larger of that bottom and the
                // mask-8 bottom, so 24 and 300 give 300. The insets are returned as given, not
                // consumed.
                val systemInsets = insets.getInsets(519)
                val imeBottom = insets.getInsets(8).bottom
                view.setPadding(systemInsets.left, 0, systemInsets.right, max(systemInsets.bottom, imeBottom))
                return insets
            }
            7 -> {
                val systemInsets = insets.getInsets(519)
                val imeBottom = insets.getInsets(8).bottom
                view.setPadding(systemInsets.left, 0, systemInsets.right, max(systemInsets.bottom, imeBottom))
                return insets
            }
            else -> {
                // Changes only the top padding, taking it from the mask-1 insets and keeping the
                // view's other padding. It returns CONSUMED, so these insets are not passed on
                // unused.
                val top = insets.getInsets(1).top
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Only kind 17 uses FcmBroadcastProcessor.d. Every other kind uses c.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        17 -> FcmBroadcastProcessor.d(task)
        else -> FcmBroadcastProcessor.c(task)
    }
}
