/*
 * Type constructor for a captured projection. It has no parameters and no descriptor, and it
 * reports one supertype derived from the projection.
 */
package captured

import Bd.E_2
import Bd.g0_2
import Cd.j_2
import Ic.g_2
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeConstructor(val projection: g0_2) : od.b_2 {
    init {
        // Projection kind is read here without being checked
        projection.a()
    }

    override fun d(): g_2? = null

    var supertype: j_2? = null

    /**
     * An OUT projection yields its projected type directly. Any other variance falls back to
     * c().o() on the projected type's constructor.
     */
    override fun e(): Collection<E_2> =
        listOf(if (projection.a() == Variance.OUT_VARIANCE) projection.b() else c().o())

    override fun getParameters(): List<Nothing> = emptyList()

    override fun f(): Boolean = false

    override fun c(): Fc.j_2 = projection.b().s().c()

    override fun a(): g0_2 = projection

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
