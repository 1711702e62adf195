/*
 * Lists foods with the grams of each that are needed to reach total, computed when each row is
 * bound from the item's content per 100 g.
 */
package app.food.aminprot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nestle.es.vitaflo.vitafloinfo.R
import entity.AminProtItem
import java.text.DecimalFormat

/** The detail's other foods: each with the grams of it that hold [total] of the aminoprot. */
class CalcResultAdapter(list: ArrayList<AminProtItem>?, var aminProt: String) :
    RecyclerView.Adapter<CalcResultAdapter.Holder>() {

    @JvmField
    val items: ArrayList<AminProtItem> = list ?: ArrayList()

    @JvmField
    var total = 0.0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val grams: TextView = view.findViewById(R.id.tv_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_food, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // Grams = total × 100 / content. For example, total 2 with content 3 per 100 g gives
        // 66.67, shown as "66.7". Zero or negative content shows not known, which also avoids the
        // division.
        holder.grams.text = if (item.aminProtContent > 0) {
            holder.itemView.context.getString(R.string.grams, DecimalFormat("0.#").format(total * 100 / item.aminProtContent))
        } else {
            holder.itemView.context.getString(R.string.not_known)
        }
    }

    override fun getItemCount() = items.size
}
