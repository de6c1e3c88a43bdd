package webview

/**
 * The options that go with a cookie's value in [CookieWithOptions]; none are set by the callers yet.
 */
class CookieOptions
