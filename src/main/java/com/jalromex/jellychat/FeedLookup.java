/*
 * Holds two optional nested structs, fromExisting and lastSeenFeedItem, and serializes them
 * through Thrift's standard and tuple schemes and through an Android Parcel. Presence is simply
 * non-null: the isSet methods test for null, and equality, hashing, ordering, toString and the
 * writers skip null fields. Nested values are handled by delegating to their own read, write,
 * validate and comparison methods, so this struct's wire form embeds theirs. read and write choose
 * a scheme object from the static schemes map by the protocol's scheme class.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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

public class FeedLookup implements ThriftStruct<FeedLookup, FeedLookup._Fields>, java.io.Serializable, Cloneable, Comparable<FeedLookup> , Parcelable{
  private static final TStruct STRUCT_DESC = new TStruct("FeedLookup");

  // field type 12: struct
  private static final TField FROM_EXISTING_FIELD_DESC = new TField("fromExisting", (byte) 12, (short)1);
  /**
   * Type code 12 marks a nested struct. Ids 1 and 2 must agree with the case labels in the
   * standard reader.
   */
  private static final TField LAST_SEEN_FEED_ITEM_FIELD_DESC = new TField("lastSeenFeedItem", (byte) 12, (short)2);

  /**
   * Has entries for StandardScheme and TupleScheme only; read and write look up a factory here by
   * the protocol's scheme class.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new FeedLookupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedLookupTupleSchemeFactory());
  }

    /**
     * Reads the two nested values in the order writeToParcel writes them. This class's class
     * loader resolves their classes. A null written by writeParcelable comes back as null, leaving
     * that field unset.
     */
    public FeedLookup(Parcel in) {
        fromExisting = (FeedLookupFromExisting) in.readParcelable(FeedLookup.class.getClassLoader());
        lastSeenFeedItem = (FeedItemId) in.readParcelable(FeedLookup.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedLookup> CREATOR = new Parcelable.Creator<FeedLookup>() {
    @Override
    public FeedLookup createFromParcel(Parcel in) {
             return new FeedLookup(in);
    }

    @Override
    public FeedLookup[] newArray(int size) {
             return new FeedLookup[size];
        }
     };
  
  /**
   * Null means unset; there is no separate isset bit for object fields.
   */
  private FeedLookupFromExisting fromExisting; // optional
  private FeedItemId lastSeenFeedItem; // optional

  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    FROM_EXISTING((short)1, "fromExisting"),
    LAST_SEEN_FEED_ITEM((short)2, "lastSeenFeedItem");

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

  private static final _Fields optionals[] = {_Fields.FROM_EXISTING,_Fields.LAST_SEEN_FEED_ITEM};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // requirement type 2: optional; value type 12: struct
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.FROM_EXISTING, new FieldMetaData("fromExisting", (byte) 2, 
        new StructMetaData((byte) 12, FeedLookupFromExisting.class)));
    tmpMap.put(_Fields.LAST_SEEN_FEED_ITEM, new FieldMetaData("lastSeenFeedItem", (byte) 2, 
        new StructMetaData((byte) 12, FeedItemId.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedLookup.class, metaDataMap);
  }

  public FeedLookup() {
  }

  /**
   * Stores the reference as given and returns this. Passing null makes the field unset.
   */
  public FeedLookup setFromExisting(FeedLookupFromExisting fromExisting) {
    this.fromExisting = fromExisting;
    return this;
  }

  /**
   * Clears the field only when the argument is false; passing true leaves it unchanged.
   */
  public void unsetFromExisting(boolean unset) {
    if(!unset) this.fromExisting = null;
  }

  /** Returns true if field fromExisting is set (has been assigned a value) and false otherwise */
  public boolean isSetFromExisting() {
    return this.fromExisting != null;
  }

  public FeedLookup setLastSeenFeedItem(FeedItemId lastSeenFeedItem) {
    this.lastSeenFeedItem = lastSeenFeedItem;
    return this;
  }

  public void unsetLastSeenFeedItem(boolean unset) {
    if(!unset) this.lastSeenFeedItem = null;
  }

  /** Returns true if field lastSeenFeedItem is set (has been assigned a value) and false otherwise */
  public boolean isSetLastSeenFeedItem() {
    return this.lastSeenFeedItem != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedLookup)
      return isEqualTo((FeedLookup)that);
    return false;
  }

  /**
   * A field matches when it is null on both sides, or non-null on both and equal by the nested
   * comparison: isEqualTo for fromExisting, deepEquals for lastSeenFeedItem.
   */
  public boolean isEqualTo(FeedLookup that) {
    if (that == null)
      return false;

    boolean this_present_fromExisting = true && this.isSetFromExisting();
    boolean that_present_fromExisting = true && that.isSetFromExisting();
    if (this_present_fromExisting || that_present_fromExisting) {
      if (!(this_present_fromExisting && that_present_fromExisting))
        return false;
      if (!this.fromExisting.isEqualTo(that.fromExisting))
        return false;
    }

    boolean this_present_lastSeenFeedItem = true && this.isSetLastSeenFeedItem();
    boolean that_present_lastSeenFeedItem = true && that.isSetLastSeenFeedItem();
    if (this_present_lastSeenFeedItem || that_present_lastSeenFeedItem) {
      if (!(this_present_lastSeenFeedItem && that_present_lastSeenFeedItem))
        return false;
      if (!this.lastSeenFeedItem.deepEquals(that.lastSeenFeedItem))
        return false;
    }

    return true;
  }

  /**
   * Hashes each presence flag and, for non-null fields only, the nested object's own hashCode.
   */
  @Override
  public int hashCode() {
    List<Object> list = new ArrayList<Object>();

    boolean present_fromExisting = true && (isSetFromExisting());
    list.add(present_fromExisting);
    if (present_fromExisting)
      list.add(fromExisting);

    boolean present_lastSeenFeedItem = true && (isSetLastSeenFeedItem());
    list.add(present_lastSeenFeedItem);
    if (present_lastSeenFeedItem)
      list.add(lastSeenFeedItem);

    return list.hashCode();
  }

  /**
   * A null field sorts before a non-null one. Two non-null fields are ordered by
   * TBaseHelper.compareTo on the nested structs, checking fromExisting before lastSeenFeedItem.
   * other must not be null.
   */
  @Override
  public int compareTo(FeedLookup other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetFromExisting()).compareTo(other.isSetFromExisting());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromExisting()) {
      lastComparison = TBaseHelper.compareTo(this.fromExisting, other.fromExisting);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLastSeenFeedItem()).compareTo(other.isSetLastSeenFeedItem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastSeenFeedItem()) {
      lastComparison = TBaseHelper.compareTo(this.lastSeenFeedItem, other.lastSeenFeedItem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints only non-null fields, using the nested structs' toString, with a comma between two
   * present fields.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedLookup(");
    boolean first = true;

    if (isSetFromExisting()) {
      sb.append("fromExisting:");
      if (this.fromExisting == null) {
        sb.append("null");
      } else {
        sb.append(this.fromExisting);
      }
      first = false;
    }
    if (isSetLastSeenFeedItem()) {
      if (!first) sb.append(", ");
      sb.append("lastSeenFeedItem:");
      if (this.lastSeenFeedItem == null) {
        sb.append("null");
      } else {
        sb.append(this.lastSeenFeedItem);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Recurses into each non-null nested struct, so a nested validation failure surfaces here as a
   * TException, both after reading and before writing.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (fromExisting != null) {
      fromExisting.validate();
    }
    if (lastSeenFeedItem != null) {
      lastSeenFeedItem.validate();
    }
  }

  private static class FeedLookupStandardSchemeFactory implements SchemeFactory {
    @Override
    public FeedLookupStandardScheme getScheme() {
      return new FeedLookupStandardScheme();
    }
  }

  private static class FeedLookupStandardScheme extends StandardScheme<FeedLookup> {

    /**
     * For id 1 or 2 with type 12, a fresh nested instance reads its entire struct from the same
     * protocol and replaces any earlier value. A wrong type or unknown id is skipped. Reading
     * stops at the type-0 stop field.
     */
    @Override
	public void read(TProtocol iprot, FeedLookup struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // FROM_EXISTING
            if (schemeField.type == 12) {
              struct.fromExisting = new FeedLookupFromExisting();
              struct.fromExisting.read(iprot);
              struct.unsetFromExisting(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LAST_SEEN_FEED_ITEM
            if (schemeField.type == 12) {
              struct.lastSeenFeedItem = new FeedItemId();
              struct.lastSeenFeedItem.read(iprot);
              struct.unsetLastSeenFeedItem(true);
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

      struct.validate();
    }

    /**
     * Writes each non-null field as a tagged field whose body is the nested struct's own write,
     * including that struct's own stop field.
     */
    @Override
	public void write(TProtocol oprot, FeedLookup struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.fromExisting != null) {
        if (struct.isSetFromExisting()) {
          oprot.writeFieldBegin(FROM_EXISTING_FIELD_DESC);
          struct.fromExisting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.lastSeenFeedItem != null) {
        if (struct.isSetLastSeenFeedItem()) {
          oprot.writeFieldBegin(LAST_SEEN_FEED_ITEM_FIELD_DESC);
          struct.lastSeenFeedItem.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedLookupTupleSchemeFactory implements SchemeFactory {
    @Override
    public FeedLookupTupleScheme getScheme() {
      return new FeedLookupTupleScheme();
    }
  }

  private static class FeedLookupTupleScheme extends TupleScheme<FeedLookup> {

    /**
     * Writes a 2-bit presence set, then each present nested struct through the same tuple
     * protocol, without tags, in id order.
     */
    @Override
	public void write(TProtocol prot, FeedLookup struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetFromExisting()) {
        optionals.set(0);
      }
      if (struct.isSetLastSeenFeedItem()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetFromExisting()) {
        struct.fromExisting.write(oprot);
      }
      if (struct.isSetLastSeenFeedItem()) {
        struct.lastSeenFeedItem.write(oprot);
      }
    }

    /**
     * Mirrors the tuple writer: each bit that is on creates a fresh nested instance, which reads
     * its own tuple encoding in field order.
     */
    @Override
	public void read(TProtocol prot, FeedLookup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.fromExisting = new FeedLookupFromExisting();
        struct.fromExisting.read(iprot);
        struct.unsetFromExisting(true);
      }
      if (incoming.get(1)) {
        struct.lastSeenFeedItem = new FeedItemId();
        struct.lastSeenFeedItem.read(iprot);
        struct.unsetLastSeenFeedItem(true);
      }
    }
  }

/**
 * Returns 0 because no file descriptors are written directly.
 */
@Override
public int describeContents() {
	return 0;
}

/**
 * Writes fromExisting then lastSeenFeedItem, matching the Parcel constructor's read order, and
 * passes flags through to the nested writes.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeParcelable(fromExisting, flags);
	dest.writeParcelable(lastSeenFeedItem, flags);
}
}
