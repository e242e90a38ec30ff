/*
 * Bundles a profile detail id with the contents of an updated profile image as one Thrift struct
 * that can also be sent through an Android Parcel. The read and write methods look up a scheme by
 * the protocol's scheme class. The standard scheme reads tagged fields in any order and skips
 * unknown or mistyped ones, while the tuple scheme reads and writes both fields by position with
 * no tags. Both fields are required, so validate runs after each standard read and before each
 * standard write, and it throws when either field is null. A field counts as set exactly when it
 * is non-null, and no isset bitfield is kept.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class UpdatedProfileImage
        implements ThriftStruct<UpdatedProfileImage, UpdatedProfileImage._Fields>, Serializable, Cloneable, Comparable<UpdatedProfileImage>, Parcelable {
    /**
     * Descriptors used when writing tagged fields; 12 is Thrift's struct type and the short is the
     * field id, which must match the case labels in the standard read.
     */
    private static final TStruct STRUCT_DESC = new TStruct("UpdatedProfileImage");
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 12, (short) 1);
    private static final TField CONTENTS_FIELD_DESC = new TField("contents", (byte) 12, (short) 2);
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        // Only these two scheme classes are registered, and read and write look up their scheme through
        // this map.
        schemes.put(StandardScheme.class, new UpdatedProfileImageStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UpdatedProfileImageTupleSchemeFactory());
    }

    /**
     * Set state is the field being non-null; a null in either field makes validate throw, so both
     * must be assigned before a standard write.
     */
    private ProfileDetailId id; // required
    private UpdatedProfileImageContents contents; // required

    /**
     * Reads in the order writeToParcel writes, id then contents; changing the order on only one
     * side would hand a contents object to id. Both lookups use this class's class loader.
     */
    public UpdatedProfileImage(Parcel in) {
        id = in.readParcelable(UpdatedProfileImage.class.getClassLoader());
        contents = in.readParcelable(UpdatedProfileImage.class.getClassLoader());
    }

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        ID((short) 1, "id"),
        CONTENTS((short) 2, "contents");

        /**
         * Maps each field name to its constant, filled once from every constant in the static
         * block below.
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
         * Returns the wire id, 1 for ID and 2 for CONTENTS, as in the field descriptors of the
         * outer class.
         */
        public short getThriftFieldId() {

          return _thriftId;

        }


        public String getFieldName() {
            return _fieldName;
        }
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Requirement byte 1 marks both fields required, and each value is described as a struct
        // of its own class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 1,
                new StructMetaData((byte) 12, ProfileDetailId.class)));
        tmpMap.put(_Fields.CONTENTS, new FieldMetaData("contents", (byte) 1,
                new StructMetaData((byte) 12, UpdatedProfileImageContents.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map with FieldMetaData under this class so it can be looked up
        // by class.
        FieldMetaData.addStructMetaDataMap(UpdatedProfileImage.class, (Map) metaDataMap);
    }

    private static class UpdatedProfileImageStandardSchemeFactory implements SchemeFactory {
        public UpdatedProfileImageStandardScheme getScheme() {
            return new UpdatedProfileImageStandardScheme();
        }
    }

    private static class UpdatedProfileImageStandardScheme extends StandardScheme<UpdatedProfileImage> {

        /**
         * Loops until the stop field (type 0). A known id is taken only when its wire type is 12
         * (struct); a mistyped known field or any unknown id is skipped instead of failing, and
         * the struct simply stays without that field.
         */
        public void read(TProtocol iprot, UpdatedProfileImage struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ID
                        if (schemeField.type == 12) {
                            // A new child is made before reading so earlier values do not carry
                            // over; setIdIsSet(true) has no effect because presence is just
                            // non-null.
                            struct.id = new ProfileDetailId();
                            struct.id.read(iprot);
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CONTENTS
                        if (schemeField.type == 12) {
                            struct.contents = new UpdatedProfileImageContents();
                            struct.contents.read(iprot);
                            struct.setContentsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd must follow every field, skipped ones included, to keep the
                // protocol in step.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Throws TProtocolException when a required field never arrived, e.g. a stream holding
            // only field 2 fails on the missing id.
            struct.validate();
        }

        public void write(TProtocol oprot, UpdatedProfileImage struct) throws TException {
            // Validating before writeStructBegin means an incomplete struct writes nothing rather
            // than a partial struct.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // After validate both fields are non-null, so id and then contents are written,
            // followed by the stop marker that ends the read loop on the other side.
            if (struct.id != null) {
                oprot.writeFieldBegin(ID_FIELD_DESC);
                struct.id.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.contents != null) {
                oprot.writeFieldBegin(CONTENTS_FIELD_DESC);
                struct.contents.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class UpdatedProfileImageTupleSchemeFactory implements SchemeFactory {
        public UpdatedProfileImageTupleScheme getScheme() {
            return new UpdatedProfileImageTupleScheme();
        }
    }

    private static class UpdatedProfileImageTupleScheme extends TupleScheme<UpdatedProfileImage> {

        @Override
        public void read(TProtocol prot, UpdatedProfileImage struct) throws TException {
            // Reads id then contents by position with no tags or presence mask, so it only works
            // against the matching tuple write; no validate call follows.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.id = new ProfileDetailId();
            struct.id.read(iprot);
            struct.setIdIsSet(true);
            struct.contents = new UpdatedProfileImageContents();
            struct.contents.read(iprot);
            struct.setContentsIsSet(true);
        }

        @Override
        public void write(TProtocol prot, UpdatedProfileImage struct) throws TException {
            // Writes both required fields in fixed order with no presence flags; changing this
            // order would break the tuple read.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            struct.id.write(oprot);
            struct.contents.write(oprot);
        }

    }

    /**
     * Leaves both fields null; both must be assigned before a standard write or validate throws.
     */
    public UpdatedProfileImage() {
    }

    /**
     * Android rebuilds instances through this creator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<UpdatedProfileImage> CREATOR =
            new Parcelable.Creator<UpdatedProfileImage>() {
                @Override
                public UpdatedProfileImage createFromParcel(Parcel source) {
                    return new UpdatedProfileImage(source);
                }

                @Override
                public UpdatedProfileImage[] newArray(int size) {
                    return new UpdatedProfileImage[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    /**
     * Only false has an effect, clearing the field; true leaves it as it is.
     */
    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public boolean isSetContents() {
        return this.contents != null;
    }

    public void setContentsIsSet(boolean value) {
        if (!value) {
            this.contents = null;
        }
    }

    /**
     * Checks both required fields first, then lets each child validate itself, so an error deep
     * inside contents also surfaces here.
     */
    public void validate() throws TException {
        // check for required fields
        if (id == null) {
            throw new TProtocolException(
                    "Required field 'id' was not present! Struct: " + toString());
        }
        if (contents == null) {
            throw new TProtocolException(
                    "Required field 'contents' was not present! Struct: " + toString());
        }
        // check for sub-struct validity
        if (id != null) {
            id.validate();
        }
        if (contents != null) {
            contents.validate();
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // A new scheme object is made from the registered factory on each call and fills this
        // instance in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Any UpdatedProfileImage, subclasses included, goes to isEqualTo; null and other types give
     * false.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UpdatedProfileImage)
            return this.isEqualTo((UpdatedProfileImage) that);
        return false;
    }

    public int hashCode() {
        // Hashes a list of presence flags, each followed by its value when present, e.g. [true,
        // id, true, contents] for a full struct and [false, false] for an empty one.
        List<Object> list = new ArrayList<Object>();

        boolean present_id = true && (isSetId());
        list.add(present_id);
        if (present_id)
            list.add(id);

        boolean present_contents = true && (isSetContents());
        list.add(present_contents);
        if (present_contents)
            list.add(contents);

        return list.hashCode();
    }

    @Override
    public int compareTo(UpdatedProfileImage other) {
        // Different classes order by class name. Otherwise fields compare in id order: an unset
        // field sorts before a set one because false < true, set fields compare by
        // TBaseHelper.compareTo, and the first nonzero result is returned.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContents()).compareTo(other.isSetContents());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContents()) {
            lastComparison = TBaseHelper.compareTo(this.contents, other.contents);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean isEqualTo(UpdatedProfileImage that) {
        if (that == null)
            return false;

        // A field unset on both sides counts as equal, set on only one side gives false, and set
        // on both compares values, id through fieldsEqual and contents through isEqualTo.
        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (!this.id.fieldsEqual(that.id))
                return false;
        }

        boolean this_present_contents = true && this.isSetContents();
        boolean that_present_contents = true && that.isSetContents();
        if (this_present_contents || that_present_contents) {
            if (!(this_present_contents && that_present_contents))
                return false;
            if (!this.contents.isEqualTo(that.contents))
                return false;
        }

        return true;
    }

    public String toString() {
        // Prints both fields even when null, e.g. UpdatedProfileImage(id:null, contents:null);
        // validate puts this text in its error message.
        StringBuilder sb = new StringBuilder("UpdatedProfileImage(");

        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("contents:");
        if (this.contents == null) {
            sb.append("null");
        } else {
            sb.append(this.contents);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's order: id first, then contents.
        dest.writeParcelable(id, flags);
        dest.writeParcelable(contents, flags);
    }
}
