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
 * Thrift struct with no fields, so all instances hold the same state and compare, hash and test
 * equal alike.
 */
@SuppressWarnings({ "rawtypes", "serial", "unchecked" })
public class RemoveFriendResponse implements TBase<RemoveFriendResponse, RemoveFriendResponse._Fields>, Serializable, Cloneable, Comparable<RemoveFriendResponse>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("RemoveFriendResponse");


  /** The set of fields this struct contains. */
  public enum _Fields  
{
/**
 * With no constants, byName and metaDataMap both stay empty.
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
    // The map is wrapped before b_2.a receives it, so it cannot be changed through metaDataMap.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(RemoveFriendResponse.class, metaDataMap);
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

  public boolean matchesOther(RemoveFriendResponse that) {
    if (that == null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // An empty list always hashes to 1, so every instance returns 1, in line with equals.
    List<Object> list = new ArrayList<Object>();

    return list.hashCode();
  }

  @Override
  public int compareTo(RemoveFriendResponse other) {
    // A null argument throws NullPointerException here. Different classes are ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  @Override
  public void x(g_2 iprot) throws TException {
    // The scheme is chosen by the class from a(). Only c_2 and d_2 are registered, so any other
    // key gives null and a NullPointerException.
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void y(g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RemoveFriendResponse(");

    // The result is always "RemoveFriendResponse()".
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // no required fields to check
  }

  private static class RemoveFriendResponseStandardSchemeFactory implements mq.b_2 {
    @Override
    public RemoveFriendResponseStandardScheme getScheme() {
      return new RemoveFriendResponseStandardScheme();
    }
  }

  private static class RemoveFriendResponseStandardScheme extends c_2<RemoveFriendResponse> {

    @Override
    public void a(g_2 iprot, RemoveFriendResponse struct) throws TException {
      byte fieldType;
      iprot.u();
      while (true)
      {
        fieldType = iprot.g().b;
        // a field type of 0 marks the end of the struct
        if (fieldType == 0) { 
          break;
        }
        // With no declared fields, every field with a non-zero type is passed to j_2.a with that
        // type.
        j_2.a(iprot, fieldType);
        iprot.h();
      }
      iprot.v();
      struct.validate();
    }

    @Override
    public void b(g_2 oprot, RemoveFriendResponse struct) throws TException {
      // Validation runs before anything is written.
      struct.validate();

      oprot.P(STRUCT_DESC);
      oprot.C();
      oprot.Q();
    }

  }

  private static class RemoveFriendResponseTupleSchemeFactory implements mq.b_2 {
    @Override
    public RemoveFriendResponseTupleScheme getScheme() {
      return new RemoveFriendResponseTupleScheme();
    }
  }

  private static class RemoveFriendResponseTupleScheme extends d_2<RemoveFriendResponse> {

    @Override
    public void a(g_2 prot, RemoveFriendResponse struct) throws TException {
      m_2 iprot = (m_2) prot;
    }

    @Override
    public void b(g_2 prot, RemoveFriendResponse struct) throws TException {
      m_2 oprot = (m_2) prot;
    }
  }

  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(c_2.class, new RemoveFriendResponseStandardSchemeFactory());
    schemes.put(d_2.class, new RemoveFriendResponseTupleSchemeFactory());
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

  // Nothing is read here, matching writeToParcel. Reads here must follow the same order as writes
  // there.
  public RemoveFriendResponse(Parcel source) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

}
