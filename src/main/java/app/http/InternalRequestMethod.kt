package app.http

/** The HTTP methods the collector client sends with. */
enum class InternalRequestMethod {
    POST,
    GET,
}
