/*
 * Inserts the given file details through the repository DAO, keeping no result.
 */
package app.share

internal class InsertShareFileAction(
    private val viewModel: ShareViewModel,
    private val details: ShareFileDetails,
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository.value as ShareFileRepository
        repository.shareFileDao.insertFile(details)
    }
}
