package callbacks

/** The tools list's click holder: ClickHandler kind 2 reads the fragment that owns the list. */
class ActionCallback(@JvmField val fragment: Any)
