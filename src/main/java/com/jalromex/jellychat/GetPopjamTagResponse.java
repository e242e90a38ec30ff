/*
 * Holds a response with a single required PopjamTagInfo and moves it between Thrift protocols and
 * Android parcels. read and write dispatch through the static schemes map on the protocol's scheme
 * class. The standard scheme reads tagged fields until a stop marker and then requires tagInfo,
 * while the tuple scheme writes and reads tagInfo directly with no presence bits.
 * checkRequiredFields runs after standard reads and before standard writes, and it also calls
 * validate on the nested struct. Parcels hold just the tagInfo parcelable.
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
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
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
import org.apache.thrift.TException;

public class GetPopjamTagResponse implements ThriftStruct<GetPopjamTagResponse, GetPopjamTagResponse._Fields>, Serializable, Cloneable, Comparable<GetPopjamTagResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetPopjamTagResponse");

  // field type 12 is a struct
  private static final TField TAG_INFO_FIELD_DESC = new TField("tagInfo", (byte) 12, (short)1);

  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetPopjamTagResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetPopjamTagResponseTupleSchemeFactory());
  }

  /**
   * Required on the wire, yet null here means unset; checkRequiredFields turns a null into a
   * TProtocolException.
   */
  private PopjamTagInfo tagInfo; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    TAG_INFO((short)1, "tagInfo");

    /**
     * Filled once from every constant in the static block below, mapping the wire name "tagInfo"
     * to TAG_INFO.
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 is required
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement type 1 marks tagInfo as required, which checkRequiredFields enforces.
    tmpMap.put(_Fields.TAG_INFO, new FieldMetaData("tagInfo", (byte) 1, 
        new StructMetaData((byte) 12, PopjamTagInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetPopjamTagResponse.class, (Map) metaDataMap);
  }

  public GetPopjamTagResponse() {
  }

  /** Returns true if field tagInfo is set (has been assigned a value) and false otherwise */
  public boolean isTagInfoSet() {
    return this.tagInfo != null;
  }

  /**
   * Passing false clears tagInfo and passing true does nothing, since being set means being
   * non-null; the readers call this only after assigning the field.
   */
  public void setTagInfoIsSet(boolean value) {
    if (!value) {
      this.tagInfo = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetPopjamTagResponse)
      return this.isEqualTo((GetPopjamTagResponse)that);
    return false;
  }

  /**
   * Equal when both lack tagInfo, or when both have one and PopjamTagInfo.equalsInfo accepts the
   * pair; one present and one absent is unequal.
   */
  public boolean isEqualTo(GetPopjamTagResponse that) {
    if (that == null)
      return false;

    boolean this_present_tagInfo = true && this.isTagInfoSet();
    boolean that_present_tagInfo = true && that.isTagInfoSet();
    if (this_present_tagInfo || that_present_tagInfo) {
      if (!(this_present_tagInfo && that_present_tagInfo))
        return false;
      if (!this.tagInfo.equalsInfo(that.tagInfo))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Holds the presence flag followed by the value when set, e.g. [false] alone when tagInfo is
    // null.
    List<Object> list = new ArrayList<Object>();

    boolean present_tagInfo = true && (isTagInfoSet());
    list.add(present_tagInfo);
    if (present_tagInfo)
      list.add(tagInfo);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetPopjamTagResponse other) {
    // Objects of different runtime classes are ordered by class name instead of by field values.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An absent tagInfo sorts before a present one, and two present values are compared by
    // TBaseHelper.compareTo on the nested structs.
    lastComparison = Boolean.valueOf(isTagInfoSet()).compareTo(other.isTagInfoSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isTagInfoSet()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tagInfo, other.tagInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // tagInfo is printed whether or not it is set, showing null when it is missing;
    // checkRequiredFields puts this text into its exception message.
    StringBuilder sb = new StringBuilder("GetPopjamTagResponse(");

    sb.append("tagInfo:");
    if (this.tagInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.tagInfo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws when tagInfo is missing, so a standard read whose stream lacks field 1 fails after
   * consuming the struct, and a standard write fails before writing anything.
   */
  public void checkRequiredFields() throws TException {
    if (tagInfo == null) {
      throw new TProtocolException("Required field 'tagInfo' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (tagInfo != null) {
      tagInfo.validate();
    }
  }

public GetPopjamTagResponse(Parcel parcel){
  // Uses this class's loader to resolve the nested parcelable's class, and reads the single value
  // that writeToParcel wrote.
  tagInfo = (PopjamTagInfo) parcel.readParcelable(GetPopjamTagResponse.class.getClassLoader());
}

@Override
public int describeContents() {
  return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
  // The flags are passed through to the nested parcelable's own writeToParcel.
  dest.writeParcelable(tagInfo, flags);
  
}

  /**
   * Lets the Android framework rebuild instances from a parcel; newArray returns an array of the
   * given length.
   */
  public static final Parcelable.Creator<GetPopjamTagResponse> CREATOR = new Parcelable.Creator<GetPopjamTagResponse>(){
    @Override
    public GetPopjamTagResponse createFromParcel(Parcel source){
      return new GetPopjamTagResponse(source);
    }

    @Override
    public GetPopjamTagResponse[] newArray(int loginInfoResponse){
      return new GetPopjamTagResponse[loginInfoResponse];
    }
  };


  private static class GetPopjamTagResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetPopjamTagResponseStandardScheme getScheme() {
      return new GetPopjamTagResponseStandardScheme();
    }
  }

  private static class GetPopjamTagResponseStandardScheme extends StandardScheme<GetPopjamTagResponse> {

    @Override
    public void read(TProtocol iprot, GetPopjamTagResponse struct) throws TException {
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
          case 1: // TAG_INFO
            // A field 1 with a non-struct type is skipped, which leaves tagInfo null, so
            // checkRequiredFields then throws.
            if (schemeField.type == 12) {
              struct.tagInfo = new PopjamTagInfo();
              struct.tagInfo.read(iprot);
              struct.setTagInfoIsSet(true);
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

      // Runs only after the whole struct has been consumed, so a missing tagInfo is reported once
      // the stream is already past it.
      struct.checkRequiredFields();
    }

    @Override
    public void write(TProtocol oprot, GetPopjamTagResponse struct) throws TException {
      struct.checkRequiredFields();
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.tagInfo != null) {
        oprot.writeFieldBegin(TAG_INFO_FIELD_DESC);
        struct.tagInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetPopjamTagResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetPopjamTagResponseTupleScheme getScheme() {
      return new GetPopjamTagResponseTupleScheme();
    }
  }

  private static class GetPopjamTagResponseTupleScheme extends TupleScheme<GetPopjamTagResponse> {

    @Override
    public void read(TProtocol prot, GetPopjamTagResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Tuple encoding sends required fields unconditionally with no bitset, so tagInfo is always
      // read, and this path does not call checkRequiredFields.
      struct.tagInfo = new PopjamTagInfo();
      struct.tagInfo.read(iprot);
      struct.setTagInfoIsSet(true);
    }

    @Override
    public void write(TProtocol prot, GetPopjamTagResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // No presence bits are written, because the tuple reader expects tagInfo straight away.
      struct.tagInfo.write(oprot);
    }
  }

}
