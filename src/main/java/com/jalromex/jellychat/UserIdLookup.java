/*
 * Holds a user-id lookup request with two optional parts, a nested UserIdLookupFromExisting and a
 * fromEarliest flag, and carries it across Thrift protocols and Android parcels. read and write
 * look up a serializer in the schemes map by the protocol's scheme class. The standard scheme
 * writes tagged fields ended by a stop marker, and the tuple scheme writes a two-bit presence set
 * followed by the present values. fromExisting counts as set when it is non-null, while
 * fromEarliest counts as set through bit 0 of __isset_bitfield. equals, hashCode, compareTo,
 * toString and both schemes all go by these presence tests rather than by raw values.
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
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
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

public class UserIdLookup implements ThriftStruct<UserIdLookup, UserIdLookup._Fields>, Serializable, Cloneable, Comparable<UserIdLookup>, Parcelable {
  /**
   * Struct name that the standard scheme passes to writeStructBegin.
   */
  private static final TStruct STRUCT_DESC = new TStruct("UserIdLookup");

  /**
   * Each descriptor gives the wire name, Thrift type code and field id; ids 1 and 2 must match the
   * case labels in the standard scheme's read switch.
   */
  private static final TField FROM_EXISTING_FIELD_DESC = new TField("fromExisting", (byte)12, (short)1);
  private static final TField FROM_EARLIEST_FIELD_DESC = new TField("fromEarliest", (byte)2, (short)2);

  /**
   * Maps a scheme class to the factory for its serializer; read and write index this by the
   * protocol's getScheme(), so only StandardScheme and TupleScheme protocols are handled.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new UserIdLookupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new UserIdLookupTupleSchemeFactory());
  }

  /**
   * Android rebuilds instances from a parcel through this creator, which delegates to the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<UserIdLookup> CREATOR = new Parcelable.Creator<UserIdLookup>() {
    @Override
    public UserIdLookup createFromParcel(Parcel source) {
      return new UserIdLookup(source);
    }

    @Override
    public UserIdLookup[] newArray(int size) {
      return new UserIdLookup[size];
    }
  };

  /**
   * Reads in exactly the order writeToParcel writes: isset byte, nested struct, then the flag as
   * an int. The isset byte restores whether fromEarliest counts as set, so a set false stays
   * distinct from an unset false.
   */
  public UserIdLookup(Parcel source) {
    this.__isset_bitfield = source.readByte();
    this.fromExisting = source.readParcelable(UserIdLookup.class.getClassLoader());
    this.fromEarliest = source.readInt() == 1;
  }

  /**
   * The order of these three writes is the contract the Parcel constructor reads back; changing
   * one side without the other misreads every field after the change.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.__isset_bitfield);
    dest.writeParcelable(this.fromExisting, flags);
    dest.writeInt(fromEarliest ? 1 : 0);
  }

  /** The fields of the structure which can be optional. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names mirror the TField descriptors above.
     */
    FROM_EXISTING((short)1, "fromExisting"), FROM_EARLIEST((short)2, "fromEarliest");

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
   * Null means unset; this field has no isset bit of its own.
   */
  private UserIdLookupFromExisting fromExisting;
  /**
   * The value alone cannot tell unset from false, so presence is tracked separately in
   * __isset_bitfield.
   */
  private boolean fromEarliest;

  // isset id assignments
  private static final int __FROMEARLIEST_ISSET_ID = 0;
  /**
   * Bit 0 (__FROMEARLIEST_ISSET_ID) records whether fromEarliest was assigned; the whole byte
   * travels with the value in parcels.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FROM_EXISTING,_Fields.FROM_EARLIEST};
  /**
   * Per-field requirement and type metadata, with both fields OPTIONAL; it is registered under
   * this class with FieldMetaData so it can be looked up by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FROM_EXISTING, new FieldMetaData("fromExisting", TFieldRequirementType.OPTIONAL, 
        new StructMetaData((byte)12, UserIdLookupFromExisting.class)));
    tmpMap.put(_Fields.FROM_EARLIEST, new FieldMetaData("fromEarliest", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserIdLookup.class, metaDataMap);
  }

  /**
   * Assigns false without setting the isset bit, so a new instance reports isSetFromEarliest()
   * false and neither scheme writes the field.
   */
  public UserIdLookup() {
    this.fromEarliest = false;

  }

  /** Returns true if field fromExisting is set (has been assigned a value) and false otherwise */
  public boolean isSetFromExisting() {
    return this.fromExisting != null;
  }

  /**
   * Passing true does nothing, because fromExisting becomes set only by assigning a non-null
   * value; passing false clears it to null.
   */
  public void setFromExistingIsSet(boolean value) {
    if (!value) {
      this.fromExisting = null;
    }
  }

  /** Returns true if field fromEarliest is set (has been assigned a value) and false otherwise */
  public boolean isSetFromEarliest() {
    return EncodingUtils.testBit(__isset_bitfield, __FROMEARLIEST_ISSET_ID);
  }

  /**
   * Changes only bit 0 of __isset_bitfield and leaves the value of fromEarliest as it is.
   */
  public void setFromEarliestIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FROMEARLIEST_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserIdLookup)
      return this.deepEquals((UserIdLookup)that);
    return false;
  }

  /**
   * A field matches when both sides leave it unset, or both set it to equal values; a field set on
   * one side only makes the objects unequal. Unset values are ignored, so two instances whose
   * unset fromEarliest holds false and true are equal.
   */
  public boolean deepEquals(UserIdLookup that) {
    if (that == null)
      return false;

    boolean this_present_fromExisting = true && this.isSetFromExisting();
    boolean that_present_fromExisting = true && that.isSetFromExisting();
    if (this_present_fromExisting || that_present_fromExisting) {
      if (!(this_present_fromExisting && that_present_fromExisting))
        return false;
      if (!this.fromExisting.deepEquals(that.fromExisting))
        return false;
    }

    boolean this_present_fromEarliest = true && this.isSetFromEarliest();
    boolean that_present_fromEarliest = true && that.isSetFromEarliest();
    if (this_present_fromEarliest || that_present_fromEarliest) {
      if (!(this_present_fromEarliest && that_present_fromEarliest))
        return false;
      if (this.fromEarliest != that.fromEarliest)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the presence flags and only the set values, in step with deepEquals. For example, an
    // unset fromEarliest adds just false to the list, whatever its value.
    List<Object> list = new ArrayList<Object>();

    boolean present_fromExisting = true && (isSetFromExisting());
    list.add(present_fromExisting);
    if (present_fromExisting)
      list.add(fromExisting);

    boolean present_fromEarliest = true && (isSetFromEarliest());
    list.add(present_fromEarliest);
    if (present_fromEarliest)
      list.add(fromEarliest);

    return list.hashCode();
  }

  @Override
  public int compareTo(UserIdLookup other) {
    // Instances of different classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because false.compareTo(true) is negative, so an instance without
    // fromExisting comes first. Values are compared only when both sides are set, and fromEarliest
    // decides only when fromExisting ties.
    lastComparison = Boolean.valueOf(isSetFromExisting()).compareTo(other.isSetFromExisting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromExisting()) {
      lastComparison = TBaseHelper.compareTo(this.fromExisting, other.fromExisting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFromEarliest()).compareTo(other.isSetFromEarliest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromEarliest()) {
      lastComparison = TBaseHelper.compareTo(this.fromEarliest, other.fromEarliest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // If the protocol reports a scheme class absent from schemes, get returns null and the
    // getScheme() call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Lists only the set fields, and first tracks whether a separator is needed. For example, only
    // fromEarliest set true gives UserIdLookup(fromEarliest:true), and nothing set gives
    // UserIdLookup().
    StringBuilder sb = new StringBuilder("UserIdLookup(");
    boolean first = true;

    if (isSetFromExisting()) {
      sb.append("fromExisting:");
      if (this.fromExisting == null) {
        sb.append("null");
      } else {
        sb.append(this.fromExisting);
      }
      first = false;
    }
    if (isSetFromEarliest()) {
      if (!first) sb.append(", ");
      sb.append("fromEarliest:");
      sb.append(this.fromEarliest);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so the only check is to delegate to the nested struct when present,
   * which throws if its own required fields are missing.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (fromExisting != null) {
      fromExisting.validate();
    }
  }

  private static class UserIdLookupStandardSchemeFactory implements SchemeFactory {
    @Override
    public UserIdLookupStandardScheme getScheme() {
      return new UserIdLookupStandardScheme();
    }
  }

  private static class UserIdLookupStandardScheme extends StandardScheme<UserIdLookup> {

    @Override
    public void read(TProtocol iprot, UserIdLookup struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until STOP. An unknown id, or a known id arriving with an unexpected
        // wire type, is skipped rather than failing the read.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FROM_EXISTING
            if (schemeField.type == TType.STRUCT) {
              // A fresh nested struct reads itself from the same protocol; presence comes from
              // this assignment, since the isset call with true does nothing.
              struct.fromExisting = new UserIdLookupFromExisting();
              struct.fromExisting.read(iprot);
              struct.setFromExistingIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FROM_EARLIEST
            if (schemeField.type == TType.BOOL) {
              struct.fromEarliest = iprot.readBool();
              struct.setFromEarliestIsSet(true);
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

      // Runs only after all fields are read, so a nested struct missing a required field fails the
      // whole read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, UserIdLookup struct) throws TException {
      // Validates before writing anything, so an invalid nested struct throws before any bytes
      // reach the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely; the outer null check and isSetFromExisting() test the
      // same condition.
      if (struct.fromExisting != null) {
        if (struct.isSetFromExisting()) {
          oprot.writeFieldBegin(FROM_EXISTING_FIELD_DESC);
          struct.fromExisting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetFromEarliest()) {
        oprot.writeFieldBegin(FROM_EARLIEST_FIELD_DESC);
        oprot.writeBool(struct.fromEarliest);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct, and the reader's loop relies on it to terminate.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserIdLookupTupleSchemeFactory implements SchemeFactory {
    @Override
    public UserIdLookupTupleScheme getScheme() {
      return new UserIdLookupTupleScheme();
    }
  }

  private static class UserIdLookupTupleScheme extends TupleScheme<UserIdLookup> {

    @Override
    public void write(TProtocol prot, UserIdLookup struct) throws TException {
      // The cast means this scheme works only with a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Two presence bits precede the values: bit 0 for fromExisting and bit 1 for fromEarliest.
      // For example, with only fromEarliest set true, this writes bits {1} followed by one bool
      // and no field ids.
      BitSet optionals = new BitSet();
      if (struct.isSetFromExisting()) {
        optionals.set(0);
      }
      if (struct.isSetFromEarliest()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // Values follow in the same order as the bits; the reader depends on that order because the
      // tuple form carries no field ids.
      if (struct.isSetFromExisting()) {
        struct.fromExisting.write(oprot);
      }
      if (struct.isSetFromEarliest()) {
        oprot.writeBool(struct.fromEarliest);
      }
    }

    @Override
    public void read(TProtocol prot, UserIdLookup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads back the two-bit set, then reads each field only if its bit is on, leaving absent
      // fields at their current values.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.fromExisting = new UserIdLookupFromExisting();
        struct.fromExisting.read(iprot);
        struct.setFromExistingIsSet(true);
      }
      if (incoming.get(1)) {
        struct.fromEarliest = iprot.readBool();
        struct.setFromEarliestIsSet(true);
      }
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
