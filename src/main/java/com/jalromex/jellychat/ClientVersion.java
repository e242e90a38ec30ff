/*
 * Holds a client's platform and version strings, a debug flag and an optional state key, and moves
 * them between Thrift protocols and Android parcels. read and write pick a scheme object by the
 * protocol's scheme class. The standard scheme writes tagged fields and checks the required ones,
 * while the tuple scheme writes fields by position with a one-bit mask for the optional key.
 * String fields count as set when non-null, and the boolean's set state lives in a bit of
 * __isset_bitfield, which parceling carries along. The parcel constructor must read values in the
 * exact order writeToParcel writes them.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class ClientVersion
  implements ThriftStruct<ClientVersion, ClientVersion._Fields>, Serializable, Cloneable, Comparable<ClientVersion>, Parcelable
{
  /**
   * Bit index of the isDebug set flag inside __isset_bitfield; the accessors below use the literal
   * 0, so the two must stay equal.
   */
  private static final int __ISDEBUG_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("ClientVersion");
  /**
   * In each descriptor the byte is the Thrift wire type (11 string, 2 bool) and the short is the
   * field id; the standard scheme's read switch matches on the same id and type pairs.
   */
  private static final TField PLATFORM_FIELD_DESC = new TField("platform", (byte)11, (short)1);
  private static final TField VERSION_FIELD_DESC = new TField("version", (byte)11, (short)2);
  private static final TField IS_DEBUG_FIELD_DESC = new TField("isDebug", (byte)2, (short)3);
  private static final TField STATE_KEY_FIELD_DESC = new TField("stateKey", (byte)11, (short)4);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  /**
   * Only bit 0 is used, for isDebug; the string fields need no bit because null already means
   * unset.
   */
  private byte __isset_bitfield = 0;
  public static final Parcelable.Creator<ClientVersion> CREATOR;
  private static final _Fields[] optionals;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private String platform;
  private String version;
  private boolean isDebug;
  private String stateKey;
  
  static
  {
    // Keyed by scheme class. read and write look up the entry with what the protocol's getScheme() returns, so a
    // protocol whose key is not in this map ends in a NullPointerException.
    schemes = new HashMap();

    schemes.put(StandardScheme.class, new ClientVersionStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ClientVersionTupleSchemeFactory());
    CREATOR = new Parcelable.Creator<ClientVersion>() {
		@Override
		public ClientVersion createFromParcel(Parcel source) {
			return new ClientVersion(source);
		}

		@Override
		public ClientVersion[] newArray(int size) {
			return new ClientVersion[size];
		}
	};
	// STATE_KEY is the single optional field, matching the presence bit that the tuple scheme
	// writes.
	optionals = new _Fields[] { _Fields.STATE_KEY };
	Map tmpMap = new EnumMap(_Fields.class);
    // The second argument is the Thrift requirement level: 1 marks a required field and 2 an
    // optional one, so only stateKey is optional.
    tmpMap.put(_Fields.PLATFORM, new FieldMetaData("platform", (byte)1, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.VERSION, new FieldMetaData("version", (byte)1, new FieldValueMetaData((byte)11)));
    tmpMap.put(_Fields.IS_DEBUG, new FieldMetaData("isDebug", (byte)1, new FieldValueMetaData((byte)2)));
    tmpMap.put(_Fields.STATE_KEY, new FieldMetaData("stateKey", (byte)2, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry so generic code can look up this
    // struct's fields by class.
    FieldMetaData.addStructMetaDataMap(ClientVersion.class, (Map) metaDataMap);
  }

  public ClientVersion()
  {
  }

  /**
   * Rebuilds an instance by reading the bitfield, the two strings, the flag as an int and the key,
   * in the order writeToParcel writes them; any other order would mix up the values.
   */
  public ClientVersion(Parcel data)
  {
	    __isset_bitfield = data.readByte();

	    this.platform = data.readString();

	    this.version = data.readString();

	    // Any int other than 1 gives false; writeToParcel only ever writes 1 or 0.
	    this.isDebug = (data.readInt() == 1);

	    this.stateKey = data.readString();
  }

  public ClientVersion setPlatform(String platform)
  {
    this.platform = platform;
    return this;
  }

  public boolean isPlatformSet()
  {
    return this.platform != null;
  }

  /**
   * Passing true does nothing, because a string counts as set only once it holds a value; passing
   * false clears it to null.
   */
  public void setPlatformIsSet(boolean value) {
    if (!value)
      this.platform = null;
  }

  public ClientVersion setVersion(String version)
  {
    this.version = version;
    return this;
  }

  public boolean isVersionSet()
  {
    return this.version != null;
  }

  public void setVersionIsSet(boolean value) {
    if (!value)
      this.version = null;
  }

  /**
   * Records the set bit as well as the value, so isIsDebugSet and the standard reader's required
   * check both see the flag as given.
   */
  public ClientVersion setIsDebug(boolean isDebug)
  {
    this.isDebug = isDebug;
    setIsDebugIsSet(true);
    return this;
  }

  public boolean isIsDebugSet()
  {
    return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  /**
   * EncodingUtils.setBit returns a new byte with bit 0 set or cleared, so the result has to be
   * stored back into the field.
   */
  public void setIsDebugIsSet(boolean value) {
    this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public boolean isStateKeySet()
  {
    return this.stateKey != null;
  }

  public void setStateKeyIsSet(boolean value) {
    if (!value)
      this.stateKey = null;
  }

  /**
   * Checks only the two required strings; a primitive boolean is never null, so isDebug's presence
   * can only be seen through its set bit, which the standard reader checks.
   */
  public void validate()
    throws TException
  {
    if (this.platform == null) {
      throw new TProtocolException("Required field 'platform' was not present! Struct: " + toString());
    }
    if (this.version == null) {
      throw new TProtocolException("Required field 'version' was not present! Struct: " + toString());
    }
  }

  @Override
  public void read(TProtocol iprot)
    throws TException
  {
	  schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot)
    throws TException
  {
	  schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Null and any object that is not a ClientVersion are unequal; otherwise the comparison is done
   * field by field in isSameAs.
   */
  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof ClientVersion))
      return isSameAs((ClientVersion)that);
    return false;
  }

  /**
   * Each string field must be null on both sides or equal on both sides; isDebug is compared by
   * value alone, so its set bit plays no part here.
   */
  public boolean isSameAs(ClientVersion other) {
    if (other == null) {
      return false;
    }
    boolean this_present_platform = isPlatformSet();
    boolean other_present_platform = other.isPlatformSet();
    if ((this_present_platform) || (other_present_platform)) {
      if (!this_present_platform || !other_present_platform)
        return false;
      if (!this.platform.equals(other.platform)) {
        return false;
      }

    }

    boolean this_present_version = isVersionSet();
    boolean other_present_version = other.isVersionSet();
    if ((this_present_version) || (other_present_version)) {
      if (!this_present_version || !other_present_version)
        return false;
      if (!this.version.equals(other.version)) {
        return false;
      }

    }

    // Same as this.isDebug != other.isDebug, because the negation binds before the comparison.
    if (!this.isDebug == other.isDebug) {
      return false;
    }

    boolean this_present_stateKey = isStateKeySet();
    boolean other_present_stateKey = other.isStateKeySet();
    if ((this_present_stateKey) || (other_present_stateKey)) {
      if (!this_present_stateKey || !other_present_stateKey)
        return false;
      if (!this.stateKey.equals(other.stateKey)) {
        return false;
      }

    }

    return true;
  }

  public int hashCode()
  {
    // Hashes a list of presence flags, each followed by its value when present, mirroring isSameAs
    // so that equal instances hash alike; isDebug is always treated as present, matching the
    // value-only check in isSameAs.
    List list = new ArrayList();

    boolean present_platform = isPlatformSet();
    list.add(Boolean.valueOf(present_platform));
    if (present_platform)
      list.add(this.platform);

    boolean present_version = isVersionSet();
    list.add(Boolean.valueOf(present_version));
    if (present_version)
      list.add(this.version);

    boolean present_isDebug = true;
    list.add(Boolean.valueOf(present_isDebug));
    if (present_isDebug)
      list.add(Boolean.valueOf(this.isDebug));

    boolean present_stateKey = isStateKeySet();
    list.add(Boolean.valueOf(present_stateKey));
    if (present_stateKey) {
      list.add(this.stateKey);
    }

    return list.hashCode();
  }

  /**
   * Orders field by field in id order: an unset value sorts before a set one (Boolean false before
   * true), values are compared only when both are set, and the first nonzero result wins. Example:
   * platform null against platform set gives a negative result before version is looked at.
   */
  public int compareTo(ClientVersion other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isPlatformSet()).compareTo(Boolean.valueOf(other.isPlatformSet()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isPlatformSet()) {
      lastComparison = TBaseHelper.compareTo(this.platform, other.platform);
      if (lastComparison != 0) {
        return lastComparison;
      }

    }

    lastComparison = Boolean.valueOf(isVersionSet()).compareTo(Boolean.valueOf(other.isVersionSet()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isVersionSet()) {
      lastComparison = TBaseHelper.compareTo(this.version, other.version);
      if (lastComparison != 0) {
        return lastComparison;
      }

    }

    lastComparison = Boolean.valueOf(isIsDebugSet()).compareTo(Boolean.valueOf(other.isIsDebugSet()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isIsDebugSet()) {
      lastComparison = TBaseHelper.compareTo(this.isDebug, other.isDebug);
      if (lastComparison != 0) {
        return lastComparison;
      }

    }

    lastComparison = Boolean.valueOf(isStateKeySet()).compareTo(Boolean.valueOf(other.isStateKeySet()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isStateKeySet()) {
      lastComparison = TBaseHelper.compareTo(this.stateKey, other.stateKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * Required fields are always printed, as the word null when missing; stateKey appears only when
   * set.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("ClientVersion(");

    sb.append("platform:");
    if (this.platform == null)
      sb.append("null");
    else {
      sb.append(this.platform);
    }
    sb.append(", ");
    sb.append("version:");
    if (this.version == null)
      sb.append("null");
    else {
      sb.append(this.version);
    }
    sb.append(", ");
    sb.append("isDebug:");
    sb.append(this.isDebug);
    if (isStateKeySet()) {
      sb.append(", ");
      sb.append("stateKey:");
      if (this.stateKey == null)
        sb.append("null");
      else {
        sb.append(this.stateKey);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Writes the set bitfield first, then the strings and the flag as an int 1 or 0, in the order
   * the parcel constructor reads them back.
   */
  public void writeToParcel(Parcel dest, int flags) {

	  dest.writeByte(this.__isset_bitfield);

	  dest.writeString(this.platform);

	  dest.writeString(this.version);

	  dest.writeInt(this.isDebug ? 1 : 0);

	  dest.writeString(this.stateKey);
  }

  /**
   * Positional encoding: platform, version and isDebug are written with no ids or markers, then a
   * one-bit mask tells whether stateKey follows. Reader and writer must keep this order exactly,
   * and this scheme makes no validate call.
   */
  private static class ClientVersionTupleScheme extends TupleScheme<ClientVersion> {
    public void read(TProtocol prot, ClientVersion struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.platform = iprot.readString();
      struct.setPlatformIsSet(true);
      struct.version = iprot.readString();
      struct.setVersionIsSet(true);
      struct.isDebug = iprot.readBool();
      struct.setIsDebugIsSet(true);
      // Bit 0 of the one-bit mask tells whether the writer appended stateKey.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.stateKey = iprot.readString();
        struct.setStateKeyIsSet(true);
      }
    }

    public void write(TProtocol prot, ClientVersion struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeString(struct.platform);
      oprot.writeString(struct.version);
      oprot.writeBool(struct.isDebug);
      BitSet optionals = new BitSet();
      if (struct.isStateKeySet()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      // Uses the same test as the mask, so the key is written exactly when bit 0 was set.
      if (struct.isStateKeySet())
        oprot.writeString(struct.stateKey);
    }
  }

  /**
   * Each getScheme call returns a new scheme object, and read and write call it on every use.
   */
  private static class ClientVersionTupleSchemeFactory
    implements SchemeFactory
  {
    public ClientVersion.ClientVersionTupleScheme getScheme()
    {
      return new ClientVersion.ClientVersionTupleScheme();
    }
  }

  private static class ClientVersionStandardScheme extends StandardScheme<ClientVersion> {
    /**
     * Reads tagged fields until the stop field (type 0). A known id with an unexpected wire type,
     * or an unknown id, is skipped instead of rejected, so extra or retyped fields do not break
     * decoding; a field sent twice keeps its last value.
     */
    public void read(TProtocol iprot, ClientVersion struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0)
          break;
        switch (schemeField.id)
        {
        case 1:
          if (schemeField.type == 11) {
            struct.platform = iprot.readString();
            struct.setPlatformIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == 11) {
            struct.version = iprot.readString();
            struct.setVersionIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 3:
          if (schemeField.type == 2) {
            struct.isDebug = iprot.readBool();
            struct.setIsDebugIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 4:
          if (schemeField.type == 11) {
            struct.stateKey = iprot.readString();
            struct.setStateKeyIsSet(true);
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

      // isDebug cannot be detected through null, so its set bit is checked here; validate then
      // checks the two strings.
      if (!struct.isIsDebugSet()) {
        throw new TProtocolException("Required field 'isDebug' was not found in serialized data! Struct: " + toString());
      }

      struct.validate();
    }

    /**
     * validate runs before anything is written, so a missing platform or version throws before any
     * of this struct is output. isDebug is always written, and stateKey only when non-null.
     */
    public void write(TProtocol oprot, ClientVersion struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(ClientVersion.STRUCT_DESC);
      if (struct.platform != null) {
        oprot.writeFieldBegin(ClientVersion.PLATFORM_FIELD_DESC);
        oprot.writeString(struct.platform);
        oprot.writeFieldEnd();
      }
      if (struct.version != null) {
        oprot.writeFieldBegin(ClientVersion.VERSION_FIELD_DESC);
        oprot.writeString(struct.version);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(ClientVersion.IS_DEBUG_FIELD_DESC);
      oprot.writeBool(struct.isDebug);
      oprot.writeFieldEnd();
      if ((struct.stateKey != null) && 
        (struct.isStateKeySet())) {
        oprot.writeFieldBegin(ClientVersion.STATE_KEY_FIELD_DESC);
        oprot.writeString(struct.stateKey);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class ClientVersionStandardSchemeFactory
    implements SchemeFactory
  {
    public ClientVersion.ClientVersionStandardScheme getScheme()
    {
      return new ClientVersion.ClientVersionStandardScheme();
    }
  }

  /**
   * Maps each field to its Thrift id and name; byName is filled once in the static block from
   * every constant's name.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
    PLATFORM((short) 1, "platform"), VERSION((short) 2, "version"), IS_DEBUG((short) 3, "isDebug"), STATE_KEY((short) 4, "stateKey");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName() {
      return this._fieldName;
    }

    static {
      Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

      _Fields field = null;
      while (iterator.hasNext()) {
        field = (_Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }
  }
}
