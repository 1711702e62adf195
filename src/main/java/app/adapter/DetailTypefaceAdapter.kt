/*
 * String adapter for DetailFragment's food spinner, built on spinner_2_item with no items to begin
 * with. Each row in the open list keeps the text the base class gives it and only changes its
 * font.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.DetailFragment

class DetailTypefaceAdapter(
    private val fragment: DetailFragment,
    context: Context,
) : ArrayAdapter<String>(context, R.layout.spinner_2_item) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)

        // The row at spFood's current selectedItemPosition gets the bold font and every other row
        // gets regular; binding!! throws if the binding is null at draw time.
        view.findViewById<TextView>(android.R.id.text1).typeface =
            if (position == fragment.binding!!.spFood.selectedItemPosition) {
                ResourcesCompat.getFont(context, R.font.ff_opensans_bold)
            } else {
                ResourcesCompat.getFont(context, R.font.ff_opensans_regular)
            }

        return view
    }

}
