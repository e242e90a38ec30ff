/*
 * Holds one required list of PopjamTagInfo entries and moves it between Thrift protocols and
 * Android parcels. read and write look up a factory by the protocol's scheme class, and each
 * factory builds a new scheme that walks the list entry by entry, handing each one to
 * PopjamTagInfo's own read or write. The standard scheme frames the list as tagged field 1 and
 * calls validate: after reading, and before writing. The tuple scheme writes only a count and the
 * entries, so writer and reader must use the same scheme. equals, hashCode and compareTo all check
 * whether the list is present before comparing contents.
 */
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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class GetPopjamTagsResponse implements ThriftStruct<GetPopjamTagsResponse, GetPopjamTagsResponse._Fields>, Serializable, Cloneable, Comparable<GetPopjamTagsResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetPopjamTagsResponse");

  // field type 15 is a list
  private static final TField TAGS_INFO_FIELD_DESC = new TField("tagsInfo", (byte) 15, (short)1);

  /**
   * read and write index this map by the protocol's key. A key that matches neither scheme class yields
   * null, and the call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetPopjamTagsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetPopjamTagsResponseTupleSchemeFactory());
  }

  /**
   * Null stands for unset; isSetTagsInfo, equals, hashCode, compareTo, toString and validate all
   * treat null as the absent case.
   */
  private List<PopjamTagInfo> tagsInfo; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    TAGS_INFO((short)1, "tagsInfo");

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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 1 (required); a list (15) of structs (12)
    tmpMap.put(_Fields.TAGS_INFO, new FieldMetaData("tagsInfo", (byte) 1, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, PopjamTagInfo.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetPopjamTagsResponse.class, metaDataMap);
  }

  public GetPopjamTagsResponse() {
  }

  /** Returns true if field tagsInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetTagsInfo() {
    return this.tagsInfo != null;
  }

  /**
   * Only false has an effect, clearing the list; true leaves the field as it is, so the read
   * methods' calls with true after assigning the list change nothing.
   */
  public void setTagsInfoSet(boolean value) {
    if (!value) {
      this.tagsInfo = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetPopjamTagsResponse)
      return this.isEqualTo((GetPopjamTagsResponse)that);
    return false;
  }

  /**
   * Both lists absent counts as equal and exactly one absent as unequal; when both are present
   * List.equals compares entries pairwise in order, relying on PopjamTagInfo.equals.
   */
  public boolean isEqualTo(GetPopjamTagsResponse that) {
    if (that == null)
      return false;

    boolean this_present_tagsInfo = true && this.isSetTagsInfo();
    boolean that_present_tagsInfo = true && that.isSetTagsInfo();
    if (this_present_tagsInfo || that_present_tagsInfo) {
      if (!(this_present_tagsInfo && that_present_tagsInfo))
        return false;
      if (!this.tagsInfo.equals(that.tagsInfo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds the presence flag and, when set, the tag list, so equal structs get equal
    // hashes; for an unset field the list is [false], giving 31 * 1 + 1237 = 1268.
    List<Object> list = new ArrayList<Object>();

    boolean present_tagsInfo = true && (isSetTagsInfo());
    list.add(present_tagsInfo);
    if (present_tagsInfo)
      list.add(tagsInfo);

    return list.hashCode();
  }

  public int compareTo(GetPopjamTagsResponse other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name instead
    // of by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    GetPopjamTagsResponse typedOther = (GetPopjamTagsResponse)other;

    // Boolean order puts an unset list before a set one: unset against set returns -1, and set
    // against unset returns 1.
    lastComparison = Boolean.valueOf(isSetTagsInfo()).compareTo(typedOther.isSetTagsInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagsInfo()) {
      // Reached only when both lists are present, since the presence comparison above returned 0;
      // TBaseHelper.compareTo then orders the two lists.
      lastComparison = TBaseHelper.compareTo(this.tagsInfo, typedOther.tagsInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The factory returns a new scheme object on every call, so no reading state carries over
    // between messages.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetPopjamTagsResponse(");

    sb.append("tagsInfo:");
    if (this.tagsInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.tagsInfo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the end of the standard read and at the start of the standard write; an empty list
   * passes, and only null fails.
   */
  public void validate() throws TException {
    // check for required fields
    if (tagsInfo == null) {
      throw new TProtocolException("Required field 'tagsInfo' was not present! Struct: " + toString());
    }
  }

  private static class GetPopjamTagsResponseStandardSchemeFactory implements SchemeFactory {
    public GetPopjamTagsResponseStandardScheme getScheme() {
      return new GetPopjamTagsResponseStandardScheme();
    }
  }

  private static class GetPopjamTagsResponseStandardScheme extends StandardScheme<GetPopjamTagsResponse> {

    /**
     * Field 1 is kept only when its type is 15; anything else goes to TProtocolUtil.skip and is not
     * stored. A repeated field 1 replaces the earlier list. validate runs after the end marker, so
     * a message without the field throws only after it has been consumed.
     */
    public void read(TProtocol iprot, GetPopjamTagsResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TAGS_INFO
            if (schemeField.type == 15) {
              {
                TList _list12 = iprot.readListBegin();
                // The declared element count sizes the ArrayList up front. Each entry is then read
                // in turn by PopjamTagInfo.read, which consumes its whole nested struct before the
                // next one starts.
                struct.tagsInfo = new ArrayList<PopjamTagInfo>(_list12.size);
                for (int _i13 = 0; _i13 < _list12.size; ++_i13)
                {
                  PopjamTagInfo _elem14;
                  _elem14 = new PopjamTagInfo();
                  _elem14.read(iprot);
                  struct.tagsInfo.add(_elem14);
                }
                iprot.readListEnd();
              }
              struct.setTagsInfoSet(true);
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

    public void write(TProtocol oprot, GetPopjamTagsResponse struct) throws TException {
      // Validating first means an unset list throws before any byte reaches the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.tagsInfo != null) {
        oprot.writeFieldBegin(TAGS_INFO_FIELD_DESC);
        {
          // Element type 12 marks each entry as a struct, and the size written here is the count
          // the reader loops over.
          oprot.writeListBegin(new TList((byte) 12, struct.tagsInfo.size()));
          for (PopjamTagInfo _iter15 : struct.tagsInfo)
          {
            _iter15.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetPopjamTagsResponseTupleSchemeFactory implements SchemeFactory {
    public GetPopjamTagsResponseTupleScheme getScheme() {
      return new GetPopjamTagsResponseTupleScheme();
    }
  }

  private static class GetPopjamTagsResponseTupleScheme extends TupleScheme<GetPopjamTagsResponse> {

    @Override
    public void write(TProtocol prot, GetPopjamTagsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // No field header or stop marker is written, so the stream is just the entry count
        // followed by the entries in list order.
        oprot.writeI32(struct.tagsInfo.size());
        for (PopjamTagInfo _iter16 : struct.tagsInfo)
        {
          _iter16.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetPopjamTagsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // Reads what write wrote: the count, then that many elements. The list is always assigned
        // here.
        TList _list17 = new TList((byte) 12, iprot.readI32());
        struct.tagsInfo = new ArrayList<PopjamTagInfo>(_list17.size);
        for (int _i18 = 0; _i18 < _list17.size; ++_i18)
        {
          PopjamTagInfo _elem19;
          _elem19 = new PopjamTagInfo();
          _elem19.read(iprot);
          struct.tagsInfo.add(_elem19);
        }
      }
      struct.setTagsInfoSet(true);
    }
  }

public GetPopjamTagsResponse(Parcel in) {
    // Starts from an empty list so readTypedList can fill it with the entries writeToParcel wrote,
    // each rebuilt by PopjamTagInfo.CREATOR in the same order.
    tagsInfo = new ArrayList<PopjamTagInfo>();
    in.readTypedList(tagsInfo, PopjamTagInfo.CREATOR);
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(tagsInfo);
  }

  public static final Parcelable.Creator<GetPopjamTagsResponse> CREATOR = new Parcelable.Creator<GetPopjamTagsResponse>() {
    public GetPopjamTagsResponse createFromParcel(Parcel in) {
      return new GetPopjamTagsResponse(in);
    }

    public GetPopjamTagsResponse[] newArray(int size) {
      // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
      return new GetPopjamTagsResponse[size];
    }
  };

}
