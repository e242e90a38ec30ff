/*
 * Wraps a single required string that identifies a feed item, for Thrift transport and for Android
 * Parcels. read and write pick one of two nested schemes by the protocol's scheme class. The
 * standard scheme writes a tagged field with a stop marker and validates on both read and write,
 * while the tuple scheme writes the bare string. Presence is just whether value is non-null, which
 * equals, hashCode and compareTo all rely on.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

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

/**
 * Thrift struct with a single string field that also implements Parcelable.
 */
public class FeedItemId implements ThriftStruct<FeedItemId, FeedItemId._Fields>, java.io.Serializable, Cloneable, Comparable<FeedItemId>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("FeedItemId");
    /**
     * Thrift type code 11 is a string; id 1 is the one the standard read matches in its case 1.
     */
    private static final TField VALUE_FIELD_DESC = new TField("value", (byte)11, (short)1);

    /**
     * read and write look up their factory here by the protocol's scheme class; any class not
     * registered yields null and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new FeedItemIdStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FeedItemIdTupleSchemeFactory());
    }

    /**
     * Null means unset, and validate throws while it is null.
     */
    private String value;

    /** The set of fields this struct contains. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Lists the single field with its Thrift id and name.
         */
        VALUE((short)1, "value");

        /**
         * Filled from every constant by field name, so "value" maps to VALUE.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the string goes into the parcel, possibly null; the Parcel constructor reads it
        // back the same way.
        dest.writeString(this.value);
    }
    /**
     * Android rebuilds instances through this static CREATOR, which hands off to the Parcel
     * constructor.
     */
    public static final Creator<FeedItemId> CREATOR = new Creator<FeedItemId>() {
        @Override
        public FeedItemId createFromParcel(Parcel source) {
            return new FeedItemId(source);
        }

        @Override
        public FeedItemId[] newArray(int size) {
            return new FeedItemId[size];
        }
    };

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Marks value as a required string, then registers the read-only map with FieldMetaData
        // under this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // requirement type 1 marks a required field
        tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte) 1,
            new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FeedItemId.class, (Map) metaDataMap);
    }

    public FeedItemId() {
    }

    /**
     * Accepts null without complaint; a missing value is only caught when validate runs.
     */
    public FeedItemId(
            String value)
    {
        this();
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /** Returns true if field value is set (has been assigned a value) and false otherwise */
    public boolean isSetValue() {
        return this.value != null;
    }

    /**
     * Passing true does nothing, because presence follows from the value; false clears it to null.
     */
    public void setValueIsSet(boolean value) {
        if (!value) {
            this.value = null;
        }
    }

    @Override
    public void read(TProtocol iProto) throws TException {
        // Hands off to the scheme registered for the protocol's scheme class.
        schemes.get(iProto.getScheme()).getScheme().read(iProto, this);
    }

    @Override
    public void write(TProtocol oProto) throws TException {
        schemes.get(oProto.getScheme()).getScheme().write(oProto, this);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof FeedItemId)
            return this.deepEquals((FeedItemId)that);
        return false;
    }

    public boolean deepEquals(FeedItemId that) {
        if (that == null)
            return false;

        // Two nulls are equal, one null is unequal, and two strings go to String.equals, so the
        // match is case-sensitive.
        boolean this_present_value = true && this.isSetValue();
        boolean that_present_value = true && that.isSetValue();
        if (this_present_value || that_present_value) {
            if (!(this_present_value && that_present_value))
                return false;
            if (!this.value.equals(that.value))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors deepEquals: value "a" hashes the list [true, "a"], and an unset value hashes
        // [false].
        List<Object> list = new ArrayList<Object>();

        boolean present_value = true && (isSetValue());
        list.add(present_value);
        if (present_value)
            list.add(value);

        return list.hashCode();
    }

    @Override
    public int compareTo(FeedItemId other) {
        // Unset sorts before set. Two set values are then passed to TBaseHelper.compareTo.
        if (!getClass().equals(other.getClass())) {
            // Instances of different runtime classes are ordered by class name.
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetValue()).compareTo(other.isSetValue());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetValue()) {
            // Both values set: TBaseHelper compares the strings, so "a" sorts before "b".
            lastComparison = TBaseHelper.compareTo(this.value, other.value);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Produces text such as FeedItemId(value:abc), or FeedItemId(value:null) when unset.
        StringBuilder sb = new StringBuilder("FeedItemId(");

        sb.append("value:");
        if (this.value == null) {
            sb.append("null");
        } else {
            sb.append(this.value);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The only rule is that value is non-null; an empty string passes.
     */
    public void validate() throws TException {
        // check for required fields
        if (value == null) {
            throw new TProtocolException("Required field 'value' was not present! Struct: " + toString());
        }
    }

    /**
     * Constructs a FeedItemId from a Parcel
     * @param in Parcel containing the required data
     */
    public FeedItemId(Parcel in) {
        // Reads back the single string that writeToParcel wrote, which may be null.
        this.value = in.readString();
    }

    /**
     * Each getScheme call returns a new scheme instance.
     */
    private static class FeedItemIdStandardSchemeFactory implements SchemeFactory {
        @Override
        public FeedItemIdStandardScheme getScheme() {
            return new FeedItemIdStandardScheme();
        }
    }

    private static class FeedItemIdStandardScheme extends StandardScheme<FeedItemId> {

        @Override
        public void read(TProtocol iProto, FeedItemId struct) throws TException {
            TField schemeField;
            // Consumes fields in arrival order until the stop marker.
            iProto.readStructBegin();
            while (true)
            {
                schemeField = iProto.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // Unknown ids, and a field 1 whose type is not 11, go to TProtocolUtil.skip and leave
                // value untouched. validate then throws if value never arrived.
                switch (schemeField.id) {
                    case 1: // VALUE
                        if (schemeField.type == 11) {
                            // If field 1 arrives more than once, the last string read wins.
                            struct.value = iProto.readString();
                            struct.setValueIsSet(true);
                        } else {
                            TProtocolUtil.skip(iProto, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iProto, schemeField.type);
                }
                // Runs after every field, stored or skipped, keeping the protocol aligned on field
                // boundaries.
                iProto.readFieldEnd();
            }
            iProto.readStructEnd();

            // Throws when no type-11 field 1 was read.
            struct.validate();
        }

        @Override
        public void write(TProtocol oProto, FeedItemId struct) throws TException {
            // Validates first, so a struct with a null value writes nothing.
            struct.validate();

            oProto.writeStructBegin(STRUCT_DESC);
            if (struct.value != null) {
                oProto.writeFieldBegin(VALUE_FIELD_DESC);
                oProto.writeString(struct.value);
                oProto.writeFieldEnd();
            }
            // The stop field ends the reader's loop through its type 0 check.
            oProto.writeFieldStop();
            oProto.writeStructEnd();
        }

    }

    private static class FeedItemIdTupleSchemeFactory implements SchemeFactory {
        @Override
        public FeedItemIdTupleScheme getScheme() {
            return new FeedItemIdTupleScheme();
        }
    }

    /**
     * Writes no field header, id or stop marker, only the string itself, so both sides must be
     * using this scheme.
     */
    private static class FeedItemIdTupleScheme extends TupleScheme<FeedItemId> {

        @Override
        public void read(TProtocol prot, FeedItemId struct) throws TException {
            TTupleProtocol iProto = (TTupleProtocol) prot;
            // Reads the bare string and does no validate step.
            struct.value = iProto.readString();
            struct.setValueIsSet(true);
        }

        @Override
        public void write(TProtocol prot, FeedItemId struct) throws TException {
            TTupleProtocol oProto = (TTupleProtocol) prot;
            // Writes only the string, with no validate call before it.
            oProto.writeString(struct.value);
        }

    }

}
