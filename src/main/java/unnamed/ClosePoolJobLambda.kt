package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/**
 * GuardedProcessPool: waits for [job] when the pool is closed.
 */
class ClosePoolJobLambda(private val job: Job, completion: Continuation<*>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /**
     * p1 is ignored. p2 becomes the continuation of a fresh instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = p2 as Continuation<*>
        return ClosePoolJobLambda(job, continuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                Results.throwOnFailure(result)
                // label is set before join, so a resumption after suspending takes branch 1
                // instead of joining again.
                label = 1
                if (joinJob.startCoroutineUninterceptedOrReturn(job, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> Results.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return ClosePoolJobLambda(job, completion)
    }
}

/** [Job.join] as a suspend function value, so the state machine can start it with itself as the continuation. */
private val joinJob: suspend Job.() -> Unit = Job::join
