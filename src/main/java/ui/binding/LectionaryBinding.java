/*
 * Collects the views of the activity_lectionary layout. inflate looks up each required child by
 * ID, breaks out of a labeled block at the first absent one and throws a NullPointerException
 * naming it; otherwise it builds the binding. A second constructor fills the same fields from a
 * different set of widgets, which is why the fields are typed as plain View and ViewGroup.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.selretix.church.R;

import transitions.ActivityTransitions;

public final class LectionaryBinding {

  public final RelativeLayout root;

  /**
   * View rather than ImageView because the second constructor stores a Button here; likewise
   * progressBar receives a TextInputLayout there and recyclerView a RelativeLayout.
   */
  public final View fab;

  public final View progressBar;

  public final ViewGroup recyclerView;

  public final TextInputLayout searchLayout;

  public LectionaryBinding(
      RelativeLayout root,
      ImageView fab,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      TextInputLayout searchLayout) {
    this.root = root;
    this.fab = fab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  /**
   * Inflated with no parent, so the caller attaches root itself; the layout's root must be a
   * RelativeLayout because it is cast when the result is built.
   */
  public static LectionaryBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_lectionary, null, false);
    int id;
    missingId: {
      id = R.id.fab;
      ImageView fab = (ImageView) ActivityTransitions.findChildViewById(view, R.id.fab);
      if (fab == null) {
        break missingId;
      }

      // lection_pagebar here and top_bar below must exist, or inflate throws, although no field
      // keeps either of them.
      id = R.id.lection_pagebar;
      RelativeLayout lectionPagebar =
          (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.lection_pagebar);
      if (lectionPagebar == null) {
        break missingId;
      }

      // Bound to progressBar; lectionary_recyclerview and search_lectionary below fill
      // recyclerView and searchLayout.
      id = R.id.lectionary_progress;
      ProgressBar lectionaryProgress =
          (ProgressBar) ActivityTransitions.findChildViewById(view, R.id.lectionary_progress);
      if (lectionaryProgress == null) {
        break missingId;
      }

      id = R.id.lectionary_recyclerview;
      RecyclerView lectionaryRecyclerview =
          (RecyclerView) ActivityTransitions.findChildViewById(view, R.id.lectionary_recyclerview);
      if (lectionaryRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_lectionary;
      TextInputLayout searchLectionary =
          (TextInputLayout) ActivityTransitions.findChildViewById(view, R.id.search_lectionary);
      if (searchLectionary == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = (RelativeLayout) ActivityTransitions.findChildViewById(view, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      return new LectionaryBinding((RelativeLayout) view, fab, lectionaryProgress,
          lectionaryRecyclerview, searchLectionary);
    }
    // Runs only after a break, with id naming the first missing view in lookup order.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Assigns by position into the shared fields and takes searchLayout second and fab third, so its
   * argument order differs from the first constructor's.
   */
  public LectionaryBinding(
      RelativeLayout root,
      TextInputLayout searchLayout,
      Button button,
      TextInputLayout secondInputLayout,
      RelativeLayout container) {
    this.root = root;
    this.searchLayout = searchLayout;
    this.fab = button;
    this.progressBar = secondInputLayout;
    this.recyclerView = container;
  }
}
