/*
 * Adapter for Search1Fragment's spinner over pairs of key and label. The label is supplied through
 * textAt, and rows in the open list get a font that depends on the spinner's current selection.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.Search1Fragment
import app.food.aminprot.BaseSpinnerAdapter

class Search1AminprotAdapter(
    list: ArrayList<Pair<String, String>>,
    private val fragment: Search1Fragment,
    context: Context,
) : BaseSpinnerAdapter<Pair<String, String>>(context, list) {

    /**
     * Returns the label part of the pair, or an empty string when there is no item at that
     * position.
     */
    override fun textAt(position: Int) = getItem(position)?.second ?: ""

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)

        // The row at spAminprots' selectedItemPosition is set in bold and all other rows in
        // regular; binding!! throws if the binding is null at draw time.
        view.findViewById<TextView>(android.R.id.text1).typeface =
            if (position == fragment.binding!!.spAminprots.selectedItemPosition) {
                ResourcesCompat.getFont(context, R.font.ff_opensans_bold)
            } else {
                ResourcesCompat.getFont(context, R.font.ff_opensans_regular)
            }

        return view
    }

}
