/*
 * Names the face points tracked; updatePoint in FaceTracker handles all of them except SCREEN.
 */
package app.core;

public enum FacePoint {
    SCREEN,LEFT_EYE,RIGHT_EYE,MOUTH_LEFT,MOUTH_RIGHT,MOUTH_BOTTOM,NOSE;
}
