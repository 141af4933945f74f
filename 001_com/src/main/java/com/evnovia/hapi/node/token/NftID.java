/*
 * Holds an optional token reference and a long serial number in an immutable record, with PROTOBUF
 * and JSON codec instances and a DEFAULT value. The optional tokenID is read through has, OrElse,
 * OrThrow and if accessors, and each of them tests it for null. New or changed instances come from
 * the nested Builder, which copyBuilder seeds from the current values.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.NftIDJsonCodec;
import com.evnovia.hapi.node.token.codec.NftIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record NftID(@Nullable TokenID tokenID, long serialNumber) {
    public static final Codec<NftID> PROTOBUF = new NftIDProtoCodec();
    public static final JsonCodec<NftID> JSON = new NftIDJsonCodec();
    /**
     * Initialised after both codecs, from an empty Builder, so it has no tokenID and serialNumber
     * 0.
     */
    public static final NftID DEFAULT = newBuilder().build();

    public boolean hasTokenID() {
        return tokenID != null;
    }

    public TokenID tokenIDOrElse(@NonNull final TokenID value) {
        return hasTokenID() ? this.tokenID : value;
    }

    @NonNull
    public TokenID tokenIDOrThrow() {
        // Throws NullPointerException with this message when tokenID is unset.
        return Objects.requireNonNull(this.tokenID, "Field tokenID is null");
    }

    public void ifTokenID(@NonNull Consumer<TokenID> callback) {
        if (hasTokenID()) {
            callback.accept(this.tokenID);
        }
    }

    /**
     * Returns a Builder that starts from this record's values, so building it without changes
     * gives an equal record.
     */
    public Builder copyBuilder() {
        return new Builder(tokenID, serialNumber);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID tokenID = null;
        private long serialNumber = 0L;

        public Builder() {}

        public Builder(TokenID tokenID, long serialNumber) {
            this.tokenID = tokenID;
            this.serialNumber = serialNumber;
        }

        public NftID build() {
            return new NftID(tokenID, serialNumber);
        }

        public Builder tokenID(final TokenID value) {
            this.tokenID = value;
            return this;
        }

        /**
         * Calls build on the given builder at once and keeps only the resulting TokenID, not the
         * builder.
         */
        public Builder tokenID( final TokenID.Builder builder) {
            this.tokenID = builder.build();
            return this;
        }

        public Builder serialNumber(final long value) {
            this.serialNumber = value;
            return this;
        }
    }
}
