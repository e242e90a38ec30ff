/*
 * Holds two required boolean flags, nameDisallowed and nameNotUnique, and carries them through
 * Thrift protocols and Android Parcels. read and write look up a scheme factory in the static
 * schemes map by the protocol's scheme class. The standard scheme writes tagged fields ended by a
 * stop marker, and the tuple scheme writes the bare values in a fixed order. A one-byte isset
 * bitfield records which flags were assigned; the standard reader fills it and rejects input that
 * lacks either flag, while equals and hashCode compare only the flag values.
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
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

public class NameRelatedErrors implements ThriftStruct<NameRelatedErrors, NameRelatedErrors._Fields>, Serializable, Cloneable, Comparable<NameRelatedErrors>, Parcelable {
  /**
   * Struct name passed to writeStructBegin by the standard writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("NameRelatedErrors");

  /**
   * Each descriptor pairs a name with wire type BOOL and a field id; ids 1 and 2 must agree with
   * the _Fields ids and the case labels in the standard reader.
   */
  private static final TField NAME_DISALLOWED_FIELD_DESC = new TField("nameDisallowed", TType.BOOL, (short)1);
  private static final TField NAME_NOT_UNIQUE_FIELD_DESC = new TField("nameNotUnique", TType.BOOL, (short)2);

  /**
   * Keyed by scheme class and indexed with protocol.getScheme() in read and write, so only
   * StandardScheme and TupleScheme, registered below, resolve; any other scheme class gets null
   * from the lookup.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    schemes.put(StandardScheme.class, new NameRelatedErrorsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new NameRelatedErrorsTupleSchemeFactory());
  }

  /**
   * Android rebuilds instances from a Parcel through this creator, which hands the Parcel to the
   * Parcel constructor.
   */
  public static final Parcelable.Creator<NameRelatedErrors> CREATOR = new Parcelable.Creator<NameRelatedErrors>() {
    @Override
    public NameRelatedErrors createFromParcel(Parcel source) {
        return new NameRelatedErrors(source);
    }

    @Override
    public NameRelatedErrors[] newArray(int size) {
        // Returns an array of the requested size whose slots are all null.
        return new NameRelatedErrors[size];
    }
  };

  /**
   * Primitive, so false until assigned; whether it was assigned is tracked apart from the value,
   * in bit 0 of __isset_bitfield.
   */
  private boolean nameDisallowed; // required
  private boolean nameNotUnique; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant carries the Thrift field id and the name used in the metadata map; the ids
     * must stay equal to those in the field descriptors.
     */
    NAME_DISALLOWED((short)1, "nameDisallowed"),
    NAME_NOT_UNIQUE((short)2, "nameNotUnique");

    /**
     * Filled once, in the static block below, from every constant, keyed by field name.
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

  // isset id assignments
  private static final int __NAMEDISALLOWED_ISSET_ID = 0;
  private static final int __NAMENOTUNIQUE_ISSET_ID = 1;
  /**
   * Bit 0 marks nameDisallowed as assigned and bit 1 marks nameNotUnique; with both assigned,
   * setBit takes the byte from 0 to 1 and then to 3.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // EnumMap iterates in declaration order; the map is wrapped unmodifiable and registered with
    // FieldMetaData under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.NAME_DISALLOWED, new FieldMetaData("nameDisallowed", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(_Fields.NAME_NOT_UNIQUE, new FieldMetaData("nameNotUnique", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData(TType.BOOL)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(NameRelatedErrors.class, (Map) metaDataMap);
  }

  /**
   * Leaves both flags false and both isset bits clear; the standard writer still emits both flags,
   * because it does not consult the isset bits.
   */
  public NameRelatedErrors() {
  }

  // Parcel layout: isset bitfield, then each flag as an int (1 = true)
  public NameRelatedErrors(Parcel in) {
    // Reads must mirror writeToParcel exactly: one byte, then two ints, in this order.
    __isset_bitfield = in.readByte();
    // Any int other than 1 reads as false.
    this.nameDisallowed = in.readInt() == 1;
    this.nameNotUnique = in.readInt() == 1;
  }

  /** Returns true if field nameDisallowed is set (has been assigned a value) and false otherwise */
  public boolean isNameDisallowedSet() {
    return EncodingUtils.testBit(__isset_bitfield, __NAMEDISALLOWED_ISSET_ID);
  }

  public void setNameDisallowedIsSet(boolean value) {
    // setBit changes only bit 0 and keeps bit 1 as it was.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NAMEDISALLOWED_ISSET_ID, value);
  }

  /** Returns true if field nameNotUnique is set (has been assigned a value) and false otherwise */
  public boolean isNameNotUniqueSet() {
    return EncodingUtils.testBit(__isset_bitfield, __NAMENOTUNIQUE_ISSET_ID);
  }

  public void setNameNotUniqueIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NAMENOTUNIQUE_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof NameRelatedErrors)
      return this.deepEquals((NameRelatedErrors)that);
    return false;
  }

  /**
   * The presence locals are fixed to true, so every branch reduces to comparing the two booleans
   * directly; isset bits do not take part.
   */
  public boolean deepEquals(NameRelatedErrors that) {
    if (that == null)
      return false;

    boolean this_present_nameDisallowed = true;
    boolean that_present_nameDisallowed = true;
    if (this_present_nameDisallowed || that_present_nameDisallowed) {
      if (!(this_present_nameDisallowed && that_present_nameDisallowed))
        return false;
      if (this.nameDisallowed != that.nameDisallowed)
        return false;
    }

    boolean this_present_nameNotUnique = true;
    boolean that_present_nameNotUnique = true;
    if (this_present_nameNotUnique || that_present_nameNotUnique) {
      if (!(this_present_nameNotUnique && that_present_nameNotUnique))
        return false;
      if (this.nameNotUnique != that.nameNotUnique)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds the list [true, nameDisallowed, true, nameNotUnique] and returns its List.hashCode,
    // so two instances that deepEquals accepts hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_nameDisallowed = true;
    list.add(present_nameDisallowed);
    if (present_nameDisallowed)
      list.add(nameDisallowed);

    boolean present_nameNotUnique = true;
    list.add(present_nameNotUnique);
    if (present_nameNotUnique)
      list.add(nameNotUnique);

    return list.hashCode();
  }

  @Override
  public int compareTo(NameRelatedErrors other) {
    // Instances of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Orders by isset bit first, unset before set: if this flag is unassigned and the other's is
    // assigned, Boolean false compareTo true gives -1 and that is returned.
    lastComparison = Boolean.valueOf(isNameDisallowedSet()).compareTo(other.isNameDisallowedSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isNameDisallowedSet()) {
      lastComparison = TBaseHelper.compareTo(this.nameDisallowed, other.nameDisallowed);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isNameNotUniqueSet()).compareTo(other.isNameNotUniqueSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isNameNotUniqueSet()) {
      lastComparison = TBaseHelper.compareTo(this.nameNotUnique, other.nameNotUnique);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Delegates to whichever scheme the map holds for the protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints both flags whatever their isset bits, for example
    // NameRelatedErrors(nameDisallowed:false, nameNotUnique:true).
    StringBuilder sb = new StringBuilder("NameRelatedErrors(");
    boolean first = true;

    sb.append("nameDisallowed:");
    sb.append(this.nameDisallowed);
    first = false;
    if (!first) sb.append(", ");
    sb.append("nameNotUnique:");
    sb.append(this.nameNotUnique);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks; both standard read and standard write still call it.
   */
  public void validate() throws TException {
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Field order must match the Parcel constructor; each flag goes out as 1 or 0.
    out.writeByte(__isset_bitfield);
    out.writeInt(nameDisallowed ? 1 : 0);
    out.writeInt(nameNotUnique ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // Returns 0, declaring no special objects such as file descriptors in the Parcel.
    return 0;
  }

  /**
   * Hands out a fresh scheme object on each call.
   */
  private static class NameRelatedErrorsStandardSchemeFactory implements SchemeFactory {
    @Override
    public NameRelatedErrorsStandardScheme getScheme() {
      return new NameRelatedErrorsStandardScheme();
    }
  }

  private static class NameRelatedErrorsStandardScheme extends StandardScheme<NameRelatedErrors> {

    @Override
    public void read(TProtocol iprot, NameRelatedErrors struct) throws TException {
      TField schemeField;
      // Loops over fields until the stop marker; a field is taken only when both its id and its
      // type match, and unknown ids or wrong types are skipped rather than rejected.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // NAME_DISALLOWED
            if (schemeField.type == TType.BOOL) {
              struct.nameDisallowed = iprot.readBool();
              struct.setNameDisallowedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME_NOT_UNIQUE
            if (schemeField.type == TType.BOOL) {
              struct.nameNotUnique = iprot.readBool();
              struct.setNameNotUniqueIsSet(true);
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
      if (!struct.isNameDisallowedSet()) {
        // Reached when no BOOL field with id 1 arrived; a field 1 of another type was skipped
        // above, so it counts as missing here too.
        throw new TProtocolException("Required field 'nameDisallowed' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isNameNotUniqueSet()) {
        throw new TProtocolException("Required field 'nameNotUnique' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, NameRelatedErrors struct) throws TException {
      // Both flags are written unconditionally, being required, and the closing stop marker is
      // what ends the reader's loop.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(NAME_DISALLOWED_FIELD_DESC);
      oprot.writeBool(struct.nameDisallowed);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NAME_NOT_UNIQUE_FIELD_DESC);
      oprot.writeBool(struct.nameNotUnique);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class NameRelatedErrorsTupleSchemeFactory implements SchemeFactory {
    @Override
    public NameRelatedErrorsTupleScheme getScheme() {
      return new NameRelatedErrorsTupleScheme();
    }
  }

  private static class NameRelatedErrorsTupleScheme extends TupleScheme<NameRelatedErrors> {

    @Override
    public void write(TProtocol prot, NameRelatedErrors struct) throws TException {
      // The cast requires the protocol to be a TTupleProtocol; no headers or presence bits are
      // written, so the reader must take the two booleans in this same order.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeBool(struct.nameDisallowed);
      oprot.writeBool(struct.nameNotUnique);
    }

    @Override
    public void read(TProtocol prot, NameRelatedErrors struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Both isset bits are set unconditionally, since the tuple form always carries both flags.
      struct.nameDisallowed = iprot.readBool();
      struct.setNameDisallowedIsSet(true);
      struct.nameNotUnique = iprot.readBool();
      struct.setNameNotUniqueIsSet(true);
    }
  }
}
