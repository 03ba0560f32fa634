/*
 * Orders pairs by their second value, highest first, because p1 is compared before p0.
 */
package com.dallalor.tapbutton

import java.util.Comparator
import kotlin.comparisons.compareValues

class ReadTrybSComparator<T>: Comparator<Pair<String, Double>> {

    override fun compare(p0: Pair<String, Double>, p1: Pair<String, Double>): Int {
        return compareValues(p1.second, p0.second)
    }

}
