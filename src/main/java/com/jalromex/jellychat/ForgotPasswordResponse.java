/*
 * Carries a single boolean, success, as a Thrift struct that can also cross an Android Parcel. A
 * primitive cannot be null, so presence is tracked in bit 0 of __isset_bitfield. The standard read
 * sets that bit when field 1 arrives and throws at the stop header if the bit is still clear. read
 * and write go through the static schemes map to that standard scheme or to a tuple scheme that
 * passes the bare boolean. The Parcel form stores the bitfield byte and the flag, so presence
 * survives a Parcel round trip.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class ForgotPasswordResponse implements ThriftStruct<ForgotPasswordResponse, ForgotPasswordResponse._Fields>, Serializable, Cloneable, Comparable<ForgotPasswordResponse>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("ForgotPasswordResponse");
    /**
     * Descriptor for field 1; the reader checks incoming field 1 against its type code before
     * taking the boolean.
     */
    private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short) 1);
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Index of the success bit within __isset_bitfield.
     */
    private static final int __SUCCESS_ISSET_ID = 0;
    /**
     * Presence flags, one bit per primitive field; starting at 0, a new object reports success as
     * unset even though success holds false.
     */
    private byte __isset_bitfield = 0;
    private boolean success;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        SUCCESS((short) 1, "success");
        
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Fills byName from every constant, mapping "success" to SUCCESS.
            for (_Fields fieldName : EnumSet.allOf(_Fields.class)) {
                byName.put(fieldName.getFieldName(), fieldName);
            }
        }

        private _Fields(short thriftId2, String fieldName) {
            this._thriftId = thriftId2;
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
        schemes.put(StandardScheme.class, new ForgotPasswordResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ForgotPasswordResponseTupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Records metadata for success with a value type code matching SUCCESS_FIELD_DESC, then
        // freezes the map and registers it against this class.
        tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte) 1, new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ForgotPasswordResponse.class, metaDataMap);
    }

    public ForgotPasswordResponse() {
    }

    /**
     * Reads the bitfield byte, then an int, in the order writeToParcel wrote them; any int other
     * than 1 becomes false.
     */
    public ForgotPasswordResponse(Parcel parcel) {
        this.__isset_bitfield = parcel.readByte();
        this.success = parcel.readInt() == 1;
    }

    /**
     * True when bit 0 is set: a bitfield of 1 gives true, 0 gives false.
     */
    public boolean isSetSuccess() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Sets or clears bit 0 only, leaving the other bits of the byte unchanged.
     */
    public void setSuccessIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ForgotPasswordResponse) {
            return isEqualTo((ForgotPasswordResponse) that);
        }
        return false;
    }

    @Override
    public int compareTo(ForgotPasswordResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Unset sorts before set, and two unset objects compare as 0; when both are set the
        // booleans decide, with false before true.
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetSuccess()) {
            return 0;
        }
        int lastComparison2 = TBaseHelper.compareTo(this.success, other.success);
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        return 0;
    }

    public boolean isEqualTo(ForgotPasswordResponse that) {
        if (that == null) {
            return false;
        }
        // Compares only the boolean values; __isset_bitfield plays no part here.
        if (this.success != that.success) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes a constant true followed by the boolean, so the hash depends only on success, in
        // line with isEqualTo.
        List<Object> list = new ArrayList<>();
        list.add(true);
        list.add(Boolean.valueOf(this.success));
        return list.hashCode();
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Checks nothing; the required-field check for success lives in the standard read.
     */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ForgotPasswordResponse(");
        sb.append("success:");
        // Prints the boolean whether or not it is set, for example
        // ForgotPasswordResponse(success:false).
        sb.append(this.success);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Presence byte first, then success as 1 or 0; the Parcel constructor reads them in this
        // order.
        out.writeByte(this.__isset_bitfield);
        out.writeInt(this.success ? 1 : 0);
    }

    public static final Parcelable.Creator<ForgotPasswordResponse> CREATOR = new Parcelable.Creator<ForgotPasswordResponse>() {

        @Override // android.os.Parcelable.Creator
        public ForgotPasswordResponse createFromParcel(Parcel source) {
            return new ForgotPasswordResponse(source);
        }

        @Override // android.os.Parcelable.Creator
        public ForgotPasswordResponse[] newArray(int size) {
            return new ForgotPasswordResponse[size];
        }
    };

    private static class ForgotPasswordResponseStandardSchemeFactory implements SchemeFactory {
        private ForgotPasswordResponseStandardSchemeFactory() {
        }

        @Override
        public ForgotPasswordResponseStandardScheme getScheme() {
            return new ForgotPasswordResponseStandardScheme();
        }
    }

    private static class ForgotPasswordResponseStandardScheme extends StandardScheme<ForgotPasswordResponse> {
        private ForgotPasswordResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, ForgotPasswordResponse struct) throws TException {
            iprot.readStructBegin();
            // Reads headers until one of type 0; if field 1 repeats, the last boolean read wins.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type != 0) {
                    switch (schemeField.id) {
                        case 1:
                            // Field 1 is taken only when schemeField.type is 2, the code
                            // SUCCESS_FIELD_DESC declares. Anything else goes to TProtocolUtil.skip.
                            if (schemeField.type != 2) {
                                TProtocolUtil.skip(iprot, schemeField.type);
                                break;
                            } else {
                                struct.success = iprot.readBool();
                                struct.setSuccessIsSet(true);
                                break;
                            }
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    // A stream without field 1 leaves bit 0 clear and ends here in
                    // TProtocolException, so a missing success is never read back as false.
                    if (struct.isSetSuccess()) {
                        struct.validate();
                        return;
                    }
                    throw new TProtocolException("Required field 'success' was not found in serialized data! Struct: " + toString());
                }
            }
        }

        @Override
        public void write(TProtocol oprot, ForgotPasswordResponse struct) throws TException {
            // Field 1 is written whether or not it is set, so an unset success goes out as its
            // current value, false by default.
            struct.validate();
            oprot.writeStructBegin(ForgotPasswordResponse.STRUCT_DESC);
            oprot.writeFieldBegin(ForgotPasswordResponse.SUCCESS_FIELD_DESC);
            oprot.writeBool(struct.success);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ForgotPasswordResponseTupleSchemeFactory implements SchemeFactory {
        private ForgotPasswordResponseTupleSchemeFactory() {
        }

        @Override
        public ForgotPasswordResponseTupleScheme getScheme() {
            return new ForgotPasswordResponseTupleScheme();
        }
    }

    private static class ForgotPasswordResponseTupleScheme extends TupleScheme<ForgotPasswordResponse> {
        private ForgotPasswordResponseTupleScheme() {
        }

        /**
         * Writes only the boolean, with no header or presence data; the tuple read expects exactly
         * one boolean at this position.
         */
        @Override
        public void write(TProtocol prot, ForgotPasswordResponse struct) throws TException {
            ((TTupleProtocol) prot).writeBool(struct.success);
        }

        @Override
        public void read(TProtocol prot, ForgotPasswordResponse struct) throws TException {
            // Marks success present, since the tuple form always carries it.
            struct.success = ((TTupleProtocol) prot).readBool();
            struct.setSuccessIsSet(true);
        }
    }
}
