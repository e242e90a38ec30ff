/*
 * Holds a profile background made of three optional parts (a selected sticker, a binary data
 * location for an image and a photo flag) and converts it to and from Thrift and Android Parcel
 * form. Presence of the two struct fields is simply whether they are non-null, while presence of
 * the boolean is bit 0 of __isset_bitfield, and every equality, hash, ordering, string and
 * serialization method follows that same presence rule field by field in id order. Thrift read and
 * write pick the standard (tagged fields) or tuple (bitset prefix) encoding from the protocol's
 * scheme class. Reading validates after the whole struct is parsed, and writing validates before
 * anything is emitted.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldRequirementType;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ProfileBackground implements ThriftStruct<ProfileBackground, ProfileBackground._Fields>, java.io.Serializable, Cloneable, Comparable<ProfileBackground>, Parcelable {
    // Name passed to writeStructBegin by the standard scheme.
    private static final TStruct STRUCT_DESC = new TStruct("ProfileBackground");

    // Each descriptor pairs a wire name, wire type and field id; the ids must match the _Fields
    // ids and the case labels in the standard reader.
    private static final TField STICKER_FIELD_DESC = new TField("sticker", TType.STRUCT, (short)1);
    private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", TType.STRUCT, (short)2);
    private static final TField CONTAINS_PHOTO_FIELD_DESC = new TField("containsPhoto", TType.BOOL, (short)3);

    // Keyed by the scheme class a protocol reports, so read and write find their encoder here; a
    // protocol reporting any other class makes get return null and the chained call throw
    // NullPointerException.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new ProfileBackgroundStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ProfileBackgroundTupleSchemeFactory());
    }

    // Rebuilds instances through the Parcel constructor; newArray returns an array of nulls for
    // the framework to fill.
    public static final Parcelable.Creator<ProfileBackground> CREATOR = new Parcelable.Creator<ProfileBackground>() {
		@Override
		public ProfileBackground createFromParcel(Parcel in) {
			return new ProfileBackground(in);
		}

		@Override
		public ProfileBackground[] newArray(int i) {
			return new ProfileBackground[i];
		}
	};
	
    // A null sticker means absent; there is no separate bit for it.
    private SelectedSticker sticker; // optional
    private BinaryDataLocation imageLocation; // optional
    // Its value alone says nothing about presence, because false is also the default; bit 0 of
    // __isset_bitfield decides.
    private boolean containsPhoto; // optional

    /** The set of fields this struct contains. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        STICKER((short)1, "sticker"),
        IMAGE_LOCATION((short)2, "imageLocation"),
        CONTAINS_PHOTO((short)3, "containsPhoto");

        /**
         * Filled once from each constant's wire name, so entries match the names used in the field
         * descriptors.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Same id as the matching TField descriptor.
         */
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
    // Only bit 0 is used; the whole byte is copied raw into and out of a Parcel.
    private byte __isset_bitfield = 0;
    private static final _Fields optionals[] = {_Fields.STICKER,_Fields.IMAGE_LOCATION,_Fields.CONTAINS_PHOTO};
    // Read-only EnumMap describing each field as optional, built once during class initialization.
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.STICKER, new FieldMetaData("sticker", TFieldRequirementType.OPTIONAL, 
            new StructMetaData(TType.STRUCT, SelectedSticker.class)));
        tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", TFieldRequirementType.OPTIONAL, 
            new StructMetaData(TType.STRUCT, BinaryDataLocation.class)));
        tmpMap.put(_Fields.CONTAINS_PHOTO, new FieldMetaData("containsPhoto", TFieldRequirementType.OPTIONAL, 
            new FieldValueMetaData(TType.BOOL)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's global metadata registry so it can be looked up by
        // class.
        FieldMetaData.addStructMetaDataMap(ProfileBackground.class, (Map) metaDataMap);
    }

    public ProfileBackground() {
    }

    // Returns this for chaining; passing null makes the sticker absent.
    public ProfileBackground setSticker(SelectedSticker sticker) {
        this.sticker = sticker;
        return this;
    }

    // Clears the field only when the argument is false; with true it leaves the value alone, which
    // the readers rely on after they assign a freshly read sticker.
    public void unsetSticker(boolean set) {
        if (!set) {
            this.sticker = null;
        }
    }

    /** Returns true if field sticker is set (has been assigned a value) and false otherwise */
    public boolean isStickerSet() {
        return this.sticker != null;
    }

    // Returns this for chaining; passing null makes the location absent.
    public ProfileBackground setImageLocation(BinaryDataLocation imageLocation) {
        this.imageLocation = imageLocation;
        return this;
    }

    // Same rule as unsetSticker: only false clears the field.
    public void unsetImageLocation(boolean set) {
        if (!set) {
            this.imageLocation = null;
        }
    }

    /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
    public boolean isImageLocationSet() {
        return this.imageLocation != null;
    }

    // Sets value and presence bit together; code that assigns the field directly must also call
    // setContainsPhotoIsSet.
    public ProfileBackground setContainsPhoto(boolean containsPhoto) {
        this.containsPhoto = containsPhoto;
        setContainsPhotoIsSet(true);
        return this;
    }

    /** Returns true if field containsPhoto is set (has been assigned a value) and false otherwise */
    public boolean isContainsPhotoSet() {
        // Tests bit 0 of the bitfield.
        return EncodingUtils.testBit(this.__isset_bitfield, __CONTAINSPHOTO_ISSET_ID);
    }

    // Clearing the bit keeps the stored boolean, so after setContainsPhoto(true) then
    // setContainsPhotoIsSet(false) the field reads as absent and the leftover true is ignored by
    // equals, hashCode and both writers.
    public void setContainsPhotoIsSet(boolean set) {
        this.__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __CONTAINSPHOTO_ISSET_ID, set);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Any ProfileBackground, subclasses included, goes on to the field-by-field check.
        if (that instanceof ProfileBackground)
            return this.deepEquals((ProfileBackground)that);
        return false;
    }

    // For each field: both absent is a match, exactly one present returns false, both present
    // compares values. Example: a with a sticker against b without one fails at the first block.
    public boolean deepEquals(ProfileBackground that) {
        if (that == null)
            return false;

        boolean this_present_sticker = true && this.isStickerSet();
        boolean that_present_sticker = true && that.isStickerSet();
        if (this_present_sticker || that_present_sticker) {
            if (!(this_present_sticker && that_present_sticker))
                return false;
            // Nested comparison is delegated to the sticker's own isEqualTo.
            if (!this.sticker.isEqualTo(that.sticker))
                return false;
        }

        boolean this_present_imageLocation = true && this.isImageLocationSet();
        boolean that_present_imageLocation = true && that.isImageLocationSet();
        if (this_present_imageLocation || that_present_imageLocation) {
            if (!(this_present_imageLocation && that_present_imageLocation))
                return false;
            // Nested comparison is delegated to the location's fieldsEqual.
            if (!this.imageLocation.fieldsEqual(that.imageLocation))
                return false;
        }

        boolean this_present_containsPhoto = true && this.isContainsPhotoSet();
        boolean that_present_containsPhoto = true && that.isContainsPhotoSet();
        if (this_present_containsPhoto || that_present_containsPhoto) {
            if (!(this_present_containsPhoto && that_present_containsPhoto))
                return false;
            // Reached only when both bits are set, so stale values behind cleared bits cannot
            // cause a mismatch.
            if (this.containsPhoto != that.containsPhoto)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Builds a list of each presence flag followed by the value of present fields, so absent
        // fields add only false. Example: an empty struct hashes the list [false, false, false].
        List<Object> list = new ArrayList<Object>();

        boolean present_sticker = true && (isStickerSet());
        list.add(Boolean.valueOf(present_sticker));
        if (present_sticker)
            list.add(sticker);

        boolean present_imageLocation = true && (isImageLocationSet());
        list.add(Boolean.valueOf(present_imageLocation));
        if (present_imageLocation)
            list.add(imageLocation);

        boolean present_containsPhoto = true && (isContainsPhotoSet());
        list.add(Boolean.valueOf(present_containsPhoto));
        if (present_containsPhoto)
            list.add(Boolean.valueOf(containsPhoto));

        return list.hashCode();
    }

    @Override
    public int compareTo(ProfileBackground other) {
        // Instances of different runtime classes order by class name; other must not be null since
        // getClass is called on it.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false first, so a struct lacking a sticker sorts before one that
        // has it and the comparison returns -1.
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
        lastComparison = Boolean.valueOf(isContainsPhotoSet()).compareTo(other.isContainsPhotoSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isContainsPhotoSet()) {
            // Boolean ordering makes false sort before true.
            lastComparison = TBaseHelper.compareTo(this.containsPhoto, other.containsPhoto);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws org.apache.thrift.TException {
        // A new scheme object is created for every call through the factory.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only present fields, comma-separated, e.g. ProfileBackground(containsPhoto:true)
        // when only the flag is set.
        StringBuilder sb = new StringBuilder("ProfileBackground(");
        boolean first = true;

        if (isStickerSet()) {
            sb.append("sticker:");
            if (this.sticker == null) {
                sb.append("null");
            } else {
                sb.append(this.sticker);
            }
            first = false;
        }
        if (isImageLocationSet()) {
            if (!first) sb.append(", ");
            sb.append("imageLocation:");
            if (this.imageLocation == null) {
                sb.append("null");
            } else {
                sb.append(this.imageLocation);
            }
            first = false;
        }
        if (isContainsPhotoSet()) {
            if (!first) sb.append(", ");
            sb.append("containsPhoto:");
            sb.append(this.containsPhoto);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    // Checks only the nested structs, since none of this struct's own fields are required.
    public void validate() throws org.apache.thrift.TException {
        // check for sub-struct validity
        if (sticker != null) {
            sticker.validate();
        }
        if (imageLocation != null) {
            imageLocation.validate();
        }
    }

    private static class ProfileBackgroundStandardSchemeFactory implements SchemeFactory {
        @Override
        public ProfileBackgroundStandardScheme getScheme() {
            return new ProfileBackgroundStandardScheme();
        }
    }

    private static class ProfileBackgroundStandardScheme extends StandardScheme<ProfileBackground> {

        @Override
        public void read(TProtocol iprot, ProfileBackground struct) throws org.apache.thrift.TException {
            TField schemeField;
            // Reads field headers until STOP; a known id with the expected type fills its field,
            // and a wrong type or unknown id is skipped so the stream stays aligned.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // STICKER
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh object replaces any earlier value before the nested read.
                            struct.sticker = new SelectedSticker();
                            struct.sticker.read(iprot);
                            // Passing true leaves the just-read sticker in place; presence comes
                            // from it being non-null.
                            struct.unsetSticker(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // IMAGE_LOCATION
                        if (schemeField.type == TType.STRUCT) {
                            struct.imageLocation = new BinaryDataLocation();
                            struct.imageLocation.read(iprot);
                            struct.unsetImageLocation(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CONTAINS_PHOTO
                        if (schemeField.type == TType.BOOL) {
                            struct.containsPhoto = iprot.readBool();
                            // Needed because the direct assignment above does not touch the
                            // presence bit.
                            struct.setContainsPhotoIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes every field, skipped ones included.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the whole struct is read so nested structs are checked once they are
            // complete.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ProfileBackground struct) throws org.apache.thrift.TException {
            // Validating first means an invalid nested struct stops the write before any bytes are
            // emitted.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Absent fields are left out entirely rather than written as empty values.
            if (struct.sticker != null) {
                if (struct.isStickerSet()) {
                    oprot.writeFieldBegin(STICKER_FIELD_DESC);
                    struct.sticker.write(oprot);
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
            // Written only when the bit is set, whatever the stored boolean holds.
            if (struct.isContainsPhotoSet()) {
                oprot.writeFieldBegin(CONTAINS_PHOTO_FIELD_DESC);
                oprot.writeBool(struct.containsPhoto);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the struct and is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ProfileBackgroundTupleSchemeFactory implements SchemeFactory {
        @Override
        public ProfileBackgroundTupleScheme getScheme() {
            return new ProfileBackgroundTupleScheme();
        }
    }

    private static class ProfileBackgroundTupleScheme extends TupleScheme<ProfileBackground> {

        @Override
        public void read(TProtocol prot, ProfileBackground struct) throws org.apache.thrift.TException {
            // Only works with a TTupleProtocol; any other protocol fails this cast with
            // ClassCastException.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Three presence bits come first, then the values of present fields in id order with
            // no headers, so bit positions and order must match the writer exactly. Example: bits
            // 1 and 2 set means a location followed by a boolean.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.sticker = new SelectedSticker();
                struct.sticker.read(iprot);
                // Passing true keeps the sticker just read.
                struct.unsetSticker(true);
            }
            if (incoming.get(1)) {
                struct.imageLocation = new BinaryDataLocation();
                struct.imageLocation.read(iprot);
                struct.unsetImageLocation(true);
            }
            if (incoming.get(2)) {
                struct.containsPhoto = iprot.readBool();
                struct.setContainsPhotoIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, ProfileBackground struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks sticker, bit 1 imageLocation, bit 2 containsPhoto, matching the reader's
            // positions.
            BitSet optionals = new BitSet();
            if (struct.isStickerSet()) {
                optionals.set(0);
            }
            if (struct.isImageLocationSet()) {
                optionals.set(1);
            }
            if (struct.isContainsPhotoSet()) {
                optionals.set(2);
            }
            // Always writes exactly three bits, even when none are set.
            oprot.writeBitSet(optionals, 3);
            if (struct.isStickerSet()) {
                struct.sticker.write(oprot);
            }
            if (struct.isImageLocationSet()) {
                struct.imageLocation.write(oprot);
            }
            if (struct.isContainsPhotoSet()) {
                oprot.writeBool(struct.containsPhoto);
            }
        }
    }

    // Reads in the exact order writeToParcel writes: bitfield byte, sticker, location, flag.
    // Restoring the raw byte keeps containsPhoto's presence, while the two struct fields count as
    // present when readParcelable returns non-null.
    public ProfileBackground(Parcel in) {
		// read the optional bitfield
		__isset_bitfield = in.readByte();
		// This class's loader is supplied so the nested Parcelable types can be found.
		sticker = in.readParcelable(ProfileBackground.class.getClassLoader());
		imageLocation = in.readParcelable(ProfileBackground.class.getClassLoader());
		// Only 1 becomes true; any other int becomes false.
		containsPhoto = in.readInt() == 1;
	}

	@Override
	public int describeContents() {
		// Zero declares no special contents such as file descriptors.
		return 0;
	}

	// The flag is written even when absent; the copied bitfield byte is what restores its absence
	// on the reading side.
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// write the optional bitfield
		dest.writeByte(__isset_bitfield);
		dest.writeParcelable(sticker, flags);
		dest.writeParcelable(imageLocation, flags);
		dest.writeInt(containsPhoto ? 1 : 0);
	}
}
