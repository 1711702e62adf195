/*
 * Holds the views of the second calculator layout, each found by id under its ConstraintLayout
 * root: aminoprot spinner, search field, quantity input and label, result text and next button.
 * The constructor is private, so bind is the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nestle.es.vitaflo.vitafloinfo.R;

/** View binding of {@code fragment_calculator_2}. */
public final class Calculator2Binding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final Spinner spinner;
  @NonNull public final AppCompatAutoCompleteTextView atvSearch;
  @NonNull public final EditText etQuantity;
  @NonNull public final TextView quantityLabel;
  @NonNull public final TextView tvResult;
  @NonNull public final Button btnNext;

  private Calculator2Binding(@NonNull View root) {
    // The cast throws ClassCastException unless the given view is a ConstraintLayout.
    this.root = (ConstraintLayout) root;
    // The field spinner holds the view with id sp_aminprot, and quantityLabel the one with id
    // tv_quantity_label.
    this.spinner = ViewBindings.findChildViewById(root, R.id.sp_aminprot);
    this.atvSearch = ViewBindings.findChildViewById(root, R.id.atv_search);
    this.etQuantity = ViewBindings.findChildViewById(root, R.id.et_quantity);
    this.quantityLabel = ViewBindings.findChildViewById(root, R.id.tv_quantity_label);
    this.tvResult = ViewBindings.findChildViewById(root, R.id.tv_result);
    this.btnNext = ViewBindings.findChildViewById(root, R.id.btn_next);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static Calculator2Binding bind(@NonNull View root) {
    return new Calculator2Binding(root);
  }
}
