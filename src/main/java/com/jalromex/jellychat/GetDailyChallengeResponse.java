/*
 * Carries a response made of two optional nested structs, a daily challenge and a previous winner,
 * and moves it over Thrift protocols or Android parcels. Thrift read and write look up a scheme by
 * the protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker.
 * The tuple scheme writes a two-bit presence mask and then the present structs in fixed order. A
 * field counts as set exactly when it is non-null, so equality, hashing, ordering, printing and
 * both schemes all turn on null checks.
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
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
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

/**
 * Implements ThriftStruct together with Parcelable, so one instance can go over the wire or be
 * passed between Android components.
 */
public class GetDailyChallengeResponse implements ThriftStruct<GetDailyChallengeResponse, GetDailyChallengeResponse._Fields>, Serializable, Cloneable, Comparable<GetDailyChallengeResponse>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("GetDailyChallengeResponse");

  // type 12 is a struct field
  private static final TField DAILY_CHALLENGE_FIELD_DESC = new TField("dailyChallenge", (byte) 12, (short)1);
  private static final TField PREVIOUS_WINNER_FIELD_DESC = new TField("previousWinner", (byte) 12, (short)2);

  /**
   * Keys are the scheme classes that TProtocol.getScheme() returns. A protocol whose scheme class
   * has no entry makes get return null, and read or write then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new GetDailyChallengeResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new GetDailyChallengeResponseTupleSchemeFactory());
  }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as dailyChallenge and then previousWinner, and the Parcel constructor
        // reads them in that same order. Changing the order on only one side would put each value
        // into the wrong field. A null field is written as a null marker and reads back as null,
        // so an unset field stays unset.
        dest.writeParcelable(dailyChallenge, flags);
        dest.writeParcelable(previousWinner, flags);
    }

    public static final Creator<GetDailyChallengeResponse> CREATOR = new Creator<GetDailyChallengeResponse>() {
        public GetDailyChallengeResponse createFromParcel(Parcel in) {
            return new GetDailyChallengeResponse(in);
        }

        public GetDailyChallengeResponse[] newArray(int size) {
            return new GetDailyChallengeResponse[size];
        }
    };

    public GetDailyChallengeResponse(Parcel in) {
        // The class's own loader resolves the nested Parcelable classes during unparcelling.
        this.dailyChallenge = in.readParcelable(GetDailyChallengeResponse.class.getClassLoader());
        this.previousWinner = in.readParcelable(GetDailyChallengeResponse.class.getClassLoader());
    }

    private DailyChallenge dailyChallenge;
  /**
   * Both fields are nullable, and null means unset everywhere in this class.
   */
  private Winner previousWinner; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    DAILY_CHALLENGE((short)1, "dailyChallenge"),
    PREVIOUS_WINNER((short)2, "previousWinner");

    /**
     * Filled once at class load from every constant, keyed by wire field name.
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

  private static final _Fields optionals[] = {_Fields.DAILY_CHALLENGE,_Fields.PREVIOUS_WINNER};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2 is optional, value type 12 is a struct
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DAILY_CHALLENGE, new FieldMetaData("dailyChallenge", (byte) 2, 
        new StructMetaData((byte) 12, DailyChallenge.class)));
    tmpMap.put(_Fields.PREVIOUS_WINNER, new FieldMetaData("previousWinner", (byte) 2, 
        new StructMetaData((byte) 12, Winner.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the metadata under this class so Thrift's global metadata lookups can find this
    // struct's field descriptions.
    FieldMetaData.addStructMetaDataMap(GetDailyChallengeResponse.class, metaDataMap);
  }

  public GetDailyChallengeResponse() {
  }

  public DailyChallenge getDailyChallenge() {
    return this.dailyChallenge;
  }

  public void setDailyChallengeIsSet(boolean value) {
    // Passing false clears the field. Passing true does nothing, because being set is derived from
    // non-null, so the schemes assign the field before they call this with true.
    if (!value) {
    this.dailyChallenge = null;
    }
  }

  /** Returns true if field dailyChallenge is set (has been assigned a value) and false otherwise */
  public boolean isSetDailyChallenge() {
    return this.dailyChallenge != null;
  }

  public Winner getPreviousWinner() {
    return this.previousWinner;
  }

  public void setPreviousWinnerIsSet(boolean value) {
    if (!value) {
    this.previousWinner = null;
    }
  }

  /** Returns true if field previousWinner is set (has been assigned a value) and false otherwise */
  public boolean isSetPreviousWinner() {
    return this.previousWinner != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof GetDailyChallengeResponse) {
      // Delegates to the typed overload, which compares field by field.
      return this.equals((GetDailyChallengeResponse) that);
    }
    return false;
  }

  public boolean equals(GetDailyChallengeResponse that) {
    if (that == null) {
      return false;
    }

    boolean thisHasDailyChallenge = this.isSetDailyChallenge();
    boolean thatHasDailyChallenge = that.isSetDailyChallenge();
    // A field present on only one side makes the structs unequal. A field present on both sides is
    // compared with the nested struct's equals. Both absent counts as equal.
    if (thisHasDailyChallenge || thatHasDailyChallenge) {
      if (!(thisHasDailyChallenge && thatHasDailyChallenge)) {
        return false;
      }
      if (!this.dailyChallenge.equals(that.dailyChallenge)) {
        return false;
      }
    }

    boolean thisHasPreviousWinner = this.isSetPreviousWinner();
    boolean thatHasPreviousWinner = that.isSetPreviousWinner();
    if (thisHasPreviousWinner || thatHasPreviousWinner) {
      if (!(thisHasPreviousWinner && thatHasPreviousWinner)) {
        return false;
      }
      if (!this.previousWinner.equals(that.previousWinner)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Adds a presence flag before each present value, matching equals, so equal objects hash
    // equally. For example, an empty response hashes the list [false, false].
    List<Object> list = new ArrayList<Object>();

    boolean hasDailyChallenge = isSetDailyChallenge();
    list.add(hasDailyChallenge);
    if (hasDailyChallenge) {
      list.add(dailyChallenge);
    }

    boolean hasPreviousWinner = isSetPreviousWinner();
    list.add(hasPreviousWinner);
    if (hasPreviousWinner) {
      list.add(previousWinner);
    }

    return list.hashCode();
  }

  @Override
  public int compareTo(GetDailyChallengeResponse other) {
    // Objects of different runtime classes are ordered by class name before any field is compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    // Boolean ordering puts unset (false) before set (true). A response without a daily challenge
    // therefore sorts before one that has it, whatever its previousWinner holds.
    int lastComparison = Boolean.valueOf(isSetDailyChallenge()).compareTo(Boolean.valueOf(other.isSetDailyChallenge()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDailyChallenge()) {
      lastComparison = TBaseHelper.compareTo(this.dailyChallenge, other.dailyChallenge);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreviousWinner()).compareTo(Boolean.valueOf(other.isSetPreviousWinner()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreviousWinner()) {
      lastComparison = TBaseHelper.compareTo(this.previousWinner, other.previousWinner);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // Each call gets a fresh scheme instance from the matching factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GetDailyChallengeResponse(");
    boolean first = true;
    // Unset fields are left out entirely. The first flag decides whether a separator goes before
    // previousWinner. For example, with only the winner set the output is
    // "GetDailyChallengeResponse(previousWinner:...)".
    if (isSetDailyChallenge()) {
      sb.append("dailyChallenge:");
      if (this.dailyChallenge == null) {
        sb.append("null");
      } else {
        sb.append(this.dailyChallenge);
      }
      first = false;
    }
    if (isSetPreviousWinner()) {
      if (!first) sb.append(", ");
      sb.append("previousWinner:");
      if (this.previousWinner == null) {
        sb.append("null");
      } else {
        sb.append(this.previousWinner);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only the nested structs are checked. Neither field is required here, so an empty response
   * passes.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (dailyChallenge != null) {
      dailyChallenge.validate();
    }
    if (previousWinner != null) {
      previousWinner.validate();
    }
  }

  private static class GetDailyChallengeResponseStandardSchemeFactory implements SchemeFactory {
    public GetDailyChallengeResponseStandardScheme getScheme() {
      return new GetDailyChallengeResponseStandardScheme();
    }
  }

  private static class GetDailyChallengeResponseStandardScheme extends StandardScheme<GetDailyChallengeResponse> {

    public void read(TProtocol iprot, GetDailyChallengeResponse struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until the stop marker. An unknown id, or a known id with an unexpected
      // type, is skipped rather than rejected, so input that carries extra fields can still be
      // read.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // DAILY_CHALLENGE
            if (schemeField.type == 12) {
              // A new nested instance is created on every occurrence, so if the id appears twice
              // the later value replaces the earlier one.
              struct.dailyChallenge = new DailyChallenge();
              struct.dailyChallenge.read(iprot);
              struct.setDailyChallengeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PREVIOUS_WINNER
            if (schemeField.type == 12) {
              struct.previousWinner = new Winner();
              struct.previousWinner.read(iprot);
              struct.setPreviousWinnerIsSet(true);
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

      // Validation runs only after the whole struct has been consumed, so a failure is thrown with
      // the stream already past this struct.
      struct.validate();
    }

    public void write(TProtocol oprot, GetDailyChallengeResponse struct) throws TException {
      // Validation comes before any output, so an invalid nested struct aborts the call before
      // anything is written for this struct.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.dailyChallenge != null) {
        if (struct.isSetDailyChallenge()) {
          oprot.writeFieldBegin(DAILY_CHALLENGE_FIELD_DESC);
          struct.dailyChallenge.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.previousWinner != null) {
        if (struct.isSetPreviousWinner()) {
          oprot.writeFieldBegin(PREVIOUS_WINNER_FIELD_DESC);
          struct.previousWinner.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop field marks the end that the standard read loop waits for. Unset fields were
      // skipped above and never appear on the wire.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class GetDailyChallengeResponseTupleSchemeFactory implements SchemeFactory {
    public GetDailyChallengeResponseTupleScheme getScheme() {
      return new GetDailyChallengeResponseTupleScheme();
    }
  }

  private static class GetDailyChallengeResponseTupleScheme extends TupleScheme<GetDailyChallengeResponse> {

    @Override
    public void write(TProtocol prot, GetDailyChallengeResponse struct) throws TException {
      // The cast requires that this scheme is only chosen for a TTupleProtocol. Bit 0 stands for
      // dailyChallenge and bit 1 for previousWinner.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetDailyChallenge()) {
        optionals.set(0);
      }
      if (struct.isSetPreviousWinner()) {
        optionals.set(1);
      }
      // The mask is written two bits wide, and the present structs follow with no field headers.
      // Reader and writer must therefore agree on field order and count. For example, with only
      // the winner set the mask is {1}, followed by the Winner payload alone.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetDailyChallenge()) {
        struct.dailyChallenge.write(oprot);
      }
      if (struct.isSetPreviousWinner()) {
        struct.previousWinner.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, GetDailyChallengeResponse struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors the tuple write: it reads the two-bit mask, then each present struct in bit order.
      // Any field whose bit is clear keeps its current value.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.dailyChallenge = new DailyChallenge();
        struct.dailyChallenge.read(iprot);
        struct.setDailyChallengeIsSet(true);
      }
      if (incoming.get(1)) {
        struct.previousWinner = new Winner();
        struct.previousWinner.read(iprot);
        struct.setPreviousWinnerIsSet(true);
      }
    }
  }

}
