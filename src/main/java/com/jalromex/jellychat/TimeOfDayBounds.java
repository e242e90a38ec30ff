/*
 * Holds a pair of TimeOfDay values, opening and closing, and moves them between Thrift protocols
 * and Android parcels. read and write look up the protocol's scheme class in a static map and pass
 * the work to one of two schemes. The standard scheme tags each field with its id and type. The
 * tuple scheme writes both values back to back with no tags. Both fields are required: validate
 * rejects a missing one, and the standard scheme calls it after every read and before every write.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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
import org.apache.thrift.TException;

public class TimeOfDayBounds implements ThriftStruct<TimeOfDayBounds, TimeOfDayBounds._Fields>, Serializable, Cloneable, Comparable<TimeOfDayBounds>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("TimeOfDayBounds");

  /**
   * Each descriptor pairs a field name with Thrift type 12, a nested struct, and its field id; the
   * standard reader matches incoming ids 1 and 2 against these.
   */
  private static final TField OPENING_FIELD_DESC = new TField("opening", (byte) 12, (short)1);
  private static final TField CLOSING_FIELD_DESC = new TField("closing", (byte) 12, (short)2);

  /**
   * Keyed by the scheme class a protocol reports from getScheme; read and write fetch a factory
   * here and build a fresh scheme object on each call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new TimeOfDayBoundsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new TimeOfDayBoundsTupleSchemeFactory());
  }

  /**
   * Presence of each field is tracked by nullness alone, with no separate isset flag.
   */
  private TimeOfDay opening; // required
  private TimeOfDay closing; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    OPENING((short)1, "opening"),
    CLOSING((short)2, "closing");

    /**
     * Maps each field's wire name to its constant, filled once when the enum class loads.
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 marks both fields as required, value type 12 is a struct
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OPENING, new FieldMetaData("opening", (byte) 1, 
        new StructMetaData((byte) 12, TimeOfDay.class)));
    tmpMap.put(_Fields.CLOSING, new FieldMetaData("closing", (byte) 1, 
        new StructMetaData((byte) 12, TimeOfDay.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry under this class, so the field
    // descriptions can be looked up by class.
    FieldMetaData.addStructMetaDataMap(TimeOfDayBounds.class, metaDataMap);
  }

  public TimeOfDayBounds() {
  }

  public TimeOfDay getOpening() {
    return this.opening;
  }

  /**
   * Passing false clears opening to null; passing true leaves it as it is, so the value must be
   * assigned first, as the read paths do.
   */
  public void setOpeningSet(boolean value) {
    if (!value) {
      this.opening = null;
    }
  }

  public TimeOfDay getClosing() {
    return this.closing;
  }

  public void setClosingSet(boolean value) {
    if (!value) {
      this.closing = null;
    }
  }

  /** Returns true if field opening is set (has been assigned a value) and false otherwise */
  public boolean isSetOpening() {
    return this.opening != null;
  }

  /** Returns true if field closing is set (has been assigned a value) and false otherwise */
  public boolean isSetClosing() {
    return this.closing != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TimeOfDayBounds)
      return this.equals((TimeOfDayBounds)that);
    return false;
  }

  public boolean equals(TimeOfDayBounds that) {
    if (that == null)
      return false;

    boolean this_present_opening = true && this.isSetOpening();
    boolean that_present_opening = true && that.isSetOpening();
    // A field absent on both sides counts as equal, and one absent on exactly one side makes the
    // objects unequal. The TimeOfDay values are compared only when both are present.
    if (this_present_opening || that_present_opening) {
      if (!(this_present_opening && that_present_opening))
        return false;
      if (!this.opening.equals(that.opening))
        return false;
    }

    boolean this_present_closing = true && this.isSetClosing();
    boolean that_present_closing = true && that.isSetClosing();
    if (this_present_closing || that_present_closing) {
      if (!(this_present_closing && that_present_closing))
        return false;
      if (!this.closing.equals(that.closing))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A presence flag goes before each value, and an unset field adds no value, so two unset
    // fields hash the list [false, false]; this matches equals, which also ignores absent fields.
    List<Object> list = new ArrayList<Object>();

    boolean present_opening = true && (isSetOpening());
    list.add(present_opening);
    if (present_opening)
      list.add(opening);

    boolean present_closing = true && (isSetClosing());
    list.add(present_closing);
    if (present_closing)
      list.add(closing);

    return list.hashCode();
  }

  @Override
  public int compareTo(TimeOfDayBounds other) {
    // Objects of different runtime classes are ordered by class name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false orders before true, so an unset opening sorts before a set one. Values are compared
    // only when both sides have opening, and closing decides only when opening ties.
    lastComparison = Boolean.valueOf(isSetOpening()).compareTo(other.isSetOpening());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOpening()) {
      lastComparison = TBaseHelper.compareTo(this.opening, other.opening);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClosing()).compareTo(other.isSetClosing());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClosing()) {
      lastComparison = TBaseHelper.compareTo(this.closing, other.closing);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class picks the standard or tuple encoding, so data must be read with
    // the same kind of protocol that wrote it.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TimeOfDayBounds(");

    sb.append("opening:");
    if (this.opening == null) {
      sb.append("null");
    } else {
      sb.append(this.opening);
    }
    sb.append(", ");
    sb.append("closing:");
    if (this.closing == null) {
      sb.append("null");
    } else {
      sb.append(this.closing);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Missing fields are reported first, opening before closing, and only then is each nested
   * TimeOfDay validated.
   */
  public void validate() throws TException {
    // check for required fields
    if (opening == null) {
      throw new TProtocolException("Required field 'opening' was not present! Struct: " + toString());
    }
    if (closing == null) {
      throw new TProtocolException("Required field 'closing' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (opening != null) {
      opening.validate();
    }
    if (closing != null) {
      closing.validate();
    }
  }

  private static class TimeOfDayBoundsStandardSchemeFactory implements SchemeFactory {
    @Override
    public TimeOfDayBoundsStandardScheme getScheme() {
      return new TimeOfDayBoundsStandardScheme();
    }
  }

  private static class TimeOfDayBoundsStandardScheme extends StandardScheme<TimeOfDayBounds> {

    @Override
    public void read(TProtocol iprot, TimeOfDayBounds struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // OPENING
            if (schemeField.type == 12) {
              // A fresh TimeOfDay is built for each occurrence, so if id 1 appears twice the later
              // value replaces the earlier one.
              struct.opening = new TimeOfDay();
              struct.opening.read(iprot);
              struct.setOpeningSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CLOSING
            if (schemeField.type == 12) {
              struct.closing = new TimeOfDay();
              struct.closing.read(iprot);
              struct.setClosingSet(true);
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
    public void write(TProtocol oprot, TimeOfDayBounds struct) throws TException {
      // Validating first makes a struct with a null field throw before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.opening != null) {
        oprot.writeFieldBegin(OPENING_FIELD_DESC);
        struct.opening.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.closing != null) {
        oprot.writeFieldBegin(CLOSING_FIELD_DESC);
        struct.closing.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class TimeOfDayBoundsTupleSchemeFactory implements SchemeFactory {
    @Override
    public TimeOfDayBoundsTupleScheme getScheme() {
      return new TimeOfDayBoundsTupleScheme();
    }
  }

  private static class TimeOfDayBoundsTupleScheme extends TupleScheme<TimeOfDayBounds> {

    @Override
    public void write(TProtocol prot, TimeOfDayBounds struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.opening.write(oprot);
      struct.closing.write(oprot);
    }

    @Override
    public void read(TProtocol prot, TimeOfDayBounds struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.opening = new TimeOfDay();
      struct.opening.read(iprot);
      struct.setOpeningSet(true);
      struct.closing = new TimeOfDay();
      struct.closing.read(iprot);
      struct.setClosingSet(true);
    }
  }

  /**
   * Reads in the order writeToParcel wrote, opening then closing, resolving the nested type with
   * this class's loader; changing the order on one side only would swap the two values.
   */
  public TimeOfDayBounds(Parcel source) {
    opening = (TimeOfDay)source.readParcelable(TimeOfDayBounds.class.getClassLoader());
    closing = (TimeOfDay)source.readParcelable(TimeOfDayBounds.class.getClassLoader());
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(opening, flags);
    dest.writeParcelable(closing, flags);
  }

  /**
   * Android uses this creator to rebuild instances and typed arrays from a parcel; newArray
   * returns an array of nulls.
   */
  public static final Parcelable.Creator<TimeOfDayBounds> CREATOR = new Creator<TimeOfDayBounds>() {
    @Override
    public TimeOfDayBounds createFromParcel(Parcel source) {
        return new TimeOfDayBounds(source);
    }

    @Override
    public TimeOfDayBounds[] newArray(int size) {
        return new TimeOfDayBounds[size];
    }
  };

}
