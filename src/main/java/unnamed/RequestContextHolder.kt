/*
 * Gives each thread its own RequestContext: a ThreadRequestContext bound to that thread is created
 * on first request and reused afterwards.
 */
package unnamed

/**
 * 获取线程上下文，每个线程持有一个，首次获取时创建
 */
object RequestContextHolder {

    private val contextHolder = ThreadLocal<RequestContext>()

    fun currentContext(): RequestContext {
        val context = contextHolder.get()
        return if (context == null) {
            val newContext = ThreadRequestContext(Thread.currentThread())
            contextHolder.set(newContext)
            newContext
        } else {
            context
        }
    }
}
