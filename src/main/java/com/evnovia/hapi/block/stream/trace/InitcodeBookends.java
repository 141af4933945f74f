/*
 * Holds two pieces of contract bytecode as an immutable value, plus any unknown fields kept from
 * parsing. A null byte value is replaced by Bytes.EMPTY in both constructors, so neither field is
 * ever null. Records come from the constructors or from a Builder, whose build uses the
 * constructor without unknown fields; copyBuilder feeds the values back into a new Builder.
 * protobufSize and hashCode cache their results in fields where -1 means not computed, and equals
 * reads the hash cache to reject early.
 */
package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.codec.InitcodeBookendsJsonCodec;
import com.evnovia.hapi.block.stream.trace.codec.InitcodeBookendsProtoCodec;
import com.evnovia.hapi.block.stream.trace.schema.InitcodeBookendsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The bytecode around a contract's initcode: the deploy part and the metadata part.
 */
public final class InitcodeBookends {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<InitcodeBookends> PROTOBUF = new InitcodeBookendsProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<InitcodeBookends> JSON = new InitcodeBookendsJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * InitcodeBookends objects that are just the default value.
     */
    public static final InitcodeBookends DEFAULT = newBuilder().build();
    /**
     * The deploy bytecode.
     */
    private final Bytes deployBytecode;
    /**
     * The metadata bytecode.
     */
    private final Bytes metadataBytecode;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param deployBytecode the deploy bytecode
     * @param metadataBytecode the metadata bytecode
     */
    public InitcodeBookends(
        final Bytes deployBytecode,
        final Bytes metadataBytecode) {
        // Without unknown fields, getUnknownFields returns the empty list and the size and hash
        // loops are skipped.
        $unknownFields = null;
        // Null maps to Bytes.EMPTY, so the accessors, sizing and hashing never see null. Passing
        // null or EMPTY gives equal records.
        this.deployBytecode = deployBytecode != null ? deployBytecode : Bytes.EMPTY;
        this.metadataBytecode = metadataBytecode != null ? metadataBytecode : Bytes.EMPTY;
    }

    /**
     * Full constructor for this record.
     *
     * @param deployBytecode the deploy bytecode
     * @param metadataBytecode the metadata bytecode
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public InitcodeBookends(
        final Bytes deployBytecode,
        final Bytes metadataBytecode,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in an unmodifiable view. Null is kept as null, which the other
        // methods treat the same as an empty list.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.deployBytecode = deployBytecode != null ? deployBytecode : Bytes.EMPTY;
        this.metadataBytecode = metadataBytecode != null ? metadataBytecode : Bytes.EMPTY;
    }

    /**
     * The deploy bytecode.
     */
    public Bytes deployBytecode() {
        return deployBytecode;
    }

    /**
     * The metadata bytecode.
     */
    public Bytes metadataBytecode() {
        return metadataBytecode;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the empty list when nothing was kept, so callers never need a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Both fields are final, so the size is computed on the first call and reused afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(InitcodeBookendsSchema.DEPLOY_BYTECODE, deployBytecode, true);
            _size += ProtoWriterTools.sizeOfBytes(InitcodeBookendsSchema.METADATA_BYTECODE, metadataBytecode, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal. Field 7 with ordinal 0 gives 56, one varint byte; field 16 with
                    // ordinal 2 gives 130, which needs two bytes because it is at least 128.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a length
                    // exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // -1 doubles as "not cached", so a hash that mixes to exactly -1 is recomputed on each
        // call.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.deployBytecode is Bytes.EMPTY, so an empty value adds nothing. A record with
            // two empty fields and no unknown fields starts mixing from result 1.
            if (deployBytecode != null && !deployBytecode.equals(DEFAULT.deployBytecode)) {
                result = 31 * result + deployBytecode.hashCode();
            }
            if (metadataBytecode != null && !metadataBytecode.equals(DEFAULT.metadataBytecode)) {
                result = 31 * result + metadataBytecode.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Unknown fields are folded in list order, matching the ordered list
                    // comparison in equals.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The same shift-add and shift-xor rounds run for every instance, so equal records,
            // which produce an equal result, always get equal hashes.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final InitcodeBookends thatObj = (InitcodeBookends) that;
        // When both hashes are already cached and differ, the records cannot be equal; otherwise
        // the fields are compared.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Both fields are non-null after construction, so the outcome rests on the equals of Bytes
        // for the two values.
        if (deployBytecode == null && (thatObj.deployBytecode != null)) {
            return false;
        } else if (deployBytecode != null && !deployBytecode.equals(thatObj.deployBytecode)) {
            return false;
        }
        if (metadataBytecode == null && (thatObj.metadataBytecode != null)) {
            return false;
        } else if (metadataBytecode != null && !metadataBytecode.equals(thatObj.metadataBytecode)) {
            return false;
        }
        // Null and empty unknown-field lists are treated as the same, matching hashCode, where
        // both skip the loop.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present, each printed by its own printToString and
        // separated by commas.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "InitcodeBookends[" + "deployBytecode=" + deployBytecode + ", " + "metadataBytecode=" + metadataBytecode
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are left out, so a record rebuilt from this builder has none and is not
        // equal to this one if this one had any.
        return new Builder(deployBytecode, metadataBytecode);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see InitcodeBookends#copyBuilder()
     * @see InitcodeBookends#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: deployBytecode
         */
        private Bytes deployBytecode = Bytes.EMPTY;
        /**
         * Returns the builder data for field: metadataBytecode
         */
        private Bytes metadataBytecode = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Bytes deployBytecode,
            final Bytes metadataBytecode) {
            // Values are stored as given, even null; the constructor called by build turns null
            // into EMPTY.
            this.deployBytecode = deployBytecode;
            this.metadataBytecode = metadataBytecode;
        }

        /**
         * Build a new InitcodeBookends using the fields set in this builder.
         *
         * @return A new InitcodeBookends built from the fields set in this builder.
         */
        public InitcodeBookends build() {
            // Uses the constructor without unknown fields; each call returns a new record.
            return new InitcodeBookends(deployBytecode, metadataBytecode);
        }

        /**
         * Set the deploy bytecode.
         *
         * @param deployBytecode the value to set for field deployBytecode
         * @return builder to continue using.
         */
        public Builder deployBytecode(final Bytes deployBytecode) {
            // A null passed here is replaced by EMPTY only when build runs.
            this.deployBytecode = deployBytecode;
            return this;
        }

        /**
         * Set the metadata bytecode.
         *
         * @param metadataBytecode the value to set for field metadataBytecode
         * @return builder to continue using.
         */
        public Builder metadataBytecode(final Bytes metadataBytecode) {
            this.metadataBytecode = metadataBytecode;
            return this;
        }
    }
}
