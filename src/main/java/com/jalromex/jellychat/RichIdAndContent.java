/*
 * Holds an optional rich content id and an optional rich content, each a nested Thrift struct, and
 * converts the pair to and from any Thrift protocol. A field counts as set exactly when it is
 * non-null. equals, hashCode, compareTo, toString and the writer all check that null test, so an
 * unset field is never written or compared by value. Reading and writing go through a private
 * StandardScheme that handles field ids 1 and 2. Android parcelling reuses the same path by
 * serializing the whole struct with the binary protocol into one byte array.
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
 * A rich content with its id.
 */
public class RichIdAndContent implements ThriftStruct<RichIdAndContent, RichIdAndContent._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<RichIdAndContent> {
  /**
   * Struct descriptor handed to writeStructBegin each time the scheme writes this struct.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RichIdAndContent");

  /**
   * Each descriptor carries the wire id and type. Ids 1 and 2 must match the case labels in the
   * reader and the _Fields constants, or a written field would be skipped when read back.
   */
  private static final TField RICH_CONTENT_ID_FIELD_DESC = new TField("richContentId", TType.STRUCT, (short)1);
  private static final TField RICH_CONTENT_FIELD_DESC = new TField("richContent", TType.STRUCT, (short)2);

  /**
   * Null means unset: there is no separate isset bit for object fields, so passing null to the
   * setter clears the field.
   */
  private RichContentId richContentId; // optional
  private RichContent richContent; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RICH_CONTENT_ID((short)1, "richContentId"),
    RICH_CONTENT((short)2, "richContent");

    /**
     * Name-to-constant index, filled once by the static block below. findByName is a hash lookup,
     * while findByThriftId scans values() in order.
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

  /**
   * Per-field metadata keyed by _Fields, wrapped as unmodifiable and registered under this class
   * with FieldMetaData, so generic Thrift code can find the schema by class. Both fields use the
   * DEFAULT requirement, so neither is required.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.RICH_CONTENT_ID, new FieldMetaData("richContentId", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, RichContentId.class)));
    tmpMap.put(_Fields.RICH_CONTENT, new FieldMetaData("richContent", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, RichContent.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RichIdAndContent.class, metaDataMap);
  }

  public RichIdAndContent() {
  }

  public RichContentId getRichContentId() {
    return this.richContentId;
  }

  public RichIdAndContent setRichContentId(RichContentId richContentId) {
    this.richContentId = richContentId;
    return this;
  }

  /** Returns true if field richContentId is set (has been assigned a value) and false otherwise */
  public boolean isRichContentIdSet() {
    return this.richContentId != null;
  }

  /**
   * Only false has an effect, and it clears the value. Passing true cannot mark a null field as
   * set, because set-ness comes from the value being non-null.
   */
  public void setRichContentIdIsSet(boolean value) {
    if (!value) {
      this.richContentId = null;
    }
  }

  public RichContent getRichContent() {
    return this.richContent;
  }

  public RichIdAndContent setRichContent(RichContent richContent) {
    this.richContent = richContent;
    return this;
  }

  /** Returns true if field richContent is set (has been assigned a value) and false otherwise */
  public boolean isRichContentSet() {
    return this.richContent != null;
  }

  /**
   * As with the id, only false acts here, by nulling richContent.
   */
  public void setRichContentIsSet(boolean value) {
    if (!value) {
      this.richContent = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RichIdAndContent)
      return this.equals((RichIdAndContent)that);
    return false;
  }

  /**
   * Each field matches when both sides have it unset, or both have it set and the nested equals
   * agrees. Comparing the set flags first keeps the nested equals from being called on a null
   * field.
   */
  public boolean equals(RichIdAndContent that) {
    if (that == null)
      return false;
    if (this.isRichContentIdSet() != that.isRichContentIdSet())
      return false;
    if (this.isRichContentIdSet() && !this.richContentId.equals(that.richContentId))
      return false;
    if (this.isRichContentSet() != that.isRichContentSet())
      return false;
    if (this.isRichContentSet() && !this.richContent.equals(that.richContent))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The hash input holds each set flag, followed by the value only when it is set. For example,
    // both unset gives [false, false], and only an id set gives [true, id, false], which keeps
    // hashing consistent with equals.
    List<Object> list = new ArrayList<Object>();
    list.add(isRichContentIdSet());
    if (isRichContentIdSet())
      list.add(richContentId);
    list.add(isRichContentSet());
    if (isRichContentSet())
      list.add(richContent);
    return list.hashCode();
  }

  @Override
  public int compareTo(RichIdAndContent other) {
    // Different runtime classes are ordered by class name. Otherwise fields compare in id order
    // and the first nonzero result wins. other must not be null, since other.getClass() would
    // throw.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so a struct without an id sorts ahead of one with
    // an id, whatever the rest holds; this step then returns -1.
    lastComparison = Boolean.valueOf(isRichContentIdSet()).compareTo(other.isRichContentIdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isRichContentIdSet()) {
      // Reached only when both sides have an id, because their set flags matched above;
      // TBaseHelper orders the two nested values.
      lastComparison = TBaseHelper.compareTo(this.richContentId, other.richContentId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isRichContentSet()).compareTo(other.isRichContentSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isRichContentSet()) {
      lastComparison = TBaseHelper.compareTo(this.richContent, other.richContent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new RichIdAndContentStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new RichIdAndContentStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields appear, separated by ", ". With nothing set, the result is
    // RichIdAndContent().
    StringBuilder sb = new StringBuilder("RichIdAndContent(");
    boolean first = true;

    if (isRichContentIdSet()) {
      if (!first) sb.append(", ");
      sb.append("richContentId:");
      sb.append(this.richContentId);
      first = false;
    }
    if (isRichContentSet()) {
      if (!first) sb.append(", ");
      sb.append("richContent:");
      sb.append(this.richContent);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty, so reading and writing accept any mix of set and unset fields.
   */
  public void validate() throws TException {
  }

  private static class RichIdAndContentStandardScheme extends StandardScheme<RichIdAndContent> {

    /**
     * Fields are read until the STOP marker. The struct is not cleared first, so a field absent
     * from the input keeps whatever value it held before read was called.
     */
    public void read(TProtocol iprot, RichIdAndContent struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // RICH_CONTENT_ID
            // A field with a known id but a different wire type is skipped and leaves the current
            // value in place. A repeated id overwrites the earlier value.
            if (schemeField.type == TType.STRUCT) {
              struct.richContentId = new RichContentId();
              struct.richContentId.read(iprot);
              // Has no effect here, because the non-null assignment above already makes the field
              // count as set.
              struct.setRichContentIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RICH_CONTENT
            if (schemeField.type == TType.STRUCT) {
              struct.richContent = new RichContent();
              struct.richContent.read(iprot);
              struct.setRichContentIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are consumed by skipping their value by type, so input that carries extra
          // fields still parses.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(TProtocol oprot, RichIdAndContent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Unset fields are left out entirely rather than written as null. Fields go out in id order
      // and end with the STOP marker that the reader's loop waits for.
      if (struct.isRichContentIdSet()) {
        oprot.writeFieldBegin(RICH_CONTENT_ID_FIELD_DESC);
        struct.richContentId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.isRichContentSet()) {
        oprot.writeFieldBegin(RICH_CONTENT_FIELD_DESC);
        struct.richContent.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // Serializes with a fresh binary-protocol serializer. A TException becomes an unchecked
      // IllegalStateException, because writeToParcel cannot throw checked exceptions.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<RichIdAndContent> CREATOR = new android.os.Parcelable.Creator<RichIdAndContent>() {
    @Override
    public RichIdAndContent createFromParcel(android.os.Parcel in) {
      // Deserializes into a new empty instance from the byte array that writeToParcel wrote. Both
      // sides use the binary protocol, so the bytes match.
      RichIdAndContent struct = new RichIdAndContent();
      try {
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public RichIdAndContent[] newArray(int size) {
      return new RichIdAndContent[size];
    }
  };

}
