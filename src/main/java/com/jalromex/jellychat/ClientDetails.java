/*
 * Holds six optional client attributes (three nested structs and three strings) and carries them
 * over Thrift protocols and Android Parcels. A field counts as set exactly when it is non-null,
 * and comparison, equality, hashing, printing and the write paths all visit the fields in id order
 * from 1 to 6. Thrift reads and writes look up a per-scheme factory in a static map, which chooses
 * either a field-tagged standard encoding or a compact tuple encoding led by a six-bit presence
 * mask. The Parcel constructor and writeToParcel use one fixed order that both must keep. Nested
 * structs are validated before every standard write and after every standard read.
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
import org.apache.thrift.meta_data.StructMetaData;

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

/**
 * A struct to detail information about the client.
 */
public class ClientDetails implements ThriftStruct<ClientDetails, ClientDetails._Fields>, Serializable, Cloneable, Comparable<ClientDetails>, Parcelable {
    /**
     * Struct header passed to writeStructBegin by the standard scheme; the tuple scheme writes no
     * header at all.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ClientDetails");

    /**
     * Each field descriptor pairs a wire type with an id, and these ids must match the _Fields
     * constants, the case labels in the standard reader and the tuple bit positions, where bit
     * index equals id minus one.
     */
    private static final TField SESSION_TOKEN_FIELD_DESC = new TField("sessionToken", TType.STRUCT, (short)1);
    private static final TField EVENT_SESSION_ID_FIELD_DESC = new TField("eventSessionId", TType.STRUCT, (short)2);
    private static final TField CLIENT_VERSION_FIELD_DESC = new TField("clientVersion", TType.STRUCT, (short)3);
    /**
     * The last three fields travel as Thrift strings, so the readers only accept TType.STRING for
     * ids 4 to 6 and skip any other type.
     */
    private static final TField GEO_FIELD_DESC = new TField("geo", TType.STRING, (short)4);
    private static final TField TIME_ZONE_FIELD_DESC = new TField("timeZone", TType.STRING, (short)5);
    private static final TField LANGUAGE_FIELD_DESC = new TField("language", TType.STRING, (short)6);

    /**
     * Keyed by the scheme class a protocol reports through getScheme(); read and write look the
     * factory up here, so a protocol reporting any other scheme class finds no entry and the call
     * fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Exactly two encodings are registered, and each lookup gets a new scheme object from its
        // factory.
        schemes.put(StandardScheme.class, new ClientDetailsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ClientDetailsTupleSchemeFactory());
    }

    /**
     * No separate isset flags exist: null means unset for all six fields, and setting any field to
     * null unsets it.
     */
    private SessionToken sessionToken; // optional
    private EventSessionId eventSessionId; // optional
    private ClientVersion clientVersion; // optional
    private String geo; // optional
    private String timeZone; // optional
    private String language; // optional

    /**
     * Android rebuilds instances through this creator, which hands the Parcel to the Parcel
     * constructor so the read order there decides how the bytes are interpreted.
     */
    public static final Parcelable.Creator<ClientDetails> CREATOR = new Parcelable.Creator<ClientDetails>() {
        @Override
        public ClientDetails createFromParcel(Parcel in) {
            return new ClientDetails(in);
        }

        @Override
        public ClientDetails[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new ClientDetails[size];
        }
    };

    /**
     * The set of fields this struct contains.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        SESSION_TOKEN((short)1, "sessionToken"),
        EVENT_SESSION_ID((short)2, "eventSessionId"),
        CLIENT_VERSION((short)3, "clientVersion"),
        GEO((short)4, "geo"),
        TIME_ZONE((short)5, "timeZone"),
        LANGUAGE((short)6, "language");

        /**
         * Filled once during enum initialisation with each constant keyed by its wire name, for
         * example "timeZone" to TIME_ZONE.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf yields the constants in declaration order, and the six names are
            // distinct, so no entry is overwritten.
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

        /**
         * The id returned here is the same short used in the matching TField descriptor and in the
         * standard reader's switch.
         */
        public short getThriftFieldId() {

          return _thriftId;

        }


        public String getFieldName() {
            return _fieldName;
        }
    }

    // optional
    private static final _Fields[] optionals = {_Fields.SESSION_TOKEN, _Fields.EVENT_SESSION_ID, _Fields.CLIENT_VERSION, _Fields.GEO,
            _Fields.TIME_ZONE, _Fields.LANGUAGE};
    /**
     * Field metadata for all six fields, each marked OPTIONAL; nested struct fields carry their
     * class through StructMetaData, string fields only their wire type.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // An EnumMap keeps the entries in _Fields declaration order, which is also id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.SESSION_TOKEN, new FieldMetaData("sessionToken",
                (byte)TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, SessionToken.class)));
        tmpMap.put(_Fields.EVENT_SESSION_ID, new FieldMetaData("eventSessionId",
                (byte)TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, EventSessionId.class)));
        tmpMap.put(_Fields.CLIENT_VERSION, new FieldMetaData("clientVersion",
                (byte)TFieldRequirementType.OPTIONAL, new StructMetaData(TType.STRUCT, ClientVersion.class)));
        tmpMap.put(_Fields.GEO, new FieldMetaData("geo", (byte)TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TIME_ZONE, new FieldMetaData("timeZone", (byte)TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.LANGUAGE, new FieldMetaData("language", (byte)TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        // Wrapped read-only so callers of the public map cannot change it after class
        // initialisation.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with Thrift's global FieldMetaData registry under this class so
        // library code can find the field descriptions by class.
        FieldMetaData.addStructMetaDataMap(ClientDetails.class, (Map) metaDataMap);
    }

    /**
     * Leaves all six fields null, so a fresh instance has nothing set and serializes as an empty
     * struct.
     */
    public ClientDetails() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: three Parcelables, then three strings.
     * Reordering either side would assign values to the wrong fields or misread the stream.
     */
    public ClientDetails(Parcel in) {
        // The class loader of ClientDetails is used to resolve the nested Parcelable classes; a
        // null written by writeParcelable comes back as null here, which leaves the field unset.
        sessionToken = in.readParcelable(ClientDetails.class.getClassLoader());
        eventSessionId = in.readParcelable(ClientDetails.class.getClassLoader());
        clientVersion = in.readParcelable(ClientDetails.class.getClassLoader());
        // Parcel strings may be null, so an unset string field comes back unset.
        geo = in.readString();
        timeZone = in.readString();
        language = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells the framework this Parcelable holds no file descriptors.
        return 0;
    }

    /**
     * Compares the set fields of this struct with those of <i>other</i>, in field order.
     */
    @Override
    public int compareTo(ClientDetails other) {
        // Instances of different runtime classes are ordered by class name alone, before any field
        // is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // For each field the presence flags are compared first: Boolean false sorts before true,
        // so an unset field ranks lower. For example, if this has no sessionToken and other has
        // one, FALSE.compareTo(TRUE) returns a negative value and the method returns at once.
        lastComparison = Boolean.valueOf(isSetSessionToken()).compareTo(other.isSetSessionToken());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set, because the presence check above has
        // already returned if just one is.
        if (isSetSessionToken()) {
            lastComparison = TBaseHelper.compareTo(this.sessionToken, other.sessionToken);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEventSessionId()).compareTo(other.isSetEventSessionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEventSessionId()) {
            lastComparison = TBaseHelper.compareTo(this.eventSessionId, other.eventSessionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetClientVersion()).compareTo(other.isSetClientVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetClientVersion()) {
            lastComparison = TBaseHelper.compareTo(this.clientVersion, other.clientVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGeo()).compareTo(other.isSetGeo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGeo()) {
            lastComparison = TBaseHelper.compareTo(this.geo, other.geo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimeZone()).compareTo(other.isSetTimeZone());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimeZone()) {
            lastComparison = TBaseHelper.compareTo(this.timeZone, other.timeZone);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLanguage()).compareTo(other.isSetLanguage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLanguage()) {
            lastComparison = TBaseHelper.compareTo(this.language, other.language);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when all six fields match in both presence and value, including when both
        // structs are empty.
        return 0;
    }

    /**
     * Reads this struct from the given protocol.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class, so a tuple protocol reads the bitmask form
        // and any protocol reporting StandardScheme reads field-tagged data.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Determines if this ClientDetails object is equal to another object
     * @param other the other ClientDetails to compare
     * @return True if this ClientDetails object is equal to another object
     */
    public boolean equals(ClientDetails other) {
        // A null argument is unequal, never an exception.
        if (other == null) {
            return false;
        }

        boolean this_present_sessionToken = true && this.isSetSessionToken();
        boolean that_present_sessionToken = true && other.isSetSessionToken();
        // Two unset fields count as equal and are skipped; the inner check returns false when
        // exactly one side has the field.
        if (this_present_sessionToken || that_present_sessionToken) {
            if (!(this_present_sessionToken && that_present_sessionToken)) {
                return false;
            }
            // Nested values are compared by their own struct methods, each of which is reached
            // only when both sides are non-null.
            if (!this.sessionToken.deepEquals(other.sessionToken)) {
                return false;
            }
        }

        boolean this_present_eventSessionId = true && this.isSetEventSessionId();
        boolean that_present_eventSessionId = true && other.isSetEventSessionId();
        if (this_present_eventSessionId || that_present_eventSessionId) {
            if (!(this_present_eventSessionId && that_present_eventSessionId)) {
                return false;
            }
            if (!this.eventSessionId.isEqualTo(other.eventSessionId)) {
                return false;
            }
        }

        boolean this_present_clientVersion = true && this.isSetClientVersion();
        boolean that_present_clientVersion = true && other.isSetClientVersion();
        if (this_present_clientVersion || that_present_clientVersion) {
            if (!(this_present_clientVersion && that_present_clientVersion)) {
                return false;
            }
            if (!this.clientVersion.isSameAs(other.clientVersion)) {
                return false;
            }
        }

        boolean this_present_geo = true && this.isSetGeo();
        boolean that_present_geo = true && other.isSetGeo();
        if (this_present_geo || that_present_geo) {
            if (!(this_present_geo && that_present_geo)) {
                return false;
            }
            // String fields use String.equals, so the comparison is case-sensitive.
            if (!this.geo.equals(other.geo)) {
                return false;
            }
        }

        boolean this_present_timeZone = true && this.isSetTimeZone();
        boolean that_present_timeZone = true && other.isSetTimeZone();
        if (this_present_timeZone || that_present_timeZone) {
            if (!(this_present_timeZone && that_present_timeZone)) {
                return false;
            }
            if (!this.timeZone.equals(other.timeZone)) {
                return false;
            }
        }

        boolean this_present_language = true && this.isSetLanguage();
        boolean that_present_language = true && other.isSetLanguage();
        if (this_present_language || that_present_language) {
            if (!(this_present_language && that_present_language)) {
                return false;
            }
            if (!this.language.equals(other.language)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object that) {
        // Any object that is not a ClientDetails, including null, is unequal; instances of
        // subclasses go through the typed comparison.
        if (that == null) {
            return false;
        }
        if (that instanceof ClientDetails) {
            return this.equals((ClientDetails)that);
        }
        return false;
    }

    /**
     * Returns this so calls can be chained; passing null unsets the field.
     */
    public ClientDetails setClientVersion(ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    /**
     * Clears the field only when passed false; passing true leaves the current value in place,
     * which is how both readers call it right after assigning a value.
     */
    public void unsetClientVersion(boolean value) {
        if (!value) {
            this.clientVersion = null;
        }
    }

    /**
     * Gets the event session id.
     * @return the event session id.
     */
    public EventSessionId getEventSessionId() {
        return this.eventSessionId;
    }

    /**
     * Returns this for chaining, and null makes isSetEventSessionId report false.
     */
    public ClientDetails setEventSessionId(EventSessionId eventSessionId) {
        this.eventSessionId = eventSessionId;
        return this;
    }

    public void unsetEventSessionId(boolean eventSessionId) {
        if (!eventSessionId) {
            this.eventSessionId = null;
        }
    }

    public ClientDetails setGeo(String geo) {
        this.geo = geo;
        return this;
    }

    public void unsetGeo(boolean value) {
        if (!value) {
            this.geo = null;
        }
    }

    public ClientDetails setLanguage(String language) {
        this.language = language;
        return this;
    }

    public void unsetLanguage(boolean value) {
        if (!value) {
            this.language = null;
        }
    }

    /**
     * Gets the session token.
     * @return The session token
     */
    public SessionToken getSessionToken() {
        return this.sessionToken;
    }

    /**
     * Returns this for chaining; a null token leaves the field unset and drops it from every
     * serialized form.
     */
    public ClientDetails setSessionToken(SessionToken sessionToken) {
        this.sessionToken = sessionToken;
        return this;
    }

    public void unsetSessionToken(boolean value) {
        if (!value) {
            this.sessionToken = null;
        }
    }

    @Override
    public int hashCode() {
        // The list records a presence flag for every field and the value only when it is set, so
        // an empty struct hashes six Boolean.FALSE entries.
        List<Object> list = new ArrayList<Object>();

        boolean present_sessionToken = true && (isSetSessionToken());
        list.add(Boolean.valueOf(present_sessionToken));
        if (present_sessionToken) {
            list.add(sessionToken);
        }
        boolean present_eventSessionId = true && (isSetEventSessionId());
        list.add(Boolean.valueOf(present_eventSessionId));
        if (present_eventSessionId) {
            list.add(eventSessionId);
        }
        boolean present_clientVersion = true && (isSetClientVersion());
        list.add(Boolean.valueOf(present_clientVersion));
        if (present_clientVersion) {
            list.add(clientVersion);
        }

        boolean present_geo = true && (isSetGeo());
        list.add(Boolean.valueOf(present_geo));
        if (present_geo) {
            list.add(geo);
        }

        boolean present_timeZone = true && (isSetTimeZone());
        list.add(Boolean.valueOf(present_timeZone));
        if (present_timeZone) {
            list.add(timeZone);
        }

        boolean present_language = true && (isSetLanguage());
        list.add(Boolean.valueOf(present_language));
        if (present_language) {
            list.add(language);
        }

        // List.hashCode combines the entries in order, so the result depends on field order as
        // well as on the values.
        return list.hashCode();
    }

    public ClientDetails setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public void unsetTimeZone(boolean value) {
        if (!value) {
            this.timeZone = null;
        }
    }

    /**
     * Validates the nested structs that are set.
     */
    public void validate() throws TException {
        // check for sub-struct validity
        if (sessionToken != null) {
            // Only set nested structs are checked, and the first failure throws a TException that
            // stops the remaining checks.
            sessionToken.validate();
        }
        if (eventSessionId != null) {
            eventSessionId.validate();
        }
        if (clientVersion != null) {
            clientVersion.validate();
        }
    }

    /**
     * Returns true if clientVersion is set.
     */
    public boolean isSetClientVersion() {
        // All isSet checks are plain null tests and hold no extra state.
        return clientVersion != null;
    }

    /**
     * Returns true if eventSessionId is set.
     */
    public boolean isSetEventSessionId() {
        return eventSessionId != null;
    }

    public boolean isSetGeo() {
        return geo != null;
    }

    public boolean isSetLanguage() {
        return language != null;
    }

    /**
     * Returns true if sessionToken is set.
     */
    public boolean isSetSessionToken() {
        return sessionToken != null;
    }

    /**
     * Returns true if timeZone is set.
     */
    public boolean isSetTimeZone() {
        return timeZone != null;
    }

    @Override
    public String toString() {
        // Only set fields are printed, in id order and separated by commas; with only geo "x" and
        // language "y" set, the result is "ClientDetails(geo:x, language:y)".
        StringBuilder sb = new StringBuilder("ClientDetails(");
        // Tracks whether a field has already been printed, so the separator comes before every
        // field except the first one printed.
        boolean first = true;

        if (isSetSessionToken()) {
            sb.append("sessionToken:");
            if (this.sessionToken == null) {
                sb.append("null");
            } else {
                sb.append(this.sessionToken);
            }
            first = false;
        }
        if (isSetEventSessionId()) {
            if (!first)
                sb.append(", ");
            sb.append("eventSessionId:");
            if (this.eventSessionId == null) {
                sb.append("null");
            } else {
                sb.append(this.eventSessionId);
            }
            first = false;
        }
        if (isSetClientVersion()) {
            if (!first)
                sb.append(", ");
            sb.append("clientVersion:");
            if (this.clientVersion == null) {
                sb.append("null");
            } else {
                sb.append(this.clientVersion);
            }
            first = false;
        }
        if (isSetGeo()) {
            if (!first)
                sb.append(", ");
            sb.append("geo:");
            if (this.geo == null) {
                sb.append("null");
            } else {
                sb.append(this.geo);
            }
            first = false;
        }
        if (isSetTimeZone()) {
            if (!first)
                sb.append(", ");
            sb.append("timeZone:");
            if (this.timeZone == null) {
                sb.append("null");
            } else {
                sb.append(this.timeZone);
            }
            first = false;
        }
        if (isSetLanguage()) {
            if (!first)
                sb.append(", ");
            sb.append("language:");
            if (this.language == null) {
                sb.append("null");
            } else {
                sb.append(this.language);
            }
            first = false;
        }
        // With nothing set the output is just "ClientDetails()".
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes this struct to the given protocol.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        // Picks the encoder the same way read does, so data written with one scheme must be read
        // back with the same scheme.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back; writeParcelable
        // also accepts a null and records it as null.
        dest.writeParcelable(sessionToken, flags);
        dest.writeParcelable(eventSessionId, flags);
        dest.writeParcelable(clientVersion, flags);
        dest.writeString(geo);
        dest.writeString(timeZone);
        dest.writeString(language);
    }

    /**
     * Encodes every set field with its id and type tag and ends with a STOP marker, so readers can
     * skip ids they do not know.
     */
    private static class ClientDetailsStandardScheme extends StandardScheme<ClientDetails> {

        @Override
        public void read(TProtocol iprot, ClientDetails struct) throws TException {
            TField schemeField;
            // Fields are not cleared first, so any field missing from the stream keeps the value
            // it had before the read.
            iprot.readStructBegin();
            while (true) {
                // Reads field headers in stream order, which may differ from id order, until a
                // STOP header arrives.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Dispatches on the field id; an id with the wrong wire type is skipped instead of
                // throwing, so the earlier value of that field stays.
                switch(schemeField.id) {
                    case 1: // SESSION_TOKEN
                        if (schemeField.type == TType.STRUCT) {
                            // A new nested instance is made for every occurrence, so if an id
                            // appears twice in the stream the later value wins.
                            struct.sessionToken = new SessionToken();
                            struct.sessionToken.read(iprot);
                            struct.unsetSessionToken(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // EVENT_SESSION_ID
                        if (schemeField.type == TType.STRUCT) {
                            struct.eventSessionId = new EventSessionId();
                            struct.eventSessionId.read(iprot);
                            struct.unsetEventSessionId(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CLIENT_VERSION
                        if (schemeField.type == TType.STRUCT) {
                            struct.clientVersion = new ClientVersion();
                            struct.clientVersion.read(iprot);
                            struct.unsetClientVersion(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // GEO
                        if (schemeField.type == TType.STRING) {
                            struct.geo = iprot.readString();
                            struct.unsetGeo(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // TIME_ZONE
                        if (schemeField.type == TType.STRING) {
                            struct.timeZone = iprot.readString();
                            struct.unsetTimeZone(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // LANGUAGE
                        if (schemeField.type == TType.STRING) {
                            struct.language = iprot.readString();
                            struct.unsetLanguage(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids, for example an id of 7 of any type, are consumed with
                    // TProtocolUtil.skip so the next header is read from the right position.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Each field must be closed before the next header is read, whether it was read or
                // skipped.
                iprot.readFieldEnd();
            }

            iprot.readStructEnd();

            // Validation runs after the whole struct has been read, so a nested struct that fails
            // throws only after the stream has been fully consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ClientDetails struct) throws TException {
            // Validating before writeStructBegin means a failing nested struct throws before any
            // byte of this struct is written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);

            // Unset fields are left out entirely, so an empty struct writes only the struct begin,
            // the STOP marker and the struct end.
            if (struct.sessionToken != null) {
                if (struct.isSetSessionToken()) {
                    oprot.writeFieldBegin(SESSION_TOKEN_FIELD_DESC);
                    struct.sessionToken.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.eventSessionId != null) {
                if (struct.isSetEventSessionId()) {
                    oprot.writeFieldBegin(EVENT_SESSION_ID_FIELD_DESC);
                    struct.eventSessionId.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.clientVersion != null) {
                if (struct.isSetClientVersion()) {
                    oprot.writeFieldBegin(CLIENT_VERSION_FIELD_DESC);
                    struct.clientVersion.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.geo != null) {
                if (struct.isSetGeo()) {
                    oprot.writeFieldBegin(GEO_FIELD_DESC);
                    oprot.writeString(struct.geo);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.timeZone != null) {
                if (struct.isSetTimeZone()) {
                    oprot.writeFieldBegin(TIME_ZONE_FIELD_DESC);
                    oprot.writeString(struct.timeZone);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.language != null) {
                if (struct.isSetLanguage()) {
                    oprot.writeFieldBegin(LANGUAGE_FIELD_DESC);
                    oprot.writeString(struct.language);
                    oprot.writeFieldEnd();
                }
            }
            // The STOP marker ends the reader's loop, and without it the reader would take the
            // next bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new scheme instance on each lookup, so no state is shared between calls.
     */
    private static class ClientDetailsStandardSchemeFactory implements SchemeFactory {
        @Override
        public ClientDetailsStandardScheme getScheme() {
            return new ClientDetailsStandardScheme();
        }
    }

    /**
     * Writes a six-bit presence mask followed by the bare values of the set fields, with no ids or
     * type tags, so both sides must agree on field order and mask width.
     */
    private static class ClientDetailsTupleScheme extends TupleScheme<ClientDetails> {

        @Override
        public void read(TProtocol prot, ClientDetails struct) throws TException {
            // The cast requires a tuple protocol, because only that type offers readBitSet and
            // writeBitSet.
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Bit i of the mask marks field id i plus 1; for example, a mask with bits 3 and 5 set
            // is followed by exactly two strings, geo and then language.
            BitSet incoming = iprot.readBitSet(6);
            // Values follow the mask in bit order, so these checks must stay in the same order as
            // the writer's; nested structs read their own tuple form from the same protocol.
            if (incoming.get(0)) {
                struct.sessionToken = new SessionToken();
                struct.sessionToken.read(iprot);
                struct.unsetSessionToken(true);
            }
            if (incoming.get(1)) {
                struct.eventSessionId = new EventSessionId();
                struct.eventSessionId.read(iprot);
                struct.unsetEventSessionId(true);
            }
            if (incoming.get(2)) {
                struct.clientVersion = new ClientVersion();
                struct.clientVersion.read(iprot);
                struct.unsetClientVersion(true);
            }
            if (incoming.get(3)) {
                struct.geo = iprot.readString();
                struct.unsetGeo(true);
            }
            if (incoming.get(4)) {
                struct.timeZone = iprot.readString();
                struct.unsetTimeZone(true);
            }
            if (incoming.get(5)) {
                struct.language = iprot.readString();
                struct.unsetLanguage(true);
            }
        }

        @Override
        public void write(TProtocol prot, ClientDetails struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // The mask is built from the same isSet checks used below to write the values, so
            // every set bit has exactly one value after it.
            BitSet optionals = new BitSet();
            if (struct.isSetSessionToken()) {
                optionals.set(0);
            }
            if (struct.isSetEventSessionId()) {
                optionals.set(1);
            }
            if (struct.isSetClientVersion()) {
                optionals.set(2);
            }
            if (struct.isSetGeo()) {
                optionals.set(3);
            }
            if (struct.isSetTimeZone()) {
                optionals.set(4);
            }
            if (struct.isSetLanguage()) {
                optionals.set(5);
            }
            // The width is fixed at six bits to match readBitSet(6) on the reading side, and it
            // must grow if a field is added.
            oprot.writeBitSet(optionals, 6);
            // Values go out in bit order with no separators; only the mask tells the reader which
            // values follow.
            if (struct.isSetSessionToken()) {
                struct.sessionToken.write(oprot);
            }
            if (struct.isSetEventSessionId()) {
                struct.eventSessionId.write(oprot);
            }
            if (struct.isSetClientVersion()) {
                struct.clientVersion.write(oprot);
            }
            if (struct.isSetGeo()) {
                oprot.writeString(struct.geo);
            }
            if (struct.isSetTimeZone()) {
                oprot.writeString(struct.timeZone);
            }
            if (struct.isSetLanguage()) {
                oprot.writeString(struct.language);
            }
        }
    }

    /**
     * Registered under TupleScheme.class, so read and write pick it for protocols that report the
     * tuple scheme.
     */
    private static class ClientDetailsTupleSchemeFactory implements SchemeFactory {
        @Override
        public ClientDetailsTupleScheme getScheme() {
            return new ClientDetailsTupleScheme();
        }
    }

}
