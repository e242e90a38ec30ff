/*
 * Holds a user's level (16-bit), follower count (32-bit) and a nested UserLevelRewards, and moves
 * them across Thrift protocols and Android parcels. read and write look up the protocol's scheme
 * class in the static schemes map and hand the work to a fresh standard or tuple scheme instance.
 * The standard scheme tags each field with its id and type, while the tuple scheme writes bare
 * values in a fixed order. Presence of level and followers is tracked in the __isset_bitfield
 * byte, but rewards counts as present whenever it is non-null. validate runs at the end of a
 * standard read and at the start of a standard write; it requires rewards and recurses into it.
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
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;

/**
 * Values are assigned only by the scheme readers and the Parcel constructor;
 * setRewardsIsSet(false) is the only other way a field changes, by clearing rewards.
 */
public class UserLevel implements ThriftStruct<UserLevel, UserLevel._Fields>, Serializable, Cloneable, Comparable<UserLevel>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("UserLevel");

    /**
     * The byte codes 6, 8 and 12 are Thrift's wire type ids for I16, I32 and STRUCT, and the
     * shorts are the field ids written in each header by the standard scheme; both must agree with
     * the type checks and case labels in UserLevelStandardScheme.read.
     */
    private static final TField LEVEL_FIELD_DESC = new TField("level", (byte) 6, (short) 1);
    private static final TField FOLLOWERS_FIELD_DESC = new TField("followers", (byte) 8, (short) 2);
    private static final TField REWARDS_FIELD_DESC = new TField("rewards", (byte) 12, (short) 3);

    /**
     * Keyed by the IScheme class that a protocol reports from getScheme(); read and write throw a
     * NullPointerException for any scheme class not registered here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new UserLevelStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UserLevelTupleSchemeFactory());
    }

    /**
     * level and followers are primitives, so an unset value reads as 0; whether either was
     * actually received is recorded only in __isset_bitfield.
     */
    private short level; // required
    private int followers; // required
    /**
     * Required, but its presence is tracked by nullness rather than a bit: setRewardsIsSet(false)
     * nulls it and validate rejects null.
     */
    private UserLevelRewards rewards; // required

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        LEVEL((short) 1, "level"),
        FOLLOWERS((short) 2, "followers"),
        REWARDS((short) 3, "rewards");

        /**
         * Filled once at class load from every constant, mapping each wire field name to its
         * constant.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * The id written in field headers by the standard scheme; it matches the case labels in
         * its read switch.
         */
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
    private static final int __LEVEL_ISSET_ID = 0;
    /**
     * Bit 0 of __isset_bitfield marks level as received and bit 1 marks followers; for example,
     * after reading only followers the byte holds 2 (binary 10).
     */
    private static final int __FOLLOWERS_ISSET_ID = 1;
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.LEVEL, new FieldMetaData("level", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData((byte) 6)));
        tmpMap.put(_Fields.FOLLOWERS, new FieldMetaData("followers", TFieldRequirementType.REQUIRED,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.REWARDS, new FieldMetaData("rewards", TFieldRequirementType.REQUIRED,
                new StructMetaData((byte) 12, UserLevelRewards.class)));
        // Wrapped unmodifiable before it is published, then registered so that Thrift's metadata
        // lookups for UserLevel.class find these descriptors.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(UserLevel.class, (Map) metaDataMap);
    }

    public UserLevel() {
    }

    public int getFollowers() {
        return this.followers;
    }

    public short getLevel() {
        return this.level;
    }

    public UserLevelRewards getRewards() {
        return this.rewards;
    }

    public boolean isSetFollowers() {
        return EncodingUtils.testBit(__isset_bitfield, __FOLLOWERS_ISSET_ID);
    }

    public boolean isSetLevel() {
        return EncodingUtils.testBit(__isset_bitfield, __LEVEL_ISSET_ID);
    }

    public boolean isSetRewards() {
        return this.rewards != null;
    }

    /**
     * Only the tracking bit changes; the followers value itself is left as it is.
     */
    public void setFollowersIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __FOLLOWERS_ISSET_ID, value);
    }

    public void setLevelIsSet(boolean value) {
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LEVEL_ISSET_ID, value);
    }

    /**
     * Passing true does nothing, because presence follows from rewards being non-null; passing
     * false drops the reference.
     */
    public void setRewardsIsSet(boolean value) {
        if (!value) {
            this.rewards = null;
        }
    }

    /**
     * Only rewards is checked here because level and followers are primitives; their presence is
     * checked by the standard reader once the struct end has been read.
     */
    public void validate() throws TException {
        // check for required fields
        if (rewards == null) {
            throw new TProtocolException("Required field 'rewards' was not present! Struct: " + toString());
        }

        // check for sub-struct validity
        if (rewards != null) {
            rewards.validate();
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserLevel)
            return this.deepEquals((UserLevel) that);
        return false;
    }

    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        // Level and followers always count as present, so each adds true followed by its value;
        // rewards adds its presence flag and its own hash only when set, so two instances equal
        // under deepEquals hash alike.
        list.add(true);
        list.add(level);

        list.add(true);
        list.add(followers);

        boolean present_rewards = true && (isSetRewards());
        list.add(present_rewards);
        if (present_rewards)
            list.add(rewards);

        return list.hashCode();
    }

    @Override
    public int compareTo(UserLevel other) {
        // Orders first by class name, then field by field in id order. An unset field sorts before
        // a set one (Boolean false < true), and values are compared only when both sides are set.
        // For example, levels 3 and 5 with both bits set give a negative result before followers
        // is examined. Unlike deepEquals, this consults the isset bits of level and followers.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetLevel()).compareTo(other.isSetLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLevel()) {
            lastComparison = TBaseHelper.compareTo(this.level, other.level);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFollowers()).compareTo(other.isSetFollowers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFollowers()) {
            lastComparison = TBaseHelper.compareTo(this.followers, other.followers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRewards()).compareTo(other.isSetRewards());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRewards()) {
            lastComparison = TBaseHelper.compareTo(this.rewards, other.rewards);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints every field whatever its isset bit, so an unread level shows as 0.
        StringBuilder sb = new StringBuilder("UserLevel(");

        sb.append("level:");
        sb.append(this.level);
        sb.append(", ");
        sb.append("followers:");
        sb.append(this.followers);
        sb.append(", ");
        sb.append("rewards:");
        if (this.rewards == null) {
            sb.append("null");
        } else {
            sb.append(this.rewards);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Level and followers are compared by value alone, without their isset bits; rewards must be
     * absent on both sides, or present on both and deep-equal.
     */
    public boolean deepEquals(UserLevel that) {
        if (that == null)
            return false;

        if (this.level != that.level)
            return false;

        if (this.followers != that.followers)
            return false;

        boolean this_present_rewards = true && this.isSetRewards();
        boolean that_present_rewards = true && that.isSetRewards();
        if (this_present_rewards || that_present_rewards) {
            if (!(this_present_rewards && that_present_rewards))
                return false;
            if (!this.rewards.deepEquals(that.rewards))
                return false;
        }

        return true;
    }

    // ---- Parcelable ----
    public UserLevel(Parcel in) {
        this();
        // Reads in exactly the order writeToParcel writes: isset byte, level as an int, followers,
        // rewards. Changing one side without the other shifts every later value in the parcel.
        __isset_bitfield = in.readByte();
        // Level travels as a 32-bit int and is narrowed back here; for example, 300 goes out as
        // 300 and returns as (short) 300.
        level = (short) in.readInt();
        followers = in.readInt();
        // Uses this class's loader so the nested Parcelable type can be resolved.
        rewards = in.readParcelable(UserLevel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeByte(__isset_bitfield);
        // Widens the short so it matches the readInt on the receiving side.
        out.writeInt(new Short(level).intValue());
        out.writeInt(followers);
        out.writeParcelable(rewards, arg1);
    }
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UserLevel> CREATOR = new Parcelable.Creator<UserLevel>() {
        @Override
        public UserLevel createFromParcel(Parcel in) {
            return new UserLevel(in);
        }

        @Override
        public UserLevel[] newArray(int size) {
            return new UserLevel[size];
        }
    };
    // ---- END Parcelable ----

    @Override
    public void read(TProtocol iprot) throws TException {
        // Uses the scheme class reported by the protocol, gets a new scheme from its factory and
        // fills this instance.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    private static class UserLevelStandardSchemeFactory implements SchemeFactory {
        @Override
        public UserLevelStandardScheme getScheme() {
            return new UserLevelStandardScheme();
        }
    }

    private static class UserLevelStandardScheme extends StandardScheme<UserLevel> {

        @Override
        public void read(TProtocol iprot, UserLevel struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Consumes field headers until the STOP marker that the writer emits after the last
            // field.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // A known id that arrives with an unexpected wire type is skipped rather than
                // read, which leaves its value and isset bit unchanged; unknown ids are skipped
                // too.
                switch (schemeField.id) {
                    case 1: // LEVEL
                        if (schemeField.type == TType.I16) {
                            struct.level = iprot.readI16();
                            struct.setLevelIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // FOLLOWERS
                        if (schemeField.type == TType.I32) {
                            struct.followers = iprot.readI32();
                            struct.setFollowersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // REWARDS
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh UserLevelRewards replaces any previous one and reads itself
                            // from the same protocol.
                            struct.rewards = new UserLevelRewards();
                            struct.rewards.read(iprot);
                            struct.setRewardsIsSet(true);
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
            // The required primitives are checked only after the whole struct has been consumed,
            // so a missing field is reported as a TProtocolException once reading ends.
            if (!struct.isSetLevel()) {
                throw new TProtocolException("Required field 'level' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetFollowers()) {
                throw new TProtocolException("Required field 'followers' was not found in serialized data! Struct: " + toString());
            }

            // check for required fields of nested structs
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, UserLevel struct) throws TException {
            // Validating before writeStructBegin means a missing rewards throws before any bytes
            // are emitted.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Fields are written in id order 1, 2, 3; level and followers are written even when
            // their isset bit is clear.
            oprot.writeFieldBegin(LEVEL_FIELD_DESC);
            oprot.writeI16(struct.level);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(FOLLOWERS_FIELD_DESC);
            oprot.writeI32(struct.followers);
            oprot.writeFieldEnd();
            if (struct.rewards != null) {
                oprot.writeFieldBegin(REWARDS_FIELD_DESC);
                struct.rewards.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class UserLevelTupleSchemeFactory implements SchemeFactory {
        @Override
        public UserLevelTupleScheme getScheme() {
            return new UserLevelTupleScheme();
        }
    }

    /**
     * The tuple encoding carries no field ids, types or presence bits. Since all three fields are
     * required, each is read and written unconditionally in the fixed order level, followers,
     * rewards, so both methods must change together.
     */
    private static class UserLevelTupleScheme extends TupleScheme<UserLevel> {

        @Override
        public void read(TProtocol prot, UserLevel struct) throws TException {
            // The cast relies on the tuple scheme being reported by a TTupleProtocol.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.level = iprot.readI16();
            // Each isset bit is set as soon as its value is read; unlike the standard reader, no
            // presence check follows.
            struct.setLevelIsSet(true);
            struct.followers = iprot.readI32();
            struct.setFollowersIsSet(true);
            struct.rewards = new UserLevelRewards();
            struct.rewards.read(iprot);
            struct.setRewardsIsSet(true);
        }

        @Override
        public void write(TProtocol prot, UserLevel struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI16(struct.level);
            oprot.writeI32(struct.followers);
            struct.rewards.write(oprot);
        }
    }

}
