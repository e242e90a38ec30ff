/*
 * Holds four optional boolean flags, each paired with a presence bit in one shared byte, so an
 * unset flag can be told apart from one set to false. Equality, hashing, ordering and toString all
 * check presence first and look at a value only when it is present. Values travel in three forms.
 * The field-tagged standard scheme and the compact tuple scheme are chosen through the schemes map
 * by the protocol's scheme class. An Android Parcel copies the presence byte and all four values
 * in a fixed order.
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

/**
 * Implements Parcelable as well as the two wire schemes, so an instance can be handed between
 * Android components in the same shape it has on the wire.
 */
public class ModerationOrStoreAlternativeResult implements ThriftStruct<ModerationOrStoreAlternativeResult, ModerationOrStoreAlternativeResult._Fields>, Serializable, Cloneable, Comparable<ModerationOrStoreAlternativeResult>, Parcelable {
  /**
   * Struct descriptor passed to writeStructBegin by the standard writer; the tuple writer emits no
   * struct header and never uses it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("ModerationOrStoreAlternativeResult");

  /**
   * Field descriptors for the standard writer: type code 2 is the boolean wire type the reader
   * checks for, and the short is the field id the reader switches on.
   */
  private static final TField IS_IN_PREMOD_FIELD_DESC = new TField("isInPremod", (byte)2, (short)1);
  private static final TField IS_DUPLICATE_FIELD_DESC = new TField("isDuplicate", (byte)2, (short)2);
  private static final TField IS_INAPPROPRIATE_FIELD_DESC = new TField("isInappropriate", (byte)2, (short)3);
  private static final TField PARENT_UNAVAILABLE_FIELD_DESC = new TField("parentUnavailable", (byte)2, (short)4);

  /**
   * Keyed by scheme class. read and write look up the entry with the key taken from the protocol, so a
   * protocol whose key is neither class gets null here and the call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ModerationOrStoreAlternativeResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ModerationOrStoreAlternativeResultTupleSchemeFactory());
  }

  /**
   * Raw values; each means something only while its presence bit is set, because an unset flag
   * still holds the Java default false.
   */
  private boolean isInPremod; // optional
  private boolean isDuplicate; // optional
  private boolean isInappropriate; // optional
  private boolean parentUnavailable; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids 1 to 4 must match the TField descriptors above and the case labels in the standard
     * reader; the names become the byName keys.
     */
    IS_IN_PREMOD((short)1, "isInPremod"),
    IS_DUPLICATE((short)2, "isDuplicate"),
    IS_INAPPROPRIATE((short)3, "isInappropriate"),
    PARENT_UNAVAILABLE((short)4, "parentUnavailable");

    /**
     * Filled once, when the enum class loads, from every constant keyed by its field name.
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
  private static final int __ISINPREMOD_ISSET_ID = 0;
  private static final int __ISDUPLICATE_ISSET_ID = 1;
  private static final int __ISINAPPROPRIATE_ISSET_ID = 2;
  private static final int __PARENTUNAVAILABLE_ISSET_ID = 3;
  /**
   * Presence bits: bit 0 isInPremod, bit 1 isDuplicate, bit 2 isInappropriate, bit 3
   * parentUnavailable. For example, the value 5 (binary 0101) means isInPremod and isInappropriate
   * are set. Only the low four bits are used, and the Parcel form copies this byte unchanged.
   */
  private byte __isset_bitfield = 0;
  /**
   * Every field is listed here in id order, so none is required.
   */
  private static final _Fields optionals[] = {_Fields.IS_IN_PREMOD,_Fields.IS_DUPLICATE,_Fields.IS_INAPPROPRIATE,_Fields.PARENT_UNAVAILABLE};
  /**
   * Per-field metadata, built in an EnumMap, wrapped read-only and registered under this class
   * with FieldMetaData so a lookup by class can find it.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.IS_IN_PREMOD, new FieldMetaData("isInPremod", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.IS_DUPLICATE, new FieldMetaData("isDuplicate", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.IS_INAPPROPRIATE, new FieldMetaData("isInappropriate", (byte)2, 
        new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.PARENT_UNAVAILABLE, new FieldMetaData("parentUnavailable", (byte)2, 
        new FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ModerationOrStoreAlternativeResult.class, metaDataMap);
  }

  /**
   * Starts with every flag unset: the bitfield is 0 and all values are false.
   */
  public ModerationOrStoreAlternativeResult() {
  }
  
  /**
   * A field set on only one side makes the two unequal, a field set on neither side is skipped,
   * and values are compared only when both sides have the field set. For example, isDuplicate
   * unset here and set to false on the other side gives false, even though both raw values are
   * false. A null argument gives false.
   */
  public boolean fieldsEqual(ModerationOrStoreAlternativeResult that) {
    if (that == null)
      return false;
    
    boolean this_present_isInPremod = isInPremodSet();
    boolean that_present_isInPremod = that.isInPremodSet();
    if (this_present_isInPremod || that_present_isInPremod) {
      if (!(this_present_isInPremod && that_present_isInPremod))
        return false;
      // Reached only when both sides have the field set.
      if (isInPremod != that.isInPremod)
        return false;
    }

    boolean this_present_isDuplicate = isDuplicateSet();
    boolean that_present_isDuplicate = that.isDuplicateSet();
    if (this_present_isDuplicate || that_present_isDuplicate) {
      if (!(this_present_isDuplicate && that_present_isDuplicate))
        return false;
      if (isDuplicate != that.isDuplicate)
        return false;
    }

    boolean this_present_isInappropriate = isInappropriateSet();
    boolean that_present_isInappropriate = that.isInappropriateSet();
    if (this_present_isInappropriate || that_present_isInappropriate) {
      if (!(this_present_isInappropriate && that_present_isInappropriate))
        return false;
      if (isInappropriate != that.isInappropriate)
        return false;
    }

    boolean this_present_parentUnavailable = isParentUnavailableSet();
    boolean that_present_parentUnavailable = that.isParentUnavailableSet();
    if (this_present_parentUnavailable || that_present_parentUnavailable) {
      if (!(this_present_parentUnavailable && that_present_parentUnavailable))
        return false;
      if (parentUnavailable != that.parentUnavailable)
        return false;
    }

    return true;
  }

  /** Tells if the field _Fields.IS_IN_PREMOD is set. */
  public boolean isInPremodSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISINPREMOD_ISSET_ID);
  }
  
  /** Tells if the field _Fields.IS_DUPLICATE is set. */
  public boolean isDuplicateSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISDUPLICATE_ISSET_ID);
  }
  
  /** Tells if the field _Fields.IS_INAPPROPRIATE is set. */
  public boolean isInappropriateSet() {
    return EncodingUtils.testBit(__isset_bitfield, __ISINAPPROPRIATE_ISSET_ID);
  }

  /** Tells if the field _Fields.PARENT_UNAVAILABLE is set. */
  public boolean isParentUnavailableSet() {
    return EncodingUtils.testBit(__isset_bitfield, __PARENTUNAVAILABLE_ISSET_ID);
  }
  
  /**
   * Flips only the presence bit and leaves the stored value alone, so clearing and then setting
   * again brings back the earlier value rather than false.
   */
  public void setInPremodSet(boolean set) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISINPREMOD_ISSET_ID, set);
  }
  
  public void setDuplicateSet(boolean set) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISDUPLICATE_ISSET_ID, set);
  }
  
  public void setInappropriateSet(boolean set) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISINAPPROPRIATE_ISSET_ID, set);
  }
  
  public void setParentUnavailableSet(boolean set) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PARENTUNAVAILABLE_ISSET_ID, set);
  }

  /**
   * Accepts any instance of this class or a subclass through instanceof, then defers to
   * fieldsEqual.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ModerationOrStoreAlternativeResult)
      return this.fieldsEqual((ModerationOrStoreAlternativeResult)that);
    return false;
  }

  /**
   * Adds each field's presence to the list, and its value only when present, mirroring fieldsEqual
   * so that equal structs hash alike. For example, with nothing set the list is [false, false,
   * false, false].
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    
    boolean present_isInPremod = isInPremodSet();
    list.add(present_isInPremod);
    if (present_isInPremod)
      list.add(isInPremod);
    
    boolean present_isDuplicate = isDuplicateSet();
    list.add(present_isDuplicate);
    if (present_isDuplicate)
      list.add(isDuplicate);
    
    boolean present_isInappropriate = isInappropriateSet();
    list.add(present_isInappropriate);
    if (present_isInappropriate)
      list.add(isInappropriate);
    
    boolean present_parentUnavailable = isParentUnavailableSet();
    list.add(present_parentUnavailable);
    if (present_parentUnavailable)
      list.add(parentUnavailable);
    
    return list.hashCode();
  }

  /**
   * Orders by class name when the classes differ, otherwise field by field in id order. Presence
   * is compared first, and an unset field sorts before a set one because false compares below
   * true. The values are compared only when both are set. A null other throws NullPointerException
   * at getClass.
   */
  @Override
  public int compareTo(ModerationOrStoreAlternativeResult other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isInPremodSet()).compareTo(other.isInPremodSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isInPremodSet()) {
      // Both flags are set here, so only the values decide, with false ordering before true.
      lastComparison = TBaseHelper.compareTo(this.isInPremod, other.isInPremod);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isDuplicateSet()).compareTo(other.isDuplicateSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isDuplicateSet()) {
      lastComparison = TBaseHelper.compareTo(this.isDuplicate, other.isDuplicate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isInappropriateSet()).compareTo(other.isInappropriateSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isInappropriateSet()) {
      lastComparison = TBaseHelper.compareTo(this.isInappropriate, other.isInappropriate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isParentUnavailableSet()).compareTo(other.isParentUnavailableSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isParentUnavailableSet()) {
      lastComparison = TBaseHelper.compareTo(this.parentUnavailable, other.parentUnavailable);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /** Reads this struct with the scheme matching the protocol. */
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /** Writes this struct with the scheme matching the protocol. */
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists only the set fields, adding a comma separator before each one after the first. For
   * example, only isDuplicate set to true gives
   * ModerationOrStoreAlternativeResult(isDuplicate:true), and nothing set gives
   * ModerationOrStoreAlternativeResult().
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ModerationOrStoreAlternativeResult(");
    boolean first = true;

    if (isInPremodSet()) {
      sb.append("isInPremod:");
      sb.append(this.isInPremod);
      first = false;
    }
    if (isDuplicateSet()) {
      if (!first) sb.append(", ");
      sb.append("isDuplicate:");
      sb.append(this.isDuplicate);
      first = false;
    }
    if (isInappropriateSet()) {
      if (!first) sb.append(", ");
      sb.append("isInappropriate:");
      sb.append(this.isInappropriate);
      first = false;
    }
    if (isParentUnavailableSet()) {
      if (!first) sb.append(", ");
      sb.append("parentUnavailable:");
      sb.append(this.parentUnavailable);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called by the standard scheme at the end of read and at the start of write; the tuple scheme
   * never calls it.
   */
  public void validate() throws TException {
    // no required fields to check
  }

  /** Constructor from parcelable **/
  public ModerationOrStoreAlternativeResult(Parcel in) {
    // Reads in the same order writeToParcel writes: the presence byte, then one int per flag in id
    // order, where only 1 means true. Presence comes straight from the byte, so a flag whose bit
    // is clear keeps its parceled value but still counts as unset.
    __isset_bitfield = in.readByte();
    isInPremod = (in.readInt() == 1);
    isDuplicate = (in.readInt() == 1);
    isInappropriate = (in.readInt() == 1);
    parentUnavailable = (in.readInt() == 1);
  }

  /** Parcelable methods **/
  public int describeContents() {
    return 0;
  }

  /**
   * Writes all four values whether set or not, so the parcel always holds one byte followed by
   * four ints.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte(__isset_bitfield);
    parcel.writeInt(isInPremod ? 1 : 0);
    parcel.writeInt(isDuplicate ? 1 : 0);
    parcel.writeInt(isInappropriate ? 1 : 0);
    parcel.writeInt(parentUnavailable ? 1 : 0);
  }

  /**
   * Android finds this static field by name to rebuild instances from a Parcel and to size arrays
   * of them.
   */
  public static final Parcelable.Creator<ModerationOrStoreAlternativeResult> CREATOR = new Parcelable.Creator<ModerationOrStoreAlternativeResult>() {
    public ModerationOrStoreAlternativeResult createFromParcel(Parcel in) {
      return new ModerationOrStoreAlternativeResult(in);
    }
    
    public ModerationOrStoreAlternativeResult[] newArray(int size) {
      return new ModerationOrStoreAlternativeResult[size];
    }
  };

  /**
   * Returns a new scheme object on every call, and read and write call it for each struct they
   * handle.
   */
  private static class ModerationOrStoreAlternativeResultStandardSchemeFactory implements SchemeFactory {
    public ModerationOrStoreAlternativeResultStandardScheme getScheme() {
      return new ModerationOrStoreAlternativeResultStandardScheme();
    }
  }

  private static class ModerationOrStoreAlternativeResultStandardScheme extends StandardScheme<ModerationOrStoreAlternativeResult> {

    /** Reads the struct field by field. */
    @Override
    public void read(TProtocol iprot, ModerationOrStoreAlternativeResult struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        // Unknown ids, and known ids that arrive with a non-boolean type, are skipped rather than
        // rejected, so input with extra or retyped fields still reads. A flag becomes set only
        // when its value is actually read.
        switch (schemeField.id) {
          case 1: // IS_IN_PREMOD
            // A value of any other type under this id is skipped, and the flag keeps whatever
            // presence it had before.
            if (schemeField.type == 2) { // bool
              struct.isInPremod = iprot.readBool();
              struct.setInPremodSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IS_DUPLICATE
            if (schemeField.type == 2) { // bool
              struct.isDuplicate = iprot.readBool();
              struct.setDuplicateSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IS_INAPPROPRIATE
            if (schemeField.type == 2) { // bool
              struct.isInappropriate = iprot.readBool();
              struct.setInappropriateSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PARENT_UNAVAILABLE
            if (schemeField.type == 2) { // bool
              struct.parentUnavailable = iprot.readBool();
              struct.setParentUnavailableSet(true);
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

    /** Writes the fields that are set. */
    @Override
    public void write(TProtocol oprot, ModerationOrStoreAlternativeResult struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely, so a reader sees them as absent rather than false.
      if (struct.isInPremodSet()) {
        oprot.writeFieldBegin(IS_IN_PREMOD_FIELD_DESC);
        oprot.writeBool(struct.isInPremod);
        oprot.writeFieldEnd();
      }
      if (struct.isDuplicateSet()) {
        oprot.writeFieldBegin(IS_DUPLICATE_FIELD_DESC);
        oprot.writeBool(struct.isDuplicate);
        oprot.writeFieldEnd();
      }
      if (struct.isInappropriateSet()) {
        oprot.writeFieldBegin(IS_INAPPROPRIATE_FIELD_DESC);
        oprot.writeBool(struct.isInappropriate);
        oprot.writeFieldEnd();
      }
      if (struct.isParentUnavailableSet()) {
        oprot.writeFieldBegin(PARENT_UNAVAILABLE_FIELD_DESC);
        oprot.writeBool(struct.parentUnavailable);
        oprot.writeFieldEnd();
      }
      // The stop field is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ModerationOrStoreAlternativeResultTupleSchemeFactory implements SchemeFactory {
    public ModerationOrStoreAlternativeResultTupleScheme getScheme() {
      return new ModerationOrStoreAlternativeResultTupleScheme();
    }
  }

  private static class ModerationOrStoreAlternativeResultTupleScheme extends TupleScheme<ModerationOrStoreAlternativeResult> {

    /** Writes a bit set of the present fields, then their values. */
    @Override
    public void write(TProtocol prot, ModerationOrStoreAlternativeResult struct) throws TException {
      // The cast throws ClassCastException for any protocol that is not a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the field with id i+1. The bit set goes first, with a fixed width of 4,
      // so the reader knows which values follow. For example, with isDuplicate and
      // parentUnavailable set, bits 1 and 3 are written, then two booleans in that order.
      BitSet optionals = new BitSet();
      if (struct.isInPremodSet()) {
        optionals.set(0);
      }
      if (struct.isDuplicateSet()) {
        optionals.set(1);
      }
      if (struct.isInappropriateSet()) {
        optionals.set(2);
      }
      if (struct.isParentUnavailableSet()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isInPremodSet()) {
        oprot.writeBool(struct.isInPremod);
      }
      if (struct.isDuplicateSet()) {
        oprot.writeBool(struct.isDuplicate);
      }
      if (struct.isInappropriateSet()) {
        oprot.writeBool(struct.isInappropriate);
      }
      if (struct.isParentUnavailableSet()) {
        oprot.writeBool(struct.parentUnavailable);
      }
    }

    /** Reads the bit set of present fields, then their values. */
    @Override
    public void read(TProtocol prot, ModerationOrStoreAlternativeResult struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 4-bit width the writer used, then the values in the same order. A field
      // whose bit is clear is left as it already was on the struct, not reset.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.isInPremod = iprot.readBool();
        struct.setInPremodSet(true);
      }
      if (incoming.get(1)) {
        struct.isDuplicate = iprot.readBool();
        struct.setDuplicateSet(true);
      }
      if (incoming.get(2)) {
        struct.isInappropriate = iprot.readBool();
        struct.setInappropriateSet(true);
      }
      if (incoming.get(3)) {
        struct.parentUnavailable = iprot.readBool();
        struct.setParentUnavailableSet(true);
      }
    }
  }

}
