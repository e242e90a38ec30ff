/*
 * Holds an optional list of GameChallenge records and moves it across three encodings: Thrift's
 * field-tagged standard protocol, Thrift's compact tuple protocol, and an Android Parcel. Whether
 * the list is present depends only on its reference being non-null, so an empty list and a missing
 * list are different states in equality, hashing, ordering and both Thrift encodings. read and
 * write look up a scheme factory by the protocol's scheme class and hand this object to a fresh
 * scheme, which fills or emits the single field with id 1. Each element is read and written by
 * GameChallenge itself.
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

public class GetGameChallengesResponse implements ThriftStruct<GetGameChallengesResponse, GetGameChallengesResponse._Fields>, java.io.Serializable,
        Cloneable, Comparable<GetGameChallengesResponse>, Parcelable {
    /**
     * Struct name passed to writeStructBegin when emitting the standard encoding.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GetGameChallengesResponse");

    /**
     * Descriptor for the list field; its id 1 must match the case label in the standard reader and
     * the GAME_CHALLENGES constant, or written data would not be read back into this field.
     */
    private static final TField GAME_CHALLENGES_FIELD_DESC = new TField("gameChallenges", TType.LIST, (short) 1);

    /**
     * Maps each supported scheme class to its factory; only StandardScheme and TupleScheme are
     * registered, so read and write work only with protocols that report one of these two.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new GetGameChallengesResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GetGameChallengesResponseTupleSchemeFactory());
    }

    /**
     * Null means absent; any non-null list, even an empty one, counts as present.
     */
    private List<GameChallenge> gameChallenges; // optional

    /** The set of fields this struct contains. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        GAME_CHALLENGES((short) 1, "gameChallenges");

        /**
         * Lookup from the field's wire name to its enum constant, filled once when the enum class
         * loads.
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

    private static final _Fields optionals[] = { _Fields.GAME_CHALLENGES };
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Describes the field as optional and as a list of GameChallenge structs.
        tmpMap.put(_Fields.GAME_CHALLENGES, new FieldMetaData("gameChallenges", TFieldRequirementType.OPTIONAL, new ListMetaData(TType.LIST,
                new StructMetaData(TType.STRUCT, GameChallenge.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only metadata with Thrift's global table under this class, once at
        // class load.
        FieldMetaData.addStructMetaDataMap(GetGameChallengesResponse.class, (Map) metaDataMap);
    }

    public GetGameChallengesResponse() {
    }

    /**
     * The field is non-null once this returns, so an object rebuilt from a Parcel reports the list
     * as set even when it holds no elements; elements are read in the order writeToParcel wrote
     * them.
     */
    public GetGameChallengesResponse(Parcel in) {
        gameChallenges = new ArrayList<GameChallenge>();
        in.readTypedList(gameChallenges, GameChallenge.CREATOR);
    }

    /**
     * Single presence test shared by equality, hashing, ordering, toString and both schemes.
     */
    public boolean isSet() {
        return this.gameChallenges != null;
    }

    /**
     * Passing true does nothing, since presence comes only from assigning a list; passing false
     * drops the list.
     */
    public void setGameChallengesIsSet(boolean value) {
        if (!value) {
            this.gameChallenges = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GetGameChallengesResponse)
            return this.equals((GetGameChallengesResponse) that);
        return false;
    }

    /**
     * Two objects without a list are equal and one with and one without are not; when both have
     * lists, List.equals compares them element by element with GameChallenge.equals, so order
     * matters.
     */
    public boolean equals(GetGameChallengesResponse that) {
        if (that == null)
            return false;

        boolean this_present_gameChallenges = true && this.isSet();
        boolean that_present_gameChallenges = true && that.isSet();
        if (this_present_gameChallenges || that_present_gameChallenges) {
            if (!(this_present_gameChallenges && that_present_gameChallenges))
                return false;
            if (!this.gameChallenges.equals(that.gameChallenges))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes a presence flag followed by the list when present, so an unset object hashes as
        // [false] and one with an empty list as [true, []], keeping the two apart just as equals
        // does.
        List<Object> list = new ArrayList<Object>();

        boolean present_gameChallenges = true && (isSet());
        list.add(present_gameChallenges);
        if (present_gameChallenges)
            list.add(gameChallenges);

        return list.hashCode();
    }

    @Override
    public int compareTo(GetGameChallengesResponse other) {
        // Objects of different runtime classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts an object without a list before one that has a list.
        lastComparison = Boolean.valueOf(isSet()).compareTo(other.isSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet()) {
            // TBaseHelper compares the lists by size first and then element by element using
            // GameChallenge's own ordering.
            lastComparison = TBaseHelper.compareTo(this.gameChallenges, other.gameChallenges);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Decodes with the scheme matching the protocol's family; the list is replaced only if the
        // incoming data carries field 1.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Produces "GetGameChallengesResponse()" when the list is absent; otherwise the list's own
        // toString follows the label, for example "GetGameChallengesResponse(gameChallenges:[])"
        // for an empty list.
        StringBuilder sb = new StringBuilder("GetGameChallengesResponse(");

        if (isSet()) {
            sb.append("gameChallenges:");
            if (this.gameChallenges == null) {
                sb.append("null");
            } else {
                sb.append(this.gameChallenges);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The only field is optional, so there is nothing to enforce; both schemes still call this
     * after reading and before writing.
     */
    public void validate() throws TException {
    }

    private static class GetGameChallengesResponseStandardSchemeFactory implements SchemeFactory {
        @Override
        public GetGameChallengesResponseStandardScheme getScheme() {
            return new GetGameChallengesResponseStandardScheme();
        }
    }

    private static class GetGameChallengesResponseStandardScheme extends StandardScheme<GetGameChallengesResponse> {

        @Override
        public void read(TProtocol iprot, GetGameChallengesResponse struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Reads field headers until the STOP marker, so fields can arrive in any order.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                case 1: // GAME_CHALLENGES
                    // A field 1 of the wrong type is skipped rather than rejected, which leaves
                    // the list as it was.
                    if (schemeField.type == TType.LIST) {
                        {
                            TList list = iprot.readListBegin();
                            // Presized from the header's element count; for example a header of
                            // size 3 reads three GameChallenge structs in a row. A new list is
                            // built each time, so a repeated field 1 keeps only the last one.
                            struct.gameChallenges = new ArrayList<GameChallenge>(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                GameChallenge elem;
                                elem = new GameChallenge();
                                elem.read(iprot);
                                struct.gameChallenges.add(elem);
                            }
                            iprot.readListEnd();
                        }
                        struct.setGameChallengesIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Unknown field ids are skipped by their declared type so the stream stays
                    // aligned for the next header.
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, GetGameChallengesResponse struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // The field is written only when the list exists; an absent list produces a struct
            // holding just the STOP marker.
            if (struct.gameChallenges != null) {
                if (struct.isSet()) {
                    oprot.writeFieldBegin(GAME_CHALLENGES_FIELD_DESC);
                    {
                        // The header records element type STRUCT and the current size, which tells
                        // the reader how many elements follow.
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.gameChallenges.size()));
                        for (GameChallenge elem : struct.gameChallenges) {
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

    private static class GetGameChallengesResponseTupleSchemeFactory implements SchemeFactory {
        @Override
        public GetGameChallengesResponseTupleScheme getScheme() {
            return new GetGameChallengesResponseTupleScheme();
        }
    }

    private static class GetGameChallengesResponseTupleScheme extends TupleScheme<GetGameChallengesResponse> {

        @Override
        public void write(TProtocol prot, GetGameChallengesResponse struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit per optional field, with bit 0 flagging the list; writing it first lets the
            // reader learn presence before any payload.
            BitSet optionals = new BitSet();
            if (struct.isSet()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSet()) {
                {
                    // Unlike the standard encoding, only the element count is written, with no
                    // field id or type header, so the reader must follow this exact layout.
                    oprot.writeI32(struct.gameChallenges.size());
                    for (GameChallenge elem : struct.gameChallenges) {
                        elem.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, GetGameChallengesResponse struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads back the single bit written above; if it is clear, nothing more is consumed
            // and the existing list is left untouched.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                {
                    // The element type is fixed to STRUCT here because the tuple encoding does not
                    // transmit it; a count of 2, for example, reads two GameChallenge structs.
                    TList list = new TList(TType.STRUCT, iprot.readI32());
                    struct.gameChallenges = new ArrayList<GameChallenge>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        GameChallenge elem;
                        elem = new GameChallenge();
                        elem.read(iprot);
                        struct.gameChallenges.add(elem);
                    }
                }
                struct.setGameChallengesIsSet(true);
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list for the Parcel constructor to read back, each element going through
        // GameChallenge's own Parcelable support.
        dest.writeTypedList(gameChallenges);
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<GetGameChallengesResponse> CREATOR = new Parcelable.Creator<GetGameChallengesResponse>() {
        @Override
        public GetGameChallengesResponse createFromParcel(Parcel in) {
            return new GetGameChallengesResponse(in);
        }

        @Override
        public GetGameChallengesResponse[] newArray(int size) {
            return new GetGameChallengesResponse[size];
        }
    };
}
