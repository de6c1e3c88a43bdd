package com.telrofen.welcome_sdk.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * The face match module: which faces the server compares (the ID's photo with the selfie), for which ID of the
 * session, and whether the match shows its animation.
 */
public class FaceMatch extends BaseModule {

    public enum MatchType { ID_SELFIE }

    private MatchType matchType = MatchType.ID_SELFIE;
    private IdCategory idCategory = IdCategory.FIRST;
    private boolean faceMatchAnimationEnabled = true;

    protected FaceMatch(Parcel in) {
        super(in);
        matchType = MatchType.values()[in.readInt()];
        idCategory = IdCategory.values()[in.readInt()];
        faceMatchAnimationEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(matchType.ordinal());
        dest.writeInt(idCategory.ordinal());
        dest.writeByte((byte) (faceMatchAnimationEnabled ? 1 : 0));
    }

    public static final Parcelable.Creator<FaceMatch> CREATOR = new Parcelable.Creator<FaceMatch>() {
        @Override
        public FaceMatch createFromParcel(Parcel in) {
            return new FaceMatch(in);
        }

        @Override
        public FaceMatch[] newArray(int size) {
            return new FaceMatch[size];
        }
    };
}
