/*
 * Represents a field-free reply that can still be sent over Thrift and passed between Android
 * components as a parcel. Its equality, hashing and ordering are constant across instances, and
 * its text form is fixed. The standard scheme emits just an empty struct frame and skips every
 * incoming field, while the tuple scheme and the parcel methods carry no data. Both read and write
 * look up a scheme factory in the schemes map by the protocol's scheme class.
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

public class ReportFeedItemResponse extends Object implements ThriftStruct<ReportFeedItemResponse, ReportFeedItemResponse._Fields>, Serializable, Cloneable, Comparable<ReportFeedItemResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ReportFeedItemResponse");


  /**
   * Holds the only two scheme classes read and write can dispatch to. Each lookup yields a factory
   * that builds a new scheme object.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReportFeedItemResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReportFeedItemResponseTupleSchemeFactory());
  }


  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * No constants are declared, so the static loop adds nothing to byName.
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
    // Left empty to record that the struct has no fields, then registered under
    // ReportFeedItemResponse with FieldMetaData.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReportFeedItemResponse.class, (Map) metaDataMap);
  }

  public ReportFeedItemResponse() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ReportFeedItemResponse)
      return this.isEqualTo((ReportFeedItemResponse)that);
    return false;
  }

  /**
   * Returns true for any non-null argument, since there is nothing to compare.
   */
  public boolean isEqualTo(ReportFeedItemResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes an empty list, which gives 1 for every instance.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(ReportFeedItemResponse other) {
    // Instances of different runtime classes are ordered by class name; all others compare as 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Always yields ReportFeedItemResponse().
    StringBuilder sb = new StringBuilder("ReportFeedItemResponse(");

    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, but still invoked by the standard scheme before writing and after reading.
   */
  public void validate() throws TException {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * No bytes are written, and the Parcel constructor likewise reads none, keeping the two in step.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
  }

  private static class ReportFeedItemResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public ReportFeedItemResponseStandardScheme getScheme() {
      return new ReportFeedItemResponseStandardScheme();
    }
  }

  private static class ReportFeedItemResponseStandardScheme extends StandardScheme<ReportFeedItemResponse> {
    @Override
    public void read(TProtocol iprot, ReportFeedItemResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { break; }
        // Every field id falls to the default branch, with its type passed to TProtocolUtil.skip.
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Called once the stop field and struct end have been consumed.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ReportFeedItemResponse struct) throws TException {
      struct.validate();

      // Only writeStructBegin and the trailing calls are made, because there are no field writes.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ReportFeedItemResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public ReportFeedItemResponseTupleScheme getScheme() {
      return new ReportFeedItemResponseTupleScheme();
    }
  }

  private static class ReportFeedItemResponseTupleScheme extends TupleScheme<ReportFeedItemResponse> {

    @Override
    public void read(TProtocol prot, ReportFeedItemResponse struct) throws TException {
      // Casting is the only step, and it throws ClassCastException if prot is not a
      // TTupleProtocol; no mask or value is read.
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }

    @Override
    public void write(TProtocol prot, ReportFeedItemResponse struct) throws TException {
      // Mirrors read: only the cast, with nothing written.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }
  }

  /**
   * createFromParcel goes through the Parcel constructor, which takes nothing from the parcel.
   */
  public static final Parcelable.Creator<ReportFeedItemResponse> CREATOR = new Parcelable.Creator<ReportFeedItemResponse>() {
    public ReportFeedItemResponse createFromParcel(Parcel source) {
      return new ReportFeedItemResponse(source);
    }

    public ReportFeedItemResponse[] newArray(int size) {
      return new ReportFeedItemResponse[size];
    }
  };

  public ReportFeedItemResponse(Parcel in) {
  }

}
