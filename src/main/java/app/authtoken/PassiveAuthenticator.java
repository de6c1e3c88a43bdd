/*
 * Holds the passive authenticator settings from the "cdt", "passfb" and "uvlvl" keys. The two
 * primitive flags read as false when their keys are missing, while uvlvl stays null, so only the
 * level can show that its key was absent.
 */
package app.authtoken;

import com.google.gson.annotations.SerializedName;
import com.torrinix.sdk.base.authtoken.UvLevel;

public class PassiveAuthenticator {
	@SerializedName("cdt")
	private boolean cdt;

	@SerializedName("passfb")
	private boolean passfb;

	@SerializedName("uvlvl")
	private UvLevel uvlvl;

	public boolean getCdt() {
		return cdt;
	}

	public UvLevel getUvlvl() {
		return uvlvl;
	}

	public boolean isPassfb() {
		return passfb;
	}

	public void setCdt(boolean cdt) {
		this.cdt = cdt;
	}

	public void setPassfb(boolean passfb) {
		this.passfb = passfb;
	}

	public void setUvlvl(UvLevel uvlvl) {
		this.uvlvl = uvlvl;
	}
}
