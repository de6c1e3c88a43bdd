package app.flow;

import com.evreren.mobile_sdk.local_data.LocalDataKey;

/**
 * Every read and write except clearSession is keyed by a LocalDataKey value together with a string.
 */
public interface LocalDataAccess {

    void saveEvent(int type, LocalDataKey key, String collectorTag);

    void clearSession(String utcDateString);

    Integer getCount(LocalDataKey key, String utcDaySeconds);

    void setFlag(boolean flag, LocalDataKey key, String tag);

    Boolean getFlag(LocalDataKey key, String tag);

    String getValue(LocalDataKey key, String collectorTag);

    void saveValue(String value, LocalDataKey key, String tag);
}
