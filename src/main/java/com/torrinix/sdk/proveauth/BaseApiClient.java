/*
 * Sets up the shared HTTP stack for backend calls: a lenient Gson, an OkHttp client whose
 * interceptors sign each request and then set the User-Agent, and a Retrofit proxy for the
 * challenge endpoint. The signing interceptor gets a ChallengeProvider that holds this client, so
 * challenges are fetched through the same stack. Subclasses reuse the protected gson and client to
 * build their own Retrofit APIs. validateSuccess turns any non-2xx response into a
 * NetworkException.
 */
package com.torrinix.sdk.proveauth;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import com.torrinix.sdk.base.Signer;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A client to communicate with backend API.
 */
public class BaseApiClient
{
  protected final Gson gson;
  protected final OkHttpClient client;
  private final ChallengeService signingApi;
  private final RequestSigningInterceptor signer;

  public BaseApiClient(final Context context, final String baseUrl, final Class<?> apiClass)
  {
    this.gson = new GsonBuilder()
        .setLenient()
        .create();

    // The provider receives this client before construction is done; signingApi is assigned last,
    // so getChallenge works only after the constructor has returned.
    final ChallengeProvider challengeProvider = new ChallengeProvider(this,
        new AuthPreferences(context));
    this.signer = new RequestSigningInterceptor(challengeProvider, apiClass);

    final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    // Added first, so the signer sees each request before the next interceptor sets the User-Agent
    // header.
    clientBuilder.addInterceptor(this.signer);
    clientBuilder.addInterceptor(chain -> {
      final Request originalRequest = chain.request();
      return chain.proceed(chain.request().newBuilder()
          .header("User-Agent", UserAgentBuilder.get(context))
          .method(originalRequest.method(), originalRequest.body())
          .build()
      );
    });
    this.client = clientBuilder.build();

    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(this.client);

    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(this.gson));
    this.signingApi = retrofitBuilder.build().create(ChallengeService.class);
  }

  // Adds a loopback X-Forwarded-For header; not registered on the client.
  private static Response forwardedForInterceptor(Interceptor.Chain chain) throws IOException
  {
    Request originalRequest = chain.request();
    String originalIp = "127.0.0.1";

    // Build new request
    Request.Builder builder = chain.request().newBuilder();
    builder.header("X-Forwarded-For", originalIp);
    builder.method(originalRequest.method(), originalRequest.body());
    Request newRequest = builder.build();

    return chain.proceed(newRequest);
  }

  public void configureSigning(final Signer signingService, final String serviceId, final String clientId)
  {
    // One interceptor instance serves every call made through client, including the subclass APIs
    // built on it.
    this.signer.configure(signingService, serviceId, clientId);
  }


  /**
   * Blocks the calling thread on a synchronous call and sends clientId as the device id. A
   * transport failure becomes a NetworkException with retry false, and HTTP errors come out of
   * validateSuccess.
   */
  public Challenge getChallenge(final String clientId) throws NetworkException
  {
    //request
    final ChallengeRequest challengeRequest = new ChallengeRequest();
    challengeRequest.setDeviceId(clientId);

    //call
    final Call<Challenge> call = this.signingApi.getChallenge(challengeRequest);

    //execute
    try
    {
      final retrofit2.Response<Challenge> response = call.execute();

      validateSuccess(response, "Getting challenge failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to retrieve challenge", e, false);
    }
  }

  public void validateSuccess(final retrofit2.Response<?> response, final String errorPrefix) throws NetworkException
  {
    // isSuccessful covers codes 200 to 299; anything else, such as 404 or 500, throws with retry
    // false.
    if (!response.raw().isSuccessful())
    {
      String errorBody = "";
      if (response.errorBody() != null)
      {
        try
        {
          // string() reads and consumes the one-shot error body.
          errorBody = response.errorBody().string();
        }
        catch (IOException e)
        {
          errorBody = "[Failed to extract error body as String]";
        }
      }

      // For the prefix "Getting challenge failed.", code 500 and body "oops", the message reads
      // "Getting challenge failed.\nResponse code: 500\n Response body: oops".
      final String errorMessage = errorPrefix
          + "\nResponse code: " + response.raw().code() + "\n Response body: " + errorBody;
      throw new NetworkException(errorMessage, false);
    }
  }

}
