// Stand-in for Firebase Performance PerfSession
package sessions

class SessionInfo {
    companion object {
        @JvmStatic
        fun toProtoSessions(sessions: List<SessionInfo>): Array<Any>? = null
    }
}
