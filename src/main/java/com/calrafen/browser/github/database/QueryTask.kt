package com.calrafen.browser.github.database

// Runs a query task that Room hands to the executor of PrivateDatabase or PublicDatabase
class QueryTask(private val runnable: Runnable) {
    /**
     * Runs the task on the calling thread; its exceptions reach the caller.
     */
    fun run() {
        runnable.run()
    }
}
