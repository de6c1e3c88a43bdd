package auth

/** No credentials: the user chose the prompt's other option, or the stored ones could not be read. */
object AuthUnavailable : AuthResult()
