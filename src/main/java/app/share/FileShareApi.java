package app.share;

import async.Resumable;

import com.brivenia.docreader.share_api.UploadFileResp;

import httpapi.FormPart;
import httpapi.HeaderParam;
import httpapi.MultipartForm;
import httpapi.PostPath;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rest.HttpResult;

public interface FileShareApi {

    /**
     * Each RequestBody becomes the form part of its name, the MultipartBody.Part carries its own
     * name, and the token goes out as the authorization header.
     */
    @MultipartForm
    @PostPath("file-share/files")
    Object uploadFile(
            @HeaderParam("authorization") String token,
            @FormPart("src") RequestBody src,
            @FormPart("purpose") RequestBody purpose,
            @FormPart("debug") RequestBody debug,
            @FormPart("appName") RequestBody appName,
            @FormPart("appVersion") RequestBody appVersion,
            @FormPart("action") RequestBody action,
            @FormPart MultipartBody.Part multipartBody,
            Resumable<? super HttpResult<UploadFileResp>> cont
    );
}
