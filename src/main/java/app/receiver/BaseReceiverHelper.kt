/*
 * An abstract base whose two untyped slots, item1 and item2, hold different objects depending on
 * the constructor used, and whose concrete methods cast those slots to the type they need.
 * register and unregister manage a broadcast receiver kept in item1 against the HostActivity in
 * item2. createLoader needs a Context and a Class, setRange needs the two-slot array, and
 * wrapMenuItem needs a Context plus a map cache. Calling a method on an instance built by a
 * non-matching constructor fails with ClassCastException.
 */
package app.receiver

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import collection.ArrayMap
import host.HostActivity
import java.io.File
import java.util.ArrayList
import loader.AssetSource
import loader.DataFetcher
import loader.FetchRequest
import menu.RememberedState
import shared.AppReceiver
import support.ActionMenuItem
import values.ValueEntry
import values.ValueListener

abstract class BaseReceiverHelper : AssetSource {

    abstract fun onCreate()

    abstract fun onResume()

    abstract fun onPause()

    abstract fun onStart()

    abstract fun onStop()

    abstract fun onDestroy()

    abstract fun getValues(intent: Int): IntArray?

    abstract fun setListener(valueListener: ValueListener?)

    abstract fun getRange(intent: Int): IntArray?

    abstract fun getCount(): Int

    abstract fun getIntentFilter(): IntentFilter

    /**
     * Builds a File loader and a Uri loader for the data class in item2 and combines them with the
     * Context in item1.
     */
    override fun createLoader(request: FetchRequest): DataFetcher {
        val dataClass = this.item2 as Class<*>
        val fileLoader = request.build(File::class.java, dataClass)
        val uriLoader = request.build(Uri::class.java, dataClass)
        val context = this.item1 as Context
        return GridFileViewHolder(context, fileLoader, uriLoader, dataClass)
    }

    @JvmField
    var item1: Any? = null

    @JvmField
    var item2: Any? = null

    constructor(context: Context) {
        this.item1 = context
    }

    constructor(j: Int) {
        val arrayList = ArrayList<Any>()
        for (j2 in 0..j - 1) {
            arrayList.add(ValueEntry())
        }
        this.item2 = arrayList
    }

    constructor() {
        this.item2 = IntArray(2)
    }

    constructor(context: Context, cls: Class<*>) {
        this.item1 = context
        this.item2 = cls
    }

    constructor(appReceiver: HostActivity) {
        this.item2 = appReceiver
    }

    fun unregister() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; item1 is cleared either way, so the next register builds a fresh receiver.
        val receiver = this.item1 as AppReceiver?
        if (receiver != null) {
            try {
                (this.item2 as HostActivity).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // receiver was not registered
            }
            this.item1 = null
        }
    }

    @JvmName(name = "getText")
    fun getText(): String {
        val text = this.item1 as String?
        return text ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    /**
     * Example: setRange(3, 7) writes and returns [3, 7], while a negative bound or equal bounds
     * return null and leave the array untouched. The same array object comes back on every call,
     * so earlier results change too.
     */
    fun setRange(i: Int, i2: Int): IntArray? {
        if (i < 0 || i2 < 0 || i == i2) {
            return null
        }
        val intArray = this.item2 as IntArray
        intArray[0] = i
        intArray[1] = i2
        return intArray
    }

    fun register() {
        // Unregistering first keeps the receiver from being registered twice; an empty filter
        // leaves it unregistered.
        this.unregister()
        val drawImageRightEdge = getIntentFilter()
        if (drawImageRightEdge.countActions() == 0) {
            return
        }
        if ((this.item1 as AppReceiver?) == null) {
            this.item1 = AppReceiver(this, 4)
        }
        (this.item2 as HostActivity).context.registerReceiver(this.item1 as AppReceiver?, drawImageRightEdge)
    }

    /**
     * Caches one RememberedState wrapper per ActionMenuItem, so repeated calls return the same
     * wrapper; any other MenuItem comes back unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item !is ActionMenuItem) {
            return item
        }
        if ((this.item2 as ArrayMap<ActionMenuItem, MenuItem>?) == null) {
            this.item2 = ArrayMap<ActionMenuItem, MenuItem>(0)
        }
        val map = this.item2 as ArrayMap<ActionMenuItem, MenuItem>
        var menuItem: MenuItem? = map.get(item)
        if (menuItem == null) {
            menuItem = RememberedState(this.item1 as Context, item)
            map.put(item, menuItem)
        }
        return menuItem
    }

    companion object {
        /**
         * Example: progressOf(30, 10, 40) = 0.5; because this is float division, i3 = 0 gives
         * Infinity or NaN rather than throwing.
         */
        @JvmStatic
        fun progressOf(i: Int, i2: Int, i3: Int): Float {
            return (i - i2).toFloat() / i3.toFloat()
        }
    }
}
