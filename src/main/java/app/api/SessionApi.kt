package app.api

import app.network2.NetworkRequestTag
import ef.b_2
import ef.s_2
import ef.x_2
import retrofit2.Response

interface SessionApi {

	/**
	 * Returns only a status response; the body type is Unit.
	 */
	@b_2("sessions/{authToken}")
	suspend fun startSession(
		@s_2("authToken") authToken: String,
		@x_2 tag: NetworkRequestTag,
	): Response<Unit>
}
