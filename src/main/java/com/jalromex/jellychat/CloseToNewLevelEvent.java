/*
 * Carries two required 16-bit values, level and followers, and moves them between Thrift protocols
 * and Android parcels. read and write look up a scheme factory by the protocol's scheme class. The
 * standard scheme writes tagged fields and insists on both ids when reading, and the tuple scheme
 * writes the two values back to back. Since shorts cannot be null, whether each value was given is
 * kept in bits 0 and 1 of __isset_bitfield, which the parcel form carries along.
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

public class CloseToNewLevelEvent
  implements ThriftStruct<CloseToNewLevelEvent, CloseToNewLevelEvent._Fields>, Serializable, Cloneable, Comparable<CloseToNewLevelEvent>, Parcelable
{
  /**
   * Bit indexes inside __isset_bitfield; the accessors use the literals 0 and 1, which must stay
   * equal to these constants.
   */
  private static final int __LEVEL_ISSET_ID = 0;
  private static final int __FOLLOWERS_ISSET_ID = 1;
  private static final TStruct STRUCT_DESC = new TStruct("CloseToNewLevelEvent");
  /**
   * Wire type 6 is a Thrift i16; ids 1 and 2 are the cases the standard reader switches on.
   */
  private static final TField LEVEL_FIELD_DESC = new TField("level", (byte)6, (short)1);
  private static final TField FOLLOWERS_FIELD_DESC = new TField("followers", (byte)6, (short)2);
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
  private byte __isset_bitfield = 0;
  public static final Parcelable.Creator<CloseToNewLevelEvent> CREATOR;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private short level;
  private short followers;
  
  static
  {
    // Keyed by scheme class; read and write fetch the factory with the protocol's getScheme(), so
    // only the standard and tuple schemes are served.
    schemes = new HashMap();

    schemes.put(StandardScheme.class, new CloseToNewLevelEventStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CloseToNewLevelEventTupleSchemeFactory());
    
    CREATOR = new Parcelable.Creator<CloseToNewLevelEvent>() {
    	@Override
    	public CloseToNewLevelEvent createFromParcel(Parcel source) {
    		return new CloseToNewLevelEvent(source);
    	}

    	@Override
    	public CloseToNewLevelEvent[] newArray(int size) {
    		return new CloseToNewLevelEvent[size];
    	}
    };
    
    Map tmpMap = new EnumMap(_Fields.class);
    // Requirement level 1 marks both fields as required.
    tmpMap.put(_Fields.LEVEL, new FieldMetaData("level", (byte)1, new FieldValueMetaData((byte)6)));
    tmpMap.put(_Fields.FOLLOWERS, new FieldMetaData("followers", (byte)1, new FieldValueMetaData((byte)6)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CloseToNewLevelEvent.class, (Map) metaDataMap);
  }

  public CloseToNewLevelEvent()
  {
  }

  /**
   * Each short arrives as an int and is narrowed back. For values written by writeToParcel the
   * cast is exact: a level of 300 is written as the int 300 and read back as the short 300.
   */
  public CloseToNewLevelEvent(Parcel data)
  {
	    __isset_bitfield = data.readByte();

	    this.level = (short)data.readInt();

	    this.followers = (short)data.readInt();

  }

  public short getLevel()
  {
    return this.level;
  }

  public boolean isLevelSet()
  {
    // Reads bit 0, which the readers set; a default-built instance reports false here even though
    // getLevel returns 0.
    return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  /**
   * setBit returns a new byte, so the result has to be stored back into the field.
   */
  public void setLevelIsSet(boolean value) {
    this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public short getFollowers()
  {
    return this.followers;
  }

  public boolean isFollowersSet()
  {
    return org.apache.thrift.EncodingUtils.testBit(this.__isset_bitfield, 1);
  }

  public void setFollowersIsSet(boolean value) {
    this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, 1, value);
  }

  /**
   * No checks: both fields are primitives with no null state, and their presence is checked in the
   * standard reader instead.
   */
  public void validate()
    throws TException
  {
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

  public boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof CloseToNewLevelEvent))
      return matches((CloseToNewLevelEvent)that);
    return false;
  }

  /**
   * Compares values only and ignores the set bits, so a default instance matches one read with
   * level 0 and followers 0.
   */
  public boolean matches(CloseToNewLevelEvent other) {
    if (other == null) {
      return false;
    }
    if (this.level != other.level) {
      return false;
    }

    if (this.followers != other.followers) {
      return false;
    }

    return true;
  }

  /**
   * Both fields are always hashed as present, consistent with matches comparing values alone.
   */
  public int hashCode()
  {
    List list = new ArrayList();

    boolean present_level = true;
    list.add(Boolean.valueOf(present_level));
    if (present_level) {
      list.add(Short.valueOf(this.level));
    }

    boolean present_followers = true;
    list.add(Boolean.valueOf(present_followers));
    if (present_followers) {
      list.add(Short.valueOf(this.followers));
    }

    return list.hashCode();
  }

  /**
   * An unset field sorts before a set one, and values are compared only when both sides have the
   * bit, so level decides first and followers breaks ties.
   */
  public int compareTo(CloseToNewLevelEvent other)
  {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isLevelSet()).compareTo(Boolean.valueOf(other.isLevelSet()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isLevelSet()) {
      lastComparison = TBaseHelper.compareTo(this.level, other.level);
      if (lastComparison != 0) {
        return lastComparison;
      }

    }

    lastComparison = Boolean.valueOf(isFollowersSet()).compareTo(Boolean.valueOf(other.isFollowersSet()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isFollowersSet()) {
      lastComparison = TBaseHelper.compareTo(this.followers, other.followers);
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
   * Prints both values even when unset, in which case they show the default 0.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("CloseToNewLevelEvent(");

    sb.append("level:");
    sb.append(this.level);
    sb.append(", ");
    sb.append("followers:");
    sb.append(this.followers);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Writes the bitfield, then each short widened to an int, in the order the parcel constructor
   * reads them.
   */
  public void writeToParcel(Parcel dest, int flags) {

	  dest.writeByte(this.__isset_bitfield);

	  dest.writeInt(new Short(this.level).intValue());

	  dest.writeInt(new Short(this.followers).intValue());
  }

  /**
   * No presence mask: with no optional fields, the two i16 values are written and read strictly by
   * position, and the reader marks both as set.
   */
  private static class CloseToNewLevelEventTupleScheme extends TupleScheme<CloseToNewLevelEvent> {
    public void read(TProtocol prot, CloseToNewLevelEvent struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      struct.level = iprot.readI16();
      struct.setLevelIsSet(true);
      struct.followers = iprot.readI16();
      struct.setFollowersIsSet(true);
    }

    public void write(TProtocol prot, CloseToNewLevelEvent struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      oprot.writeI16(struct.level);
      oprot.writeI16(struct.followers);
    }
  }

  private static class CloseToNewLevelEventTupleSchemeFactory
    implements SchemeFactory
  {
    public CloseToNewLevelEvent.CloseToNewLevelEventTupleScheme getScheme()
    {
      return new CloseToNewLevelEvent.CloseToNewLevelEventTupleScheme();
    }
  }

  private static class CloseToNewLevelEventStandardScheme extends StandardScheme<CloseToNewLevelEvent> {
    /**
     * Reads tagged fields until the stop field (type 0); a known id of the wrong type, or an
     * unknown id, is skipped, and a field sent twice keeps its last value.
     */
    public void read(TProtocol iprot, CloseToNewLevelEvent struct) throws TException {
      iprot.readStructBegin();
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0)
          break;
        switch (schemeField.id)
        {
        case 1:
          if (schemeField.type == 6) {
            struct.level = iprot.readI16();
            struct.setLevelIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type); 
          }
          break;
        case 2:
          if (schemeField.type == 6) {
            struct.followers = iprot.readI16();
            struct.setFollowersIsSet(true);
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

      // If either field is missing the read fails, though any value already read stays in the
      // struct.
      if (!struct.isLevelSet()) {
        throw new TProtocolException("Required field 'level' was not found in serialized data! Struct: " + toString());
      }

      if (!struct.isFollowersSet()) {
        throw new TProtocolException("Required field 'followers' was not found in serialized data! Struct: " + toString());
      }

      struct.validate();
    }

    /**
     * Both fields are always written, whether or not their set bits are on.
     */
    public void write(TProtocol oprot, CloseToNewLevelEvent struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(CloseToNewLevelEvent.STRUCT_DESC);
      oprot.writeFieldBegin(CloseToNewLevelEvent.LEVEL_FIELD_DESC);
      oprot.writeI16(struct.level);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(CloseToNewLevelEvent.FOLLOWERS_FIELD_DESC);
      oprot.writeI16(struct.followers);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class CloseToNewLevelEventStandardSchemeFactory
    implements SchemeFactory
  {
    public CloseToNewLevelEvent.CloseToNewLevelEventStandardScheme getScheme()
    {
      return new CloseToNewLevelEvent.CloseToNewLevelEventStandardScheme();
    }
  }

  /**
   * byName is built once, in the static block, from every constant's field name.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
    LEVEL((short) 1, "level"), FOLLOWERS((short) 2, "followers");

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
