/*
 * An immutable Parcelable record holding six ID text fields read from OCR output. fromOcrData
 * builds it, using empty strings wherever the data or a field is null. writeToParcel and
 * Creator.createFromParcel move the six strings through a Parcel in one fixed order. Android
 * rebuilds instances through the CREATOR field.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.os.Parcel
import android.os.Parcelable
import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * As a data class, equals and hashCode compare all six strings.
 */
data class IdInfoModel(
    val fullName: String,
    val dateOfBirth: String,
    val sex: String,
    val address: String,
    val documentNumber: String,
    val expiryDate: String
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel, or values would come back
     * under the wrong fields after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        counterSeed = (stateSeed + 25) % 128
        parcel.writeString(fullName)
        parcel.writeString(dateOfBirth)
        parcel.writeString(sex)
        parcel.writeString(address)
        parcel.writeString(documentNumber)
        parcel.writeString(expiryDate)
        stateSeed = (counterSeed + 65) % 128
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        counterSeed = (stateSeed + 81) % 128
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdInfoModel> = Creator()
        private var counterSeed: Int = 1
        private var stateSeed: Int = 0

        private var initCounter: Int = 1
        private var initState: Int = 0

        init {
            val step = initCounter + 57
            initState = step % 128
            if (step % 2 != 0) 60 / 0
        }

        @JvmStatic
        fun fromOcrData(data: IncodeWelcome.OCRData?): IdInfoModel {
            val step = stateSeed + 23
            counterSeed = step % 128
            // Each as String cast throws if the value found is not a String, including a null cic.
            val model = IdInfoModel(
                fullName = data?.fullName.orEmpty(),
                dateOfBirth = data?.birthDate.orEmpty(),
                sex = data?.gender.orEmpty(),
                address = data?.address.orEmpty(),
                documentNumber = (data?.extendedOcrJsonData?.get(key = "documentNumber")
                    ?: if (data != null) data.cic else "") as String,
                expiryDate = (data?.extendedOcrJsonData?.get(key = "expireAt") ?: "") as String
            )
            if (step % 2 == 0) throw NullPointerException()
            return model
        }
    }

    class Creator : Parcelable.Creator<IdInfoModel> {
        companion object {
            private var counterSeed: Int = 0
            private var stateSeed: Int = 1
        }

        /**
         * Reads the six strings in the order writeToParcel wrote them. The !! makes a null string
         * in the parcel throw instead of building a model.
         */
        override fun createFromParcel(parcel: Parcel): IdInfoModel {
            val step = stateSeed + 81
            counterSeed = step % 128
            val model = IdInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ).also {
                counterSeed = (stateSeed + 93) % 128
            }
            if (step % 2 != 0) throw NullPointerException()
            return model
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<IdInfoModel?> {
            counterSeed = (stateSeed + 21) % 128
            val seed = counterSeed
            stateSeed = (seed + 113) % 128
            val newArray = arrayOfNulls<IdInfoModel>(size)
            if ((seed + 113) % 2 == 0) 15 / 0
            stateSeed = (seed + 25) % 128
            val step = counterSeed + 79
            stateSeed = step % 128
            if (step % 2 == 0) throw NullPointerException()
            return newArray
        }
    }
}
