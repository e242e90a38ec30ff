/*
 * Holds one optional 64-bit value, joinedAt, and moves it through Thrift protocols and Android
 * parcels; whether it is present is tracked by a bit in a one-byte bitfield, not by the value
 * itself. Thrift read and write look up a scheme factory in a static map, keyed by the protocol's
 * scheme class. The standard scheme writes tagged fields ending in a stop marker, while the tuple
 * scheme writes a one-bit presence set followed by the raw value. equals, hashCode, compareTo and
 * toString all check the presence bit first, so an unset field counts as absent whatever joinedAt
 * holds.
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
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class UserDates implements ThriftStruct<UserDates, UserDates._Fields>, Serializable, Cloneable, Comparable<UserDates>, Parcelable {
	private static final TStruct STRUCT_DESC = new TStruct("UserDates");
	/**
	 * Type code 10 is Thrift's I64 and id 1 is the field id; the standard reader checks for
	 * exactly this pair.
	 */
	private static final TField JOINED_AT_FIELD_DESC = new TField("joinedAt", (byte)10, (short)1);
	/**
	 * Filled by the static block further down with the standard and tuple factories; a protocol
	 * whose scheme class is neither makes get return null.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

	private long joinedAt;

	/**
	 * Bit 0 of __isset_bitfield says whether joinedAt holds a real value; setJoinedAt and both
	 * readers set it alongside the value.
	 */
	private static final int __JOINEDAT_ISSET_ID = 0;
	private byte __isset_bitfield = 0;
	private static final _Fields[] optionals = new _Fields[]{_Fields.JOINED_AT};

	/**
	* The set of fields this struct contains.
	*/
	public static enum _Fields implements org.apache.thrift.TFieldIdEnum {
		JOINED_AT((short)1, "joinedAt");

		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
		private final short _thriftId;

		private final String _fieldName;

		static {
			// Maps each constant's field name, here "joinedAt", to the constant.
			Iterator iter = EnumSet.allOf(_Fields.class).iterator();

			while(iter.hasNext()) {
				_Fields field = (_Fields)iter.next();
				byName.put(field.getFieldName(), field);
			}

		}

		_Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		public short getThriftFieldId() {

		  return _thriftId;

		}


		public String getFieldName() {
			return this._fieldName;
		}
	}

	public UserDates() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The bitfield goes first and the long second; the Parcel constructor reads them back in
		// this same order.
		dest.writeByte(this.__isset_bitfield);
		dest.writeLong(this.joinedAt);
	}

	public UserDates(Parcel in) {
		this.__isset_bitfield = in.readByte();
		this.joinedAt = in.readLong();
	}

	@Override
	public boolean equals(Object that) {
		return that == null?false:(that instanceof UserDates?this.equalsDates((UserDates)that):false);
	}
	
	@Override
	public int compareTo(UserDates other) {
		// Different runtime classes are ordered by class name. Otherwise an unset field sorts
		// before a set one, since Boolean false precedes true: unset against set joinedAt=5 gives
		// -1. Two set fields compare by value, so 3 against 5 is negative. Two unset fields return
		// 0 whatever longs they hold.
		if(!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass().getName());
		} else {
			int lastComparison = Boolean.valueOf(this.isJoinedAtSet()).compareTo(Boolean.valueOf(other.isJoinedAtSet()));
			if(lastComparison != 0) {
				return lastComparison;
			} else {
				if(this.isJoinedAtSet()) {
					lastComparison = TBaseHelper.compareTo(this.joinedAt, other.joinedAt);
					if(lastComparison != 0) {
						return lastComparison;
					}
				}

				return 0;
			}
		}
	}

	public boolean equalsDates(UserDates that) {
		if(that == null) {
			return false;
		} else {
			// If neither side is set, they are equal even when the stored longs differ, e.g. 7
			// left over from a parcel with bitfield 0 against a fresh 0.
			if(this.isJoinedAtSet() || that.isJoinedAtSet()) {
				if(!this.isJoinedAtSet() || !that.isJoinedAtSet()) {
					return false;
				}

				if(this.joinedAt != that.joinedAt) {
					return false;
				}
			}

			return true;
		}
	}

	@Override
	public int hashCode() {
		// The value joins the hash only when set, matching equalsDates, which ignores unset
		// values.
		ArrayList list = new ArrayList();
		list.add(Boolean.valueOf(this.isJoinedAtSet()));
		if(this.isJoinedAtSet()) {
			list.add(Long.valueOf(this.joinedAt));
		}

		return list.hashCode();
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		// Each call gets a new scheme object from the factory matching the protocol's scheme
		// class.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	public UserDates setJoinedAt(long joinedAt) {
		this.joinedAt = joinedAt;
		this.setJoinedAtSet(true);
		return this;
	}

	public boolean isJoinedAtSet() {
		return EncodingUtils.testBit(this.__isset_bitfield, __JOINEDAT_ISSET_ID);
	}


	/**
	 * Clearing the bit leaves joinedAt as it was; the value is just ignored from then on.
	 */
	public void setJoinedAtSet(boolean value) {
		this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __JOINEDAT_ISSET_ID, value);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("UserDates(");
		// Prints "UserDates()" when unset and e.g. "UserDates(joinedAt:42)" when set.
		if(this.isJoinedAtSet()) {
			sb.append("joinedAt:");
			sb.append(this.joinedAt);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

	static {
		schemes.put(StandardScheme.class, new UserDatesStandardSchemeFactory());
		schemes.put(TupleScheme.class, new UserDatesTupleSchemeFactory());
	}

	public static final Parcelable.Creator<UserDates> CREATOR = new Parcelable.Creator<UserDates>() {
		@Override
		public UserDates createFromParcel(Parcel source) {
			return new UserDates(source);
		}

		@Override
		public UserDates[] newArray(int size) {
			return new UserDates[size];
		}
	};

	public static final Map<_Fields, FieldMetaData> metaDataMap;

	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		// Requirement code 2 marks the field optional in Thrift metadata, with value type I64; the
		// map is also registered globally under UserDates.class.
		tmpMap.put(_Fields.JOINED_AT, new FieldMetaData("joinedAt", (byte)2, new FieldValueMetaData((byte)10)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(UserDates.class, (Map)metaDataMap);
	}

	private static class UserDatesTupleSchemeFactory implements SchemeFactory {
		@Override
		public UserDates.UserDatesTupleScheme getScheme() {
			return new UserDates.UserDatesTupleScheme();
		}
	}

	private static class UserDatesTupleScheme extends TupleScheme<UserDates> {
		@Override
		public void write(TProtocol prot, UserDates struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol)prot;
			BitSet optionals = new BitSet();
			if(struct.isJoinedAtSet()) {
				optionals.set(0);
			}

			// The set is one bit wide, and the value follows only when bit 0 is set; the reader
			// must use the same width of 1.
			oprot.writeBitSet(optionals, 1);
			if(struct.isJoinedAtSet()) {
				oprot.writeI64(struct.joinedAt);
			}

		}

		@Override
		public void read(TProtocol prot, UserDates struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol)prot;
			BitSet incoming = iprot.readBitSet(1);
			// With bit 0 clear, the struct is left untouched, including any earlier value and
			// flag.
			if(incoming.get(0)) {
				struct.joinedAt = iprot.readI64();
				struct.setJoinedAtSet(true);
			}

		}
	}

	private static class UserDatesStandardSchemeFactory implements SchemeFactory {
		@Override
		public UserDates.UserDatesStandardScheme getScheme() {
			return new UserDates.UserDatesStandardScheme();
		}
	}

	private static class UserDatesStandardScheme extends StandardScheme<UserDates> {
		@Override
		public void read(TProtocol iprot, UserDates struct) throws TException {
			iprot.readStructBegin();

			while(true) {
				TField schemeField = iprot.readFieldBegin();
				// Type 0 is the stop marker that ends the struct, after which validate runs.
				if(schemeField.type == 0) {
					iprot.readStructEnd();
					struct.validate();
					return;
				}

				switch(schemeField.id) {
				case 1:
					// Field 1 with a type other than I64, and any unknown id, is skipped rather
					// than rejected, leaving joinedAt as it was.
					if(schemeField.type == 10) {
						struct.joinedAt = iprot.readI64();
						struct.setJoinedAtSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}

				// Runs after every field, whether it was read or skipped.
				iprot.readFieldEnd();
			}
		}

		@Override
		public void write(TProtocol oprot, UserDates struct) throws TException {
			struct.validate();
			oprot.writeStructBegin(UserDates.STRUCT_DESC);
			// An unset field is left out entirely, but the stop marker is always written so the
			// reader's loop ends.
			if(struct.isJoinedAtSet()) {
				oprot.writeFieldBegin(UserDates.JOINED_AT_FIELD_DESC);
				oprot.writeI64(struct.joinedAt);
				oprot.writeFieldEnd();
			}

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}
}
