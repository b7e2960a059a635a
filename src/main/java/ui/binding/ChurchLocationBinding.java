/*
 * Holds the four text views of one church location row (name, location, distance and travel time)
 * under a RelativeLayout root. The constructor stores them as given, with no lookup or null check.
 */
package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of item_ch_loc: a society's name, town and region, distance and travel time.
 */
public final class ChurchLocationBinding {

  public final RelativeLayout root;

  public final TextView churchLoc;

  public final TextView churchName;

  public final TextView distToCh;

  public final TextView durationToCh;

  public ChurchLocationBinding(RelativeLayout root, TextView churchLoc, TextView churchName, TextView distToCh,
      TextView durationToCh) {
    this.root = root;
    this.churchLoc = churchLoc;
    this.churchName = churchName;
    this.distToCh = distToCh;
    this.durationToCh = durationToCh;
  }
}
