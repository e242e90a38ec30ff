/*
 * Wraps a single optional string token and moves it between Thrift protocols and Android parcels.
 * Presence is simply the value being non-null, so no isset bitfield is kept. read and write choose
 * the standard or tuple encoder by the protocol's scheme class, and equality, hashing, ordering
 * and printing all treat an unset token as distinct from any string.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class PushNotificationToken implements ThriftStruct<PushNotificationToken, PushNotificationToken._Fields>, Serializable, Cloneable, Comparable<PushNotificationToken>, Parcelable {
    private static final TStruct STRUCT_DESC;
    private static final TField VALUE_FIELD_DESC;
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    private String value;
    /**
     * Android uses this to rebuild tokens from a parcel through the parcel constructor.
     */
    public static final Parcelable.Creator<PushNotificationToken> CREATOR;
    private static final _Fields[] optionals;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    
    static {
        STRUCT_DESC = new TStruct("PushNotificationToken");
        // Field id 1 with type code 11, Thrift's string type; the standard writer emits this
        // descriptor and its reader checks the same code.
        VALUE_FIELD_DESC = new TField("value", (byte)11, (short)1);
        (schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>()).put(StandardScheme.class, new PushNotificationTokenStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PushNotificationTokenTupleSchemeFactory());
        CREATOR = new Creator<PushNotificationToken>() {
            @Override
            public PushNotificationToken createFromParcel(final Parcel s) {
                return new PushNotificationToken(s);
            }
            
            @Override
            public PushNotificationToken[] newArray(final int n) {
                return new PushNotificationToken[n];
            }
        };
        optionals = new _Fields[] { _Fields.VALUE };
        final Map<_Fields, FieldMetaData> m = (Map<_Fields, FieldMetaData>)new EnumMap((Class)_Fields.class);
        // Requirement code 2 marks the field as optional in the metadata.
        m.put(_Fields.VALUE, new FieldMetaData("value", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(m);
        FieldMetaData.addStructMetaDataMap(PushNotificationToken.class, (Map)PushNotificationToken.metaDataMap);
    }
    
    public PushNotificationToken(final Parcel parcel) {
        // readString gives null when writeToParcel wrote a null value, so an unset token stays
        // unset after a parcel round trip.
        this.value = parcel.readString();
    }
    
    public PushNotificationToken() {
    }
    
    public boolean isSetValue() {
        return this.value != null;
    }
    
    public PushNotificationToken setValue(final String value) {
        // Passing null clears the token, because presence is the value being non-null.
        this.value = value;
        return this;
    }
    
    public void setValueIsSet(final boolean b) {
        // Passing true does nothing; only false changes state, by clearing the value.
        if (!b) {
            this.value = null;
        }
    }
    
    /**
     * No field checks exist, so this never throws; both standard scheme methods still call it.
     */
    public void validate() throws TException {
    }
    
    @Override
    public boolean equals(final Object o) {
        return o != null && o instanceof PushNotificationToken && this.isEqualTo((PushNotificationToken)o);
    }
    
    @Override
    public int hashCode() {
        // Hashes [false] when unset and [true, value] when set, so tokens that isEqualTo accepts
        // hash alike.
        final List<Object> list = new ArrayList<Object>();
        final boolean setValue = this.isSetValue();
        list.add(setValue);
        if (setValue) {
            list.add(this.value);
        }
        return list.hashCode();
    }
    
    @Override
    public int compareTo(final PushNotificationToken pushNotificationToken) {
        // Different runtime classes order by class name first.
        if (!this.getClass().equals(pushNotificationToken.getClass())) {
            return this.getClass().getName().compareTo(pushNotificationToken.getClass().getName());
        }
        // An unset token sorts before a set one since false precedes true; two set tokens fall
        // back to string order, so "abc" sorts before "abd".
        final int compareTo = Boolean.valueOf(this.isSetValue()).compareTo(pushNotificationToken.isSetValue());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.isSetValue()) {
            final int valueComparison = TBaseHelper.compareTo(this.value, pushNotificationToken.value);
            if (valueComparison != 0) {
                return valueComparison;
            }
        }
        return 0;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PushNotificationToken(");
        // Prints PushNotificationToken() when unset, otherwise the token text after value:.
        if (this.isSetValue()) {
            sb.append("value:");
            if (this.value == null) {
                sb.append("null");
            }
            else {
                sb.append(this.value);
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    public boolean isEqualTo(final PushNotificationToken pushNotificationToken) {
        if (pushNotificationToken == null) {
            return false;
        }
        final boolean setValue = this.isSetValue();
        final boolean setValue2 = pushNotificationToken.isSetValue();
        // Equal when both are unset, or both are set with equal strings; one set and one unset is
        // unequal.
        return (!setValue && !setValue2) || (setValue && setValue2 && this.value.equals(pushNotificationToken.value));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // writeString accepts null, which is how absence crosses the parcel.
        parcel.writeString(this.value);
    }
    
    @Override
    public void read(final TProtocol tProtocol) throws TException {
        // Dispatches on the protocol's scheme class to the standard or tuple encoder registered in
        // the static block.
        PushNotificationToken.schemes.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }
    
    @Override
    public void write(final TProtocol tProtocol) throws TException {
        PushNotificationToken.schemes.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }
    
    private static class PushNotificationTokenStandardSchemeFactory implements SchemeFactory
    {
        @Override
        public PushNotificationTokenStandardScheme getScheme() {
            return new PushNotificationTokenStandardScheme();
        }
    }
    
    public enum _Fields implements org.apache.thrift.TFieldIdEnum
    {
        VALUE((short)1, "value");
        
        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;
        
        static {
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        
        private _Fields(final short thriftId, final String fieldName) {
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
    
    private static class PushNotificationTokenStandardScheme extends StandardScheme<PushNotificationToken>
    {
        @Override
        public void read(final TProtocol tProtocol, final PushNotificationToken pushNotificationToken) throws TException {
            tProtocol.readStructBegin();
            while (true) {
                final TField field = tProtocol.readFieldBegin();
                // a field of type 0 marks the end of the struct
                if (field.type == 0) {
                    tProtocol.readStructEnd();
                    pushNotificationToken.validate();
                    return;
                }
                switch (field.id) {
                    default: {
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                    case 1: {
                        if (field.type == 11) {
                            pushNotificationToken.value = tProtocol.readString();
                            pushNotificationToken.setValueIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    }
                }
                tProtocol.readFieldEnd();
            }
        }
        
        @Override
        public void write(final TProtocol tProtocol, final PushNotificationToken pushNotificationToken) throws TException {
            pushNotificationToken.validate();
            tProtocol.writeStructBegin(PushNotificationToken.STRUCT_DESC);
            if (pushNotificationToken.value != null && pushNotificationToken.isSetValue()) {
                tProtocol.writeFieldBegin(PushNotificationToken.VALUE_FIELD_DESC);
                tProtocol.writeString(pushNotificationToken.value);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }
    
    private static class PushNotificationTokenTupleSchemeFactory implements SchemeFactory
    {
        @Override
        public PushNotificationTokenTupleScheme getScheme() {
            return new PushNotificationTokenTupleScheme();
        }
    }
    
    private static class PushNotificationTokenTupleScheme extends TupleScheme<PushNotificationToken>
    {
        @Override
        public void write(final TProtocol tProtocol, final PushNotificationToken pushNotificationToken) throws TException {
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            // one bit per optional field that is present
            final BitSet set = new BitSet();
            if (pushNotificationToken.isSetValue()) {
                set.set(0);
            }
            tTupleProtocol.writeBitSet(set, 1);
            if (pushNotificationToken.isSetValue()) {
                tTupleProtocol.writeString(pushNotificationToken.value);
            }
        }
        
        @Override
        public void read(final TProtocol tProtocol, final PushNotificationToken pushNotificationToken) throws TException {
            // A clear bit leaves value as it was, so reading into a reused object keeps its
            // earlier token.
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            if (tTupleProtocol.readBitSet(1).get(0)) {
                pushNotificationToken.value = tTupleProtocol.readString();
                pushNotificationToken.setValueIsSet(true);
            }
        }
    }
}
