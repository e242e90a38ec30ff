/*
 * Holds the reply to a user search as an optional set of ContactLookupResult structs, and converts
 * it to and from Thrift streams. read and write look up a scheme factory by the protocol's scheme
 * class. A field-tagged protocol goes through FindUsersResponseStandardScheme and a tuple protocol
 * goes through FindUsersResponseTupleScheme; both fill or drain the single contactLookupResults
 * field. The field counts as present exactly when it is non-null, and equals, hashCode, compareTo
 * and toString all branch on that presence first. The Parcelable side carries no data, so an
 * instance rebuilt from a Parcel has the set absent.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class FindUsersResponse implements ThriftStruct<FindUsersResponse, FindUsersResponse._Fields>, Serializable, Cloneable, Comparable<FindUsersResponse>, Parcelable {
  /**
   * The struct name handed to writeStructBegin by the standard scheme's write.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FindUsersResponse");

  // field type 14 = set
  private static final TField CONTACT_LOOKUP_RESULTS_FIELD_DESC = new TField("contactLookupResults", (byte) 14, (short)1);

  /**
   * Keyed by the class that getScheme() returns on the protocol. If that class has no entry, get returns
   * null and read or write throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  /**
   * Android rebuilds instances through CREATOR: createFromParcel delegates to the Parcel
   * constructor, and newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<FindUsersResponse> CREATOR;
  static {
    CREATOR =
            new Parcelable.Creator<FindUsersResponse>() {
                @Override
                public FindUsersResponse createFromParcel(Parcel source) {
                    return new FindUsersResponse(source);
                }
                @Override
                public FindUsersResponse[] newArray(int size) {
                    return new FindUsersResponse[size];
                }
            };
    // Registration happens in the static initializer, so both factories exist before any read or
    // write can run.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FindUsersResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FindUsersResponseTupleSchemeFactory());
  }

  /**
   * Null means absent. There is no separate isset flag, so every method here treats presence and
   * non-nullness as the same thing.
   */
  private Set<ContactLookupResult> contactLookupResults; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    CONTACT_LOOKUP_RESULTS((short)1, "contactLookupResults");

    /**
     * Maps each field name, such as "contactLookupResults", to its constant, and is filled once
     * from every constant.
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
   * Lists the fields that may be left unset; here that is the only field.
   */
  private static final _Fields optionals[] = {_Fields.CONTACT_LOOKUP_RESULTS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in field-id order. The finished map is frozen and registered with
    // Thrift's global metadata registry under this class.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 2 = optional; a set (type 14) of structs (type 12)
    tmpMap.put(_Fields.CONTACT_LOOKUP_RESULTS, new FieldMetaData("contactLookupResults", (byte) 2,
        new SetMetaData((byte) 14, 
            new StructMetaData((byte) 12, ContactLookupResult.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FindUsersResponse.class, metaDataMap);
  }

  public FindUsersResponse() {
  }

  public FindUsersResponse(Parcel source) {
    // nothing is carried in the parcel for this struct
  }

  public Set<ContactLookupResult> getContactLookupResults() {
    return this.contactLookupResults;
  }

  /** Returns true if field contactLookupResults is set (has been assigned a value) and false otherwise */
  public boolean isSetContactLookupResults() {
    return this.contactLookupResults != null;
  }

  /**
   * Passing false clears the set. Passing true changes nothing, because presence comes only from a
   * non-null field, so readers assign the set first and then call this with true.
   */
  public void setContactLookupResultsSet(boolean value) {
    if (!value) {
      this.contactLookupResults = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FindUsersResponse)
      return this.equalsTo((FindUsersResponse)that);
    return false;
  }

  /**
   * Two responses are equal when both lack the set, or when both have it and Set.equals holds. If
   * one has the set and the other does not, the result is false.
   */
  public boolean equalsTo(FindUsersResponse that) {
    if (that == null)
      return false;

    boolean this_present_contactLookupResults = this.isSetContactLookupResults();
    boolean that_present_contactLookupResults = that.isSetContactLookupResults();
    if (this_present_contactLookupResults || that_present_contactLookupResults) {
      if (!(this_present_contactLookupResults && that_present_contactLookupResults))
        return false;
      if (!this.contactLookupResults.equals(that.contactLookupResults))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Hashes a list holding the presence flag, followed by the set when present. For example, an
    // absent set gives the list [false], whose hash is 31*1 + 1237 = 1268.
    List<Object> list = new ArrayList<Object>();

    boolean present_contactLookupResults = isSetContactLookupResults();
    list.add(present_contactLookupResults);
    if (present_contactLookupResults)
      list.add(contactLookupResults);

    return list.hashCode();
  }

  /**
   * other must not be null, because its getClass is called. Boolean ordering puts false before
   * true, so a response without results sorts before one with results. Only when both have results
   * are the sets compared through TBaseHelper.
   */
  public int compareTo(FindUsersResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetContactLookupResults()).compareTo(other.isSetContactLookupResults());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactLookupResults()) {
      lastComparison = TBaseHelper.compareTo(this.contactLookupResults, other.contactLookupResults);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    // Reading assigns a freshly built set rather than merging into any set already held.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FindUsersResponse(");

    // An absent field is left out entirely, which gives "FindUsersResponse()".
    if (isSetContactLookupResults()) {
      sb.append("contactLookupResults:");
      if (this.contactLookupResults == null) {
        sb.append("null");
      } else {
        sb.append(this.contactLookupResults);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
    // the only field is optional, so there is nothing to check
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  private static class FindUsersResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FindUsersResponseStandardScheme getScheme() {
      return new FindUsersResponseStandardScheme();
    }
  }

  private static class FindUsersResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme<FindUsersResponse> {

    public void read(org.apache.thrift.protocol.TProtocol iprot, FindUsersResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields are consumed until the stop marker. An unknown id, or id 1 with a type other than
        // set, is skipped, so extra or mistyped fields do not break decoding.
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CONTACT_LOOKUP_RESULTS
            if (schemeField.type == 14) {
              {
                TSet setHeader = iprot.readSetBegin();
                // Capacity is twice the announced count; for example, 5 elements give an initial
                // capacity of 10. Elements that are equal to each other collapse in the HashSet,
                // so the final size can be below the count.
                struct.contactLookupResults = new HashSet<ContactLookupResult>(2*setHeader.size);
                for (int i = 0; i < setHeader.size; ++i)
                {
                  ContactLookupResult result;
                  result = new ContactLookupResult();
                  result.read(iprot);
                  struct.contactLookupResults.add(result);
                }
                iprot.readSetEnd();
              }
              struct.setContactLookupResultsSet(true);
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

      // Runs only after the whole struct is consumed; for this struct it accepts any content.
      struct.validate();
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot, FindUsersResponse struct) throws TException {
      // validate runs before any bytes go out, so a failure would leave the stream untouched; for
      // this struct it never throws.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An absent set writes no field, only the stop marker, and the reader then leaves the field
      // null.
      if (struct.contactLookupResults != null) {
        if (struct.isSetContactLookupResults()) {
          oprot.writeFieldBegin(CONTACT_LOOKUP_RESULTS_FIELD_DESC);
          {
            // element type 12 = struct
            oprot.writeSetBegin(new TSet((byte) 12, struct.contactLookupResults.size()));
            for (ContactLookupResult result : struct.contactLookupResults)
            {
              result.write(oprot);
            }
            oprot.writeSetEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FindUsersResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public FindUsersResponseTupleScheme getScheme() {
      return new FindUsersResponseTupleScheme();
    }
  }

  private static class FindUsersResponseTupleScheme extends TupleScheme<FindUsersResponse> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FindUsersResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The count 1 must match the writer's writeBitSet call. Bit 0 marks the set as present.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // Tuple encoding sends no element type. The reader assumes structs (type 12) and reads
          // just the i32 count, which must match what the tuple write produced.
          TSet setHeader = new TSet((byte) 12, iprot.readI32());
          struct.contactLookupResults = new HashSet<ContactLookupResult>(2*setHeader.size);
          for (int i = 0; i < setHeader.size; ++i)
          {
            ContactLookupResult result;
            result = new ContactLookupResult();
            result.read(iprot);
            struct.contactLookupResults.add(result);
          }
        }
        struct.setContactLookupResultsSet(true);
      }
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FindUsersResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetContactLookupResults()) {
        optionals.set(0);
      }
      // The bit is written even when it is clear, because the tuple read always consumes exactly
      // one bit before anything else.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetContactLookupResults()) {
        {
          // Only the count precedes the elements, mirroring the order the tuple read expects.
          oprot.writeI32(struct.contactLookupResults.size());
          for (ContactLookupResult result : struct.contactLookupResults)
          {
            result.write(oprot);
          }
        }
      }
    }
  }

}
