package deeplinkapi

/** The deep link module's name for [navigation.DeepLinkConfig]. */
typealias DeepLinkConfig = navigation.DeepLinkConfig
