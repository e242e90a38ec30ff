/*
 * Defines a Thrift struct with no fields that can also be sent in an Android Parcel. read and
 * write look up the protocol's scheme class in the static schemes map and delegate to one of two
 * schemes. The standard scheme emits bare struct framing and discards any fields it meets; the
 * tuple scheme consumes and produces nothing. Since there is no state, all instances of this exact
 * class are equal, order as 0 and hash alike, and validate has nothing to reject.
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

public class FollowUserResponse implements ThriftStruct<FollowUserResponse, FollowUserResponse._Fields>, Serializable, Cloneable, Comparable<FollowUserResponse>, Parcelable {

    private static final TStruct STRUCT_DESC = new TStruct("FollowUserResponse");

    /**
     * Scheme class to factory lookup, populated in the static block below and used by read and
     * write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    private static class FollowUserResponseStandardScheme extends StandardScheme<FollowUserResponse> {
        private FollowUserResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, FollowUserResponse struct) throws TException {
            iprot.readStructBegin();
            // Repeats until a header of type 0, then closes the struct; validate adds no check, so
            // content never causes a failure here.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Every incoming field is handed to TProtocolUtil.skip and discarded. Input with
                // unexpected fields still reads cleanly.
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
        public void write(TProtocol oprot, FollowUserResponse struct) throws TException {
            struct.validate();
            // No field calls sit between writeStructBegin and writeFieldStop, so only the struct framing around STRUCT_DESC is
            // written.
            oprot.writeStructBegin(FollowUserResponse.STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class FollowUserResponseStandardSchemeFactory implements SchemeFactory {
        private FollowUserResponseStandardSchemeFactory() {
        }

        @Override
        public FollowUserResponseStandardScheme getScheme() {
            return new FollowUserResponseStandardScheme();
        }
    }

    private static class FollowUserResponseTupleScheme extends TupleScheme<FollowUserResponse> {
        private FollowUserResponseTupleScheme() {
        }

        /**
         * No bytes are written for a struct without fields; the cast requires the protocol to be a
         * TTupleProtocol.
         */
        @Override
        public void write(TProtocol prot, FollowUserResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

        /**
         * Reads nothing, so reader and writer stay in step with the empty tuple form.
         */
        @Override
        public void read(TProtocol prot, FollowUserResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }
    }

    private static class FollowUserResponseTupleSchemeFactory implements SchemeFactory {
        private FollowUserResponseTupleSchemeFactory() {
        }

        @Override
        public FollowUserResponseTupleScheme getScheme() {
            return new FollowUserResponseTupleScheme();
        }
    }

    /**
     * With no enum constants, the static loop leaves byName empty.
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
        // Registers factories for both scheme classes the read and write dispatch can meet.
        schemes.put(StandardScheme.class, new FollowUserResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FollowUserResponseTupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // The metadata map registered for this class is empty and cannot be modified.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FollowUserResponse.class, metaDataMap);
    }

    public FollowUserResponse() {
    }

    /**
     * Takes nothing from the Parcel, mirroring the empty writeToParcel.
     */
    public FollowUserResponse(Parcel parcel) {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof FollowUserResponse) {
            return isEqualTo((FollowUserResponse) that);
        }
        return false;
    }

    @Override
    public int compareTo(FollowUserResponse other) {
        // Instances of different runtime classes sort by class name; two of this class always
        // compare as 0.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    /**
     * Returns true for any non-null argument, since there are no fields to compare.
     */
    public boolean isEqualTo(FollowUserResponse that) {
        if (that == null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Always the hash of an empty list, 1, consistent with every instance being equal.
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
        // Always produces "FollowUserResponse()".
        StringBuilder sb = new StringBuilder("FollowUserResponse(");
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
     * Creates instances through the Parcel constructor, which consumes nothing.
     */
    public static final Parcelable.Creator<FollowUserResponse> CREATOR = new Parcelable.Creator<FollowUserResponse>() {

        @Override // android.os.Parcelable.Creator
        public FollowUserResponse createFromParcel(Parcel source) {
            return new FollowUserResponse(source);
        }

        @Override // android.os.Parcelable.Creator
        public FollowUserResponse[] newArray(int size) {
            return new FollowUserResponse[size];
        }
    };
}
