/*
 * Wraps one required string as an identifier record and moves it through Thrift protocols and
 * Android parcels. read and write look up a scheme by the protocol's scheme class: the standard
 * scheme writes the value as tagged field 1, and the tuple scheme writes the bare string. The
 * value counts as set when it is non-null, and validate rejects a null value on both standard read
 * and standard write. Equality, hashing and ordering all follow that presence rule.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class RichContentId implements ThriftStruct<RichContentId, RichContentId._Fields>, Serializable, Cloneable, Comparable<RichContentId>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("RichContentId");

  // field type 11 is a string
  private static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short)1);

  /**
   * The key is the class returned by a protocol's getScheme(), so each protocol gets either the
   * tagged or the tuple encoding.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
static {
  schemes.put(StandardScheme.class, new RichContentIdStandardSchemeFactory());
  schemes.put(TupleScheme.class, new RichContentIdTupleSchemeFactory());
}

  private static class RichContentIdStandardSchemeFactory implements SchemeFactory {
    @Override
    public RichContentIdStandardScheme getScheme() {
      return new RichContentIdStandardScheme();
    }
  }

  private static class RichContentIdStandardScheme extends StandardScheme<RichContentId> {

    // Reads the struct field by field
    @Override
    public void read(TProtocol iprot, RichContentId struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        // Only id 1 with string type fills value; any other field or type is skipped.
        switch (schemeField.id) {
          case 1: // VALUE
            if (schemeField.type == 11) {
              struct.value = iprot.readString();
              struct.setValueIsSet(true);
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
      // Throws a TProtocolException if no usable field 1 arrived.
      struct.validate();
    }

    // Writes the struct field by field
    @Override
    public void write(TProtocol oprot, RichContentId struct) throws TException {
      // Validates first, so a null value leads to an exception before any output is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.value != null) {
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeString(struct.value);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RichContentIdTupleSchemeFactory implements SchemeFactory {
    @Override
    public RichContentIdTupleScheme getScheme() {
      return new RichContentIdTupleScheme();
    }
  }

  /**
   * With a single required field there is no presence bit set: the tuple form is only the string.
   */
  private static class RichContentIdTupleScheme extends TupleScheme<RichContentId> {

    @Override
    public void write(TProtocol prot, RichContentId struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.value);
    }

    @Override
    public void read(TProtocol prot, RichContentId struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The reader relies on the writer having sent exactly one string.
      struct.value = iprot.readString();
      struct.setValueIsSet(true);
    }
  }

  /**
   * Required; null means unset.
   */
  private String value;

  /**
   * The fields of the Thrift object.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The id and name pair matches VALUE_FIELD_DESC and the metadata entry.
     */
    VALUE((short)1, "value");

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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
    // Requirement 1 here matches validate, which rejects a null value.
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte) 1, 
        new FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RichContentId.class, metaDataMap);
  }

  public RichContentId() {
  }

  /**
   * Stores the given string as it is; passing null gives an unset value that validate rejects.
   */
  public RichContentId(
    String value)
  {
    this();
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean isSetValue() {
    return this.value != null;
  }

  /**
   * Passing true changes nothing, since only a non-null value marks the field as set; passing
   * false clears it.
   */
  public void setValueIsSet(boolean value) {
    if (!value) {
      this.value = null;
    }
  }

  /**
   * Any non-RichContentId argument, including null, is unequal; the field comparison is in
   * fieldsEqual.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RichContentId)
      return this.fieldsEqual((RichContentId)that);
    return false;
  }

  public boolean fieldsEqual(RichContentId that) {
    if (that == null)
      return false;

    boolean this_present_value = true && this.isSetValue();
    boolean that_present_value = true && that.isSetValue();
    // Two unset values are equal; set on one side only is unequal; otherwise the strings are
    // compared.
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value))
        return false;
      if (!this.value.equals(that.value))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The presence flag and, when set, the value go into a list whose hash is returned, matching
    // fieldsEqual.
    List<Object> list = new ArrayList<Object>();

    boolean present_value = true && (isSetValue());
    list.add(Boolean.valueOf(present_value));
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  @Override
  public int compareTo(RichContentId other) {
    // Different classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set; two set values are then compared as strings.
    lastComparison = Boolean.valueOf(isSetValue()).compareTo(other.isSetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValue()) {
      lastComparison = TBaseHelper.compareTo(this.value, other.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct with the scheme matching the protocol
  @Override
  public void read(TProtocol iprot) throws TException {
    // Decodes into this object with the scheme registered for the protocol's scheme class.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme matching the protocol
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RichContentId(");

    sb.append("value:");
    // A null value prints as "null" and does not throw.
    if (this.value == null) {
      sb.append("null");
    } else {
      sb.append(this.value);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (value == null) {
      throw new TProtocolException("Required field 'value' was not present! Struct: " + toString());
    }
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int arg1) {
	// Only the string is written; the parcel constructor reads it back in the same single step.
	dest.writeString(value);
}

/**
 * Android uses this to rebuild instances and arrays from a parcel.
 */
public static final Creator<RichContentId> CREATOR = new Creator<RichContentId>() {
	@Override
	public RichContentId createFromParcel(Parcel source) {
		return new RichContentId(source);
	}

	@Override
	public RichContentId[] newArray(int size) {
		return new RichContentId[size];
	}
};

//Construct from a parcel
public RichContentId(Parcel in) {
	super();
	// A null string written to the parcel comes back null, leaving the value unset.
	this.value = in.readString();
}

}
