// Stand-in for Glide's private AnimatedImageDrawableResource (merged drawable resource, kind selects the role).
package bitmap

class DrawableResource(@JvmField val drawable: android.graphics.drawable.Drawable, @JvmField val kind: Int)
