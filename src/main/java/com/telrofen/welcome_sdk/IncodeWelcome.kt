package com.telrofen.welcome_sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.telrofen.welcome_sdk.data.remote.api.OmniApi
import com.telrofen.welcome_sdk.data.remote.beans.Flow
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexItem
import com.telrofen.welcome_sdk.listeners.SSLPinningFailedListener
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The SDK's entry: built once by [Builder] with the identity server's address, then asked to run
 * an onboarding workflow. A workflow starts a session on the server (`omni/start`), asks it for the
 * current node (`omni/workflow/current/node`) and opens the screen of the module that the node
 * names, or ends the workflow when it names none. The result goes to the [OnboardingListener].
 */
class IncodeWelcome private constructor(
    val application: Application,
    val apiUrl: String,
    val isLoggingEnabled: Boolean,
    val clientExperimentId: String?,
) {
    var commonConfig: CommonConfig = CommonConfig.Builder().build()
        private set

    /** The listener of the running workflow; null before the first one starts. */
    var onboardingListener: OnboardingListener? = null
        private set

    /** The running session's token, sent in the X-Incode-Hardware-Id header of each call. */
    var sessionToken: String? = null
        private set

    /** The settings of the running flow that the module screens read; the defaults until a flow sets them. */
    @get:JvmName("internalConfigValue")
    val internalConfig: InternalConfig = InternalConfig()

    fun getInternalConfig(): InternalConfig = internalConfig

    /** Told when a pinned connection fails its certificate check (SslPinningInterceptor); no caller of the tree sets one. */
    var sslPinningFailedListener: SSLPinningFailedListener? = null

    /** The workflow's calls; disposing it stops them. */
    val moduleCompositeDisposable = CompositeDisposable()

    /** The screen of each module that a workflow node can name, for the modules whose screens are built. */
    private val moduleScreens = mapOf<Modules, Class<out Activity>>(
        Modules.ACCEPT_VIDEO_SELFIE to AcceptVideoSelfieActivity::class.java,
    )

    /** The video-selfie acceptance screen's answer: accepted, or left by back. */
    val acceptVideoSelfieBus: PublishSubject<AcceptVideoSelfieResult> = PublishSubject.create()

    /**
     * Stand for the repository's component until `IncodeWelcomeRepository` builds: the SDK's views ask it only
     * whether dynamic styling is on, which the repository keeps off until a theme sets it.
     */
    val incodeWelcomeRepositoryComponent = RepositoryComponent()

    class RepositoryComponent {
        val incodeRepository = RepositoryStyling()
    }

    class RepositoryStyling {
        val isDynamicStylingAvailable = false
    }

    internal val omniApi: OmniApi = Retrofit.Builder()
        .baseUrl(if (apiUrl.endsWith("/")) apiUrl else "$apiUrl/")
        .client(OkHttpClient())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(OmniApi::class.java)

    init {
        // The video-selfie acceptance screen answers on its bus: accepted goes on, anything else ends the workflow.
        // The subscription lives as long as the SDK (the modules clear the workflow's disposables).
        acceptVideoSelfieBus.subscribe {
            if (it.resultCode == ResultCode.SUCCESS) nextModule() else onboardingListener?.onUserCancelled()
        }
    }

    fun setCommonConfig(commonConfig: CommonConfig) {
        this.commonConfig = commonConfig
    }

    /** Starts a session for [sessionConfig]'s token and opens the screen of the workflow's first node. */
    fun startWorkflow(context: Context, sessionConfig: SessionConfig, listener: OnboardingListener) {
        onboardingListener = listener
        val body = JSONObject()
            .put("externalToken", sessionConfig.externalToken)
            .putOpt("clientExperimentId", clientExperimentId)
            .toString()
            .toRequestBody(JSON)
        moduleCompositeDisposable.add(
            omniApi.startSession(body)
                .map { JSONObject(it.string()) }
                .flatMap { session ->
                    sessionToken = session.getString("token")
                    currentModule()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startModule(context, it) }, { listener.onError(it) })
        )
    }

    /** The node's module is done: the server processes the node, and the workflow goes on to the next one. */
    private fun nextModule() {
        val listener = onboardingListener ?: return
        moduleCompositeDisposable.add(
            omniApi.processNode(sessionToken).firstOrError()
                .flatMap { currentModule() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ startModule(application, it) }, { listener.onError(it) })
        )
    }

    /** The module that the current node names, empty once the workflow has no node left. */
    private fun currentModule(): Single<String> =
        omniApi.getCurrentNode(sessionToken).firstOrError().map { JSONObject(it.string()).optString("module") }

    private fun startModule(context: Context, module: String) {
        val listener = onboardingListener ?: return
        if (module.isEmpty()) {
            listener.onSuccess()
            return
        }
        val known = Modules.entries.find { it.name == module }
            ?: return listener.onError(IllegalArgumentException("Unknown workflow module $module"))
        val screen = moduleScreens[known]
            ?: return listener.onError(IllegalStateException("No screen for workflow module $module"))
        val intent = Intent(context, screen)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The settings that the flow gives the module screens: which environments may run them, and their theme. */
    class InternalConfig(
        private val emulatorAllowed: Boolean = false,
        private val hookAllowed: Boolean = false,
        private val virtualEnvironmentAllowed: Boolean = false,
        private val rootAllowed: Boolean = false,
        val brandingOptions: BrandingOptions = BrandingOptions(),
    ) {
        fun isEmulatorAllowed() = emulatorAllowed

        fun isHookAllowed() = hookAllowed

        fun isVirtualEnvironmentAllowed() = virtualEnvironmentAllowed

        fun isRootAllowed() = rootAllowed

        /** The branded theme of the SDK's views. */
        class BrandingOptions(private val theme: ThemeConfiguration = ThemeConfiguration()) {
            fun getTheme() = theme
        }

        companion object {
            /** The theme configuration of the config that its callers hand in first; their keys choose no other slot. */
            @JvmStatic
            fun getThemeConfigurationFromInternalConfig(key: Int, args: Array<Any?>, vararg keys: Int): Any? =
                (args[0] as InternalConfig).brandingOptions.getTheme()
        }
    }

    /** The document's data that the server read from the ID, as the module screens and the listeners get it. */
    class OCRData(
        val fullName: String? = null,
        val gender: String? = null,
        val address: String? = null,
        val birthDate: String? = null,
        val cic: String? = null,
        val extendedOcrJsonData: Map<String, Any>? = null,
    )

    /** The result of a workflow. */
    open class OnboardingListener {
        open fun onSuccess() {}

        open fun onError(error: Throwable) {}

        open fun onUserCancelled() {}
    }

    /** The result of verifying the user's identity (VerifiedHandler, VerifyErrorHandler, VerifyErrorReference). */
    interface VerifyListener {
        fun onVerified()

        fun onError(error: Throwable)
    }

    /** The flow names fetched, or why they could not be (FlowsResponseHandler, FetchFlowsErrorHandler). */
    interface FetchFlowsListener {
        fun onFlowsFetched(flows: List<String>)

        fun onError(error: Throwable)
    }

    /** One flow fetched (null when there is none), or why it could not be (FetchFlowHandler, FlowsErrorHandler). */
    interface FetchFlowListener {
        fun onFlowFetched(flow: Flow?)

        fun onError(error: Throwable)
    }

    /** The flows' indexes fetched, or why they could not be (FlowIndexesSuccessHandler, FlowIndexesErrorHandler). */
    internal interface FetchFlowIndexesListener {
        fun onFlowIndexesFetched(flowIndexes: List<FlowIndexItem>)

        fun onError(error: Throwable)
    }

    /** Told of a user's deletion (DeleteUserResponseHandler, DeleteUserErrorHandler). */
    interface DeleteUserListener {
        fun onError(error: DeleteUserError)
    }

    /** Why a user could not be deleted. */
    enum class DeleteUserError {
        UNAUTHORIZED_TOKEN,
    }

    class Builder(private val application: Application, private val apiUrl: String) {
        private var loggingEnabled = false
        private var clientExperimentId: String? = null

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }

        fun setClientExperimentId(id: String) = apply { clientExperimentId = id }

        /** Builds the SDK and makes it the one that [getInstance] returns. */
        fun build(): IncodeWelcome =
            IncodeWelcome(application, apiUrl, loggingEnabled, clientExperimentId).also { current = it }
    }

    companion object {
        private val JSON = "application/json".toMediaType()

        private var current: IncodeWelcome? = null

        @JvmStatic
        fun getInstance(): IncodeWelcome =
            current ?: throw IllegalStateException("IncodeWelcome.Builder(...).build() has not run")
    }
}
