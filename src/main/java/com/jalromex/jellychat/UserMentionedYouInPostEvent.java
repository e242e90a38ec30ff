/*
 * Holds an event that pairs the user who did the mentioning with a feed item, and moves it over
 * Thrift protocols and Android Parcels. Thrift read and write look up a scheme in a static map by
 * the class the protocol reports. The standard scheme reads tagged fields in any order and skips
 * unknown ones. The tuple scheme reads and writes both fields by position, with no tags. Both
 * fields are required: validate throws if either is null, and the standard scheme calls it after
 * reading and before writing. equals, hashCode and compareTo treat a null field as absent and
 * compare presence before value.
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class UserMentionedYouInPostEvent implements ThriftStruct<UserMentionedYouInPostEvent, UserMentionedYouInPostEvent._Fields>, Serializable, Cloneable, Comparable<UserMentionedYouInPostEvent>, Parcelable {
	/**
	 * Struct name passed to writeStructBegin by the standard scheme's write.
	 */
	private static final TStruct STRUCT_DESC = new TStruct("UserMentionedYouInPostEvent");

	/**
	 * Type 12 here matches the StructMetaData type in metaDataMap and the type the standard read
	 * accepts. The ids 1 and 2 must match both the _Fields ids and the case labels in the standard
	 * read, or a written field is skipped when read back.
	 */
	private static final TField MENTIONING_USER_FIELD_DESC = new TField("mentioningUser", (byte) 12, (short) 1);
	private static final TField FEED_ITEM_ID_FIELD_DESC = new TField("feedItemId", (byte) 12, (short) 2);

	/**
	 * Keyed by the scheme class that a protocol's getScheme returns. A protocol whose scheme is
	 * neither StandardScheme nor TupleScheme gets null from the lookup in read or write, and the
	 * chained call throws NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new UserMentionedYouInPostEventStandardSchemeFactory());
		schemes.put(TupleScheme.class, new UserMentionedYouInPostEventTupleSchemeFactory());
	}

	/**
	 * Null means unset; there is no separate isset flag, so presence checks are plain null tests.
	 */
	private UserId mentioningUser; // required
	private FeedItemId feedItemId; // required

	public enum _Fields implements org.apache.thrift.TFieldIdEnum {
		MENTIONING_USER((short) 1, "mentioningUser"), FEED_ITEM_ID((short) 2, "feedItemId");

		/**
		 * Filled once in the static block below with each constant under its field name.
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
	 * Each entry marks its field with requirement byte 1 and struct type 12 for the nested class.
	 * The map is wrapped unmodifiable and registered with FieldMetaData so Thrift can look up this
	 * class's fields by class.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.MENTIONING_USER, new FieldMetaData("mentioningUser", (byte) 1, new StructMetaData(
				(byte) 12, UserId.class)));
		tmpMap.put(_Fields.FEED_ITEM_ID, new FieldMetaData("feedItemId", (byte) 1, new StructMetaData((byte) 12,
				FeedItemId.class)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(UserMentionedYouInPostEvent.class, metaDataMap);
	}

	/**
	 * Leaves both fields null, so validate and both Thrift writers fail until read or the Parcel
	 * constructor fills them.
	 */
	public UserMentionedYouInPostEvent() {
	}

	public UserId getMentioningUser() {
		return this.mentioningUser;
	}

	/** Returns true if field mentioningUser is set (has been assigned a value) and false otherwise */
	public boolean hasMentioningUser() {
		return this.mentioningUser != null;
	}

	/**
	 * Passing true changes nothing, because being set is just being non-null; only false has an
	 * effect, clearing the field.
	 */
	public void setMentioningUserIsSet(boolean value) {
		if (!value) {
			this.mentioningUser = null;
		}
	}

	public FeedItemId getFeedItemId() {
		return this.feedItemId;
	}

	/** Returns true if field feedItemId is set (has been assigned a value) and false otherwise */
	public boolean hasFeedItemId() {
		return this.feedItemId != null;
	}

	public void setFeedItemIdIsSet(boolean value) {
		if (!value) {
			this.feedItemId = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof UserMentionedYouInPostEvent)
			return this.deepEquals((UserMentionedYouInPostEvent) that);
		return false;
	}

	/**
	 * For each field, if only one side has it the result is false; if both lack it the field
	 * counts as equal; if both have it the nested deepEquals decides.
	 */
	public boolean deepEquals(UserMentionedYouInPostEvent that) {
		if (that == null)
			return false;

		boolean this_present_mentioningUser = true && this.hasMentioningUser();
		boolean that_present_mentioningUser = true && that.hasMentioningUser();
		if (this_present_mentioningUser || that_present_mentioningUser) {
			if (!(this_present_mentioningUser && that_present_mentioningUser))
				return false;
			if (!this.mentioningUser.deepEquals(that.mentioningUser))
				return false;
		}

		boolean this_present_feedItemId = true && this.hasFeedItemId();
		boolean that_present_feedItemId = true && that.hasFeedItemId();
		if (this_present_feedItemId || that_present_feedItemId) {
			if (!(this_present_feedItemId && that_present_feedItemId))
				return false;
			if (!this.feedItemId.deepEquals(that.feedItemId))
				return false;
		}

		return true;
	}

	/**
	 * Builds a list of each presence flag, followed by the value when present. For example, with
	 * only feedItemId set the list is [false, true, feedItemId], so an unset field still adds a
	 * false flag to the hash.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public int hashCode() {
		List list = new ArrayList();

		boolean present_mentioningUser = true && (hasMentioningUser());
		list.add(present_mentioningUser);
		if (present_mentioningUser)
			list.add(mentioningUser);

		boolean present_feedItemId = true && (hasFeedItemId());
		list.add(present_feedItemId);
		if (present_feedItemId)
			list.add(feedItemId);

		return list.hashCode();
	}

	/**
	 * A different runtime class orders by class name. Otherwise, per field, unset sorts before set
	 * because Boolean false is less than true: if this lacks mentioningUser and other has it, the
	 * result is -1 before any value is compared.
	 */
	@Override
	public int compareTo(UserMentionedYouInPostEvent other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(hasMentioningUser()).compareTo(other.hasMentioningUser());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (hasMentioningUser()) {
			lastComparison = TBaseHelper.compareTo(this.mentioningUser, other.mentioningUser);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(hasFeedItemId()).compareTo(other.hasFeedItemId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (hasFeedItemId()) {
			lastComparison = TBaseHelper.compareTo(this.feedItemId, other.feedItemId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		// The protocol picks the scheme, so the same struct can be read from tagged or tuple
		// encodings.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UserMentionedYouInPostEvent(");

		sb.append("mentioningUser:");
		if (this.mentioningUser == null) {
			sb.append("null");
		} else {
			sb.append(this.mentioningUser);
		}
		sb.append(", ");
		sb.append("feedItemId:");
		if (this.feedItemId == null) {
			sb.append("null");
		} else {
			sb.append(this.feedItemId);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Both null checks run before any nested validate, so a missing field is reported before a
	 * nested struct is checked.
	 */
	public void validate() throws TException {
		if (mentioningUser == null) {
			throw new TProtocolException("Required field 'mentioningUser' was not present! Struct: " + toString());
		}
		if (feedItemId == null) {
			throw new TProtocolException("Required field 'feedItemId' was not present! Struct: " + toString());
		}
		if (mentioningUser != null) {
			mentioningUser.validate();
		}
		if (feedItemId != null) {
			feedItemId.validate();
		}
	}

	private static class UserMentionedYouInPostEventStandardSchemeFactory implements SchemeFactory {
		@Override
		public UserMentionedYouInPostEventStandardScheme getScheme() {
			return new UserMentionedYouInPostEventStandardScheme();
		}
	}

	private static class UserMentionedYouInPostEventStandardScheme extends StandardScheme<UserMentionedYouInPostEvent> {

		/**
		 * Field ids other than 1 and 2, and ids 1 or 2 with a type other than 12, go to
		 * TProtocolUtil.skip and are not assigned. The final validate then throws if either field
		 * never arrived.
		 */
		@Override
		public void read(TProtocol iprot, UserMentionedYouInPostEvent struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				// field type 0 marks the end of the struct
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
					case 1: // MENTIONING_USER
						if (schemeField.type == 12) {
							// A fresh instance is made for each occurrence, so a repeated field id
							// replaces the earlier value.
							struct.mentioningUser = new UserId();
							struct.mentioningUser.read(iprot);
							struct.setMentioningUserIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2: // FEED_ITEM_ID
						if (schemeField.type == 12) {
							struct.feedItemId = new FeedItemId();
							struct.feedItemId.read(iprot);
							struct.setFeedItemIdIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, schemeField.type);
				}
				// Runs for skipped fields too, keeping the protocol aligned with the next field
				// header.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Runs after readStructEnd, so a missing required field throws only after the whole
			// struct has been consumed.
			struct.validate();
		}

		@Override
		public void write(TProtocol oprot, UserMentionedYouInPostEvent struct) throws TException {
			// Runs before anything is emitted, so an invalid struct writes no partial output. Once
			// it passes, both fields are non-null and both are written.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.mentioningUser != null) {
				oprot.writeFieldBegin(MENTIONING_USER_FIELD_DESC);
				struct.mentioningUser.write(oprot);
				oprot.writeFieldEnd();
			}
			if (struct.feedItemId != null) {
				oprot.writeFieldBegin(FEED_ITEM_ID_FIELD_DESC);
				struct.feedItemId.write(oprot);
				oprot.writeFieldEnd();
			}
			// Writes the type-0 marker that ends the standard reader's loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class UserMentionedYouInPostEventTupleSchemeFactory implements SchemeFactory {
		@Override
		public UserMentionedYouInPostEventTupleScheme getScheme() {
			return new UserMentionedYouInPostEventTupleScheme();
		}
	}

	/**
	 * Tuple encoding has no field headers and no stop marker, so mentioningUser must come before
	 * feedItemId in both read and write. It also calls no validate, so writing a null field throws
	 * NullPointerException.
	 */
	private static class UserMentionedYouInPostEventTupleScheme extends TupleScheme<UserMentionedYouInPostEvent> {

		@Override
		public void read(TProtocol prot, UserMentionedYouInPostEvent struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Assigned unconditionally, because the tuple form carries no presence bits for
			// required fields.
			struct.mentioningUser = new UserId();
			struct.mentioningUser.read(iprot);
			struct.setMentioningUserIsSet(true);
			struct.feedItemId = new FeedItemId();
			struct.feedItemId.read(iprot);
			struct.setFeedItemIdIsSet(true);
		}

		@Override
		public void write(TProtocol prot, UserMentionedYouInPostEvent struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			struct.mentioningUser.write(oprot);
			struct.feedItemId.write(oprot);
		}
	}

	@Override
	public int describeContents() {
		// Returns 0 because no flags for special contents, such as file descriptors, are reported
		// for this struct.
		return 0;
	}

	/**
	 * Reads in the same order writeToParcel writes. This class's loader is used to create the
	 * nested Parcelables, and a null written for a field comes back as null.
	 */
	public UserMentionedYouInPostEvent(Parcel source) {
		mentioningUser = source.readParcelable(UserMentionedYouInPostEvent.class.getClassLoader());
		feedItemId = source.readParcelable(UserMentionedYouInPostEvent.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here must match the Parcel constructor's reads.
		dest.writeParcelable(mentioningUser, flags);
		dest.writeParcelable(feedItemId, flags);
	}

	/**
	 * Android uses this to rebuild instances from a Parcel. It delegates to the Parcel constructor
	 * and sizes arrays for typed array reads.
	 */
	public static final Parcelable.Creator<UserMentionedYouInPostEvent> CREATOR = new Parcelable.Creator<UserMentionedYouInPostEvent>() {
		@Override
		public UserMentionedYouInPostEvent createFromParcel(Parcel source) {
			return new UserMentionedYouInPostEvent(source);
		}

		@Override
		public UserMentionedYouInPostEvent[] newArray(int size) {
			return new UserMentionedYouInPostEvent[size];
		}
	};

}
