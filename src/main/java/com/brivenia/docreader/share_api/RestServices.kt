/*
 * Declares a Retrofit call that uploads one file as a multipart form with text metadata parts and
 * an authorization header.
 */
package com.brivenia.docreader.share_api

import retrofit2.Response as ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RestServices {

    @Multipart
    @POST("file-share/files")
    suspend fun uploadFileForEdit(
        @Header("authorization")  authHeader: String,
        @Part("src") src: RequestBody,
        @Part("purpose") purpose: RequestBody,
        @Part("debug") debug: RequestBody,
        @Part("appName") appName: RequestBody,
        @Part("appVersion") appVersion: RequestBody,
        @Part("action") action: RequestBody,
        @Part filePart: MultipartBody.Part
    ): ApiResponse<UploadFileResp>

}
