/*
 * Sets up the liturgy screen: it inflates the binding, applies edge-to-edge and attaches a click
 * listener to every heading, section and control. Each listener receives the activity plus a small
 * int, and one listener class with different ints serves different parts. Which part a click
 * affects is therefore decided inside those classes, not here. The listeners reach the views
 * through the public binding field.
 */
package com.selretix.mcrp.activities;

import android.os.Bundle;

import app.ui.ClickHandler;
import base.BaseActivity;
import display.EdgeToEdgeHelper;
import ui.binding.LiturgyActivityBinding;

/**
 * The liturgy in English and Fante. The intro opens the text; each part opens and closes from its
 * header or its own text; the switch swaps the language and the title returns to English.
 */
public final class LiturgyActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultSection = 0;
    public LiturgyActivityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before setContentView and before any listener is built.
        binding = LiturgyActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        EdgeToEdgeHelper.apply(this, -1, -1);
        binding.primaryView.setOnClickListener(new MultiActionClickListener4(3, this));
        binding.languageSwitch.setOnClickListener(new LiturgySwitchClickListener(this, 0));
        binding.liturgyTitle.setOnClickListener(new ClickHandler(4, this));
        binding.englishHeading.setOnClickListener(new LiturgySwitchClickListener(this, 1));
        // A header and its section do not share a listener class. For example, the first header
        // uses LiturgyToggleListener with 0 while its section uses LiturgySecondaryToggleListener
        // with 0, so changing one part means checking both of its listeners.
        binding.firstHeader.setOnClickListener(new LiturgyToggleListener(this, 0));
        binding.firstSection.setOnClickListener(new LiturgySecondaryToggleListener(this, 0));
        binding.secondHeader.setOnClickListener(new LiturgyToggleListener(this, 1));
        binding.secondSection.setOnClickListener(new LiturgyVisibilityToggleListener(this, 1));
        binding.thirdHeader.setOnClickListener(new LiturgySecondaryToggleListener(this, 1));
        binding.thirdSection.setOnClickListener(new LiturgySectionToggleListener(this, 1));
        binding.fourthHeader.setOnClickListener(new LiturgyVisibilityToggleListener(this, 0));
        binding.fourthSection.setOnClickListener(new LiturgyTertiaryToggleListener(this, 1));
        binding.fifthHeader.setOnClickListener(new LiturgyTertiaryToggleListener(this, 0));
        binding.fifthSection.setOnClickListener(new LiturgySectionToggleListener(this, 0));
    }
}
