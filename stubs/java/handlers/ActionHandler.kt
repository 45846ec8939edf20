// Stand-in for a renamed SDK handler type (R8-merged).
package handlers

interface ActionHandler
