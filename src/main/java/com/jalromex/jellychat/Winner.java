/*
 * Winner is a Thrift struct that pairs a required User with a required FeedItemId and can be
 * serialized in three ways: the standard field-tagged Thrift encoding, the compact tuple encoding,
 * and an Android Parcel. Thrift read and write look up the protocol's scheme class in a static map
 * and hand the work to the matching nested scheme object. validate() guards both directions of the
 * standard scheme: it runs before any bytes are written and after a struct is fully read, so a
 * Winner missing either field fails with a TProtocolException. equals, hashCode and compareTo all
 * treat a null field as unset and compare the two fields in id order.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TBaseHelper;

public class Winner implements ThriftStruct<Winner, Winner._Fields>, Serializable, Cloneable, Comparable<Winner>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("Winner");

    /**
     * Type code 12 marks a nested struct, and ids 1 and 2 must match the _Fields ids and the case
     * labels in the standard reader, or fields will be skipped on read.
     */
    private static final TField USER_FIELD_DESC = new TField("user", (byte)12, (short)1);
    private static final TField HALL_OF_FAME_FEED_ITEM_ID_FIELD_DESC = new TField("hallOfFameFeedItemId", (byte)12, (short)2);

    /**
     * The key is the class that TProtocol.getScheme() returns, so read and write depend on this
     * map. A protocol reporting any other scheme class gets null here, and the chained getScheme()
     * call then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new WinnerStandardSchemeFactory());
        schemes.put(TupleScheme.class, new WinnerTupleSchemeFactory());
    }

    /**
     * Android uses this to rebuild instances from a Parcel, delegating to the Winner(Parcel)
     * constructor so that field order stays in one place.
     */
    public static final Creator<Winner> CREATOR = new Creator<Winner>() {
        @Override
        public Winner createFromParcel(Parcel in) {
            return new Winner(in);
        }

        @Override
        public Winner[] newArray(int size) {
            return new Winner[size];
        }
    };

    private User user;
    private FeedItemId hallOfFameFeedItemId;

    /**
     * Links each field's wire id to its wire name so generic Thrift code can address fields
     * without reflection.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        USER((short)1, "user"),
        HALL_OF_FAME_FEED_ITEM_ID((short)2, "hallOfFameFeedItemId");

        /**
         * Filled once from every enum constant, giving a lookup from the wire name back to its
         * constant.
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
     * Both fields are recorded as required structs, and the map is registered globally under
     * Winner.class so Thrift's metadata utilities can find it by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // requirement type 1 = required, value type 12 = struct
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.USER, new FieldMetaData("user", (byte) 1,
            new StructMetaData((byte) 12, User.class)));
        tmpMap.put(_Fields.HALL_OF_FAME_FEED_ITEM_ID, new FieldMetaData("hallOfFameFeedItemId", (byte) 1,
            new StructMetaData((byte) 12, FeedItemId.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Winner.class, metaDataMap);
    }

    public Winner() {
    }

    public User getUser() {
        return this.user;
    }

    /** Returns true if field user is set (has been assigned a value) and false otherwise */
    public boolean isSetUser() {
        return this.user != null;
    }

    /**
     * Presence is derived from non-null, so only false has an effect (it clears the field);
     * passing true leaves the field as it is.
     */
    public void setUserIsSet(boolean value) {
        if (!value) {
            this.user = null;
        }
    }

    public FeedItemId getHallOfFameFeedItemId() {
        return this.hallOfFameFeedItemId;
    }

    /** Returns true if field hallOfFameFeedItemId is set (has been assigned a value) and false otherwise */
    public boolean isSetHallOfFameFeedItemId() {
        return this.hallOfFameFeedItemId != null;
    }

    public void setHallOfFameFeedItemIdIsSet(boolean value) {
        if (!value) {
            this.hallOfFameFeedItemId = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof Winner)
            return this.equals((Winner)that);
        return false;
    }

    /**
     * Each field matches when both sides are unset, or when both are set and their equals agrees;
     * if exactly one side is set the result is false.
     */
    public boolean equals(Winner that) {
        if (that == null)
            return false;

        boolean this_present_user = true && this.isSetUser();
        boolean that_present_user = true && that.isSetUser();
        if (this_present_user || that_present_user) {
            if (!(this_present_user && that_present_user))
                return false;
            if (!this.user.equals(that.user))
                return false;
        }

        boolean this_present_hallOfFameFeedItemId = true && this.isSetHallOfFameFeedItemId();
        boolean that_present_hallOfFameFeedItemId = true && that.isSetHallOfFameFeedItemId();
        if (this_present_hallOfFameFeedItemId || that_present_hallOfFameFeedItemId) {
            if (!(this_present_hallOfFameFeedItemId && that_present_hallOfFameFeedItemId))
                return false;
            if (!this.hallOfFameFeedItemId.equals(that.hallOfFameFeedItemId))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The list holds a presence flag followed by the value only when it is set, which keeps
        // hashCode consistent with equals; with both fields unset the list is [false, false].
        List<Object> list = new ArrayList<Object>();

        boolean present_user = true && (isSetUser());
        list.add(present_user);
        if (present_user)
            list.add(user);

        boolean present_hallOfFameFeedItemId = true && (isSetHallOfFameFeedItemId());
        list.add(present_hallOfFameFeedItemId);
        if (present_hallOfFameFeedItemId)
            list.add(hallOfFameFeedItemId);

        return list.hashCode();
    }

    @Override
    public int compareTo(Winner other) {
        // Objects of different runtime classes are ordered by class name. Otherwise an unset field
        // sorts before a set one, because false compares below true, and user is compared before
        // hallOfFameFeedItemId; the first nonzero result wins.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetUser()).compareTo(other.isSetUser());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUser()) {
            lastComparison = TBaseHelper.compareTo(this.user, other.user);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHallOfFameFeedItemId()).compareTo(other.isSetHallOfFameFeedItemId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHallOfFameFeedItemId()) {
            lastComparison = TBaseHelper.compareTo(this.hallOfFameFeedItemId, other.hallOfFameFeedItemId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The instance is populated in place, so any field the stream does not contain keeps its
        // previous value until validate runs.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Winner(");

        sb.append("user:");
        if (this.user == null) {
            sb.append("null");
        } else {
            sb.append(this.user);
        }
        sb.append(", ");
        sb.append("hallOfFameFeedItemId:");
        if (this.hallOfFameFeedItemId == null) {
            sb.append("null");
        } else {
            sb.append(this.hallOfFameFeedItemId);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Presence is checked before recursion, so the exception message names the first missing field
     * (user first) and includes toString() of this struct; each set field's own validate then
     * runs.
     */
    public void validate() throws TException {
        // check for required fields
        if (user == null) {
            throw new TProtocolException("Required field 'user' was not present! Struct: " + toString());
        }
        if (hallOfFameFeedItemId == null) {
            throw new TProtocolException("Required field 'hallOfFameFeedItemId' was not present! Struct: " + toString());
        }
        // check for sub-struct validity
        if (user != null) {
            user.validate();
        }
        if (hallOfFameFeedItemId != null) {
            hallOfFameFeedItemId.validate();
        }
    }

    private static class WinnerStandardSchemeFactory implements SchemeFactory {
        @Override
        public WinnerStandardScheme getScheme() {
            return new WinnerStandardScheme();
        }
    }

    private static class WinnerStandardScheme extends StandardScheme<Winner> {

        @Override
        public void read(TProtocol iprot, Winner struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // The loop ends at the STOP marker. An unknown id, or a known id carrying an
            // unexpected type, is skipped with TProtocolUtil.skip, so extra fields added by a
            // sender do not break the read.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // USER
                        if (schemeField.type == 12) {
                            struct.user = new User();
                            struct.user.read(iprot);
                            struct.setUserIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // HALL_OF_FAME_FEED_ITEM_ID
                        if (schemeField.type == 12) {
                            struct.hallOfFameFeedItemId = new FeedItemId();
                            struct.hallOfFameFeedItemId.read(iprot);
                            struct.setHallOfFameFeedItemIdIsSet(true);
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

            // Runs only after the whole struct has been consumed, so a stream that lacks either
            // field fails here rather than leaving a half-filled Winner in use.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, Winner struct) throws TException {
            // Validating first means nothing reaches the protocol when a field is missing, because
            // the exception is thrown before writeStructBegin.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.user != null) {
                oprot.writeFieldBegin(USER_FIELD_DESC);
                struct.user.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.hallOfFameFeedItemId != null) {
                oprot.writeFieldBegin(HALL_OF_FAME_FEED_ITEM_ID_FIELD_DESC);
                struct.hallOfFameFeedItemId.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what the reader's type-0 check looks for to end its field loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class WinnerTupleSchemeFactory implements SchemeFactory {
        @Override
        public WinnerTupleScheme getScheme() {
            return new WinnerTupleScheme();
        }
    }

    /**
     * The tuple encoding writes no field headers, ids or presence bits: user and then
     * hallOfFameFeedItemId are written back to back, and read must use the same order. Unlike the
     * standard writer, write does not call validate, so a null field fails with
     * NullPointerException rather than a TProtocolException.
     */
    private static class WinnerTupleScheme extends TupleScheme<Winner> {

        @Override
        public void write(TProtocol prot, Winner struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            struct.user.write(oprot);
            struct.hallOfFameFeedItemId.write(oprot);
        }

        @Override
        public void read(TProtocol prot, Winner struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.user = new User();
            struct.user.read(iprot);
            struct.setUserIsSet(true);
            struct.hallOfFameFeedItemId = new FeedItemId();
            struct.hallOfFameFeedItemId.read(iprot);
            struct.setHallOfFameFeedItemIdIsSet(true);
        }
    }

    // For Parceling
    public Winner(Parcel in) {
        // Values must be read in the order writeToParcel writes them, user first; Winner's class
        // loader is used to resolve the User and FeedItemId classes.
        user = in.readParcelable(Winner.class.getClassLoader());
        hallOfFameFeedItemId = in.readParcelable(Winner.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeParcelable(hallOfFameFeedItemId, flags);
    }
}
