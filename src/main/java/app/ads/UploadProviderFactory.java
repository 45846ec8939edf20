/*
 * Builds a Cronet UploadDataProvider from an OkHttp RequestBody and an int size, and may throw
 * IOException.
 */
package app.ads;

import java.io.IOException;

import okhttp3.RequestBody;

import org.chromium.net.UploadDataProvider;

public interface UploadProviderFactory {
    UploadDataProvider create(RequestBody requestBody, int size) throws IOException;
}
