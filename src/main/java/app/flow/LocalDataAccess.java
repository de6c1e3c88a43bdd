package app.flow;

import com.evreren.mobile_sdk.local_data.i_2;

/**
 * Every read and write except clearSession is keyed by an i_2 value together with a string.
 */
public interface LocalDataAccess {

    void saveEvent(int type, i_2 key, String collectorTag);

    void clearSession(String utcDateString);

    Integer getCount(i_2 key, String utcDaySeconds);

    void setFlag(boolean flag, i_2 key, String tag);

    Boolean getFlag(i_2 key, String tag);

    String getValue(i_2 key, String collectorTag);

    void saveValue(String value, i_2 key, String tag);
}
