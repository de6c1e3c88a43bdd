package mapper

import account.model.User
import com.cylanix.unifiedmodules.account.EntrySummary
import com.cylanix.unifiedmodules.account.Entries
import com.cylanix.unifiedmodules.account.ExpertReason
import com.cylanix.unifiedmodules.account.MFAData
import com.cylanix.unifiedmodules.account.domain.AccountUser

/** Maps the account library's user to the user that the unified account module hands on. */
class UserMapper {
    fun toAccountUser(user: User): AccountUser = AccountUser(
        userId = user.userId,
        firstName = user.firstName,
        lastName = user.lastName,
        fullAvatarUrl = user.fullAvatarUrl,
        username = user.username,
        hasDeposited = user.hasDeposited,
        email = user.email,
        mfa = user.mfa?.let { MFAData(enabled = it.enabled, mandatory = it.mandatory) },
        dateCreated = user.dateCreated,
        onboarding = user.onboarding,
        experience = user.experience,
        expertLevel = user.expertLevel,
        expertReasons = user.expertReasons?.map { ExpertReason(it.description, it.fulfilled) },
        entries = user.entries?.let {
            Entries(
                upcoming = EntrySummary(it.upcoming.count, it.upcoming.prizeTotal, it.upcoming.stakeTotal),
                live = EntrySummary(it.live.count, it.live.prizeTotal, it.live.stakeTotal),
            )
        },
        country = user.country,
    )
}
