// Stand-in for DataStore settings value source
package datastore

interface ValueSource {
    fun load(continuation: async.ContinuationHandle): Any?
}
