package geolocationusecases

import app.location.EventMessage
import kotlinx.coroutines.flow.Flow

/** The location status: the location enforcer's events. */
interface ErrorReporter {
    operator fun invoke(): Flow<EventMessage>
}
