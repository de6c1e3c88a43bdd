/*
 * Declares the backend endpoints as Retrofit calls that ProveAuthApiClient executes. Every path
 * starts with "/", so Retrofit resolves it from the host root and drops any path part of the base
 * URL. All methods except deviceRegister, deviceVerify and the two uploads carry SignedEndpoint,
 * and this interface's class is passed to the signing interceptor. Most calls take the
 * Authorization header as a parameter, while the two unregister calls take only a body.
 */
package com.torrinix.sdk.proveauth;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * API interface containing calls to backend API
 */
public interface ProveAuthBackendApi
{
  /**
   * Register and verify share StartResponse as their reply type.
   */
  @POST("/v1/client/device/passive/register")
  Call<StartResponse> deviceRegister(
      @Header("Authorization") String authHeader,
      @Body DeviceInfo deviceInfo);

  @POST("/v1/client/device/passive/verify")
  Call<StartResponse> deviceVerify(
      @Header("Authorization") String authHeader,
      @Body DeviceTrustInfo deviceTrustInfo);

  /**
   * Posts an ErrorResponse body to the passive collection path.
   */
  @SignedEndpoint
  @POST("/v1/client/device/passive/collection")
  Call<MobileAuthResponse> deviceCollection(
      @Header("Authorization") String authHeader,
      @Body ErrorResponse errorResponse);

  /**
   * A RequestBody parameter is sent as-is and skips the Gson converter, which is how the raw JWT
   * string reaches the server.
   */
  @POST("/v1/client/user-context/upload")
  Call<UserTrustResponse> uploadUserTrust(
      @Header("Authorization") String authHeader,
      @Body RequestBody userTrust);

  /**
   * Call<Void> tells Retrofit to discard the response body.
   */
  @POST("/v1/client/device-context/upload")
  Call<Void> uploadDeviceContext(
      @Header("Authorization") String authHeader,
      @Body RequestBody deviceContext);

  /**
   * A GET, so its only input is the Authorization header.
   */
  @SignedEndpoint
  @GET("/v1/client/status")
  Call<BaseResponse> getClientStatus(
      @Header("Authorization") String authHeader);

  /**
   * Has no Authorization parameter, so the request carries only the body and the headers the
   * interceptors add.
   */
  @SignedEndpoint
  @POST("/v1/client/device/unregister")
  Call<BaseResponse> deviceUnregister(
      @Body DeviceUnregisterRequest deviceUnregisterRequest);

  @SignedEndpoint
  @POST("/v1/client/stepup/unregister")
  Call<BaseResponse> unregisterStepUp(
      @Body StepUpUnregisterRequest stepUpUnregisterRequest);

  /*
<*********************Local error***************************>
   */

  @SignedEndpoint
  @POST("/v1/client/device/passive/error")
  Call<DeviceTrustResponse> reportPassiveError(@Header("Authorization") String authHeader, @Body ApiError error);

  /**
   * Each error-report method posts an ApiError and returns DeviceTrustResponse; reportLocalError
   * picks one by LocalErrorType.
   */
  @SignedEndpoint
  @POST("/v1/client/mobile/otp/error")
  Call<DeviceTrustResponse> reportOTPFallbackError(@Header("Authorization") String authHeader, @Body ApiError error);

  @SignedEndpoint
  @POST("/v1/client/mobile/instantlink/error")
  Call<DeviceTrustResponse> reportInstantLinkFallbackError(@Header("Authorization") String authHeader, @Body ApiError error);

  /**
   * Mapped from MOBILE_AUTH; its path segment is instant, while the InstantLink report above uses
   * instantlink.
   */
  @SignedEndpoint
  @POST("/v1/client/mobile/instant/error")
  Call<DeviceTrustResponse> reportMobileAuthError(@Header("Authorization") String authHeader, @Body ApiError error);

  @SignedEndpoint
  @POST("/v1/client/user/mobileactive/error")
  Call<DeviceTrustResponse> reportUserMobileActiveError(@Header("Authorization") String authHeader, @Body ApiError error);

  /*
<*********************Local error***************************>
   */

  @SignedEndpoint
  @POST("/v1/client/mobile/instant/start")
  Call<StartMobileResponse> startMobile(
      @Header("Authorization") String authHeader,
      @Body StartMobileRequest startMobileRequest);

  /**
   * Pairs with startMobile above under the same instant path prefix.
   */
  @SignedEndpoint
  @POST("/v1/client/mobile/instant/finish")
  Call<FinishMobileResponse> finishMobile(
      @Header("Authorization") String authHeader,
      @Body FinishMobileRequest finishMobileRequest);

  /**
   * OTP start and finish share the OtpResponse reply type.
   */
  @SignedEndpoint
  @POST("/v1/client/mobile/otp/start")
  Call<OtpResponse> otpStart(
      @Header("Authorization") String authHeader,
      @Body PhoneNumberRequest2 otpStartRequest);

  @SignedEndpoint
  @POST("/v1/client/mobile/otp/finish")
  Call<OtpResponse> otpFinish(
      @Header("Authorization") String authHeader,
      @Body OtpFinishRequest otpFinishRequest);

  /**
   * Takes an InstantLinkStartRequest, whose flowType is fixed to primary.
   */
  @SignedEndpoint
  @POST("/v1/client/mobile/instantlink/start")
  Call<InstantLinkStartResponse> instantLinkStart(
      @Header("Authorization") String authHeader,
      @Body InstantLinkStartRequest instantLinkStartRequest);

  @SignedEndpoint
  @POST("/v1/client/user/mobileactive")
  Call<VerifyResponse> userMobileActive(
      @Header("Authorization") String authHeader,
      @Body VerificationResult userMobileActiveRequest);
}
