/*
 * Holds the title, description, positive and negative CTA texts and footnote of an enabled
 * configuration. toString prints each field under the label Enabled.
 */
package com.cylanix.core.libs.accountcommon.configuration

public data class EnabledConfiguration(
    val title: String,
    val description: String,
    val positiveCta: String,
    val negativeCta: String,
    val footnote: String,
) : AccountCommonConfiguration {

    override fun toString(): String =
        "Enabled(title=$title, description=$description, positiveCta=$positiveCta, " +
            "negativeCta=$negativeCta, footnote=$footnote)"
}
