// Stand-in for an SDK supplier interface (obfuscated internal).
package app.supply

interface ValueSupplier {
    fun get(): Any?
}
