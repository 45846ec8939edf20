// Stand-in for Facebook SDK's InstrumentData(.Builder)
package instrument

class EventLogger private constructor() {
    fun save() {}

    companion object {
        @JvmStatic
        fun build(e: Throwable?, type: util.enums.InstrumentType) = EventLogger()
    }
}
