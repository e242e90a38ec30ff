/*
 * Carries two optional lists, gallery sections and rich content entries, between memory, the
 * Thrift wire format and Android parcels. The nested standard scheme reads fields until the STOP
 * marker, rebuilding each list element by element, and writes each list only when it is non-null,
 * as a header with element type and count followed by each element's own encoding; both directions
 * end by calling validate. Parcelling serializes the whole struct with the binary protocol into
 * one byte array that CREATOR decodes into a fresh instance. Equality, hashing and ordering treat
 * a null list as unset and check set-ness before content, sections before rich contents.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * The discovery gallery.
 */
public class GetDiscoveryGalleryResponse implements ThriftStruct<GetDiscoveryGalleryResponse, GetDiscoveryGalleryResponse._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<GetDiscoveryGalleryResponse> {
  /**
   * Struct name passed to writeStructBegin; only the write path uses it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetDiscoveryGalleryResponse");

  /**
   * Ids 1 and 2 with type LIST must match the read switch cases, or a reader skips the field.
   */
  private static final TField SECTIONS_FIELD_DESC = new TField("sections", TType.LIST, (short)1);
  private static final TField RICH_CONTENTS_FIELD_DESC = new TField("richContents", TType.LIST, (short)2);

  /**
   * Null means unset; an empty list counts as set and is written as a list of zero elements.
   */
  private List<DiscoveryGallerySection> sections; // optional
  /**
   * Also null when unset, tracked independently of sections, so either list can be present without
   * the other.
   */
  private List<RichIdAndContent> richContents; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SECTIONS((short)1, "sections"),
    RICH_CONTENTS((short)2, "richContents");

    /**
     * Built once from every constant in the static block below, giving findByName a single map
     * lookup.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
      for (_Fields field : values()) {
        if (field._thriftId == fieldId) {
          return field;
        }
      }
      return null;
    }

    /** Find the _Fields constant that matches name, or null if it is not found. */
    public static _Fields findByName(String name) {
      return byName.get(name);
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Sections are registered with DEFAULT requirement and rich contents with OPTIONAL, both as
    // lists of structs; the write path in this class still emits either list only when it is
    // non-null.
    tmpMap.put(_Fields.SECTIONS, new FieldMetaData("sections", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, DiscoveryGallerySection.class))));
    tmpMap.put(_Fields.RICH_CONTENTS, new FieldMetaData("richContents", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, RichIdAndContent.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetDiscoveryGalleryResponse.class, metaDataMap);
  }

  public GetDiscoveryGalleryResponse() {
  }

  public List<DiscoveryGallerySection> getSections() {
    return this.sections;
  }

  public GetDiscoveryGalleryResponse setSections(List<DiscoveryGallerySection> sections) {
    this.sections = sections;
    return this;
  }

  /** Returns true if field sections is set (has been assigned a value) and false otherwise */
  public boolean isSectionsSet() {
    return this.sections != null;
  }

  /**
   * Only false has an effect, clearing the list; true leaves it alone because set-ness is the list
   * being non-null.
   */
  public void setSectionsIsSet(boolean value) {
    if (!value) {
      this.sections = null;
    }
  }

  /** The rich content that the sections' items refer to by id. */
  public List<RichIdAndContent> getRichContents() {
    return this.richContents;
  }

  public GetDiscoveryGalleryResponse setRichContents(List<RichIdAndContent> richContents) {
    this.richContents = richContents;
    return this;
  }

  /** Returns true if field richContents is set (has been assigned a value) and false otherwise */
  public boolean isRichContentsSet() {
    return this.richContents != null;
  }

  /**
   * Only false has an effect, clearing the list; true leaves it alone.
   */
  public void setRichContentsIsSet(boolean value) {
    if (!value) {
      this.richContents = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetDiscoveryGalleryResponse)
      return this.equals((GetDiscoveryGalleryResponse)that);
    return false;
  }

  public boolean equals(GetDiscoveryGalleryResponse that) {
    if (that == null)
      return false;
    // For each field in turn set-ness is compared before content, so null lists never reach
    // List.equals and two instances with neither list are equal; set lists must match element by
    // element in order.
    if (this.isSectionsSet() != that.isSectionsSet())
      return false;
    if (this.isSectionsSet() && !this.sections.equals(that.sections))
      return false;
    if (this.isRichContentsSet() != that.isRichContentsSet())
      return false;
    if (this.isRichContentsSet() && !this.richContents.equals(that.richContents))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // The hashed list holds a flag and then the value for each field in declaration order; with
    // both unset it is [false, false], giving (31 + 1237) * 31 + 1237 = 40545.
    list.add(isSectionsSet());
    if (isSectionsSet())
      list.add(sections);
    list.add(isRichContentsSet());
    if (isRichContentsSet())
      list.add(richContents);
    return list.hashCode();
  }

  @Override
  public int compareTo(GetDiscoveryGalleryResponse other) {
    // Only instances of different runtime classes take this branch; they are ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Sections decide first: an instance without sections sorts before one with them, and rich
    // contents are consulted only when the sections compare equal.
    lastComparison = Boolean.valueOf(isSectionsSet()).compareTo(other.isSectionsSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSectionsSet()) {
      lastComparison = TBaseHelper.compareTo(this.sections, other.sections);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Same rule for rich contents: unset sorts before set, then contents are compared only when
    // both are set.
    lastComparison = Boolean.valueOf(isRichContentsSet()).compareTo(other.isRichContentsSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isRichContentsSet()) {
      lastComparison = TBaseHelper.compareTo(this.richContents, other.richContents);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new GetDiscoveryGalleryResponseStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new GetDiscoveryGalleryResponseStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetDiscoveryGalleryResponse(");
    // The first flag puts ", " only between present fields, so both set prints
    // "GetDiscoveryGalleryResponse(sections:[...], richContents:[...])" and neither set prints
    // empty parentheses.
    boolean first = true;

    if (isSectionsSet()) {
      if (!first) sb.append(", ");
      sb.append("sections:");
      sb.append(this.sections);
      first = false;
    }
    if (isRichContentsSet()) {
      if (!first) sb.append(", ");
      sb.append("richContents:");
      sb.append(this.richContents);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so read and write accept an instance with either list unset.
   */
  public void validate() throws TException {
  }

  private static class GetDiscoveryGalleryResponseStandardScheme extends StandardScheme<GetDiscoveryGalleryResponse> {

    public void read(TProtocol iprot, GetDiscoveryGalleryResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Each pass reads one field header; its id picks the branch and its type guards it, until
      // the STOP marker ends the struct.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // SECTIONS
            if (schemeField.type == TType.LIST) {
              {
                // The list header gives the element count; exactly that many sections are decoded,
                // each reading itself from the protocol, before the list end is consumed.
                TList _list5 = iprot.readListBegin();
                struct.sections = new ArrayList<DiscoveryGallerySection>(2 * _list5.size);
                for (int _i5 = 0; _i5 < _list5.size; ++_i5) {
                  DiscoveryGallerySection _elem5;
                  _elem5 = new DiscoveryGallerySection();
                  _elem5.read(iprot);
                  struct.sections.add(_elem5);
                }
                iprot.readListEnd();
              }
              // The list is already non-null here, so this call changes nothing; set-ness follows
              // from the assignment above.
              struct.setSectionsIsSet(true);
            } else {
              // A field 1 that is not a list is skipped whole, leaving the sections as they were.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RICH_CONTENTS
            if (schemeField.type == TType.LIST) {
              {
                // Same count-driven loop as for sections; each occurrence of id 2 builds a new
                // list, so a repeated field replaces the earlier one.
                TList _list7 = iprot.readListBegin();
                struct.richContents = new ArrayList<RichIdAndContent>(_list7.size);
                for (int _i7 = 0; _i7 < _list7.size; ++_i7) {
                  RichIdAndContent _elem7 = new RichIdAndContent();
                  _elem7.read(iprot);
                  struct.richContents.add(_elem7);
                }
                iprot.readListEnd();
              }
              struct.setRichContentsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by their type, so input with extra fields still decodes.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(TProtocol oprot, GetDiscoveryGalleryResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isSectionsSet()) {
        oprot.writeFieldBegin(SECTIONS_FIELD_DESC);
        {
          // The header carries element type STRUCT and the current size, and the reader loops
          // exactly that many times, so the count must match the elements written after it.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.sections.size()));
          for (DiscoveryGallerySection _iter6 : struct.sections) {
            _iter6.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // Each list is written independently; an absent one is omitted and a reader leaves that
      // field null.
      if (struct.isRichContentsSet()) {
        oprot.writeFieldBegin(RICH_CONTENTS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.richContents.size()));
          for (RichIdAndContent _iter8 : struct.richContents) {
            _iter8.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // Zero tells Android the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // The parcel carries one byte array with the binary-protocol encoding; flags are ignored,
      // and a TException is rethrown unchecked because writeToParcel cannot declare it.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<GetDiscoveryGalleryResponse> CREATOR = new android.os.Parcelable.Creator<GetDiscoveryGalleryResponse>() {
    @Override
    public GetDiscoveryGalleryResponse createFromParcel(android.os.Parcel in) {
      GetDiscoveryGalleryResponse struct = new GetDiscoveryGalleryResponse();
      try {
        // Reads back the single byte array written by writeToParcel with the same binary protocol;
        // a decoding failure surfaces as IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public GetDiscoveryGalleryResponse[] newArray(int size) {
      return new GetDiscoveryGalleryResponse[size];
    }
  };

}
