package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * The ID capture module: which document (an ID card, a passport or a digital ID; none lets the user
 * choose), which of its sides are captured, whether tutorials and the review of a capture show, and
 * how long the automatic capture waits and how often the user may retry. A timeout or attempt count
 * of -1 leaves the choice to the server's configuration.
 */
public class IdScan extends BaseModule {

    public enum IdType { ID, PASSPORT, DIGITAL_ID }

    public enum ScanStep { FRONT, BACK, BOTH }

    private IdType idType;
    private ScanStep scanStep = ScanStep.BOTH;
    private IdCategory idCategory = IdCategory.FIRST;
    private boolean showIdTutorials = true;
    private boolean showIdTypeChooser = true;
    private boolean streamFramesEnabled;
    private boolean streamAudioEnabled;
    private boolean digitalIdEnabled;
    private boolean enabledFrontShownAsBackCheck = true;
    private boolean enabledBackShownAsFrontCheck = true;
    private boolean showRetakeScreenForManualCapture = true;
    private boolean showRetakeScreenForAutoCapture;
    private boolean recordingSupported = true;
    private int autoCaptureTimeout = -1;
    private int autoCaptureNoIdTimeout = -1;
    private int captureAttempts = -1;

    protected IdScan(Parcel in) {
        super(in);
        int type = in.readInt();
        idType = type < 0 ? null : IdType.values()[type];
        scanStep = ScanStep.values()[in.readInt()];
        idCategory = IdCategory.values()[in.readInt()];
        showIdTutorials = in.readByte() != 0;
        showIdTypeChooser = in.readByte() != 0;
        streamFramesEnabled = in.readByte() != 0;
        streamAudioEnabled = in.readByte() != 0;
        digitalIdEnabled = in.readByte() != 0;
        enabledFrontShownAsBackCheck = in.readByte() != 0;
        enabledBackShownAsFrontCheck = in.readByte() != 0;
        showRetakeScreenForManualCapture = in.readByte() != 0;
        showRetakeScreenForAutoCapture = in.readByte() != 0;
        recordingSupported = in.readByte() != 0;
        autoCaptureTimeout = in.readInt();
        autoCaptureNoIdTimeout = in.readInt();
        captureAttempts = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(idType == null ? -1 : idType.ordinal());
        dest.writeInt(scanStep.ordinal());
        dest.writeInt(idCategory.ordinal());
        dest.writeByte((byte) (showIdTutorials ? 1 : 0));
        dest.writeByte((byte) (showIdTypeChooser ? 1 : 0));
        dest.writeByte((byte) (streamFramesEnabled ? 1 : 0));
        dest.writeByte((byte) (streamAudioEnabled ? 1 : 0));
        dest.writeByte((byte) (digitalIdEnabled ? 1 : 0));
        dest.writeByte((byte) (enabledFrontShownAsBackCheck ? 1 : 0));
        dest.writeByte((byte) (enabledBackShownAsFrontCheck ? 1 : 0));
        dest.writeByte((byte) (showRetakeScreenForManualCapture ? 1 : 0));
        dest.writeByte((byte) (showRetakeScreenForAutoCapture ? 1 : 0));
        dest.writeByte((byte) (recordingSupported ? 1 : 0));
        dest.writeInt(autoCaptureTimeout);
        dest.writeInt(autoCaptureNoIdTimeout);
        dest.writeInt(captureAttempts);
    }

    public static final Parcelable.Creator<IdScan> CREATOR = new Parcelable.Creator<IdScan>() {
        @Override
        public IdScan createFromParcel(Parcel in) {
            return new IdScan(in);
        }

        @Override
        public IdScan[] newArray(int size) {
            return new IdScan[size];
        }
    };
}
