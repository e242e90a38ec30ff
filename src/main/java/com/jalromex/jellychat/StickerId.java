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

import lq.c_2;
import lq.h_2;
import lq.j_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.d_2;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Wraps one required string. value counts as present when it is non-null, and there is no isset
 * bitfield.
 */
public class StickerId implements TBase<StickerId, StickerId._Fields>, Serializable, Cloneable, Comparable<StickerId>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("StickerId");

  // field type code 11 = string
  private static final c_2 VALUE_FIELD_DESC = new c_2("value", (byte) 11, (short)1);

  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(mq.c_2.class, new StickerIdStandardSchemeFactory());
    schemes.put(d_2.class, new StickerIdTupleSchemeFactory());
  }

  private String value;

  /** The set of fields this struct contains. */
  public enum _Fields {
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

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, b_2> metaDataMap;
  static {
    // requirement type 1 = required
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    tmpMap.put(_Fields.VALUE, new b_2("value", (byte) 1,
        new kq.c_2((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(StickerId.class, (Map) metaDataMap);
  }

  public StickerId() {
  }

  public StickerId(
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
   * Passing true does nothing. Only false has an effect, and it clears value.
   */
  public void setValueIsSet(boolean value) {
    if (!value) {
      this.value = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof StickerId)
      return this.deepEquals((StickerId)that);
    return false;
  }

  /**
   * Two instances with value unset are equal. One set and one unset are not.
   */
  public boolean deepEquals(StickerId that) {
    if (that == null)
      return false;

    boolean this_present_value = true && this.isSetValue();
    boolean that_present_value = true && that.isSetValue();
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
    // An unset value gives the list [false] and a set one gives [true, value], which keeps the
    // hash consistent with deepEquals.
    List<Object> list = new ArrayList<Object>();

    boolean present_value = true && (isSetValue());
    list.add(present_value);
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  @Override
  public int compareTo(StickerId other) {
    // other must be non-null. An unset value sorts before a set one.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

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

  @Override
  public void read(lq.g_2 iprot) throws TException {
    // Only the two registered scheme classes can be found. Any other key yields null and a
    // NullPointerException.
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void write(lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("StickerId(");

    sb.append("value:");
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
      throw new h_2("Required field 'value' was not present! Struct: " + toString());
    }
  }

  private static class StickerIdStandardSchemeFactory implements mq.b_2 {
    @Override
    public StickerIdStandardScheme getScheme() {
      return new StickerIdStandardScheme();
    }
  }

  private static class StickerIdStandardScheme extends mq.c_2<StickerId> {

    @Override
    public void a(lq.g_2 iprot, StickerId struct) throws TException {
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        if (schemeField.b == 0) { // end of struct
          break;
        }
        // A VALUE field whose type code is not 11 is passed to j_2.a, just like an unknown id, and
        // value keeps whatever it held before.
        switch (schemeField.c) {
          case 1: // VALUE
            if (schemeField.b == 11) {
              struct.value = iprot.t();
              struct.setValueIsSet(true);
            } else { 
              j_2.a(iprot, schemeField.b);
            }
            break;
          default:
            j_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();
      // This runs after the struct has been fully read, so a missing value throws only at that
      // point.
      struct.validate();
    }

    @Override
    public void b(lq.g_2 oprot, StickerId struct) throws TException {
      // The check runs before any call on oprot, so a null value throws instead of an empty struct
      // being written.
      struct.validate();

      oprot.P(STRUCT_DESC);
      if (struct.value != null) {
        oprot.A(VALUE_FIELD_DESC);
        oprot.O(struct.value);
        oprot.B();
      }
      oprot.C();
      oprot.Q();
    }

  }

  private static class StickerIdTupleSchemeFactory implements mq.b_2 {
    @Override
    public StickerIdTupleScheme getScheme() {
      return new StickerIdTupleScheme();
    }
  }

  private static class StickerIdTupleScheme extends d_2<StickerId> {

    @Override
    public void b(lq.g_2 prot, StickerId struct) throws TException {
      // The tuple form writes only the string, with no field id or presence bit, because value is
      // required. The reader must read exactly one string.
      m_2 oprot = (m_2) prot;
      oprot.O(struct.value);
    }

    @Override
    public void a(lq.g_2 prot, StickerId struct) throws TException {
      m_2 iprot = (m_2) prot;
      struct.value = iprot.t();
      struct.setValueIsSet(true);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Only value is parcelled, and the constructor below reads it back in the same single step.
    parcel.writeString(this.value);
  }

  public StickerId(Parcel parcel) {
    this.value = parcel.readString();
  }

  public static final Parcelable.Creator<StickerId> CREATOR = new Parcelable.Creator<StickerId>() {
    @Override
    public StickerId createFromParcel(Parcel source) {
      return new StickerId(source);
    }
    @Override
    public StickerId[] newArray(int size) {
      return new StickerId[size];
    }
  };

}
