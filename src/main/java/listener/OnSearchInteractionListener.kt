package listener

import analytics.Analytics

/** Navigation of the search screens, implemented by the activity. */
interface OnSearchInteractionListener : Analytics {
    /**
     * Each call passes on the choices made so far. calc is the chosen aminoprot.
     */
    fun openFoodMenu(age: String, disease: String, calc: String)
    fun openCategory(age: String, disease: String, calc: String, category: String)
    fun onFoodSelected(age: String, disease: String, calc: String, food: String)
}
