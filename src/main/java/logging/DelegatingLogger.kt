package logging

/**
 * Process-wide singleton; every call forwards to one shared LogcatLogger.
 */
object DelegatingLogger : Logger {
    
    private val delegate: LogcatLogger = LogcatLogger()
    
    fun logError(s: String?) {
        delegate.logError(s)
    }

    override fun log(message: String) {
        delegate.log(message)
    }
    
}
