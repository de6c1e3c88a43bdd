package account

/** Where an account status is read from: [CURRENT] is the session as it stands, with no sign-in shown. */
enum class StatusSource { CURRENT }
