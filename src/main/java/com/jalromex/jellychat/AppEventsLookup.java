/*
 * Holds one optional AppEventId, lastSeenEventId, and moves it across Thrift protocols and Android
 * parcels. read and write choose a scheme from the static schemes map. The standard scheme writes
 * the field only when it is set and skips unknown or mistyped fields on read. The tuple scheme
 * sends a one-bit presence set, followed by the value when the bit is on. Presence means the field
 * is non-null, and equals, hashCode, compareTo, toString and both schemes test it that way.
 * validate has no required field to enforce and only checks the nested id when it is present.
 */
package com.jalromex.jellychat;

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
import org.apache.thrift.meta_data.StructMetaData;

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

public class  AppEventsLookup implements ThriftStruct<AppEventsLookup, AppEventsLookup._Fields>, Serializable, Cloneable, Comparable<AppEventsLookup>, Parcelable {
  /**
   * Name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("AppEventsLookup");

  // field type 12 = struct
  private static final TField LAST_SEEN_EVENT_ID_FIELD_DESC = new TField("lastSeenEventId", (byte)12, (short)1);

  /**
   * Same dispatch as in AppEventToAffect: read and write pick the scheme by the protocol's getScheme(), and an
   * unmapped class fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AppEventsLookupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AppEventsLookupTupleSchemeFactory());
  }

  /**
   * One field with wire id 1, matching case 1 in the standard scheme's read switch.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    LAST_SEEN_EVENT_ID((short)1, "lastSeenEventId");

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

  /**
   * Lists the optional fields; the only field here is optional, which matches the single bit the
   * tuple scheme uses.
   */
  private static final _Fields optionals[] = {_Fields.LAST_SEEN_EVENT_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement type 2 = optional
    tmpMap.put(_Fields.LAST_SEEN_EVENT_ID, new FieldMetaData("lastSeenEventId", (byte)2, 
        new StructMetaData((byte)12, AppEventId.class)));
    // Read-only and registered under this class with FieldMetaData, as in AppEventToAffect.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AppEventsLookup.class, metaDataMap);
  }

  /**
   * Unset while null, which is also the state after the no-arg constructor.
   */
  private AppEventId lastSeenEventId;

  public AppEventsLookup() {
  }

  /**
   * Returns this so calls can be chained; passing null unsets the field.
   */
  public AppEventsLookup setLastSeenEventId(AppEventId lastSeenEventId) {
    this.lastSeenEventId = lastSeenEventId;
    return this;
  }

  /** Returns true if field lastSeenEventId is set (has been assigned a value) and false otherwise */
  public boolean isSetLastSeenEventId() {
    return this.lastSeenEventId != null;
  }

  /**
   * Only false has an effect; assigning a value is what marks the field present.
   */
  public void setLastSeenEventIdIsSet(boolean value) {
    if (!value) {
      this.lastSeenEventId = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AppEventsLookup)
      return this.deepEquals((AppEventsLookup)that);
    return false;
  }

  /**
   * Two instances without the field are equal, and if only one has it they differ; otherwise the
   * ids are compared with AppEventId.deepEquals.
   */
  public boolean deepEquals(AppEventsLookup that) {
    if (that == null)
      return false;

    boolean this_present_lastSeenEventId = true && this.isSetLastSeenEventId();
    boolean that_present_lastSeenEventId = true && that.isSetLastSeenEventId();
    if (this_present_lastSeenEventId || that_present_lastSeenEventId) {
      if (!(this_present_lastSeenEventId && that_present_lastSeenEventId))
        return false;
      if (!this.lastSeenEventId.deepEquals(that.lastSeenEventId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // An instance without the field hashes as the list [false]; one with it hashes as [true,
    // lastSeenEventId].
    List<Object> list = new ArrayList<Object>();

    boolean present_lastSeenEventId = true && (isSetLastSeenEventId());
    list.add(present_lastSeenEventId);
    if (present_lastSeenEventId)
      list.add(lastSeenEventId);

    return list.hashCode();
  }

  @Override
  public int compareTo(AppEventsLookup other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Since false orders before true, an instance without the field sorts first.
    lastComparison = Boolean.valueOf(isSetLastSeenEventId()).compareTo(other.isSetLastSeenEventId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastSeenEventId()) {
      lastComparison = TBaseHelper.compareTo(this.lastSeenEventId, other.lastSeenEventId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("AppEventsLookup(");

    // Leaves the field out when unset, giving AppEventsLookup() rather than a null entry.
    if (isSetLastSeenEventId()) {
      sb.append("lastSeenEventId:");
      if (this.lastSeenEventId == null) {
        sb.append("null");
      } else {
        sb.append(this.lastSeenEventId);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Never fails on a missing field, since the only field is optional.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (lastSeenEventId != null) {
      lastSeenEventId.validate();
    }
  }

  private static class AppEventsLookupStandardSchemeFactory implements SchemeFactory {
    @Override
    public AppEventsLookupStandardScheme getScheme() {
      return new AppEventsLookupStandardScheme();
    }
  }

  private static class AppEventsLookupStandardScheme extends StandardScheme<AppEventsLookup> {

    @Override
    public void read(TProtocol iprot, AppEventsLookup struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops until the stop marker, skipping unknown ids and wrong types. A message without the
        // field leaves any value already in the struct untouched, so reading into a reused
        // instance can keep an old id.
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LAST_SEEN_EVENT_ID
            if (schemeField.type == 12) {
              struct.lastSeenEventId = new AppEventId();
              struct.lastSeenEventId.read(iprot);
              struct.setLastSeenEventIdIsSet(true);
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
    public void write(TProtocol oprot, AppEventsLookup struct) throws TException {
      // Only checks the nested id; an unset field is simply not written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.lastSeenEventId != null) {
        if (struct.isSetLastSeenEventId()) {
          oprot.writeFieldBegin(LAST_SEEN_EVENT_ID_FIELD_DESC);
          struct.lastSeenEventId.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AppEventsLookupTupleSchemeFactory implements SchemeFactory {
    @Override
    public AppEventsLookupTupleScheme getScheme() {
      return new AppEventsLookupTupleScheme();
    }
  }

  private static class AppEventsLookupTupleScheme extends TupleScheme<AppEventsLookup> {

    @Override
    public void write(TProtocol prot, AppEventsLookup struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for lastSeenEventId. The bitset is written with width 1, and read must use
      // the same width.
      BitSet optionals = new BitSet();
      if (struct.isSetLastSeenEventId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetLastSeenEventId()) {
        struct.lastSeenEventId.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, AppEventsLookup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When bit 0 is off, the field is left as it was rather than cleared.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.lastSeenEventId = new AppEventId();
        struct.lastSeenEventId.read(iprot);
        struct.setLastSeenEventIdIsSet(true);
      }
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects go into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // A null id is written as a null parcelable, so it reads back as null and the field stays
    // unset.
    dest.writeParcelable(this.lastSeenEventId, flags);
  }
  
  /**
   * Android rebuilds instances from a parcel through this creator and the Parcel constructor.
   */
  public static final Parcelable.Creator<AppEventsLookup> CREATOR = new Parcelable.Creator<AppEventsLookup>() {
    @Override
    public AppEventsLookup createFromParcel(android.os.Parcel source) {
      return new AppEventsLookup(source);
    }

    @Override
    public AppEventsLookup[] newArray(int size) {
      return new AppEventsLookup[size];
    }
  };

  public AppEventsLookup(android.os.Parcel source) {
    // Uses this class's loader to resolve the AppEventId class, which must be Parcelable.
    this.lastSeenEventId = source.readParcelable(AppEventsLookup.class.getClassLoader());
  }
}
