/*
 * Runs one of many single-argument conversions on an untyped value, with the branch fixed by
 * caseId when the instance is built. Every branch casts p to the type it expects before using it,
 * so a wrong type, or null where the cast is non-null, fails at invoke time and not at
 * construction. The branches cover URI and view-intent building, static ManualFlowUseCase and
 * LegacyVelveTecLocationUseCase mappers, an HttpUrl path test, Koin module registration, Compose
 * semantics flags and calls into Salesforce SMI helpers.
 */
package com.cylanix.libs.prirovo.usecase

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.isTraversalGroup
import account.model.AccountSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.cylanix.android.awsdkutils.arch.utils.QuadTuple
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.events.GeolocationAboutToExpire
import com.cylanix.libs.geolocationsdk.events.NoSuccessfulJWTFound
import com.cylanix.libs.geolocationsdk.events.StartVelveTecGeolocation
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.cylanix.libs.responsiblegaming.alrador.AlraDorTimer
import com.cylanix.unifiedmodules.events.EventBus
import com.cylanix.unifiedmodules.events.EventPublisher
import com.cylanix.unifiedmodules.events.EventSubscriber
import com.cylanix.unifiedmodules.events.GsonJsEventSender
import com.cylanix.unifiedmodules.events.JsEventSender
import com.salesforce.android.smi.common.internal.util.NetworkStateManager
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.internal.CoreEventFlow
import com.salesforce.android.smi.core.internal.InternalCoreClientFactory
import com.salesforce.android.smi.core.internal.ServiceLocator
import com.salesforce.android.smi.core.internal.data.repository.ConversationRepository
import com.salesforce.android.smi.database.mapper.ConversationEntryMapperKt
import com.salesforce.android.smi.database.mapper.ConversationMapperKt
import com.salesforce.android.smi.database.mapper.ParticipantMapperKt
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipant
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntriesWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import definitions.DefinitionLambdas
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds

/**
 * Single-argument lambdas merged into one class; [caseId] selects which body runs.
 */
class UseCaseMapper(
    val caseId: Int
) : (Any?) -> Any? {
    /**
     * Covers the generic casts of DefinitionLambdas to Definition<EventBus> and
     * Definition<GsonJsEventSender> in case 16, which cannot be checked at runtime because of type
     * erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Branches that only cause side effects end with Unit, so every case still returns a
        // value.
        return when (this.caseId) {
            // Cases 0 and 1 do the same work as DeepLinkComponents.uriParser and intentBuilder.
            0 -> Uri.parse(p as String)

            1 -> Intent(Intent.ACTION_VIEW, p as Uri)

            2 -> LegacyVelveTecLocationUseCase.mapString(p as String)

            // Cases 3 to 12 forward to ManualFlowUseCase; 8 and 10 both accept StartGeolocation
            // and 5 and 11 both accept QuadTuple, so only caseId tells them apart.
            3 -> ManualFlowUseCase.mapPair(p as Pair<*, *>)

            4 -> ManualFlowUseCase.mapFlowIdentifier(p as FlowIdentifier)

            5 -> ManualFlowUseCase.mapQuadTuple(p as QuadTuple<*, *, *, *>)

            6 -> ManualFlowUseCase.mapGeolocateUser(p as GeolocateUser)

            7 -> ManualFlowUseCase.mapNoSuccessfulJWTFound(p as NoSuccessfulJWTFound)

            8 -> ManualFlowUseCase.mapStartGeolocation(p as StartGeolocation)

            9 -> ManualFlowUseCase.mapGeolocationAboutToExpire(p as GeolocationAboutToExpire)

            10 -> ManualFlowUseCase.mapStartGeolocationStatus(p as StartGeolocation)

            11 -> ManualFlowUseCase.mapQuadTupleToStartGeolocation(p as QuadTuple<*, *, *, *>)

            12 -> ManualFlowUseCase.mapStartVelveTecGeolocation(p as StartVelveTecGeolocation)

            13 -> {
                // True when the last non-empty path segment is "reality_check"
                val url = p as HttpUrl
                // Trailing slashes produce empty segments, which are dropped first:
                // "/a/reality_check/" gives [a, reality_check, ""] and matches, "/reality_check/x"
                // does not match, and "/" leaves an empty list, so lastOrNull is null and the
                // result is false.
                url.encodedPathSegments.dropLastWhile { it.isEmpty() }.lastOrNull() == "reality_check"
            }

            // Each invocation creates a new AlraDorTimer tied to the given scope.
            14 -> AlraDorTimer(p as CoroutineScope)

            // The nullable cast lets a null session through, so the result is null instead of a
            // thrown exception.
            15 -> (p as AccountSession?)?.sessionId

            16 -> {
                val module = p as Module
                // Koin single keeps one EventBus, resolvable as both EventPublisher and
                // EventSubscriber, while factory builds a new GsonJsEventSender each time
                // JsEventSender is resolved.
                module.single(definition = DefinitionLambdas(23) as Definition<EventBus>) binds
                    arrayOf(EventPublisher::class, EventSubscriber::class)
                module.factory(definition = DefinitionLambdas(22) as Definition<GsonJsEventSender>) bind
                    JsEventSender::class
                // Registration changes the module that was passed in, so only Unit is returned.
                Unit
            }

            17 -> {
                (p as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }

            18 -> {
                (p as SemanticsPropertyReceiver)[SemanticsProperties.Heading] = Unit
                Unit
            }

            19 -> NetworkStateManager.b(p as Context)

            // Unlike the other cases, p is passed on without a cast.
            20 -> Throttle.ThrottleLatest.b(p)

            // The cast to Unit means only Unit is accepted here; null fails the cast.
            21 -> CoreEventFlow.b(p as Unit)

            22 -> InternalCoreClientFactory.b(p as Pair<*, *>)

            23 -> InternalCoreClientFactory.d(p as CoreClient)

            24 -> ServiceLocator.Companion.b(p as ServiceLocator)

            25 -> ConversationRepository.a(p as List<*>)

            26 -> ConversationEntryMapperKt.a(p as ConversationEntry)

            27 -> ConversationEntryMapperKt.b(p as DatabaseEntriesWithRelated)

            28 -> ConversationMapperKt.a(p as DatabaseConversationWithRelated)

            else -> ParticipantMapperKt.c(p as DatabaseParticipant)
        }
    }
}
