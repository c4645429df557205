/*
 * A Retrofit service declaration. getInfo sends nine values as query parameters of a GET and gets
 * the body back as a String. lg and lp call one path with GET and POST, each carrying a single GXA
 * header. upInfo POSTs a list of JsonObject with three headers and one query value, and reads back
 * an UploadResponse.
 */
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

@Keep
public interface LvCall {

  @GET("audible/biology")
  @Keep
  Call<String> getInfo(@Query("adduce") String packageName, @Query("hindi") String deviceId, @Query("neutron") String osVersion, @Query("map") String model, @Query("holdover") String installTime, @Query("gloss") String locale, @Query("align") String networkOperator, @Query("boxcar") String brand, @Query("prompt") String adId);

  @GET("NLJp/EU/aHLbc/")
  @Keep
  Call<String> lg(@Header("GXA") String deviceId);

  @POST("NLJp/EU/aHLbc/")
  @Keep
  Call<String> lp(@Header("GXA") String packageName);

  @Keep
  @POST("mulatto/idiocy")
  Call<UploadResponse> upInfo(@Header("pinball") String packageName, @Header("hindi") String deviceId, @Header("chevy") int versionCode, @Query("adrenal") String versionName, @Body List<JsonObject> events);
}
