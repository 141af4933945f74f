package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.SeiValidatorSetUpdateJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiValidatorSetUpdateProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiValidatorSetUpdateSchema;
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
 * Represents a SEI chain validator set update
 *
 * <p>
 * Contains:
 * <ul>
 * <li>SignedHeader - Signed block header</li>
 * <li>NextValidatorSet - New validator set</li>
 * </ul>
 */
public final class SeiValidatorSetUpdate {

    /**
     * The signed block header
     */
    private final @Nullable SeiSignedHeader signedHeader;

    /**
     * The next validator set
     */
    private final @Nullable SeiValidatorSet nextValidatorSet;

    /**
     * Cached result of calling hashCode().
     */
    private int $hashCode = -1;

    /**
     * Cached result of calling protobufSize().
     */
    private int $protobufEncodedSize = -1;

    /**
     * A <b>SeiValidatorSetUpdate</b> Protobuf Model Object.
     *
     * @param signedHeader
     * 		A signed header
     * @param nextValidatorSet
     * 		A validator set
     */
    public SeiValidatorSetUpdate(
            @Nullable final SeiSignedHeader signedHeader, @Nullable final SeiValidatorSet nextValidatorSet) {
        // Both fields are kept as passed. No default is substituted, so null means not set.
        this.$unknownFields = null;
        this.signedHeader = signedHeader;
        this.nextValidatorSet = nextValidatorSet;
    }

    /**
     * A <b>SeiValidatorSetUpdate</b> Protobuf Model Object.
     *
     * @param signedHeader
     * 		A signed header
     * @param nextValidatorSet
     * 		A validator set
     * @param $unknownFields
     * 		unknown fields
     */
    public SeiValidatorSetUpdate(
            @Nullable final SeiSignedHeader signedHeader,
            @Nullable final SeiValidatorSet nextValidatorSet,
            final List<UnknownField> $unknownFields) {
        // The list is wrapped, not copied. It cannot be changed through this object, but later
        // changes to the passed list stay visible.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.signedHeader = signedHeader;
        this.nextValidatorSet = nextValidatorSet;
    }

    /**
     * Return the signed block header
     *
     * @return the value of the <b>signedHeader</b> field.
     */
    public @Nullable SeiSignedHeader signedHeader() {
        return signedHeader;
    }

    /**
     * Return the next validator set
     *
     * @return the value of the <b>nextValidatorSet</b> field.
     */
    public @Nullable SeiValidatorSet nextValidatorSet() {
        return nextValidatorSet;
    }

    /**
     * The unknown fields.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Gets the unknown fields.
     *
     * @return the unknown fields.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Both null and an empty stored list come back as a list that rejects modification.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    public int protobufSize() {
        // -1 marks a size not yet computed. This object's fields are final, so the cached value is
        // computed once and then reused.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(SeiValidatorSetUpdateSchema.SIGNED_HEADER, signedHeader,
                    SeiSignedHeader.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(SeiValidatorSetUpdateSchema.NEXT_VALIDATOR_SET, nextValidatorSet,
                    SeiValidatorSet.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal. For example, field 3 with ordinal 2 gives 26, which fits in one
                    // varint byte.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3
                            | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a length
                    // does not fit in an int.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT holds null for both fields, and equals(null) is false for any object. Every
            // set message therefore contributes to the hash, even one equal to its own type's
            // default, so a present-but-empty header hashes apart from an absent one.
            if (signedHeader != null && !signedHeader.equals(DEFAULT.signedHeader)) {
                result = 31 * result + signedHeader.hashCode();
            }
            if (nextValidatorSet != null && !nextValidatorSet.equals(DEFAULT.nextValidatorSet)) {
                result = 31 * result + nextValidatorSet.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The same shift rounds as in the other models spread the 31-based sum before the cast
            // keeps the low 32 bits. A mixed value of exactly -1 matches the "not computed" marker
            // and is recomputed on each call.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Compares this object to another for equality.
     *
     * @param that the other object
     * @return `true` if the objects are equal; otherwise `false`
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so comparing classes rejects null and every argument that is not a
        // SeiValidatorSetUpdate before the cast.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final SeiValidatorSetUpdate thatObj = (SeiValidatorSetUpdate) that;
        // Cached hashes are compared only when both are already computed. equals never triggers a
        // hash computation itself.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Both fields are stored as given, so null is a real state here. Together with the next
        // check, this separates "absent on one side" from "set on both and equal".
        if (this.signedHeader == null && thatObj.signedHeader != null) {
            return false;
        }
        if (this.signedHeader != null && !this.signedHeader.equals(thatObj.signedHeader)) {
            return false;
        }
        if (this.nextValidatorSet == null && thatObj.nextValidatorSet != null) {
            return false;
        }
        if (this.nextValidatorSet != null && !this.nextValidatorSet.equals(thatObj.nextValidatorSet)) {
            return false;
        }
        // A null unknown-field list and an empty one count as equal. A non-empty list must match
        // the other in size and, through List.equals, element by element in order.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            for (int i = 0; i < this.$unknownFields.size(); i++) {
                if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty())
         {
            return false;
        }
        return true;
    }

    /**
     * Returns a string representation of this SeiValidatorSetUpdate.
     * @return string representation
     */
    @Override
    public String toString() {
        String ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            ufstr = sb.toString();
        }
        // Unknown fields are appended only when present, after nextValidatorSet and inside the
        // brackets.
        return "SeiValidatorSetUpdate[" + "signedHeader=" + signedHeader + ", " + "nextValidatorSet="
                + nextValidatorSet + (ufstr == null ? "" : (", " + ufstr)) + "]";
    }

    /**
     * Returns true if this field is set.
     *
     * @return true if signedHeader has a value
     */
    public boolean hasSignedHeader() {
        return signedHeader != null;
    }

    /**
     * Returns the value of this field, or the given default value if it is not set.
     *
     * @param defaultValue value to return if this field is unset.
     * @return the <b>signedHeader</b> field value, if set; otherwise the provided default value.
     */
    public @NonNull SeiSignedHeader signedHeaderOrElse(@NonNull final SeiSignedHeader defaultValue) {
        // defaultValue is returned only when signedHeader is null, and it is not checked itself.
        return hasSignedHeader() ? signedHeader : defaultValue;
    }

    /**
     * Returns the value of this field, or throws a NullPointerException if it is not set.
     *
     * @return the <b>signedHeader</b> field value, if set; otherwise throws a NullPointerException.
     *
     * @throws NullPointerException if signedHeader is null
     */
    public @NonNull SeiSignedHeader signedHeaderOrThrow() {
        // The exception message names the field, so an absent header shows up clearly in a stack
        // trace.
        return Objects.requireNonNull(signedHeader, "Field signedHeader is null");
    }

    /**
     * Performs the given action with the given value when it is present.
     *
     * @param ifPresent the action to be performed, if a value is present
     *
     * @throws NullPointerException if ifPresent is null
     */
    public void ifSignedHeader(@NonNull final Consumer<SeiSignedHeader> ifPresent) {
        if (hasSignedHeader()) {
            ifPresent.accept(signedHeader);
        }
    }

    /**
     * Returns true if this field is set.
     *
     * @return true if nextValidatorSet has a value
     */
    public boolean hasNextValidatorSet() {
        return nextValidatorSet != null;
    }

    /**
     * Returns the value of this field, or the given default value if it is not set.
     *
     * @param defaultValue value to return if this field is unset.
     * @return the <b>nextValidatorSet</b> field value, if set; otherwise the provided default value.
     */
    public @NonNull SeiValidatorSet nextValidatorSetOrElse(@NonNull final SeiValidatorSet defaultValue) {
        // defaultValue is returned only when nextValidatorSet is null.
        return hasNextValidatorSet() ? nextValidatorSet : defaultValue;
    }

    /**
     * Returns the value of this field, or throws a NullPointerException if it is not set.
     *
     * @return the <b>nextValidatorSet</b> field value, if set; otherwise throws a NullPointerException.
     *
     * @throws NullPointerException if nextValidatorSet is null
     */
    public @NonNull SeiValidatorSet nextValidatorSetOrThrow() {
        return Objects.requireNonNull(nextValidatorSet, "Field nextValidatorSet is null");
    }

    /**
     * Performs the given action with the given value when it is present.
     *
     * @param ifPresent the action to be performed, if a value is present
     *
     * @throws NullPointerException if ifPresent is null
     */
    public void ifNextValidatorSet(@NonNull final Consumer<SeiValidatorSet> ifPresent) {
        if (hasNextValidatorSet()) {
            ifPresent.accept(nextValidatorSet);
        }
    }

    public @NonNull Builder copyBuilder() {
        // The builder starts from this object's current values. Changing the builder does not
        // affect this object, because its fields are final.
        return new Builder(signedHeader, nextValidatorSet, $unknownFields);
    }

    public static @NonNull Builder newBuilder() {
        return new Builder();
    }
    /**
     * Codec for reading and writing a SeiValidatorSetUpdate object to or from a protobuf stream.
     */
    public static final @NonNull Codec<SeiValidatorSetUpdate> PROTOBUF = new SeiValidatorSetUpdateProtoCodec();

    /**
     * Codec for reading and writing a SeiValidatorSetUpdate object to or from a JSON data stream.
     */
    public static final @NonNull JsonCodec<SeiValidatorSetUpdate> JSON = new SeiValidatorSetUpdateJsonCodec();

    /**
     * A builder class for creating unmodifiable SeiValidatorSetUpdate object.
     */
    public static final class Builder {

        /**
         * The builder starts with both fields null, the same state DEFAULT is built from.
         */
        private @Nullable SeiSignedHeader signedHeader = null;
        private @Nullable SeiValidatorSet nextValidatorSet = null;

        /**
         * The unknown fields.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Constructor.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Constructs a new SeiValidatorSetUpdate builder with the given field values.
         *
         * @param signedHeader
         * 		A signed header
         * @param nextValidatorSet
         * 		The next validator set
         */
        public Builder(
                @Nullable final SeiSignedHeader signedHeader, @Nullable final SeiValidatorSet nextValidatorSet) {
            this.$unknownFields = null;
            this.signedHeader = signedHeader;
            this.nextValidatorSet = nextValidatorSet;
        }

        /**
         * Constructs a new SeiValidatorSetUpdate builder with the given field values.
         *
         * @param signedHeader
         * 		A signed header
         * @param nextValidatorSet
         * 		The next validator set
         * @param $unknownFields
         * 		unknown fields
         */
        public Builder(
                @Nullable final SeiSignedHeader signedHeader,
                @Nullable final SeiValidatorSet nextValidatorSet,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.signedHeader = signedHeader;
            this.nextValidatorSet = nextValidatorSet;
        }

        /**
         * Create a SeiValidatorSetUpdate from this builder.
         *
         * @return a new SeiValidatorSetUpdate object.
         */
        public SeiValidatorSetUpdate build() {
            // Each call creates a new instance from the current values, so the builder can be
            // changed and reused afterwards.
            return new SeiValidatorSetUpdate(this.signedHeader, this.nextValidatorSet, this.$unknownFields);
        }

        /**
         * The signed header.
         *
         * @param signedHeader
         * 		A value for signed header
         * @return this builder
         */
        @NonNull
        public Builder signedHeader(@Nullable final SeiSignedHeader signedHeader) {
            this.signedHeader = signedHeader;
            return this;
        }

        /**
         * The signed header.
         *
         * @param builder
         * 		A builder representing the value for signed header
         * @return this builder
         */
        @NonNull
        public Builder signedHeader(final SeiSignedHeader.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.signedHeader = builder.build();
            return this;
        }

        /**
         * The next validator set.
         *
         * @param nextValidatorSet
         * 		A value for next validator set
         * @return this builder
         */
        @NonNull
        public Builder nextValidatorSet(@Nullable final SeiValidatorSet nextValidatorSet) {
            this.nextValidatorSet = nextValidatorSet;
            return this;
        }

        /**
         * The next validator set.
         *
         * @param builder
         * 		A builder representing the value for next validator set
         * @return this builder
         */
        @NonNull
        public Builder nextValidatorSet(final SeiValidatorSet.Builder builder) {
            // As with signedHeader, the nested builder is built immediately and its later changes
            // are not seen.
            this.nextValidatorSet = builder.build();
            return this;
        }

        /**
         * Getter for current value of signedHeader.
         * @return the current value of signedHeader.
         */
        public @Nullable SeiSignedHeader signedHeader() {
            return this.signedHeader;
        }

        /**
         * Getter for current value of nextValidatorSet.
         * @return the current value of nextValidatorSet.
         */
        public @Nullable SeiValidatorSet nextValidatorSet() {
            return this.nextValidatorSet;
        }
    }
    /**
     * The default instance (singleton) of this class.
     */
    public static final @NonNull SeiValidatorSetUpdate DEFAULT = newBuilder().build();
}
