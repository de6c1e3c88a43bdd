/*
 * Holds the "auth" claim of a token, with each field filled from the JSON key named in its
 * @SerializedName annotation. AuthTokenParser requires id, namespace, endpoint, challenge and the
 * subjects claim to be present. Every getter returns its field as stored except getEndpoint, which
 * may rewrite the field, so the first read can change what later reads see.
 */
package app.authtoken;

import strings.UrlBuilder;

import com.google.gson.annotations.SerializedName;

public class AuthClaim {
	@SerializedName("ans")
	private String applicationNamespace;

	@SerializedName("subs")
	private AuthSubjectsClaim authSubjectsClaim;

	@SerializedName("chlg")
	private String challenge;

	@SerializedName("endp")
	private String endpoint;

	@SerializedName("id")
	private String id;

	@SerializedName("next")
	private String next;

	public String getApplicationNamespace() {
		return applicationNamespace;
	}

	public AuthSubjectsClaim getAuthSubjectsClaim() {
		return authSubjectsClaim;
	}

	public String getChallenge() {
		return challenge;
	}

	/**
	 * Reading the endpoint has a side effect. A value without a trailing '/' is rebuilt through
	 * UrlBuilder.build and stored back into the field. Null is returned unchanged.
	 */
	public String getEndpoint() {
		// The null check comes first so endsWith is never called on a missing endpoint, and a
		// value that already ends in '/' is returned untouched.
		if (this.endpoint != null && !this.endpoint.endsWith("/")) {
			this.endpoint = UrlBuilder.build(new StringBuilder(), this.endpoint, "/");
		}
		return this.endpoint;
	}

	public String getId() {
		return id;
	}

	public String getNext() {
		return next;
	}

	public void setApplicationNamespace(String applicationNamespace) {
		this.applicationNamespace = applicationNamespace;
	}

	public void setAuthSubjectsClaim(AuthSubjectsClaim authSubjectsClaim) {
		this.authSubjectsClaim = authSubjectsClaim;
	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public void setId(String id) {
		this.id = id;
	}
}
