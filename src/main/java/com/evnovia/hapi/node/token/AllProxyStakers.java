package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.AllProxyStakersJsonCodec;
import com.evnovia.hapi.node.token.codec.AllProxyStakersProtoCodec;
import com.evnovia.hapi.node.token.schema.AllProxyStakersSchema;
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
 * Represents the list of staker account ids and amount for a proxyStaker.
 *
 * @deprecated This message type should not be used.
 */
@Deprecated
public final class AllProxyStakers {
    /**
     * Represents the Protobuf codec for reading and writing a AllProxyStakers to and from protobuf binary format.
     */
    public static final Codec<AllProxyStakers> PROTOBUF = new AllProxyStakersProtoCodec();

    /**
     * A {@link JsonCodec} for parsing and writing a AllProxyStakers to and from JSON.
     */
    public static final JsonCodec<AllProxyStakers> JSON = new AllProxyStakersJsonCodec();

    /**
     * Specifies the default AllProxyStakers message, which is a message with all fields
     * set to their default values.
     */
    public static final AllProxyStakers DEFAULT = AllProxyStakers.newBuilder().build();

    /**
     * The account id of the proxyStaker.
     */
    @Nullable
    private final AccountID accountID;

    /**
     * The list of staker account ids and amount for a proxyStaker.
     */
    @NonNull
    private final List<ProxyStaker> proxyStaker;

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
     * Creates a new instance. A {@code null} list is replaced by an empty list.
     *
     * @param accountID The account id of the proxyStaker.
     * @param proxyStaker The list of staker account ids and amount for a proxyStaker
     */
    public AllProxyStakers(@Nullable AccountID accountID, @NonNull List<ProxyStaker> proxyStaker) {
        this(accountID, proxyStaker, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public AllProxyStakers(@Nullable AccountID accountID, @NonNull List<ProxyStaker> proxyStaker, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.accountID = accountID;
        // A null list becomes an empty list, so proxyStaker() never returns null and equals treats
        // null and empty input alike. The list is kept as given, not copied. It must not change
        // after construction, or equals would disagree with the cached hash code and encoded size.
        this.proxyStaker = proxyStaker == null ? Collections.emptyList() : proxyStaker;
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

        final var thatObj = (AllProxyStakers) that;
        return Objects.equals(this.accountID, thatObj.accountID) && Objects.equals(this.proxyStaker, thatObj.proxyStaker);
    }

    @SuppressWarnings("all")
    private int computeHashCode() {
        int result = 1;
        // DEFAULT.accountID() is null, so any set account id is mixed in. An unset one adds
        // nothing and leaves result at 1.
        if (accountID != null && !accountID.equals(DEFAULT.accountID())) {
            result = 31 * result + (accountID.hashCode());
        }

        if (proxyStaker != null) {
            // Elements are folded in list order, so reordering the list changes the hash. For
            // element hashes 5 and 7 the result is 31 * (31 * 1 + 5) + 7 = 1123.
            for (var element : proxyStaker) {
                if (element != null) {
                    result = 31 * result + element.hashCode();
                } else {
                    // A null element still multiplies the result by 31, so [null, x] and [x] give
                    // different results.
                    result = 31 * result;
                }
            }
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
        // -1 marks a hash that has not been computed yet. If the mixed hash is itself -1, it is
        // recomputed on every call and gives the same value each time. The field is written
        // without synchronization, and every thread computes the same value.
        if (hashCode == -1) {
            hashCode = computeHashCode();
        }

        return hashCode;
    }

    /**
     * Gets the unknown fields from parsing this {@code AllProxyStakers}.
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
        // This uses the same -1 sentinel as the hash cache. The size is computed once from fields
        // that are never reassigned.
        if (protobufEncodedSize == -1) {
            var size = 0;
            size += ProtoWriterTools.sizeOfMessage(AllProxyStakersSchema.ACCOUNT_ID, accountID, AccountID.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessageList(AllProxyStakersSchema.PROXY_STAKER, proxyStaker, ProxyStaker.PROTOBUF);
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
        sb.append("AllProxyStakers[");
        sb.append("accountID=").append(accountID).append(", ");
        sb.append("proxyStaker=").append(proxyStaker).append(", ");
        // Every field appends a trailing ", ", so the length is always above 2 and the last
        // separator is always cut. For example, "AllProxyStakers[accountID=null, proxyStaker=[], "
        // ends as "...proxyStaker=[]" before the closing bracket.
        if (sb.length() > 2) {
            sb.setLength(sb.length() - 2);
        }

        return sb.append("]").toString();
    }

    // <editor-fold desc="Getters and Builder Converter">
    /**
     * Gets the account id of the proxyStaker.
     *
     * @return The {@link AccountID}, or {@code null} if not set.
     */
    public @Nullable AccountID accountID() {
        return accountID;
    }

    /**
     * Get the list of staker account ids and amount for a proxyStaker.
     * <p>
     * This will <b>not</b> return {@code null}.
     *
     * @return A {@link List} of {@link ProxyStaker} records.
     */
    public @NonNull List<ProxyStaker> proxyStaker() {
        return proxyStaker;
    }

    /**
     * Checks whether the account id is set.
     *
     * @return {@code true} if the account id is not {@code null}.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Gets the account id, or the given default value if it is not set.
     *
     * @param defaultValue The value to return when the account id is not set.
     * @return The account id or the default value.
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned unchecked, so passing null yields null when the account id is
        // unset.
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Gets the account id, throwing if it is not set.
     *
     * @return The account id.
     */
    public @NonNull AccountID accountIDOrThrow() {
        // Throws NullPointerException with this message when the account id is unset.
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Passes the account id to the given consumer if it is set.
     *
     * @param ifPresent The consumer to call with the account id.
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Converts this object into a {@link Builder} instance. The builder is populated with the
     * same values as this object.
     *
     * @return A new {@link Builder} instance populated with the same values as this object.
     */
    public @NonNull Builder copyBuilder() {
        // The builder receives the same list instance. Builder setters only replace its reference,
        // so they never alter this object.
        return new Builder(accountID, proxyStaker);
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
     * A Builder class for building instances of the {@link AllProxyStakers} model object.
     */
    public static final class Builder {
        /**
         * The account id of the proxyStaker.
         */
        private @Nullable AccountID accountID = null;

        /**
         * The list of staker account ids and amount for a proxyStaker.
         */
        private @NonNull List<ProxyStaker> proxyStaker = Collections.emptyList();

        /**
         * Create a new {@link Builder} instance.
         *
         * @param builderAccountID The account id of the proxyStaker. The new builder instance is populated with the same values.
         * @param builderProxyStaker The list of staker account ids and amount for a proxyStaker. The new builder instance is populated with the same values.
         */
        public Builder(
                final @Nullable AccountID builderAccountID,
                final @NonNull List<ProxyStaker> builderProxyStaker) {
            this.accountID = builderAccountID;
            // This follows the same null-to-empty rule as the constructor, so a builder never
            // holds a null list.
            this.proxyStaker = builderProxyStaker == null ? Collections.emptyList() : builderProxyStaker;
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
         * @return {@link AllProxyStakers}. A new POJO instance.
         */
        public @NonNull AllProxyStakers build() {
            return new AllProxyStakers(this.accountID,this.proxyStaker);
        }

        // <editor-fold desc="Setters">
        /**
         * Sets the account id of the proxyStaker.
         * @param accountID An <b>immutable</b> {@link AccountID}.
         * @return A reference to this builder.
         */
        public @NonNull Builder accountID(final @Nullable AccountID accountID) {
            // A bare null argument matches both accountID overloads, so it needs a cast to pick
            // one.
            this.accountID = accountID;
            return this;
        }

        /**
         * Sets the account id of the proxyStaker.
         * @param accountID A {@link AccountID.Builder}.
         * @return A reference to this builder.
         */
        public @NonNull Builder accountID(final AccountID.Builder accountID) {
            // The given builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException here.
            this.accountID = accountID.build();
            return this;
        }

        /**
         * Sets the list of staker account ids and amount for a proxyStaker.
         * @param proxyStaker A {@link List} of {@link ProxyStaker}.
         * @return A reference to this builder.
         */
        public @NonNull Builder proxyStaker(final @NonNull List<ProxyStaker> proxyStaker) {
            this.proxyStaker = proxyStaker != null ? proxyStaker : Collections.emptyList();
            return this;
        }

        /**
         * Sets the list of staker account ids and amount for a proxyStaker.
         * @param proxyStaker A {@link ProxyStaker} array.
         *                     It will be converted to an <b>immutable</b> list.
         * @return A reference to this builder.
         */
        public @NonNull Builder proxyStaker(final ProxyStaker... proxyStaker) {
            // List.of returns an immutable list and throws NullPointerException on any null
            // element. A null array becomes an empty list.
            this.proxyStaker = proxyStaker == null ? Collections.emptyList() : List.of(proxyStaker);
            return this;
        }
        // </editor-fold>
    }
    // </editor-fold>
}
