package analytics

/** Receives the screen views that the screens report. */
interface Analytics {
    /**
     * Each call reports one screen view, described by four free labels.
     */
    fun trackScreen(screen: String, section: String, category: String, action: String)
}
