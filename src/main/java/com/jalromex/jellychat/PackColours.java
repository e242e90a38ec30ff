/*
 * Holds three optional int colour values, each with a presence bit, and carries them through
 * Thrift standard and tuple schemes and Android Parcels. The static schemes map picks the
 * serializer from the protocol's scheme class. Presence lives in a one-byte __isset_bitfield: the
 * standard writer emits only the fields that are present, and the tuple writer prefixes a
 * three-bit presence set, so an absent colour never reaches the Thrift wire. equals, hashCode,
 * compareTo and toString all treat an absent colour as missing rather than as zero. Inside this
 * class, values are assigned only by the scheme readers and the Parcel constructor.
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

public class PackColours implements ThriftStruct<PackColours, PackColours._Fields>, Serializable, Cloneable, Comparable<PackColours>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("PackColours");

  /**
   * Field ids 1 to 3, all I32; they must agree with the _Fields ids and the case labels in the
   * standard reader.
   */
  private static final TField TITLE_COLOUR_FIELD_DESC = new TField("titleColour", TType.I32, (short)1);
  private static final TField NAME_COLOUR_FIELD_DESC = new TField("nameColour", TType.I32, (short)2);
  private static final TField PRICE_COLOUR_FIELD_DESC = new TField("priceColour", TType.I32, (short)3);

  /**
   * Keyed by scheme class and indexed with protocol.getScheme(), so only the StandardScheme and
   * TupleScheme entries registered below resolve.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  static {
    schemes.put(StandardScheme.class, new PackColoursStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PackColoursTupleSchemeFactory());
  }

  /**
   * Android rebuilds instances from a Parcel through this creator, which hands the Parcel to the
   * Parcel constructor.
   */
  public static final Parcelable.Creator<PackColours> CREATOR = new Parcelable.Creator<PackColours>() {
    @Override
    public PackColours createFromParcel(Parcel source) {
        return new PackColours(source);
    }

    @Override
    public PackColours[] newArray(int size) {
        return new PackColours[size];
    }
  };

  /**
   * Defaults to 0, and carries meaning only while isset bit 0 is set; the other two colours use
   * bits 1 and 2 in the same way.
   */
  private int titleColour; // optional
  private int nameColour; // optional
  private int priceColour; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names here must match the field descriptors and the metadata map entries.
     */
    TITLE_COLOUR((short)1, "titleColour"),
    NAME_COLOUR((short)2, "nameColour"),
    PRICE_COLOUR((short)3, "priceColour");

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
  private static final int __TITLECOLOUR_ISSET_ID = 0;
  private static final int __NAMECOLOUR_ISSET_ID = 1;
  private static final int __PRICECOLOUR_ISSET_ID = 2;
  /**
   * Bit i marks field i as present; with titleColour and priceColour present, bits 0 and 2 give
   * the value 5.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.TITLE_COLOUR,_Fields.NAME_COLOUR,_Fields.PRICE_COLOUR};
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    // All three entries are OPTIONAL I32; the map is made unmodifiable and registered with
    // FieldMetaData under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TITLE_COLOUR, new FieldMetaData("titleColour", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.NAME_COLOUR, new FieldMetaData("nameColour", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.PRICE_COLOUR, new FieldMetaData("priceColour", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.I32)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PackColours.class, (Map) metaDataMap);
  }

  /**
   * Every colour starts absent, so the standard writer would emit an empty struct holding only the
   * stop marker.
   */
  public PackColours() {
  }

  // Parcel layout: isset bitfield, then each colour as an int
  public PackColours(Parcel in) {
    // Read order must mirror writeToParcel: byte, then three ints. Restoring the byte keeps absent
    // colours absent, even though their ints are carried too.
    __isset_bitfield = in.readByte();
    this.titleColour = in.readInt();
    this.nameColour = in.readInt();
    this.priceColour = in.readInt();
  }

  /**
   * Returns 0 when the colour is absent; check isTitleColourSet to tell an absent colour from a
   * stored 0.
   */
  public int getTitleColour() {
    return this.titleColour;
  }

  /** Returns true if field titleColour is set (has been assigned a value) and false otherwise */
  public boolean isTitleColourSet() {
    return EncodingUtils.testBit(__isset_bitfield, __TITLECOLOUR_ISSET_ID);
  }

  /**
   * Setting the bit to true without assigning a value makes whatever int is stored, 0 by default,
   * count as present.
   */
  public void setTitleColourIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __TITLECOLOUR_ISSET_ID, value);
  }

  public int getNameColour() {
    return this.nameColour;
  }

  /** Returns true if field nameColour is set (has been assigned a value) and false otherwise */
  public boolean isNameColourSet() {
    return EncodingUtils.testBit(__isset_bitfield, __NAMECOLOUR_ISSET_ID);
  }

  public void setNameColourIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __NAMECOLOUR_ISSET_ID, value);
  }

  public int getPriceColour() {
    return this.priceColour;
  }

  /** Returns true if field priceColour is set (has been assigned a value) and false otherwise */
  public boolean isPriceColourSet() {
    return EncodingUtils.testBit(__isset_bitfield, __PRICECOLOUR_ISSET_ID);
  }

  public void setPriceColourIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __PRICECOLOUR_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PackColours)
      return this.deepEquals((PackColours)that);
    return false;
  }

  /**
   * A colour absent on both sides is skipped, and one present on only one side makes the instances
   * unequal; values are compared only when both sides have them, so stored ints behind absent bits
   * never matter.
   */
  public boolean deepEquals(PackColours that) {
    if (that == null)
      return false;

    boolean this_present_titleColour = true && this.isTitleColourSet();
    boolean that_present_titleColour = true && that.isTitleColourSet();
    if (this_present_titleColour || that_present_titleColour) {
      if (!(this_present_titleColour && that_present_titleColour))
        return false;
      if (this.titleColour != that.titleColour)
        return false;
    }

    boolean this_present_nameColour = true && this.isNameColourSet();
    boolean that_present_nameColour = true && that.isNameColourSet();
    if (this_present_nameColour || that_present_nameColour) {
      if (!(this_present_nameColour && that_present_nameColour))
        return false;
      if (this.nameColour != that.nameColour)
        return false;
    }

    boolean this_present_priceColour = true && this.isPriceColourSet();
    boolean that_present_priceColour = true && that.isPriceColourSet();
    if (this_present_priceColour || that_present_priceColour) {
      if (!(this_present_priceColour && that_present_priceColour))
        return false;
      if (this.priceColour != that.priceColour)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds each presence flag, and the value only when present; with only nameColour = 7 the list
    // is [false, true, 7, false], which keeps hashing in line with deepEquals.
    List<Object> list = new ArrayList<Object>();

    boolean present_titleColour = true && (isTitleColourSet());
    list.add(present_titleColour);
    if (present_titleColour)
      list.add(titleColour);

    boolean present_nameColour = true && (isNameColourSet());
    list.add(present_nameColour);
    if (present_nameColour)
      list.add(nameColour);

    boolean present_priceColour = true && (isPriceColourSet());
    list.add(present_priceColour);
    if (present_priceColour)
      list.add(priceColour);

    return list.hashCode();
  }

  @Override
  public int compareTo(PackColours other) {
    // Instances of different runtime classes are ordered by class name first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An absent colour sorts before a present one: if this lacks titleColour and the other has it,
    // -1 is returned before any later field is checked.
    lastComparison = Boolean.valueOf(isTitleColourSet()).compareTo(other.isTitleColourSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isTitleColourSet()) {
      lastComparison = TBaseHelper.compareTo(this.titleColour, other.titleColour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isNameColourSet()).compareTo(other.isNameColourSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isNameColourSet()) {
      lastComparison = TBaseHelper.compareTo(this.nameColour, other.nameColour);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isPriceColourSet()).compareTo(other.isPriceColourSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isPriceColourSet()) {
      lastComparison = TBaseHelper.compareTo(this.priceColour, other.priceColour);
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
    // Lists only the present colours, and first decides whether a comma is needed: only
    // priceColour = 5 gives PackColours(priceColour:5), and none gives PackColours().
    StringBuilder sb = new StringBuilder("PackColours(");
    boolean first = true;

    if (isTitleColourSet()) {
      sb.append("titleColour:");
      sb.append(this.titleColour);
      first = false;
    }
    if (isNameColourSet()) {
      if (!first) sb.append(", ");
      sb.append("nameColour:");
      sb.append(this.nameColour);
      first = false;
    }
    if (isPriceColourSet()) {
      if (!first) sb.append(", ");
      sb.append("priceColour:");
      sb.append(this.priceColour);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, as every field is optional.
   */
  public void validate() throws TException {
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // All three ints are written even when absent; the leading isset byte keeps what they mean.
    out.writeByte(__isset_bitfield);
    out.writeInt(titleColour);
    out.writeInt(nameColour);
    out.writeInt(priceColour);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Hands out a fresh scheme object on each call.
   */
  private static class PackColoursStandardSchemeFactory implements SchemeFactory {
    @Override
    public PackColoursStandardScheme getScheme() {
      return new PackColoursStandardScheme();
    }
  }

  private static class PackColoursStandardScheme extends StandardScheme<PackColours> {

    @Override
    public void read(TProtocol iprot, PackColours struct) throws TException {
      TField schemeField;
      // Fields may arrive in any order and any subset; a colour not in the input keeps the value
      // and isset bit it already had, because nothing here clears them.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TITLE_COLOUR
            if (schemeField.type == TType.I32) {
              struct.titleColour = iprot.readI32();
              struct.setTitleColourIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME_COLOUR
            if (schemeField.type == TType.I32) {
              struct.nameColour = iprot.readI32();
              struct.setNameColourIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PRICE_COLOUR
            if (schemeField.type == TType.I32) {
              struct.priceColour = iprot.readI32();
              struct.setPriceColourIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped rather than rejected.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // No required-field checks follow, since every field is optional.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, PackColours struct) throws TException {
      // Only colours whose isset bit is set are written, each under its own field header.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isTitleColourSet()) {
        oprot.writeFieldBegin(TITLE_COLOUR_FIELD_DESC);
        oprot.writeI32(struct.titleColour);
        oprot.writeFieldEnd();
      }
      if (struct.isNameColourSet()) {
        oprot.writeFieldBegin(NAME_COLOUR_FIELD_DESC);
        oprot.writeI32(struct.nameColour);
        oprot.writeFieldEnd();
      }
      if (struct.isPriceColourSet()) {
        oprot.writeFieldBegin(PRICE_COLOUR_FIELD_DESC);
        oprot.writeI32(struct.priceColour);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PackColoursTupleSchemeFactory implements SchemeFactory {
    @Override
    public PackColoursTupleScheme getScheme() {
      return new PackColoursTupleScheme();
    }
  }

  private static class PackColoursTupleScheme extends TupleScheme<PackColours> {

    @Override
    public void write(TProtocol prot, PackColours struct) throws TException {
      // Writes a three-bit presence set, then only the present ints in id order; with titleColour
      // and priceColour present, bits 0 and 2 are set and two ints follow.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isTitleColourSet()) {
        optionals.set(0);
      }
      if (struct.isNameColourSet()) {
        optionals.set(1);
      }
      if (struct.isPriceColourSet()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isTitleColourSet()) {
        oprot.writeI32(struct.titleColour);
      }
      if (struct.isNameColourSet()) {
        oprot.writeI32(struct.nameColour);
      }
      if (struct.isPriceColourSet()) {
        oprot.writeI32(struct.priceColour);
      }
    }

    @Override
    public void read(TProtocol prot, PackColours struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read exactly three bits, matching the writer, and then the ints in the same order; a
      // colour whose bit is clear keeps its current value and isset bit.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.titleColour = iprot.readI32();
        struct.setTitleColourIsSet(true);
      }
      if (incoming.get(1)) {
        struct.nameColour = iprot.readI32();
        struct.setNameColourIsSet(true);
      }
      if (incoming.get(2)) {
        struct.priceColour = iprot.readI32();
        struct.setPriceColourIsSet(true);
      }
    }
  }
}
