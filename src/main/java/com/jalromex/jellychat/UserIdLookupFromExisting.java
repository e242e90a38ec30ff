/*
 * Holds the required pair of a prior UserId and a lookingForwards flag, which UserIdLookup nests,
 * and carries it across Thrift protocols and Android parcels. read and write look up a serializer
 * in the schemes map by the protocol's scheme class. The standard scheme writes tagged fields and
 * enforces both requirements on read, while the tuple scheme writes the two values back to back
 * with no presence bits. priorUserId counts as set when it is non-null and lookingForwards through
 * bit 0 of __isset_bitfield. validate throws on a null priorUserId, and both standard read and
 * standard write call it.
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
import org.apache.thrift.meta_data.StructMetaData;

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

public class UserIdLookupFromExisting implements ThriftStruct<UserIdLookupFromExisting, UserIdLookupFromExisting._Fields>, Serializable, Cloneable, Comparable<UserIdLookupFromExisting>, Parcelable {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserIdLookupFromExisting");

  /**
   * Each descriptor gives the wire name, Thrift type code and field id; ids 1 and 2 must match the
   * case labels in the standard read switch.
   */
  private static final TField PRIOR_USER_ID_FIELD_DESC = new TField("priorUserId", (byte)12, (short)1);
  private static final TField LOOKING_FORWARDS_FIELD_DESC = new TField("lookingForwards", (byte)2, (short)2);

  /**
   * Maps a scheme class to its serializer factory; read and write index this by the protocol's
   * getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserIdLookupFromExistingStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserIdLookupFromExistingTupleSchemeFactory());
  }

  /**
   * Android rebuilds instances from a parcel through this creator, which delegates to the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<UserIdLookupFromExisting> CREATOR = new Parcelable.Creator<UserIdLookupFromExisting>() {
    @Override
    public UserIdLookupFromExisting createFromParcel(Parcel source) {
      return new UserIdLookupFromExisting(source);
    }

    @Override
    public UserIdLookupFromExisting[] newArray(int size) {
      return new UserIdLookupFromExisting[size];
    }
  };

  /**
   * Reads in the same order writeToParcel writes: isset byte, prior id, then the flag as an int.
   * The isset byte keeps whether lookingForwards was assigned.
   */
  public UserIdLookupFromExisting(Parcel source) {
    this.__isset_bitfield = source.readByte();
    this.priorUserId = source.readParcelable(UserIdLookupFromExisting.class.getClassLoader());
    this.lookingForwards = source.readInt() == 1;
  }

  /**
   * The order of these writes must match the Parcel constructor; a change on one side only
   * misreads the fields that follow.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.__isset_bitfield);
    dest.writeParcelable(this.priorUserId, flags);
    dest.writeInt(lookingForwards ? 1 : 0);
  }

  /** The fields of the structure. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names mirror the TField descriptors above.
     */
    PRIOR_USER_ID((short)1, "priorUserId"), LOOKING_FORWARDS((short)2, "lookingForwards");

    /**
     * Name-to-constant index, filled once from every constant in the static block below.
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
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Required; null means unset, and validate rejects it.
   */
  private UserId priorUserId;
  /**
   * Required, but false cannot be told from unset by value alone, hence the isset bit.
   */
  private boolean lookingForwards;

  // isset id assignments
  private static final int __LOOKINGFORWARDS_ISSET_ID = 0;
  /**
   * Bit 0 (__LOOKINGFORWARDS_ISSET_ID) records whether lookingForwards was assigned.
   */
  private byte __isset_bitfield = 0;
  /**
   * Marks both fields REQUIRED and registers the metadata under this class with FieldMetaData.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRIOR_USER_ID, new FieldMetaData("priorUserId", TFieldRequirementType.REQUIRED, 
        new StructMetaData((byte)12, UserId.class)));
    tmpMap.put(_Fields.LOOKING_FORWARDS, new FieldMetaData("lookingForwards", TFieldRequirementType.REQUIRED, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserIdLookupFromExisting.class, metaDataMap);
  }

  /**
   * Leaves priorUserId null and the isset bit clear, so the instance fails validate and the
   * standard write until priorUserId is assigned.
   */
  public UserIdLookupFromExisting() {
  }

  /** Returns true if field priorUserId is set (has been assigned a value) and false otherwise */
  public boolean isSetPriorUserId() {
    return this.priorUserId != null;
  }

  /**
   * Passing true does nothing; only assigning a non-null UserId makes the field set, and passing
   * false clears it.
   */
  public void setPriorUserIdIsSet(boolean value) {
    if (!value) {
      this.priorUserId = null;
    }
  }

  /** Returns true if field lookingForwards is set (has been assigned a value) and false otherwise */
  public boolean isSetLookingForwards() {
    return EncodingUtils.testBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  /**
   * Changes only bit 0 of __isset_bitfield, not the flag's value.
   */
  public void setLookingForwardsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserIdLookupFromExisting)
      return this.deepEquals((UserIdLookupFromExisting)that);
    return false;
  }

  public boolean deepEquals(UserIdLookupFromExisting that) {
    if (that == null)
      return false;

    // priorUserId matches when both are null, or both are non-null and deeply equal.
    boolean this_present_priorUserId = true && this.isSetPriorUserId();
    boolean that_present_priorUserId = true && that.isSetPriorUserId();
    if (this_present_priorUserId || that_present_priorUserId) {
      if (!(this_present_priorUserId && that_present_priorUserId))
        return false;
      if (!this.priorUserId.deepEquals(that.priorUserId))
        return false;
    }

    // The presence flags are fixed at true, so lookingForwards is always compared by raw value,
    // whatever its isset bit says.
    boolean this_present_lookingForwards = true;
    boolean that_present_lookingForwards = true;
    if (this_present_lookingForwards || that_present_lookingForwards) {
      if (!(this_present_lookingForwards && that_present_lookingForwards))
        return false;
      if (this.lookingForwards != that.lookingForwards)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Always includes lookingForwards, in step with deepEquals; with priorUserId set, the list is
    // [true, priorUserId, true, lookingForwards].
    List<Object> list = new ArrayList<Object>();

    boolean present_priorUserId = true && (isSetPriorUserId());
    list.add(present_priorUserId);
    if (present_priorUserId)
      list.add(priorUserId);

    boolean present_lookingForwards = true;
    list.add(present_lookingForwards);
    if (present_lookingForwards)
      list.add(lookingForwards);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserIdLookupFromExisting other) {
    // Instances of different classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // priorUserId decides first, with unset before set, then the UserId ordering.
    lastComparison = Boolean.valueOf(isSetPriorUserId()).compareTo(other.isSetPriorUserId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriorUserId()) {
      lastComparison = TBaseHelper.compareTo(this.priorUserId, other.priorUserId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // lookingForwards is ordered by its isset bit first, unset before set, and then by value only
    // when both sides are set.
    lastComparison = Boolean.valueOf(isSetLookingForwards()).compareTo(other.isSetLookingForwards());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLookingForwards()) {
      lastComparison = TBaseHelper.compareTo(this.lookingForwards, other.lookingForwards);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // A scheme class absent from schemes makes get return null, and the getScheme() call then
    // throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints both fields every time and writes null for a missing priorUserId; a new instance
    // gives UserIdLookupFromExisting(priorUserId:null, lookingForwards:false).
    StringBuilder sb = new StringBuilder("UserIdLookupFromExisting(");
    boolean first = true;

    sb.append("priorUserId:");
    if (this.priorUserId == null) {
      sb.append("null");
    } else {
      sb.append(this.priorUserId);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("lookingForwards:");
    sb.append(this.lookingForwards);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only priorUserId can be checked here, because lookingForwards has no null state; the standard
   * read checks its presence instead.
   */
  public void validate() throws TException {
    // check for required fields
    if (priorUserId == null) {
      throw new TProtocolException("Required field 'priorUserId' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (priorUserId != null) {
      // Once present, the nested id must pass its own checks too.
      priorUserId.validate();
    }
  }

  private static class UserIdLookupFromExistingStandardSchemeFactory implements SchemeFactory {
    @Override
    public UserIdLookupFromExistingStandardScheme getScheme() {
      return new UserIdLookupFromExistingStandardScheme();
    }
  }

  private static class UserIdLookupFromExistingStandardScheme extends StandardScheme<UserIdLookupFromExisting> {

    @Override
    public void read(TProtocol iprot, UserIdLookupFromExisting struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until STOP; unknown ids and ids with an unexpected wire type are
        // skipped.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PRIOR_USER_ID
            if (schemeField.type == TType.STRUCT) {
              // A fresh UserId reads itself from the same protocol; presence comes from this
              // assignment, since the isset call with true does nothing.
              struct.priorUserId = new UserId();
              struct.priorUserId.read(iprot);
              struct.setPriorUserIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LOOKING_FORWARDS
            if (schemeField.type == TType.BOOL) {
              struct.lookingForwards = iprot.readBool();
              struct.setLookingForwardsIsSet(true);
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
      if (!struct.isSetLookingForwards()) {
        // Reached when no field 2 of type BOOL arrived, including when field 2 came with another
        // type and was skipped above.
        throw new TProtocolException("Required field 'lookingForwards' was not found in serialized data! Struct: " + toString());
      }
      // Runs after the lookingForwards check, so data missing both fields fails on lookingForwards
      // first.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, UserIdLookupFromExisting struct) throws TException {
      // Throws before any output if priorUserId is null, so the null test below always passes once
      // writing starts.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.priorUserId != null) {
        oprot.writeFieldBegin(PRIOR_USER_ID_FIELD_DESC);
        struct.priorUserId.write(oprot);
        oprot.writeFieldEnd();
      }
      // lookingForwards is written every time regardless of its isset bit, so an unassigned flag
      // goes out as false.
      oprot.writeFieldBegin(LOOKING_FORWARDS_FIELD_DESC);
      oprot.writeBool(struct.lookingForwards);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserIdLookupFromExistingTupleSchemeFactory implements SchemeFactory {
    @Override
    public UserIdLookupFromExistingTupleScheme getScheme() {
      return new UserIdLookupFromExistingTupleScheme();
    }
  }

  private static class UserIdLookupFromExistingTupleScheme extends TupleScheme<UserIdLookupFromExisting> {

    @Override
    public void write(TProtocol prot, UserIdLookupFromExisting struct) throws TException {
      // No presence bits are needed because both values are required; they go out in fixed order,
      // and priorUserId must be non-null since this path writes it without validating.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.priorUserId.write(oprot);
      oprot.writeBool(struct.lookingForwards);
    }

    @Override
    public void read(TProtocol prot, UserIdLookupFromExisting struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in the same fixed order as write and marks lookingForwards set, since the tuple form
      // always carries both values.
      struct.priorUserId = new UserId();
      struct.priorUserId.read(iprot);
      struct.setPriorUserIdIsSet(true);
      struct.lookingForwards = iprot.readBool();
      struct.setLookingForwardsIsSet(true);
    }
  }

  /**
   * Zero declares that the parcel holds no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
