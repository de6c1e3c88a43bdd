/*
 * Holds an HTTP response's success flag, status code, bodies and headers.
 */
package app.auth

data class ResponseData(
    val isSuccessful: Boolean,
    val code: Int,
    val body: String?,
    val errorBody: String?,
    val headers: Map<String, String>
)
