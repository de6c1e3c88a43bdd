package com.cylanix.libs.responsiblegaming.utils

/**
 * Handed to ResponsibleGamingPresenter, which formats the reality check's time itself
 * (MeasureFormat); none of its callers reads a member.
 */
class DurationFormatter
