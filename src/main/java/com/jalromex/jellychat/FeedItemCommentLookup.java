/*
 * Holds three optional lookup fields as a Thrift struct: two nested structs, fromExisting and
 * lastSeenComment, and the boolean fromEarliest. The struct fields count as set when they are
 * non-null. The primitive boolean keeps its set state in bit 0 of __isset_bitfield, so a false
 * value can still be marked present. equals, hashCode, compareTo, toString and both schemes
 * consult these set tests and not the raw values. The Parcel path copies the bit field and all
 * three values in a fixed order, and the Parcel constructor must mirror that order.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class FeedItemCommentLookup implements ThriftStruct<FeedItemCommentLookup, FeedItemCommentLookup._Fields>, Serializable, Cloneable, Comparable<FeedItemCommentLookup>, Parcelable {
  private static final TStruct STRUCT_DESC = new TStruct("FeedItemCommentLookup");

  // field type 12 is a struct, 2 is a bool
  private static final TField FROM_EXISTING_FIELD_DESC = new TField("fromExisting", (byte)12, (short)1);
  private static final TField LAST_SEEN_COMMENT_FIELD_DESC = new TField("lastSeenComment", (byte)12, (short)2);
  /**
   * The ids 1 to 3 in these descriptors are the ones the standard read switches on, and the order
   * the tuple bit set follows.
   */
  private static final TField FROM_EARLIEST_FIELD_DESC = new TField("fromEarliest", (byte)2, (short)3);

  /**
   * Holds only the standard and tuple scheme classes. read and write look up the class the protocol
   * reports, so any other class finds no entry here.
   */
  private static final Map<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new FeedItemCommentLookupStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FeedItemCommentLookupTupleSchemeFactory());
  }

  /**
   * Null means unset for this field and for lastSeenComment. No field is required, so all three
   * may be absent.
   */
  private FeedItemCommentLookupFromExisting fromExisting; // optional
  private MessageId lastSeenComment; // optional
  /**
   * A primitive cannot be null, so whether this value was supplied lives only in bit 0 of
   * __isset_bitfield; the default false with the bit clear counts as unset.
   */
  private boolean fromEarliest; // optional

  public static final Parcelable.Creator<FeedItemCommentLookup> CREATOR 
  	= new Parcelable.Creator<FeedItemCommentLookup>() {

		@Override
		public FeedItemCommentLookup createFromParcel(Parcel inParcel) {
			return new FeedItemCommentLookup(inParcel);
		}
		
		@Override
		public FeedItemCommentLookup[] newArray(int size) {
			return new FeedItemCommentLookup[size];
		}
  };
  
  /**
   * Reads in the same order writeToParcel writes: the bit field byte, fromExisting,
   * lastSeenComment, then fromEarliest as an int where only 1 gives true. Changing the order on
   * either side would shift every later value.
   */
  public FeedItemCommentLookup(Parcel inParcel) {
	this();
	// Restoring the byte carries the set state of fromEarliest; without it, a set false value
	// would arrive looking unset.
	__isset_bitfield = inParcel.readByte();
	fromExisting = inParcel.readParcelable(FeedItemCommentLookup.class.getClassLoader());
	lastSeenComment = inParcel.readParcelable(FeedItemCommentLookup.class.getClassLoader());
	fromEarliest = inParcel.readInt() == 1;
  }
  
  @Override
  public int describeContents() {
	  return 0;
  }
  
  @Override
  public void writeToParcel(Parcel outParcel, int flags) {
	outParcel.writeByte(this.__isset_bitfield);
    outParcel.writeParcelable(fromExisting, flags);
    outParcel.writeParcelable(lastSeenComment, flags);
    // Stores the boolean as 1 or 0 even when it is unset, so the constructor always finds an int
    // here; the bit field written first decides whether that int counts.
    outParcel.writeInt(fromEarliest ? 1 : 0);
  }
  
  /** The set of fields this struct contains. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * These ids must agree with the field descriptors and with the switch labels in the standard
     * read.
     */
    FROM_EXISTING((short)1, "fromExisting"),
    LAST_SEEN_COMMENT((short)2, "lastSeenComment"),
    FROM_EARLIEST((short)3, "fromEarliest");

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
  private static final int __FROMEARLIEST_ISSET_ID = 0;
  /**
   * Only bit 0 is used, through __FROMEARLIEST_ISSET_ID. The struct fields need no bit because
   * null already marks them unset.
   */
  private byte __isset_bitfield = 0;
  private static final _Fields optionals[] = {_Fields.FROM_EXISTING,_Fields.LAST_SEEN_COMMENT,_Fields.FROM_EARLIEST};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement 2 is optional
    tmpMap.put(_Fields.FROM_EXISTING, new FieldMetaData("fromExisting", (byte)2, 
        new StructMetaData((byte)12, FeedItemCommentLookupFromExisting.class)));
    tmpMap.put(_Fields.LAST_SEEN_COMMENT, new FieldMetaData("lastSeenComment", (byte)2, 
        new StructMetaData((byte)12, MessageId.class)));
    tmpMap.put(_Fields.FROM_EARLIEST, new FieldMetaData("fromEarliest", (byte)2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte)2)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FeedItemCommentLookup.class, metaDataMap);
  }

  public FeedItemCommentLookup() {
  }

  /**
   * Returns this so calls can be chained; passing null leaves fromExisting unset.
   */
  public FeedItemCommentLookup setFromExisting(FeedItemCommentLookupFromExisting fromExisting) {
    this.fromExisting = fromExisting;
    return this;
  }

  /** Returns true if field fromExisting is set (has been assigned a value) and false otherwise */
  public boolean isSetFromExisting() {
    return this.fromExisting != null;
  }

  /**
   * Only false has an effect, which is to clear the field; otherwise presence follows from the
   * value being non-null, and setLastSeenCommentIsSet works the same way.
   */
  public void setFromExistingIsSet(boolean value) {
    if (!value) {
      this.fromExisting = null;
    }
  }

  public FeedItemCommentLookup setLastSeenComment(MessageId lastSeenComment) {
    this.lastSeenComment = lastSeenComment;
    return this;
  }

  /** Returns true if field lastSeenComment is set (has been assigned a value) and false otherwise */
  public boolean isSetLastSeenComment() {
    return this.lastSeenComment != null;
  }

  public void setLastSeenCommentIsSet(boolean value) {
    if (!value) {
      this.lastSeenComment = null;
    }
  }

  /** Returns true if field fromEarliest is set (has been assigned a value) and false otherwise */
  public boolean isSetFromEarliest() {
    // Tests bit 0 of the byte: a bit field of 1 means set and 0 means unset, whatever fromEarliest
    // holds.
    return EncodingUtils.testBit(__isset_bitfield, __FROMEARLIEST_ISSET_ID);
  }

  public void setFromEarliestIsSet(boolean value) {
    // Sets or clears bit 0 only and leaves fromEarliest itself unchanged, so a caller assigning
    // the boolean directly must also call this with true.
    __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FROMEARLIEST_ISSET_ID, value);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof FeedItemCommentLookup)
      return this.isEqualTo((FeedItemCommentLookup)that);
    return false;
  }

  /**
   * Fields are compared in id order, and the first mismatch returns false. For each field, both
   * unset counts as equal and one set with one unset does not, so deepEquals is called only when
   * both values are present.
   */
  public boolean isEqualTo(FeedItemCommentLookup that) {
    if (that == null)
      return false;

    boolean this_present_fromExisting = true && this.isSetFromExisting();
    boolean that_present_fromExisting = true && that.isSetFromExisting();
    if (this_present_fromExisting || that_present_fromExisting) {
      if (!(this_present_fromExisting && that_present_fromExisting))
        return false;
      if (!this.fromExisting.deepEquals(that.fromExisting))
        return false;
    }

    boolean this_present_lastSeenComment = true && this.isSetLastSeenComment();
    boolean that_present_lastSeenComment = true && that.isSetLastSeenComment();
    if (this_present_lastSeenComment || that_present_lastSeenComment) {
      if (!(this_present_lastSeenComment && that_present_lastSeenComment))
        return false;
      if (!this.lastSeenComment.deepEquals(that.lastSeenComment))
        return false;
    }

    boolean this_present_fromEarliest = true && this.isSetFromEarliest();
    boolean that_present_fromEarliest = true && that.isSetFromEarliest();
    if (this_present_fromEarliest || that_present_fromEarliest) {
      if (!(this_present_fromEarliest && that_present_fromEarliest))
        return false;
      // The stored values are compared only when both sides have the bit on, so two instances with
      // the bit clear are equal even if their fromEarliest values differ.
      if (this.fromEarliest != that.fromEarliest)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its presence flag and, only when set, its value, so an unset fromEarliest
    // hashes the same whether it holds true or false.
    List<Object> list = new ArrayList<Object>();

    boolean present_fromExisting = true && (isSetFromExisting());
    list.add(present_fromExisting);
    if (present_fromExisting)
      list.add(fromExisting);

    boolean present_lastSeenComment = true && (isSetLastSeenComment());
    list.add(present_lastSeenComment);
    if (present_lastSeenComment)
      list.add(lastSeenComment);

    boolean present_fromEarliest = true && (isSetFromEarliest());
    list.add(present_fromEarliest);
    if (present_fromEarliest)
      list.add(fromEarliest);

    return list.hashCode();
  }

  @Override
  public int compareTo(FeedItemCommentLookup other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Ordering goes field by field in id order. Within a field, unset sorts before set because
    // false precedes true, and values are compared only when both are set. For example, an
    // instance with only fromEarliest set sorts before one with fromExisting set, because this
    // first comparison already differs.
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
    lastComparison = Boolean.valueOf(isSetLastSeenComment()).compareTo(other.isSetLastSeenComment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastSeenComment()) {
      lastComparison = TBaseHelper.compareTo(this.lastSeenComment, other.lastSeenComment);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFromEarliest()).compareTo(other.isSetFromEarliest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromEarliest()) {
      lastComparison = TBaseHelper.compareTo(this.fromEarliest, other.fromEarliest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // reads this struct with the scheme of the given protocol
  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // writes this struct with the scheme of the given protocol
  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FeedItemCommentLookup(");
    // Only set fields are printed, and first decides whether a comma is needed; with nothing set,
    // the output is FeedItemCommentLookup().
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
    if (isSetLastSeenComment()) {
      if (!first) sb.append(", ");
      sb.append("lastSeenComment:");
      if (this.lastSeenComment == null) {
        sb.append("null");
      } else {
        sb.append(this.lastSeenComment);
      }
      first = false;
    }
    if (isSetFromEarliest()) {
      if (!first) sb.append(", ");
      sb.append("fromEarliest:");
      sb.append(this.fromEarliest);
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so an empty struct passes; only the nested structs that are present are
   * validated in turn.
   */
  public void validate() throws TException {
    // check for sub-struct validity
    if (fromExisting != null) {
      fromExisting.validate();
    }
    if (lastSeenComment != null) {
      lastSeenComment.validate();
    }
  }

  private static class FeedItemCommentLookupStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public FeedItemCommentLookupStandardScheme getScheme() {
      return new FeedItemCommentLookupStandardScheme();
    }
  }

  private static class FeedItemCommentLookupStandardScheme extends org.apache.thrift.scheme.StandardScheme<FeedItemCommentLookup> {

    // read
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, FeedItemCommentLookup struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the fields
        if (schemeField.type == 0) { 
          break;
        }
        // The case labels match the ids in _Fields and the field descriptors. A field whose type
        // does not match is passed to TProtocolUtil.skip and not stored.
        switch (schemeField.id) {
          case 1: // FROM_EXISTING
            if (schemeField.type == 12) {
              struct.fromExisting = new FeedItemCommentLookupFromExisting();
              struct.fromExisting.read(iprot);
              // For the struct fields, passing true changes nothing; the non-null value just
              // assigned is what marks them present.
              struct.setFromExistingIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // LAST_SEEN_COMMENT
            if (schemeField.type == 12) {
              struct.lastSeenComment = new MessageId();
              struct.lastSeenComment.read(iprot);
              struct.setLastSeenCommentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FROM_EARLIEST
            if (schemeField.type == 2) {
              struct.fromEarliest = iprot.readBool();
              struct.setFromEarliestIsSet(true);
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
      // Runs after the stop marker, so it only checks the nested structs that were actually read.
      struct.validate();
    }

    // write
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, FeedItemCommentLookup struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.fromExisting != null) {
        if (struct.isSetFromExisting()) {
          oprot.writeFieldBegin(FROM_EXISTING_FIELD_DESC);
          struct.fromExisting.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (struct.lastSeenComment != null) {
        if (struct.isSetLastSeenComment()) {
          oprot.writeFieldBegin(LAST_SEEN_COMMENT_FIELD_DESC);
          struct.lastSeenComment.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The boolean is written only when its bit is on, so a set false value goes out and is read
      // back as set, while an unset value is left out of the stream.
      if (struct.isSetFromEarliest()) {
        oprot.writeFieldBegin(FROM_EARLIEST_FIELD_DESC);
        oprot.writeBool(struct.fromEarliest);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class FeedItemCommentLookupTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public FeedItemCommentLookupTupleScheme getScheme() {
      return new FeedItemCommentLookupTupleScheme();
    }
  }

  private static class FeedItemCommentLookupTupleScheme extends TupleScheme<FeedItemCommentLookup> {

    // write
    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, FeedItemCommentLookup struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for the i-th field in id order: 0 fromExisting, 1 lastSeenComment, 2
      // fromEarliest. The 3 given to writeBitSet and readBitSet is that bit count. For example, with only
      // lastSeenComment and fromEarliest set, bits 1 and 2 are on, and exactly those two values
      // follow in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetFromExisting()) {
        optionals.set(0);
      }
      if (struct.isSetLastSeenComment()) {
        optionals.set(1);
      }
      if (struct.isSetFromEarliest()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetFromExisting()) {
        struct.fromExisting.write(oprot);
      }
      if (struct.isSetLastSeenComment()) {
        struct.lastSeenComment.write(oprot);
      }
      if (struct.isSetFromEarliest()) {
        oprot.writeBool(struct.fromEarliest);
      }
    }

    // read
    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, FeedItemCommentLookup struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads exactly three bits, the same count write uses. A value follows in the stream only
      // for each bit that is on, in id order, so the checks below must keep this order.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.fromExisting = new FeedItemCommentLookupFromExisting();
        struct.fromExisting.read(iprot);
        struct.setFromExistingIsSet(true);
      }
      if (incoming.get(1)) {
        struct.lastSeenComment = new MessageId();
        struct.lastSeenComment.read(iprot);
        struct.setLastSeenCommentIsSet(true);
      }
      if (incoming.get(2)) {
        // The bit has to be set along with the value, because the primitive alone cannot show that
        // it was received.
        struct.fromEarliest = iprot.readBool();
        struct.setFromEarliestIsSet(true);
      }
    }
  }

}
