/*
 * Wraps one bound value and a kind into a zero-argument function; each invoke casts the value for
 * the branch picked by kind and runs that branch. Many branches only forward the value to a static
 * helper. The rest work inline: clearing node state before three k_2 calls, building an SQLite
 * open helper from configuration, loading the Android keystore and resolving from an IoC
 * container. They also save state into a Bundle, close Koin's root scope, build a polymorphic
 * serial descriptor and update animation and node fields. The constructor takes the value before
 * the kind, the reverse order of BoundInvoker, and any kind above 28 or below 0 runs the last
 * branch.
 */
package app.deferred

import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.animation.core.U_2
import androidx.compose.foundation.B_2
import androidx.compose.foundation.g0_2
import androidx.compose.foundation.r0_2
import androidx.compose.ui.node.k_2
import bundles.BundleBuilders
import camera.CameraFeature
import com.braze.enums.CardKey
import com.braze.requests.n_2
import com.braze.storage.e0_2
import com.braze.storage.t_2
import com.braze.ui.actions.UriAction
import com.cylanix.coremodules.ioc.IocContainer
import dbconfig.OpenHelperConfiguration
import descriptorbuilders.DescriptorBuilders
import descriptorimpl.ContextualDescriptor
import descriptorimpl.DescriptorImpl
import descriptorimpl.OpenKind
import errors.IteratorErrors
import factory.InstanceFactory
import holders.RefHolder
import identities.ICoreApiIdentities
import crypto.KeyProvider
import kotlin.collections.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import lambdas.BoundAction
import app.network2.NetworkClientHolder
import nodes.InvalidatingLayoutNode
import nodes.InvalidatingNode
import org.json.JSONArray
import org.koin.core.scope.Scope
import polymorphism.PolymorphicTypeSerializer
import saveable.SaveableValueHolder
import saveable.SavedStateHost
import serialhelpers.SerializationPluginUtils
import java.io.File
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Zero-argument callback whose body is chosen by [kind]; [arg] is the value it was bound to.
 */
class SafeInvoker(val arg: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "DEPRECATION", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun invoke(): Any? {
        // A value of the wrong type fails with ClassCastException when invoke runs, not when the
        // invoker is built.
        when (kind) {
            0 -> return com.braze.requests.h_2.a(arg as n_2)
            // Kinds 1 and 2 do the same steps for two node types: cachedState is cleared before
            // k_2.m, k_2.l and k_2.k run in that order, and true is returned.
            1 -> {
                val group = arg as InvalidatingNode
                group.cachedState = null
                k_2.m(group)
                k_2.l(group)
                k_2.k(group)
                return true
            }
            2 -> {
                val group = arg as InvalidatingLayoutNode
                group.cachedState = null
                k_2.m(group)
                k_2.l(group)
                k_2.k(group)
                return true
            }
            3 -> return com.braze.requests.framework.b_2.a(arg as com.braze.requests.framework.h_2)
            4 -> return com.braze.requests.framework.e_2.a(arg as com.braze.requests.framework.g_2)
            5 -> return com.braze.requests.framework.f_2.b(arg as com.braze.models.response.a_2)
            6 -> {
                val configuration = arg as OpenHelperConfiguration
                val name = configuration.name
                val supportSQLiteOpenHelper: SQLiteOpenHelper
                // A null name, or useNoBackupDirectory set to false, passes the name through
                // unchanged; only a named database with the flag set goes under noBackupFilesDir,
                // so a name of app.db becomes the absolute path of File(noBackupFilesDir,
                // "app.db").
                if (name == null || !configuration.useNoBackupDirectory) {
                    supportSQLiteOpenHelper = androidx.sqlite.db.framework.a_2(
                        configuration.context,
                        configuration.name,
                        RefHolder(3),
                        configuration.callback,
                        configuration.allowDataLoss,
                    )
                } else {
                    val noBackupFilesDir = configuration.context.noBackupFilesDir
                    supportSQLiteOpenHelper = androidx.sqlite.db.framework.a_2(
                        configuration.context,
                        File(noBackupFilesDir, name).absolutePath,
                        RefHolder(3),
                        configuration.callback,
                        configuration.allowDataLoss,
                    )
                }
                // Write-ahead logging is taken from the configuration after the helper is built,
                // on both paths.
                supportSQLiteOpenHelper.setWriteAheadLoggingEnabled(configuration.writeAheadLogging)
                return supportSQLiteOpenHelper
            }
            7 -> return com.braze.requests.framework.queue.d_2.a(arg as com.braze.requests.m)
            8 -> return com.braze.requests.util.b_2.a(arg as com.braze.requests.util.b_2)
            9 -> {
                val ordinal = (arg as CameraFeature).getFeatureType().ordinal
                // Ordinals 0 to 3 map to the same Int, so ordinal 2 returns 2, while a feature
                // type with ordinal 4 or more throws NoWhenBranchMatchedException.
                return when (ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> return e0_2.a(arg as e0_2)
            // A fixed true is forwarded together with the nullable CardKey.
            11 -> return com.braze.storage.p_2.a(true, arg as CardKey?)
            12 -> return t_2.a(arg as Map.Entry<Any?, Any?>)

            // Null parameters throw NullPointerException before the keystore is requested;
            // load(null) initialises the AndroidKeyStore provider, which reads no input stream.
            13 -> {
                (arg as KeyProvider).parameters!!
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                return keyStore
            }

            14 -> return com.braze.triggers.actions.f_2.a(arg as com.braze.triggers.actions.f_2)
            15 -> {
                val holder = arg as NetworkClientHolder
                // coreIoC must be an IocContainer, else ClassCastException; a null result from
                // resolve becomes IllegalArgumentException carrying the setup message.
                val identities = (holder.coreIoC as IocContainer).resolve(ICoreApiIdentities::class.java)
                    ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
                return identities as ICoreApiIdentities
            }
            16 -> return com.braze.triggers.managers.a_2.a(arg as Array<File>)
            17 -> return com.braze.triggers.managers.f_2.a(arg as com.braze.triggers.actions.g_2)
            18 -> return com.braze.triggers.managers.f_2.e(arg as com.braze.triggers.actions.h_2)
            19 -> return com.braze.triggers.utils.c_2.b(arg as JSONArray)
            20 -> return UriAction.d(arg as ResolveInfo)
            21 -> {
                val group = arg as SaveableValueHolder
                val delegate = group.saver
                val deferredGetter = group.value
                // An unset value fails with IllegalArgumentException; otherwise the holder's saver
                // saves the holder together with that value.
                if (deferredGetter == null) {
                    throw IllegalArgumentException("Value should be initialized")
                } else {
                    return delegate.save(group, deferredGetter)
                }
            }
            22 -> {
                val controller = (arg as SavedStateHost).controller
                // Null is returned when there is no controller or when performSave adds nothing,
                // so callers get a Bundle only when it holds saved entries.
                if (controller != null) {
                    emptyMap<String, Any?>()
                    val bundle = BundleBuilders.bundleOf(*emptyArray<Pair<String, Any?>>())
                    controller.performSave(bundle)
                    if (!bundle.isEmpty()) {
                        return bundle
                    }
                }
                return null
            }
            23 -> {
                // Closes the root scope and removes it from the scope registry.
                val scope = arg as Scope
                val koin = scope.b
                koin.logger.log("|- (-) Scope - id:'_root_'")
                val callbacks = scope.d
                val callbackIterator = callbacks.iterator()
                // Closing requires an empty callback collection: any element makes
                // IteratorErrors.unexpectedElement throw after the log line but before the scope
                // is changed.
                if (callbackIterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(callbackIterator)
                }
                callbacks.clear()
                scope.f = true
                val value = scope.e
                // When scope.e is set, the object its get() returns is cleared if non-null, and
                // then the reference itself is dropped.
                if (value != null) {
                    val queues = value.get() as q_2?
                    queues?.clear()
                }
                scope.e = null
                val scopeRegistry = koin.scopeRegistry
                val instanceRegistry = scopeRegistry.koin.instanceRegistry
                val factories =
                    (instanceRegistry.instances as ConcurrentHashMap<Any?, InstanceFactory>).values.toTypedArray()
                val matching = ArrayList<InstanceFactory>()
                for (instanceFactory in factories) {
                }
                val matchingIterator = matching.iterator()
                if (matchingIterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(matchingIterator)
                }
                // The registry entry is removed under the fixed key _root_, the same id written in
                // the log line.
                scopeRegistry.scopes.remove("_root_")
                return Unit
            }
            24 -> {
                val serializer = arg as PolymorphicTypeSerializer
                // The descriptor is named kotlinx.serialization.Polymorphic, has OpenKind and no
                // element descriptors, and gets its contents from a BoundAction bound to this
                // serializer; the result is wrapped with the serializer's base class.
                val descriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenKind.instance,
                    arrayOf<SerialDescriptor>(),
                    BoundAction(serializer, 7),
                )
                val baseClass = serializer.baseClass
                return ContextualDescriptor(descriptor, baseClass)
            }
            25 -> {
                val descriptor = arg as DescriptorImpl
                // The hash combines the descriptor with its own type parameters.
                return SerializationPluginUtils.hashCodeOf(descriptor, descriptor.typeParameters)
            }
            26 -> {
                return androidx.compose.animation.core.c_2.m((arg as CoroutineScope).coroutineContext)
            }
            27 -> {
                val animation = arg as U_2
                val transition = animation.e
                // animation.f becomes the transition's l value as a Long, or 0 when there is no
                // transition; the value must be a Number, so an Int 250 becomes 250L while any
                // other type throws ClassCastException.
                animation.f = if (transition != null) {
                    (transition.l.value as Number).toLong()
                } else {
                    0L
                }
                return Unit
            }
            28 -> {
                val function = (arg as B_2).M
                // M is optional: a null M is skipped, and true is returned either way.
                function?.invoke()
                return true
            }
            else -> {
                val node = arg as r0_2
                // The looked-up value is stored in node.B even when null, and node.C gets a new
                // d_2 copying its fields a to d, or null, so both fields are reset on every
                // invoke.
                val scrollCaptureInProgress =
                    k_2.h(node, g0_2.a) as androidx.compose.foundation.e_2?
                node.B = scrollCaptureInProgress
                var scrollCaptureTarget: androidx.compose.foundation.d_2? = null
                if (scrollCaptureInProgress != null) {
                    scrollCaptureTarget = androidx.compose.foundation.d_2(
                        scrollCaptureInProgress.a,
                        scrollCaptureInProgress.b,
                        scrollCaptureInProgress.c,
                        scrollCaptureInProgress.d,
                    )
                }
                node.C = scrollCaptureTarget
                return Unit
            }
        }
    }
}
