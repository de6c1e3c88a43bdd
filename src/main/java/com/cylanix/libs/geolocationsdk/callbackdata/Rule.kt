package com.cylanix.libs.geolocationsdk.callbackdata

/**
 * A location API rule: either one of the [KnownRule] values, or an [Unknown] rule name that the
 * SDK does not know.
 */
sealed class Rule {

  internal data class Known(
    val rule: KnownRule,
  ) : Rule()

  internal data class Unknown(
    val rule: String,
  ) : Rule()

  companion object {

    /**
     * Convenience method to convert a rule as a string into the corresponding [Rule], depending on
     * whether we know the rule or not. A null or blank string becomes an [Unknown] "empty_rule".
     */
    fun fromString(
      ruleString: String?,
    ): Rule {
      // Kotlin's uppercase() ignores the device locale, so "i" maps to "I" everywhere. A null
      // string upper-cases to null and never matches.
      val ruleEnum = KnownRule.values().firstOrNull {
        it.toString() == ruleString?.uppercase()
      }

      return ruleEnum?.let { known ->
        Known(known)
      } ?: Unknown(
        rule = ruleString.takeIf { !it.isNullOrBlank() } ?: "empty_rule",
      )
    }
  }
}
