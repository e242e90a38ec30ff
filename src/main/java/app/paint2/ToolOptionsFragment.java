/*
 * Runs the options panel for three drawing tools (pencil, eraser and roto) and three sliders for
 * stroke width, opacity and roto size. While a slider moves, onProgressChanged updates the local
 * value, its label and its preview. The value is only pushed to the canvas controller from
 * getCanvasState() when the finger lifts, in onStopTrackingTouch. Tool buttons act as an exclusive
 * selection, and each click also notifies the toolbar fragment and sets which slider rows show.
 * Pencil shows stroke and opacity, the eraser shows stroke only, and roto shows all three.
 * applyPaint recolours the stroke and opacity backgrounds and previews for a paint item and takes
 * them out of eraser look.
 */
package app.paint2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.ui.create.CreateActivity;
import com.jalromex.popjam.ui.create.CreateActivityFragment;
import com.jalromex.popjam.ui.custom_views.JCTextView;
import com.jalromex.popjam.ui.custom_views.OpacityPreviewView;
import com.jalromex.popjam.ui.custom_views.RotoPreviewView;
import com.jalromex.popjam.ui.custom_views.SeekBarBackgroundView;
import com.jalromex.popjam.ui.custom_views.StrokePreviewView;

import java.util.Locale;

import drawing.DrawingViewController;

public final class ToolOptionsFragment extends CreateActivityFragment
        implements SeekBar.OnSeekBarChangeListener {

    private ImageButton rotoButton;
    private ImageButton eraserButton;
    private ImageButton pencilButton;

    private SeekBar strokeSlider;
    private RelativeLayout strokeLayout;
    private JCTextView strokeText;
    private StrokePreviewView strokePreview;
    private SeekBarBackgroundView strokeBackground;

    private SeekBar opacitySlider;
    private RelativeLayout opacityLayout;
    private JCTextView opacityText;
    private OpacityPreviewView opacityPreview;
    private SeekBarBackgroundView opacityBackground;

    private SeekBar rotoSlider;
    private RelativeLayout rotoLayout;
    private JCTextView rotoText;
    private RotoPreviewView rotoPreview;
    private SeekBarBackgroundView rotoBackground;

    /**
     * Lookup table indexed by stroke slider progress 0–9; for example, progress 3 gives width 4,
     * matching the strokeWidth default.
     */
    private float[] strokeSizes = new float[]{1, 2, 3, 4, 6, 8, 12, 18, 24, 36};

    private float strokeWidth = 4;
    private float opacity = 1f;
    /**
     * rotoSize is what goes to the canvas. rotoSizeLevel remembers the last slider size so it can
     * be restored on the next roto click. Slider progress plus rotoMinOffset gives the size, so
     * progress 4 gives 6.
     */
    private int rotoSize = 1;
    private int rotoSizeLevel = 6;
    private int rotoMinOffset = 2;

    private void deselectAllTools() {
        this.rotoButton.setSelected(false);
        this.eraserButton.setSelected(false);
        this.pencilButton.setSelected(false);
    }

    private void onRotoClick(final View view) {
        selectTool((ImageButton) view);
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().applySelectedItem();
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().setRotoIcon();

        // Level 6 minus offset 2 gives progress 4. setProgress only fires the change callback when
        // the value differs, so the label is set explicitly as well.
        this.rotoSlider.setProgress(rotoSizeLevel - rotoMinOffset);
        this.rotoText.setText(String.valueOf(rotoSizeLevel));

        // Pushed straight to the canvas because no touch release will follow this programmatic
        // change.
        rotoSize = rotoSizeLevel;
        getCanvasState().get().setBrushSize(rotoSize);

        showStrokeLayout();
        showOpacityLayout();
        showRotoLayout();
    }

    private void onEraserClick(final View view) {
        selectTool((ImageButton) view);
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().sendColourWheelEvent();
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().setEraserIcon();

        this.showStrokeLayout();
        this.hideOpacityLayout();
        this.hideRotoLayout();
    }

    private void onPencilClick(final View view) {
        Eventing.INSTANCE.paintBrushButtonClick();
        selectTool((ImageButton) view);
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().applySelectedItem();
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().setPencilIcon();

        // Pencil resets the brush size to 1, undoing any roto size.
        getCanvasState().get().setBrushSize(1);

        showStrokeLayout();
        showOpacityLayout();
        hideRotoLayout();
    }

    private void selectTool(final ImageButton toolButton) {
        deselectAllTools();
        toolButton.setSelected(true);
    }

    /**
     * Hides the tool options menu; showOptions shows it again.
     */
    public void closeOptions() {
        getFragmentManager().beginTransaction().hide(this).commit();
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().getToolButton().setSelected(false);
    }

    public void applyPaint(final PaintItemModel paintItem) {
        int colour = paintItem.getColour();
        // Same RGB with alpha 0, so the opacity track fades from transparent to the full paint
        // colour.
        int transparentColour = Color.argb(0, Color.red(colour), Color.green(colour), Color.blue(colour));
        this.strokeBackground.setColorsAndMode(colour, colour, paintItem.isBrush());
        this.opacityBackground.setColorsAndMode(transparentColour, colour, paintItem.isBrush());
        this.opacityPreview.setColor2(colour, paintItem.isBrush());
        this.strokePreview.setColorAndPattern(colour, paintItem.isBrush());
        enablePaint();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tool_options, container, false);

        this.rotoButton = (ImageButton) v.findViewById(R.id.rotoToolButton);
        this.eraserButton = (ImageButton) v.findViewById(R.id.eraserToolButton);
        this.pencilButton = (ImageButton) v.findViewById(R.id.pencilToolButton);

        this.strokeSlider = (SeekBar) v.findViewById(R.id.stroke_slider);
        this.strokeLayout = (RelativeLayout) v.findViewById(R.id.stroke_layout);
        this.strokeText = (JCTextView) v.findViewById(R.id.stroke_text);
        this.strokePreview = (StrokePreviewView) v.findViewById(R.id.stroke_preview);
        this.strokeBackground = (SeekBarBackgroundView) v.findViewById(R.id.stroke_seekbar_background);
        this.strokeBackground.setSizesAndColors(0.1f, 0.5f, Color.WHITE, Color.BLACK);
        // 0,1,2,3,4,5,6,7,8,9
        strokeSlider.setMax(strokeSizes.length - 1);
        // Index 3 maps to width 4. The listener is attached only after this, so no change callback
        // fires here.
        strokeSlider.setProgress(3);
        strokeSlider.setOnSeekBarChangeListener(this);

        this.opacitySlider = (SeekBar) v.findViewById(R.id.opacity_slider);
        this.opacityLayout = (RelativeLayout) v.findViewById(R.id.opacity_layout);
        this.opacityText = (JCTextView) v.findViewById(R.id.opacity_text);
        this.opacityPreview = (OpacityPreviewView) v.findViewById(R.id.opacity_preview);
        this.opacityBackground = (SeekBarBackgroundView) v.findViewById(R.id.opacity_seekbar_background);
        this.opacityBackground.setSizesAndColors(0.5f, 0.5f, Color.TRANSPARENT, Color.BLACK);
        this.opacityBackground.setSizesAndColors(0.5f, 0.5f, Color.TRANSPARENT, Color.BLACK);
        opacitySlider.setOnSeekBarChangeListener(this);
        // SeekBar's default max is 100 and progress starts at 0, so this call fires
        // onProgressChanged, which sets opacity to 1 and the label to "100%".
        opacitySlider.setProgress(100);

        this.rotoSlider = (SeekBar) v.findViewById(R.id.roto_slider);
        this.rotoLayout = (RelativeLayout) v.findViewById(R.id.roto_layout);
        this.rotoText = (JCTextView) v.findViewById(R.id.roto_text);
        this.rotoPreview = (RotoPreviewView) v.findViewById(R.id.roto_preview);
        this.rotoBackground = (SeekBarBackgroundView) v.findViewById(R.id.roto_seekbar_background);
        this.rotoBackground.setSizesAndColors(0.1f, 0.5f, 0xFF979797, 0xFF979797);
        // With offset 2 the roto size ranges from 2 to 12.
        rotoSlider.setMax(10);
        rotoSlider.setOnSeekBarChangeListener(this);
        // Hidden at start because the pencil is the default tool.
        rotoLayout.setVisibility(View.GONE);

        this.rotoButton.setOnClickListener(view -> {
            onRotoClick(view);
        });
        this.eraserButton.setOnClickListener(view -> {
            onEraserClick(view);
        });
        this.pencilButton.setOnClickListener(view -> {
            onPencilClick(view);
        });

        // Marks the pencil as selected without the canvas and toolbar calls a real click makes.
        selectTool(this.pencilButton);

        return v;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (seekBar == rotoSlider) {
            // For example, progress 10 gives size 12. The label, remembered level and preview all
            // follow the finger; the canvas waits for the release.
            int size = progress + rotoMinOffset;
            this.rotoText.setText(String.valueOf(size));
            rotoSizeLevel = size;
            rotoSize = size;
            this.rotoPreview.setDotCount(size);
        } else if (seekBar == strokeSlider) {
            // progress is used as an index, so it must stay within 0–9 (the max is set from the
            // table length); for example, 7 gives width 18, previewed against the largest size,
            // 36.
            strokeWidth = strokeSizes[progress];
            updateStrokeText();
            this.strokePreview.setFraction(strokeWidth, strokeSizes[strokeSizes.length - 1]);
        } else if (seekBar == opacitySlider) {
            // Maps 0–100 to 0–1; for example, progress 50 gives 0.5 and the label "50%".
            opacity = (float) progress / 100;
            this.opacityPreview.setPreviewAlpha(opacity);
            updateOpacityText();
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // user lifts finger from seekbar...
        if (seekBar == rotoSlider) {
            // Canvas updates happen once per release, not on every step of the drag.
            getCanvasState().get().setBrushSize(rotoSize);
        } else if (seekBar == strokeSlider) {
            getCanvasState().get().setStrokeWidth(strokeWidth);
        } else if (seekBar == opacitySlider) {
            // The analytics event is logged only when an opacity drag ends.
            Eventing.INSTANCE.opacitySliderClick();
            getCanvasState().get().setOpacity(opacity);
        }
    }

    public void enablePaint() {
        this.strokeBackground.setEraser(false);
        this.strokePreview.setEraser(false);
    }

    public void enableEraser() {
        this.strokeBackground.setEraser(true);
        this.strokePreview.setEraser(true);
    }

    /**
     * Changes button state only: it makes no toolbar calls, sets no brush size and changes no
     * slider rows, unlike a pencil click.
     */
    public void selectPencilTool() {
        deselectAllTools();
        this.pencilButton.setSelected(true);
    }

    private void showRotoLayout() {
        rotoLayout.setVisibility(View.VISIBLE);
    }

    private void showStrokeLayout() {
        strokeLayout.setVisibility(View.VISIBLE);
    }

    private void updateOpacityText() {
        // Truncates to a whole percent before appending "%".
        this.opacityText.setText((int) (opacity * 100) + "%");
    }

    private void updateStrokeText() {
        // "%.0f" rounds to a whole number; US locale keeps ASCII digits whatever the device locale
        // is.
        this.strokeText.setText(String.format(Locale.US, "%.0f", strokeWidth));
    }

    private void hideOpacityLayout() {
        this.opacityLayout.setVisibility(View.GONE);
    }

    private void hideRotoLayout() {
        this.rotoLayout.setVisibility(View.GONE);
    }

    public void showOpacityLayout() {
        this.opacityLayout.setVisibility(View.VISIBLE);
    }

    public float getOpacity() {
        return opacity;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Shows the tool options menu.
     */
    public void showOptions() {
        // Counterpart of closeOptions; it does not reselect the toolbar's tool button.
        getFragmentManager().beginTransaction().show(this).commit();
    }
}
