package com.cylanix.libs.salesforcelibrary

/** The chat deployment that the app's settings name: its organization, developer name, instance URL and open-chat link. */
data class ChatDeployment(
    override val organizationId: String,
    override val developerName: String?,
    override val url: String,
    override val openChatActionLink: String,
) : SalesforceConfig()
