package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the calculator lists ({@code fragment_calculator_1}, {@code fragment_calculator_3}). */
public final class CalculatorBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final RecyclerView recyclerView;
  /** The calculator step whose layout this binds: 0 diseases, 1 ages. */
  public final int step;

  /**
   * Takes views that already exist and looks up no id. step is stored as given.
   */
  public CalculatorBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, int step) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.step = step;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
