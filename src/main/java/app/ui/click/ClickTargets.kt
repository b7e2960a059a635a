/*
 * Interfaces that ActionClickListener calls into, so it can act on any screen implementing them
 * without depending on that screen's class.
 */
package app.ui.click

import android.widget.EditText

/**
 * A screen whose action ActionClickListener kind 0 runs.
 */
interface ScreenActionHandler {
    fun performAction()
}

/**
 * A password field whose visibility ActionClickListener kind 1 toggles; refreshToggleState updates
 * the toggle's look afterwards.
 */
interface PasswordToggleHolder {
    val editText: EditText?
    fun refreshToggleState()
}
