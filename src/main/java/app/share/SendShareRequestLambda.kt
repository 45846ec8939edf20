/*
 * Passes the request's fields to uploadFile in order and returns the Retrofit result.
 */
package app.share

internal class SendShareRequestLambda(
    private val viewModel: ShareViewModel,
    private val uploadParams: UploadFileForShareRequest,
) {
    suspend operator fun invoke(): Any? {
        // A null service yields null, which SafeFetchLambda turns into an empty value; any other
        // non-FileShareApi value makes this cast throw.
        val service = viewModel.apiService.value as FileShareApi?
        return service?.uploadFile(
            uploadParams.auth,
            uploadParams.src,
            uploadParams.purpose,
            uploadParams.debug,
            uploadParams.appName,
            uploadParams.appVersion,
            uploadParams.action,
            uploadParams.multipartBody,
        )
    }
}
