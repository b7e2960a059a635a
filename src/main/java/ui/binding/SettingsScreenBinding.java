/*
 * Inflates activity_hymn_search and gathers its views into final fields through a single
 * constructor call. Each argument comes from the generic find helper, which looks the view up by
 * ID and throws a NullPointerException naming the ID if it is absent. The target type of each view
 * is inferred from the constructor parameter at that position, so no explicit casts appear and
 * argument order alone decides which view lands in which field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nikartm.button.FitButton;
import com.selretix.church.R;

import transitions.ActivityTransitions;

/**
 * Holds every view of the hymn search screen. Eleven FitButtons, seven RadioButtons and six
 * RecyclerViews share types, so argument position is the only thing tying each view to its field.
 */
public final class SettingsScreenBinding {

  public final RelativeLayout root;

  /**
   * Bound to anthems_layout.
   */
  public final ScrollView scrollView;

  public final RadioButton anthemsRadioBtn;

  public final TextView bookmark;

  /**
   * buttonOne through buttonEleven are bound, in order, to brigade_btn, clb_btn, ghamsu_btn,
   * ghana_choir_btn, girls_fell_btn, guild_btn, men_fell_btn, singing_band_btn, sus_wes_btn,
   * women_fell_btn and youth_btn.
   */
  public final FitButton buttonOne;

  public final RadioButton canticleRadioBtn;

  /**
   * listOne through listSix are bound, in order, to the canticle, creed, fante_canticle,
   * fante_creed, fante_hymn and hymn search_results_recycler IDs.
   */
  public final RecyclerView listOne;

  public final FitButton buttonTwo;

  public final RadioButton creedRadioBtn;

  public final RecyclerView listTwo;

  /**
   * Bound to english_hymns_layout.
   */
  public final RelativeLayout panel;

  public final RadioButton fanteCanticleRadioBtn;

  public final RecyclerView listThree;

  public final RadioButton fanteCreedRadioBtn;

  public final RecyclerView listFour;

  public final RadioButton fanteHymnRadioBtn;

  public final RecyclerView listFive;

  /**
   * editTextOne is bound to fante_hymn_search_text_layout, and editTextTwo to
   * hymn_search_text_layout.
   */
  public final AppCompatEditText editTextOne;

  /**
   * Bound to fante_hymns_layout.
   */
  public final RelativeLayout layout;

  public final FitButton buttonThree;

  public final FitButton buttonFour;

  public final FitButton buttonFive;

  public final FitButton buttonSix;

  public final RadioButton hymnRadioBtn;

  /**
   * Bound to hymn_search_progress.
   */
  public final ProgressBar progress;

  public final RecyclerView listSix;

  public final AppCompatEditText editTextTwo;

  public final SwitchCompat languageSwitch;

  public final FitButton buttonSeven;

  public final FitButton buttonEight;

  public final FitButton buttonNine;

  public final FitButton buttonTen;

  public final FitButton buttonEleven;

  /**
   * Copies each argument into the field of the same name, except rootView, which becomes root; no
   * argument is checked for null.
   */
  public SettingsScreenBinding(
      RelativeLayout rootView,
      ScrollView scrollView,
      RadioButton anthemsRadioBtn,
      TextView bookmark,
      FitButton buttonOne,
      RadioButton canticleRadioBtn,
      RecyclerView listOne,
      FitButton buttonTwo,
      RadioButton creedRadioBtn,
      RecyclerView listTwo,
      RelativeLayout panel,
      RadioButton fanteCanticleRadioBtn,
      RecyclerView listThree,
      RadioButton fanteCreedRadioBtn,
      RecyclerView listFour,
      RadioButton fanteHymnRadioBtn,
      RecyclerView listFive,
      AppCompatEditText editTextOne,
      RelativeLayout layout,
      FitButton buttonThree,
      FitButton buttonFour,
      FitButton buttonFive,
      FitButton buttonSix,
      RadioButton hymnRadioBtn,
      ProgressBar progress,
      RecyclerView listSix,
      AppCompatEditText editTextTwo,
      SwitchCompat languageSwitch,
      FitButton buttonSeven,
      FitButton buttonEight,
      FitButton buttonNine,
      FitButton buttonTen,
      FitButton buttonEleven) {
    this.root = rootView;
    this.scrollView = scrollView;
    this.anthemsRadioBtn = anthemsRadioBtn;
    this.bookmark = bookmark;
    this.buttonOne = buttonOne;
    this.canticleRadioBtn = canticleRadioBtn;
    this.listOne = listOne;
    this.buttonTwo = buttonTwo;
    this.creedRadioBtn = creedRadioBtn;
    this.listTwo = listTwo;
    this.panel = panel;
    this.fanteCanticleRadioBtn = fanteCanticleRadioBtn;
    this.listThree = listThree;
    this.fanteCreedRadioBtn = fanteCreedRadioBtn;
    this.listFour = listFour;
    this.fanteHymnRadioBtn = fanteHymnRadioBtn;
    this.listFive = listFive;
    this.editTextOne = editTextOne;
    this.layout = layout;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.hymnRadioBtn = hymnRadioBtn;
    this.progress = progress;
    this.listSix = listSix;
    this.editTextTwo = editTextTwo;
    this.languageSwitch = languageSwitch;
    this.buttonSeven = buttonSeven;
    this.buttonEight = buttonEight;
    this.buttonNine = buttonNine;
    this.buttonTen = buttonTen;
    this.buttonEleven = buttonEleven;
  }

  /** Inflates activity_hymn_search, the hymn search screen; the arguments follow the constructor's order. */
  public static SettingsScreenBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach root itself; the cast below requires the
    // layout's root to be a RelativeLayout.
    View view = inflater.inflate(R.layout.activity_hymn_search, null, false);
    // Java evaluates arguments left to right, so when several IDs are missing the exception names
    // the first in this list; with both bookmark and brigade_btn absent, bookmark is reported. The
    // arguments run in alphabetical order of ID, which the numbered field names do not show.
    return new SettingsScreenBinding((RelativeLayout) view, find(view, R.id.anthems_layout),
        find(view, R.id.anthems_radio_btn), find(view, R.id.bookmark), find(view, R.id.brigade_btn),
        find(view, R.id.canticle_radio_btn), find(view, R.id.canticle_search_results_recycler),
        find(view, R.id.clb_btn), find(view, R.id.creed_radio_btn), find(view, R.id.creed_search_results_recycler),
        find(view, R.id.english_hymns_layout), find(view, R.id.fante_canticle_radio_btn),
        find(view, R.id.fante_canticle_search_results_recycler), find(view, R.id.fante_creed_radio_btn),
        find(view, R.id.fante_creed_search_results_recycler), find(view, R.id.fante_hymn_radio_btn),
        find(view, R.id.fante_hymn_search_results_recycler), find(view, R.id.fante_hymn_search_text_layout),
        find(view, R.id.fante_hymns_layout), find(view, R.id.ghamsu_btn), find(view, R.id.ghana_choir_btn),
        find(view, R.id.girls_fell_btn), find(view, R.id.guild_btn), find(view, R.id.hymn_radio_btn),
        find(view, R.id.hymn_search_progress), find(view, R.id.hymn_search_results_recycler),
        find(view, R.id.hymn_search_text_layout), find(view, R.id.language_switch), find(view, R.id.men_fell_btn),
        find(view, R.id.singing_band_btn), find(view, R.id.sus_wes_btn), find(view, R.id.women_fell_btn),
        find(view, R.id.youth_btn));
  }

  /**
   * T is inferred from the constructor parameter each call feeds, and with erasure the check
   * against that type happens where the result is used, so a view of another type passes the null
   * check here and fails with ClassCastException in inflate.
   */
  private static <T extends View> T find(View root, int id) {
    T child = ActivityTransitions.findChildViewById(root, id);
    if (child == null) {
      // Uses root's resources to turn the numeric ID into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return child;
  }
}
