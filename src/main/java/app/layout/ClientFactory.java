/*
 * Builds a Retrofit builder set up for the event backend. The base address comes from a system
 * property, with a local default. A Gson converter keeps field names unchanged and fixes how
 * numbers are parsed. An OkHttp client logs full request and response bodies. The builder is
 * returned unbuilt, so callers can add more settings before calling build.
 */
package app.layout;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;


import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientFactory {
    /** System property holding the base address of the event backend. */
    public static final String BASE_URL_PROPERTY = "event.backend.base";

    public static final Retrofit.Builder createApiClient() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"));
        // When the target type is Object, JSON numbers become Double; typed Number fields get a
        // lazily parsed value instead.
        final Gson gson = new GsonBuilder()
                .setFieldNamingStrategy(FieldNamingPolicy.IDENTITY)
                .setObjectToNumberStrategy(ToNumberPolicy.DOUBLE)
                .setNumberToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
                .create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.interceptors().add(interceptor);
        builder.client(new OkHttpClient(clientBuilder));
        return builder;
    }
}
