/*
 * Holds the reply to a create-new-identity-user request as an Apache Thrift struct with six
 * optional fields, and moves it between Thrift protocols and Android Parcels. The two boolean
 * fields record presence as bits in __isset_bitfield, while the four object fields count as
 * present whenever they are non-null. read and write look up the protocol's scheme class in the
 * schemes map and delegate to either a field-tagged standard scheme or a compact tuple scheme, and
 * both test presence the same way. equals, hashCode, compareTo and toString look only at present
 * fields, so an unset boolean is ignored whatever value it holds. The Parcel constructor must read
 * values in exactly the order writeToParcel writes them.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Instances are mutable, and every field is optional, so a freshly constructed response has
 * nothing set and serializes as an empty struct.
 */
public class CreateNewIdentityUserResponse implements ThriftStruct<CreateNewIdentityUserResponse, CreateNewIdentityUserResponse._Fields>, Serializable, Cloneable, Comparable<CreateNewIdentityUserResponse>, Parcelable   {
  /**
   * The standard scheme passes this descriptor to writeStructBegin, so the struct name it carries
   * goes to the protocol.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CreateNewIdentityUserResponse");

  /**
   * Each descriptor pairs a wire id with a Thrift type code (2 BOOL, 12 STRUCT, 11 STRING, 15
   * LIST); the standard reader matches on both, so changing either breaks exchange with existing
   * peers.
   */
  private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte) 2, (short)1);
  private static final TField NAME_RELATED_ERRORS_FIELD_DESC = new TField("nameRelatedErrors", (byte) 12, (short)2);
  private static final TField USER_ALREADY_CREATED_FIELD_DESC = new TField("userAlreadyCreated", (byte) 2, (short)3);
  private static final TField SESSION_TOKEN_FIELD_DESC = new TField("sessionToken", (byte) 12, (short)4);
  private static final TField KWS_USER_TOKEN_FIELD_DESC = new TField("kwsUserToken", (byte) 11, (short)5);
  private static final TField SUGGEST_FIELD_DESC = new TField("suggest", (byte) 15, (short)6);

  /**
   * Only StandardScheme and TupleScheme are registered; read and write key this map by the
   * protocol's getScheme() result.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new CreateNewIdentityUserResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateNewIdentityUserResponseTupleSchemeFactory());
  }

  /**
   * Whether success was received is held in bit 0 of __isset_bitfield, not in this value, which
   * defaults to false.
   */
  private boolean success; // optional
  /**
   * For this and the other object fields, null means absent; there is no separate isset bit.
   */
  private NameRelatedErrors nameRelatedErrors; // optional
  private boolean userAlreadyCreated; // optional
  private SessionToken sessionToken; // optional
  private String kwsUserToken; // optional
  private List<String> suggest; // optional

  /**
   * Android calls this creator to rebuild instances from a Parcel, routing to the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<CreateNewIdentityUserResponse> CREATOR = new Parcelable.Creator<CreateNewIdentityUserResponse>() {
    @Override
    public CreateNewIdentityUserResponse createFromParcel(Parcel source) {
      return new CreateNewIdentityUserResponse(source);
    }

    @Override
    public CreateNewIdentityUserResponse[] newArray(int size) {
      return new CreateNewIdentityUserResponse[size];
    }
  };

  /**
   * Must consume values in the same order writeToParcel produced them; reading the bitfield first
   * restores which booleans are present.
   */
  public CreateNewIdentityUserResponse(Parcel in) {
    __isset_bitfield = in.readByte();
    // Booleans travel as an int, 1 for true and 0 for false, and are read back even when unset.
    success = in.readInt() == 1;
    // This class's loader is used to locate the Parcelable class of the nested struct.
    nameRelatedErrors = in.readParcelable(CreateNewIdentityUserResponse.class.getClassLoader());
    userAlreadyCreated = in.readInt() == 1;
    sessionToken = in.readParcelable(CreateNewIdentityUserResponse.class.getClassLoader());
    kwsUserToken = in.readString();
    // readArrayList returns null for a list written as null, so an unset suggest stays unset.
    suggest = in.readArrayList(CreateNewIdentityUserResponse.class.getClassLoader());
  }

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These ids must equal the ids in the field descriptors above; the standard reader's switch
     * cases use the same numbers.
     */
    SUCCESS((short)1, "success"),
    NAME_RELATED_ERRORS((short)2, "nameRelatedErrors"),
    USER_ALREADY_CREATED((short)3, "userAlreadyCreated"),
    SESSION_TOKEN((short)4, "sessionToken"),
    KWS_USER_TOKEN((short)5, "kwsUserToken"),
    SUGGEST((short)6, "suggest");

    /**
     * Maps each field name to its constant; the static block fills it once from every constant.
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

  // isset id assignments
  private static final int __SUCCESS_ISSET_ID = 0;
  /**
   * Bit index for userAlreadyCreated; success uses bit 0, so with both flags set the bitfield
   * holds 3.
   */
  private static final int __USERALREADYCREATED_ISSET_ID = 1;
  /**
   * Presence flags for the two primitive fields; it is also copied into the Parcel as a single
   * byte.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.SUCCESS,_Fields.NAME_RELATED_ERRORS,_Fields.USER_ALREADY_CREATED,_Fields.SESSION_TOKEN,_Fields.KWS_USER_TOKEN,_Fields.SUGGEST};
  /**
   * Every entry uses requirement type 2, Thrift's OPTIONAL, matching the optional markers on the
   * fields.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.NAME_RELATED_ERRORS, new FieldMetaData("nameRelatedErrors", (byte) 2, 
        new StructMetaData((byte) 12, NameRelatedErrors.class)));
    tmpMap.put(_Fields.USER_ALREADY_CREATED, new FieldMetaData("userAlreadyCreated", (byte) 2, 
        new FieldValueMetaData((byte) 2)));
    tmpMap.put(_Fields.SESSION_TOKEN, new FieldMetaData("sessionToken", (byte) 2, 
        new StructMetaData((byte) 12, SessionToken.class)));
    tmpMap.put(_Fields.KWS_USER_TOKEN, new FieldMetaData("kwsUserToken", (byte) 2, 
        new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.SUGGEST, new FieldMetaData("suggest", (byte) 2, 
        new ListMetaData((byte) 15, 
            new FieldValueMetaData((byte) 11))));
    // The map is made unmodifiable and registered with FieldMetaData under this class, so Thrift's
    // metadata lookups can find it.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CreateNewIdentityUserResponse.class, (Map) metaDataMap);
  }

  public CreateNewIdentityUserResponse() {
  }

  public boolean isSetSuccess() {
    // Presence of success comes only from bit 0, never from the boolean's value.
    return EncodingUtils.testBit(__isset_bitfield, __SUCCESS_ISSET_ID);
  }

  public void setSuccessIsSet(boolean value) {
    // Changes only the flag; the stored success value is left as is, so clearing it hides the old
    // value rather than erasing it.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SUCCESS_ISSET_ID, value);
  }

  /**
   * Presence of an object field is simply a null test, so assigning null to it makes it absent.
   */
  public boolean hasNameRelatedErrors() {
    return this.nameRelatedErrors != null;
  }

  /**
   * Passing true does nothing; a field becomes set only when a non-null value is assigned, and
   * passing false drops the value.
   */
  public void setNameRelatedErrorsIsSet(boolean value) {
    if (!value) {
      this.nameRelatedErrors = null;
    }
  }

  public boolean isSetUserAlreadyCreated() {
    // Tests bit 1 of __isset_bitfield.
    return EncodingUtils.testBit(__isset_bitfield, __USERALREADYCREATED_ISSET_ID);
  }

  public void setUserAlreadyCreatedIsSet(boolean value) {
    // Like setSuccessIsSet, this changes only bit 1, not userAlreadyCreated itself.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __USERALREADYCREATED_ISSET_ID, value);
  }

  public boolean hasSessionToken() {
    return this.sessionToken != null;
  }

  public void setSessionTokenIsSet(boolean value) {
    if (!value) {
      this.sessionToken = null;
    }
  }

  public boolean hasKwsUserToken() {
    return this.kwsUserToken != null;
  }

  public void setKwsUserTokenIsSet(boolean value) {
    if (!value) {
      this.kwsUserToken = null;
    }
  }

  public boolean hasSuggest() {
    return this.suggest != null;
  }

  public void setSuggestIsSet(boolean value) {
    if (!value) {
      this.suggest = null;
    }
  }

  /**
   * No field is required, so checking is limited to nested structs that are present; both
   * standard-scheme read and write call this.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (nameRelatedErrors != null) {
      nameRelatedErrors.validate();
    }
    if (sessionToken != null) {
      sessionToken.validate();
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    // Any other type, including a subclass check failure, compares unequal before deepEquals is
    // reached.
    if (that instanceof CreateNewIdentityUserResponse)
      return this.deepEquals((CreateNewIdentityUserResponse)that);
    return false;
  }

  /**
   * For each field, absent on both sides is a match, present on one side only is a mismatch, and
   * present on both compares values; e.g. two responses with success unset compare equal even if
   * one holds true.
   */
  public boolean deepEquals(CreateNewIdentityUserResponse that) {
    if (that == null)
      return false;

    boolean this_present_success = true && this.isSetSuccess();
    boolean that_present_success = true && that.isSetSuccess();
    if (this_present_success || that_present_success) {
      if (!(this_present_success && that_present_success))
        return false;
      if (this.success != that.success)
        return false;
    }

    boolean this_present_nameRelatedErrors = true && this.hasNameRelatedErrors();
    boolean that_present_nameRelatedErrors = true && that.hasNameRelatedErrors();
    if (this_present_nameRelatedErrors || that_present_nameRelatedErrors) {
      if (!(this_present_nameRelatedErrors && that_present_nameRelatedErrors))
        return false;
      // Nested structs are compared through their own deepEquals rather than equals.
      if (!this.nameRelatedErrors.deepEquals(that.nameRelatedErrors))
        return false;
    }

    boolean this_present_userAlreadyCreated = true && this.isSetUserAlreadyCreated();
    boolean that_present_userAlreadyCreated = true && that.isSetUserAlreadyCreated();
    if (this_present_userAlreadyCreated || that_present_userAlreadyCreated) {
      if (!(this_present_userAlreadyCreated && that_present_userAlreadyCreated))
        return false;
      if (this.userAlreadyCreated != that.userAlreadyCreated)
        return false;
    }

    boolean this_present_sessionToken = true && this.hasSessionToken();
    boolean that_present_sessionToken = true && that.hasSessionToken();
    if (this_present_sessionToken || that_present_sessionToken) {
      if (!(this_present_sessionToken && that_present_sessionToken))
        return false;
      if (!this.sessionToken.deepEquals(that.sessionToken))
        return false;
    }

    boolean this_present_kwsUserToken = true && this.hasKwsUserToken();
    boolean that_present_kwsUserToken = true && that.hasKwsUserToken();
    if (this_present_kwsUserToken || that_present_kwsUserToken) {
      if (!(this_present_kwsUserToken && that_present_kwsUserToken))
        return false;
      if (!this.kwsUserToken.equals(that.kwsUserToken))
        return false;
    }

    boolean this_present_suggest = true && this.hasSuggest();
    boolean that_present_suggest = true && that.hasSuggest();
    if (this_present_suggest || that_present_suggest) {
      if (!(this_present_suggest && that_present_suggest))
        return false;
      // List equality is element by element and order-sensitive, so ["a","b"] differs from
      // ["b","a"].
      if (!this.suggest.equals(that.suggest))
        return false;
    }

    return true;
  }

  /**
   * Pushes a presence flag for each field and the value only when present, so responses equal
   * under deepEquals produce the same list of absent values; the result is the list's hashCode.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_success = true && (isSetSuccess());
    list.add(present_success);
    if (present_success)
      list.add(success);

    boolean present_nameRelatedErrors = true && (hasNameRelatedErrors());
    list.add(present_nameRelatedErrors);
    if (present_nameRelatedErrors)
      list.add(nameRelatedErrors);

    boolean present_userAlreadyCreated = true && (isSetUserAlreadyCreated());
    list.add(present_userAlreadyCreated);
    if (present_userAlreadyCreated)
      list.add(userAlreadyCreated);

    boolean present_sessionToken = true && (hasSessionToken());
    list.add(present_sessionToken);
    if (present_sessionToken)
      list.add(sessionToken);

    boolean present_kwsUserToken = true && (hasKwsUserToken());
    list.add(present_kwsUserToken);
    if (present_kwsUserToken)
      list.add(kwsUserToken);

    boolean present_suggest = true && (hasSuggest());
    list.add(present_suggest);
    if (present_suggest)
      list.add(suggest);

    return list.hashCode();
  }

  /**
   * Orders first by class name when classes differ, then field by field in id order, where an
   * absent field sorts before a present one and present values compare next; e.g. this with
   * success unset against other with success set returns a negative value.
   */
  @Override
  public int compareTo(CreateNewIdentityUserResponse other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean comparison puts false before true, which is why an absent field sorts first.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      lastComparison = TBaseHelper.compareTo(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasNameRelatedErrors()).compareTo(other.hasNameRelatedErrors());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasNameRelatedErrors()) {
      lastComparison = TBaseHelper.compareTo(this.nameRelatedErrors, other.nameRelatedErrors);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUserAlreadyCreated()).compareTo(other.isSetUserAlreadyCreated());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUserAlreadyCreated()) {
      lastComparison = TBaseHelper.compareTo(this.userAlreadyCreated, other.userAlreadyCreated);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasSessionToken()).compareTo(other.hasSessionToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasSessionToken()) {
      lastComparison = TBaseHelper.compareTo(this.sessionToken, other.sessionToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasKwsUserToken()).compareTo(other.hasKwsUserToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasKwsUserToken()) {
      lastComparison = TBaseHelper.compareTo(this.kwsUserToken, other.kwsUserToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasSuggest()).compareTo(other.hasSuggest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasSuggest()) {
      lastComparison = TBaseHelper.compareTo(this.suggest, other.suggest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol picks the scheme class; the matching factory creates a fresh scheme object for
    // this call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Serialization goes through the same scheme lookup as read, so standard and tuple encodings
    // differ only in the scheme used.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CreateNewIdentityUserResponse(");
    boolean first = true;

    if (isSetSuccess()) {
      sb.append("success:");
      sb.append(this.success);
      first = false;
    }
    if (hasNameRelatedErrors()) {
      if (!first) sb.append(", ");
      sb.append("nameRelatedErrors:");
      if (this.nameRelatedErrors == null) {
        sb.append("null");
      } else {
        sb.append(this.nameRelatedErrors);
      }
      first = false;
    }
    if (isSetUserAlreadyCreated()) {
      if (!first) sb.append(", ");
      sb.append("userAlreadyCreated:");
      sb.append(this.userAlreadyCreated);
      first = false;
    }
    if (hasSessionToken()) {
      if (!first) sb.append(", ");
      sb.append("sessionToken:");
      if (this.sessionToken == null) {
        sb.append("null");
      } else {
        sb.append(this.sessionToken);
      }
      first = false;
    }
    if (hasKwsUserToken()) {
      if (!first) sb.append(", ");
      sb.append("kwsUserToken:");
      if (this.kwsUserToken == null) {
        sb.append("null");
      } else {
        sb.append(this.kwsUserToken);
      }
      first = false;
    }
    if (hasSuggest()) {
      if (!first) sb.append(", ");
      sb.append("suggest:");
      if (this.suggest == null) {
        sb.append("null");
      } else {
        sb.append(this.suggest);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Returns a new scheme object on every call rather than sharing one.
   */
  private static class CreateNewIdentityUserResponseStandardSchemeFactory implements SchemeFactory {
    public CreateNewIdentityUserResponseStandardScheme getScheme() {
      return new CreateNewIdentityUserResponseStandardScheme();
    }
  }

  private static class CreateNewIdentityUserResponseStandardScheme extends StandardScheme<CreateNewIdentityUserResponse> {

    /**
     * Reads field headers until one with type 0, the STOP marker; a known id with the expected
     * type is decoded, and a wrong type or unknown id is skipped, so fields added by newer peers
     * do not break decoding.
     */
    public void read(TProtocol iprot, CreateNewIdentityUserResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { 
          break;
        }
        // Fields missing from the input keep whatever values the struct already had, and a
        // repeated id overwrites the earlier value.
        switch (schemeField.id) {
          case 1: // SUCCESS
            if (schemeField.type == 2) {
              struct.success = iprot.readBool();
              struct.setSuccessIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // NAME_RELATED_ERRORS
            if (schemeField.type == 12) {
              // A new nested struct is created and filled from the stream, replacing any previous
              // instance.
              struct.nameRelatedErrors = new NameRelatedErrors();
              struct.nameRelatedErrors.read(iprot);
              struct.setNameRelatedErrorsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // USER_ALREADY_CREATED
            if (schemeField.type == 2) {
              struct.userAlreadyCreated = iprot.readBool();
              struct.setUserAlreadyCreatedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // SESSION_TOKEN
            if (schemeField.type == 12) {
              struct.sessionToken = new SessionToken();
              struct.sessionToken.read(iprot);
              struct.setSessionTokenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // KWS_USER_TOKEN
            if (schemeField.type == 11) {
              struct.kwsUserToken = iprot.readString();
              struct.setKwsUserTokenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // SUGGEST
            if (schemeField.type == 15) {
              {
                // The list header supplies the element count, used to presize the ArrayList; its
                // element type is not checked before reading strings.
                TList list = iprot.readListBegin();
                struct.suggest = new ArrayList<String>(list.size);
                String element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = iprot.readString();
                  struct.suggest.add(element);
                }
                iprot.readListEnd();
              }
              struct.setSuggestIsSet(true);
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

      // Validation runs only after the whole struct, including nested ones, has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, CreateNewIdentityUserResponse struct) throws TException {
      // Nested structs are validated before anything is written, so a failure there leaves nothing
      // partly written by this method.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in id order and only when present; absent ones are simply left out of
      // the stream.
      if (struct.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
        oprot.writeBool(struct.success);
        oprot.writeFieldEnd();
      }
      if (struct.nameRelatedErrors != null) {
        if (struct.hasNameRelatedErrors()) {
          oprot.writeFieldBegin(NAME_RELATED_ERRORS_FIELD_DESC);
          struct.nameRelatedErrors.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetUserAlreadyCreated()) {
        oprot.writeFieldBegin(USER_ALREADY_CREATED_FIELD_DESC);
        oprot.writeBool(struct.userAlreadyCreated);
        oprot.writeFieldEnd();
      }
      if (struct.sessionToken != null) {
        if (struct.hasSessionToken()) {
          oprot.writeFieldBegin(SESSION_TOKEN_FIELD_DESC);
          struct.sessionToken.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.kwsUserToken != null) {
        if (struct.hasKwsUserToken()) {
          oprot.writeFieldBegin(KWS_USER_TOKEN_FIELD_DESC);
          oprot.writeString(struct.kwsUserToken);
          oprot.writeFieldEnd();
        }
      }
      if (struct.suggest != null) {
        if (struct.hasSuggest()) {
          oprot.writeFieldBegin(SUGGEST_FIELD_DESC);
          {
            // The list header records STRING elements and the size, then each element follows as a
            // string.
            oprot.writeListBegin(new TList((byte) 11, struct.suggest.size()));
            for (String element : struct.suggest)
            {
              oprot.writeString(element);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's field loop; without it a reader would go on
      // consuming later data as fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CreateNewIdentityUserResponseTupleSchemeFactory implements SchemeFactory {
    public CreateNewIdentityUserResponseTupleScheme getScheme() {
      return new CreateNewIdentityUserResponseTupleScheme();
    }
  }

  /**
   * Writes no field ids or types, only a six-bit presence mask followed by present values in fixed
   * field order, so both peers must agree on the exact field list and order.
   */
  private static class CreateNewIdentityUserResponseTupleScheme extends TupleScheme<CreateNewIdentityUserResponse> {

    @Override
    public void write(TProtocol prot, CreateNewIdentityUserResponse struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the i-th field in id order; e.g. only success and suggest present sets
      // bits 0 and 5.
      BitSet optionals = new BitSet();
      if (struct.isSetSuccess()) {
        optionals.set(0);
      }
      if (struct.hasNameRelatedErrors()) {
        optionals.set(1);
      }
      if (struct.isSetUserAlreadyCreated()) {
        optionals.set(2);
      }
      if (struct.hasSessionToken()) {
        optionals.set(3);
      }
      if (struct.hasKwsUserToken()) {
        optionals.set(4);
      }
      if (struct.hasSuggest()) {
        optionals.set(5);
      }
      // The mask width 6 must match readBitSet(6) in read.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetSuccess()) {
        oprot.writeBool(struct.success);
      }
      if (struct.hasNameRelatedErrors()) {
        struct.nameRelatedErrors.write(oprot);
      }
      if (struct.isSetUserAlreadyCreated()) {
        oprot.writeBool(struct.userAlreadyCreated);
      }
      if (struct.hasSessionToken()) {
        struct.sessionToken.write(oprot);
      }
      if (struct.hasKwsUserToken()) {
        oprot.writeString(struct.kwsUserToken);
      }
      if (struct.hasSuggest()) {
        {
          // Unlike the standard scheme, the list has no header with element type, just an i32
          // count followed by the strings.
          oprot.writeI32(struct.suggest.size());
          for (String element : struct.suggest)
          {
            oprot.writeString(element);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, CreateNewIdentityUserResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Each bit decides whether the next value is read, so decoding follows the same order the
      // writer used.
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        struct.success = iprot.readBool();
        struct.setSuccessIsSet(true);
      }
      if (incoming.get(1)) {
        struct.nameRelatedErrors = new NameRelatedErrors();
        struct.nameRelatedErrors.read(iprot);
        struct.setNameRelatedErrorsIsSet(true);
      }
      if (incoming.get(2)) {
        struct.userAlreadyCreated = iprot.readBool();
        struct.setUserAlreadyCreatedIsSet(true);
      }
      if (incoming.get(3)) {
        struct.sessionToken = new SessionToken();
        struct.sessionToken.read(iprot);
        struct.setSessionTokenIsSet(true);
      }
      if (incoming.get(4)) {
        struct.kwsUserToken = iprot.readString();
        struct.setKwsUserTokenIsSet(true);
      }
      if (incoming.get(5)) {
        {
          // The TList is built locally only to carry the count, with the element type fixed to
          // STRING.
          TList list = new TList((byte) 11, iprot.readI32());
          struct.suggest = new ArrayList<String>(list.size);
          String element;
          for (int i = 0; i < list.size; ++i)
          {
            element = iprot.readString();
            struct.suggest.add(element);
          }
        }
        // Fields whose bit is clear are left untouched, as in the standard reader.
        struct.setSuggestIsSet(true);
      }
    }
  }

  /**
   * Returns 0 because no special objects such as file descriptors are written.
   */
  public int describeContents()
  {
    return 0;
  }

  /**
   * Must write in the order the Parcel constructor reads; the bitfield goes first so boolean
   * presence survives the round trip.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeByte(__isset_bitfield);
    // Both booleans are written even when unset; the bitfield, not these ints, says whether they
    // count.
    parcel.writeInt(success ? 1 : 0);
    // A null nested struct or string is written as a null marker and reads back as null, keeping
    // the field absent.
    parcel.writeParcelable(nameRelatedErrors, flags);
    parcel.writeInt(userAlreadyCreated ? 1 : 0);
    parcel.writeParcelable(sessionToken, flags);
    parcel.writeString(kwsUserToken);
    // The list is read back in the constructor with readArrayList.
    parcel.writeList(suggest);
  }
}
