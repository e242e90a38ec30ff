/*
 * Wraps a single required text tag and converts it to and from Thrift protocols and Android
 * parcels. A private StandardScheme subclass does the field-by-field reading and writing, and read
 * and write only delegate to it. validate requires a non-null tag; it runs after reading and
 * before writing, so parcelling and unparcelling fail for a tagless instance. The tag being null
 * is the only unset marker, and equality, hashing, ordering and toString each check it first.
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
 * A tag, by its text.
 */
public class PopjamTag implements ThriftStruct<PopjamTag, PopjamTag._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<PopjamTag> {
  private static final TStruct STRUCT_DESC = new TStruct("PopjamTag");

  /**
   * Id 1 with STRING type must agree with case 1 in the scheme's read, or written tags are skipped
   * on read and validation fails.
   */
  private static final TField TAG_FIELD_DESC = new TField("tag", TType.STRING, (short)1);

  /**
   * A null tag counts as unset.
   */
  private String tag; // required

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    TAG((short)1, "tag");

    /**
     * Filled in the static block from every constant, keyed by wire name, for findByName.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Linear scan; only id 1 matches, anything else returns null.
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
    // REQUIRED agrees with the null check in validate.
    tmpMap.put(_Fields.TAG, new FieldMetaData("tag", TFieldRequirementType.REQUIRED,
        new FieldValueMetaData(TType.STRING)));
    // Registered by class after being made unmodifiable, so other Thrift metadata code can find
    // this field list for PopjamTag.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(PopjamTag.class, metaDataMap);
  }

  public PopjamTag() {
  }

  public PopjamTag(String tag) {
    this();
    this.tag = tag;
  }

  public String getTag() {
    return this.tag;
  }

  public PopjamTag setTag(String tag) {
    this.tag = tag;
    return this;
  }

  /** Returns true if field tag is set (has been assigned a value) and false otherwise */
  public boolean isTagSet() {
    return this.tag != null;
  }

  /**
   * Passing false clears the tag. Passing true is a no-op, since set-ness comes from the tag being
   * non-null, so the reader assigns the tag first and then calls this.
   */
  public void setTagIsSet(boolean value) {
    if (!value) {
      this.tag = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PopjamTag)
      return this.equals((PopjamTag)that);
    return false;
  }

  public boolean equals(PopjamTag that) {
    if (that == null)
      return false;
    // A mismatch in set-ness decides inequality before the strings are compared; two unset tags
    // are equal.
    if (this.isTagSet() != that.isTagSet())
      return false;
    if (this.isTagSet() && !this.tag.equals(that.tag))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The list is [true, tag] when set and [false] when unset, so the hash follows exactly what
    // equals compares.
    List<Object> list = new ArrayList<Object>();
    list.add(isTagSet());
    if (isTagSet())
      list.add(tag);
    return list.hashCode();
  }

  @Override
  public int compareTo(PopjamTag other) {
    // Instances of different runtime classes are ordered by class name alone.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because false precedes true. Set tags then compare as strings, so
    // "news" sorts before "sport".
    lastComparison = Boolean.valueOf(isTagSet()).compareTo(other.isTagSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isTagSet()) {
      lastComparison = TBaseHelper.compareTo(this.tag, other.tag);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new PopjamTagStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new PopjamTagStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Prints PopjamTag(tag:news) for a set tag and PopjamTag() otherwise.
    StringBuilder sb = new StringBuilder("PopjamTag(");
    boolean first = true;

    if (isTagSet()) {
      if (!first) sb.append(", ");
      sb.append("tag:");
      sb.append(this.tag);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // Thrown for a null tag after read and before write. PopjamTagInfo reads and writes this
    // struct nested, so a tagless PopjamTag also fails that outer struct.
    if (tag == null) {
      throw new TProtocolException("Required field 'tag' was not present! Struct: " + toString());
    }
  }

  private static class PopjamTagStandardScheme extends StandardScheme<PopjamTag> {

    public void read(TProtocol iprot, PopjamTag struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        // A field 1 of the wrong type and any unknown id are skipped over. Only a string field 1
        // sets the tag, and validate after the loop rejects the struct if none came.
        switch (schemeField.id) {
          case 1: // TAG
            if (schemeField.type == TType.STRING) {
              struct.tag = iprot.readString();
              struct.setTagIsSet(true);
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

    public void write(TProtocol oprot, PopjamTag struct) throws TException {
      // Checked before writeStructBegin so no partial struct is emitted.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isTagSet()) {
        oprot.writeFieldBegin(TAG_FIELD_DESC);
        oprot.writeString(struct.tag);
        oprot.writeFieldEnd();
      }
      // The stop field lets readers, including the loop above, know the struct has ended.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // The parcel holds only a byte array, so no special-content flags apply.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // Binary-protocol bytes of the whole struct go into the parcel as one array. A TException,
      // for instance from a null tag, is rethrown unchecked because the Parcelable method cannot
      // declare it.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<PopjamTag> CREATOR = new android.os.Parcelable.Creator<PopjamTag>() {
    @Override
    public PopjamTag createFromParcel(android.os.Parcel in) {
      PopjamTag struct = new PopjamTag();
      try {
        // Deserializes what writeToParcel wrote into a fresh instance; the read path's validate
        // makes a tagless parcel fail with IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public PopjamTag[] newArray(int size) {
      return new PopjamTag[size];
    }
  };

}
