package account

/**
 * An empty configuration value: it holds no state, and callers build it with no arguments and
 * hand it on as is.
 */
class AccountActionHandler
