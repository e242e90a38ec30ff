/*
 * Overrides methods of z7.h_2 only to narrow their return type to ImageRequestOptions, so chained
 * calls keep this type. Each override calls super and casts the result, and the class declares no
 * fields.
 */
package app.di;

import android.graphics.Bitmap;

public final class ImageRequestOptions extends z7.h_2 {
    /**
     * Each cast holds only if the superclass method returns an ImageRequestOptions; a result of
     * any other type would throw ClassCastException at runtime.
     */
    @Override
    public ImageRequestOptions g(Class<?> resourceClass) {
        return (ImageRequestOptions) super.g(resourceClass);
    }

    @Override
    public ImageRequestOptions h(j7.j_2 strategy) {
        return (ImageRequestOptions) super.h(strategy);
    }

    @Override
    public ImageRequestOptions j(q7.l_2 transformation) {
        return (ImageRequestOptions) super.j(transformation);
    }

    @Override
    public ImageRequestOptions k(h7.b_2 decodeFormat) {
        return (ImageRequestOptions) super.k(decodeFormat);
    }

    @Override
    public ImageRequestOptions R() {
        return (ImageRequestOptions) super.R();
    }

    @Override
    public ImageRequestOptions S() {
        return (ImageRequestOptions) super.S();
    }

    @Override
    public ImageRequestOptions T() {
        return (ImageRequestOptions) super.T();
    }

    @Override
    public ImageRequestOptions V() {
        return (ImageRequestOptions) super.V();
    }

    /**
     * Both dimensions pass to the superclass unchanged; no range check happens here.
     */
    @Override
    public ImageRequestOptions Z(int width, int height) {
        return (ImageRequestOptions) super.Z(width, height);
    }

    @Override
    public ImageRequestOptions b0(int size) {
        return (ImageRequestOptions) super.b0(size);
    }

    @Override
    public ImageRequestOptions c0(com.bumptech.glide.Priority priority) {
        return (ImageRequestOptions) super.c0(priority);
    }

    /**
     * The type parameter Y ties value to option, so a value of the wrong type for its option is
     * rejected at compile time rather than at runtime.
     */
    @Override
    public <Y> ImageRequestOptions j0(h7.h_2<Y> option, Y value) {
        return (ImageRequestOptions) super.j0(option, value);
    }

    @Override
    public ImageRequestOptions k0(h7.f_2 format) {
        return (ImageRequestOptions) super.k0(format);
    }

    /**
     * The float is forwarded as given; no range check happens in this override.
     */
    @Override
    public ImageRequestOptions l0(float sizeMultiplier) {
        return (ImageRequestOptions) super.l0(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions m0(boolean enabled) {
        return (ImageRequestOptions) super.m0(enabled);
    }

    @Override
    public ImageRequestOptions n0(h7.m_2<Bitmap> transformation) {
        return (ImageRequestOptions) super.n0(transformation);
    }

    @Override
    public ImageRequestOptions s0(boolean enabled) {
        return (ImageRequestOptions) super.s0(enabled);
    }

    /**
     * ImageRequestManager.A calls this on a fresh instance to turn any other options object into
     * an ImageRequestOptions before use.
     */
    @Override
    public ImageRequestOptions b(z7.a_2<?> options) {
        return (ImageRequestOptions) super.b(options);
    }

    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    /**
     * The narrowed return type lets callers copy options without a cast of their own.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }
}
