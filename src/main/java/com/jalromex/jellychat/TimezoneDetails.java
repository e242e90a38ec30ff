/*
 * Carries one optional 16-bit hour offset from UTC and moves it between Thrift protocols and
 * Android parcels. A primitive short cannot be null, so presence is kept as bit 0 of a one-byte
 * bitfield. Setters turn the bit on, unset turns it off, and equals, hashCode, compareTo, toString
 * and both Thrift encodings check the bit rather than the value. read and write dispatch through a
 * static map to a tagged standard scheme or to a compact tuple scheme that prefixes a presence
 * bit. The parcel form copies the raw bitfield and the value, so presence survives a round trip.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class TimezoneDetails implements ThriftStruct<TimezoneDetails, TimezoneDetails._Fields>, Serializable, Cloneable, Comparable<TimezoneDetails>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("TimezoneDetails");

  /**
   * Type 6 is a Thrift i16, and 1 is the field id the standard reader matches.
   */
  private static final TField HOUR_DIFFERENCE_FROM_UTC_FIELD_DESC = new TField("hourDifferenceFromUtc", (byte) 6, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TimezoneDetailsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TimezoneDetailsTupleSchemeFactory());
  }

  private short hourDifferenceFromUtc; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    HOUR_DIFFERENCE_FROM_UTC((short)1, "hourDifferenceFromUtc");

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

  // isset id assignments
  private static final int __HOURDIFFERENCEFROMUTC_ISSET_ID = 0;
  /**
   * Bit 0 records whether the offset holds a real value. The short defaults to 0 either way, so 0
   * with the bit clear means unset, and 0 with the bit set means an offset of zero.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.HOUR_DIFFERENCE_FROM_UTC};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 marks the field as optional, value type 6 is a 16-bit integer
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.HOUR_DIFFERENCE_FROM_UTC, new FieldMetaData("hourDifferenceFromUtc", (byte) 2, 
        new FieldValueMetaData((byte) 6)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(TimezoneDetails.class, metaDataMap);
  }

  public TimezoneDetails() {
  }

  /**
   * Stores the value and sets its presence bit together, returning this so calls can chain, as in
   * new TimezoneDetails().setHourDifferenceFromUtc((short) -5).
   */
  public TimezoneDetails setHourDifferenceFromUtc(short hourDifferenceFromUtc) {
    this.hourDifferenceFromUtc = hourDifferenceFromUtc;
    setHourDifferenceFromUtcSet(true);
    return this;
  }

  /**
   * Only the bit is cleared; the stored short keeps its old value, which every reader ignores
   * while the bit is clear.
   */
  public void unsetHourDifferenceFromUtc() {
    __isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __HOURDIFFERENCEFROMUTC_ISSET_ID);
  }

  /** Returns true if field hourDifferenceFromUtc is set (has been assigned a value) and false otherwise */
  public boolean isSetHourDifferenceFromUtc() {
    return EncodingUtils.testBit(__isset_bitfield, __HOURDIFFERENCEFROMUTC_ISSET_ID);
  }

  /**
   * Changes only the bit, so passing true without assigning a value marks the default 0 as
   * present.
   */
  public void setHourDifferenceFromUtcSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __HOURDIFFERENCEFROMUTC_ISSET_ID, value);
  }

  /**
   * A null value unsets the field; any other value is unboxed as a Short and stored with its bit
   * set.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case HOUR_DIFFERENCE_FROM_UTC:
      if (value == null) {
        unsetHourDifferenceFromUtc();
      } else {
        setHourDifferenceFromUtc((Short)value);
      }
      break;

    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TimezoneDetails)
      return this.equals((TimezoneDetails)that);
    return false;
  }

  public boolean equals(TimezoneDetails that) {
    if (that == null)
      return false;

    boolean this_present_hourDifferenceFromUtc = true && this.isSetHourDifferenceFromUtc();
    boolean that_present_hourDifferenceFromUtc = true && that.isSetHourDifferenceFromUtc();
    // Unset on both sides counts as equal, whatever short each object still stores. Set on one
    // side only is unequal, and the values are compared only when both are set.
    if (this_present_hourDifferenceFromUtc || that_present_hourDifferenceFromUtc) {
      if (!(this_present_hourDifferenceFromUtc && that_present_hourDifferenceFromUtc))
        return false;
      if (this.hourDifferenceFromUtc != that.hourDifferenceFromUtc)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // An unset object hashes the list [false] whatever short it still stores, which keeps hashCode
    // consistent with equals.
    List<Object> list = new ArrayList<Object>();

    boolean present_hourDifferenceFromUtc = true && (isSetHourDifferenceFromUtc());
    list.add(present_hourDifferenceFromUtc);
    if (present_hourDifferenceFromUtc)
      list.add(hourDifferenceFromUtc);

    return list.hashCode();
  }

  @Override
  public int compareTo(TimezoneDetails other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset offset sorts before a set one; two set offsets then compare numerically, so -5
    // sorts before 3.
    lastComparison = Boolean.valueOf(isSetHourDifferenceFromUtc()).compareTo(other.isSetHourDifferenceFromUtc());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHourDifferenceFromUtc()) {
      lastComparison = TBaseHelper.compareTo(this.hourDifferenceFromUtc, other.hourDifferenceFromUtc);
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
    StringBuilder sb = new StringBuilder("TimezoneDetails(");

    // An unset field is left out entirely, giving TimezoneDetails(); an offset of -5 gives
    // TimezoneDetails(hourDifferenceFromUtc:-5).
    if (isSetHourDifferenceFromUtc()) {
      sb.append("hourDifferenceFromUtc:");
      sb.append(this.hourDifferenceFromUtc);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The standard scheme calls this after each read and before each write, and with an empty body
   * it never throws.
   */
  public void validate() throws TException {
    // the only field is optional, so there is nothing to check
  }

  private static class TimezoneDetailsStandardSchemeFactory implements SchemeFactory {
    @Override
    public TimezoneDetailsStandardScheme getScheme() {
      return new TimezoneDetailsStandardScheme();
    }
  }

  private static class TimezoneDetailsStandardScheme extends StandardScheme<TimezoneDetails> {

    @Override
    public void read(TProtocol iprot, TimezoneDetails struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        // If id 1 arrives with a type other than i16 it is skipped, as is any unknown id, and the
        // presence bit keeps whatever state it had.
        switch (schemeField.id) {
          case 1: // HOUR_DIFFERENCE_FROM_UTC
            if (schemeField.type == 6) {
              struct.hourDifferenceFromUtc = iprot.readI16();
              struct.setHourDifferenceFromUtcSet(true);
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
    public void write(TProtocol oprot, TimezoneDetails struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Written only when the bit is set, so an unset offset produces a struct holding just the
      // stop marker.
      if (struct.isSetHourDifferenceFromUtc()) {
        oprot.writeFieldBegin(HOUR_DIFFERENCE_FROM_UTC_FIELD_DESC);
        oprot.writeI16(struct.hourDifferenceFromUtc);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TimezoneDetailsTupleSchemeFactory implements SchemeFactory {
    @Override
    public TimezoneDetailsTupleScheme getScheme() {
      return new TimezoneDetailsTupleScheme();
    }
  }

  private static class TimezoneDetailsTupleScheme extends TupleScheme<TimezoneDetails> {

    @Override
    public void write(TProtocol prot, TimezoneDetails struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // One presence bit precedes the data: bit 0 set followed by the i16 when the offset is
      // present, or just the clear bit otherwise.
      BitSet optionals = new BitSet();
      if (struct.isSetHourDifferenceFromUtc()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetHourDifferenceFromUtc()) {
        oprot.writeI16(struct.hourDifferenceFromUtc);
      }
    }

    @Override
    public void read(TProtocol prot, TimezoneDetails struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 1 must match the writer. The value is read only when bit 0 arrived set;
      // otherwise the struct keeps its current state.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.hourDifferenceFromUtc = iprot.readI16();
        struct.setHourDifferenceFromUtcSet(true);
      }
    }
  }

  /**
   * Reads in the order writeToParcel writes: the raw bitfield byte first, then the value, which is
   * stored as an int and narrowed back to a short.
   */
  public TimezoneDetails(Parcel source) {
    __isset_bitfield = source.readByte();
    hourDifferenceFromUtc = (short) source.readInt();
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(__isset_bitfield);
    // The value is written, widened to an int, whether or not it is set; the bitfield written just
    // before it carries the presence.
    dest.writeInt(new Short(hourDifferenceFromUtc));
  }

  /**
   * Android uses this creator to rebuild instances and arrays of this type from a parcel.
   */
  public static final Parcelable.Creator<TimezoneDetails> CREATOR = new Creator<TimezoneDetails>() {
    @Override
    public TimezoneDetails createFromParcel(Parcel source) {
        return new TimezoneDetails(source);
    }

    @Override
    public TimezoneDetails[] newArray(int size) {
        return new TimezoneDetails[size];
    }
  };

}
