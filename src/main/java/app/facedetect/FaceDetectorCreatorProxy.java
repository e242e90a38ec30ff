/*
 * Client side of a Binder interface that asks a remote creator for a native face detector and
 * returns it as a NativeFaceDetector.
 */
package app.facedetect;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.vision.face.internal.client.zzf;

public final class FaceDetectorCreatorProxy extends com.google.android.gms.internal.vision.b_2 implements FaceDetectorCreator {

    FaceDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
    }

    @Override
    public final NativeFaceDetector createNativeFaceDetector(com.google.android.gms.dynamic.a_2 wrapper, zzf options) throws RemoteException {
        Parcel data = this.s();
        // The parcel carries the wrapper and then the options, and the call uses transaction code
        // 1. Both the order and the code must match the receiving side.
        com.google.android.gms.internal.vision.c_2.a(data, wrapper);
        com.google.android.gms.internal.vision.c_2.b(data, options);
        Parcel reply = this.t(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        NativeFaceDetector faceDetector;
        // A null binder in the reply gives a null detector rather than a proxy.
        if (strongBinder == null) {
            faceDetector = null;
        }
        else {
            final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
            // When the detector lives in this process, queryLocalInterface returns it and it is
            // used directly. Otherwise, calls go through a new proxy around the binder.
            if (queryLocalInterface instanceof NativeFaceDetector) {
                faceDetector = (NativeFaceDetector)queryLocalInterface;
            }
            else {
                faceDetector = new NativeFaceDetectorProxy(strongBinder);
            }
        }
        reply.recycle();
        return faceDetector;
    }
}
