/*
 * Carries a list of featured User records and a set of followed UserId values, both required,
 * across Thrift protocols and Android Parcels. read and write route through the schemes map either
 * to a standard scheme, which writes tagged list and set fields and skips unknown ones on input,
 * or to a tuple scheme, which writes each collection as an i32 count followed by its elements with
 * no presence data. Each element is decoded and encoded by its own read or write, so the nested
 * User and UserId formats are part of this layout. validate rejects a null field and runs after
 * standard reads and before standard writes. The Parcel path carries only the user list.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

public class GetFeaturedUsersResponse implements ThriftStruct<GetFeaturedUsersResponse, GetFeaturedUsersResponse._Fields>, Serializable, Cloneable, Comparable<GetFeaturedUsersResponse>, Parcelable  {
    /**
     * Struct name that the standard write path passes to writeStructBegin.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GetFeaturedUsersResponse");

    // type 15: list, type 14: set
    private static final TField FEATURED_USERS_FIELD_DESC = new TField("featuredUsers", (byte) 15, (short)1);
    /**
     * Field id 2 and set type 14 are what the standard reader checks in its switch before decoding
     * this field.
     */
    private static final TField FOLLOWED_FEATURED_USERS_FIELD_DESC = new TField("followedFeaturedUsers", (byte) 14, (short)2);

    /**
     * Serializers keyed by scheme class for read and write. Any key other than these two makes get return
     * null and the call throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new GetFeaturedUsersResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetFeaturedUsersResponseTupleSchemeFactory());
    }

    /**
     * Null means unset for both fields; only the readers and the Parcel constructor assign them,
     * with an ArrayList and a HashSet.
     */
    private List<User> featuredUsers; // required
    private Set<UserId> followedFeaturedUsers; // required

    /** The set of fields this struct contains. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        FEATURED_USERS((short)1, "featuredUsers"),
        FOLLOWED_FEATURED_USERS((short)2, "followedFeaturedUsers");

        /**
         * Filled by the static block with each constant under its wire name, e.g.
         * "followedFeaturedUsers" to FOLLOWED_FEATURED_USERS.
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Both entries carry requirement 1 (required), and the list and set hold struct elements
        // (type 12) of User and UserId.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // requirement 1: required; element type 12: struct
        tmpMap.put(_Fields.FEATURED_USERS, new FieldMetaData("featuredUsers", (byte) 1,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, User.class))));
        tmpMap.put(_Fields.FOLLOWED_FEATURED_USERS, new FieldMetaData("followedFeaturedUsers", (byte) 1,
                new SetMetaData((byte) 14,
                        new StructMetaData((byte) 12, UserId.class))));
        // Published unmodifiable and registered with FieldMetaData under this class for lookups by
        // class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GetFeaturedUsersResponse.class, metaDataMap);
    }

    public GetFeaturedUsersResponse() {
    }

    /**
     * Creates this object from a Parcel written by {@link #writeToParcel(Parcel, int)};
     * only the featured users are carried over.
     */
    public GetFeaturedUsersResponse(Parcel source) {
        // A fresh list is needed because readTypedList fills an existing list;
        // followedFeaturedUsers stays null, so the result reports it unset.
        this.featuredUsers = new ArrayList<User>();
        source.readTypedList(this.featuredUsers, User.CREATOR);
    }

    /**
     * Passing false clears the list; true changes nothing, since presence is the non-null
     * reference. The set's setter below works the same way.
     */
    public void setFeaturedUsersIsSet(boolean value) {
        if (!value) {
            this.featuredUsers = null;
        }
    }

    public void setFollowedFeaturedUsersIsSet(boolean value) {
        if (!value) {
            this.followedFeaturedUsers = null;
        }
    }

    /**
     * Checks the list before the set, so when both are missing the exception names featuredUsers.
     * The message appends toString, which prints null for a missing field. Empty collections pass;
     * only null fails.
     */
    public void validate() throws TException {
        // check for required fields
        if (featuredUsers == null) {
            throw new TProtocolException("Required field 'featuredUsers' was not present! Struct: " + toString());
        }
        if (followedFeaturedUsers == null) {
            throw new TProtocolException("Required field 'followedFeaturedUsers' was not present! Struct: " + toString());
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetFeaturedUsersResponse)
            return this.isEqualTo((GetFeaturedUsersResponse)that);
        return false;
    }

    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        // Each field contributes its presence flag, then its value when present, e.g. [true, [u1],
        // true, []]. This mirrors isEqualTo so equal objects hash alike, and the list's hash
        // depends on user order.
        boolean present_featuredUsers = isSetFeaturedUsers();
        list.add(present_featuredUsers);
        if (present_featuredUsers)
            list.add(featuredUsers);

        boolean present_followedFeaturedUsers = isSetFollowedFeaturedUsers();
        list.add(present_followedFeaturedUsers);
        if (present_followedFeaturedUsers)
            list.add(followedFeaturedUsers);

        return list.hashCode();
    }

    @Override
    public int compareTo(GetFeaturedUsersResponse other) {
        // Different runtime classes order by class name; a null other throws NullPointerException.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields compare in id order, presence first with unset sorting before set, then the list,
        // then the set; the first nonzero result wins.
        lastComparison = Boolean.valueOf(isSetFeaturedUsers()).compareTo(other.isSetFeaturedUsers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeaturedUsers()) {
            lastComparison = TBaseHelper.compareTo(this.featuredUsers, other.featuredUsers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFollowedFeaturedUsers()).compareTo(other.isSetFollowedFeaturedUsers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFollowedFeaturedUsers()) {
            lastComparison = TBaseHelper.compareTo(this.followedFeaturedUsers, other.followedFeaturedUsers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public boolean isEqualTo(GetFeaturedUsersResponse that) {
        if (that == null)
            return false;

        boolean this_present_featuredUsers = true && this.isSetFeaturedUsers();
        boolean that_present_featuredUsers = true && that.isSetFeaturedUsers();
        // Both unset counts as equal for this field and the check moves on; exactly one set
        // returns false.
        if (this_present_featuredUsers || that_present_featuredUsers) {
            if (!(this_present_featuredUsers && that_present_featuredUsers))
                return false;
            // List.equals is order-sensitive, so the same users in a different order make the
            // structs unequal.
            if (!this.featuredUsers.equals(that.featuredUsers))
                return false;
        }

        boolean this_present_followedFeaturedUsers = true && this.isSetFollowedFeaturedUsers();
        boolean that_present_followedFeaturedUsers = true && that.isSetFollowedFeaturedUsers();
        if (this_present_followedFeaturedUsers || that_present_followedFeaturedUsers) {
            if (!(this_present_followedFeaturedUsers && that_present_followedFeaturedUsers))
                return false;
            // Set.equals ignores iteration order, so two sets holding equal UserId values match
            // however they were built.
            if (!this.followedFeaturedUsers.equals(that.followedFeaturedUsers))
                return false;
        }

        return true;
    }

    public List<User> getFeaturedUsers() {
        return this.featuredUsers;
    }

    /** Returns true if field featuredUsers is set (has been assigned a value) and false otherwise */
    public boolean isSetFeaturedUsers() {
        return this.featuredUsers != null;
    }

    /** Returns true if field followedFeaturedUsers is set (has been assigned a value) and false otherwise */
    public boolean isSetFollowedFeaturedUsers() {
        return this.followedFeaturedUsers != null;
    }

    /** Reads this struct with the scheme that matches the protocol. */
    @Override
    public void read(TProtocol iprot) throws TException {
        // A TTupleProtocol reports TupleScheme.class and gets the count-prefixed tuple layout; a
        // fresh scheme object is made per call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /** Writes this struct with the scheme that matches the protocol. */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GetFeaturedUsersResponse(");

        // Both fields are printed even when null, so validate's message shows which one is
        // missing.
        sb.append("featuredUsers:");
        if (this.featuredUsers == null) {
            sb.append("null");
        } else {
            sb.append(this.featuredUsers);
        }
        sb.append(", ");
        sb.append("followedFeaturedUsers:");
        if (this.followedFeaturedUsers == null) {
            sb.append("null");
        } else {
            sb.append(this.followedFeaturedUsers);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * @see Parcelable#writeToParcel(Parcel, int) Only the featured users are written to the Parcel container
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads exactly this one typed list and nothing more, so a change
        // to either side needs the same change on the other.
        dest.writeTypedList(this.featuredUsers);
    }

    /**
     * Make an instance of CREATOR on the object to allow it to be built
     * from the Parcel container.
     */
    public static final Parcelable.Creator<GetFeaturedUsersResponse> CREATOR =
            new Parcelable.Creator<GetFeaturedUsersResponse>() {
                @Override
                public GetFeaturedUsersResponse createFromParcel(Parcel source) {
                    return new GetFeaturedUsersResponse(source);
                }
                @Override
                public GetFeaturedUsersResponse[] newArray(int size) {
                    return new GetFeaturedUsersResponse[size];
                }
            };

    @Override
    public int describeContents() {
        return 0; // None of the contents of this class are File-descriptor like
    }

    private static class GetFeaturedUsersResponseStandardSchemeFactory implements SchemeFactory {
        @Override
        public GetFeaturedUsersResponseStandardScheme getScheme() {
            return new GetFeaturedUsersResponseStandardScheme();
        }
    }

    private static class GetFeaturedUsersResponseStandardScheme extends StandardScheme<GetFeaturedUsersResponse> {

        // reads the struct field by field
        @Override
        public void read(TProtocol iprot, GetFeaturedUsersResponse struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Loops over field headers until the stop marker; the two fields may arrive in
                // either order.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // stop marker
                    break;
                }
                switch (schemeField.id) {
                    case 1: // FEATURED_USERS
                        // A field 1 whose type is not list is skipped, leaving featuredUsers as it
                        // was, and validate at the end then throws if it is still null.
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                // Presized to list.size because the loop adds exactly that many
                                // users.
                                struct.featuredUsers = new ArrayList<User>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    User user;
                                    // Each element is a new User filled by its own read, which
                                    // consumes that user's nested struct from the stream.
                                    user = new User();
                                    user.read(iprot);
                                    struct.featuredUsers.add(user);
                                }
                                iprot.readListEnd();
                            }
                            struct.setFeaturedUsersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // FOLLOWED_FEATURED_USERS
                        if (schemeField.type == 14) {
                            {
                                TSet set = iprot.readSetBegin();
                                // A capacity of twice set.size keeps every entry under the default
                                // 0.75 load-factor threshold, so the loop never resizes. For set.size
                                // = 10, the request of 20 is rounded up to 32 buckets with a
                                // threshold of 24. Duplicate UserId values collapse, so the set
                                // may end up smaller than set.size.
                                struct.followedFeaturedUsers = new HashSet<UserId>(2*set.size);
                                for (int i = 0; i < set.size; ++i)
                                {
                                    UserId userId;
                                    // Each UserId is read into a new instance before insertion, so
                                    // which entries collapse as duplicates depends on UserId's
                                    // equals and hashCode.
                                    userId = new UserId();
                                    userId.read(iprot);
                                    struct.followedFeaturedUsers.add(userId);
                                }
                                iprot.readSetEnd();
                            }
                            struct.setFollowedFeaturedUsersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped by their declared type, so extra fields
                        // from other senders are ignored.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the whole struct is consumed; a message missing either field throws
            // TProtocolException, though fields already read stay assigned on struct.
            struct.validate();
        }

        // writes the struct field by field
        @Override
        public void write(TProtocol oprot, GetFeaturedUsersResponse struct) throws TException {
            // Throws before anything is written if either field is null, so no partial struct
            // reaches the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.featuredUsers != null) {
                oprot.writeFieldBegin(FEATURED_USERS_FIELD_DESC);
                {
                    // The header records element type 12 (struct) and the count from size(), which
                    // the reader uses as its loop bound.
                    oprot.writeListBegin(new TList((byte) 12, struct.featuredUsers.size()));
                    for (User user : struct.featuredUsers)
                    {
                        user.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.followedFeaturedUsers != null) {
                oprot.writeFieldBegin(FOLLOWED_FEATURED_USERS_FIELD_DESC);
                {
                    // HashSet iteration order is unspecified, so equal sets can be written with
                    // their UserId elements in different orders; the reader rebuilds a set, so
                    // that order carries no meaning.
                    oprot.writeSetBegin(new TSet((byte) 12, struct.followedFeaturedUsers.size()));
                    for (UserId userId : struct.followedFeaturedUsers)
                    {
                        userId.write(oprot);
                    }
                    oprot.writeSetEnd();
                }
                oprot.writeFieldEnd();
            }
            // The stop marker ends the struct; the reader's loop breaks on its type 0.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class GetFeaturedUsersResponseTupleSchemeFactory implements SchemeFactory {
        @Override
        public GetFeaturedUsersResponseTupleScheme getScheme() {
            return new GetFeaturedUsersResponseTupleScheme();
        }
    }

    private static class GetFeaturedUsersResponseTupleScheme extends TupleScheme<GetFeaturedUsersResponse> {

        @Override
        public void read(TProtocol prot, GetFeaturedUsersResponse struct) throws TException {
            TCompactProtocol iprot = (TTupleProtocol) prot;
            {
                // The tuple layout has no field headers or presence bits because both fields are
                // required: an i32 count, that many users, an i32 count, that many ids. For 2
                // users and no followed ids the stream is 2, user, user, 0. A negative count makes
                // the ArrayList constructor throw IllegalArgumentException.
                TList list = new TList((byte) 12, iprot.readI32());
                struct.featuredUsers = new ArrayList<User>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                    User user;
                    user = new User();
                    user.read(iprot);
                    struct.featuredUsers.add(user);
                }
            }
            struct.setFeaturedUsersIsSet(true);
            {
                TSet set = new TSet((byte) 12, iprot.readI32());
                // Sized at twice the count as in the standard reader; duplicate ids collapse, so
                // the set can hold fewer entries than the count.
                struct.followedFeaturedUsers = new HashSet<UserId>(2*set.size);
                for (int i = 0; i < set.size; ++i)
                {
                    UserId userId;
                    userId = new UserId();
                    userId.read(iprot);
                    struct.followedFeaturedUsers.add(userId);
                }
            }
            // When no exception occurs, both fields end up assigned on this path, and no validate
            // call follows.
            struct.setFollowedFeaturedUsersIsSet(true);
        }

        @Override
        public void write(TProtocol prot, GetFeaturedUsersResponse struct) throws TException {
            TCompactProtocol oprot = (TTupleProtocol) prot;
            {
                // size() is called without a null check and validate does not run on this path, so
                // both fields must be non-null before a tuple write. The elements go out in the
                // order read expects: the user count and all users, then the ids.
                oprot.writeI32(struct.featuredUsers.size());
                for (User user : struct.featuredUsers)
                {
                    user.write(oprot);
                }
            }
            {
                // The set's count is written right after the last user, which is where read takes
                // its second readI32.
                oprot.writeI32(struct.followedFeaturedUsers.size());
                for (UserId userId : struct.followedFeaturedUsers)
                {
                    userId.write(oprot);
                }
            }
        }
    }

}
