/*
 * Describes a type by a class plus the subclass that carries it, and two tokens are equal when
 * both their classes and their concrete classes match, whatever their identity.
 */
package com.cylanix.android.awsdkutils.eventbus

import com.google.common.base.Objects

/**
 * Describes a generic type.
 */
abstract class TypeToken2(val clazz: Class<Any?>) {

    companion object {
        /**
         * Get the concrete class for token
         */
        fun getConcreteClass(token: TypeToken2): Class<*> {
            val runtimeClass = token.javaClass
            val parent = runtimeClass.superclass
            // A runtime class that extends TypeToken2 directly is returned as is; a deeper one,
            // such as an anonymous subclass of a subclass, yields that subclass.
            return if (parent == TypeToken2::class.java) runtimeClass else parent

        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is TypeToken2 &&
                        Objects.equal(clazz, other.clazz) &&
                        Objects.equal(getConcreteClass(this), getConcreteClass(other)))
    }

    override fun hashCode(): Int {
        val hash = getConcreteClass(this).hashCode()
        return Objects.hashCode(clazz, hash)
    }

    /**
     * This is identity-based, so two equal tokens can print differently.
     */
    override fun toString(): String {
        return "${javaClass.name}@${System.identityHashCode(this)}"
    }
}
