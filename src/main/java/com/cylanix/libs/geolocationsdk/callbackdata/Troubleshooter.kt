/*
 * Holds the user-facing details of a location error (message, rule, retry flag and links), built
 * either directly or from a LocationErrorMessage.
 */
package com.cylanix.libs.geolocationsdk.callbackdata

import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage

data class Troubleshooter(
    val title: String = "",
    val message: String,
    val rule: Rule,
    val retry: Boolean,
    val helpLink: String = "",
    val optInLink: String = ""
) {

    /**
     * Null message and links become empty strings, a null retry counts as false, and the rule
     * string is turned into a Rule by Rule.fromString.
     */
    constructor(title: String, errorMessage: LocationErrorMessage) : this(
        title = title,
        message = errorMessage.message.orEmpty(),
        rule = Rule.fromString(errorMessage.rule),
        retry = errorMessage.retry == true,
        helpLink = errorMessage.helpLink.orEmpty(),
        optInLink = errorMessage.optInLink.orEmpty()
    )

    override fun toString(): String =
        "Troubleshooter(title='$title', message='$message', rule='$rule', retry=$retry, helpLink='$helpLink', optInLink='$optInLink')"
}
