/*
 * Inflates the hymn row layout and finds its two text views by id, throwing as soon as either is
 * absent so that a broken layout fails at inflation rather than at first use.
 */
package ui.textbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretix.church.R;

import transitions.ActivityTransitions;

/** Binding of item_hymn, the row of the hymn lists (HymnAdapter) and of the favourites (BookAdapter). */
public final class ItemTextBinding {
  public final LinearLayout root;
  public final TextView hymnName;
  public final TextView hymnContainer2;

  public ItemTextBinding(LinearLayout root, TextView hymnName, TextView hymnContainer2) {
    this.root = root;
    this.hymnName = hymnName;
    this.hymnContainer2 = hymnContainer2;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters and the returned
   * row is not yet added to it.
   */
  public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_hymn, parent, false);
    int id = R.id.hymn_name;
    TextView hymnName = ActivityTransitions.findChildViewById(view, id);
    if (hymnName != null) {
      // id is reassigned before each lookup so the exception below names the view that was
      // missing, for example hymn_container2 when only that one is absent.
      id = R.id.hymn_container2;
      TextView hymnContainer2 = ActivityTransitions.findChildViewById(view, id);
      if (hymnContainer2 != null) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemTextBinding((LinearLayout) view, hymnName, hymnContainer2);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
