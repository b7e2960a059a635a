/*
 * Compares two Society objects by their distanceToMe field, so sortedWith orders a list nearest
 * first.
 */
package app.guest.viewmodel

import app.data.Society
import java.util.Comparator

class DistanceComparator : Comparator<Society> {
    override fun compare(a: Society, b: Society): Int {
        // Smaller distanceToMe values sort first.
        return compareValues(a.distanceToMe, b.distanceToMe)
    }
}
