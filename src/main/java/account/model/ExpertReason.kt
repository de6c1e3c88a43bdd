package account.model

/** A data model for an expert-level reason and whether it is fulfilled. */
data class ExpertReason(val description: String, val fulfilled: Boolean)
