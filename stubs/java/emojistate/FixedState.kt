// Stand-in for Compose emoji-loaded fixed state
package emojistate

class FixedState(val value: Boolean) : runtime.ObservedState
