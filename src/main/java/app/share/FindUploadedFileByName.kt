/*
 * Looks up a stored share file by name through the repository DAO and posts the result to the view
 * model's fileResult.
 */
package app.share

internal class FindUploadedFileByName(
    private val viewModel: ShareViewModel,
    private val fileName: String,
) {
    suspend operator fun invoke() {
        val fileResult = viewModel.fileResult
        // Reading value builds the lazy repository on first use; the cast throws if it is not a
        // ShareFileRepository.
        val repository = viewModel.repository.value as ShareFileRepository
        val result = repository.shareFileDao.getFileByName(fileName)
        fileResult.value = result
    }
}
