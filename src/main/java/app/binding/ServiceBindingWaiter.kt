/*
 * Collects the outcome of a service bind: the binder, if any, is stored and the latch released so
 * a waiting thread can resume.
 */
package app.binding

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBindingWaiter : ServiceConnection {
    val connectedLatch = CountDownLatch(1)
    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {}

    /**
     * A null binding also releases the latch, leaving binder null.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
