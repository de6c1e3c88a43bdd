/*
 * Declares a Retrofit suspend DELETE on sessions/{authToken} that attaches a NetworkRequestTag to
 * the request.
 */
package app.api

import app.network2.NetworkRequestTag
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Tag

interface SessionApi {

	@DELETE("sessions/{authToken}")
	suspend fun deleteSession(
		@Path("authToken") authToken: String,
		@Tag tag: NetworkRequestTag,
	): Response<Unit>
}
