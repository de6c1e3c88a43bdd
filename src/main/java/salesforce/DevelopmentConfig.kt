package salesforce

/** The development environment's Salesforce config (SalesforceStateFactory): the app id, access token and endpoint. */
class DevelopmentConfig(val appId: String, val accessToken: String, val endpoint: String)
