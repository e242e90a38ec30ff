/*
 * Carries a single required 32-bit wait time in seconds between Thrift protocols and Android
 * Parcels. Because an int has no null, presence is tracked in bit 0 of a byte bitfield. The
 * standard read and the tuple read set that bit, and the standard read throws when the field never
 * arrived. read and write dispatch through the static schemes map to a standard scheme with a
 * tagged field or a tuple scheme with the bare int. The Parcel form carries both the bitfield and
 * the value, so the set flag survives a round trip.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TException;

public class PollingRecommendation implements ThriftStruct<PollingRecommendation, PollingRecommendation._Fields>, java.io.Serializable, Cloneable, Comparable<PollingRecommendation>, android.os.Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("PollingRecommendation");

  /**
   * Field id 1 with Thrift type code 8, a 32-bit integer; the standard reader matches on both.
   */
  private static final TField WAIT_TIME_SECONDS_FIELD_DESC = new TField("waitTimeSeconds", (byte)8, (short)1);

  /**
   * Maps the scheme class a protocol reports to the factory for this struct's serializer of that
   * kind.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PollingRecommendationStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PollingRecommendationTupleSchemeFactory());
  }

  /**
   * Android rebuilds instances through this, delegating to the Parcel constructor.
   */
  public static final Parcelable.Creator<PollingRecommendation> CREATOR = new Parcelable.Creator<PollingRecommendation>() {
    @Override
    public PollingRecommendation createFromParcel(Parcel in) {
      return new PollingRecommendation(in);
    }

    @Override
    public PollingRecommendation[] newArray(int size) {
      return new PollingRecommendation[size];
    }
  };

  /**
   * Defaults to 0, which cannot be told apart from a real 0 without the isset bit.
   */
  private int waitTimeSeconds; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    WAIT_TIME_SECONDS((short)1, "waitTimeSeconds");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    // required, immutable properties below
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

  // isset id assignments
  private static final int __WAITTIMESECONDS_ISSET_ID = 0;
  /**
   * Bit 0 records whether waitTimeSeconds was assigned; a new instance starts with it clear.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 1 marks the field required; the map is registered with FieldMetaData under
    // this class.
    tmpMap.put(_Fields.WAIT_TIME_SECONDS, new FieldMetaData("waitTimeSeconds", (byte)1, 
        new FieldValueMetaData((byte)8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PollingRecommendation.class, (Map) metaDataMap);
  }

  public PollingRecommendation() {
  }

  public PollingRecommendation(Parcel in) {
    // Bitfield first, then the int, matching writeToParcel; reading them the other way round would
    // mix up flag and value.
    __isset_bitfield = in.readByte();
    this.waitTimeSeconds = in.readInt();
  }

  /** Returns true if field waitTimeSeconds is set (has been assigned a value) and false otherwise */
  public boolean isSetWaitTimeSeconds() {
    // Tests bit 0 of the bitfield, so only an explicit setWaitTimeSecondsIsSet(true) or a read
    // makes this true.
    return EncodingUtils.testBit(__isset_bitfield, __WAITTIMESECONDS_ISSET_ID);
  }

  public void setWaitTimeSecondsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __WAITTIMESECONDS_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PollingRecommendation)
      return this.deepEquals((PollingRecommendation)that);
    return false;
  }

  public boolean deepEquals(PollingRecommendation that) {
    if (that == null)
      return false;

    // Presence is fixed to true, so equality compares only the int values and ignores the isset
    // bit.
    boolean this_present_waitTimeSeconds = true;
    boolean that_present_waitTimeSeconds = true;
    if (this_present_waitTimeSeconds || that_present_waitTimeSeconds) {
      if (!(this_present_waitTimeSeconds && that_present_waitTimeSeconds))
        return false;
      if (this.waitTimeSeconds != that.waitTimeSeconds)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list is a true flag followed by the value, for example [true, 30] for a 30-second wait,
    // so equal values always hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_waitTimeSeconds = true;
    list.add(present_waitTimeSeconds);
    if (present_waitTimeSeconds)
      list.add(waitTimeSeconds);

    return list.hashCode();
  }

  @Override
  public int compareTo(PollingRecommendation other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unlike deepEquals, this consults the isset bit first: two objects both holding 0, one
    // flagged set and one not, compare as -1 or 1 while deepEquals reports them equal.
    lastComparison = Boolean.valueOf(isSetWaitTimeSeconds()).compareTo(other.isSetWaitTimeSeconds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWaitTimeSeconds()) {
      lastComparison = TBaseHelper.compareTo(this.waitTimeSeconds, other.waitTimeSeconds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // A new scheme object is created per call and fills or reads this instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PollingRecommendation(");

    sb.append("waitTimeSeconds:");
    // The value is printed whether or not the isset bit is set, so an unset field shows as 0.
    sb.append(this.waitTimeSeconds);
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // nothing to check: the only field is a primitive, checked while reading
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Writing the bitfield keeps the set flag across a Parcel round trip.
    out.writeByte(__isset_bitfield);
    out.writeInt(waitTimeSeconds);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static class PollingRecommendationStandardSchemeFactory implements SchemeFactory {
    @Override
	public PollingRecommendationStandardScheme getScheme() {
      return new PollingRecommendationStandardScheme();
    }
  }

  private static class PollingRecommendationStandardScheme extends StandardScheme<PollingRecommendation> {

    @Override
	public void read(TProtocol iprot, PollingRecommendation struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass handles one field header until the stop marker, type 0, ends the loop.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // WAIT_TIME_SECONDS
            if (schemeField.type == 8) {
              // Setting the bit here is what lets the check after the loop tell a received 0 from
              // a missing field.
              struct.waitTimeSeconds = iprot.readI32();
              struct.setWaitTimeSecondsIsSet(true);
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

      // check for required fields of primitive type, which can't be checked in the validate method
      if (!struct.isSetWaitTimeSeconds()) {
        // A stream holding only the stop marker leaves the value at 0 with the bit clear, and ends
        // up here.
        throw new TProtocolException("Required field 'waitTimeSeconds' was not found in serialized data! Struct: " + struct.toString());
      }
      struct.validate();
    }

    @Override
	public void write(TProtocol oprot, PollingRecommendation struct) throws TException {
      // validate has nothing to check, so a value whose bit was never set is still written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // The field is written unconditionally, since an int always has a value to send.
      oprot.writeFieldBegin(WAIT_TIME_SECONDS_FIELD_DESC);
      oprot.writeI32(struct.waitTimeSeconds);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PollingRecommendationTupleSchemeFactory implements SchemeFactory {
    @Override
	public PollingRecommendationTupleScheme getScheme() {
      return new PollingRecommendationTupleScheme();
    }
  }

  private static class PollingRecommendationTupleScheme extends TupleScheme<PollingRecommendation> {

    @Override
    public void write(TProtocol prot, PollingRecommendation struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Only the raw int is written, with no header or id, so the reader takes the next 32-bit
      // integer as the wait time.
      oprot.writeI32(struct.waitTimeSeconds);
    }

    @Override
    public void read(TProtocol prot, PollingRecommendation struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.waitTimeSeconds = iprot.readI32();
      // The tuple form always carries the value, so the bit is set without any presence check.
      struct.setWaitTimeSecondsIsSet(true);
    }
  }

}
