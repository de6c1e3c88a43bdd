package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrofen.welcome_sdk.CameraFacing;

/**
 * The selfie module: which checks run on the face, how long the automatic capture waits and how
 * often the user may retry. A login selfie authenticates the face against the enrolled one.
 * A timeout or attempt count of -1 leaves the choice to the server's configuration.
 */
public class SelfieScan extends BaseModule {

    public enum Mode { ENROLL, LOGIN }

    public enum FaceAuthMode { SERVER }

    public enum LivenessDetectionMode { PASSIVE }

    private boolean showTutorials = true;
    private boolean lensesCheckEnabled = true;
    private boolean maskCheckEnabled = true;
    private boolean closedEyesCheckEnabled = true;
    private boolean headCoverCheckEnabled = true;
    private boolean streamFramesEnabled;
    private boolean streamAudioEnabled;
    private boolean assistedOnboardingEnabled;
    private Boolean videoLivenessRecordingEnabled;
    private int autoCaptureTimeout = -1;
    private int captureAttempts = -1;
    private int cameraFacing = CameraFacing.FRONT.getCameraFacing();
    private Mode mode = Mode.ENROLL;
    private FaceAuthMode faceAuthMode = FaceAuthMode.SERVER;
    private LivenessDetectionMode livenessDetectionMode = LivenessDetectionMode.PASSIVE;

    private SelfieScan() {
    }

    protected SelfieScan(Parcel in) {
        super(in);
        showTutorials = in.readByte() != 0;
        lensesCheckEnabled = in.readByte() != 0;
        maskCheckEnabled = in.readByte() != 0;
        closedEyesCheckEnabled = in.readByte() != 0;
        headCoverCheckEnabled = in.readByte() != 0;
        streamFramesEnabled = in.readByte() != 0;
        streamAudioEnabled = in.readByte() != 0;
        assistedOnboardingEnabled = in.readByte() != 0;
        videoLivenessRecordingEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        autoCaptureTimeout = in.readInt();
        captureAttempts = in.readInt();
        cameraFacing = in.readInt();
        mode = Mode.values()[in.readInt()];
        faceAuthMode = FaceAuthMode.values()[in.readInt()];
        livenessDetectionMode = LivenessDetectionMode.values()[in.readInt()];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (showTutorials ? 1 : 0));
        dest.writeByte((byte) (lensesCheckEnabled ? 1 : 0));
        dest.writeByte((byte) (maskCheckEnabled ? 1 : 0));
        dest.writeByte((byte) (closedEyesCheckEnabled ? 1 : 0));
        dest.writeByte((byte) (headCoverCheckEnabled ? 1 : 0));
        dest.writeByte((byte) (streamFramesEnabled ? 1 : 0));
        dest.writeByte((byte) (streamAudioEnabled ? 1 : 0));
        dest.writeByte((byte) (assistedOnboardingEnabled ? 1 : 0));
        dest.writeValue(videoLivenessRecordingEnabled);
        dest.writeInt(autoCaptureTimeout);
        dest.writeInt(captureAttempts);
        dest.writeInt(cameraFacing);
        dest.writeInt(mode.ordinal());
        dest.writeInt(faceAuthMode.ordinal());
        dest.writeInt(livenessDetectionMode.ordinal());
    }

    public static final Parcelable.Creator<SelfieScan> CREATOR = new Parcelable.Creator<SelfieScan>() {
        @Override
        public SelfieScan createFromParcel(Parcel in) {
            return new SelfieScan(in);
        }

        @Override
        public SelfieScan[] newArray(int size) {
            return new SelfieScan[size];
        }
    };

    public boolean getShowTutorials() { return showTutorials; }

    public boolean getLensesCheckEnabled() { return lensesCheckEnabled; }

    public boolean getMaskCheckEnabled() { return maskCheckEnabled; }

    public boolean getClosedEyesCheckEnabled() { return closedEyesCheckEnabled; }

    public boolean getHeadCoverCheckEnabled() { return headCoverCheckEnabled; }

    public boolean getStreamFramesEnabled() { return streamFramesEnabled; }

    public boolean getStreamAudioEnabled() { return streamAudioEnabled; }

    public boolean getAssistedOnboardingEnabled() { return assistedOnboardingEnabled; }

    public Boolean getVideoLivenessRecordingEnabled() { return videoLivenessRecordingEnabled; }

    public int getAutoCaptureTimeout() { return autoCaptureTimeout; }

    public int getCaptureAttempts() { return captureAttempts; }

    public int getCameraFacing() { return cameraFacing; }

    public Mode getMode() { return mode; }

    public FaceAuthMode getFaceAuthMode() { return faceAuthMode; }

    public LivenessDetectionMode getLivenessDetectionMode() { return livenessDetectionMode; }

    /** A login selfie authenticates the user's face instead of enrolling it. */
    public boolean isFaceAuthenticationMode() { return mode == Mode.LOGIN; }

    public static class Builder {
        private final SelfieScan selfieScan = new SelfieScan();

        public Builder setShowTutorials(boolean showTutorials) {
            selfieScan.showTutorials = showTutorials;
            return this;
        }

        public Builder setLensesCheckEnabled(boolean enabled) {
            selfieScan.lensesCheckEnabled = enabled;
            return this;
        }

        public Builder setMaskCheckEnabled(boolean enabled) {
            selfieScan.maskCheckEnabled = enabled;
            return this;
        }

        public Builder setEyesClosedCheckEnabled(boolean enabled) {
            selfieScan.closedEyesCheckEnabled = enabled;
            return this;
        }

        public Builder setHeadCoverCheckEnabled(boolean enabled) {
            selfieScan.headCoverCheckEnabled = enabled;
            return this;
        }

        public Builder setStreamFramesEnabled(boolean enabled) {
            selfieScan.streamFramesEnabled = enabled;
            return this;
        }

        public Builder setAutoCaptureTimeout(int seconds) {
            selfieScan.autoCaptureTimeout = seconds;
            return this;
        }

        public Builder setCaptureAttempts(int attempts) {
            selfieScan.captureAttempts = attempts;
            return this;
        }

        public Builder setAssistedOnboardingEnabled() {
            selfieScan.assistedOnboardingEnabled = true;
            return this;
        }

        public SelfieScan build() {
            return selfieScan;
        }
    }
}
