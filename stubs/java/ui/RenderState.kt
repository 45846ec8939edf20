// Stand-in for a Compose UI render state value (Compose is not in the build).
package ui

class RenderState
