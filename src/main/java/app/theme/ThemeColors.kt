/*
 * Holds a full colour palette in which every entry, plus a light flag, sits in its own Compose
 * mutable state, so composables that read a colour through a getter are recomposed when that entry
 * changes. Values enter through the constructor, and the public getters read them afterwards.
 * copyFrom overwrites every entry in place from another palette through the private setters, and
 * setLight is the one setter callable from outside. copy builds a separate instance with its own
 * state objects and takes any entry the caller omits from this one. An instance can thus be kept
 * and updated in place with copyFrom, or replaced by a copy.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * A plain class rather than a data class, so equality and hashing are by reference: two palettes
 * with identical colours are not equal. The constructor parameters are not properties; each only
 * seeds the matching private state field below. The parameter order fixes the positional order for
 * any caller that does not use names.
 */
class ThemeColors(
    white: Color,
    black: Color,
    grey: Color,
    canvas: Color,
    contentMain: Color,
    contentSecondary: Color,
    contentTertiary: Color,
    backgroundPrimary: Color,
    backgroundSecondary: Color,
    backgroundTertiary: Color,
    accentPrimary: Color,
    accentPrimaryPressed: Color,
    onAccentPrimary: Color,
    accentSecondary: Color,
    accentSecondaryPressed: Color,
    onAccentSecondary: Color,
    accentTertiary: Color,
    accentTertiaryPressed: Color,
    onAccentTertiary: Color,
    error: Color,
    action: Color,
    actionPressed: Color,
    onAction: Color,
    brand0: Color,
    brand1: Color,
    brand1Pressed: Color,
    onBrand1: Color,
    brand2: Color,
    brand2Pressed: Color,
    onBrand2: Color,
    brand3: Color,
    brand3Pressed: Color,
    onBrand3: Color,
    brand4: Color,
    brand4Pressed: Color,
    onBrand4: Color,
    marketing1: Color,
    marketing2: Color,
    marketing3: Color,
    marketing4: Color,
    isLight: Boolean,
) {
    /**
     * Each private field wraps its constructor value in mutableStateOf. Under the default
     * structural equality policy, writing a value equal to the current one invalidates nothing.
     * When the value does change, only composition scopes that read this field through its getter
     * are invalidated.
     */
    private val white = mutableStateOf(white)

    private val black = mutableStateOf(black)

    private val grey = mutableStateOf(grey)

    private val canvas = mutableStateOf(canvas)

    private val contentMain = mutableStateOf(contentMain)

    private val contentSecondary = mutableStateOf(contentSecondary)

    private val contentTertiary = mutableStateOf(contentTertiary)

    private val backgroundPrimary = mutableStateOf(backgroundPrimary)

    private val backgroundSecondary = mutableStateOf(backgroundSecondary)

    private val backgroundTertiary = mutableStateOf(backgroundTertiary)

    private val accentPrimary = mutableStateOf(accentPrimary)

    private val accentPrimaryPressed = mutableStateOf(accentPrimaryPressed)

    private val onAccentPrimary = mutableStateOf(onAccentPrimary)

    private val accentSecondary = mutableStateOf(accentSecondary)

    private val accentSecondaryPressed = mutableStateOf(accentSecondaryPressed)

    private val onAccentSecondary = mutableStateOf(onAccentSecondary)

    private val accentTertiary = mutableStateOf(accentTertiary)

    private val accentTertiaryPressed = mutableStateOf(accentTertiaryPressed)

    private val onAccentTertiary = mutableStateOf(onAccentTertiary)

    private val error = mutableStateOf(error)

    private val action = mutableStateOf(action)

    private val actionPressed = mutableStateOf(actionPressed)

    private val onAction = mutableStateOf(onAction)

    private val brand0 = mutableStateOf(brand0)

    private val brand1 = mutableStateOf(brand1)

    private val brand1Pressed = mutableStateOf(brand1Pressed)

    private val onBrand1 = mutableStateOf(onBrand1)

    private val brand2 = mutableStateOf(brand2)

    private val brand2Pressed = mutableStateOf(brand2Pressed)

    private val onBrand2 = mutableStateOf(onBrand2)

    private val brand3 = mutableStateOf(brand3)

    private val brand3Pressed = mutableStateOf(brand3Pressed)

    private val onBrand3 = mutableStateOf(onBrand3)

    private val brand4 = mutableStateOf(brand4)

    private val brand4Pressed = mutableStateOf(brand4Pressed)

    private val onBrand4 = mutableStateOf(onBrand4)

    private val marketing1 = mutableStateOf(marketing1)

    private val marketing2 = mutableStateOf(marketing2)

    private val marketing3 = mutableStateOf(marketing3)

    private val marketing4 = mutableStateOf(marketing4)

    /**
     * The light flag is state like the colours, so a setLight call on its own invalidates whoever
     * read isLight().
     */
    private val isLight = mutableStateOf(isLight)

    /**
     * Getters return the current state value. Calling one inside a composable registers a read, so
     * that scope recomposes on the next change to this entry. Outside composition the call simply
     * returns the value without subscribing.
     */
    fun getWhite(): Color = white.value

    fun getBlack(): Color = black.value

    fun getGrey(): Color = grey.value

    fun getCanvas(): Color = canvas.value

    fun getContentMain(): Color = contentMain.value

    fun getContentSecondary(): Color = contentSecondary.value

    fun getContentTertiary(): Color = contentTertiary.value

    /**
     * The background property just below reads the same backgroundPrimary state, so a change
     * reaches readers of either.
     */
    fun getBackgroundPrimary(): Color = backgroundPrimary.value

    /** The dialog background (DeleteAccountDialog): the primary background. */
    val background: Color get() = backgroundPrimary.value

    /** Tappable text in dialogs (DeleteAccountDialog): the action colour. */
    val link: Color get() = action.value

    fun getBackgroundSecondary(): Color = backgroundSecondary.value

    fun getBackgroundTertiary(): Color = backgroundTertiary.value

    fun getAccentPrimary(): Color = accentPrimary.value

    fun getAccentPrimaryPressed(): Color = accentPrimaryPressed.value

    fun getOnAccentPrimary(): Color = onAccentPrimary.value

    fun getAccentSecondary(): Color = accentSecondary.value

    fun getAccentSecondaryPressed(): Color = accentSecondaryPressed.value

    fun getOnAccentSecondary(): Color = onAccentSecondary.value

    fun getAccentTertiary(): Color = accentTertiary.value

    fun getAccentTertiaryPressed(): Color = accentTertiaryPressed.value

    fun getOnAccentTertiary(): Color = onAccentTertiary.value

    fun getError(): Color = error.value

    /**
     * The link property reads this same action state, so getAction and link always agree.
     */
    fun getAction(): Color = action.value

    fun getActionPressed(): Color = actionPressed.value

    fun getOnAction(): Color = onAction.value

    /**
     * brand0 has no pressed or on-colour partner, unlike brand1 through brand4.
     */
    fun getBrand0(): Color = brand0.value

    fun getBrand1(): Color = brand1.value

    fun getBrand1Pressed(): Color = brand1Pressed.value

    fun getOnBrand1(): Color = onBrand1.value

    fun getBrand2(): Color = brand2.value

    fun getBrand2Pressed(): Color = brand2Pressed.value

    fun getOnBrand2(): Color = onBrand2.value

    fun getBrand3(): Color = brand3.value

    fun getBrand3Pressed(): Color = brand3Pressed.value

    fun getOnBrand3(): Color = onBrand3.value

    fun getBrand4(): Color = brand4.value

    fun getBrand4Pressed(): Color = brand4Pressed.value

    fun getOnBrand4(): Color = onBrand4.value

    fun getMarketing1(): Color = marketing1.value

    fun getMarketing2(): Color = marketing2.value

    fun getMarketing3(): Color = marketing3.value

    fun getMarketing4(): Color = marketing4.value

    /**
     * The function isLight() and the private field isLight share a name; Kotlin resolves
     * isLight.value to the field and isLight() to this function.
     */
    fun isLight(): Boolean = isLight.value

    /**
     * The setters are private, so outside code cannot change a single colour. Apart from setLight,
     * every entry changes only through copyFrom.
     */
    private fun setWhite(color: Color) {
        this.white.value = color
    }

    private fun setBlack(color: Color) {
        this.black.value = color
    }

    private fun setGrey(color: Color) {
        this.grey.value = color
    }

    private fun setCanvas(color: Color) {
        this.canvas.value = color
    }

    private fun setContentMain(color: Color) {
        this.contentMain.value = color
    }

    private fun setContentSecondary(color: Color) {
        this.contentSecondary.value = color
    }

    private fun setContentTertiary(color: Color) {
        this.contentTertiary.value = color
    }

    private fun setAccentPrimary(color: Color) {
        this.accentPrimary.value = color
    }

    private fun setAccentPrimaryPressed(color: Color) {
        this.accentPrimaryPressed.value = color
    }

    private fun setAccentSecondary(color: Color) {
        this.accentSecondary.value = color
    }

    private fun setAccentSecondaryPressed(color: Color) {
        this.accentSecondaryPressed.value = color
    }

    private fun setAccentTertiary(color: Color) {
        this.accentTertiary.value = color
    }

    private fun setAccentTertiaryPressed(color: Color) {
        this.accentTertiaryPressed.value = color
    }

    private fun setAction(color: Color) {
        this.action.value = color
    }

    private fun setActionPressed(color: Color) {
        this.actionPressed.value = color
    }

    private fun setBackgroundPrimary(color: Color) {
        this.backgroundPrimary.value = color
    }

    private fun setBackgroundSecondary(color: Color) {
        this.backgroundSecondary.value = color
    }

    private fun setBackgroundTertiary(color: Color) {
        this.backgroundTertiary.value = color
    }

    private fun setBrand0(color: Color) {
        this.brand0.value = color
    }

    private fun setBrand1(color: Color) {
        this.brand1.value = color
    }

    private fun setBrand1Pressed(color: Color) {
        this.brand1Pressed.value = color
    }

    private fun setBrand2(color: Color) {
        this.brand2.value = color
    }

    private fun setBrand2Pressed(color: Color) {
        this.brand2Pressed.value = color
    }

    private fun setBrand3(color: Color) {
        this.brand3.value = color
    }

    private fun setBrand3Pressed(color: Color) {
        this.brand3Pressed.value = color
    }

    private fun setBrand4(color: Color) {
        this.brand4.value = color
    }

    private fun setBrand4Pressed(color: Color) {
        this.brand4Pressed.value = color
    }

    private fun setMarketing1(color: Color) {
        this.marketing1.value = color
    }

    private fun setMarketing2(color: Color) {
        this.marketing2.value = color
    }

    private fun setMarketing3(color: Color) {
        this.marketing3.value = color
    }

    private fun setMarketing4(color: Color) {
        this.marketing4.value = color
    }

    private fun setOnAccentPrimary(color: Color) {
        this.onAccentPrimary.value = color
    }

    private fun setOnAccentSecondary(color: Color) {
        this.onAccentSecondary.value = color
    }

    private fun setOnAccentTertiary(color: Color) {
        this.onAccentTertiary.value = color
    }

    private fun setError(color: Color) {
        this.error.value = color
    }

    private fun setOnAction(color: Color) {
        this.onAction.value = color
    }

    private fun setOnBrand1(color: Color) {
        this.onBrand1.value = color
    }

    private fun setOnBrand2(color: Color) {
        this.onBrand2.value = color
    }

    private fun setOnBrand3(color: Color) {
        this.onBrand3.value = color
    }

    private fun setOnBrand4(color: Color) {
        this.onBrand4.value = color
    }

    /**
     * The only public setter: it changes the flag without touching any colour, and copyFrom calls
     * it as its final step.
     */
    fun setLight(isLight: Boolean) {
        this.isLight.value = isLight
    }

    /**
     * Updates all the values of the current colors with the passed ones.
     *
     * @param other The new color values.
     */
    fun copyFrom(other: ThemeColors) {
        // Entries are copied one at a time as 41 separate state writes. Each entry of other is
        // read through its getter, so calling this inside composition would also subscribe the
        // caller to all of other's entries. Example: if other differs only in error, the other 40
        // writes store equal values and invalidate no readers, leaving only the readers of
        // getError to recompose. Copying from the same instance writes only equal values and so
        // invalidates nothing.
        setWhite(other.getWhite())
        setBlack(other.getBlack())
        setGrey(other.getGrey())
        setCanvas(other.getCanvas())
        setContentMain(other.getContentMain())
        setContentSecondary(other.getContentSecondary())
        setContentTertiary(other.getContentTertiary())
        // Writing backgroundPrimary here also changes what the background property returns.
        setBackgroundPrimary(other.getBackgroundPrimary())
        setBackgroundSecondary(other.getBackgroundSecondary())
        setBackgroundTertiary(other.getBackgroundTertiary())
        setAccentPrimary(other.getAccentPrimary())
        setAccentPrimaryPressed(other.getAccentPrimaryPressed())
        setOnAccentPrimary(other.getOnAccentPrimary())
        setAccentSecondary(other.getAccentSecondary())
        setAccentSecondaryPressed(other.getAccentSecondaryPressed())
        setOnAccentSecondary(other.getOnAccentSecondary())
        setAccentTertiary(other.getAccentTertiary())
        setAccentTertiaryPressed(other.getAccentTertiaryPressed())
        setOnAccentTertiary(other.getOnAccentTertiary())
        setError(other.getError())
        // Writing action here also changes what the link property returns.
        setAction(other.getAction())
        setActionPressed(other.getActionPressed())
        setOnAction(other.getOnAction())
        // brand0 is carried over here even though copy offers no parameter for it.
        setBrand0(other.getBrand0())
        setBrand1(other.getBrand1())
        setBrand1Pressed(other.getBrand1Pressed())
        setOnBrand1(other.getOnBrand1())
        setBrand2(other.getBrand2())
        setBrand2Pressed(other.getBrand2Pressed())
        setOnBrand2(other.getOnBrand2())
        setBrand3(other.getBrand3())
        setBrand3Pressed(other.getBrand3Pressed())
        setOnBrand3(other.getOnBrand3())
        setBrand4(other.getBrand4())
        setBrand4Pressed(other.getBrand4Pressed())
        setOnBrand4(other.getOnBrand4())
        setMarketing1(other.getMarketing1())
        setMarketing2(other.getMarketing2())
        setMarketing3(other.getMarketing3())
        setMarketing4(other.getMarketing4())
        // After this last write the palette matches other in all 41 stored values, including the
        // flag.
        setLight(other.isLight())
    }

    /**
     * Every parameter defaults to this instance's current value, read when copy is called, so only
     * the named arguments differ. brand0 has no parameter and is always taken from getBrand0().
     * The result has fresh state objects, so a later copyFrom or setLight on either instance
     * leaves the other unchanged. Example: copy(isLight = false) on a palette whose isLight() is
     * true yields a palette with the same 40 colours whose isLight() returns false.
     */
    fun copy(
        white: Color = getWhite(),
        black: Color = getBlack(),
        grey: Color = getGrey(),
        canvas: Color = getCanvas(),
        contentMain: Color = getContentMain(),
        contentSecondary: Color = getContentSecondary(),
        contentTertiary: Color = getContentTertiary(),
        backgroundPrimary: Color = getBackgroundPrimary(),
        backgroundSecondary: Color = getBackgroundSecondary(),
        backgroundTertiary: Color = getBackgroundTertiary(),
        accentPrimary: Color = getAccentPrimary(),
        accentPrimaryPressed: Color = getAccentPrimaryPressed(),
        onAccentPrimary: Color = getOnAccentPrimary(),
        accentSecondary: Color = getAccentSecondary(),
        accentSecondaryPressed: Color = getAccentSecondaryPressed(),
        onAccentSecondary: Color = getOnAccentSecondary(),
        accentTertiary: Color = getAccentTertiary(),
        accentTertiaryPressed: Color = getAccentTertiaryPressed(),
        onAccentTertiary: Color = getOnAccentTertiary(),
        error: Color = getError(),
        action: Color = getAction(),
        actionPressed: Color = getActionPressed(),
        onAction: Color = getOnAction(),
        brand1: Color = getBrand1(),
        brand1Pressed: Color = getBrand1Pressed(),
        onBrand1: Color = getOnBrand1(),
        brand2: Color = getBrand2(),
        brand2Pressed: Color = getBrand2Pressed(),
        onBrand2: Color = getOnBrand2(),
        brand3: Color = getBrand3(),
        brand3Pressed: Color = getBrand3Pressed(),
        onBrand3: Color = getOnBrand3(),
        brand4: Color = getBrand4(),
        brand4Pressed: Color = getBrand4Pressed(),
        onBrand4: Color = getOnBrand4(),
        marketing1: Color = getMarketing1(),
        marketing2: Color = getMarketing2(),
        marketing3: Color = getMarketing3(),
        marketing4: Color = getMarketing4(),
        isLight: Boolean = isLight(),
    ): ThemeColors = ThemeColors(
        white = white,
        black = black,
        grey = grey,
        canvas = canvas,
        contentMain = contentMain,
        contentSecondary = contentSecondary,
        contentTertiary = contentTertiary,
        backgroundPrimary = backgroundPrimary,
        backgroundSecondary = backgroundSecondary,
        backgroundTertiary = backgroundTertiary,
        accentPrimary = accentPrimary,
        accentPrimaryPressed = accentPrimaryPressed,
        onAccentPrimary = onAccentPrimary,
        accentSecondary = accentSecondary,
        accentSecondaryPressed = accentSecondaryPressed,
        onAccentSecondary = onAccentSecondary,
        accentTertiary = accentTertiary,
        accentTertiaryPressed = accentTertiaryPressed,
        onAccentTertiary = onAccentTertiary,
        error = error,
        action = action,
        actionPressed = actionPressed,
        onAction = onAction,
        brand0 = getBrand0(),
        brand1 = brand1,
        brand1Pressed = brand1Pressed,
        onBrand1 = onBrand1,
        brand2 = brand2,
        brand2Pressed = brand2Pressed,
        onBrand2 = onBrand2,
        brand3 = brand3,
        brand3Pressed = brand3Pressed,
        onBrand3 = onBrand3,
        brand4 = brand4,
        brand4Pressed = brand4Pressed,
        onBrand4 = onBrand4,
        marketing1 = marketing1,
        marketing2 = marketing2,
        marketing3 = marketing3,
        marketing4 = marketing4,
        isLight = isLight
    )
}
