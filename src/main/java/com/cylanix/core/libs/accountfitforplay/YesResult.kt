/*
 * Positive fit-for-play answer with link text, printed as Yes(linkText=...).
 */
package com.cylanix.core.libs.accountfitforplay

data class YesResult(val linkText: String) : FitForPlayRepository {
    override fun toString(): String = "Yes(linkText=$linkText)"
}
