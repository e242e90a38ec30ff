/*
 * Models a logout reply with no fields, as a Thrift struct that is also an Android Parcelable.
 * read and write pick a scheme factory from the static schemes map by the protocol's scheme class.
 * The standard scheme skips incoming fields up to the stop marker and writes only that marker,
 * while the tuple scheme moves no data. Parceling also moves no data, and any two instances are
 * equal, compare as 0 and hash alike.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;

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

public class LogoutResponse implements ThriftStruct<LogoutResponse, LogoutResponse._Fields>, Serializable, Cloneable, Comparable<LogoutResponse>, Parcelable {
    /**
     * createFromParcel goes through the Parcel constructor, which reads nothing, so it stays in
     * step with writeToParcel writing nothing.
     */
    public static final Creator<LogoutResponse> CREATOR;
    private static final TStruct STRUCT_DESC;
    /**
     * Keyed by the scheme class a protocol reports from getScheme; an unregistered class gives
     * null here, so read or write then fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    private static class LogoutResponseStandardSchemeFactory implements SchemeFactory {
        private LogoutResponseStandardSchemeFactory() {
        }

        public LogoutResponseStandardScheme getScheme() {
            return new LogoutResponseStandardScheme();
        }
    }

    private static class LogoutResponseStandardScheme extends StandardScheme<LogoutResponse> {
        private LogoutResponseStandardScheme() {
        }

        /**
         * Keeps nothing from the input: every field the sender included is skipped by its type
         * until the stop marker, so extra fields are dropped instead of throwing off the stream.
         */
        public void read(TProtocol iprot, LogoutResponse struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                byte fieldType = iprot.readFieldBegin().type;
                // field type 0 marks the end of the struct
                if (fieldType != 0) {
                    TProtocolUtil.skip(iprot, fieldType);
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    // validate has an empty body, so this check never throws.
                    struct.validate();
                    return;
                }
            }
        }

        public void write(TProtocol oprot, LogoutResponse struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(LogoutResponse.STRUCT_DESC);
            // With no fields, the encoded struct is just its stop marker.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class LogoutResponseTupleSchemeFactory implements SchemeFactory {
        private LogoutResponseTupleSchemeFactory() {
        }

        public LogoutResponseTupleScheme getScheme() {
            return new LogoutResponseTupleScheme();
        }
    }

    private static class LogoutResponseTupleScheme extends TupleScheme<LogoutResponse> {
        private LogoutResponseTupleScheme() {
        }

        public void read(TProtocol prot, LogoutResponse struct) throws TException {
            // The cast throws ClassCastException for a non-tuple protocol; after it nothing is
            // read, matching the tuple write that emits no bytes.
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }

        public void write(TProtocol prot, LogoutResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }
    }

    /**
     * Declares no constants, so byName stays empty and the metadata map built over this enum has
     * no entries.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        ;
        
        private static final Map<String, _Fields> byName;
        private String _fieldName;
        private short _thriftId;

        static {
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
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
        STRUCT_DESC = new TStruct("LogoutResponse");
        schemes = new HashMap();
        // Both scheme kinds must be registered here, because read and write pick their factory from this
        // map.
        schemes.put(StandardScheme.class, new LogoutResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LogoutResponseTupleSchemeFactory());
        CREATOR = new Creator<LogoutResponse>() {
            public LogoutResponse createFromParcel(Parcel source) {
                return new LogoutResponse(source);
            }

            public LogoutResponse[] newArray(int size) {
                return new LogoutResponse[size];
            }
        };
        // An EnumMap over an enum without constants is empty, and the wrapper makes it read-only.
        metaDataMap = Collections.unmodifiableMap(new EnumMap(_Fields.class));
        FieldMetaData.addStructMetaDataMap(LogoutResponse.class, (Map) metaDataMap);
    }

    public LogoutResponse() {
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; the Parcel constructor reads nothing, so the two must change together if
     * fields are added.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Different classes order by full class name, so against a subclass named LogoutResponseX this
     * is negative; same class gives 0. A null argument throws NullPointerException at
     * other.getClass().
     */
    public int compareTo(LogoutResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    // reads this struct with the scheme registered for the protocol
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, (TBase) this);
    }

    // writes this struct with the scheme registered for the protocol
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, (TBase) this);
    }

    /**
     * Always yields LogoutResponse() since there are no fields to list.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("LogoutResponse(");
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    public LogoutResponse(Parcel in) {
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LogoutResponse) {
            return isEqualTo((LogoutResponse) that);
        }
        return false;
    }

    /**
     * Any non-null argument counts as equal, since there are no fields to compare.
     */
    public boolean isEqualTo(LogoutResponse that) {
        LogoutResponse logoutResponse = that;
        if (logoutResponse == null) {
            return false;
        }
        return true;
    }

    /**
     * An empty ArrayList hashes to 1 under the List contract, so every instance hashes to 1,
     * consistent with equals.
     */
    public int hashCode() {
        return new ArrayList().hashCode();
    }
}
