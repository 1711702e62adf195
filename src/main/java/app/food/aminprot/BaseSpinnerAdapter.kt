package app.food.aminprot

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * A spinner adapter whose list ends in a "select" placeholder: the count leaves it out, so
 * `setSelection(count)` shows it and the drop-down never offers it.
 */
abstract class BaseSpinnerAdapter<T>(context: Context, list: ArrayList<T>) :
    ArrayAdapter<T>(context, android.R.layout.simple_spinner_item, list) {

    abstract fun textAt(position: Int): String

    /**
     * Leaves out the last item, the placeholder. The list must hold at least that item, or the
     * count is -1.
     */
    override fun getCount() = super.getCount() - 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        withText(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        withText(super.getDropDownView(position, convertView, parent), position)

    private fun withText(view: View, position: Int) = view.apply {
        // The text comes from textAt, not from the item's toString.
        findViewById<TextView>(android.R.id.text1).text = textAt(position)
    }
}
