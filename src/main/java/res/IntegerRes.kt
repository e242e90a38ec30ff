package res

import com.jalromex.popjam.R

/**
 * Integer ids of the gallery screens.
 */
object IntegerRes {
    const val columns = R.integer.columns
}
