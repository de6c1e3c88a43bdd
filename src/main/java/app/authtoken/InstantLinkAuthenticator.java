/*
 * Carries the "mnp" flag. Because it is a primitive boolean, a missing key reads as false, the
 * same as an explicit false.
 */
package app.authtoken;

import com.google.gson.annotations.SerializedName;

public class InstantLinkAuthenticator {
	@SerializedName("mnp")
	private boolean mobileNumberProvided;

	public boolean isMobileNumberProvided() {
		return mobileNumberProvided;
	}

	public void setMobileNumberProvided(boolean mobileNumberProvided) {
		this.mobileNumberProvided = mobileNumberProvided;
	}
}
