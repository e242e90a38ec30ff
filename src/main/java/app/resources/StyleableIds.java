/*
 * Collects the styleable attribute arrays of the shared custom views, together with the index of
 * each attribute in its array. A view passes an array to Context.obtainStyledAttributes and then
 * reads the returned TypedArray at the matching index constants. An index is therefore only
 * meaningful with the array whose name it carries as its prefix.
 */
package app.resources;

/** The styleables of the shared views: each view's attribute set, and the index of each attribute in it. */
public final class StyleableIds {
    /**
     * Each array holds the attribute ids of one view. An index constant below is a position in
     * that array, so its value runs from zero to the array length minus one.
     */
    public static final int[] RichButton = R.styleable.RichButton;
    public static final int[] RichImageView = R.styleable.RichImageView;
    public static final int[] RichSeekBar = R.styleable.RichSeekBar;
    public static final int[] RichTextView = R.styleable.RichTextView;
    public static final int[] AttributedImageButton = R.styleable.AttributedImageButton;
    public static final int[] CountdownTimerView = R.styleable.CountdownTimerView;
    public static final int[] DelayedEditText = R.styleable.DelayedEditText;
    public static final int[] IconButton = R.styleable.IconButton;
    public static final int[] LottieIconButton = R.styleable.LottieIconButton;
    public static final int[] ProgressTextView = R.styleable.ProgressTextView;
    public static final int[] TimeConstrainedButton = R.styleable.TimeConstrainedButton;
    public static final int[] ValidatedEditText = R.styleable.ValidatedEditText;
    /**
     * Index constants are named ViewName_attribute. RichButton_fontPath used on a TypedArray
     * obtained with another view's array reads some other slot, not fontPath.
     */
    public static final int RichButton_fontPath = R.styleable.RichButton_fontPath;
    public static final int RichButton_selectedText = R.styleable.RichButton_selectedText;
    /**
     * The four RichImageView indices (corner radius, border width, border colour and shape) are
     * positions in the RichImageView array only.
     */
    public static final int RichImageView_cornerRadius = R.styleable.RichImageView_cornerRadius;
    public static final int RichImageView_borderWidth = R.styleable.RichImageView_borderWidth;
    public static final int RichImageView_borderColor = R.styleable.RichImageView_borderColor;
    public static final int RichImageView_shape = R.styleable.RichImageView_shape;
    public static final int RichSeekBar_thumbTint = R.styleable.RichSeekBar_thumbTint;
    public static final int RichSeekBar_progressTint = R.styleable.RichSeekBar_progressTint;
    public static final int RichTextView_font = R.styleable.RichTextView_font;
    public static final int AttributedImageButton_text = R.styleable.AttributedImageButton_text;
    public static final int AttributedImageButton_textColor = R.styleable.AttributedImageButton_textColor;
    public static final int AttributedImageButton_textSize = R.styleable.AttributedImageButton_textSize;
    public static final int AttributedImageButton_textFont = R.styleable.AttributedImageButton_textFont;
    public static final int CountdownTimerView_timerTextColor = R.styleable.CountdownTimerView_timerTextColor;
    public static final int CountdownTimerView_labelTextColor = R.styleable.CountdownTimerView_labelTextColor;
    /**
     * DelayedEditText_fontPath and RichButton_fontPath share an attribute name but index different
     * arrays, so their values need not be equal.
     */
    public static final int DelayedEditText_fontPath = R.styleable.DelayedEditText_fontPath;
    public static final int DelayedEditText_drawableLeft = R.styleable.DelayedEditText_drawableLeft;
    public static final int DelayedEditText_drawableLeftTint = R.styleable.DelayedEditText_drawableLeftTint;
    public static final int IconButton_iconSrc = R.styleable.IconButton_iconSrc;
    public static final int IconButton_iconPadding = R.styleable.IconButton_iconPadding;
    public static final int IconButton_iconSpacing = R.styleable.IconButton_iconSpacing;
    public static final int IconButton_iconTint = R.styleable.IconButton_iconTint;
    public static final int IconButton_iconPosition = R.styleable.IconButton_iconPosition;
    public static final int IconButton_iconContentMode = R.styleable.IconButton_iconContentMode;
    /**
     * These nine indices, the largest group here, all point into the LottieIconButton array.
     */
    public static final int LottieIconButton_scale = R.styleable.LottieIconButton_scale;
    public static final int LottieIconButton_animation = R.styleable.LottieIconButton_animation;
    public static final int LottieIconButton_attentionStartProgress = R.styleable.LottieIconButton_attentionStartProgress;
    public static final int LottieIconButton_attentionEndProgress = R.styleable.LottieIconButton_attentionEndProgress;
    public static final int LottieIconButton_unselectedProgress = R.styleable.LottieIconButton_unselectedProgress;
    public static final int LottieIconButton_selectedProgress = R.styleable.LottieIconButton_selectedProgress;
    public static final int LottieIconButton_attentionDelay = R.styleable.LottieIconButton_attentionDelay;
    public static final int LottieIconButton_animateOnSelect = R.styleable.LottieIconButton_animateOnSelect;
    public static final int LottieIconButton_attentionEnabled = R.styleable.LottieIconButton_attentionEnabled;
    public static final int ProgressTextView_textColor = R.styleable.ProgressTextView_textColor;
    /**
     * startColour and endColour keep the spelling of their declared attributes, because the
     * constant names must match the R.styleable names exactly.
     */
    public static final int TimeConstrainedButton_waitAmount = R.styleable.TimeConstrainedButton_waitAmount;
    public static final int TimeConstrainedButton_startColour = R.styleable.TimeConstrainedButton_startColour;
    public static final int TimeConstrainedButton_endColour = R.styleable.TimeConstrainedButton_endColour;
    public static final int TimeConstrainedButton_shouldAnimate = R.styleable.TimeConstrainedButton_shouldAnimate;
    /**
     * The ValidatedEditText indices drop the view prefix. Even so, validDrawable and the five
     * entries after it are positions in the ValidatedEditText array and in no other array here.
     */
    public static final int validDrawable = R.styleable.ValidatedEditText_validDrawable;
    public static final int errorDrawable = R.styleable.ValidatedEditText_errorDrawable;
    public static final int neutralDrawable = R.styleable.ValidatedEditText_neutralDrawable;
    public static final int neutralTint = R.styleable.ValidatedEditText_neutralTint;
    public static final int validTint = R.styleable.ValidatedEditText_validTint;
    public static final int errorTint = R.styleable.ValidatedEditText_errorTint;

    /**
     * The private constructor stops anyone from creating an instance, since every field is static.
     */
    private StyleableIds() {}
}
