/*
 * Restores a label and a nested Parcelable from a parcel, loading the nested class with the
 * application class loader, and writes them back in the same order.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable

class ValueParcelable(parcel: Parcel) : Parcelable {

    val label: String? = parcel.readString()
    val data: Parcelable? = parcel.readParcelable<Parcelable>(
        AppContextProvider.getApplicationContext().classLoader
    )

    override fun describeContents() = 1

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(label)
        out.writeParcelable(data, i)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = app.billing.ParcelCreator(3) as Parcelable.Creator<ValueParcelable>
    }
}
