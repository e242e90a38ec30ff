/*
 * Describes a request to look up feed comments starting from an existing one: a required MessageId
 * reference and a required direction flag. The struct moves over Thrift protocols through two
 * nested schemes, which read and write choose by the protocol's scheme class, and over Android
 * Parcels through writeToParcel and the Parcel constructor, which must handle the same three
 * values in the same order. priorComment counts as present when it is non-null, while
 * lookingForwards counts as present when bit 0 of __isset_bitfield is set. setLookingForwards and
 * both read paths set that bit, and the standard read rejects data without it.
 */
package com.jalromex.jellychat;

import android.os.Parcel;
import android.os.Parcelable;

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

import org.apache.thrift.protocol.TCompactProtocol;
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;

/**
 * Thrift struct that also implements Parcelable, so one instance can travel over a Thrift protocol
 * or inside an Android Parcel.
 */
public class FeedItemCommentLookupFromExisting implements ThriftStruct<FeedItemCommentLookupFromExisting, FeedItemCommentLookupFromExisting._Fields>, java.io.Serializable, Cloneable, Comparable<FeedItemCommentLookupFromExisting>, Parcelable {
    private static final TStruct STRUCT_DESC = new TStruct("FeedItemCommentLookupFromExisting");
    /**
     * Thrift type code 12 is a struct, and id 1 is what the standard read's case 1 matches on.
     */
    private static final TField PRIOR_COMMENT_FIELD_DESC = new TField("priorComment", (byte)12, (short)1);
    /**
     * Thrift type code 2 is a boolean, and id 2 is what the standard read's case 2 matches on.
     */
    private static final TField LOOKING_FORWARDS_FIELD_DESC = new TField("lookingForwards", (byte)2, (short)2);

    /**
     * Keyed by scheme class. read and write pick an entry by the class that the protocol's getScheme() returns.
     * Any other class gets null here, and the call then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new FeedItemCommentLookupFromExistingStandardSchemeFactory());
        schemes.put(TupleScheme.class, new FeedItemCommentLookupFromExistingTupleSchemeFactory());
    }

    /**
     * Null means unset; validate throws while it is null, so every write path needs it assigned
     * first.
     */
    private MessageId priorComment;
    /**
     * Being a primitive, it can't be null, so whether it was assigned lives in bit 0 of
     * __isset_bitfield. Before any assignment it reads as false.
     */
    private boolean lookingForwards;

    /** The set of fields this struct contains. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        PRIOR_COMMENT((short)1, "priorComment"),
        LOOKING_FORWARDS((short)2, "lookingForwards");

        /**
         * Filled from every constant keyed by field name, e.g. "lookingForwards" maps to
         * LOOKING_FORWARDS.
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

    // isset id assignments
    private static final int __LOOKINGFORWARDS_ISSET_ID = 0;
    /**
     * Holds the presence bit for lookingForwards at index 0; priorComment needs no bit because
     * null already marks it unset.
     */
    private byte __isset_bitfield = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is bitfield byte, then priorComment, then the flag; the Parcel constructor reads
        // the same order, so changing one side alone misreads every later value.
        dest.writeByte(__isset_bitfield);
        dest.writeParcelable(this.priorComment, flags);
        // The boolean goes out as int 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(this.lookingForwards ? 1 : 0);
    }
    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, which hands off to the
     * Parcel constructor.
     */
    public static final Creator<FeedItemCommentLookupFromExisting> CREATOR = new Creator<FeedItemCommentLookupFromExisting>() {
        @Override
        public FeedItemCommentLookupFromExisting createFromParcel(Parcel source) {
            return new FeedItemCommentLookupFromExisting(source);
        }

        @Override
        public FeedItemCommentLookupFromExisting[] newArray(int size) {
            return new FeedItemCommentLookupFromExisting[size];
        }
    };

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Built in an EnumMap, wrapped read-only, then registered with FieldMetaData under this
        // class so field metadata can be looked up by struct class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // requirement type 1 marks a required field
        tmpMap.put(_Fields.PRIOR_COMMENT, new FieldMetaData("priorComment", (byte) 1,
            new StructMetaData((byte)12, MessageId.class)));
        tmpMap.put(_Fields.LOOKING_FORWARDS, new FieldMetaData("lookingForwards", (byte) 1,
            new FieldValueMetaData((byte)2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FeedItemCommentLookupFromExisting.class, (Map) metaDataMap);
    }

    public FeedItemCommentLookupFromExisting() {
    }

    /**
     * Returns this for chaining; passing null leaves the field unset.
     */
    public FeedItemCommentLookupFromExisting setPriorComment(MessageId priorComment) {
        this.priorComment = priorComment;
        return this;
    }

    /** Returns true if field priorComment is set (has been assigned a value) and false otherwise */
    public boolean isSetPriorComment() {
        return this.priorComment != null;
    }

    /**
     * Passing true does nothing, since presence follows from the value; only false clears the
     * field by nulling it.
     */
    public void setPriorCommentIsSet(boolean value) {
        if (!value) {
            this.priorComment = null;
        }
    }

    /**
     * Both assigns the value and sets bit 0; code that writes the field directly, as the schemes
     * do, must call setLookingForwardsIsSet itself.
     */
    public FeedItemCommentLookupFromExisting setLookingForwards(boolean lookingForwards) {
        this.lookingForwards = lookingForwards;
        setLookingForwardsIsSet(true);
        return this;
    }

    /** Returns true if field lookingForwards is set (has been assigned a value) and false otherwise */
    public boolean isSetLookingForwards() {
        // Tests bit 0 of the bitfield, e.g. a bitfield of 1 gives true and 0 gives false.
        return EncodingUtils.testBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID);
    }

    public void setLookingForwardsIsSet(boolean value) {
        // Sets or clears bit 0 only, leaving any other bits of the byte as they were.
        __isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __LOOKINGFORWARDS_ISSET_ID, value);
    }

    @Override
    public void read(TProtocol iProto) throws TException {
        // Dispatches on the protocol's scheme class to that scheme's read. write below does the same with
        // write.
        schemes.get(iProto.getScheme()).getScheme().read(iProto, this);
    }

    @Override
    public void write(TProtocol oProto) throws TException {
        schemes.get(oProto.getScheme()).getScheme().write(oProto, this);
    }

    @Override
    public boolean equals(Object that) {
        // Null and objects of other types are never equal; instances of this class go to
        // deepEquals.
        if (that == null)
            return false;
        if (that instanceof FeedItemCommentLookupFromExisting)
            return this.deepEquals((FeedItemCommentLookupFromExisting)that);
        return false;
    }

    public boolean deepEquals(FeedItemCommentLookupFromExisting that) {
        if (that == null)
            return false;

        // Both unset counts as equal, exactly one set returns false, and both set defers to
        // MessageId.deepEquals.
        boolean this_present_priorComment = true && this.isSetPriorComment();
        boolean that_present_priorComment = true && that.isSetPriorComment();
        if (this_present_priorComment || that_present_priorComment) {
            if (!(this_present_priorComment && that_present_priorComment))
                return false;
            if (!this.priorComment.deepEquals(that.priorComment))
                return false;
        }

        // lookingForwards is taken as always present, so only the two values are compared and the
        // presence bit is ignored: a fresh instance and one after setLookingForwards(false) are
        // equal.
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

    @Override
    public int hashCode() {
        // Hashes a list built like deepEquals compares. For example, an unset priorComment with
        // lookingForwards true gives the list [false, true, true].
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

    @Override
    public int compareTo(FeedItemCommentLookupFromExisting other) {
        // Instances of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a struct without priorComment sorts before
        // one with it.
        lastComparison = Boolean.valueOf(isSetPriorComment()).compareTo(other.isSetPriorComment());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPriorComment()) {
            lastComparison = TBaseHelper.compareTo(this.priorComment, other.priorComment);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Here presence comes from bit 0, so a struct whose bit is clear sorts before one whose
        // bit is set, whatever the two values are.
        lastComparison = Boolean.valueOf(isSetLookingForwards()).compareTo(other.isSetLookingForwards());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLookingForwards()) {
            // Both bits set: false sorts before true.
            lastComparison = TBaseHelper.compareTo(this.lookingForwards, other.lookingForwards);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Produces text such as FeedItemCommentLookupFromExisting(priorComment:null,
        // lookingForwards:false).
        StringBuilder sb = new StringBuilder("FeedItemCommentLookupFromExisting(");

        sb.append("priorComment:");
        if (this.priorComment == null) {
            sb.append("null");
        } else {
            sb.append(this.priorComment);
        }
        sb.append(", ");
        sb.append("lookingForwards:");
        sb.append(this.lookingForwards);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only priorComment, because lookingForwards always holds some value; its presence is
     * checked in the standard read instead.
     */
    public void validate() throws TException {
        // check for required fields
        if (priorComment == null) {
            throw new TProtocolException("Required field 'priorComment' was not present! Struct: " + toString());
        }
        // check for sub-struct validity
        if (priorComment != null) {
            // Recurses so a priorComment missing its own required fields also fails here.
            priorComment.validate();
        }
    }

    /**
     * Restores the presence bitfield from the parcel as well, so isSetLookingForwards answers the
     * same on the receiving side.
     */
    public FeedItemCommentLookupFromExisting(Parcel source) {
        byte __this__isset_bitfield = source.readByte();
        __isset_bitfield = __this__isset_bitfield;
        // Uses this class's loader to resolve the nested MessageId; the result is null when null
        // was written.
        MessageId __this__priorComment = ((MessageId) source.readParcelable(FeedItemCommentLookupFromExisting.class.getClassLoader()));
        this.priorComment = __this__priorComment;
        boolean __this__lookingForwards = ((source.readInt() == 1) ? true : false);
        this.lookingForwards = __this__lookingForwards;

    }

    /**
     * Each getScheme call returns a new scheme instance.
     */
    private static class FeedItemCommentLookupFromExistingStandardSchemeFactory implements SchemeFactory {
        @Override
        public FeedItemCommentLookupFromExistingStandardScheme getScheme() {
            return new FeedItemCommentLookupFromExistingStandardScheme();
        }
    }

    private static class FeedItemCommentLookupFromExistingStandardScheme extends StandardScheme<FeedItemCommentLookupFromExisting> {

        @Override
        public void read(TProtocol iProto, FeedItemCommentLookupFromExisting struct) throws TException {
            TField schemeField;
            // Fields are consumed one at a time in whatever order they arrive until the stop
            // marker.
            iProto.readStructBegin();
            while (true)
            {
                schemeField = iProto.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // An unknown id, or a known id with an unexpected type, goes to TProtocolUtil.skip
                // with its type instead of being stored. That field keeps its previous state.
                switch (schemeField.id) {
                    case 1: // PRIOR_COMMENT
                        if (schemeField.type == 12) {
                            // A fresh MessageId per occurrence, so if field 1 arrives twice the
                            // last copy wins.
                            struct.priorComment = new MessageId();
                            struct.priorComment.read(iProto);
                            struct.setPriorCommentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iProto, schemeField.type);
                        }
                        break;
                    case 2: // LOOKING_FORWARDS
                        if (schemeField.type == 2) {
                            struct.lookingForwards = iProto.readBool();
                            struct.setLookingForwardsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iProto, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iProto, schemeField.type);
                }
                // Runs after every field, stored or skipped, so the protocol stays in step with
                // the field boundaries.
                iProto.readFieldEnd();
            }
            iProto.readStructEnd();

            // check for required fields of primitive type, which can't be checked in the validate method
            if (!struct.isSetLookingForwards()) {
                // Reached when field 2 never arrived with type 2; the bit is checked rather than
                // the value because false is a valid value.
                throw new TProtocolException("Required field 'lookingForwards' was not found in serialized data! Struct: " + toString());
            }
            // Then rejects a missing priorComment and checks its nested fields.
            struct.validate();
        }

        @Override
        public void write(TProtocol oProto, FeedItemCommentLookupFromExisting struct) throws TException {
            // Validates before writing so a struct without priorComment emits nothing at all.
            struct.validate();

            oProto.writeStructBegin(STRUCT_DESC);
            if (struct.priorComment != null) {
                oProto.writeFieldBegin(PRIOR_COMMENT_FIELD_DESC);
                struct.priorComment.write(oProto);
                oProto.writeFieldEnd();
            }
            // The boolean is written unconditionally, even when its presence bit is clear.
            oProto.writeFieldBegin(LOOKING_FORWARDS_FIELD_DESC);
            oProto.writeBool(struct.lookingForwards);
            oProto.writeFieldEnd();
            // The stop field is what the standard read's type 0 check detects to end its loop.
            oProto.writeFieldStop();
            oProto.writeStructEnd();
        }

    }

    private static class FeedItemCommentLookupFromExistingTupleSchemeFactory implements SchemeFactory {
        @Override
        public FeedItemCommentLookupFromExistingTupleScheme getScheme() {
            return new FeedItemCommentLookupFromExistingTupleScheme();
        }
    }

    /**
     * Writes no field headers, ids or stop marker, just both values in a fixed order, so reader
     * and writer must agree on that order and both fields must be present.
     */
    private static class FeedItemCommentLookupFromExistingTupleScheme extends TupleScheme<FeedItemCommentLookupFromExisting> {

        @Override
        public void read(TProtocol prot, FeedItemCommentLookupFromExisting struct) throws TException {
            TCompactProtocol iProto = (TTupleProtocol) prot;
            // Reads priorComment first and then the boolean, the same order the tuple write uses;
            // both are marked set with no check of their own.
            struct.priorComment = new MessageId();
            struct.priorComment.read(iProto);
            struct.setPriorCommentIsSet(true);
            struct.lookingForwards = iProto.readBool();
            struct.setLookingForwardsIsSet(true);
        }

        @Override
        public void write(TProtocol prot, FeedItemCommentLookupFromExisting struct) throws TException {
            TCompactProtocol oProto = (TTupleProtocol) prot;
            // Writes priorComment, then the boolean, with no validate call first.
            struct.priorComment.write(oProto);
            oProto.writeBool(struct.lookingForwards);
        }

    }

}
