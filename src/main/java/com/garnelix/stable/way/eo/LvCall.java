package com.garnelix.stable.way.eo;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;

import java.util.List;

import httpclient.UploadResponse;

/**
 * Retrofit-style endpoints; each path is resolved against the base URL of the client that builds
 * this interface.
 */
@Keep
public interface LvCall {

  @GET("audible/biology")
  @Keep
  Call<String> getInfo(@Query("adduce") String s, @Query("hindi") String s2, @Query("neutron") String s3, @Query("map") String s4, @Query("holdover") String s5, @Query("gloss") String s6, @Query("align") String s7, @Query("boxcar") String s8, @Query("prompt") String s9);

  /**
   * lg and lp use the same path and header and differ only in HTTP method.
   */
  @GET("NLJp/EU/aHLbc/")
  @Keep
  Call<String> lg(@Header("GXA") String s);

  @POST("NLJp/EU/aHLbc/")
  @Keep
  Call<String> lp(@Header("GXA") String s);

  /**
   * Reports go up in batches as a JSON array body.
   */
  @Keep
  @POST("mulatto/idiocy")
  Call<UploadResponse> upInfo(@Header("pinball") String pinball, @Header("hindi") String hindi, @Header("chevy") int chevy, @Query("adrenal") String adrenal, @Body List<JsonObject> map);
}
