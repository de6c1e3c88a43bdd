/*
 * A route whose identity is only its source path: equality, hash and text all use source alone, so
 * two ResumeFlow objects with the same source are equal.
 */
package com.cylanix.core.libs.wallet

public data class ResumeFlow(val source: String) : Route(source, R.string.wallet_resume_title, Unit) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResumeFlow) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()
    override fun toString(): String = "ResumeFlow(source=$source)"
}
