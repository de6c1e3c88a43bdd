package app.authtoken;

/** The token's instant (mobile network) authenticator claim, key "inst"; present or absent. */
public class InstantAuthenticator {
}
