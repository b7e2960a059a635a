/*
 * Holds one weekly lesson page in final fields set once: the coordinator root, the collapsing app
 * bar, the title, week number and begin date, one TextView per weekday from Monday to Saturday,
 * and the ktn, ltn and utn texts. The screen writes each text straight into its field without any
 * lookup.
 */
package ui.binding;

import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Binding of activity_wbl_details, one week of the weekly bible lessons (WblDetailsActivity). */
public final class WblDetailsBinding {
  public final CoordinatorLayout root;
  public final AppBarLayout appBarLayout;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final TextView friTxt;
  public final TextView ktnContent;
  public final TextView ktnTitle;
  public final TextView ltnIam;
  public final TextView ltnObs;
  public final TextView ltnRea;
  public final TextView ltnRefl;
  public final TextView monTxt;
  public final TextView satTxt;
  public final TextView thurTxt;
  public final TextView tuesTxt;
  public final TextView utnContent;
  public final TextView wblBeginDate;
  public final TextView wblTitle;
  public final TextView wblWeekNumber;
  public final TextView wedTxt;

  /**
   * Sixteen of the nineteen parameters are TextViews, so a swapped pair still compiles and puts
   * text in the wrong place. After the three layout views they run in alphabetical order, friTxt
   * through wedTxt, and that order must be kept.
   */
  public WblDetailsBinding(
      CoordinatorLayout root,
      AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar,
      TextView friTxt,
      TextView ktnContent,
      TextView ktnTitle,
      TextView ltnIam,
      TextView ltnObs,
      TextView ltnRea,
      TextView ltnRefl,
      TextView monTxt,
      TextView satTxt,
      TextView thurTxt,
      TextView tuesTxt,
      TextView utnContent,
      TextView wblBeginDate,
      TextView wblTitle,
      TextView wblWeekNumber,
      TextView wedTxt) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.friTxt = friTxt;
    this.ktnContent = ktnContent;
    this.ktnTitle = ktnTitle;
    this.ltnIam = ltnIam;
    this.ltnObs = ltnObs;
    this.ltnRea = ltnRea;
    this.ltnRefl = ltnRefl;
    this.monTxt = monTxt;
    this.satTxt = satTxt;
    this.thurTxt = thurTxt;
    this.tuesTxt = tuesTxt;
    this.utnContent = utnContent;
    this.wblBeginDate = wblBeginDate;
    this.wblTitle = wblTitle;
    this.wblWeekNumber = wblWeekNumber;
    this.wedTxt = wedTxt;
  }
}
