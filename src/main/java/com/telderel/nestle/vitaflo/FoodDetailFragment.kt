package com.telderel.nestle.vitaflo

import com.nestle.es.vitaflo.vitafloinfo.R

/** The food detail, with the header that shows the disease, the age and a back button. */
class FoodDetailFragment : DetailFragment() {
    /**
     * Only this layout sets it apart from DetailFragment.
     */
    override fun getLayoutResId() = R.layout.header
}
