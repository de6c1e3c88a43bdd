/*
 * Keeps the value of an Event and turns the ID category and type into a map.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import com.telrofen.welcome_sdk.data.Event

class SwitchCapture(
    event: Event,
    private val idCategory: String,
    private val idType: String?
) {

    val eventValue = event.value

    /**
     * The map always has idCategory, and it has idType only when idType is not null.
     */
    fun toMap() = hashMapOf<String, Any>("idCategory" to idCategory).apply {
        idType?.let { put("idType", it) }
    }
}
