/*
 * Holds a group made of a required string id and an optional list of Badge structs, and carries it
 * through Apache Thrift protocols and Android parcels. A field counts as set exactly when it is
 * non-null, and equality, hashing, ordering, toString and both Thrift schemes follow that rule.
 * Each contained Badge is read and written through its own read and write, so a group's encoding
 * nests each badge's encoding for the same protocol. The tuple layout is the id, a one-bit
 * presence mask, and then the badge count and badges when the list is set.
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

public class BadgeGroup
  implements ThriftStruct<BadgeGroup, BadgeGroup._Fields>, Serializable, Cloneable, Comparable<BadgeGroup>, Parcelable
{
  /**
   * These descriptors give the struct name and each field's wire id and type code (11 string, 15
   * list) for the standard scheme's field headers.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BadgeGroup");
  private static final TField BADGE_GROUP_ID_FIELD_DESC = new TField("badgeGroupId", (byte)11, (short)1);
  private static final TField BADGES_FIELD_DESC = new TField("badges", (byte)15, (short)2);
  /**
   * Keyed by scheme class; read and write use the class that protocol.getScheme() returns to pick
   * the standard or tuple factory.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Android needs a static field with exactly this name to rebuild parcelled groups; each one
   * comes from the Parcel constructor.
   */
  public static final Parcelable.Creator<BadgeGroup> CREATOR = new Parcelable.Creator<BadgeGroup>()
  {
    @Override
    public BadgeGroup createFromParcel(Parcel parcel)
    {
      return new BadgeGroup(parcel);
    }

    @Override
    public BadgeGroup[] newArray(int size)
    {
      return new BadgeGroup[size];
    }
  };
  private static final _Fields[] optionals;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  private String badgeGroupId;
  private List<Badge> badges;

  static
  {
    schemes.put(StandardScheme.class, new BadgeGroupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BadgeGroupTupleSchemeFactory());
    _Fields[] optionalFields = new _Fields[1];
    optionalFields[0] = _Fields.BADGES;
    optionals = optionalFields;
    // Requirement byte 1 marks badgeGroupId as required and 2 marks badges optional, which agrees
    // with validate checking only the id.
    EnumMap fieldMap = new EnumMap(_Fields.class);
    fieldMap.put(_Fields.BADGE_GROUP_ID, new FieldMetaData("badgeGroupId", (byte)1, new FieldValueMetaData((byte)11)));
    fieldMap.put(_Fields.BADGES, new FieldMetaData("badges", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, Badge.class))));
    metaDataMap = Collections.unmodifiableMap(fieldMap);
    // Registers the metadata under BadgeGroup.class for library lookups of struct metadata by
    // class.
    FieldMetaData.addStructMetaDataMap(BadgeGroup.class, (Map)metaDataMap);
  }

  public BadgeGroup()
  {
  }

  /**
   * Reads badgeGroupId and then badges, the order writeToParcel uses. Each Badge is rebuilt
   * through Badge.CREATOR. badges is always assigned a non-null list here, so isSetBadges returns
   * true afterwards.
   */
  public BadgeGroup(Parcel parcel)
  {
    this.badgeGroupId = parcel.readString();
    ArrayList list = new ArrayList();
    parcel.readTypedList(list, Badge.CREATOR);
    this.badges = list;
  }

  /**
   * Nothing in the parcel needs special handling such as file descriptors, so the flag is 0.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  public String getBadgeGroupId()
  {
    return this.badgeGroupId;
  }

  public List<Badge> getBadges()
  {
    return this.badges;
  }

  public boolean isSetBadgeGroupId()
  {
    return this.badgeGroupId != null;
  }

  public boolean isSetBadges()
  {
    return this.badges != null;
  }

  public BadgeGroup setBadgeGroupId(String badgeGroupId)
  {
    this.badgeGroupId = badgeGroupId;
    return this;
  }

  /**
   * true has no effect because presence is nullness, while false clears the id; the scheme readers
   * call it with true after assigning.
   */
  public void setBadgeGroupIdIsSet(boolean value)
  {
    if (!value)
      this.badgeGroupId = null;
  }

  public BadgeGroup setBadges(List<Badge> badges)
  {
    this.badges = badges;
    return this;
  }

  /**
   * As with the id, only false changes anything, by dropping the list.
   */
  public void setBadgesIsSet(boolean value)
  {
    if (!value)
      this.badges = null;
  }

  /**
   * Only the id is required, and an empty or null badges list passes. The standard scheme runs
   * this after reading and before writing; the tuple scheme does not call it.
   */
  public void validate()
    throws TException
  {
    if (this.badgeGroupId != null)
      return;
    throw new TProtocolException("Required field 'badgeGroupId' was not present! Struct: " + toString());
  }

  @Override
  public boolean equals(Object object)
  {
    if (object == null)
      return false;
    if (object instanceof BadgeGroup)
      return equals((BadgeGroup)object);
    return false;
  }

  /**
   * Hashes a list of presence flags, each followed by its value when set, so groups that are equal
   * per equals hash alike. For example, id "g" with no badges hashes [true, "g", false].
   */
  @Override
  public int hashCode()
  {
    List list = new ArrayList();
    boolean hasBadgeGroupId = isSetBadgeGroupId();
    list.add(Boolean.valueOf(hasBadgeGroupId));
    if (hasBadgeGroupId)
      list.add(this.badgeGroupId);
    boolean hasBadges = isSetBadges();
    list.add(Boolean.valueOf(hasBadges));
    if (hasBadges)
      list.add(this.badges);
    return list.hashCode();
  }

  /**
   * Orders first by whether the id is set (unset first, since false is less than true), then by
   * the id, then the same way for badges. The first nonzero step decides. A null argument throws
   * NullPointerException at other.getClass().
   */
  @Override
  public int compareTo(BadgeGroup other)
  {
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName());
    int comparison = Boolean.valueOf(isSetBadgeGroupId()).compareTo(Boolean.valueOf(other.isSetBadgeGroupId()));
    if (comparison != 0)
      return comparison;
    if (isSetBadgeGroupId())
    {
      comparison = TBaseHelper.compareTo(this.badgeGroupId, other.badgeGroupId);
      if (comparison != 0)
        return comparison;
    }
    comparison = Boolean.valueOf(isSetBadges()).compareTo(Boolean.valueOf(other.isSetBadges()));
    if (comparison != 0)
      return comparison;
    if (isSetBadges())
    {
      comparison = TBaseHelper.compareTo(this.badges, other.badges);
      if (comparison != 0)
        return comparison;
    }
    return 0;
  }

  /**
   * Both sides must match on presence of each field and, when both are set, on its value. The
   * badges comparison relies on each Badge's equals.
   */
  public boolean equals(BadgeGroup other)
  {
    if (other == null)
      return false;
    boolean thisHasBadgeGroupId = isSetBadgeGroupId();
    boolean otherHasBadgeGroupId = other.isSetBadgeGroupId();
    if (thisHasBadgeGroupId || otherHasBadgeGroupId)
    {
      if (!thisHasBadgeGroupId || !otherHasBadgeGroupId)
        return false;
      if (!this.badgeGroupId.equals(other.badgeGroupId))
        return false;
    }
    boolean thisHasBadges = isSetBadges();
    boolean otherHasBadges = other.isSetBadges();
    if (thisHasBadges || otherHasBadges)
    {
      if (!thisHasBadges || !otherHasBadges)
        return false;
      if (!this.badges.equals(other.badges))
        return false;
    }
    return true;
  }

  /**
   * The id always appears, as "null" when unset, but badges appears only when the list is
   * non-null.
   */
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("BadgeGroup(");
    builder.append("badgeGroupId:");
    if (this.badgeGroupId == null)
      builder.append("null");
    else
      builder.append(this.badgeGroupId);
    if (isSetBadges())
    {
      builder.append(", ");
      builder.append("badges:");
      if (this.badges == null)
        builder.append("null");
      else
        builder.append(this.badges);
    }
    builder.append(")");
    return builder.toString();
  }

  /**
   * Write order must stay in step with the Parcel constructor; each Badge writes itself through
   * its own writeToParcel.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.badgeGroupId);
    parcel.writeTypedList(this.badges);
  }

  /**
   * Fills this object in place with the scheme registered for the protocol's scheme class.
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

  private static class BadgeGroupStandardScheme extends StandardScheme<BadgeGroup>
  {
    /**
     * Loops over field headers until the stop marker (type 0), then validates. An unknown id or a
     * wrong type code is skipped, not treated as an error, and fields missing from the input keep
     * their previous values.
     */
    @Override
    public void read(TProtocol protocol, BadgeGroup group)
      throws TException
    {
      protocol.readStructBegin();
      while (true)
      {
        TField field = protocol.readFieldBegin();
        if (field.type == 0)
        {
          protocol.readStructEnd();
          // Called only after the struct end is read, so a missing badgeGroupId throws once the
          // whole struct has been consumed.
          group.validate();
          return;
        }
        switch (field.id)
        {
        case 1:
          if (field.type == 11)
          {
            group.badgeGroupId = protocol.readString();
            group.setBadgeGroupIdIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 2:
          if (field.type == 15)
          {
            // Reads exactly the declared number of Badge structs. Each badge.read runs Badge's own
            // scheme on the same protocol and validates that badge, so a badge missing its id
            // aborts the whole group read.
            TList badgeList = protocol.readListBegin();
            group.badges = new ArrayList(badgeList.size);
            for (int i = 0; i < badgeList.size; ++i)
            {
              Badge badge = new Badge();
              badge.read(protocol);
              group.badges.add(badge);
            }
            protocol.readListEnd();
            group.setBadgesIsSet(true);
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
    public void write(TProtocol protocol, BadgeGroup group)
      throws TException
    {
      // Runs before any output, so a group without an id throws without writing part of a struct.
      group.validate();
      protocol.writeStructBegin(BadgeGroup.STRUCT_DESC);
      if (group.badgeGroupId != null)
      {
        protocol.writeFieldBegin(BadgeGroup.BADGE_GROUP_ID_FIELD_DESC);
        protocol.writeString(group.badgeGroupId);
        protocol.writeFieldEnd();
      }
      // A null list is left out entirely rather than written as an empty list.
      if ((group.badges != null) && (group.isSetBadges()))
      {
        protocol.writeFieldBegin(BadgeGroup.BADGES_FIELD_DESC);
        // Type 12 tells the reader the items are structs, and the size says how many Badge
        // encodings follow.
        protocol.writeListBegin(new TList((byte)12, group.badges.size()));
        Iterator iterator = group.badges.iterator();
        while (iterator.hasNext())
        {
          Badge badge = (Badge)iterator.next();
          badge.write(protocol);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      // The stop field closes the struct and ends the reader's field loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  private static class BadgeGroupStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public BadgeGroup.BadgeGroupStandardScheme getScheme()
    {
      return new BadgeGroup.BadgeGroupStandardScheme();
    }
  }

  /**
   * No headers are written, so both sides must follow one layout: the id, a one-bit mask, then the
   * badge count and badges only when bit 0 is set.
   */
  private static class BadgeGroupTupleScheme extends TupleScheme<BadgeGroup>
  {
    @Override
    public void read(TProtocol protocol, BadgeGroup group)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // The id is read unconditionally because the writer always writes it first without a
      // presence bit.
      group.badgeGroupId = tupleProtocol.readString();
      group.setBadgeGroupIdIsSet(true);
      // one bit per optional field that was written
      BitSet presentFields = tupleProtocol.readBitSet(1);
      if (presentFields.get(0))
      {
        // The count is a bare i32 with no list header, and the TList only carries the size for the
        // loop.
        TList badgeList = new TList((byte)12, tupleProtocol.readI32());
        group.badges = new ArrayList(badgeList.size);
        for (int i = 0; i < badgeList.size; ++i)
        {
          Badge badge = new Badge();
          badge.read(tupleProtocol);
          group.badges.add(badge);
        }
        group.setBadgesIsSet(true);
      }
    }

    @Override
    public void write(TProtocol protocol, BadgeGroup group)
      throws TException
    {
      // Example: a group with three badges sets bit 0, writes 3 and then three tuple-encoded
      // badges; with a null list only the id and a cleared bit are written.
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      tupleProtocol.writeString(group.badgeGroupId);
      BitSet presentFields = new BitSet();
      if (group.isSetBadges())
        presentFields.set(0);
      tupleProtocol.writeBitSet(presentFields, 1);
      if (group.isSetBadges())
      {
        tupleProtocol.writeI32(group.badges.size());
        Iterator iterator = group.badges.iterator();
        while (iterator.hasNext())
        {
          Badge badge = (Badge)iterator.next();
          badge.write(tupleProtocol);
        }
      }
    }
  }

  private static class BadgeGroupTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public BadgeGroup.BadgeGroupTupleScheme getScheme()
    {
      return new BadgeGroup.BadgeGroupTupleScheme();
    }
  }

  /**
   * Ties each field of the group to its wire id and name.
   */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum
  {
    BADGE_GROUP_ID((short)1, "badgeGroupId"),
    BADGES((short)2, "badges");

    private static final Map<String, _Fields> byName;
    private final String _fieldName;
    private final short _thriftId;

    /**
     * Builds a name lookup over every constant, for example "badges" to BADGES.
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
