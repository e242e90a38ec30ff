/*
 * Narrows Glide's RequestBuilder so that each overridden method returns a TypedImageRequestBuilder
 * of the same TranscodeType, which lets chained calls keep the subtype. Every override calls super
 * and casts the result, and the class has no fields. Its constructor is package-private, so only
 * code in app.di, such as ImageRequestManager.d, can create one.
 */
package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class TypedImageRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    /**
     * The arguments pass straight to RequestBuilder's constructor; ImageRequestManager.d supplies
     * the manager itself and the requested class.
     */
    TypedImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> t0(z7.g_2<TranscodeType> transitionOptions) {
        return (TypedImageRequestBuilder<TranscodeType>) super.t0(transitionOptions);
    }

    /**
     * The cast holds only if the superclass returns a TypedImageRequestBuilder; otherwise the call
     * throws ClassCastException at runtime, as do the other overrides here.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> b(z7.a_2<?> options) {
        return (TypedImageRequestBuilder<TranscodeType>) super.b(options);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> d() {
        return (TypedImageRequestBuilder<TranscodeType>) super.d();
    }

    /**
     * The narrowed return type lets callers copy a configured builder and keep chaining without a
     * cast of their own.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> clone() {
        return (TypedImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> g(Class<?> resourceClass) {
        return (TypedImageRequestBuilder<TranscodeType>) super.g(resourceClass);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> h(j7.j_2 strategy) {
        return (TypedImageRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> j(q7.l_2 transformation) {
        return (TypedImageRequestBuilder<TranscodeType>) super.j(transformation);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> G0(z7.g_2<TranscodeType> transitionOptions) {
        return (TypedImageRequestBuilder<TranscodeType>) super.G0(transitionOptions);
    }

    /**
     * The Uri, Integer, Object and String overloads differ only in parameter type; each keeps the
     * transcode type unchanged, since the model type does not enter the generic signature.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> H0(Uri uri) {
        return (TypedImageRequestBuilder<TranscodeType>) super.H0(uri);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> I0(Integer resourceId) {
        return (TypedImageRequestBuilder<TranscodeType>) super.I0(resourceId);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> J0(Object model) {
        return (TypedImageRequestBuilder<TranscodeType>) super.J0(model);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> K0(String model) {
        return (TypedImageRequestBuilder<TranscodeType>) super.K0(model);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> R() {
        return (TypedImageRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> S() {
        return (TypedImageRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> T() {
        return (TypedImageRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> V() {
        return (TypedImageRequestBuilder<TranscodeType>) super.V();
    }

    /**
     * Width and height go to the superclass unchanged; no range check happens here.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> Z(int width, int height) {
        return (TypedImageRequestBuilder<TranscodeType>) super.Z(width, height);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> b0(int size) {
        return (TypedImageRequestBuilder<TranscodeType>) super.b0(size);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> c0(com.bumptech.glide.Priority priority) {
        return (TypedImageRequestBuilder<TranscodeType>) super.c0(priority);
    }

    /**
     * Y ties value to option at compile time, so a value of the wrong type for its option does not
     * compile.
     */
    @Override
    public <Y> TypedImageRequestBuilder<TranscodeType> j0(h7.h_2<Y> option, Y value) {
        return (TypedImageRequestBuilder<TranscodeType>) super.j0(option, value);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> k0(h7.f_2 format) {
        return (TypedImageRequestBuilder<TranscodeType>) super.k0(format);
    }

    /**
     * The float is forwarded as given, with no range check in this override.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> l0(float sizeMultiplier) {
        return (TypedImageRequestBuilder<TranscodeType>) super.l0(sizeMultiplier);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> m0(boolean enabled) {
        return (TypedImageRequestBuilder<TranscodeType>) super.m0(enabled);
    }

    /**
     * Takes one Bitmap transformation; r0 below takes any number of them through varargs.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> n0(h7.m_2<Bitmap> transformation) {
        return (TypedImageRequestBuilder<TranscodeType>) super.n0(transformation);
    }

    /**
     * The transformations array is passed on as a single argument, so the superclass receives the
     * same array the caller built.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> r0(h7.m_2<Bitmap>... transformations) {
        return (TypedImageRequestBuilder<TranscodeType>) super.r0(transformations);
    }

    /**
     * Unlike t0 and G0, which take z7.g_2 of exactly TranscodeType, this accepts TransitionOptions
     * for any supertype of it.
     */
    @Override
    public TypedImageRequestBuilder<TranscodeType> P0(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (TypedImageRequestBuilder<TranscodeType>) super.P0(transitionOptions);
    }

    @Override
    public TypedImageRequestBuilder<TranscodeType> s0(boolean enabled) {
        return (TypedImageRequestBuilder<TranscodeType>) super.s0(enabled);
    }
}
