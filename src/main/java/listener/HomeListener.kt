package listener

/** Actions of the home screen, implemented by the activity. */
interface HomeListener {
    /**
     * Each call opens one home section. The activity decides how.
     */
    fun openSearch()
    fun openInfo()
    fun openCalculator()
    fun openProducts()
}
