package app.location;

import af.Retrofit;

import android.content.Context;

import bf.GsonConverterFactory;

import com.selretix.church.R;

import ee.Cache;
import ee.Interceptor;
import ee.JavaNetCookieJar;
import ee.OkHttpClient;
import ee.Request;
import ee.Response;

import fe.i_2;

import gb.Gson;

import je.RealInterceptorChain;

import re.HttpLoggingInterceptor;

import java.io.File;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

public final class ApiClients {

    /**
     * Builds a fresh Retrofit and HTTP client on every call. The token is captured now, so a new
     * token needs a new client.
     */
    public static Retrofit createAuthenticatedClient(Context context, String token) {
        CookieManager cookieManager = new CookieManager();
        File cacheDir = context.getCacheDir();
        // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB cache in the app cache directory. The
        // Strapi client uses the same directory.
        Cache cache = new Cache(cacheDir, 104857600);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.converterFactories.add(new GsonConverterFactory(new Gson()));
        builder.baseUrl(context.getResources().getString(R.string.mcrp_api_base_url));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cache = cache;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 45 seconds.
        clientBuilder.connectTimeout = i_2.b(45, timeUnit);
        clientBuilder.readTimeout = i_2.b(45, timeUnit);
        clientBuilder.writeTimeout = i_2.b(45, timeUnit);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(0);
        loggingInterceptor.level = 1;
        clientBuilder.interceptors.add(loggingInterceptor);
        // Adds the bearer token; short cache lifetime online, cached responses up to a week offline
        clientBuilder.interceptors.add(new Interceptor() {
            @Override // ee.Interceptor
            public final Response a(RealInterceptorChain chain) {
                Request request;
                // Connectivity is checked for each request when it is sent, not when the client is
                // built.
                boolean isConnected = NetworkUtils.isConnected(context);
                Request original = chain.request;
                if (isConnected) {
                    Request.Builder requestBuilder = new Request.Builder(original);
                    String authorization = "Bearer " + token;
                    requestBuilder.headers.add("Authorization", authorization);
                    requestBuilder.header("Cache-Control", "public, max-age =5");
                    request = new Request(requestBuilder);
                } else {
                    Request.Builder requestBuilder = new Request.Builder(original);
                    String authorization = "Bearer " + token;
                    requestBuilder.headers.add("Authorization", authorization);
                    // Per HTTP, only-if-cached forbids going to the network. 604800 seconds allows
                    // 7 days of staleness.
                    requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=604800");
                    request = new Request(requestBuilder);
                }
                return chain.proceed(request);
            }
        });
        // A CookieManager built with no arguments keeps cookies in memory, so they last only as
        // long as this client.
        clientBuilder.cookieJar = new JavaNetCookieJar(cookieManager);
        builder.callFactory = new OkHttpClient(clientBuilder);
        return builder.build();
    }

    /**
     * Unlike the authenticated client, this one has no token, cookies, logging or custom timeouts.
     */
    public static final Retrofit createStrapiClient(Context context) {
        File cacheDir = context.getCacheDir();
        Cache cache = new Cache(cacheDir, 104857600);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.converterFactories.add(new GsonConverterFactory(new Gson()));
        builder.baseUrl(context.getResources().getString(R.string.strapi_api_base_url));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cache = cache;
        // Short cache lifetime online, cached responses up to a week offline
        clientBuilder.interceptors.add(new Interceptor() {
            @Override // ee.Interceptor
            public final Response a(RealInterceptorChain chain) {
                Request request;
                boolean isConnected = NetworkUtils.isConnected(context);
                Request original = chain.request;
                if (isConnected) {
                    Request.Builder requestBuilder = new Request.Builder(original);
                    // While online, cached responses count as fresh for 60 seconds.
                    requestBuilder.header("Cache-Control", "public, max-age=60");
                    request = new Request(requestBuilder);
                } else {
                    Request.Builder requestBuilder = new Request.Builder(original);
                    requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=604800");
                    request = new Request(requestBuilder);
                }
                return chain.proceed(request);
            }
        });
        builder.callFactory = new OkHttpClient(clientBuilder);
        return builder.build();
    }
}
