// Stand-in for a renamed SDK state interface answering isEmpty (R8-merged).
package state

interface EmptyState { fun isEmpty(): Boolean }
