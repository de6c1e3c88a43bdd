package com.salesforce.android.smi.network.data.domain.participant

enum class ParticipantRoleType {
    Agent,
    Chatbot,
    EndUser,
    Router,
    Supervisor,
    System,
    Unknown;
}
