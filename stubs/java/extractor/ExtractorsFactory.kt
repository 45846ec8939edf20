// Stand-in for media3 ExtractorsFactory
package extractor

interface ExtractorsFactory {
    fun createExtractors(uri: android.net.Uri, headers: Map<String?, List<String?>?>?): Array<Extractor>
}
