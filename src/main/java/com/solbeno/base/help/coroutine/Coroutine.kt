/*
 * A process-wide scope for fire-and-forget work.
 */
package com.solbeno.base.help.coroutine

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Background work on Dispatchers.IO; a failure is logged, not thrown.
object Coroutine {
    /**
     * SupervisorJob keeps one failed job from cancelling the scope, so later async calls still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> LogUtils.e(e) })

    /**
     * The block's result is discarded; callers get only the Job, to cancel or join.
     */
    fun <T> async(block: suspend CoroutineScope.() -> T): Job = scope.launch { block() }
}
