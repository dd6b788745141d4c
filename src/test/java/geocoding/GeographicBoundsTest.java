/*
 * Checks that GeographicBounds acts as a value: equal fields give equal objects and hash codes,
 * swapping the first two coordinates changes both, it never equals a string, and toString names
 * all four fields in constructor order.
 */
package geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GeographicBoundsTest {
    @Test
    public void valueSemantics() {
        GeographicBounds bounds = new GeographicBounds(1, 2, 3, 4);
        assertEquals(new GeographicBounds(1, 2, 3, 4), bounds);
        assertEquals(new GeographicBounds(1, 2, 3, 4).hashCode(), bounds.hashCode());
        assertNotEquals(new GeographicBounds(2, 1, 3, 4), bounds);
        assertNotEquals(new GeographicBounds(2, 1, 3, 4).hashCode(), bounds.hashCode());
        assertNotEquals(bounds, "bounds");
        assertEquals("GeographicBounds(lowerLeftLatitude=1.0, lowerLeftLongitude=2.0, "
                + "upperRightLatitude=3.0, upperRightLongitude=4.0)", bounds.toString());
    }
}
