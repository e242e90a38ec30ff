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

import metadata.FieldMetaData;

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
 * Logout reply with no fields, so any two instances are equal, hash alike and serialize to an
 * empty struct.
 */
public class LogoutResponse implements TBase<LogoutResponse, LogoutResponse._Fields>, Serializable, Cloneable, Comparable<LogoutResponse>, Parcelable {
    public static final Creator<LogoutResponse> CREATOR;
    private static final TStruct STRUCT_DESC;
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

        public void a(TProtocol iprot, LogoutResponse struct) throws TException {
            iprot.u();
            while (true) {
                // No fields are declared, so every field found on the wire is skipped until the
                // end marker.
                byte fieldType = iprot.g().b;
                // field type 0 marks the end of the struct
                if (fieldType != 0) {
                    TProtocolUtil.skip(iprot, fieldType);
                    iprot.h();
                } else {
                    iprot.v();
                    // Validation runs only after the end marker, once the whole struct has been
                    // consumed.
                    struct.validate();
                    return;
                }
            }
        }

        public void b(TProtocol oprot, LogoutResponse struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(LogoutResponse.STRUCT_DESC);
            oprot.C();
            oprot.Q();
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

        /**
         * With no fields, the tuple form reads and writes nothing for this struct.
         */
        public void a(TProtocol prot, LogoutResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
        }

        public void b(TProtocol prot, LogoutResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
        }
    }

    public enum _Fields {
        /**
         * The enum has no constants, so byName stays empty and every name lookup finds nothing.
         */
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

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        STRUCT_DESC = new TStruct("LogoutResponse");
        schemes = new HashMap();
        // Both scheme kinds must be registered here, because x and y pick their factory from this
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
        // The empty, unmodifiable map is also registered with FieldMetaData under this class.
        metaDataMap = Collections.unmodifiableMap(new EnumMap(_Fields.class));
        FieldMetaData.addStructMetaDataMap(LogoutResponse.class, (Map) metaDataMap);
    }

    public LogoutResponse() {
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, to match the Parcel constructor, which reads nothing; if fields are added,
     * both must change together.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Instances of different classes are ordered by class name; two of the same class always
     * compare as 0.
     */
    public int compareTo(LogoutResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    // reads this struct with the scheme registered for the protocol
    public void x(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.a())).getScheme().a(iprot, (TBase) this);
    }

    // writes this struct with the scheme registered for the protocol
    public void y(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.a())).getScheme().b(oprot, (TBase) this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LogoutResponse(");
        // The result is always "LogoutResponse()".
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    public LogoutResponse(Parcel in) {
    }

    /**
     * Any LogoutResponse, including a subclass, is equal, since there are no fields to compare.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LogoutResponse) {
            return isEqualTo((LogoutResponse) that);
        }
        return false;
    }

    public boolean isEqualTo(LogoutResponse that) {
        LogoutResponse logoutResponse = that;
        if (logoutResponse == null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // An empty ArrayList hashes to 1, so every instance returns 1, which is consistent with
        // equals.
        return new ArrayList().hashCode();
    }
}
