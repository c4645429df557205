package app.layout;

import api.ServiceBuilder;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.w_2;
import com.google.gson.x_2;

import converter.GsonConverterFactory;

import exclusion.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import logging.HttpLoggingInterceptor;
import logging.Level;

import net.ApiClient;
import net.ClientConfig;

import sql.SqlTypesSupport;

import support.LogWriter;

public final class ClientFactory {
    /**
     * Builds a service builder with a Gson converter and a client that logs every request.
     */
    public static final ServiceBuilder createApiClient() {
        final ServiceBuilder builder = new ServiceBuilder(3);
        final Excluder excluder = Excluder.DEFAULT;
        final FieldNamingStrategy identity = FieldNamingPolicy.IDENTITY;
        final HashMap hashMap = new HashMap();
        final ArrayList factories = new ArrayList();
        final ArrayList hierarchyFactories = new ArrayList();
        final w_2 objectToNumber = ToNumberPolicy.DOUBLE;
        final x_2 numberToNumber = ToNumberPolicy.LAZILY_PARSED_NUMBER;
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
        final Gson gson = new Gson(excluder, identity, instanceCreators, true, true, true, 1, allFactories, objectToNumber, numberToNumber, filters);
        ((List) builder.converterFactories).add(new GsonConverterFactory(gson));
        final ClientConfig clientConfig = new ClientConfig();
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new LogWriter(23));
        // BODY level writes full request and response bodies to the log, including any sensitive
        // data they carry.
        interceptor.level = Level.BODY;
        clientConfig.interceptors.add(interceptor);
        builder.client = new ApiClient(clientConfig);
        return builder;
    }
}
