/*
 * Turns a raw IBinder into a FaceDetectorCreator.
 */
package app.facedetect;

import android.os.IBinder;
import android.os.IInterface;

public abstract class FaceDetectorCreatorStub extends com.google.android.gms.internal.vision.a_2 implements FaceDetectorCreator {
    /**
     * A null binder gives null. An in-process object that implements the interface is returned as
     * is, and any other binder is wrapped in a FaceDetectorCreatorProxy.
     */
    public static FaceDetectorCreator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
            if (queryLocalInterface instanceof FaceDetectorCreator) {
                return (FaceDetectorCreator) queryLocalInterface;
            } else {
                return new FaceDetectorCreatorProxy(binder);
            }
        }
    }
}
