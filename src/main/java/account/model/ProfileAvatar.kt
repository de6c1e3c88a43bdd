package account.model

/** A user's profile picture. */
data class ProfileAvatar(val url: String?)
