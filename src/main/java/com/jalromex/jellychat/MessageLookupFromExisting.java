/*
 * Defines a field-less Thrift struct that can be written to and read from any TProtocol, ordered,
 * hashed and carried in an Android Parcel. The private scheme class does the encoding: read
 * consumes and skips each field it meets until the stop marker, and write emits just an empty
 * struct. validate is called on both paths but has an empty body. The Parcel form is the struct
 * serialized with the binary protocol, which CREATOR decodes with that same protocol. Because
 * there is no state, all instances are equal, hash to the same value and compare as 0.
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

public class MessageLookupFromExisting implements ThriftStruct<MessageLookupFromExisting, MessageLookupFromExisting._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<MessageLookupFromExisting> {
  /**
   * Descriptor passed to writeStructBegin on every write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MessageLookupFromExisting");



  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The enum has no constants. byName therefore ends up empty, and both lookups return null
     * whatever id or name they are given.
     */
    ;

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
   * Empty metadata map, wrapped read-only and registered with FieldMetaData for this class during
   * class loading.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MessageLookupFromExisting.class, metaDataMap);
  }

  public MessageLookupFromExisting() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MessageLookupFromExisting)
      return this.equals((MessageLookupFromExisting)that);
    return false;
  }

  /**
   * There are no fields, so any non-null instance counts as equal.
   */
  public boolean equals(MessageLookupFromExisting that) {
    if (that == null)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // An empty ArrayList hashes to 1, so every instance shares that hash, as equals requires.
    List<Object> list = new ArrayList<Object>();
    return list.hashCode();
  }

  @Override
  public int compareTo(MessageLookupFromExisting other) {
    // Objects of different runtime classes are ordered by class name; for the same class the
    // result is 0, since no field exists to compare.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    // Each call creates a stateless scheme object that fills this instance in place.
    new MessageLookupFromExistingStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new MessageLookupFromExistingStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MessageLookupFromExisting(");
    boolean first = true;

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private static class MessageLookupFromExistingStandardScheme extends StandardScheme<MessageLookupFromExisting> {

    public void read(TProtocol iprot, MessageLookupFromExisting struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops over field headers until STOP. Since no id is declared, every field goes to the
      // default branch and is skipped by its wire type, so input carrying any fields still reads.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs once the struct end is read, but validate checks nothing here.
      struct.validate();
    }

    public void write(TProtocol oprot, MessageLookupFromExisting struct) throws TException {
      struct.validate();

      // Writes only the stop marker inside the struct; under TBinaryProtocol the result is a
      // single byte.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // Binary-protocol bytes go into the Parcel with their length. TException is rethrown
      // unchecked because writeToParcel cannot declare it.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<MessageLookupFromExisting> CREATOR = new android.os.Parcelable.Creator<MessageLookupFromExisting>() {
    @Override
    public MessageLookupFromExisting createFromParcel(android.os.Parcel in) {
      MessageLookupFromExisting struct = new MessageLookupFromExisting();
      try {
        // Fills a new instance from the bytes that writeToParcel stored, using the same binary
        // protocol; a decode failure becomes IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public MessageLookupFromExisting[] newArray(int size) {
      // Array factory required by the Parcelable.Creator contract.
      return new MessageLookupFromExisting[size];
    }
  };

}
