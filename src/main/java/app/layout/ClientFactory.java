package app.layout;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientFactory {
    /** System property holding the base address of the event backend. */
    public static final String BASE_URL_PROPERTY = "event.backend.base";

    /**
     * Builds a service builder with a Gson converter and a client that logs every request.
     */
    public static final Retrofit.Builder createApiClient() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/"));
        final Excluder excluder = Excluder.DEFAULT;
        final FieldNamingStrategy identity = FieldNamingPolicy.IDENTITY;
        final HashMap hashMap = new HashMap();
        final ArrayList factories = new ArrayList();
        final ArrayList hierarchyFactories = new ArrayList();
        final ToNumberStrategy objectToNumber = ToNumberPolicy.DOUBLE;
        final ToNumberStrategy numberToNumber = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        final LinkedList reflectionFilters = new LinkedList();
        final int size = factories.size();
        final ArrayList allFactories = new ArrayList(hierarchyFactories.size() + size + 3);
        allFactories.addAll(factories);
        // Reversing puts later-registered factories first so they take precedence. Both lists are
        // empty here, so the result is empty.
        Collections.reverse(allFactories);
        final ArrayList reversedHierarchy = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        final boolean sqlTypesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        final HashMap instanceCreators = new HashMap(hashMap);
        new ArrayList(factories);
        new ArrayList(hierarchyFactories);
        final ArrayList filters = new ArrayList(reflectionFilters);
        final Gson gson = new GsonBuilder().setFieldNamingStrategy(identity).setObjectToNumberStrategy(objectToNumber).setNumberToNumberStrategy(numberToNumber).create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        final OkHttpClient.Builder clientConfig = new OkHttpClient.Builder();
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // BODY level writes full request and response bodies to the log, including any sensitive
        // data they carry.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientConfig.interceptors().add(interceptor);
        builder.client(new OkHttpClient(clientConfig));
        return builder;
    }
}
