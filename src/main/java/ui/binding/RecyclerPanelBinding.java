/*
 * Holds a RecyclerView and a container that is typed ViewGroup, though the constructor fills it
 * with a TextInputLayout.
 */
package ui.binding;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public final class RecyclerPanelBinding {

  public final RecyclerView recyclerView;

  public final ViewGroup container;

  public RecyclerPanelBinding(
      RelativeLayout rootView, RecyclerView recyclerView, TextInputLayout container) {
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
