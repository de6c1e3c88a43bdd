/*
 * A four-value holder that prints as a parenthesized tuple and compares component by component,
 * whatever its type arguments.
 */
package com.cylanix.android.awsdkutils.arch.utils

import java.io.Serializable

data class QuadTuple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D) : Serializable {

    override fun toString(): String {
        return "($first, $second, $third, $fourth)"
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is QuadTuple<*, *, *, *> && this.first == other.first && this.second == other.second && this.third == other.third && this.fourth == other.fourth
    }

    override fun hashCode(): Int {
        // Null components hash as 0. For hashes 1, 2, 3, 4 the result is ((1·31+2)·31+3)·31+4 =
        // 31810.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
