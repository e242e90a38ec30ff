/*
 * Represents a response with no fields, so equality, hashing, ordering and toString reduce to
 * constants, and every serialized form carries no data. The schemes map picks the field-tagged
 * standard scheme or the tuple scheme from the protocol's scheme class. The Parcel form writes
 * nothing and reads nothing.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

public class MuteUserResponse implements ThriftStruct<MuteUserResponse, MuteUserResponse._Fields>, Serializable, Cloneable, Comparable<MuteUserResponse>, Parcelable {
  /**
   * Used only to open and close the struct in the standard writer.
   */
  private static final TStruct STRUCT_DESC = new TStruct("MuteUserResponse");

  /**
   * Keyed by scheme class. read and write look up the protocol's scheme class here, and a class
   * outside these two keys yields null, so the call throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MuteUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MuteUserResponseTupleSchemeFactory());
  }


  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
/**
 * The lone semicolon ends an empty constant list, so the loop below adds nothing to byName.
 */
;

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private String _fieldName;
    private short _thriftId;

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return _fieldName;
    }
  }
  /**
   * Empty, read-only and registered with FieldMetaData under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MuteUserResponse.class, metaDataMap);
  }

  public MuteUserResponse() {
  }

  /**
   * Any non-null MuteUserResponse, subclasses included, counts as equal, since fieldsEqual only
   * rejects null.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MuteUserResponse)
      return this.fieldsEqual((MuteUserResponse)that);
    return false;
  }

  public boolean fieldsEqual(MuteUserResponse that) {
    if (that == null)
      return false;
    
    return true;
  }

  /**
   * The hash of an empty list, which is 1 for every instance, so it stays consistent with equals.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    
    return list.hashCode();
  }

  /**
   * Two instances of the same class always compare as 0; otherwise the class names decide. A null
   * other throws NullPointerException.
   */
  @Override
  public int compareTo(MuteUserResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  /** Reads this struct with the scheme matching the protocol. */
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /** Writes this struct with the scheme matching the protocol. */
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always yields MuteUserResponse().
    StringBuilder sb = new StringBuilder("MuteUserResponse(");

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // no required fields to check
  }

  /** Constructor from parcelable **/
  public MuteUserResponse(Parcel in) {
  }

  /** Parcelable methods **/
  public int describeContents() {
    return 0;
  }

  /**
   * Writes nothing, and the Parcel constructor reads nothing, so the two agree on a zero-byte
   * body.
   */
  public void writeToParcel(Parcel parcel, int flags) {
  }

  public static final Parcelable.Creator<MuteUserResponse> CREATOR = new Parcelable.Creator<MuteUserResponse>() {
    public MuteUserResponse createFromParcel(Parcel in) {
      return new MuteUserResponse(in);
    }
    
    public MuteUserResponse[] newArray(int size) {
      return new MuteUserResponse[size];
    }
  };

  private static class MuteUserResponseStandardSchemeFactory implements SchemeFactory {
    public MuteUserResponseStandardScheme getScheme() {
      return new MuteUserResponseStandardScheme();
    }
  }

  private static class MuteUserResponseStandardScheme extends StandardScheme<MuteUserResponse> {

    /** Reads the struct, skipping every field since it has none. */
    @Override
    public void read(TProtocol iprot, MuteUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop marker
          break;
        }
        switch (schemeField.id) {
          // Every incoming field is skipped according to its type, so any data sent is consumed
          // and dropped.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /** Writes an empty struct. */
    @Override
    public void write(TProtocol oprot, MuteUserResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only the stop marker is written, which gives the reader an empty field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class MuteUserResponseTupleSchemeFactory implements SchemeFactory {
    public MuteUserResponseTupleScheme getScheme() {
      return new MuteUserResponseTupleScheme();
    }
  }

  private static class MuteUserResponseTupleScheme extends TupleScheme<MuteUserResponse> {

    /**
     * Writes nothing, not even a bit set, and read below likewise reads nothing, so both sides
     * agree on an empty body. The cast still throws ClassCastException for a protocol that is not
     * a TTupleProtocol.
     */
    @Override
    public void write(TProtocol prot, MuteUserResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }

    @Override
    public void read(TProtocol prot, MuteUserResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }
  }

}
