/*
 * Decodes a token string once in the constructor, then reads typed claims out of it on demand.
 * getAuthTokenClaims assembles rid, auth and exp into an AuthTokenClaims and throws
 * AuthTokenException unless the required fields are present. The two collector getters return
 * their claim objects with no checks. Expiry is not tested here; callers use isTokenExpired for
 * that.
 */
package app.authtoken;

import com.torrinix.sdk.base.Jwt;
import com.torrinix.sdk.base.JwtDecodingException;
import com.torrinix.sdk.base.authtoken.AuthTokenException;
import com.torrinix.sdk.base.CryptoUtils;

import java.util.Objects;

public class AuthTokenParser {
	private static final String AUTH_CLAIM_KEY = "auth";
	private static final String COLLECTOR_CLAIM_KEY = "dcr";
	private static final String EXP_KEY = "exp";
	private static final String RID_CLAIM_KEY = "rid";
	private static final String USER_TRUST_COLLECTOR_CLAIM_KEY = "utr";
	private final Jwt jwt;

	/**
	 * A null token fails with NullPointerException before any decoding, and a malformed one
	 * surfaces as JwtDecodingException from the Jwt constructor.
	 */
	public AuthTokenParser(String authToken) throws JwtDecodingException {
		Objects.requireNonNull(authToken, "authToken cannot be null");
		this.jwt = new Jwt(authToken);
	}

	/**
	 * Checks run in order and stop at the first missing value, and the auth claim is tested for
	 * null before its fields are read. Calling getEndpoint here may rewrite the stored endpoint,
	 * so the returned claims already carry that form.
	 */
	private void validateAuthTokenClaims(AuthTokenClaims authTokenClaims) throws AuthTokenException {
		if (CryptoUtils.isNullOrEmpty(authTokenClaims.getRid())) {
			throw new AuthTokenException("AuthToken claim doesn't have rid");
		}
		if (authTokenClaims.getAuthClaim() == null) {
			throw new AuthTokenException("AuthToken claim doesn't have auth claim");
		}
		if (CryptoUtils.isNullOrEmpty(authTokenClaims.getAuthClaim().getId())) {
			throw new AuthTokenException("AuthToken claim doesn't have auth claim ID");
		}
		if (CryptoUtils.isNullOrEmpty(authTokenClaims.getAuthClaim().getApplicationNamespace())) {
			throw new AuthTokenException("AuthToken claim doesn't have application namespace");
		}
		if (CryptoUtils.isNullOrEmpty(authTokenClaims.getAuthClaim().getEndpoint())) {
			throw new AuthTokenException("AuthToken claim doesn't have server endpoint");
		}
		if (CryptoUtils.isNullOrEmpty(authTokenClaims.getAuthClaim().getChallenge())) {
			throw new AuthTokenException("AuthToken claim doesn't have challenge");
		}
		if (authTokenClaims.getAuthClaim().getAuthSubjectsClaim() == null) {
			throw new AuthTokenException("AuthToken claim doesn't have claim for auth subjects");
		}
	}

	/**
	 * Builds a fresh object on every call and validates it only after all three claims are set.
	 */
	public AuthTokenClaims getAuthTokenClaims() throws AuthTokenException {
		AuthTokenClaims authTokenClaims = new AuthTokenClaims();
		authTokenClaims.setRid(this.jwt.getStringClaim(RID_CLAIM_KEY));
		authTokenClaims.setAuthClaim(this.jwt.getClaim(AUTH_CLAIM_KEY, AuthClaim.class));
		authTokenClaims.setExp(this.jwt.getNumberClaim(EXP_KEY));
		validateAuthTokenClaims(authTokenClaims);
		return authTokenClaims;
	}

	/**
	 * The "dcr" and "utr" claims share the CollectorClaims shape, and neither is validated, so any
	 * field may be null.
	 */
	public CollectorClaims getCollectorClaims() {
		return this.jwt.getClaim(COLLECTOR_CLAIM_KEY, CollectorClaims.class);
	}

	public CollectorClaims getUserTrustClaims() {
		return this.jwt.getClaim(USER_TRUST_COLLECTOR_CLAIM_KEY, CollectorClaims.class);
	}
}
