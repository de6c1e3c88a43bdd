package com.cylanix.unifiedmodules.responsiblegaming.domain

/**
 * The responsible gaming modals that the page asks for (ResponsibleGamingPlugin): each returns once its modal ends.
 */
interface ResponsibleGamingLimits {
    suspend fun presentGlobalDepositLimits(data: ResponsibleGamingData)

    suspend fun presentAlraDorSettings(data: ResponsibleGamingData)

    suspend fun presentResponsiblePlaySettings(data: ResponsibleGamingData)
}
