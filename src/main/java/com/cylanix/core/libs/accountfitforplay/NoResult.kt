/*
 * Negative fit-for-play answer with link text, printed as No(linkText=...).
 */
package com.cylanix.core.libs.accountfitforplay

data class NoResult(val linkText: String) : FitForPlayRepository {
    override fun toString(): String = "No(linkText=$linkText)"
}
