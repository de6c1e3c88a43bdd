package account.model

/** Social profile details of a user. */
data class SocialDetails(val profileName: String?, val profileAvatar: ProfileAvatar?)
