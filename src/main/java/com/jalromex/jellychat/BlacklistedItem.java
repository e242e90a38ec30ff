/*
 * Holds one required details struct and moves it through Thrift protocols and Android Parcels.
 * read and write go through a private StandardScheme. Reading fills details from field id 1 and
 * skips everything else; writing emits details as field 1 followed by STOP. Both directions call
 * validate, which throws TProtocolException when details is null, so an item can neither be
 * written nor finish reading without it. writeToParcel and CREATOR reuse the binary-protocol form
 * as a byte array, turning any TException into IllegalStateException. equals, hashCode and
 * compareTo each check first whether details is set and only then look at details itself.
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

public class BlacklistedItem implements ThriftStruct<BlacklistedItem, BlacklistedItem._Fields>, android.os.Parcelable, Serializable, Cloneable, Comparable<BlacklistedItem> {
  private static final TStruct STRUCT_DESC = new TStruct("BlacklistedItem");

  /**
   * Header written before details: name "details", type STRUCT and id 1, which read matches in its
   * case 1.
   */
  private static final TField DETAILS_FIELD_DESC = new TField("details", TType.STRUCT, (short)1);

  /** What was blacklisted: a feed item, a comment, a conversation message or a topic comment. */
  private BlacklistedItemDetails details; // required



  /** The set of fields this struct contains, for finding them by id or name. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The only constant. Its id 1 and name "details" match DETAILS_FIELD_DESC, so
     * findByThriftId(1) and findByName("details") both return DETAILS, and any other key gives
     * null.
     */
    DETAILS((short)1, "details");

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
    // Records details as REQUIRED and of struct type BlacklistedItemDetails; the map is then
    // frozen and registered against BlacklistedItem.
    tmpMap.put(_Fields.DETAILS, new FieldMetaData("details", TFieldRequirementType.REQUIRED,
        new StructMetaData(TType.STRUCT, BlacklistedItemDetails.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(BlacklistedItem.class, metaDataMap);
  }

  public BlacklistedItem() {
  }

  public BlacklistedItemDetails getDetails() {
    return this.details;
  }

  /**
   * Returns this so calls can be chained. Passing null clears the field, after which isSetDetails
   * is false and validate throws.
   */
  public BlacklistedItem setDetails(BlacklistedItemDetails details) {
    this.details = details;
    return this;
  }

  /** Returns true if field details is set (has been assigned a value) and false otherwise */
  public boolean isSetDetails() {
    return this.details != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BlacklistedItem)
      return this.equals((BlacklistedItem)that);
    return false;
  }

  public boolean equals(BlacklistedItem that) {
    if (that == null)
      return false;
    // Two items without details are equal. Exactly one set makes them unequal, and when both are
    // set the result comes from BlacklistedItemDetails.equals.
    if (this.isSetDetails() || that.isSetDetails()) {
      if (!(this.isSetDetails() && that.isSetDetails()) || !this.details.equals(that.details))
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();
    // The set flag goes in first, so an item without details hashes as the list [false] and one
    // with details as [true, details], matching equals.
    list.add(isSetDetails());
    if (isSetDetails())
      list.add(details);
    return list.hashCode();
  }

  @Override
  public int compareTo(BlacklistedItem other) {
    // A null other throws NullPointerException at other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An item without details sorts before one with details, because false compares below true;
    // the details are compared only when both items have them.
    lastComparison = Boolean.valueOf(isSetDetails()).compareTo(other.isSetDetails());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDetails()) {
      lastComparison = TBaseHelper.compareTo(this.details, other.details);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    new BlacklistedItemStandardScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    new BlacklistedItemStandardScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BlacklistedItem(");
    boolean first = true;

    sb.append("details:");
    // details is printed even when null, giving "BlacklistedItem(details:null)".
    sb.append(this.details == null ? "null" : this.details.toString());
    first = false;
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // Enforces the REQUIRED marking. A null details throws, and the message includes toString so
    // it shows what the struct held.
    if (details == null) {
      throw new TProtocolException("Required field 'details' was not present! Struct: " + toString());
    }
  }

  private static class BlacklistedItemStandardScheme extends StandardScheme<BlacklistedItem> {

    public void read(TProtocol iprot, BlacklistedItem struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // DETAILS
            // If field 1 arrives with a wire type other than STRUCT it is skipped and details
            // stays unchanged, so a stream whose only field 1 has the wrong type fails the
            // validate call after the loop.
            if (schemeField.type == TType.STRUCT) {
              // A new BlacklistedItemDetails is created and filled from the stream, replacing any
              // earlier value, so if field 1 appears twice the last one wins.
              struct.details = new BlacklistedItemDetails();
              struct.details.read(iprot);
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
      // Runs after STOP, so a stream that never supplied a usable field 1 fails here.
      struct.validate();
    }

    public void write(TProtocol oprot, BlacklistedItem struct) throws TException {
      // Throws before writeStructBegin when details is null, so nothing partial reaches the
      // protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Always true once validate has passed.
      if (struct.details != null) {
        oprot.writeFieldBegin(DETAILS_FIELD_DESC);
        struct.details.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /** Parcelled as its binary Thrift form. */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    try {
      // A validation failure inside serialize arrives as TException and is rethrown as
      // IllegalStateException, so parcelling an item without details throws.
      dest.writeByteArray(new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).serialize(this));
    } catch (TException e) {
      throw new IllegalStateException(e);
    }
  }

  public static final android.os.Parcelable.Creator<BlacklistedItem> CREATOR = new android.os.Parcelable.Creator<BlacklistedItem>() {
    @Override
    public BlacklistedItem createFromParcel(android.os.Parcel in) {
      BlacklistedItem struct = new BlacklistedItem();
      try {
        // Deserializing the parcel's bytes runs read, so a byte array without details throws
        // IllegalStateException here.
        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory()).deserialize(struct, in.createByteArray());
      } catch (TException e) {
        throw new IllegalStateException(e);
      }
      return struct;
    }

    @Override
    public BlacklistedItem[] newArray(int size) {
      return new BlacklistedItem[size];
    }
  };

}
