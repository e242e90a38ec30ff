package com.jalromex.popjam.ui.custom_views.drawing;

import java.util.List;

import q9.l_2;

import shapes.Element;

public final class ShapeHitTest {
    /**
     * Returns the first element in list order that contains the point, so earlier entries win over
     * overlapping later ones.
     */
    public static l_2<Element> findHit(float eventX, float eventY, List<Element> shapes) {
        for (Element e : shapes) {
            if (e.contains(eventX, eventY))
                return l_2.e(e);
        }
        return l_2.a();
    }
}
