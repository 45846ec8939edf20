/*
 * Declares the one multipart upload call, which Retrofit turns into a POST to file-share/files
 * relative to the client's base URL.
 */
package app.share;

import kotlin.coroutines.Continuation;

import com.brivenia.docreader.share_api.UploadFileResp;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileShareApi {

    /**
     * The trailing Continuation makes Retrofit treat this as a Kotlin suspend call, and the token
     * is sent unchanged as the authorization header.
     */
    @Multipart
    @POST("file-share/files")
    Object uploadFile(
            @Header("authorization") String token,
            @Part("src") RequestBody src,
            @Part("purpose") RequestBody purpose,
            @Part("debug") RequestBody debug,
            @Part("appName") RequestBody appName,
            @Part("appVersion") RequestBody appVersion,
            @Part("action") RequestBody action,
            @Part MultipartBody.Part multipartBody,
            Continuation<? super Response<UploadFileResp>> cont
    );
}
