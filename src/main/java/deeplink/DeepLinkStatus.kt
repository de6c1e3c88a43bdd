package deeplink

import app.support.util.AppsflyerDeepLinkResult

/** A state of the AppsFlyer deep link screen that is not yet a result (IdleState: still waiting for the SDK). */
abstract class DeepLinkStatus : AppsflyerDeepLinkResult()
