/*
 * Carries one required list of FollowRequest values and moves it over two transports: Thrift
 * protocols and Android Parcels. read and write look up a factory in the static schemes map by the
 * protocol's scheme class. A standard protocol goes through the field-tagged StandardScheme, and a
 * tuple protocol goes through the compact TupleScheme. Both schemes build a fresh ArrayList and
 * hand each element to FollowRequest.read or write. Only the standard path calls validate, after
 * reading and before writing. The Parcel path writes the list with writeTypedList, and the Parcel
 * constructor reads it back with FollowRequest.CREATOR.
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

@SuppressWarnings({"all", "unchecked", "serial"})
public class GetFollowRequestsResponse implements ThriftStruct<GetFollowRequestsResponse, GetFollowRequestsResponse._Fields>, java.io.Serializable, Cloneable, Comparable<GetFollowRequestsResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetFollowRequestsResponse");

  // Field id 1 with type 15 (list); the standard reader matches on this same id and type, so
  // changing one without the other breaks round trips.
  private static final TField FOLLOW_REQUESTS_FIELD_DESC = new TField("followRequests", (byte) 15, (short)1);

  // Null stands for "unset": isSet, deepEquals, hashCode, compareTo, toString and validate all
  // derive presence from nullness alone.
  private List<FollowRequest> followRequests; // required

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * The id here must agree with the case label in the standard reader and with
     * FOLLOW_REQUESTS_FIELD_DESC.
     */
    FOLLOW_REQUESTS((short)1, "followRequests");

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

  // Wrapped read-only and registered with FieldMetaData so Thrift's metadata lookups can find this
  // class's field description.
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement type 1, list (15) of structs (12)
    tmpMap.put(_Fields.FOLLOW_REQUESTS, new FieldMetaData("followRequests", (byte) 1, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, FollowRequest.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(GetFollowRequestsResponse.class, (Map) metaDataMap);
  }

  // Leaves followRequests null, so a new instance fails validate until the list is assigned or
  // read in.
  public GetFollowRequestsResponse() {
  }

  /** Returns true if field followRequests is set (has been assigned a value) and false otherwise */
  public boolean isSetFollowRequests() {
    return this.followRequests != null;
  }

  // Passing true does nothing, because presence is just a non-null list; only false changes state,
  // by dropping the list.
  public void setFollowRequestsIsSet(boolean value) {
    if (!value) {
      this.followRequests = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetFollowRequestsResponse)
      return this.deepEquals((GetFollowRequestsResponse)that);
    return false;
  }

  // Equal when both lack the list, or both have lists equal under List.equals (same size,
  // FollowRequest.equals pairwise in order); one set and one unset gives false.
  public boolean deepEquals(GetFollowRequestsResponse that) {
    if (that == null)
      return false;

    boolean this_present_followRequests = true && this.isSetFollowRequests();
    boolean that_present_followRequests = true && that.isSetFollowRequests();
    if (this_present_followRequests || that_present_followRequests) {
      if (!(this_present_followRequests && that_present_followRequests))
        return false;
      if (!this.followRequests.equals(that.followRequests))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Built from the presence flag plus the list so it agrees with deepEquals: an unset instance
    // hashes [false], a set one [true, list].
    List<Object> list = new ArrayList<Object>();

    boolean present_followRequests = true && (isSetFollowRequests());
    list.add(present_followRequests);
    if (present_followRequests)
      list.add(followRequests);

    return list.hashCode();
  }

  @Override
  public int compareTo(GetFollowRequestsResponse other) {
    // Different runtime classes are ordered by class name, and their fields are not compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts an unset instance before a set one: false compared to true gives -1.
    lastComparison = Boolean.valueOf(isSetFollowRequests()).compareTo(other.isSetFollowRequests());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFollowRequests()) {
      lastComparison = TBaseHelper.compareTo(this.followRequests, other.followRequests);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Only StandardScheme and TupleScheme are registered in schemes, so the protocol's scheme
    // class picks one of the two nested implementations.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetFollowRequestsResponse(");

    sb.append("followRequests:");
    if (this.followRequests == null) {
      sb.append("null");
    } else {
      sb.append(this.followRequests);
    }
    sb.append(")");
    return sb.toString();
  }

  // Only presence is checked, so an empty list passes and the elements themselves are not
  // validated here.
  public void validate() throws TException {
    // check for required fields
    if (followRequests == null) {
      throw new TProtocolException("Required field 'followRequests' was not present! Struct: " + toString());
    }
  }

  private static class GetFollowRequestsResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public GetFollowRequestsResponseStandardScheme getScheme() {
      return new GetFollowRequestsResponseStandardScheme();
    }
  }

  private static class GetFollowRequestsResponseStandardScheme extends StandardScheme<GetFollowRequestsResponse> {

    @Override
    public void read(TProtocol iprot, GetFollowRequestsResponse struct) throws TException {
      TField __field;
      iprot.readStructBegin();
      while (true)
      {
        // Reads field headers until the stop field; ids other than 1, and id 1 with a non-list
        // type, are skipped, so extra fields in a message do not break parsing.
        __field = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (__field.type == 0) { 
          break;
        }
        switch (__field.id) {
          case 1: // FOLLOW_REQUESTS
            if (__field.type == 15) {
              {
                TList list = iprot.readListBegin();
                // The list header's size is the capacity and the loop count: a header of 3 reads
                // exactly three FollowRequest structs.
                struct.followRequests = new ArrayList<FollowRequest>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  FollowRequest request;
                  request = new FollowRequest();
                  request.read(iprot);
                  struct.followRequests.add(request);
                }
                iprot.readListEnd();
              }
              struct.setFollowRequestsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, __field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, __field.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after the whole struct is consumed, so a message with no field 1 throws
      // TProtocolException only at the end.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, GetFollowRequestsResponse struct) throws TException {
      // Validating first makes a null list throw before any bytes reach the protocol, so the null
      // check below always passes here.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.followRequests != null) {
        oprot.writeFieldBegin(FOLLOW_REQUESTS_FIELD_DESC);
        {
          // Element type 12 (struct) and the count are written so the reader can size its loop.
          oprot.writeListBegin(new TList((byte) 12, struct.followRequests.size()));
          for (FollowRequest request : struct.followRequests)
          {
            request.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop field is what ends the reader's loop on type 0.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetFollowRequestsResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public GetFollowRequestsResponseTupleScheme getScheme() {
      return new GetFollowRequestsResponseTupleScheme();
    }
  }

  private static class GetFollowRequestsResponseTupleScheme extends TupleScheme<GetFollowRequestsResponse> {

    @Override
    public void write(TProtocol prot, GetFollowRequestsResponse struct) throws TException {
      // The tuple scheme is selected only for tuple protocols, which is why the cast holds.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      {
        // No field header or presence marker is written, only a count and the elements; validate
        // is not called, so followRequests must be non-null before writing.
        oprot.writeI32(struct.followRequests.size());
        for (FollowRequest request : struct.followRequests)
        {
          request.write(oprot);
        }
      }
    }

    @Override
    public void read(TProtocol prot, GetFollowRequestsResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      {
        // The TList only carries the count just read; a count of 2 leads to two FollowRequest.read
        // calls.
        TList list = new TList((byte) 12, iprot.readI32());
        struct.followRequests = new ArrayList<FollowRequest>(list.size);
        for (int i = 0; i < list.size; ++i)
        {
          FollowRequest request;
          request = new FollowRequest();
          request.read(iprot);
          struct.followRequests.add(request);
        }
      }
      struct.setFollowRequestsIsSet(true);
    }
  }

// Filled once at class load, keyed by the scheme class that a protocol reports from getScheme.
private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetFollowRequestsResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetFollowRequestsResponseTupleSchemeFactory());
  }

@Override
public int describeContents() {
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	// The element order and type written here must match what the Parcel constructor reads back.
	dest.writeTypedList(this.followRequests);
}

// Android uses this to rebuild instances from a Parcel; it forwards to the Parcel constructor.
public static final Parcelable.Creator<GetFollowRequestsResponse> CREATOR = new Parcelable.Creator<GetFollowRequestsResponse>() {
	@Override
	public GetFollowRequestsResponse createFromParcel(Parcel source) {
		return new GetFollowRequestsResponse(source);
	}

	@Override
	public GetFollowRequestsResponse[] newArray(int size) {
		return new GetFollowRequestsResponse[size];
	}
};

// Starts from an empty ArrayList for readTypedList to fill, so after this constructor the field is
// non-null and validate passes even with zero elements.
public GetFollowRequestsResponse(Parcel dest) {
	this.followRequests = new ArrayList<FollowRequest>();
	dest.readTypedList(this.followRequests, FollowRequest.CREATOR);
}

}
