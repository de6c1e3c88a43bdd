/*
 * Describes a rule as an operand name, an operation string and untyped right-hand operands.
 */
package app.wallet.model

data class ContextRule(
    val operandName: String,
    val operation: String,
    val rightOperand: ArrayList<Any>
)
