/*
 * Publishes true to the shared flagState flow, which FalseFlagEmitter resets to false.
 */
package app.files.handlers

import app.documents.DefaultStateFlows

internal class TrueFlagEmitter {
    suspend fun emit() = DefaultStateFlows.flagState.emit(true)
}
