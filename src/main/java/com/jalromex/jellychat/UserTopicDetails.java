/*
 * Pairs a required UserTopicId with an optional String topicTitle and moves them across Thrift
 * protocols and Android Parcels. Each field counts as present when it is non-null, so no isset
 * bits are kept. read and write dispatch through the schemes map. The standard scheme writes
 * tagged fields and omits a null title, while the tuple scheme writes userTopicId and then a
 * one-bit set flagging whether the title follows. validate, which demands userTopicId, runs before
 * a standard write and after a standard read.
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

public class UserTopicDetails implements ThriftStruct<UserTopicDetails, UserTopicDetails._Fields>, Serializable, Cloneable, Comparable<UserTopicDetails>, Parcelable {
private static final TStruct STRUCT_DESC = new TStruct("UserTopicDetails");
/**
 * Field id 1 carries a struct (type 12) and id 2 a string (type 11); the standard read's case
 * labels must use the same ids and types.
 */
private static final TField USER_TOPIC_ID_FIELD_DESC = new TField("userTopicId", (byte)12, (short)1);
private static final TField TOPIC_TITLE_FIELD_DESC = new TField("topicTitle", (byte)11, (short)2);
private UserTopicId userTopicId;
private String topicTitle;
/**
 * Maps a protocol's scheme class to its serializer factory; read and write choose the standard or
 * tuple scheme through it.
 */
private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
public static final Map<_Fields, FieldMetaData> metaDataMap;

static {
schemes.put(StandardScheme.class, new UserTopicDetailsStandardSchemeFactory());
schemes.put(TupleScheme.class, new UserTopicDetailsTupleSchemeFactory());
}

public UserTopicDetails() {
}


  public int describeContents() {
    return 0;
  }

@SuppressWarnings("unused")
public UserTopicDetails(Parcel in) {
  this.userTopicId = in.readParcelable(UserTopicDetails.class.getClassLoader());
  this.topicTitle = in.readString();
}


/**
 * Links each field's Thrift id to its name; byName indexes the constants by that name.
 */
public enum _Fields implements org.apache.thrift.TFieldIdEnum {
USER_TOPIC_ID((short)1, "userTopicId"), TOPIC_TITLE((short)2, "topicTitle");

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
 * Android uses CREATOR to rebuild instances through the Parcel constructor and to allocate typed
 * arrays.
 */
public static final Parcelable.Creator<UserTopicDetails> CREATOR = new Parcelable.Creator<UserTopicDetails>() {
  public UserTopicDetails createFromParcel(Parcel in) {
    return new UserTopicDetails(in);
  }

  public UserTopicDetails[] newArray(int size) {
    return new UserTopicDetails[size];
  }
};



/**
 * TOPIC_TITLE is the only optional field, matching bit 0 of the tuple scheme's presence set.
 */
private static final _Fields optionals[] = {_Fields.TOPIC_TITLE};
static {
// userTopicId is registered as required (1) and topicTitle as optional (2); the unmodifiable map
// is also registered with FieldMetaData under this class.
Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
// requirement type 1: required, 2: optional
tmpMap.put(_Fields.USER_TOPIC_ID, new FieldMetaData("userTopicId", (byte)1, 
new StructMetaData((byte)12, UserTopicId.class)));
tmpMap.put(_Fields.TOPIC_TITLE, new FieldMetaData("topicTitle", (byte)2, 
new FieldValueMetaData((byte)11)));
metaDataMap = Collections.unmodifiableMap(tmpMap);
FieldMetaData.addStructMetaDataMap(UserTopicDetails.class, metaDataMap);
}

/** Returns true if field userTopicId is set (has been assigned a value) and false otherwise */
public boolean isSetUserTopicId() {
return this.userTopicId != null;
}

/**
 * Only false has an effect, nulling the field; set state comes from assigning a non-null value.
 */
public void setUserTopicIdIsSet(boolean value) {
if (!value) {
this.userTopicId = null;
}
}

/** Returns true if field topicTitle is set (has been assigned a value) and false otherwise */
public boolean isSetTopicTitle() {
return this.topicTitle != null;
}

public void setTopicTitleIsSet(boolean value) {
if (!value) {
this.topicTitle = null;
}
}

@Override
public boolean equals(Object that) {
if (that == null)
return false;
if (that instanceof UserTopicDetails)
return this.isEqualTo((UserTopicDetails)that);
return false;
}

/**
 * Fields match when absent on both sides or equal on both; userTopicId uses deepEquals and
 * topicTitle String.equals, so a present title never matches a missing one.
 */
public boolean isEqualTo(UserTopicDetails that) {
if (that == null)
return false;

boolean this_present_userTopicId = true && this.isSetUserTopicId();
boolean that_present_userTopicId = true && that.isSetUserTopicId();
if (this_present_userTopicId || that_present_userTopicId) {
if (!(this_present_userTopicId && that_present_userTopicId))
return false;
if (!this.userTopicId.deepEquals(that.userTopicId))
return false;
}

boolean this_present_topicTitle = true && this.isSetTopicTitle();
boolean that_present_topicTitle = true && that.isSetTopicTitle();
if (this_present_topicTitle || that_present_topicTitle) {
if (!(this_present_topicTitle && that_present_topicTitle))
return false;
if (!this.topicTitle.equals(that.topicTitle))
return false;
}

return true;
}

/**
 * Hashes presence flags and values in field order; an instance without a title hashes the list
 * [true, userTopicId, false].
 */
@Override
public int hashCode() {
List<Object> list = new ArrayList<Object>();

boolean present_userTopicId = true && (isSetUserTopicId());
list.add(present_userTopicId);
if (present_userTopicId)
list.add(userTopicId);

boolean present_topicTitle = true && (isSetTopicTitle());
list.add(present_topicTitle);
if (present_topicTitle)
list.add(topicTitle);

return list.hashCode();
}

/**
 * Orders by class name when classes differ, then by presence and value of each field in turn; with
 * equal ids, an instance without a title sorts before one with a title because Boolean false
 * compares below true.
 */
@Override
public int compareTo(UserTopicDetails other) {
if (!getClass().equals(other.getClass())) {
return getClass().getName().compareTo(other.getClass().getName());
}

int lastComparison = 0;

lastComparison = Boolean.valueOf(isSetUserTopicId()).compareTo(other.isSetUserTopicId());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetUserTopicId()) {
lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userTopicId, other.userTopicId);
if (lastComparison != 0) {
return lastComparison;
}
}
lastComparison = Boolean.valueOf(isSetTopicTitle()).compareTo(other.isSetTopicTitle());
if (lastComparison != 0) {
return lastComparison;
}
if (isSetTopicTitle()) {
lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.topicTitle, other.topicTitle);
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

@Override
public String toString() {
StringBuilder sb = new StringBuilder("UserTopicDetails(");
boolean first = true;

sb.append("userTopicId:");
if (this.userTopicId == null) {
sb.append("null");
} else {
sb.append(this.userTopicId);
}
first = false;
if (isSetTopicTitle()) {
if (!first) sb.append(", ");
sb.append("topicTitle:");
if (this.topicTitle == null) {
sb.append("null");
} else {
sb.append(this.topicTitle);
}
first = false;
}
sb.append(")");
return sb.toString();
}

/**
 * Only userTopicId is required, and it is then validated in turn; topicTitle may be null.
 */
public void validate() throws TException {
if (userTopicId == null) {
throw new TProtocolException("Required field 'userTopicId' was not present! Struct: " + toString());
}
if (userTopicId != null) {
userTopicId.validate();
}

}

public void writeToParcel(Parcel out, int flags) {
  out.writeParcelable(userTopicId, flags);
  out.writeString(topicTitle);
}

private static class UserTopicDetailsStandardSchemeFactory implements SchemeFactory {
public UserTopicDetailsStandardScheme getScheme() {
return new UserTopicDetailsStandardScheme();
}
}

private static class UserTopicDetailsStandardScheme extends StandardScheme<UserTopicDetails> {

/**
 * Reads tagged fields in any order until STOP, skipping wrong-typed or unknown fields; a missing
 * title just stays null, and validate then rejects a missing userTopicId.
 */
public void read(TProtocol iprot, UserTopicDetails struct) throws TException {
TField schemeField;
iprot.readStructBegin();
while (true)
{
schemeField = iprot.readFieldBegin();
if (schemeField.type == 0) { // STOP
break;
}
switch (schemeField.id) {
case 1: // USER_TOPIC_ID
if (schemeField.type == 12) { // STRUCT
struct.userTopicId = new UserTopicId();
struct.userTopicId.read(iprot);
struct.setUserTopicIdIsSet(true);
} else { 
TProtocolUtil.skip(iprot, schemeField.type);
}
break;
case 2: // TOPIC_TITLE
if (schemeField.type == 11) { // STRING
struct.topicTitle = iprot.readString();
struct.setTopicTitleIsSet(true);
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
 * validate runs first so a missing userTopicId throws before anything is written; a null title is
 * left out entirely rather than sent as a field.
 */
public void write(TProtocol oprot, UserTopicDetails struct) throws TException {
struct.validate();

oprot.writeStructBegin(STRUCT_DESC);
if (struct.userTopicId != null) {
oprot.writeFieldBegin(USER_TOPIC_ID_FIELD_DESC);
struct.userTopicId.write(oprot);
oprot.writeFieldEnd();
}
if (struct.topicTitle != null) {
if (struct.isSetTopicTitle()) {
oprot.writeFieldBegin(TOPIC_TITLE_FIELD_DESC);
oprot.writeString(struct.topicTitle);
oprot.writeFieldEnd();
}
}
oprot.writeFieldStop();
oprot.writeStructEnd();
}

}

private static class UserTopicDetailsTupleSchemeFactory implements SchemeFactory {
public UserTopicDetailsTupleScheme getScheme() {
return new UserTopicDetailsTupleScheme();
}
}

/**
 * Tuple form writes userTopicId first with no tag, then a one-bit set whose bit 0 says whether
 * topicTitle follows; for a null title the set is empty, no string is written, and the reader
 * leaves the title null.
 */
private static class UserTopicDetailsTupleScheme extends TupleScheme<UserTopicDetails> {

@Override
public void read(TProtocol prot, UserTopicDetails struct) throws TException {
TTupleProtocol iprot = (TTupleProtocol) prot;
struct.userTopicId = new UserTopicId();
struct.userTopicId.read(iprot);
struct.setUserTopicIdIsSet(true);
// Width 1 must equal the width the writer passes to writeBitSet, or the following bytes are
// misread.
BitSet incoming = iprot.readBitSet(1);
if (incoming.get(0)) {
struct.topicTitle = iprot.readString();
struct.setTopicTitleIsSet(true);
}
}

@Override
public void write(TProtocol prot, UserTopicDetails struct) throws TException {
TTupleProtocol oprot = (TTupleProtocol) prot;
struct.userTopicId.write(oprot);
BitSet optionals = new BitSet();
if (struct.isSetTopicTitle()) {
optionals.set(0);
}
oprot.writeBitSet(optionals, 1);
if (struct.isSetTopicTitle()) {
oprot.writeString(struct.topicTitle);
}
}
}

}
