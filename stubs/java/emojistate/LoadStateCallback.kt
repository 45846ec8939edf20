// Stand-in for Compose emoji-loaded state callback
package emojistate

class LoadStateCallback(state: runtime.ObservedState, owner: Any?)
