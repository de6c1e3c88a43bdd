package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Built by LegacyVelveTecLocationDocParser from the decoded token payload; the parser fills jwt,
 * ipAddress, jsonLocationDoc and the cross-sell fields afterwards.
 */
data class LegacyVelveTecLocationDoc(
    /**
     * The JSON document returned by Velvetec contains the transactionId under the name [gc_transaction_id], updated to
     * [transactionId] for better readability
     */
    @SerializedName("gc_transaction_id")
    val transactionId: String,
    /**
     * The JSON document returned by Velvetec contains the result as a [Boolean]
     */
    val result: Boolean = false,
    /**
     * The JSON document returned by Velvetec **can** contain an expiry date
     */
    val expires: Date? = null,
    @SerializedName("geolocate_in")
    val geolocateIn: Int? = null,
    @SerializedName("state")
    var region: String? = null,
    var product: String? = null,
    @SerializedName("error_message")
    val errorReasons: String? = null,
    @SerializedName("troubleshooter")
    val userMessages: ArrayList<LocationErrorMessage>? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    /**
     * Json response payload -> geolocation_check -> geolocation_token // ** Separately processed and added **
     */
    var jwt: String? = null,
    /**
     * Products where the location is of use
     */
    var products: List<String>? = null,
    var solution: String? = null
) {
    /**
     * The hosting product followed by the cross-sell [products], without duplicates
     */
    var allowableProducts: List<String>? = null

    /**
     * Complete [LegacyVelveTecLocationDoc] in [JsonObject]
     */
    var jsonLocationDoc: JsonObject? = null

    var calculatedExpiry: Date? = null

    var scheduleBuffer: Long? = null

    var ipAddress: String? = null

    /**
     * The parser sets this true when product equals ProductArea.Casino.code.
     */
    var isStoredInDB = false

    /**
     * Field to hold reference of the [ProductArea.code] from which we find a cross sell location
     */
    var crossSellFromProduct: String? = null

    /**
     * A null or empty list counts as retriable, and so does a null retry; only an explicit retry
     * == false makes this false.
     */
    fun hasOnlyRetriableErrors(): Boolean {
        userMessages?.let {
            if (it.isEmpty()) return true
            for (error in it) {
                if (error.retry == false) return false
            }
        }
        return true
    }

    /**
     * Always false until allowableProducts has been filled in.
     */
    fun isValidForProduct(product: String): Boolean =
        allowableProducts != null && allowableProducts?.contains(product) == true

    /**
     * A missing token becomes an empty string, never null.
     */
    fun jwt(): String = jwt ?: ""

    /**
     * Serializes this document with the full Gson instance, or returns an empty string on failure
     */
    fun toJSONString(): String = try {
        GsonProvider.fullGsonInstance
            .toJson(
                this@LegacyVelveTecLocationDoc,
                LegacyVelveTecLocationDoc::class.java
            )
    } catch (exception: Exception) {
        ""
    }


    companion object {
        /**
         * Parses a document as [toJSONString] writes it, or returns null on failure. The full Gson instance reads
         * this type as the server's geolocation_check answer, so the simple one reads it here.
         */
        @JvmStatic
        fun parse(jsonString: String?): LegacyVelveTecLocationDoc? = try {
            GsonProvider.simpleGsonInstance
                .fromJson(jsonString, LegacyVelveTecLocationDoc::class.java)
        } catch (exception: Exception) {
            // Any parse failure, malformed JSON included, ends here as null.
            null
        }
    }
}
