package sessions

import account.model.AccountSession

/** A session is valid while its auth token has not expired. */
fun AccountSession.isValid(): Boolean = authToken.isUsable
