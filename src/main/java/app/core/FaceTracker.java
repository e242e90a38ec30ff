/*
 * Tracks one face found by the Play Services vision face detector and keeps smoothed, view-scaled
 * landmark positions for a FilterView. Each onUpdate first records the face box through
 * updateFace, which sets the moved flag. It then feeds each landmark it finds through updatePoint
 * into a SmoothedPoint: when moved is true the point's window is reset to the new value, otherwise
 * the value is averaged with earlier ones. Redraws are posted to the main thread. onNewItem and
 * onDone register and remove the tracker in FaceManager, and updateAngle and smoothCentres run
 * only when called from outside.
 */
package app.core;

import android.graphics.PointF;

import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.ui.custom_views.camera.FilterView;

import java.util.List;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;

public class FaceTracker extends Tracker<Face> {
    private FilterView filterView = null;

    /**
     * Every smoothed point starts at -1,-1, the same value onUpdate uses for a missing landmark.
     */
    private SmoothedPoint rightEye = new SmoothedPoint(-1f, -1f);
    private SmoothedPoint leftEye = new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthLeft = new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthRight = new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthBottom = new SmoothedPoint(-1f, -1f);
    private SmoothedPoint mouthCentre = new SmoothedPoint(-1f, -1f);
    private SmoothedPoint eyeCentre = new SmoothedPoint(-1f, -1f);
    private SmoothedPoint nose = new SmoothedPoint(-1f, -1f);

    /**
     * Both angle values are written only by updateAngle, so the rotation check in updateFace
     * compares the results of its last two calls.
     */
    private float previousAngle = -1;
    private float angle = -1;

    private float distance = -1;

    /**
     * These are the face box edges in detector coordinates, before any view scaling.
     */
    private float pointX = -1;
    private float pointRight = -1;
    private float pointY = -1;
    private float pointBottom = -1;

    private float centreX = -1;
    private float previousCentreX = -1;
    private float centreY = -1;
    private float previousCentreY = -1;

    private float faceWidth = -1;
    private float previousFaceWidth = -1;

    private float faceHeight = -1;
    private float previousFaceHeight = -1;
    /**
     * moved is recomputed on every updateFace call. When it is true, updatePoint resets the
     * smoothing windows to the new sample.
     */
    private boolean moved = false;

    private boolean faceDetected = false;

    /**
     * For example, a face at 100,100 of size 200x200 has centre 200,200. If the previous centre
     * was 200,212, the offset is 12 > 10, so moved becomes true. On the first update the previous
     * values are all -1, so any face wider or taller than 14 sets moved.
     */
    private void updateFace(PointF point, float width, float height) {
        pointX = point.x;
        pointRight = point.x + width;
        pointY = point.y;
        pointBottom = point.y + height;

        previousCentreX = centreX;
        previousCentreY = centreY;

        centreX = (pointX + pointRight) / 2;
        centreY = (pointY + pointBottom) / 2;

        previousFaceWidth = faceWidth;
        previousFaceHeight = faceHeight;

        faceWidth = width;
        faceHeight = height;
        moved = false;

        float differenceX = centreX - previousCentreX;
        float differenceY = centreY - previousCentreY;

        float movementOffset = (float)Math.sqrt((differenceX * differenceX) + (differenceY * differenceY));

        float widthMove = Math.abs(faceWidth - previousFaceWidth);
        float heightMove = Math.abs(faceHeight - previousFaceHeight);
        float rotationMove = Math.abs(previousAngle-angle);

        // Any one change is enough: more than 15 in width or height, more than 10 in centre shift,
        // or more than 3 degrees of rotation.
        if (widthMove > 15 || heightMove > 15 || movementOffset > 10 || rotationMove > 3) {
            moved = true;
        }
    }

    /**
     * Coordinates are multiplied by the view's scale value before smoothing, so filterView must be
     * set; onUpdate checks this before calling. SCREEN falls through every branch and is ignored.
     */
    private void updatePoint(FacePoint pointType, float x, float y) {
        x *= filterView.getScaleValue();
        y *= filterView.getScaleValue();

        if (pointType == FacePoint.RIGHT_EYE) {
            rightEye.addX(x,moved);
            rightEye.addY(y,moved);
        } else if (pointType == FacePoint.LEFT_EYE) {
            leftEye.addX(x,moved);
            leftEye.addY(y,moved);
        } else if (pointType == FacePoint.MOUTH_RIGHT) {
            mouthRight.addX(x,moved);
            mouthRight.addY(y,moved);
        } else if (pointType == FacePoint.MOUTH_LEFT) {
            mouthLeft.addX(x,moved);
            mouthLeft.addY(y,moved);
        } else if (pointType == FacePoint.MOUTH_BOTTOM) {
            mouthBottom.addX(x,moved);
            mouthBottom.addY(y,moved);
        } else if (pointType == FacePoint.NOSE) {
            nose.addX(x,moved);
            nose.addY(y,moved);
        }
    }

    @Override
    public void onDone() {
        super.onDone();

        FaceManager.INSTANCE.removeFace(this);

        // Posts a redraw after this tracker has been removed from FaceManager.
        MainThread2.runOnMainThread(() -> refreshView());
    }

    /**
     * Computes the angle in degrees of the line from the smoothed left eye to the right eye, and
     * the distance between them. For example, eyes at 100,200 and 160,200 give an angle of 0 and a
     * distance of 60.
     */
    public void updateAngle() {
        previousAngle = angle;
        float angleDiffX = rightEye.getX() - leftEye.getX();
        float angleDiffY = rightEye.getY() - leftEye.getY();
        // radians to degrees
        angle = (float) Math.atan2(angleDiffY, angleDiffX) * 57.29578f;
        distance = (float) Math.sqrt((angleDiffX * angleDiffX) + (angleDiffY * angleDiffY));
    }

    @Override
    public void onNewItem(int pointerID, Face dataPoint) {
        super.onNewItem(pointerID, dataPoint);
        FaceManager.INSTANCE.addFace(this);
    }

    @Override
    public void onUpdate(Detector.Detections<Face> detections, Face item) {
        super.onUpdate(detections, item);

        // This is reset on every update and stays false whenever filterView is null.
        faceDetected = false;

        if (filterView != null) {
            // Get all of the landmarks from the face.
            boolean refresh = false;
            // The face box is updated before any landmark is applied, so moved reflects this
            // frame.
            List<Landmark> landmarks = item.getLandmarks();

            // Update the face details
            updateFace(item.getPosition(), item.getWidth(), item.getHeight());

            // So we can make sure all points exist
            Landmark leftEye = null;
            // If a landmark type appears more than once, the last one in the list wins.
            Landmark rightEye = null;

            Landmark mouthLeft = null;
            Landmark mouthRight = null;
            Landmark noseBottom = null;
            Landmark mouthBottom = null;
            // Loop through landmarks, sorted by landmark type
            for(Landmark lm : landmarks) {

                if (lm.getType() == Landmark.LEFT_EYE) {
                    leftEye = lm;
                } else if (lm.getType() == Landmark.RIGHT_EYE) {
                    rightEye = lm;
                } else if (lm.getType() == Landmark.LEFT_MOUTH) {
                    mouthLeft = lm;
                } else if (lm.getType() == Landmark.RIGHT_MOUTH) {
                    mouthRight = lm;
                } else if (lm.getType() == Landmark.BOTTOM_MOUTH) {
                    mouthBottom = lm;
                } else if (lm.getType() == Landmark.NOSE_BASE) {
                    noseBottom = lm;
                }
            }

            // A face counts as detected only with both eyes, both mouth corners and the nose base;
            // the bottom of the mouth is not required.
            if (leftEye != null && rightEye != null && mouthLeft != null && mouthRight != null && noseBottom != null) {
                faceDetected = true;
            }

            // A value of -1 marks a landmark that was not found in this frame.
            float leftEyeX = -1, leftEyeY = -1;
            float rightEyeX = -1, rightEyeY = -1;

            float mouthLeftX = -1, mouthLeftY = -1;
            float mouthRightX = -1, mouthRightY = -1;
            float mouthBottomX = -1, mouthBottomY = -1;
            float noseX = -1, noseY = -1;

            if (leftEye != null) {
                leftEyeX = leftEye.getPosition().x;
                leftEyeY = leftEye.getPosition().y;
            }
            if (rightEye != null) {
                rightEyeX = rightEye.getPosition().x;
                rightEyeY = rightEye.getPosition().y;
            }
            if (mouthLeft != null) {
                mouthLeftX = mouthLeft.getPosition().x;
                mouthLeftY = mouthLeft.getPosition().y;
            }
            if (mouthRight != null) {
                mouthRightX = mouthRight.getPosition().x;
                mouthRightY = mouthRight.getPosition().y;
            }
            if (mouthBottom != null) {
                mouthBottomX = mouthBottom.getPosition().x;
                mouthBottomY = mouthBottom.getPosition().y;
            }
            if (noseBottom != null) {
                noseX = noseBottom.getPosition().x;
                noseY = noseBottom.getPosition().y;
            }

            // A landmark is skipped only when both of its coordinates equal -1.
            if (leftEyeX != -1 || leftEyeY != -1) {
                updatePoint(FacePoint.LEFT_EYE, leftEyeX, leftEyeY);
                refresh = true;
            }
            if (rightEyeX != -1 || rightEyeY != -1) {
                updatePoint(FacePoint.RIGHT_EYE, rightEyeX, rightEyeY);
                refresh = true;
            }
            if (mouthLeftX != -1 || mouthLeftY != -1) {
                updatePoint(FacePoint.MOUTH_LEFT, mouthLeftX, mouthLeftY);
                refresh = true;
            }
            if (mouthRightX != -1 || mouthRightY != -1) {
                updatePoint(FacePoint.MOUTH_RIGHT, mouthRightX, mouthRightY);
                refresh = true;
            }
            if (mouthBottomX != -1 || mouthBottomY != -1) {
                updatePoint(FacePoint.MOUTH_BOTTOM, mouthBottomX, mouthBottomY);
                refresh = true;
            }
            if (noseX != -1 || noseY != -1) {
                updatePoint(FacePoint.NOSE, noseX, noseY);
                refresh = true;
            }

            // Redraw once any point was updated.
            if (refresh) {
                // Invalidation is posted through MainThread2 so the view is touched on the UI
                // thread.
                MainThread2.runOnMainThread(() -> refreshAfterFrame());
            }
        } else {
            // refreshNoFace reads filterView again and skips the redraw while it is null.
            MainThread2.runOnMainThread(() -> refreshNoFace());
        }
    }

    /**
     * Stores the midpoints of the smoothed eyes and of the mouth corners, for example x values of
     * 100 and 160 giving 130. Passing true replaces each centre's window on every call instead of
     * averaging it in.
     */
    public void smoothCentres() {
        eyeCentre.addX(rightEye.getX() + ((leftEye.getX() - rightEye.getX()) / 2f),true);
        eyeCentre.addY(rightEye.getY() + ((leftEye.getY() - rightEye.getY()) / 2f),true);

        mouthCentre.addX(mouthLeft.getX() + ((mouthRight.getX() - mouthLeft.getX()) / 2f),true);
        mouthCentre.addY(mouthLeft.getY() + ((mouthRight.getY() - mouthLeft.getY()) / 2f),true);
    }


    private void refreshView() {
        filterView.invalidate();
    }

    private void refreshAfterFrame() {
        filterView.invalidate();
    }

    private void refreshNoFace() {
        FilterView view = filterView;
        if (view != null) {
            view.invalidate();
        }
    }

    public float getDistance() {
        return distance;
    }

    public float getAngle() {
        return angle;
    }

    public SmoothedPoint getRightEye() {
        return rightEye;
    }

    public SmoothedPoint getEyeCentre() {
        return eyeCentre;
    }

    public SmoothedPoint getMouthCentre() {
        return mouthCentre;
    }

    public SmoothedPoint getNose() {
        return nose;
    }

    public SmoothedPoint getLeftEye() {
        return leftEye;
    }

    /**
     * Returns the result of the most recent onUpdate.
     */
    public boolean hasFace() {
        return faceDetected;
    }

    public void setFilterView(FilterView filterView) {
        this.filterView = filterView;
    }
}
