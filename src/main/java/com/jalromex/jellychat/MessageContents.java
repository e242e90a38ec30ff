/*
 * Holds the optional parts of one chat message (text, an image location, a sticker, a frontEndId
 * string, a set of sticker positions and a photo flag) and converts them to and from three
 * encodings. Thrift's standard scheme writes tagged fields and skips any it does not know. The
 * tuple scheme writes a six-bit presence mask followed only by the values that are present. The
 * Android Parcel path copies the fields in a fixed order. The five object fields count as present
 * when non-null, while containsPhoto keeps its presence in __isset_bitfield, and equals, hashCode,
 * compareTo and toString all check presence before looking at values.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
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

@SuppressWarnings({ "serial", "unused" })
public class MessageContents implements ThriftStruct<MessageContents, MessageContents._Fields>, Serializable,
        Cloneable, Comparable<MessageContents>, Parcelable {
    // Name passed to writeStructBegin by the standard writer; each field descriptor below pairs a
    // name with a type code and field id, and these ids must match both _Fields and the case
    // labels in the standard reader.
    private static final TStruct STRUCT_DESC = new TStruct("MessageContents");

    // Thrift type codes: 2 = bool, 11 = string, 12 = struct, 14 = set
    private static final TField TEXT_FIELD_DESC = new TField("text", (byte) 11, (short) 1);
    private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation",
            (byte) 12, (short) 2);
    // Field ids are not contiguous: 2 is followed by 5, so the standard reader handles ids 3 and 4
    // like any other unlisted id and skips them.
    private static final TField STICKER_FIELD_DESC = new TField("sticker", (byte) 12, (short) 5);
    private static final TField FRONT_END_ID_FIELD_DESC = new TField("frontEndId", (byte) 11,
            (short) 6);
    private static final TField STICKER_POSITIONS_FIELD_DESC = new TField("stickerPositions",
            (byte) 14, (short) 7);
    private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto",
            (byte) 2, (short) 8);

    // Keyed by scheme class; read and write look up the protocol's getScheme() here, and a
    // protocol that reports any class other than these two finds no entry.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new MessageContentsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MessageContentsTupleSchemeFactory());
    }

    private String text; // optional

    private BinaryDataLocation imageLocation; // optional

    private SentSticker sticker; // optional

    private String frontEndId; // optional

    // Every reader here collects the elements into a HashSet, so elements equal to each other
    // collapse to one.
    private Set<StickerPosition> stickerPositions; // optional

    // A primitive cannot be null, so presence is kept in bit 0 of __isset_bitfield: false with the
    // bit clear means absent, and false with the bit set is an explicit false.
    private boolean containsPhoto; // optional

    /**
     * Creates parcelable for this class.
     */
    public static final Parcelable.Creator<MessageContents> CREATOR = new Parcelable.Creator<MessageContents>() {
        // Called by Android when unmarshalling; it delegates to the Parcel constructor, which
        // reads fields in the order writeToParcel wrote them.
        public MessageContents createFromParcel(Parcel source) {
            return new MessageContents(source);
        }

        // Android uses this for typed arrays; every slot starts as null.
        public MessageContents[] newArray(int size) {
            return new MessageContents[size];
        }
    };
    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        TEXT((short) 1, "text"), IMAGE_LOCATION((short) 2, "imageLocation"), STICKER((short) 5,
                "sticker"), FRONT_END_ID((short) 6, "frontEndId"), STICKER_POSITIONS((short) 7,
                "stickerPositions"), CONTAINS_PHOTO((short) 8, "containsPhoto");

        /**
         * Filled once at class load from every constant, mapping each wire name such as "sticker"
         * to its constant.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;

        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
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

    // Only bit 0 (containsPhoto) is used. For example, setContainsPhotoIsSet(true) on 0 gives 1.
    // The whole byte is copied as-is into and out of a Parcel.
    private byte __isset_bitfield = 0;

    // Lists all six fields in id order, which is also the order of tuple-scheme bit positions 0 to
    // 5.
    private static final _Fields optionals[] = { _Fields.TEXT, _Fields.IMAGE_LOCATION, _Fields.STICKER, _Fields.FRONT_END_ID, _Fields.STICKER_POSITIONS, _Fields.CONTAINS_PHOTO };

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    // requirement type 2 = optional
    static {
        // EnumMap keeps declaration order, so metadata iterates in field-id order; 2 is the
        // optional requirement code noted above.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation",
                (byte) 2, new StructMetaData((byte) 12,
                        BinaryDataLocation.class)));
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", (byte) 2,
                new StructMetaData((byte) 12, SentSticker.class)));
        tmpMap.put(_Fields.FRONT_END_ID, new FieldMetaData("frontEndId",
                (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STICKER_POSITIONS, new FieldMetaData("stickerPositions",
                (byte) 2, new SetMetaData((byte) 14, new StructMetaData(
                        (byte) 12, StickerPosition.class))));
        tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto",
                (byte) 2, new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the unmodifiable map under this class so that Thrift's metadata lookup by
        // class can find these field descriptions.
        FieldMetaData.addStructMetaDataMap(MessageContents.class, metaDataMap);
    }

    // Leaves every object field null and the isset byte at 0, so no field is present until a
    // reader or caller fills one in.
    public MessageContents() {

    }

    /**
     * Restores the struct from a parcel.
     */
    public MessageContents(Parcel parcelIn) {
        // Must read the values in exactly the order writeToParcel writes them: isset byte, text,
        // imageLocation, sticker, frontEndId, the stickerPositions list, then the containsPhoto
        // int. Any change to one side
        // has to be made on the other, or every later value is misread.
        __isset_bitfield = parcelIn.readByte();
        text = parcelIn.readString();
        // The class loader lets Parcel resolve the concrete Parcelable classes of the nested image
        // location and sticker.
        imageLocation = parcelIn.readParcelable(MessageContents.class.getClassLoader());
        sticker = parcelIn.readParcelable(MessageContents.class.getClassLoader());
        frontEndId = parcelIn.readString();
        ArrayList positionList = parcelIn.readArrayList(MessageContents.class.getClassLoader());
        // A list written as null reads back as null, so an absent set stays absent; otherwise the
        // list is rebuilt into a HashSet.
        stickerPositions = positionList == null ? null : new HashSet<StickerPosition>(positionList);
        // writeToParcel stores true as 1 and false as 0; whether the flag counts as present comes
        // from the isset byte read first.
        containsPhoto = parcelIn.readInt() == 1;
    }

    // Orders first by class name if the classes differ, then field by field in id order. For each
    // field, absent sorts before present because Boolean false is less than true, and two present
    // values are compared directly. For example, if this has text and other does not,
    // true.compareTo(false) returns 1 and this sorts after. other must be non-null because
    // other.getClass() is called first.
    public int compareTo(MessageContents other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isTextSet()).compareTo(other.isTextSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTextSet()) {
            lastComparison = TBaseHelper.compareTo(this.text, other.text);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isImageLocationSet()).compareTo(other.isImageLocationSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isImageLocationSet()) {
            lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isStickerSet()).compareTo(other.isStickerSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isStickerSet()) {
            lastComparison = TBaseHelper.compareTo(this.sticker, other.sticker);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isFrontEndIdSet()).compareTo(other.isFrontEndIdSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isFrontEndIdSet()) {
            lastComparison = TBaseHelper.compareTo(this.frontEndId, other.frontEndId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isStickerPositionsSet()).compareTo(
                other.isStickerPositionsSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isStickerPositionsSet()) {
            lastComparison = TBaseHelper.compareTo(this.stickerPositions, other.stickerPositions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isContainsPhotoSet()).compareTo(other.isContainsPhotoSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isContainsPhotoSet()) {
            // Compared only when both flags are present; false sorts before true.
            lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // For each field, both absent passes, exactly one absent returns false, and both present
    // compares the values. Nested structs are compared with their own fieldsEqual and deepEquals
    // methods.
    public boolean isEqualTo(MessageContents that) {
        if (that == null)
            return false;

        boolean this_present_text = true && this.isTextSet();
        boolean that_present_text = true && that.isTextSet();
        if (this_present_text || that_present_text) {
            if (!(this_present_text && that_present_text))
                return false;
            if (!this.text.equals(that.text))
                return false;
        }

        boolean this_present_imageLocation = true && this.isImageLocationSet();
        boolean that_present_imageLocation = true && that.isImageLocationSet();
        if (this_present_imageLocation || that_present_imageLocation) {
            if (!(this_present_imageLocation && that_present_imageLocation))
                return false;
            if (!this.imageLocation.fieldsEqual(that.imageLocation))
                return false;
        }

        boolean this_present_sticker = true && this.isStickerSet();
        boolean that_present_sticker = true && that.isStickerSet();
        if (this_present_sticker || that_present_sticker) {
            if (!(this_present_sticker && that_present_sticker))
                return false;
            if (!this.sticker.deepEquals(that.sticker))
                return false;
        }

        boolean this_present_frontEndId = true && this.isFrontEndIdSet();
        boolean that_present_frontEndId = true && that.isFrontEndIdSet();
        if (this_present_frontEndId || that_present_frontEndId) {
            if (!(this_present_frontEndId && that_present_frontEndId))
                return false;
            if (!this.frontEndId.equals(that.frontEndId))
                return false;
        }

        boolean this_present_stickerPositions = true && this.isStickerPositionsSet();
        boolean that_present_stickerPositions = true && that.isStickerPositionsSet();
        if (this_present_stickerPositions || that_present_stickerPositions) {
            if (!(this_present_stickerPositions && that_present_stickerPositions))
                return false;
            if (!this.stickerPositions.equals(that.stickerPositions))
                return false;
        }

        boolean this_present_containsPhoto = true && this.isContainsPhotoSet();
        boolean that_present_containsPhoto = true && that.isContainsPhotoSet();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto))
                return false;
            // Stored values are compared only when both isset bits are on, so two objects with the
            // bit clear count as equal whatever containsPhoto holds.
            if (this.containsPhoto != that.containsPhoto)
                return false;
        }

        return true;
    }

    public String getFrontEndId() {
        return this.frontEndId;
    }

    public BinaryDataLocation getImageLocation() {
        return this.imageLocation;
    }

    public SentSticker getSticker() {
        return this.sticker;
    }

    // Returns the stored set itself, so a caller that changes it changes this struct.
    public Set<StickerPosition> getStickerPositions() {
        return this.stickerPositions;
    }

    public String getText() {
        return this.text;
    }

    /** The names ChatMessage reads the contents by: which kind of message it is, and its image. */
    public boolean isImage() {
        return isImageLocationSet();
    }

    public boolean isSticker() {
        return isStickerSet();
    }

    public boolean isText() {
        return isTextSet();
    }

    // Unlike isImage, isSticker and isText, which report presence, this returns the flag's value,
    // which is false both when it is absent and when it is explicitly false.
    public boolean isContainsPhoto() {
        return getContainsPhoto();
    }

    public BinaryDataLocation getImage() {
        return getImageLocation();
    }

    // Builds a list of a presence flag per field in id order, each followed by the value when
    // present, and hashes that list. A struct with nothing set hashes a list of six falses; a
    // struct with only text "hi" hashes [true, "hi", false, false, false, false, false].
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_text = true && (isTextSet());
        list.add(present_text);
        if (present_text)
            list.add(text);

        boolean present_imageLocation = true && (isImageLocationSet());
        list.add(present_imageLocation);
        if (present_imageLocation)
            list.add(imageLocation);

        boolean present_sticker = true && (isStickerSet());
        list.add(present_sticker);
        if (present_sticker)
            list.add(sticker);

        boolean present_frontEndId = true && (isFrontEndIdSet());
        list.add(present_frontEndId);
        if (present_frontEndId)
            list.add(frontEndId);

        boolean present_stickerPositions = true && (isStickerPositionsSet());
        list.add(present_stickerPositions);
        if (present_stickerPositions)
            list.add(stickerPositions);

        boolean present_containsPhoto = true && (isContainsPhotoSet());
        list.add(present_containsPhoto);
        if (present_containsPhoto)
            list.add(containsPhoto);

        return list.hashCode();
    }

    public boolean getContainsPhoto() {
        return this.containsPhoto;
    }

    // Reads bit 0 of __isset_bitfield, not the value of containsPhoto.
    public boolean isContainsPhotoSet() {
        return EncodingUtils.testBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    // For the object fields, presence is simply non-null; no bit is kept for them.
    public boolean isFrontEndIdSet() {
        return this.frontEndId != null;
    }

    public boolean isImageLocationSet() {
        return this.imageLocation != null;
    }

    public boolean isStickerSet() {
        return this.sticker != null;
    }

    public boolean isStickerPositionsSet() {
        return this.stickerPositions != null;
    }

    public boolean isTextSet() {
        return this.text != null;
    }

    // Changes only the presence bit; clearing it leaves containsPhoto holding its old value, which
    // equals, hashCode and the writers then ignore.
    public void setContainsPhotoIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, value);
    }

    // Passing true changes nothing, since presence follows from assigning a non-null value;
    // passing false clears the field. The other object-field setters below behave the same way.
    public void setFrontEndIdIsSet(boolean value) {
        if (!value) {
            this.frontEndId = null;
        }
    }

    public void setImageLocationIsSet(boolean value) {
        if (!value) {
            this.imageLocation = null;
        }
    }

    public void setStickerIsSet(boolean value) {
        if (!value) {
            this.sticker = null;
        }
    }

    public void setStickerPositionsIsSet(boolean value) {
        if (!value) {
            this.stickerPositions = null;
        }
    }

    public void setTextIsSet(boolean value) {
        if (!value) {
            this.text = null;
        }
    }

    // No field of this struct is required, so only the nested image location and sticker are
    // checked, through their own validate methods; a struct with nothing set passes.
    public void validate() throws TException {
        // check for sub-struct validity
        if (imageLocation != null) {
            imageLocation.validate();
        }
        if (sticker != null) {
            sticker.validate();
        }
    }

    // Picks the standard or tuple scheme by the protocol's reported scheme class; the factory
    // builds a new scheme object on every call.
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    private static class MessageContentsStandardScheme extends StandardScheme<MessageContents> {

        /**
         * Reads tagged fields until the stop marker. A known id with the expected type is decoded,
         * while a known id with another type, or any unknown id, is skipped with
         * TProtocolUtil.skip so the rest of the input stays aligned.
         */
        public void read(TProtocol iprot, MessageContents struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker, which ends the struct.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TEXT
                        if (schemeField.type == 11) {
                            struct.text = iprot.readString();
                            struct.setTextIsSet(true);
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
                    case 5: // STICKER
                        if (schemeField.type == 12) {
                            struct.sticker = new SentSticker();
                            struct.sticker.read(iprot);
                            struct.setStickerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // FRONT_END_ID
                        if (schemeField.type == 11) {
                            struct.frontEndId = iprot.readString();
                            struct.setFrontEndIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // STICKER_POSITIONS
                        if (schemeField.type == 14) {
                            {
                                TSet _set12 = iprot.readSetBegin();
                                // Initial capacity is twice the announced count; for example, 3
                                // positions give a capacity of 6, which leaves room under the
                                // default load factor.
                                struct.stickerPositions = new HashSet<StickerPosition>(2 * _set12.size);
                                for (int _i13 = 0; _i13 < _set12.size; ++_i13) {
                                    StickerPosition _elem14; // required
                                    _elem14 = new StickerPosition();
                                    _elem14.read(iprot);
                                    struct.stickerPositions.add(_elem14);
                                }
                                iprot.readSetEnd();
                            }
                            struct.setStickerPositionsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // CONTAINS_PHOTO
                        if (schemeField.type == 2) {
                            struct.containsPhoto = iprot.readBool();
                            struct.setContainsPhotoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids, including 3 and 4, are skipped along with their whole value.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Validation runs after the whole struct has been consumed, so an invalid nested
            // struct fails only once the input is fully read.
            struct.validate();
        }

        /**
         * Validates before writing anything, so a failing nested struct throws before any bytes
         * reach the protocol.
         */
        public void write(TProtocol oprot, MessageContents struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // For the object fields, the null check and the isSet check are the same test; an
            // absent field writes nothing at all, with no id and no placeholder.
            if (struct.text != null) {
                if (struct.isTextSet()) {
                    oprot.writeFieldBegin(TEXT_FIELD_DESC);
                    oprot.writeString(struct.text);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.imageLocation != null) {
                if (struct.isImageLocationSet()) {
                    oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
                    struct.imageLocation.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.sticker != null) {
                if (struct.isStickerSet()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.frontEndId != null) {
                if (struct.isFrontEndIdSet()) {
                    oprot.writeFieldBegin(FRONT_END_ID_FIELD_DESC);
                    oprot.writeString(struct.frontEndId);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.stickerPositions != null) {
                if (struct.isStickerPositionsSet()) {
                    oprot.writeFieldBegin(STICKER_POSITIONS_FIELD_DESC);
                    {
                        // Each element is announced as type 12 (struct), along with the set's
                        // current size.
                        oprot.writeSetBegin(new TSet((byte) 12, struct.stickerPositions
                                .size()));
                        for (StickerPosition _iter15 : struct.stickerPositions) {
                            _iter15.write(oprot);
                        }
                        oprot.writeSetEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // Gated on the isset bit alone, since the primitive cannot be null.
            if (struct.isContainsPhotoSet()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's field loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    // Builds the scheme registered for StandardScheme in the schemes map.
    private static class MessageContentsStandardSchemeFactory implements SchemeFactory {
        public MessageContentsStandardScheme getScheme() {
            return new MessageContentsStandardScheme();
        }
    }

    // Writes no field ids or types. It sends a six-bit mask with bit i set when the i-th field (in
    // id order) is present, followed by the present values in that same order. Reader and writer
    // must agree exactly on bit positions and order, because nothing in the data identifies a
    // field.
    private static class MessageContentsTupleScheme extends TupleScheme<MessageContents> {

        @Override
        public void write(TProtocol prot, MessageContents struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isTextSet()) {
                optionals.set(0);
            }
            if (struct.isImageLocationSet()) {
                optionals.set(1);
            }
            if (struct.isStickerSet()) {
                optionals.set(2);
            }
            if (struct.isFrontEndIdSet()) {
                optionals.set(3);
            }
            if (struct.isStickerPositionsSet()) {
                optionals.set(4);
            }
            if (struct.isContainsPhotoSet()) {
                optionals.set(5);
            }
            // For example, with only text and containsPhoto present, bits 0 and 5 are set, and the
            // string and then the boolean follow.
            oprot.writeBitSet(optionals, 6);
            if (struct.isTextSet()) {
                oprot.writeString(struct.text);
            }
            if (struct.isImageLocationSet()) {
                struct.imageLocation.write(oprot);
            }
            if (struct.isStickerSet()) {
                struct.sticker.write(oprot);
            }
            if (struct.isFrontEndIdSet()) {
                oprot.writeString(struct.frontEndId);
            }
            if (struct.isStickerPositionsSet()) {
                {
                    // Only the element count is written, with no element-type header; the reader
                    // assumes struct elements.
                    oprot.writeI32(struct.stickerPositions.size());
                    for (StickerPosition _iter16 : struct.stickerPositions) {
                        _iter16.write(oprot);
                    }
                }
            }
            if (struct.isContainsPhotoSet()) {
                oprot.writeBool(struct.containsPhoto);
            }
        }

        @Override
        public void read(TProtocol prot, MessageContents struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same six-bit mask and then only the values whose bits are set, in the
            // writer's order.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.text = iprot.readString();
                struct.setTextIsSet(true);
            }
            if (incoming.get(1)) {
                struct.imageLocation = new BinaryDataLocation();
                struct.imageLocation.read(iprot);
                struct.setImageLocationIsSet(true);
            }
            if (incoming.get(2)) {
                struct.sticker = new SentSticker();
                struct.sticker.read(iprot);
                struct.setStickerIsSet(true);
            }
            if (incoming.get(3)) {
                struct.frontEndId = iprot.readString();
                struct.setFrontEndIdIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    // This TSet only carries the count read from the stream to size the HashSet
                    // and the loop.
                    TSet _set17 = new TSet((byte) 12, iprot.readI32());
                    struct.stickerPositions = new HashSet<StickerPosition>(2 * _set17.size);
                    for (int _i18 = 0; _i18 < _set17.size; ++_i18) {
                        StickerPosition _elem19; // required
                        _elem19 = new StickerPosition();
                        _elem19.read(iprot);
                        struct.stickerPositions.add(_elem19);
                    }
                }
                // Like setStickerIsSet(true) above, this changes nothing; the field is present
                // because it is now non-null.
                struct.setStickerPositionsIsSet(true);
            }
            if (incoming.get(5)) {
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
        }
    }

    // Builds the scheme registered for TupleScheme in the schemes map.
    private static class MessageContentsTupleSchemeFactory implements SchemeFactory {
        public MessageContentsTupleScheme getScheme() {
            return new MessageContentsTupleScheme();
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        // write parcelable object
        dest.writeByte(__isset_bitfield);

        // Null strings and null parcelables can be written here and come back as null, so absent
        // object fields stay absent after the round trip.
        dest.writeString(text);
        dest.writeParcelable(imageLocation, arg1);
        dest.writeParcelable(sticker, arg1);
        dest.writeString(frontEndId);
        // Parcel gets a list copy of the set; the constructor rebuilds a HashSet from it, so
        // element order is not carried over.
        dest.writeList(stickerPositions == null ? null : new ArrayList<StickerPosition>(stickerPositions));
        // Written whatever the isset bit says; the bit itself travels in the first byte.
        dest.writeInt(containsPhoto ? 1 : 0);
    }

    // Accepts only MessageContents instances (including subclasses) and defers to isEqualTo, so it
    // uses the same presence-first field rules.
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MessageContents)
            return this.isEqualTo((MessageContents) that);
        return false;
    }

    // Lists only present fields as name:value separated by ", ". For example, text "hi" plus
    // containsPhoto true prints MessageContents(text:hi, containsPhoto:true), and an empty struct
    // prints MessageContents().
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MessageContents(");
        boolean first = true;

        if (isTextSet()) {
            sb.append("text:");
            if (this.text == null) {
                sb.append("null");
            } else {
                sb.append(this.text);
            }
            first = false;
        }
        if (isImageLocationSet()) {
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
        if (isStickerSet()) {
            if (!first)
                sb.append(", ");
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isFrontEndIdSet()) {
            if (!first)
                sb.append(", ");
            sb.append("frontEndId:");
            if (this.frontEndId == null) {
                sb.append("null");
            } else {
                sb.append(this.frontEndId);
            }
            first = false;
        }
        if (isStickerPositionsSet()) {
            if (!first)
                sb.append(", ");
            sb.append("stickerPositions:");
            if (this.stickerPositions == null) {
                sb.append("null");
            } else {
                sb.append(this.stickerPositions);
            }
            first = false;
        }
        if (isContainsPhotoSet()) {
            if (!first)
                sb.append(", ");
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

}
