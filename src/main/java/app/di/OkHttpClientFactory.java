package app.di;

import config.ServiceEndpoints;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * ApiModule registers this shared INSTANCE with kind Single for Retrofit, and ApiServiceFactory
 * builds ZalteNixApi on that Retrofit.
 */
final class OkHttpClientFactory extends Lambda<Retrofit> implements Function1<l.a.b.e.a_2, Retrofit> {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    // Builds the Retrofit instance on an HTTP client with 120 second timeouts and body logging
    @Override
    public final Retrofit invoke(l.a.b.e.a_2 it) {
        // Rejects a null argument before any client is built.
        Intrinsics.checkParameterIsNotNull(it, "it");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1, null);
        loggingInterceptor.a(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient().z();
        clientBuilder.b(120L, TimeUnit.SECONDS);
        clientBuilder.c(120L, TimeUnit.SECONDS);
        clientBuilder.d(120L, TimeUnit.SECONDS);
        clientBuilder.a(loggingInterceptor);
        OkHttpClient client = clientBuilder.a();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The base URL is fixed into this Retrofit when it is built.
        retrofitBuilder.a(ServiceEndpoints.getBaseUrl());
        retrofitBuilder.a(client);
        retrofitBuilder.a(m.z.a.a_2.a());
        return retrofitBuilder.a();
    }

    OkHttpClientFactory() {
        super(1);
    }
}
