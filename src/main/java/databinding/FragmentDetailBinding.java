/*
 * Holds the views of the food detail layout, each found by id under its ScrollView root: header,
 * food and aminoprot spinners, content value and label, ration text, two calculator inputs, search
 * field, result text and list. The constructor is private, so bind is the only way to build one,
 * and it casts the given view to ScrollView.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nestle.es.vitaflo.vitafloinfo.R;

/** View binding of {@code fragment_detail}. */
public final class FragmentDetailBinding implements ViewBinding {
  @NonNull public final ScrollView root;
  /**
   * clHeader is typed FrameLayout, so the view with id cl_header must be one.
   */
  @NonNull public final FrameLayout clHeader;
  @NonNull public final Spinner spFood;
  @NonNull public final Spinner spAminprot;
  @NonNull public final TextView tvContentAminprot;
  @NonNull public final TextView tvLabelContentAminprot;
  @NonNull public final TextView tvRation;
  @NonNull public final EditText etCalculator1;
  @NonNull public final EditText etCalculator2;
  @NonNull public final AppCompatAutoCompleteTextView atvSearch;
  @NonNull public final TextView result;
  @NonNull public final RecyclerView rvList;

  private FragmentDetailBinding(@NonNull View root) {
    this.root = (ScrollView) root;
    this.clHeader = ViewBindings.findChildViewById(root, R.id.cl_header);
    this.spFood = ViewBindings.findChildViewById(root, R.id.sp_food);
    this.spAminprot = ViewBindings.findChildViewById(root, R.id.sp_aminprot);
    this.tvContentAminprot = ViewBindings.findChildViewById(root, R.id.tv_content_aminprot);
    this.tvLabelContentAminprot = ViewBindings.findChildViewById(root, R.id.tv_label_content_aminprot);
    this.tvRation = ViewBindings.findChildViewById(root, R.id.tv_ration);
    // etCalculator1 and etCalculator2 hold et_calculator_1 and et_calculator_2 in that order.
    this.etCalculator1 = ViewBindings.findChildViewById(root, R.id.et_calculator_1);
    this.etCalculator2 = ViewBindings.findChildViewById(root, R.id.et_calculator_2);
    this.atvSearch = ViewBindings.findChildViewById(root, R.id.atv_search);
    // The field result holds the view with id tv_result.
    this.result = ViewBindings.findChildViewById(root, R.id.tv_result);
    this.rvList = ViewBindings.findChildViewById(root, R.id.rv_list);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View root) {
    return new FragmentDetailBinding(root);
  }
}
