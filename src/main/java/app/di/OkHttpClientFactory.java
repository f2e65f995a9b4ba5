/*
 * Produces the Retrofit instance that ZalteNixApi calls go through: an OkHttp client with a
 * logging interceptor and long timeouts, a base URL taken from ServiceEndpoints, and Moshi for
 * converting JSON bodies.
 */
package app.di;

import config.ServiceEndpoints;

import my.com.maxis.registration.BuildConfig;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import org.koin.core.parameter.ParameterList;

/**
 * ApiModule registers this shared INSTANCE with kind Single for Retrofit, and ApiServiceFactory
 * builds ZalteNixApi on that Retrofit.
 */
final class OkHttpClientFactory extends Lambda<Retrofit> implements Function1<ParameterList, Retrofit> {
    /**
     * Holds no state, so one shared instance serves as the factory function.
     */
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    // Builds the Retrofit instance on an HTTP client with 120 second timeouts; bodies are logged in
    // debug builds only
    @Override
    public final Retrofit invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE keeps the interceptor in the chain but makes it log nothing in release builds.
        loggingInterceptor.level(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.connectTimeout(120L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(120L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(120L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL that is not a valid HTTP URL, and relative paths in
        // ZalteNixApi resolve against it, so the URL should end with a slash.
        retrofitBuilder.baseUrl(ServiceEndpoints.getBaseUrl());
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create());
        return retrofitBuilder.build();
    }

    OkHttpClientFactory() {
        super(1);
    }
}
