/*
 * Wraps the authenticators offered for the mobile subject, read from the "auths" key; it is null
 * when that key is absent.
 */
package app.authtoken;

import com.google.gson.annotations.SerializedName;

public class MobileAuthSubjectClaim {
	@SerializedName("auths")
	private Authenticators authenticators;

	public Authenticators getAuthenticators() {
		return authenticators;
	}

	public void setAuthenticators(Authenticators authenticators) {
		this.authenticators = authenticators;
	}
}
