/*
 * Carries two required nested structs, an AnonymousDeviceId and a SessionToken, and moves them
 * through Thrift's standard and tuple encodings and through Android Parcels. The read and write
 * methods look up a scheme factory by the protocol's scheme class, and the chosen scheme reads or
 * writes both nested structs in turn. The standard scheme calls validate after reading and before
 * writing, so a missing field throws there. The equals, hashCode and compareTo methods all check a
 * field's presence before its value, and Parcel reads must follow the same field order as
 * writeToParcel.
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
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Implements both Thrift's struct contract and Parcelable, so one instance can go over a Thrift
 * protocol or between Android components.
 */
@SuppressWarnings("all") public class CreateAnonymousAccountResponse implements ThriftStruct<CreateAnonymousAccountResponse, CreateAnonymousAccountResponse._Fields>, java.io.Serializable, Cloneable, Comparable<CreateAnonymousAccountResponse>, Parcelable {
  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("CreateAnonymousAccountResponse");

  // field type 12 is a nested struct
  private static final TField ANONYMOUS_DEVICE_ID_FIELD_DESC = new TField("anonymousDeviceId", (byte)12, (short)1);
  /**
   * Field ids 1 and 2 here must match the _Fields constants and the case labels in the standard
   * reader, or fields would be skipped on read.
   */
  private static final TField SESSION_TOKEN_FIELD_DESC = new TField("sessionToken", (byte)12, (short)2);

  /**
   * Keyed by scheme class; the static block below fills it with exactly two entries, standard and
   * tuple, and read and write pick one with the protocol's getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  /**
   * Android calls this to rebuild instances; createFromParcel delegates to the Parcel constructor,
   * and newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<CreateAnonymousAccountResponse> CREATOR =
  new Parcelable.Creator<CreateAnonymousAccountResponse>() {
    public CreateAnonymousAccountResponse createFromParcel(Parcel in) {
      return new CreateAnonymousAccountResponse(in);
    }

    public CreateAnonymousAccountResponse[] newArray(int size) {
      return new CreateAnonymousAccountResponse[size];
    }
  };

  static {
    schemes.put(StandardScheme.class, new CreateAnonymousAccountResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CreateAnonymousAccountResponseTupleSchemeFactory());
  }

  private AnonymousDeviceId anonymousDeviceId;
  private SessionToken sessionToken;

  /** The fields of this struct, with their Thrift ids and names. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ANONYMOUS_DEVICE_ID((short)1, "anonymousDeviceId"),
    SESSION_TOKEN((short)2, "sessionToken");

    /**
     * Maps each field name to its constant, filled once when the enum class loads.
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
   * Both fields are marked required; the map is made unmodifiable and registered with
   * FieldMetaData so Thrift's generic code can look up this class's field metadata.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 1 is "required", field type 12 is a nested struct
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ANONYMOUS_DEVICE_ID, new FieldMetaData("anonymousDeviceId", (byte)1, 
        new StructMetaData((byte)12, AnonymousDeviceId.class)));
    tmpMap.put(_Fields.SESSION_TOKEN, new FieldMetaData("sessionToken", (byte)1, 
        new StructMetaData((byte)12, SessionToken.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CreateAnonymousAccountResponse.class, (Map) metaDataMap);
  }

  public CreateAnonymousAccountResponse() {
  }

  /**
   * Reads in the same order writeToParcel writes, device id then token; swapping either side would
   * put each value into the wrong field. This class's loader is used to find the nested Parcelable
   * classes.
   */
  public CreateAnonymousAccountResponse(Parcel in) { 
    this.anonymousDeviceId = in.readParcelable(CreateAnonymousAccountResponse.class.getClassLoader());
    this.sessionToken = in.readParcelable(CreateAnonymousAccountResponse.class.getClassLoader());
  }

  /** Returns true if field anonymousDeviceId is set (has been assigned a value) and false otherwise */
  public boolean isSetAnonymousDeviceId() {
    return this.anonymousDeviceId != null;
  }

  /**
   * Passing true changes nothing, since a field counts as set exactly when it is non-null; only
   * false clears it. The readers call this with true right after assigning, so there it is a
   * no-op.
   */
  public void setAnonymousDeviceIdIsSet(boolean value) {
    if (!value) {
      this.anonymousDeviceId = null;
    }
  }

  /** Returns true if field sessionToken is set (has been assigned a value) and false otherwise */
  public boolean isSetSessionToken() {
    return this.sessionToken != null;
  }

  public void setSessionTokenIsSet(boolean value) {
    if (!value) {
      this.sessionToken = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CreateAnonymousAccountResponse)
      return this.isEqualTo((CreateAnonymousAccountResponse)that);
    return false;
  }

  /**
   * Two fields match if both are unset, or both are set and their nested comparisons agree; the
   * device id uses isEqualTo and the token uses deepEquals. For example, one side with a token and
   * the other without returns false.
   */
  public boolean isEqualTo(CreateAnonymousAccountResponse that) {
    if (that == null)
      return false;

    boolean this_present_anonymousDeviceId = true && this.isSetAnonymousDeviceId();
    boolean that_present_anonymousDeviceId = true && that.isSetAnonymousDeviceId();
    if (this_present_anonymousDeviceId || that_present_anonymousDeviceId) {
      if (!(this_present_anonymousDeviceId && that_present_anonymousDeviceId))
        return false;
      if (!this.anonymousDeviceId.isEqualTo(that.anonymousDeviceId))
        return false;
    }

    boolean this_present_sessionToken = true && this.isSetSessionToken();
    boolean that_present_sessionToken = true && that.isSetSessionToken();
    if (this_present_sessionToken || that_present_sessionToken) {
      if (!(this_present_sessionToken && that_present_sessionToken))
        return false;
      if (!this.sessionToken.deepEquals(that.sessionToken))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag, then its value only when set; with both fields unset the
    // list is [false, false], so all empty instances hash alike.
    List<Object> list = new ArrayList<Object>();

    boolean present_anonymousDeviceId = true && (isSetAnonymousDeviceId());
    list.add(present_anonymousDeviceId);
    if (present_anonymousDeviceId)
      list.add(anonymousDeviceId);

    boolean present_sessionToken = true && (isSetSessionToken());
    list.add(present_sessionToken);
    if (present_sessionToken)
      list.add(sessionToken);

    return list.hashCode();
  }

  @Override
  public int compareTo(CreateAnonymousAccountResponse other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance without a device id sorts before one
    // with it and this returns -1 in that case.
    lastComparison = Boolean.valueOf(isSetAnonymousDeviceId()).compareTo(other.isSetAnonymousDeviceId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAnonymousDeviceId()) {
      lastComparison = TBaseHelper.compareTo(this.anonymousDeviceId, other.anonymousDeviceId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSessionToken()).compareTo(other.isSetSessionToken());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSessionToken()) {
      lastComparison = TBaseHelper.compareTo(this.sessionToken, other.sessionToken);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    // Picks the standard or tuple scheme from the protocol's scheme class and lets it fill this
    // instance.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields print as "null", so toString is safe to call on a half-built instance, as
    // validate does in its messages.
    StringBuilder sb = new StringBuilder("CreateAnonymousAccountResponse(");

    sb.append("anonymousDeviceId:");
    if (this.anonymousDeviceId == null) {
      sb.append("null");
    } else {
      sb.append(this.anonymousDeviceId);
    }
    sb.append(", ");
    sb.append("sessionToken:");
    if (this.sessionToken == null) {
      sb.append("null");
    } else {
      sb.append(this.sessionToken);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks both required fields first, then asks each nested struct to validate itself, so an
   * inner failure surfaces from here.
   */
  public void validate() throws TException {
    // check for required fields
    if (anonymousDeviceId == null) {
      throw new TProtocolException("Required field 'anonymousDeviceId' was not present! Struct: " + toString());
    }
    if (sessionToken == null) {
      throw new TProtocolException("Required field 'sessionToken' was not present! Struct: " + toString());
    }
    // check for sub-struct validity
    if (anonymousDeviceId != null) {
      anonymousDeviceId.validate();
    }
    if (sessionToken != null) {
      sessionToken.validate();
    }
  }

  private static class CreateAnonymousAccountResponseStandardSchemeFactory implements SchemeFactory {
    public CreateAnonymousAccountResponseStandardScheme getScheme() {
      return new CreateAnonymousAccountResponseStandardScheme();
    }
  }

  private static class CreateAnonymousAccountResponseStandardScheme extends StandardScheme<CreateAnonymousAccountResponse> {

    @Override
    public void read(TProtocol iprot, CreateAnonymousAccountResponse struct) throws org.apache.thrift.TException {
      TField schemeField;
      // Fields may arrive in any order; the loop reads until the stop marker, and unknown ids or
      // ids with an unexpected type are skipped instead of failing.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ANONYMOUS_DEVICE_ID
            if (schemeField.type == 12) {
              // A fresh nested object is built for each occurrence, so a repeated field id
              // replaces the earlier value.
              struct.anonymousDeviceId = new AnonymousDeviceId();
              struct.anonymousDeviceId.read(iprot);
              struct.setAnonymousDeviceIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SESSION_TOKEN
            if (schemeField.type == 12) {
              struct.sessionToken = new SessionToken();
              struct.sessionToken.read(iprot);
              struct.setSessionTokenIsSet(true);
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
      // Runs after the whole struct is consumed, so a message missing either field throws only
      // once the stream is fully read.
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, CreateAnonymousAccountResponse struct) throws org.apache.thrift.TException {
      // Validating first means an incomplete struct throws before any bytes are written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.anonymousDeviceId != null) {
        oprot.writeFieldBegin(ANONYMOUS_DEVICE_ID_FIELD_DESC);
        struct.anonymousDeviceId.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.sessionToken != null) {
        oprot.writeFieldBegin(SESSION_TOKEN_FIELD_DESC);
        struct.sessionToken.write(oprot);
        oprot.writeFieldEnd();
      }
      // Emits the type 0 marker that the standard reader's loop stops on.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CreateAnonymousAccountResponseTupleSchemeFactory implements SchemeFactory {
    public CreateAnonymousAccountResponseTupleScheme getScheme() {
      return new CreateAnonymousAccountResponseTupleScheme();
    }
  }

  private static class CreateAnonymousAccountResponseTupleScheme extends TupleScheme<CreateAnonymousAccountResponse> {

    @Override
    public void write(TProtocol prot, CreateAnonymousAccountResponse struct) throws org.apache.thrift.TException {
      // The tuple encoding writes no field headers or presence bits, since both fields are
      // required; the two nested structs go in fixed order, device id then token. The cast
      // requires the protocol to be a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      struct.anonymousDeviceId.write(oprot);
      struct.sessionToken.write(oprot);
    }

    @Override
    public void read(TProtocol prot, CreateAnonymousAccountResponse struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads in the same fixed order the tuple writer uses; any difference in order would misread
      // both fields.
      struct.anonymousDeviceId = new AnonymousDeviceId();
      struct.anonymousDeviceId.read(iprot);
      struct.setAnonymousDeviceIdIsSet(true);
      struct.sessionToken = new SessionToken();
      struct.sessionToken.read(iprot);
      struct.setSessionTokenIsSet(true);
    }
  }

	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes device id then token, the order the Parcel constructor reads them back; flags
		// pass through to the nested Parcelables.
		dest.writeParcelable(anonymousDeviceId, flags);
		dest.writeParcelable(sessionToken, flags);
	}

}
