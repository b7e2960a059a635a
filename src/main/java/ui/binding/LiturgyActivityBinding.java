/*
 * Inflates the liturgy layout and looks up twenty-two child views through the find helper, which
 * throws with the missing view's resource name. A layout lacking any one of them therefore fails
 * at inflate instead of later. The found views go straight to the constructor, which stores them
 * in final fields. Each id in inflate lines up with the constructor parameter in the same
 * position.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selretix.church.R;

import transitions.ActivityTransitions;

/**
 * Binding of activity_liturgy (LiturgyActivity): the English and Fante texts, the five sections
 * that open and close under their headers, and the intro shown until the content is opened.
 */
public final class LiturgyActivityBinding {
  public final RelativeLayout root;
  public final TextView languageSwitch;
  public final TextView liturgyTitle;
  public final TextView primaryView;
  public final TextView secondaryView;
  public final ScrollView contentView;
  public final ProgressBar loadingView;
  public final TextView emptyView;
  /**
   * englishContent and fanteContent are the two language containers, each with its own heading.
   * fanteNotes has no English counterpart.
   */
  public final LinearLayout englishContent;
  public final TextView englishHeading;
  public final LinearLayout fanteContent;
  public final TextView fanteHeading;
  public final TextView fanteNotes;
  /**
   * Each header pairs with the section field after it: firstHeader to fifthHeader head
   * firstSection to fifthSection.
   */
  public final TextView firstHeader;
  public final TextView firstSection;
  public final TextView secondHeader;
  public final TextView secondSection;
  public final TextView thirdHeader;
  public final TextView thirdSection;
  public final TextView fourthHeader;
  public final TextView fourthSection;
  public final TextView fifthHeader;
  public final TextView fifthSection;

  public LiturgyActivityBinding(
      RelativeLayout root,
      TextView languageSwitch,
      TextView liturgyTitle,
      TextView primaryView,
      TextView secondaryView,
      ScrollView contentView,
      ProgressBar loadingView,
      TextView emptyView,
      LinearLayout englishContent,
      TextView englishHeading,
      LinearLayout fanteContent,
      TextView fanteHeading,
      TextView fanteNotes,
      TextView firstHeader,
      TextView firstSection,
      TextView secondHeader,
      TextView secondSection,
      TextView thirdHeader,
      TextView thirdSection,
      TextView fourthHeader,
      TextView fourthSection,
      TextView fifthHeader,
      TextView fifthSection) {
    this.root = root;
    this.languageSwitch = languageSwitch;
    this.liturgyTitle = liturgyTitle;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.englishContent = englishContent;
    this.englishHeading = englishHeading;
    this.fanteContent = fanteContent;
    this.fanteHeading = fanteHeading;
    this.fanteNotes = fanteNotes;
    this.firstHeader = firstHeader;
    this.firstSection = firstSection;
    this.secondHeader = secondHeader;
    this.secondSection = secondSection;
    this.thirdHeader = thirdHeader;
    this.thirdSection = thirdSection;
    this.fourthHeader = fourthHeader;
    this.fourthSection = fourthSection;
    this.fifthHeader = fifthHeader;
    this.fifthSection = fifthSection;
  }

  public static LiturgyActivityBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the returned root is detached.
    View view = inflater.inflate(R.layout.activity_liturgy, null, false);
    // Each find call infers T from the parameter it fills. A view of the wrong type therefore
    // throws ClassCastException here at the call, not inside find. The root is cast directly
    // because it is the inflated view itself.
    return new LiturgyActivityBinding((RelativeLayout) view,
        find(view, R.id.language_switch),
        find(view, R.id.liturgy_title),
        find(view, R.id.primary_view),
        find(view, R.id.secondary_view),
        find(view, R.id.content_view),
        find(view, R.id.loading_view),
        find(view, R.id.empty_view),
        find(view, R.id.english_content),
        find(view, R.id.english_heading),
        find(view, R.id.fante_content),
        find(view, R.id.fante_heading),
        find(view, R.id.fante_notes),
        find(view, R.id.first_header),
        find(view, R.id.first_section),
        find(view, R.id.second_header),
        find(view, R.id.second_section),
        find(view, R.id.third_header),
        find(view, R.id.third_section),
        find(view, R.id.fourth_header),
        find(view, R.id.fourth_section),
        find(view, R.id.fifth_header),
        find(view, R.id.fifth_section));
  }

  /**
   * The lookup covers the root and all its descendants. On failure the message carries the full
   * resource name in package:id/entry form, so it points at the exact layout view that was not
   * found.
   */
  private static <T extends View> T find(View root, int id) {
    T child = ActivityTransitions.findChildViewById(root, id);
    if (child == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return child;
  }
}
