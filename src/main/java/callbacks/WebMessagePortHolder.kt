package callbacks

/** Follow-up handed to a banner load callback; kind picks the action. */
class WebMessagePortHolder(val target: Any?, val kind: Int)
