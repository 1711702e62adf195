/*
 * Builds a list whose row 0 is always a header of three spinners and whose later rows are the
 * items given through setItems, shifted down by one. The header reads the three public index
 * fields and the three listeners each time it is bound, so a caller changes them and then notifies
 * to move the spinners. Item rows report taps to itemListener. The aminoprot choices come from the
 * disease given at construction.
 */
package app.food.aminprot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nestle.es.vitaflo.vitafloinfo.R
import data.AminProtData
import entity.AminProtItem
import java.text.DecimalFormat

/**
 * The food list of Search 3: a header row whose spinners choose the category, the aminoprot of
 * the disease and the order, then one row per food with its content of the aminoprot.
 */
class AminProtAdapter(
    private val context: Context,
    @JvmField var categoryIndex: Int,
    disease: String,
    @JvmField var aminProtIndex: Int,
    @JvmField var orderIndex: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(item: AminProtItem)
    }

    @JvmField var itemListener: ItemClickListener? = null
    @JvmField var categoryListener: AdapterView.OnItemSelectedListener? = null
    @JvmField var orderByListener: AdapterView.OnItemSelectedListener? = null
    @JvmField var aminProtListener: AdapterView.OnItemSelectedListener? = null

    /**
     * A disease with no entry gives an empty aminoprot spinner rather than a failure.
     */
    private val aminProts = AminProtData.aminProts[disease].orEmpty()
    private var items: List<AminProtItem> = emptyList()
    private val format = DecimalFormat("0.00")

    fun setItems(list: List<AminProtItem>) {
        // The whole list is replaced, and every row, the header included, is bound again.
        items = list
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val content: TextView = view.findViewById(R.id.tv_content)
    }

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val category: Spinner = view.findViewById(R.id.sp_category)
        val aminProt: Spinner = view.findViewById(R.id.sp_aminprot)
        val order: Spinner = view.findViewById(R.id.sp_order)
    }

    /**
     * Type 0 is the header at position 0 and type 1 is every food row; onCreateViewHolder uses the
     * same numbers.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    /**
     * One more than the item count for the header, so an empty list still shows the spinners.
     */
    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) HeaderHolder(inflater.inflate(R.layout.item_food_header, parent, false))
        else Holder(inflater.inflate(R.layout.item_food, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderHolder) {
            bindSpinner(holder.category, AminProtData.foodCategoriesResources.values.map { context.getString(it) }, categoryIndex, categoryListener)
            // Each aminoprot of the disease needs a name in nameResIds; otherwise getValue throws
            // NoSuchElementException.
            bindSpinner(holder.aminProt, aminProts.map { context.getString(AminProtData.nameResIds.getValue(it)) }, aminProtIndex, aminProtListener)
            bindSpinner(holder.order, AminProtData.orderByResources.values.map { context.getString(it) }, orderIndex, orderByListener)
            return
        }
        holder as Holder
        // Subtracting one skips the header, so position 1 shows items[0].
        val item = items[position - 1]
        holder.name.text = item.name
        // A negative content means unknown. Otherwise the value is shown with two decimals and a
        // unit: for example, 1.5 with PROTEIN becomes "1.50" followed by the protein unit.
        holder.content.text = if (item.aminProtContent < 0) context.getString(R.string.not_known) else {
            val unit = if (item.aminProt == "PROTEIN") R.string.aminprot_protein_unit else R.string.aminprot_other_unit
            "${format.format(item.aminProtContent)} ${context.getString(unit)}"
        }
        holder.itemView.setOnClickListener { itemListener?.onItemClick(item) }
    }

    private fun bindSpinner(spinner: Spinner, names: List<String>, index: Int, listener: AdapterView.OnItemSelectedListener?) {
        // Each spinner gets its adapter only once, so a header bound again keeps it and only its
        // selection and listener change; the names built on later binds go unused.
        if (spinner.adapter == null) {
            spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, names).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }
        // A negative index falls back to the first entry.
        spinner.setSelection(index.coerceAtLeast(0))
        spinner.onItemSelectedListener = listener
    }
}
