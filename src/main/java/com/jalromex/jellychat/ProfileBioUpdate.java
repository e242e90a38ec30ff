/*
 * Carries an optional new profile bio as one nullable string and moves it across Thrift's tagged
 * standard scheme, Thrift's tuple scheme and an Android Parcel. read and write choose the scheme
 * object from the static schemes map by the protocol's scheme class. The bio counts as present
 * exactly when it is non-null, so an empty string is present while null is absent. equals,
 * hashCode, compareTo and toString all check that presence before looking at the value.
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

import org.apache.thrift.protocol.TField;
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

@SuppressWarnings({ "serial", "unused" })
public class ProfileBioUpdate implements ThriftStruct<ProfileBioUpdate, ProfileBioUpdate._Fields>, Serializable, Cloneable, Comparable<ProfileBioUpdate>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("ProfileBioUpdate");

    // Field id 1 with STRING type; the standard reader skips a field with id 1 but another type
    // rather than converting it.
    private static final TField BIO_FIELD_DESC = new TField("bio", TType.STRING, (short)1);

    // Keyed by the scheme class a protocol reports, and each lookup's factory builds a fresh
    // scheme object for that one call.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new ProfileBioUpdateStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ProfileBioUpdateTupleSchemeFactory());
    }

    // Null means absent; no isset bit is kept because a reference can express absence itself.
    private String bio; // optional

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        BIO((short)1, "bio");

        /**
         * Built once when the enum class loads, from every constant's wire name.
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

    private static final _Fields optionals[] = {_Fields.BIO};
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registered with Thrift's global metadata registry under this class as a read-only map.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BIO, new FieldMetaData("bio", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ProfileBioUpdate.class, metaDataMap);
    }

    // Starts with bio absent.
    public ProfileBioUpdate() {}

    // Parcel.readString returns null for a null written by writeToParcel, so absence survives the
    // round trip; this single read must stay in step with the single write there.
    public ProfileBioUpdate(Parcel in) {
        bio = in.readString();
    }

    // Passing null clears the field, and there is no separate isset bit to update.
    public ProfileBioUpdate setBio(String bio) {
        this.bio = bio;
        return this;
    }

    /** Returns true if field bio is set (has been assigned a value) and false otherwise */
    public boolean isBio() {
        return this.bio != null;
    }

    // True is a no-op because presence follows from a non-null bio; false clears it.
    public void setBioIsSet(boolean value) {
        if (!value) {
            this.bio = null;
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol's scheme class decides between tagged and tuple encoding, and a fresh
        // scheme object handles each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints only a present bio, so an absent one gives ProfileBioUpdate() and an empty one
        // gives ProfileBioUpdate(bio:).
        StringBuilder sb = new StringBuilder("ProfileBioUpdate(");

        if (isBio()) {
            sb.append("bio:");
            if (this.bio == null) {
                sb.append("null");
            } else {
                sb.append(this.bio);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    // Nothing to check, since the only field is optional and not a nested struct; the standard
    // scheme still calls this on read and write.
    public void validate() throws TException {
    }

    private static class ProfileBioUpdateStandardSchemeFactory implements SchemeFactory {
        @Override
        public ProfileBioUpdateStandardScheme getScheme() {
            return new ProfileBioUpdateStandardScheme();
        }
    }

    private static class ProfileBioUpdateStandardScheme extends StandardScheme<ProfileBioUpdate> {

        @Override
        public void read(TProtocol iprot, ProfileBioUpdate struct) throws TException {
            // Reads tagged fields until STOP. Id 1 with STRING type fills bio, and anything else
            // is skipped, so extra fields in the stream do not break decoding.
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // BIO
                        if (schemeField.type == TType.STRING) {
                            struct.bio = iprot.readString();
                            struct.setBioIsSet(true);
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
        public void write(TProtocol oprot, ProfileBioUpdate struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // A null bio writes no field at all, which the reader then leaves unset.
            if (struct.bio != null) {
                if (struct.isBio()) {
                    oprot.writeFieldBegin(BIO_FIELD_DESC);
                    oprot.writeString(struct.bio);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class ProfileBioUpdateTupleSchemeFactory implements SchemeFactory {
        @Override
        public ProfileBioUpdateTupleScheme getScheme() {
            return new ProfileBioUpdateTupleScheme();
        }
    }

    private static class ProfileBioUpdateTupleScheme extends TupleScheme<ProfileBioUpdate> {

        @Override
        public void read(TProtocol prot, ProfileBioUpdate struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // One presence bit precedes the value; no field id is sent, so without it the reader
            // could not tell an absent bio from a present one.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.bio = iprot.readString();
                struct.setBioIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, ProfileBioUpdate struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: bio "hi" gives a mask with bit 0 set followed by the string, while a null
            // bio gives an empty mask and nothing else.
            BitSet optionals = new BitSet();
            if (struct.isBio()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isBio()) {
                oprot.writeString(struct.bio);
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ProfileBioUpdate)
            return this.isEqualTo((ProfileBioUpdate)that);
        return false;
    }

    // Unequal when only one side has a bio; when both do, String.equals decides, so an empty bio
    // and an absent one differ.
    public boolean isEqualTo(ProfileBioUpdate that) {
        if (that == null)
            return false;

        boolean this_present_bio = this.isBio();
        boolean that_present_bio = that.isBio();
        if (this_present_bio || that_present_bio) {
            if (!(this_present_bio && that_present_bio))
                return false;
            if (!this.bio.equals(that.bio))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Presence flag first, then the string only when present, keeping the hash in line with
        // isEqualTo.
        List<Object> list = new ArrayList<Object>();
        boolean present_bio = this.isBio();
        list.add(present_bio);
        if (present_bio)
            list.add(bio);
        return list.hashCode();
    }

    // Absent sorts before present, since false is less than true, then strings compare through
    // TBaseHelper; an empty bio therefore sorts after an absent one. A null argument throws
    // NullPointerException at other.getClass().
    @Override
    public int compareTo(ProfileBioUpdate other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        ProfileBioUpdate typedOther = (ProfileBioUpdate)other;

        lastComparison = Boolean.valueOf(isBio()).compareTo(typedOther.isBio());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isBio()) {
            lastComparison = TBaseHelper.compareTo(this.bio, typedOther.bio);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Parcel.writeString accepts null, so the absent state travels without a separate flag.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bio);
    }

    // Android's required public static CREATOR, delegating to the Parcel constructor.
    public static final Creator<ProfileBioUpdate> CREATOR = new Creator<ProfileBioUpdate>() {

        @Override
        public ProfileBioUpdate createFromParcel(Parcel source) {
            return new ProfileBioUpdate(source);
        }

        @Override
        public ProfileBioUpdate[] newArray(int size) {
            return new ProfileBioUpdate[size];
        }
    };
}
