/*
 * Serves three roles with fixed behaviour. As a context holder, every string accessor and the OS
 * name and version return an empty string, and the device type is always mobile. As an offset
 * mapping it is the identity, and as a response callback it only logs success or failure at debug
 * level with the reason. Neither constructor does anything, so all instances behave alike.
 */
package app.config2;

import androidx.compose.ui.text.input.OffsetMapping;

import com.datadog.android.api.context.DeviceType;

import app.inapp.Logger2;
import app.push2.ResponseCallback;


public class LogResponseHandler implements ContextHolder, OffsetMapping, ResponseCallback {
    public LogResponseHandler() {
    }

    @Override
    public String a() {
        return "";
    }

    @Override
    public String b() {
        return "";
    }

    @Override
    public String c() {
        return "";
    }

    @Override
    public String d() {
        return "";
    }

    @Override
    public String e() {
        return "";
    }

    @Override
    public String f() {
        return "";
    }

    /**
     * The status code is not logged, only the reason.
     */
    @Override
    public void onResponse(int statusCode, String reason) {
        Logger2.debug("LogResponseHandler", "request succeeded " + reason);
    }

    public DeviceType getDeviceType() {
        return DeviceType.MOBILE;
    }

    public String getOsName() {
        return "";
    }

    public String getOsVersion() {
        return "";
    }

    @Override
    public void onError(int code, String reason, Throwable throwable) {
        Logger2.debug("LogResponseHandler", "request failed " + reason);
    }

    /**
     * Offset 5 maps to 5 in both directions, so text is shown unchanged.
     */
    @Override
    public int originalToTransformed(int offset) {
        return offset;
    }

    @Override
    public int transformedToOriginal(int offset) {
        return offset;
    }

    public LogResponseHandler(int i) {
    }
}
