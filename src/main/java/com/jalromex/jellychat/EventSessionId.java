/*
 * Wraps one optional string, value, and carries it through Thrift's standard and tuple schemes and
 * through Android parcels. A value counts as present when it is non-null. The standard writer
 * emits field 1 only when the value is present, and the reader stores it only when it arrives as a
 * string. The tuple scheme writes a one-bit presence set, then the string if that bit is set.
 * validate has no required fields to check and never throws, so the empty instance round-trips
 * through every path.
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

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

public class EventSessionId implements ThriftStruct<EventSessionId, EventSessionId._Fields>, Serializable, Cloneable, Comparable<EventSessionId>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("EventSessionId");

  /**
   * Id 1 with type 11 (string) is what the standard reader's case 1 checks for before storing.
   */
  private static final TField VALUE_FIELD_DESC = new TField("value", (byte)11, (short)1);

  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new EventSessionIdStandardSchemeFactory());
    schemes.put(TupleScheme.class, new EventSessionIdTupleSchemeFactory());
  }
  /**
   * Android uses this to rebuild instances. createFromParcel hands off to the Parcel constructor,
   * which reads the single string.
   */
  public static final Parcelable.Creator<EventSessionId> CREATOR = new Parcelable.Creator<EventSessionId>() {
        public EventSessionId createFromParcel(Parcel in)
        {
           return new EventSessionId(in);
        }
        
        public EventSessionId[] newArray(int size)
        {
           return new EventSessionId[size];
        }
    };

  /**
   * Null means absent. hasValue, equals, hashCode, compareTo and both writers all test this null.
   */
  private String value; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    VALUE((short)1, "value");

    /**
     * The static block fills this once, mapping "value" to VALUE.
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
  private static final _Fields[] optionals = {
      _Fields.VALUE
  };
  /**
   * Holds the one optional string entry and is registered with FieldMetaData under
   * EventSessionId.class when the class initialises.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement 2 = optional; type 11 = string
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(EventSessionId.class, (Map) metaDataMap);
  }

  public EventSessionId() {
  }
  
  /**
   * Android parcels accept null strings, so a null written by writeToParcel reads back as null and
   * the value stays absent.
   */
  public EventSessionId(Parcel in) {
     value = in.readString();
  }

  public String getValue() {
    return this.value;
  }

  /**
   * Returns this so calls can be chained. Passing null makes hasValue false.
   */
  public EventSessionId setValue(String value) {
    this.value = value;
    return this;
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean hasValue() {
    return this.value != null;
  }

  /**
   * Only false has an effect, which is to clear the value. true leaves it as is, because presence
   * is simply non-null.
   */
  public void setValueIsSet(boolean value) {
    if (!value) {
      this.value = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof EventSessionId)
      return this.isEqualTo((EventSessionId)that);
    return false;
  }

  /**
   * Two absent values are equal, and exactly one absent makes them unequal. Otherwise the strings
   * are compared with equals, so "a" and "a" match while "a" and "A" do not.
   */
  public boolean isEqualTo(EventSessionId that) {
    if (that == null)
      return false;

    boolean this_present_value = true && this.hasValue();
    boolean that_present_value = true && that.hasValue();
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value))
        return false;
      if (!this.value.equals(that.value))
        return false;
    }

    return true;
  }

  /**
   * An absent value hashes the list [false]. "x" hashes [true, "x"], so equal instances always
   * build equal lists.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_value = true && (hasValue());
    list.add(present_value);
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  /**
   * An absent value sorts before a present one, because false orders before true. Two present
   * values fall back to string ordering.
   */
  @Override
  public int compareTo(EventSessionId other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    EventSessionId typedOther = (EventSessionId)other;

    lastComparison = Boolean.valueOf(hasValue()).compareTo(typedOther.hasValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasValue()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.value, typedOther.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * An absent value prints "EventSessionId()". "abc" prints "EventSessionId(value:abc)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("EventSessionId(");

    if (hasValue()) {
      sb.append("value:");
      if (this.value == null) {
        sb.append("null");
      } else {
        sb.append(this.value);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has nothing to check because the only field is optional. Both schemes still call it, so a
   * required field added later would be enforced on those paths.
   */
  public void validate() throws TException {
  }

  private static class EventSessionIdStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public EventSessionIdStandardScheme getScheme() {
      return new EventSessionIdStandardScheme();
    }
  }

  private static class EventSessionIdStandardScheme extends org.apache.thrift.scheme.StandardScheme<EventSessionId> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, EventSessionId struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // VALUE
            // A field with id 1 but a type other than string is passed to TProtocolUtil.skip instead of being
            // stored.
            if (schemeField.type == 11) {
              struct.value = iprot.readString();
              struct.setValueIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, EventSessionId struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // When value is null, field 1 is left out entirely, and the reader leaves value null.
      if (struct.value != null) {
        if (struct.hasValue()) {
          oprot.writeFieldBegin(VALUE_FIELD_DESC);
          oprot.writeString(struct.value);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class EventSessionIdTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public EventSessionIdTupleScheme getScheme() {
      return new EventSessionIdTupleScheme();
    }
  }

  private static class EventSessionIdTupleScheme extends TupleScheme<EventSessionId> {

    /**
     * The bit set has width 1 for the single optional field. The string follows only when bit 0 is
     * set, so an absent value costs only the bit set.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, EventSessionId struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.hasValue()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.hasValue()) {
        oprot.writeString(struct.value);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, EventSessionId struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 1 must match the writer's writeBitSet(optionals, 1), or the following string
      // would be read from the wrong position.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.value = iprot.readString();
        struct.setValueIsSet(true);
      }
    }
  }

@Override
public int describeContents() {
	return 0;
}

/**
 * Writes just the string, null included, and the Parcel constructor reads it back with readString.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
     dest.writeString(value);
}

}
