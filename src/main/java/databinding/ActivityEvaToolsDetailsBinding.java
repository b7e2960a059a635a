/*
 * Holds the two views it is given, the layout root and the pages RecyclerView; the caller finds
 * them, and nothing here looks views up.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_eva_tools_details: the pager of one evangelism tool's pages.
 */
public final class ActivityEvaToolsDetailsBinding {

  public final RelativeLayout root;

  public final RecyclerView eToolsPagesRecycler;

  public ActivityEvaToolsDetailsBinding(RelativeLayout root, RecyclerView eToolsPagesRecycler) {
    this.root = root;
    this.eToolsPagesRecycler = eToolsPagesRecycler;
  }
}
