/*
 * Declares a field-less Thrift struct that also supports Java serialization and Android Parcels.
 * Serialization goes through the static schemes map, keyed by the scheme class a protocol reports.
 * The standard scheme emits only a struct frame with a stop marker and discards any fields it
 * meets on input, and the tuple scheme does no I/O beyond a cast. The static block before schemes
 * registers an empty, unmodifiable metadata map for this class. Equality, hashing and ordering
 * treat all instances as the same value.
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

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

@SuppressWarnings({ "rawtypes", "serial", "unchecked" })
public class RemoveFriendResponse implements ThriftStruct<RemoveFriendResponse, RemoveFriendResponse._Fields>, Serializable, Cloneable, Comparable<RemoveFriendResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("RemoveFriendResponse");


  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum  
{
/**
 * No constants are declared, so no incoming field id can map to a member of this enum.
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Left empty because the struct has no fields, so the registered metadata describes zero
    // fields.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The map is wrapped before FieldMetaData.a receives it, so it cannot be changed through metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(RemoveFriendResponse.class, metaDataMap);
  }

  public RemoveFriendResponse() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RemoveFriendResponse)
      return this.matchesOther((RemoveFriendResponse)that);
    return false;
  }

  // Any non-null instance matches, since no fields exist to differ.
  public boolean matchesOther(RemoveFriendResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The List contract makes an empty list hash to 1, so all instances share hash 1, as equal
    // objects must.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(RemoveFriendResponse other) {
    // A null other throws NullPointerException at other.getClass(); objects of different classes
    // sort by fully qualified class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The scheme is chosen by the class from getScheme(). Only StandardScheme and TupleScheme are registered, so any other
    // key gives null and a NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Uses the same lookup as read, so writing also needs a protocol whose scheme class is
    // registered below.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // The result is always the class name followed by empty parentheses.
    StringBuilder sb = new StringBuilder("RemoveFriendResponse(");

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // no required fields to check
  }

  private static class RemoveFriendResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RemoveFriendResponseStandardScheme getScheme() {
      return new RemoveFriendResponseStandardScheme();
    }
  }

  private static class RemoveFriendResponseStandardScheme extends StandardScheme<RemoveFriendResponse> {

    @Override
    public void read(TProtocol iprot, RemoveFriendResponse struct) throws TException {
      byte fieldType;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass reads one field header, and its type decides whether the loop ends or the
        // field is skipped.
        fieldType = iprot.readFieldBegin().type;
        // a field type of 0 marks the end of the struct
        if (fieldType == 0) { 
          break;
        }
        // With no declared fields, every field with a non-zero type is passed to TProtocolUtil.skip with that
        // type.
        TProtocolUtil.skip(iprot, fieldType);
        // Closing each field before reading the next keeps begin and end calls paired for the
        // protocol.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, RemoveFriendResponse struct) throws TException {
      struct.validate();

      // No writeFieldBegin call is made; the stop marker alone tells a reader the struct has
      // ended.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RemoveFriendResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RemoveFriendResponseTupleScheme getScheme() {
      return new RemoveFriendResponseTupleScheme();
    }
  }

  private static class RemoveFriendResponseTupleScheme extends TupleScheme<RemoveFriendResponse> {

    @Override
    public void read(TProtocol prot, RemoveFriendResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }

    @Override
    public void write(TProtocol prot, RemoveFriendResponse struct) throws TException {
      // Only the cast runs, so a tuple encoding of this struct is empty and the matching read
      // consumes nothing.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }
  }

  // Factories are built once here, and each read or write then asks its factory for a new scheme
  // object.
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RemoveFriendResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RemoveFriendResponseTupleSchemeFactory());
  }

  public static final Parcelable.Creator<RemoveFriendResponse> CREATOR = new Parcelable.Creator<RemoveFriendResponse>() {
    @Override
    public RemoveFriendResponse createFromParcel(Parcel source) {
      return new RemoveFriendResponse(source);
    }

    @Override
    public RemoveFriendResponse[] newArray(int size) {
      return new RemoveFriendResponse[size];
    }
  };

  // Ignores source because writeToParcel writes nothing; the two must stay in step if fields are
  // added.
  public RemoveFriendResponse(Parcel source) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Adds no bytes to dest, and flags has no effect.
  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

}
