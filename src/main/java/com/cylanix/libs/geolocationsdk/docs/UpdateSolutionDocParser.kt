/*
 * Deserializes an update by reading the top-level "solution" value and picking the matching
 * SolutionDoc class from SupportedSolutions. The whole object is then parsed as that class and
 * wrapped in UpdateSolutionParametersDoc.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.api.InvalidSolutionParametersException
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class UpdateSolutionDocParser : JsonDeserializer<UpdateSolutionParametersDoc> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UpdateSolutionParametersDoc {
        try {
            val solutionDoc: SolutionDoc = json!!.asJsonObject.run {
                val primarySolutionKey = get("solution")?.asString
                val primarySolution = SupportedSolutions.fromSolutionKey((primarySolutionKey)).solutionDoc

                // The !! turns a null parse result into an exception. That case, a failure in
                // fromSolutionKey or any other exception, ends as the single "Primary solution not
                // found" error.
                GsonProvider.simpleGsonInstance.fromJson(this, primarySolution)!!
            }

            return UpdateSolutionParametersDoc(solutionDoc)
        } catch (e: Exception) {
            throw InvalidSolutionParametersException("Primary solution not found")
        }
    }
}
