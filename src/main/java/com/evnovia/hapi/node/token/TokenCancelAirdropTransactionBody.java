package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.token.codec.TokenCancelAirdropTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenCancelAirdropTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenCancelAirdropTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Transaction body that cancels a list of pending airdrops.
 */
public final class TokenCancelAirdropTransactionBody {
    public static final @NonNull Codec<TokenCancelAirdropTransactionBody> PROTOBUF = new TokenCancelAirdropTransactionBodyProtoCodec();
    public static final @NonNull JsonCodec<TokenCancelAirdropTransactionBody> JSON = new TokenCancelAirdropTransactionBodyJsonCodec();
    /**
     * DEFAULT holds an empty list.
     */
    public static final @NonNull TokenCancelAirdropTransactionBody DEFAULT = newBuilder().build();
    private final @NonNull List<PendingAirdropId> pendingAirdrops;
    /**
     * Both caches treat -1 as "not computed yet". The field is final, so a race only repeats the
     * same work, and a hash that mixes to exactly -1 is simply recomputed on each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * The public constructor for this class.
     * @param pendingAirdrops List of pending airdrops to be canceled; null becomes an empty list.
     */
    public TokenCancelAirdropTransactionBody(@NonNull final List<PendingAirdropId> pendingAirdrops) {
        this(pendingAirdrops, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenCancelAirdropTransactionBody(@NonNull final List<PendingAirdropId> pendingAirdrops, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The list is stored as passed, not copied. Changing it afterwards makes the cached size
        // and hash disagree with the contents. Null becomes an empty list.
        this.pendingAirdrops = pendingAirdrops == null ? Collections.emptyList() : pendingAirdrops;
    }

    // Model Object Methods
    /**
     * Gets the pendingAirdrops field.
     */
    public @NonNull List<PendingAirdropId> pendingAirdrops() {
        return pendingAirdrops;
    }

    // Standard Helper Methods
    // Computes the protobuf-encoded size once and caches it.
    /**
     * Gets the unknown fields from parsing this {@code TokenCancelAirdropTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(TokenCancelAirdropTransactionBodySchema.PENDING_AIRDROPS, pendingAirdrops, PendingAirdropId.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override for equals.
     */
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenCancelAirdropTransactionBody thatObj = (TokenCancelAirdropTransactionBody) that;
        if (this.pendingAirdrops == null && thatObj.pendingAirdrops != null) {
            return false;
        }
        if (this.pendingAirdrops != null && !this.pendingAirdrops.equals(thatObj.pendingAirdrops)) {
            return false;
        }
        return true;
    }

    /**
     * Override for hashcode.
     */
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Elements hash in list order, as List.equals compares them. An empty list leaves
            // result at 1 before mixing.
            if (pendingAirdrops != null) {
                for (final Object value : pendingAirdrops) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        // A null element shifts the hash without adding to it.
                        result = 31 * result;
                    }
                }
            }
            // Mix the bits of the combined field hash
            long hashCode = result;
            // The mixing is done in a long and the cast keeps the low 32 bits.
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
     * Returns a pretty string representation of this object.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("TokenCancelAirdropTransactionBody[");
        // An empty body prints as TokenCancelAirdropTransactionBody[pendingAirdrops=[]].
        sb.append("pendingAirdrops=").append(pendingAirdrops).append("]");
        return sb.toString();
    }

    public Builder copyBuilder() {
        // The new builder shares this object's list reference.
        return new Builder(pendingAirdrops);
    }

    public static Builder newBuilder() {
        return new Builder();
    }



    /**
     * Builder class
     */
    public static final class Builder {
        private @NonNull List<PendingAirdropId> pendingAirdrops = Collections.emptyList();

        public Builder() {
        }

        public Builder(final @NonNull List<PendingAirdropId> pendingAirdrops) {
            this.pendingAirdrops = pendingAirdrops == null ? Collections.emptyList() : pendingAirdrops;
        }

        public TokenCancelAirdropTransactionBody build() {
            return new TokenCancelAirdropTransactionBody(pendingAirdrops);
        }

        public Builder pendingAirdrops(final @NonNull List<PendingAirdropId> value) {
            pendingAirdrops = value != null ? value : Collections.emptyList();
            return this;
        }

        public Builder pendingAirdrops(final @NonNull PendingAirdropId... value) {
            // List.of yields an unmodifiable list and throws NullPointerException on any null
            // element. Only a null array gives an empty list.
            pendingAirdrops = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }
    }
}
