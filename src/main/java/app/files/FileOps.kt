/*
 * Provides slide-animated navigation that skips unknown or same-screen actions, and file deletion
 * that announces each deleted path on DefaultStateFlows.optionalState.
 */
package app.files

import android.os.Bundle
import app.documents.DefaultStateFlows
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import java.io.File
import androidx.navigation.NavController
import androidx.navigation.NavOptions

object FileOps {
    fun navigateTo(navController: NavController, actionId: Int, args: Bundle? = null) {
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.fui_slide_in_right).setExitAnim(R.anim.fui_slide_out_left).build()
        val currentDestId = navController.currentDestination?.id
        // An action on the current destination takes precedence; otherwise a graph-level action
        // with the same id is used.
        val hasAction = navController.currentDestination?.getAction(actionId) ?: navController.graph.getAction(actionId)
        // Skipping an unknown id avoids the exception navigate throws for it, and skipping a
        // target equal to the current screen stops a repeated tap from stacking it twice.
        if (hasAction != null && currentDestId != hasAction.destinationId) {
            navController.navigate(actionId, args, options)
        }
    }

    suspend fun deleteFile(file: File): Boolean {
        val filePath = file.path
        val deleted = file.delete()

        // A failed delete emits nothing and just returns false.
        if (deleted) {
         DefaultStateFlows.optionalState.emit(filePath)
        }
        return deleted
    }
}
