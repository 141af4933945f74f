/*
 * Holds an immutable reply to a state snapshot request: a status code, a last block number, a
 * snapshot reference string and any unknown protobuf fields kept from parsing. Instances come from
 * the constructors or from Builder, which copyBuilder seeds from an existing instance.
 * protobufSize and hashCode are computed on first use and cached in fields that use -1 to mean not
 * yet computed. The status is stored as an Object, so a raw Integer ordinal outside the known Code
 * constants survives a copy, and the nested Code enum converts between that Object, proto ordinals
 * and names.
 */
package org.selvenix.block.api;

import static java.util.Collections.unmodifiableList;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.StateSnapshotResponseJsonCodec;
import org.selvenix.block.api.codec.StateSnapshotResponseProtoCodec;
import org.selvenix.block.api.schema.StateSnapshotResponseSchema;

/** The response */
public final class StateSnapshotResponse {

    public static final Codec<StateSnapshotResponse> PROTOBUF = new StateSnapshotResponseProtoCodec();

    public static final JsonCodec<StateSnapshotResponse> JSON = new StateSnapshotResponseJsonCodec();

    /**
     * Built from a fresh Builder, so it holds status UNKNOWN, block number 0 and an empty
     * reference; hashCode compares each field against these values.
     */
    public static final StateSnapshotResponse DEFAULT = newBuilder().build();

    /**
     * Holds either a Code or an Integer ordinal, or null; status() and statusProtoOrdinal()
     * convert it.
     */
    private final Object status; // Use Object to allow for "future" enum ordinals we're not aware of

    private final long lastBlockNumber;

    @NonNull
    private final String snapshotReference;

    /**
     * Stays -1 until hashCode first runs.
     */
    private int $hashCode = -1;

    /**
     * Stays -1 until protobufSize first runs.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Null means no unknown fields; getUnknownFields turns null into an empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * A null reference becomes the empty string, so snapshotReference is never null; status is
     * stored as given, null included.
     */
    public StateSnapshotResponse(final Code status, final long lastBlockNumber, final String snapshotReference) {
        this.$unknownFields = null;
        this.status =  status;
        this.lastBlockNumber =  lastBlockNumber;
        this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
    }

    /**
     * Takes the status as an Object so that an Integer ordinal with no matching Code can be kept
     * unchanged.
     */
    public StateSnapshotResponse(final Object statusOrdinal, final long lastBlockNumber, final String snapshotReference) {
        this.$unknownFields = null;
        this.status =  statusOrdinal;
        this.lastBlockNumber =  lastBlockNumber;
        this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
    }

    public StateSnapshotResponse(final Code status, final long lastBlockNumber, final String snapshotReference, @Nullable final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the given list as a view, so it blocks changes made through this
        // object, while changes the caller makes to its own list still show through.
        this.$unknownFields = $unknownFields == null ? null : unmodifiableList($unknownFields);
        this.status =  status;
        this.lastBlockNumber =  lastBlockNumber;
        this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
    }

    public StateSnapshotResponse(final Object statusOrdinal, final long lastBlockNumber, final String snapshotReference, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : unmodifiableList($unknownFields);
        this.status =  statusOrdinal;
        this.lastBlockNumber =  lastBlockNumber;
        this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
    }


    /** Status determining success or failure */
    public Code status() {
        // Converts the stored Object: null reads as UNKNOWN, and an Integer with no matching
        // constant, such as 7, reads as UNRECOGNIZED.
        return Code.fromObject(status);
    }

    public int statusProtoOrdinal() {
        // Unlike status(), this keeps the raw number, so a stored 7 returns 7; a null status
        // throws a NullPointerException inside toProtoOrdinal.
        return Code.toProtoOrdinal(status);
    }

    public long lastBlockNumber() {
        return lastBlockNumber;
    }

    public String snapshotReference() {
        return snapshotReference;
    }
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // All fields are final, so the first result is cached and reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(StateSnapshotResponseSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfLong(StateSnapshotResponseSchema.LAST_BLOCK_NUMBER, lastBlockNumber,true);
            _size += ProtoWriterTools.sizeOfString(StateSnapshotResponseSchema.SNAPSHOT_REFERENCE, snapshotReference,true);
            if ($unknownFields != null) for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // The tag is the field number shifted left three bits and ORed with the wire type
                // ordinal; field 5 with ordinal 2 gives 40 | 2 = 42, which needs one varint byte.
                _size += ProtoWriterTools.sizeOfVarInt32((uf.field()) << 3 | uf.wireType().ordinal());
                // Math.toIntExact throws ArithmeticException if the payload length does not fit in
                // an int.
                _size += Math.toIntExact(uf.bytes().length());
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing, so DEFAULT itself hashes from
            // result = 1. Status is hashed by proto ordinal, so a Code and an Integer holding the
            // same ordinal hash alike.
            if (status != null && !status.equals(DEFAULT.status)) {
                result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status));
            }
            if (lastBlockNumber != DEFAULT.lastBlockNumber) {
                result = 31 * result + Long.hashCode(lastBlockNumber);
            }
            if (snapshotReference != null && !snapshotReference.equals(DEFAULT.snapshotReference)) {
                result = 31 * result + snapshotReference.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shift-and-mix steps spread the bits of the 31-based result across the long before it
            // is cut to an int.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass())  {
            return false;
        }
        final StateSnapshotResponse thatObj = (StateSnapshotResponse)that;
        // Equal objects have equal hashes, so two cached, differing hashes settle inequality
        // without comparing any fields.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.status == null && thatObj.status != null) {
            return false;
        }
        // Compares the stored Objects with equals, so a Code and an Integer holding the same
        // ordinal count as unequal.
        if (this.status != null && !(this.status.equals(thatObj.status))) {
            return false;
        }

        if (this.lastBlockNumber != thatObj.lastBlockNumber) {
            return false;
        }

        if (this.snapshotReference == null && thatObj.snapshotReference != null) {
            return false;
        }
        if (this.snapshotReference != null && !(this.snapshotReference.equals(thatObj.snapshotReference))) {
            return false;
        }

        // A null list and an empty list of unknown fields are treated as the same.
        if (this.$unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }

        // Prints the raw status Object, so an Integer status shows as a number, not as a constant
        // name.
        return "StateSnapshotResponse[" + "status=" + status + ", lastBlockNumber=" + lastBlockNumber + ", snapshotReference=" + snapshotReference + ($ufstr == null ? "" : ", " + $ufstr) +"]";
    }

    public Builder copyBuilder() {
        // Passes the raw status Object, so an Integer ordinal carries over unchanged into the
        // copy.
        return new Builder(status, lastBlockNumber, snapshotReference, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Ordinal 0 maps to UNKNOWN, the same value that DEFAULT holds.
         */
        private Object status = Code.fromProtobufOrdinal(0); // Allow for "future" enum instances

        private long lastBlockNumber = 0;

        @NonNull
        private String snapshotReference = "";

        /**
         * Final and set only by the constructors, so no setter can add unknown fields after the
         * Builder is made.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            this.$unknownFields = null;
        }

        public Builder(final Object status, final long lastBlockNumber, final String snapshotReference) {
            this.$unknownFields = null;
            this.status =  status;
            this.lastBlockNumber =  lastBlockNumber;
            this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
        }
        public Builder(final Code status, final long lastBlockNumber, final String snapshotReference) {
            this.$unknownFields = null;
            this.status =  status;
            this.lastBlockNumber =  lastBlockNumber;
            this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
        }

        public Builder(final Object status, final long lastBlockNumber, final String snapshotReference, @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : unmodifiableList($unknownFields);
            this.status =  status;
            this.lastBlockNumber =  lastBlockNumber;
            this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
        }
        public Builder(final Code status, final long lastBlockNumber, final String snapshotReference, @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : unmodifiableList($unknownFields);
            this.status =  status;
            this.lastBlockNumber =  lastBlockNumber;
            this.snapshotReference =  snapshotReference != null ? snapshotReference : "";
        }

        public StateSnapshotResponse build() {
            return new StateSnapshotResponse(status, lastBlockNumber, snapshotReference, $unknownFields);
        }

        /** Status determining success or failure */
        @NonNull
        public Builder status(final Code value) {
            // Null is stored as given; status() later reads it as UNKNOWN.
            this.status = value;
            return this;
        }
        
        @NonNull
        public Builder lastBlockNumber(final long value) {
            this.lastBlockNumber = value;
            return this;
        }
        
        @NonNull
        public Builder snapshotReference(@NonNull final String value) {
            // A null value becomes the empty string, the same rule the constructors follow.
            this.snapshotReference = value != null ? value : "";
            return this;
        }


        public Code status() {
            return Code.fromObject(status);
        }

        public int statusProtoOrdinal() {
            return Code.toProtoOrdinal(status);
        }

        public long lastBlockNumber() {
            return lastBlockNumber;
        }

        public String snapshotReference() {
            return snapshotReference;
        }
    }

    /** Status determining success or failure */
    public enum Code implements EnumWithProtoMetadata {
        /**
         * Proto ordinal 0, which a freshly made Builder uses as its status.
         */
        UNKNOWN(0, "UNKNOWN"),
        
        /** Success */
        SUCCESS(1, "SUCCESS"),
        
        /** The request was invalid */
        INVALID_REQUEST(2, "INVALID_REQUEST"),
        
        /** An unknown, fatal error occurred on the server */
        ERROR(3, "ERROR"),
        
        
        /** An unrecognized enum value.
         * This value is not defined in the protobuf and indicates an enum value
         * from a future version that is not supported in this version. */
        UNRECOGNIZED(-1, "UNRECOGNIZED");

        private final int protoOrdinal;
        
        private final String protoName;

        Code(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {return protoOrdinal;}

        public String protoName() {return protoName;}

        /**
         * Every ordinal other than 0 to 3 maps to UNRECOGNIZED, including -1 itself.
         */
        public static Code fromProtobufOrdinal(int ordinal){
            return switch(ordinal) {
            
            case 0 -> UNKNOWN;
            
            case 1 -> SUCCESS;
            
            case 2 -> INVALID_REQUEST;
            
            case 3 -> ERROR;
            
            default -> UNRECOGNIZED;
            };
        }

        /**
         * There is no case for "UNRECOGNIZED", so that name throws IllegalArgumentException, and a
         * null name throws NullPointerException from the string switch.
         */
        public static Code fromString(String name) {
            return switch(name) {
            
            case "UNKNOWN" -> UNKNOWN;
            
            case "SUCCESS" -> SUCCESS;
            
            case "INVALID_REQUEST" -> INVALID_REQUEST;
            
            case "ERROR" -> ERROR;
            default -> {
                throw new IllegalArgumentException("Unknown token kyc status " + name);
            }};
        }

        /**
         * Null reads as UNKNOWN (ordinal 0); an Integer is looked up as an ordinal, and anything
         * else that is not a Code reads as UNRECOGNIZED.
         */
        public static Code fromObject(Object obj) {
            if (obj == null ) { return fromProtobufOrdinal(0); }
            if (obj instanceof Code pbjEnum) { return pbjEnum; }
            if (obj instanceof Integer i) { return fromProtobufOrdinal(i); }
            return UNRECOGNIZED;
        }

        public static List<Code> fromObjects(List<?> list) {
            // Stream.toList returns an unmodifiable list.
            return list.stream().map(Code::fromObject).toList();
        }

        public static int toProtoOrdinal(Object obj) {
            if (obj instanceof Code pbjEnum) { return pbjEnum.protoOrdinal(); }
            if (obj instanceof Integer i) { return i; }
            // A null argument reaches this line and throws NullPointerException from getClass.
            throw new IllegalArgumentException("Neither Code, nor Integer, but: " + obj.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(Code::toProtoOrdinal).toList();
        }

        public static int compare(Object o1, Object o2) {
            // Two Code values compare by declaration order, which puts UNRECOGNIZED after ERROR
            // even though its proto ordinal is -1.
            if (o1 instanceof Code e1 && o2 instanceof Code e2) { return e1.compareTo(e2); }
            // Null sorts before any non-null value.
            if ((o1 == null) && (o2 == null)) { return 0; }
            if ((o1 == null) && (o2 != null)) { return -1; }
            if ((o1 != null) && (o2 == null)) { return 1; }

            final int i1;
            if (o1 instanceof Code e1) { i1 = e1.protoOrdinal(); }
            else if (o1 instanceof Integer e1) { i1 = e1; }
            else { throw new IllegalArgumentException("o1 is neither Code, nor Integer. It's: " + o1.getClass().getName()); }

            final int i2;
            if (o2 instanceof Code e2) { i2 = e2.protoOrdinal(); }
            else if (o2 instanceof Integer e2) { i2 = e2; }
            else { throw new IllegalArgumentException("o2 is neither Code, nor Integer. It's: " + o2.getClass().getName()); }

            // Mixed kinds compare by proto ordinal; for example, Code SUCCESS against Integer 2
            // compares 1 with 2 and returns a negative number.
            return Integer.compare(i1,i2);
        }
    }
}
