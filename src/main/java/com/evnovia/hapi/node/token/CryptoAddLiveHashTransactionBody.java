package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoAddLiveHashTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoAddLiveHashTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoAddLiveHashTransactionBodySchema;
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
 * Transaction body that adds a livehash to an account.
 */
public final class CryptoAddLiveHashTransactionBody {
    /**
     * Represents the Protobuf codec for reading and writing a CryptoAddLiveHashTransactionBody to and from protobuf binary format.
     */
    public static final Codec<CryptoAddLiveHashTransactionBody> PROTOBUF = new CryptoAddLiveHashTransactionBodyProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing a CryptoAddLiveHashTransactionBody to and from JSON.
     */
    public static final JsonCodec<CryptoAddLiveHashTransactionBody> JSON = new CryptoAddLiveHashTransactionBodyJsonCodec();

    /**
     * Specifies the default CryptoAddLiveHashTransactionBody message, which is a message with all fields
     * set to their default values.
     */
    public static final CryptoAddLiveHashTransactionBody DEFAULT = CryptoAddLiveHashTransactionBody.newBuilder().build();

    /**
     * The livehash to add.
     */
    @Nullable
    private final LiveHash liveHash;

    /**
     * Cached hash code, -1 while not yet computed.
     */
    @SuppressWarnings("all")
    private int hashCode = -1;

    /**
     * Cached protobuf encoded size, -1 while not yet computed.
     */
    @SuppressWarnings("all")
    private int protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Creates a new instance.
     *
     * @param liveHash The livehash to add
     */
    public CryptoAddLiveHashTransactionBody(@Nullable LiveHash liveHash) {
        this(liveHash, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CryptoAddLiveHashTransactionBody(@Nullable LiveHash liveHash, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The live hash is stored as given, and null means the field is unset.
        this.liveHash = liveHash;
    }

    @Override
    @SuppressWarnings("all")
    public boolean equals(@Nullable final Object that) {
        if (that == this) {
            return true;
        }
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final var thatObj = (CryptoAddLiveHashTransactionBody) that;
        // Two bodies are equal only when both live hashes are null or equal by LiveHash.equals.
        return Objects.equals(this.liveHash, thatObj.liveHash);
    }

    @SuppressWarnings("all")
    private int computeHashCode() {
        int result = 1;
        // DEFAULT.liveHash() is null, so any set live hash is mixed in. An unset one leaves result
        // at 1 before mixing.
        if (liveHash != null && !liveHash.equals(DEFAULT.liveHash())) {
            result = 31 * result + (liveHash.hashCode());
        }

        // Mix the bits of the result before it is cached.
        long hash = result;
        // These steps run on a long holding the sign-extended result. Only the low 32 bits survive
        // the final cast.
        hash += (hash << 30);
        hash ^= (hash >>> 27);
        hash += (hash << 16);
        hash ^= (hash >>> 20);
        hash += (hash << 5);
        hash ^= (hash >>> 18);
        hash += (hash << 10);
        hash ^= (hash >>> 24);
        hash += (hash << 30);

        return (int) hash;
    }

    @Override
    @SuppressWarnings("all")
    public int hashCode() {
        // -1 marks a hash that has not been computed yet. A mixed hash of exactly -1 is recomputed
        // on each call and gives the same value every time.
        if (hashCode == -1) {
            hashCode = computeHashCode();
        }

        return hashCode;
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoAddLiveHashTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Convenience method for computing the protobuf wire encoded size of this object.
     *
     * @return The protobuf wire encoded size of this object.
     */
    public int protobufSize() {
        // The size is computed once and cached, because the field is never reassigned after
        // construction.
        if (protobufEncodedSize == -1) {
            var size = 0;
            size += ProtoWriterTools.sizeOfMessage(CryptoAddLiveHashTransactionBodySchema.LIVE_HASH, liveHash, LiveHash.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            protobufEncodedSize = size;
        }

        return protobufEncodedSize;
    }

    @Override
    public String toString() {
        var sb = new StringBuilder();
        sb.append("CryptoAddLiveHashTransactionBody[");
        sb.append("liveHash=").append(liveHash);
        sb.append("]");
        return sb.toString();
    }

    // <editor-fold desc="Getters and Builder Converter">
    /**
     * Get the livehash to add.
     *
     * @return The {@link LiveHash}, or {@code null} if not set.
     */
    public @Nullable LiveHash liveHash() {
        return liveHash;
    }

    /**
     * Checks whether the livehash is set.
     *
     * @return {@code true} if the livehash is not {@code null}.
     */
    public boolean hasLiveHash() {
        return liveHash != null;
    }

    /**
     * Gets the livehash, or the given default value if it is not set.
     *
     * @param defaultValue The value to return when the livehash is not set.
     * @return The livehash or the default value.
     */
    public LiveHash liveHashOrElse(@NonNull final LiveHash defaultValue) {
        // The default is returned unchecked, so passing null yields null when the live hash is
        // unset.
        return hasLiveHash() ? liveHash : defaultValue;
    }

    /**
     * Gets the livehash, throwing if it is not set.
     *
     * @return The livehash.
     */
    public @NonNull LiveHash liveHashOrThrow() {
        // Throws NullPointerException with this message when the live hash is unset.
        return Objects.requireNonNull(liveHash, "Field liveHash is null");
    }

    /**
     * Passes the livehash to the given consumer if it is set.
     *
     * @param ifPresent The consumer to call with the livehash.
     */
    public void ifLiveHash(@NonNull final Consumer<LiveHash> ifPresent) {
        // The consumer is not called at all when the live hash is unset.
        if (hasLiveHash()) {
            ifPresent.accept(liveHash);
        }
    }

    /**
     * Converts this object into a {@link Builder} instance. The builder is populated with the
     * same values as this object.
     *
     * @return A new {@link Builder} instance populated with the same values as this object.
     */
    public @NonNull Builder copyBuilder() {
        // The builder holds the same LiveHash reference; nothing is copied.
        return new Builder(liveHash);
    }

    /**
     * Gets the static builder for this object. The builder returned by this static method is
     * exactly equivalent to invoking the default constructor of {@link Builder}. The value
     * of using this static method instead is that it is more fluent, and it is more discoverable.
     *
     * @return A new {@link Builder} instance, populated with the default values.
     */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }
    // </editor-fold>

    // <editor-fold desc="Builder">
    /**
     * A Builder class for building instances of the {@link CryptoAddLiveHashTransactionBody} model object.
     */
    public static final class Builder {
        /**
         * The livehash to add.
         */
        private @Nullable LiveHash liveHash = null;

        /**
         * Create a new {@link Builder} instance.
         *
         * @param builderLiveHash The livehash to add. The new builder instance is populated with the same values.
         */
        public Builder(final @Nullable LiveHash builderLiveHash) {
            this.liveHash = builderLiveHash;
        }

        /**
         * Create a new {@link Builder} instance.
         *
         * Called by the {@link #newBuilder()} method.
         */
        public Builder() {
        }

        /**
         * Constructs a POJO with the populated fields from this {@link Builder}.
         *
         * @return {@link CryptoAddLiveHashTransactionBody}. A new POJO instance.
         */
        public @NonNull CryptoAddLiveHashTransactionBody build() {
            return new CryptoAddLiveHashTransactionBody(this.liveHash);
        }

        // <editor-fold desc="Setters">
        /**
         * Sets the livehash to add.
         * @param liveHash An <b>immutable</b> {@link LiveHash}.
         * @return A reference to this builder.
         */
        public @NonNull Builder liveHash(final @Nullable LiveHash liveHash) {
            this.liveHash = liveHash;
            return this;
        }

        /**
         * Sets the livehash to add.
         * @param liveHash A {@link LiveHash.Builder}.
         * @return A reference to this builder.
         */
        public @NonNull Builder liveHash(final LiveHash.Builder liveHash) {
            // The given builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException here.
            this.liveHash = liveHash.build();
            return this;
        }
        // </editor-fold>
    }
    // </editor-fold>
}
