/*
 * Defines a Thrift struct with no fields that can also move through Java serialization and Android
 * Parcels. read and write look up a factory in the static schemes map by the class the protocol
 * reports from getScheme. The standard scheme writes a bare struct frame and skips every incoming
 * field, while the tuple scheme reads and writes nothing. Class initialization registers an empty
 * metadata map with FieldMetaData and then fills schemes. Every instance equals every other,
 * hashes to the same value and compares as a tie.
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
public class RejectFollowRequestResponse implements ThriftStruct<RejectFollowRequestResponse, RejectFollowRequestResponse._Fields>, Serializable, Cloneable, Comparable<RejectFollowRequestResponse>, Parcelable {
  // The only struct-level value the standard write hands to the protocol, through
  // writeStructBegin.
  private static final TStruct STRUCT_DESC = new TStruct("RejectFollowRequestResponse");


  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum  
{
;

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // The enum has no constants, so EnumSet.allOf is empty, this loop never runs and byName
      // stays empty.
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
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // The map is wrapped before it is passed to FieldMetaData.a, so the registered map cannot be changed
    // through metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Runs once during class initialization, before the schemes block below, since static
    // initializers run in source order.
    FieldMetaData.addStructMetaDataMap(RejectFollowRequestResponse.class, metaDataMap);
  }

  public RejectFollowRequestResponse() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RejectFollowRequestResponse)
      return this.matchesOther((RejectFollowRequestResponse)that);
    return false;
  }

  // Returns true for every non-null argument because there is nothing to compare, so two
  // separately built instances are equal.
  public boolean matchesOther(RejectFollowRequestResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // An empty ArrayList hashes to 1 under the List contract, so every instance returns 1,
    // consistent with equals.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(RejectFollowRequestResponse other) {
    // Different runtime classes are ordered by class name, and a null other throws
    // NullPointerException here; same-class objects always give 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The scheme is chosen by the class returned from getScheme(). Only StandardScheme and TupleScheme are registered, so any
    // other key makes get return null and this call throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RejectFollowRequestResponse(");

    sb.append(")");
    return sb.toString();
  }

  // Both standard-scheme read and write call this, so a check added here runs on every standard
  // round trip.
  public void validate() throws TException {
    // no required fields to check
  }

  private static class RejectFollowRequestResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RejectFollowRequestResponseStandardScheme getScheme() {
      return new RejectFollowRequestResponseStandardScheme();
    }
  }

  private static class RejectFollowRequestResponseStandardScheme extends StandardScheme<RejectFollowRequestResponse> {

    @Override
    public void read(TProtocol iprot, RejectFollowRequestResponse struct) throws TException {
      byte fieldType;
      // Example: with two unknown fields on the wire, the loop skips both and stops when the third
      // readFieldBegin returns type 0.
      iprot.readStructBegin();
      while (true)
      {
        fieldType = iprot.readFieldBegin().type;
        // a field type of 0 marks the end of the struct
        if (fieldType == 0) { 
          break;
        }
        // The struct declares no fields, so every field with a non-zero type is passed to TProtocolUtil.skip
        // with that type.
        TProtocolUtil.skip(iprot, fieldType);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, RejectFollowRequestResponse struct) throws TException {
      struct.validate();

      // With no fields the output is just the frame around a stop marker, which the read loop
      // above ends on at once.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RejectFollowRequestResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public RejectFollowRequestResponseTupleScheme getScheme() {
      return new RejectFollowRequestResponseTupleScheme();
    }
  }

  private static class RejectFollowRequestResponseTupleScheme extends TupleScheme<RejectFollowRequestResponse> {

    @Override
    public void read(TProtocol prot, RejectFollowRequestResponse struct) throws TException {
      // The cast throws ClassCastException for a protocol that is not a TTupleProtocol; nothing
      // follows because there is no field to read.
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }

    @Override
    public void write(TProtocol prot, RejectFollowRequestResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }
  }

  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RejectFollowRequestResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RejectFollowRequestResponseTupleSchemeFactory());
  }

  public static final Parcelable.Creator<RejectFollowRequestResponse> CREATOR = new Parcelable.Creator<RejectFollowRequestResponse>() {
    @Override
    public RejectFollowRequestResponse createFromParcel(Parcel source) {
      return new RejectFollowRequestResponse(source);
    }

    @Override
    public RejectFollowRequestResponse[] newArray(int size) {
      return new RejectFollowRequestResponse[size];
    }
  };

  // Reads nothing, matching writeToParcel; if data is added, both methods must handle the same
  // values in the same order.
  public RejectFollowRequestResponse(Parcel source) {
  }

  @Override
  public int describeContents() {
    // 0 tells Android that the parcelled content contains no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

}
