// Stand-in for media3 ExtractorOutput
package extractoroutput

interface ExtractorOutput
