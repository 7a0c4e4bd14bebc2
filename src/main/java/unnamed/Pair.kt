package unnamed

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * Two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 */
public data class Pair<out A, out B>(
        @JvmField public val first: A,
        @JvmField public val second: B
) : Serializable {

    /**
     * Pair(1, 2) prints as "(1, 2)". Equality and hashCode come from the data class.
     */
    override fun toString(): String = "($first, $second)"
}
