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
 * Thrift struct wrapping one required string. Both Thrift schemes and the Parcel form carry just
 * that string.
 */
public class FeedId implements TBase<FeedId, FeedId._Fields>, Serializable, Cloneable, Comparable<FeedId>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("FeedId");

  private static final c_2 VALUE_FIELD_DESC = new c_2("value", (byte)11, (short)1);

  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
  static {
    schemes.put(mq.c_2.class, new FeedIdStandardSchemeFactory());
    schemes.put(d_2.class, new FeedIdTupleSchemeFactory());
  }

  /**
   * This is required: validate rejects null, so a FeedId read or written through the standard
   * scheme always has a value.
   */
  private String value; // required

  public static final Creator<FeedId> CREATOR = new Creator<FeedId>() {
    @Override
    public FeedId createFromParcel(Parcel source) {
      return new FeedId(source);
    }

    @Override
    public FeedId[] newArray(int size) {
      return new FeedId[size];
    }

  };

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
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    tmpMap.put(_Fields.VALUE, new b_2("value", (byte)1, 
        new kq.c_2((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(FeedId.class, metaDataMap);
  }

  public FeedId() {
  }

  /**
   * Parcel.readString gives back null when null was written, so an unset value survives the Parcel
   * round trip without a validation error.
   */
  public FeedId(Parcel in) {
    value = in.readString();
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedId)
      return isEqualTo((FeedId)that);
    return false;
  }

  /**
   * The presence flag comes first, so an unset value hashes as [false] and a set one as [true,
   * value].
   */
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_value = isSetValue();
    list.add(present_value);
    if (present_value)
      list.add(value);

    return list.hashCode();
  }

  public int compareTo(FeedId other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetValue()).compareTo(other.isSetValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValue()) {
      // Unset values sort first through the presence comparison above. Set values are compared
      // through TBaseHelper.compareTo.
      lastComparison = TBaseHelper.compareTo(this.value, other.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("FeedId(");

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
      // h_2 carries the toString output, which prints "value:null" in this case.
      throw new h_2("Required field 'value' was not present! Struct: " + toString());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(value);
  }

  public boolean isEqualTo(FeedId book) {
    if (book == null) {
      return false;
    }

    boolean this_present_value = isSetValue();
    boolean that_present_value = book.isSetValue();
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value)) {
        return false;
      }

      if (!this.value.equals(book.value)) {
        return false;
      }
    }

    return true;
  }

  public void setValueIsSet(boolean value) {
    if (!value) {
      this.value = null;
    }
  }

  @Override
  public void x(final lq.g_2 iprot) throws TException {
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void y(final lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  public boolean isSetValue() {
    return this.value != null;
  }

  private static class FeedIdStandardSchemeFactory implements mq.b_2 {
    public FeedIdStandardScheme getScheme() {
      return new FeedIdStandardScheme();
    }
  }

  private static class FeedIdStandardScheme extends mq.c_2<FeedId> {

    public void a(lq.g_2 iprot, FeedId struct) throws TException {
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // VALUE
            // string field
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

      // A stream without field 1, or with field 1 under a type other than 11, ends up here with
      // value null and fails.
      struct.validate();
    }

    public void b(lq.g_2 oprot, FeedId struct) throws TException {
      // A null value throws here before any struct header is written, so the null check below
      // never skips a field in practice.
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

  private static class FeedIdTupleSchemeFactory implements mq.b_2 {
    public FeedIdTupleScheme getScheme() {
      return new FeedIdTupleScheme();
    }
  }

  private static class FeedIdTupleScheme extends d_2<FeedId> {

    /**
     * The tuple form has no presence bitset, because the field is required. The reader takes
     * exactly one string and must stay in step with this writer.
     */
    public void b(lq.g_2 prot, FeedId struct) throws TException {
      m_2 oprot = (m_2) prot;
      oprot.O(struct.value);
    }

    public void a(lq.g_2 prot, FeedId struct) throws TException {
      m_2 iprot = (m_2) prot;
      struct.value = iprot.t();
      struct.setValueIsSet(true);
    }
  }

}
