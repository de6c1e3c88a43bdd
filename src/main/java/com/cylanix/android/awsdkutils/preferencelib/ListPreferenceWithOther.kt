/*
 * A list preference whose constructors read three optional string attributes, dextra, entriesOther
 * and entryValuesOther, from the listAttrs styleable.
 */
package com.cylanix.android.awsdkutils.preferencelib

import android.content.Context
import android.util.AttributeSet

import androidx.preference.ListPreference

class ListPreferenceWithOther : ListPreference {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    companion object {
        /**
         * It lives in the companion object, so it works only on its arguments and touches no
         * preference instance state.
         */
        private fun applyAttributes(context: Context?, attrs: AttributeSet?) {
            val listAttrs = context?.obtainStyledAttributes(
                attrs,
                R.styleable.listAttrs
            )

            // hasValue separates an absent attribute, which yields null, from one that is present,
            // and the same pattern repeats for the two attributes below.
            val dextra = listAttrs?.let {
                if (it.hasValue(R.styleable.listAttrs_dextra)) {
                    return@let it.getString(R.styleable.listAttrs_dextra)
                }
                return@let null
            }

            val entriesOther = listAttrs?.let {
                if (it.hasValue(R.styleable.listAttrs_entriesOther)) {
                    return@let it.getString(R.styleable.listAttrs_entriesOther)
                }
                return@let null
            }

            val entryValuesOther = listAttrs?.let {
                if (it.hasValue(R.styleable.listAttrs_entryValuesOther)) {
                    return@let it.getString(R.styleable.listAttrs_entryValuesOther)
                }
                return@let null
            }

            // Recycling comes after all three reads, since the typed array must not be used once
            // it is returned.
            listAttrs?.recycle()

            dextra?.isBlank()
        }
    }
}
