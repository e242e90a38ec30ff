/*
 * Holds the list of blacklisted items from a response and moves it through three encodings:
 * Thrift's field-tagged standard scheme, Thrift's compact tuple scheme and an Android Parcel. read
 * and write look up a scheme factory in the static schemes map by the protocol's scheme class, and
 * each scheme hands every list element to BlacklistedItem.read or write. The list is the one
 * required field: validate throws when it is null, and the standard scheme calls validate after
 * reading and before writing. equals, hashCode and compareTo all treat a null list as unset, and
 * unset sorts before set.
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

import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class GetBlacklistResponse implements ThriftStruct<GetBlacklistResponse, GetBlacklistResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetBlacklistResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetBlacklistResponse");

  /**
   * Field id 1 and type LIST must match case 1 in the standard reader, because the wire carries
   * the id and type, not the name.
   */
  private static final TField BLACKLISTED_ITEMS_FIELD_DESC = new TField("blacklistedItems", TType.LIST, (short)1);

  /**
   * Keyed by scheme class. read and write look up their scheme here, so if the protocol's getScheme() result
   * matches neither key, get returns null and the call fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetBlacklistResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetBlacklistResponseTupleSchemeFactory());
  }

  /**
   * Null means unset; no separate presence bit exists, so isSetBlacklistedItems is just a null
   * check.
   */
  private List<BlacklistedItem> blacklistedItems; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    BLACKLISTED_ITEMS((short)1, "blacklistedItems");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Filled once when the enum class is initialised, mapping each field's wire name to its
      // constant.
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BLACKLISTED_ITEMS, new FieldMetaData("blacklistedItems", TFieldRequirementType.REQUIRED, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, BlacklistedItem.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetBlacklistResponse.class, (Map) metaDataMap);
  }

  public GetBlacklistResponse() {
  }

  
  @java.lang.Override
public int describeContents() {
	return 0;
}
  
  /**
   * Must read in the same order writeToParcel writes, which is a single typed list.
   */
  public GetBlacklistResponse(Parcel in)
  {
	     // A fresh ArrayList is assigned first, then readTypedList fills it using
	     // BlacklistedItem.CREATOR for each element.
	     in.readTypedList(blacklistedItems = new ArrayList<BlacklistedItem>(), BlacklistedItem.CREATOR);

  }
  
  /**
   * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
   */
  public static final Parcelable.Creator<GetBlacklistResponse> CREATOR = new Parcelable.Creator<GetBlacklistResponse>() {
      @Override
      public GetBlacklistResponse[] newArray(int size) {
          return new GetBlacklistResponse[size];
      }

      @Override
      public GetBlacklistResponse createFromParcel(Parcel in) {
          return new GetBlacklistResponse(in);
      }
  };
  

  public List<BlacklistedItem> getBlacklistedItems() {
    return this.blacklistedItems;
  }

  /** Returns true if field blacklistedItems is set (has been assigned a value) and false otherwise */
  public boolean isSetBlacklistedItems() {
    return this.blacklistedItems != null;
  }

  /**
   * Passing true does nothing, because presence is only the list being non-null; passing false
   * clears the list.
   */
  public void setBlacklistedItemsIsSet(boolean value) {
    if (!value) {
      this.blacklistedItems = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetBlacklistResponse)
      return this.isEqualTo((GetBlacklistResponse)that);
    return false;
  }

  public boolean isEqualTo(GetBlacklistResponse that) {
    if (that == null)
      return false;

    boolean this_present_blacklistedItems = true && this.isSetBlacklistedItems();
    boolean that_present_blacklistedItems = true && that.isSetBlacklistedItems();
    // Both unset counts as equal, one unset as unequal, and both set falls to List.equals, which
    // compares elements in order.
    if (this_present_blacklistedItems || that_present_blacklistedItems) {
      if (!(this_present_blacklistedItems && that_present_blacklistedItems))
        return false;
      if (!this.blacklistedItems.equals(that.blacklistedItems))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list of [present flag, list]; an unset instance hashes like [false], which agrees
    // with equals treating two unset lists as equal.
    List<Object> list = new ArrayList<Object>();

    boolean present_blacklistedItems = true && (isSetBlacklistedItems());
    list.add(present_blacklistedItems);
    if (present_blacklistedItems)
      list.add(blacklistedItems);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetBlacklistResponse other) {
    // Objects of different runtime classes are ordered by class name instead of by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean comparison puts unset (false) before set (true), so unset versus set returns a
    // negative number.
    lastComparison = Boolean.valueOf(isSetBlacklistedItems()).compareTo(other.isSetBlacklistedItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBlacklistedItems()) {
      // Thrift's list helper compares sizes first, then elements in order, returning the first
      // nonzero result.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.blacklistedItems, other.blacklistedItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the chosen scheme's read, which fills this object from iprot.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Mirrors read: the scheme chosen by the protocol's scheme class serialises this object.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Writes only the list; its order must match the Parcel constructor.
   */
  public void writeToParcel(Parcel parcel, int paramInt)
  {
     parcel.writeTypedList(blacklistedItems);

  }
  
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetBlacklistResponse(");

    sb.append("blacklistedItems:");
    if (this.blacklistedItems == null) {
      sb.append("null");
    } else {
      sb.append(this.blacklistedItems);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // check for required fields
    if (blacklistedItems == null) {
      // The message embeds toString(), so it shows the whole struct that failed.
      throw new TProtocolException("Required field 'blacklistedItems' was not present! Struct: " + toString());
    }
  }

  private static class GetBlacklistResponseStandardSchemeFactory implements SchemeFactory {
    public GetBlacklistResponseStandardScheme getScheme() {
      return new GetBlacklistResponseStandardScheme();
    }
  }

  private static class GetBlacklistResponseStandardScheme extends StandardScheme<GetBlacklistResponse> {

    /**
     * Reads field headers until STOP; unknown ids, or id 1 arriving with a type other than LIST,
     * are skipped so parsing continues past them.
     */
    public void read(TProtocol iprot, GetBlacklistResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // BLACKLISTED_ITEMS
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Presized from the count in the list header.
                struct.blacklistedItems = new ArrayList<BlacklistedItem>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  BlacklistedItem item;
                  item = new BlacklistedItem();
                  item.read(iprot);
                  struct.blacklistedItems.add(item);
                }
                iprot.readListEnd();
              }
              struct.setBlacklistedItemsIsSet(true);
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
      // A struct that never carried field 1 fails here, after the whole struct has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, GetBlacklistResponse struct) throws TException {
      // Validating first means a null list throws before any bytes are written, so the null check
      // below always passes.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.blacklistedItems != null) {
        oprot.writeFieldBegin(BLACKLISTED_ITEMS_FIELD_DESC);
        {
          // The header gives element type STRUCT and the count, which the reader uses to size its
          // loop.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.blacklistedItems.size()));
          for (BlacklistedItem item : struct.blacklistedItems)
          {
            item.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the field loop in the standard reader.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetBlacklistResponseTupleSchemeFactory implements SchemeFactory {
    public GetBlacklistResponseTupleScheme getScheme() {
      return new GetBlacklistResponseTupleScheme();
    }
  }

  private static class GetBlacklistResponseTupleScheme extends TupleScheme<GetBlacklistResponse> {

    @Override
    public void read(TProtocol prot, GetBlacklistResponse struct) throws TException {
      // The tuple layout has no field headers or ids; the cast throws ClassCastException on any
      // other protocol type.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The count comes as a bare i32, with no element-type byte, so both sides must agree that
        // elements are BlacklistedItem structs.
        TList list = new TList(TType.STRUCT, iprot.readI32());
        struct.blacklistedItems = new ArrayList<BlacklistedItem>(list.size);
        for (int i = 0; i < list.size; ++i)
        {
          BlacklistedItem item;
          item = new BlacklistedItem();
          item.read(iprot);
          struct.blacklistedItems.add(item);
        }
      }
      // The tuple layout has no presence bit for this required field, so a count is always
      // expected first.
      struct.setBlacklistedItemsIsSet(true);
    }

    @Override
    public void write(TProtocol prot, GetBlacklistResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // Writes count then elements, the exact order read expects.
        oprot.writeI32(struct.blacklistedItems.size());
        for (BlacklistedItem item : struct.blacklistedItems)
        {
          item.write(oprot);
        }
      }
    }
  }

}
