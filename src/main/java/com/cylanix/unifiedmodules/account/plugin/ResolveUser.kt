/*
 * Loads the account user and copies it into an AccountUserDTO. It then either completes the
 * promise with that DTO's JSON or cancels the promise with a serialized error when there is no
 * user.
 */
package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

internal suspend fun AccountPlugin.resolveUser(promise: CompletableDeferred<Any?>?) {
    // The cast throws if account is not an AccountWrapper, and a null user leads to the error
    // branch below.
    val user = (account as AccountWrapper).getUser()
    val userDTO = if(user != null) AccountUserDTO(
        country = user.country,
        dateCreated = user.dateCreated,
        email = user.email,
        entries = Entries(
            live = user.entries?.live?.let {
                // Each summary exists only when the user has that entries group, and its prize and
                // stake totals are converted to Double.
                EntrySummary(
                    count = it.count,
                    prizeTotal = it.prizeTotal.toDouble(),
                    stakeTotal = it.stakeTotal.toDouble()
                )
            },
            upcoming = user.entries?.upcoming?.let {
                EntrySummary(
                    count = it.count,
                    prizeTotal = it.prizeTotal.toDouble(),
                    stakeTotal = it.stakeTotal.toDouble()
                )
            }

        ),
        experience = user.experience,
        firstName = user.firstName,
        hasDeposited = user.hasDeposited,
        lastName = user.lastName,
        mfa = user.mfa?.let {
            // Missing MFA data stays null in the DTO, while onboarding is read without a null
            // check.
            MFAData(
                enabled = it.enabled,
                mandatory = it.mandatory
            )
        },
        onboarding = Onboarding(
            active = user.onboarding.active
        ),
        userId = user.userId,
        username = user.username
    ) else null
    when {
        userDTO != null -> {
            promise?.let { (it as CompletableDeferred<Any?>).complete(gson.toJson(userDTO)) }
        }
        else -> promise?.let {
            // The promise is cancelled rather than completed, with the error JSON as the
            // cancellation message, so a caller awaiting it gets a CancellationException instead
            // of a value.
            it.cancel(gson.toJson(ErrorDTO(ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR, "User is null")))
        }
    }
}
