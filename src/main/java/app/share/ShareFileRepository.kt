/*
 * Exposes the DAO that the share actions reach by casting the repository.
 */
package app.share

import android.content.Context

internal class ShareFileRepository(
    context: Context,
    val shareFileDao: EditorPopupHost,
)
