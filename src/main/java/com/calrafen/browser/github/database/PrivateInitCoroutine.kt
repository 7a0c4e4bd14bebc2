package com.calrafen.browser.github.database

// Runs a task handed over while the PrivateDatabase instance is set up
class PrivateInitCoroutine(private val runnable: Runnable) {
    /**
     * Runs the task on the calling thread; its exceptions reach the caller.
     */
    fun invokeSuspend() {
        runnable.run()
    }
}
