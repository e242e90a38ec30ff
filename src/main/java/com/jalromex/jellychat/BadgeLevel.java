/*
 * Holds one badge level record with a required string id, an optional nested image location,
 * optional name and description strings, and optional achieved and threshold numbers. It can be
 * encoded in two ways: through Apache Thrift, using either a tagged standard scheme or a compact
 * tuple scheme, and through an Android Parcel. Presence is tracked in two ways: object fields
 * count as set when non-null, and the two primitive fields use bits in a shared byte. equals,
 * hashCode, compareTo, toString and both Thrift writers consult that same presence state, so a
 * field that is unset is skipped or treated as absent everywhere. validate enforces the required
 * id, and the standard scheme calls it after reading and before writing.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Fields are private, so Thrift reads and writes go through the nested scheme classes, and Parcel
 * round trips go through the Parcel constructor and writeToParcel.
 */
public class BadgeLevel implements ThriftStruct<BadgeLevel, BadgeLevel._Fields>, Serializable, Cloneable, Comparable<BadgeLevel>, Parcelable {
  /**
   * Struct header passed to writeStructBegin in the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("BadgeLevel");

  /**
   * Each descriptor pairs a wire type with a field id: 11 is a Thrift string, 12 a nested struct,
   * 10 a 64-bit integer and 8 a 32-bit integer. The ids must match the _Fields constants and the
   * case labels in the standard reader, or peers will misread fields.
   */
  private static final TField BADGE_LEVEL_ID_FIELD_DESC = new TField("badgeLevelId", (byte) 11, (short) 1);
  private static final TField IMAGE_LOCATION_FIELD_DESC = new TField("imageLocation", (byte) 12, (short) 2);
  private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 3);
  private static final TField BADGE_DESCRIPTION_FIELD_DESC = new TField("badgeDescription", (byte) 11, (short) 4);
  private static final TField ACHIEVED_FIELD_DESC = new TField("achieved", (byte) 10, (short) 5);
  private static final TField THRESHOLD_FIELD_DESC = new TField("threshold", (byte) 8, (short) 6);

  /**
   * Keyed by scheme class, so read and write can look up the encoder for whatever scheme the
   * protocol reports. It is filled once in the static initializer below.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();

  /** The set of fields this struct contains. */
  public static enum _Fields implements org.apache.thrift.TFieldIdEnum {
      /**
       * Ids and names repeat the field descriptors above and the metadata map, so any change has
       * to be made in all three places.
       */
      BADGE_LEVEL_ID((short) 1, "badgeLevelId"),
      IMAGE_LOCATION((short) 2, "imageLocation"),
      NAME((short) 3, "name"),
      BADGE_DESCRIPTION((short) 4, "badgeDescription"),
      ACHIEVED((short) 5, "achieved"),
      THRESHOLD((short) 6, "threshold");

    /**
     * Lookup from wire field name to constant, filled once when the enum is initialised.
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
   * Bit positions inside __isset_bitfield. The primitive fields cannot be null, so these bits
   * record whether achieved (bit 0) and threshold (bit 1) hold a real value.
   */
  private static final int __ACHIEVED_ISSET_ID = 0;
  private static final int __THRESHOLD_ISSET_ID = 1;
  /**
   * Defaults to 0, so a new instance reports both primitive fields as unset.
   */
  private byte __isset_bitfield = 0;
  /**
   * Lists the five fields that may be absent. This is the static array, not the local BitSet with
   * the same name inside the tuple writer.
   */
  private static final _Fields optionals[] = {_Fields.IMAGE_LOCATION,_Fields.NAME,_Fields.BADGE_DESCRIPTION,_Fields.ACHIEVED,_Fields.THRESHOLD};
  /**
   * Immutable after the static initializer runs, and registered globally under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  
  /**
   * Rebuilds an instance from a Parcel. The reads must stay in exactly the order that
   * writeToParcel writes them, because a Parcel has no field tags. Reordering either method shifts
   * every later value.
   */
  public BadgeLevel(Parcel in) {
	  // The presence byte comes first, so achieved and threshold keep their set or unset state
	  // across the round trip.
	  this.__isset_bitfield = in.readByte();
	  this.badgeLevelId = in.readString();
	  // The class loader is used to locate the Parcelable creator for the nested image location.
	  this.imageLocation = in.readParcelable(BadgeLevel.class.getClassLoader());
	  this.name = in.readString();
	  this.badgeDescription = in.readString();
	  this.achieved = in.readLong();
	  this.threshold = in.readInt();
  }
  
  static {
    // Both scheme factories must be registered here, because read and write look them up by the
    // protocol's scheme class and have no fallback.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new BadgeLevelStandardSchemeFactory());
    schemes.put(TupleScheme.class, new BadgeLevelTupleSchemeFactory());
    
    // In each entry, requirement byte 1 marks a required field and 2 an optional one. The value
    // metadata repeats the wire types used in the field descriptors.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.BADGE_LEVEL_ID, new FieldMetaData("badgeLevelId", (byte) 1,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.IMAGE_LOCATION, new FieldMetaData("imageLocation", (byte) 2,
        new StructMetaData((byte) 12, BinaryDataLocation.class)));
    tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.BADGE_DESCRIPTION, new FieldMetaData("badgeDescription", (byte) 2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.ACHIEVED, new FieldMetaData("achieved", (byte) 2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
    tmpMap.put(_Fields.THRESHOLD, new FieldMetaData("threshold", (byte) 2,
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registering the map lets Thrift's metadata utilities find the field descriptions from the
    // class alone.
    FieldMetaData.addStructMetaDataMap(BadgeLevel.class, (Map) metaDataMap);
  }

  /**
   * The only required field. It counts as present whenever it is non-null.
   */
  private String badgeLevelId; // required
  private BinaryDataLocation imageLocation; // optional
  private String name; // optional
  private String badgeDescription; // optional
  /**
   * Primitive fields: a value of 0 here does not mean the field is set. Presence comes from the
   * bitfield.
   */
  private long achieved; // optional
  private int threshold; // optional

  public BadgeLevel() {
  }

  public String getBadgeLevelId() {
    return this.badgeLevelId;
  }

  /**
   * Returns this so setters can be chained. Passing null makes the field unset.
   */
  public BadgeLevel setBadgeLevelId(String badgeLevelId) {
    this.badgeLevelId = badgeLevelId;
    return this;
  }

  /** Returns true if field badgeLevelId is set (has been assigned a value) and false otherwise */
  public boolean isBadgeLevelIdSet() {
    return this.badgeLevelId != null;
  }

  /**
   * Passing true does nothing for an object field, because presence follows the value. Passing
   * false clears the value to null.
   */
  public void setBadgeLevelIdIsSet(boolean value) {
    if (!value) {
      this.badgeLevelId = null;
    }
  }

  /** Returns true if field imageLocation is set (has been assigned a value) and false otherwise */
  public boolean isImageLocationSet() {
    return this.imageLocation != null;
  }

  public void setImageLocationIsSet(boolean value) {
    if (!value) {
      this.imageLocation = null;
    }
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  public boolean isNameSet() {
    return this.name != null;
  }

  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  /** Returns true if field badgeDescription is set (has been assigned a value) and false otherwise */
  public boolean isBadgeDescriptionSet() {
    return this.badgeDescription != null;
  }

  public void setBadgeDescriptionIsSet(boolean value) {
    if (!value) {
      this.badgeDescription = null;
    }
  }

  /** Returns true if field achieved is set (has been assigned a value) and false otherwise */
  public boolean isAchievedSet() {
    // Tests bit 0 of the shared presence byte, independent of the value in achieved.
    return EncodingUtils.testBit(__isset_bitfield, __ACHIEVED_ISSET_ID);
  }

  /**
   * Flips only the presence bit. The stored number is left as is, so clearing and then setting
   * again exposes the old value.
   */
  public void setAchievedIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ACHIEVED_ISSET_ID, value);
  }

  /** Returns true if field threshold is set (has been assigned a value) and false otherwise */
  public boolean isThresholdSet() {
    return EncodingUtils.testBit(__isset_bitfield, __THRESHOLD_ISSET_ID);
  }

  public void setThresholdIsSet(boolean value) {
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __THRESHOLD_ISSET_ID, value);
  }

  /**
   * Any non-BadgeLevel object, and null, compare unequal. Everything else goes to the
   * field-by-field check.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof BadgeLevel)
      return this.isEqualTo((BadgeLevel)that);
    return false;
  }

  /**
   * For each field, equality needs both sides to agree on presence, and if both are present, equal
   * values. Two instances with the same field unset count as equal for that field, whatever stale
   * value a primitive holds. The nested image location is compared with its own isEqualTo.
   */
  public boolean isEqualTo(BadgeLevel that) {
    if (that == null)
      return false;

    boolean this_present_badgeLevelId = true && this.isBadgeLevelIdSet();
    boolean that_present_badgeLevelId = true && that.isBadgeLevelIdSet();
    // Example: this has id "a" and that has no id. The inner check fails and the result is false
    // before any other field is looked at.
    if (this_present_badgeLevelId || that_present_badgeLevelId) {
      if (!(this_present_badgeLevelId && that_present_badgeLevelId))
        return false;
      if (!this.badgeLevelId.equals(that.badgeLevelId))
        return false;
    }

    boolean this_present_imageLocation = true && this.isImageLocationSet();
    boolean that_present_imageLocation = true && that.isImageLocationSet();
    if (this_present_imageLocation || that_present_imageLocation) {
      if (!(this_present_imageLocation && that_present_imageLocation))
        return false;
      if (!this.imageLocation.isEqualTo(that.imageLocation))
        return false;
    }

    boolean this_present_name = true && this.isNameSet();
    boolean that_present_name = true && that.isNameSet();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_badgeDescription = true && this.isBadgeDescriptionSet();
    boolean that_present_badgeDescription = true && that.isBadgeDescriptionSet();
    if (this_present_badgeDescription || that_present_badgeDescription) {
      if (!(this_present_badgeDescription && that_present_badgeDescription))
        return false;
      if (!this.badgeDescription.equals(that.badgeDescription))
        return false;
    }

    boolean this_present_achieved = true && this.isAchievedSet();
    boolean that_present_achieved = true && that.isAchievedSet();
    if (this_present_achieved || that_present_achieved) {
      if (!(this_present_achieved && that_present_achieved))
        return false;
      if (this.achieved != that.achieved)
        return false;
    }

    boolean this_present_threshold = true && this.isThresholdSet();
    boolean that_present_threshold = true && that.isThresholdSet();
    if (this_present_threshold || that_present_threshold) {
      if (!(this_present_threshold && that_present_threshold))
        return false;
      if (this.threshold != that.threshold)
        return false;
    }

    return true;
  }

  /**
   * Builds a list of a presence flag per field, followed by the value when present, then hashes
   * the list. This skips the same unset values that equals ignores.
   */
  @Override
  public int hashCode() {
    // Example: with only badgeLevelId "a" set, the list is [true, "a", false, false, false, false,
    // false], seven entries.
    List<Object> list = new ArrayList<Object>();

    boolean present_badgeLevelId = true && (isBadgeLevelIdSet());
    list.add(Boolean.valueOf(present_badgeLevelId));
    if (present_badgeLevelId)
      list.add(badgeLevelId);

    boolean present_imageLocation = true && (isImageLocationSet());
    list.add(Boolean.valueOf(present_imageLocation));
    if (present_imageLocation)
      list.add(imageLocation);

    boolean present_name = true && (isNameSet());
    list.add(Boolean.valueOf(present_name));
    if (present_name)
      list.add(name);

    boolean present_badgeDescription = true && (isBadgeDescriptionSet());
    list.add(Boolean.valueOf(present_badgeDescription));
    if (present_badgeDescription)
      list.add(badgeDescription);

    boolean present_achieved = true && (isAchievedSet());
    list.add(Boolean.valueOf(present_achieved));
    if (present_achieved)
      list.add(achieved);

    boolean present_threshold = true && (isThresholdSet());
    list.add(Boolean.valueOf(present_threshold));
    if (present_threshold)
      list.add(threshold);

    return list.hashCode();
  }

  /**
   * Orders field by field in declaration order. At each step, an unset field sorts before a set
   * one, because Boolean false compares below true. Set values are then compared with TBaseHelper.
   * The first difference decides the result. other must be non-null, since its class is read
   * first.
   */
  @Override
  public int compareTo(BadgeLevel other) {
    // Instances of different classes order by class name, so subclasses never reach the field
    // comparison.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Example: if this has no id and other has one, false compared to true gives a negative
    // result, so this sorts first.
    lastComparison = Boolean.valueOf(isBadgeLevelIdSet()).compareTo(other.isBadgeLevelIdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isBadgeLevelIdSet()) {
      lastComparison = TBaseHelper.compareTo(this.badgeLevelId, other.badgeLevelId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isImageLocationSet()).compareTo(other.isImageLocationSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isImageLocationSet()) {
      lastComparison = TBaseHelper.compareTo(this.imageLocation, other.imageLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isNameSet()).compareTo(other.isNameSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isNameSet()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isBadgeDescriptionSet()).compareTo(other.isBadgeDescriptionSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isBadgeDescriptionSet()) {
      lastComparison = TBaseHelper.compareTo(this.badgeDescription, other.badgeDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isAchievedSet()).compareTo(other.isAchievedSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isAchievedSet()) {
      lastComparison = TBaseHelper.compareTo(this.achieved, other.achieved);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isThresholdSet()).compareTo(other.isThresholdSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isThresholdSet()) {
      lastComparison = TBaseHelper.compareTo(this.threshold, other.threshold);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Chooses the standard or tuple scheme from the protocol's scheme class. A new scheme object is
   * created on each call.
   */
  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * badgeLevelId is always printed, as "null" when absent. Optional fields appear only when set,
   * for example "BadgeLevel(badgeLevelId:x, achieved:5)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BadgeLevel(");
    boolean first = true;

    sb.append("badgeLevelId:");
    if (this.badgeLevelId == null) {
      sb.append("null");
    } else {
      sb.append(this.badgeLevelId);
    }
    // The id is always printed first, so every later field needs the ", " separator.
    first = false;
    if (isImageLocationSet()) {
      if (!first) sb.append(", ");
      sb.append("imageLocation:");
      if (this.imageLocation == null) {
        sb.append("null");
      } else {
        sb.append(this.imageLocation);
      }
      first = false;
    }
    if (isNameSet()) {
      if (!first) sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (isBadgeDescriptionSet()) {
      if (!first) sb.append(", ");
      sb.append("badgeDescription:");
      if (this.badgeDescription == null) {
        sb.append("null");
      } else {
        sb.append(this.badgeDescription);
      }
      first = false;
    }
    if (isAchievedSet()) {
      if (!first) sb.append(", ");
      sb.append("achieved:");
      sb.append(this.achieved);
      first = false;
    }
    if (isThresholdSet()) {
      if (!first) sb.append(", ");
      sb.append("threshold:");
      sb.append(this.threshold);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Throws when the required id is null, and validates the nested image location when there is
   * one. The optional fields are not checked.
   */
  public void validate() throws TException {
    if (badgeLevelId == null) {
      throw new TProtocolException("Required field 'badgeLevelId' was not present! Struct: " + toString());
    }
    if (imageLocation != null) {
      imageLocation.validate();
    }
  }

  /**
   * Returning 0 declares that the parcel holds no file descriptors or other special objects.
   */
  @Override
  public int describeContents() {
	return 0;
  }

  /**
   * Writes every field, set or not, in the fixed order the Parcel constructor reads. Null strings
   * and a null image location are written as nulls, so presence survives the round trip.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
	out.writeByte(this.__isset_bitfield);
	out.writeString(this.badgeLevelId);
	out.writeParcelable(this.imageLocation, flags);
	out.writeString(this.name);
	out.writeString(this.badgeDescription);
	out.writeLong(this.achieved);
	out.writeInt(this.threshold);
  }

  /**
   * Android uses this creator to rebuild single instances and arrays from a Parcel. It delegates
   * to the Parcel constructor.
   */
  public static final Parcelable.Creator<BadgeLevel> CREATOR = new Parcelable.Creator<BadgeLevel>() {

	public BadgeLevel createFromParcel(Parcel source) {
		return new BadgeLevel(source);
	}

	public BadgeLevel[] newArray(int size) {
		return new BadgeLevel[size];
	}
};
  
  /**
   * Returns a new scheme each time. The scheme keeps no state between calls.
   */
  private static class BadgeLevelStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public BadgeLevelStandardScheme getScheme() {
      return new BadgeLevelStandardScheme();
    }
  }

  /**
   * Tagged encoding: each field is written with its id and type, so readers can skip ids they do
   * not know and fields can arrive in any order.
   */
  private static class BadgeLevelStandardScheme extends org.apache.thrift.scheme.StandardScheme<BadgeLevel> {

    /**
     * Reads fields until the stop marker. A field whose id is unknown, or whose type does not
     * match the expected one, is skipped, not rejected. Fields missing from the stream keep
     * whatever value the instance already had.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, BadgeLevel struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is the stop marker that ends the field list.
        if (schemeField.type == 0) { 
          break;
        }
        // The case labels are the field ids from the descriptors. A known id that arrives with an
        // unexpected type is skipped so the stream stays aligned.
        switch (schemeField.id) {
          case 1: // BADGE_LEVEL_ID
            if (schemeField.type == 11) {
              struct.badgeLevelId = iprot.readString();
              struct.setBadgeLevelIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // IMAGE_LOCATION
            if (schemeField.type == 12) {
              struct.imageLocation = new BinaryDataLocation();
              struct.imageLocation.read(iprot);
              struct.setImageLocationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // NAME
            if (schemeField.type == 11) {
              struct.name = iprot.readString();
              struct.setNameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BADGE_DESCRIPTION
            if (schemeField.type == 11) {
              struct.badgeDescription = iprot.readString();
              struct.setBadgeDescriptionIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // ACHIEVED
            if (schemeField.type == 10) {
              struct.achieved = iprot.readI64();
              struct.setAchievedIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // THRESHOLD
            if (schemeField.type == 8) {
              struct.threshold = iprot.readI32();
              struct.setThresholdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are skipped, so data from a peer with extra fields still decodes.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Runs after all fields are read, so a stream without field 1 throws here even though its
      // other fields were already stored.
      struct.validate();
    }

    /**
     * Writes only present fields, each with its descriptor, then the stop marker.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, BadgeLevel struct) throws TException {
      // Validation runs before anything is written, so a missing id throws without leaving a
      // partial struct on the output.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.badgeLevelId != null) {
        oprot.writeFieldBegin(BADGE_LEVEL_ID_FIELD_DESC);
        oprot.writeString(struct.badgeLevelId);
        oprot.writeFieldEnd();
      }
      // Object fields need both the null check and the presence check. The two agree here because
      // presence is defined as non-null.
      if (struct.imageLocation != null) {
        if (struct.isImageLocationSet()) {
          oprot.writeFieldBegin(IMAGE_LOCATION_FIELD_DESC);
          struct.imageLocation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.name != null) {
        if (struct.isNameSet()) {
          oprot.writeFieldBegin(NAME_FIELD_DESC);
          oprot.writeString(struct.name);
          oprot.writeFieldEnd();
        }
      }
      if (struct.badgeDescription != null) {
        if (struct.isBadgeDescriptionSet()) {
          oprot.writeFieldBegin(BADGE_DESCRIPTION_FIELD_DESC);
          oprot.writeString(struct.badgeDescription);
          oprot.writeFieldEnd();
        }
      }
      // The primitive fields are written only when their bit is set, whatever value they hold.
      if (struct.isAchievedSet()) {
        oprot.writeFieldBegin(ACHIEVED_FIELD_DESC);
        oprot.writeI64(struct.achieved);
        oprot.writeFieldEnd();
      }
      if (struct.isThresholdSet()) {
        oprot.writeFieldBegin(THRESHOLD_FIELD_DESC);
        oprot.writeI32(struct.threshold);
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class BadgeLevelTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public BadgeLevelTupleScheme getScheme() {
      return new BadgeLevelTupleScheme();
    }
  }

  /**
   * Compact encoding with no field tags. Writer and reader depend on the same fixed order and on
   * the same bit positions for the optional fields, so both sides must share this exact layout.
   */
  private static class BadgeLevelTupleScheme extends TupleScheme<BadgeLevel> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, BadgeLevel struct) throws TException {
      // This scheme only works with protocols of type TTupleProtocol. Any other protocol fails this cast with
      // ClassCastException.
      TTupleProtocol oprot =  (TTupleProtocol) prot;
      // The required id is written first and unconditionally, with no presence bit.
      oprot.writeString(struct.badgeLevelId);
      // Bits 0 to 4 stand for image location, name, description, achieved and threshold, in that
      // order.
      BitSet optionals = new BitSet();
      if (struct.isImageLocationSet()) {
        optionals.set(0);
      }
      if (struct.isNameSet()) {
        optionals.set(1);
      }
      if (struct.isBadgeDescriptionSet()) {
        optionals.set(2);
      }
      if (struct.isAchievedSet()) {
        optionals.set(3);
      }
      if (struct.isThresholdSet()) {
        optionals.set(4);
      }
      // Example: with name and threshold set, bits 1 and 4 are written, then only those two values
      // follow.
      oprot.writeBitSet(optionals, 5);
      // Values follow in the same order as the bits, and absent fields take no space.
      if (struct.isImageLocationSet()) {
        struct.imageLocation.write(oprot);
      }
      if (struct.isNameSet()) {
        oprot.writeString(struct.name);
      }
      if (struct.isBadgeDescriptionSet()) {
        oprot.writeString(struct.badgeDescription);
      }
      if (struct.isAchievedSet()) {
        oprot.writeI64(struct.achieved);
      }
      if (struct.isThresholdSet()) {
        oprot.writeI32(struct.threshold);
      }
    }

    /**
     * Mirrors the tuple writer step by step. Unlike the standard reader it does not call validate,
     * and fields whose bit is clear keep their earlier values.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, BadgeLevel struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The id is read with no check, because the writer always puts it first.
      struct.badgeLevelId = iprot.readString();
      struct.setBadgeLevelIdIsSet(true);
      // The width of 5 must match the width the writer used, or the bits and the values that
      // follow will be misaligned.
      BitSet incoming = iprot.readBitSet(5);
      // Each present field is read in bit order, matching the order the writer used.
      if (incoming.get(0)) {
        struct.imageLocation = new BinaryDataLocation();
        struct.imageLocation.read(iprot);
        struct.setImageLocationIsSet(true);
      }
      if (incoming.get(1)) {
        struct.name = iprot.readString();
        struct.setNameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.badgeDescription = iprot.readString();
        struct.setBadgeDescriptionIsSet(true);
      }
      if (incoming.get(3)) {
        struct.achieved = iprot.readI64();
        struct.setAchievedIsSet(true);
      }
      if (incoming.get(4)) {
        struct.threshold = iprot.readI32();
        struct.setThresholdIsSet(true);
      }
    }
  }

}
