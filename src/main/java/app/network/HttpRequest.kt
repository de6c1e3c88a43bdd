/*
 * Describes an outgoing HTTP request with a raw byte body. equals, hashCode and toString are
 * written out so the body counts by its content, not by array identity.
 */
package app.network

internal data class HttpRequest(
    val id: String,
    val description: String,
    val url: String,
    val headers: Map<String, String>,
    val body: ByteArray,
    val contentType: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is HttpRequest) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (description != other.description) {
            return false
        }

        if (url != other.url) {
            return false
        }

        if (headers != other.headers) {
            return false
        }

        // Arrays compare by reference with !=, so contentEquals is what lets two requests with
        // equal bytes match.
        if (!body.contentEquals(other.body)) {
            return false
        }

        if (contentType != other.contentType) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + body.contentHashCode()
        // A null contentType hashes to 0 through Kotlin's nullable hashCode, consistent with
        // equals treating two nulls as equal.
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        // The body prints as its byte values, for example [1, 2], under the name "Request".
        return "Request(id=$id, description=$description, url=$url, headers=$headers, body=${body.contentToString()}, contentType=$contentType)"
    }
}
