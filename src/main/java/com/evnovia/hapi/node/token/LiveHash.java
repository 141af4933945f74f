/*
 * Describes an optional account ID, a hash, an optional key list and an optional duration in an
 * immutable record, together with any unknown fields kept from parsing, and provides protobuf and
 * JSON codec instances. protobufSize() adds the encoded size of each known field, looked up
 * through the schema class, and then the tag and byte length of each unknown field. The three
 * nullable message fields have accessors that branch on null, while hash has none because the
 * Builder defaults it to empty bytes. The Builder holds only the four named fields, so records
 * made through it or through copyBuilder() have no unknown fields.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.token.codec.LiveHashJsonCodec;
import com.evnovia.hapi.node.token.codec.LiveHashProtoCodec;
import com.evnovia.hapi.node.token.schema.LiveHashSchema;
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
 * hash is the only component not marked nullable, and it is the only reference field without has,
 * orElse or orThrow accessors.
 */
public record LiveHash(@Nullable AccountID accountId, Bytes hash,
        @Nullable KeyList keys,
        @Nullable Duration duration,
        @Nullable List<UnknownField> $unknownFields) {
    public static final Codec<LiveHash> PROTOBUF = new LiveHashProtoCodec();
    public static final JsonCodec<LiveHash> JSON = new LiveHashJsonCodec();
    /**
     * Built from a fresh builder, so DEFAULT has an empty hash, a null unknown-field list, and
     * nulls for the account, keys and duration.
     */
    public static final LiveHash DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public LiveHash(AccountID accountId, Bytes hash, KeyList keys, Duration duration) {
        // Passing null here keeps getUnknownFields() empty and makes protobufSize() skip the
        // unknown-field loop.
        this(accountId, hash, keys, duration, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code LiveHash}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Gives callers an empty list in place of null, so they can iterate without a check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code LiveHash} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        // Each message field is sized through its schema definition and the codec of its own type.
        _size += ProtoWriterTools.sizeOfMessage(LiveHashSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
        // Bytes fields use sizeOfBytes rather than sizeOfMessage; the boolean argument is passed
        // as true here.
        _size += ProtoWriterTools.sizeOfBytes(LiveHashSchema.HASH, hash, true);
        _size += ProtoWriterTools.sizeOfMessage(LiveHashSchema.KEYS, keys, KeyList.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(LiveHashSchema.DURATION, duration, Duration.PROTOBUF);
        // A null list is skipped outright, and an empty list adds nothing because the loop does
        // not run.
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                // The tag is field << 3 | wire type ordinal; for example, field 3 with ordinal 0
                // gives 24, which takes one varint byte.
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                // Math.toIntExact throws ArithmeticException if a byte length does not fit in an
                // int.
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    public boolean hasAccountId() {
        return accountId != null;
    }

    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountId() ? accountId : defaultValue;
    }

    @NonNull
    public AccountID accountIdOrThrow() {
        // Throws NullPointerException with the field name when accountId is null.
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    public boolean hasKeys() {
        return keys != null;
    }

    public KeyList keysOrElse(@NonNull final KeyList defaultValue) {
        // Returns the default only when keys is null; an empty key list still counts as present.
        return hasKeys() ? keys : defaultValue;
    }

    @NonNull
    public KeyList keysOrThrow() {
        return Objects.requireNonNull(keys, "Field keys is null");
    }

    public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
        if (hasKeys()) {
            ifPresent.accept(keys);
        }
    }

    public boolean hasDuration() {
        return duration != null;
    }

    public Duration durationOrElse(@NonNull final Duration defaultValue) {
        // Returns the default only when duration is null.
        return hasDuration() ? duration : defaultValue;
    }

    @NonNull
    public Duration durationOrThrow() {
        return Objects.requireNonNull(duration, "Field duration is null");
    }

    public void ifDuration(@NonNull final Consumer<Duration> ifPresent) {
        if (hasDuration()) {
            ifPresent.accept(duration);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // Copies the four known fields only, so unknown fields are not carried into the builder or
        // into records it builds.
        return new Builder(accountId, hash, keys, duration);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AccountID accountId = null;
        /**
         * Starts as Bytes.EMPTY, so a record built without a hash holds an empty value rather than
         * null.
         */
        private Bytes hash = Bytes.EMPTY;
        private KeyList keys = null;
        private Duration duration = null;

        public Builder() {}

        public Builder(final AccountID accountId, final Bytes hash, final KeyList keys, final Duration duration) {
            this.accountId = accountId;
            this.hash = hash;
            this.keys = keys;
            this.duration = duration;
        }

        @NonNull
        public LiveHash build() {
            // Goes through the four-argument constructor, so the unknown-field list is always null
            // on the result.
            return new LiveHash(accountId, hash, keys, duration);
        }

        @NonNull
        public Builder accountId(@Nullable final AccountID newValue) {
            this.accountId = newValue;
            return this;
        }

        @NonNull
        public Builder accountId(@NonNull final AccountID.Builder newValue) {
            this.accountId = newValue.build();
            return this;
        }

        @NonNull
        public Builder hash(@NonNull final Bytes newValue) {
            // Stores the value without a check; the NonNull marker is the only guard against a
            // null hash here.
            this.hash = newValue;
            return this;
        }

        @NonNull
        public Builder keys(@Nullable final KeyList newValue) {
            this.keys = newValue;
            return this;
        }

        @NonNull
        public Builder keys(@NonNull final KeyList.Builder newValue) {
            // Calls build() on the given builder at once and stores that result; a null argument
            // throws NullPointerException.
            this.keys = newValue.build();
            return this;
        }

        @NonNull
        public Builder duration(@Nullable final Duration newValue) {
            this.duration = newValue;
            return this;
        }

        @NonNull
        public Builder duration(@NonNull final Duration.Builder newValue) {
            this.duration = newValue.build();
            return this;
        }
    }
}
