package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.material.ButtonColors as MaterialButtonColors

/**
 * Interface defining description for a button's colors for different states.
 */
public interface ButtonColors : MaterialButtonColors {

    /**
     * Adds a pressed color to the Material contract, which only separates enabled from disabled.
     */
    @Composable
    public fun pressedColor(): State<Color>
}
