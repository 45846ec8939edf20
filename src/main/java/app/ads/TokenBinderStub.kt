/*
 * Decodes binder transactions by code. Code 1 reads a token string and an optional we0 parcel, and
 * hands an iu0 holding the token to K on the eg3's h. Code 2 reads an optional wl0 and passes it
 * to the eg3's a. Both codes reject a parcel with unread bytes and then write a no-exception
 * reply. Other codes return false without writing a reply.
 */
package app.ads

import ads_mobile_sdk.eg3
import ads_mobile_sdk.iu0
import ads_mobile_sdk.we0
import ads_mobile_sdk.wl0

import android.os.BadParcelableException
import android.os.Parcel

import eq.u_2

abstract class TokenBinderStub(interfaceToken: String) : BaseBinder(interfaceToken) {

    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (code) {
            1 -> {
                val trustlessToken = data.readString()
                val requestParcel = if (data.readInt() != 0) we0.CREATOR.createFromParcel(data) else null
                val dataAvail = data.dataAvail()
                if (dataAvail > 0) {
                    throw BadParcelableException("Parcel data not fully consumed, unread size: $dataAvail")
                }
                // The stub must also be an eg3, or this cast throws ClassCastException.
                val stub = (this) as eg3
                val token = trustlessToken!!
                // A null token or a missing request parcel throws NullPointerException before f is
                // touched. The request is checked but not used otherwise.
                requestParcel!!
                val result = iu0(token)
                // Only the first request completes the pending result.
                if (!stub.f.getAndSet(true)) {
                    (stub.h as u_2).K(result)
                }
            }
            2 -> {
                val feedback = if (data.readInt() != 0) wl0.CREATOR.createFromParcel(data) else null
                val dataAvail = data.dataAvail()
                if (dataAvail > 0) {
                    throw BadParcelableException("Parcel data not fully consumed, unread size: $dataAvail")
                }
                ((this) as eg3).a(feedback)
            }
            else -> return false
        }
        reply.writeNoException()
        return true
    }
}
