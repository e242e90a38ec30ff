/*
 * Returns the first element in list order whose contains method accepts the point, or absent when
 * none does or the list is empty.
 */
package com.jalromex.popjam.ui.custom_views.drawing;

import java.util.List;

import com.google.common.base.Optional;

import layer.Element;

public final class ShapeHitTest {
    public static Optional<Element> findHit(float eventX, float eventY, List<Element> shapes) {
        for (Element e : shapes) {
            if (e.contains(eventX, eventY))
                return Optional.of(e);
        }
        return Optional.absent();
    }
}
