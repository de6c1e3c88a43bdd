package permissions

/**
 * Asks the user for one runtime permission through the activity it was made with.
 */
interface PermissionManager {

    /** Suspends until the user answers; true when the permission is granted. */
    suspend fun requestPermission(): Boolean
}
