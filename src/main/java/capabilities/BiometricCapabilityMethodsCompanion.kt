package capabilities

/**
 * The type of BiometricCapabilityMethods' companion, as its Java switch table names it.
 */
abstract class BiometricCapabilityMethodsCompanion
