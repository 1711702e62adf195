/*
 * Builds a food-search screen with an autocomplete field above three stacked category menus: main,
 * protein and others. It cross-fades between these menus. onCreateView inflates the layout and
 * checks that each required child of the root and of each menu exists before it builds the
 * binding, and throws when one is missing. onViewCreated then wires the search field and the menu
 * tiles to listener objects told apart by small integers, and shows the menu recorded in the menu
 * field. switchMenu is where menus are faded in and where the shown menu is recorded, and
 * isEmbedded reuses it to return to the main menu. The menu field round-trips through the
 * instance-state Bundle so the chosen menu survives recreation, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package com.telderel.nestle.vitaflo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.food.aminprot.AutoCompleteAdapter;

import analytics.Analytics;

import com.nestle.es.vitaflo.vitafloinfo.R;

import databinding.FoodMenuBinding;
import databinding.FoodOthersMenuBinding;
import databinding.FragmentSearch2Binding;

import listener.FoodFocusChangeListener;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.SpinnerItemClickListener;
import app.adapter.Search2FilterClickListener;
import app.adapter.Search2HideTask;
import app.adapter.Search2MenuClickListener;

import androidx.viewbinding.ViewBindings;

/**
 * Inherits from SearchFragment the listener field read in onStart and the lifecycle behaviour each
 * override reaches through super.
 */
public final class Search2Fragment extends SearchFragment {
    /**
     * Shown menu code: 1 is the main food menu, 2 the protein menu and 3 the others menu, as
     * written by switchMenu and read back in onViewCreated, where any other value falls back to
     * the main menu.
     */
    public int menu = 1;
    /**
     * Assigned in onCreateView and set to null in onDestroyView; every reader passes it through
     * Intrinsics.checkNotNull, which throws NullPointerException when it is used outside that
     * window.
     */
    public FragmentSearch2Binding binding;

    // Goes back to the main food menu when another menu is shown.
    @Override
    public final boolean isEmbedded() {
        FragmentSearch2Binding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // Only GONE counts as hidden. switchMenu fades a menu out through alpha alone, so a main
        // menu that is still fading out (or is INVISIBLE) still reads as shown, and this returns
        // false.
        if (binding.clFoodMenu.root.getVisibility() == View.GONE) {
            this.switchMenu(binding.clFoodMenu.root);
            return true;
        } else {
            return false;
        }
    }

    // Fades in the given menu and fades out the other visible ones.
    public final void switchMenu(final ConstraintLayout menu) {
        // Three separate passes follow, one for each menu in the order main, protein, others. Each
        // pass fades its menu in when that menu is the target and GONE, or fades it out when it is
        // not the target and is VISIBLE. A target that is already visible is left untouched.
        int target;
        FragmentSearch2Binding binding;
        int source = menu.getId();
        FragmentSearch2Binding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // Breaking out of this block after a fade-in skips the fade-out test below, which could
        // not match anyway because this menu is the target.
        label2:{
            if(source == binding2.clFoodMenu.root.getId()) {
                FragmentSearch2Binding binding3 = this.binding;
                Intrinsics.checkNotNull(binding3);
                // The fade-in sets alpha to 0 before VISIBLE so the menu does not flash at full
                // opacity, then animates to 1 over 500 ms. menu changes only here, so it tracks
                // the last menu faded in, not one that was already showing.
                if(binding3.clFoodMenu.root.getVisibility() == View.GONE) {
                    this.menu = 1;
                    FragmentSearch2Binding binding4 = this.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.clFoodMenu.root.setAlpha(0f);
                    FragmentSearch2Binding binding5 = this.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.clFoodMenu.root.setVisibility(View.VISIBLE);
                    FragmentSearch2Binding binding6 = this.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.clFoodMenu.root.animate().alpha(1f).setDuration(500L).start();
                    break label2;
                }
            }

            target = menu.getId();
            FragmentSearch2Binding binding7 = this.binding;
            Intrinsics.checkNotNull(binding7);
            // When the main menu is not the target and is VISIBLE, it fades from 1 to 0 over 500
            // ms. Alpha is reset to 1 first, so the fade starts from full opacity even if an
            // earlier fade stopped partway.
            if(target != binding7.clFoodMenu.root.getId()) {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                if(binding.clFoodMenu.root.getVisibility() == View.VISIBLE) {
                    binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.clFoodMenu.root.setAlpha(1f);
                    binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    // The end action runs when the fade finishes. Its integer is 0 for the main
                    // menu, 2 for the protein menu and 1 for the others menu.
                    binding.clFoodMenu.root.animate().alpha(0f).setDuration(500L).withEndAction(new Search2HideTask(this, 0)).start();
                }
            }
        }

        target = menu.getId();
        FragmentSearch2Binding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        label1:{
            // Protein-menu pass, following the same pattern as the main menu but recording menu =
            // 2 when it fades in.
            if(target == binding8.clFoodProteicMenu.root.getId()) {
                FragmentSearch2Binding binding9 = this.binding;
                Intrinsics.checkNotNull(binding9);
                if(binding9.clFoodProteicMenu.root.getVisibility() == View.GONE) {
                    this.menu = 2;
                    FragmentSearch2Binding binding10 = this.binding;
                    Intrinsics.checkNotNull(binding10);
                    binding10.clFoodProteicMenu.root.setAlpha(0f);
                    FragmentSearch2Binding binding11 = this.binding;
                    Intrinsics.checkNotNull(binding11);
                    binding11.clFoodProteicMenu.root.setVisibility(View.VISIBLE);
                    FragmentSearch2Binding binding12 = this.binding;
                    Intrinsics.checkNotNull(binding12);
                    binding12.clFoodProteicMenu.root.animate().alpha(1f).setDuration(500L).start();
                    break label1;
                }
            }

            target = menu.getId();
            FragmentSearch2Binding binding13 = this.binding;
            Intrinsics.checkNotNull(binding13);
            // A non-target protein menu that is VISIBLE fades out the same way, with end-action
            // code 2.
            if(target != binding13.clFoodProteicMenu.root.getId()) {
                binding = this.binding;
                Intrinsics.checkNotNull(binding);
                if(binding.clFoodProteicMenu.root.getVisibility() == View.VISIBLE) {
                    binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.clFoodProteicMenu.root.setAlpha(1f);
                    binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.clFoodProteicMenu.root.animate().alpha(0f).setDuration(500L).withEndAction(new Search2HideTask(this, 2)).start();
                }
            }
        }

        // The others pass has no label. Its fade-out branch returns, which simply ends the method
        // because this is the last pass, and the else branch handles the case where others is the
        // target.
        target = menu.getId();
        FragmentSearch2Binding binding14 = this.binding;
        Intrinsics.checkNotNull(binding14);
        if(target != binding14.clFoodOthersMenu.root.getId()) {
            FragmentSearch2Binding binding15 = this.binding;
            Intrinsics.checkNotNull(binding15);
            if(binding15.clFoodOthersMenu.root.getVisibility() == View.VISIBLE) {
                FragmentSearch2Binding binding16 = this.binding;
                Intrinsics.checkNotNull(binding16);
                binding16.clFoodOthersMenu.root.setAlpha(1f);
                FragmentSearch2Binding binding17 = this.binding;
                Intrinsics.checkNotNull(binding17);
                binding17.clFoodOthersMenu.root.animate().alpha(0f).setDuration(500L).withEndAction(new Search2HideTask(this, 1)).start();
                return;
            }
        } else {
            FragmentSearch2Binding binding18 = this.binding;
            Intrinsics.checkNotNull(binding18);
            // Example: switchMenu(others) while the main menu is visible and the others menu is
            // GONE. The first pass fades main out with code 0, and the protein pass finds nothing
            // to do. This branch then sets menu to 3 and fades others in, so for 500 ms both menus
            // are partly visible.
            if(binding18.clFoodOthersMenu.root.getVisibility() == View.GONE) {
                this.menu = 3;
                FragmentSearch2Binding binding19 = this.binding;
                Intrinsics.checkNotNull(binding19);
                binding19.clFoodOthersMenu.root.setAlpha(0f);
                FragmentSearch2Binding binding20 = this.binding;
                Intrinsics.checkNotNull(binding20);
                binding20.clFoodOthersMenu.root.setVisibility(View.VISIBLE);
                FragmentSearch2Binding binding21 = this.binding;
                Intrinsics.checkNotNull(binding21);
                binding21.clFoodOthersMenu.root.animate().alpha(1f).setDuration(500L).start();
            }
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        this.menu = 1;
        // state is null on first creation, so menu stays 1. On recreation it takes the value saved
        // by onSaveInstanceState, or 1 if that key is absent.
        if (state != null) {
            this.menu = state.getInt("Search2Fragment.state.menu", 1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Inflated with attachToRoot false; the fragment framework adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search_2, container, false);
        // missingId always holds the last ID looked up directly under the root, so the final throw
        // names the one that came back null.
        int missingId = R.id.atv_search;
        rootMissing: {
            // findChildViewById searches below the given view, so the menu IDs further down are
            // resolved inside each menu's own subtree. That lets v_column and v_row appear in all
            // three menus.
            AppCompatAutoCompleteTextView searchView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, missingId);
            if (searchView == null) break rootMissing;

            missingId = R.id.cl_food_menu;
            View foodMenuView = ViewBindings.findChildViewById(view, missingId);
            if (foodMenuView == null) break rootMissing;
            // Each menu's children are checked in a fixed order. The first null breaks out to the
            // throw that follows this block, and that throw names the ID through getResourceName.
            int foodMenuMissingId = R.id.iv_cereals;
            foodMenuMissing: {
                if ((ImageView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.iv_fruits;
                if ((ImageView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.iv_legumes;
                if ((ImageView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.iv_others;
                if ((ImageView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.iv_proteic;
                if ((ImageView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.iv_vegetables;
                if ((ImageView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.ll_cereals;
                if ((FrameLayout) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.ll_fruits;
                if ((FrameLayout) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.ll_legumes;
                if ((FrameLayout) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.ll_others;
                if ((FrameLayout) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.ll_proteic;
                if ((FrameLayout) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.ll_vegetables;
                if ((FrameLayout) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.tv_cereals;
                if ((TextView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.tv_fruits;
                if ((TextView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.tv_legumes;
                if ((TextView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.tv_others;
                if ((TextView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.tv_proteic;
                if ((TextView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.tv_vegetables;
                if ((TextView) ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.v_column;
                if (ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.v_row;
                if (ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                foodMenuMissingId = R.id.v_row2;
                if (ViewBindings.findChildViewById(foodMenuView, foodMenuMissingId) == null) break foodMenuMissing;
                // The child views are only checked for presence. The binding keeps just the menu
                // root, which is the only part switchMenu uses.
                FoodMenuBinding foodMenu = new FoodMenuBinding((ConstraintLayout) foodMenuView);

                // The others-menu container is looked up under the root. If it is absent, the
                // outer throw reports cl_food_others_menu.
                missingId = R.id.cl_food_others_menu;
                View othersMenuView = ViewBindings.findChildViewById(view, missingId);
                if (othersMenuView == null) break rootMissing;
                int othersMenuMissingId = R.id.iv_nuts;
                othersMenuMissing: {
                    if ((ImageView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.iv_oil;
                    if ((ImageView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.iv_others2;
                    if ((ImageView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.iv_sugar;
                    if ((ImageView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.ll_nuts;
                    if ((FrameLayout) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.ll_oil;
                    if ((FrameLayout) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.ll_others2;
                    if ((FrameLayout) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.ll_sugar;
                    if ((FrameLayout) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.tv_menu_milk_back;
                    if ((TextView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.tv_nuts;
                    if ((TextView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.tv_oil;
                    if ((TextView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.tv_others2;
                    if ((TextView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.tv_sugar;
                    if ((TextView) ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.v_column;
                    if (ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    othersMenuMissingId = R.id.v_row;
                    if (ViewBindings.findChildViewById(othersMenuView, othersMenuMissingId) == null) break othersMenuMissing;
                    FoodOthersMenuBinding othersMenu = new FoodOthersMenuBinding((ConstraintLayout) othersMenuView);

                    // The protein-menu checks run only after the main and others menus have
                    // passed.
                    missingId = R.id.cl_food_proteic_menu;
                    View proteicMenuView = ViewBindings.findChildViewById(view, missingId);
                    if (proteicMenuView == null) break rootMissing;
                    int proteicMenuMissingId = R.id.iv_eggs;
                    proteicMenuMissing: {
                        if ((ImageView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.iv_fish;
                        if ((ImageView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.iv_meat;
                        if ((ImageView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.iv_milk;
                        if ((ImageView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.ll_eggs;
                        if ((FrameLayout) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.ll_fish;
                        if ((FrameLayout) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.ll_meat;
                        if ((FrameLayout) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.ll_milk;
                        if ((FrameLayout) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.tv_eggs;
                        if ((TextView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.tv_fish;
                        if ((TextView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.tv_meat;
                        if ((TextView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.tv_menu_proteic_back;
                        if ((TextView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.tv_milk;
                        if ((TextView) ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.v_column;
                        if (ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        proteicMenuMissingId = R.id.v_row;
                        if (ViewBindings.findChildViewById(proteicMenuView, proteicMenuMissingId) == null) break proteicMenuMissing;
                        // The protein menu is wrapped in the same FoodMenuBinding type as the main
                        // menu, keeping only its root.
                        FoodMenuBinding proteicMenu = new FoodMenuBinding((ConstraintLayout) proteicMenuView);

                        // rl_search and tv_1 must exist but are not kept in the binding.
                        missingId = R.id.rl_search;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break rootMissing;
                        missingId = R.id.tv_1;
                        if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break rootMissing;

                        // The cast assumes the inflated root is a ConstraintLayout; any other root
                        // type throws ClassCastException here.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new FragmentSearch2Binding(root, searchView, foodMenu, othersMenu, proteicMenu);
                        return root;
                    }
                    // Each throw is reached only by a break out of the labelled block just above
                    // it. The message is "Missing required view with ID: " followed by the full
                    // package:type/entry resource name.
                    String resourceName = proteicMenuView.getResources().getResourceName(proteicMenuMissingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName = othersMenuView.getResources().getResourceName(othersMenuMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = foodMenuView.getResources().getResourceName(foodMenuMissingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached by break rootMissing when the search field, a menu container, rl_search or tv_1
        // is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone, but the fragment object can outlive it, so the old views are
        // released. Calls to switchMenu or isEmbedded after this point throw.
        this.binding = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads, so both strings must stay identical for
        // the shown menu to be restored.
        outState.putInt("Search2Fragment.state.menu", this.menu);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics listener = this.listener;
        // Nothing is tracked while the inherited listener is null. Because this runs on every
        // onStart, returning to the screen reports the screen again.
        if (listener != null) {
            listener.trackScreen("búsqueda 2", "busqueda", "busqueda", "selección alimento");
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives the application context rather than the activity.
        Context applicationContext = requireContext().getApplicationContext();
        AutoCompleteAdapter adapter = new AutoCompleteAdapter(applicationContext);
        FragmentSearch2Binding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        AppCompatAutoCompleteTextView searchView = currentBinding.atvSearch;
        searchView.setAdapter(adapter);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        searchView = currentBinding.atvSearch;
        // One listener class serves several views, which are told apart by the integer passed
        // along with this fragment.
        SpinnerItemClickListener itemClickListener = new SpinnerItemClickListener(this, 1);
        searchView.setOnItemClickListener(itemClickListener);
        // Applies only below API 24 (Build.VERSION_CODES.N); on newer versions the drop-down keeps
        // its default height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            searchView = currentBinding.atvSearch;
            searchView.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        searchView = currentBinding.atvSearch;
        Search2FilterClickListener search2Filter = new Search2FilterClickListener(this, 0);
        searchView.setOnClickListener(search2Filter);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        searchView = currentBinding.atvSearch;
        FoodFocusChangeListener focusListener = new FoodFocusChangeListener(this, 2);
        searchView.setOnFocusChangeListener(focusListener);
        search2Filter = new Search2FilterClickListener(this, 1);
        // view.findViewById searches the whole fragment view, including all three menus. It
        // returns non-null for each tile ID that onCreateView already required, so these chained
        // calls have a view to act on.
        view.findViewById(R.id.ll_fruits).setOnClickListener(search2Filter);
        Search2MenuClickListener menuListener = new Search2MenuClickListener(this, 3);
        view.findViewById(R.id.ll_vegetables).setOnClickListener(menuListener);
        search2Filter = new Search2FilterClickListener(this, 5);
        view.findViewById(R.id.ll_cereals).setOnClickListener(search2Filter);
        menuListener = new Search2MenuClickListener(this, 4);
        view.findViewById(R.id.ll_legumes).setOnClickListener(menuListener);
        search2Filter = new Search2FilterClickListener(this, 6);
        view.findViewById(R.id.ll_proteic).setOnClickListener(search2Filter);
        menuListener = new Search2MenuClickListener(this, 5);
        view.findViewById(R.id.ll_others).setOnClickListener(menuListener);
        search2Filter = new Search2FilterClickListener(this, 7);
        view.findViewById(R.id.ll_meat).setOnClickListener(search2Filter);
        menuListener = new Search2MenuClickListener(this, 6);
        view.findViewById(R.id.ll_fish).setOnClickListener(menuListener);
        search2Filter = new Search2FilterClickListener(this, 8);
        view.findViewById(R.id.ll_eggs).setOnClickListener(search2Filter);
        menuListener = new Search2MenuClickListener(this, 7);
        view.findViewById(R.id.ll_milk).setOnClickListener(menuListener);
        // The two back labels use different listener classes: the protein menu's uses
        // Search2MenuClickListener with 0, and the others menu's uses Search2FilterClickListener
        // with 4.
        Search2MenuClickListener backListener = new Search2MenuClickListener(this, 0);
        view.findViewById(R.id.tv_menu_proteic_back).setOnClickListener(backListener);
        search2Filter = new Search2FilterClickListener(this, 2);
        view.findViewById(R.id.ll_nuts).setOnClickListener(search2Filter);
        menuListener = new Search2MenuClickListener(this, 1);
        view.findViewById(R.id.ll_oil).setOnClickListener(menuListener);
        search2Filter = new Search2FilterClickListener(this, 3);
        view.findViewById(R.id.ll_sugar).setOnClickListener(search2Filter);
        menuListener = new Search2MenuClickListener(this, 2);
        view.findViewById(R.id.ll_others2).setOnClickListener(menuListener);
        search2Filter = new Search2FilterClickListener(this, 4);
        view.findViewById(R.id.tv_menu_milk_back).setOnClickListener(search2Filter);
        ConstraintLayout selectedMenu;
        // Chooses the menu to show from the restored code. For example, menu = 2 after a rotation
        // selects the protein menu. Any code other than 2 or 3, including the default 1, selects
        // the main menu.
        switch(this.menu) {
        case 2:
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            selectedMenu = currentBinding.clFoodProteicMenu.root;
            break;
        case 3:
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            selectedMenu = currentBinding.clFoodOthersMenu.root;
            break;
        default:
            currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            selectedMenu = currentBinding.clFoodMenu.root;
        }

        // Runs after all listeners are attached, and also on first creation. switchMenu fades the
        // chosen menu in only if the layout left it GONE, and fades out any other menu that is
        // VISIBLE.
        this.switchMenu(selectedMenu);
    }
}
