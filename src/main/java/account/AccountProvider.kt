package account

/**
 * The account module's session check, run when the container screen opens.
 */
interface AccountProvider {

    /** Checks the signed-in user's session, ending it when the account service no longer accepts it. */
    suspend operator fun invoke()
}
