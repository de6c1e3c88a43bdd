/*
 * Serializable dialog text and button settings, carried inside the serialized prompt mode that the
 * activity reads from its intent.
 */
package com.cylanix.core.libs.accountbiometrics.model

import java.io.Serializable

data class BiometricAlertData private constructor(
    val title: String?,
    val description: String?,
    val positiveButton: String?,
    val negativeButton: String?,
    val isPositiveButtonVisible: Boolean
) : Serializable {

    /**
     * Public constructor that takes the visibility flag first and forwards it to the private one.
     */
    constructor(
        isPositiveButtonVisible: Boolean,
        title: String?,
        description: String?,
        positiveButton: String?,
        negativeButton: String?
    ) : this(title, description, positiveButton, negativeButton, isPositiveButtonVisible)
}
