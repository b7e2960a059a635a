package com.github.nikartm.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for FitButton (com.github.nikartm:fit-button), which no registry here serves: a plain
 * button; its text comes from android:text in the layout.
 */
public class FitButton extends AppCompatButton {
    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
