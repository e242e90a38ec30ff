/*
 * Holds one optional User value and moves it between memory, the Thrift wire format and Android
 * parcels. The nested standard scheme does the encoding: read walks the incoming fields until the
 * STOP marker and fills in the user, and write emits the user only when it is non-null; both end
 * by calling validate. Parcelling reuses that path by serializing the whole struct with the binary
 * protocol into one byte array, which CREATOR decodes into a fresh instance. Equality, hashing and
 * ordering all treat a null user as unset and check set-ness before content.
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
 * The signed-in user.
 */
public class GetCurrentUserResponse implements ThriftStruct<GetCurrentUserResponse, GetCurrentUserResponse._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<GetCurrentUserResponse> {
  /**
   * Struct name passed to writeStructBegin; only the write path uses it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("GetCurrentUserResponse");

  /**
   * Written ahead of the user payload; id 1 and type STRUCT must match what case 1 of the read
   * switch accepts, or a reader skips the field.
   */
  private static final TField USER_FIELD_DESC = new TField("user", TType.STRUCT, (short)1);

  /**
   * Null means unset. There is no separate isset bit, so every set-ness check and the write path
   * depend only on this reference.
   */
  private User user; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    USER((short)1, "user");

    /**
     * Filled once in the static block below from every constant, so findByName is a single map
     * lookup while findByThriftId scans values() in order.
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
    // Registers the user field as a struct of type User with DEFAULT requirement; the map is made
    // unmodifiable and then published in Thrift's global metadata registry under this class.
    tmpMap.put(_Fields.USER, new FieldMetaData("user", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, User.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetCurrentUserResponse.class, metaDataMap);
  }

  public GetCurrentUserResponse() {
  }

  public User getUser() {
    return this.user;
  }

  public GetCurrentUserResponse setUser(User user) {
    this.user = user;
    return this;
  }

  /** The name CurrentUser checks the user by. */
  public boolean isSetUser() {
    // Delegates to isUserSet, so both names give the same null check.
    return isUserSet();
  }

  /** Returns true if field user is set (has been assigned a value) and false otherwise */
  public boolean isUserSet() {
    return this.user != null;
  }

  /**
   * Only false has an effect, which clears the user; true leaves it alone because set-ness is
   * derived from the reference being non-null.
   */
  public void setUserIsSet(boolean value) {
    if (!value) {
      this.user = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetCurrentUserResponse)
      return this.equals((GetCurrentUserResponse)that);
    return false;
  }

  public boolean equals(GetCurrentUserResponse that) {
    if (that == null)
      return false;
    // Set-ness is compared first, so the content check runs only when both users exist, and two
    // instances without a user are equal.
    if (this.isUserSet() != that.isUserSet())
      return false;
    if (this.isUserSet() && !this.user.equals(that.user))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // Hashes a list of the set flag followed by the user when present; with no user the list is
    // [false], giving 31 * 1 + 1237 = 1268.
    list.add(isUserSet());
    if (isUserSet())
      list.add(user);
    return list.hashCode();
  }

  @Override
  public int compareTo(GetCurrentUserResponse other) {
    // Only instances of different runtime classes take this branch; they are ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts an instance without a user before one with a user; contents are
    // compared only when both are set.
    lastComparison = Boolean.valueOf(isUserSet()).compareTo(other.isUserSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isUserSet()) {
      lastComparison = TBaseHelper.compareTo(this.user, other.user);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new GetCurrentUserResponseStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new GetCurrentUserResponseStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetCurrentUserResponse(");
    // With a single field the separator branch never fires; an instance without a user prints as
    // "GetCurrentUserResponse()".
    boolean first = true;

    if (isUserSet()) {
      if (!first) sb.append(", ");
      sb.append("user:");
      sb.append(this.user);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so read and write both accept an instance whose user is unset.
   */
  public void validate() throws TException {
  }

  private static class GetCurrentUserResponseStandardScheme extends StandardScheme<GetCurrentUserResponse> {

    public void read(TProtocol iprot, GetCurrentUserResponse struct) throws TException {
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
          case 1: // USER
            if (schemeField.type == TType.STRUCT) {
              // A new User is built for every occurrence of id 1, so if the field appears twice
              // the later value replaces the earlier one.
              struct.user = new User();
              struct.user.read(iprot);
              struct.setUserIsSet(true);
            } else {
              // A field 1 of any type other than STRUCT is consumed and ignored, leaving the user
              // as it was.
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

    public void write(TProtocol oprot, GetCurrentUserResponse struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset user is left out entirely, so the output is just the struct markers and STOP.
      if (struct.isUserSet()) {
        oprot.writeFieldBegin(USER_FIELD_DESC);
        struct.user.write(oprot);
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

  public static final android.os.Parcelable.Creator<GetCurrentUserResponse> CREATOR = new android.os.Parcelable.Creator<GetCurrentUserResponse>() {
    @Override
    public GetCurrentUserResponse createFromParcel(android.os.Parcel in) {
      GetCurrentUserResponse struct = new GetCurrentUserResponse();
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
    public GetCurrentUserResponse[] newArray(int size) {
      return new GetCurrentUserResponse[size];
    }
  };

}
