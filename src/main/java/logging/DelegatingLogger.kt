package logging

/**
 * Process-wide singleton; every call forwards to one shared LogcatLogger.
 */
object DelegatingLogger : Logger {
    
    private val delegate: LogcatLogger = LogcatLogger()

    // Callers that hold the logger as an instance read it here.
    val instance: DelegatingLogger get() = this
    
    fun logError(s: String?) {
        delegate.logError(s)
    }

    override fun log(message: String) {
        delegate.log(message)
    }
    
}
