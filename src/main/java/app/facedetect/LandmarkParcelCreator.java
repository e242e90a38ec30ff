/*
 * Rebuilds LandmarkParcel objects from safe-parcel data when a Parcelable is unmarshalled.
 */
package app.facedetect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned value is the end position of this object's data, and it bounds the field
        // loop below.
        final int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these zero defaults.
        float y = 0.0f;
        float x = 0.0f;
        int type = 0;
        int id = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Field ids 1 to 4 carry id, x, y and type. Unknown ids are skipped, so parcels with
            // extra fields still read, and a repeated id keeps its last value.
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1: {
                    id = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    x = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 3: {
                    y = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 4: {
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                }
            }
        }
        // Checks that the read position landed exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new LandmarkParcel(id, x, y, type);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new LandmarkParcel[size];
    }
}
