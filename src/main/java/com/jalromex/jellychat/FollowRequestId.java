/*
 * Wraps one string, value, as a Thrift struct that can also travel in an Android Parcel. read and
 * write look up the protocol's scheme class in the static schemes map and hand off to one of two
 * schemes: a standard scheme that frames the string as field 1 and checks it with validate, or a
 * tuple scheme that passes the bare string. isSet treats a non-null value as present, and equals,
 * compareTo and hashCode all test that flag before looking at the string. validate throws when
 * value is null, so both standard read and standard write need value to be set.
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

public class FollowRequestId implements ThriftStruct<FollowRequestId, FollowRequestId._Fields>, Serializable, Cloneable, Comparable<FollowRequestId>, Parcelable {

    private static final TStruct STRUCT_DESC = new TStruct("FollowRequestId");

    /**
     * Descriptor for field 1; the standard writer emits it before the string, and the reader
     * checks incoming field 1 against its type code.
     */
    private static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short) 1);

    /**
     * Maps a scheme class to its factory; filled by the static block below and consulted by read
     * and write with the protocol's getScheme() result.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    /**
     * The only state; null means unset, and validate rejects null, so the standard scheme cannot
     * write an object from the no-argument constructor until value holds a string.
     */
    private String value;

    private static class FollowRequestIdStandardScheme extends StandardScheme<FollowRequestId> {
        private FollowRequestIdStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, FollowRequestId struct) throws TException {
            iprot.readStructBegin();
            // Handles one field header per pass until a header of type 0 arrives; a repeated field
            // 1 overwrites the string read before it.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    switch (schemeField.id) {
                        case 1:
                            // Field 1 is taken only when schemeField.type is 11, the code
                            // VALUE_FIELD_DESC declares. A mismatch goes to TProtocolUtil.skip, the
                            // same as an unknown id.
                            if (schemeField.type != 11) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            } else {
                                struct.value = iprot.readString();
                                struct.setIsSet(true);
                                break;
                            }
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    // validate runs only after the stop header, so a stream that never carried
                    // field 1 fails here with TProtocolException.
                    struct.validate();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, FollowRequestId struct) throws TException {
            // Validating first means a null value throws before any bytes reach the protocol.
            struct.validate();
            oprot.writeStructBegin(FollowRequestId.STRUCT_DESC);
            if (struct.value != null) {
                oprot.writeFieldBegin(FollowRequestId.VALUE_FIELD_DESC);
                oprot.writeString(struct.value);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field list; the read loop above leaves only when it meets
            // this marker.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class FollowRequestIdStandardSchemeFactory implements SchemeFactory {
        private FollowRequestIdStandardSchemeFactory() {
        }

        @Override
        public FollowRequestIdStandardScheme getScheme() {
            return new FollowRequestIdStandardScheme();
        }
    }

    private static class FollowRequestIdTupleScheme extends TupleScheme<FollowRequestId> {
        private FollowRequestIdTupleScheme() {
        }

        /**
         * The tuple form has no field header or presence flag, just the string, so writer and
         * reader must both treat value as always present.
         */
        @Override
        public void write(TProtocol prot, FollowRequestId struct) throws TException {
            ((TTupleProtocol) prot).writeString(struct.value);
        }

        @Override
        public void read(TProtocol prot, FollowRequestId struct) throws TException {
            // Reads the string with no header, so the stream must hold exactly one string at this
            // position.
            struct.value = ((TTupleProtocol) prot).readString();
            struct.setIsSet(true);
        }
    }

    private static class FollowRequestIdTupleSchemeFactory implements SchemeFactory {
        private FollowRequestIdTupleSchemeFactory() {
        }

        @Override
        public FollowRequestIdTupleScheme getScheme() {
            return new FollowRequestIdTupleScheme();
        }
    }

    /**
     * Single constant VALUE with Thrift id 1 and name "value"; the static block maps each
     * constant's name to it in byName.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        VALUE((short) 1, "value");
    
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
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

    static {
        // Registers both factories so read and write can resolve either scheme class; any other
        // class reported by a protocol finds no entry.
        schemes.put(StandardScheme.class, new FollowRequestIdStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FollowRequestIdTupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Records metadata for field value, with a value type code matching VALUE_FIELD_DESC, then
        // freezes the map and registers it against this class.
        tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte) 1, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FollowRequestId.class, metaDataMap);
    }

    public FollowRequestId() {
    }

    /**
     * Counterpart of writeToParcel: reads one string back, and a null written there comes back as
     * null, leaving the object unset.
     */
    public FollowRequestId(Parcel parcel) {
        this.value = parcel.readString();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FollowRequestId) {
            return isEqualTo((FollowRequestId) that);
        }
        return false;
    }

    @Override
    public int compareTo(FollowRequestId other) {
        // Objects of different runtime classes are ordered by class name, so a subclass instance
        // never compares as 0 with this class.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Presence sorts first: Boolean ordering puts unset (false) before set, and two unset
        // objects compare as 0 without touching the strings. Only when both are set does
        // TBaseHelper compare the strings, so "a" sorts before "b".
        int lastComparison = Boolean.valueOf(isSet()).compareTo(other.isSet());
        if (lastComparison == 0) {
            if (!isSet()) {
                return 0;
            }
            lastComparison = TBaseHelper.compareTo(this.value, other.value);
        }
        return lastComparison;
    }

    public boolean isEqualTo(FollowRequestId that) {
        if (that == null) {
            return false;
        }
        boolean this_present_value = isSet();
        boolean that_present_value = that.isSet();
        // If either side is set, both must be set and their strings equal; for example "x" against
        // null gives false, while two unset objects are equal.
        if (this_present_value || that_present_value) {
            return this_present_value && that_present_value && this.value.equals(that.value);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the presence flag, then the string only when set, so objects that isEqualTo
        // treats as equal build equal lists and equal hash codes.
        List<Object> list = new ArrayList<>();
        boolean present_value = isSet();
        list.add(Boolean.valueOf(present_value));
        if (present_value) {
            list.add(this.value);
        }
        return list.hashCode();
    }

    public boolean isSet() {
        return this.value != null;
    }

    /**
     * false clears value to null; true leaves value as it is, since presence comes only from value
     * being non-null.
     */
    public void setIsSet(boolean value2) {
        if (!value2) {
            this.value = null;
        }
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        // Picks the factory by the protocol's scheme class and creates a new scheme object for
        // each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public void validate() throws TException {
        if (this.value == null) {
            throw new TProtocolException("Required field 'value' was not present! Struct: " + toString());
        }
    }

    @Override
    public String toString() {
        // Gives, for example, FollowRequestId(value:abc), printing null when unset; validate puts
        // this text in its exception message.
        StringBuilder sb = new StringBuilder("FollowRequestId(");
        sb.append("value:");
        if (this.value == null) {
            sb.append("null");
        } else {
            sb.append(this.value);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Writes only the string; the Parcel constructor reads it back.
        out.writeString(this.value);
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<FollowRequestId> CREATOR = new Parcelable.Creator<FollowRequestId>() {

        @Override // android.os.Parcelable.Creator
        public FollowRequestId createFromParcel(Parcel source) {
            return new FollowRequestId(source);
        }

        @Override // android.os.Parcelable.Creator
        public FollowRequestId[] newArray(int size) {
            return new FollowRequestId[size];
        }
    };
}
