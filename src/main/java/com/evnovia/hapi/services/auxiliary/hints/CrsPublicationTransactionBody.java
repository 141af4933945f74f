/*
 * Holds an immutable record of two byte payloads, two 64-bit counters and a byte hash, plus any
 * protobuf fields the decoder did not recognise, and pairs it with protobuf and JSON codecs.
 * Records come from the nested Builder, either fresh or seeded by copyBuilder from an existing
 * record, and build passes the builder's values to the six-argument constructor. Every entry point
 * turns null bytes into Bytes.EMPTY, so readers never see null. The encoded size and the hash are
 * computed on first request and cached in two fields that start at -1.
 */
package com.evnovia.hapi.services.auxiliary.hints;

import com.evnovia.hapi.services.auxiliary.hints.codec.CrsPublicationTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.hints.codec.CrsPublicationTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.hints.schema.CrsPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public final class CrsPublicationTransactionBody {

    public static final Codec<CrsPublicationTransactionBody> PROTOBUF = new CrsPublicationTransactionBodyProtoCodec();

    public static final JsonCodec<CrsPublicationTransactionBody> JSON = new CrsPublicationTransactionBodyJsonCodec();

    /**
     * Built from an untouched builder, so every field is zero or empty. hashCode compares against
     * this instance to decide which fields to mix in.
     */
    public static final CrsPublicationTransactionBody DEFAULT = newBuilder().build();
    @NonNull
    private final Bytes newCrs;
    @NonNull
    private final Bytes proof;
    private final long ceremonyId;
    private final long attempt;
    @NonNull
    private final Bytes previousCrsHash;
    /**
     * -1 means not yet computed. A hash that really works out to -1 is therefore recomputed on
     * every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Null when the record was made without unknown fields. Otherwise it is a read-only view over
     * the list passed in, not a copy, so later changes to that list show through.
     */
    private final List<UnknownField> $unknownFields;


    public CrsPublicationTransactionBody(
            @NonNull Bytes newCrs,
            @NonNull Bytes proof,
            long ceremonyId,
            long attempt,
            @NonNull Bytes previousCrsHash
    ) {
        // Records made this way carry no unknown fields, and getUnknownFields reports an empty
        // list for them.
        this.$unknownFields = null;
        this.newCrs = (newCrs != null) ? newCrs : Bytes.EMPTY;
        this.proof = (proof != null) ? proof : Bytes.EMPTY;
        this.ceremonyId = ceremonyId;
        this.attempt = attempt;
        this.previousCrsHash = (previousCrsHash != null) ? previousCrsHash : Bytes.EMPTY;
    }

    public CrsPublicationTransactionBody(
            @NonNull Bytes newCrs,
            @NonNull Bytes proof,
            long ceremonyId,
            long attempt,
            @NonNull Bytes previousCrsHash,
            List<UnknownField> $unknownFields
    ) {
        // Wraps the given list rather than copying it. A null list stays null, and equals,
        // hashCode and toString treat it like an empty one.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.newCrs = (newCrs != null) ? newCrs : Bytes.EMPTY;
        this.proof = (proof != null) ? proof : Bytes.EMPTY;
        this.ceremonyId = ceremonyId;
        this.attempt = attempt;
        this.previousCrsHash = (previousCrsHash != null) ? previousCrsHash : Bytes.EMPTY;
    }

    @NonNull
    public Bytes newCrs() {
        return newCrs;
    }

    @NonNull
    public Bytes proof() {
        return proof;
    }

    public long ceremonyId() {
        return ceremonyId;
    }

    public long attempt() {
        return attempt;
    }

    @NonNull
    public Bytes previousCrsHash() {
        return previousCrsHash;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Falls back to the shared immutable empty list, so callers always get a non-null list
        // they cannot modify.
        return ($unknownFields == null) ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Adds the encoded size of each known field through ProtoWriterTools. It then adds each
     * unknown field as a tag varint plus its stored bytes. The total is cached after the first
     * call.
     */
    public int protobufSize() {
        if (($protobufEncodedSize == -1)) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(CrsPublicationTransactionBodySchema.NEW_CRS, newCrs, true);
            _size += ProtoWriterTools.sizeOfBytes(CrsPublicationTransactionBodySchema.PROOF, proof, true);
            _size += ProtoWriterTools.sizeOfLong(CrsPublicationTransactionBodySchema.CEREMONY_ID, ceremonyId, true);
            _size += ProtoWriterTools.sizeOfLong(CrsPublicationTransactionBodySchema.ATTEMPT, attempt, true);
            _size += ProtoWriterTools.sizeOfBytes(CrsPublicationTransactionBodySchema.PREVIOUS_CRS_HASH, previousCrsHash, true);
            if (($unknownFields != null)) {
                for (int i = 0; (i < $unknownFields.size()); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag puts the field number above three wire-type bits. Field 7 with
                    // wire-type ordinal 2 gives 7<<3|2 = 58, which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(((uf.field() << 3) | uf.wireType().ordinal()));
                    // Math.toIntExact throws ArithmeticException, instead of wrapping, if a stored
                    // length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields still equal to DEFAULT add nothing, so only set fields enter the 31-based sum.
        // With only ceremonyId = 5 set, result is 31*1 + Long.hashCode(5) = 36 before mixing.
        if (($hashCode == -1)) {
            int result = 1;
            if ((newCrs != null)&&(!newCrs.equals(DEFAULT.newCrs))) {
                result = ((31*result)+ newCrs.hashCode());
            }
            if ((proof != null)&&(!proof.equals(DEFAULT.proof))) {
                result = ((31*result)+ proof.hashCode());
            }
            if ((ceremonyId != DEFAULT.ceremonyId)) {
                result = ((31*result)+ Long.hashCode(ceremonyId));
            }
            if ((attempt != DEFAULT.attempt)) {
                result = ((31*result)+ Long.hashCode(attempt));
            }
            if ((previousCrsHash != null)&&(!previousCrsHash.equals(DEFAULT.previousCrsHash))) {
                result = ((31*result)+ previousCrsHash.hashCode());
            }
            // Unknown fields are folded in list order, so the same fields in another order hash
            // differently. A null list adds nothing, the same as an empty one.
            if (($unknownFields != null)) {
                for (int i = 0; (i < $unknownFields.size()); i++) {
                    result = ((31*result)+ $unknownFields.get(i).hashCode());
                }
            }
            // Widens the sum to long and runs alternating shift-add and shift-xor rounds to spread
            // its bits. The low 32 bits become the cached hash.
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
            $hashCode = ((int) hashCode);
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (((that == null)||(this.getClass() != that.getClass()))) {
            return false;
        }
        CrsPublicationTransactionBody thatObj = ((CrsPublicationTransactionBody) that);
        // If both hashes are already cached and differ, the objects cannot be equal, so the
        // field-by-field comparison is skipped.
        if ((($hashCode != -1)&&(thatObj.$hashCode != -1))&&($hashCode != thatObj.$hashCode)) {
            return false;
        }
        if ((newCrs == null)&&(thatObj.newCrs != null)) {
            return false;
        } else {
            if ((newCrs != null)&&(!newCrs.equals(thatObj.newCrs))) {
                return false;
            }
        }
        if ((proof == null)&&(thatObj.proof != null)) {
            return false;
        } else {
            if ((proof != null)&&(!proof.equals(thatObj.proof))) {
                return false;
            }
        }
        if ((ceremonyId != thatObj.ceremonyId)) {
            return false;
        }
        if ((attempt != thatObj.attempt)) {
            return false;
        }
        if ((previousCrsHash == null)&&(thatObj.previousCrsHash != null)) {
            return false;
        } else {
            if ((previousCrsHash != null)&&(!previousCrsHash.equals(thatObj.previousCrsHash))) {
                return false;
            }
        }
        // A null list and an empty list count as the same. Otherwise both lists must have the same
        // size and equal entries in the same order.
        if (($unknownFields != null)&&(!$unknownFields.isEmpty())) {
            if (((thatObj.$unknownFields == null)||($unknownFields.size() != thatObj.$unknownFields.size()))) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else {
            if (((thatObj.$unknownFields != null)&&(!thatObj.$unknownFields.isEmpty()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields, when present, print through each field's printToString. They are
        // separated by commas and appended after the known fields.
        String $ufstr = null;
        if ((($unknownFields != null)&&(!$unknownFields.isEmpty()))) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; (i < $unknownFields.size()); i++) {
                if ((i>0)) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return ((((((((((("CrsPublicationTransactionBody[newCrs="+ newCrs)+", proof=")+ proof)+", ceremonyId=")+ ceremonyId)+", attempt=")+ attempt)+", previousCrsHash=")+ previousCrsHash)+(($ufstr == null)?"":", "+ $ufstr))+"]");
    }

    /**
     * Carries the current values and the unknown fields into a new builder, so a modified copy
     * keeps fields this class does not model.
     */
    public Builder copyBuilder() {
        return new Builder(newCrs,proof,ceremonyId,attempt,previousCrsHash, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A mutable collector of field values whose setters return the builder for chaining. Its
     * unknown-field list is fixed by the constructor, since no setter exists for it.
     */
    public static final class Builder {
        /**
         * Defaults match DEFAULT, so an untouched builder builds a record equal to it.
         */
        @NonNull
        private Bytes newCrs = Bytes.EMPTY;
        @NonNull
        private Bytes proof = Bytes.EMPTY;
        private long ceremonyId = 0L;
        private long attempt = 0L;
        @NonNull
        private Bytes previousCrsHash = Bytes.EMPTY;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                @NonNull Bytes newCrs,
                @NonNull Bytes proof,
                long ceremonyId,
                long attempt,
                @NonNull Bytes previousCrsHash
        ) {
            this.$unknownFields = null;
            this.newCrs = (newCrs != null) ? newCrs : Bytes.EMPTY;
            this.proof = (proof != null) ? proof : Bytes.EMPTY;
            this.ceremonyId = ceremonyId;
            this.attempt = attempt;
            this.previousCrsHash = (previousCrsHash != null) ? previousCrsHash : Bytes.EMPTY;
        }

        public Builder(
                @NonNull Bytes newCrs,
                @NonNull Bytes proof,
                long ceremonyId,
                long attempt,
                @NonNull Bytes previousCrsHash, List<UnknownField> $unknownFields
        ) {
            // A list coming from copyBuilder is already read-only; wrapping it again just adds
            // another read-only layer.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.newCrs = (newCrs != null) ? newCrs : Bytes.EMPTY;
            this.proof = (proof != null) ? proof : Bytes.EMPTY;
            this.ceremonyId = ceremonyId;
            this.attempt = attempt;
            this.previousCrsHash = (previousCrsHash != null) ? previousCrsHash : Bytes.EMPTY;
        }

        @NonNull
        public CrsPublicationTransactionBody build() {
            // Each call makes a new record. Later setter calls replace the builder's references
            // and do not affect records already built.
            return new CrsPublicationTransactionBody(newCrs,proof,ceremonyId,attempt,previousCrsHash, $unknownFields);
        }

        @NonNull
        public Builder newCrs(@NonNull Bytes newCrs) {
            // Null becomes Bytes.EMPTY here as well, so build never passes null bytes to the
            // constructor.
            this.newCrs = (newCrs != null) ? newCrs : Bytes.EMPTY;
            return this;
        }

        @NonNull
        public Builder proof(@NonNull Bytes proof) {
            this.proof = (proof != null) ? proof : Bytes.EMPTY;
            return this;
        }

        @NonNull
        public Builder ceremonyId(long ceremonyId) {
            this.ceremonyId = ceremonyId;
            return this;
        }

        @NonNull
        public Builder attempt(long attempt) {
            this.attempt = attempt;
            return this;
        }

        @NonNull
        public Builder previousCrsHash(@NonNull Bytes previousCrsHash) {
            this.previousCrsHash = (previousCrsHash != null) ? previousCrsHash : Bytes.EMPTY;
            return this;
        }

        @NonNull
        public Bytes newCrs() {
            return newCrs;
        }

        @NonNull
        public Bytes proof() {
            return proof;
        }

        public long ceremonyId() {
            return ceremonyId;
        }

        public long attempt() {
            return attempt;
        }

        @NonNull
        public Bytes previousCrsHash() {
            return previousCrsHash;
        }
    }
}
