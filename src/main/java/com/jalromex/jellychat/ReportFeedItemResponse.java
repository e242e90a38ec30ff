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

import metadata.FieldMetaData;

import protocol.TField;
import protocol.TProtocol;
import protocol.TProtocolUtil;
import protocol.TStruct;
import protocol.TTupleProtocol;

import scheme.IScheme;
import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Thrift struct with no fields. Every instance is interchangeable, whether it comes over Thrift or
 * through a Parcel.
 */
public class ReportFeedItemResponse extends Object implements TBase<ReportFeedItemResponse, ReportFeedItemResponse._Fields>, Serializable, Cloneable, Comparable<ReportFeedItemResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("ReportFeedItemResponse");


  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ReportFeedItemResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ReportFeedItemResponseTupleSchemeFactory());
  }


  /** The set of fields this struct contains. */
  public enum _Fields {
    /**
     * This empty constant list leaves byName empty and the two private members unset.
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

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.a(ReportFeedItemResponse.class, (Map) metaDataMap);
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
   * Any two non-null instances are equal, since no fields exist.
   */
  public boolean isEqualTo(ReportFeedItemResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The empty list hashes to 1 for every instance, consistent with isEqualTo.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(ReportFeedItemResponse other) {
    // Differing classes are ordered by name, and the same class always compares as 0.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  @Override
  public void x(TProtocol iprot) throws TException {
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void y(TProtocol oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ReportFeedItemResponse(");

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  @Override
  public int describeContents() {
    return 0;
  }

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
    public void a(TProtocol iprot, ReportFeedItemResponse struct) throws TException {
      TField schemeField;
      iprot.u();
      while (true) {
        schemeField = iprot.g();
        // type 0 marks the end of the fields
        if (schemeField.b == 0) { break; }
        // Every field id falls to the default branch, with its type passed to TProtocolUtil.a.
        switch (schemeField.c) {
          default:
            TProtocolUtil.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();

      struct.validate();
    }

    @Override
    public void b(TProtocol oprot, ReportFeedItemResponse struct) throws TException {
      struct.validate();

      // Only P and the trailing calls are made, because there are no field writes.
      oprot.P(STRUCT_DESC);
      oprot.C();
      oprot.Q();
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
    public void a(TProtocol prot, ReportFeedItemResponse struct) throws TException {
      // Needs a TTupleProtocol or the cast throws. Otherwise there is nothing to read.
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }

    @Override
    public void b(TProtocol prot, ReportFeedItemResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }
  }

  public static final Parcelable.Creator<ReportFeedItemResponse> CREATOR = new Parcelable.Creator<ReportFeedItemResponse>() {
    public ReportFeedItemResponse createFromParcel(Parcel source) {
      return new ReportFeedItemResponse(source);
    }

    public ReportFeedItemResponse[] newArray(int size) {
      return new ReportFeedItemResponse[size];
    }
  };

  /**
   * Reads nothing, in step with writeToParcel, which writes nothing.
   */
  public ReportFeedItemResponse(Parcel in) {
  }

}
