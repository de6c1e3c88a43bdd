package account.model

/** Session action that carries a login token. */
data class UseLoginToken(val token: String) : SessionAction()
