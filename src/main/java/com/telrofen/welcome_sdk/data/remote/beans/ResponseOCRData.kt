package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The identity server's reading of the captured document (`omni/get/ocr-data`). */
class ResponseOCRData(
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val gender: String?,
    val address: String?,
    val givenNameMrz: String?,
    val lastNameMrz: String?,
    val addressFields: AddressFields,
    val addressFieldsFromStatement: AddressFields?,
    val birthDate: String?,
    val issuingCountry: String?,
    val curp: String?,
    val cic: String?,
    val extendedOcrJsonData: Map<String, Any>,
) {
    class AddressFields(val street: String?, val city: String?, val state: String?, val postalCode: String?) {
        companion object {
            fun parse(json: JSONObject?): AddressFields = AddressFields(
                json?.text("street"), json?.text("city"), json?.text("state"), json?.text("postalCode"),
            )
        }
    }

    companion object {
        private fun JSONObject.text(name: String): String? = if (isNull(name)) null else optString(name)

        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseOCRData = with(JSONObject(responseBody.string())) {
            val extended = optJSONObject("extendedOcrJsonData") ?: JSONObject()
            ResponseOCRData(
                text("name"), text("firstName"), text("middleName"), text("lastName"), text("gender"),
                text("address"), text("givenNameMrz"), text("lastNameMrz"),
                AddressFields.parse(optJSONObject("addressFields")),
                optJSONObject("addressFieldsFromStatement")?.let { AddressFields.parse(it) },
                text("birthDate"), text("issuingCountry"), text("curp"), text("cic"),
                extended.keys().asSequence().associateWith { extended.get(it) },
            )
        }
    }
}
