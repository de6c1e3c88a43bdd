/*
 * Pairs a registered path with an incoming link as a value type: two payloads are equal when both
 * strings match, and hashCode uses the same two fields, so it works as a map key.
 */
package deeplink

import java.util.Objects

class DeepLinkPayload(
	val registeredPath: String,
	val incomingLink: String,
) {
	override fun equals(other: Any?): Boolean {
		if (other is DeepLinkPayload) {
			if (other.registeredPath == registeredPath && other.incomingLink == incomingLink) {
				return true
			}
		}
		return false
	}

	override fun hashCode(): Int = Objects.hash(registeredPath, incomingLink)

	override fun toString(): String =
		"DeepLinkPayload(registeredPath='$registeredPath', incomingLink='$incomingLink')"
}
