/*
 * Parses a JSON body holding a "documents" array into a DocumentsResponse; the companion exposes
 * this through ResponseConverter.convert, which returns the result typed as Any.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

internal class DocumentsResponse(
    val documents: List<Document>
) {

    companion object DocumentsResponseParser : ResponseConverter {

        private fun parseDocuments(body: ResponseBody): DocumentsResponse {
            val json = JSONObject(body.string())
            // getJSONArray and the getString calls below throw JSONException when a key is
            // missing, so one incomplete entry fails the whole parse rather than being skipped.
            val documentsJson = json.getJSONArray("documents")
            val size = documentsJson.length()
            val docs = ArrayList<Document>(size)
            var index = 0
            while (index < size) {
                val documentJson = documentsJson.getJSONObject(index)
                val ref = documentJson.getString("documentRef")
                val url = documentJson.getString("documentUrl")
                docs.add(Document(documentRef = ref, documentUrl = url))
                index++
            }

            return DocumentsResponse(docs)
        }

        override fun convert(body: ResponseBody): Any {
            return parseDocuments(body)
        }
    }

    override fun toString(): String {
        return "ResponseDocuments(documents=$documents)"
    }
}
