package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoAddLiveHashTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoAddLiveHashTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Associate a livehash with an existing account.
 */
public record CryptoAddLiveHashTransactionBody(
        /** The livehash to associate with the account. */
        @Nullable
        LiveHash liveHash){

    // ===== DEFAULT VALUE =====================================================================
    /** A constant type-safe default instance of this CryptoAddLiveHashTransactionBody. */
    public static final CryptoAddLiveHashTransactionBody DEFAULT = newBuilder().build();

    // ===== HELPER METHODS ====================================================================
    /**
     * Determine whether the {@code liveHash} field is set.
     * @see #liveHash()
     * @see #liveHashOrElse(LiveHash)
     * @see #liveHashOrThrow()
     * @see #ifLiveHash(Consumer)
     * @return {@code true} if {@code liveHash} is set, {@code false} otherwise
     */
    public boolean hasLiveHash() {
        // The builder starts liveHash at null, so DEFAULT and any body built without a live hash
        // report false here.
        return liveHash != null;
    }

    /**
     * Get the value of the {@code liveHash} field, or a supplied default value if it is unset.
     * @see #liveHash()
     * @see #hasLiveHash()
     * @see #liveHashOrThrow()
     * @see #ifLiveHash(Consumer)
     * @param defaultValue The default value to return if {@code liveHash} is not set
     * @return The value of {@code liveHash}, or the {@code defaultValue}
     * if {@code liveHash} is {@code null} or not set.
     */
    public LiveHash liveHashOrElse(@NonNull final LiveHash defaultValue) {
        return hasLiveHash() ? liveHash : defaultValue;
    }

    /**
     * Get the value of the {@code liveHash} field, or throw an exception if it is not set.
     * @see #liveHash()
     * @see #liveHashOrElse(LiveHash)
     * @see #hasLiveHash()
     * @see #ifLiveHash(Consumer)
     * @return The non-null value of {@code liveHash}.
     * @throws NullPointerException if {@code liveHash} is {@code null} or not set
     */
    public @NonNull LiveHash liveHashOrThrow() {
        // A caller that needs the live hash gets NullPointerException with "Field liveHash is
        // null" here when it is absent.
        return Objects.requireNonNull(liveHash, "Field liveHash is null");
    }

    /**
     * Perform some action, if the {@code liveHash} field is set.
     * @see #liveHash()
     * @see #hasLiveHash()
     * @see #liveHashOrElse(LiveHash)
     * @see #liveHashOrThrow()
     * @param ifPresent An action to perform for the value of {@code liveHash} if it is present
     */
    public void ifLiveHash(@NonNull final Consumer<LiveHash> ifPresent) {
        // The consumer is not dereferenced while liveHash is unset, so a null consumer only fails
        // when a value is present.
        if (hasLiveHash()) {
            ifPresent.accept(liveHash);
        }
    }

    /**
     * Create a builder pre-populated with the values of this instance.
     */
    public Builder copyBuilder() {
        // The new builder holds the same LiveHash reference as this record.
        return new Builder(liveHash);
    }

    // ===== Builder ========================================================================
    /**
     * This builder can be used to create, and optionally then modify, an instance of
     * the associated record class.
     */
    public static final class Builder {
        private LiveHash liveHash = null;

        public Builder() {}

        public Builder(final LiveHash liveHash) {
            this.liveHash = liveHash;
        }

        public CryptoAddLiveHashTransactionBody build() {
            return new CryptoAddLiveHashTransactionBody(liveHash);
        }

        public Builder liveHash(LiveHash val) {
            this.liveHash = val;
            return this;
        }

        /**
         * config.build() runs immediately, so later changes to config are not seen by this
         * builder.
         */
        public Builder liveHash(LiveHash.Builder config) {
            this.liveHash = config.build();
            return this;
        }
    }
    // ===== Static Methods =================================================================
    /**
     * Create a new Builder in order to create a new CryptoAddLiveHashTransactionBody
     * @return A new {@link Builder} instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ===== Constants ======================================================================
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<CryptoAddLiveHashTransactionBody> PROTOBUF = new CryptoAddLiveHashTransactionBodyProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<CryptoAddLiveHashTransactionBody> JSON = new CryptoAddLiveHashTransactionBodyJsonCodec();
}
