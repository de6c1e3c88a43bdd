package com.cylanix.unifiedmodules.salesforce.domain

/** The chat deployment that SALESFORCE_ENVIRONMENT names; SalesforceStateFactory picks the config by this order. */
enum class SalesforceEnvironment { PRODUCTION, DEVELOPMENT }
