// Stand-in for media3 SubtitleParser.OutputOptions
package subtitle

class ParseOptions
