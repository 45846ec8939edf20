/*
 * Passes each outgoing request on after rebuilding it from itself, so the URL, headers, method and
 * body reach the chain unchanged.
 */
package app.share;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class QueryParamInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Rebuild the request with its own method and body.
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());

        Request modifiedQueryParam = builder.build();
        // The response from the rest of the chain is returned as received.
        Response response = chain.proceed(modifiedQueryParam);
        return response;
    }

}
