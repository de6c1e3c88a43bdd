/*
 * Sends three kinds of responsible-gaming requests to the package-level functions of the same
 * names, logging each call at debug level. Every call runs inside safeClientCall, which catches
 * any Throwable from the work and logs it as an error, so a failing request returns normally
 * instead of throwing to the caller.
 */
package com.cylanix.unifiedmodules.responsiblegaming.domain

import android.util.Log
import kotlinx.coroutines.coroutineScope

class ResponsibleGamingWrapper : ResponsibleGamingRepository, ResponsibleGamingLimits {

    private suspend fun safeClientCall(function: suspend () -> Unit) {
        coroutineScope {
            try {
                function()
            } catch (error: Throwable) {
                Log.e(RGLogic.logTag, "Error while calling TnC API", error)
            }
        }
    }
    override suspend fun presentGlobalDepositLimits(data: ResponsibleGamingData) = safeClientCall {
        RGLogic.logTag.let { Log.d(it, "presentGlobalDepositLimits called") }
        // The full package name is required because an unqualified call here would resolve to this
        // member override and recurse into itself.
        com.cylanix.unifiedmodules.responsiblegaming.domain.presentGlobalDepositLimits(data)
    }

    override suspend fun presentAlraDorSettings(data: ResponsibleGamingData) = safeClientCall {
        RGLogic.logTag.let { Log.d(it, "presentAlraDorSettings called") }
        com.cylanix.unifiedmodules.responsiblegaming.domain.presentAlraDorSettings(data)
    }

    override suspend fun presentResponsiblePlaySettings(data: ResponsibleGamingData) = safeClientCall {
        RGLogic.logTag.let { Log.d(it, "presentResponsiblePlaySettings called") }
        com.cylanix.unifiedmodules.responsiblegaming.domain.presentResponsiblePlaySettings(data)
    }
}
