/*
 * Contract whose one method sets a SeeAllGalleryActivity's injected fields from the component.
 */
package com.evnofen.common.features.gallery;

public interface SeeAllGalleryInjector {
    void injectActivity(SeeAllGalleryActivity seeAllGalleryActivity);
}
