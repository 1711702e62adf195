package listener

import analytics.Analytics

/** Navigation of the calculator screens, implemented by the activity. */
interface OnCalculatorInteractionListener : Analytics {
    /**
     * Each step passes on the choices of the steps before it.
     */
    fun onDiseaseSelected(disease: String)
    fun onCalculatorFoodSelected(disease: String, aminprot: String, food: String)
    fun onAgeSelected(age: String, disease: String, aminprot: String, food: String)
}
