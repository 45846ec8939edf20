/*
 * Supplies values on demand for a set of lazy initializers, with the integer passed at
 * construction choosing what invoke returns. Case 0 builds the file-share Retrofit client only
 * when none is cached and stores it in ApiHolder.api, so later calls reuse it. The other cases
 * return a shared singleton, values from Intercom SDK factory functions, a fresh OkHttpClient or
 * static entries from the json package. One case always throws, one always returns null, and any
 * id below 0 or above 27 reaches the default.
 */
package app.share;

import app.main.AppController;
import com.google.gson.Gson;

import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer;
import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase;
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase;
import io.intercom.android.sdk.m5.home.reducers.HomeReducer;
import io.intercom.android.sdk.post.PostActivityV2;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;
import io.intercom.android.sdk.ui.theme.IntercomColorsKt;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypographyKt;

import java.util.concurrent.TimeUnit;

import json.LiteralEntry;
import json.NullEntry;
import json.PrimitiveEntry;

import kotlin.jvm.functions.Function0;


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import state.StateKey;

public final class LazyProvider implements Function0<Object> {

    public final int id;

    public LazyProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 27 each have their own case, and every other value goes to default.
        switch (id) {
            case 0: {
                try {
                    // Builds only when nothing is cached, so repeated invocations return the same
                    // client.
                    if (ApiHolder.api == null) {
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        // The share server's address; the setting share.baseUrl points it elsewhere (e.g. a server on this machine).
                        retrofitBuilder.baseUrl(System.getProperty("share.baseUrl", "https://api.docshare.example/"));

                        {
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            {
                                // OkHttp runs application interceptors in the order they are
                                // added, so this one sees each request before the logging
                                // interceptor does.
                                QueryParamInterceptor queryParamInterceptor = new QueryParamInterceptor();
                                clientBuilder.addInterceptor(queryParamInterceptor);
                            }
                            {
                                // AppController with argument 7 is the logger that receives each
                                // log line.
                                AppController action = new AppController(7);
                                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(action);
                                // BASIC level logs only request and response lines for every call.
                                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                                clientBuilder.addInterceptor(loggingInterceptor);
                            }
                            // Connecting may take up to 30 seconds, and reads and writes up to 20
                            // seconds each, before the call fails with a timeout.
                            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                            clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
                            clientBuilder.writeTimeout(20L, TimeUnit.SECONDS);

                            // The client must be set before build, since the Retrofit instance
                            // keeps the client it was given.
                            retrofitBuilder.client(clientBuilder.build());
                        }
                        {
                            // A default Gson converts response JSON, such as UploadFileResp, into
                            // objects.
                            Gson jsonMapper = new Gson();
                            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(jsonMapper));
                        }

                        // create returns a proxy implementing FileShareApi whose method sends the
                        // declared HTTP request.
                        Object endpointObj = retrofitBuilder.build().create(FileShareApi.class);
                        ApiHolder.api = (FileShareApi) endpointObj;
                    }
                } catch (Exception exc) {

                }
                // If any builder step throws, the exception is discarded and the cached value,
                // which can still be null, is returned, so callers must handle null.
                return ApiHolder.api;
            }

            case 1: {
                // Returns the same shared instance on every call.
                return InstanceHolder.instance;
            }

            case 2: {
                // Cases 2 to 16 and 18 to 22 return whatever the named Intercom SDK functions
                // produce.
                return AppIdentityInjector.j();
            }

            case 3: {
                return FallbackPollingUseCase.a();
            }

            case 4: {
                return SendMediaUseCase.a();
            }

            case 5: {
                return TrackLastReceivedPartsUseCase.a();
            }

            case 6: {
                return PostActivityV2.j();
            }

            case 7: {
                return ErrorComponentKt.d();
            }

            case 8: {
                return SurveyComponentKt.d();
            }

            case 9: {
                return SurveyComponentKt.a();
            }

            case 10: {
                return SurveyComponentKt.m();
            }

            case 11: {
                return SurveyCtaButtonComponentKt.b();
            }

            case 12: {
                return SurveyTopBarComponentKt.e();
            }

            case 13: {
                return SurveyTopBarComponentKt.d();
            }

            case 14: {
                return IntercomColorsKt.a();
            }

            case 15: {
                return IntercomThemeKt.a();
            }

            case 16: {
                return IntercomTypographyKt.a();
            }

            case 17: {
                // Unlike case 0, this builds a new client with default settings on every call.
                return new OkHttpClient();
            }

            case 18: {
                return ConversationReducer.a();
            }

            case 19: {
                return ConversationReducer.b();
            }

            case 20: {
                return HomeReducer.a();
            }

            case 21: {
                // Always throws instead of producing a value, with a message naming
                // LocalLifecycleOwner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }

            case 22: {
                return TicketsListReducerKt.a();
            }

            case 23: {
                // Reading ColorItem.localKey can trigger that class's static initialization, but
                // the value is discarded and null is returned.
                StateKey state = colors.ColorItem.localKey;
                return null;
            }

            case 24: {
                // Cases 24 to 27 return static value fields from the json package without creating
                // anything.
                return PrimitiveEntry.value;
            }

            case 25: {
                return NullEntry.value;
            }

            case 26: {
                return LiteralEntry.value;
            }

            case 27: {
                return json.ObjectEntry.value;
            }

            default: {
                // Any id outside 0 to 27 ends here and returns ShareCallback.value.
                return json.ShareCallback.value;
            }
        }
    }
}
