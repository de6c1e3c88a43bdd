/*
 * Routes a two-argument call to one of many behaviours, picked by the kind fixed at construction,
 * and casts the stored target and both arguments to the types that branch expects. Some branches
 * are web-view plugin handlers that decode Gson JSON and settle an optional CompletableDeferred
 * callback. Others render Compose content from a Composer and changed flags, track snapshot and
 * flow state, or forward to a single helper. The dispatcher keeps no state of its own beyond
 * target and kind, and any kind outside 0 to 28 falls through to the screen-model branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.ui.input.pointer.PointerInputChange
import app.accountlinks.AccountLinkInterceptor
import app.accountpage.AccountPageRequest
import app.compose.Region2
import app.composition.ComposableLambdas
import app.composition.CompositionTracker
import app.config2.EnvironmentMarker
import app.config2.WrappedConfigHolder
import app.config3.AppDomain2
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import app.config3.ConfigProvider
import app.config2.EnvironmentConfig
import app.geometry.PointerOffset
import app.labels.MenuLabel
import app.labels.TextMenuLabel
import app.lambdas.ComposeLambdaDispatcher
import app.location.LocationRepository
import app.locationplugin.CoordinateLocationPlugin
import app.notifications.NotificationsWrapper
import app.notificationsplugin.ContainerRepository
import app.screenmodel.ScreenModel
import app.screens.ScreenComposables
import app.textlayout.TouchGeometry
import app.user.UserDataSource
import app.userplugin.GetUserPlugin
import app.webviewurl.WebViewUrlHandler

import android.app.RemoteAction
import android.graphics.RectF
import android.util.Log
import android.view.textclassifier.TextClassification

import androidx.collection.X_2
import androidx.collection.j0_2
import androidx.compose.animation.core.G_2
import androidx.compose.foundation.text.M0_2
import androidx.compose.foundation.text.r0_2
import androidx.compose.foundation.text.selection.T_2
import androidx.compose.foundation.text.w_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Recomposer$State`
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.snapshots.y_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.K_2
import androidx.compose.ui.input.pointer.u_2

import com.cylanix.container.webview.WebViewScreenContent
import com.cylanix.container.webview.WebViewState
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.core.libs.accountcommon.usecase.OpenAccountPageUseCase
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.webview.PluginWebView
import com.cylanix.libs.prirovo.di.PriroVoComponent
import com.cylanix.libs.prirovo.ui.composables.PriroVoComposablesKt
import com.cylanix.libs.prirovo.usecase.GetUserUseCase
import com.cylanix.libs.prirovo.wallet.WalletComposable
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkState
import com.cylanix.libs.coordinatelocation.plugin.LocationDTO
import com.cylanix.libs.coordinatelocation.plugin.LocationData
import com.cylanix.libs.externalurllauncher.plugin.ExternalUrlLauncherDTO
import com.cylanix.libs.notifications.plugin.NotificationsDTO
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeepLinksState
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import com.google.android.gms.tasks.Tasks
import com.salesforce.android.smi.core.internal.ServiceLocator

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.r_2
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.t_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

/**
 * A mismatch between kind and the runtime types of target or the arguments surfaces as a
 * ClassCastException inside invoke, so the creator of an instance must pair each kind with the
 * target type its branch casts to.
 */
class LambdaDispatcher(
  val target: Any?,
  val kind: Int,
) : Function2<Any?, Any?, Any?> {

  /**
   * The leading Int is discarded and the remaining two are reordered into the primary constructor,
   * so (0, 5, x) builds the same dispatcher as (x, 5).
   */
  constructor(ignored: Int, kind: Int, target: Any?) : this(target, kind)

  /**
   * The result is Unit for handler branches, the produced text for kinds 6 to 8, the updated count
   * for kind 27, and whatever the delegated call returns elsewhere.
   */
  override fun invoke(arg0: Any?, arg1: Any?): Any? {
    when (kind) {
      0 -> return run {
        val plugin = target as ExternalUrlLauncherModule
        val json = arg0 as String
        val callback = arg1 as CompletableDeferred<Any?>?
        val gson = plugin.gson
        val data = gson.fromJson(json, ExternalUrlLauncherDTO::class.java)
        // runCatching turns any Throwable from openUrl into a failed Result instead of letting it
        // escape to the web-view caller.
        val result = runCatching {
          plugin.externalUrlLauncher.openUrl(data.url)
        }
        val error = result.exceptionOrNull()
        // With a null callback a failure is dropped silently; otherwise the deferred is cancelled
        // with the Gson-encoded ErrorDTO as its message, using the fixed fallback text when the
        // exception has no message.
        if (error != null && callback != null) {
          val errorJson = gson.toJson(
            ErrorDTO(
              ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
              error.message ?: "Failed to launch external URL",
            ),
          )
          callback.cancel(errorJson)
        }
        if (result.isSuccess && callback != null) {
          (callback as CompletableDeferred<Any?>).complete("")
        }
        Unit
      }
      1 -> return run {
        val plugin = target as EnvironmentMarker
        val region = arg0 as String?
        val callback = arg1 as CompletableDeferred<Any?>?
        val holder = plugin.configHolder as WrappedConfigHolder
        // Empty input and the literal "null" both clear the region
        val normalizedRegion =
          if (region != null && region.length > 0 && region != "null") region else null
        // The normalized region is handed to regionState before the config is rebuilt, so both are
        // set from the same value, for example "NJ" stays "NJ" while "" and "null" both become
        // null.
        holder.regionState.k(normalizedRegion)
        val current = (holder.environmentProvider as ConfigProvider).environment as EnvironmentConfig
        // The live CoreConfig value wins; the environment's default config is used only when none
        // has been set yet.
        val oldConfig = CoreConfig.instance.getConfig() ?: current.defaultConfig
        val oldDomain = oldConfig.domain
        // Each known domain type is rebuilt with only its region swapped, keeping product, theme
        // and brand. Casino and skilled-games domains substitute "NJ" for a null region, and any
        // other type is rebuilt from the app type through domainFor.
        val newDomain: AppDomain2 = when (oldDomain) {
          is SportsbookDomain -> SportsbookDomain(oldDomain.product, normalizedRegion, oldDomain.theme)
          is DfsDomain -> DfsDomain(normalizedRegion)
          is CasinoDomain -> CasinoDomain(normalizedRegion ?: "NJ", oldDomain.brand)
          is RacingDomain -> RacingDomain(normalizedRegion)
          is SkilledGamesDomain -> SkilledGamesDomain(normalizedRegion ?: "NJ")
          is NewVenturesDomain -> NewVenturesDomain(normalizedRegion)
          else -> EnvironmentConfig.domainFor(current.appType, normalizedRegion)
        }
        // Only the domain of the old config changes; the copy keeps every other field as it was.
        CoreConfig.instance.setConfig(oldConfig.copy(newDomain))
        if (callback != null) {
          (callback as CompletableDeferred<Any?>).complete("")
        }
        Unit
      }
      2 -> return run {
        val content = target as G_2
        // Passes updateChangedFlags(1) as the changed mask, the same call shape used by kinds 3,
        // 5, 14, 17, 18, 19 and the fallback branch.
        content.a(arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
      3 -> return run {
        val element = target as T_2
        w_2.l(element, arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
      4 -> return run {
        val element = target as r0_2
        // arg0 is ignored here; only the packed value of the offset in arg1 is forwarded.
        element.d((arg1 as PointerOffset).packedValue)
        Unit
      }
      5 -> return run {
        val content = target as M0_2
        content.a(arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
      6 -> return run {
        val label = target as MenuLabel
        val composer = arg0 as Composer
        // The replace group is opened and closed around reading the label, so every call leaves
        // the composer's group nesting as it found it.
        composer.startReplaceGroup(666084174)
        val text = (label as TextMenuLabel).text
        composer.endReplaceGroup()
        text
      }
      7 -> return run {
        val classification = target as TextClassification
        val composer = arg0 as Composer
        composer.startReplaceGroup(950061013)
        // A null label still yields text, because Kotlin's toString on a null reference returns
        // the string "null".
        val text = (classification.label as CharSequence?).toString()
        composer.endReplaceGroup()
        text
      }
      8 -> return run {
        val action = target as RemoteAction
        val composer = arg0 as Composer
        composer.startReplaceGroup(-1376593684)
        val text = action.title.toString()
        composer.endReplaceGroup()
        text
      }
      9 -> return run {
        val initialDownUptime = target as Ref.LongRef
        val prev = arg0 as PointerInputChange
        val point = arg1 as PointerOffset
        // prev.a() runs before the packed offset is written into the shared LongRef, so whoever
        // created the ref sees the latest position after this call.
        prev.a()
        initialDownUptime.element = point.packedValue
      }
      10 -> return run {
        val tracker = target as CompositionTracker
        // The three type checks are independent ifs rather than a chain, so one value that is a
        // j_2, a C0_2 and a t0_2 goes through all three steps.
        if (arg1 is j_2) {
          val latestState = arg1
          // trackedStates is created lazily with j0_2.a() on the first j_2 seen and stored back on
          // the tracker, so later calls reuse the same set.
          val severed = tracker.trackedStates as X_2? ?: j0_2.a().also { tracker.trackedStates = it }
          severed.k(latestState)
          (tracker.stateList as androidx.compose.runtime.collection.e_2).b(latestState)
        }
        (arg1 as? C0_2)?.let { tracker.trackNode(it) }
        (arg1 as? t0_2)?.e()
        Unit
      }
      11 -> return run {
        val rc = target as x0_2
        val changed = arg0 as Set<*>

        var cont: kotlinx.coroutines.j_2<Unit>? = null
        // All reads of the state and additions to rc.h happen while holding rc.c, so concurrent
        // change notifications cannot interleave their additions.
        synchronized(rc.c) {
          // Changes are collected only when the state compares at or above Idle; below that the
          // set is dropped and no continuation is taken.
          if ((rc.u.value as `Recomposer$State`).compareTo(`Recomposer$State`.Idle) >= 0) {
            val pending = rc.h
            if (changed is androidx.compose.runtime.collection.g_2) {
              val scatterSet = changed.a
              val elements = scatterSet.b
              val metadata = scatterSet.a
              // The scan visits metadata words 0 through size minus 2; an array of fewer than two
              // words holds no slots to visit.
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                // Each metadata word describes eight slots; a byte below 0x80 marks a full slot
                var i = 0
                while (true) {
                  var slot = metadata[i]
                  // The masked expression equals the all-high-bits constant only when every byte
                  // of the word marks an empty or deleted slot, so such words are skipped without
                  // a per-byte loop.
                  if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For i below lastIndex the subtraction is negative, its inverse has a clear
                    // sign bit and the shift gives 0, so 8 slots are read. At i equal to lastIndex
                    // the inverse of 0 is -1, the shift gives 1, and only 7 slots are read.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                      if ((slot and 0xffL) < 128L) {
                        // Word i covers slots 8i to 8i+7, so i = 2 and j = 3 reads element 19.
                        val element = elements[(i shl 3) + j]
                        // A y_2 element is queued only when f(1) returns true; an element of any
                        // other type is always queued.
                        if (element !is y_2 || element.f(1)) {
                          pending.d(element)
                        }
                      }
                      slot = slot shr 8
                    }
                    // A short word can only be the last one, so the loop stops there even though
                    // the i == lastIndex check below would also end it.
                    if (bitCount != 8) {
                      break
                    }
                  }
                  if (i == lastIndex) {
                    break
                  }
                  i++
                }
              }
            } else {
              // For any Set that is not the scatter-set wrapper, a plain iteration applies the
              // same filter.
              for (element in changed) {
                if (element is y_2 && !element.f(1)) {
                  continue
                }
                pending.d(element)
              }
            }
            cont = rc.y() as kotlinx.coroutines.j_2<Unit>?
          }
        }
        // The continuation is resumed after the synchronized block ends, keeping the resume call
        // out of the lock on rc.c.
        cont?.resumeWith(Result.success(Unit))
        Unit
      }
      12 -> return run {
        val unprocessed: r_2 = target as kotlinx.coroutines.channels.c_2
        val changed = arg0 as Set<*>
        if (changed is androidx.compose.runtime.collection.g_2) {
          val scatterSet = changed.a
          val elements = scatterSet.b
          val metadata = scatterSet.a
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            var i = 0
            while (true) {
              var slot = metadata[i]
              if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                  if ((slot and 0xffL) < 128L) {
                    val element = elements[(i shl 3) + j]
                    if (element !is y_2 || element.f(4)) {
                      // The whole changed set is sent, not just the matching element, and the scan
                      // stops at the first element that passes the y_2 and f(4) test.
                      unprocessed.b(changed)
                      return Unit
                    }
                  }
                  slot = slot shr 8
                }
                if (bitCount != 8) {
                  break
                }
              }
              if (i == lastIndex) {
                break
              }
              i++
            }
          }
          return Unit
        }
        // Same rule for other Set types: one passing element causes the whole set to be sent, and
        // an empty set sends nothing.
        if (changed.any { it !is y_2 || it.f(4) }) {
          unprocessed.b(changed)
        }
        Unit
      }
      13 -> return run {
        val pending = target as androidx.compose.runtime.snapshots.u_2
        val changed = arg0 as Set<*>

        while (true) {
          val old = pending.b.get()
          // The pending value grows from a single set to a list of sets: a first set A is stored
          // alone, a second B turns it into [A, B], and a third C gives [A, B, C].
          val new: Collection<Any?> = when (old) {
            null -> changed
            is Set<*> -> listOf(old, changed)
            is List<*> -> (old as Collection<Any?>) + listOf(changed)
            else -> q_2.b("Unexpected notification")
          }

          do {
            // Only the caller whose compareAndSet succeeds checks c() and schedules the callback,
            // so a notification is published before any scheduling it triggers.
            if (pending.b.compareAndSet(old, new)) {
              if (pending.c()) pending.a.invoke(androidx.compose.foundation.relocation.c_2(pending, 12))
              return Unit
            }
          } while (pending.b.get() === old)
        }
        Unit
      }
      14 -> return run {
        val modifier = target as Modifier
        com.fasterxml.uuid.a_2.e(modifier, arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
      15 -> return run {
        val host = target as WebViewActivity
        val composer = arg0 as Composer
        val changed = arg1 as Int
        when {
          // The low two bits of changed feed this check. When it fails, composer.skipToGroupEnd() runs and no
          // content is emitted.
          composer.shouldExecute((changed and 3) != 2, changed and 1) -> {
            val state =
              androidx.compose.runtime.i_2.m(host.viewModel.state, composer, 0)
            // The lambda passed here is remembered under a fixed key, so recompositions reuse it
            // while host and state stay the same.
            Region2.Content(
              (state.value as WebViewState).displayState,
              false,
              ComposableLambdas.rememberLambda(
                -1857450943,
                composer,
                WebViewScreenContent(host, state)
              ),
              composer,
              384
            )
          }
          else -> composer.skipToGroupEnd()
        }
        Unit
      }
      16 -> return run {
        val patterns = target as AccountLinkInterceptor
        val webView = arg0 as PluginWebView
        val data = arg1 as String
        // Each pattern is compiled anew on every call, and a URL that matches none of them is
        // ignored with no account page opened.
        if ((patterns.urlPatterns as List<String>).any { Regex(it).a(data) }) {
          // The domain comes from the web view's current config and is null when that config is
          // absent.
          val domain = webView.getConfig()?.domain
          (patterns.openAccountPage as OpenAccountPageUseCase).open(
            AccountPageRequest(
              data,
              when {
                // The privacy pattern is tested first, then prohibited-person; a URL matching
                // neither falls back to the responsible-gaming string resource.
                Regex(
                  "(https|http):\\/\\/account\\.(.*\\.)*(playhub(\\.example|\\.ca\\.example)|devhub\\.example|stagebox\\.example|partnerone\\.example|partnertwo\\.example)/privacy.*"
                ).a(data) -> com.cylanix.coremodules.accountcommon.R.string.core_modules_right_vertical_3_dots_link_privacy_policy_url
                Regex(
                  "(https|http):\\/\\/account\\.(.*\\.)*(playhub(\\.example|\\.ca\\.example)|devhub\\.example|stagebox\\.example|partnerone\\.example|partnertwo\\.example)/prohibited-person.*"
                ).a(data) -> com.cylanix.coremodules.accountcommon.R.string.core_modules_right_vertical_3_dots_link_prohibited_person_url
                else -> com.cylanix.coremodules.accountcommon.R.string.core_modules_right_vertical_3_dots_link_responsible_gaming_url
              },
            ),
            domain = domain,
          )
        }
        Unit
      }
      17 -> return run {
        val component = target as PriroVoComponent
        PriroVoComposablesKt.PriroVoContent(component, arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
      18 -> return run {
        val useCase = target as GetUserUseCase
        PriroVoComposablesKt.UserContent(useCase, arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
      19 -> return run {
        val walletComposable = target as WalletComposable
        walletComposable.Content(arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
      20 -> return run {
        val activity = target as AppsflyerDeepLinkActivity
        val composer = arg0 as Composer
        val changed = arg1 as Int
        when {
          // Skipping follows the same low-bit test as kind 15: changed = 2 makes the first
          // argument false, so the composer may skip, while 0 or 1 forces execution.
          composer.shouldExecute((changed and 3) != 2, changed and 1) -> {
            val state =
              androidx.compose.runtime.i_2.m(
                activity.viewModel.state,
                composer,
                0
              )
            Region2.Content(
              (state.value as AppsflyerDeepLinkState).displayState,
              false,
              ComposableLambdas.rememberLambda(
                230715529,
                composer,
                ComposeLambdaDispatcher(18, activity, state)
              ),
              composer,
              384
            )
          }
          else -> composer.skipToGroupEnd()
        }
        Unit
      }
      21 -> return run {
        val activity = target as CoreDeeplinksActivity
        val composer = arg0 as Composer
        val changed = arg1 as Int
        when {
          composer.shouldExecute((changed and 3) != 2, changed and 1) -> {
            val state =
              androidx.compose.runtime.i_2.m(activity.viewModel.state, composer, 0)
            Region2.Content(
              (state.value as CoreDeepLinksState).displayState,
              false,
              ComposableLambdas.rememberLambda(
                1541110946,
                composer,
                ComposeLambdaDispatcher(22, activity, state)
              ),
              composer,
              384
            )
          }
          else -> composer.skipToGroupEnd()
        }
        Unit
      }
      22 -> return run {
        val serviceLocator = target as ServiceLocator
        ServiceLocator.h(serviceLocator, arg0 as String, arg1 as Exception)
      }
      23 -> return run {
        val plugin = target as ContainerRepository
        val json = arg0 as String
        val callback = arg1 as CompletableDeferred<Any?>?
        val data = plugin.gson.fromJson(json, NotificationsDTO::class.java)

        (plugin.notifications as NotificationsWrapper).changeUser(data!!.userId)
        // The callback is completed only after changeUser returns. The !! above throws
        // NullPointerException when Gson yields null, and the callback is then left unsettled.
        if (callback != null) {
          (callback as CompletableDeferred<Any?>).complete("")
        }
        Unit
      }
      24 -> return run {
        val touchGeometry = target as TouchGeometry
        // Both RectF values are converted through K_2.C before comparison, and compareRects'
        // result is returned to the caller.
        touchGeometry.compareRects(K_2.C(arg0 as RectF), K_2.C(arg1 as RectF))
      }
      25 -> return run {
        val plugin = target as GetUserPlugin
        val json = arg0 as String
        val callback = arg1 as CompletableDeferred<Any?>?
        if (callback != null) {
          val getUserDTO = (plugin.userSource as UserDataSource).getUser()
          val userDTOString = plugin.gson.toJson(getUserDTO)
          (callback as CompletableDeferred<Any?>).complete(userDTOString)
        }
        Unit
      }
      26 -> return run {
        val plugin = target as WebViewUrlHandler
        WebViewUrlHandler.onUrl(plugin, arg0 as PluginWebView, arg1 as String)
      }
      27 -> return run {
        val previousCtx = target as SafeCollector<*>
        // The incoming index counts context elements that agree between emission and collection
        // contexts, and each call returns the updated count.
        var index = arg0 as Int
        val contextElement = arg1 as CoroutineContext.Element
        val key = contextElement.key
        val previousElement = previousCtx.collectContext[key]
        if (key === Job) {
          val collectJob = previousElement as Job?
          var emissionParent: Job? = null
          var job = contextElement as Job?
          // Walk up the emitting job's parents, skipping scope coroutines
          while (job != null) {
            // The walk stops at the first job, starting with the emitter's own, that is either the
            // collector's job or not a t_2. If the parent chain runs out first, emissionParent
            // stays null.
            if (job === collectJob || job !is t_2) {
              emissionParent = job
              break
            }
            job = job.parent
          }
          // When both jobs are null they compare equal and no error is raised, but the count is
          // not incremented either, as the check below requires a collector job.
          if (emissionParent !== collectJob) {
            throw IllegalStateException(
              "Flow invariant is violated:\n" +
                "\t\tEmission from another coroutine is detected.\n" +
                "\t\tChild of ${emissionParent}, expected child of ${collectJob}.\n" +
                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
          }
          if (collectJob != null) {
            index++
          }
        } else if (contextElement !== previousElement) {
          // Int.MIN_VALUE replaces the count, putting it far below any value reached by
          // incrementing from zero.
          index = Int.MIN_VALUE
        } else {
          index++
        }
        index
      }
      28 -> return run {
        val plugin = target as CoordinateLocationPlugin
        val json = arg0 as String
        val callback = arg1 as CompletableDeferred<Any?>?
        val gson = plugin.gson
        val repository = plugin.locationRepository as LocationRepository
        var locationData: LocationData? = null
        try {
          // Tasks.await blocks the calling thread until the location task finishes, and any
          // exception it throws is caught below and treated as no location.
          val location = Tasks.await(
            repository.locationClient.getCurrentLocation(100, repository.cancellationTokenSource.token)
          )
          if (location != null) {
            location.latitude
            location.longitude
            val dto = LocationDTO(location.latitude, location.longitude)
            locationData = LocationData(dto.latitude, dto.longitude)
          }
        } catch (e: Exception) {
          Log.e("CoordinateLocation", "Failed to get location", e)
        }
        val locationString = locationData?.let { gson.toJson(it) }
        // A null or blank JSON string, whether from a null location or a caught exception, cancels
        // the callback with an encoded ErrorDTO instead of completing it.
        if (!locationString.isNullOrBlank()) {
          if (callback != null) {
            (callback as CompletableDeferred<Any?>).complete(locationString)
          }
        } else if (callback != null) {
          val errorMessage =
            gson.toJson(
              ErrorDTO(
                ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                "Location is not available",
              ),
            )
          callback.cancel(errorMessage)
        }
        Unit
      }
      else -> return run {
        // Every kind not listed above lands here, including negative values and values above 28.
        val model = target as ScreenModel
        ScreenComposables.Screen(model, arg0 as Composer, androidx.compose.runtime.updateChangedFlags(1))
      }
    }
  }
}
