/*
 * Holds the one tool or item in use and forwards drawing and touches to it. It has four optional
 * slots: stroke, item, pen and text. Every method that fills a slot clears all four first, so at
 * most one is present. Check hasActive or the has* methods before the getters, because Guava's
 * Optional.get throws IllegalStateException on an empty slot.
 */
package app.drawing.tool;

import android.graphics.Canvas;
import android.view.MotionEvent;

import callback.PlayerEventListener;
import drawing.controller.DrawingController;
import com.google.common.base.Optional;
import sticker.TextSticker;
import layer.Action;
import layer.Element;
import layer.Group;
import layer.Layer;

public final class ToolController implements PlayerEventListener, Layer {

    private Optional<Element> itemSlot = Optional.absent();
    private Optional<Action> strokeSlot = Optional.absent();
    private Optional<Group> penSlot = Optional.absent();
    private Optional<TextSticker> textSlot = Optional.absent();
    private DrawingController listener = null;

    public void resetSlots() {
        itemSlot = Optional.absent();
        strokeSlot = Optional.absent();
        penSlot = Optional.absent();
        textSlot = Optional.absent();
    }

    /**
     * Checks stroke, item, pen, then text, though at most one slot is ever filled. With nothing
     * active it falls through to textSlot.get() and throws.
     */
    Layer activeItem() {
        if (hasStroke()) {
            return strokeSlot.get();
        }
        if (hasItem()) {
            return itemSlot.get();
        }
        if (hasPen()) {
            return penSlot.get();
        }

        return textSlot.get();
    }

    @Override
    public void draw(Canvas canvas) {
        if (hasActive()) {
            activeItem().draw(canvas);
        }
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        if (hasActive()){
            activeItem().drawScene(canvas,scale);
        }
    }

    @Override
    public boolean onTouch(MotionEvent event) {

        if (hasActive()){
            // After forwarding, the listener is asked to redraw. The method returns false whatever
            // the item did with the event.
            activeItem().onTouch(event);
            if (null != listener){
                listener.invalidateView();
            }
        }

        return false;
    }

    @Override
    public void addAction(Action action) {

        resetSlots();
        strokeSlot = Optional.of(action);
    }

    @Override
    public void removeItem(Element item) {

        // Ends with the given element active in the item slot.
        resetSlots();
        itemSlot = Optional.of(item);
    }

    public void clearItem(StickerItem item) {

        // Leaves every slot empty; the argument is not used.
        resetSlots();
        itemSlot = Optional.absent();
    }

    @Override
    public void addSticker(Element item, boolean animated) {

        resetSlots();
        itemSlot = Optional.of(item);
    }

    public Group getPen() {
        return penSlot.get();
    }

    public Action getStroke() {
        return strokeSlot.get();
    }

    public Element getItem() {
        return itemSlot.get();
    }

    public Optional<TextSticker> getTextSlot() {
        return textSlot;
    }

    public boolean hasActive() {
        return itemSlot.isPresent()
                || strokeSlot.isPresent()
                || penSlot.isPresent()
                || textSlot.isPresent();
    }

    public boolean hasPen() {
        return penSlot.isPresent();
    }

    /** The eraser is the one tool held in the pen slot. */
    public boolean isEraser() {
        return hasPen();
    }

    public boolean hasStroke() {
        return strokeSlot.isPresent();
    }

    public boolean hasItem() {
        return itemSlot.isPresent();
    }

    public void setListener(DrawingController listener) {
        this.listener = listener;
    }

    @Override
    public void addGroup(Group group) {
        resetSlots();
        penSlot = Optional.of(group);
    }

    @Override
    public boolean onCommand(StickerItem item) {

        resetSlots();
        itemSlot = Optional.of(item);
        return true;
    }

    @Override
    public boolean onState(TextSticker text) {
        resetSlots();
        textSlot = Optional.of(text);
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    public void setStrokeSize(int size) {

        // Needs a stroke in the slot, and passes the size on to that tool.
        strokeSlot.get().setStrokeSize(size);

    }
}
