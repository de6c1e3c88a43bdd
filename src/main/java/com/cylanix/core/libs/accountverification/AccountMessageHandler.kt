/*
 * Dispatches on index to one of thirty branches. Each branch casts the stored target to the type
 * it expects and computes a value from it, so one class can stand in for many no-argument lambdas.
 * The creator must pair each index with a target of the matching type, or the cast throws
 * ClassCastException. The branches resolve services from an IocContainer, close a held modal, read
 * stored settings, produce iterators, dispose a swapped-out reference or delegate to static
 * helpers. No state is kept between calls besides target and index.
 */
package com.cylanix.core.libs.accountverification

import accountui.AnalyticsUseCase
import app.config3.ConfigProvider
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.BrazeGeofence
import com.braze.models.FeatureFlag
import com.cylanix.core.libs.accountverification.incode.IncodeFlowDependencies
import com.cylanix.core.libs.wallet.network.NetworkClientHolder
import com.cylanix.core.libs.wallet.presenter.PaymentContentFactory
import com.cylanix.core.libs.wallet.presenter.WalletPresenter
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import com.cylanix.core.libs.wallet.usecase.ErrorResult
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.store.KeyValueStoreManager
import com.cylanix.libs.permissions.location.JsonFormatter
import com.cylanix.libs.permissions.location.LocationPermissionManager
import com.cylanix.libs.responsiblegaming.ResponsibleGamingPresenter
import com.cylanix.libs.responsiblegaming.network.OkHttpClientProvider
import com.google.android.gms.location.LocationServices
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter
import com.salesforce.android.smi.database.room.AuthorizationDatabase_Impl
import com.salesforce.android.smi.database.storage.InternalConversationStore
import coreapi.ICoreApiIdentities
import app.rx.disposables.DisposableHandle
import app.logging4.EventBus
import geometry.PackedSize
import io.reactivex.internal.disposables.EmptyDisposable
import java.util.concurrent.atomic.AtomicReference
import lookup.IndexedLookup
import payments.BraintreeFactory
import app.garlatia.ConversationStorage2
import textstyle.ShaderSpan
import walletsdk.DeepLinkHandler

// Runs one of several small deferred computations, selected by index, on the given target
internal class AccountMessageHandler(val target: Any, val index: Int) : Function0<Any?> {
    /**
     * Nothing is cached: each call casts again and recomputes, so a resolve branch resolves anew.
     * Branches with side effects return Unit so every path yields Any?. Any index outside 0 to 28,
     * negatives included, reaches the else branch.
     */
    override fun invoke(): Any? {
        when (index) {
            // Builds a new IncodeFlowDependencies on every call from the same three fields that
            // AccountVerification.incodeHandler uses, but without that lazy's build-once caching.
            0 -> return IncodeFlowDependencies((this.target as com.cylanix.core.libs.accountverification.AccountVerification).scope, (this.target as com.cylanix.core.libs.accountverification.AccountVerification).ioc, (this.target as com.cylanix.core.libs.accountverification.AccountVerification).incodeConfigStore) as Any?
            1 -> return ((this.target as androidx.paging.d_2).b as IocContainer).resolve(EventBus::class.java)
            // The elvis throw turns a missing ICoreApiIdentities registration into an
            // IllegalArgumentException, so this index never returns null.
            2 -> return ((this.target as NetworkClientHolder).coreIoC as IocContainer).resolve(ICoreApiIdentities::class.java) ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
            // Same null check as index 2, with a generic message.
            3 -> return ((this.target as PaymentContentFactory).coreIoC as IocContainer).resolve(ConfigProvider::class.java) ?: throw IllegalArgumentException("Required value was null.")
            4 -> {
                (this.target as WalletPresenter).modal.get()?.close()
                return Unit
            }
            // An absent key yields true.
            5 -> return (this.target as AnalyticsUseCase).preferences().getBoolean("balance-visibility", true)
            6 -> return KeyValueStoreManager.createSharedPreferencesStore(this.target as AppConfig) as Any?
            7 -> return LocationServices.getSettingsClient((this.target as LocationPermissionManager).activity)
            8 -> {
                (this.target as ResponsibleGamingPresenter).modalRef.get()?.close()
                return Unit
            }
            9 -> return ((this.target as OkHttpClientProvider).coreIoC as IocContainer).resolve(ICoreApiIdentities::class.java) ?: throw IllegalArgumentException("Make sure to initialize ICoreApiIdentities")
            // Indices 10 through 15 pass the cast target to a static method on the named class and
            // return its result unchanged.
            10 -> return QRCodeScanActivity.y0(this.target as com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity)
            11 -> return SelfieActivity.B0(this.target as com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity)
            12 -> return SelfiePresenter.G(this.target as com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter)
            13 -> return AuthorizationDatabase_Impl.b(this.target as com.salesforce.android.smi.database.room.AuthorizationDatabase_Impl)
            14 -> return InternalConversationStore.b(this.target as com.salesforce.android.smi.database.storage.InternalConversationStore)
            15 -> return BrazeUser.r(this.target as Gender)
            16 -> return ((this.target as JsonFormatter).ioc as IocContainer).resolve(EventBus::class.java)
            // Indices 17 to 19 hand back a new iterator on each call, starting at the first
            // element.
            17 -> return (this.target as ByteArray).iterator()
            18 -> return (this.target as Array<*>).iterator()
            19 -> return (this.target as Iterable<*>).iterator()
            20 -> {
                ((this.target as AtomicReference<Any?>).getAndSet(EmptyDisposable.INSTANCE) as DisposableHandle?)?.dispose()
                return Unit
            }
            21 -> return (this.target as IndexedLookup).table.entry(34)
            22 -> {
                (this.target as DeepLinkHandler).onResult(ErrorResult(ErrorStatus.CANCEL, "Tab closed by user"))
                return Unit
            }
            23 -> return com.braze.dispatch.g_2.a(this.target as com.braze.storage.z_2)
            24 -> return BraintreeFactory.create(this.target as LightboxActivity)
            25 -> {
                (this.target as ShaderSpan).let {
                    // sizeState.value is read on each call, so the shader follows the latest size.
                    val sizeState = it.sizeState
                    val value = (sizeState.value as PackedSize).packedValue
                    // This fixed packed value is turned away before the emptiness check, so it
                    // never reaches createShader.
                    if (value == 9205357640488583168L) {
                        return null
                    }
                    if (!PackedSize.isEmpty(value)) {
                        // Only a size that is neither that value nor empty is passed to
                        // createShader.
                        return it.brush.createShader(value)
                    } else {
                        return null
                    }
                }
            }
            26 -> return com.braze.events.a_2.a(this.target as com.braze.events.e_2)
            // Mode 0 is Context.MODE_PRIVATE, so the named preferences file is private to the app.
            27 -> return (this.target as ConversationStorage2).appContext.getSharedPreferences("FD_SalesforceUM_Prefs", 0) as android.content.SharedPreferences
            28 -> return BrazeGeofenceManager.m(this.target as BrazeGeofence)
            else -> return com.braze.managers.a0_2.b(this.target as FeatureFlag)
        }
    }
}
