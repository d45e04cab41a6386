/*
 * Runs a ViewModel's coroutines in viewModelScope, so they are cancelled when the ViewModel is
 * cleared; launchRequest and execute both forward to launch.
 */
package com.teltavik.read.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Blocks and error handlers run on the main thread; isShowDialog/isShowLoading are accepted, no dialog is shown.
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(Throwable) -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled job ends without calling error.
            throw e
        } catch (e: Throwable) {
            // Any other failure, such as an ApiException from apiData, goes to error instead of
            // propagating.
            error(e)
        }
    }

    fun launchRequest(block: suspend CoroutineScope.() -> Unit, error: suspend CoroutineScope.(Throwable) -> Unit): Job =
        launch(block, error)

    fun execute(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend CoroutineScope.(Throwable) -> Unit)? = null,
        isShowLoading: Boolean = true
    ): Job = launch(block, error ?: {})
}
