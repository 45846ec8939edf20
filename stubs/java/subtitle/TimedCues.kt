// Stand-in for media3 CuesWithTiming
package subtitle

class TimedCues(val startTimeUs: Long, val durationUs: Long, val cues: List<Any>)
