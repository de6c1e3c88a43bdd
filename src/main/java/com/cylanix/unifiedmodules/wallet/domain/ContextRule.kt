/*
 * Gson-mapped rule that pairs a named operand and an operation with a list of right operands, as
 * listed in FreeBet.
 */
package com.cylanix.unifiedmodules.wallet.domain

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContextRule(
  @SerializedName("operand_name") val operandName: String,
  @SerializedName("operation") val operation: String,
  @SerializedName("right_operand") val rightOperand: List<String>
)
