/*
 * Holds up to five authenticator descriptions for one auth subject, each under a short JSON key
 * set by @SerializedName. Any field is null when its key is missing from the token, so callers
 * must test each one before use.
 */
package app.authtoken;

import com.google.gson.annotations.SerializedName;

public class Authenticators {
	/**
	 * The JSON keys differ from the Java names. Changing an annotation string changes which token
	 * key fills the field, while renaming the field leaves the mapping as it is.
	 */
	@SerializedName("arky")
	private CardAuthenticator cardAuthenticator;

	@SerializedName("inst")
	private InstantAuthenticator instantAuthenticator;

	@SerializedName("inln")
	private InstantLinkAuthenticator instantLinkAuthenticator;

	@SerializedName("otp")
	private OtpAuthenticator otpAuthenticator;

	@SerializedName("pasv")
	private PassiveAuthenticator passiveAuthenticator;

	public CardAuthenticator getCardAuthenticator() {
		return cardAuthenticator;
	}

	public InstantAuthenticator getInstantAuthenticator() {
		return instantAuthenticator;
	}

	public InstantLinkAuthenticator getInstantLinkAuthenticator() {
		return instantLinkAuthenticator;
	}

	public OtpAuthenticator getOtpAuthenticator() {
		return otpAuthenticator;
	}

	public PassiveAuthenticator getPassiveAuthenticator() {
		return passiveAuthenticator;
	}

	public void setCardAuthenticator(CardAuthenticator cardAuthenticator) {
		this.cardAuthenticator = cardAuthenticator;
	}

	public void setInstantAuthenticator(InstantAuthenticator instantAuthenticator) {
		this.instantAuthenticator = instantAuthenticator;
	}

	public void setInstantLinkAuthenticator(InstantLinkAuthenticator instantLinkAuthenticator) {
		this.instantLinkAuthenticator = instantLinkAuthenticator;
	}

	public void setOtpAuthenticator(OtpAuthenticator otpAuthenticator) {
		this.otpAuthenticator = otpAuthenticator;
	}

	public void setPassiveAuthenticator(PassiveAuthenticator passiveAuthenticator) {
		this.passiveAuthenticator = passiveAuthenticator;
	}
}
