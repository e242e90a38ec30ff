/*
 * Holds a list of StickerInfo, a String-keyed map of PokeInfo and an optional StoreInfo, and moves
 * them through Thrift protocols and Android parcels. read and write pick a scheme object by the
 * protocol's scheme class. The standard scheme reads tagged fields until a stop field, and it
 * validates both after reading and before writing. The tuple scheme writes stickers and pokes by
 * position, then a one-bit set saying whether storeInfo follows. A field counts as present when it
 * is non-null, and equals, hashCode, compareTo and toString all check presence before using a
 * value.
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
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

public class DownloadableContent implements ThriftStruct<DownloadableContent, DownloadableContent._Fields>, Serializable, Cloneable, Comparable<DownloadableContent>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("DownloadableContent");

  /**
   * The ids 1, 2 and 3 here are the case labels the standard reader switches on. Their type codes
   * (15 list, 13 map, 12 struct) are the only types that reader accepts for those ids.
   */
  private static final TField STICKERS_FIELD_DESC = new TField("stickers", (byte)15, (short)1);
  private static final TField POKES_FIELD_DESC = new TField("pokes", (byte)13, (short)2);
  private static final TField STORE_INFO_FIELD_DESC = new TField("storeInfo", (byte)12, (short)3);

  /**
   * read and write look up their scheme here using the value of the protocol's getScheme(), so these two keys are
   * the only schemes this struct handles.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new DownloadableContentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DownloadableContentTupleSchemeFactory());
  }
  
  /**
   * Android calls this to rebuild instances from a parcel. createFromParcel hands off to the
   * Parcel constructor, so the read order lives in one place.
   */
  public static final Parcelable.Creator<DownloadableContent> CREATOR = new Parcelable.Creator<DownloadableContent>() {
      public DownloadableContent createFromParcel(Parcel in)
      {
         return new DownloadableContent(in);
      }
      
      public DownloadableContent[] newArray(int size)
      {
         return new DownloadableContent[size];
      }
  };

  /**
   * stickers and pokes must be non-null for validate to pass. storeInfo may stay null, meaning
   * absent.
   */
  private List<StickerInfo> stickers; // required
  private Map<String,PokeInfo> pokes; // required
  private StoreInfo storeInfo; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    STICKERS((short)1, "stickers"),
    POKES((short)2, "pokes"),
    STORE_INFO((short)3, "storeInfo");

    /**
     * The static block below fills this with each constant keyed by its field name, e.g.
     * "storeInfo" maps to STORE_INFO.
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
  /**
   * Only STORE_INFO appears here, matching the single presence bit the tuple scheme writes and
   * reads.
   */
  private static final _Fields[] optionals = {
      _Fields.STORE_INFO
  };
  /**
   * Wrapped as unmodifiable and registered with FieldMetaData under DownloadableContent.class
   * during class initialisation, so Thrift metadata lookups by class find these three entries.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement 1 = required, 2 = optional; type 15 = list, 13 = map, 12 = struct, 11 = string
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.STICKERS, new FieldMetaData("stickers", (byte)1, 
        new org.apache.thrift.meta_data.ListMetaData((byte)15, 
            new StructMetaData((byte)12, StickerInfo.class))));
    tmpMap.put(_Fields.POKES, new FieldMetaData("pokes", (byte)1, 
        new org.apache.thrift.meta_data.MapMetaData((byte)13, 
            new org.apache.thrift.meta_data.FieldValueMetaData((byte)11), 
            new StructMetaData((byte)12, PokeInfo.class))));
    tmpMap.put(_Fields.STORE_INFO, new FieldMetaData("storeInfo", (byte)2, 
        new StructMetaData((byte)12, StoreInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(DownloadableContent.class, (Map) metaDataMap);
  }

  /**
   * All three fields start null, so a fresh instance fails validate until stickers and pokes are
   * assigned.
   */
  public DownloadableContent() {
  }

  /**
   * Reads must follow writeToParcel's order: typed list, then map, then parcelable. readMap and
   * readParcelable resolve their classes through this class's loader. storeInfo comes back null if
   * null was written.
   */
  public DownloadableContent(Parcel in) {
     stickers = new ArrayList<StickerInfo>();
     in.readTypedList(stickers, StickerInfo.CREATOR);
     pokes = new HashMap<String, PokeInfo>();
     in.readMap(pokes, DownloadableContent.class.getClassLoader());
     storeInfo = in.readParcelable(DownloadableContent.class.getClassLoader());
  }

  public List<StickerInfo> getStickers() {
    return this.stickers;
  }

  /** Returns true if field stickers is set (has been assigned a value) and false otherwise */
  public boolean hasStickers() {
    return this.stickers != null;
  }

  /**
   * Passing false clears the field. Passing true changes nothing, because presence is just
   * non-null; the readers call it with true after they have already assigned the list.
   */
  public void setStickersIsSet(boolean value) {
    if (!value) {
      this.stickers = null;
    }
  }

  /** Returns true if field pokes is set (has been assigned a value) and false otherwise */
  public boolean hasPokes() {
    return this.pokes != null;
  }

  public void setPokesIsSet(boolean value) {
    if (!value) {
      this.pokes = null;
    }
  }

  public StoreInfo getStoreInfo() {
    return this.storeInfo;
  }

  /** Returns true if field storeInfo is set (has been assigned a value) and false otherwise */
  public boolean hasStoreInfo() {
    return this.storeInfo != null;
  }

  public void setStoreInfoIsSet(boolean value) {
    if (!value) {
      this.storeInfo = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DownloadableContent)
      return this.isEqualTo((DownloadableContent)that);
    return false;
  }

  /**
   * Checks each field in turn. Both absent counts as equal, and exactly one present makes them
   * unequal. Two default-constructed instances are equal. storeInfo is compared through its own
   * isEqualTo, the other two through equals.
   */
  public boolean isEqualTo(DownloadableContent that) {
    if (that == null)
      return false;

    boolean this_present_stickers = true && this.hasStickers();
    boolean that_present_stickers = true && that.hasStickers();
    if (this_present_stickers || that_present_stickers) {
      if (!(this_present_stickers && that_present_stickers))
        return false;
      if (!this.stickers.equals(that.stickers))
        return false;
    }

    boolean this_present_pokes = true && this.hasPokes();
    boolean that_present_pokes = true && that.hasPokes();
    if (this_present_pokes || that_present_pokes) {
      if (!(this_present_pokes && that_present_pokes))
        return false;
      if (!this.pokes.equals(that.pokes))
        return false;
    }

    boolean this_present_storeInfo = true && this.hasStoreInfo();
    boolean that_present_storeInfo = true && that.hasStoreInfo();
    if (this_present_storeInfo || that_present_storeInfo) {
      if (!(this_present_storeInfo && that_present_storeInfo))
        return false;
      if (!this.storeInfo.isEqualTo(that.storeInfo))
        return false;
    }

    return true;
  }

  /**
   * Builds a list with a presence flag per field, followed by the value when present. With only
   * stickers set it is [true, stickers, false, false], so absent fields add only false, which
   * stays in step with isEqualTo.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_stickers = true && (hasStickers());
    list.add(present_stickers);
    if (present_stickers)
      list.add(stickers);

    boolean present_pokes = true && (hasPokes());
    list.add(present_pokes);
    if (present_pokes)
      list.add(pokes);

    boolean present_storeInfo = true && (hasStoreInfo());
    list.add(present_storeInfo);
    if (present_storeInfo)
      list.add(storeInfo);

    return list.hashCode();
  }

  /**
   * Compares field by field in id order, and the first non-zero result wins. For each field
   * presence is compared first; Boolean ordering puts false before true, so an instance missing a
   * field sorts before one that has it. Values are compared only when both have the field.
   */
  @Override
  public int compareTo(DownloadableContent other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DownloadableContent typedOther = (DownloadableContent)other;

    lastComparison = Boolean.valueOf(hasStickers()).compareTo(typedOther.hasStickers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasStickers()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stickers, typedOther.stickers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasPokes()).compareTo(typedOther.hasPokes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasPokes()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pokes, typedOther.pokes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasStoreInfo()).compareTo(typedOther.hasStoreInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasStoreInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.storeInfo, typedOther.storeInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * stickers and pokes are always printed, as "null" when absent. storeInfo is printed only when
   * present. An instance with an empty list and an empty map prints
   * "DownloadableContent(stickers:[], pokes:{})".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DownloadableContent(");
    boolean first = true;

    sb.append("stickers:");
    if (this.stickers == null) {
      sb.append("null");
    } else {
      sb.append(this.stickers);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("pokes:");
    if (this.pokes == null) {
      sb.append("null");
    } else {
      sb.append(this.pokes);
    }
    first = false;
    if (hasStoreInfo()) {
      if (!first) sb.append(", ");
      sb.append("storeInfo:");
      if (this.storeInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.storeInfo);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * stickers is checked before pokes, so when both are missing the exception names stickers. A
   * present storeInfo is validated recursively; an absent one is accepted.
   */
  public void validate() throws TException {
    // check for required fields
    if (stickers == null) {
      throw new TProtocolException("Required field 'stickers' was not present! Struct: " + toString());
    }
    if (pokes == null) {
      throw new TProtocolException("Required field 'pokes' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (storeInfo != null) {
      storeInfo.validate();
    }
  }

  private static class DownloadableContentStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public DownloadableContentStandardScheme getScheme() {
      return new DownloadableContentStandardScheme();
    }
  }

  private static class DownloadableContentStandardScheme extends org.apache.thrift.scheme.StandardScheme<DownloadableContent> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, DownloadableContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        // Dispatch is on field id. An unknown id, or a known id carrying an unexpected type, is
        // passed to TProtocolUtil.skip with its type instead of being stored.
        switch (schemeField.id) {
          case 1: // STICKERS
            if (schemeField.type == 15) {
              {
                // The size from the list header sets both the loop count and the initial capacity.
                // Each element is a new StickerInfo that reads itself from the same protocol.
                org.apache.thrift.protocol.TList _list0 = iprot.readListBegin();
                struct.stickers = new ArrayList<StickerInfo>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  StickerInfo _elem2;
                  _elem2 = new StickerInfo();
                  _elem2.read(iprot);
                  struct.stickers.add(_elem2);
                }
                iprot.readListEnd();
              }
              struct.setStickersIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // POKES
            if (schemeField.type == 13) {
              {
                org.apache.thrift.protocol.TMap _map3 = iprot.readMapBegin();
                // Capacity is twice the entry count, which keeps HashMap's default 0.75 load
                // factor from triggering a rehash while filling. If a key repeats, the later put
                // replaces the earlier value.
                struct.pokes = new HashMap<String,PokeInfo>(2*_map3.size);
                for (int _i4 = 0; _i4 < _map3.size; ++_i4)
                {
                  String _key5;
                  PokeInfo _val6;
                  _key5 = iprot.readString();
                  _val6 = new PokeInfo();
                  _val6.read(iprot);
                  struct.pokes.put(_key5, _val6);
                }
                iprot.readMapEnd();
              }
              struct.setPokesIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // STORE_INFO
            if (schemeField.type == 12) {
              struct.storeInfo = new StoreInfo();
              struct.storeInfo.read(iprot);
              struct.setStoreInfoIsSet(true);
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
      // Runs after the whole struct has been consumed, so a message lacking stickers or pokes
      // throws TProtocolException only once reading has finished.
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, DownloadableContent struct) throws TException {
      // Validation comes before writeStructBegin, so a missing required field throws before any
      // bytes of this struct are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.stickers != null) {
        oprot.writeFieldBegin(STICKERS_FIELD_DESC);
        {
          // The header states element type 12 (struct) and the list's current size, which the
          // reader uses as its loop count.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12, struct.stickers.size()));
          for (StickerInfo _iter7 : struct.stickers)
          {
            _iter7.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.pokes != null) {
        oprot.writeFieldBegin(POKES_FIELD_DESC);
        {
          // The header states key type 11 (string), value type 12 (struct) and the entry count.
          // Entries are written key then value, the order the reader consumes them.
          oprot.writeMapBegin(new org.apache.thrift.protocol.TMap((byte)11, (byte)12, struct.pokes.size()));
          for (Map.Entry<String, PokeInfo> _iter8 : struct.pokes.entrySet())
          {
            oprot.writeString(_iter8.getKey());
            _iter8.getValue().write(oprot);
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.storeInfo != null) {
        if (struct.hasStoreInfo()) {
          oprot.writeFieldBegin(STORE_INFO_FIELD_DESC);
          struct.storeInfo.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop field has type 0, which is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DownloadableContentTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public DownloadableContentTupleScheme getScheme() {
      return new DownloadableContentTupleScheme();
    }
  }

  /**
   * Writes no field headers and no stop marker, so both sides must agree on the layout. It is the
   * stickers count and elements, the pokes count and entries, a one-bit presence set, then
   * storeInfo if bit 0 is set.
   */
  private static class DownloadableContentTupleScheme extends TupleScheme<DownloadableContent> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, DownloadableContent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // Required fields get no presence bit; their element count is written directly as an i32.
        oprot.writeI32(struct.stickers.size());
        for (StickerInfo _iter9 : struct.stickers)
        {
          _iter9.write(oprot);
        }
      }
      {
        oprot.writeI32(struct.pokes.size());
        for (Map.Entry<String, PokeInfo> _iter10 : struct.pokes.entrySet())
        {
          oprot.writeString(_iter10.getKey());
          _iter10.getValue().write(oprot);
        }
      }
      BitSet optionals = new BitSet();
      if (struct.hasStoreInfo()) {
        optionals.set(0);
      }
      // Width 1 matches the single optional field, and the reader asks for the same width with
      // readBitSet(1).
      oprot.writeBitSet(optionals, 1);
      if (struct.hasStoreInfo()) {
        struct.storeInfo.write(oprot);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, DownloadableContent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // Only the count comes from the stream. The element type 12 is fixed here rather than
        // read.
        org.apache.thrift.protocol.TList _list11 = new org.apache.thrift.protocol.TList((byte)12, iprot.readI32());
        struct.stickers = new ArrayList<StickerInfo>(_list11.size);
        for (int _i12 = 0; _i12 < _list11.size; ++_i12)
        {
          StickerInfo _elem13;
          _elem13 = new StickerInfo();
          _elem13.read(iprot);
          struct.stickers.add(_elem13);
        }
      }
      struct.setStickersIsSet(true);
      {
        // As with the list, only the entry count is read; the key and value types 11 and 12 are
        // implied.
        org.apache.thrift.protocol.TMap _map14 = new org.apache.thrift.protocol.TMap((byte)11, (byte)12, iprot.readI32());
        struct.pokes = new HashMap<String,PokeInfo>(2*_map14.size);
        for (int _i15 = 0; _i15 < _map14.size; ++_i15)
        {
          String _key16;
          PokeInfo _val17;
          _key16 = iprot.readString();
          _val17 = new PokeInfo();
          _val17.read(iprot);
          struct.pokes.put(_key16, _val17);
        }
      }
      struct.setPokesIsSet(true);
      // If bit 0 is clear, storeInfo is not assigned and keeps whatever value the struct already
      // had.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.storeInfo = new StoreInfo();
        struct.storeInfo.read(iprot);
        struct.setStoreInfoIsSet(true);
      }
    }
  }

/**
 * Returns 0 because nothing written by writeToParcel needs special marshalling flags.
 */
@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
     // This order (typed list, map, parcelable) must match the Parcel constructor's reads exactly,
     // or the fields would be read from the wrong positions.
     dest.writeTypedList(stickers);
     dest.writeMap(pokes);
     dest.writeParcelable(storeInfo, flags);
}
}
