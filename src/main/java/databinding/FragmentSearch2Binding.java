/*
 * Groups the second search layout: its ConstraintLayout root, the search field and three nested
 * menu bindings, all handed in by the caller.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code fragment_search_2}. */
public final class FragmentSearch2Binding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final AppCompatAutoCompleteTextView atvSearch;
  @NonNull public final FoodMenuBinding clFoodMenu;
  @NonNull public final FoodOthersMenuBinding clFoodOthersMenu;
  @NonNull public final FoodMenuBinding clFoodProteicMenu;

  /**
   * clFoodMenu and clFoodProteicMenu share one type, so only argument order tells them apart: the
   * third argument is the food menu and the fifth the proteic one.
   */
  public FragmentSearch2Binding(@NonNull ConstraintLayout root, @NonNull AppCompatAutoCompleteTextView atvSearch,
      @NonNull FoodMenuBinding clFoodMenu, @NonNull FoodOthersMenuBinding clFoodOthersMenu,
      @NonNull FoodMenuBinding clFoodProteicMenu) {
    this.root = root;
    this.atvSearch = atvSearch;
    this.clFoodMenu = clFoodMenu;
    this.clFoodOthersMenu = clFoodOthersMenu;
    this.clFoodProteicMenu = clFoodProteicMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
