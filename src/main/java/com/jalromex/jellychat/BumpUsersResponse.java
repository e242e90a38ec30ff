/*
 * Holds an optional list of User records and carries it over Thrift protocols and Android parcels.
 * Whether the list is present depends only on whether the field is null, and equals, hashCode,
 * compareTo, toString and the write path all branch on that test. read and write hand the work to
 * a private scheme that walks the struct one field at a time. The parcel methods wrap the whole
 * struct as one TBinaryProtocol byte array, so a parcel round trip is a serialize followed by a
 * deserialize.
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
 * The users who bumped near the same place.
 */
public class BumpUsersResponse implements ThriftStruct<BumpUsersResponse, BumpUsersResponse._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<BumpUsersResponse> {
  private static final TStruct STRUCT_DESC = new TStruct("BumpUsersResponse");

  /**
   * Wire descriptor for the list: field id 1, type LIST. The read scheme matches incoming fields
   * against this same id 1.
   */
  private static final TField NEARBY_USERS_FIELD_DESC = new TField("nearbyUsers", TType.LIST, (short)1);

  /**
   * Null means unset. An empty list counts as set and is written as a list of length zero.
   */
  private List<User> nearbyUsers; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The id 1 and the name here must stay in step with NEARBY_USERS_FIELD_DESC and with the case
     * 1 branch of the read scheme.
     */
    NEARBY_USERS((short)1, "nearbyUsers");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs after the enum constants exist, so every constant is keyed by its name;
      // findByName("nearbyUsers") then returns NEARBY_USERS.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /** Find the _Fields constant that matches fieldId, or null if it is not found. */
    public static _Fields findByThriftId(int fieldId) {
      // Scans the constants in order. findByThriftId(1) returns NEARBY_USERS, and any other id,
      // such as 2, returns null.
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
    // The EnumMap is wrapped read-only before FieldMetaData registers it under this class, so
    // later callers cannot change the description.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // DEFAULT requirement: the field may be missing on read, and validate does not demand it.
    tmpMap.put(_Fields.NEARBY_USERS, new FieldMetaData("nearbyUsers", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, User.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BumpUsersResponse.class, metaDataMap);
  }

  public BumpUsersResponse() {
  }

  public List<User> getNearbyUsers() {
    return this.nearbyUsers;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list show through this struct.
   * Passing null unsets the field, and the method returns this so calls can be chained.
   */
  public BumpUsersResponse setNearbyUsers(List<User> nearbyUsers) {
    this.nearbyUsers = nearbyUsers;
    return this;
  }

  /** Returns true if field nearbyUsers is set (has been assigned a value) and false otherwise */
  public boolean isNearbyUsersSet() {
    return this.nearbyUsers != null;
  }

  /**
   * Only false has an effect, and it clears the list. True leaves the field untouched, since
   * presence is just the non-null test.
   */
  public void setNearbyUsersIsSet(boolean value) {
    if (!value) {
      this.nearbyUsers = null;
    }
  }

  /**
   * A non-null object of this class goes to the typed overload; anything else is unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BumpUsersResponse)
      return this.equals((BumpUsersResponse)that);
    return false;
  }

  public boolean equals(BumpUsersResponse that) {
    if (that == null)
      return false;
    // Both sides must first agree on presence. Only when both are set are the lists compared with
    // List.equals.
    if (this.isNearbyUsersSet() != that.isNearbyUsersSet())
      return false;
    if (this.isNearbyUsersSet() && !this.nearbyUsers.equals(that.nearbyUsers))
      return false;
    return true;
  }

  /**
   * Hashes the same parts that equals checks: the presence flag, then the list. When unset, the
   * list is [false], which hashes to 31*1+1237 = 1268. When set, the hash is 31*(31+1231) plus the
   * list's hash, that is 39122 plus that hash.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    list.add(isNearbyUsersSet());
    if (isNearbyUsersSet())
      list.add(nearbyUsers);
    return list.hashCode();
  }

  /**
   * other must be non-null, because getClass is called on it. Objects of different classes are
   * ordered by class name. An unset list sorts before a set one, since Boolean false compares
   * below true. Two set lists are ordered by TBaseHelper.compareTo.
   */
  @Override
  public int compareTo(BumpUsersResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isNearbyUsersSet()).compareTo(other.isNearbyUsersSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isNearbyUsersSet()) {
      lastComparison = TBaseHelper.compareTo(this.nearbyUsers, other.nearbyUsers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Fills this instance in place. nearbyUsers is replaced only if the stream carries field 1 as a
   * list.
   */
  public void read(TProtocol iprot) throws TException {
    new BumpUsersResponseStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new BumpUsersResponseStandardScheme().write(oprot, this);
  }

  /**
   * Prints the field only when it is set. An unset list gives "BumpUsersResponse()"; a set list is
   * appended using the list's own toString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BumpUsersResponse(");
    boolean first = true;

    if (isNearbyUsersSet()) {
      if (!first) sb.append(", ");
      sb.append("nearbyUsers:");
      sb.append(this.nearbyUsers);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, so neither read nor write rejects a struct whose list is unset.
   */
  public void validate() throws TException {
  }

  private static class BumpUsersResponseStandardScheme extends StandardScheme<BumpUsersResponse> {

    public void read(TProtocol iprot, BumpUsersResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the STOP marker. Each field is either taken by its case or
      // skipped by type, so unknown ids do not stop the parse.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // NEARBY_USERS
            // A field with id 1 but a type other than LIST is skipped, and nearbyUsers keeps its
            // previous value.
            if (schemeField.type == TType.LIST) {
              {
                TList _list1 = iprot.readListBegin();
                // The capacity is twice the announced count: a list header of 3 entries gives an
                // ArrayList with room for 6.
                struct.nearbyUsers = new ArrayList<User>(2 * _list1.size);
                for (int _i1 = 0; _i1 < _list1.size; ++_i1) {
                  User _elem1;
                  // Each element is a new User that reads its own fields from the same protocol,
                  // so the elements must follow one another in the stream.
                  _elem1 = new User();
                  _elem1.read(iprot);
                  struct.nearbyUsers.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setNearbyUsersIsSet(true);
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
      struct.validate();
    }

    public void write(TProtocol oprot, BumpUsersResponse struct) throws TException {
      // validate runs before anything is written. The list is written only when it is non-null. An
      // empty list writes a header of size 0 and reads back as an empty list that counts as set.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.isNearbyUsersSet()) {
        oprot.writeFieldBegin(NEARBY_USERS_FIELD_DESC);
        {
          // The element type is STRUCT and the size is the list's size, so the loop below must
          // write exactly that many Users.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.nearbyUsers.size()));
          for (User _iter2 : struct.nearbyUsers) {
            _iter2.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The STOP marker is what ends the read loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * flags is ignored. The struct goes into the parcel as one byte array from TSerializer with the
   * binary protocol. A TException is rethrown as IllegalStateException, since this method cannot
   * throw a checked exception.
   */
  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Decodes the byte array written by writeToParcel with the same binary protocol into a new
   * instance. Bytes that fail to decode surface as IllegalStateException.
   */
  public static final android.os.Parcelable.Creator<BumpUsersResponse> CREATOR = new android.os.Parcelable.Creator<BumpUsersResponse>() {
    @Override
    public BumpUsersResponse createFromParcel(android.os.Parcel in) {
      BumpUsersResponse struct = new BumpUsersResponse();
      try {
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public BumpUsersResponse[] newArray(int size) {
      return new BumpUsersResponse[size];
    }
  };

}
