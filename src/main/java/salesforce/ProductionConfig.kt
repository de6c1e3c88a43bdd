package salesforce

/** The production environment's Salesforce config (SalesforceStateFactory); it takes no settings. */
class ProductionConfig
