package app.drawing.tool;

import android.graphics.Canvas;
import android.view.MotionEvent;

import callback.PlayerEventListener;
import drawing.controller.DrawingController;
import q9.l_2;
import sticker.TextSticker;
import layer.Action;
import layer.Element;
import layer.Group;
import layer.Layer;

/**
 * Holds at most one active tool or item. Every setter calls resetSlots() first, so the four slots
 * never hold values at the same time.
 */
public final class ToolController implements PlayerEventListener, Layer {

    private l_2<Element> itemSlot = l_2.a();
    private l_2<Action> strokeSlot = l_2.a();
    private l_2<Group> penSlot = l_2.a();
    private l_2<TextSticker> textSlot = l_2.a();
    private DrawingController listener = null;

    public void resetSlots() {
        itemSlot = l_2.a();
        strokeSlot = l_2.a();
        penSlot = l_2.a();
        textSlot = l_2.a();
    }

    /**
     * The order of the checks sets the priority: stroke, then item, then pen. The text slot is the
     * fallback and is returned without a check, so callers must test hasActive() first, as draw,
     * drawScene and onTouch do.
     */
    Layer activeItem() {
        if (hasStroke()) {
            return strokeSlot.c();
        }
        if (hasItem()) {
            return itemSlot.c();
        }
        if (hasPen()) {
            return penSlot.c();
        }

        return textSlot.c();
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

        // Touches go only to the active item. The view is redrawn only when a listener has been
        // set. The result is always false whatever the item reports.
        if (hasActive()){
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
        strokeSlot = l_2.e(action);
    }

    @Override
    public void removeItem(Element item) {

        resetSlots();
        itemSlot = l_2.e(item);
    }

    /**
     * The argument is ignored; this only empties every slot.
     */
    public void clearItem(StickerItem item) {

        resetSlots();
        itemSlot = l_2.a();
    }

    @Override
    public void addSticker(Element item, boolean animated) {

        resetSlots();
        itemSlot = l_2.e(item);
    }

    public Group getPen() {
        return penSlot.c();
    }

    public Action getStroke() {
        return strokeSlot.c();
    }

    public Element getItem() {
        return itemSlot.c();
    }

    public l_2<TextSticker> getTextSlot() {
        return textSlot;
    }

    public boolean hasActive() {
        return itemSlot.d()
                || strokeSlot.d()
                || penSlot.d()
                || textSlot.d();
    }

    public boolean hasPen() {
        return penSlot.d();
    }

    public boolean hasStroke() {
        return strokeSlot.d();
    }

    public boolean hasItem() {
        return itemSlot.d();
    }

    public void setListener(DrawingController listener) {
        this.listener = listener;
    }

    @Override
    public void addGroup(Group group) {
        resetSlots();
        penSlot = l_2.e(group);
    }

    @Override
    public boolean onCommand(StickerItem item) {

        resetSlots();
        itemSlot = l_2.e(item);
        return true;
    }

    @Override
    public boolean onState(TextSticker text) {
        resetSlots();
        textSlot = l_2.e(text);
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    /**
     * Assumes a stroke is active. Only the stroke slot is read here.
     */
    public void setStrokeSize(int size) {

        strokeSlot.c().setStrokeSize(size);

    }
}
