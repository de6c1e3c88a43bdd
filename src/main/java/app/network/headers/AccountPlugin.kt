package app.network.headers

/** The second type that [RequestConfigProvider] is known by besides its identities; no caller reads a member of it. */
interface AccountPlugin
