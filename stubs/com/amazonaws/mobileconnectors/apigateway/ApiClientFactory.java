/*
 * Stand-in for the API Gateway SDK's client factory (aws-android-sdk-apigateway-core is not
 * served), with the builder methods its caller (app.di.CognitoClientFactory) uses. build returns a
 * proxy of the generated client interface that makes the real HTTP call for each method, as its
 * @Operation and @Parameter annotations say: JSON body, x-api-key and the header arguments; a
 * non-2xx answer throws.
 * Requests are not SigV4-signed (Cognito sign-in is not rebuilt), so the provider is only kept.
 */
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.squareup.moshi.Moshi;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiClientFactory {
    private AWSCredentialsProvider credentialsProvider;
    private String endpoint;
    private String region;
    private String apiKey;

    public ApiClientFactory credentialsProvider(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
        return this;
    }

    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        return this;
    }

    /**
     * This stub keeps the region but never reads it, unlike the SDK, which uses it to sign
     * requests.
     */
    public ApiClientFactory region(String region) {
        this.region = region;
        return this;
    }

    public ApiClientFactory apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public <T> T build(Class<T> clientInterface) {
        Moshi moshi = new Moshi.Builder().build();
        return clientInterface.cast(Proxy.newProxyInstance(clientInterface.getClassLoader(), new Class<?>[]{clientInterface},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(this, args) : call(moshi, method, args)));
    }

    private Object call(Moshi moshi, Method method, Object[] args) throws Exception {
        Operation operation = method.getAnnotation(Operation.class);
        Annotation[][] annotations = method.getParameterAnnotations();
        StringBuilder query = new StringBuilder();
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/json");
        if (apiKey != null) {
            headers.put("x-api-key", apiKey);
        }
        String body = null;
        for (int i = 0; i < args.length; i++) {
            Parameter parameter = annotations[i].length > 0 ? (Parameter) annotations[i][0] : null;
            if (parameter == null) {
                body = moshi.adapter(Object.class).toJson(args[i]);
            } else if (args[i] != null && parameter.location().equals("query")) {
                query.append(query.length() == 0 ? '?' : '&').append(parameter.name()).append('=')
                        .append(URLEncoder.encode(args[i].toString(), "UTF-8"));
            } else if (args[i] != null) {
                headers.put(parameter.name(), args[i].toString());
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + operation.path() + query).openConnection();
        connection.setRequestMethod(operation.method());
        headers.forEach(connection::setRequestProperty);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code < 300 ? connection.getInputStream() : connection.getErrorStream();
        String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        if (code < 200 || code >= 300) {
            throw new AmazonClientException(operation.path() + " answered HTTP " + code + ": " + answer);
        }
        return moshi.adapter(method.getGenericReturnType()).fromJson(answer);
    }
}
