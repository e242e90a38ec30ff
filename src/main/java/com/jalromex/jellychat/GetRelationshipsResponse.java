/*
 * Holds one required map from string keys to UserRelationship values and moves it between Thrift
 * protocols and Android parcels. read and write pick a factory by the protocol's scheme class, and
 * each factory builds a new scheme. The standard scheme frames the map as tagged field 1, with
 * string keys (type 11) and struct values (type 12), and calls validate. The tuple scheme writes a
 * bare count followed by key/value pairs, so writer and reader must agree on the scheme. Each
 * value is handed to UserRelationship's own read or write. equals, hashCode and compareTo check
 * whether the map is present before comparing contents.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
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

public class GetRelationshipsResponse implements ThriftStruct<GetRelationshipsResponse, GetRelationshipsResponse._Fields>, Serializable, Cloneable, Comparable<GetRelationshipsResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetRelationshipsResponse");

  // field type 13 is a map
  private static final TField RELATIONSHIPS_FIELD_DESC = new TField("relationships", (byte) 13, (short)1);

  /**
   * read and write index this map by the protocol's key. A key that matches neither scheme class yields
   * null, and the call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetRelationshipsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetRelationshipsResponseTupleSchemeFactory());
  }

  /**
   * Null stands for unset; isSetRelationships, equals, hashCode, compareTo, toString and validate
   * all treat null as the absent case.
   */
  private Map<String,UserRelationship> relationships; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    RELATIONSHIPS((short)1, "relationships");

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
    // requirement 1 (required); a map (13) from strings (11) to structs (12)
    tmpMap.put(_Fields.RELATIONSHIPS, new FieldMetaData("relationships", (byte) 1, 
        new MapMetaData((byte) 13, 
            new FieldValueMetaData((byte) 11), 
            new StructMetaData((byte) 12, UserRelationship.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetRelationshipsResponse.class, metaDataMap);
  }

  public GetRelationshipsResponse() {
  }

  /**
   * Returns the stored map itself, so changes made through the returned map alter this struct and
   * what it later writes.
   */
  public Map<String,UserRelationship> getRelationships() {
    return this.relationships;
  }

  /** Returns true if field relationships is set (has been assigned a value) and false otherwise */
  public boolean isSetRelationships() {
    return this.relationships != null;
  }

  /**
   * Only false has an effect, clearing the map; true leaves the field as it is, so the read
   * methods' calls with true after assigning the map change nothing.
   */
  public void setRelationshipsSet(boolean value) {
    if (!value) {
      this.relationships = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetRelationshipsResponse)
      return this.isEqualTo((GetRelationshipsResponse)that);
    return false;
  }

  /**
   * Both maps absent counts as equal and exactly one absent as unequal; when both are present
   * Map.equals matches the entries by key, regardless of iteration order, relying on
   * UserRelationship.equals for the values.
   */
  public boolean isEqualTo(GetRelationshipsResponse that) {
    if (that == null)
      return false;

    boolean this_present_relationships = true && this.isSetRelationships();
    boolean that_present_relationships = true && that.isSetRelationships();
    if (this_present_relationships || that_present_relationships) {
      if (!(this_present_relationships && that_present_relationships))
        return false;
      if (!this.relationships.equals(that.relationships))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // The list holds the presence flag and, when set, the map, whose hash is the sum of its entry
    // hashes and so does not depend on order; for an unset field the list is [false], giving 31 *
    // 1 + 1237 = 1268.
    List<Object> list = new ArrayList<Object>();

    boolean present_relationships = true && (isSetRelationships());
    list.add(present_relationships);
    if (present_relationships)
      list.add(relationships);

    return list.hashCode();
  }

  public int compareTo(GetRelationshipsResponse other) {
    // Objects of different runtime classes, such as a subclass, are ordered by class name instead
    // of by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    GetRelationshipsResponse typedOther = (GetRelationshipsResponse)other;

    // Boolean order puts an unset map before a set one: unset against set returns -1, and set
    // against unset returns 1.
    lastComparison = Boolean.valueOf(isSetRelationships()).compareTo(typedOther.isSetRelationships());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelationships()) {
      // Reached only when both maps are present, since the presence comparison above returned 0;
      // TBaseHelper.compareTo then orders the two maps.
      lastComparison = TBaseHelper.compareTo(this.relationships, typedOther.relationships);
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
    StringBuilder sb = new StringBuilder("GetRelationshipsResponse(");

    sb.append("relationships:");
    if (this.relationships == null) {
      sb.append("null");
    } else {
      sb.append(this.relationships);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the end of the standard read and at the start of the standard write; an empty map
   * passes, and only null fails.
   */
  public void validate() throws TException {
    // check for required fields
    if (relationships == null) {
      throw new TProtocolException("Required field 'relationships' was not present! Struct: " + toString());
    }
  }

  private static class GetRelationshipsResponseStandardSchemeFactory implements SchemeFactory {
    public GetRelationshipsResponseStandardScheme getScheme() {
      return new GetRelationshipsResponseStandardScheme();
    }
  }

  private static class GetRelationshipsResponseStandardScheme extends StandardScheme<GetRelationshipsResponse> {

    /**
     * Field 1 is kept only when its type is 13; other fields go to TProtocolUtil.skip and are not
     * stored. A repeated key replaces the earlier value, so the map can hold fewer entries than
     * the declared count. validate runs after the end marker.
     */
    public void read(TProtocol iprot, GetRelationshipsResponse struct) throws TException {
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
          case 1: // RELATIONSHIPS
            if (schemeField.type == 13) {
              {
                TMap _map9 = iprot.readMapBegin();
                // The capacity is twice the declared count. For 6 entries, HashMap(12) rounds up
                // to a 16-slot table with a resize threshold of 12, so the 6 puts never trigger a
                // resize.
                struct.relationships = new HashMap<String,UserRelationship>(2*_map9.size);
                for (int _i10 = 0; _i10 < _map9.size; ++_i10)
                {
                  String _key11;
                  UserRelationship _val12;
                  // Each pair is read key first, as a string, and then the value through
                  // UserRelationship.read, matching the order write emits them.
                  _key11 = iprot.readString();
                  _val12 = new UserRelationship();
                  _val12.read(iprot);
                  struct.relationships.put(_key11, _val12);
                }
                iprot.readMapEnd();
              }
              struct.setRelationshipsSet(true);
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

    public void write(TProtocol oprot, GetRelationshipsResponse struct) throws TException {
      // Validating first means an unset map throws before any byte reaches the protocol.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.relationships != null) {
        oprot.writeFieldBegin(RELATIONSHIPS_FIELD_DESC);
        {
          // The size written here is the count of distinct keys in the map, and it is the number
          // of pairs the reader loops over.
          oprot.writeMapBegin(new TMap((byte) 11, (byte) 12, struct.relationships.size()));
          for (Map.Entry<String, UserRelationship> _iter13 : struct.relationships.entrySet())
          {
            oprot.writeString(_iter13.getKey());
            _iter13.getValue().write(oprot);
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetRelationshipsResponseTupleSchemeFactory implements SchemeFactory {
    public GetRelationshipsResponseTupleScheme getScheme() {
      return new GetRelationshipsResponseTupleScheme();
    }
  }

  private static class GetRelationshipsResponseTupleScheme extends TupleScheme<GetRelationshipsResponse> {

    @Override
    public void write(TProtocol prot, GetRelationshipsResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // No field header, type bytes or stop marker are written: only the count and then each key
        // and value, in the map's iteration order.
        oprot.writeI32(struct.relationships.size());
        for (Map.Entry<String, UserRelationship> _iter14 : struct.relationships.entrySet())
        {
          oprot.writeString(_iter14.getKey());
          _iter14.getValue().write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetRelationshipsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // Reads what write wrote: the count, then that many key/value pairs. A repeated key keeps the
        // last value.
        TMap _map15 = new TMap((byte) 11, (byte) 12, iprot.readI32());
        // Sized as in the standard read; the count read just above drives the loop, and the type
        // bytes passed to TMap are fixed here rather than read from the stream.
        struct.relationships = new HashMap<String,UserRelationship>(2*_map15.size);
        for (int _i16 = 0; _i16 < _map15.size; ++_i16)
        {
          String _key17;
          UserRelationship _val18;
          _key17 = iprot.readString();
          _val18 = new UserRelationship();
          _val18.read(iprot);
          struct.relationships.put(_key17, _val18);
        }
      }
      struct.setRelationshipsSet(true);
    }
  }

public GetRelationshipsResponse(Parcel in) {
    // readMap refills the empty map with the pairs writeToParcel wrote, resolving the classes it
    // reads through this class's loader.
    relationships = new HashMap<String, UserRelationship>();
    in.readMap(relationships, GetRelationshipsResponse.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel.writeMap writes the entry count and then each key and value through writeValue, so
    // each UserRelationship value must be a type writeValue can write.
    dest.writeMap(relationships);
  }

  public static final Parcelable.Creator<GetRelationshipsResponse> CREATOR = new Parcelable.Creator<GetRelationshipsResponse>() {
    public GetRelationshipsResponse createFromParcel(Parcel in) {
      return new GetRelationshipsResponse(in);
    }

    public GetRelationshipsResponse[] newArray(int size) {
      // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
      return new GetRelationshipsResponse[size];
    }
  };

}
