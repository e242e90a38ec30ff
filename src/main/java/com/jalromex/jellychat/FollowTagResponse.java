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

import metadata.FieldMetaData;

import protocol.TField;
import protocol.TProtocol;
import protocol.TProtocolUtil;
import protocol.TStruct;
import protocol.TTupleProtocol;

import scheme.IScheme;
import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Thrift struct with no fields. All instances are equal, and every encoding of it carries no field
 * data.
 */
public class FollowTagResponse implements TBase<FollowTagResponse, FollowTagResponse._Fields>, Serializable, Cloneable, Comparable<FollowTagResponse>, Parcelable {

    private static final TStruct STRUCT_DESC = new TStruct("FollowTagResponse");

    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    private static class FollowTagResponseStandardScheme extends StandardScheme<FollowTagResponse> {
        private FollowTagResponseStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, FollowTagResponse struct) throws TException {
            iprot.u();
            while (true) {
                TField schemeField = iprot.g();
                // Any field found in the stream is passed to TProtocolUtil.a and dropped. Data
                // carrying extra fields therefore still reads without error.
                if (schemeField.b != 0) {
                    TProtocolUtil.a(iprot, schemeField.b);
                    iprot.h();
                } else {
                    iprot.v();
                    struct.validate();
                    return;
                }
            }
        }

        @Override
        public void write(TProtocol oprot, FollowTagResponse struct) throws TException {
            struct.validate();
            // Nothing is emitted between P and C, so the output holds no field entries.
            oprot.P(FollowTagResponse.STRUCT_DESC);
            oprot.C();
            oprot.Q();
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

        @Override
        public void write(TProtocol prot, FollowTagResponse struct) throws TException {
            // The tuple form writes nothing. The cast still runs, so a protocol that is not a
            // TTupleProtocol throws ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }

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

    public enum _Fields {
        /**
         * There are no constants, so byName stays empty and the static loop runs zero times.
         */
        ;
        
        private static final Map<String, _Fields> byName = new HashMap<>();
        private String _fieldName;
        private short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        schemes.put(StandardScheme.class, new FollowTagResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FollowTagResponseTupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // The metadata map is empty and cannot be changed.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.a(FollowTagResponse.class, metaDataMap);
    }

    public FollowTagResponse() {
    }

    /**
     * Reads nothing, matching writeToParcel. Both must change together if a field is ever added.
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
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Same class always compares 0, which agrees with isEqualTo.
        return 0;
    }

    public boolean isEqualTo(FollowTagResponse that) {
        if (that == null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is the hash of an empty list, which is 1 for every instance. That agrees with all
        // instances being equal.
        return new ArrayList().hashCode();
    }

    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.a()).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.a()).getScheme().write(oprot, this);
    }

    /**
     * There are no fields, so nothing is checked.
     */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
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
