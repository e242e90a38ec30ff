/*
 * Holds the answer to a feed request: an optional lookup result, two lists of related content and
 * feed items, and a set of user details. Each of these counts as present only while it is
 * non-null. The instance is encoded with Apache Thrift through read and write, which look up a
 * scheme factory in a static map filled when the class loads. The standard scheme writes tagged
 * fields ended by a stop marker, and the tuple scheme writes a four-bit presence mask followed by
 * the present values in field order. The instance also crosses Android component boundaries as a
 * Parcelable, and its ordering, equality and hashing all rest on the same presence checks.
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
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

/**
 * Every field is optional, so a freshly constructed, empty instance passes validate and can be
 * written by either scheme.
 */
public class GetFeedResponse implements ThriftStruct<GetFeedResponse, GetFeedResponse._Fields>, Serializable, Cloneable, Comparable<GetFeedResponse>, Parcelable {
    /**
     * The field descriptors fix each field's wire id and type, 1 to 4 in declaration order. The
     * standard reader matches incoming fields on both id and type, so changing either one breaks
     * exchange with peers that use the old values.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GetFeedResponse");
    private static final TField RESULT_FIELD_DESC = new TField("result", TType.STRUCT, (short)1);
    private static final TField RICH_CONTENT_DETAILS_FIELD_DESC = new TField("richContentDetails", TType.LIST, (short)2);
    private static final TField ADDITIONAL_FEED_ITEMS_FIELD_DESC = new TField("additionalFeedItems", TType.LIST, (short)3);
    private static final TField USERS_DETAILS_FIELD_DESC = new TField("usersDetails", TType.SET, (short)4);
    /**
     * Keyed by scheme class and filled in the static block below, with only StandardScheme and
     * TupleScheme registered. read and write index it with the protocol's getScheme(), so a
     * protocol reporting any other class gets null back and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Null means unset for all four fields; no separate presence bits are kept, so assigning a
     * value is what marks a field present.
     */
    private FeedLookupResult result;
    private List<RichIdAndContent> richContentDetails;
    private List<FeedItem> additionalFeedItems;
    private Set<FeedUserDetails> usersDetails;

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor;
     * newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<GetFeedResponse> CREATOR = new Parcelable.Creator<GetFeedResponse>() {
        public GetFeedResponse createFromParcel(Parcel in) {
            return new GetFeedResponse(in);
        }

        public GetFeedResponse[] newArray(int size) {
            return new GetFeedResponse[size];
        }
    };

    private static final _Fields optionals[] = {_Fields.RESULT, _Fields.RICH_CONTENT_DETAILS, _Fields.ADDITIONAL_FEED_ITEMS, _Fields.USERS_DETAILS};
    /**
     * An unmodifiable EnumMap of per-field metadata, built and registered with FieldMetaData in
     * the static block.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Orders by class name when the classes differ, otherwise walks the fields in id order. For
     * each field an unset value sorts before a set one, and two set values are compared through
     * TBaseHelper; the first nonzero result wins. For example, if this has a result and other does
     * not, Boolean true compared to false gives 1, so this sorts after other no matter what the
     * later fields hold.
     */
    @Override
    public int compareTo(GetFeedResponse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        GetFeedResponse typedOther = (GetFeedResponse)other;

        lastComparison = Boolean.valueOf(isSetResult()).compareTo(typedOther.isSetResult());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResult()) {
            lastComparison = TBaseHelper.compareTo(this.result, typedOther.result);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRichContentDetails()).compareTo(typedOther.isSetRichContentDetails());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRichContentDetails()) {
            // For lists TBaseHelper compares the sizes first and then the elements pairwise, so a
            // shorter list of content details sorts before a longer one.
            lastComparison = TBaseHelper.compareTo(this.richContentDetails, typedOther.richContentDetails);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAdditionalFeedItems()).compareTo(typedOther.isSetAdditionalFeedItems());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAdditionalFeedItems()) {
            lastComparison = TBaseHelper.compareTo(this.additionalFeedItems, typedOther.additionalFeedItems);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUsersDetails()).compareTo(typedOther.isSetUsersDetails());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUsersDetails()) {
            lastComparison = TBaseHelper.compareTo(this.usersDetails, typedOther.usersDetails);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Two fields are treated as equal when both are unset. The method returns false as soon as
     * exactly one side has a field set, or when both have it set with different values. For
     * example, an empty list and an unset list differ, because the empty list is non-null and
     * therefore counts as set.
     */
    public boolean isEqualTo(GetFeedResponse other) {
        if (other == null) {
            return false;
        }

        boolean thisPresentResult = this.isSetResult();
        boolean otherPresentResult = other.isSetResult();
        if (thisPresentResult || otherPresentResult) {
            if (!(thisPresentResult && otherPresentResult)) {
                return false;
            }
            // The nested result is compared with its own isEqualTo rather than equals.
            if (!this.result.isEqualTo(other.result))  {
                return false;
            }
        }
        boolean thisPresentRichContentDetails = this.isSetRichContentDetails();
        boolean otherPresentRichContentDetails = other.isSetRichContentDetails();
        if (thisPresentRichContentDetails || otherPresentRichContentDetails) {
            if (!(thisPresentRichContentDetails && otherPresentRichContentDetails)) {
                return false;
            }
            // List equality depends on order, so the same content details in a different order
            // make the responses unequal.
            if (!this.richContentDetails.equals(other.richContentDetails))  {
                return false;
            }
        }
        boolean thisPresentAdditionalFeedItems = this.isSetAdditionalFeedItems();
        boolean otherPresentAdditionalFeedItems = other.isSetAdditionalFeedItems();
        if (thisPresentAdditionalFeedItems || otherPresentAdditionalFeedItems) {
            if (!(thisPresentAdditionalFeedItems && otherPresentAdditionalFeedItems)) {
                return false;
            }
            if (!this.additionalFeedItems.equals(other.additionalFeedItems))  {
                return false;
            }
        }
        boolean thisPresentUsersDetails = this.isSetUsersDetails();
        boolean otherPresentUsersDetails = other.isSetUsersDetails();
        if (thisPresentUsersDetails || otherPresentUsersDetails) {
            if (!(thisPresentUsersDetails && otherPresentUsersDetails)) {
                return false;
            }
            // Set equality ignores order and uses the elements' equals and hashCode.
            if (!this.usersDetails.equals(other.usersDetails))  {
                return false;
            }
        }

        return true;
    }

    /**
     * These getters return the stored collection itself, not a copy, so a caller's changes to it
     * show up in this instance and in later writes.
     */
    public List<FeedItem> getAdditionalFeedItems() {
        return this.additionalFeedItems;
    }

    public FeedLookupResult getResult() {
        return this.result;
    }

    public List<RichIdAndContent> getRichContentDetails() {
        return this.richContentDetails;
    }

    public Set<FeedUserDetails> getUsersDetails() {
        return this.usersDetails;
    }

    /**
     * Presence is only a null check, so an empty list or set still counts as set and is still
     * written.
     */
    public boolean isSetAdditionalFeedItems() {
        return this.additionalFeedItems != null;
    }

    public boolean isSetResult() {
        return this.result != null;
    }

    public boolean isSetRichContentDetails() {
        return this.richContentDetails != null;
    }

    public boolean isSetUsersDetails() {
        return this.usersDetails != null;
    }

    /**
     * Passing true does nothing and only false clears the field. The readers call these with true
     * right after assigning, so presence comes from the assignment itself.
     */
    public void setAdditionalFeedItemsIsSet(boolean value) {
        if (!value) {
            this.additionalFeedItems = null;
        }
    }

    public void setResultIsSet(boolean value) {
        if (!value) {
            this.result = null;
        }
    }

    public void setRichContentDetailsIsSet(boolean value) {
        if (!value) {
            this.richContentDetails = null;
        }
    }

    public void setUsersDetailsIsSet(boolean value) {
        if (!value) {
            this.usersDetails = null;
        }
    }

    /**
     * No field here is required, so the only check is delegated to a nested result when one is
     * present.
     */
    public void validate() throws TException {
        if (this.result != null) this.result.validate();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Any object that is not a GetFeedResponse, and null, compares unequal; everything else
        // goes through the field-by-field isEqualTo.
        if (that instanceof GetFeedResponse) {
            return this.isEqualTo((GetFeedResponse)that);
        }
        return false;
    }

    /**
     * Builds the hash from a presence flag for each field, followed by the value when it is
     * present. This mirrors isEqualTo, which treats two unset fields as equal: an unset field adds
     * only false, so two responses with the same unset fields contribute the same entries.
     */
    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<Object>();

        boolean present_result = true && (isSetResult());
        list.add(present_result);
        if (present_result)
            list.add(result);

        boolean present_richContentDetails = true && (isSetRichContentDetails());
        list.add(present_richContentDetails);
        if (present_richContentDetails)
            list.add(richContentDetails);

        boolean present_additionalFeedItems = true && (isSetAdditionalFeedItems());
        list.add(present_additionalFeedItems);
        if (present_additionalFeedItems)
            list.add(additionalFeedItems);

        boolean present_usersDetails = true && (isSetUsersDetails());
        list.add(present_usersDetails);
        if (present_usersDetails)
            list.add(usersDetails);

        return list.hashCode();
    }

    /**
     * Prints only the fields that are set, separated by ", ". For example, with just result and
     * usersDetails set, the output is "GetFeedResponse(result:..., usersDetails:[...])", and with
     * nothing set it is "GetFeedResponse()".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GetFeedResponse(");
        boolean first = true;
        if (isSetResult()) {
            sb.append("result:");
            if (this.result == null) {
                sb.append("null");
            } else {
                sb.append(this.result);
            }
            first = false;
        }
        if (isSetRichContentDetails()) {
            if (!first) sb.append(", ");
            sb.append("richContentDetails:");
            if (this.richContentDetails == null) {
                sb.append("null");
            } else {
                sb.append(this.richContentDetails);
            }
            first = false;
        }
        if (isSetAdditionalFeedItems()) {
            if (!first) sb.append(", ");
            sb.append("additionalFeedItems:");
            if (this.additionalFeedItems == null) {
                sb.append("null");
            } else {
                sb.append(this.additionalFeedItems);
            }
            first = false;
        }
        if (isSetUsersDetails()) {
            if (!first) sb.append(", ");
            sb.append("usersDetails:");
            if (this.usersDetails == null) {
                sb.append("null");
            } else {
                sb.append(this.usersDetails);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes result as a Parcelable and then the two lists as typed lists. The Parcel constructor
     * reads them back in exactly this order, so the two must be changed together.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(result, flags);
        out.writeTypedList(richContentDetails);
        out.writeTypedList(additionalFeedItems);
    }

    @Override
    public void read(TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Links each field's wire id to its name. The ids and names must match the descriptors above
     * and the keys of metaDataMap.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        RESULT((short)1, "result"),
        RICH_CONTENT_DETAILS((short)2, "richContentDetails"),
        ADDITIONAL_FEED_ITEMS((short)3, "additionalFeedItems"),
        USERS_DETAILS((short)4, "usersDetails");

        /**
         * Filled once when the enum initializes, mapping each field name to its constant.
         */
        private static final Map<String, GetFeedResponse._Fields> byName = new HashMap<String, GetFeedResponse._Fields>();

        static {
            for (GetFeedResponse._Fields field : EnumSet.allOf(GetFeedResponse._Fields.class)) {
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
     * Hands out a new standard scheme on every call; the scheme keeps no state of its own.
     */
    private static class GetFeedResponseStandardSchemeFactory implements SchemeFactory {
        @Override
        public GetFeedResponse.GetFeedResponseStandardScheme getScheme() {
            return new GetFeedResponse.GetFeedResponseStandardScheme();
        }
    }

    private static class GetFeedResponseStandardScheme extends StandardScheme<GetFeedResponse> {
        @Override
        public void read(TProtocol iprot, GetFeedResponse struct) throws org.apache.thrift.TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // RESULT
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh nested object replaces any earlier result before being
                            // filled from the stream.
                            struct.result = new FeedLookupResult();
                            struct.result.read(iprot);
                            struct.setResultIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // RICH_CONTENT_DETAILS
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list2 = iprot.readListBegin();
                                // The list is sized from the count declared in the stream, and
                                // exactly that many elements are then read.
                                struct.richContentDetails = new ArrayList<RichIdAndContent>(_list2.size);
                                for (int _i3 = 0; _i3 < _list2.size; ++_i3) {
                                    RichIdAndContent _elem4;
                                    _elem4 = new RichIdAndContent();
                                    _elem4.read(iprot);
                                    struct.richContentDetails.add(_elem4);
                                }
                                iprot.readListEnd();
                            }
                            struct.setRichContentDetailsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ADDITIONAL_FEED_ITEMS
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list5 = iprot.readListBegin();
                                struct.additionalFeedItems = new ArrayList<FeedItem>(_list5.size);
                                for (int _i6 = 0; _i6 < _list5.size; ++_i6) {
                                    FeedItem _elem7;
                                    _elem7 = new FeedItem();
                                    _elem7.read(iprot);
                                    struct.additionalFeedItems.add(_elem7);
                                }
                                iprot.readListEnd();
                            }
                            struct.setAdditionalFeedItemsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // USERS_DETAILS
                        if (schemeField.type == TType.SET) {
                            {
                                TSet _set8 = iprot.readSetBegin();
                                // Capacity is twice the declared count, so with 10 declared users
                                // the set starts with room for 20 and takes all ten without
                                // resizing. Elements that are equal to each other collapse, so the
                                // set can end up smaller than the count.
                                struct.usersDetails = new HashSet<FeedUserDetails>(2 * _set8.size);
                                for (int _i9 = 0; _i9 < _set8.size; ++_i9) {
                                    FeedUserDetails _elem10;
                                    _elem10 = new FeedUserDetails();
                                    _elem10.read(iprot);
                                    struct.usersDetails.add(_elem10);
                                }
                                iprot.readSetEnd();
                            }
                            struct.setUsersDetailsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd must follow each field, whether it was read or skipped, to keep the
                // protocol's framing balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, GetFeedResponse struct) throws org.apache.thrift.TException {
            // Validating first means an invalid nested result throws before any bytes are written.
            struct.validate();

            // Fields are written in id order, and only when non-null, so unset fields are left off
            // the wire entirely and the reader leaves them untouched.
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.result != null) {
                if (struct.isSetResult()) {
                    oprot.writeFieldBegin(RESULT_FIELD_DESC);
                    struct.result.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.richContentDetails != null) {
                if (struct.isSetRichContentDetails()) {
                    oprot.writeFieldBegin(RICH_CONTENT_DETAILS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.richContentDetails.size()));
                        for (RichIdAndContent _iter11 : struct.richContentDetails) {
                            _iter11.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.additionalFeedItems != null) {
                if (struct.isSetAdditionalFeedItems()) {
                    oprot.writeFieldBegin(ADDITIONAL_FEED_ITEMS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.additionalFeedItems.size()));
                        for (FeedItem _iter12 : struct.additionalFeedItems) {
                            _iter12.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.usersDetails != null) {
                if (struct.isSetUsersDetails()) {
                    oprot.writeFieldBegin(USERS_DETAILS_FIELD_DESC);
                    {
                        // A HashSet has no fixed iteration order, so users can appear in a
                        // different wire order across writes of equal sets.
                        oprot.writeSetBegin(new TSet(TType.STRUCT, struct.usersDetails.size()));
                        for (FeedUserDetails _iter13 : struct.usersDetails) {
                            _iter13.write(oprot);
                        }
                        oprot.writeSetEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker is what ends the reader's loop; without it the reader would run into
            // the bytes that follow.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Hands out a new tuple scheme on every call.
     */
    private static class GetFeedResponseTupleSchemeFactory implements SchemeFactory {
        @Override
        public GetFeedResponse.GetFeedResponseTupleScheme getScheme() {
            return new GetFeedResponse.GetFeedResponseTupleScheme();
        }
    }

    /**
     * Carries no field ids or types, only a presence mask and the values in a fixed order, so both
     * sides must agree exactly on the field list. Casting to TTupleProtocol throws
     * ClassCastException for any other protocol.
     */
    private static class GetFeedResponseTupleScheme extends TupleScheme<GetFeedResponse> {

        @Override
        public void write(TProtocol prot, GetFeedResponse struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field i in declaration order. For example, with result and usersDetails
            // set, bits 0 and 3 are on and only those two values follow the mask.
            BitSet optionals = new BitSet();
            if (struct.isSetResult()) {
                optionals.set(0);
            }
            if (struct.isSetRichContentDetails()) {
                optionals.set(1);
            }
            if (struct.isSetAdditionalFeedItems()) {
                optionals.set(2);
            }
            if (struct.isSetUsersDetails()) {
                optionals.set(3);
            }
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetResult()) {
                struct.result.write(oprot);
            }
            if (struct.isSetRichContentDetails()) {
                {
                    // Only the element count is written, as an i32; the element type is implied
                    // because the reader already knows it is a struct.
                    oprot.writeI32(struct.richContentDetails.size());
                    for (RichIdAndContent _iter14 : struct.richContentDetails) {
                        _iter14.write(oprot);
                    }
                }
            }
            if (struct.isSetAdditionalFeedItems()) {
                {
                    oprot.writeI32(struct.additionalFeedItems.size());
                    for (FeedItem _iter15 : struct.additionalFeedItems) {
                        _iter15.write(oprot);
                    }
                }
            }
            if (struct.isSetUsersDetails()) {
                {
                    oprot.writeI32(struct.usersDetails.size());
                    for (FeedUserDetails _iter16 : struct.usersDetails) {
                        _iter16.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, GetFeedResponse struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same four-bit mask, and each set bit triggers a read of its field in the
            // same order the writer used.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.result = new FeedLookupResult();
                struct.result.read(iprot);
                struct.setResultIsSet(true);
            }
            if (incoming.get(1)) {
                {
                    // The TList is built locally just to carry the size read from the stream; no
                    // list header exists in the tuple encoding.
                    TList _list17 = new TList(TType.STRUCT, iprot.readI32());
                    struct.richContentDetails = new ArrayList<RichIdAndContent>(_list17.size);
                    for (int _i18 = 0; _i18 < _list17.size; ++_i18) {
                        RichIdAndContent _elem19;
                        _elem19 = new RichIdAndContent();
                        _elem19.read(iprot);
                        struct.richContentDetails.add(_elem19);
                    }
                }
                struct.setRichContentDetailsIsSet(true);
            }
            if (incoming.get(2)) {
                {
                    TList _list20 = new TList(TType.STRUCT, iprot.readI32());
                    struct.additionalFeedItems = new ArrayList<FeedItem>(_list20.size);
                    for (int _i21 = 0; _i21 < _list20.size; ++_i21) {
                        FeedItem _elem22;
                        _elem22 = new FeedItem();
                        _elem22.read(iprot);
                        struct.additionalFeedItems.add(_elem22);
                    }
                }
                struct.setAdditionalFeedItemsIsSet(true);
            }
            if (incoming.get(3)) {
                {
                    TSet _set23 = new TSet(TType.STRUCT, iprot.readI32());
                    // Uses the same doubled capacity as the standard reader, and equal elements
                    // collapse here in the same way.
                    struct.usersDetails = new HashSet<FeedUserDetails>(2 * _set23.size);
                    for (int _i24 = 0; _i24 < _set23.size; ++_i24) {
                        FeedUserDetails _elem25;
                        _elem25 = new FeedUserDetails();
                        _elem25.read(iprot);
                        struct.usersDetails.add(_elem25);
                    }
                }
                struct.setUsersDetailsIsSet(true);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static {
        // Registers both scheme factories under the scheme classes that protocols report. This
        // works because schemes is declared above and its initializer runs before this block.
        schemes.put(StandardScheme.class, new GetFeedResponse.GetFeedResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetFeedResponse.GetFeedResponseTupleSchemeFactory());
        // The EnumMap keeps the metadata in field order, and wrapping it as unmodifiable stops
        // callers from changing the shared map.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.RESULT, new FieldMetaData("result", (byte)TFieldRequirementType.OPTIONAL,
                new StructMetaData(TType.STRUCT, FeedLookupResult.class)));
        tmpMap.put(_Fields.RICH_CONTENT_DETAILS, new FieldMetaData("richContentDetails", (byte)TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, RichIdAndContent.class))));
        tmpMap.put(_Fields.ADDITIONAL_FEED_ITEMS, new FieldMetaData("additionalFeedItems", (byte)TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, FeedItem.class))));
        tmpMap.put(_Fields.USERS_DETAILS, new FieldMetaData("usersDetails", (byte)TFieldRequirementType.OPTIONAL,
                new SetMetaData(TType.SET, new StructMetaData(TType.STRUCT, FeedUserDetails.class))));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally under this class; the raw Map cast is needed to match
        // the registry's parameter type.
        FieldMetaData.addStructMetaDataMap(GetFeedResponse.class, (Map) metaDataMap);
    }

    /**
     * Leaves all four fields null, meaning unset.
     */
    public GetFeedResponse() {
    }

    /**
     * Reads back in writeToParcel's order, using this class's loader to load the result's
     * Parcelable class. Both lists are created non-null before reading, so isSetRichContentDetails
     * and isSetAdditionalFeedItems report true afterward even when the lists are empty.
     * usersDetails is not read here and stays null.
     */
    public GetFeedResponse(Parcel in) {
        this.result = in.readParcelable(GetFeedResponse.class.getClassLoader());
        this.richContentDetails = new ArrayList<RichIdAndContent>();
        in.readTypedList(this.richContentDetails, RichIdAndContent.CREATOR);
        this.additionalFeedItems = new ArrayList<FeedItem>();
        in.readTypedList(this.additionalFeedItems, FeedItem.CREATOR);
    }


  // The names the feed code reads this struct by.
  public boolean hasResult() {
    // Same test as isSetResult: true exactly when result is non-null.
    return isSetResult();
  }


    /** A feed answer counts as successful when it carries a lookup result. */
    public boolean isSuccessful() {
        // Success depends only on presence: any non-null result counts, whatever it contains, and
        // the other three fields play no part.
        return isSetResult();
    }
}
