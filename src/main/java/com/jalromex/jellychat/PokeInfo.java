/*
 * Holds four required values, a PokeId struct, two URL strings and a DlcMetadata struct, and moves
 * them between Thrift protocols and Android Parcels. read and write pick a scheme object from the
 * static schemes map by the protocol's scheme class. The standard scheme writes tagged fields and
 * matches them by id on read, while the tuple scheme writes the bare values in a fixed order. Both
 * standard paths call validate, so a struct missing any field fails to write and a stream lacking
 * one fails to read. A field counts as set exactly when its reference is non-null, and equals,
 * hashCode, compareTo and validate all rely on that.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class PokeInfo implements ThriftStruct<PokeInfo, PokeInfo._Fields>, java.io.Serializable, Cloneable, Comparable<PokeInfo>, android.os.Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("PokeInfo");

  /**
   * Each descriptor pairs a field name with a Thrift type code (12 for the struct fields, 11 for
   * the strings) and a field id; the standard scheme writes these ids and its reader switches on
   * the same ids 1 to 4, so they must stay in step.
   */
  private static final TField POKE_ID_FIELD_DESC = new TField("pokeId", (byte)12, (short)1);
  private static final TField PREVIEW_URL_FIELD_DESC = new TField("previewUrl", (byte)11, (short)2);
  private static final TField POKE_URL_FIELD_DESC = new TField("pokeUrl", (byte)11, (short)3);
  private static final TField METADATA_FIELD_DESC = new TField("metadata", (byte)12, (short)4);

  /**
   * Keyed by the scheme class a protocol reports, so read and write can find the matching
   * serializer; only the standard and tuple schemes are registered here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new PokeInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PokeInfoTupleSchemeFactory());
  }

  /**
   * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel constructor
   * below.
   */
  public static final Parcelable.Creator<PokeInfo> CREATOR = new Parcelable.Creator<PokeInfo>() {
    @Override
    public PokeInfo createFromParcel(Parcel in) {
      return new PokeInfo(in);
    }

    @Override
    public PokeInfo[] newArray(int size) {
      return new PokeInfo[size];
    }
  };

  /**
   * Presence of each field is the non-null reference itself; no separate isset flags exist for
   * these object fields.
   */
  private PokeId pokeId; // required
  private String previewUrl; // required
  private String pokeUrl; // required
  private DlcMetadata metadata; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    POKE_ID((short)1, "pokeId"),
    PREVIEW_URL((short)2, "previewUrl"),
    POKE_URL((short)3, "pokeUrl"),
    METADATA((short)4, "metadata");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    // required, immutable properties below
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every entry marks its field as required (requirement code 1) and records its wire type; the
    // finished read-only map is registered with FieldMetaData under this class.
    tmpMap.put(_Fields.POKE_ID, new FieldMetaData("pokeId", (byte)1, 
        new StructMetaData((byte)12, PokeId.class)));
    tmpMap.put(_Fields.PREVIEW_URL, new FieldMetaData("previewUrl", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.POKE_URL, new FieldMetaData("pokeUrl", (byte)1, 
        new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.METADATA, new FieldMetaData("metadata", (byte)1, 
        new StructMetaData((byte)12, DlcMetadata.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PokeInfo.class, (Map) metaDataMap);
  }

  public PokeInfo() {
  }

  /**
   * Reads in exactly the order writeToParcel writes (pokeId, previewUrl, pokeUrl, metadata);
   * changing one order without the other shifts every later value. PokeInfo's class loader is used
   * to resolve the nested Parcelable types.
   */
  public PokeInfo(Parcel in) {
    this.pokeId = (PokeId) in.readParcelable(PokeInfo.class.getClassLoader());
    this.previewUrl = in.readString();
    this.pokeUrl = in.readString();
    this.metadata = (DlcMetadata) in.readParcelable(PokeInfo.class.getClassLoader());
  }

  /** Returns true if field pokeId is set (has been assigned a value) and false otherwise */
  public boolean isSetPokeId() {
    return this.pokeId != null;
  }

  /**
   * Passing true has no effect because presence is the reference itself; only false changes state,
   * by nulling the field.
   */
  public void setPokeIdIsSet(boolean value) {
    if (!value) {
      this.pokeId = null;
    }
  }

  /** Returns true if field previewUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviewUrl() {
    return this.previewUrl != null;
  }

  public void setPreviewUrlIsSet(boolean value) {
    if (!value) {
      this.previewUrl = null;
    }
  }

  /** Returns true if field pokeUrl is set (has been assigned a value) and false otherwise */
  public boolean isSetPokeUrl() {
    return this.pokeUrl != null;
  }

  public void setPokeUrlIsSet(boolean value) {
    if (!value) {
      this.pokeUrl = null;
    }
  }

  /** Returns true if field metadata is set (has been assigned a value) and false otherwise */
  public boolean isSetMetadata() {
    return this.metadata != null;
  }

  public void setMetadataIsSet(boolean value) {
    if (!value) {
      this.metadata = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PokeInfo)
      return this.isEqualTo((PokeInfo)that);
    return false;
  }

  /**
   * A field left unset on both sides counts as equal; set on one side only makes the structs
   * unequal. The struct fields compare through their own isEqualTo and the strings through
   * String.equals.
   */
  public boolean isEqualTo(PokeInfo that) {
    if (that == null)
      return false;

    boolean this_present_pokeId = true && this.isSetPokeId();
    boolean that_present_pokeId = true && that.isSetPokeId();
    if (this_present_pokeId || that_present_pokeId) {
      if (!(this_present_pokeId && that_present_pokeId))
        return false;
      if (!this.pokeId.isEqualTo(that.pokeId))
        return false;
    }

    boolean this_present_previewUrl = true && this.isSetPreviewUrl();
    boolean that_present_previewUrl = true && that.isSetPreviewUrl();
    if (this_present_previewUrl || that_present_previewUrl) {
      if (!(this_present_previewUrl && that_present_previewUrl))
        return false;
      if (!this.previewUrl.equals(that.previewUrl))
        return false;
    }

    boolean this_present_pokeUrl = true && this.isSetPokeUrl();
    boolean that_present_pokeUrl = true && that.isSetPokeUrl();
    if (this_present_pokeUrl || that_present_pokeUrl) {
      if (!(this_present_pokeUrl && that_present_pokeUrl))
        return false;
      if (!this.pokeUrl.equals(that.pokeUrl))
        return false;
    }

    boolean this_present_metadata = true && this.isSetMetadata();
    boolean that_present_metadata = true && that.isSetMetadata();
    if (this_present_metadata || that_present_metadata) {
      if (!(this_present_metadata && that_present_metadata))
        return false;
      if (!this.metadata.isEqualTo(that.metadata))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Builds a list of a presence flag followed, when set, by the value, for each field in
    // declaration order; with all four set the list holds eight entries, and its hashCode combines
    // theirs.
    List<Object> list = new ArrayList<Object>();

    boolean present_pokeId = true && (isSetPokeId());
    list.add(present_pokeId);
    if (present_pokeId)
      list.add(pokeId);

    boolean present_previewUrl = true && (isSetPreviewUrl());
    list.add(present_previewUrl);
    if (present_previewUrl)
      list.add(previewUrl);

    boolean present_pokeUrl = true && (isSetPokeUrl());
    list.add(present_pokeUrl);
    if (present_pokeUrl)
      list.add(pokeUrl);

    boolean present_metadata = true && (isSetMetadata());
    list.add(present_metadata);
    if (present_metadata)
      list.add(metadata);

    return list.hashCode();
  }

  @Override
  public int compareTo(PokeInfo other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one: this pokeId unset and the other set gives false
    // compared to true, which is -1. Fields are compared in declaration order and the first
    // difference decides.
    lastComparison = Boolean.valueOf(isSetPokeId()).compareTo(other.isSetPokeId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPokeId()) {
      lastComparison = TBaseHelper.compareTo(this.pokeId, other.pokeId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviewUrl()).compareTo(other.isSetPreviewUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviewUrl()) {
      lastComparison = TBaseHelper.compareTo(this.previewUrl, other.previewUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPokeUrl()).compareTo(other.isSetPokeUrl());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPokeUrl()) {
      lastComparison = TBaseHelper.compareTo(this.pokeUrl, other.pokeUrl);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMetadata()).compareTo(other.isSetMetadata());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMetadata()) {
      lastComparison = TBaseHelper.compareTo(this.metadata, other.metadata);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // A fresh scheme object is created per call from the factory matching the protocol; the scheme
    // then fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PokeInfo(");

    sb.append("pokeId:");
    // Unset fields print as the word null, so toString works on partly filled structs, as
    // validate's messages need.
    if (this.pokeId == null) {
      sb.append("null");
    } else {
      sb.append(this.pokeId);
    }
    sb.append(", ");
    sb.append("previewUrl:");
    if (this.previewUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.previewUrl);
    }
    sb.append(", ");
    sb.append("pokeUrl:");
    if (this.pokeUrl == null) {
      sb.append("null");
    } else {
      sb.append(this.pokeUrl);
    }
    sb.append(", ");
    sb.append("metadata:");
    if (this.metadata == null) {
      sb.append("null");
    } else {
      sb.append(this.metadata);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks fields in declaration order and throws on the first one missing, then validates the two
   * nested structs.
   */
  public void validate() throws TException {
    // check for required fields
    if (pokeId == null) {
      throw new TProtocolException("Required field 'pokeId' was not present! Struct: " + toString());
    }
    if (previewUrl == null) {
      throw new TProtocolException("Required field 'previewUrl' was not present! Struct: " + toString());
    }
    if (pokeUrl == null) {
      throw new TProtocolException("Required field 'pokeUrl' was not present! Struct: " + toString());
    }
    if (metadata == null) {
      throw new TProtocolException("Required field 'metadata' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (pokeId != null) {
      pokeId.validate();
    }
    if (metadata != null) {
      metadata.validate();
    }
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(pokeId, flags);
    out.writeString(previewUrl);
    out.writeString(pokeUrl);
    out.writeParcelable(metadata, flags);
  }

  @Override
  public int describeContents() {
    // Zero means the Parcel content carries no special objects such as file descriptors.
    return 0;
  }

  private static class PokeInfoStandardSchemeFactory implements SchemeFactory {
    @Override
	public PokeInfoStandardScheme getScheme() {
      return new PokeInfoStandardScheme();
    }
  }

  private static class PokeInfoStandardScheme extends StandardScheme<PokeInfo> {

    @Override
	public void read(TProtocol iprot, PokeInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Fields may arrive in any order; each pass reads one field header until the stop marker
      // ends the struct.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's stop marker, written after the last field.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // POKE_ID
            if (schemeField.type == 12) {
              struct.pokeId = new PokeId();
              struct.pokeId.read(iprot);
              struct.setPokeIdIsSet(true);
            } else { 
              // A known id with an unexpected type is skipped rather than read, leaving that field
              // unset so validate can report it.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PREVIEW_URL
            if (schemeField.type == 11) {
              struct.previewUrl = iprot.readString();
              struct.setPreviewUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // POKE_URL
            if (schemeField.type == 11) {
              struct.pokeUrl = iprot.readString();
              struct.setPokeUrlIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // METADATA
            if (schemeField.type == 12) {
              struct.metadata = new DlcMetadata();
              struct.metadata.read(iprot);
              struct.setMetadataIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped, so a stream with extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct is consumed, so a missing field throws only once the stream
      // position is past this struct.
      struct.validate();
    }

    @Override
	public void write(TProtocol oprot, PokeInfo struct) throws TException {
      // Validating first means a struct with any null field throws before anything is written to
      // the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // After validate has passed each of these checks holds, so every field is written.
      if (struct.pokeId != null) {
        oprot.writeFieldBegin(POKE_ID_FIELD_DESC);
        struct.pokeId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.previewUrl != null) {
        oprot.writeFieldBegin(PREVIEW_URL_FIELD_DESC);
        oprot.writeString(struct.previewUrl);
        oprot.writeFieldEnd();
      }
      if (struct.pokeUrl != null) {
        oprot.writeFieldBegin(POKE_URL_FIELD_DESC);
        oprot.writeString(struct.pokeUrl);
        oprot.writeFieldEnd();
      }
      if (struct.metadata != null) {
        oprot.writeFieldBegin(METADATA_FIELD_DESC);
        struct.metadata.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker tells the reader's loop that this struct has no more fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class PokeInfoTupleSchemeFactory implements SchemeFactory {
    @Override
	public PokeInfoTupleScheme getScheme() {
      return new PokeInfoTupleScheme();
    }
  }

  /**
   * Writes values with no field headers or ids, so reader and writer must agree on the order
   * pokeId, previewUrl, pokeUrl, metadata and on all four being present.
   */
  private static class PokeInfoTupleScheme extends TupleScheme<PokeInfo> {

    @Override
    public void write(TProtocol prot, PokeInfo struct) throws TException {
      // The protocol must be a TTupleProtocol; any other protocol fails this cast with a
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No validate call here; every field is dereferenced or written as is, so all four must be
      // filled before calling.
      struct.pokeId.write(oprot);
      oprot.writeString(struct.previewUrl);
      oprot.writeString(struct.pokeUrl);
      struct.metadata.write(oprot);
    }

    @Override
    public void read(TProtocol prot, PokeInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Each nested struct gets a new instance that reads itself from the same protocol, and every
      // field is marked set because the tuple form always carries all four.
      struct.pokeId = new PokeId();
      struct.pokeId.read(iprot);
      struct.setPokeIdIsSet(true);
      struct.previewUrl = iprot.readString();
      struct.setPreviewUrlIsSet(true);
      struct.pokeUrl = iprot.readString();
      struct.setPokeUrlIsSet(true);
      struct.metadata = new DlcMetadata();
      struct.metadata.read(iprot);
      struct.setMetadataIsSet(true);
    }
  }

}
