/*
 * Shows one day of the Lent readings. onCreate checks the layout's required views, binds them,
 * marks the window secure, requests portrait, then reads the lentDay extra, uses it as an index
 * into the lent string array and fills each view from one "$"-separated field of that entry. The
 * hymn label gets a click listener built from the entry, and openHymn turns the entry's hymn field
 * into either a SongActivity launch or a HymnSearchActivity launch. Field positions are fixed: 0
 * title, 1 Bible reading, 2 key verse, 3 content, 4 prayer points, 5 hymn number, 6 begin date.
 */
package com.selretix.mcrp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import transitions.ActivityTransitions;
import ui.binding.LentDetailsBinding;
import display.EdgeToEdgeHelper;
import base.BaseActivity;
import id.j_2;
import kotlin.text.StringsKt;

public final class LentDetailsActivity extends BaseActivity {
    /**
     * Set once in onCreate after every required view is found; every later view update reads it.
     */
    public LentDetailsBinding binding;

    /**
     * Picks the screen for the hymn in field 5 of a lent entry. A value of up to three characters,
     * such as "120", opens SongActivity with songID "_120", songType "MHB" and songNum "120";
     * anything longer opens HymnSearchActivity with no extras. An empty field also passes the
     * length test and gives songID "_". The entry must have at least six fields, or get(5) throws.
     */
    public static void openHymn(String str, LentDetailsActivity lentDetailsActivity) {
        j_2.f("this$0", lentDetailsActivity);
        j_2.c(str);
        // The length test alone decides the route; the field is not checked to be digits.
        if (((String) StringsKt.split(str, new String[]{"$"}, false, 0).get(5)).length() <= 3) {
            Intent intent = new Intent(lentDetailsActivity, SongActivity.class);
            // songID prefixes the number with an underscore, while songNum carries it unchanged.
            intent.putExtra("songID", "_" + StringsKt.split(str, new String[]{"$"}, false, 0).get(5));
            intent.putExtra("songType", "MHB");
            intent.putExtra("songNum", StringsKt.split(str, new String[]{"$"}, false, 0).get(5));
            lentDetailsActivity.startActivity(intent);
        } else {
            lentDetailsActivity.startActivity(new Intent(lentDetailsActivity, HymnSearchActivity.class));
        }
        // Runs after either launch.
        ActivityTransitions.applyTransition(lentDetailsActivity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // i is updated before each lookup so the final exception names the view that was missing.
        View inflate = this.getLayoutInflater().inflate(com.selretix.church.R.layout.activity_lent_details, null, false);
        int i = com.selretix.church.R.id.bible_reading;
        TextView textView = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.bible_reading);
        if (textView != null) {
            i = com.selretix.church.R.id.key_verse;
            TextView textView2 = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.key_verse);
            if (textView2 != null) {
                i = com.selretix.church.R.id.lent_begin_date;
                TextView textView3 = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_begin_date);
                if (textView3 != null) {
                    i = com.selretix.church.R.id.lent_content;
                    TextView textView4 = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_content);
                    if (textView4 != null) {
                        i = com.selretix.church.R.id.lent_day_number;
                        TextView textView5 = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_day_number);
                        if (textView5 != null) {
                            i = com.selretix.church.R.id.lent_mhb;
                            TextView textView6 = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_mhb);
                            if (textView6 != null) {
                                i = com.selretix.church.R.id.lent_title;
                                TextView textView7 = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_title);
                                if (textView7 != null) {
                                    i = com.selretix.church.R.id.lent_top_bar;
                                    // The top bar and scroll view are only checked for presence
                                    // and are not kept in the binding.
                                    if (((RelativeLayout)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.lent_top_bar)) != null) {
                                        i = com.selretix.church.R.id.pray_point_content;
                                        TextView textView8 = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.pray_point_content);
                                        if (textView8 != null) {
                                            i = com.selretix.church.R.id.scroll;
                                            if (((NestedScrollView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.scroll)) != null) {
                                                // Eight text views go into the binding along with
                                                // the root layout.
                                                this.binding = new LentDetailsBinding(
                                                        (RelativeLayout)inflate, textView, textView2, textView3, textView4,
                                                        textView5, textView6, textView7, textView8);
                                                this.setContentView((RelativeLayout)inflate);
                                                EdgeToEdgeHelper.apply(this, -1, -1);
                                                // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE,
                                                // which keeps the window out of screenshots and off
                                                // non-secure displays.
                                                this.getWindow().setFlags(0x2000, 0x2000);
                                                // The entry is shown whether or not the orientation request succeeds.
                                                try {
                                                    // 1 is the portrait orientation constant.
                                                    this.setRequestedOrientation(1);
                                                } catch (Throwable e) {
                                                    // On a failed orientation request this block fills
                                                    // the views the same way as the code after the try,
                                                    // then rethrows the same Throwable, so onCreate ends
                                                    // with it instead of returning normally.
                                                    String stringExtra = this.getIntent().getStringExtra("lentDay");
                                                    j_2.c(stringExtra);
                                                    String[] stringArray = this.getResources().getStringArray(com.selretix.church.R.array.lent);
                                                    j_2.e("getStringArray(...)", stringArray);
                                                    // lentDay is the array index as text; a value that
                                                    // is not an integer throws NumberFormatException and
                                                    // one outside the array throws
                                                    // ArrayIndexOutOfBoundsException.
                                                    String str = stringArray[Integer.parseInt(stringExtra)];
                                                    LentDetailsBinding binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    j_2.c(str);
                                                    binding.bibleReading.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(1));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    binding.keyVerse.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(2));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    binding.lentContent.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(3));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    // The label uses the extra as given, so lentDay "7"
                                                    // shows "Day 7".
                                                    binding.lentDayNumber.setText("Day ".concat((String)stringExtra));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    binding.lentMhb.setText((CharSequence)("MHB " + StringsKt.split(str, new String[]{"$"}, false, 0).get(5)));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    binding.lentTitle.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(0));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    binding.prayPointContent.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(4));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    binding.lentBeginDate.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(6));
                                                    binding = this.binding;
                                                    if (binding == null) {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                    // Registers an ItemClickListener built from the
                                                    // entry and this activity; the path after the try
                                                    // uses ActionClickListener2 instead.
                                                    binding.lentMhb.setOnClickListener(new ItemClickListener(str, 0, this));
                                                    // Rethrowing keeps the original error; nothing after
                                                    // the try runs on this path.
                                                    throw e;
                                                }
                                                // Path taken when the orientation request succeeds;
                                                // the reads match those in the catch block.
                                                String stringExtra = this.getIntent().getStringExtra("lentDay");
                                                j_2.c(stringExtra);
                                                String[] stringArray = this.getResources().getStringArray(com.selretix.church.R.array.lent);
                                                j_2.e("getStringArray(...)", stringArray);
                                                // For lentDay "7", str is stringArray[7], the same
                                                // index LentActivity uses for the entry it gives id
                                                // "7".
                                                String str = stringArray[Integer.parseInt(stringExtra)];
                                                LentDetailsBinding binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                j_2.c(str);
                                                // Field 1 goes to the Bible reading view.
                                                binding.bibleReading.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(1));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // Field 2 is the key verse.
                                                binding.keyVerse.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(2));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // Field 3 is the main content text.
                                                binding.lentContent.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(3));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // Day label built from the raw extra, for example
                                                // "Day 12".
                                                binding.lentDayNumber.setText("Day ".concat((String)stringExtra));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // The hymn label prefixes field 5 with "MHB ", so
                                                // "120" shows as "MHB 120".
                                                binding.lentMhb.setText((CharSequence)("MHB " + StringsKt.split(str, new String[]{"$"}, false, 0).get(5)));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // Field 0 is the title, the same field LentActivity
                                                // reads as each entry's title.
                                                binding.lentTitle.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(0));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // Field 4 fills the prayer-point view.
                                                binding.prayPointContent.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(4));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // Field 6 is the highest index read, so the entry
                                                // needs at least seven fields for this line to
                                                // succeed.
                                                binding.lentBeginDate.setText((CharSequence)StringsKt.split(str, new String[]{"$"}, false, 0).get(6));
                                                binding = this.binding;
                                                if (binding == null) {
                                                    j_2.l("binding");
                                                    throw null;
                                                }
                                                // The hymn label is the only view given a listener;
                                                // the listener gets the full entry string and this
                                                // activity.
                                                binding.lentMhb.setOnClickListener(new ActionClickListener2(str, 0, this));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returns null; getResourceName turns i into the
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
