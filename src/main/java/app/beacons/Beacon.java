package app.beacons;

import java.util.Objects;

/**
 * An iBeacon region: its proximity UUID (the id the push server knows it by) and, when given, its
 * major and minor numbers. Equal when all three are.
 */
public final class Beacon {
    public final String id;
    public final Integer major;
    public final Integer minor;

    public Beacon(String id, Integer major, Integer minor) {
        this.id = id;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Beacon)) {
            return false;
        }
        Beacon other = (Beacon) o;
        return Objects.equals(id, other.id) && Objects.equals(major, other.major) && Objects.equals(minor, other.minor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, major, minor);
    }
}
