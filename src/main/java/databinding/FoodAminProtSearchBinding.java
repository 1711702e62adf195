/*
 * Pairs the ConstraintLayout root of the third search layout with its RecyclerView; unlike the
 * bindings with a bind method, its caller finds both views and hands them to the constructor.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code fragment_search_3}. */
public final class FoodAminProtSearchBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final RecyclerView recyclerView;

  public FoodAminProtSearchBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
