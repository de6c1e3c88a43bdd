package com.cylanix.libs.geolocationsdk.retrofit

/**
 * A document that Gson builds without constructors, so its non-null fields may still be null:
 * it says whether what was read is usable.
 */
interface IGsonPropertyValidator {
    fun isValidAfterGsonDeserialization(): Boolean
}
