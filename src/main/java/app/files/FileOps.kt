package app.files

import android.os.Bundle
import app.documents.DefaultStateFlows
import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R
import java.io.File
import navigation.NavOptions
import navigation.NavigationController

object FileOps {
    fun navigateTo(navController: NavigationController, actionId: Int, args: Bundle? = null) {
        val options = NavOptions(
            false, false, -1, false, false,
            R.anim.fui_slide_in_right, R.anim.fui_slide_out_left, -1, -1
        )
        val currentDestId = navController.currentDestination()?.id
        val hasAction = navController.currentDestination()?.findAction(actionId) ?: navController.graph().findAction(actionId)
        // Navigates only when the action exists and leads somewhere other than the current screen,
        // so repeated taps don't stack the same destination.
        if (hasAction != null && currentDestId != hasAction.destinationId) {
            navController.navigate(actionId, args, options)
        }
    }

    suspend fun deleteFile(file: File): Boolean {
        val filePath = file.path
        val deleted = file.delete()

        // Only a successful delete is announced.
        if (deleted) {
         DefaultStateFlows.optionalState.emit(filePath)
        }
        return deleted
    }
}
