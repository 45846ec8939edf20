/*
 * Holds the eight inputs of one file-share upload, matching FileShareApi.uploadFile's parameters
 * apart from the continuation, in final fields. equals, hashCode and toString are all built from
 * the fields in declaration order.
 */
package app.share;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadFileForShareRequest {

    public final String auth;

    public final RequestBody src;

    public final RequestBody purpose;

    public final RequestBody debug;

    public final RequestBody appName;

    public final RequestBody appVersion;

    public final RequestBody action;

    public final MultipartBody.Part multipartBody;

    public UploadFileForShareRequest(
            String auth,
            RequestBody src,
            RequestBody purpose,
            RequestBody debug,
            RequestBody appName,
            RequestBody appVersion,
            RequestBody action,
            MultipartBody.Part multipartBody
    ) {
        super();

        // No argument is checked for null, yet equals and hashCode dereference every field, so a
        // null field makes them throw NullPointerException.
        this.auth = auth;
        this.src = src;
        this.purpose = purpose;
        this.debug = debug;
        this.appName = appName;
        this.appVersion = appVersion;
        this.action = action;
        this.multipartBody = multipartBody;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof is false for null, so comparing with null returns false.
        if (!(other instanceof UploadFileForShareRequest)) {
            return false;
        }

        UploadFileForShareRequest request = (UploadFileForShareRequest) other;

        // Fields are compared in declaration order and the first mismatch returns false. For the
        // RequestBody and MultipartBody.Part fields, the result is whatever equality those classes
        // define.
        if (this.auth.equals(request.auth)) {
            if (this.src.equals(request.src)) {
                if (this.purpose.equals(request.purpose)) {
                    if (this.debug.equals(request.debug)) {
                        if (this.appName.equals(request.appName)) {
                            if (this.appVersion.equals(request.appVersion)) {
                                if (this.action.equals(request.action)) {
                                    if (this.multipartBody.equals(request.multipartBody)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash: with hashes
        // 1 for auth and 2 for src, the value after src is 31 * 1 + 2 = 33. Larger values wrap
        // around on int overflow.
        int hash = auth.hashCode();
        hash = 31 * hash + src.hashCode();
        hash = 31 * hash + purpose.hashCode();
        hash = 31 * hash + debug.hashCode();
        hash = 31 * hash + appName.hashCode();
        hash = 31 * hash + appVersion.hashCode();
        hash = 31 * hash + action.hashCode();
        hash = 31 * hash + multipartBody.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // The label reads UploadFileForShare, without the Request suffix of the class name, and
        // each body part prints through its own toString.
        return "UploadFileForShare(" +
                "auth=" + auth +
                ", src=" + src +
                ", purpose=" + purpose +
                ", debug=" + debug +
                ", appName=" + appName +
                ", appVersion=" + appVersion +
                ", action=" + action +
                ", multipartBody=" + multipartBody +
                ")";
    }
}
