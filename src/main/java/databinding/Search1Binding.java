/*
 * Inflates the first search layout and holds its ConstraintLayout root, the age, disease and
 * aminoprot spinners and the accept button, each found by id under the new root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nestle.es.vitaflo.vitafloinfo.R;

/** View binding of {@code fragment_search_1}. */
public final class Search1Binding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final Spinner spAge;
  @NonNull public final Spinner spDisease;
  @NonNull public final Spinner spAminprots;
  @NonNull public final Button btnAccept;

  private Search1Binding(@NonNull ConstraintLayout root, @NonNull Spinner spAge, @NonNull Spinner spDisease,
      @NonNull Spinner spAminprots, @NonNull Button btnAccept) {
    this.root = root;
    this.spAge = spAge;
    this.spDisease = spDisease;
    this.spAminprots = spAminprots;
    this.btnAccept = btnAccept;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static Search1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent once, below, only when
    // attachToParent is true, and parent still supplies layout params for inflation.
    View root = inflater.inflate(R.layout.fragment_search_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the root element of fragment_search_1 to be a ConstraintLayout.
    return new Search1Binding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.sp_age),
        ViewBindings.findChildViewById(root, R.id.sp_disease),
        ViewBindings.findChildViewById(root, R.id.sp_aminprots),
        ViewBindings.findChildViewById(root, R.id.btn_accept));
  }
}
