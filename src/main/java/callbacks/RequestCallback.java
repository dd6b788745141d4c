package callbacks;

/**
 * Handed to SensorCallbacks.onStarted.
 */
public interface RequestCallback {
}
