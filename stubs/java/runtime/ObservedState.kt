// Stand-in for Compose State
package runtime

interface ObservedState
