package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.codec.FileCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileCreateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Create a `file` and its contents.
 */
public record FileCreateTransactionBody(
        /**
         * The time at which the file and its contents SHALL expire if not extended.
         */
        @Nullable Timestamp expirationTime,
        /**
         * A KeyList which is a list of Key objects (each of which is a primitive key type or a
         * KeyList).
         */
        @Nullable KeyList keys,
        /**
         * Defines the content bytes of the new file.
         */
        Bytes contents,
        /**
         * The shard in which this file is created.
         */
        @Nullable ShardID shardID,
        /**
         * The realm in which this file is created.
         */
        @Nullable RealmID realmID,
        /**
         * An admin key for a new realm.
         */
        @Nullable Key newRealmAdminKey,
        /** A short description of this file. */
        String memo) {
    /** Protobuf codec for reading and writing in protobuf format. */
    public static final Codec<FileCreateTransactionBody> PROTOBUF = new FileCreateTransactionBodyProtoCodec();
    /** JSON codec for reading and writing in JSON format. */
    public static final JsonCodec<FileCreateTransactionBody> JSON = new FileCreateTransactionBodyJsonCodec();
    /** A convenient constant for a builder with default values. */
    public static final FileCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Getter for the field {@link FileCreateTransactionBody#expirationTime()}.
     *
     * @return true if, and only if, field {@link FileCreateTransactionBody#expirationTime()} is
     *     set.
     */
    public boolean hasExpirationTime() {
        // Only expirationTime, keys, shardID, realmID and newRealmAdminKey have has-methods;
        // contents and memo default to non-null values instead.
        return expirationTime != null;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#expirationTime()}.
     *
     * @param defaultValue - if the field {@link FileCreateTransactionBody#expirationTime()} is
     *     unset, this value will be returned instead.
     * @return a value for field {@link FileCreateTransactionBody#expirationTime()}
     */
    public Timestamp expirationTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns the caller's default unchanged when no expiration time was given.
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#expirationTime()}.
     *
     * @return the value for field {@link FileCreateTransactionBody#expirationTime()}
     * @throws NullPointerException if value for field {@link
     *     FileCreateTransactionBody#expirationTime()} is null
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        // Throws NullPointerException naming expirationTime when it is unset, as in DEFAULT.
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * If the field {@link FileCreateTransactionBody#expirationTime()} is set, calls the
     * "ifPresent" function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link
     * FileCreateTransactionBody#expirationTime()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link
     *     FileCreateTransactionBody#expirationTime()}
     */
    public void ifExpirationTime(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasExpirationTime()) {
            // The consumer runs only when an expiration time is present.
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#keys()}.
     *
     * @return true if, and only if, field {@link FileCreateTransactionBody#keys()} is set.
     */
    public boolean hasKeys() {
        // Only null counts as unset; an empty KeyList still makes this return true.
        return keys != null;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#keys()}.
     *
     * @param defaultValue - if the field {@link FileCreateTransactionBody#keys()} is unset, this
     *     value will be returned instead.
     * @return a value for field {@link FileCreateTransactionBody#keys()}
     */
    public KeyList keysOrElse(@NonNull final KeyList defaultValue) {
        // An empty KeyList that was set is returned in preference to the default.
        return hasKeys() ? keys : defaultValue;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#keys()}.
     *
     * @return the value for field {@link FileCreateTransactionBody#keys()}
     * @throws NullPointerException if value for field {@link FileCreateTransactionBody#keys()} is
     *     null
     */
    @NonNull
    public KeyList keysOrThrow() {
        // Throws only when keys is null, not when the list is empty.
        return Objects.requireNonNull(keys, "Field keys is null");
    }

    /**
     * If the field {@link FileCreateTransactionBody#keys()} is set, calls the "ifPresent" function
     * with its value.
     *
     * <p>This is essentially a "null check" for the field {@link FileCreateTransactionBody#keys()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link
     *     FileCreateTransactionBody#keys()}
     */
    public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
        if (hasKeys()) {
            // Skips the consumer when keys is null; an empty list is still passed on.
            ifPresent.accept(keys);
        }
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#shardID()}.
     *
     * @return true if, and only if, field {@link FileCreateTransactionBody#shardID()} is set.
     */
    public boolean hasShardID() {
        // Null means no shard was given; DEFAULT leaves it null.
        return shardID != null;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#shardID()}.
     *
     * @param defaultValue - if the field {@link FileCreateTransactionBody#shardID()} is unset, this
     *     value will be returned instead.
     * @return a value for field {@link FileCreateTransactionBody#shardID()}
     */
    public ShardID shardIDOrElse(@NonNull final ShardID defaultValue) {
        // The default is handed back as is when shardID is null.
        return hasShardID() ? shardID : defaultValue;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#shardID()}.
     *
     * @return the value for field {@link FileCreateTransactionBody#shardID()}
     * @throws NullPointerException if value for field {@link FileCreateTransactionBody#shardID()}
     *     is null
     */
    @NonNull
    public ShardID shardIDOrThrow() {
        // Throws NullPointerException naming shardID when it is null.
        return Objects.requireNonNull(shardID, "Field shardID is null");
    }

    /**
     * If the field {@link FileCreateTransactionBody#shardID()} is set, calls the "ifPresent"
     * function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link FileCreateTransactionBody#shardID()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link
     *     FileCreateTransactionBody#shardID()}
     */
    public void ifShardID(@NonNull final Consumer<ShardID> ifPresent) {
        if (hasShardID()) {
            // The consumer is not called for a null shardID.
            ifPresent.accept(shardID);
        }
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#realmID()}.
     *
     * @return true if, and only if, field {@link FileCreateTransactionBody#realmID()} is set.
     */
    public boolean hasRealmID() {
        // Null means no realm was given; realmID is independent of shardID and either may be set
        // alone.
        return realmID != null;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#realmID()}.
     *
     * @param defaultValue - if the field {@link FileCreateTransactionBody#realmID()} is unset, this
     *     value will be returned instead.
     * @return a value for field {@link FileCreateTransactionBody#realmID()}
     */
    public RealmID realmIDOrElse(@NonNull final RealmID defaultValue) {
        // Returns the caller's default when realmID is null.
        return hasRealmID() ? realmID : defaultValue;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#realmID()}.
     *
     * @return the value for field {@link FileCreateTransactionBody#realmID()}
     * @throws NullPointerException if value for field {@link FileCreateTransactionBody#realmID()}
     *     is null
     */
    @NonNull
    public RealmID realmIDOrThrow() {
        // Throws NullPointerException naming realmID when it is null.
        return Objects.requireNonNull(realmID, "Field realmID is null");
    }

    /**
     * If the field {@link FileCreateTransactionBody#realmID()} is set, calls the "ifPresent"
     * function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link FileCreateTransactionBody#realmID()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link
     *     FileCreateTransactionBody#realmID()}
     */
    public void ifRealmID(@NonNull final Consumer<RealmID> ifPresent) {
        if (hasRealmID()) {
            // The consumer is not called for a null realmID.
            ifPresent.accept(realmID);
        }
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#newRealmAdminKey()}.
     *
     * @return true if, and only if, field {@link FileCreateTransactionBody#newRealmAdminKey()} is
     *     set.
     */
    public boolean hasNewRealmAdminKey() {
        // Null means no admin key for a new realm was given; this check is independent of realmID.
        return newRealmAdminKey != null;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#newRealmAdminKey()}.
     *
     * @param defaultValue - if the field {@link FileCreateTransactionBody#newRealmAdminKey()} is
     *     unset, this value will be returned instead.
     * @return a value for field {@link FileCreateTransactionBody#newRealmAdminKey()}
     */
    public Key newRealmAdminKeyOrElse(@NonNull final Key defaultValue) {
        // Returns the caller's default unchanged when no new realm admin key is set.
        return hasNewRealmAdminKey() ? newRealmAdminKey : defaultValue;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#newRealmAdminKey()}.
     *
     * @return the value for field {@link FileCreateTransactionBody#newRealmAdminKey()}
     * @throws NullPointerException if value for field {@link
     *     FileCreateTransactionBody#newRealmAdminKey()} is null
     */
    @NonNull
    public Key newRealmAdminKeyOrThrow() {
        // Throws NullPointerException naming newRealmAdminKey when it is null.
        return Objects.requireNonNull(newRealmAdminKey, "Field newRealmAdminKey is null");
    }

    /**
     * If the field {@link FileCreateTransactionBody#newRealmAdminKey()} is set, calls the
     * "ifPresent" function with its value.
     *
     * <p>This is essentially a "null check" for the field {@link
     * FileCreateTransactionBody#newRealmAdminKey()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link
     *     FileCreateTransactionBody#newRealmAdminKey()}
     */
    public void ifNewRealmAdminKey(@NonNull final Consumer<Key> ifPresent) {
        if (hasNewRealmAdminKey()) {
            // The consumer runs only when a new realm admin key is present.
            ifPresent.accept(newRealmAdminKey);
        }
    }

    /**
     * Create a new builder and copy this existing data values into it.
     *
     * @return a new builder with this object's values copied in
     */
    public Builder copyBuilder() {
        // Argument order must match the Builder constructor: expirationTime, keys, contents,
        // shardID, realmID, newRealmAdminKey, memo. The builder shares these references rather
        // than copies of them.
        return new Builder(expirationTime, keys, contents, shardID, realmID, newRealmAdminKey, memo);
    }

    /**
     * Create a new builder for building instances of this type.
     *
     * @return a new builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#expirationTime()}.
     *
     * @return the value for the field {@link FileCreateTransactionBody#expirationTime()}, or null
     *     if not set.
     */
    @Nullable
    public Timestamp expirationTime() {
        // Returns null when unset; use expirationTimeOrElse or expirationTimeOrThrow for a
        // non-null result.
        return expirationTime;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#keys()}.
     *
     * @return the value for the field {@link FileCreateTransactionBody#keys()}, or null if not set.
     */
    @Nullable
    public KeyList keys() {
        // Returns null when unset, which differs from an empty KeyList.
        return keys;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#shardID()}.
     *
     * @return the value for the field {@link FileCreateTransactionBody#shardID()}, or null if not
     *     set.
     */
    @Nullable
    public ShardID shardID() {
        // Returns null when no shard was given.
        return shardID;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#realmID()}.
     *
     * @return the value for the field {@link FileCreateTransactionBody#realmID()}, or null if not
     *     set.
     */
    @Nullable
    public RealmID realmID() {
        // Returns null when no realm was given.
        return realmID;
    }

    /**
     * Getter for the field {@link FileCreateTransactionBody#newRealmAdminKey()}.
     *
     * @return the value for the field {@link FileCreateTransactionBody#newRealmAdminKey()}, or null
     *     if not set.
     */
    @Nullable
    public Key newRealmAdminKey() {
        // Returns null when no new realm admin key was given.
        return newRealmAdminKey;
    }

    /** A builder class for building instances of {@link FileCreateTransactionBody}. */
    public static final class Builder {
        /**
         * Message-typed fields start as null, meaning unset; contents and memo below start as
         * empty values, so DEFAULT has empty bytes and an empty memo.
         */
        private Timestamp expirationTime = null;
        private KeyList keys = null;
        /**
         * Empty bytes rather than null, so a default-built body has no file content but a non-null
         * contents.
         */
        private Bytes contents = Bytes.EMPTY;
        private ShardID shardID = null;
        private RealmID realmID = null;
        private Key newRealmAdminKey = null;
        /**
         * An empty string, not null, so DEFAULT.memo() is never null.
         */
        private String memo = "";

        /** Create a new builder with default values. */
        public Builder() {}

        /**
         * Create a new builder and fill it with values from an existing {@link FileCreateTransactionBody}.
         *
         * @param expirationTime    the existing value for `expirationTime`
         * @param keys              the existing value for `keys`
         * @param contents          the existing value for `contents`
         * @param shardID           the existing value for `shardID`
         * @param realmID           the existing value for `realmID`
         * @param newRealmAdminKey  the existing value for `newRealmAdminKey`
         * @param memo              the existing value for `memo`
         */
        public Builder(
                final Timestamp expirationTime,
                final KeyList keys,
                final Bytes contents,
                final ShardID shardID,
                final RealmID realmID,
                final Key newRealmAdminKey,
                final String memo
        ) {
            // Fields are assigned without null checks, so a null contents or memo passed here
            // reaches the built record.
            this.expirationTime = expirationTime;
            this.keys = keys;
            this.contents = contents;
            this.shardID = shardID;
            this.realmID = realmID;
            this.newRealmAdminKey = newRealmAdminKey;
            this.memo = memo;
        }

        /**
         * Build a new {@link FileCreateTransactionBody} object from the data in this builder.
         *
         * @return a valid constructed {@link FileCreateTransactionBody} object
         */
        public FileCreateTransactionBody build() {
            // Each call makes a new record from the current builder values; the builder can keep
            // being changed and built again.
            return new FileCreateTransactionBody(
                    expirationTime, keys, contents, shardID, realmID, newRealmAdminKey, memo);
        }

        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#expirationTime()}.
         *
         * @param expirationTime The new value for the field
         * @return a reference to this Builder
         */
        public Builder expirationTime(final Timestamp expirationTime) {
            // Passing null clears a previously set expiration time.
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#expirationTime()}. This
         * will "deep copy" the given value.
         *
         * @param builder the Timestamp builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder expirationTime(final Timestamp.Builder builder) {
            // Stores whatever builder.build() returns at this call; a null builder throws
            // NullPointerException.
            expirationTime = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#keys()}.
         *
         * @param keys The new value for the field
         * @return a reference to this Builder
         */
        public Builder keys(final KeyList keys) {
            // Null clears keys; an empty KeyList instead leaves keys set.
            this.keys = keys;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#keys()}. This will "deep
         * copy" the given value.
         *
         * @param builder the KeyList builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder keys(final KeyList.Builder builder) {
            // Stores the result of builder.build() at this call; a null builder throws
            // NullPointerException.
            keys = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#contents()}.
         *
         * @param contents The new value for the field
         * @return a reference to this Builder
         */
        public Builder contents(final Bytes contents) {
            // Null is stored as given and replaces the empty default.
            this.contents = contents;
            return this;
        }
        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#shardID()}.
         *
         * @param shardID The new value for the field
         * @return a reference to this Builder
         */
        public Builder shardID(final ShardID shardID) {
            // Null clears a previously set shard.
            this.shardID = shardID;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#shardID()}. This will
         * "deep copy" the given value.
         *
         * @param builder the ShardID builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder shardID(final ShardID.Builder builder) {
            // Stores builder.build() at this call; a null builder throws NullPointerException.
            shardID = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#realmID()}.
         *
         * @param realmID The new value for the field
         * @return a reference to this Builder
         */
        public Builder realmID(final RealmID realmID) {
            // Null clears a previously set realm.
            this.realmID = realmID;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#realmID()}. This will
         * "deep copy" the given value.
         *
         * @param builder the RealmID builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder realmID(final RealmID.Builder builder) {
            // The realm is taken from builder.build() now; a null builder throws
            // NullPointerException.
            realmID = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#newRealmAdminKey()}.
         *
         * @param newRealmAdminKey The new value for the field
         * @return a reference to this Builder
         */
        public Builder newRealmAdminKey(final Key newRealmAdminKey) {
            // Null clears a previously set new realm admin key.
            this.newRealmAdminKey = newRealmAdminKey;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#newRealmAdminKey()}. This
         * will "deep copy" the given value.
         *
         * @param builder the Key builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder newRealmAdminKey(final Key.Builder builder) {
            // The key is taken from builder.build() now; a null builder throws
            // NullPointerException.
            newRealmAdminKey = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileCreateTransactionBody#memo()}.
         *
         * @param memo The new value for the field
         * @return a reference to this Builder
         */
        public Builder memo(final String memo) {
            // Null is stored as given and replaces the empty-string default.
            this.memo = memo;
            return this;
        }
    }
}
