/*
 * Wraps each backend endpoint in a blocking method that builds the Retrofit call, runs it on the
 * calling thread, checks the status and returns the parsed body. A second Retrofit instance is
 * built on the inherited OkHttp client and Gson, so every call goes through the same signing and
 * User-Agent interceptors as the challenge API. Most methods send the access token as "Bearer
 * <token>" in the Authorization header; the two unregister methods send no token. Transport
 * failures become NetworkException with retry true, except in the two uploads, which use false;
 * non-2xx statuses always throw from validateSuccess with retry false.
 */
package com.torrinix.sdk.proveauth;

import android.content.Context;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A client to communicate with Prove Auth backend API.
 */
public class ProveAuthApiClient extends BaseApiClient
{
  private final ProveAuthBackendApi backendApi;

  public ProveAuthApiClient(final Context context, final String baseUrl)
  {
    // The interface class is passed to the signing interceptor, which is built in the superclass
    // before this subclass's own API exists.
    super(context, baseUrl, ProveAuthBackendApi.class);

    // Uses the same base URL, client and Gson as the challenge API; only the interface differs.
    this.backendApi = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(this.client)
        .addConverterFactory(GsonConverterFactory.create(this.gson))
        .build()
        .create(ProveAuthBackendApi.class);
  }

  /**
   * Token "abc" gives the header "Bearer abc"; a null token gives "Bearer null" through string
   * concatenation, not a missing header.
   */
  public StartResponse deviceRegister(final String accessToken, final DeviceInfo deviceInfo) throws NetworkException
  {
    //call
    final Call<StartResponse> call = this.backendApi.deviceRegister(
        "Bearer " + accessToken,
        deviceInfo);

    //execute
    try
    {
      final Response<StartResponse> response = call.execute();

      validateSuccess(response, "Registering device failed.");

      // Reached only after validateSuccess has passed, so this is the body parsed by the Gson
      // converter.
      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to register device", e, true);
    }
  }

  /**
   * Sends no Authorization header. The response body is never read, so success means only that the
   * method returns without throwing.
   */
  public void deviceUnregister(final DeviceUnregisterRequest deviceUnregisterRequest) throws NetworkException
  {
    //call
    final Call<BaseResponse> call = this.backendApi.deviceUnregister(
        deviceUnregisterRequest);

    //execute
    try
    {
      final Response<BaseResponse> response = call.execute();

      validateSuccess(response, "Unregistering device failed.");
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to unregister device", e, true);
    }
  }

  /**
   * Follows the same steps as deviceRegister but posts device trust info to the verify endpoint.
   */
  public StartResponse deviceVerify(final String accessToken, final DeviceTrustInfo deviceTrustInfo) throws NetworkException
  {
    //call
    final Call<StartResponse> call = this.backendApi.deviceVerify(
        "Bearer " + accessToken,
        deviceTrustInfo);

    //execute
    try
    {
      final Response<StartResponse> response = call.execute();

      validateSuccess(response, "Verifying device failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to verify device", e, true);
    }
  }

  /**
   * A GET that carries only the Authorization header and no body.
   */
  public BaseResponse getClientStatus(final String accessToken) throws NetworkException
  {
    //call
    final Call<BaseResponse> call = this.backendApi.getClientStatus(
        "Bearer " + accessToken);

    //execute
    try
    {
      final Response<BaseResponse> response = call.execute();

      validateSuccess(response, "Get client status failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to get client status", e, true);
    }
  }

  /**
   * The request's flowType is always "primary", since InstantLinkStartRequest has no setter for
   * it.
   */
  public InstantLinkStartResponse instantLinkStart(final String accessToken, final InstantLinkStartRequest instantLinkStartRequest) throws NetworkException
  {
    //call
    final Call<InstantLinkStartResponse> call = this.backendApi.instantLinkStart(
        "Bearer " + accessToken,
        instantLinkStartRequest);

    //execute
    try
    {
      final Response<InstantLinkStartResponse> response = call.execute();

      validateSuccess(response, "Start InstantLink fallback failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to start InstantLink fallback", e, true);
    }
  }

  /**
   * Sends the vfp value held in FinishMobileRequest to the mobile finish endpoint.
   */
  public FinishMobileResponse mobileFinish(final String accessToken, final FinishMobileRequest finishMobileRequest) throws NetworkException
  {
    //call
    final Call<FinishMobileResponse> call = this.backendApi.finishMobile(
        "Bearer " + accessToken,
        finishMobileRequest);

    //execute
    try
    {
      final Response<FinishMobileResponse> response = call.execute();

      validateSuccess(response, "Mobile finish failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to finish mobile auth", e, true);
    }
  }

  /**
   * Sends a new StartMobileRequest, which has no fields and so serializes as an empty JSON object.
   */
  public StartMobileResponse mobileStart(final String accessToken) throws NetworkException
  {
    final StartMobileRequest startMobileRequest = new StartMobileRequest();

    //call
    final Call<StartMobileResponse> call = this.backendApi.startMobile(
        "Bearer " + accessToken,
        startMobileRequest);

    //execute
    try
    {
      final Response<StartMobileResponse> response = call.execute();

      validateSuccess(response, "Mobile start failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to start mobile auth", e, true);
    }
  }

  /**
   * Posts the entered OTP; otpStart returns the same OtpResponse type.
   */
  public OtpResponse otpFinish(final String accessToken, final OtpFinishRequest otpFinishRequest) throws NetworkException
  {
    //call
    final Call<OtpResponse> call = this.backendApi.otpFinish(
        "Bearer " + accessToken,
        otpFinishRequest);

    //execute
    try
    {
      final Response<OtpResponse> response = call.execute();

      validateSuccess(response, "Finish OTP fallback failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to finish OTP fallback", e, true);
    }
  }

  /**
   * Posts the start request for OTP; a transport failure is retryable, as in most methods here.
   */
  public OtpResponse otpStart(final String accessToken, final PhoneNumberRequest2 otpStartRequest) throws NetworkException
  {
    //call
    final Call<OtpResponse> call = this.backendApi.otpStart(
        "Bearer " + accessToken,
        otpStartRequest);

    //execute
    try
    {
      final Response<OtpResponse> response = call.execute();

      validateSuccess(response, "Start OTP fallback failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to start OTP fallback", e, true);
    }
  }

  /**
   * Posts an ErrorResponse to the device collection endpoint and returns its MobileAuthResponse.
   */
  public MobileAuthResponse reportCollectionStatus(final String accessToken, final ErrorResponse errorResponse) throws NetworkException
  {
    //call
    final Call<MobileAuthResponse> call = this.backendApi.deviceCollection(
        "Bearer " + accessToken,
        errorResponse);

    //execute
    try
    {
      final Response<MobileAuthResponse> response = call.execute();

      validateSuccess(response, "Device Trust data collection status report failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to verify device", e, true);
    }
  }

  public DeviceTrustResponse reportLocalError(final String accessToken, final ApiError apiError, final LocalErrorType errorType) throws NetworkException
  {
    Call<DeviceTrustResponse> call;
    // Each of the five LocalErrorType values has its own case and endpoint; a null errorType
    // throws NullPointerException at the switch itself, before default is reached.
    switch (errorType)
    {
      case PASSIVE_AUTH:
        call = this.backendApi.reportPassiveError(
            "Bearer " + accessToken,
            apiError);
        break;
      case INSTANT_LINK_AUTH:
        call = this.backendApi.reportInstantLinkFallbackError(
            "Bearer " + accessToken,
            apiError);
        break;
      case OTP_AUTH:
        call = this.backendApi.reportOTPFallbackError(
            "Bearer " + accessToken,
            apiError);
        break;
      case MOBILE_AUTH:
        call = this.backendApi.reportMobileAuthError(
            "Bearer " + accessToken,
            apiError);
        break;
      case USER_AUTH:
        call = this.backendApi.reportUserMobileActiveError(
            "Bearer " + accessToken,
            apiError);
        break;
      // Reached only by a constant that has no case above.
      default:
        throw new IllegalArgumentException("Invalid error type: " + errorType);
    }

    //execute
    try
    {
      final Response<DeviceTrustResponse> response = call.execute();

      // For OTP_AUTH the prefix reads "Failed to report OTP_AUTH local error".
      validateSuccess(response, "Failed to report " + errorType.name() + " local error");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to report " + errorType.name() + " local error", e, true);
    }
  }

  /**
   * Like deviceUnregister, this sends no token and ignores the response body.
   */
  public void unregisterSteUp(final StepUpUnregisterRequest stepUpUnregisterRequest) throws NetworkException
  {
    //call
    final Call<BaseResponse> call = this.backendApi.unregisterStepUp(
        stepUpUnregisterRequest);

    //execute
    try
    {
      final Response<BaseResponse> response = call.execute();

      validateSuccess(response, "Unregistering step up auth failed.");
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to unregister step up auth", e, true);
    }
  }

  public void uploadDeviceContext(final String accessToken,
      final String deviceContext) throws NetworkException
  {
    // The string is sent as a raw UTF-8 body of type application/jwt, bypassing the Gson
    // converter, so it is not wrapped as a JSON string.
    final RequestBody contextBody = RequestBody.create(deviceContext,
        MediaType.parse("application/jwt"));

    //call
    final Call<Void> call = this.backendApi.uploadDeviceContext(
        "Bearer " + accessToken,
        contextBody);

    //execute
    try
    {
      // Call<Void> means any response body is discarded.
      final Response<Void> response = call.execute();

      validateSuccess(response, "Upload data failed.");
    }
    catch (IOException e)
    {
      // Unlike most methods here, a transport failure is marked as not retryable.
      throw new NetworkException("Failed to upload data", e, false);
    }
  }

  public UserTrustResponse uploadUserTrust(final String accessToken,
      final String deviceContext) throws NetworkException
  {
    // Uses the same raw application/jwt body as uploadDeviceContext, but the response is parsed
    // into a UserTrustResponse.
    final RequestBody contextBody = RequestBody.create(deviceContext,
        MediaType.parse("application/jwt"));

    //call
    final Call<UserTrustResponse> call = this.backendApi.uploadUserTrust(
        "Bearer " + accessToken,
        contextBody);

    //execute
    try
    {
      final Response<UserTrustResponse> response = call.execute();

      validateSuccess(response, "Upload data failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to upload data", e, false);
    }
  }

  /**
   * Posts a VerificationResult to the user mobile-active endpoint and returns the parsed
   * VerifyResponse.
   */
  public VerifyResponse userMobileActive(final String accessToken, final VerificationResult userMobileActiveRequest) throws NetworkException
  {
    //call
    final Call<VerifyResponse> call = this.backendApi.userMobileActive(
        "Bearer " + accessToken,
        userMobileActiveRequest);

    //execute
    try
    {
      final Response<VerifyResponse> response = call.execute();

      validateSuccess(response, "User mobile active verification failed.");

      return response.body();
    }
    catch (IOException e)
    {
      throw new NetworkException("Failed to finish OTP fallback", e, true);
    }
  }
}
