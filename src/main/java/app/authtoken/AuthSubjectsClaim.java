/*
 * Groups the per-subject claims under the "subs" key: card, device, mobile and user, each read
 * from a short JSON key. Each subject type wraps its own Authenticators, and any of the four is
 * null when its key is absent. The parser only checks that this container exists, not which
 * subjects it holds.
 */
package app.authtoken;

import com.google.gson.annotations.SerializedName;

public class AuthSubjectsClaim {
	@SerializedName("crd")
	private CardAuthSubjectClaim cardAuthSubjectClaim;

	@SerializedName("dev")
	private DeviceAuthSubjectClaim deviceAuthSubjectClaim;

	@SerializedName("mob")
	private MobileAuthSubjectClaim mobileAuthSubjectClaim;

	@SerializedName("usr")
	private UserAuthSubjectClaim userAuthSubjectClaim;

	public CardAuthSubjectClaim getCardAuthSubjectClaim() {
		return cardAuthSubjectClaim;
	}

	public DeviceAuthSubjectClaim getDeviceAuthSubjectClaim() {
		return deviceAuthSubjectClaim;
	}

	public MobileAuthSubjectClaim getMobileAuthSubjectClaim() {
		return mobileAuthSubjectClaim;
	}

	public UserAuthSubjectClaim getUserAuthSubjectClaim() {
		return userAuthSubjectClaim;
	}

	public void setCardAuthSubjectClaim(CardAuthSubjectClaim cardAuthSubjectClaim) {
		this.cardAuthSubjectClaim = cardAuthSubjectClaim;
	}

	public void setDeviceAuthSubjectClaim(DeviceAuthSubjectClaim deviceAuthSubjectClaim) {
		this.deviceAuthSubjectClaim = deviceAuthSubjectClaim;
	}

	public void setMobileAuthSubjectClaim(MobileAuthSubjectClaim mobileAuthSubjectClaim) {
		this.mobileAuthSubjectClaim = mobileAuthSubjectClaim;
	}

	public void setUserAuthSubjectClaim(UserAuthSubjectClaim userAuthSubjectClaim) {
		this.userAuthSubjectClaim = userAuthSubjectClaim;
	}
}
