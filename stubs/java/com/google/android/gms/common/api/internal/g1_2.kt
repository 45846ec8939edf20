// Stand-in for GA measurement's status-update runnable (merged under a GMS short name)
package com.google.android.gms.common.api.internal

class g1_2(client: Any?, metadata: Any?, update: Any?, kind: Int, flag: Boolean) : Runnable {
    override fun run() {}
}
