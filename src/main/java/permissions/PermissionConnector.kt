package permissions

import com.cylanix.libs.permissions.shared.PermissionType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries permission requests from the page's plugins to the container screen, which asks the user,
 * and the answers back.
 */
class PermissionConnector {
    private val requestFlow = MutableSharedFlow<PermissionType>(extraBufferCapacity = 8)
    private val eventFlow = MutableSharedFlow<PermissionEvent>(extraBufferCapacity = 8)

    /** The permissions that plugins ask for, in order. */
    val requests: SharedFlow<PermissionType> = requestFlow

    /** The user's answers. */
    val events: SharedFlow<PermissionEvent> = eventFlow

    fun requestPermission(type: PermissionType) {
        requestFlow.tryEmit(type)
    }

    fun publish(type: PermissionType, isGranted: Boolean) {
        eventFlow.tryEmit(PermissionEvent(type, isGranted))
    }
}

/** The user's answer for one permission. */
data class PermissionEvent(val type: PermissionType, val isGranted: Boolean)
