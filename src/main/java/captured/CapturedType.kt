/*
 * Models a type built from a captured projection. It has no type arguments, uses the given
 * constructor and attributes, and answers member lookups with an error scope. Changing nullability
 * or attributes, or refining, yields a new instance. A request for the nullability it already has
 * returns the same object.
 */
package captured

import Bd.E_2
import Bd.J_2
import Bd.W_2
import Bd.a0_2
import Bd.g0_2
import Bd.o0_2
import Cd.f_2
import Dd.i_2
import Fd.a_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import ud.r_2

/**
 * Type whose constructor wraps a captured type projection.
 */
class CapturedType(
    val typeProjection: g0_2,
    val constructor: CapturedTypeConstructor,
    val isNullable: Boolean,
    val attributes: W_2
) : J_2(), a_2 {
    override fun m(): List<g0_2> = emptyList()

    override fun s(): a0_2 = constructor

    override fun p(): W_2 = attributes

    override fun t(): Boolean = isNullable

    /**
     * Member lookups on a captured type get a CAPTURED_TYPE_SCOPE error scope rather than real
     * members.
     */
    override fun F(): r_2 = i_2.a(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

    override fun N_4(z: Boolean): J_2 = if (z == isNullable) this
        else CapturedType(typeProjection, constructor, z, attributes)

    override fun T_3(newAttributes: W_2): J_2 = CapturedType(typeProjection, constructor, isNullable, newAttributes)

    override fun toString(): String = "Captured($typeProjection)${if (isNullable) "?" else ""}"

    override fun I(z: Boolean): o0_2 = if (z == isNullable) this
        else CapturedType(typeProjection, constructor, z, attributes)

    /**
     * Refinement touches only the projection; constructor, nullability and attributes carry over,
     * and B repeats this.
     */
    override fun K(kotlinTypeRefiner: f_2): o0_2 =
        CapturedType(typeProjection.d(kotlinTypeRefiner), constructor, isNullable, attributes)

    override fun B(kotlinTypeRefiner: f_2): E_2 =
        CapturedType(typeProjection.d(kotlinTypeRefiner), constructor, isNullable, attributes)
}
