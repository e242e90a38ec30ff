/*
 * Defines a Thrift struct with no fields that can also pass through an Android Parcel. read and
 * write send the call through the static schemes map to one of two schemes. The standard scheme
 * writes only the struct framing and skips every field it reads; the tuple scheme reads and writes
 * nothing. With no state, any two instances of this exact class are equal, compare as 0 and share
 * one hash code, and validate never throws.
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
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

public class FollowTagResponse implements ThriftStruct<FollowTagResponse, FollowTagResponse._Fields>, Serializable, Cloneable, Comparable<FollowTagResponse>, Parcelable {

    private static final TStruct STRUCT_DESC = new TStruct("FollowTagResponse");

    /**
     * Map from scheme class to factory, filled by the static block and read by read and write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    private static class FollowTagResponseStandardScheme extends StandardScheme<FollowTagResponse> {
        private FollowTagResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, FollowTagResponse struct) throws TException {
            iprot.readStructBegin();
            // Loops until a header of type 0; the validate that follows checks nothing, so only
            // protocol errors can fail this read.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Any field found in the stream is passed to TProtocolUtil.skip and dropped. Data
                // carrying extra fields therefore still reads without error.
                if (schemeField.type != 0) {
                    TProtocolUtil.skip(iprot, schemeField.type);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, FollowTagResponse struct) throws TException {
            struct.validate();
            // Nothing is emitted between writeStructBegin and writeFieldStop, so the output holds no field entries.
            oprot.writeStructBegin(FollowTagResponse.STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class FollowTagResponseStandardSchemeFactory implements SchemeFactory {
        private FollowTagResponseStandardSchemeFactory() {
        }

        @Override
        public FollowTagResponseStandardScheme getScheme() {
            return new FollowTagResponseStandardScheme();
        }
    }

    private static class FollowTagResponseTupleScheme extends TupleScheme<FollowTagResponse> {
        private FollowTagResponseTupleScheme() {
        }

        /**
         * Writes nothing, since a fieldless struct has an empty tuple form, but the cast still
         * needs a TTupleProtocol.
         */
        @Override
        public void write(TProtocol prot, FollowTagResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        /**
         * Consumes nothing, matching the empty write, so the object stays as constructed.
         */
        @Override
        public void read(TProtocol prot, FollowTagResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    private static class FollowTagResponseTupleSchemeFactory implements SchemeFactory {
        private FollowTagResponseTupleSchemeFactory() {
        }

        @Override
        public FollowTagResponseTupleScheme getScheme() {
            return new FollowTagResponseTupleScheme();
        }
    }

    /**
     * The enum has no constants, so the static loop adds nothing to byName and no field ids exist.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        ;
        
        private static final Map<String, _Fields> byName = new HashMap<>();
        private String _fieldName;
        private short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        public short getThriftFieldId() {

          return _thriftId;

        }


        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // Both scheme classes are registered, so read and write resolve whichever the protocol
        // reports.
        schemes.put(StandardScheme.class, new FollowTagResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FollowTagResponseTupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registers an empty, unmodifiable metadata map for this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FollowTagResponse.class, metaDataMap);
    }

    public FollowTagResponse() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    public FollowTagResponse(Parcel parcel) {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FollowTagResponse) {
            return isEqualTo((FollowTagResponse) that);
        }
        return false;
    }

    @Override
    public int compareTo(FollowTagResponse other) {
        // Different runtime classes order by class name; within this class the result is always 0,
        // as there is no field to compare.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    /**
     * Every non-null instance counts as equal, since no field can differ.
     */
    public boolean isEqualTo(FollowTagResponse that) {
        if (that == null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash of an empty list, 1 for every instance, which agrees with isEqualTo treating
        // all instances alike.
        return new ArrayList().hashCode();
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        // Always gives "FollowTagResponse()".
        StringBuilder sb = new StringBuilder("FollowTagResponse(");
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads nothing.
     */
    public static final Parcelable.Creator<FollowTagResponse> CREATOR = new Parcelable.Creator<FollowTagResponse>() {

        @Override // android.os.Parcelable.Creator
        public FollowTagResponse createFromParcel(Parcel source) {
            return new FollowTagResponse(source);
        }

        @Override // android.os.Parcelable.Creator
        public FollowTagResponse[] newArray(int size) {
            return new FollowTagResponse[size];
        }
    };
}
