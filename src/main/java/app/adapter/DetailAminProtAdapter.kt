/*
 * Spinner adapter for DetailFragment over pairs of key and label. Rows in the open list show each
 * label, in bold for the row that matches spAminprot's current selection and in regular type
 * otherwise. The closed spinner ignores its own position, places the selected entry's label inside
 * a formatted string and underlines all of it.
 */
package app.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.res.ResourcesCompat
import com.nestle.es.vitaflo.vitafloinfo.R
import com.telderel.nestle.vitaflo.DetailFragment
import kotlin.math.max

class DetailAminProtAdapter(
    list: ArrayList<Pair<String, String>>,
    private val fragment: DetailFragment,
    context: Context,
) : ArrayAdapter<Pair<String, String>>(context, 0, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base class builds the row, and its text would come from the Pair's toString, so the
        // next line replaces it with the label.
        val view = super.getDropDownView(position, convertView, parent)
        view.findViewById<TextView>(android.R.id.text1).text = getItem(position)?.second

        // binding!! throws if the fragment's binding is null while the list is drawn.
        view.findViewById<TextView>(android.R.id.text1).typeface =
            if (position == fragment.binding!!.spAminprot.selectedItemPosition) {
                ResourcesCompat.getFont(context, R.font.ff_opensans_bold)
            } else {
                ResourcesCompat.getFont(context, R.font.ff_opensans_regular)
            }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is reused when given; spinner_4_item is inflated only otherwise, and it must
        // hold a TextView with id text1.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.spinner_4_item, parent, false
        )

        // While the string is built, max(0, ...) turns a selectedItemPosition of -1 (nothing
        // selected) into entry 0, and a parent that is not an AdapterView gives an empty label.
        val text1 = view.findViewById<TextView>(android.R.id.text1)
        // The closed spinner always shows the label of the currently selected entry
        val string = String.format(
            fragment.getString(R.string.detail_aminprot_spinner_text),
            when (parent) {
                is AdapterView<*> -> getItem(max(0, parent.selectedItemPosition))?.second ?: ""
                is AppCompatSpinner -> getItem(max(0, parent.selectedItemPosition))?.second ?: ""
                is Spinner -> getItem(max(0, parent.selectedItemPosition))?.second ?: ""
                else -> ""
            }
        )
        val spannable = SpannableString(string)
        // The span runs from 0 to string.length with no flags, so every character is underlined.
        spannable.setSpan(UnderlineSpan(), 0, string.length, 0)
        text1.text = spannable

        return view
    }

}
