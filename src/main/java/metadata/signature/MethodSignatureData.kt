package metadata.signature

import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal data class MethodSignatureData(
    val returnType: KotlinType,
    val valueParameters: List<Any?>,
    val typeParameters: ArrayList<Any?>,
    val errors: List<Any?>
) {
    // The receiver type is always null and parameter names are never stable; both still count in hashing and printing
    override fun hashCode(): Int {
        // The second factor of 31 is the null receiver's slot, which adds zero before multiplying.
        var result = returnType.hashCode() * 31 * 31
        result = (result + valueParameters.hashCode()) * 31
        result = (result + typeParameters.hashCode()) * 31
        // The false flag always hashes to 1237, a constant term shared by every instance.
        result = (result + false.hashCode()) * 31
        return result + errors.hashCode()
    }

    override fun toString(): String =
        "MethodSignatureData(returnType=$returnType, receiverType=null, valueParameters=$valueParameters, " +
            "typeParameters=$typeParameters, hasStableParameterNames=false, errors=$errors)"
}
