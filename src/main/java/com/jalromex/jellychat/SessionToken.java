/*
 * Wraps a single required string token as a Thrift struct that can also travel through an Android
 * Parcel. read() and write() choose the field-tagged standard scheme or the compact tuple scheme
 * from the protocol's scheme class. Presence is tracked by null alone: the token counts as set
 * exactly when it is non-null, and validate() rejects a null token. The standard scheme calls
 * validate() after reading and before writing, so any struct passing through that path has a
 * token.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

public class SessionToken implements ThriftStruct<SessionToken, SessionToken._Fields>, java.io.Serializable, java.lang.Cloneable, java.lang.Comparable<SessionToken>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("SessionToken");

  // field type 11 = string
  private static final TField TOKEN_FIELD_DESC = new TField("token", (byte) 11, (short)1);

  /**
   * Factories keyed by scheme class, looked up on each call by read() and write().
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new SessionTokenStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SessionTokenTupleSchemeFactory());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SessionToken> CREATOR = new Parcelable.Creator<SessionToken>() {
    @Override
    public SessionToken createFromParcel(Parcel in) {
      return new SessionToken(in);
    }

    @Override
    public SessionToken[] newArray(int size) {
      return new SessionToken[size];
    }
  };

  /**
   * The single field constant, id 1, matches the case label in the standard read switch.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum {
    TOKEN((short)1, "token");

    /**
     * Filled once at enum initialisation, mapping each wire name to its constant.
     */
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

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * The only state; null means absent, both for presence checks and for validate().
   */
  private String token;

  /**
   * Marks token as a required string and registers the map globally under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement 1 = required
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TOKEN, new FieldMetaData("token", (byte) 1, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(SessionToken.class, metaDataMap);
  }

  public SessionToken() {
  }

  /**
   * Stores the token as given; a null argument leaves the struct unset, and validate() will then
   * reject it.
   */
  public SessionToken(
    String token)
  {
    this();
    this.token = token;
  }

  public String getToken() {
    return this.token;
  }

  /** Returns true if field token is set (has been assigned a value) and false otherwise */
  public boolean isSetToken() {
    return this.token != null;
  }

  /**
   * Passing true is a no-op, since presence follows from a non-null token; passing false clears
   * the token.
   */
  public void setTokenSet(boolean value) {
    if (!value) {
      this.token = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SessionToken)
      return this.deepEquals((SessionToken)that);
    return false;
  }

  public boolean deepEquals(SessionToken that) {
    if (that == null)
      return false;

    // Two tokenless instances are equal, one with and one without a token are not, and otherwise
    // the strings are compared.
    boolean this_present_token = true && this.isSetToken();
    boolean that_present_token = true && that.isSetToken();
    if (this_present_token || that_present_token) {
      if (!(this_present_token && that_present_token))
        return false;
      if (!this.token.equals(that.token))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a presence marker plus the token when present, e.g. [true, "abc"] or just [false],
    // consistent with deepEquals.
    List<Object> list = new ArrayList<Object>();

    boolean present_token = true && (isSetToken());
    list.add(present_token);
    if (present_token)
      list.add(token);

    return list.hashCode();
  }

  @Override
  public int compareTo(SessionToken other) {
    // Objects of different runtime classes are ordered by class name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // A missing token sorts before a present one; two present tokens are then ordered by
    // TBaseHelper.compareTo.
    lastComparison = java.lang.Boolean.valueOf(isSetToken()).compareTo(other.isSetToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetToken()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.token, other.token);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SessionToken(");

    // Prints null for a missing token instead of failing, so it is usable inside validate()'s
    // error message.
    sb.append("token:");
    if (this.token == null) {
      sb.append("null");
    } else {
      sb.append(this.token);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws TProtocolException for a null token; it is called on both the read side and the write
   * side of the standard scheme.
   */
  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    if (token == null) {
      throw new TProtocolException("Required field 'token' was not present! Struct: " + toString());
    }
  }

  private static class SessionTokenStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public SessionTokenStandardScheme getScheme() {
      return new SessionTokenStandardScheme();
    }
  }

  private static class SessionTokenStandardScheme extends org.apache.thrift.scheme.StandardScheme<SessionToken> {

    // reads the struct
    @Override
    public void read(TProtocol iprot, SessionToken struct) throws org.apache.thrift.TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the stop marker of type 0. A token with a non-string type, or
      // any other id, is skipped and leaves the token untouched.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TOKEN
            if (schemeField.type == 11) {
              struct.token = iprot.readString();
              struct.setTokenSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Throws if no string field 1 arrived in the stream.
      struct.validate();
    }

    // writes the struct
    @Override
    public void write(TProtocol oprot, SessionToken struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // validate() has already required a non-null token at this point, so the field is always
      // written.
      if (struct.token != null) {
        oprot.writeFieldBegin(TOKEN_FIELD_DESC);
        oprot.writeString(struct.token);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SessionTokenTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public SessionTokenTupleScheme getScheme() {
      return new SessionTokenTupleScheme();
    }
  }

  /**
   * Writes only the string, with no id or presence data, so reader and writer must agree that the
   * token is the sole field.
   */
  private static class SessionTokenTupleScheme extends TupleScheme<SessionToken> {

    // writes the struct
    @Override
    public void write(TProtocol prot, SessionToken struct) throws org.apache.thrift.TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.token);
    }

    // reads the struct
    @Override
    public void read(TProtocol prot, SessionToken struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.token = iprot.readString();
      // Has no effect on presence, which already follows from the string just read.
      struct.setTokenSet(true);
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Parcel holds only the token; a null token is carried as null and restored as such by the
    // Parcel constructor.
    dest.writeString(token);
  }

  public SessionToken(Parcel in) {
    token = in.readString();
  }
}
