/*
 * Holds a badge record with a required string id, an optional list of BadgeLevel entries and an
 * optional name, and moves it through Apache Thrift protocols and Android parcels. A field counts
 * as set exactly when it is non-null, and equality, hashing, ordering, toString and both Thrift
 * schemes all rely on that rule. read and write pick a scheme by the protocol's scheme class. The
 * standard scheme writes tagged fields and skips unknown ones on read. The tuple scheme writes
 * badgeId first, then a two-bit presence mask, then only the optional fields that are set.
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

public class Badge
  implements ThriftStruct<Badge, Badge._Fields>, Serializable, Cloneable, Comparable<Badge>, Parcelable
{
  /**
   * These descriptors give the struct name and each field's wire id and type code (11 string, 15
   * list), which the standard scheme writes as field headers.
   */
  private static final TStruct STRUCT_DESC = new TStruct("Badge");
  private static final TField BADGE_ID_FIELD_DESC = new TField("badgeId", (byte)11, (short)1);
  private static final TField LEVELS_FIELD_DESC = new TField("levels", (byte)15, (short)2);
  private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)3);
  /**
   * The static block fills this map with one factory per scheme class, and read and write look it
   * up with the class that protocol.getScheme() returns.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Android requires a static field with exactly this name to rebuild parcelled objects; it
   * delegates to the Parcel constructor.
   */
  public static final Parcelable.Creator<Badge> CREATOR = new Parcelable.Creator<Badge>()
  {
    @Override
    public Badge createFromParcel(Parcel parcel)
    {
      return new Badge(parcel);
    }

    @Override
    public Badge[] newArray(int size)
    {
      return new Badge[size];
    }
  };
  private static final _Fields[] optionals;
  /**
   * A read-only view built in the static block and keyed by field enum.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private String badgeId;
  private List<BadgeLevel> levels;
  private String name;

  static
  {
    schemes.put(StandardScheme.class, new BadgeStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BadgeTupleSchemeFactory());
    _Fields[] optionalFields = new _Fields[2];
    optionalFields[0] = _Fields.LEVELS;
    optionalFields[1] = _Fields.NAME;
    optionals = optionalFields;
    // Requirement byte 1 marks badgeId as required and 2 marks the other fields optional, which
    // matches validate checking only badgeId; levels is described as a list of BadgeLevel structs.
    EnumMap fieldMap = new EnumMap(_Fields.class);
    fieldMap.put(_Fields.BADGE_ID, new FieldMetaData("badgeId", (byte)1, new FieldValueMetaData((byte)11)));
    fieldMap.put(_Fields.LEVELS, new FieldMetaData("levels", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, BadgeLevel.class))));
    fieldMap.put(_Fields.NAME, new FieldMetaData("name", (byte)2, new FieldValueMetaData((byte)11)));
    metaDataMap = Collections.unmodifiableMap(fieldMap);
    // Registers the metadata under Badge.class so library code that looks up struct metadata by
    // class finds these fields.
    FieldMetaData.addStructMetaDataMap(Badge.class, (Map)metaDataMap);
  }

  public Badge()
  {
  }

  /**
   * Reads in the same order writeToParcel writes: badgeId, levels, name. levels is always given a
   * non-null list here, so isSetLevels returns true after this constructor.
   */
  public Badge(Parcel parcel)
  {
    this.badgeId = parcel.readString();
    ArrayList list = new ArrayList();
    parcel.readTypedList(list, BadgeLevel.CREATOR);
    this.levels = list;
    this.name = parcel.readString();
  }

  /**
   * No file descriptors are placed in the parcel, so the contents flag is 0.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  public String getBadgeId()
  {
    return this.badgeId;
  }

  public List<BadgeLevel> getLevels()
  {
    return this.levels;
  }

  /**
   * Presence is tracked only by nullness, and there are no separate flag bits.
   */
  public boolean isSetBadgeId()
  {
    return this.badgeId != null;
  }

  public boolean isSetLevels()
  {
    return this.levels != null;
  }

  public boolean isSetName()
  {
    return this.name != null;
  }

  public Badge setBadgeId(String badgeId)
  {
    this.badgeId = badgeId;
    return this;
  }

  /**
   * Passing true does nothing because presence follows nullness, and only false has an effect, by
   * clearing the field. The scheme readers call this with true right after assigning a value.
   */
  public void setBadgeIdIsSet(boolean value)
  {
    if (!value)
      this.badgeId = null;
  }

  public Badge setLevels(List<BadgeLevel> levels)
  {
    this.levels = levels;
    return this;
  }

  public void setLevelsIsSet(boolean value)
  {
    if (!value)
      this.levels = null;
  }

  public void setNameIsSet(boolean value)
  {
    if (!value)
      this.name = null;
  }

  /**
   * Only badgeId is required, and the optional fields may be null. The standard scheme calls this
   * after reading and before writing; the tuple scheme does not.
   */
  public void validate()
    throws TException
  {
    if (this.badgeId != null)
      return;
    throw new TProtocolException("Required field 'badgeId' was not present! Struct: " + toString());
  }

  @Override
  public boolean equals(Object object)
  {
    if (object == null)
      return false;
    if (object instanceof Badge)
      return equals((Badge)object);
    return false;
  }

  /**
   * Hashes a list holding, for each field in id order, a presence flag and then the value when
   * set, so objects that equals treats as equal get the same hash. For example, badgeId "a" with
   * nothing else set hashes the list [true, "a", false, false].
   */
  @Override
  public int hashCode()
  {
    List list = new ArrayList();
    boolean hasBadgeId = isSetBadgeId();
    list.add(Boolean.valueOf(hasBadgeId));
    if (hasBadgeId)
      list.add(this.badgeId);
    boolean hasLevels = isSetLevels();
    list.add(Boolean.valueOf(hasLevels));
    if (hasLevels)
      list.add(this.levels);
    boolean hasName = isSetName();
    list.add(Boolean.valueOf(hasName));
    if (hasName)
      list.add(this.name);
    return list.hashCode();
  }

  /**
   * Compares fields in id order and returns the first nonzero result. For each field, unset sorts
   * before set because Boolean false is less than true. Example: if this has no badgeId and other
   * does, false.compareTo(true) is negative and levels and name are never examined. A null
   * argument throws NullPointerException at other.getClass().
   */
  @Override
  public int compareTo(Badge other)
  {
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName());
    int comparison = Boolean.valueOf(isSetBadgeId()).compareTo(Boolean.valueOf(other.isSetBadgeId()));
    if (comparison != 0)
      return comparison;
    if (isSetBadgeId())
    {
      comparison = TBaseHelper.compareTo(this.badgeId, other.badgeId);
      if (comparison != 0)
        return comparison;
    }
    comparison = Boolean.valueOf(isSetLevels()).compareTo(Boolean.valueOf(other.isSetLevels()));
    if (comparison != 0)
      return comparison;
    if (isSetLevels())
    {
      comparison = TBaseHelper.compareTo(this.levels, other.levels);
      if (comparison != 0)
        return comparison;
    }
    comparison = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(other.isSetName()));
    if (comparison != 0)
      return comparison;
    if (isSetName())
    {
      comparison = TBaseHelper.compareTo(this.name, other.name);
      if (comparison != 0)
        return comparison;
    }
    return 0;
  }

  /**
   * badgeId is always printed, as "null" when unset, while levels and name appear only when set;
   * validate puts this text in its exception message.
   */
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("Badge(");
    builder.append("badgeId:");
    if (this.badgeId == null)
      builder.append("null");
    else
      builder.append(this.badgeId);
    if (isSetLevels())
    {
      builder.append(", ");
      builder.append("levels:");
      if (this.levels == null)
        builder.append("null");
      else
        builder.append(this.levels);
    }
    if (isSetName())
    {
      builder.append(", ");
      builder.append("name:");
      if (this.name == null)
        builder.append("null");
      else
        builder.append(this.name);
    }
    builder.append(")");
    return builder.toString();
  }

  /**
   * For each field, both sides must agree on presence and, when both are set, on value, so two
   * objects with every field unset are equal.
   */
  public boolean equals(Badge other)
  {
    if (other == null)
      return false;
    boolean thisHasBadgeId = isSetBadgeId();
    boolean otherHasBadgeId = other.isSetBadgeId();
    if (thisHasBadgeId || otherHasBadgeId)
    {
      if (!thisHasBadgeId || !otherHasBadgeId)
        return false;
      if (!this.badgeId.equals(other.badgeId))
        return false;
    }
    boolean thisHasLevels = isSetLevels();
    boolean otherHasLevels = other.isSetLevels();
    if (thisHasLevels || otherHasLevels)
    {
      if (!thisHasLevels || !otherHasLevels)
        return false;
      if (!this.levels.equals(other.levels))
        return false;
    }
    boolean thisHasName = isSetName();
    boolean otherHasName = other.isSetName();
    if (thisHasName || otherHasName)
    {
      if (!thisHasName || !otherHasName)
        return false;
      if (!this.name.equals(other.name))
        return false;
    }
    return true;
  }

  /**
   * The write order here must match the read order in the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.badgeId);
    parcel.writeTypedList(this.levels);
    parcel.writeString(this.name);
  }

  /**
   * Fills this same object in place, using the scheme registered for the protocol's scheme class.
   */
  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  private static class BadgeStandardScheme extends StandardScheme<Badge>
  {
    /**
     * Reads field headers until the stop marker (type 0) and then validates. A field with an
     * unknown id or an unexpected type code is skipped rather than failing the read. Fields absent
     * from the input keep whatever value the object already held.
     */
    @Override
    public void read(TProtocol protocol, Badge badge)
      throws TException
    {
      protocol.readStructBegin();
      while (true)
      {
        TField field = protocol.readFieldBegin();
        if (field.type == 0)
        {
          protocol.readStructEnd();
          // This runs only after the whole struct is consumed, so a missing badgeId throws with
          // the protocol already positioned past this struct.
          badge.validate();
          return;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == 11)
          {
            badge.badgeId = protocol.readString();
            badge.setBadgeIdIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 2:
          if (field.type == 15)
          {
            // Allocates for the declared size, then reads exactly that many BadgeLevel structs
            // from the same protocol.
            TList levelList = protocol.readListBegin();
            badge.levels = new ArrayList(levelList.size);
            for (int i = 0; i < levelList.size; ++i)
            {
              BadgeLevel level = new BadgeLevel();
              level.read(protocol);
              badge.levels.add(level);
            }
            protocol.readListEnd();
            badge.setLevelsIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 3:
          if (field.type == 11)
          {
            badge.name = protocol.readString();
            badge.setNameIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(protocol, field.type);
        }
        protocol.readFieldEnd();
      }
    }

    @Override
    public void write(TProtocol protocol, Badge badge)
      throws TException
    {
      // The check comes before anything is written, so a Badge without a badgeId throws and writes
      // no partial struct.
      badge.validate();
      protocol.writeStructBegin(Badge.STRUCT_DESC);
      if (badge.badgeId != null)
      {
        protocol.writeFieldBegin(Badge.BADGE_ID_FIELD_DESC);
        protocol.writeString(badge.badgeId);
        protocol.writeFieldEnd();
      }
      // A null optional field is left out entirely rather than written as empty.
      if ((badge.levels != null) && (badge.isSetLevels()))
      {
        protocol.writeFieldBegin(Badge.LEVELS_FIELD_DESC);
        // Element type 12 marks the items as structs, and the count tells the reader how many
        // BadgeLevel structs follow.
        protocol.writeListBegin(new TList((byte)12, badge.levels.size()));
        Iterator iterator = badge.levels.iterator();
        while (iterator.hasNext())
        {
          BadgeLevel level = (BadgeLevel)iterator.next();
          level.write(protocol);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if ((badge.name != null) && (badge.isSetName()))
      {
        protocol.writeFieldBegin(Badge.NAME_FIELD_DESC);
        protocol.writeString(badge.name);
        protocol.writeFieldEnd();
      }
      // The stop field ends the struct, and the reader's loop exits when it sees it.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  private static class BadgeStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public Badge.BadgeStandardScheme getScheme()
    {
      return new Badge.BadgeStandardScheme();
    }
  }

  /**
   * No field ids or type headers are written, so reader and writer must share one exact layout:
   * badgeId, a two-bit mask, then the levels count and structs if bit 0 is set, then name if bit 1
   * is set.
   */
  private static class BadgeTupleScheme extends TupleScheme<Badge>
  {
    @Override
    public void read(TProtocol protocol, Badge badge)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // badgeId has no presence bit because the writer always puts it first.
      badge.badgeId = tupleProtocol.readString();
      badge.setBadgeIdIsSet(true);
      // one bit per optional field that was written
      BitSet presentFields = tupleProtocol.readBitSet(2);
      if (presentFields.get(0))
      {
        // The count arrives as a plain i32 rather than a list header, and the TList here only
        // carries that size.
        TList levelList = new TList((byte)12, tupleProtocol.readI32());
        badge.levels = new ArrayList(levelList.size);
        for (int i = 0; i < levelList.size; ++i)
        {
          BadgeLevel level = new BadgeLevel();
          level.read(tupleProtocol);
          badge.levels.add(level);
        }
        badge.setLevelsIsSet(true);
      }
      if (presentFields.get(1))
      {
        badge.name = tupleProtocol.readString();
        badge.setNameIsSet(true);
      }
    }

    @Override
    public void write(TProtocol protocol, Badge badge)
      throws TException
    {
      // Example: with levels set and name null, only bit 0 is set, so the reader takes a count and
      // that many BadgeLevel structs and never reads a name.
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      tupleProtocol.writeString(badge.badgeId);
      BitSet presentFields = new BitSet();
      // Bit 0 stands for levels and bit 1 for name; the reader checks the same positions.
      if (badge.isSetLevels())
        presentFields.set(0);
      if (badge.isSetName())
        presentFields.set(1);
      tupleProtocol.writeBitSet(presentFields, 2);
      if (badge.isSetLevels())
      {
        tupleProtocol.writeI32(badge.levels.size());
        Iterator iterator = badge.levels.iterator();
        while (iterator.hasNext())
        {
          BadgeLevel level = (BadgeLevel)iterator.next();
          level.write(tupleProtocol);
        }
      }
      if (badge.isSetName())
        tupleProtocol.writeString(badge.name);
    }
  }

  private static class BadgeTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public Badge.BadgeTupleScheme getScheme()
    {
      return new Badge.BadgeTupleScheme();
    }
  }

  /**
   * Ties each field to its numeric wire id and its name.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
    BADGE_ID((short)1, "badgeId"),
    LEVELS((short)2, "levels"),
    NAME((short)3, "name");

    private static final Map<String, _Fields> byName;
    private final String _fieldName;
    private final short _thriftId;

    /**
     * Indexes every constant by field name, for example "levels" to LEVELS.
     */
    static
    {
      byName = new HashMap();
      Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
      while (iterator.hasNext())
      {
        _Fields field = (_Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }
    }

    private _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {

      return _thriftId;

    }


    public String getFieldName()
    {
      return this._fieldName;
    }
  }
}
