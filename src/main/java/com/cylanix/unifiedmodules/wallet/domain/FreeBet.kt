/*
 * Gson-mapped free bet with its account type, balance, currency, description, expiry string and
 * ContextRule list. The SerializedName keys bind snake_case JSON fields, and @Keep preserves the
 * names that Gson reads by reflection.
 */
package com.cylanix.unifiedmodules.wallet.domain

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FreeBet(
  @SerializedName("id") val id: String,
  @SerializedName("account_type") val accountType: String,
  @SerializedName("account_type_id") val accountTypeId: String,
  @SerializedName("balance") val balance: Float,
  @SerializedName("currency") val currency: String,
  @SerializedName("description") val description: String,
  @SerializedName("expiry") val expiry: String,
  @SerializedName("context_rules") val contextRules: List<ContextRule>,
)
