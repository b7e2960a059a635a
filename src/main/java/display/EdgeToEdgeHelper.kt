/*
 * Passes each colour as both scrims of SystemBarStyle.light, so a bar keeps the same colour in
 * light and dark mode and its icons are drawn dark.
 */
package display

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle

/** Draws the screen edge to edge, with the given status bar (top) and navigation bar (bottom) colours. */
object EdgeToEdgeHelper {
    @JvmStatic
    fun apply(activity: ComponentActivity, topColor: Int, bottomColor: Int) {
        activity.enableEdgeToEdge(SystemBarStyle.light(topColor, topColor), SystemBarStyle.light(bottomColor, bottomColor))
    }
}
