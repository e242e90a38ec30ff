package app.resume

/** A host activity that wants to hear when the screen it shows comes back to the front. */
interface ResumeAware {
    fun onResumeAction()
}
