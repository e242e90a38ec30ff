/*
 * Holds a request to look up feed entries relative to an existing entry: a required FeedItemId
 * named priorItem and a required direction flag named lookingForwards. The object can be encoded
 * three ways: Thrift's field-tagged standard scheme, Thrift's tuple scheme, and an Android Parcel.
 * read and write pick the Thrift scheme through the static schemes map, using the class the
 * protocol reports. priorItem counts as set when it is non-null, while lookingForwards keeps its
 * set state in bit 0 of __isset_bitfield. That bit is filled in by the full constructor, both
 * Thrift readers and the Parcel constructor. The standard scheme runs validate after reading and
 * before writing, so a missing priorItem stops it either way.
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

import org.apache.thrift.protocol.TCompactProtocol;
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

@SuppressWarnings({ "unused", "serial" })
public class FeedLookupFromExisting implements ThriftStruct<FeedLookupFromExisting, FeedLookupFromExisting._Fields>, Serializable, Cloneable, Comparable<FeedLookupFromExisting>, Parcelable {
  // The standard scheme writes this name at struct begin. The ids 1 and 2 in the field descriptors
  // below must match the _Fields ids and the case labels in the standard reader.
  private static final TStruct STRUCT_DESC = new TStruct("FeedLookupFromExisting");

  // field types: 12 = struct, 2 = bool
  private static final TField PRIOR_ITEM_FIELD_DESC = new TField("priorItem", (byte) 12, (short)1);
  private static final TField LOOKING_FORWARDS_FIELD_DESC = new TField("lookingForwards", (byte) 2, (short)2);

  // Filled once in the static block. read() and write() look up the factory by the class the
  // protocol returns from getScheme(), and each call gets a new scheme object from that factory.
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedLookupFromExistingStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedLookupFromExistingTupleSchemeFactory());
  }

  // Null means unset; this object field has no separate isset bit.
  private FeedItemId priorItem; // required
  // A primitive cannot show that it is absent, so its set state lives in __isset_bitfield.
  private boolean lookingForwards; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    PRIOR_ITEM((short)1, "priorItem"),
    LOOKING_FORWARDS((short)2, "lookingForwards");

    /**
     * Maps each wire name, such as "priorItem", to its constant. It is filled from EnumSet.allOf
     * in the static block below.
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
  private static final int __LOOKINGFORWARDS_ISSET_ID = 0;
  // One bit per primitive field; bit 0 (__LOOKINGFORWARDS_ISSET_ID) belongs to lookingForwards.
  // For example, starting from 0, setLookingForwardsIsSet(true) makes the byte 1, and testBit then
  // returns true.
  private byte __isset_bitfield = 0;
  // Read-only after the static block. Registering it with FieldMetaData lets Thrift's metadata
  // helpers find these field descriptions by class.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 = required
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PRIOR_ITEM, new FieldMetaData("priorItem", (byte) 1, 
        new StructMetaData((byte) 12, FeedItemId.class)));
    tmpMap.put(_Fields.LOOKING_FORWARDS, new FieldMetaData("lookingForwards", (byte) 1, 
        new FieldValueMetaData((byte) 2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedLookupFromExisting.class, metaDataMap);
  }

  // Leaves priorItem null and the isset bit clear. validate or a standard write on a fresh
  // instance therefore throws until priorItem is assigned.
  public FeedLookupFromExisting() {
  }

  public FeedLookupFromExisting(
    FeedItemId priorItem,
    boolean lookingForwards)
  {
    this();
    this.priorItem = priorItem;
    this.lookingForwards = lookingForwards;
    // Marks the direction flag as set even when false is passed, because false is a real value
    // here and not absence.
    setLookingForwardsIsSet(true);
  }

  // Must read in the order writeToParcel writes: the isset byte, then priorItem, then an int
  // holding 1 for true. Copying the bitfield keeps the set state of lookingForwards across the
  // parcel.
  public FeedLookupFromExisting(Parcel in) {
	    this.__isset_bitfield = in.readByte();
	    this.priorItem = in.readParcelable(FeedLookupFromExisting.class.getClassLoader());
	    this.lookingForwards = (in.readInt() == 1);
  }

  /** Returns true if field priorItem is set (has been assigned a value) and false otherwise */
  public boolean isSetPriorItem() {
    return this.priorItem != null;
  }

  // Only false has an effect, which is to null priorItem. True does nothing, because presence is
  // the non-null reference itself.
  public void setPriorItemIsSet(boolean value) {
    if (!value) {
      this.priorItem = null;
    }
  }

  /** Returns true if field lookingForwards is set (has been assigned a value) and false otherwise */
  public boolean isSetLookingForwards() {
    return EncodingUtils.testBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
  }

  public void setLookingForwardsIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedLookupFromExisting)
      return this.isEqualTo((FeedLookupFromExisting)that);
    return false;
  }

  // Two instances are equal when both lack priorItem, or both hold items that deepEquals agrees
  // on, and their lookingForwards values match. The isset bit of lookingForwards is not consulted
  // here, so a flag that was never set compares as its default false.
  public boolean isEqualTo(FeedLookupFromExisting that) {
    if (that == null)
      return false;

    boolean this_present_priorItem = true && this.isSetPriorItem();
    boolean that_present_priorItem = true && that.isSetPriorItem();
    if (this_present_priorItem || that_present_priorItem) {
      if (!(this_present_priorItem && that_present_priorItem))
        return false;
      if (!this.priorItem.deepEquals(that.priorItem))
        return false;
    }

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
    // Builds a list of presence flags and values and hashes it, following the same checks as
    // isEqualTo so equal instances give equal hashes. Like isEqualTo, it always includes
    // lookingForwards.
    List<Object> list = new ArrayList<Object>();

    boolean present_priorItem = true && (isSetPriorItem());
    list.add(present_priorItem);
    if (present_priorItem)
      list.add(priorItem);

    boolean present_lookingForwards = true;
    list.add(present_lookingForwards);
    if (present_lookingForwards)
      list.add(lookingForwards);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedLookupFromExisting other) {
    // Objects of different runtime classes are ordered by class name alone, before any field is
    // looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because Boolean false is less than true. For example, this without
    // priorItem against other with one returns a negative value. The items themselves are compared
    // only when both are set.
    lastComparison = Boolean.valueOf(isSetPriorItem()).compareTo(other.isSetPriorItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPriorItem()) {
      lastComparison = TBaseHelper.compareTo(this.priorItem, other.priorItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike isEqualTo, this ordering checks the isset bit of lookingForwards before its value.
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
    // The scheme comes from the protocol, so the same instance can be read from either a standard
    // or a tuple protocol.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always prints both fields, with priorItem shown as "null" when absent. first is cleared
    // before the separator check, so ", " is always written.
    StringBuilder sb = new StringBuilder("FeedLookupFromExisting(");
    boolean first = true;

    sb.append("priorItem:");
    if (this.priorItem == null) {
      sb.append("null");
    } else {
      sb.append(this.priorItem);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("lookingForwards:");
    sb.append(this.lookingForwards);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  // Only priorItem can be checked here, because an unset boolean looks the same as false; the
  // readers check lookingForwards themselves. A non-null priorItem is then validated in turn.
  public void validate() throws TException {
    // check for required fields
    if (!isSetPriorItem()) {
      throw new TProtocolException("Required field 'priorItem' was not present! Struct: " + toString());
    }

    if (priorItem != null) {
      priorItem.validate();
    }
  }

  private static class FeedLookupFromExistingStandardSchemeFactory implements SchemeFactory {
    @Override
    public FeedLookupFromExistingStandardScheme getScheme() {
      return new FeedLookupFromExistingStandardScheme();
    }
  }

  private static class FeedLookupFromExistingStandardScheme extends StandardScheme<FeedLookupFromExisting> {

    @Override
    public void read(TProtocol iprot, FeedLookupFromExisting struct) throws TException {
      // Fields are read until the stop marker, in whatever order they arrive. Ids 1 and 2 are kept
      // only when their wire type matches, and anything else is skipped, so unknown or mistyped
      // fields do not break parsing. Fields absent from the input keep whatever this struct held
      // before.
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          case 1: // PRIOR_ITEM
            if (schemeField.type == 12) {
              struct.priorItem = new FeedItemId();
              struct.priorItem.read(iprot);
              struct.setPriorItemIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LOOKING_FORWARDS
            if (schemeField.type == 2) {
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
        // Reached when no bool arrived under id 2, since case 2 is the only place this reader sets
        // that isset bit.
        throw new TProtocolException("Required field 'lookingForwards' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, FeedLookupFromExisting struct) throws TException {
      // Validation runs before any bytes are written, so a struct without priorItem fails without
      // leaving a partial struct on the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.priorItem != null) {
        oprot.writeFieldBegin(PRIOR_ITEM_FIELD_DESC);
        struct.priorItem.write(oprot);
        oprot.writeFieldEnd();
      }
      // The bool is written every time, because the field is required.
      oprot.writeFieldBegin(LOOKING_FORWARDS_FIELD_DESC);
      oprot.writeBool(struct.lookingForwards);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedLookupFromExistingTupleSchemeFactory implements SchemeFactory {
    @Override
    public FeedLookupFromExistingTupleScheme getScheme() {
      return new FeedLookupFromExistingTupleScheme();
    }
  }

  // The tuple form writes no field ids, types or stop marker, only priorItem followed by the bool.
  // Reader and writer must therefore agree on this exact order, and neither of them calls
  // validate.
  private static class FeedLookupFromExistingTupleScheme extends TupleScheme<FeedLookupFromExisting> {

    @Override
    public void write(TProtocol prot, FeedLookupFromExisting struct) throws TException {
      TCompactProtocol oprot = (TTupleProtocol) prot;
      struct.priorItem.write(oprot);
      oprot.writeBool(struct.lookingForwards);
    }

    @Override
    public void read(TProtocol prot, FeedLookupFromExisting struct) throws TException {
      TCompactProtocol iprot = (TTupleProtocol) prot;
      // Both fields are taken as present, so their set states are marked directly with no check.
      struct.priorItem = new FeedItemId();
      struct.priorItem.read(iprot);
      struct.setPriorItemIsSet(true);
      struct.lookingForwards = iprot.readBool();
      struct.setLookingForwardsIsSet(true);
    }
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
    // The order here is the order the Parcel constructor reads back: the bitfield byte, then
    // priorItem through writeParcelable with the given flags, then the flag as int 1 or 0.
    dest.writeByte(__isset_bitfield);
    dest.writeParcelable(priorItem, flags);
    dest.writeInt((lookingForwards ? 1 : 0));
}

// Android uses this to rebuild instances from a parcel. newArray only allocates an array of nulls.
public static final Parcelable.Creator<FeedLookupFromExisting> CREATOR = new Parcelable.Creator<FeedLookupFromExisting>() {
    @Override
    public FeedLookupFromExisting createFromParcel(Parcel in) {
        return new FeedLookupFromExisting(in);
    }

    @Override
    public FeedLookupFromExisting[] newArray(int size) {
        return new FeedLookupFromExisting[size];
    }
};

}
