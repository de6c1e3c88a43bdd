package app.accountsession.delta

import com.cylanix.core.libs.accountsession.usecase.SessionTimestampUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the delta time state together with the use case that calculates it.
 *
 * @property calculateDeltaTUseCase Use case responsible for calculating the delta time.
 */
class DeltaTimeHolder(
    val calculateDeltaTUseCase: SessionTimestampUseCase
) {
    /**
     * Starts as null, so collectors see no delta until a value is assigned.
     */
    val deltaTState = MutableStateFlow<Long?>(null)
}
