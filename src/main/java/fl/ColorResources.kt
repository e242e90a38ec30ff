package fl

import com.jalromex.popjam.R

/**
 * Counter colour of the user's groups card.
 */
object ColorResources {
    const val BASE_BLUE_D = R.color.base_blue_d
}
