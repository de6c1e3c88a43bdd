package deeplinks

/** Second name under which modules resolve [coredeeplinks.ICoreDeepLinks]. */
typealias ICoreDeepLinks = coredeeplinks.ICoreDeepLinks
