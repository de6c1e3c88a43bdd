package com.torrinix.sdk.proveauth

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The client's token rules: a token that is no JWT, or whose endpoint is not the backend's domain, ends the flow. */
@RunWith(RobolectricTestRunner::class)
class ProveAuthClientTest {
    private fun client() = ProveAuthClient.builder()
        .withContext(RuntimeEnvironment.getApplication())
        .withAuthFinishStep { }
        .build()

    private fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)

    @Test
    fun malformedOrForeignTokensAreRefused() {
        val malformed = assertThrows(ProveAuthException::class.java) { client().authenticate("not-a-token") }
        assertEquals("Failed to process auth token claims", malformed.message)
        assertTrue(malformed.isReportable)

        val claims = """{"rid":"r1","exp":4102444800,"auth":{"id":"a1","ans":"app","endp":"http://localhost:8080","chlg":"c1","subs":{}}}"""
        val token = part("""{"alg":"ES256","kid":"k1"}""") + "." + part(claims) + ".sig"
        val foreign = assertThrows(IllegalArgumentException::class.java) { client().authenticate(token) }
        assertTrue(foreign.message!!.contains("localhost"))

        // A token as JWTs are issued: base64url (these claims encode with a '_') without padding.
        val urlClaims = claims.replace("\"c1\"", "\"c1??\"")
        val flags = Base64.NO_WRAP or Base64.URL_SAFE or Base64.NO_PADDING
        val urlToken = listOf("""{"alg":"ES256","kid":"k1"}""", urlClaims)
            .joinToString(".") { Base64.encodeToString(it.toByteArray(), flags) } + ".sig"
        val decoded = assertThrows(IllegalArgumentException::class.java) { client().authenticate(urlToken) }
        assertTrue(decoded.message!!.contains("localhost"))

        // A header may leave out "kid"; one without "alg" is malformed.
        val noKid = assertThrows(IllegalArgumentException::class.java) { client().authenticate(part("""{"alg":"ES256"}""") + "." + part(claims) + ".sig") }
        assertTrue(noKid.message!!.contains("localhost"))
        assertThrows(ProveAuthException::class.java) { client().authenticate(part("""{"kid":"k1"}""") + "." + part(claims) + ".sig") }
    }
}
