package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.SeiTrustAnchorJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiTrustAnchorProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiTrustAnchorSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Reference snapshot of a SEI chain
 *
 * <p>
 * Holds the chain identifier, a reference block height, the validator set at that height
 * and a service address.
 */
public final class SeiTrustAnchor {

    /**
     * Unique identifier for the SEI chain
     */
    private final @NonNull String chainId;

    /**
     * Reference block height for the trust anchor
     */
    private final long height;

    /**
     * Validator set at the reference height
     */
    private final @Nullable SeiValidatorSet validatorSet;

    /**
     * Service contract address
     */
    private final @NonNull Bytes serviceAddress;

    /**
     * Cached result of calling hashCode().
     */
    private int $hashCode = -1;

    /**
     * Cached result of calling protobufSize().
     */
    private int $protobufEncodedSize = -1;

    /**
     * A <b>SeiTrustAnchor</b> Protobuf Model Object.
     *
     * @param chainId
     * 		A chain identifier
     * @param height
     * 		A reference block height
     * @param validatorSet
     * 		The validator set at reference height
     * @param serviceAddress
     * 		The service address
     */
    public SeiTrustAnchor(
            @NonNull final String chainId,
            final long height,
            @Nullable final SeiValidatorSet validatorSet,
            @NonNull final Bytes serviceAddress) {
        // With no unknown-field list this stays null, and getUnknownFields reports that as an
        // empty list.
        this.$unknownFields = null;
        // A null chainId becomes "" and a null serviceAddress becomes Bytes.EMPTY, so their
        // accessors never return null. validatorSet is kept as given, so null still means absent.
        this.chainId = chainId != null ? chainId : "";
        this.height = height;
        this.validatorSet = validatorSet;
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
    }

    /**
     * A <b>SeiTrustAnchor</b> Protobuf Model Object.
     *
     * @param chainId
     * 		A chain identifier
     * @param height
     * 		A reference block height
     * @param validatorSet
     * 		The validator set at reference height
     * @param serviceAddress
     * 		The service address
     * @param $unknownFields
     * 		unknown fields
     */
    public SeiTrustAnchor(
            @NonNull final String chainId,
            final long height,
            @Nullable final SeiValidatorSet validatorSet,
            @NonNull final Bytes serviceAddress,
            final List<UnknownField> $unknownFields) {
        // The list is wrapped, not copied. It cannot be changed through this object, but later
        // changes to the passed list stay visible.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.chainId = chainId != null ? chainId : "";
        this.height = height;
        this.validatorSet = validatorSet;
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
    }

    /**
     * Return the chain identifier
     *
     * @return the value of the <b>chainId</b> field.
     */
    public @NonNull String chainId() {
        return chainId;
    }

    /**
     * Return the reference block height
     *
     * @return the value of the <b>height</b> field.
     */
    public long height() {
        return height;
    }

    /**
     * Return the validator set at reference height
     *
     * @return the value of the <b>validatorSet</b> field.
     */
    public @Nullable SeiValidatorSet validatorSet() {
        return validatorSet;
    }

    /**
     * Return the service address
     *
     * @return the value of the <b>serviceAddress</b> field.
     */
    public @NonNull Bytes serviceAddress() {
        return serviceAddress;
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
        // -1 marks a size not yet computed. All fields are final, so a stored size stays valid for
        // the life of this instance.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfString(SeiTrustAnchorSchema.CHAIN_ID, chainId, true);
            size += ProtoWriterTools.sizeOfLong(SeiTrustAnchorSchema.HEIGHT, height, true);
            size += ProtoWriterTools.sizeOfMessage(SeiTrustAnchorSchema.VALIDATOR_SET, validatorSet,
                    SeiValidatorSet.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(SeiTrustAnchorSchema.SERVICE_ADDRESS, serviceAddress, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, ORed with the wire type
                    // ordinal as its 3-bit code. For example, field 5 with ordinal 2 gives 42, a
                    // one-byte varint. The stored bytes are then counted as they are.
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
            // A field equal to its value in DEFAULT adds nothing to the hash. An instance with all
            // default values and no unknown fields therefore reaches the mixing step with result
            // 1. Equal objects have equal fields, so they still hash alike.
            if (chainId != null && !chainId.equals(DEFAULT.chainId)) {
                result = 31 * result + chainId.hashCode();
            }
            if (height != DEFAULT.height) {
                result = 31 * result + Long.hashCode(height);
            }
            if (validatorSet != null && !validatorSet.equals(DEFAULT.validatorSet)) {
                result = 31 * result + validatorSet.hashCode();
            }
            if (serviceAddress != null && !serviceAddress.equals(DEFAULT.serviceAddress)) {
                result = 31 * result + serviceAddress.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // These shift-add and shift-xor rounds spread the 31-based sum across all bits before
            // the cast keeps the low 32. A mixed value of exactly -1 cannot be told apart from the
            // "not computed" marker, so it is recomputed on each call.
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
        // SeiTrustAnchor before the cast.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final SeiTrustAnchor thatObj = (SeiTrustAnchor) that;
        // Cached hashes are compared only when both are already computed. equals never triggers a
        // hash computation itself.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // The constructors store "" in place of a null chainId, so for instances built here only
        // the equals check below decides.
        if (this.chainId == null && thatObj.chainId != null) {
            return false;
        }
        if (this.chainId != null && !this.chainId.equals(thatObj.chainId)) {
            return false;
        }
        if (this.height != thatObj.height) {
            return false;
        }
        if (this.validatorSet == null && thatObj.validatorSet != null) {
            return false;
        }
        if (this.validatorSet != null && !this.validatorSet.equals(thatObj.validatorSet)) {
            return false;
        }
        if (this.serviceAddress == null && thatObj.serviceAddress != null) {
            return false;
        }
        if (this.serviceAddress != null && !this.serviceAddress.equals(thatObj.serviceAddress)) {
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
     * Returns a string representation of this SeiTrustAnchor.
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
        // Unknown fields are appended only when present, after serviceAddress and inside the
        // brackets.
        return "SeiTrustAnchor[" + "chainId=" + chainId + ", " + "height=" + height + ", " + "validatorSet="
                + validatorSet + ", " + "serviceAddress=" + serviceAddress
                + (ufstr == null ? "" : (", " + ufstr)) + "]";
    }

    /**
     * Returns true if this field is set.
     *
     * @return true if validatorSet has a value
     */
    public boolean hasValidatorSet() {
        return validatorSet != null;
    }

    /**
     * Returns the value of this field, or the given default value if it is not set.
     *
     * @param defaultValue value to return if this field is unset.
     * @return the <b>validatorSet</b> field value, if set; otherwise the provided default value.
     */
    public @NonNull SeiValidatorSet validatorSetOrElse(@NonNull final SeiValidatorSet defaultValue) {
        // defaultValue is returned only when validatorSet is null, and it is not checked itself.
        return hasValidatorSet() ? validatorSet : defaultValue;
    }

    /**
     * Returns the value of this field, or throws a NullPointerException if it is not set.
     *
     * @return the <b>validatorSet</b> field value, if set; otherwise throws a NullPointerException.
     *
     * @throws NullPointerException if validatorSet is null
     */
    public @NonNull SeiValidatorSet validatorSetOrThrow() {
        // The exception message names the field, so an absent validator set shows up clearly in a
        // stack trace.
        return Objects.requireNonNull(validatorSet, "Field validatorSet is null");
    }

    /**
     * Performs the given action with the given value when it is present.
     *
     * @param ifPresent the action to be performed, if a value is present
     *
     * @throws NullPointerException if ifPresent is null
     */
    public void ifValidatorSet(@NonNull final Consumer<SeiValidatorSet> ifPresent) {
        if (hasValidatorSet()) {
            ifPresent.accept(validatorSet);
        }
    }

    public @NonNull Builder copyBuilder() {
        return new Builder(chainId, height, validatorSet, serviceAddress, $unknownFields);
    }

    public static @NonNull Builder newBuilder() {
        return new Builder();
    }
    /**
     * Codec for reading and writing a SeiTrustAnchor object to or from a protobuf stream.
     */
    public static final @NonNull Codec<SeiTrustAnchor> PROTOBUF = new SeiTrustAnchorProtoCodec();

    /**
     * Codec for reading and writing a SeiTrustAnchor object to or from a JSON data stream.
     */
    public static final @NonNull JsonCodec<SeiTrustAnchor> JSON = new SeiTrustAnchorJsonCodec();

    /**
     * A builder class for creating unmodifiable SeiTrustAnchor object.
     */
    public static final class Builder {

        /**
         * DEFAULT is built from these starting values. hashCode treats any field equal to them as
         * contributing nothing.
         */
        private @NonNull String chainId = "";
        private long height = 0L;
        private @Nullable SeiValidatorSet validatorSet = null;
        private @NonNull Bytes serviceAddress = Bytes.EMPTY;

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
         * Constructs a new SeiTrustAnchor builder with the given field values.
         *
         * @param chainId
         * 		 A chain identifier
         * @param height
         * 		 A reference height
         * @param validatorSet
         * 		 A validator set
         * @param serviceAddress
         * 		 A service address
         */
        public Builder(
                @NonNull final String chainId,
                final long height,
                @Nullable final SeiValidatorSet validatorSet,
                @NonNull final Bytes serviceAddress) {
            this.$unknownFields = null;
            this.chainId = chainId != null ? chainId : "";
            this.height = height;
            this.validatorSet = validatorSet;
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        }

        /**
         * Constructs a new SeiTrustAnchor builder with the given field values.
         *
         * @param chainId
         * 		A chain identifier
         * @param height
         * 		A reference height
         * @param validatorSet
         * 		A validator set
         * @param serviceAddress
         * 		A service address
         * @param $unknownFields
         * 		unknown fields
         */
        public Builder(
                @NonNull final String chainId,
                final long height,
                @Nullable final SeiValidatorSet validatorSet,
                @NonNull final Bytes serviceAddress,
                final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.chainId = chainId != null ? chainId : "";
            this.height = height;
            this.validatorSet = validatorSet;
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        }

        /**
         * Create a SeiTrustAnchor from this builder.
         *
         * @return a new SeiTrustAnchor object.
         */
        public SeiTrustAnchor build() {
            // Each call creates a new instance from the current values, so the builder can be
            // changed and reused afterwards.
            return new SeiTrustAnchor(this.chainId, this.height, this.validatorSet, this.serviceAddress,
                    this.$unknownFields);
        }

        /**
         * The chain id.
         *
         * @param chainId
         * 		A value for chain id
         * @return this builder
         */
        @NonNull
        public Builder chainId(@NonNull final String chainId) {
            // As in the constructors, null is stored as "".
            this.chainId = chainId != null ? chainId : "";
            return this;
        }

        /**
         * The height.
         *
         * @param height
         * 		A value for height
         * @return this builder
         */
        @NonNull
        public Builder height(final long height) {
            this.height = height;
            return this;
        }

        /**
         * The validator set.
         *
         * @param validatorSet
         * 		A value for validator set
         * @return this builder
         */
        @NonNull
        public Builder validatorSet(@Nullable final SeiValidatorSet validatorSet) {
            this.validatorSet = validatorSet;
            return this;
        }

        /**
         * The validator set.
         *
         * @param builder
         * 		A builder representing the value for validator set
         * @return this builder
         */
        @NonNull
        public Builder validatorSet(final SeiValidatorSet.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.validatorSet = builder.build();
            return this;
        }

        /**
         * The service address.
         *
         * @param serviceAddress
         * 		A value for service address
         * @return this builder
         */
        @NonNull
        public Builder serviceAddress(@NonNull final Bytes serviceAddress) {
            // A null address is stored as Bytes.EMPTY, matching the default.
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            return this;
        }

        /**
         * Getter for current value of chainId.
         * @return the current value of chainId.
         */
        public @NonNull String chainId() {
            return this.chainId;
        }

        /**
         * Getter for current value of height.
         * @return the current value of height.
         */
        public long height() {
            return this.height;
        }

        /**
         * Getter for current value of validatorSet.
         * @return the current value of validatorSet.
         */
        public @Nullable SeiValidatorSet validatorSet() {
            return this.validatorSet;
        }

        /**
         * Getter for current value of serviceAddress.
         * @return the current value of serviceAddress.
         */
        public @NonNull Bytes serviceAddress() {
            return this.serviceAddress;
        }
    }
    /**
     * The default instance (singleton) of this class.
     */
    public static final @NonNull SeiTrustAnchor DEFAULT = newBuilder().build();
}
