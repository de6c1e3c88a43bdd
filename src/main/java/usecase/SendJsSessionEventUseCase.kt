package usecase

import app.auth.SessionOutcome
import app.bridge.EventDispatcher
import app.bridge.EventMessage
import com.cylanix.unifiedmodules.account.plugin.SessionEventDTO
import com.google.gson.Gson
import mapping.toSessionDTO

/**
 * Tells the page of each change of the account session: a [SessionEventDTO] (its session null once
 * signed out) under the UM account plugin's id.
 */
class SendJsSessionEventUseCase(private val gson: Gson, private val sendJsEventUseCase: EventDispatcher) {
    operator fun invoke(session: Any?) {
        val event = SessionEventDTO((session as? SessionOutcome)?.session?.toSessionDTO())
        sendJsEventUseCase(EventMessage(EVENT_ID, gson.toJson(event)))
    }

    private companion object {
        const val EVENT_ID = "cylanix/fnv-container/account"
    }
}
