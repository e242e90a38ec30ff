/*
 * Holds a response carrying two optional lists, one of PopjamTag and one of PopjamTagInfo, and
 * moves it between Thrift protocols and Android parcels. read and write look up a scheme factory
 * in the static schemes map by the protocol's scheme class. The standard scheme reads tagged
 * fields until a stop marker and skips unknown or mistyped ones, while the tuple scheme sends a
 * two-bit presence mask followed by the present lists. A field counts as set exactly when its list
 * is non-null, and equals, hashCode, compareTo and toString all rest on that test. The Parcel
 * constructor and writeToParcel must keep the same order: tagList first, then tagsInfo.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class GetPopjamTagListResponse implements ThriftStruct<GetPopjamTagListResponse, GetPopjamTagListResponse._Fields>, Serializable, Cloneable, Comparable<GetPopjamTagListResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetPopjamTagListResponse");

  // field type 15 is a list
  private static final TField TAG_LIST_FIELD_DESC = new TField("tagList", (byte) 15, (short)1);
  /**
   * Field id 2 with list type; the standard write emits this descriptor before the tagsInfo
   * elements, and the standard read matches on the id 2, not on the name.
   */
  private static final TField TAGS_INFO_FIELD_DESC = new TField("tagsInfo", (byte) 15, (short)2);

  /**
   * Keyed by scheme class so read and write can dispatch on the protocol's getScheme(); a protocol
   * whose scheme is neither StandardScheme nor TupleScheme finds no entry here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetPopjamTagListResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetPopjamTagListResponseTupleSchemeFactory());
  }

  /**
   * Null means unset; there is no separate isset flag, so the set or unset state is exactly
   * whether the reference is null.
   */
  private List<PopjamTag> tagList; // optional
  private List<PopjamTagInfo> tagsInfo; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    TAG_LIST((short)1, "tagList"),
    TAGS_INFO((short)2, "tagsInfo");

    /**
     * Filled once from every constant in the static block below, mapping a wire name such as
     * "tagsInfo" to TAGS_INFO.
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
   * Both fields are optional, matching requirement type 2 in metaDataMap.
   */
  private static final _Fields optionals[] = {_Fields.TAG_LIST,_Fields.TAGS_INFO};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 is optional; element type 12 is a struct
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TAG_LIST, new FieldMetaData("tagList", (byte) 2, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, PopjamTag.class))));
    tmpMap.put(_Fields.TAGS_INFO, new FieldMetaData("tagsInfo", (byte) 2, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, PopjamTagInfo.class))));
    // Wrapped as unmodifiable before it is published, so the shared public map cannot change after
    // class initialisation, and then registered with Thrift's FieldMetaData under this class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetPopjamTagListResponse.class, (Map) metaDataMap);
  }

  public GetPopjamTagListResponse() {
  }

  public List<PopjamTag> getTagList() {
    return this.tagList;
  }

  /** Returns true if field tagList is set (has been assigned a value) and false otherwise */
  public boolean isTagListSet() {
    return this.tagList != null;
  }

  /**
   * Passing false clears the list, and passing true does nothing because being set is defined by a
   * non-null list, so the readers call this only after they have assigned the list.
   */
  public void setTagListIsSet(boolean value) {
    if (!value) {
      this.tagList = null;
    }
  }

  public List<PopjamTagInfo> getTagsInfo() {
    return this.tagsInfo;
  }

  /** Returns true if field tagsInfo is set (has been assigned a value) and false otherwise */
  public boolean isTagsInfoSet() {
    return this.tagsInfo != null;
  }

  public void setTagsInfoIsSet(boolean value) {
    if (!value) {
      this.tagsInfo = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetPopjamTagListResponse)
      return this.isEqualTo((GetPopjamTagListResponse)that);
    return false;
  }

  /**
   * Two lists match when both are unset, or when both are set and List.equals holds, which
   * compares elements pairwise in order; one set and one unset is unequal, so an empty list
   * differs from an absent one.
   */
  public boolean isEqualTo(GetPopjamTagListResponse that) {
    if (that == null)
      return false;

    boolean this_present_tagList = true && this.isTagListSet();
    boolean that_present_tagList = true && that.isTagListSet();
    if (this_present_tagList || that_present_tagList) {
      if (!(this_present_tagList && that_present_tagList))
        return false;
      if (!this.tagList.equals(that.tagList))
        return false;
    }

    boolean this_present_tagsInfo = true && this.isTagsInfoSet();
    boolean that_present_tagsInfo = true && that.isTagsInfoSet();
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
    // Hashes presence flags interleaved with the present values, e.g. [true, tagList, false] when
    // only tagList is set, so objects that are equal under isEqualTo hash the same.
    List<Object> list = new ArrayList<Object>();

    boolean present_tagList = true && (isTagListSet());
    list.add(present_tagList);
    if (present_tagList)
      list.add(tagList);

    boolean present_tagsInfo = true && (isTagsInfoSet());
    list.add(present_tagsInfo);
    if (present_tagsInfo)
      list.add(tagsInfo);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetPopjamTagListResponse other) {
    // Objects of different runtime classes are ordered by class name instead of by field values.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field, an unset value sorts before a set one (false < true), and the lists
    // themselves are compared only when both are set; the first nonzero result wins, so tagList
    // takes priority over tagsInfo.
    lastComparison = Boolean.valueOf(isTagListSet()).compareTo(other.isTagListSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isTagListSet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tagList, other.tagList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isTagsInfoSet()).compareTo(other.isTagsInfoSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isTagsInfoSet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tagsInfo, other.tagsInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class picks the factory, and each call creates a fresh scheme object.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields are left out entirely, and first tracks whether a separator is needed, giving
    // e.g. GetPopjamTagListResponse(tagsInfo:[...]) when only tagsInfo is set.
    StringBuilder sb = new StringBuilder("GetPopjamTagListResponse(");
    boolean first = true;

    if (isTagListSet()) {
      sb.append("tagList:");
      if (this.tagList == null) {
        sb.append("null");
      } else {
        sb.append(this.tagList);
      }
      first = false;
    }
    if (isTagsInfoSet()) {
      if (!first) sb.append(", ");
      sb.append("tagsInfo:");
      if (this.tagsInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.tagsInfo);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both fields are optional, so there is nothing to enforce, but both schemes still call this at
   * the same points in their read and write flow.
   */
  public void checkRequiredFields() throws TException {
  }

  /**
   * Reads in the order writeToParcel writes, tagList then tagsInfo, filling freshly created lists
   * through each element type's CREATOR.
   */
  public GetPopjamTagListResponse(Parcel parcel){
    tagList = new ArrayList<PopjamTag>();
    parcel.readTypedList(tagList, PopjamTag.CREATOR);
    tagsInfo = new ArrayList<PopjamTagInfo>();
    parcel.readTypedList(tagsInfo, PopjamTagInfo.CREATOR);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(tagList);
    dest.writeTypedList(tagsInfo);
  }

  /**
   * Lets the Android framework rebuild instances from a parcel; newArray returns an array of the
   * given length.
   */
  public static final Parcelable.Creator<GetPopjamTagListResponse> CREATOR = new Parcelable.Creator<GetPopjamTagListResponse>(){
    @Override
    public GetPopjamTagListResponse createFromParcel(Parcel source){
      return new GetPopjamTagListResponse(source);
    }

    @Override
    public GetPopjamTagListResponse[] newArray(int loginInfoResponse){
      return new GetPopjamTagListResponse[loginInfoResponse];
    }
  };
  

  private static class GetPopjamTagListResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetPopjamTagListResponseStandardScheme getScheme() {
      return new GetPopjamTagListResponseStandardScheme();
    }
  }

  private static class GetPopjamTagListResponseStandardScheme extends StandardScheme<GetPopjamTagListResponse> {

    @Override
    public void read(TProtocol iprot, GetPopjamTagListResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields are taken in whatever order they arrive, and a field of type 0 (stop) ends the
        // struct.
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TAG_LIST
            // A known id with an unexpected wire type is skipped instead of failing, as are
            // unknown ids in the default branch, so extra fields in the stream are tolerated.
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // The announced size presizes the list, and each element is decoded in order by
                // PopjamTag.read from the same protocol.
                struct.tagList = new ArrayList<PopjamTag>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  PopjamTag elem;
                  elem = new PopjamTag();
                  elem.read(iprot);
                  struct.tagList.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setTagListIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TAGS_INFO
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                struct.tagsInfo = new ArrayList<PopjamTagInfo>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  PopjamTagInfo elem;
                  elem = new PopjamTagInfo();
                  elem.read(iprot);
                  struct.tagsInfo.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setTagsInfoIsSet(true);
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

      // Runs after the struct end; with no required fields here, it does not throw.
      struct.checkRequiredFields();
    }

    @Override
    public void write(TProtocol oprot, GetPopjamTagListResponse struct) throws TException {
      struct.checkRequiredFields();
      oprot.writeStructBegin(STRUCT_DESC);
      // Only non-null lists are written, so an unset field is absent from the stream and the
      // reader leaves it null; the element type 12 marks struct entries.
      if (struct.tagList != null) {
        if (struct.isTagListSet()) {
          oprot.writeFieldBegin(TAG_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 12, struct.tagList.size()));
            for (PopjamTag tag : struct.tagList)
            {
              tag.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.tagsInfo != null) {
        if (struct.isTagsInfoSet()) {
          oprot.writeFieldBegin(TAGS_INFO_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 12, struct.tagsInfo.size()));
            for (PopjamTagInfo info : struct.tagsInfo)
            {
              info.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop field is what ends the reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetPopjamTagListResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetPopjamTagListResponseTupleScheme getScheme() {
      return new GetPopjamTagListResponseTupleScheme();
    }
  }

  private static class GetPopjamTagListResponseTupleScheme extends TupleScheme<GetPopjamTagListResponse> {

    @Override
    public void read(TProtocol prot, GetPopjamTagListResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Two bits in field order, bit 0 for tagList and bit 1 for tagsInfo; the writer must use the
      // same order and count.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // Tuple encoding carries no element type, only an i32 count, so the type is fixed at 12
          // here; for example, a count of 3 reads three PopjamTag structs back to back.
          TList list = new TList((byte) 12, iprot.readI32());
          struct.tagList = new ArrayList<PopjamTag>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            PopjamTag elem;
            elem = new PopjamTag();
            elem.read(iprot);
            struct.tagList.add(elem);
          }
        }
        struct.setTagListIsSet(true);
      }
      if (incoming.get(1)) {
        {
          TList list = new TList((byte) 12, iprot.readI32());
          struct.tagsInfo = new ArrayList<PopjamTagInfo>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            PopjamTagInfo elem;
            elem = new PopjamTagInfo();
            elem.read(iprot);
            struct.tagsInfo.add(elem);
          }
        }
        struct.setTagsInfoIsSet(true);
      }
    }

    @Override
    public void write(TProtocol prot, GetPopjamTagListResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The presence bits go first so the reader knows which lists follow; for example, with only
      // tagsInfo set, only bit 1 is set, and then just the tagsInfo count and elements are
      // written.
      BitSet optionals = new BitSet();
      if (struct.isTagListSet()) {
        optionals.set(0);
      }
      if (struct.isTagsInfoSet()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isTagListSet()) {
        {
          oprot.writeI32(struct.tagList.size());
          for (PopjamTag tag : struct.tagList)
          {
            tag.write(oprot);
          }
        }
      }
      if (struct.isTagsInfoSet()) {
        {
          oprot.writeI32(struct.tagsInfo.size());
          for (PopjamTagInfo info : struct.tagsInfo)
          {
            info.write(oprot);
          }
        }
      }
    }
  }

}
