package app.network

/**
 * The holder that [app.biometrics.di.Services.networkHolder] hands to the biometrics web view
 * plugin; the plugin reads no member of it.
 */
class NetworkHolder
