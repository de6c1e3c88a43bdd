/*
 * Holds a list of server errors parsed with the error Gson instance; parse returns null when Gson
 * throws.
 */
package com.cylanix.libs.geolocationsdk.retrofit

data class ErrorBody(
  val errors: ArrayList<Error>
) {

  companion object {
    fun with(
      code: String? = null,
      message: String? = null,
      summary: String? = null
    ): ErrorBody = ErrorBody(arrayListOf(Error(code, message, summary)))

    @JvmStatic
    fun parse(errorBodyString: String?): ErrorBody? {
      return try {
        GsonProvider.errorGsonInstance.fromJson(errorBodyString, ErrorBody::class.java)
      } catch (e: Exception) {
        null
      }
    }
  }

  /**
   * The first entry with a non-blank code, message or summary, or null when every entry is blank.
   */
  val error: Error?
    get() = errors.firstOrNull { !it.isEmpty() }
}

/** This body with [httpCode] as the code of each error that names none. */
fun ErrorBody.asErrorBodyWithCode(httpCode: Int): ErrorBody =
  ErrorBody(ArrayList(errors.map { if (it.code.isNullOrBlank()) it.copy(code = httpCode.toString()) else it }))
