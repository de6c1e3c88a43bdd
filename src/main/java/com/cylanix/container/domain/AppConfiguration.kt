package com.cylanix.container.domain

/**
 * The build's product flavour, as PRODUCT in container.properties names it ("sportsbook", "picks",
 * "predicts", ...).
 */
class AppConfiguration(val productFlavor: String)
