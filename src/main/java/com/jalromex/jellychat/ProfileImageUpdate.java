/*
 * Holds an optional profile-image change made of a selected sticker, raw image bytes and a photo
 * flag, and moves it between Thrift protocols and Android parcels. Presence is tracked per field:
 * the sticker and the bytes count as set when non-null, while the boolean flag keeps its presence
 * in bit 0 of a byte bitfield. read and write pick a standard or tuple encoder by the protocol's
 * scheme class, and the nested scheme classes do the field-by-field work. equals, hashCode and
 * compareTo all walk the fields in id order and treat an unset field as distinct from any set
 * value.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class ProfileImageUpdate implements ThriftStruct<ProfileImageUpdate, ProfileImageUpdate._Fields>, Serializable, Cloneable, Comparable<ProfileImageUpdate>, Parcelable {
    private static final TStruct STRUCT_DESC;
    private static final TField STICKER_FIELD_DESC;
    private static final TField IMAGE_DATA_FIELD_DESC;
    private static final TField CONTAINS_PHOTO_FIELD_DESC;
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    private static final int __CONTAINSPHOTO_ISSET_ID = 0;
    /**
     * Presence bits for primitive fields; only bit 0 is used, for containsPhoto, because a boolean
     * cannot be null to mark that it is absent.
     */
    private byte __isset_bitfield;
    private SelectedSticker sticker;
    /**
     * Absent when null; the encoders send only the bytes between the buffer's position and limit,
     * not its whole backing array.
     */
    private ByteBuffer imageData;
    private boolean containsPhoto;
    public static final Creator<ProfileImageUpdate> CREATOR;
    private static final _Fields[] optionals;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    
    static {
        STRUCT_DESC = new TStruct("ProfileImageUpdate");
        // Field ids 1 to 3 and Thrift type codes 12 (struct), 11 (string or binary) and 2 (bool)
        // must match the peer; the standard writer emits these descriptors and its reader checks
        // the same codes.
        STICKER_FIELD_DESC = new TField("sticker", (byte)12, (short)1);
        IMAGE_DATA_FIELD_DESC = new TField("imageData", (byte)11, (short)2);
        CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte)2, (short)3);
        (schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>()).put(StandardScheme.class, new ProfileImageUpdateStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ProfileImageUpdateTupleSchemeFactory());
        CREATOR = new Creator<ProfileImageUpdate>() {
            @Override
            public ProfileImageUpdate createFromParcel(final Parcel s) {
                return new ProfileImageUpdate(s);
            }
            
            @Override
            public ProfileImageUpdate[] newArray(final int n) {
                return new ProfileImageUpdate[n];
            }
        };
        optionals = new _Fields[] { _Fields.STICKER, _Fields.IMAGE_DATA, _Fields.CONTAINS_PHOTO };
        final Map<_Fields, FieldMetaData> m = (Map<_Fields, FieldMetaData>)new EnumMap((Class)_Fields.class);
        // Requirement code 2 marks every field as optional in the metadata; the true flag on
        // imageData records it as binary rather than text.
        m.put(_Fields.STICKER, new FieldMetaData("sticker", (byte)2, new StructMetaData((byte)12, SelectedSticker.class)));
        m.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", (byte)2, new FieldValueMetaData((byte)11, true)));
        m.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", (byte)2, new FieldValueMetaData((byte)2)));
        metaDataMap = Collections.unmodifiableMap(m);
        // Registers the field map globally so generic Thrift code can look up this struct's fields
        // by class.
        FieldMetaData.addStructMetaDataMap(ProfileImageUpdate.class, (Map)ProfileImageUpdate.metaDataMap);
    }
    
    /**
     * Reads in exactly the order writeToParcel writes: isset byte, sticker, an int presence flag
     * for imageData followed by its bytes only when the flag is 1, then the photo flag as an int.
     */
    public ProfileImageUpdate(final Parcel parcel) {
        this.__isset_bitfield = 0;
        this.__isset_bitfield = parcel.readByte();
        // readParcelable needs a class loader to instantiate the sticker; a sticker written as
        // null comes back as null.
        this.sticker = (SelectedSticker)parcel.readParcelable(ProfileImageUpdate.class.getClassLoader());
        if (parcel.readInt() == 1) {
            this.imageData = ByteBuffer.wrap(parcel.createByteArray());
        }
        this.containsPhoto = (parcel.readInt() == 1);
    }
    
    public boolean isSetContainsPhoto() {
        // Presence comes from the bitfield, not the value, so a false containsPhoto can still
        // count as set.
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }
    
    public boolean isSetImageData() {
        return this.imageData != null;
    }
    
    public boolean isSetSticker() {
        return this.sticker != null;
    }
    
    public ProfileImageUpdate setContainsPhoto(final boolean containsPhoto) {
        this.containsPhoto = containsPhoto;
        // Storing the value also marks it present, so setContainsPhoto(false) makes the flag
        // appear in every encoding.
        this.setContainsPhotoIsSet(true);
        return this;
    }
    
    public void setContainsPhotoIsSet(final boolean b) {
        // Clearing the bit leaves the stored containsPhoto value in place; presence checks and
        // encoders then ignore it.
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, b);
    }
    
    public ProfileImageUpdate setImageData(final byte[] array) {
        ByteBuffer data;
        if (array == null) {
            data = null;
        }
        else {
            // Copies the caller's array so later changes to it do not alter this struct; a null
            // array clears the field.
            data = ByteBuffer.wrap(Arrays.copyOf(array, array.length));
        }
        this.imageData = data;
        return this;
    }
    
    public void setImageDataIsSet(final boolean b) {
        // Passing true does nothing, since presence follows from imageData being non-null; only
        // false changes state.
        if (!b) {
            this.imageData = null;
        }
    }
    
    public ProfileImageUpdate setSticker(final SelectedSticker sticker) {
        this.sticker = sticker;
        return this;
    }
    
    public void setStickerIsSet(final boolean b) {
        if (!b) {
            this.sticker = null;
        }
    }
    
    public void validate() throws TException {
        // Only the nested sticker has checks to run; an absent sticker passes.
        if (this.sticker != null) {
            this.sticker.validate();
        }
    }
    
    public ProfileImageUpdate() {
        this.__isset_bitfield = 0;
    }
    
    @Override
    public boolean equals(final Object o) {
        return o != null && o instanceof ProfileImageUpdate && this.isEqualTo((ProfileImageUpdate)o);
    }
    
    @Override
    public int hashCode() {
        // Each field adds its presence flag and, only when set, its value, so an empty struct
        // hashes the list [false, false, false] and equal structs hash alike.
        final List<Object> list = new ArrayList<Object>();
        final boolean setSticker = this.isSetSticker();
        list.add(setSticker);
        if (setSticker) {
            list.add(this.sticker);
        }
        final boolean setImageData = this.isSetImageData();
        list.add(setImageData);
        if (setImageData) {
            list.add(this.imageData);
        }
        final boolean setContainsPhoto = this.isSetContainsPhoto();
        list.add(setContainsPhoto);
        if (setContainsPhoto) {
            list.add(this.containsPhoto);
        }
        return list.hashCode();
    }
    
    @Override
    public int compareTo(final ProfileImageUpdate profileImageUpdate) {
        // Instances of different runtime classes order by class name before any field is compared.
        if (!this.getClass().equals(profileImageUpdate.getClass())) {
            return this.getClass().getName().compareTo(profileImageUpdate.getClass().getName());
        }
        // Boolean ordering puts false before true, so a struct without a sticker sorts before one
        // with a sticker whatever the later fields hold; fields are compared in id order and the
        // first difference wins.
        final int compareTo = Boolean.valueOf(this.isSetSticker()).compareTo(profileImageUpdate.isSetSticker());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetSticker()) {
            final int stickerComparison = TBaseHelper.compareTo(this.sticker, profileImageUpdate.sticker);
            if (stickerComparison != 0) {
                return stickerComparison;
            }
        }
        final int compareTo2 = Boolean.valueOf(this.isSetImageData()).compareTo(profileImageUpdate.isSetImageData());
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (this.isSetImageData()) {
            // Byte buffers are compared by their remaining contents through the Thrift helper.
            final int imageDataComparison = TBaseHelper.compareTo(this.imageData, profileImageUpdate.imageData);
            if (imageDataComparison != 0) {
                return imageDataComparison;
            }
        }
        final int compareTo3 = Boolean.valueOf(this.isSetContainsPhoto()).compareTo(profileImageUpdate.isSetContainsPhoto());
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.isSetContainsPhoto()) {
            final int containsPhotoComparison = TBaseHelper.compareTo(this.containsPhoto, profileImageUpdate.containsPhoto);
            if (containsPhotoComparison != 0) {
                return containsPhotoComparison;
            }
        }
        return 0;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ProfileImageUpdate(");
        // b stays true until a field has been printed, so a comma appears only between printed
        // fields; with only containsPhoto set the result is
        // ProfileImageUpdate(containsPhoto:true).
        boolean b = true;
        if (this.isSetSticker()) {
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            }
            else {
                sb.append(this.sticker);
            }
            b = false;
        }
        if (this.isSetImageData()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("imageData:");
            if (this.imageData == null) {
                sb.append("null");
            }
            else {
                // The helper renders the bytes themselves rather than the buffer object's own
                // text.
                TBaseHelper.toString(this.imageData, sb);
            }
            b = false;
        }
        if (this.isSetContainsPhoto()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
        }
        sb.append(")");
        return sb.toString();
    }
    
    public boolean isEqualTo(final ProfileImageUpdate profileImageUpdate) {
        if (profileImageUpdate == null) {
            return false;
        }
        final boolean setSticker = this.isSetSticker();
        final boolean setSticker2 = profileImageUpdate.isSetSticker();
        // Fails when exactly one side has a sticker, or both have one and the stickers differ;
        // both absent falls through to the next field.
        if ((setSticker || setSticker2) && (!setSticker || !setSticker2 || !this.sticker.isEqualTo(profileImageUpdate.sticker))) {
            return false;
        }
        final boolean setImageData = this.isSetImageData();
        final boolean setImageData2 = profileImageUpdate.isSetImageData();
        // ByteBuffer.equals compares the remaining bytes, so buffers with the same content between
        // position and limit are equal even over different backing arrays.
        if ((setImageData || setImageData2) && (!setImageData || !setImageData2 || !this.imageData.equals(profileImageUpdate.imageData))) {
            return false;
        }
        final boolean setContainsPhoto = this.isSetContainsPhoto();
        final boolean setContainsPhoto2 = profileImageUpdate.isSetContainsPhoto();
        return (!setContainsPhoto && !setContainsPhoto2) || (setContainsPhoto && setContainsPhoto2 && this.containsPhoto == profileImageUpdate.containsPhoto);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The whole isset byte is written so the receiving constructor can tell an unset
        // containsPhoto from a set false.
        parcel.writeByte(this.__isset_bitfield);
        parcel.writeParcelable(this.sticker, n);
        parcel.writeInt((this.imageData != null) ? 1 : 0);
        if (this.imageData != null) {
            // Sends only the bytes between position and limit, offset into the backing array; for
            // position 2, limit 10 and array offset 0 that is 8 bytes starting at index 2.
            parcel.writeByteArray(this.imageData.array(), this.imageData.position() + this.imageData.arrayOffset(), this.imageData.limit() - this.imageData.position());
        }
        // The flag value goes out even when unset; its presence travels in the isset byte written
        // first.
        parcel.writeInt(this.containsPhoto ? 1 : 0);
    }
    
    @Override
    public void read(final TProtocol tProtocol) throws TException {
        // The lookup keys on the protocol's scheme class, so the tuple encoding is used with a
        // tuple protocol and the field-tagged encoding with a standard one.
        ProfileImageUpdate.schemes.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }
    
    @Override
    public void write(final TProtocol tProtocol) throws TException {
        ProfileImageUpdate.schemes.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }
    
    private static class ProfileImageUpdateStandardSchemeFactory implements SchemeFactory
    {
        @Override
        public ProfileImageUpdateStandardScheme getScheme() {
            return new ProfileImageUpdateStandardScheme();
        }
    }
    
    /**
     * Ties each field to its Thrift id and name; the ids here match the field descriptors built in
     * the static block.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum
    {
        STICKER((short)1, "sticker"), 
        IMAGE_DATA((short)2, "imageData"), 
        CONTAINS_PHOTO((short)3, "containsPhoto");
        
        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;
        
        static {
            // Builds a name-to-constant index over every constant once, when the enum loads.
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        
        private _Fields(final short thriftId, final String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }
        
        public short getThriftFieldId() {
        
          return _thriftId;
        
        }

        
        public String getFieldName() {
            return this._fieldName;
        }
    }
    
    private static class ProfileImageUpdateStandardScheme extends StandardScheme<ProfileImageUpdate>
    {
        @Override
        public void read(final TProtocol tProtocol, final ProfileImageUpdate profileImageUpdate) throws TException {
            tProtocol.readStructBegin();
            while (true) {
                final TField field = tProtocol.readFieldBegin();
                // a field of type 0 marks the end of the struct
                if (field.type == 0) {
                    tProtocol.readStructEnd();
                    profileImageUpdate.validate();
                    return;
                }
                switch (field.id) {
                    case 1: {
                        if (field.type == 12) {
                            (profileImageUpdate.sticker = new SelectedSticker()).read(tProtocol);
                            // Passing true here changes nothing; the non-null sticker already
                            // counts as set.
                            profileImageUpdate.setStickerIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    case 2: {
                        if (field.type == 11) {
                            profileImageUpdate.imageData = tProtocol.readBinary();
                            profileImageUpdate.setImageDataIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    case 3: {
                        if (field.type == 2) {
                            // The value is stored and bit 0 is set together, so the flag counts as
                            // present afterwards.
                            profileImageUpdate.containsPhoto = tProtocol.readBool();
                            profileImageUpdate.setContainsPhotoIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    default: {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                }
                tProtocol.readFieldEnd();
            }
        }
        
        @Override
        public void write(final TProtocol tProtocol, final ProfileImageUpdate profileImageUpdate) throws TException {
            // Validation runs before anything is written, so a failing sticker check throws with
            // nothing yet sent to the protocol.
            profileImageUpdate.validate();
            tProtocol.writeStructBegin(ProfileImageUpdate.STRUCT_DESC);
            // Unset fields are left out entirely, and the reader then leaves them absent.
            if (profileImageUpdate.sticker != null && profileImageUpdate.isSetSticker()) {
                tProtocol.writeFieldBegin(ProfileImageUpdate.STICKER_FIELD_DESC);
                profileImageUpdate.sticker.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            if (profileImageUpdate.imageData != null && profileImageUpdate.isSetImageData()) {
                tProtocol.writeFieldBegin(ProfileImageUpdate.IMAGE_DATA_FIELD_DESC);
                tProtocol.writeBinary(profileImageUpdate.imageData);
                tProtocol.writeFieldEnd();
            }
            if (profileImageUpdate.isSetContainsPhoto()) {
                tProtocol.writeFieldBegin(ProfileImageUpdate.CONTAINS_PHOTO_FIELD_DESC);
                tProtocol.writeBool(profileImageUpdate.containsPhoto);
                tProtocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's field loop.
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }
    
    private static class ProfileImageUpdateTupleSchemeFactory implements SchemeFactory
    {
        @Override
        public ProfileImageUpdateTupleScheme getScheme() {
            return new ProfileImageUpdateTupleScheme();
        }
    }
    
    private static class ProfileImageUpdateTupleScheme extends TupleScheme<ProfileImageUpdate>
    {
        @Override
        public void write(final TProtocol tProtocol, final ProfileImageUpdate profileImageUpdate) throws TException {
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            // one bit per optional field that is present
            final BitSet set = new BitSet();
            if (profileImageUpdate.isSetSticker()) {
                set.set(0);
            }
            if (profileImageUpdate.isSetImageData()) {
                set.set(1);
            }
            if (profileImageUpdate.isSetContainsPhoto()) {
                set.set(2);
            }
            tTupleProtocol.writeBitSet(set, 3);
            if (profileImageUpdate.isSetSticker()) {
                profileImageUpdate.sticker.write(tTupleProtocol);
            }
            if (profileImageUpdate.isSetImageData()) {
                tTupleProtocol.writeBinary(profileImageUpdate.imageData);
            }
            if (profileImageUpdate.isSetContainsPhoto()) {
                tTupleProtocol.writeBool(profileImageUpdate.containsPhoto);
            }
        }
        
        @Override
        public void read(final TProtocol tProtocol, final ProfileImageUpdate profileImageUpdate) throws TException {
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            final BitSet incoming = tTupleProtocol.readBitSet(3);
            if (incoming.get(0)) {
                (profileImageUpdate.sticker = new SelectedSticker()).read(tTupleProtocol);
                profileImageUpdate.setStickerIsSet(true);
            }
            if (incoming.get(1)) {
                profileImageUpdate.imageData = tTupleProtocol.readBinary();
                profileImageUpdate.setImageDataIsSet(true);
            }
            if (incoming.get(2)) {
                profileImageUpdate.containsPhoto = tTupleProtocol.readBool();
                profileImageUpdate.setContainsPhotoIsSet(true);
            }
        }
    }
}
