/*
 * Wraps the ConstraintLayout root of one menu of the second search layout; FragmentSearch2Binding
 * holds two of these, for the food and the proteic food menus.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of a food menu of {@code fragment_search_2}. */
public final class FoodMenuBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  public FoodMenuBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
