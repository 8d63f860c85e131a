/*
 * Describes one purchasable package and flattens it into a Parcel so it can be passed between
 * Android components. writeToParcel writes the twelve fields in a fixed order, and CREATOR reads
 * them back in that same order. Booleans are stored as the ints 1 and 0. Any change to the fields
 * must be made in both places at the same position, or later fields will be read from the wrong
 * slots.
 */
package com.dortalor.pdf.reader.presentation.premium.billing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BillingModel(
    val id: String,
    val productId: String,
    val price: String,
    val pricePerWeek: Double,
    val description: String,
    val title: String,
    val isTrial: Boolean,
    val discount: Int,
    val typePackage: String = "sub",
    val isSelected: Boolean = false,
    val currency: String = DEFAULT_CURRENCY,
    val priceValue: Double = 0.0
) : Parcelable {
    companion object {
        const val DEFAULT_CURRENCY = "USD"

        /**
         * A subscription package with no description or discount, priced in the default currency.
         */
        @JvmStatic
        fun create(
            id: String,
            productId: String,
            price: String,
            isTrial: Boolean,
            title: String,
            isSelected: Boolean,
            pricePerWeek: Double,
            priceValue: Double
        ): BillingModel = BillingModel(
            id, productId, price, pricePerWeek, "", title, isTrial, 0,
            isSelected = isSelected, priceValue = priceValue
        )

        @JvmField
        val CREATOR: Parcelable.Creator<BillingModel> =
            object : Parcelable.Creator<BillingModel> {
                override fun createFromParcel(parcel: Parcel): BillingModel {
                    // A null string read from the parcel falls back to the constructor's defaults:
                    // "" for text, "sub" for the package type and DEFAULT_CURRENCY for the
                    // currency.
                    return BillingModel(
                        id = parcel.readString() ?: "",
                        productId = parcel.readString() ?: "",
                        price = parcel.readString() ?: "",
                        pricePerWeek = parcel.readDouble(),
                        description = parcel.readString() ?: "",
                        title = parcel.readString() ?: "",
                        isTrial = parcel.readInt() != 0,
                        discount = parcel.readInt(),
                        typePackage = parcel.readString() ?: "sub",
                        isSelected = parcel.readInt() != 0,
                        currency = parcel.readString() ?: DEFAULT_CURRENCY,
                        priceValue = parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<BillingModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * A return of 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(productId)
            writeString(price)
            writeDouble(pricePerWeek)
            writeString(description)
            writeString(title)
            writeInt(if (isTrial) 1 else 0)
            writeInt(discount)
            writeString(typePackage)
            writeInt(if (isSelected) 1 else 0)
            writeString(currency)
            writeDouble(priceValue)
        }
    }
}
