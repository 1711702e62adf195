/*
 * Wraps the ConstraintLayout root of the others menu of the second search layout, as a type apart
 * from FoodMenuBinding though it holds the same single view.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the others menu of {@code fragment_search_2}. */
public final class FoodOthersMenuBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  public FoodOthersMenuBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
