/*
 * Routes one single-argument call to one of thirty branches picked by the integer a, casting the
 * stored value b and the argument to the types that branch expects. The branches cover unrelated
 * work: reading a SQLite statement result, copying layout sizes into Compose state, building
 * serial descriptors, resolving styles, formatting a session timer, handling deep-link results and
 * delegating to DAO and mapper helpers. No state is shared between branches beyond b itself, and
 * each call touches only the objects it is given. A value of a that does not match b's real type
 * fails with ClassCastException at the first cast.
 */
package androidx.room.paging.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.contentDescription
import account.model.IAccount
import accountsession.AccountSessionImpl
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.Y_2
import brandtag.BrandResolver
import ce.C_2
import ce.j0_2
import coil.disk.f_2
import com.appsflyer.deeplink.DeepLinkResult
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.ui.UserJavascriptInterfaceBase
import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.accountfitforplay.FitForPlayRepository
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import com.cylanix.core.libs.accountverification.incode.IncodeWrapperActivity
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.core.libs.wallet.utils.JsonBuilder
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.libs.prirovo.PriroVo
import com.cylanix.libs.prirovo.ComposeContentLambda
import com.cylanix.libs.prirovo.state.MenuItemState
import com.cylanix.libs.prirovo.usecase.PriroVoContentUseCase
import com.cylanix.libs.prirovo.usecase.SessionTimerUseCase
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkUiState
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkViewModel
import com.cylanix.libs.appsflyer.ui.DeepLinkLoaded
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeBlockingActivity
import com.cylanix.libs.responsiblegaming.ResponsibleGaming
import com.cylanix.libs.responsiblegaming.alrador.AlraDorController
import com.google.android.gms.appset.AppSetIdInfo
import com.telrofen.welcome_sdk.data.local.db.d.e.ah
import com.telrofen.welcome_sdk.data.local.db.d.e.t_2
import com.salesforce.android.smi.database.mapper.ParticipantMapperKt
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao_Impl
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import app.config3.AppDomain2
import app.config3.ICoreConfig
import incodestyle.StyleResolver
import jsonfield.JsonField
import kotlinx.coroutines.flow.update
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import layoutsize.ParentSizeHolderImpl
import logging.DefaultLogger
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.CompletableDeferred
import androidx.collection.LongSparseArray

// Runs one of several merged lambdas, chosen by a, with b as the captured value.
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Returns the branch's value, or Unit where the branch only has side effects; any a outside
     * 0..28 falls to the last branch.
     */
    override operator fun invoke(input: Any?): Any? {
        return when (a) {
            0 -> {
                val stmt_param = input as SQLiteStatement
                (b as Y_2).b.invoke(stmt_param)
                // A false D0() yields 0 rather than reading column 0, so an empty result counts as
                // zero.
                if (stmt_param.D0()) {
                    stmt_param.getInt(0)
                } else {
                    0
                }
            }
            1 -> {
                val coordinat_param = input as LayoutCoordinates
                // Only the width is kept; height changes never reach the int state.
                val containerWidth_param = coordinat_param.size.width
                (b as MutableIntState).intValue = containerWidth_param
                Unit
            }
            2 -> {
                val it_param = input as SemanticsPropertyReceiver
                it_param.contentDescription = (b as MenuItemState).semanticsValue
                Unit
            }
            // Ignores input and returns the stored field unchanged.
            3 -> (b as androidx.camera.core.b_2).m
            4 -> {
                val builder_param = input as ClassSerialDescriptorBuilder
                builder_param.annotations = (b as C_2).c
                Unit
            }
            5 -> {
                val i_param = input as Int
                val descriptor = b as j0_2
                // Produces "<e[i]>: <g(i).h()>"; an index past the bounds of e throws instead of
                // returning a fallback.
                descriptor.e[i_param] + ": " + descriptor.g(i_param).h()
            }
            6 -> {
                val builder_param = input as ClassSerialDescriptorBuilder
                val serializer = b as Yd.a_2
                // Elements are registered in the order first, second, third, so element indices 0,
                // 1 and 2 follow that order.
                builder_param.element("first", serializer.b.descriptor)
                builder_param.element("second", (serializer.c as KSerializer<*>).descriptor)
                builder_param.element("third", (serializer.d as KSerializer<*>).descriptor)
                Unit
            }
            7 -> {
                (b as f_2).k = true
                Unit
            }
            8 -> {
                (b as coil3.disk.f_2).l = true
                Unit
            }
            // Passes the stored gender together with the incoming user to the static helper and
            // returns its result.
            9 -> UserJavascriptInterfaceBase.C(b as Gender, input as BrazeUser)
            10 -> {
                (b as FitForPlayActivity).viewModel.handle(input as FitForPlayRepository)
                Unit
            }
            11 -> {
                val activity = b as IncodeWrapperActivity
                val tag_param = input as MatchResult
                val value = tag_param.value
                // A missing or blank BrandTag extra falls back to the tag "default" before the
                // brand is resolved.
                val brandTag = activity.intent.getStringExtra("BrandTag")?.takeIf { !it.isBlank() } ?: "default"
                val brand = BrandResolver.fromTag(brandTag)
                runCatching {
                    // For a match of "theme/colors/accent", the path is [theme, colors, accent],
                    // so section is "colors" and key is "accent"; with fewer than three segments
                    // path[2] throws, runCatching absorbs it and the branch returns "".
                    val path = value.split("/").take(3)
                    val section = path[1]
                    val key = path[2]
                    // Any section other than colors or typography yields null, which the elvis
                    // turns into an empty string.
                    when (section) {
                        "colors" -> StyleResolver.resolveColor(key, brand)
                        "typography" -> StyleResolver.resolveTypography(activity, key, brand)
                        else -> null
                    }
                }.getOrNull() ?: ""
            }
            // JSONObject.getJSONArray throws JSONException when the key is missing or does not
            // hold an array, so this branch does not return null.
            12 -> (input as JSONObject).getJSONArray((b as JsonField).key as String)
            13 -> {
                (input as JsonBuilder).add((b as Uri).toString(), "appSchema")
                Unit
            }
            14 -> {
                (b as CompletableDeferred<Any?>).complete((input as AppSetIdInfo).id)
                Unit
            }
            15 -> {
                (b as PriroVo).updateAppDomain(input as AppDomain2)
                Unit
            }
            16 -> {
                val useCase = b as PriroVoContentUseCase
                ComposeView(input as Context).apply {
                    // The view is returned with its content already set, so the caller only needs
                    // to attach it.
                    setContent(composableLambdaInstance(-170740827, true, ComposeContentLambda(useCase, 0)) as @Composable () -> Unit)
                }
            }
            // A cleared reference gives null, so the comparison is false once the referent is
            // collected.
            17 -> (input as WeakReference<*>).get() == (b as ModalContentViewModel)
            18 -> {
                val useCase = b as SessionTimerUseCase
                val sessionCreatedDate = (input as AccountSessionImpl).sessionInfo.createdDate()
                val ioc = useCase.ioc as CoreIoC
                val account = ioc.resolve(IAccount::class.java)
                    ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
                val deltaTStore = (account as Account).stores.deltaTStore
                // A null delta is treated as 0, so the timer then uses the device clock unchanged.
                val deltaT = (deltaTStore.deltaT.value as Long?) ?: 0L
                // seconds since the session was created, shifted by the stored time delta
                val elapsed = System.currentTimeMillis() / 1000 + deltaT -
                    Date.from(Instant.ofEpochMilli(sessionCreatedDate.time)).toInstant().epochSecond
                // For elapsed 3725 this gives 1 hour; for a negative elapsed such as -100,
                // truncation gives 0, and the coercions below also give 0, so the output is
                // "00:00:00".
                val hours = (elapsed / 3600).coerceAtLeast(0L)
                // At 24 hours or more the output switches from a clock to a day count; for elapsed
                // 90000 this is 25 hours and 1 day.
                if (hours >= 24L) {
                    val days = TimeUnit.SECONDS.toDays(elapsed).coerceAtLeast(0L)
                    // The config is resolved only in this branch, so a missing ICoreConfig throws
                    // only for sessions a day old or older.
                    val context = (ioc.resolve(ICoreConfig::class.java) as CoreConfig?)?.context
                        ?: throw IllegalArgumentException("Please ensure that Context is registered on ICoreConfig")
                    val quantityString = context.resources.getQuantityString(2131820544, days.toInt())
                    // The plural resource is chosen by the day count and then formatted with the
                    // same count as its argument.
                    String.format(Locale.US, quantityString, days)
                } else {
                    // For elapsed 3725: 3725 % 3600 = 125, and 125 / 60 = 2 minutes; 3725 % 60 = 5
                    // seconds, which gives "01:02:05".
                    val minutes = (elapsed % 3600 / 60).coerceAtLeast(0L)
                    val seconds = (elapsed % 60).coerceAtLeast(0L)
                    String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                }
            }
            19 -> {
                (b as WalletComponentViewModel).onToggleChanged(input as Boolean)
                Unit
            }
            20 -> {
                val viewModel = b as AppsflyerDeepLinkViewModel
                val result = input as DeepLinkResult
                // Only FOUND with a non-null deepLinkValue updates the UI state; a FOUND result
                // without a value and every other status go to the fallback redirect.
                when (result.status) {
                    DeepLinkResult.Status.FOUND -> {
                        (viewModel.logger as DefaultLogger).log("AppsflyerDeepLinkViewModel", "Appsflyer link found: $result")
                        val deepLinkValue = result.deepLink?.deepLinkValue
                        if (deepLinkValue != null) {
                            // update applies the change to the current state atomically, so
                            // concurrent updates to uiState are not lost.
                            viewModel.uiState.update { AppsflyerDeepLinkUiState.withDestination(it, DeepLinkLoaded(deepLinkValue)) }
                        } else {
                            viewModel.redirectToFallback("Appsflyer link was found but deepLinkValue is null. $result")
                        }
                    }
                    else -> {
                        (viewModel.logger as DefaultLogger).log(
                            "AppsflyerDeepLinkViewModel",
                            "Appsflyer link not found, redirecting to fallback ${viewModel.fallbackLink}"
                        )
                        // The fallback receives the status name as its reason, unlike the FOUND
                        // case, which passes a full message.
                        viewModel.redirectToFallback(result.status.name)
                    }
                }
                Unit
            }
            21 -> {
                (b as AgeBlockingActivity).finishAndRemoveTask()
                // The task is removed first so it leaves recents; exitProcess never returns, so
                // this branch yields no value.
                exitProcess(0)
            }
            22 -> {
                ((b as ResponsibleGaming).alraDor as AlraDorController).onFailure()
                Unit
            }
            // Hands the stored object and the sparse array to the static helper and returns its
            // result.
            23 -> ah.a(b as ah, input as LongSparseArray<*>)
            24 -> t_2.a(b as t_2, input as LongSparseArray<*>)
            25 -> {
                val it_param = input as LayoutCoordinates
                val parent = it_param.parentLayoutCoordinates
                // A root layout has no parent, so nothing is written and the previous size stays
                // in place.
                if (parent != null) {
                    // Converts the integer pixel size to a float Size before storing it in the
                    // state.
                    val size = parent.size.toSize()
                    ((b as ParentSizeHolderImpl).parentSize as MutableState<Any?>).value = size
                }
                Unit
            }
            // Delegates to the mapper with the stored map and the incoming participant row,
            // returning its result.
            26 -> ParticipantMapperKt.b(b as LinkedHashMap<*, *>, input as DatabaseParticipantWithRelated)
            // Branches 27, 28 and the fallback each pass the DAO instance and the open connection
            // to a static helper and return its result.
            27 -> ConversationEntryDao_Impl.s(b as ConversationEntryDao_Impl, input as SQLiteConnection)
            28 -> NotificationTokenDao_Impl.h(b as NotificationTokenDao_Impl, input as SQLiteConnection)
            else -> PreChatFieldDao_Impl.h(b as PreChatFieldDao_Impl, input as SQLiteConnection)
        }
    }
}
