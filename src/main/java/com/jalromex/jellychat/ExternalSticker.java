/*
 * Holds one optional string, giphyId, and converts it to and from bytes three ways: Thrift's
 * standard field-tagged scheme, Thrift's tuple scheme, and an Android Parcel. read and write pick
 * a scheme from a static map keyed by the protocol's scheme class and let it read or assign the
 * private field directly. The field counts as set exactly when it is non-null, and equality,
 * hashing, ordering and toString all go by that test.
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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class ExternalSticker implements ThriftStruct<ExternalSticker, ExternalSticker._Fields>, java.io.Serializable, Cloneable, Comparable<ExternalSticker>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ExternalSticker");

  // Thrift type id 11 = string
  private static final TField GIPHY_ID_FIELD_DESC = new TField("giphyId", (byte)11, (short)1);

  /**
   * read and write dispatch through this map, so only the standard and tuple schemes can encode this
   * struct.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ExternalStickerStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ExternalStickerTupleSchemeFactory());
  }

  /**
   * Null means unset, and no bitfield backs it, so setGiphyId(null) and setGiphyIdIsSet(false)
   * have the same effect.
   */
  private String giphyId; // optional

  /**
   * The set of fields this struct contains.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    GIPHY_ID((short)1, "giphyId");

    /**
     * Built once at enum load from every constant, so "giphyId" maps to GIPHY_ID.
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

  private static final _Fields optionals[] = {_Fields.GIPHY_ID};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 = optional
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.GIPHY_ID, new FieldMetaData("giphyId", (byte)2,
        new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map under this class so Thrift can look up the field's metadata by
    // class.
    FieldMetaData.addStructMetaDataMap(ExternalSticker.class, (Map) metaDataMap);
  }

  public ExternalSticker() {
  }

  private static class ExternalStickerStandardSchemeFactory implements SchemeFactory {
    public ExternalStickerStandardScheme getScheme() {
      return new ExternalStickerStandardScheme();
    }
  }

  private static class ExternalStickerStandardScheme extends StandardScheme<ExternalSticker> {

    @Override
    public void read(TProtocol iprot, ExternalSticker struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // Only id 1 carrying a string is kept; any other id, or id 1 with another wire type, is
        // skipped so the loop continues on to the stop marker.
        switch (schemeField.id) {
          case 1: // GIPHY_ID
            if (schemeField.type == 11) {
              struct.giphyId = iprot.readString();
              struct.setGiphyIdIsSet(true);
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

      // validate has an empty body, so this call and the one in write never throw for this struct.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ExternalSticker struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null giphyId writes no field at all, leaving just the stop marker, and the reader then
      // leaves its field null.
      if (struct.giphyId != null) {
        if (struct.isSetGiphyId()) {
          oprot.writeFieldBegin(GIPHY_ID_FIELD_DESC);
          oprot.writeString(struct.giphyId);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ExternalStickerTupleSchemeFactory implements SchemeFactory {
    public ExternalStickerTupleScheme getScheme() {
      return new ExternalStickerTupleScheme();
    }
  }

  private static class ExternalStickerTupleScheme extends TupleScheme<ExternalSticker> {

    @Override
    public void write(TProtocol prot, ExternalSticker struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetGiphyId()) {
        optionals.set(0);
      }
      // One bit wide: bit 0 set means a string follows. This width must match readBitSet(1) in
      // read, as the tuple form has no field ids.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetGiphyId()) {
        oprot.writeString(struct.giphyId);
      }
    }

    @Override
    public void read(TProtocol prot, ExternalSticker struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // A cleared bit leaves giphyId on this instance unchanged rather than resetting it to null.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.giphyId = iprot.readString();
        struct.setGiphyIdIsSet(true);
      }
    }
  }

  public ExternalSticker setGiphyId(String giphyId) {
    this.giphyId = giphyId;
    return this;
  }

  public void setGiphyIdIsSet(boolean value) {
    // Passing true does nothing, since setting is done by assigning the string; only false has an
    // effect.
    if (!value) {
      this.giphyId = null;
    }
  }

  public ExternalSticker(Parcel in) {
    // Parcel strings can carry null, so an unset giphyId written by writeToParcel comes back
    // unset.
    giphyId = in.readString();
  }

  /**
   * Android finds this static field by name when unmarshalling; newArray returns an array of
   * nulls.
   */
  public static final Parcelable.Creator<ExternalSticker> CREATOR = new Parcelable.Creator<ExternalSticker>() {
    public ExternalSticker createFromParcel(Parcel in) {
      return new ExternalSticker(in);
    }
    public ExternalSticker[] newArray(int size) {
      return new ExternalSticker[size];
    }
  };

  /** Returns true if field giphyId is set (has been assigned a value) and false otherwise */
  public boolean isSetGiphyId() {
    return this.giphyId != null;
  }

  public String getGiphyId() {
    return this.giphyId;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ExternalSticker)
      return isEqualTo((ExternalSticker)that);
    return false;
  }

  public boolean isEqualTo(ExternalSticker that) {
    if (that == null)
      return false;

    boolean this_present_giphyId = true && this.isSetGiphyId();
    boolean that_present_giphyId = true && that.isSetGiphyId();
    // Presence decides first: one set and one unset is unequal, and both unset is equal; values
    // are compared only when both are present.
    if (this_present_giphyId || that_present_giphyId) {
      if (!(this_present_giphyId && that_present_giphyId))
        return false;
      if (!this.giphyId.equals(that.giphyId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_giphyId = true && (isSetGiphyId());
    // The presence flag leads, so an unset sticker hashes as the list [false] and one with id "x"
    // as [true, "x"].
    list.add(present_giphyId);
    if (present_giphyId)
      list.add(giphyId);

    return list.hashCode();
  }

  @Override
  public int compareTo(ExternalSticker other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts first because false compares below true; two set ids then compare as strings, so
    // "a" precedes "b".
    lastComparison = Boolean.valueOf(isSetGiphyId()).compareTo(other.isSetGiphyId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGiphyId()) {
      lastComparison = TBaseHelper.compareTo(this.giphyId, other.giphyId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // A protocol reporting a scheme class not in the map gets null back and fails with a
    // NullPointerException; a new scheme object is built on each call.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ExternalSticker(");

    // An unset sticker prints as "ExternalSticker()", and a set one as "ExternalSticker(giphyId:"
    // followed by the id and ")".
    if (isSetGiphyId()) {
      sb.append("giphyId:");
      if (this.giphyId == null) {
        sb.append("null");
      } else {
        sb.append(this.giphyId);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This is the only value written, so the Parcel form is just the string, and it must stay in
    // step with the Parcel constructor.
    out.writeString(giphyId);
  }
}
