/*
 * Chooses which end of the word around offset to return as an anchor, clipped to one line. invoke
 * reads the line index from lazyValue, clamps the word's start and end to that line, then passes
 * the chosen end to layout.a.
 */
package app.main

import androidx.datastore.preferences.protobuf.l_2
import selection.SelectionState
import textlayout.Paragraph

class OffsetResolver(
    @JvmField val layout: l_2,
    @JvmField val offset: Int,
    @JvmField val target: Int,
    @JvmField val range: SelectionState,
    @JvmField val lazyValue: Lazy<*>
) : Function0<Any> {

    override fun invoke(): Any {
        val lineIndex = (lazyValue.value as Number).toInt()
        val isCrossed = range.crossStatus() == CrossingState.CROSSED
        val paragraph = layout.e as Paragraph
        // Packed range: start in the high 32 bits, end in the low 32 bits
        val wordBoundary = paragraph.wordBoundary(offset)
        // For example, 0x0000000300000008 unpacks to start 3 and end 8.
        var start = (wordBoundary shr 32).toInt()
        val multiParagraph = paragraph.multiParagraph
        val startLine = multiParagraph.lineForOffset(start)
        val lineCount = multiParagraph.lineCount
        if (startLine != lineIndex) {
            // A line index at or past lineCount falls back to the last line.
            start = if (lineIndex >= lineCount) paragraph.lineStart(lineCount - 1) else paragraph.lineStart(lineIndex)
        }
        var end = (wordBoundary and 0xffffffffL).toInt()
        if (multiParagraph.lineForOffset(end) != lineIndex) {
            end = if (lineIndex >= lineCount) multiParagraph.lineEnd(lineCount - 1, false) else multiParagraph.lineEnd(lineIndex, false)
        }
        // When one end equals target, the other end is returned, with start checked first;
        // otherwise offset is compared against end or start depending on handle xor crossing.
        return when {
            start == target -> layout.a(end)
            end == target -> layout.a(start)
            else -> layout.a(if (if (range.isStartHandle xor isCrossed) offset > end else offset >= start) end else start)
        }
    }
}
