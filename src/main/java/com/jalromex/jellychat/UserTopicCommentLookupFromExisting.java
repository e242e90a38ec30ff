/*
 * Pairs a required MessageId, priorComment, with a required boolean, lookingForwards, and moves
 * them across Thrift protocols and Android Parcels. read and write pick a serializer from the
 * schemes map using the protocol's scheme class. The standard scheme writes tagged fields and
 * checks required fields after reading, while the tuple scheme writes both values in a fixed order
 * with no tags. priorComment counts as present when it is non-null, while the primitive
 * lookingForwards keeps its presence in bit 0 of __isset_bitfield. validate runs before a standard
 * write and at the end of a standard read.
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
import java.util.List;
import java.util.Map;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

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
import org.apache.thrift.TException;

public class UserTopicCommentLookupFromExisting implements ThriftStruct<UserTopicCommentLookupFromExisting, UserTopicCommentLookupFromExisting._Fields>, Serializable, Cloneable, Comparable<UserTopicCommentLookupFromExisting>, Parcelable {
private static final TStruct STRUCT_DESC = new TStruct("UserTopicCommentLookupFromExisting");
/**
 * Wire descriptors for the standard scheme: field id 1 carries a struct (type 12) and id 2 a bool
 * (type 2), and these ids and types must match the case labels in the standard read.
 */
private static final TField PRIOR_COMMENT_FIELD_DESC = new TField("priorComment", (byte)12, (short)1);
private static final TField LOOKING_FORWARDS_FIELD_DESC = new TField("lookingForwards", (byte)2, (short)2);
private MessageId priorComment;
private boolean lookingForwards;
/**
 * Index of the lookingForwards presence bit in __isset_bitfield; a primitive boolean cannot be
 * null, so presence is tracked here instead.
 */
private static final int __LOOKINGFORWARDS_ISSET_ID = 0;
/**
 * Written and read first in the Parcel form, so the presence bit survives parceling.
 */
private byte __isset_bitfield = 0;
/**
 * Maps a protocol's scheme class to the factory that serializes this struct; read and write look
 * it up, and only StandardScheme and TupleScheme have entries.
 */
private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
public static final Map<_Fields, FieldMetaData> metaDataMap;

static {
schemes.put(StandardScheme.class, new UserTopicCommentLookupFromExistingStandardSchemeFactory());
schemes.put(TupleScheme.class, new UserTopicCommentLookupFromExistingTupleSchemeFactory());
}

public UserTopicCommentLookupFromExisting() {
}


  /**
   * Reports no special Parcel contents flags.
   */
  public int describeContents() {
    return 0;
  }

@SuppressWarnings("unused")
public UserTopicCommentLookupFromExisting(Parcel in) {
  __isset_bitfield = in.readByte();
  this.priorComment = in.readParcelable(UserTopicCommentLookupFromExisting.class.getClassLoader());
  this.lookingForwards = in.readInt() == 1;
}


/**
 * Links each field's Thrift id to its name; byName indexes the constants by that name.
 */
public enum _Fields implements org.apache.thrift.TFieldIdEnum {
PRIOR_COMMENT((short)1, "priorComment"), LOOKING_FORWARDS((short)2, "lookingForwards");

private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

static {
for (_Fields field : EnumSet.allOf(_Fields.class)) {
byName.put(field.getFieldName(), field);
}
}

private final short _thriftId; private final String _fieldName;
_Fields(short thriftId, String fieldName) {
_thriftId = thriftId; _fieldName = fieldName;
}
public short getThriftFieldId() {
  return _thriftId;
}

public String getFieldName() { return _fieldName; }
}

/**
 * Android uses CREATOR to rebuild instances from a Parcel through the Parcel constructor and to
 * allocate typed arrays.
 */
public static final Parcelable.Creator<UserTopicCommentLookupFromExisting> CREATOR = new Parcelable.Creator<UserTopicCommentLookupFromExisting>() {
  public UserTopicCommentLookupFromExisting createFromParcel(Parcel in) {
    return new UserTopicCommentLookupFromExisting(in);
  }

  public UserTopicCommentLookupFromExisting[] newArray(int size) {
    return new UserTopicCommentLookupFromExisting[size];
  }
};


static {
// Both fields are registered as required (requirement byte 1), and the unmodifiable map is also
// registered with FieldMetaData under this class.
Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
// requirement type 1: required
tmpMap.put(_Fields.PRIOR_COMMENT, new FieldMetaData("priorComment", (byte)1, 
new StructMetaData((byte)12, MessageId.class)));
tmpMap.put(_Fields.LOOKING_FORWARDS, new FieldMetaData("lookingForwards", (byte)1, 
new FieldValueMetaData((byte)2)));
metaDataMap = Collections.unmodifiableMap(tmpMap);
FieldMetaData.addStructMetaDataMap(UserTopicCommentLookupFromExisting.class, metaDataMap);
}

/** Returns true if field priorComment is set (has been assigned a value) and false otherwise */
public boolean isSetPriorComment() {
return this.priorComment != null;
}

/**
 * Only false has an effect, clearing priorComment to null; true does nothing because a non-null
 * value already counts as set.
 */
public void setPriorCommentIsSet(boolean value) {
if (!value) {
this.priorComment = null;
}
}

/** Returns true if field lookingForwards is set (has been assigned a value) and false otherwise */
public boolean isSetLookingForwards() {
return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
}

/**
 * Flips only the presence bit and leaves lookingForwards' value untouched, which equals still
 * compares because it treats the field as always present.
 */
public void setLookingForwardsIsSet(boolean value) {
__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID, value);
}

@Override
public boolean equals(Object that) {
if (that == null)
return false;
if (that instanceof UserTopicCommentLookupFromExisting)
return this.isEqualTo((UserTopicCommentLookupFromExisting)that);
return false;
}

/**
 * Two instances match when priorComment is absent in both or deepEquals in both, and the
 * lookingForwards values are equal; the lookingForwards presence bit plays no part here.
 */
public boolean isEqualTo(UserTopicCommentLookupFromExisting that) {
if (that == null)
return false;

boolean this_present_priorComment = true && this.isSetPriorComment();
boolean that_present_priorComment = true && that.isSetPriorComment();
if (this_present_priorComment || that_present_priorComment) {
if (!(this_present_priorComment && that_present_priorComment))
return false;
if (!this.priorComment.deepEquals(that.priorComment))
return false;
}

boolean this_present_lookingForwards = true;
boolean that_present_lookingForwards = true;
if (this_present_lookingForwards || that_present_lookingForwards) {
if (!(this_present_lookingForwards && that_present_lookingForwards))
return false;
if (this.lookingForwards != that.lookingForwards)
return false;
}

return true;
}

/**
 * Hashes a list of presence flags and values in field order; for example, with priorComment null
 * and lookingForwards true the list is [false, true, true].
 */
@Override
public int hashCode() {
List<Object> list = new ArrayList<Object>();

boolean present_priorComment = true && (isSetPriorComment());
list.add(present_priorComment);
if (present_priorComment)
list.add(priorComment);

boolean present_lookingForwards = true;
list.add(present_lookingForwards);
if (present_lookingForwards)
list.add(lookingForwards);

return list.hashCode();
}

/**
 * Orders first by class name when classes differ, then field by field: presence first, where an
 * unset field sorts before a set one (Boolean false below true), then the value, returning the
 * first non-zero result.
 */
@Override
public int compareTo(UserTopicCommentLookupFromExisting other) {
if (!getClass().equals(other.getClass())) {
return getClass().getName().compareTo(other.getClass().getName());
}

int lastComparison = 0;

lastComparison = Boolean.valueOf(isSetPriorComment()).compareTo(other.isSetPriorComment());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetPriorComment()) {
lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.priorComment, other.priorComment);
if (lastComparison != 0) {
return lastComparison;
}
}
lastComparison = Boolean.valueOf(isSetLookingForwards()).compareTo(other.isSetLookingForwards());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetLookingForwards()) {
lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lookingForwards, other.lookingForwards);
if (lastComparison != 0) {
return lastComparison;
}
}
return 0;
}

@Override
public void read(TProtocol iprot) throws TException {
// Dispatches to the standard or tuple scheme registered for the protocol's scheme class; write
// below does the same.
schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
}

@Override
public void write(TProtocol oprot) throws TException {
schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
}

@Override
public String toString() {
// Always prints both fields, showing null for a missing priorComment.
StringBuilder sb = new StringBuilder("UserTopicCommentLookupFromExisting(");
boolean first = true;

sb.append("priorComment:");
if (this.priorComment == null) {
sb.append("null");
} else {
sb.append(this.priorComment);
}
first = false;
if (!first) sb.append(", ");
sb.append("lookingForwards:");
sb.append(this.lookingForwards);
first = false;
sb.append(")");
return sb.toString();
}

/**
 * Checks only priorComment and then validates it in turn; presence of lookingForwards is checked
 * by the standard read instead.
 */
public void validate() throws TException {
if (priorComment == null) {
throw new TProtocolException("Required field 'priorComment' was not present! Struct: " + toString());
}
if (priorComment != null) {
priorComment.validate();
}

}

/**
 * Order must match the Parcel constructor: presence byte, priorComment, then lookingForwards
 * encoded as 1 or 0.
 */
public void writeToParcel(Parcel out, int flags) {
  out.writeByte(__isset_bitfield);
  out.writeParcelable(priorComment, flags);
  out.writeInt(lookingForwards ? 1 : 0);
}

private static class UserTopicCommentLookupFromExistingStandardSchemeFactory implements SchemeFactory {
public UserTopicCommentLookupFromExistingStandardScheme getScheme() {
return new UserTopicCommentLookupFromExistingStandardScheme();
}
}

private static class UserTopicCommentLookupFromExistingStandardScheme extends StandardScheme<UserTopicCommentLookupFromExisting> {

/**
 * Reads tagged fields until the STOP marker, so fields may arrive in any order; a known id with
 * the wrong type and any unknown id are skipped rather than rejected.
 */
public void read(TProtocol iprot, UserTopicCommentLookupFromExisting struct) throws TException {
TField schemeField;
iprot.readStructBegin();
while (true)
{
schemeField = iprot.readFieldBegin();
if (schemeField.type == 0) { // STOP
break;
}
switch (schemeField.id) {
case 1: // PRIOR_COMMENT
if (schemeField.type == 12) { // STRUCT
struct.priorComment = new MessageId();
struct.priorComment.read(iprot);
struct.setPriorCommentIsSet(true);
} else { 
TProtocolUtil.skip(iprot, schemeField.type);
}
break;
case 2: // LOOKING_FORWARDS
if (schemeField.type == 2) { // BOOL
struct.lookingForwards = iprot.readBool();
struct.setLookingForwardsIsSet(true);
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


// lookingForwards has no null state, so its presence bit is the only proof it was read; a missing
// priorComment is caught by validate next.
if (!struct.isSetLookingForwards()) {
throw new TProtocolException("Required field 'lookingForwards' was not found in serialized data! Struct: " + toString());
}
struct.validate();
}

/**
 * validate runs before writeStructBegin so a missing priorComment throws before any bytes reach
 * the protocol.
 */
public void write(TProtocol oprot, UserTopicCommentLookupFromExisting struct) throws TException {
struct.validate();

oprot.writeStructBegin(STRUCT_DESC);
if (struct.priorComment != null) {
oprot.writeFieldBegin(PRIOR_COMMENT_FIELD_DESC);
struct.priorComment.write(oprot);
oprot.writeFieldEnd();
}
// lookingForwards is written unconditionally since it is required and cannot be null.
oprot.writeFieldBegin(LOOKING_FORWARDS_FIELD_DESC);
oprot.writeBool(struct.lookingForwards);
oprot.writeFieldEnd();
oprot.writeFieldStop();
oprot.writeStructEnd();
}

}

private static class UserTopicCommentLookupFromExistingTupleSchemeFactory implements SchemeFactory {
public UserTopicCommentLookupFromExistingTupleScheme getScheme() {
return new UserTopicCommentLookupFromExistingTupleScheme();
}
}

/**
 * Tuple form writes both required fields in a fixed order with no ids or presence bitset, so
 * reader and writer must agree on that order and on the schema.
 */
private static class UserTopicCommentLookupFromExistingTupleScheme extends TupleScheme<UserTopicCommentLookupFromExisting> {

@Override
public void read(TProtocol prot, UserTopicCommentLookupFromExisting struct) throws TException {
TTupleProtocol iprot = (TTupleProtocol) prot;
// Both fields are marked set without a validate call, since the tuple form always carries both.
struct.priorComment = new MessageId();
struct.priorComment.read(iprot);
struct.setPriorCommentIsSet(true);
struct.lookingForwards = iprot.readBool();
struct.setLookingForwardsIsSet(true);
}

@Override
public void write(TProtocol prot, UserTopicCommentLookupFromExisting struct) throws TException {
TTupleProtocol oprot = (TTupleProtocol) prot;
struct.priorComment.write(oprot);
oprot.writeBool(struct.lookingForwards);
}
}

}
