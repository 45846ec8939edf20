/*
 * Plain holder for an upload response: a numeric code, a message, a file name and three link
 * strings, each read and written through its own getter and setter with no checks. @Keep stops
 * code shrinking from removing or renaming the class and its members, so the field names stay as
 * written.
 */
package com.brivenia.docreader.share_api;

import androidx.annotation.Keep;

@Keep
public final class UploadFileResp {
    /**
     * Zero until set, because nothing gives it another default.
     */
    private int code;
    /**
     * Null until set, as are the other String fields.
     */
    private String downloadUrl;
    private String fileName;
    private String msg;
    private String shareableLink;
    private String webUrl;

    public final int getCode() {
        return this.code;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getShareableLink() {
        return this.shareableLink;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setShareableLink(String shareableLink) {
        this.shareableLink = shareableLink;
    }

    public final void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
