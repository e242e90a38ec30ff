/*
 * Represents a reply that carries no fields, while still taking part in Thrift serialization and
 * Android parceling. Every operation reduces to a constant or an empty frame. All instances are
 * equal, hash alike and compare as 0. The standard scheme writes only a struct start, stop marker
 * and end, and skips whatever fields it reads, while the tuple scheme and the parcel methods
 * transfer nothing. read and write still route through the schemes map by the protocol's scheme
 * class.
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

public class ReportFeedItemCommentResponse extends Object implements ThriftStruct<ReportFeedItemCommentResponse, ReportFeedItemCommentResponse._Fields>, Serializable, Cloneable, Comparable<ReportFeedItemCommentResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ReportFeedItemCommentResponse");


  /**
   * Keyed by scheme class. read and write fetch a factory here, and the factory builds a fresh
   * scheme object on each call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReportFeedItemCommentResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReportFeedItemCommentResponseTupleSchemeFactory());
  }


  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * With no constants, byName below stays empty and there is no instance on which to call the
     * getters.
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
    // The map stays empty, recording that no fields exist, and is still registered under this
    // class with FieldMetaData.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ReportFeedItemCommentResponse.class, (Map) metaDataMap);
  }

  public ReportFeedItemCommentResponse() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ReportFeedItemCommentResponse)
      return this.isEqualTo((ReportFeedItemCommentResponse)that);
    return false;
  }

  /**
   * Any non-null instance equals any other, since there is no field to differ on.
   */
  public boolean isEqualTo(ReportFeedItemCommentResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // An empty list's hash is 1, so every instance hashes to 1, in line with all instances being
    // equal.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(ReportFeedItemCommentResponse other) {
    // Only a difference in runtime class can order two instances, by class name; otherwise the
    // result is 0.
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
    // The result is always ReportFeedItemCommentResponse().
    StringBuilder sb = new StringBuilder("ReportFeedItemCommentResponse(");

    sb.append(")");
    return sb.toString();
  }

  /**
   * Nothing to check, yet both standard scheme methods still call it, before writing and after
   * reading.
   */
  public void validate() throws TException {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes nothing, matching the Parcel constructor, which reads nothing; the two must stay in
   * step if fields are added.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
  }

  private static class ReportFeedItemCommentResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public ReportFeedItemCommentResponseStandardScheme getScheme() {
      return new ReportFeedItemCommentResponseStandardScheme();
    }
  }

  private static class ReportFeedItemCommentResponseStandardScheme extends StandardScheme<ReportFeedItemCommentResponse> {
    @Override
    public void read(TProtocol iprot, ReportFeedItemCommentResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { break; }
        // No id is recognised, so every incoming field goes to TProtocolUtil.skip with its type.
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the stop field and readStructEnd, so every unknown field has been skipped
      // by then.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, ReportFeedItemCommentResponse struct) throws TException {
      struct.validate();

      // No field calls sit between writeStructBegin and the trailing calls.
      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ReportFeedItemCommentResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public ReportFeedItemCommentResponseTupleScheme getScheme() {
      return new ReportFeedItemCommentResponseTupleScheme();
    }
  }

  private static class ReportFeedItemCommentResponseTupleScheme extends TupleScheme<ReportFeedItemCommentResponse> {

    @Override
    public void read(TProtocol prot, ReportFeedItemCommentResponse struct) throws TException {
      // The cast throws ClassCastException for a protocol other than TTupleProtocol; with no
      // fields there is no presence mask, and nothing is read.
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }

    @Override
    public void write(TProtocol prot, ReportFeedItemCommentResponse struct) throws TException {
      // As in read, only the cast happens and no bytes are written.
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }
  }

  /**
   * Each created instance comes from the Parcel constructor, which consumes no bytes.
   */
  public static final Parcelable.Creator<ReportFeedItemCommentResponse> CREATOR = new Parcelable.Creator<ReportFeedItemCommentResponse>() {
    public ReportFeedItemCommentResponse createFromParcel(Parcel source) {
      return new ReportFeedItemCommentResponse(source);
    }

    public ReportFeedItemCommentResponse[] newArray(int size) {
      return new ReportFeedItemCommentResponse[size];
    }
  };

  public ReportFeedItemCommentResponse(Parcel in) {
  }

}
