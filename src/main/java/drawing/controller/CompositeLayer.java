/*
 * Bundles four sublayers behind one Layer: a drawing tool layer, a sticker list, a text list and
 * an overlay tool layer. Callers can attach, detach, clear and route touches to all four at once.
 * Drawing goes through a LayerGroup that holds only the stickers, the texts and the overlay, in
 * that order. The drawing tool layer is never drawn here; it collects every element added, and
 * getCount reports from it.
 */
package drawing.controller;

import android.graphics.Canvas;
import android.view.MotionEvent;

import editor.LayerHost;

import java.util.List;

import layers.LayerGroup;
import layers.ToolLayer;
import layers.UserActionsViewModel;

import layer.Element;
import layer.Layer;

import app.drawing.tool.ToolController;

public final class CompositeLayer implements Layer, LayerHost {
    private final ToolLayer drawLayer;
    private final ToolLayer overlayLayer;
    private final UserActionsViewModel<Element> stickers = new UserActionsViewModel<>();
    private final UserActionsViewModel<Element> texts = new UserActionsViewModel<>();
    private final LayerGroup<Layer> layers;

    /**
     * Both tool layers share the one ToolController. Insertion order into the group sets paint
     * order: stickers first, then texts, with the overlay on top.
     */
    public CompositeLayer(ToolController toolController) {
        this.drawLayer = new ToolLayer(toolController);
        this.overlayLayer = new ToolLayer(toolController);
        this.layers = new LayerGroup<>();
        this.layers.add(this.stickers);
        this.layers.add(this.texts);
        this.layers.add(this.overlayLayer);
    }

    /**
     * Attaches the layer to each of the four sublayers in turn. The result is always false, as it
     * is for removeFromAll and onTouch.
     */
    public boolean addToAll(Layer layer) {
        this.drawLayer.attach(layer);
        this.stickers.attach(layer);
        this.texts.attach(layer);
        this.overlayLayer.attach(layer);
        return false;
    }

    public void clear() {
        this.drawLayer.clear();
        this.stickers.clear();
        this.texts.clear();
        this.overlayLayer.clear();
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        // Every sublayer sees each event whatever the earlier ones did with it, and their results
        // are ignored.
        this.drawLayer.onTouch(motionEvent);
        this.stickers.onTouch(motionEvent);
        this.texts.onTouch(motionEvent);
        this.overlayLayer.onTouch(motionEvent);
        return false;
    }

    public boolean removeFromAll(Layer layer) {
        this.drawLayer.detach(layer);
        this.stickers.detach(layer);
        this.texts.detach(layer);
        this.overlayLayer.detach(layer);
        return false;
    }

    @Override
    public void removeItem(Element element) {
        // Adds the element to the text list and also to drawLayer, so it is held in two places.
        this.texts.add(element);
        this.drawLayer.add(element);
    }

    @Override
    public void addSticker(Element element, boolean animated) {
        // As in removeItem, each element lands both in its own list and in drawLayer; the animated
        // flag is not used.
        this.stickers.add(element);
        this.drawLayer.add(element);
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        this.layers.drawScene(canvas, scale);
    }

    public int getCount() {
        // Counts from drawLayer, which receives every element added through removeItem or
        // addSticker.
        return this.drawLayer.getCount();
    }

    public final List<Element> getStickers() {
        return this.stickers.getItems();
    }

    @Override
    public void draw(Canvas canvas) {
        this.layers.draw(canvas);
    }

    public final List<Element> getTexts() {
        return this.texts.getItems();
    }

    public void disableTexts() {
        this.texts.setEnabled(false);
    }

    public void enableStickers() {
        this.stickers.setEnabled(true);
    }

    public void enableTexts() {
        this.texts.setEnabled(true);
    }

    @Override
    public void setEnabled(boolean state) {
    }
}
