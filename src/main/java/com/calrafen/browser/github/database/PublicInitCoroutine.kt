package com.calrafen.browser.github.database

class PublicInitCoroutine(private val runnable: Runnable) {

    /**
     * Runs the task synchronously on the caller's thread; nothing here suspends.
     */
    fun invokeSuspend() {
        runnable.run()
    }
}
