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

import kq.b_2;
import kq.g_2;

import lq.c_2;
import lq.h_2;
import lq.j_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.d_2;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Thrift struct that can also be passed between Android components as a Parcelable. stickers and
 * pokes are required and storeInfo is optional. A field counts as set exactly when it is non-null.
 */
public class DownloadableContent implements TBase<DownloadableContent, DownloadableContent._Fields>, Serializable, Cloneable, Comparable<DownloadableContent>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("DownloadableContent");

  /**
   * The type byte and id in each descriptor must agree with _Fields, metaDataMap and the read
   * switch. Per the metadata note, 15 is a list, 13 a map and 12 a struct.
   */
  private static final c_2 STICKERS_FIELD_DESC = new c_2("stickers", (byte)15, (short)1);
  private static final c_2 POKES_FIELD_DESC = new c_2("pokes", (byte)13, (short)2);
  private static final c_2 STORE_INFO_FIELD_DESC = new c_2("storeInfo", (byte)12, (short)3);

  /**
   * x and y look up their scheme here using the value of the protocol's a(), so these two keys are
   * the only schemes this struct handles.
   */
  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(mq.c_2.class, new DownloadableContentStandardSchemeFactory());
    schemes.put(d_2.class, new DownloadableContentTupleSchemeFactory());
  }
  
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

  private List<StickerInfo> stickers; // required
  private Map<String,PokeInfo> pokes; // required
  private StoreInfo storeInfo; // optional

  /** The set of fields this struct contains. */
  public enum _Fields {
    STICKERS((short)1, "stickers"),
    POKES((short)2, "pokes"),
    STORE_INFO((short)3, "storeInfo");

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

    public String getFieldName() {
      return _fieldName;
    }
  }
  /**
   * Position in this array gives the tuple scheme's bit index, so storeInfo is bit 0 of a one-bit
   * set.
   */
  private static final _Fields[] optionals = {
      _Fields.STORE_INFO
  };
  public static final Map<_Fields, b_2> metaDataMap;
  static {
    // requirement 1 = required, 2 = optional; type 15 = list, 13 = map, 12 = struct, 11 = string
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    tmpMap.put(_Fields.STICKERS, new b_2("stickers", (byte)1, 
        new kq.d_2((byte)15, 
            new g_2((byte)12, StickerInfo.class))));
    tmpMap.put(_Fields.POKES, new b_2("pokes", (byte)1, 
        new kq.e_2((byte)13, 
            new kq.c_2((byte)11), 
            new g_2((byte)12, PokeInfo.class))));
    tmpMap.put(_Fields.STORE_INFO, new b_2("storeInfo", (byte)2, 
        new g_2((byte)12, StoreInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(DownloadableContent.class, (Map) metaDataMap);
  }

  public DownloadableContent() {
  }

  /**
   * Reads in the same order writeToParcel writes: stickers, pokes, then storeInfo. Afterwards
   * stickers and pokes are non-null, so both count as set even when empty; storeInfo may come back
   * null.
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
    // An empty list still counts as set; only null means absent.
    return this.stickers != null;
  }

  /**
   * Passing true does nothing, because being set is just the non-null test. The read schemes call
   * this only after assigning the field.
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
   * For each field, absent on both sides matches and absent on one side fails. When present on
   * both sides, storeInfo is compared with its own isEqualTo and the collections with equals.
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

  @Override
  public int hashCode() {
    // A presence flag goes in before each set value, so the hash follows the same absent/present
    // rule as isEqualTo.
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

  @Override
  public int compareTo(DownloadableContent other) {
    // An object of a different runtime class is ordered by class name instead of by its fields.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    DownloadableContent typedOther = (DownloadableContent)other;

    // Boolean ordering puts an unset field before a set one. Fields are compared in id order and
    // the first difference decides.
    lastComparison = Boolean.valueOf(hasStickers()).compareTo(typedOther.hasStickers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasStickers()) {
      lastComparison = org.apache.thrift.TBaseHelper.i(this.stickers, typedOther.stickers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasPokes()).compareTo(typedOther.hasPokes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasPokes()) {
      lastComparison = org.apache.thrift.TBaseHelper.j(this.pokes, typedOther.pokes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasStoreInfo()).compareTo(typedOther.hasStoreInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasStoreInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.g(this.storeInfo, typedOther.storeInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void x(lq.g_2 iprot) throws TException {
    // The standard and tuple layouts differ, so reader and writer must use the same protocol kind.
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void y(lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DownloadableContent(");
    boolean first = true;

    // stickers and pokes always appear, printed as "null" when unset. storeInfo appears only when
    // set.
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
   * Only the two required fields are checked here. storeInfo is optional but must pass its own
   * validate when present. The message embeds toString so it shows the values actually held.
   */
  public void validate() throws TException {
    // check for required fields
    if (stickers == null) {
      throw new h_2("Required field 'stickers' was not present! Struct: " + toString());
    }
    if (pokes == null) {
      throw new h_2("Required field 'pokes' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (storeInfo != null) {
      storeInfo.validate();
    }
  }

  private static class DownloadableContentStandardSchemeFactory implements mq.b_2 {
    public DownloadableContentStandardScheme getScheme() {
      return new DownloadableContentStandardScheme();
    }
  }

  private static class DownloadableContentStandardScheme extends mq.c_2<DownloadableContent> {

    @Override
    public void a(lq.g_2 iprot, DownloadableContent struct) throws TException {
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        if (schemeField.b == 0) { // stop
          break;
        }
        // Dispatch is on field id. An unknown id, or a known id carrying an unexpected type, is
        // passed to j_2.a with its type instead of being stored.
        switch (schemeField.c) {
          case 1: // STICKERS
            if (schemeField.b == 15) {
              {
                lq.d_2 _list0 = iprot.l();
                // Presizes the list to the count from the list header, then reads each element as
                // a StickerInfo struct.
                struct.stickers = new ArrayList<StickerInfo>(_list0.b);
                for (int _i1 = 0; _i1 < _list0.b; ++_i1)
                {
                  StickerInfo _elem2;
                  _elem2 = new StickerInfo();
                  _elem2.x(iprot);
                  struct.stickers.add(_elem2);
                }
                iprot.m();
              }
              struct.setStickersIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          case 2: // POKES
            if (schemeField.b == 13) {
              {
                lq.e_2 _map3 = iprot.n();
                // Twice the entry count avoids resizing while filling: 6 entries ask for 12, which
                // HashMap rounds up to 16 with a threshold of 12. A repeated key keeps the last
                // value read.
                struct.pokes = new HashMap<String,PokeInfo>(2*_map3.c);
                for (int _i4 = 0; _i4 < _map3.c; ++_i4)
                {
                  String _key5;
                  PokeInfo _val6;
                  _key5 = iprot.t();
                  _val6 = new PokeInfo();
                  _val6.x(iprot);
                  struct.pokes.put(_key5, _val6);
                }
                iprot.o();
              }
              struct.setPokesIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          case 3: // STORE_INFO
            if (schemeField.b == 12) {
              struct.storeInfo = new StoreInfo();
              struct.storeInfo.x(iprot);
              struct.setStoreInfoIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          default:
            j_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();
      // Runs after the whole struct has been consumed, so a message lacking stickers or pokes
      // throws h_2 only once reading has finished.
      struct.validate();
    }

    @Override
    public void b(lq.g_2 oprot, DownloadableContent struct) throws TException {
      // Validating first means nothing is written for a struct missing a required field.
      struct.validate();

      oprot.P(STRUCT_DESC);
      if (struct.stickers != null) {
        oprot.A(STICKERS_FIELD_DESC);
        {
          // The list header carries element type 12 (struct) and the element count, which the
          // reader uses to size its list.
          oprot.G(new lq.d_2((byte)12, struct.stickers.size()));
          for (StickerInfo _iter7 : struct.stickers)
          {
            _iter7.y(oprot);
          }
          oprot.H();
        }
        oprot.B();
      }
      if (struct.pokes != null) {
        oprot.A(POKES_FIELD_DESC);
        {
          // The map header gives string keys (11), struct values (12) and the entry count.
          oprot.I(new lq.e_2((byte)11, (byte)12, struct.pokes.size()));
          for (Map.Entry<String, PokeInfo> _iter8 : struct.pokes.entrySet())
          {
            oprot.O(_iter8.getKey());
            _iter8.getValue().y(oprot);
          }
          oprot.J();
        }
        oprot.B();
      }
      if (struct.storeInfo != null) {
        // This repeats the null test just above, so storeInfo is written exactly when it is
        // non-null.
        if (struct.hasStoreInfo()) {
          oprot.A(STORE_INFO_FIELD_DESC);
          struct.storeInfo.y(oprot);
          oprot.B();
        }
      }
      oprot.C();
      oprot.Q();
    }

  }

  private static class DownloadableContentTupleSchemeFactory implements mq.b_2 {
    public DownloadableContentTupleScheme getScheme() {
      return new DownloadableContentTupleScheme();
    }
  }

  /**
   * Tuple layout: the stickers count and elements, the pokes count and entries, a one-bit presence
   * set, then storeInfo when bit 0 is set. No field headers or types are written, so both ends
   * must share this field order.
   */
  private static class DownloadableContentTupleScheme extends d_2<DownloadableContent> {

    @Override
    public void b(lq.g_2 prot, DownloadableContent struct) throws TException {
      m_2 oprot = (m_2) prot;
      {
        // The required fields have no presence bit and there is no validate call here, so stickers
        // and pokes must both be non-null before writing.
        oprot.E(struct.stickers.size());
        for (StickerInfo _iter9 : struct.stickers)
        {
          _iter9.y(oprot);
        }
      }
      {
        oprot.E(struct.pokes.size());
        for (Map.Entry<String, PokeInfo> _iter10 : struct.pokes.entrySet())
        {
          oprot.O(_iter10.getKey());
          _iter10.getValue().y(oprot);
        }
      }
      BitSet optionals = new BitSet();
      if (struct.hasStoreInfo()) {
        optionals.set(0);
      }
      // Width 1 matches the single optional field, and the reader asks for the same width with
      // o0(1).
      oprot.q0(optionals, 1);
      if (struct.hasStoreInfo()) {
        struct.storeInfo.y(oprot);
      }
    }

    @Override
    public void a(lq.g_2 prot, DownloadableContent struct) throws TException {
      m_2 iprot = (m_2) prot;
      {
        // Element, key and value types are not on the wire in this scheme, so they are supplied
        // here as 12, and as 11 and 12, matching the writer.
        lq.d_2 _list11 = new lq.d_2((byte)12, iprot.j());
        struct.stickers = new ArrayList<StickerInfo>(_list11.b);
        for (int _i12 = 0; _i12 < _list11.b; ++_i12)
        {
          StickerInfo _elem13;
          _elem13 = new StickerInfo();
          _elem13.x(iprot);
          struct.stickers.add(_elem13);
        }
      }
      struct.setStickersIsSet(true);
      {
        lq.e_2 _map14 = new lq.e_2((byte)11, (byte)12, iprot.j());
        struct.pokes = new HashMap<String,PokeInfo>(2*_map14.c);
        for (int _i15 = 0; _i15 < _map14.c; ++_i15)
        {
          String _key16;
          PokeInfo _val17;
          _key16 = iprot.t();
          _val17 = new PokeInfo();
          _val17.x(iprot);
          struct.pokes.put(_key16, _val17);
        }
      }
      struct.setPokesIsSet(true);
      // storeInfo is read only when the writer set bit 0; otherwise the field is left untouched.
      BitSet incoming = iprot.o0(1);
      if (incoming.get(0)) {
        struct.storeInfo = new StoreInfo();
        struct.storeInfo.x(iprot);
        struct.setStoreInfoIsSet(true);
      }
    }
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
     // The order must match the Parcel constructor: stickers, then pokes, then storeInfo.
     dest.writeTypedList(stickers);
     dest.writeMap(pokes);
     dest.writeParcelable(storeInfo, flags);
}
}
