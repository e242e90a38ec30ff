/*
 * Holds the reply to a session renewal with two optional values, a SessionToken struct and a
 * string, and moves it across Thrift protocols and Android parcels. A value counts as set exactly
 * when its field is non-null, and equality, hashing, ordering, printing and both wire schemes all
 * branch on that test. read and write pick a nested scheme by the protocol's scheme class. The
 * standard scheme tags each present field with its id and type, while the tuple scheme writes a
 * two-bit presence mask followed by the present values in fixed order. The parcel path writes and
 * reads the two fields in one shared order.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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

public class RenewSessionResponse extends Object implements ThriftStruct<RenewSessionResponse, RenewSessionResponse._Fields>, Serializable, Cloneable, Comparable<RenewSessionResponse>, Parcelable {
  /**
   * Name handed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RenewSessionResponse");

  /**
   * Id 1 carries type code 12 (struct) and id 2 carries type code 11 (string). The standard
   * reader's switch accepts a field only when both its id and its type match these pairs, so
   * changing one side alone makes the reader skip the field.
   */
  private static final TField SESSION_TOKEN_FIELD_DESC = new TField("sessionToken", (byte)12, (short)1);
  private static final TField KWS_USER_TOKEN_FIELD_DESC = new TField("kwsUserToken", (byte)11, (short)2);

  /**
   * Only these two keys exist. read and write look up iprot.getScheme() or oprot.getScheme() here, and any other key gets
   * null back from get.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new RenewSessionResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RenewSessionResponseTupleSchemeFactory());
  }

  /**
   * Null means unset for both fields and no separate isset flags are kept, so assigning null is
   * the same as clearing.
   */
  private SessionToken sessionToken; // optional
  private String kwsUserToken; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SESSION_TOKEN((short)1, "sessionToken"),
    KWS_USER_TOKEN((short)2, "kwsUserToken");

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

  private static final _Fields optionals[] = {_Fields.SESSION_TOKEN,_Fields.KWS_USER_TOKEN};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 = optional; value types 12 = struct, 11 = string
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SESSION_TOKEN, new FieldMetaData("sessionToken", (byte)2, 
        new StructMetaData((byte)12, SessionToken.class)));
    tmpMap.put(_Fields.KWS_USER_TOKEN, new FieldMetaData("kwsUserToken", (byte)2, 
        new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registering makes this map reachable through FieldMetaData by the RenewSessionResponse
    // class; being unmodifiable, it cannot be altered afterwards.
    FieldMetaData.addStructMetaDataMap(RenewSessionResponse.class, (Map) metaDataMap);
  }

  public RenewSessionResponse() {
  }

  /** Returns true if field sessionToken is set (has been assigned a value) and false otherwise */
  public boolean isSetSessionToken() {
    return this.sessionToken != null;
  }

  /**
   * Passing false clears the field; passing true changes nothing, since being set is read straight
   * from the field being non-null.
   */
  public void setSessionTokenIsSet(boolean value) {
    if (!value) {
      this.sessionToken = null;
    }
  }

  /** Returns true if field kwsUserToken is set (has been assigned a value) and false otherwise */
  public boolean isSetKwsUserToken() {
    return this.kwsUserToken != null;
  }

  /**
   * Same rule as setSessionTokenIsSet: only false has an effect.
   */
  public void setKwsUserTokenIsSet(boolean value) {
    if (!value) {
      this.kwsUserToken = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RenewSessionResponse)
      return this.isEqualTo((RenewSessionResponse)that);
    return false;
  }

  /**
   * A field present on one side and missing on the other makes the result false, while missing on
   * both counts as equal. Present session tokens are compared with SessionToken.deepEquals and
   * strings with String.equals.
   */
  public boolean isEqualTo(RenewSessionResponse that) {
    if (that == null)
      return false;

    boolean this_present_sessionToken = true && this.isSetSessionToken();
    boolean that_present_sessionToken = true && that.isSetSessionToken();
    if (this_present_sessionToken || that_present_sessionToken) {
      if (!(this_present_sessionToken && that_present_sessionToken))
        return false;
      if (!this.sessionToken.deepEquals(that.sessionToken))
        return false;
    }

    boolean this_present_kwsUserToken = true && this.isSetKwsUserToken();
    boolean that_present_kwsUserToken = true && that.isSetKwsUserToken();
    if (this_present_kwsUserToken || that_present_kwsUserToken) {
      if (!(this_present_kwsUserToken && that_present_kwsUserToken))
        return false;
      if (!this.kwsUserToken.equals(that.kwsUserToken))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds each presence flag, followed by the value only when present. For example, an
    // object with just kwsUserToken set hashes the list [false, true, kwsUserToken].
    List<Object> list = new ArrayList<Object>();

    boolean present_sessionToken = true && (isSetSessionToken());
    list.add(present_sessionToken);
    if (present_sessionToken)
      list.add(sessionToken);

    boolean present_kwsUserToken = true && (isSetKwsUserToken());
    list.add(present_kwsUserToken);
    if (present_kwsUserToken)
      list.add(kwsUserToken);

    return list.hashCode();
  }

  /**
   * Fields are compared in id order, and values are compared only when both sides have the field.
   * Unset sorts before set because Boolean false compares below true, so an instance with no
   * sessionToken precedes one that has it, whatever its kwsUserToken.
   */
  @Override
  public int compareTo(RenewSessionResponse other) {
    // If the runtime classes differ, as with a subclass, the order falls back to comparing class
    // names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetSessionToken()).compareTo(other.isSetSessionToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionToken()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sessionToken, other.sessionToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetKwsUserToken()).compareTo(other.isSetKwsUserToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetKwsUserToken()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.kwsUserToken, other.kwsUserToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The scheme is chosen by the class that iprot.getScheme() returns, and this object is handed to that
    // scheme's read.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Same dispatch as read, with the chosen scheme's write filling oprot.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RenewSessionResponse(");
    boolean first = true;

    // first records whether anything was printed, so the comma goes in only when both fields are
    // set. With only kwsUserToken = "abc" the output is RenewSessionResponse(kwsUserToken:abc),
    // and with neither set it is RenewSessionResponse().
    if (isSetSessionToken()) {
      sb.append("sessionToken:");
      if (this.sessionToken == null) {
        sb.append("null");
      } else {
        sb.append(this.sessionToken);
      }
      first = false;
    }
    if (isSetKwsUserToken()) {
      if (!first) sb.append(", ");
      sb.append("kwsUserToken:");
      if (this.kwsUserToken == null) {
        sb.append("null");
      } else {
        sb.append(this.kwsUserToken);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required here, so only a present sessionToken is checked, by delegating to its own
   * validate; an unset one is accepted.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (sessionToken != null) {
      sessionToken.validate();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order, sessionToken then kwsUserToken, must match the reads in the Parcel constructor,
   * since a parcel is read back by position.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(this.sessionToken, flags);
    out.writeString(this.kwsUserToken);
  }

  private static class RenewSessionResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public RenewSessionResponseStandardScheme getScheme() {
      return new RenewSessionResponseStandardScheme();
    }
  }

  private static class RenewSessionResponseStandardScheme extends StandardScheme<RenewSessionResponse> {
    @Override
    public void read(TProtocol iprot, RenewSessionResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Fields may arrive in any order, and a repeated id overwrites the earlier value; the loop
      // ends only at the stop field.
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { break; }
        switch (schemeField.id) {
          case 1: // SESSION_TOKEN
            // Id 1 is accepted only with type 12. A mismatched type, or any unlisted id, goes to
            // TProtocolUtil.skip with the incoming type.
            if (schemeField.type == 12) {
              struct.sessionToken = new SessionToken();
              struct.sessionToken.read(iprot);
              struct.setSessionTokenIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // KWS_USER_TOKEN
            if (schemeField.type == 11) {
              struct.kwsUserToken = iprot.readString();
              struct.setKwsUserTokenIsSet(true);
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

      // Validation runs after the whole struct has been consumed, so a failing nested check throws
      // with the input already read past this struct.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, RenewSessionResponse struct) throws TException {
      // Validation comes before writeStructBegin, so a failing check throws before anything goes to oprot.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null field is left out of the output entirely rather than written empty, and a reader
      // then leaves it unset.
      if (struct.sessionToken != null) {
        if (struct.isSetSessionToken()) {
          oprot.writeFieldBegin(SESSION_TOKEN_FIELD_DESC);
          struct.sessionToken.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.kwsUserToken != null) {
        if (struct.isSetKwsUserToken()) {
          oprot.writeFieldBegin(KWS_USER_TOKEN_FIELD_DESC);
          oprot.writeString(struct.kwsUserToken);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RenewSessionResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public RenewSessionResponseTupleScheme getScheme() {
      return new RenewSessionResponseTupleScheme();
    }
  }

  private static class RenewSessionResponseTupleScheme extends TupleScheme<RenewSessionResponse> {

    @Override
    public void read(TProtocol prot, RenewSessionResponse struct) throws TException {
      // The cast requires a TTupleProtocol; any other protocol type throws ClassCastException.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bit 0 stands for sessionToken and bit 1 for kwsUserToken, the same positions the writer
      // sets. The values that follow are read in that bit order, so both sides must agree on it.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.sessionToken = new SessionToken();
        struct.sessionToken.read(iprot);
        struct.setSessionTokenIsSet(true);
      }
      if (incoming.get(1)) {
        struct.kwsUserToken = iprot.readString();
        struct.setKwsUserTokenIsSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, RenewSessionResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // With only kwsUserToken set, the mask has bit 1 alone and only the string follows it.
      BitSet optionals = new BitSet();
      if (struct.isSetSessionToken()) {
        optionals.set(0);
      }
      if (struct.isSetKwsUserToken()) {
        optionals.set(1);
      }
      // The width of 2 must equal the width the reader passes to readBitSet.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetSessionToken()) {
        struct.sessionToken.write(oprot);
      }
      if (struct.isSetKwsUserToken()) {
        oprot.writeString(struct.kwsUserToken);
      }
    }
  }

  /**
   * Each instance is rebuilt through the Parcel constructor.
   */
  public static final Parcelable.Creator<RenewSessionResponse> CREATOR = new Parcelable.Creator<RenewSessionResponse>() {
    public RenewSessionResponse createFromParcel(Parcel source) {
      return new RenewSessionResponse(source);
    }

    public RenewSessionResponse[] newArray(int size) {
      return new RenewSessionResponse[size];
    }
  };

  /**
   * The SessionToken is resolved with this class's class loader, and the two reads follow the
   * order writeToParcel used. A null written for either field comes back as null, leaving that
   * field unset.
   */
  public RenewSessionResponse(Parcel in) {
    this.sessionToken = in.readParcelable(RenewSessionResponse.class.getClassLoader());
    this.kwsUserToken = in.readString();
  }

}
