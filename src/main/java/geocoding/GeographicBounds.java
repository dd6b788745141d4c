/*
 * Immutable value naming a rectangle by its lower-left and upper-right corners, compared field by
 * field; the constructor stores the four doubles without checking their order or range.
 */
package geocoding;

public final class GeographicBounds {
    public final double lowerLeftLatitude;
    public final double lowerLeftLongitude;
    public final double upperRightLatitude;
    public final double upperRightLongitude;

    public GeographicBounds(double lowerLeftLatitude, double lowerLeftLongitude, double upperRightLatitude,
            double upperRightLongitude) {
        this.lowerLeftLatitude = lowerLeftLatitude;
        this.lowerLeftLongitude = lowerLeftLongitude;
        this.upperRightLatitude = upperRightLatitude;
        this.upperRightLongitude = upperRightLongitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof GeographicBounds)) {
            GeographicBounds geographicBounds = (GeographicBounds) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Double.hashCode, so equal objects always share a hash.
            return Double.compare(this.lowerLeftLatitude,geographicBounds.lowerLeftLatitude) == 0 && Double.compare(this.lowerLeftLongitude,geographicBounds.lowerLeftLongitude) == 0 && Double.compare(this.upperRightLatitude,geographicBounds.upperRightLatitude) == 0 && Double.compare(this.upperRightLongitude,geographicBounds.upperRightLongitude) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes in declaration order, multiplying by 31 between each, so
        // swapping two coordinates usually changes the hash; int overflow just wraps.
        return (((((Double.hashCode(this.lowerLeftLatitude) * 31) + Double.hashCode(this.lowerLeftLongitude)) * 31) + Double.hashCode(this.upperRightLatitude)) * 31) + Double.hashCode(this.upperRightLongitude);
    }

    @Override
    public final String toString() {
        return "GeographicBounds(lowerLeftLatitude=" + this.lowerLeftLatitude + ", lowerLeftLongitude=" + this.lowerLeftLongitude + ", upperRightLatitude=" + this.upperRightLatitude + ", upperRightLongitude=" + this.upperRightLongitude + ")";
    }
}
