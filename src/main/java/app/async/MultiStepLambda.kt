/*
 * A suspend lambda that runs one of eight bodies, picked by step, as a single coroutine. invoke
 * has create build a fresh copy carrying the same captured fields, then drives invokeSuspend on
 * that copy. For steps 1, 3, 6 and 7, create also stores invoke's first argument in owner or
 * target. invokeSuspend moves label from 0 to 1 and starts execute with this lambda as its
 * continuation. A suspended body later resumes invokeSuspend in label 1, which returns or rethrows
 * its outcome. Within execute, owner, target and payload are cast to different types for each
 * step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.async

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class MultiStepLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * 0 before the body starts and 1 once execute has been started; any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and read by both create and execute, so a copy always runs the same
     * body as its source.
     */
    @JvmField
    val step: Int

    /**
     * Filled from invoke's first argument by create for steps 1, 3 and 7; copied unchanged for
     * steps 0, 2, 4 and 5.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Filled from invoke's first argument by create for step 6.
     */
    @JvmField
    var target: Any? = null

    @JvmField
    val payload: Any?

    constructor(dataStore: x.c0_2, transform: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        // Step 7 keeps the value passed as dataStore in target and transform in payload, while
        // owner is set later by create.
        step = 7
        target = dataStore
        payload = transform
    }

    constructor(target: Any?, payload: Any?, completion: Continuation<Any?>?, step: Int) : super(2, completion) {
        this.step = step
        this.target = target
        this.payload = payload
    }

    constructor(owner: Any?, target: Any?, payload: Any?, completion: Continuation<Any?>?, step: Int) : super(2, completion) {
        this.step = step
        this.owner = owner
        this.target = target
        this.payload = payload
    }

    /**
     * Step 6 keeps the value passed as dataStore in payload, and target is set later by create;
     * owner stays null.
     */
    constructor(dataStore: x.c0_2, completion: Continuation<Any?>?) : super(2, completion) {
        step = 6
        payload = dataStore
    }

    /**
     * Each call runs a new instance, so this instance's label is never advanced by invoke.
     */
    override operator fun invoke(p0: Any?, p1: Any?): Any? =
        (create(p0, p1 as Continuation<*>) as MultiStepLambda).invokeSuspend(Result.success(Unit))

    /**
     * A step outside 0 to 6 is rebuilt through the dataStore/transform constructor, so the copy
     * runs as step 7.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (step) {
            0 -> MultiStepLambda(owner, target, payload, continuation, 0)
            1 -> MultiStepLambda(target, payload, continuation, 1).also { it.owner = value }
            2 -> MultiStepLambda(owner, target, payload, continuation, 2)
            3 -> MultiStepLambda(target, payload, continuation, 3).also { it.owner = value }
            4 -> MultiStepLambda(owner, target, payload, continuation, 4)
            5 -> MultiStepLambda(owner, target, payload, continuation, 5)
            6 -> MultiStepLambda(payload as x.c0_2, continuation).also { it.target = value }
            else -> MultiStepLambda(target as x.c0_2, payload as Function2<*, *, *>, continuation).also { it.owner = value }
        } as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure handed in at start before any body work happens.
                result.getOrThrow()
                label = 1
                // Runs the body; if it suspends, it resumes this lambda with its outcome when done.
                return (this::execute).startCoroutineUninterceptedOrReturn(this)
            }
            // Reached when a suspended execute resumes this lambda; a failed outcome is rethrown
            // here.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun execute(): Any? {
        return when (step) {
            0 -> {
                val list: List<Any?> = try {
                    val initializer = owner as g0.f_2
                    val rendererType = target as RendererType?
                    val value = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        if (initializer.b || g0.f_2.d != null) {
                            throw ReplyError("Renderer already initialized",
                                "Renderer initialization called multiple times", null)
                        }
                        // Stored before b0 runs, so the continuation is already in place during
                        // that call; whatever resumes it supplies the value passed to c6.d_2.V.
                        g0.f_2.d = continuation
                        // Maps the requested renderer type to the initializer's renderer code.
                        val renderer = if (rendererType == null) {
                            // For example, null gives 0, the first ordinal gives 1 and the second
                            // gives 2.
                            0
                        } else {
                            when (rendererType.ordinal) {
                                0 -> 1
                                1 -> 2
                                else -> throw IncompatibleClassChangeError()
                            }
                        }
                        // Returning COROUTINE_SUSPENDED afterwards means this body waits until the
                        // stored continuation is resumed.
                        b6.g_2.b0(initializer.c as Context, renderer, initializer)
                        COROUTINE_SUSPENDED
                    }
                    c6.d_2.V(value)
                } catch (e: Throwable) {
                    // Failures become a three-element list: ReplyError yields code, message and
                    // details, and any other throwable yields its simple class name, its text and
                    // a cause-plus-stack-trace string.
                    if (e is ReplyError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    }
                }
                (payload as a2.c_2).l(list)
                // Both the success list and the error list go to the same l call, so the result is
                // reported either way.
                Unit
            }
            1 -> {
                val tracker = target as n3.b_2
                val scope = owner as pa.p_2
                val listener = n3.i_2(0, scope)
                (tracker.t as o3.a_2).a(payload as Activity, b3.d_2(0), listener)
                // The same listener object goes to both the registration on tracker.t and the
                // a0.b_2 block handed to pa.j_2.b.
                pa.j_2.b(scope, a0.b_2(1, tracker, listener))
                Unit
            }
            2 -> {
                val handler = target as n8.a_2
                val reply = handler.t
                val state = handler.s
                val share = owner as k9.q
                // Errors other than cancellation are captured instead of thrown, while
                // CancellationException is rethrown so cancellation still propagates.
                val error: Throwable? = try {
                    val intent = na.v_2.o(share.w as na.r_2, a0.m_2(share, payload as Map<*, *>, null, 3))
                    k9.q.a(share, intent as Intent)
                    null
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e
                }
                // On failure, the pending state's t flag is set true and its s is cleared before
                // the error reply, and the body still ends with Unit.
                if (error != null) {
                    val pending = state.u as n8.c_2
                    pending.t.set(true)
                    pending.s = null
                    reply.d("Share failed", error.message, error)
                }
                Unit
            }
            3 -> {
                val scope = owner as na.t_2
                val collector = target as qa.e
                val source = payload as ra.b_2
                val context = source.s
                // A t of -3 becomes -2; any other value, such as 5, is used unchanged.
                val capacity = if (source.t == -3) -2 else source.t
                val block = l3.b_2(source, null, 1)
                val channel = pa.j_2.a(capacity, source.u, 4)
                val newContext = na.v_2.c(scope.e(), context, true)
                val dispatcher = na.c0_2.a
                // The dispatcher is added only when the merged context differs from it and has no
                // element for v9.d_2.s; otherwise the merged context is used as is.
                val producerContext =
                    if (newContext != dispatcher && newContext.h(v9.d_2.s) == null) newContext.f(dispatcher) else newContext
                val producer = pa.p_2(producerContext, channel)
                producer.W(na.u_2.ATOMIC, producer, block)
                qa.p_2.b(collector, producer, true)
                Unit
            }
            4 -> {
                // Returns the value stored under the target key when both the read result and that
                // value are non-null; otherwise payload serves as the default.
                val preferences = qa.p_2.c((owner as t6.b_2).c.l()) as b0.b_2?
                if (preferences != null) {
                    val value = preferences.c(target as b0.e)
                    if (value != null) {
                        return value
                    }
                }
                payload
            }
            5 -> {
                val dataStore = (owner as t6.b_2).c
                val update = m9.j_2(target as b0.e, payload as Long?, null, 1)
                // The result of r is what this step returns.
                android.support.v4.media.session.a_2.r(dataStore, update)
            }
            6 -> {
                val dataStore = payload as x.c0_2
                val collector = target as qa.e
                // An x.d_2 state first emits its b to the collector, and the updates flow is then
                // still built and collected.
                val state = na.v_2.o(dataStore.u.e(), x.n_2(dataStore, null, 2)) as x.v0_2
                if (state is x.d_2) {
                    collector.a(state.b)
                } else {
                    if (state is x.w0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (state is x.o0_2) {
                        throw state.b
                    }
                    // An x.m0_2 state ends the body before any flow is built, while an x.o0_2
                    // state rethrows the error it holds.
                    if (state is x.m0_2) {
                        return Unit
                    }
                }
                val updates = dataStore.z.t as qa.o
                // Each wrapper takes the previous flow, so the stages apply in order: first,
                // second, third, then j2.t_2, then the last wrapper.
                val first = io.flutter.plugin.platform.w_2(24, x.n_2(dataStore, null, 0), updates)
                val second = io.flutter.plugin.platform.w_2(26, first, x.o(2, null))
                val third = io.flutter.plugin.platform.w_2(25, second, a0.m_2(state, null, 5))
                val distinct = j2.t_2(25, third)
                val flow = io.flutter.plugin.platform.w_2(23, distinct, x.p_2(dataStore, null))
                // A qa.r_2 collector makes its s be thrown before collection starts.
                if (collector is qa.r_2) {
                    throw collector.s
                }
                flow.f(collector)
                Unit
            }
            else -> {
                val dataStore = target as x.c0_2
                val scope = owner as na.t_2
                val ack = na.l_2(true)
                ack.F(null)
                val current = dataStore.z.M()
                val message = x.n0_2(payload as Function2<*, *, *>, ack, current, scope.e())
                val actor = dataStore.D
                // The message is offered with l; a pa.h_2 result throws its cause, or h6.b_2 when
                // the cause is null, and a pa.i_2 result throws IllegalStateException.
                val offer = (actor.v as pa.c_2).l(message)
                if (offer is pa.h_2) {
                    throw offer.a ?: h6.b_2("Channel was closed normally")
                }
                if (offer is pa.i_2) {
                    throw IllegalStateException("Check failed.")
                }
                // Starts the consumer only for the first queued message.
                if (((actor.w as j2.i_2).t as AtomicInteger).getAndIncrement() == 0) {
                    // getAndIncrement returns the count before adding, so across counts 0, 1 and 2
                    // only the first caller sees 0 and launches.
                    na.v_2.h(actor.t as na.t_2, null, l3.b_2(actor, null, 8), 3)
                }
                // The value of ack.U() is the step's result, so this lambda suspends or returns
                // according to it.
                ack.U()
            }
        }
    }
}
