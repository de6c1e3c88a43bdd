package account.model

/** Session action that reads the stored session only. */
object HintNone : SessionAction()
