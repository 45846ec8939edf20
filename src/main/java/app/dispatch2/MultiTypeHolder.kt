package app.dispatch2

/**
 * A list's click holder: [owner] is the screen the list belongs to, [kind] what a tap does
 * (2: the language list, whose taps ItemClickListener handles).
 */
class MultiTypeHolder(@JvmField val owner: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
    }
}
