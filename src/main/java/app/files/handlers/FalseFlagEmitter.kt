/*
 * Publishes false to the shared flagState flow, which TrueFlagEmitter sets to true.
 */
package app.files.handlers

import app.documents.DefaultStateFlows

internal class FalseFlagEmitter {
    suspend fun emit() = DefaultStateFlows.flagState.emit(false)
}
