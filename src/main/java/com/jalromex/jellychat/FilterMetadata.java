/*
 * Holds five optional values: two offsets, a scale factor, a z-order and an anchor-point string.
 * It carries them through Thrift protocols and Android Parcels. The four numeric fields record
 * presence in a one-byte bitmask, and the string counts as present whenever it is non-null.
 * Equality, hashing, ordering, toString and both Thrift schemes check presence first and only look
 * at values that are present. The static initializer registers a tagged-field standard scheme and
 * a compact tuple scheme; read and write pick one by the protocol's scheme class, while the Parcel
 * path copies raw fields in a fixed order.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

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

public class FilterMetadata implements ThriftStruct<FilterMetadata, FilterMetadata._Fields>, Serializable, Cloneable, Comparable<FilterMetadata>, Parcelable {
  /**
   * Each descriptor pairs a wire name with a Thrift type code (11 string, 4 double, 6 i16) and a
   * field id; the standard scheme writes these headers and matches incoming ids against the same
   * numbers.
   */
  private static final TField ANCHOR_POINT_FIELD_DESC = new TField("anchorPoint", (byte)11, (short)5);
  private static final TField OFFSET_X_FIELD_DESC = new TField("offsetX", (byte)4, (short)1);
  private static final TField OFFSET_Y_FIELD_DESC = new TField("offsetY", (byte)4, (short)2);
  /**
   * Bit positions inside __isset_bitfield; the isSet and setIsSet methods and the tuple scheme's
   * bit indices use the same 0 to 3 literals, so they must stay in step with these constants.
   */
  private static final int __OFFSETX_ISSET_ID = 0;
  private static final int __OFFSETY_ISSET_ID = 1;
  private static final int __SCALEFACTOR_ISSET_ID = 2;
  private static final int __ZORDER_ISSET_ID = 3;
  private static final TField SCALE_FACTOR_FIELD_DESC = new TField("scaleFactor", (byte)4, (short)3);
  private static final TStruct STRUCT_DESC = new TStruct("FilterMetadata");
  private static final TField Z_ORDER_FIELD_DESC = new TField("zOrder", (byte)6, (short)4);
  /**
   * Keyed by the scheme class a protocol reports; read and write look the factory up here, so a
   * protocol whose scheme class is absent finds no entry.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  /**
   * Lists all five fields as optional, in the same order as their ids.
   */
  private static final _Fields[] optionals;
  /**
   * Read-only per-field metadata, also registered globally for this class so Thrift utilities can
   * look it up by type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private String anchorPoint;
  /**
   * One byte holds the set flags for offsetX (bit 0), offsetY (1), scaleFactor (2) and zOrder (3);
   * anchorPoint has no bit because null already means unset.
   */
  private byte __isset_bitfield = (byte)0;
  private double offsetX;
  private double offsetY;
  private double scaleFactor;
  private short zOrder;
  
  
  static
  {
	  schemes = new HashMap();
	  schemes.put(StandardScheme.class, new FilterMetadataStandardSchemeFactory());
	  schemes.put(TupleScheme.class, new FilterMetadataTupleSchemeFactory());
	  optionals = new _Fields[] { _Fields.OFFSET_X, _Fields.OFFSET_Y, _Fields.SCALE_FACTOR, _Fields.Z_ORDER, _Fields.ANCHOR_POINT };
	  Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
	  // Requirement code 2 is Thrift's optional, so an unset field is simply left off the wire
	  // rather than rejected.
	  tmpMap.put(_Fields.OFFSET_X, new FieldMetaData("offsetX", (byte)2, new FieldValueMetaData((byte)4)));
	  tmpMap.put(_Fields.OFFSET_Y, new FieldMetaData("offsetY", (byte)2, new FieldValueMetaData((byte)4)));
	  tmpMap.put(_Fields.SCALE_FACTOR, new FieldMetaData("scaleFactor", (byte)2, new FieldValueMetaData((byte)4)));
	  tmpMap.put(_Fields.Z_ORDER, new FieldMetaData("zOrder", (byte)2, new FieldValueMetaData((byte)6)));
	  tmpMap.put(_Fields.ANCHOR_POINT, new FieldMetaData("anchorPoint", (byte)2, new FieldValueMetaData((byte)11)));
	  metaDataMap = Collections.unmodifiableMap(tmpMap);
	  FieldMetaData.addStructMetaDataMap(FilterMetadata.class, (Map) metaDataMap);
  }
  
  public FilterMetadata() {
  }

/**
 * Reads in exactly the order writeToParcel writes: flag byte, three doubles, z-order as an int,
 * then the string; any change to one side must be made to the other.
 */
public FilterMetadata(Parcel in) {
	this.__isset_bitfield = in.readByte();
	this.offsetX = in.readDouble();
	this.offsetY = in.readDouble();
	this.scaleFactor = in.readDouble();
	// The z-order travels as an int, so narrowing back to short restores any value that began as a
	// short, for example -3 goes out as -3 and comes back as -3.
	this.zOrder = (short) in.readInt();
	this.anchorPoint = in.readString();
}
  
  @Override
  public int compareTo(FilterMetadata other)
  {
    // Objects of different runtime classes are ordered by class name alone; other must be
    // non-null, since its class is read first.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    // Boolean ordering puts false before true, so an instance with offsetX unset sorts before one
    // with it set; values are compared only when both sides have the field. The same two-step
    // pattern repeats for each field in id order.
    int comparisonValue = Boolean.valueOf(isSetOffsetX()).compareTo(Boolean.valueOf(other.isSetOffsetX()));
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetOffsetX())
    {
      comparisonValue = TBaseHelper.compareTo(this.offsetX, other.offsetX);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    comparisonValue = Boolean.valueOf(isSetOffsetY()).compareTo(Boolean.valueOf(other.isSetOffsetY()));
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetOffsetY())
    {
      comparisonValue = TBaseHelper.compareTo(this.offsetY, other.offsetY);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    comparisonValue = Boolean.valueOf(isSetScaleFactor()).compareTo(Boolean.valueOf(other.isSetScaleFactor()));
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetScaleFactor())
    {
      comparisonValue = TBaseHelper.compareTo(this.scaleFactor, other.scaleFactor);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    comparisonValue = Boolean.valueOf(isSetZOrder()).compareTo(Boolean.valueOf(other.isSetZOrder()));
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetZOrder())
    {
      comparisonValue = TBaseHelper.compareTo(this.zOrder, other.zOrder);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    comparisonValue = Boolean.valueOf(isSetAnchorPoint()).compareTo(Boolean.valueOf(other.isSetAnchorPoint()));
    if (comparisonValue != 0) {
      return comparisonValue;
    }
    if (isSetAnchorPoint())
    {
      comparisonValue = TBaseHelper.compareTo(this.anchorPoint, other.anchorPoint);
      if (comparisonValue != 0) {
        return comparisonValue;
      }
    }
    return 0;
  }
  
  /**
   * A field counts toward equality only when at least one side has it set; if exactly one side has
   * it the result is false, and if neither does the stored values are ignored, so stale numbers
   * left after clearing a flag never matter.
   */
  public boolean isEqualTo(FilterMetadata that)
  {
    if (that == null) {
      return false;
    }
    boolean isOffsetXThis = isSetOffsetX();
    boolean isOffsetXThat = that.isSetOffsetX();
    if ((isOffsetXThis) || (isOffsetXThat))
    {
      if ((!isOffsetXThis) || (!isOffsetXThat)) {
        return false;
      }
      // Doubles are compared with !=, so 1.0 and 1.0 match but NaN never equals itself.
      if (this.offsetX != that.offsetX) {
        return false;
      }
    }
    isOffsetXThis = isSetOffsetY();
    isOffsetXThat = that.isSetOffsetY();
    if ((isOffsetXThis) || (isOffsetXThat))
    {
      if ((!isOffsetXThis) || (!isOffsetXThat)) {
        return false;
      }
      if (this.offsetY != that.offsetY) {
        return false;
      }
    }
    isOffsetXThis = isSetScaleFactor();
    isOffsetXThat = that.isSetScaleFactor();
    if ((isOffsetXThis) || (isOffsetXThat))
    {
      if ((!isOffsetXThis) || (!isOffsetXThat)) {
        return false;
      }
      if (this.scaleFactor != that.scaleFactor) {
        return false;
      }
    }
    isOffsetXThis = isSetZOrder();
    isOffsetXThat = that.isSetZOrder();
    if ((isOffsetXThis) || (isOffsetXThat))
    {
      if ((!isOffsetXThis) || (!isOffsetXThat)) {
        return false;
      }
      if (this.zOrder != that.zOrder) {
        return false;
      }
    }
    isOffsetXThis = isSetAnchorPoint();
    isOffsetXThat = that.isSetAnchorPoint();
    if ((isOffsetXThis) || (isOffsetXThat))
    {
      if ((!isOffsetXThis) || (!isOffsetXThat)) {
        return false;
      }
      // Reaching this call means both sides reported the string as present, so neither anchorPoint
      // is null here.
      if (!this.anchorPoint.equals(that.anchorPoint)) {
        return false;
      }
    }
    return true;
  }
  
  public String getAnchorPoint()
  {
    return this.anchorPoint;
  }
  
  public double getOffsetX()
  {
    return this.offsetX;
  }
  
  public double getOffsetY()
  {
    return this.offsetY;
  }
  
  public double getScaleFactor()
  {
    return this.scaleFactor;
  }
  
  /**
   * Presence of the string is purely whether it is non-null; assigning null unsets it.
   */
  public boolean isSetAnchorPoint()
  {
    return this.anchorPoint != null;
  }
  
  public boolean isSetOffsetX()
  {
    // Tests bit 0 of the flag byte; the value in offsetX is meaningful only while this is true.
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }
  
  public boolean isSetOffsetY()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 1);
  }
  
  public boolean isSetScaleFactor()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 2);
  }
  
  public boolean isSetZOrder()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 3);
  }

  /**
   * Passing false clears the string; passing true does nothing, so the field only becomes set by
   * assigning a non-null value.
   */
  public void setAnchorPointIsSet(boolean set)
  {
    if (!set) {
      this.anchorPoint = null;
    }
  }
  
  /**
   * Only flips the flag; clearing it leaves the old double in offsetX, and every consumer then
   * ignores it.
   */
  public void setOffsetXIsSet(boolean set)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, set);
  }
  
  public void setOffsetYIsSet(boolean set)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, set);
  }
  
  public void setScaleFactorIsSet(boolean set)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 2, set);
  }
  
  public void setZOrderIsSet(boolean set)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 3, set);
  }
  
  @Override
  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof FilterMetadata)) {
      return isEqualTo((FilterMetadata)that);
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // Builds a list of each field's presence flag, followed by its value only when present, so
    // instances that isEqualTo treats as equal feed the same sequence into the hash.
    List<Object> list = new ArrayList<Object>();
    boolean present_offsetx = isSetOffsetX();
    list.add(Boolean.valueOf(present_offsetx));
    if (present_offsetx) {
      list.add(Double.valueOf(this.offsetX));
    }
    boolean present_offsety = isSetOffsetY();
    list.add(Boolean.valueOf(present_offsety));
    if (present_offsety) {
      list.add(Double.valueOf(this.offsetY));
    }
    boolean present_scalefactor = isSetScaleFactor();
    list.add(Boolean.valueOf(present_scalefactor));
    if (present_scalefactor) {
      list.add(Double.valueOf(this.scaleFactor));
    }
    boolean present_zorder = isSetZOrder();
    list.add(Boolean.valueOf(present_zorder));
    if (present_zorder) {
      list.add(Short.valueOf(this.zOrder));
    }
    boolean present_anchorpoint = isSetAnchorPoint();
    list.add(Boolean.valueOf(present_anchorpoint));
    if (present_anchorpoint) {
      list.add(this.anchorPoint);
    }
    // List.hashCode combines element hashes in order, so two instances with the same set values
    // produce the same code regardless of what unset fields hold.
    return list.hashCode();
  }
  
  // Reads this struct with the scheme that matches the protocol
  @Override
  public void read(TProtocol iprot)
    throws TException
  {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }
  
  @Override
  public String toString()
  {
    // Only set fields are printed, comma-separated, for example FilterMetadata(offsetX:1.5,
    // zOrder:2) when just those two are set.
    StringBuilder sb = new StringBuilder("FilterMetadata(");
    boolean first = true;
    if (isSetOffsetX())
    {
      sb.append("offsetX:");
      sb.append(this.offsetX);
      first = false;
    }
    if (isSetOffsetY())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("offsetY:");
      sb.append(this.offsetY);
      first = false;
    }
    if (isSetScaleFactor())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("scaleFactor:");
      sb.append(this.scaleFactor);
      first = false;
    }
    if (isSetZOrder())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("zOrder:");
      sb.append(this.zOrder);
      first = false;
    }
    if (isSetAnchorPoint())
    {
      if (!first) {
        sb.append(", ");
      }
      sb.append("anchorPoint:");
      if (this.anchorPoint == null) {
        sb.append("null");
      } else {
        sb.append(this.anchorPoint);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  /**
   * Performs no checks, so any mix of set and unset fields passes; both standard-scheme paths
   * still call it.
   */
  public void validate()
    throws TException
  {}
  
  // Writes this struct with the scheme that matches the protocol
  @Override
  public void write(TProtocol oprot)
    throws TException
  {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

/**
 * Zero means the Parcel holds no special objects such as file descriptors.
 */
@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	// Writes raw values even for unset fields; the flag byte written first restores which ones
	// count as present.
	dest.writeByte(this.__isset_bitfield);
	dest.writeDouble(this.offsetX);
	dest.writeDouble(this.offsetY);
	dest.writeDouble(this.scaleFactor);
	// Boxing to Integer and unboxing back gives the short widened to an int, matching the readInt
	// in the Parcel constructor.
	dest.writeInt(Integer.valueOf(this.zOrder));
	dest.writeString(this.anchorPoint);
}

/**
 * Android calls createFromParcel to rebuild instances, and it hands off to the Parcel constructor;
 * newArray only allocates an empty array of the requested size.
 */
public static final Parcelable.Creator<FilterMetadata> CREATOR = new Creator<FilterMetadata>() {
    @Override
    public FilterMetadata createFromParcel(Parcel source) {
      return new FilterMetadata(source);
    }
    
    @Override
    public FilterMetadata[] newArray(int size) {
      return new FilterMetadata[size];
    }
  };
  
  /**
   * Each constant pairs the Thrift field id with its wire name; the ids match the *_FIELD_DESC ids
   * and the case labels in the standard reader.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
    OFFSET_X((short)1, "offsetX"),
    OFFSET_Y((short)2, "offsetY"),
    SCALE_FACTOR((short)3, "scaleFactor"),
    Z_ORDER((short)4, "zOrder"),
    ANCHOR_POINT((short)5, "anchorPoint");

    /**
     * Filled once when the enum class loads, mapping each wire name to its constant.
     */
    private static final Map<String, _Fields> byName = new HashMap();
    private final String _fieldName;
    private final short _thriftId;
    
    static
    {
      for (_Fields field : EnumSet.allOf(_Fields.class))
      {
        byName.put(field.getFieldName(), field);
      }
    }
    
    private _Fields(short paramShort, String paramString)
    {
      this._thriftId = paramShort;
      this._fieldName = paramString;
    }
    
    public short getThriftFieldId() {
    
      return _thriftId;
    
    }

    
    public String getFieldName()
    {
      return this._fieldName;
    }
  }
  
  private static class FilterMetadataStandardScheme
    extends StandardScheme<FilterMetadata>
  {
    @Override
    public void read(TProtocol iprot, FilterMetadata struct)
      throws TException
    {
      // Reads field headers one at a time until the stop marker, so the fields may arrive in any
      // order; fields that never arrive keep whatever value and flag this instance already had.
      iprot.readStructBegin();
      while (true)
      {
        TField schemeField = iprot.readFieldBegin();
        // Type code 0 is Thrift's stop marker, which ends the struct; validation runs only after
        // all fields have been consumed.
        if (schemeField.type == 0)
        {
          iprot.readStructEnd();
          struct.validate();
          return;
        }
        switch (schemeField.id)
        {
        default: 
          // Unknown field ids are skipped by type, so data from a writer with extra fields still
          // parses.
          TProtocolUtil.skip(iprot, schemeField.type);
          break;
        case 1: 
          // A known id sent with an unexpected type is skipped rather than read, which leaves the
          // field and its flag unchanged.
          if (schemeField.type == 4)
          {
            struct.offsetX = iprot.readDouble();
            struct.setOffsetXIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2: 
          if (schemeField.type == 4)
          {
            struct.offsetY = iprot.readDouble();
            struct.setOffsetYIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3: 
          if (schemeField.type == 4)
          {
            struct.scaleFactor = iprot.readDouble();
            struct.setScaleFactorIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4: 
          if (schemeField.type == 6)
          {
            struct.zOrder = iprot.readI16();
            struct.setZOrderIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 5: 
          if (schemeField.type == 11)
          {
            struct.anchorPoint = iprot.readString();
            struct.setAnchorPointIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        }
        // Each field's end is consumed here, whether it was read into the struct or skipped.
        iprot.readFieldEnd();
      }
    }
    
    @Override
    public void write(TProtocol oprot, FilterMetadata struct)
      throws TException
    {
      // Writes only set fields, each with its own header, then the stop marker that the reader
      // loops until it sees.
      struct.validate();
      oprot.writeStructBegin(FilterMetadata.STRUCT_DESC);
      if (struct.isSetOffsetX())
      {
        oprot.writeFieldBegin(FilterMetadata.OFFSET_X_FIELD_DESC);
        oprot.writeDouble(struct.offsetX);
        oprot.writeFieldEnd();
      }
      if (struct.isSetOffsetY())
      {
        oprot.writeFieldBegin(FilterMetadata.OFFSET_Y_FIELD_DESC);
        oprot.writeDouble(struct.offsetY);
        oprot.writeFieldEnd();
      }
      if (struct.isSetScaleFactor())
      {
        oprot.writeFieldBegin(FilterMetadata.SCALE_FACTOR_FIELD_DESC);
        oprot.writeDouble(struct.scaleFactor);
        oprot.writeFieldEnd();
      }
      if (struct.isSetZOrder())
      {
        oprot.writeFieldBegin(FilterMetadata.Z_ORDER_FIELD_DESC);
        oprot.writeI16(struct.zOrder);
        oprot.writeFieldEnd();
      }
      // The null check and isSetAnchorPoint test the same condition, so a null string is left off
      // the wire.
      if ((struct.anchorPoint != null) && (struct.isSetAnchorPoint()))
      {
        oprot.writeFieldBegin(FilterMetadata.ANCHOR_POINT_FIELD_DESC);
        oprot.writeString(struct.anchorPoint);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }
  
  private static class FilterMetadataStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public FilterMetadata.FilterMetadataStandardScheme getScheme()
    {
      return new FilterMetadata.FilterMetadataStandardScheme();
    }
  }
  
  /**
   * The tuple form sends no field headers: a 5-bit presence set, then only the present values in
   * id order, so reader and writer must agree on both the bit positions and that order.
   */
  private static class FilterMetadataTupleScheme
    extends TupleScheme<FilterMetadata>
  {
    @Override
    public void read(TProtocol prot, FilterMetadata struct)
      throws TException
    {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Bit i of the incoming set corresponds to the i-th field in id order; for example bits 0
      // and 3 mean an offsetX double followed by a zOrder i16, and nothing else.
      BitSet incoming = iprot.readBitSet(5);
      if (incoming.get(0))
      {
        struct.offsetX = iprot.readDouble();
        struct.setOffsetXIsSet(true);
      }
      if (incoming.get(1))
      {
        struct.offsetY = iprot.readDouble();
        struct.setOffsetYIsSet(true);
      }
      if (incoming.get(2))
      {
        struct.scaleFactor = iprot.readDouble();
        struct.setScaleFactorIsSet(true);
      }
      if (incoming.get(3))
      {
        struct.zOrder = iprot.readI16();
        struct.setZOrderIsSet(true);
      }
      if (incoming.get(4))
      {
        struct.anchorPoint = iprot.readString();
        struct.setAnchorPointIsSet(true);
      }
    }
    
    @Override
    public void write(TProtocol prot, FilterMetadata struct)
      throws TException
    {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // This local BitSet hides the static optionals array; bit positions 0 to 4 follow the field
      // ids 1 to 5.
      BitSet optionals = new BitSet();
      if (struct.isSetOffsetX()) {
        optionals.set(0);
      }
      if (struct.isSetOffsetY()) {
        optionals.set(1);
      }
      if (struct.isSetScaleFactor()) {
        optionals.set(2);
      }
      if (struct.isSetZOrder()) {
        optionals.set(3);
      }
      if (struct.isSetAnchorPoint()) {
        optionals.set(4);
      }
      // The presence bits must be written before any values, since the reader decodes the values
      // according to these bits.
      oprot.writeBitSet(optionals, 5);
      if (struct.isSetOffsetX()) {
        oprot.writeDouble(struct.offsetX);
      }
      if (struct.isSetOffsetY()) {
        oprot.writeDouble(struct.offsetY);
      }
      if (struct.isSetScaleFactor()) {
        oprot.writeDouble(struct.scaleFactor);
      }
      if (struct.isSetZOrder()) {
        oprot.writeI16(struct.zOrder);
      }
      if (struct.isSetAnchorPoint()) {
        oprot.writeString(struct.anchorPoint);
      }
    }
  }
  
  private static class FilterMetadataTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public FilterMetadata.FilterMetadataTupleScheme getScheme()
    {
      return new FilterMetadata.FilterMetadataTupleScheme();
    }
  }
}
