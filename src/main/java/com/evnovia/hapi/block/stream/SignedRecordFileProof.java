/*
 * Holds an immutable block proof for a record file: a format version and a list of record file
 * signatures, plus unknown protobuf fields kept from parsing for re-serialization. Records come
 * from the constructors or from a Builder, and Builder.build always goes through the constructor
 * without unknown fields. The protobuf size and hash code are computed once on first use and
 * cached in fields that start at -1; equals uses the cached hash codes as a quick reject before
 * comparing fields. Because those caches never refresh and the signature list is kept by
 * reference, nothing may change the list once a record holds it. A null unknown-field list and an
 * empty one behave identically in hashCode, equals and toString.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.SignedRecordFileProofJsonCodec;
import com.evnovia.hapi.block.stream.codec.SignedRecordFileProofProtoCodec;
import com.evnovia.hapi.block.stream.schema.SignedRecordFileProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The proof of a record file block: its version and the signatures of the record file.
 */
public final class SignedRecordFileProof {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<SignedRecordFileProof> PROTOBUF = new SignedRecordFileProofProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<SignedRecordFileProof> JSON = new SignedRecordFileProofJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * SignedRecordFileProof objects that are just the default value.
     */
    public static final SignedRecordFileProof DEFAULT = newBuilder().build();
    /**
     * The record file format version.
     */
    private final int version;
    /**
     * The signatures of the record file.
     */
    @Nullable
    private final List<RecordFileSignature> recordFileSignatures;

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
     * @param version the record file format version
     * @param recordFileSignatures the signatures of the record file
     */
    public SignedRecordFileProof(
        final int version,
        final List<RecordFileSignature> recordFileSignatures) {
        // Null marks that no unknown fields were parsed; readers of the field map it to an empty
        // list.
        $unknownFields = null;
        this.version = version;
        // A null list becomes the shared empty list; a non-null list is kept as passed, with no
        // copy and no wrapper, so the record and the caller share it.
        this.recordFileSignatures = recordFileSignatures == null ? Collections.emptyList() : recordFileSignatures;
    }

    /**
     * Full constructor for this record.
     *
     * @param version the record file format version
     * @param recordFileSignatures the signatures of the record file
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public SignedRecordFileProof(
        final int version,
        final List<RecordFileSignature> recordFileSignatures,
        final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped in an unmodifiable view, which keeps holders of
        // getUnknownFields from editing them, while the signature list below is left unwrapped.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.version = version;
        this.recordFileSignatures = recordFileSignatures == null ? Collections.emptyList() : recordFileSignatures;
    }

    /**
     * The record file format version.
     */
    public int version() {
        return version;
    }

    /**
     * The signatures of the record file.
     */
    public List<RecordFileSignature> recordFileSignatures() {
        // Returns the stored list itself, which is empty rather than null when none was supplied.
        return recordFileSignatures;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns the shared empty list when nothing was parsed, so callers need no null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // The first result is cached and returned on every later call, relying on the fields never
        // changing.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfInteger(SignedRecordFileProofSchema.VERSION, version, true);
            // Adds the encoded size of the signature list, each element measured through
            // RecordFileSignature.PROTOBUF; an empty list is the default case.
            _size += ProtoWriterTools.sizeOfMessageList(SignedRecordFileProofSchema.RECORD_FILE_SIGNATURES, recordFileSignatures, RecordFileSignature.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds a tag varint built as field << 3 | wire type
                    // ordinal, e.g. field 7 with ordinal 0 gives 56, then its stored bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping when a
                    // stored length exceeds the int range.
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
        if ($hashCode == -1) {
            int result = 1;
            // Integer.hashCode returns the value itself, so version 6 gives 31 * 1 + 6 = 37, while
            // version 0 equals DEFAULT and adds nothing.
            if (version != DEFAULT.version) {
                result = 31 * result + Integer.hashCode(version);
            }
            // An empty list equals DEFAULT's empty list and is skipped; otherwise List.hashCode
            // folds in each signature's hash code in order.
            if (recordFileSignatures != null && !recordFileSignatures.equals(DEFAULT.recordFileSignatures)) {
                result = 31 * result + recordFileSignatures.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shifts, adds and xors spread the bits of the 31-based sum across the long before
            // it is truncated to int.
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
        final SignedRecordFileProof thatObj = (SignedRecordFileProof) that;
        // Both hash codes already cached and different means the records differ, so the
        // comparisons below are skipped.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (version != thatObj.version) {
            return false;
        }
        // The list is never null after construction; List.equals compares element by element in
        // order, so the same signatures in another order are unequal.
        if (recordFileSignatures == null && (thatObj.recordFileSignatures != null)) {
            return false;
        } else if (recordFileSignatures != null && !recordFileSignatures.equals(thatObj.recordFileSignatures)) {
            return false;
        }
        // A null and an empty unknown-field list count as equal, consistent with hashCode adding
        // nothing for either.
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
        // The signature list prints through its own toString, and unknown fields are appended only
        // when present.
        return "SignedRecordFileProof[" + "version=" + version + ", " + "recordFileSignatures=" + recordFileSignatures
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder receives the same list reference and no unknown fields, so a record built
        // from it drops this record's unknown fields and shares its list.
        return new Builder(version, recordFileSignatures);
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
     * @see SignedRecordFileProof#copyBuilder()
     * @see SignedRecordFileProof#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: version
         */
        private int version = 0;
        /**
         * Returns the builder data for field: recordFileSignatures
         */
        private @Nullable List<RecordFileSignature> recordFileSignatures = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final int version,
            final List<RecordFileSignature> recordFileSignatures) {
            this.version = version;
            // Stored as given, even null; the SignedRecordFileProof constructor turns null into an
            // empty list at build time.
            this.recordFileSignatures = recordFileSignatures;
        }

        /**
         * Build a new SignedRecordFileProof using the fields set in this builder.
         *
         * @return A new SignedRecordFileProof built from the fields set in this builder.
         */
        public SignedRecordFileProof build() {
            // Each call builds a new record, but all records built from one builder share whatever
            // list it holds.
            return new SignedRecordFileProof(version, recordFileSignatures);
        }

        /**
         * Set the record file format version.
         *
         * @param version the value to set for field version
         * @return builder to continue using.
         */
        public Builder version(final int version) {
            this.version = version;
            return this;
        }

        /**
         * Set the signatures of the record file.
         *
         * @param recordFileSignatures the value to set for field recordFileSignatures
         * @return builder to continue using.
         */
        public Builder recordFileSignatures(@Nullable final List<RecordFileSignature> recordFileSignatures) {
            // The list is kept by reference, so it must not be changed after build for the reasons
            // given on the record's fields.
            this.recordFileSignatures = recordFileSignatures;
            return this;
        }
    }
}
