package app.share;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class QueryParamInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // The cast throws ClassCastException for any Chain that is not OkHttp's
        // RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.e;

        // Rebuild the request with its own method and body.
        Request.Builder builder = request.b();
        builder.e(request.b, request.d);

        Request modifiedQueryParam = builder.b();
        // The response to the rebuilt request is passed back unchanged.
        Response response = realChain.c(modifiedQueryParam);
        return response;
    }

}
