package app.guest.viewmodel

import app.data.Society
import java.util.Comparator

class DistanceComparator : Comparator<Society> {
    override fun compare(a: Society, b: Society): Int {
        // Arguments are swapped, so larger distanceToMe values sort first.
        return compareValues(b.distanceToMe, a.distanceToMe)
    }
}
