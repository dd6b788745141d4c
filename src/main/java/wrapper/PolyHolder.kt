/*
 * Implements many unrelated interfaces in one class: `kind` picks the default `target` at
 * construction, and each method casts `target` to the type it works on. A method called on a
 * holder of the wrong kind therefore fails at that cast instead of branching. Overlay setters edit
 * an `OverlayOptions`, and the messenger methods forward to a `DartMessenger`. `attach`, `resume`
 * and `detach` share one `SurfaceState`. `add` and `getCurrentValue` share a `MutableState`.
 * `collect` runs a stored suspend lambda, and the segment-index and timed-text methods return
 * fixed answers.
 */
package wrapper

import binder.BaseProxy
import binder.ParcelCodec
import cache.CacheMap
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import common.BinaryMessageHandler
import common.BinaryMessenger
import common.BinaryReply
import common.EventSink
import common.StreamHandler
import common.TaskQueueOptions
import coroutines.Continuation
import coroutinesjvm.ContinuationImpl
import coroutinesjvm.SuspendLambda
import crypto.CryptoConfig
import crypto.SessionError
import dart.DartMessenger
import dash.SegmentIndex
import drm.EventDispatcher
import embedding.RendererSurface
import embedding.SurfaceState
import errors.UnmatchedBranchException
import flow.CollectContinuation
import flow.Flow
import flow.FlowCollector
import flow.MutableState
import flowinternal.NullSurrogate
import flowinternal.SafeCollector
import geo.LocationSettings
import geo.LocationUpdates
import gmsapi.Notifier
import gmsapi.Registration
import gmsapi.RemoteCall
import gmsclient.ApiHandle
import gmscommon.Checks
import gmscommon.ParcelableArgs
import intrinsics.CoroutineSingletons
import io.flutter.embedding.engine.renderer.k_2
import io.flutter.plugin.platform.w_2
import io.sentry.f_2
import java.util.Collections
import java.util.Objects
import java.util.UUID
import jvminternal.Intrinsics
import location.LocationClient
import location.LocationService
import location.ParcelUtils
import location.TaskBinderCallback
import locationrequest.LocationRequestArgs
import manifest.SegmentUri
import mapmodel.ImageDescriptor
import mapmodel.Overlay
import mapmodel.OverlayOptions
import maps.OverlayClickListener
import maps.OverlayEntry
import mapsui.OverlayHost
import mediacommon.MediaConstants
import mediautil.Guard
import mediautil.ValueSupplier
import oneway.OneWayClient
import oneway.OneWayService
import provider.ValueProvider
import status.Ranked
import status.Replaceable
import status.Statuses
import status.Status
import status.Sticky
import stdlib.UnitValue
import support.Helpers
import tasks.TaskCompletion
import taskqueue.TaskQueue
import v4.TimedText

/** Holder whose behaviour depends on [kind]; each kind uses [target] as a different object. */
class PolyHolder : OverlayClickListener, RemoteCall, ValueProvider, BinaryMessenger, RendererSurface,
    Flow, StreamHandler, SegmentIndex, TimedText, Notifier, ValueSupplier {

    /**
     * Set once. Only the first constructor, `accept` and `toString` read it. Every other method
     * assumes `target` already has the matching type.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable. The `(kind, flag)` constructor leaves it null, so it must be assigned
     * before any casting method runs.
     */
    @JvmField
    var target: Any? = null

    /**
     * Worked example: kind 26 gets `CacheMap(5, 1f, false)`. Any kind without its own branch, such
     * as 0, gets the overlay options built below.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            24 -> {
                target = java.util.concurrent.atomic.AtomicInteger(0)
            }
            25 -> {
                // Starts at `Statuses.IDLE`, which `add` always replaces with the first incoming
                // status.
                val inner = MutableState(Statuses.IDLE)
                target = inner
            }
            5  -> target = java.util.concurrent.CopyOnWriteArrayList<Any?>()
            27 -> target = android.util.SparseArray<Any>()
            26 -> target = CacheMap(5, 1f, false)
            else -> target = run {
                val options = OverlayOptions()
                options.visible = true
                options.transparency = 0f
                options.anchorU = 0.5f
                options.anchorV = 0.5f
                options.clickable = false
                options
            }
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind is fixed at 1, and the handle becomes `target`.
     */
    constructor(handle: ApiHandle?, registration: Registration?) {
        this.kind = 1
        this.target = handle
    }

    /**
     * The caller must pair `kind` with a value of the type that kind's methods cast to, for
     * example kind 17 with a String for `toString`.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        target = value
    }

    /**
     * `collect` later invokes this lambda. A function that is not a `SuspendLambda` fails the cast
     * here.
     */
    constructor(function: Function2<*, *, *>?) {
        this.kind = 14
        target = function as SuspendLambda?
    }

    /**
     * The segment-index answers describe one segment numbered 0 at time 0, whatever durations or
     * times are passed.
     */
    override fun getFirstSegmentNum(): Long = 0L

    override fun setImage(image: ImageDescriptor?) {
        (this.target as OverlayOptions).image = image
    }

    /**
     * Normalises into [0, 360). For example, -30 gives -30 % 360 = -30, then (-30 + 360) % 360 =
     * 330. An input of 370 gives (10 + 360) % 360 = 10.
     */
    override fun setBearing(bearing: Float) {
        (this.target as OverlayOptions).bearing = (bearing % 360.0f + 360.0f) % 360.0f
    }

    override fun getSegmentCount(periodDurationUs: Long): Long = 1L

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long = 1L

    /**
     * Emits the tapped overlay's id only while the host has a controller. The overlay must have an
     * entry in `host.overlays`, or the non-null cast fails.
     */
    override fun onOverlayClick(overlay: Overlay?) {
        val host = this.target as OverlayHost
        val controller = host.controller
        if (controller != null) {
            val entry = host.overlays.entries.get(overlay) as OverlayEntry
            val callbacks = controller.callbacks
            val overlayId = entry.id
            callbacks.overlayTaps.emit(overlayId)
        }
    }

    /**
     * The old renderer receives `displayListener` through `g` before the swap. The new renderer
     * only receives it when `resume` calls `a`.
     */
    override fun attach(renderer: k_2) {
        val state = this.target as SurfaceState
        val current = state.renderer
        if (current != null) {
            current.g(state.displayListener)
        }
        state.renderer = renderer
    }

    /**
     * `target` is another holder whose own `target` is the view. The sink wraps `events` as a kind
     * 9 `PolyDelegate`, and `onCancel` later resets `t` to null.
     */
    override fun onListen(arguments: Any?, events: EventSink?) {
        val sink = PolyDelegate(9, events)
        val view = (this.target as PolyHolder).target as w_2
        view.t = sink
        view.F()
    }

    /**
     * Timed-text answers describe a single event at time 0. `getEventTime` accepts only index 0.
     * `getNextEventTimeIndex` returns 0 for a negative index and -1 otherwise.
     */
    override fun getEventTimeCount(): Int = 1

    fun onListenerAdded(listener: EventDispatcher?) = Unit

    fun getFallback(): SessionError? = null

    fun getCurrentValue(): Status? = (this.target as MutableState).readValue() as Status?

    fun getHolder(): CryptoConfig? = this.target as CryptoConfig?

    fun getNilId(): UUID = MediaConstants.NIL_UUID

    fun getPriority(): Int = 1

    fun onDisposed(listener: EventDispatcher?) = Unit

    /**
     * Merge rule: a `Replaceable` or IDLE current value takes `value`. A `Ranked` value keeps
     * whichever has the strictly higher level, so old level 2 against new level 2 keeps the old
     * one. A `Sticky` value never changes, and any other type throws.
     */
    fun add(value: Status) {
        val updated = this.target as MutableState
        // Compare-and-set loop; nulls are stored as the flow's null symbol.
        while (true) {
            val old = updated.readValue()
            val ox = old as Status?
            val update = when {
                ox is Replaceable || Intrinsics.areEqual(ox, Statuses.IDLE) -> value
                ox is Ranked -> if (value.level > ox.level) value else ox
                ox is Sticky -> ox
                else -> throw UnmatchedBranchException()
            }
            val n = update
            val nullSymbol: PolyHolder = NullSurrogate.NULL
            // When another thread changed the state between the read and this call, the compare
            // fails and the loop recomputes from the fresh value.
            if (updated.compareAndSet(old ?: nullSymbol, n ?: nullSymbol)) break
        }
    }

    override fun setZIndex(zIndex: Float) {
        (this.target as OverlayOptions).zIndex = zIndex
    }

    /**
     * Kind 6 sends transaction 1 and completes `hint2` at once. Every other kind sends transaction
     * 63 with a callback binder and leaves `hint2` to that callback.
     */
    override fun accept(payload: Any?, hint: Any?) {
        val hint2 = hint as TaskCompletion?
        when (kind) {
            6 -> {
                val connection: BaseProxy = (payload as OneWayClient).getService() as OneWayService
                val args = this.target as ParcelableArgs?
                val data = android.os.Parcel.obtain()
                // The interface token comes first. The int 0 or 1 then tells the receiver whether
                // a parcelable follows.
                data.writeInterfaceToken(connection.descriptor)
                val codecMarker = ParcelCodec.marker
                if (args == null) {
                    data.writeInt(0)
                } else {
                    data.writeInt(1)
                    args.writeToParcel(data, 0)
                }
                // With `FLAG_ONEWAY` no reply parcel is needed. The `finally` recycles `data` even
                // if `transact` throws.
                try {
                    connection.remote.transact(1, data, null, android.os.IBinder.FLAG_ONEWAY)
                } finally {
                    data.recycle()
                }
                // Completion signals only that the call was sent, not that the remote side handled
                // it.
                hint2!!.complete(null)
            }
            else -> {
                val message = payload as LocationClient
                val request = this.target as LocationRequestArgs?
                val connection: BaseProxy = message.getService() as LocationService
                val binder = TaskBinderCallback(0, hint2)
                val data = connection.obtainData()
                // The receiver reads in this order: the request, then the callback binder, then a
                // null string.
                ParcelUtils.writeParcelable(data, request)
                data.writeStrongBinder(binder)
                data.writeString(null)
                connection.transactOneway(data, 63)
            }
        }
    }

    override fun getTimeUs(index: Long): Long = 0L

    override fun setAnchor(value: Float, aux: Float) {
        val options = this.target as OverlayOptions
        options.anchorU = value
        options.anchorV = aux
    }

    override fun getNextEventTimeIndex(index: Long): Int = if (index < 0) 0 else -1

    override fun getSegmentNum(index: Long, scale: Long): Long = 0L

    /**
     * Resumable state machine. A frame whose label has the sign bit set is a re-entry and is
     * reused with the bit cleared, so 0x80000001 becomes label 1. Any other continuation gets a
     * fresh frame.
     */
    override fun collect(req: FlowCollector, value: Continuation): Any? {
        val frame: CollectContinuation =
            if (value is CollectContinuation && (value.label and Int.MIN_VALUE) != 0) {
                value.label = value.label - Int.MIN_VALUE
                value
            } else {
                CollectContinuation(this, value)
            }
        val result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        val safeCollector: ContinuationImpl
        // Label 0 starts the block; label 1 resumes after it suspended.
        if (label != 0) {
            if (label != 1) {
                f_2.b("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            safeCollector = frame.safeCollector
            try {
                Helpers.throwOnFailure(result)
            } catch (e: Throwable) {
                safeCollector.releaseIntercepted()
                throw e
            }
        } else {
            Helpers.throwOnFailure(result)
            val promise = SafeCollector(req, Objects.requireNonNull(frame.context))
            val outcome: Any?
            try {
                frame.safeCollector = promise
                // The label becomes 1 before the invoke, so a resumption after suspension takes
                // the label 1 branch and finds the collector in the frame.
                frame.label = 1
                @Suppress("UNCHECKED_CAST")
                outcome = (target as SuspendLambda as Function2<Any?, Any?, Any?>).invoke(promise, frame)
            } catch (e: Throwable) {
                promise.releaseIntercepted()
                throw e
            }
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            // On suspension the collector is not released here. Release happens when the frame
            // resumes at label 1, or immediately if the lambda throws.
            if ((if (outcome !== suspended) unit else outcome) === suspended) {
                return suspended
            }
            safeCollector = promise
        }
        // Both paths release the collector's intercepted continuation exactly once before
        // returning Unit.
        safeCollector.releaseIntercepted()
        return unit
    }

    /**
     * The messenger methods forward to the held `DartMessenger`. Their shorter overloads pass null
     * for the reply or the task queue.
     */
    override fun send(channel: String?, payload: java.nio.ByteBuffer?, rawMessage: BinaryReply?) {
        val bus = this.target as DartMessenger
        bus.send(channel, payload, rawMessage)
    }

    /**
     * Returns `target` as stored, for any kind.
     */
    override fun get(): Any? = this@PolyHolder.target

    override fun setMessageHandler(event: String?, message: BinaryMessageHandler?, callback: TaskQueue?) {
        val bus = this.target as DartMessenger
        bus.setMessageHandler(event, message, callback)
    }

    /**
     * Ignores `budget`.
     */
    override fun getDurationUs(budget: Long, cap: Long): Long = cap

    override fun setClickable(value: Boolean) {
        (this.target as OverlayOptions).clickable = value
    }

    /**
     * Rejected once bounds are set. `value` is the width and must be non-null and non-negative.
     * Height is `aux` when given, otherwise -1.0f. For example, width 100 with no height stores
     * height -1.0f.
     */
    override fun setPosition(center: LatLng?, value: Float?, aux: Float?) {
        val options = this.target as OverlayOptions
        val bounds = options.bounds
        if (aux != null) {
            val width = value!!
            val height: Float = aux
            Checks.checkState("Position has already been set using positionFromBounds", bounds == null)
            Checks.checkArgument("Width must be non-negative", width >= 0f)
            Checks.checkArgument("Height must be non-negative", height >= 0f)
            options.location = center
            options.width = width
            options.height = height
        } else {
            val width = value!!
            Checks.checkState("Position has already been set using positionFromBounds", bounds == null)
            Checks.checkArgument("Width must be non-negative", width >= 0f)
            options.location = center
            options.width = width
            options.height = -1.0f
        }
    }

    override fun setTransparency(value: Float) {
        val options = this.target as OverlayOptions
        // The range is closed: 1.0 passes and 1.01 fails.
        Checks.checkArgument("Transparency must be in the range [0..1]", value >= 0f && value <= 1f)
        options.transparency = value
    }

    /**
     * Hides the view, hands the listener to the renderer's `g`, then drops the renderer. A later
     * `resume` therefore does nothing until `attach` runs.
     */
    override fun detach() {
        val state = this.target as SurfaceState
        state.view.setAlpha(0f)
        val renderer = state.renderer
        if (renderer != null) {
            renderer.g(state.displayListener)
        }
        state.renderer = null
    }

    override fun getEventTime(index: Int): Long {
        Guard.checkArgument(index == 0)
        return 0L
    }

    override fun onCancel() {
        val view = (this.target as PolyHolder).target as w_2
        view.t = null
        view.F()
    }

    override fun getFirstAvailableSegmentNum(minimum: Long, maximum: Long): Long = 0L

    /**
     * Equals Long.MIN_VALUE + 1 for every input.
     */
    override fun getNextSegmentAvailableTimeUs(baseline: Long, deadline: Long): Long = -9223372036854775807L

    /**
     * The same URI is returned for any `id`.
     */
    override fun getSegmentUrl(id: Long) = this.target as SegmentUri?

    override fun setMessageHandler(event: String?, output: BinaryMessageHandler?) {
        val bus = this.target as DartMessenger
        bus.setMessageHandler(event, output, null)
    }

    override fun setVisible(value: Boolean) {
        (this.target as OverlayOptions).visible = value
    }

    /**
     * Allowed only while `location` is unset, so it is mutually exclusive with `setPosition`. The
     * message includes the existing location's text.
     */
    override fun setPositionFromBounds(value: LatLngBounds?) {
        val options = this.target as OverlayOptions
        val location = options.location
        val text = location.toString()
        val unset = location == null
        Checks.checkState("Position has already been set using position: " + text, unset)
        options.bounds = value
    }

    override fun toString(): String = when (kind) {
        // For example, "abc" gives "<abc>" and a null target gives "<null>".
        17 -> "<${this.target as String?}>"
        else -> super.toString()
    }

    /**
     * Holds the `updates` lock. `onError(3)` is called only when `state.v` is at least 1000,
     * location settings are not enabled and an error callback exists.
     */
    override fun notifyListener(result: Any?) {
        val updates = result as LocationUpdates
        val state = this.target as LocationAvailability
        synchronized(updates) {
            if (!(state.v < 1000) && !LocationSettings.isEnabled(updates.appContext)) {
                val callback = updates.owner.errorCallback
                if (callback != null) {
                    callback.onError(3)
                }
            }
        }
    }

    /**
     * Does nothing when no renderer is attached.
     */
    override fun resume() {
        val state = this.target as SurfaceState
        val renderer = state.renderer
        if (renderer != null) {
            renderer.a(state.displayListener)
        }
    }

    override fun makeBackgroundTaskQueue(channel: TaskQueueOptions?): TaskQueue? {
        val bus = this.target as DartMessenger
        return bus.makeBackgroundTaskQueue(channel)
    }

    override fun isExplicit() = true

    override fun send(channel: String?, payload: java.nio.ByteBuffer?) {
        val bus = this.target as DartMessenger
        bus.send(channel, payload, null)
    }

    /**
     * A non-negative limit returns the held list, which may be null. A negative limit such as -1
     * returns an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCues(limit: Long): List<Any?>? =
        if (limit >= 0) (this.target as List<Any?>?) else Collections.EMPTY_LIST
}
