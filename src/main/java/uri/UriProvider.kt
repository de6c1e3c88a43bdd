package uri

/**
 * Provider of the URIs that deep links are matched against; the deep-link router creates one when
 * it starts and keeps no reference to it.
 */
class UriProvider
