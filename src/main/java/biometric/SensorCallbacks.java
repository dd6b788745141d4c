/*
 * Contract for adding and removing result callbacks, receiving start, stop and resume signals, and
 * replacing the listener set.
 */
package biometric;

import callbacks.RequestCallback;
import callbacks.ResultCallback;

import java.util.Set;

public interface SensorCallbacks {
    void addResultCallback(ResultCallback callback);

    void removeResultCallback(ResultCallback callback);

    void onStarted(RequestCallback callback);

    void onStop();

    void onResume();

    void setListeners(Set listeners);
}
