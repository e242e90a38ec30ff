/*
 * Runs the colour picker panel, made of a colour wheel, a brightness gradient and a preview
 * swatch. onColourSelected forwards a colour to the gradient. onColourChanged records it as
 * currentColour, updates the preview and matches the wheel's darkness to its HSV value. OK adds
 * currentColour as a user colour on the toolbar fragment, but only after a change callback has
 * enabled the button, because openPicker and palette items disable it. The panel is shown and
 * hidden by fragment transactions, and the toolbar fragment is always reached through
 * CreateActivity's tab controller.
 */
package app.paint2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalromex.popjam.R;
import com.jalromex.popjam.model.profile_customisation.PaintItemModel;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.ui.create.CreateActivity;
import com.jalromex.popjam.ui.create.CreateActivityFragment;
import com.jalromex.popjam.ui.custom_views.drawing.colourpicker.ColourGradient;
import com.jalromex.popjam.ui.custom_views.drawing.colourpicker.ColourPreview;
import com.jalromex.popjam.ui.custom_views.drawing.colourpicker.ColourWheel;
import com.evnofen.common.views.views.buttons.IconButton;

import drawing.ColourListener;
import drawing.GradientListener;

public final class ColourPickerFragment extends CreateActivityFragment
        implements GradientListener, ColourListener {

    private IconButton okButton;
    private IconButton cancelButton;
    private ColourGradient colourGradient;
    private ColourPreview colourPreview;
    private ColourWheel colourWheel;
    private ImageView editIcon;
    private TextView editIconText;

    /**
     * Opaque black until a change callback supplies a colour.
     */
    private int currentColour = Color.argb(0xFF, 0, 0, 0);

    /**
     * Hides the picker first, then switches the toolbar into delete mode.
     */
    private void finishEditing() {
        closePicker();
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().enterDeleteMode();
    }

    private void onOkClick(final View view) {
        // Only commits a colour after a change callback has re-enabled the button, so the
        // unchanged colour shown on open is never added.
        if (okButton.isEnabled()) {
            Eventing.INSTANCE.colourCreate();
            ((CreateActivity) getActivity()).getTabController().getToolbarFragment().addUserColour(currentColour);
            ((CreateActivity) getActivity()).getTabController().getToolbarFragment().hideColourWheel();
        }
    }

    private void applyPaintItem(final PaintItemModel paintItem) {
        int colour = paintItem.getColour();
        // RGBToHSV fills hue 0–360 and saturation and value 0–1; for example, 0xFFFF0000 gives {0,
        // 1, 1}.
        float hsv[] = new float[3];
        Color.RGBToHSV(Color.red(colour), Color.green(colour), Color.blue(colour), hsv);
        if (paintItem.isBrush()) {
            // For brush items the stored colour is ignored: a random hue in [0, 360) is used with
            // full saturation and full brightness, and the preview switches to rainbow mode.
            int hue = (int) (Math.random() * 360);
            colourWheel.setHueSaturation(hue, 1);
            colourGradient.setPos(1);
            colourWheel.setDarkness(1);
            colourPreview.setRainbowBrush(true);
        } else {
            // Palette colours place the wheel at their hue and saturation and set the gradient and
            // darkness from their value. For example, 0xFF808080 gives saturation 0 and value
            // about 0.5.
            colourWheel.setHueSaturation(hsv[0], hsv[1]);
            colourGradient.setPos(hsv[2]);
            colourWheel.setDarkness(hsv[2]);
            colourPreview.setRainbowBrush(false);
            colourPreview.setPaletteColour(paintItem.getColour());
            // The unchanged palette colour cannot be added until the user alters it.
            okButton.setEnabled(false);
        }
    }

    @Override
    public void onColourChanged(final int colour) {
        // Stores the colour OK will add.
        currentColour = colour;
        updatePreview(colour);

        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        // colorToHSV's third entry is brightness, so the wheel darkens to match the colour.
        colourWheel.setDarkness(hsv[2]);

        okButton.setEnabled(true);
    }

    @Override
    public void onColourSelected(final int colour) {
        colourGradient.setColour(colour);
        okButton.setEnabled(true);
    }

    /**
     * Hides the fragment; openPicker shows it again.
     */
    public void closePicker() {
        // hide keeps the fragment and its view state, so openPicker can show it again without
        // rebuilding; commit is applied asynchronously.
        getFragmentManager().beginTransaction().hide(this).commit();

        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().getColourPickerButton().setSelected(false);
    }

    public void openPicker() {
        // The toolbar's current selection seeds the controls each time the picker opens.
        PaintItemModel currentPaintItem = ((CreateActivity) getActivity()).getTabController().getToolbarFragment().getSelectedItem();

        getFragmentManager().beginTransaction().show(this).commit();
        applyPaintItem(currentPaintItem);

        // Disabled after applyPaintItem so the picker always opens with OK off, including in the
        // brush branch, which leaves the button alone.
        okButton.setEnabled(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.colour_picker_options, container, false);

        this.okButton = (IconButton) v.findViewById(R.id.colour_picker_ok);
        this.cancelButton = (IconButton) v.findViewById(R.id.colour_picker_cancel);
        this.colourGradient = (ColourGradient) v.findViewById(R.id.colour_picker_gradient);
        this.colourGradient.setGradientListener(this);
        this.colourPreview = (ColourPreview) v.findViewById(R.id.colour_picker_preview);
        this.colourWheel = (ColourWheel) v.findViewById(R.id.colour_picker_wheel);
        this.colourWheel.setListener(this);

        this.editIcon = (ImageView) v.findViewById(R.id.edit_icon);
        this.editIconText = (TextView) v.findViewById(R.id.edit_icon_text);

        this.editIcon.setOnClickListener(view -> {
            onEditIconClick(view);
        });
        this.editIconText.setOnClickListener(view -> {
            onEditTextClick(view);
        });

        this.okButton.setOnClickListener(view -> {
            onOkClick(view);
        });
        this.cancelButton.setOnClickListener(view -> {
            onCancelClick(view);
        });

        return v;
    }

    private void onEditIconClick(final View view) {
        finishEditing();
    }

    private void onEditTextClick(final View view) {
        finishEditing();
    }

    /**
     * Hides the wheel through the toolbar without adding anything; currentColour is kept.
     */
    private void onCancelClick(final View view) {
        ((CreateActivity) getActivity()).getTabController().getToolbarFragment().hideColourWheel();
    }

    private void updatePreview(final int colour) {
        this.colourPreview.setPreviewColour(colour);
    }

    /**
     * Updates the controls only; it does not show the picker.
     */
    public void setPaintItem(final PaintItemModel paintItem) {
        applyPaintItem(paintItem);
    }
}
