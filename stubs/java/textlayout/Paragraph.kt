// Stand-in for Compose's TextLayoutResult (layout input text).
package textlayout

class Paragraph(@JvmField val input: Input) {
    class Input(@JvmField val text: Text)
    class Text(@JvmField val content: String)
}
