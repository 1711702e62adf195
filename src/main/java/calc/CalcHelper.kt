/*
 * Links two text fields so that editing either one rewrites the other. Grams of food times content
 * over 100 give the amount, and the amount times 100 over content gives the grams. setup must run
 * before the text accessors are used, since the fields are lateinit. Every edit by the user also
 * reports a calculator screen view and calls the listener with the amount field.
 */
package calc

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import analytics.Analytics
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException

/**
 * The two-way calculator of the detail: grams of food <-> amount of aminoprot, each computed from
 * the other through the food's [content] per 100 g.
 */
class CalcHelper {

    /** Called when the amount of aminoprot changes. */
    fun interface OnClickListener {
        fun onClick(v: View)
    }

    /** Aminoprot per 100 g of the food; negative while not known. */
    var content = -1.0

    private lateinit var foodInput: EditText
    private lateinit var amountInput: EditText
    private lateinit var numberFormat: NumberFormat
    private var analytics: Analytics? = null
    private var listener: OnClickListener? = null
    private var updating = false

    fun setup(context: Context, food: EditText, amount: EditText, analytics: Analytics?, listener: OnClickListener) {
        foodInput = food
        amountInput = amount
        numberFormat = NumberFormat.getInstance(context.resources.configuration.locales[0])
        this.analytics = analytics
        this.listener = listener
        // Example with content 2.5: typing 200 grams sets the amount to 5, and typing 5 as the
        // amount sets the grams back to 200.
        food.addTextChangedListener(Watcher { calculate(foodInput, amountInput) { it * content / 100 } })
        amount.addTextChangedListener(Watcher { calculate(amountInput, foodInput) { it * 100 / content } })
    }

    fun getContentText() = foodInput.text.toString()

    fun setContentText(text: String) = foodInput.setText(text)

    private fun calculate(source: EditText, target: EditText, convert: (Double) -> Double) {
        // Setting the target's text fires that field's own watcher. The flag makes that nested
        // call return at once, so the two fields do not keep rewriting each other, and the echo is
        // neither tracked nor reported.
        if (updating) return
        // When the content is unknown or zero, the other field is left as it is; this also keeps
        // the amount-to-grams conversion from dividing by zero.
        if (content > 0) {
            updating = true
            target.setText(DecimalFormat("0.##").format(convert(parse(source.text.toString()))))
            updating = false
        }
        analytics?.trackScreen("detalle", "detalle", "calculadora", "cálculo")
        listener?.onClick(amountInput)
    }

    private fun parse(text: String) = try {
        // Text that does not parse, an empty field included, counts as 0.
        numberFormat.parse(text)?.toDouble() ?: 0.0
    } catch (e: ParseException) {
        0.0
    }

    private class Watcher(private val changed: () -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = changed()
    }
}
