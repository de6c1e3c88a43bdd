/*
 * Deserializes the response through "aggregated_initialization_parameters". Each entry of its
 * "solutions" object is parsed into the SolutionDoc class chosen by that entry's "solution" value.
 * Gson then builds the remaining fields, and the collected map is attached to the result. Every
 * failure leaves as InvalidSolutionParametersException.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.api.InvalidSolutionParametersException
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class SolutionParametersDocParser : JsonDeserializer<SolutionParametersDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SolutionParametersDoc {
        try {
            val aggregatedResponse =
                json!!.asJsonObject?.getAsJsonObject("aggregated_initialization_parameters")
                    ?: throw InvalidSolutionParametersException("No solution returned in response")

            val solutionDocs = aggregatedResponse.getAsJsonObject("solutions")
                ?: throw InvalidSolutionParametersException("No solution returned in response")
            val solutionsMap = mutableMapOf<String, SolutionDoc>()

            solutionDocs.run {
                entrySet().forEach { jsoneElementMap ->
                    try {
                        // An entry without a "solution" field throws NullPointerException and is
                        // skipped, as is a NoSuchElementException. A value that is not a JSON
                        // object throws IllegalStateException, which escapes this catch and fails
                        // the whole parse.
                        val solutionKey = jsoneElementMap.value.asJsonObject["solution"].asString
                        val solutionDoc =
                            SupportedSolutions.fromSolutionKey(solutionKey).solutionDoc
                        val solutionParameters =
                            GsonProvider.simpleGsonInstance.fromJson(jsoneElementMap.value, solutionDoc)
                        // The map is keyed by the solution value, not the entry name, so two
                        // entries naming the same solution keep only the later one.
                        solutionsMap[solutionKey] = solutionParameters
                    } catch (_: NullPointerException) {
                        // ignore
                    } catch (_: NoSuchElementException) {
                        // ignore
                    }
                }
            }

            // Removed so Gson does not try to build the interface-typed solutions map itself.
            aggregatedResponse.remove("solutions")
            return GsonProvider.simpleGsonInstance.fromJson(
                aggregatedResponse,
                SolutionParametersDoc::class.java
            ).apply {
                this.solutions = solutionsMap
                if (solutions.isEmpty()) {
                    throw InvalidSolutionParametersException("No supported solutions available")
                }
            }
        } catch (e: Exception) {
            // Exceptions already of this type keep their message; all others become the generic
            // one.
            if (e is InvalidSolutionParametersException) {
                throw e
            }
            throw InvalidSolutionParametersException("Null or Blank solution details found")
        }
    }
}
