package callbacks;

/**
 * Added to and removed from SensorCallbacks.
 */
public interface ResultCallback {
}
