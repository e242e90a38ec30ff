/*
 * Keeps one shared list of FaceTracker objects through the enum's single constant. getFaces
 * returns that same list, not a copy, so a caller's changes reach every other user.
 */
package com.jalromex.popjam.managers.singletons;

import app.core.FaceTracker;

import java.util.ArrayList;

public enum FaceManager {
	INSTANCE;

    ArrayList<FaceTracker> mFaces = new ArrayList<>();

    public void addFace(FaceTracker faceTracker) {
        mFaces.add(faceTracker);
    }

    public int getFaceCount() {
        return mFaces.size();
    }

    public ArrayList<FaceTracker> getFaces() {
        return mFaces;
    }

    /**
     * Removes only the first element equal to the argument, and does nothing if none matches.
     */
    public void removeFace(FaceTracker faceTracker) {
        mFaces.remove(faceTracker);
    }
}
