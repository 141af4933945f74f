package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.state.token.codec.AccountPendingAirdropJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountPendingAirdropProtoCodec;
import com.evnovia.hapi.node.state.token.schema.AccountPendingAirdropSchema;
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
 * Describes a Evnovia first class Entity holding a pending airdrops for an
 * account.
 */
public final class AccountPendingAirdrop {
    /**
     * Codec for fast, efficient serialization of this model type.
     */
    public static final Codec<AccountPendingAirdrop> PROTOBUF = new AccountPendingAirdropProtoCodec();

    /**
     * A custom JSON codec for this model object.
     */
    public static final JsonCodec<AccountPendingAirdrop> JSON = new AccountPendingAirdropJsonCodec();

    /**
     * The default instance of this class.
     */
    public static final AccountPendingAirdrop DEFAULT = newBuilder().build();

    /**
     * point to the actual value of the pending airdrop.
     */
    @Nullable
    private final PendingAirdropValue pendingAirdropValue;

    /**
     * this id will store as key the PendingAirdropId
     * corresponding to the PendingAirdropValue
     * that it’s previous for the same receiver and sender account
     */
    @Nullable
    private final PendingAirdropId previousAirdrop;

    /**
     * this id will store as key the PendingAirdropId
     * corresponding to the PendingAirdropValue
     * that it’s next for the same receiver and sender account
     */
    @Nullable
    private final PendingAirdropId nextAirdrop;

    /**
     * Cached hash to speed up hashCode() methods
     */
    private int $hashCode = -1;

    /**
     * Cached serialized size to speed up protobufSize() method
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a pre-populated AccountPendingAirdrop.
     *
     * @param pendingAirdropValue point to the actual value of the pending airdrop.
     * @param previousAirdrop this id will store as key the PendingAirdropId
     *     corresponding to the PendingAirdropValue
     *     that it’s previous for the same receiver and sender account
     * @param nextAirdrop this id will store as key the PendingAirdropId
     *     corresponding to the PendingAirdropValue
     *     that it’s next for the same receiver and sender account
     */
    public AccountPendingAirdrop(
        final PendingAirdropValue pendingAirdropValue,
        final PendingAirdropId previousAirdrop,
        final PendingAirdropId nextAirdrop) {
        this(pendingAirdropValue, previousAirdrop, nextAirdrop, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public AccountPendingAirdrop(
        final PendingAirdropValue pendingAirdropValue,
        final PendingAirdropId previousAirdrop,
        final PendingAirdropId nextAirdrop,
        @Nullable final List<UnknownField> $unknownFields) {
        // No argument is checked for null. Every field is optional and null means unset, which the
        // has, OrElse and OrThrow accessors below depend on.
        this.pendingAirdropValue = pendingAirdropValue;
        this.previousAirdrop = previousAirdrop;
        this.nextAirdrop = nextAirdrop;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    // Getters
    /**
     * Getter for the field {@code pendingAirdropValue}.
     *
     * @return point to the actual value of the pending airdrop.
     */
    @Nullable
    public PendingAirdropValue pendingAirdropValue() {
        return pendingAirdropValue;
    }

    /**
     * Getter for the field {@code previousAirdrop}.
     *
     * @return this id will store as key the PendingAirdropId
     * corresponding to the PendingAirdropValue
     * that it’s previous for the same receiver and sender account
     */
    @Nullable
    public PendingAirdropId previousAirdrop() {
        return previousAirdrop;
    }

    /**
     * Getter for the field {@code nextAirdrop}.
     *
     * @return this id will store as key the PendingAirdropId
     * corresponding to the PendingAirdropValue
     * that it’s next for the same receiver and sender account
     */
    @Nullable
    public PendingAirdropId nextAirdrop() {
        return nextAirdrop;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Size of the AccountPendingAirdrop object in protobuf bytes
     *
     * @return Size of the AccountPendingAirdrop object in protobuf bytes
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. A sum of encoded sizes is never negative, so the
        // marker cannot clash with a real size. The fields are final, so the first result is
        // reused for the life of the object.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each schema field needs one term here. Leaving a field out would make the reported
            // size omit that field's bytes.
            _size += ProtoWriterTools.sizeOfMessage(AccountPendingAirdropSchema.PENDING_AIRDROP_VALUE, pendingAirdropValue, PendingAirdropValue.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(AccountPendingAirdropSchema.PREVIOUS_AIRDROP, previousAirdrop, PendingAirdropId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(AccountPendingAirdropSchema.NEXT_AIRDROP, nextAirdrop, PendingAirdropId.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overriding the hashCode to base its result on the "hash code" of
     * each of the member variables.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A mixed hash that happens to equal -1 is
        // recomputed on every call and gives the same value each time. Concurrent callers may both
        // compute it, but they store identical results.
        if ($hashCode == -1) {
            int result = 1;
            // A field contributes only when it is set and differs from the same field in DEFAULT,
            // so an instance with every field unset hashes from result 1. Skipping depends only on
            // field values, so instances that are equal still hash equally. Because DEFAULT is
            // read here, hashCode must not run on any instance before the static DEFAULT field is
            // assigned.
            if (pendingAirdropValue != null && !pendingAirdropValue.equals(DEFAULT.pendingAirdropValue)) {
                result = 31 * result + pendingAirdropValue.hashCode();
            }
            if (previousAirdrop != null && !previousAirdrop.equals(DEFAULT.previousAirdrop)) {
                result = 31 * result + previousAirdrop.hashCode();
            }
            if (nextAirdrop != null && !nextAirdrop.equals(DEFAULT.nextAirdrop)) {
                result = 31 * result + nextAirdrop.hashCode();
            }
            // The 31-based result is widened to long and scrambled by shift-add and shift-xor
            // rounds, so small differences spread across all bits. Only the low 32 bits survive
            // the final cast.
            long hashCode = (long)result;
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
     * <p>Overriding the equals to compare the member variables.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so this getClass test matches instanceof. It also rejects null
        // before the cast.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountPendingAirdrop thatObj = (AccountPendingAirdrop) that;
        // ---- Field pendingAirdropValue ----
        if (pendingAirdropValue == null && thatObj.pendingAirdropValue != null) {
            return false;
        }
        if (pendingAirdropValue != null && !pendingAirdropValue.equals(thatObj.pendingAirdropValue)) {
            return false;
        }
        // ---- Field previousAirdrop ----
        if (previousAirdrop == null && thatObj.previousAirdrop != null) {
            return false;
        }
        if (previousAirdrop != null && !previousAirdrop.equals(thatObj.previousAirdrop)) {
            return false;
        }
        // ---- Field nextAirdrop ----
        if (nextAirdrop == null && thatObj.nextAirdrop != null) {
            return false;
        }
        // The last field folds both remaining cases into one expression. When this side is unset,
        // the earlier check has already confirmed the other side is unset too.
        return nextAirdrop == null ||
                nextAirdrop.equals(thatObj.nextAirdrop);
    }

    @Override
    public String toString() {
        // Unset fields print as "null", because StringBuilder.append renders a null reference that
        // way.
        final StringBuilder sb = new StringBuilder("AccountPendingAirdrop[");
        sb.append("pendingAirdropValue=").append(pendingAirdropValue).append(", ");
        sb.append("previousAirdrop=").append(previousAirdrop).append(", ");
        sb.append("nextAirdrop=").append(nextAirdrop);
        return sb.append("]").toString();
    }

    /**
     * Checks is a field is set to {@code non-null}.
     *
     * @return {@code true} if the field {@code pendingAirdropValue} is set, otherwise {@code false}.
     *
     * @see #pendingAirdropValue
     */
    public boolean hasPendingAirdropValue() {
        return pendingAirdropValue != null;
    }

    /**
     * Getter for the field {@code pendingAirdropValue}, or its default value.
     *
     * @param defaultValue a value to return if the field is empty.
     * @return the field {@code pendingAirdropValue} if set, otherwise the specified default value
     */
    public PendingAirdropValue pendingAirdropValueOrElse(@NonNull final PendingAirdropValue defaultValue) {
        // The default is returned as passed, and nothing here enforces its NonNull annotation.
        return hasPendingAirdropValue() ? pendingAirdropValue : defaultValue;
    }

    /**
     * Getter for the field {@code pendingAirdropValue} if set, otherwise throw a {@code NullPointerException}.
     *
     * @return the field {@code pendingAirdropValue} if it is set, else throw a {@code NullPointerException}.
     * @throws NullPointerException if the field is empty.
     * @see #pendingAirdropValue
     */
    @NonNull
    public PendingAirdropValue pendingAirdropValueOrThrow() {
        // Unlike the plain getter, which may return null, this fails at once with a message naming
        // the field.
        return Objects.requireNonNull(pendingAirdropValue, "Field pendingAirdropValue is null");
    }

    /**
     * If {@code hasPendingAirdropValue} is set, then execute the consumer with the field.
     *
     * @param ifPresent the consumer to call with the field, if present.
     */
    public void ifPendingAirdropValue(@NonNull final Consumer<PendingAirdropValue> ifPresent) {
        if (hasPendingAirdropValue()) {
            ifPresent.accept(pendingAirdropValue);
        }
    }

    /**
     * Checks is a field is set to {@code non-null}.
     *
     * @return {@code true} if the field {@code previousAirdrop} is set, otherwise {@code false}.
     *
     * @see #previousAirdrop
     */
    public boolean hasPreviousAirdrop() {
        return previousAirdrop != null;
    }

    /**
     * Getter for the field {@code previousAirdrop}, or its default value.
     *
     * @param defaultValue a value to return if the field is empty.
     * @return the field {@code previousAirdrop} if set, otherwise the specified default value
     */
    public PendingAirdropId previousAirdropOrElse(@NonNull final PendingAirdropId defaultValue) {
        return hasPreviousAirdrop() ? previousAirdrop : defaultValue;
    }

    /**
     * Getter for the field {@code previousAirdrop} if set, otherwise throw a {@code NullPointerException}.
     *
     * @return the field {@code previousAirdrop} if it is set, else throw a {@code NullPointerException}.
     * @throws NullPointerException if the field is empty.
     * @see #previousAirdrop
     */
    @NonNull
    public PendingAirdropId previousAirdropOrThrow() {
        return Objects.requireNonNull(previousAirdrop, "Field previousAirdrop is null");
    }

    /**
     * If {@code hasPreviousAirdrop} is set, then execute the consumer with the field.
     *
     * @param ifPresent the consumer to call with the field, if present.
     */
    public void ifPreviousAirdrop(@NonNull final Consumer<PendingAirdropId> ifPresent) {
        if (hasPreviousAirdrop()) {
            ifPresent.accept(previousAirdrop);
        }
    }

    /**
     * Checks is a field is set to {@code non-null}.
     *
     * @return {@code true} if the field {@code nextAirdrop} is set, otherwise {@code false}.
     *
     * @see #nextAirdrop
     */
    public boolean hasNextAirdrop() {
        return nextAirdrop != null;
    }

    /**
     * Getter for the field {@code nextAirdrop}, or its default value.
     *
     * @param defaultValue a value to return if the field is empty.
     * @return the field {@code nextAirdrop} if set, otherwise the specified default value
     */
    public PendingAirdropId nextAirdropOrElse(@NonNull final PendingAirdropId defaultValue) {
        return hasNextAirdrop() ? nextAirdrop : defaultValue;
    }

    /**
     * Getter for the field {@code nextAirdrop} if set, otherwise throw a {@code NullPointerException}.
     *
     * @return the field {@code nextAirdrop} if it is set, else throw a {@code NullPointerException}.
     * @throws NullPointerException if the field is empty.
     * @see #nextAirdrop
     */
    @NonNull
    public PendingAirdropId nextAirdropOrThrow() {
        return Objects.requireNonNull(nextAirdrop, "Field nextAirdrop is null");
    }

    /**
     * If {@code hasNextAirdrop} is set, then execute the consumer with the field.
     *
     * @param ifPresent the consumer to call with the field, if present.
     */
    public void ifNextAirdrop(@NonNull final Consumer<PendingAirdropId> ifPresent) {
        if (hasNextAirdrop()) {
            ifPresent.accept(nextAirdrop);
        }
    }

    /**
     * Converts an existing instance of the {@code AccountPendingAirdrop},
     * into a new {@code Builder} as a replacement.
     *
     * @return a new {@code Builder} that matches this object.
     */
    public Builder copyBuilder() {
        // The builder receives the same field references, so calling build() without changes gives
        // an instance equal to this one.
        return new Builder(
            pendingAirdropValue,
            previousAirdrop,
            nextAirdrop);
    }

    /**
     * Factory method for creating a default instance of the {@code AccountPendingAirdrop},
     * useful for building up a {@code AccountPendingAirdrop} from scratch.
     *
     * @return a new {@code Builder} for the {@code AccountPendingAirdrop}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A Builder that can be used to help create an immutable instance of the {@code AccountPendingAirdrop} object.
     * The builder will be mutable, and each setter method will return the builder. When all
     * of the necessary setters have been called, the builder can be used to create an immutable
     * object instance of the {@code AccountPendingAirdrop}.
     */
    public static final class Builder {
        @Nullable
        private PendingAirdropValue pendingAirdropValue = null;
        @Nullable
        private PendingAirdropId previousAirdrop = null;
        @Nullable
        private PendingAirdropId nextAirdrop = null;

        /**
         * Starts with all three fields unset, which is how DEFAULT is made.
         */
        public Builder () {
        }

        public Builder (
            @Nullable PendingAirdropValue pendingAirdropValue, @Nullable PendingAirdropId previousAirdrop, @Nullable PendingAirdropId nextAirdrop) {
            this.pendingAirdropValue = pendingAirdropValue;
            this.previousAirdrop = previousAirdrop;
            this.nextAirdrop = nextAirdrop;
        }

        /** Returns an immutable instance of {@code AccountPendingAirdrop} built from the parameters in this builder. */
        public AccountPendingAirdrop build() {
            return new AccountPendingAirdrop(pendingAirdropValue, previousAirdrop, nextAirdrop);
        }

        /** Sets the value for the {@code pendingAirdropValue} field on the builder. */
        public Builder pendingAirdropValue(@Nullable PendingAirdropValue pendingAirdropValue) {
            this.pendingAirdropValue = pendingAirdropValue;
            return this;
        }

        /**
         * Equivalent to {@code pendingAirdropValue(pendingAirdropValue.build())}, but allows
         * to directly pass the builder directly without an explicit call to {@code build()}.
         * If {@code pendingAirdropValue} is {@code null}, an NPE is thrown.
         */
        public Builder pendingAirdropValue(@NonNull PendingAirdropValue.Builder pendingAirdropValue) {
            // build() is called immediately, so a null argument throws NullPointerException here
            // rather than later at build time.
            this.pendingAirdropValue = pendingAirdropValue.build();
            return this;
        }

        /** Sets the value for the {@code previousAirdrop} field on the builder. */
        public Builder previousAirdrop(@Nullable PendingAirdropId previousAirdrop) {
            this.previousAirdrop = previousAirdrop;
            return this;
        }

        /**
         * Equivalent to {@code previousAirdrop(previousAirdrop.build())}, but allows
         * to directly pass the builder directly without an explicit call to {@code build()}.
         * If {@code previousAirdrop} is {@code null}, an NPE is thrown.
         */
        public Builder previousAirdrop(@NonNull PendingAirdropId.Builder previousAirdrop) {
            this.previousAirdrop = previousAirdrop.build();
            return this;
        }

        /** Sets the value for the {@code nextAirdrop} field on the builder. */
        public Builder nextAirdrop(@Nullable PendingAirdropId nextAirdrop) {
            // Clearing the field with a null literal needs a cast to PendingAirdropId, for the
            // same overload reason.
            this.nextAirdrop = nextAirdrop;
            return this;
        }

        /**
         * Equivalent to {@code nextAirdrop(nextAirdrop.build())}, but allows
         * to directly pass the builder directly without an explicit call to {@code build()}.
         * If {@code nextAirdrop} is {@code null}, an NPE is thrown.
         */
        public Builder nextAirdrop(@NonNull PendingAirdropId.Builder nextAirdrop) {
            this.nextAirdrop = nextAirdrop.build();
            return this;
        }
    }
}
