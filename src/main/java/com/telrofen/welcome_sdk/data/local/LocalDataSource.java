package com.telrofen.welcome_sdk.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.modules.IdScan;
import java.io.File;

/**
 * The SDK's local store: what a session read or chose (the document's data, the interview, the screens' choices)
 * in the SDK's own preferences, and the folders that its captures are written to.
 */
public class LocalDataSource {
    private static final String PREFERENCE_FILE = "com.telrofen.welcome_sdk.PREFERENCE_FILE";

    private final Context context;
    private final SharedPreferences prefs;

    public LocalDataSource(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The callers' opaque-key dispatcher: the key alone chooses the member that runs, and no key is decoded here,
     * so none is served.
     */
    public static Object dispatch(int noise0, int key, int noise1, int keyComplement, int noise2, int noise3, Object[] args) {
        throw new UnsupportedOperationException("opaque dispatch key " + key + " is not decoded");
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getAddress() {
        return prefs.getString("address", null);
    }

    public void setAddress(String value) {
        putString("address", value);
    }

    public String getBirthDate() {
        return prefs.getString("birthDate", null);
    }

    public void setBirthDate(String value) {
        putString("birthDate", value);
    }

    public void setBirthDateSecondId(String value) {
        putString("birthDateSecondId", value);
    }

    public String getCity() {
        return prefs.getString("city", null);
    }

    public void setCity(String value) {
        putString("city", value);
    }

    public void setCurp(String value) {
        putString("curp", value);
    }

    public String getCurrentLocation() {
        return prefs.getString("currentLocation", null);
    }

    public void setCurrentLocation(String value) {
        putString("currentLocation", value);
    }

    public String getCustomerToken() {
        return prefs.getString("customerToken", null);
    }

    public void setCustomerToken(String value) {
        putString("customerToken", value);
    }

    public String getDocumentNumber() {
        return prefs.getString("documentNumber", null);
    }

    public String getDocumentNumberSecondId() {
        return prefs.getString("documentNumberSecondId", null);
    }

    public void setExpireAt(String value) {
        putString("expireAt", value);
    }

    public String getExpireAtSecondId() {
        return prefs.getString("expireAtSecondId", null);
    }

    public void setExpireAtSecondId(String value) {
        putString("expireAtSecondId", value);
    }

    public String getExternalCustomerId() {
        return prefs.getString("externalCustomerId", null);
    }

    public void setExternalCustomerId(String value) {
        putString("externalCustomerId", value);
    }

    public String getExternalId() {
        return prefs.getString("externalId", null);
    }

    public void setExternalId(String value) {
        putString("externalId", value);
    }

    public void setFaceAuthenticationHint(String value) {
        putString("faceAuthenticationHint", value);
    }

    public void setFirstName(String value) {
        putString("firstName", value);
    }

    public String getFullName() {
        return prefs.getString("fullName", null);
    }

    public void setFullName(String value) {
        putString("fullName", value);
    }

    public String getFullNameSecondId() {
        return prefs.getString("fullNameSecondId", null);
    }

    public void setFullNameSecondId(String value) {
        putString("fullNameSecondId", value);
    }

    public String getGender() {
        return prefs.getString("gender", null);
    }

    public void setGender(String value) {
        putString("gender", value);
    }

    public String getGivenNameMrz() {
        return prefs.getString("givenNameMrz", null);
    }

    public void setGivenNameMrz(String value) {
        putString("givenNameMrz", value);
    }

    public String getHouseNumber() {
        return prefs.getString("houseNumber", null);
    }

    public void setHouseNumber(String value) {
        putString("houseNumber", value);
    }

    public String getIdCic() {
        return prefs.getString("idCic", null);
    }

    /** The CIC is written under both names that the callers use, and read as one value. */
    public void setIdCic(String value) {
        putString("idCic", value);
    }

    public void setCic(String value) {
        setIdCic(value);
    }

    public String getInterviewCode() {
        return prefs.getString("interviewCode", null);
    }

    public void setInterviewCode(String value) {
        putString("interviewCode", value);
    }

    public String getInterviewId() {
        return prefs.getString("interviewId", null);
    }

    public String getInterviewSessionId() {
        return prefs.getString("interviewSessionId", null);
    }

    public void setInterviewSessionId(String value) {
        putString("interviewSessionId", value);
    }

    public String getInterviewToken() {
        return prefs.getString("interviewToken", null);
    }

    public void setInterviewToken(String value) {
        putString("interviewToken", value);
    }

    public String getIssuingCountry() {
        return prefs.getString("issuingCountry", null);
    }

    public void setIssuingCountry(String value) {
        putString("issuingCountry", value);
    }

    public void setLanguage(String value) {
        putString("language", value);
    }

    public String getLastName() {
        return prefs.getString("lastName", null);
    }

    public void setLastName(String value) {
        putString("lastName", value);
    }

    public void setLastNameMrz(String value) {
        putString("lastNameMrz", value);
    }

    public String getMiddleName() {
        return prefs.getString("middleName", null);
    }

    public void setMiddleName(String value) {
        putString("middleName", value);
    }

    public String getModelAndLibsPath() {
        return prefs.getString("modelAndLibsPath", null);
    }

    public void setModelAndLibsPath(String value) {
        putString("modelAndLibsPath", value);
    }

    public String getPoaCity() {
        return prefs.getString("poaCity", null);
    }

    public void setPoaCity(String value) {
        putString("poaCity", value);
    }

    public String getPoaPostalCode() {
        return prefs.getString("poaPostalCode", null);
    }

    public void setPoaPostalCode(String value) {
        putString("poaPostalCode", value);
    }

    public String getPoaState() {
        return prefs.getString("poaState", null);
    }

    public void setPoaState(String value) {
        putString("poaState", value);
    }

    public String getPoaStreet() {
        return prefs.getString("poaStreet", null);
    }

    public void setPoaStreet(String value) {
        putString("poaStreet", value);
    }

    public String getPostalCode() {
        return prefs.getString("postalCode", null);
    }

    public void setPostalCode(String value) {
        putString("postalCode", value);
    }

    public String getPrefilledPhoneNumber() {
        return prefs.getString("prefilledPhoneNumber", null);
    }

    public void setPrefilledPhoneNumber(String value) {
        putString("prefilledPhoneNumber", value);
    }

    public String getState() {
        return prefs.getString("state", null);
    }

    public void setState(String value) {
        putString("state", value);
    }

    public String getStreet() {
        return prefs.getString("street", null);
    }

    public void setStreet(String value) {
        putString("street", value);
    }

    public boolean isCameraPermissionRequested() {
        return prefs.getBoolean("cameraPermissionRequested", false);
    }

    public void setCameraPermissionRequested(boolean value) {
        prefs.edit().putBoolean("cameraPermissionRequested", value).apply();
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        return prefs.getBoolean("enableRotationOnRetakeScreen", false);
    }

    public void saveEnableRotationOnRetakeScreen(boolean value) {
        prefs.edit().putBoolean("enableRotationOnRetakeScreen", value).apply();
    }

    public boolean isExternalTokenUsed() {
        return prefs.getBoolean("externalTokenUsed", false);
    }

    public void saveExternalTokenUsage(boolean value) {
        prefs.edit().putBoolean("externalTokenUsed", value).apply();
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        return prefs.getBoolean("showNfcSymbolConfirmationScreen", false);
    }

    public void saveShowNfcSymbolConfirmationScreen(boolean value) {
        prefs.edit().putBoolean("showNfcSymbolConfirmationScreen", value).apply();
    }

    public boolean isShowNfcTutorials() {
        return prefs.getBoolean("showNfcTutorials", false);
    }

    public void saveShowNfcTutorials(boolean value) {
        prefs.edit().putBoolean("showNfcTutorials", value).apply();
    }

    public boolean isShowRetakeScreenForManualCapture() {
        return prefs.getBoolean("showRetakeScreenForManualCapture", false);
    }

    public void saveShowRetakeScreenForManualCapture(boolean value) {
        prefs.edit().putBoolean("showRetakeScreenForManualCapture", value).apply();
    }

    public boolean shouldReturnNfcResultImmediately() {
        return prefs.getBoolean("returnNfcResultImmediately", false);
    }

    public void saveReturnNfcResultImmediately(boolean value) {
        prefs.edit().putBoolean("returnNfcResultImmediately", value).apply();
    }

    public void saveShowRetakeScreenForAutoCapture(boolean value) {
        prefs.edit().putBoolean("showRetakeScreenForAutoCapture", value).apply();
    }

    public void saveProcessNfcData(boolean value) {
        prefs.edit().putBoolean("processNfcData", value).apply();
    }

    public void saveNfcMaxRetries(int value) {
        prefs.edit().putInt("nfcMaxRetries", value).apply();
    }

    /** The document type that the NFC scan reads, kept apart from the captured ID's type. */
    public void saveNfcIdType(IdScan.IdType type) {
        putString("nfcIdType", type == null ? null : type.name());
    }

    public IdScan.IdType getNfcIdType() {
        String name = prefs.getString("nfcIdType", null);
        return name == null ? null : IdScan.IdType.valueOf(name);
    }

    public void saveVideoRecordingId(String value) {
        putString("videoRecordingId", value);
    }

    public String getPersistedVideoRecordingId() {
        return prefs.getString("videoRecordingId", null);
    }

    /** The session's token as the server gave it; null clears it. */
    public void setToken(String token) {
        putString("sessionToken", token);
    }

    /** This device as the identity server sees it. */
    public com.telrofen.welcome_sdk.data.DeviceFingerprint getDeviceFingerprint() {
        return new com.telrofen.welcome_sdk.data.DeviceFingerprint();
    }

    public void saveSessionConfig(SessionConfig config) {
        putString("externalToken", config.getExternalToken());
    }

    public SessionConfig getPersistedSessionConfig() {
        return new SessionConfig.Builder().setExternalToken(prefs.getString("externalToken", null)).build();
    }

    public File getDownloadsDirectory() {
        return directory(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
    }

    public File getImagesDirectory() {
        return directory(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public File getInternalImagesDirectory() {
        return directory(new File(context.getFilesDir(), "images"));
    }

    public File getScreenRecordingsDirectory() {
        return directory(new File(context.getFilesDir(), "screen_recordings"));
    }

    /** The folder, made if it is missing; the app's files folder where there is no external storage. */
    private File directory(File folder) {
        File dir = folder != null ? folder : context.getFilesDir();
        dir.mkdirs();
        return dir;
    }
}
