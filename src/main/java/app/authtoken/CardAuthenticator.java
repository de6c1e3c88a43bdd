/*
 * Carries one string read from the "nce" key, which is null when the key is absent.
 */
package app.authtoken;

import com.google.gson.annotations.SerializedName;

public class CardAuthenticator {
	@SerializedName("nce")
	private String nce;

	public String getNce() {
		return nce;
	}

	public void setNce(String nce) {
		this.nce = nce;
	}
}
