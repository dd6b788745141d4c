/*
 * Runs one of two bodies as a coroutine and always reports the outcome through callback.l as a
 * list. invoke builds a fresh copy with create and drives invokeSuspend on it. invokeSuspend
 * starts execute with this lambda as continuation and later returns or rethrows its outcome. Step
 * 0 waits for api's binding and reports c6.d_2.V(null), and any other step reports c6.d_2.V of
 * fetch(). Thrown errors are caught and reported in the same list form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.async

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class ResultLambda(
    @JvmField val api: ServiceApi,
    @JvmField val callback: a2.c_2,
    completion: Continuation<Any?>?,
    @JvmField val step: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before execute starts and 1 after; any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    override operator fun invoke(p0: Any?, p1: Any?): Any? =
        (create(p0, p1 as Continuation<*>) as ResultLambda).invokeSuspend(Result.success(Unit))

    /**
     * Step 0 stays 0 and any other step becomes 1; invoke's first argument is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (step) {
            0 -> ResultLambda(api, callback, completion as Continuation<Any?>, 0)
            else -> ResultLambda(api, callback, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // Runs the body; if it suspends, it resumes this lambda with its outcome when done.
                return (this::execute).startCoroutineUninterceptedOrReturn(this)
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private suspend fun execute(): Any? {
        val list: List<Any?> = try {
            if (step == 0) {
                val impl = api as ServiceApiImpl
                // Waits until the binding is available.
                if (impl.binding == null) {
                    // The continuation is parked in bindingWaiter, and this lambda continues only
                    // after whatever sets the binding resumes it. An earlier waiter is resumed
                    // along with it. With a binding already present, nothing suspends.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        val earlier = impl.bindingWaiter
                        impl.bindingWaiter = if (earlier == null) continuation
                            else Continuation<Any?>(continuation.context) { earlier.resumeWith(it); continuation.resumeWith(it) }
                        COROUTINE_SUSPENDED
                    }
                }
                // The value the waiter is resumed with is dropped, so V receives null on this
                // path.
                c6.d_2.V(null)
            } else {
                // If api is not a ServiceApiImpl, either cast throws ClassCastException, which is
                // caught below and reported as an error list.
                c6.d_2.V((api as ServiceApiImpl).fetch())
            }
        } catch (e: Throwable) {
            // Same three-element error shape for both kinds of failure: code, message and details,
            // or class name, text and cause with stack trace.
            if (e is ReplyError) {
                listOf(e.code, e.errorMessage, e.details)
            } else {
                listOf(e.javaClass.simpleName, e.toString(),
                    "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
            }
        }
        // Called exactly once per finished execute, whether the list holds a result or an error.
        callback.l(list)
        return Unit
    }
}
