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

import kq.b_2;
import kq.f_2;
import kq.g_2;

import lq.c_2;
import lq.j_2;
import lq.k_2;
import lq.l_2;
import lq.m_2;

import mq.a_2;
import mq.d_2;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Thrift struct holding one optional set of ContactLookupResult. Present means non-null, so an
 * empty set still counts as present and is still written.
 */
public class FindUsersResponse implements TBase<FindUsersResponse, FindUsersResponse._Fields>, Serializable, Cloneable, Comparable<FindUsersResponse>, Parcelable {
  private static final l_2 STRUCT_DESC = new l_2("FindUsersResponse");

  // field type 14 = set
  private static final c_2 CONTACT_LOOKUP_RESULTS_FIELD_DESC = new c_2("contactLookupResults", (byte) 14, (short)1);

  /**
   * Keyed by the class that a() returns on the protocol. If that class has no entry, get returns
   * null and read or write throws NullPointerException.
   */
  private static final Map<Class<? extends a_2>, mq.b_2> schemes = new HashMap<Class<? extends a_2>, mq.b_2>();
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
    schemes.put(mq.c_2.class, new FindUsersResponseStandardSchemeFactory());
    schemes.put(d_2.class, new FindUsersResponseTupleSchemeFactory());
  }

  /**
   * Null means absent. equals, hashCode, compareTo and both schemes test only for null.
   */
  private Set<ContactLookupResult> contactLookupResults; // optional

  /** The set of fields this struct contains. */
  public enum _Fields {
    /**
     * Id 1 must match CONTACT_LOOKUP_RESULTS_FIELD_DESC and the case 1 label in the standard
     * reader.
     */
    CONTACT_LOOKUP_RESULTS((short)1, "contactLookupResults");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // If two constants shared a field name, only the later one would stay reachable by name.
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

    public String getFieldName() {
      return _fieldName;
    }
  }

  private static final _Fields optionals[] = {_Fields.CONTACT_LOOKUP_RESULTS};
  public static final Map<_Fields, b_2> metaDataMap;
  static {
    Map<_Fields, b_2> tmpMap = new EnumMap<_Fields, b_2>(_Fields.class);
    // requirement 2 = optional; a set (type 14) of structs (type 12)
    tmpMap.put(_Fields.CONTACT_LOOKUP_RESULTS, new b_2("contactLookupResults", (byte) 2,
        new f_2((byte) 14, 
            new g_2((byte) 12, ContactLookupResult.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    b_2.a(FindUsersResponse.class, metaDataMap);
  }

  public FindUsersResponse() {
  }

  /**
   * Must read exactly what writeToParcel writes. That method writes nothing, so an instance built
   * here has contactLookupResults unset.
   */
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
   * Only false has an effect. Being set is defined by a non-null value, so true leaves the field
   * as the caller assigned it.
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

  public boolean equalsTo(FindUsersResponse that) {
    if (that == null)
      return false;

    boolean this_present_contactLookupResults = this.isSetContactLookupResults();
    boolean that_present_contactLookupResults = that.isSetContactLookupResults();
    // Two absent sets are equal. One present and one absent are not.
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
    // The presence flag goes in ahead of the value. An empty response hashes to 31*1 +
    // Boolean.FALSE.hashCode() = 31 + 1237 = 1268.
    List<Object> list = new ArrayList<Object>();

    boolean present_contactLookupResults = isSetContactLookupResults();
    list.add(present_contactLookupResults);
    if (present_contactLookupResults)
      list.add(contactLookupResults);

    return list.hashCode();
  }

  public int compareTo(FindUsersResponse other) {
    // A null other throws NullPointerException here.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // false orders before true, so a response without results sorts ahead of one with results.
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
  public void read(lq.g_2 iprot) throws TException {
    schemes.get(iprot.a()).getScheme().a(iprot, this);
  }

  @Override
  public void write(lq.g_2 oprot) throws TException {
    schemes.get(oprot.a()).getScheme().b(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FindUsersResponse(");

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

  /**
   * Each call builds a new scheme, so no state is shared between reads or writes.
   */
  private static class FindUsersResponseStandardSchemeFactory implements mq.b_2 {
    public FindUsersResponseStandardScheme getScheme() {
      return new FindUsersResponseStandardScheme();
    }
  }

  private static class FindUsersResponseStandardScheme extends mq.c_2<FindUsersResponse> {

    public void a(lq.g_2 iprot, FindUsersResponse struct) throws TException {
      c_2 schemeField;
      iprot.u();
      while (true)
      {
        schemeField = iprot.g();
        // field type 0 marks the end of the struct
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // CONTACT_LOOKUP_RESULTS
            if (schemeField.b == 14) {
              {
                k_2 setHeader = iprot.r();
                // The set is sized at twice the loop count. With 5 elements the capacity is 10,
                // which under HashSet's 0.75 load factor holds 7 entries, so filling it never
                // rehashes. A negative count makes this constructor throw IllegalArgumentException
                // before any element is read.
                struct.contactLookupResults = new HashSet<ContactLookupResult>(2*setHeader.b);
                for (int i = 0; i < setHeader.b; ++i)
                {
                  ContactLookupResult result;
                  result = new ContactLookupResult();
                  result.read(iprot);
                  // Equal results collapse into one entry, so the set can end up smaller than the
                  // number of elements read.
                  struct.contactLookupResults.add(result);
                }
                iprot.s();
              }
              // Has no effect here, since the set was already assigned above.
              struct.setContactLookupResultsSet(true);
            } else { 
              // A field with id 1 but a type other than 14 is not decoded, and the field keeps its
              // earlier value.
              j_2.a(iprot, schemeField.b);
            }
            break;
          default:
            j_2.a(iprot, schemeField.b);
        }
        iprot.h();
      }
      iprot.v();

      // Runs after the whole struct is consumed. This struct has no required field, so it never
      // rejects input.
      struct.validate();
    }

    public void b(lq.g_2 oprot, FindUsersResponse struct) throws TException {
      struct.validate();

      oprot.P(STRUCT_DESC);
      // A null set leaves the field out entirely. An empty set is written with size 0.
      if (struct.contactLookupResults != null) {
        if (struct.isSetContactLookupResults()) {
          oprot.A(CONTACT_LOOKUP_RESULTS_FIELD_DESC);
          {
            // element type 12 = struct
            oprot.M(new k_2((byte) 12, struct.contactLookupResults.size()));
            for (ContactLookupResult result : struct.contactLookupResults)
            {
              result.write(oprot);
            }
            oprot.N();
          }
          oprot.B();
        }
      }
      oprot.C();
      oprot.Q();
    }

  }

  private static class FindUsersResponseTupleSchemeFactory implements mq.b_2 {
    public FindUsersResponseTupleScheme getScheme() {
      return new FindUsersResponseTupleScheme();
    }
  }

  private static class FindUsersResponseTupleScheme extends d_2<FindUsersResponse> {

    @Override
    public void a(lq.g_2 prot, FindUsersResponse struct) throws TException {
      m_2 iprot = (m_2) prot;
      // The count 1 must match the writer's q0 call. Bit 0 marks the set as present.
      BitSet incoming = iprot.o0(1);
      if (incoming.get(0)) {
        {
          // The element type 12 is fixed here, not read from the input. The writer sends only the
          // size, so both sides must agree on it.
          k_2 setHeader = new k_2((byte) 12, iprot.j());
          struct.contactLookupResults = new HashSet<ContactLookupResult>(2*setHeader.b);
          for (int i = 0; i < setHeader.b; ++i)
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
    public void b(lq.g_2 prot, FindUsersResponse struct) throws TException {
      m_2 oprot = (m_2) prot;
      // Bit 0 must line up with the reader's incoming.get(0). The bits are written before any
      // element.
      BitSet optionals = new BitSet();
      if (struct.isSetContactLookupResults()) {
        optionals.set(0);
      }
      oprot.q0(optionals, 1);
      if (struct.isSetContactLookupResults()) {
        {
          oprot.E(struct.contactLookupResults.size());
          for (ContactLookupResult result : struct.contactLookupResults)
          {
            result.write(oprot);
          }
        }
      }
    }
  }

}
