/*
 * Holds two optional 16-bit values, shuffleMode and sponsored, and moves them between Thrift
 * protocols and Android parcels. Whether each value is present is kept as one bit in
 * __isset_bitfield, apart from the value itself, so a stored 0 can be told apart from an unset
 * field. Equality, hashing, ordering, toString and both Thrift schemes all check those bits. read
 * and write look up a scheme in the static schemes map by the protocol's scheme class: the
 * standard scheme writes tagged fields, and the tuple scheme writes a presence bitset followed by
 * bare values.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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

public class FilterPackMetadata implements ThriftStruct<FilterPackMetadata, FilterPackMetadata._Fields>, java.io.Serializable, Cloneable, Comparable<FilterPackMetadata> , Parcelable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FilterPackMetadata");

  /**
   * The ids 1 and 2 and the I16 type must match the cases in the standard reader's switch and the
   * ids in _Fields, or fields will be skipped on read.
   */
  private static final TField SHUFFLE_MODE_FIELD_DESC = new TField("shuffleMode", TType.I16, (short)1);
  private static final TField SPONSORED_FIELD_DESC = new TField("sponsored", TType.I16, (short)2);

  /**
   * Filled once at class load; read and write index it with the protocol's getScheme() result, so
   * only the standard and tuple scheme classes find a factory here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FilterPackMetadataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FilterPackMetadataTupleSchemeFactory());
  }

  /**
   * Its value counts only while bit 0 of __isset_bitfield is set; otherwise it keeps whatever was
   * last stored, 0 by default.
   */
  private short shuffleMode;
  private short sponsored;
  
  public static final Parcelable.Creator<FilterPackMetadata> CREATOR = new Parcelable.Creator<FilterPackMetadata>() {
      @Override
      public FilterPackMetadata createFromParcel(Parcel in) {
          return new FilterPackMetadata(in);
      }
      
      @Override
      public FilterPackMetadata[] newArray(int size) {
          return new FilterPackMetadata[size];
      }
  };
 
  /**
   * Reads in exactly the order writeToParcel writes: the presence byte, then both values as ints.
   * Each int is narrowed back to short, which loses nothing because it was written from a short.
   */
  public FilterPackMetadata(Parcel in) {
      __isset_bitfield = in.readByte();
      this.shuffleMode = (short)in.readInt();
      this.sponsored = (short)in.readInt();
  }
  
  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SHUFFLE_MODE((short)1, "shuffleMode"),
    SPONSORED((short)2, "sponsored");

    /**
     * Filled once when the enum is initialised, keyed by the same names passed to the constants.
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
  private static final int __SHUFFLEMODE_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bitfield; with both fields set the byte holds 0b11 = 3, and with only
   * sponsored set it holds 2.
   */
  private static final int __SPONSORED_ISSET_ID = 1;
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SHUFFLE_MODE,_Fields.SPONSORED};
  /**
   * Built into an unmodifiable EnumMap and registered with FieldMetaData under this class when the
   * class is initialised.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SHUFFLE_MODE, new FieldMetaData("shuffleMode", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I16)));
    tmpMap.put(_Fields.SPONSORED, new FieldMetaData("sponsored", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I16)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FilterPackMetadata.class, metaDataMap);
  }

  public FilterPackMetadata() {
  }

  /**
   * Returns the stored short even when isShuffleModeSet() is false, so callers must check presence
   * themselves.
   */
  public short getShuffleMode() {
    return this.shuffleMode;
  }

  /** Returns true if field shuffleMode is set (has been assigned a value) and false otherwise */
  public boolean isShuffleModeSet() {
    return EncodingUtils.testBit(__isset_bitfield, __SHUFFLEMODE_ISSET_ID);
  }

  /**
   * Only flips the presence bit; the stored shuffleMode stays unchanged, so clearing and then
   * setting the bit brings the old value back.
   */
  public void setShuffleModeIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SHUFFLEMODE_ISSET_ID, value);
  }

  public short getSponsored() {
    return this.sponsored;
  }

  /** Returns true if field sponsored is set (has been assigned a value) and false otherwise */
  public boolean isSponsoredSet() {
    return EncodingUtils.testBit(__isset_bitfield, __SPONSORED_ISSET_ID);
  }

  public void setSponsoredIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SPONSORED_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FilterPackMetadata)
      return this.isEqualTo((FilterPackMetadata)that);
    return false;
  }

  /**
   * Fields unset on both sides count as equal whatever values they store; a field set on one side
   * only makes the objects unequal. For example, shuffleMode 5 set against shuffleMode 5 unset
   * returns false.
   */
  public boolean isEqualTo(FilterPackMetadata that) {
    if (that == null)
      return false;

    boolean this_present_shuffleMode = true && this.isShuffleModeSet();
    boolean that_present_shuffleMode = true && that.isShuffleModeSet();
    if (this_present_shuffleMode || that_present_shuffleMode) {
      if (!(this_present_shuffleMode && that_present_shuffleMode))
        return false;
      if (this.shuffleMode != that.shuffleMode)
        return false;
    }

    boolean this_present_sponsored = true && this.isSponsoredSet();
    boolean that_present_sponsored = true && that.isSponsoredSet();
    if (this_present_sponsored || that_present_sponsored) {
      if (!(this_present_sponsored && that_present_sponsored))
        return false;
      if (this.sponsored != that.sponsored)
        return false;
    }

    return true;
  }

  /**
   * Hashes a list holding each presence flag and, only when set, its value. With only shuffleMode
   * = 3 set the list is [true, 3, false], so unset values never change the hash, which keeps it
   * consistent with isEqualTo.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_shuffleMode = true && (isShuffleModeSet());
    list.add(present_shuffleMode);
    if (present_shuffleMode)
      list.add(shuffleMode);

    boolean present_sponsored = true && (isSponsoredSet());
    list.add(present_sponsored);
    if (present_sponsored)
      list.add(sponsored);

    return list.hashCode();
  }

  /**
   * Orders field by field: an unset field sorts before a set one, because false is less than true;
   * two set fields compare by numeric value. For example, {shuffleMode 2} sorts before
   * {shuffleMode 2, sponsored 0}.
   */
  @Override
  public int compareTo(FilterPackMetadata other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isShuffleModeSet()).compareTo(other.isShuffleModeSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isShuffleModeSet()) {
      lastComparison = TBaseHelper.compareTo(this.shuffleMode, other.shuffleMode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSponsoredSet()).compareTo(other.isSponsoredSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSponsoredSet()) {
      lastComparison = TBaseHelper.compareTo(this.sponsored, other.sponsored);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
	// Delegates to the scheme that matches the protocol, which fills this object in place and sets
	// the presence bits.
	FilterPackMetadata.schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
	FilterPackMetadata.schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FilterPackMetadata(");
    boolean first = true;

    // Unset fields are left out entirely, and first decides whether a separating comma is needed,
    // so an empty object prints as FilterPackMetadata().
    if (isShuffleModeSet()) {
      sb.append("shuffleMode:");
      sb.append(this.shuffleMode);
      first = false;
    }
    if (isSponsoredSet()) {
      if (!first) sb.append(", ");
      sb.append("sponsored:");
      sb.append(this.sponsored);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // nothing to check: all fields are optional
  }

  private static class FilterPackMetadataStandardSchemeFactory implements SchemeFactory {
    @Override
    public FilterPackMetadataStandardScheme getScheme() {
      // Returns a new scheme object on every call; the schemes keep no state between calls.
      return new FilterPackMetadataStandardScheme();
    }
  }

  private static class FilterPackMetadataStandardScheme extends StandardScheme<FilterPackMetadata> {

    @Override
    public void read(TProtocol iprot, FilterPackMetadata struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads tagged fields in any order until the STOP marker.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // SHUFFLE_MODE
            // A field whose id matches but whose wire type is not I16 is skipped rather than
            // failing the read, and its presence bit stays unchanged.
            if (schemeField.type == TType.I16) {
              struct.shuffleMode = iprot.readI16();
              struct.setShuffleModeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SPONSORED
            if (schemeField.type == TType.I16) {
              struct.sponsored = iprot.readI16();
              struct.setSponsoredIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Fields with ids other than 1 and 2 are consumed and ignored, so extra data in the
          // stream does not break the read.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, FilterPackMetadata struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are not written at all, so a reader leaves them unset.
      if (struct.isShuffleModeSet()) {
        oprot.writeFieldBegin(SHUFFLE_MODE_FIELD_DESC);
        oprot.writeI16(struct.shuffleMode);
        oprot.writeFieldEnd();
      }
      if (struct.isSponsoredSet()) {
        oprot.writeFieldBegin(SPONSORED_FIELD_DESC);
        oprot.writeI16(struct.sponsored);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FilterPackMetadataTupleSchemeFactory implements SchemeFactory {
    @Override
    public FilterPackMetadataTupleScheme getScheme() {
      return new FilterPackMetadataTupleScheme();
    }
  }

  private static class FilterPackMetadataTupleScheme extends TupleScheme<FilterPackMetadata> {

    @Override
    public void write(TProtocol prot, FilterPackMetadata struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks shuffleMode and bit 1 marks sponsored. With both set, the bitset {0,1} is
      // written in 2 bits, followed by the two I16 values in that same order.
      BitSet optionals = new BitSet();
      if (struct.isShuffleModeSet()) {
        optionals.set(0);
      }
      if (struct.isSponsoredSet()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isShuffleModeSet()) {
        oprot.writeI16(struct.shuffleMode);
      }
      if (struct.isSponsoredSet()) {
        oprot.writeI16(struct.sponsored);
      }
    }

    @Override
    public void read(TProtocol prot, FilterPackMetadata struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same 2-bit width and the values in the same order as write, because tuple
      // encoding has no field tags to fall back on.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.shuffleMode = iprot.readI16();
        struct.setShuffleModeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.sponsored = iprot.readI16();
        struct.setSponsoredIsSet(true);
      }
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
      // Copies the whole presence byte and both values regardless of presence, so unset fields
      // keep their stored values across the parcel.
      out.writeByte(__isset_bitfield);
      out.writeInt(this.shuffleMode);
      out.writeInt(this.sponsored);
  }

  @Override
  public int describeContents() {
      return 0;
  }
  
}
