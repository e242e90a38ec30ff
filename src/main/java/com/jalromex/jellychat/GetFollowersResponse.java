/*
 * Holds one optional UserLookupResult and moves it between memory, the Thrift wire format and
 * Android parcels. The nested standard scheme reads fields until the STOP marker, filling in the
 * result when field 1 arrives as a struct, and writes the result only when it is non-null; both
 * directions end by calling validate. Parcelling serializes the whole struct with the binary
 * protocol into one byte array that CREATOR decodes into a fresh instance. Equality, hashing and
 * ordering treat a null result as unset and check set-ness before content.
 */
package com.jalromex.jellychat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * One page of a user's followers.
 */
public class GetFollowersResponse implements ThriftStruct<GetFollowersResponse, GetFollowersResponse._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<GetFollowersResponse> {
  /**
   * Struct name passed to writeStructBegin; only the write path uses it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetFollowersResponse");

  /**
   * Written ahead of the result payload; id 1 and type STRUCT must match case 1 of the read
   * switch.
   */
  private static final TField RESULT_FIELD_DESC = new TField("result", TType.STRUCT, (short)1);

  /**
   * Null means unset. No separate isset bit exists, so every set-ness check and the write path
   * depend only on this reference.
   */
  private UserLookupResult result; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RESULT((short)1, "result");

    /**
     * Filled once in the static block below from every constant, so findByName is a map lookup
     * while findByThriftId scans values().
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
      for (_Fields field : values()) {
        if (field._thriftId == fieldId) {
          return field;
        }
      }
      return null;
    }

    /** Find the _Fields constant that matches name, or null if it is not found. */
    public static _Fields findByName(String name) {
      return byName.get(name);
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Registers the result as a struct of type UserLookupResult with DEFAULT requirement; the map
    // is made unmodifiable and published in Thrift's global metadata registry under this class.
    tmpMap.put(_Fields.RESULT, new FieldMetaData("result", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, UserLookupResult.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetFollowersResponse.class, metaDataMap);
  }

  public GetFollowersResponse() {
  }

  public UserLookupResult getResult() {
    return this.result;
  }

  public GetFollowersResponse setResult(UserLookupResult result) {
    this.result = result;
    return this;
  }

  /** Returns true if field result is set (has been assigned a value) and false otherwise */
  public boolean isResultSet() {
    return this.result != null;
  }

  /**
   * Only false has an effect, clearing the result; true leaves it alone because set-ness is the
   * reference being non-null.
   */
  public void setResultIsSet(boolean value) {
    if (!value) {
      this.result = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFollowersResponse)
      return this.equals((GetFollowersResponse)that);
    return false;
  }

  public boolean equals(GetFollowersResponse that) {
    if (that == null)
      return false;
    // Set-ness is compared first, so the content check runs only when both results exist, and two
    // instances without one are equal.
    if (this.isResultSet() != that.isResultSet())
      return false;
    if (this.isResultSet() && !this.result.equals(that.result))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // Hashes a list of the set flag followed by the result when present; with no result the list
    // is [false], giving 31 * 1 + 1237 = 1268.
    list.add(isResultSet());
    if (isResultSet())
      list.add(result);
    return list.hashCode();
  }

  @Override
  public int compareTo(GetFollowersResponse other) {
    // Only instances of different runtime classes take this branch; they are ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An instance without a result sorts before one with a result; contents are compared only when
    // both are set.
    lastComparison = Boolean.valueOf(isResultSet()).compareTo(other.isResultSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isResultSet()) {
      lastComparison = TBaseHelper.compareTo(this.result, other.result);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new GetFollowersResponseStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new GetFollowersResponseStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetFollowersResponse(");
    // With one field the separator branch never fires; an instance without a result prints as
    // "GetFollowersResponse()".
    boolean first = true;

    if (isResultSet()) {
      if (!first) sb.append(", ");
      sb.append("result:");
      sb.append(this.result);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so read and write both accept an instance whose result is unset.
   */
  public void validate() throws TException {
  }

  private static class GetFollowersResponseStandardScheme extends StandardScheme<GetFollowersResponse> {

    public void read(TProtocol iprot, GetFollowersResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Each pass reads one field header; its id picks the branch and its type guards it, until
      // the STOP marker ends the struct.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // RESULT
            if (schemeField.type == TType.STRUCT) {
              // A new UserLookupResult is built for every occurrence of id 1, so a repeated field
              // replaces the earlier value.
              struct.result = new UserLookupResult();
              struct.result.read(iprot);
              struct.setResultIsSet(true);
            } else {
              // A field 1 of any type other than STRUCT is consumed and ignored, leaving the
              // result as it was.
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by their type, so input with extra fields still decodes.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    public void write(TProtocol oprot, GetFollowersResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset result is left out entirely, so the output is just the struct markers and STOP.
      if (struct.isResultSet()) {
        oprot.writeFieldBegin(RESULT_FIELD_DESC);
        struct.result.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // Zero tells Android the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // The parcel carries one byte array with the binary-protocol encoding; flags are ignored,
      // and a TException is rethrown unchecked because writeToParcel cannot declare it.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<GetFollowersResponse> CREATOR = new android.os.Parcelable.Creator<GetFollowersResponse>() {
    @Override
    public GetFollowersResponse createFromParcel(android.os.Parcel in) {
      GetFollowersResponse struct = new GetFollowersResponse();
      try {
        // Reads back the single byte array written by writeToParcel with the same binary protocol;
        // a decoding failure surfaces as IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public GetFollowersResponse[] newArray(int size) {
      return new GetFollowersResponse[size];
    }
  };

}
