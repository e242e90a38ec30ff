/*
 * Carries an optional list of User records, here called homies, and converts it to and from
 * Thrift's standard and tuple encodings and an Android Parcel. The list counts as present exactly
 * when its reference is non-null, and every comparison, hash and encoding branches on that one
 * test. Thrift read and write choose a scheme by the protocol's scheme class, and each scheme
 * reads or writes the list field with id 1 while handing each element to User.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

public class GetHomiesResponse implements ThriftStruct<GetHomiesResponse, GetHomiesResponse._Fields>, java.io.Serializable, Cloneable,
Comparable<GetHomiesResponse>, Parcelable {
	private static final TStruct STRUCT_DESC = new TStruct("GetHomiesResponse");

	/**
	 * Field id 1 here must agree with the HOMIES constant and the case label in the standard
	 * reader.
	 */
	private static final TField HOMIES_FIELD_DESC = new TField("homies", TType.LIST, (short) 1);

	/**
	 * Only the standard and tuple schemes are registered; read and write look up entries here by
	 * the protocol's scheme class.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new GetHomiesResponseStandardSchemeFactory());
		schemes.put(TupleScheme.class, new GetHomiesResponseTupleSchemeFactory());
	}

	/**
	 * Null means the field is absent; an empty list still counts as present.
	 */
	private List<User> homies; // optional

	/** The set of fields this struct contains. */
	public enum _Fields implements org.apache.thrift.TFieldIdEnum {
		HOMIES((short) 1, "homies");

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

	private static final _Fields optionals[] = { _Fields.HOMIES };
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(
				_Fields.HOMIES,
				new FieldMetaData("homies", TFieldRequirementType.OPTIONAL, new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT,
						User.class))));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers this struct's field metadata with Thrift's global table once, at class load.
		FieldMetaData.addStructMetaDataMap(GetHomiesResponse.class, (Map) metaDataMap);
	}

	public GetHomiesResponse() {
	}

	/**
	 * The field is non-null after this, so an instance rebuilt from a Parcel counts the list as
	 * set even when it is empty.
	 */
	public GetHomiesResponse(Parcel in) {
		homies = new ArrayList<User>();
		in.readTypedList(homies, User.CREATOR);
	}

	public boolean isSet() {
		return this.homies != null;
	}

	/**
	 * Only clearing has an effect; true leaves the field unchanged because presence is derived
	 * from the reference.
	 */
	public void setHomiesIsSet(boolean value) {
		if (!value) {
			this.homies = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof GetHomiesResponse)
			return this.equals((GetHomiesResponse) that);
		return false;
	}

	/**
	 * Absent on both sides is equal and absent on one side is unequal; otherwise the lists must
	 * hold equal User elements in the same order.
	 */
	public boolean equals(GetHomiesResponse that) {
		if (that == null)
			return false;

		boolean this_present_homies = true && this.isSet();
		boolean that_present_homies = true && that.isSet();
		if (this_present_homies || that_present_homies) {
			if (!(this_present_homies && that_present_homies))
				return false;
			if (!this.homies.equals(that.homies))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// The presence flag goes first, so an absent list ([false]) and an empty one ([true, []])
		// hash differently.
		List<Object> list = new ArrayList<Object>();

		boolean present_homies = true && (isSet());
		list.add(present_homies);
		if (present_homies)
			list.add(homies);

		return list.hashCode();
	}

	@Override
	public int compareTo(GetHomiesResponse other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		// An instance without homies orders before one with homies; contents are compared only
		// when both have lists.
		lastComparison = Boolean.valueOf(isSet()).compareTo(other.isSet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSet()) {
			lastComparison = TBaseHelper.compareTo(this.homies, other.homies);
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
		// Yields "GetHomiesResponse()" when absent, or the list's toString after "homies:" when
		// present.
		StringBuilder sb = new StringBuilder("GetHomiesResponse(");

		if (isSet()) {
			sb.append("homies:");
			if (this.homies == null) {
				sb.append("null");
			} else {
				sb.append(this.homies);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

	private static class GetHomiesResponseStandardSchemeFactory implements SchemeFactory {
		@Override
		public GetHomiesResponseStandardScheme getScheme() {
			return new GetHomiesResponseStandardScheme();
		}
	}

	private static class GetHomiesResponseStandardScheme extends StandardScheme<GetHomiesResponse> {

		@Override
		public void read(TProtocol iprot, GetHomiesResponse struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) {
					break;
				}
				// Anything other than a list under id 1 is skipped by its declared type, so
				// unknown or mistyped fields do not stop decoding.
				switch (schemeField.id) {
				case 1: // HOMIES
					if (schemeField.type == TType.LIST) {
						{
							TList list = iprot.readListBegin();
							// Each list field read replaces the previous list, and the header's
							// size sets how many User structs are read.
							struct.homies = new ArrayList<User>(list.size);
							for (int i = 0; i < list.size; ++i) {
								User elem;
								elem = new User();
								elem.read(iprot);
								struct.homies.add(elem);
							}
							iprot.readListEnd();
						}
						struct.setHomiesIsSet(true);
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

		@Override
		public void write(TProtocol oprot, GetHomiesResponse struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// Nothing is written for an absent list, so the output is then just the STOP marker.
			if (struct.homies != null) {
				if (struct.isSet()) {
					oprot.writeFieldBegin(HOMIES_FIELD_DESC);
					{
						oprot.writeListBegin(new TList(TType.STRUCT, struct.homies.size()));
						for (User elem : struct.homies) {
							elem.write(oprot);
						}
						oprot.writeListEnd();
					}
					oprot.writeFieldEnd();
				}
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class GetHomiesResponseTupleSchemeFactory implements SchemeFactory {
		@Override
		public GetHomiesResponseTupleScheme getScheme() {
			return new GetHomiesResponseTupleScheme();
		}
	}

	private static class GetHomiesResponseTupleScheme extends TupleScheme<GetHomiesResponse> {

		@Override
		public void write(TProtocol prot, GetHomiesResponse struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			BitSet optionals = new BitSet();
			if (struct.isSet()) {
				optionals.set(0);
			}
			// A one-bit set flags presence before the payload, and the reader reads exactly one
			// bit back.
			oprot.writeBitSet(optionals, 1);
			if (struct.isSet()) {
				{
					// Only the count is sent, not the element type, so both sides must agree that
					// the elements are User structs.
					oprot.writeI32(struct.homies.size());
					for (User elem : struct.homies) {
						elem.write(oprot);
					}
				}
			}
		}

		@Override
		public void read(TProtocol prot, GetHomiesResponse struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(1);
			// When the bit is clear nothing further is read and any existing list stays as it was.
			if (incoming.get(0)) {
				{
					TList list = new TList(TType.STRUCT, iprot.readI32());
					struct.homies = new ArrayList<User>(list.size);
					for (int i = 0; i < list.size; ++i) {
						User elem;
						elem = new User();
						elem.read(iprot);
						struct.homies.add(elem);
					}
				}
				struct.setHomiesIsSet(true);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Paired with the Parcel constructor, which reads the list back with User.CREATOR.
		dest.writeTypedList(homies);
	}

	/**
	 * Android uses this to recreate instances from a Parcel and to allocate arrays of them.
	 */
	public static final Parcelable.Creator<GetHomiesResponse> CREATOR = new Parcelable.Creator<GetHomiesResponse>() {
		@Override
		public GetHomiesResponse createFromParcel(Parcel in) {
			return new GetHomiesResponse(in);
		}

		@Override
		public GetHomiesResponse[] newArray(int size) {
			return new GetHomiesResponse[size];
		}
	};
}
