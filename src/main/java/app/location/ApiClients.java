/*
 * Builds Retrofit clients with Gson conversion for two backends whose base URLs come from string
 * resources, both sharing one process-wide 100 MiB OkHttp disk cache in the app's cache directory.
 * Each client's interceptor checks connectivity as each request runs. Online requests accept only
 * briefly cached data, while offline requests may be served only from cache, with entries up to a
 * week stale. The authenticated client also sends a bearer token, logs basic request and response
 * lines, uses 45-second timeouts and keeps cookies in memory; the other client does none of these.
 */
package app.location;

import retrofit2.Retrofit;

import android.content.Context;

import retrofit2.converter.gson.GsonConverterFactory;

import com.selretix.church.R;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import com.google.gson.Gson;

import okhttp3.Interceptor.Chain;

import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

public final class ApiClients {

    /**
     * Null until the first call; afterwards it is the most recently created cache, and its
     * directory decides whether the next caller reuses it.
     */
    private static Cache shared;

    /** OkHttp allows one Cache a directory at a time, so every client built on it shares this one. */
    public static synchronized Cache sharedCache(File cacheDir) {
        // 104857600 bytes is 100 × 1024 × 1024, i.e. 100 MiB; a call with a different directory
        // creates a new Cache and keeps it in place of the old one.
        if (shared == null || !shared.directory().equals(cacheDir)) shared = new Cache(cacheDir, 104857600);
        return shared;
    }

    /**
     * Each call creates its own CookieManager, so cookies set through one returned client are not
     * seen by a client from another call; the token is fixed for the client's lifetime.
     */
    public static Retrofit createAuthenticatedClient(Context context, String token) {
        CookieManager cookieManager = new CookieManager();
        File cacheDir = context.getCacheDir();
        Cache cache = sharedCache(cacheDir);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.baseUrl(context.getResources().getString(R.string.mcrp_api_base_url));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cache(cache);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(45, timeUnit);
        clientBuilder.readTimeout(45, timeUnit);
        clientBuilder.writeTimeout(45, timeUnit);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Because it is added before the token interceptor, it sees each request before
        // Authorization is attached; at BASIC it logs request and response lines only, not
        // headers.
        clientBuilder.addInterceptor(loggingInterceptor);
        // Adds the bearer token; short cache lifetime online, cached responses up to a week offline
        clientBuilder.addInterceptor(new Interceptor() {
            @Override // ee.Interceptor
            public final Response intercept(Chain chain) throws IOException {
                Request request;
                // Connectivity is read per request, not when the client is built, so one client
                // switches between the two cache policies as the network comes and goes.
                boolean isConnected = NetworkUtils.isConnected(context);
                Request original = chain.request();
                if (isConnected) {
                    Request.Builder requestBuilder = original.newBuilder();
                    String authorization = "Bearer " + token;
                    // addHeader appends to any Authorization already on the request, whereas
                    // header() below replaces any existing Cache-Control value.
                    requestBuilder.addHeader("Authorization", authorization);
                    requestBuilder.header("Cache-Control", "public, max-age =5");
                    request = requestBuilder.build();
                } else {
                    Request.Builder requestBuilder = original.newBuilder();
                    String authorization = "Bearer " + token;
                    requestBuilder.addHeader("Authorization", authorization);
                    // only-if-cached forbids the network, so when there is no usable entry OkHttp
                    // answers with a 504 rather than attempting a connection; 604800 is 7 × 24 ×
                    // 3600 seconds, i.e. one week.
                    requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=604800");
                    request = requestBuilder.build();
                }
                return chain.proceed(request);
            }
        });
        clientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));
        builder.client(clientBuilder.build());
        return builder.build();
    }

    /**
     * This client sends no token, adds no logging or cookie jar and keeps OkHttp's default
     * timeouts, but it shares the same cache as the authenticated client.
     */
    public static final Retrofit createStrapiClient(Context context) {
        File cacheDir = context.getCacheDir();
        Cache cache = sharedCache(cacheDir);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        builder.baseUrl(context.getResources().getString(R.string.strapi_api_base_url));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cache(cache);
        // Short cache lifetime online, cached responses up to a week offline
        clientBuilder.addInterceptor(new Interceptor() {
            @Override // ee.Interceptor
            public final Response intercept(Chain chain) throws IOException {
                Request request;
                boolean isConnected = NetworkUtils.isConnected(context);
                Request original = chain.request();
                if (isConnected) {
                    Request.Builder requestBuilder = original.newBuilder();
                    // Online, a cached entry no more than 60 seconds old may be returned without a
                    // network round trip.
                    requestBuilder.header("Cache-Control", "public, max-age=60");
                    request = requestBuilder.build();
                } else {
                    Request.Builder requestBuilder = original.newBuilder();
                    requestBuilder.header("Cache-Control", "public, only-if-cached, max-stale=604800");
                    request = requestBuilder.build();
                }
                return chain.proceed(request);
            }
        });
        builder.client(clientBuilder.build());
        return builder.build();
    }
}
