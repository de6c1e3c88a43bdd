package account.model

import com.cylanix.unifiedmodules.account.Onboarding
import com.cylanix.core.libs.account.IAccountUser

/**
 * Represents a service user profile.
 *
 * @param userId ID of the user.
 * @param firstName Given name of the user.
 * @param lastName Surname of the user.
 * @param fullAvatarUrl Profile image associated with the user.
 * @param username Login name of the user.
 * @param hasDeposited Indicates if the user has made a deposit.
 * @param email Email of the user.
 * @param mfa User's MFA information.
 * @param dateCreated User's registration date.
 * @param onboarding User's onboarding data.
 * @param experience User's gaming experience.
 * @param expertLevel User's expertise level.
 * @param expertReasons Reasons for the user's expert level.
 * @param entries User's entry summary statistics.
 * @param country User's country.
 * @param vipStatus Information about the VIP status of a user.
 * @param socialDetails User's social profile details.
 */
data class User(
    val userId: String,
    val firstName: String?,
    val lastName: String?,
    val fullAvatarUrl: String?,
    val username: String,
    val hasDeposited: Boolean,
    val email: String,
    val mfa: MfaInfo?,
    val dateCreated: String,
    val onboarding: Onboarding,
    val experience: String?,
    val expertLevel: String?,
    val expertReasons: List<ExpertReason>?,
    val entries: Entries?,
    val country: String,
    val vipStatus: Map<String, String>?,
    val socialDetails: SocialDetails?,
) : IAccountUser {
    /**
     * These overrides replace the data class's generated members, so each must list every
     * constructor property; a property added to the constructor but not here is ignored by
     * equality, hashing and the printed text.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class; a null other yields false here, so the cast below always
        // succeeds.
        if (javaClass != other?.javaClass) return false

        other as User

        if (hasDeposited != other.hasDeposited) return false
        if (userId != other.userId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (fullAvatarUrl != other.fullAvatarUrl) return false
        if (username != other.username) return false
        if (email != other.email) return false
        if (mfa != other.mfa) return false
        if (dateCreated != other.dateCreated) return false
        if (onboarding != other.onboarding) return false
        if (experience != other.experience) return false
        if (expertLevel != other.expertLevel) return false
        if (expertReasons != other.expertReasons) return false
        if (entries != other.entries) return false
        if (country != other.country) return false
        if (vipStatus != other.vipStatus) return false
        if (socialDetails != other.socialDetails) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal users always hash alike.
     */
    override fun hashCode(): Int {
        // Example: hasDeposited true hashes to 1231, so after userId the result is 31 * 1231 =
        // 38161 plus userId.hashCode().
        var result = hasDeposited.hashCode()
        result = 31 * result + userId.hashCode()
        // A null property contributes 0 to the hash.
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (fullAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + username.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (mfa?.hashCode() ?: 0)
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + onboarding.hashCode()
        result = 31 * result + (experience?.hashCode() ?: 0)
        result = 31 * result + (expertLevel?.hashCode() ?: 0)
        result = 31 * result + (expertReasons?.hashCode() ?: 0)
        result = 31 * result + (entries?.hashCode() ?: 0)
        result = 31 * result + country.hashCode()
        result = 31 * result + (vipStatus?.hashCode() ?: 0)
        result = 31 * result + (socialDetails?.hashCode() ?: 0)
        return result
    }

    /**
     * Non-null strings are quoted and nullable values are not, so a null prints as null rather
     * than 'null'.
     */
    override fun toString(): String {
        return "User(hasDeposited=$hasDeposited, userId='$userId', firstName=$firstName, lastName=$lastName, " +
            "fullAvatarUrl=$fullAvatarUrl, username='$username', email='$email', mfa=$mfa, " +
            "dateCreated='$dateCreated', onboarding=$onboarding, experience=$experience, " +
            "expertLevel=$expertLevel, expertReasons=$expertReasons, entries=$entries, country='$country', " +
            "vipStatus=$vipStatus, socialDetails=$socialDetails)"
    }
}
