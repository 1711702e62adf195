/*
 * Holds the app's fixed keys and their string resource ids in insertion-ordered maps: diseases,
 * age groups, aminoprots per disease, food categories, list orderings, data file names and CSV
 * section labels. The keys are what the database stores and what the screens pass around; the ids
 * become display names through Context.getString. Because the maps keep their order, a list
 * position maps back to its key by index, so reordering an entry changes what each position means.
 */
package data

import android.content.Context
import com.nestle.es.vitaflo.vitafloinfo.R
import model.AminprotEntry

/** The diseases, their aminoprots, the age groups, the food categories and the list orders. */
object AminProtData {

    @JvmField
    val DiseaseNameMap = linkedMapOf(
        "PKU" to R.string.disease_pku,
        "MSUD" to R.string.disease_msud,
        "UCD" to R.string.disease_ucd,
    )

    @JvmField
    val AgeNameMap = linkedMapOf(
        "1-4" to R.string.age_1_4,
        "4-6" to R.string.age_4_6,
        "7-9" to R.string.age_7_9,
        "10-12" to R.string.age_10_12,
        "13-18" to R.string.age_13_18,
        "ADULT" to R.string.age_adult,
    )

    /** The aminoprots that each disease restricts. */
    @JvmField
    val aminProts = linkedMapOf(
        "PKU" to arrayOf("PHE", "PROTEIN"),
        "MSUD" to arrayOf("LEU", "PROTEIN"),
        "UCD" to arrayOf("PROTEIN"),
    )

    /**
     * Each aminoprot named in aminProts needs a key here: aminprotsFor reads it with getValue,
     * which throws for a missing key.
     */
    @JvmField
    val nameResIds = linkedMapOf(
        "PHE" to R.string.aminprot_phe,
        "LEU" to R.string.aminprot_leu,
        "PROTEIN" to R.string.aminprot_protein,
    )

    /**
     * CategoryListener turns a spinner position into a key of this map by its index, so entry
     * order matters.
     */
    @JvmField
    val foodCategoriesResources = linkedMapOf(
        "CEREALS" to R.string.category_cereals,
        "FRUIT" to R.string.category_fruit,
        "LEGUMES" to R.string.category_legumes,
        "VEGETABLES" to R.string.category_vegetables,
        "MEAT" to R.string.category_meat,
        "FISH" to R.string.category_fish,
        "EGGS" to R.string.category_eggs,
        "MILK" to R.string.category_milk,
        "NUTS" to R.string.category_nuts,
        "OIL" to R.string.category_oil,
        "SUGAR" to R.string.category_sugar,
        "OTHERS" to R.string.category_others,
    )

    /** The SQL orderings of the food list, the only ones that a query may use. */
    @JvmField
    val orderByResources = linkedMapOf(
        "name ASC" to R.string.order_name_asc,
        "name DESC" to R.string.order_name_desc,
        "amino_prot_content ASC" to R.string.order_content_asc,
        "amino_prot_content DESC" to R.string.order_content_desc,
    )

    /** Aminoprot key -> file name under assets/db/. */
    @JvmStatic
    val categoryFiles = linkedMapOf("PHE" to "phe", "LEU" to "leu", "PROTEIN" to "protein")

    /** Section label of the CSV files -> food category key. */
    @JvmStatic
    val translations = linkedMapOf(
        "CEREALES" to "CEREALS",
        "FRUTAS" to "FRUIT",
        "LEGUMBRES" to "LEGUMES",
        "VERDURAS" to "VEGETABLES",
        "CARNES" to "MEAT",
        "PESCADOS" to "FISH",
        "HUEVOS" to "EGGS",
        "LACTEOS" to "MILK",
        "FRUTOS SECOS" to "NUTS",
        "ACEITES" to "OIL",
        "AZUCARES" to "SUGAR",
        "OTROS" to "OTHERS",
    )

    /**
     * Pairs each key with its resolved string, in map order.
     */
    private fun entries(context: Context, map: Map<String, Int>) =
        map.mapTo(ArrayList()) { Pair(it.key, context.getString(it.value)) }

    fun ageEntries(context: Context) = entries(context, AgeNameMap)

    fun diseaseEntries(context: Context) = entries(context, DiseaseNameMap)

    /**
     * A null or unknown disease gives an empty list; e.g. "MSUD" gives LEU then PROTEIN, each with
     * its display name.
     */
    fun aminprotsFor(context: Context, disease: String?): ArrayList<Pair<String, String>> =
        aminProts[disease].orEmpty().mapTo(ArrayList()) { Pair(it, context.getString(nameResIds.getValue(it))) }

    /**
     * Position of calc among the disease's aminoprots, or -1 when calc is null or not among them;
     * e.g. "PKU" with "PROTEIN" gives 1.
     */
    fun defaultAminprotPosition(context: Context, disease: String?, calc: String?) =
        aminprotsFor(context, disease).indexOfFirst { it.first == calc }

    fun diseases(context: Context) = diseaseEntries(context).map { AminprotEntry(it.first, it.second) }

    fun ages(context: Context) = ageEntries(context).map { AminprotEntry(it.first, it.second) }
}
