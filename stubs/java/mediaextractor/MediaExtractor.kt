// Stand-in for media3's Extractor interface.
package mediaextractor

interface MediaExtractor
