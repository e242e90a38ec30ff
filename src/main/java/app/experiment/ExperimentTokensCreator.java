/*
 * Rebuilds ExperimentTokens objects from a Parcel written in the SafeParcel layout, where each
 * field is prefixed by a header that carries its id and length.
 */
package app.experiment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokensCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop below reads headers until
        // it reaches that position.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        byte[] bytes = null;
        byte[][] tokens4 = null;
        byte[][] tokens5 = null;
        byte[][] tokens6 = null;
        byte[][] tokens7 = null;
        int[] ints = null;
        byte[][] tokens9 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Field ids 2 to 9 map to the constructor arguments in order, and any id that never
            // appears leaves its value null.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    bytes = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 4:
                    tokens4 = SafeParcelReader.createByteArrayArray(parcel, readHeader);
                    break;
                case 5:
                    tokens5 = SafeParcelReader.createByteArrayArray(parcel, readHeader);
                    break;
                case 6:
                    tokens6 = SafeParcelReader.createByteArrayArray(parcel, readHeader);
                    break;
                case 7:
                    tokens7 = SafeParcelReader.createByteArrayArray(parcel, readHeader);
                    break;
                case 8:
                    ints = SafeParcelReader.createIntArray(parcel, readHeader);
                    break;
                case 9:
                    tokens9 = SafeParcelReader.createByteArrayArray(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped by their length, so extra fields from a newer writer
                    // do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading stopped short of or ran past the end position, instead of returning a
        // half-read object.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ExperimentTokens(str, bytes, tokens4, tokens5, tokens6, tokens7, ints, tokens9);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used by the Parcel machinery to allocate a typed array of i elements when unparceling
        // arrays.
        return new com.google.android.gms.phenotype.ExperimentTokens[i];
    }
}
