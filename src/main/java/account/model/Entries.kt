package account.model

/** A container holding summary data for both upcoming and live entries for a user. */
data class Entries(val upcoming: EntrySummary, val live: EntrySummary)
