/*
 * Holds the onboarding screen's pager, its dot row and its skip, next and get-started buttons. The
 * constructor stores each view once, with no lookup or null check, so the caller supplies every
 * one.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of activity_onboarding: the slide pager, its dot row and the three buttons.
 */
public final class ActivityOnboardingBinding {

  public final RelativeLayout root;

  public final LinearLayout dots;

  public final Button getStartedBtn;

  public final Button nextBtn;

  public final ViewPager pager;

  public final Button skipBtn;

  public ActivityOnboardingBinding(RelativeLayout root, LinearLayout dots, Button getStartedBtn, Button nextBtn,
      ViewPager pager, Button skipBtn) {
    this.root = root;
    this.dots = dots;
    this.getStartedBtn = getStartedBtn;
    this.nextBtn = nextBtn;
    this.pager = pager;
    this.skipBtn = skipBtn;
  }
}
