/*
 * Extends Glide's RequestManager so that callers get TypedImageRequestBuilder instances and
 * options of type ImageRequestOptions. The d override builds the typed builder itself; the
 * remaining builder methods delegate to the superclass and narrow its result by cast.
 */
package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class ImageRequestManager extends com.bumptech.glide.RequestManager {
    /**
     * Options that are already ImageRequestOptions pass straight through; any other options are
     * copied onto a fresh ImageRequestOptions through b, so super.A only ever receives that
     * subtype.
     */
    @Override
    protected void A(z7.h_2 options) {
        if (options instanceof ImageRequestOptions) {
            super.A(options);
        } else {
            super.A(new ImageRequestOptions().b(options));
        }
    }

    public ImageRequestManager(com.bumptech.glide.Glide glide, w7.l_2 lifecycle, w7.q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> TypedImageRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
        // Builds the typed builder directly instead of calling super, so every builder this method
        // returns is a TypedImageRequestBuilder.
        return new TypedImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public TypedImageRequestBuilder<Bitmap> f() {
        return (TypedImageRequestBuilder<Bitmap>) super.f();
    }

    @Override
    public TypedImageRequestBuilder<Drawable> l() {
        return (TypedImageRequestBuilder<Drawable>) super.l();
    }

    @Override
    public TypedImageRequestBuilder<File> n() {
        return (TypedImageRequestBuilder<File>) super.n();
    }

    @Override
    public TypedImageRequestBuilder<u7.c_2> o() {
        return (TypedImageRequestBuilder<u7.c_2>) super.o();
    }

    @Override
    public TypedImageRequestBuilder<Drawable> t(Uri uri) {
        return (TypedImageRequestBuilder<Drawable>) super.t(uri);
    }

    @Override
    public TypedImageRequestBuilder<Drawable> u(Integer resourceId) {
        return (TypedImageRequestBuilder<Drawable>) super.u(resourceId);
    }

    @Override
    public TypedImageRequestBuilder<Drawable> v(String model) {
        return (TypedImageRequestBuilder<Drawable>) super.v(model);
    }
}
