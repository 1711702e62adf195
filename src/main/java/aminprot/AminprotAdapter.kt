/*
 * Shows each AminprotEntry of a fixed list as one row with its name, and reports the tapped row's
 * entry to the ItemClickListener set at that moment. The list is only read, so each row matches
 * its list entry by position.
 */
package aminprot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nestle.es.vitaflo.vitafloinfo.R
import model.AminprotEntry

/** The rows of the calculator lists; a tap reports the entry. */
class AminprotAdapter(private val list: List<AminprotEntry>) : RecyclerView.Adapter<AminprotAdapter.Holder>() {

    interface ItemClickListener {
        fun onItemClick(entry: AminprotEntry)
    }

    var itemClickListener: ItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = list[position]
        holder.name.text = entry.name
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still gets the tap; a null listener means taps do nothing.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(entry) }
    }

    override fun getItemCount() = list.size
}
