package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.SeiSignedHeaderJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiSignedHeaderProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiSignedHeaderSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Signed SEI block header, made of a header and a commit.
 *
 * @param header         Header portion of a signed block header.
 * @param commit         Commit portion of a signed block header.
 */
public final class SeiSignedHeader {
    /**
     * A single shared instance of the protobuf codec for this class.
     */
    public static final Codec<SeiSignedHeader> PROTOBUF = new SeiSignedHeaderProtoCodec();

    /**
     * A single shared instance of the JSON codec for this class.
     */
    public static final JsonCodec<SeiSignedHeader> JSON = new SeiSignedHeaderJsonCodec();

    /**
     * A single shared default instance of this class.
     * <p>
     * This default instance is a complete instance of the class, equivalent to the result of {@code new
     * SeiSignedHeader(null, null)}.
     */
    public static final SeiSignedHeader DEFAULT = newBuilder().build();

    /**
     * Header portion of a signed block header.
     */
    @Nullable
    private final SeiHeader header;

    /**
     * Commit portion of a signed block header.
     */
    @Nullable
    private final SeiCommit commit;

    /**
     * Cached value for the hash code for this object.
     */
    private int $hashCode = -1;

    /**
     * Cached value for the size of this object in protobuf wire format.
     */
    private int $protobufEncodedSize = -1;

    /**
     * The unknown fields for this object.
     *
     * @nullable When no fields are present.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     *
     * @param header         Header portion of a signed block header.
     * @param commit         Commit portion of a signed block header.
     */
    public SeiSignedHeader(SeiHeader header, SeiCommit commit) {
        // No unknown fields are kept. The list is left null rather than empty; getUnknownFields,
        // equals and hashCode all treat null the same as an empty list.
        this.$unknownFields = null;
        this.header = header;
        this.commit = commit;
    }

    /**
     * Constructor.
     *
     * @param header         Header portion of a signed block header.
     * @param commit         Commit portion of a signed block header.
     * @param $unknownFields The unknown fields for this object. Should be null when no fields.
     */
    public SeiSignedHeader(SeiHeader header, SeiCommit commit, List<UnknownField> $unknownFields) {
        // Wrapped read-only so callers of getUnknownFields cannot change this object through it.
        // The wrapper is a view, so the caller must not change the list passed in afterwards, or
        // the cached size and hash go stale. Null stays null and means no unknown fields.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.commit = commit;
    }

    /**
     * Getter for the field {@code header}.
     * @return Header portion of a signed block header.
     */
    public SeiHeader header() {
        return header;
    }

    /**
     * Getter for the field {@code commit}.
     * @return Commit portion of a signed block header.
     */
    public SeiCommit commit() {
        return commit;
    }

    /**
     * Getter for the unknown fields for this object.
     * @return The unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null. A missing list comes back as the shared raw empty list.
        return ($unknownFields == null) ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * The number of bytes required to serialize this object to protobuf.
     *
     * @return The number of bytes
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. The fields are final, so the sum is computed once
        // and reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(SeiSignedHeaderSchema.HEADER, header, SeiHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(SeiSignedHeaderSchema.COMMIT, commit, SeiCommit.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size();i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left 3 bits OR the wire type's ordinal,
                    // which relies on the enum order matching protobuf wire type numbers. For
                    // example, field 5 with ordinal 2 gives 42, which takes one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if a field's byte length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            this.$protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override the standard {@code Object#hashCode()} method.
     * @return this object's hash code.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. If the hash itself works out to -1, it is
        // recomputed on each call with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Only fields that differ from DEFAULT feed the hash. DEFAULT.header is null and
            // equals(null) is false by contract, so any set header counts here.
            if (this.header != null && !this.header.equals(DEFAULT.header)) {
                // With both fields set this gives 31 * (31 + h1) + h2, which is 961 + 31*h1 + h2
                // for header hash h1 and commit hash h2.
                result = 31 * result + this.header.hashCode();
            }
            if (this.commit != null && !this.commit.equals(DEFAULT.commit)) {
                result = 31 * result + this.commit.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size();i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The mixing runs in a long so the left shifts can carry bits past 32 before the right
            // shifts fold them back. The final cast keeps only the low 32 bits.
            long hashCode = (long)result;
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

    /**
     * Override the standard {@code Object#equals(Object)}.
     * @return {@code true} if this object is equal to {@code that} object, otherwise {@code false}.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            SeiSignedHeader thatObj = (SeiSignedHeader)that;
            // Cached hashes are compared only when both are computed. Equal objects always hash
            // the same, so a mismatch proves inequality. A match proves nothing, so the fields are
            // still compared.
            if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
                return false;
            } else if (this.header == null && thatObj.header != null) {
                return false;
            } else if (this.header != null && !this.header.equals(thatObj.header)) {
                return false;
            } else if (this.commit == null && thatObj.commit != null) {
                return false;
            } else if (this.commit != null && !this.commit.equals(thatObj.commit)) {
                return false;
            }
            // Null and empty unknown-field lists count as equal, which matches hashCode, where
            // neither adds anything.
            if ($unknownFields == null || $unknownFields.isEmpty()) {
                 return thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty();
            } else if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            return $unknownFields.equals(thatObj.$unknownFields);
        }
    }

    /**
     * Override the standard {@code Object#toString()} method.
     * @return {@code String} containing a description of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when there are some, after the named fields.
        if($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if(i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SeiSignedHeader[" +
                "header=" + header + ", " +
                "commit=" + commit +
                ( ($ufstr == null) ? "" : ", " + $ufstr ) + "]";
    }

    /**
     * Returns if field header has been set.
     *
     * @return true if field header has been set. Otherwise false.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Returns value of field header, or sensible default value if field has not been set.
     *
     * @param defaultValue value to use if field has not been set
     * @return field value, if field has been set, otherwise the default value provided.
     */
    public SeiHeader headerOrElse(@NonNull SeiHeader defaultValue) {
        // defaultValue is not checked, so a null passed here comes back as null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Returns value of field header, or throws if field has not been set.
     * @return field value if field has been set.
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public SeiHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Invoke {@code ifPresent} if header is set.
     * @param ifPresent what to do if field header is set
     */
    public void ifHeader(@NonNull Consumer<SeiHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Returns if field commit has been set.
     *
     * @return true if field commit has been set. Otherwise false.
     */
    public boolean hasCommit() {
        return commit != null;
    }

    /**
     * Returns value of field commit, or sensible default value if field has not been set.
     *
     * @param defaultValue value to use if field has not been set
     * @return field value, if field has been set, otherwise the default value provided.
     */
    public SeiCommit commitOrElse(@NonNull SeiCommit defaultValue) {
        return hasCommit() ? commit : defaultValue;
    }

    /**
     * Returns value of field commit, or throws if field has not been set.
     * @return field value if field has been set.
     * @throws NullPointerException if the field has not been set.
     */
    @NonNull
    public SeiCommit commitOrThrow() {
        return Objects.requireNonNull(commit, "Field commit is null");
    }

    /**
     * Invoke {@code ifPresent} if commit is set.
     * @param ifPresent what to do if field commit is set
     */
    public void ifCommit(@NonNull Consumer<SeiCommit> ifPresent) {
        if (hasCommit()) {
            ifPresent.accept(commit);
        }
    }

    /**
     * Create a Builder to build a new SeiSignedHeader
     * @return a new Builder
     */
    public Builder copyBuilder() {
        // The unknown fields go to the builder as the existing read-only list, which the builder
        // wraps again.
        return new Builder(header, commit, $unknownFields);
    }

    /**
     * Create a Builder to build a new SeiSignedHeader
     * @return a new Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, especially when parsing from protobuf, JSON, etc.
     */
    public static final class Builder {
        /**
         * Header portion of a signed block header.
         */
        @Nullable
        private SeiHeader header = null;

        /**
         * Commit portion of a signed block header.
         */
        @Nullable
        private SeiCommit commit = null;

        /**
         * The unknown fields for this object.
         *
         * @nullable When no fields are present.
         */
        private final List<UnknownField> $unknownFields;


        /**
         * Constructor.
         */
        public Builder() {
            // A new builder starts with both fields null, the same as DEFAULT.
            this.$unknownFields = null;
        }

        /**
         * Constructor.
         * @param header         Header portion of a signed block header.
         * @param commit         Commit portion of a signed block header.
         */
        public Builder(SeiHeader header, SeiCommit commit) {
            this.$unknownFields = null;
            this.header = header;
            this.commit = commit;
        }

        /**
         * Constructor.
         * @param header         Header portion of a signed block header.
         * @param commit         Commit portion of a signed block header.
         * @param $unknownFields The unknown fields for this object. Should be null when no fields.
         */
        public Builder(SeiHeader header, SeiCommit commit, List<UnknownField> $unknownFields) {
            // Wrapped read-only on the same terms as in the object's constructor.
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.header = header;
            this.commit = commit;
        }

        /** build a SeiSignedHeader from the fields in this Builder */
        public SeiSignedHeader build() {
            return new SeiSignedHeader(
                header,
                commit,
                $unknownFields
            );
        }

        /** update header from the Builder and return the Builder */
        public Builder header(@Nullable SeiHeader header) {
            this.header = header;
            return this;
        }

        /** update header from the Builder and return the Builder */
        public Builder header(SeiHeader.Builder builder) {
            // Overloaded with header(SeiHeader), so a bare header(null) is ambiguous and will not
            // compile; cast the null to pick one. The passed builder's build() runs now, and a
            // null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /** update commit from the Builder and return the Builder */
        public Builder commit(@Nullable SeiCommit commit) {
            this.commit = commit;
            return this;
        }

        /** update commit from the Builder and return the Builder */
        public Builder commit(SeiCommit.Builder builder) {
            // Overloaded with commit(SeiCommit), so a bare null argument needs a cast. The passed
            // builder's build() runs now, and a null builder throws NullPointerException.
            this.commit = builder.build();
            return this;
        }

        /** getter for the header field */
        public SeiHeader header() {
            return header;
        }

        /** getter for the commit field */
        public SeiCommit commit() {
            return commit;
        }
    }
}
