/*
 * Carries an optional profile-background change and moves it across three encodings: Thrift's
 * field-tagged standard scheme, Thrift's tuple scheme, and an Android Parcel. The change is made
 * of a nested SelectedSticker, raw image bytes and a containsPhoto flag. read and write pick a
 * scheme object from the static schemes map by the protocol's scheme class, and that object fills
 * or drains the struct's fields. sticker and imageData count as set when non-null, while
 * containsPhoto needs bit 0 of __isset_bitfield because a boolean cannot be null. equals,
 * hashCode, compareTo and toString all check presence first, so the stored value of an unset field
 * never affects them.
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
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

@SuppressWarnings({ "serial", "unused" })
public class ProfileBackgroundUpdate implements ThriftStruct<ProfileBackgroundUpdate, ProfileBackgroundUpdate._Fields>, Serializable, Cloneable, Comparable<ProfileBackgroundUpdate>, Parcelable {
    // Struct name that writeStructBegin emits in the standard scheme; the descriptors below pair
    // each wire id with the type the reader expects for it.
    private static final TStruct STRUCT_DESC = new TStruct("ProfileBackgroundUpdate");

    // Ids 1 to 3 here must agree with the _Fields constants and the case labels in the standard
    // reader, and a field that arrives with a different type than listed is skipped, not
    // converted.
    private static final TField STICKER_FIELD_DESC = new TField("sticker", TType.STRUCT, (short)1);
    private static final TField IMAGE_DATA_FIELD_DESC = new TField("imageData", TType.STRING, (short)2);
    private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", TType.BOOL, (short)3);

    // Maps the scheme class a protocol reports to the factory for that encoding. read and write look up
    // here, so an unregistered scheme class yields null.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new ProfileBackgroundUpdateStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ProfileBackgroundUpdateTupleSchemeFactory());
    }

    // Null means absent, and the same holds for imageData below; their presence checks just test
    // for null.
    private SelectedSticker sticker; // optional
    private ByteBuffer imageData; // optional
    // Its default false looks the same as an explicit false except through the isset bit, so
    // setters and readers must update __isset_bitfield along with it.
    private boolean containsPhoto; // optional

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        STICKER((short)1, "sticker"),
        IMAGE_DATA((short)2, "imageData"),
        CONTAINS_PHOTO((short)3, "containsPhoto");

        /**
         * Name-to-constant index, filled once when the enum class loads, from every constant's
         * wire name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {

          return _thriftId;

        }


        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __CONTAINSPHOTO_ISSET_ID = 0;
    // Only containsPhoto uses a bit here, at index 0 per __CONTAINSPHOTO_ISSET_ID; reference
    // fields need none because null already marks them absent.
    private byte __isset_bitfield = 0;
    private static final _Fields optionals[] = {_Fields.STICKER, _Fields.IMAGE_DATA, _Fields.CONTAINS_PHOTO};
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in declaration order; the finished map is wrapped read-only and
        // registered with Thrift's global metadata registry under this class, so it must be
        // complete before that call.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, SelectedSticker.class)));
        // The true argument marks this STRING as binary, which matches the readBinary and
        // writeBinary calls in both schemes.
        tmpMap.put(_Fields.IMAGE_DATA, new FieldMetaData("imageData", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING, true)));
        tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ProfileBackgroundUpdate.class, metaDataMap);
    }

    // Starts with every field absent: both references null and the isset byte zero.
    public ProfileBackgroundUpdate() {}

    // Reads in exactly the order writeToParcel writes: isset byte, sticker, presence int plus
    // bytes, then the flag int. Restoring the isset byte first is what keeps containsPhoto's
    // presence across the Parcel, since the later int carries only its value.
    public ProfileBackgroundUpdate(Parcel in) {
        __isset_bitfield = in.readByte();
        // The class loader lets the Parcel resolve the sticker's Parcelable class; a sticker
        // written as null comes back null.
        sticker = in.readParcelable(ProfileBackgroundUpdate.class.getClassLoader());
        // Any value other than 1 leaves imageData null, so an absent field stays absent, while an
        // empty array that was written comes back as a present, zero-length buffer.
        if (in.readInt() == 1) {
            imageData = ByteBuffer.wrap(in.createByteArray());
        }
        containsPhoto = in.readInt() == 1;
    }

    /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
    public boolean isSticker() {
        return this.sticker != null;
    }

    // Passing true does nothing because presence follows from a non-null sticker; only false
    // changes state, by clearing the reference.
    public void setStickerIsSet(boolean value) {
        if (!value) {
            this.sticker = null;
        }
    }

    // Copies the caller's array before wrapping, so later changes to that array do not reach this
    // struct, and null clears the field. Example: a 4-byte array gives a buffer with position 0
    // and limit 4 over a private copy.
    public ProfileBackgroundUpdate setImageData(byte[] imageData) {
        this.imageData = imageData == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(imageData, imageData.length));
        return this;
    }

    /** Returns true if field imageData is set (has been assigned a value) and false otherwise */
    public boolean isImageData() {
        return this.imageData != null;
    }

    // Same rule as setStickerIsSet: false drops the buffer and true is a no-op.
    public void setImageDataIsSet(boolean value) {
        if (!value) {
            this.imageData = null;
        }
    }

    // Sets the value and the isset bit together; assigning the field directly would leave it
    // reported as absent.
    public ProfileBackgroundUpdate setContainsPhoto(boolean containsPhoto) {
        this.containsPhoto = containsPhoto;
        setContainsPhotoIsSet(true);
        return this;
    }

    // Reports the isset bit, not the value: after setContainsPhoto(false) this returns true, and
    // on a fresh instance it returns false.
    public boolean isContainsPhoto() {
        return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    public void setContainsPhotoIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The factories return a new scheme object each time, so every call gets its own reader,
        // and the protocol's scheme class decides between tagged and tuple encoding.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Only present fields are printed, and first decides whether a comma separator is needed.
        // Example: with only containsPhoto set to true the result is
        // ProfileBackgroundUpdate(containsPhoto:true).
        StringBuilder sb = new StringBuilder("ProfileBackgroundUpdate(");
        boolean first = true;

        if (isSticker()) {
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isImageData()) {
            if (!first) sb.append(", ");
            sb.append("imageData:");
            if (this.imageData == null) {
                sb.append("null");
            } else {
                // Bytes are rendered through TBaseHelper rather than ByteBuffer.toString, which
                // would show only position, limit and capacity.
                org.apache.thrift.TBaseHelper.toString(this.imageData, sb);
            }
            first = false;
        }
        if (isContainsPhoto()) {
            if (!first) sb.append(", ");
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
        }
        sb.append(")");
        return sb.toString();
    }

    // No field is required, so the only check is delegating to the nested sticker when one exists;
    // the standard scheme calls this on read and write, the tuple scheme does not.
    public void validate() throws TException {
        // check for sub-struct validity
        if (sticker != null) {
            sticker.validate();
        }
    }

    private static class ProfileBackgroundUpdateStandardSchemeFactory implements SchemeFactory {
        @Override
        public ProfileBackgroundUpdateStandardScheme getScheme() {
            return new ProfileBackgroundUpdateStandardScheme();
        }
    }

    private static class ProfileBackgroundUpdateStandardScheme extends StandardScheme<ProfileBackgroundUpdate> {

        @Override
        public void read(TProtocol iprot, ProfileBackgroundUpdate struct) throws TException {
            // Loops over tagged fields until the STOP marker. A known id with the expected type is
            // read and marked set, while a wrong type or an unknown id is passed to
            // TProtocolUtil.skip so the rest of the stream stays aligned.
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // STICKER
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh SelectedSticker is filled from the same protocol, so the
                            // nested struct's own scheme consumes its bytes.
                            struct.sticker = new SelectedSticker();
                            struct.sticker.read(iprot);
                            struct.setStickerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // IMAGE_DATA
                        if (schemeField.type == TType.STRING) {
                            struct.imageData = iprot.readBinary();
                            struct.setImageDataIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CONTAINS_PHOTO
                        if (schemeField.type == TType.BOOL) {
                            struct.containsPhoto = iprot.readBool();
                            struct.setContainsPhotoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Validation runs only after the whole struct is read, so a bad nested sticker fails
            // the read after its bytes are consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ProfileBackgroundUpdate struct) throws TException {
            // Validating first means a bad sticker throws before any byte of this struct is
            // written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Absent fields are left out of the stream entirely, which the reader treats as unset.
            if (struct.sticker != null) {
                if (struct.isSticker()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.imageData != null) {
                if (struct.isImageData()) {
                    oprot.writeFieldBegin(IMAGE_DATA_FIELD_DESC);
                    oprot.writeBinary(struct.imageData);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isContainsPhoto()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the standard reader's field loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ProfileBackgroundUpdateTupleSchemeFactory implements SchemeFactory {
        @Override
        public ProfileBackgroundUpdateTupleScheme getScheme() {
            return new ProfileBackgroundUpdateTupleScheme();
        }
    }

    private static class ProfileBackgroundUpdateTupleScheme extends TupleScheme<ProfileBackgroundUpdate> {

        @Override
        public void read(TProtocol prot, ProfileBackgroundUpdate struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The tuple form carries no field ids: a 3-bit presence mask comes first, then only
            // the present values in the fixed order sticker, imageData, containsPhoto. Reader and
            // writer must agree on that order and bit count, or values land in the wrong fields.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.sticker = new SelectedSticker();
                struct.sticker.read(iprot);
                struct.setStickerIsSet(true);
            }
            if (incoming.get(1)) {
                struct.imageData = iprot.readBinary();
                struct.setImageDataIsSet(true);
            }
            if (incoming.get(2)) {
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, ProfileBackgroundUpdate struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: with only imageData present the mask holds just bit 1, so the stream is the
            // mask followed by the binary value alone.
            BitSet optionals = new BitSet();
            if (struct.isSticker()) {
                optionals.set(0);
            }
            if (struct.isImageData()) {
                optionals.set(1);
            }
            if (struct.isContainsPhoto()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSticker()) {
                struct.sticker.write(oprot);
            }
            if (struct.isImageData()) {
                oprot.writeBinary(struct.imageData);
            }
            if (struct.isContainsPhoto()) {
                oprot.writeBool(struct.containsPhoto);
            }
        }
    }

    // Only instances of this class or its subclasses can be equal; the field-by-field work happens
    // in isEqualTo.
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ProfileBackgroundUpdate)
            return this.isEqualTo((ProfileBackgroundUpdate)that);
        return false;
    }

    // Each field must be absent on both sides or present on both with equal values. Values of
    // unset fields are never compared, so two instances whose containsPhoto bits are both clear
    // are equal even if the stored booleans differ.
    public boolean isEqualTo(ProfileBackgroundUpdate that) {
        if (that == null)
            return false;

        boolean this_present_sticker = this.isSticker();
        boolean that_present_sticker = that.isSticker();
        if (this_present_sticker || that_present_sticker) {
            if (!(this_present_sticker && that_present_sticker))
                return false;
            if (!this.sticker.isEqualTo(that.sticker))
                return false;
        }

        boolean this_present_imageData = this.isImageData();
        boolean that_present_imageData = that.isImageData();
        if (this_present_imageData || that_present_imageData) {
            if (!(this_present_imageData && that_present_imageData))
                return false;
            // ByteBuffer equality compares only the remaining bytes between position and limit,
            // not the whole backing array.
            if (!this.imageData.equals(that.imageData))
                return false;
        }

        boolean this_present_containsPhoto = this.isContainsPhoto();
        boolean that_present_containsPhoto = that.isContainsPhoto();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto))
                return false;
            if (this.containsPhoto != that.containsPhoto)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds its presence flag and, only when present, its value, so unset values
        // never reach the hash, just as isEqualTo ignores them.
        List<Object> list = new ArrayList<Object>();
        boolean present_sticker = this.isSticker();
        list.add(present_sticker);
        if (present_sticker)
            list.add(sticker);

        boolean present_imageData = this.isImageData();
        list.add(present_imageData);
        if (present_imageData)
            list.add(imageData);

        boolean present_containsPhoto = this.isContainsPhoto();
        list.add(present_containsPhoto);
        if (present_containsPhoto)
            list.add(containsPhoto);

        return list.hashCode();
    }

    @Override
    public int compareTo(ProfileBackgroundUpdate other) {
        // Different classes order by class name; otherwise fields go in id order, first by
        // presence, where absent sorts before present since false is less than true, then by
        // value. A null argument throws NullPointerException at other.getClass().
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ProfileBackgroundUpdate typedOther = (ProfileBackgroundUpdate)other;

        lastComparison = Boolean.valueOf(isSticker()).compareTo(typedOther.isSticker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSticker()) {
            lastComparison = TBaseHelper.compareTo(this.sticker, typedOther.sticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isImageData()).compareTo(typedOther.isImageData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isImageData()) {
            lastComparison = TBaseHelper.compareTo(this.imageData, typedOther.imageData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isContainsPhoto()).compareTo(typedOther.isContainsPhoto());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isContainsPhoto()) {
            lastComparison = TBaseHelper.compareTo(this.containsPhoto, typedOther.containsPhoto);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // No file descriptors are written to the Parcel, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor. The isset byte goes first so containsPhoto's
        // presence survives, and the int before imageData lets the reader tell an absent buffer
        // from an empty one.
        dest.writeByte(__isset_bitfield);
        dest.writeParcelable(sticker, flags);
        dest.writeInt(imageData != null ? 1 : 0);
        if (imageData != null) {
            // Only the remaining bytes are sent, located through the backing array. Example:
            // arrayOffset 0, position 2 and limit 10 write 8 bytes starting at array index 2.
            dest.writeByteArray(imageData.array(), (imageData.position() + imageData.arrayOffset()),
                    (imageData.limit() - imageData.position()));
        }
        dest.writeInt(containsPhoto ? 1 : 0);
    }

    // Android builds instances from a Parcel through this public static CREATOR, which delegates
    // to the Parcel constructor.
    public static final Creator<ProfileBackgroundUpdate> CREATOR = new Creator<ProfileBackgroundUpdate>() {

        @Override
        public ProfileBackgroundUpdate createFromParcel(Parcel source) {
            return new ProfileBackgroundUpdate(source);
        }

        @Override
        public ProfileBackgroundUpdate[] newArray(int size) {
            return new ProfileBackgroundUpdate[size];
        }
    };
}
