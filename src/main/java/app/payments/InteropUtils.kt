/*
 * Gathers unrelated static helpers in the companion of an abstract class: a Compose screen that
 * changes the window's soft input mode while shown, lenient JSONObject readers, a guarded
 * draw-listener registration, markdown constraint helpers, null-return checks, a camera capability
 * check, reflective GlideModule loading, identifier escaping and flexible-type rendering, a
 * blocking Rx subscription loop and a recursive Sentry replay view-tree builder. The helpers share
 * no state. A few call each other: applyPosConstraints uses getIndentWidth, joinPathSegments uses
 * escapeIdentifier, renderFlexibleType uses isNullableEquivalent, blockingSubscribeWithCallbacks
 * uses blockingSubscribe, and buildViewHierarchy calls itself for each child.
 */
package app.payments

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.InitializationException
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import camera.CameraManagerCompat
import com.bumptech.glide.module.GlideModule
import com.cylanix.libs.coremodules.regions.ui.RegionSelectorState
import com.cylanix.libs.coremodules.regions.ui.RegionsContent
import errors.CameraErrors
import functions.Action
import functions.Consumer
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.NotificationLite
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import android.view.ViewTreeObserver
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.LinkedBlockingQueue
import keywords.Keywords
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.name.Name
import org.intellij.markdown.MarkdownParsingException
import org.json.JSONObject
import rx.ObservableSource
import rx.Observer
import scopes.DescriptorKindFilter
import scopes.MemberScope
import scopes.ResolutionScope
import validation.ObjectHelper

/**
 * Subclasses supply describe(), and kind is fixed at construction; inside this class it only
 * decides how toString renders.
 */
abstract class InteropUtils(val kind: Int) {

    abstract fun describe(): String

    override fun toString(): String {
        // Only kind 3 delegates to describe(); every other value falls back to the default
        // class-name-and-hash text.
        return when (kind) {
            3 -> describe()
            else -> super.toString()
        }
    }

    companion object {

        @Composable
        fun RegionsScreen(
            state: RegionSelectorState,
            onAction: (Any?) -> Unit,
            modifier: Modifier,
            headerText: String,
            countryCode: String
        ) {
            val textColor = colorResource(2131101165)
            val stateScroll = rememberScrollState()
            val context = LocalContext.current
            val activity = context as? androidx.activity.ComponentActivity
            // Keyed on Unit, the effect runs once when the screen enters composition and disposes
            // once when it leaves: it saves the window's soft input mode, forces adjust-resize,
            // and puts the saved mode back on dispose. If the context is not a ComponentActivity,
            // the window is null and nothing is changed.
            DisposableEffect(Unit) {
                val window = activity?.window
                val previousSoftInputMode = window?.attributes?.softInputMode
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                onDispose {
                    // Restores only when a mode was actually read, so a missing window leads to no
                    // change in either direction.
                    if (previousSoftInputMode != null) {
                        window?.setSoftInputMode(previousSoftInputMode)
                    }
                }
            }
            // The passed modifier is applied, and the screen fills the available size.
            Scaffold(
                modifier = modifier.fillMaxSize()
            ) { innerPadding ->
                RegionsContent(
                    innerPadding,
                    textColor,
                    stateScroll,
                    state,
                    headerText,
                    countryCode,
                    onAction
                )
            }
        }

        /**
         * Any exception thrown by getBoolean becomes null, whether the key is missing or the value
         * cannot be read as a boolean.
         */
        fun getBooleanOrNull(key: String, obj: JSONObject): Boolean? = kotlin.runCatching {
            obj.getBoolean(key)
        }.getOrNull()

        fun optStringOrNull(key: String, obj: JSONObject): String? {
            val opt: String = obj.optString(key)
            // A missing key, a whitespace-only value and the literal text null all come back as
            // null; for example a value of x returns x.
            return if (opt.isBlank() || opt == "null") null else opt
        }

        /**
         * Adds a draw listener to [view]'s ViewTreeObserver only if it is safe to do so. Safe criteria are: - [view] is not null - [view]'s
         * ViewTreeObserver is not null - [view]'s ViewTreeObserver is alive
         */
        fun addDrawListenerSafely(view: View?, listener: ViewTreeObserver.OnDrawListener) {
            if (view == null || view.viewTreeObserver == null || !view.viewTreeObserver.isAlive) {
                return
            }
            // An IllegalStateException from the add is swallowed, so the listener is silently left
            // unregistered and the caller gets no signal.
            try {
                view.viewTreeObserver.addOnDrawListener(listener)
            } catch (_: IllegalStateException) {
            }
        }

        fun applyPosConstraints(
            pos: org.intellij.markdown.parser.c_2,
            constraints: org.intellij.markdown.parser.constraints.d_2
        ): org.intellij.markdown.parser.constraints.c_2 {
            // Any position whose b is not -1 is rejected with an exception that has an empty
            // message.
            if (pos.b != -1) {
                throw MarkdownParsingException("")
            }
            // constraints must really be a c_2, or the cast throws. The loop keeps replacing
            // result with what result.a returns at an offset one past the current indent width,
            // and the last non-null value is returned.
            var result = (constraints as org.intellij.markdown.parser.constraints.c_2).b(pos)
            val line = pos.d
            while (true) {
                // The width is capped at the line's length by getIndentWidth, so the probed offset
                // is at most the line length plus one.
                val width = getIndentWidth(result, line)
                val next = result.a(pos.f(width + 1)) ?: break
                result = next
            }
            return result
        }

        /**
         * The message uses the class's canonical name; for classes that have none, such as
         * anonymous ones, it reads null must be set.
         */
        fun checkFieldSet(obj: Any?, cls: Class<*>) {
            if (obj == null) {
                throw IllegalStateException(cls.canonicalName + " must be set")
            }
        }

        /**
         * Fails fast with a NullPointerException whenever a component method yields null.
         */
        fun checkComponentReturn(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable component method")
            }
        }

        /**
         * Same check as checkComponentReturn, with a message naming a provides method instead.
         */
        fun checkProvidesReturn(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        fun dropIndent(constraints: org.intellij.markdown.parser.constraints.d_2, s: CharSequence): CharSequence {
            val width = (constraints as org.intellij.markdown.parser.constraints.c_2).d
            // Removes the first d characters of s, and returns an empty sequence rather than
            // throwing when s is shorter. For example, with d = 2, the text "  x" becomes "x" and
            // "a" becomes empty.
            return if (s.length < width) {
                ""
            } else {
                s.subSequence(width, s.length)
            }
        }

        fun canContinueWith(
            constraints: org.intellij.markdown.parser.constraints.c_2,
            other: org.intellij.markdown.parser.constraints.d_2
        ): Boolean {
            // True only when constraints.h(other) holds and constraints.c is false for the size of
            // other's b. other must be a c_2, or the cast throws.
            return constraints.h(other) &&
                !constraints.c((other as org.intellij.markdown.parser.constraints.c_2).b.size)
        }

        fun getIndentWidth(constraints: org.intellij.markdown.parser.constraints.d_2, s: CharSequence): Int {
            // Clamps the width to the text length; for example, d = 4 with "ab" gives 2, so later
            // offsets stay inside the line.
            return min((constraints as org.intellij.markdown.parser.constraints.c_2).d, s.length)
        }

        fun collectItems(
            scope: ResolutionScope,
            kindFilter: DescriptorKindFilter = DescriptorKindFilter.ALL
        ): Collection<*> {
            // With the default filter every descriptor kind is requested, and every name is
            // accepted.
            return scope.getContributedDescriptors(kindFilter, MemberScope.ALL_NAME_FILTER)
        }

        fun isBackwardCompatibleCamera(cameraId: String, cameraManager: CameraManagerCompat): Boolean {
            // Under a Robolectric build fingerprint the check returns true without querying any
            // camera.
            if ("robolectric" == Build.FINGERPRINT) {
                return true
            }
            val capabilities: IntArray?
            try {
                capabilities = cameraManager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
            } catch (cameraAccessExceptionCompat: CameraAccessExceptionCompat) {
                // Camera access failures are rethrown as InitializationException; a missing
                // capability array falls through to false.
                throw InitializationException(CameraErrors.fromAccessException(cameraAccessExceptionCompat))
            }
            if (capabilities != null) {
                for (capability in capabilities) {
                    // 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE
                    if (capability == 0) {
                        return true
                    }
                }
            }
            return false
        }

        fun instantiateGlideModule(className: String): GlideModule {
            // The class must be on the classpath and have a no-argument constructor that can be
            // reached through reflection.
            val c: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // All four reflective failures are wrapped by throwInstantiationError. Its Nothing
            // return type lets this try expression still have type Any.
            val instance: Any = try {
                c.getDeclaredConstructor().newInstance()
            } catch (ie: InstantiationException) {
                throwInstantiationError(c, ie)
            } catch (ie: IllegalAccessException) {
                throwInstantiationError(c, ie)
            } catch (ie: NoSuchMethodException) {
                throwInstantiationError(c, ie)
            } catch (ie: InvocationTargetException) {
                throwInstantiationError(c, ie)
            }
            // A class that loads but does not implement GlideModule is rejected with a message
            // that includes the created instance.
            if (instance !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
            }
            return instance
        }

        fun throwInstantiationError(c: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for " + c, e
            )
        }

        fun escapeIdentifier(name: Name): String {
            val asString = name.asString()
            // Backticks are added for keywords, for text with any character other than a letter,
            // digit or underscore, for empty text, or when the first code point cannot start a
            // Java identifier. isEmpty must be checked before codePointAt(0), which would throw on
            // empty text. Examples: fun becomes `fun`, 1abc becomes `1abc`, foo_1 stays as it is.
            val needsEscaping = Keywords.KEYWORDS.contains(asString) ||
                asString.any { !Character.isLetterOrDigit(it) && it != '_' } ||
                asString.isEmpty() ||
                !Character.isJavaIdentifierStart(asString.codePointAt(0))
            return if (needsEscaping) {
                "`" + name.asString() + "`"
            } else {
                name.asString()
            }
        }

        fun joinPathSegments(pathSegments: List<Name>): String {
            // Each segment is escaped on its own before the dots are added, so the list a, fun
            // renders as a.`fun`.
            return pathSegments.joinToString(".") { escapeIdentifier(it) }
        }

        fun renderFlexibleType(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            // Returns null unless both strings carry their prefixes. Equal remainders fold to
            // foldedPrefix plus the lower remainder; nullable-equivalent remainders get a trailing
            // "!"; anything else is null. For example, kotlin.String and kotlin.String? with
            // prefix kotlin. and an empty fold give String!.
            if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) {
                return null
            }
            val withoutPrefix = lowerRendered.substring(lowerPrefix.length)
            val withoutPrefix2 = upperRendered.substring(upperPrefix.length)
            val folded = foldedPrefix + withoutPrefix
            if (withoutPrefix == withoutPrefix2) {
                return folded
            }
            return if (isNullableEquivalent(withoutPrefix, withoutPrefix2)) {
                "$folded!"
            } else null
        }

        fun isNullableEquivalent(lower: String, upper: String): Boolean {
            // Accepts three shapes: upper with every ? removed equals lower (so List<Int?>?
            // matches List<Int>), upper is lower plus ?, or upper is lower wrapped in parentheses
            // plus ?.
            return lower == upper.replace("?", "") || upper.endsWith("?") && "$lower?" == upper || "($lower)?" == upper
        }

        fun <T> blockingSubscribe(source: ObservableSource<out T>, observer: Observer<in T>) {
            val linkedBlockingQueue = LinkedBlockingQueue<Any>()
            val blockingObserver = BlockingObserver<T>(linkedBlockingQueue)
            // The observer is handed the BlockingObserver as its disposable before the source
            // starts emitting, so it can end the loop by disposing it.
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDisposed) {
                // The queue is polled first, and the thread blocks on take only when the queue is
                // empty. An interrupt disposes the subscription and is reported to the observer as
                // an error.
                var value: Any? = linkedBlockingQueue.poll()
                if (value == null) {
                    try {
                        value = linkedBlockingQueue.take()
                    } catch (e: InterruptedException) {
                        blockingObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // The loop stops when the subscription is disposed, when the dequeued value is
                // BlockingObserver.a, or when NotificationLite.b returns true for the value.
                // Everything runs on the calling thread.
                if (blockingObserver.isDisposed || value === BlockingObserver.a) {
                    return
                }
                if (NotificationLite.b(observer, value)) {
                    return
                }
            }
        }

        fun <T> blockingSubscribeWithCallbacks(
            source: ObservableSource<out T>,
            onNext: Consumer<in T>,
            onError: Consumer<in Throwable>,
            onComplete: Action
        ) {
            // Null callbacks are rejected with named messages before any subscription is made.
            ObjectHelper.requireNonNull(onNext, "onNext is null")
            ObjectHelper.requireNonNull(onError, "onError is null")
            ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(
                source,
                LambdaObserver<T>(onNext, onError, onComplete, io.reactivex.internal.functions.a_2.d)
            )
        }

        /**
         * Walks the Android view tree depth-first, building one node per non-null child under
         * parentNode. Views that are not ViewGroups add nothing.
         */
        fun buildViewHierarchy(
            view: View,
            parentNode: io.sentry.android.replay.viewhierarchy.f_2,
            options: SentryOptions
        ) {
            if (view !is ViewGroup) {
                return
            }
            // Compose hosts are recognised by class name, not by type. When a root is found, the
            // Compose subtree is handed off and the Android children are not walked; any failure
            // is logged at ERROR level and falls back to the plain child walk.
            if (view.javaClass.name.contains("AndroidComposeView")) {
                try {
                    val root = (view as? androidx.compose.ui.node.p0_2)?.root
                    if (root != null) {
                        io.sentry.android.replay.viewhierarchy.a_2.d(root, parentNode, true, options)
                        return
                    }
                } catch (e: Throwable) {
                    options.logger.a(
                        SentryLevel.ERROR,
                        e,
                        "Error traversing Compose tree. Most likely you're using an unsupported version of\nandroidx.compose.ui:ui. The minimum supported version is 1.5.0. If it's a newer\nversion, please open a github issue with the version you're using, so we can add\nsupport for it."
                    )
                }
            }
            // A ViewGroup with no children leaves parentNode.f untouched.
            if (view.childCount == 0) {
                return
            }
            val childNodes = ArrayList<io.sentry.android.replay.viewhierarchy.f_2>(view.childCount)
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                if (childAt != null) {
                    view.indexOfChild(childAt)
                    val childNode = io.sentry.android.replay.viewhierarchy.b_2.a(childAt, parentNode, options)
                    childNodes.add(childNode)
                    buildViewHierarchy(childAt, childNode, options)
                }
            }
            // The child list is assigned only after all children and their subtrees are built, and
            // it replaces any earlier value.
            parentNode.f = childNodes
        }

        fun canPrecede(
            constraints: org.intellij.markdown.parser.constraints.c_2,
            other: org.intellij.markdown.parser.constraints.d_2
        ): Boolean {
            // Mirrors canContinueWith with the roles swapped: other.h(constraints) must hold, and
            // c is checked against the size of constraints' own b.
            return (other as org.intellij.markdown.parser.constraints.c_2).h(constraints) &&
                !constraints.c(constraints.b.size)
        }
    }
}
