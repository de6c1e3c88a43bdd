package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A step of an onboarding flow, as the workflow's node or the host app configures it. A module
 * travels to its screen as an intent extra; in non-UI mode its controller runs without a screen.
 */
public abstract class BaseModule implements Parcelable {
    private boolean nonUiMode;

    protected BaseModule() {
    }

    protected BaseModule(Parcel in) {
        nonUiMode = in.readByte() != 0;
    }

    public boolean isNonUiMode() {
        return nonUiMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nonUiMode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
