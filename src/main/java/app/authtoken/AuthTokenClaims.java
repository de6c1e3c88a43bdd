/*
 * Collects the validated top-level token claims: the auth claim, the expiry and the rid value.
 */
package app.authtoken;

import com.google.gson.annotations.SerializedName;

public class AuthTokenClaims {
	@SerializedName("auth")
	private AuthClaim authClaim;

	/**
	 * exp is compared against epoch seconds as a double; if it is never set it stays 0.0, which
	 * isTokenExpired reports as expired.
	 */
	@SerializedName("exp")
	private double exp;

	@SerializedName("rid")
	private String rid;

	public AuthClaim getAuthClaim() {
		return authClaim;
	}

	public double getExp() {
		return exp;
	}

	public String getRid() {
		return rid;
	}

	/**
	 * Compares against whole seconds: 1000999 ms gives 1000, so an exp of 1000.0 is already
	 * expired and 1000.5 is not.
	 */
	public boolean isTokenExpired() {
		return getExp() <= System.currentTimeMillis() / 1000L;
	}

	public void setAuthClaim(AuthClaim authClaim) {
		this.authClaim = authClaim;
	}

	public void setExp(double exp) {
		this.exp = exp;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}
}
