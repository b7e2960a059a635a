/*
 * Handles two kinds of click on the liturgy screen. Action 0 switches between the English and
 * Fante content, choosing the direction by checking the language switch's current text against the
 * switchFante string. The branch that shows Fante sets the text to switchEnglish, and the branch
 * that shows English sets it to switchFante. The text therefore carries the state the next click
 * checks. Any other action toggles firstSection between GONE and VISIBLE. Each step re-reads the
 * activity's binding, and a null binding throws a NullPointerException out of onClick.
 */
package com.selretix.mcrp.activities;

import android.view.View;

import com.selretix.church.R;
import ui.binding.LiturgyActivityBinding;

public final class LiturgySwitchClickListener implements View.OnClickListener {
    public final int action;
    public final LiturgyActivity activity;

    public LiturgySwitchClickListener(LiturgyActivity liturgyActivity, int i) {
        this.action = i;
        this.activity = liturgyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // i works as a flag, set to 1 only when firstSection is GONE. Only the default branch
        // reads it.
        int i = 0;
        switch (this.action) {
            case 0:
                int i2 = LiturgyActivity.defaultSection;
                id.j_2.f("this$0", this.activity);
                LiturgyActivityBinding liturgyActivityBinding = this.activity.binding;
                if (liturgyActivityBinding != null) {
                    // The check compares the switch's text with the switchFante string, fetched
                    // fresh from resources on each click.
                    if (id.j_2.a(liturgyActivityBinding.languageSwitch.getText(), this.activity.getString(R.string.switchFante))) {
                        LiturgyActivityBinding liturgyActivityBinding2 = this.activity.binding;
                        if (liturgyActivityBinding2 != null) {
                            // Content is swapped before the text changes. If the binding were null
                            // between steps, the view would be left with the content swapped and
                            // the old text.
                            liturgyActivityBinding2.englishContent.setVisibility(8);
                            LiturgyActivityBinding liturgyActivityBinding3 = this.activity.binding;
                            if (liturgyActivityBinding3 != null) {
                                liturgyActivityBinding3.fanteContent.setVisibility(0);
                                LiturgyActivityBinding liturgyActivityBinding4 = this.activity.binding;
                                if (liturgyActivityBinding4 != null) {
                                    // After this, the switch's text is the switchEnglish string,
                                    // which the next click checks against switchFante.
                                    liturgyActivityBinding4.languageSwitch.setText(this.activity.getString(R.string.switchEnglish));
                                    return;
                                } else {
                                    id.j_2.l("binding");
                                    throw null;
                                }
                            }
                            id.j_2.l("binding");
                            throw null;
                        }
                        id.j_2.l("binding");
                        throw null;
                    }
                    // Otherwise Fante is hidden, English is shown and the text is set to
                    // switchFante, the string the check above uses on the next click.
                    LiturgyActivityBinding liturgyActivityBinding5 = this.activity.binding;
                    if (liturgyActivityBinding5 != null) {
                        liturgyActivityBinding5.fanteContent.setVisibility(8);
                        LiturgyActivityBinding liturgyActivityBinding6 = this.activity.binding;
                        if (liturgyActivityBinding6 != null) {
                            liturgyActivityBinding6.englishContent.setVisibility(0);
                            LiturgyActivityBinding liturgyActivityBinding7 = this.activity.binding;
                            if (liturgyActivityBinding7 != null) {
                                liturgyActivityBinding7.languageSwitch.setText(this.activity.getString(R.string.switchFante));
                                return;
                            } else {
                                id.j_2.l("binding");
                                throw null;
                            }
                        }
                        id.j_2.l("binding");
                        throw null;
                    }
                    id.j_2.l("binding");
                    throw null;
                }
                // This point is reached only with a null binding. throw null raises a
                // NullPointerException that nothing here catches.
                id.j_2.l("binding");
                throw null;
            // Any action other than 0 lands here and toggles firstSection.
            default:
                int i3 = LiturgyActivity.defaultSection;
                id.j_2.f("this$0", this.activity);
                LiturgyActivityBinding liturgyActivityBinding8 = this.activity.binding;
                if (liturgyActivityBinding8 != null) {
                    // Only GONE (8) sets the flag. VISIBLE and INVISIBLE both leave i at 0 and
                    // lead to hiding.
                    if (liturgyActivityBinding8.firstSection.getVisibility() == 8) {
                        i = 1;
                    }
                    if (i != 0) {
                        LiturgyActivityBinding liturgyActivityBinding9 = this.activity.binding;
                        if (liturgyActivityBinding9 != null) {
                            // Example: firstSection at GONE, so i is 1 and the section becomes
                            // VISIBLE (0). The next click sees 0, keeps i at 0 and sets GONE.
                            liturgyActivityBinding9.firstSection.setVisibility(0);
                            return;
                        } else {
                            id.j_2.l("binding");
                            throw null;
                        }
                    }
                    LiturgyActivityBinding liturgyActivityBinding10 = this.activity.binding;
                    if (liturgyActivityBinding10 != null) {
                        liturgyActivityBinding10.firstSection.setVisibility(8);
                        return;
                    } else {
                        id.j_2.l("binding");
                        throw null;
                    }
                }
                // A null binding ends the click with an uncaught NullPointerException.
                id.j_2.l("binding");
                throw null;
        }
    }
}
