package com.cylanix.coremodules.config.contract

/**
 * Country
 *
 * Used to select a country to apply for the application.
 */
public enum class Country {
    /**
     * Declaration order fixes each constant's ordinal, so add new countries at the end.
     */
    US,
    CA,
}
