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

import kq.b_2;

import lq.g_2;
import lq.j_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.c_2;
import mq.d_2;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;

/**
 * Thrift struct with no fields, so all instances hold the same state and equals, hashCode and
 * compareTo treat any two of them alike.
 */
@SuppressWarnings({ "rawtypes", "serial", "unchecked" })
public class RejectFollowRequestResponse implements TBase<RejectFollowRequestResponse, RejectFollowRequestResponse._Fields>, Serializable, Cloneable, Comparable<RejectFollowRequestResponse>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("RejectFollowRequestResponse");


  /** The set of fields this struct contains. */
  public enum _Fields  
{
/**
 * No constants are declared, so byName and metaDataMap both stay empty.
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

  public static final Map<_Fields, b_2> metaDataMap;
  static {
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    // The map is wrapped before it is passed to b_2.a, so the registered map cannot be changed
    // through metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(RejectFollowRequestResponse.class, metaDataMap);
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

  public boolean matchesOther(RejectFollowRequestResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // An empty list always hashes to 1, so every instance returns 1. This matches equals, which
    // treats all instances as equal.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(RejectFollowRequestResponse other) {
    // A null argument throws NullPointerException here. Instances of different classes are ordered
    // by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  @Override
  public void x(g_2 iprot) throws TException {
    // The scheme is chosen by the class returned from a(). Only c_2 and d_2 are registered, so any
    // other key makes get return null and this call throws NullPointerException.
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void y(g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RejectFollowRequestResponse(");

    // The result is always "RejectFollowRequestResponse()".
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // no required fields to check
  }

  private static class RejectFollowRequestResponseStandardSchemeFactory implements mq.b_2 {
    @Override
    public RejectFollowRequestResponseStandardScheme getScheme() {
      return new RejectFollowRequestResponseStandardScheme();
    }
  }

  private static class RejectFollowRequestResponseStandardScheme extends c_2<RejectFollowRequestResponse> {

    @Override
    public void a(g_2 iprot, RejectFollowRequestResponse struct) throws TException {
      byte fieldType;
      iprot.u();
      while (true)
      {
        fieldType = iprot.g().b;
        // a field type of 0 marks the end of the struct
        if (fieldType == 0) { 
          break;
        }
        // The struct declares no fields, so every field with a non-zero type is passed to j_2.a
        // with that type.
        j_2.a(iprot, fieldType);
        iprot.h();
      }
      iprot.v();
      struct.validate();
    }

    @Override
    public void b(g_2 oprot, RejectFollowRequestResponse struct) throws TException {
      // Validation runs before anything is written.
      struct.validate();

      oprot.P(STRUCT_DESC);
      oprot.C();
      oprot.Q();
    }

  }

  private static class RejectFollowRequestResponseTupleSchemeFactory implements mq.b_2 {
    @Override
    public RejectFollowRequestResponseTupleScheme getScheme() {
      return new RejectFollowRequestResponseTupleScheme();
    }
  }

  private static class RejectFollowRequestResponseTupleScheme extends d_2<RejectFollowRequestResponse> {

    @Override
    public void a(g_2 prot, RejectFollowRequestResponse struct) throws TException {
      m_2 iprot = (m_2) prot;
    }

    @Override
    public void b(g_2 prot, RejectFollowRequestResponse struct) throws TException {
      m_2 oprot = (m_2) prot;
    }
  }

  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(c_2.class, new RejectFollowRequestResponseStandardSchemeFactory());
    schemes.put(d_2.class, new RejectFollowRequestResponseTupleSchemeFactory());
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

  // This constructor reads nothing, matching writeToParcel. Any field added later must be read
  // here in the same order it is written there.
  public RejectFollowRequestResponse(Parcel source) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

}
