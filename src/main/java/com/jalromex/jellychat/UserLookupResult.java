/*
 * Holds an optional list of User structs and carries it through Thrift and Android parcels. The
 * list counts as set exactly when its reference is non-null. equals, hashCode, compareTo, toString
 * and the writer all branch on that test. The StandardScheme reader fills the list from field id 1
 * when that field arrives as a LIST, reads each element with User.read and skips every other
 * field. The writer emits field 1 only when the list is set, then the stop marker. Parcels carry
 * the binary encoding as one byte array, which CREATOR decodes into a new instance.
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
 * One page of users.
 */
public class UserLookupResult implements ThriftStruct<UserLookupResult, UserLookupResult._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<UserLookupResult> {
  private static final TStruct STRUCT_DESC = new TStruct("UserLookupResult");

  /**
   * Header for field id 1 with type LIST; the reader checks the same id and type when decoding.
   */
  private static final TField USERS_FIELD_DESC = new TField("users", TType.LIST, (short)1);

  /**
   * Holds the caller's list by reference; null means unset.
   */
  private List<User> users; // optional

  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 1 must agree with USERS_FIELD_DESC and with the case label in the reader.
     */
    USERS((short)1, "users");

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
    // Describes users as a list whose elements are User structs, at the default requirement level.
    tmpMap.put(_Fields.USERS, new FieldMetaData("users", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, User.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(UserLookupResult.class, metaDataMap);
  }

  public UserLookupResult() {
  }

  /**
   * Returns the stored reference itself, so changes made through it change this struct; returns
   * null when unset.
   */
  public List<User> getUsers() {
    return this.users;
  }

  /**
   * Stores the list as given, without copying; passing null unsets the field. Returns this so
   * calls can be chained.
   */
  public UserLookupResult setUsers(List<User> users) {
    this.users = users;
    return this;
  }

  /** Returns true if field users is set (has been assigned a value) and false otherwise */
  public boolean isUsersSet() {
    // An empty list still counts as set; only null is unset.
    return this.users != null;
  }

  public void setUsersIsSet(boolean value) {
    // Only false has an effect, which is to clear the list; true cannot mark a null list as set,
    // so a list must be assigned.
    if (!value) {
      this.users = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserLookupResult)
      return this.equals((UserLookupResult)that);
    return false;
  }

  public boolean equals(UserLookupResult that) {
    if (that == null)
      return false;
    // A set field and an unset one are unequal, even when the set list is empty.
    if (this.isUsersSet() != that.isUsersSet())
      return false;
    // Uses List.equals, which compares elements pairwise in order.
    if (this.isUsersSet() && !this.users.equals(that.users))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // Adds the set flag before the list, so the hash follows the same two-step test as equals.
    list.add(isUsersSet());
    if (isUsersSet())
      list.add(users);
    return list.hashCode();
  }

  @Override
  public int compareTo(UserLookupResult other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one, because false compares below true.
    lastComparison = Boolean.valueOf(isUsersSet()).compareTo(other.isUsersSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isUsersSet()) {
      // TBaseHelper compares lists by size first and then element by element; for example, a
      // result with 2 users sorts before one with 3.
      lastComparison = TBaseHelper.compareTo(this.users, other.users);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new UserLookupResultStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new UserLookupResultStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("UserLookupResult(");
    boolean first = true;

    // Prints users only when set, so an unset result prints as "UserLookupResult()".
    if (isUsersSet()) {
      if (!first) sb.append(", ");
      sb.append("users:");
      sb.append(this.users);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  private static class UserLookupResultStandardScheme extends StandardScheme<UserLookupResult> {

    public void read(TProtocol iprot, UserLookupResult struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Fields missing from the stream leave users untouched, so reading into a reused instance
      // keeps its earlier list.
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          // Field 1 is accepted only as a LIST; with any other type its bytes are skipped and
          // users is left unchanged.
          case 1: // USERS
            if (schemeField.type == TType.LIST) {
              {
                TList _list3 = iprot.readListBegin();
                // Capacity is twice the declared count, so 5 incoming users reserve room for 10;
                // the new list replaces any earlier one.
                struct.users = new ArrayList<User>(2 * _list3.size);
                for (int _i3 = 0; _i3 < _list3.size; ++_i3) {
                  User _elem3;
                  _elem3 = new User();
                  // Each element decodes itself from the same protocol, in stream order.
                  _elem3.read(iprot);
                  struct.users.add(_elem3);
                }
                iprot.readListEnd();
              }
              // Does nothing here because the list was just assigned; set-ness comes from the
              // non-null reference.
              struct.setUsersIsSet(true);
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

    public void write(TProtocol oprot, UserLookupResult struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Field 1 is omitted entirely when unset, so a reader gets no users field rather than an
      // empty list.
      if (struct.isUsersSet()) {
        oprot.writeFieldBegin(USERS_FIELD_DESC);
        {
          // The header declares STRUCT elements and the current size, and the loop then writes
          // exactly that many elements.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.users.size()));
          for (User _iter4 : struct.users) {
            _iter4.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker is always written, which ends the struct whether or not users was present.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    // Returns 0 because only a byte array is written, so the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // The parcel holds the binary-encoded struct, users included, as one byte array that CREATOR
      // reads back.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<UserLookupResult> CREATOR = new android.os.Parcelable.Creator<UserLookupResult>() {
    @Override
    public UserLookupResult createFromParcel(android.os.Parcel in) {
      UserLookupResult struct = new UserLookupResult();
      try {
        // Decodes into a new instance, so users is set only if the bytes contain field 1; bad
        // bytes raise IllegalStateException.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public UserLookupResult[] newArray(int size) {
      return new UserLookupResult[size];
    }
  };

}
