/*
 * Holds the "dcr" and "utr" claim objects. With no @SerializedName, the field names themselves are
 * the JSON keys, so renaming a field changes the mapping. @Expose matters only to a Gson instance
 * set to skip fields that lack it.
 */
package app.authtoken;

import com.google.gson.annotations.Expose;

public class CollectorClaims {
	@Expose
	private String ans;

	@Expose
	private String dvid;

	@Expose
	private String endp;

	@Expose
	private String id;

	@Expose
	private String uid;

	public String getAns() {
		return ans;
	}

	public String getDvid() {
		return dvid;
	}

	public String getEndp() {
		return endp;
	}

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public void setAns(String ans) {
		this.ans = ans;
	}

	public void setDvid(String dvid) {
		this.dvid = dvid;
	}

	public void setEndp(String endp) {
		this.endp = endp;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
