/*
 * Adapter for Calculator2Fragment's spinner over pairs of key and label. Rows in the open list
 * show the label, in bold when the row is the spinner's current selection. The closed view, from
 * spinner_5_item, fills detail_calc_2 with a unit and the label.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.Calculator2Fragment

class ProteinUnitAdapter(
    list: ArrayList<Pair<String, String>>,
    private val fragment: Calculator2Fragment,
    context: Context,
) : ArrayAdapter<Pair<String, String>>(context, 0, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        // This replaces the base text, which would come from the Pair's toString, with the label.
        view.findViewById<TextView>(android.R.id.text1).text = getItem(position)?.second

        view.findViewById<TextView>(android.R.id.text1).typeface =
            if (position == fragment.binding!!.spinner.selectedItemPosition) {
                ResourcesCompat.getFont(context, R.font.ff_opensans_bold)
            } else {
                ResourcesCompat.getFont(context, R.font.ff_opensans_regular)
            }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.spinner_5_item, parent, false
        )

        // The closed view uses the position it is asked for rather than reading the spinner's
        // selection.
        val item = getItem(position)

        val text1 = view.findViewById<TextView>(android.R.id.text1)
        // The unit is the protein unit only for the key "PROTEIN". Any other key, or a missing
        // item read as "", gets the other unit. For example, ("PROTEIN", "x") gives the protein
        // unit followed by "x".
        text1.text = String.format(
            fragment.getString(R.string.detail_calc_2),
            when (item?.first ?: "") {
                "PROTEIN" -> context.getString(R.string.aminprot_protein_unit)
                else -> context.getString(R.string.aminprot_other_unit)
            },
            item?.second ?: ""
        )

        return view
    }

}
