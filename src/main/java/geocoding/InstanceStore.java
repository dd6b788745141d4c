package geocoding;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import listener.Listener;

/**
 * The instances that Dart refers to by identifier. Dart-made instances keep Dart's identifier and
 * are held until Dart drops them; host-made ones get identifiers from 65536 up and are held until
 * Dart drops them, then weakly. Until it is stopped, cleanup runs on the handler every few
 * seconds, releases the host-made instances that were collected and hands each identifier to the
 * listener.
 */
public final class InstanceStore {
    private static final long FIRST_HOST_IDENTIFIER = 65536;
    private static final long CLEANUP_INTERVAL_MS = 3000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cleanup = new Runnable() {
        @Override
        public void run() {
            for (Iterator<Map.Entry<Long, WeakReference<Object>>> it = weak.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<Long, WeakReference<Object>> entry = it.next();
                if (entry.getValue().get() == null) {
                    it.remove();
                    onCollected.invoke(entry.getKey());
                }
            }
            if (!stopped) {
                handler.postDelayed(this, CLEANUP_INTERVAL_MS);
            }
        }
    };
    public boolean stopped;

    private final Listener onCollected;
    private final Map<Long, Object> strong = new HashMap<>();
    private final Map<Long, WeakReference<Object>> weak = new HashMap<>();
    private long nextHostIdentifier = FIRST_HOST_IDENTIFIER;

    public InstanceStore(Listener onCollected) {
        this.onCollected = onCollected;
        handler.postDelayed(cleanup, CLEANUP_INTERVAL_MS);
    }

    public void addDartInstance(Object instance, long identifier) {
        strong.put(identifier, instance);
    }

    public long addHostInstance(Object instance) {
        long identifier = nextHostIdentifier++;
        strong.put(identifier, instance);
        return identifier;
    }

    /** The instance's identifier, found by identity, or null when the store does not hold it. */
    public Long getIdentifier(Object instance) {
        for (Map.Entry<Long, Object> entry : strong.entrySet()) {
            if (entry.getValue() == instance) {
                return entry.getKey();
            }
        }
        for (Map.Entry<Long, WeakReference<Object>> entry : weak.entrySet()) {
            if (entry.getValue().get() == instance) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Object getInstance(long identifier) {
        Object instance = strong.get(identifier);
        WeakReference<Object> reference = weak.get(identifier);
        return instance != null || reference == null ? instance : reference.get();
    }

    /** Dart dropped the instance: a host-made one is then held weakly, a Dart-made one not at all. */
    public void removeStrongReference(long identifier) {
        Object instance = strong.remove(identifier);
        if (instance != null && identifier >= FIRST_HOST_IDENTIFIER) {
            weak.put(identifier, new WeakReference<>(instance));
        }
    }

    public void clear() {
        strong.clear();
        weak.clear();
    }
}
