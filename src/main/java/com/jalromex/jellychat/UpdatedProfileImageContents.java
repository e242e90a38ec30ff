/*
 * Holds three optional parts of an updated profile image, namely a selected sticker, a binary data
 * location and a containsPhoto flag, as a Thrift struct that can also be sent through an Android
 * Parcel. The two object fields count as set when non-null. Set state for the primitive boolean
 * lives in bit 0 of __isset_bitfield, which the setters, both schemes, equals, hashCode,
 * compareTo, toString and the Parcel code read or write. The standard scheme writes only set
 * fields with tags, while the tuple scheme writes a three-bit presence mask followed by the set
 * values in field order. Nothing is required, so validate only checks nested structs.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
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

public class UpdatedProfileImageContents
        implements ThriftStruct<UpdatedProfileImageContents, UpdatedProfileImageContents._Fields>, Serializable, Cloneable,
        Comparable<UpdatedProfileImageContents>, Parcelable {
    /**
     * Bit index in __isset_bitfield for containsPhoto, the one primitive field, which cannot use
     * null to mean unset.
     */
    private static final int __CONTAINSPHOTO_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("UpdatedProfileImageContents");
    private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short) 1);
    private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte) 12, (short) 2);
    /**
     * Type 2 is Thrift's bool type and 12 its struct type; the shorts are the field ids matched by
     * the standard read.
     */
    private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", (byte) 2, (short) 3);
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new UpdatedProfileImageContentsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UpdatedProfileImageContentsTupleSchemeFactory());
    }

    private SelectedSticker sticker; // optional
    private BinaryDataLocation imageLocation; // optional
    /**
     * Defaults to false, so the stored value alone cannot tell false from unset; check
     * isSetContainsPhoto first.
     */
    private boolean containsPhoto; // optional

    public UpdatedProfileImageContents(Parcel in) {
        // Restores the isset byte before the values so isSetContainsPhoto matches the sender.
        // Order must match writeToParcel: byte, sticker, location, then containsPhoto as an int
        // where 1 is true and any other value is false.
        __isset_bitfield = in.readByte();
        sticker = in.readParcelable(UpdatedProfileImageContents.class.getClassLoader());
        imageLocation = in.readParcelable(UpdatedProfileImageContents.class.getClassLoader());
        containsPhoto = in.readInt() == 1 ? true : false;
    }

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        STICKER((short) 1, "sticker"),
        IMAGE_LOCATION((short) 2, "imageLocation"),
        CONTAINS_PHOTO((short) 3, "containsPhoto");

        /**
         * Maps each field name to its constant, filled once from every constant below.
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

        /**
         * Returns the wire id, 1 to 3 in declaration order, matching the field descriptors of the
         * outer class.
         */
        public short getThriftFieldId() {

          return _thriftId;

        }


        public String getFieldName() {
            return _fieldName;
        }
    }

    private static final _Fields optionals[] = {_Fields.STICKER, _Fields.IMAGE_LOCATION, _Fields.CONTAINS_PHOTO};
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Requirement byte 2 marks every field optional; containsPhoto is described by plain value
        // metadata of bool type rather than struct metadata.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2,
                new StructMetaData((byte) 12, SelectedSticker.class)));
        tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte) 2,
                new StructMetaData((byte) 12, BinaryDataLocation.class)));
        tmpMap.put(_Fields.CONTAINS_PHOTO,
                new FieldMetaData("containsPhoto", (byte) 2, new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map with FieldMetaData under this class.
        FieldMetaData.addStructMetaDataMap(UpdatedProfileImageContents.class, (Map) metaDataMap);
    }

    private static class UpdatedProfileImageContentsStandardSchemeFactory implements SchemeFactory {
        public UpdatedProfileImageContentsStandardScheme getScheme() {
            return new UpdatedProfileImageContentsStandardScheme();
        }
    }

    private static class UpdatedProfileImageContentsStandardScheme extends StandardScheme<UpdatedProfileImageContents> {

        /**
         * Reads tagged fields until the stop field (type 0). A known id is taken only when its
         * wire type matches, 12 for the two structs and 2 for the bool; anything else is skipped,
         * so a field that is absent or mistyped just stays unset.
         */
        public void read(TProtocol iprot, UpdatedProfileImageContents struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // STICKER
                        if (schemeField.type == 12) {
                            // A fresh child is made before reading so earlier values do not carry
                            // over; setStickerIsSet(true) has no effect since presence is
                            // non-null.
                            struct.sticker = new SelectedSticker();
                            struct.sticker.read(iprot);
                            struct.setStickerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // IMAGE_LOCATION
                        if (schemeField.type == 12) {
                            struct.imageLocation = new BinaryDataLocation();
                            struct.imageLocation.read(iprot);
                            struct.setImageLocationIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CONTAINS_PHOTO
                        if (schemeField.type == 2) {
                            // The bool path must call setContainsPhotoIsSet(true), because
                            // assigning the value alone leaves the bit clear and even a read true
                            // would look unset.
                            struct.containsPhoto = iprot.readBool();
                            struct.setContainsPhotoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd must follow every field, skipped ones included.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // No field is required here, so this only checks the nested structs that arrived.
            struct.validate();
        }

        public void write(TProtocol oprot, UpdatedProfileImageContents struct) throws TException {
            // Validates nested structs before anything is written, so a bad child writes nothing.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // For the object fields the null check and the isSet check test the same thing; an
            // unset field is left off the wire entirely.
            if (struct.sticker != null) {
                if (struct.isSetSticker()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.imageLocation != null) {
                if (struct.isSetImageLocation()) {
                    oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
                    struct.imageLocation.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // containsPhoto is written only when its bit is set, so a false value that was never
            // marked set reads back unset on the other side.
            if (struct.isSetContainsPhoto()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the read loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class UpdatedProfileImageContentsTupleSchemeFactory implements SchemeFactory {
        public UpdatedProfileImageContentsTupleScheme getScheme() {
            return new UpdatedProfileImageContentsTupleScheme();
        }
    }

    private static class UpdatedProfileImageContentsTupleScheme extends TupleScheme<UpdatedProfileImageContents> {

        @Override
        public void read(TProtocol prot, UpdatedProfileImageContents struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The three-bit mask comes first, and only values whose bit is set follow, in field
            // order. E.g. with bits 0 and 2 set, the stream holds a sticker then a bool, with no
            // location in between.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.sticker = new SelectedSticker();
                struct.sticker.read(iprot);
                struct.setStickerIsSet(true);
            }
            if (incoming.get(1)) {
                struct.imageLocation = new BinaryDataLocation();
                struct.imageLocation.read(iprot);
                struct.setImageLocationIsSet(true);
            }
            if (incoming.get(2)) {
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, UpdatedProfileImageContents struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per optional field, in field order
            BitSet optionals = new BitSet();
            if (struct.isSetSticker()) {
                optionals.set(0);
            }
            if (struct.isSetImageLocation()) {
                optionals.set(1);
            }
            if (struct.isSetContainsPhoto()) {
                optionals.set(2);
            }
            // The mask must be written before any value so read knows which values follow; the
            // value blocks below must stay in bit order.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetSticker()) {
                struct.sticker.write(oprot);
            }
            if (struct.isSetImageLocation()) {
                struct.imageLocation.write(oprot);
            }
            if (struct.isSetContainsPhoto()) {
                oprot.writeBool(struct.containsPhoto);
            }
        }

    }

    /**
     * Starts with both objects null and the bitfield 0, so every field is unset and containsPhoto
     * holds false.
     */
    public UpdatedProfileImageContents() {
    }

    /**
     * Android rebuilds instances through this creator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<UpdatedProfileImageContents> CREATOR =
            new Parcelable.Creator<UpdatedProfileImageContents>() {
                @Override
                public UpdatedProfileImageContents createFromParcel(Parcel source) {
                    return new UpdatedProfileImageContents(source);
                }

                @Override
                public UpdatedProfileImageContents[] newArray(int size) {
                    return new UpdatedProfileImageContents[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSetSticker() {
        return this.sticker != null;
    }

    /**
     * Only false has an effect, clearing the sticker; true leaves it as assigned.
     */
    public void setStickerIsSet(boolean value) {
        if (!value) {
            this.sticker = null;
        }
    }

    public boolean isSetImageLocation() {
        return this.imageLocation != null;
    }

    /**
     * Same rule as for the sticker: false clears imageLocation, true does nothing.
     */
    public void setImageLocationIsSet(boolean value) {
        if (!value) {
            this.imageLocation = null;
        }
    }

    public boolean isSetContainsPhoto() {
        // Tests bit 0 of __isset_bitfield rather than the value, since false is also the default.
        return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    public void setContainsPhotoIsSet(boolean value) {
        // Sets or clears bit 0 without touching other bits and leaves containsPhoto itself
        // unchanged; clearing it hides the value from writes, equals, hashCode, compareTo and
        // toString.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
    }

    /**
     * An empty struct passes; only nested structs that are present get validated, each by its own
     * validate.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (sticker != null) {
            sticker.validate();
        }
        if (imageLocation != null) {
            imageLocation.validate();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the standard or tuple scheme by the protocol's scheme class; a new scheme object
        // fills this instance in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Any UpdatedProfileImageContents, subclasses included, goes to isEqualTo; null and other
     * types give false.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UpdatedProfileImageContents)
            return this.isEqualTo((UpdatedProfileImageContents) that);
        return false;
    }

    public int hashCode() {
        // Adds a presence flag for each field and the value only when present, so an unset
        // containsPhoto hashes alike whatever it stores; an empty struct hashes the list [false,
        // false, false].
        List<Object> list = new ArrayList<Object>();

        boolean present_sticker = true && (isSetSticker());
        list.add(present_sticker);
        if (present_sticker)
            list.add(sticker);

        boolean present_imageLocation = true && (isSetImageLocation());
        list.add(present_imageLocation);
        if (present_imageLocation)
            list.add(imageLocation);

        boolean present_containsPhoto = true && (isSetContainsPhoto());
        list.add(present_containsPhoto);
        if (present_containsPhoto)
            list.add(containsPhoto);

        return list.hashCode();
    }

    @Override
    public int compareTo(UpdatedProfileImageContents other) {
        // Different classes order by class name. Otherwise fields compare in id order: unset sorts
        // before set since false < true, and set values compare by TBaseHelper.compareTo, so for
        // containsPhoto false comes before true; the first nonzero result is returned.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetSticker()).compareTo(other.isSetSticker());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSticker()) {
            lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImageLocation()).compareTo(other.isSetImageLocation());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImageLocation()) {
            lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContainsPhoto()).compareTo(other.isSetContainsPhoto());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContainsPhoto()) {
            lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean isEqualTo(UpdatedProfileImageContents that) {
        if (that == null)
            return false;

        // A field unset on both sides counts as equal, so two structs differing only in an unset
        // containsPhoto value are equal; set on one side only gives false; sticker compares
        // through isEqualTo and imageLocation through fieldsEqual.
        boolean this_present_sticker = true && this.isSetSticker();
        boolean that_present_sticker = true && that.isSetSticker();
        if (this_present_sticker || that_present_sticker) {
            if (!(this_present_sticker && that_present_sticker))
                return false;
            if (!this.sticker.isEqualTo(that.sticker))
                return false;
        }

        boolean this_present_imageLocation = true && this.isSetImageLocation();
        boolean that_present_imageLocation = true && that.isSetImageLocation();
        if (this_present_imageLocation || that_present_imageLocation) {
            if (!(this_present_imageLocation && that_present_imageLocation))
                return false;
            if (!this.imageLocation.fieldsEqual(that.imageLocation))
                return false;
        }

        boolean this_present_containsPhoto = true && this.isSetContainsPhoto();
        boolean that_present_containsPhoto = true && that.isSetContainsPhoto();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto))
                return false;
            if (this.containsPhoto != that.containsPhoto)
                return false;
        }

        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UpdatedProfileImageContents(");
        // Lists only set fields, with first deciding whether a ", " goes before the next one. E.g.
        // only containsPhoto set to true prints UpdatedProfileImageContents(containsPhoto:true),
        // and an empty struct prints UpdatedProfileImageContents().
        boolean first = true;

        if (isSetSticker()) {
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isSetImageLocation()) {
            if (!first)
                sb.append(", ");
            sb.append("imageLocation:");
            if (this.imageLocation == null) {
                sb.append("null");
            } else {
                sb.append(this.imageLocation);
            }
            first = false;
        }
        if (isSetContainsPhoto()) {
            if (!first)
                sb.append(", ");
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The isset byte goes first so the Parcel constructor can restore whether containsPhoto
        // was set; the bool follows as 1 or 0, and the order must match the constructor.
        dest.writeByte(__isset_bitfield);
        dest.writeParcelable(sticker, flags);
        dest.writeParcelable(imageLocation, flags);
        dest.writeInt(containsPhoto ? 1 : 0);
    }

    // bit __CONTAINSPHOTO_ISSET_ID records whether containsPhoto was set
    private byte __isset_bitfield = 0;
}
