/*
 * A single class serves as consumer, function, event handler, task factory and config source, and
 * each role picks its behavior from the kind given at construction. apply casts its argument
 * according to kind, then extracts a field or builds a string. For kind 12 it maps a session
 * snapshot's entries through a new kind-14 instance. createHelper and createServices return a
 * specific object for kind 28 or kind 20 and a default for any other kind. Static helpers cast
 * values to the platform biometric types or throw a chosen exception.
 */
package biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import app.parcel.EventData;
import app.parcel.WrappedException;

import session.SessionEvent;
import session.SessionHolder;

import request.RequestSpec;

import service.ServiceConfig;
import service.ServiceRecord;

import options.TaskOptions;

import state.StateSnapshot;
import state.ValueHolder;

import policy.DefaultPolicy;

import task.DefaultTask;
import task.TaskResult;

import java.io.IOException;

import model.ConfigDefaults;
import model.ErrorInfo;

import util.ResultMapper;
import util.TaskUtils;

import specs.ConfigSource;
import specs.TaskSpec;

import compat.ClientCompat;

import functions.ValueConsumer;
import functions.ValueFunction;

import events.EventHandler;

import factory.TaskFactory;

public final class BiometricHelper implements ValueConsumer, ValueFunction, EventHandler, TaskFactory, ConfigSource {
    /**
     * Chooses the branch in apply, createHelper and createServices. The event handlers return
     * without using it.
     */
    public final int kind;

    public BiometricHelper(int kind) {
        this.kind = kind;
    }

    public static BiometricManager asBiometricManager(Object value) {
        return (BiometricManager) value;
    }

    public static BiometricPrompt.AuthenticationResult asAuthenticationResult(Object value) {
        return (BiometricPrompt.AuthenticationResult) value;
    }

    public static Class biometricManagerClass() {
        return BiometricManager.class;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The message is the prefix followed by the value's string form. For example, prefix "bad: "
     * and value 3 give "bad: 3".
     */
    public static void throwIoException(Object value, String prefix) throws IOException {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        throw new IOException(builder.toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwWrapped(Throwable cause) {
        throw new WrappedException(cause);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    private final void handleStart(EventData event) {
    }

    private final void handleStop(EventData event) {
    }

    private final void handlePause(EventData event) {
    }

    private final void handleResume(EventData event) {
    }

    @Override
    public void onUpdate(EventData event) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public void onRefresh(EventData event) {
        switch (kind) {
            default:
                return;
        }
    }

    @Override
    public void accept(Object value) {
        // A non-SessionEvent argument throws ClassCastException, and getClass throws
        // NullPointerException when target is null.
        SessionEvent evt = (SessionEvent) value;
        evt.target.getClass();
    }

    @Override
    public Object apply(Object value) {
        // An argument of the wrong type for the kind throws ClassCastException. Kinds not listed,
        // such as 0, fall to the StateSnapshot branch.
        switch (kind) {
            case 8: {
                RequestSpec spec = (RequestSpec) value;
                return ResultMapper.wrap(spec.value);
            }
            case 11: {
                TaskSpec spec = (TaskSpec) value;
                spec.getClass();
                // Returns the simple name of the spec's runtime class. A null spec throws
                // NullPointerException at the first getClass.
                return spec.getClass().getSimpleName();
            }
            case 12: {
                SessionHolder holder = (SessionHolder) value;
                // Each snapshot entry goes through a kind-14 instance, whose apply returns the
                // ValueHolder's value. ResultMapper.copyOf then wraps the transformed result.
                return ResultMapper.copyOf(TaskUtils.transform(holder.getSnapshot().entries, new BiometricHelper(14)));
            }
            case 14: {
                ValueHolder holder = (ValueHolder) value;
                return holder.value;
            }
            case 16: {
                ErrorInfo info = (ErrorInfo) value;
                return info.code;
            }
            case 17: {
                ErrorInfo info = (ErrorInfo) value;
                return info.message;
            }
            case 18:
            case 19: {
                // Returns the argument unchanged once the cast confirms it is a ServiceRecord.
                return (ServiceRecord) value;
            }
            default: {
                StateSnapshot state = (StateSnapshot) value;
                // For example, name "x" and value 5 give "x: 5".
                return state.name + ": " + state.value;
            }
        }
    }

    public TaskResult createHelper(Context context, TaskOptions options) throws Exception {
        // Only kind 28 yields a ClientCompat; any other kind yields a DefaultTask.
        switch (kind) {
            case 28:
                return new ClientCompat(context, options);
            default:
                return new DefaultTask(context, options);
        }
    }

    @Override
    public TaskSpec[] createServices() {
        switch (kind) {
            case 20: {
                // For kind 20 the one-element array holds a ServiceConfig built from
                // ConfigDefaults.DEFAULT and 0x10.
                ServiceConfig cfg = new ServiceConfig(ConfigDefaults.DEFAULT, 0x10);
                return new TaskSpec[]{cfg};
            }
            default: {
                // Any kind other than 20 gets a single fresh DefaultPolicy.
                return new TaskSpec[]{new DefaultPolicy()};
            }
        }
    }

    // The second argument is ignored.
    public BiometricHelper(int kind, Object ignored) {
        this.kind = kind;
    }
}
