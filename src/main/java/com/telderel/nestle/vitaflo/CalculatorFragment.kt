/*
 * Gives the calculator steps their shared state. It holds the activity as the interaction listener
 * while attached, and reads the disease, aminoprot and food once from the arguments in onCreate.
 */
package com.telderel.nestle.vitaflo

import android.content.Context
import android.os.Bundle
import listener.OnCalculatorInteractionListener

/** Base of the calculator steps: reads the choices made so far and holds the activity's listener. */
abstract class CalculatorFragment : NoAnimFragment() {

    companion object {
        /**
         * The keys MainActivity uses when it opens the calculator steps.
         */
        const val ARGS_DISEASE = "CalculatorFragment.args.disease"
        const val ARGS_AMINPROT = "CalculatorFragment.args.aminprot"
        const val ARGS_FOOD = "CalculatorFragment.args.food"
    }

    var listener: OnCalculatorInteractionListener? = null
    var disease = ""
    var aminprot = ""
    var food = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the activity does not implement the interface, so callers reach it through ?.
        // calls.
        listener = context as? OnCalculatorInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or missing keys leave the fields as empty strings.
        arguments?.let {
            disease = it.getString(ARGS_DISEASE, "")
            aminprot = it.getString(ARGS_AMINPROT, "")
            food = it.getString(ARGS_FOOD, "")
        }
    }
}
