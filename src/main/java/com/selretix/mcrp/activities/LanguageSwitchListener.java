/*
 * Switches the hymn screen between English and Fante when its toggle changes and stores the choice
 * under the "fante" preference key. The caller supplies the activity and the editor; each change
 * shows one of panel and layout, hides the other, relabels the toggle and saves the flag.
 */
package com.selretix.mcrp.activities;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.selretix.church.R;

import ui.binding.SettingsScreenBinding;

public final class LanguageSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final HymnSearchActivity activity;
    public final SharedPreferences.Editor editor;

    public LanguageSwitchListener(HymnSearchActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        HymnSearchActivity hymnActivity = this.activity;
        SharedPreferences.Editor editor = this.editor;

        if (isChecked) {
            // Checked means Fante is active, so the label now offers the switch back to English.
            buttonView.setText(hymnActivity.getString(R.string.switchEnglish));
            SettingsScreenBinding binding = hymnActivity.binding;
            binding.panel.setVisibility(8);

            SettingsScreenBinding binding2 = hymnActivity.binding;
            binding2.layout.setVisibility(0);
            editor.putBoolean("fante", true);
        } else {
            buttonView.setText(hymnActivity.getString(R.string.switchFante));
            SettingsScreenBinding binding3 = hymnActivity.binding;
            binding3.panel.setVisibility(0);

            SettingsScreenBinding binding4 = hymnActivity.binding;
            binding4.layout.setVisibility(8);
            editor.putBoolean("fante", false);
        }
        // apply writes the edit asynchronously, so the toggle handler does not wait on storage.
        editor.apply();
    }
}
