package handlers

/** The click holder of the e-sign page list: the screen a page tap places a signature on. */
class SignPageListener(val activity: Any, val kind: Int)
