// Stand-in for an SDK result callback interface reached from the merged TaskRunnable (kind 11).
package app.events

interface ResultHandler { fun onResult(tag: String, results: List<*>?) }
