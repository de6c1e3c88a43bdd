package account.model

/** Session action given when the caller has no particular reason. */
object HintUnset : SessionAction()
