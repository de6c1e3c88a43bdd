/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) geofence location: an id and a
 * circle. Two items are equal when all four values are, so a stored list can be diffed against a
 * new one.
 */
package ie.imobile.extremepush.api.model;

import java.util.Objects;

public class LocationItem {
    public final String id;
    public final double latitude;
    public final double longitude;
    public final float radius;

    public LocationItem(String id, double latitude, double longitude, float radius) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationItem)) {
            return false;
        }
        LocationItem other = (LocationItem) o;
        return Objects.equals(id, other.id) && latitude == other.latitude
                && longitude == other.longitude && radius == other.radius;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, latitude, longitude, radius);
    }
}
