package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.codec.FileCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.file.schema.FileCreateTransactionBodySchema;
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
 * A transaction body for creating a new file.
 */
public final class FileCreateTransactionBody {
    /**
     * The {@link Codec} for reading and writing using the PBJ protobuf binary format.
     */
    public static final Codec<FileCreateTransactionBody> PROTOBUF = new FileCreateTransactionBodyProtoCodec();

    /**
     * The {@link JsonCodec} for reading and writing using the PBJ json format.
     */
    public static final JsonCodec<FileCreateTransactionBody> JSON = new FileCreateTransactionBodyJsonCodec();

    /**
     * The default instance of the {@link FileCreateTransactionBody} model object. This instance can be
     * safely used as an "empty" instance, because {@link FileCreateTransactionBody} is deeply immutable.
     */
    public static final FileCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * The timestamp at which this file is scheduled to expire.
     */
    @Nullable
    private final Timestamp expirationTime;
    /**
     * A list of one or more Evnovia keys which may be used to administer this
     * file.
     */
    @Nullable
    private final KeyList keys;
    /**
     * The initial binary file contents, may be zero length.
     */
    @NonNull
    private final Bytes contents;
    /**
     * The "shard" instance of the Evnovia network.
     */
    @Nullable
    private final ShardID shardID;
    /**
     * The "realm" instance of the Evnovia network.
     */
    @Nullable
    private final RealmID realmID;
    /**
     * A previously established administration key to use in lieu of a new key.
     */
    @Nullable
    private final Key newRealmAdminKey;
    /**
     * A memo associated with the file, may be zero length.
     */
    @NonNull
    private final String memo;

    /**
     * Cached hash code, -1 means not yet calculated.
     */
    private int $hashCode = -1;
    /**
     * Cached size of the protobuf encoded object, -1 means not yet defined.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Every argument may be null. Null contents and memo are replaced by empty values, so those
     * two fields are never null afterwards. The other five fields keep null to mean "not set". No
     * field value is checked beyond that.
     */
    public FileCreateTransactionBody(
            Timestamp expirationTime,
            KeyList keys,
            Bytes contents,
            ShardID shardID,
            RealmID realmID,
            Key newRealmAdminKey,
            String memo) {
        this(expirationTime, keys, contents, shardID, realmID, newRealmAdminKey, memo, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileCreateTransactionBody(
            Timestamp expirationTime,
            KeyList keys,
            Bytes contents,
            ShardID shardID,
            RealmID realmID,
            Key newRealmAdminKey,
            String memo,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.expirationTime = expirationTime;
        this.keys = keys;
        // A null argument and Bytes.EMPTY build equal objects with equal hash codes and sizes.
        this.contents = contents != null ? contents : Bytes.EMPTY;
        this.shardID = shardID;
        this.realmID = realmID;
        this.newRealmAdminKey = newRealmAdminKey;
        // As with contents, passing null or "" gives the same object state.
        this.memo = memo != null ? memo : "";
    }

    public Timestamp expirationTime() {
        return expirationTime;
    }

    public KeyList keys() {
        return keys;
    }

    public Bytes contents() {
        return contents;
    }

    public ShardID shardID() {
        return shardID;
    }

    public RealmID realmID() {
        return realmID;
    }

    public Key newRealmAdminKey() {
        return newRealmAdminKey;
    }

    public String memo() {
        return memo;
    }

    /**
     * Gets the unknown fields from parsing this {@code FileCreateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the number of bytes that this object will occupy when encoded as protobuf.
     *
     * @return The exact number of bytes used to encode this model as protobuf
     */
    public int protobufSize() {
        // -1 marks "not computed yet". A real encoded size is never negative, so the marker cannot
        // collide with a result. The cache stays valid only because every field is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The sum has to include every field the protobuf codec writes. A field written by the
            // codec but left out here would make the cached size disagree with the encoded bytes.
            _size += ProtoWriterTools.sizeOfMessage(
                    FileCreateTransactionBodySchema.EXPIRATION_TIME, expirationTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.KEYS, keys, KeyList.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(FileCreateTransactionBodySchema.CONTENTS, contents, true);
            _size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.SHARD_ID, shardID, ShardID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(FileCreateTransactionBodySchema.REALM_ID, realmID, RealmID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    FileCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, newRealmAdminKey, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfString(FileCreateTransactionBodySchema.MEMO, memo, true);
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
     * Calculates a hash code for the model. The hash code is calculated only on the first call, and then the
     * value stored in the model for re-use.
     *
     * @return an integer hash value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not computed yet". If the mixed hash itself comes out as -1, it is recomputed
        // on every call, with the same result. Concurrent first calls may each compute and store
        // it, but all inputs are final, so they store the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A field adds to the hash only when it differs from DEFAULT's value. Equal objects
            // therefore skip the same fields, which keeps hashCode consistent with equals. An
            // object with every field at its default leaves result at 1.
            if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) {
                result = 31 * result + expirationTime.hashCode();
            }
            if (keys != null && !keys.equals(DEFAULT.keys)) {
                result = 31 * result + keys.hashCode();
            }
            // contents is never null here, so only the DEFAULT check matters. Empty contents add
            // nothing to the hash.
            if (contents != null && !contents.equals(DEFAULT.contents)) {
                result = 31 * result + contents.hashCode();
            }
            // For the nullable message fields, DEFAULT holds null. Any non-null value therefore
            // counts, even one whose own fields are all default.
            if (shardID != null && !shardID.equals(DEFAULT.shardID)) {
                result = 31 * result + shardID.hashCode();
            }
            if (realmID != null && !realmID.equals(DEFAULT.realmID)) {
                result = 31 * result + realmID.hashCode();
            }
            if (newRealmAdminKey != null && !newRealmAdminKey.equals(DEFAULT.newRealmAdminKey)) {
                result = 31 * result + newRealmAdminKey.hashCode();
            }
            // memo is never null here. An empty memo adds nothing, just like empty contents.
            if (memo != null && !memo.equals(DEFAULT.memo)) {
                result = 31 * result + memo.hashCode();
            }
            // The 64-bit shift-and-mix spreads the bits of result, and the cast keeps the low 32
            // bits. Example for result 1: adding 1 << 30 gives 1073741825. XOR with 1073741825 >>>
            // 27, which is 8, gives 1073741833.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }

    /**
     * Compares this object for equality with another.
     *
     * @param that This object is compared to the {@code that} Object.
     * @return {@code true} if the objects are equal, else {@code false}.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so this is an exact type match. A null argument is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }

        final FileCreateTransactionBody thatObj = (FileCreateTransactionBody) that;
        // A null field equals only a null field. Otherwise the comparison is delegated to the
        // field's own equals.
        if (expirationTime == null && thatObj.expirationTime != null)
            return false;
        else if (expirationTime != null && !expirationTime.equals(thatObj.expirationTime)) return false;
        if (keys == null && thatObj.keys != null) return false;
        else if (keys != null && !keys.equals(thatObj.keys)) return false;
        // contents and memo are never null after construction, so for these two only the equals
        // branch can decide.
        if (contents == null && thatObj.contents != null) return false;
        else if (contents != null && !contents.equals(thatObj.contents)) return false;
        if (shardID == null && thatObj.shardID != null) return false;
        else if (shardID != null && !shardID.equals(thatObj.shardID)) return false;
        if (realmID == null && thatObj.realmID != null) return false;
        else if (realmID != null && !realmID.equals(thatObj.realmID)) return false;
        if (newRealmAdminKey == null && thatObj.newRealmAdminKey != null) return false;
        else if (newRealmAdminKey != null && !newRealmAdminKey.equals(thatObj.newRealmAdminKey)) return false;
        if (memo == null && thatObj.memo != null) return false;
        else if (memo != null && !memo.equals(thatObj.memo)) return false;

        return true;
    }

    /**
     * Creates a string representation of this record, suitable for debugging purposes.
     *
     * @return a human-readable description of this object.
     */
    @Override
    public String toString() {
        // Unset message fields print as "null". contents and memo always print a value, possibly
        // empty.
        final StringBuilder sb = new StringBuilder("FileCreateTransactionBody[");
        sb.append("expirationTime=").append(expirationTime).append(", ");
        sb.append("keys=").append(keys).append(", ");
        sb.append("contents=").append(contents).append(", ");
        sb.append("shardID=").append(shardID).append(", ");
        sb.append("realmID=").append(realmID).append(", ");
        sb.append("newRealmAdminKey=").append(newRealmAdminKey).append(", ");
        sb.append("memo=").append(memo);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Convenience method to check if the field {@code expirationTime} has been set.
     *
     * @return {@code true} if the field {@code expirationTime} has been set, otherwise {@code false}.
     */
    public boolean hasExpirationTime() {
        // "Set" means non-null and nothing more. A Timestamp whose own fields are all default
        // still counts as set.
        return expirationTime != null;
    }

    /**
     * Convenience method for getting the value of field {@code expirationTime}. If this field was not set, then the
     * provided default value will be returned. Note, calling this method <b>DOES NOT</b> cause the field to become set.
     *
     * @param defaultValue A value to return if this field was not set
     * @return The value in the field, or the value of the defaultValue param if the field was not set.
     */
    public Timestamp expirationTimeOrElse(@NonNull Timestamp defaultValue) {
        // defaultValue is returned as given, with no null check. Passing null returns null when
        // the field is unset.
        return hasExpirationTime() ? expirationTime : defaultValue;
    }

    /**
     * Convenience method for getting the value of field {@code expirationTime}. If this field was not set, then throw
     * an NPE. This is useful if you know for a fact that a field has been set and do not want to provide a default
     * value to the getter.
     *
     * @return The value in the field, or an NPE is thrown if the field was not set.
     */
    @NonNull
    public Timestamp expirationTimeOrThrow() {
        // Throws NullPointerException with a message naming the field. Use it only where the field
        // is known to be set.
        return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
    }

    /**
     * Conditional functional method for getting the value of field {@code expirationTime}. If this field is set, then
     * run the provided consumer function with this value for side effects. If this field was not set, then nothing
     * will be done.
     *
     * @param ifPresent A {@link Consumer} that will receive this field's value as a parameter iff this field is set.
     */
    public void ifExpirationTime(@NonNull Consumer<Timestamp> ifPresent) {
        // The field is checked before the consumer is used. When the field is unset, ifPresent is
        // never touched, even if it is null.
        if (hasExpirationTime()) {
            ifPresent.accept(expirationTime);
        }
    }

    /**
     * Convenience method to check if the field {@code keys} has been set.
     *
     * @return {@code true} if the field {@code keys} has been set, otherwise {@code false}.
     */
    public boolean hasKeys() {
        // Same rule as hasExpirationTime: any non-null KeyList counts as set, including an empty
        // one.
        return keys != null;
    }

    /**
     * Convenience method for getting the value of field {@code keys}. If this field was not set, then the provided
     * default value will be returned. Note, calling this method <b>DOES NOT</b> cause the field to become set.
     *
     * @param defaultValue A value to return if this field was not set
     * @return The value in the field, or the value of the defaultValue param if the field was not set.
     */
    public KeyList keysOrElse(@NonNull KeyList defaultValue) {
        return hasKeys() ? keys : defaultValue;
    }

    /**
     * Convenience method for getting the value of field {@code keys}. If this field was not set, then throw an NPE.
     * This is useful if you know for a fact that a field has been set and do not want to provide a default value to the
     * getter.
     *
     * @return The value in the field, or an NPE is thrown if the field was not set.
     */
    @NonNull
    public KeyList keysOrThrow() {
        return Objects.requireNonNull(keys, "Field keys is null");
    }

    /**
     * Conditional functional method for getting the value of field {@code keys}. If this field is set, then run the
     * provided consumer function with this value for side effects. If this field was not set, then nothing will be
     * done.
     *
     * @param ifPresent A {@link Consumer} that will receive this field's value as a parameter iff this field is set.
     */
    public void ifKeys(@NonNull Consumer<KeyList> ifPresent) {
        if (hasKeys()) {
            ifPresent.accept(keys);
        }
    }

    /**
     * Convenience method to check if the field {@code shardID} has been set.
     *
     * @return {@code true} if the field {@code shardID} has been set, otherwise {@code false}.
     */
    public boolean hasShardID() {
        return shardID != null;
    }

    /**
     * Convenience method for getting the value of field {@code shardID}. If this field was not set, then the provided
     * default value will be returned. Note, calling this method <b>DOES NOT</b> cause the field to become set.
     *
     * @param defaultValue A value to return if this field was not set
     * @return The value in the field, or the value of the defaultValue param if the field was not set.
     */
    public ShardID shardIDOrElse(@NonNull ShardID defaultValue) {
        return hasShardID() ? shardID : defaultValue;
    }

    /**
     * Convenience method for getting the value of field {@code shardID}. If this field was not set, then throw an NPE.
     * This is useful if you know for a fact that a field has been set and do not want to provide a default value to the
     * getter.
     *
     * @return The value in the field, or an NPE is thrown if the field was not set.
     */
    @NonNull
    public ShardID shardIDOrThrow() {
        return Objects.requireNonNull(shardID, "Field shardID is null");
    }

    /**
     * Conditional functional method for getting the value of field {@code shardID}. If this field is set, then run the
     * provided consumer function with this value for side effects. If this field was not set, then nothing will be
     * done.
     *
     * @param ifPresent A {@link Consumer} that will receive this field's value as a parameter iff this field is set.
     */
    public void ifShardID(@NonNull Consumer<ShardID> ifPresent) {
        if (hasShardID()) {
            ifPresent.accept(shardID);
        }
    }

    /**
     * Convenience method to check if the field {@code realmID} has been set.
     *
     * @return {@code true} if the field {@code realmID} has been set, otherwise {@code false}.
     */
    public boolean hasRealmID() {
        return realmID != null;
    }

    /**
     * Convenience method for getting the value of field {@code realmID}. If this field was not set, then the provided
     * default value will be returned. Note, calling this method <b>DOES NOT</b> cause the field to become set.
     *
     * @param defaultValue A value to return if this field was not set
     * @return The value in the field, or the value of the defaultValue param if the field was not set.
     */
    public RealmID realmIDOrElse(@NonNull RealmID defaultValue) {
        return hasRealmID() ? realmID : defaultValue;
    }

    /**
     * Convenience method for getting the value of field {@code realmID}. If this field was not set, then throw an NPE.
     * This is useful if you know for a fact that a field has been set and do not want to provide a default value to the
     * getter.
     *
     * @return The value in the field, or an NPE is thrown if the field was not set.
     */
    @NonNull
    public RealmID realmIDOrThrow() {
        return Objects.requireNonNull(realmID, "Field realmID is null");
    }

    /**
     * Conditional functional method for getting the value of field {@code realmID}. If this field is set, then run the
     * provided consumer function with this value for side effects. If this field was not set, then nothing will be
     * done.
     *
     * @param ifPresent A {@link Consumer} that will receive this field's value as a parameter iff this field is set.
     */
    public void ifRealmID(@NonNull Consumer<RealmID> ifPresent) {
        if (hasRealmID()) {
            ifPresent.accept(realmID);
        }
    }

    /**
     * Convenience method to check if the field {@code newRealmAdminKey} has been set.
     *
     * @return {@code true} if the field {@code newRealmAdminKey} has been set, otherwise {@code false}.
     */
    public boolean hasNewRealmAdminKey() {
        return newRealmAdminKey != null;
    }

    /**
     * Convenience method for getting the value of field {@code newRealmAdminKey}. If this field was not set, then the
     * provided default value will be returned. Note, calling this method <b>DOES NOT</b> cause the field to become set.
     *
     * @param defaultValue A value to return if this field was not set
     * @return The value in the field, or the value of the defaultValue param if the field was not set.
     */
    public Key newRealmAdminKeyOrElse(@NonNull Key defaultValue) {
        return hasNewRealmAdminKey() ? newRealmAdminKey : defaultValue;
    }

    /**
     * Convenience method for getting the value of field {@code newRealmAdminKey}. If this field was not set, then throw
     * an NPE. This is useful if you know for a fact that a field has been set and do not want to provide a default
     * value to the getter.
     *
     * @return The value in the field, or an NPE is thrown if the field was not set.
     */
    @NonNull
    public Key newRealmAdminKeyOrThrow() {
        return Objects.requireNonNull(newRealmAdminKey, "Field newRealmAdminKey is null");
    }

    /**
     * Conditional functional method for getting the value of field {@code newRealmAdminKey}. If this field is set, then
     * run the provided consumer function with this value for side effects. If this field was not set, then nothing
     * will be done.
     *
     * @param ifPresent A {@link Consumer} that will receive this field's value as a parameter iff this field is set.
     */
    public void ifNewRealmAdminKey(@NonNull Consumer<Key> ifPresent) {
        if (hasNewRealmAdminKey()) {
            ifPresent.accept(newRealmAdminKey);
        }
    }

    /**
     * In cases where you need to build a new {@link FileCreateTransactionBody} from an existing one, with certain
     * fields modified, this method provides a builder that has all the field values from this
     * {@link FileCreateTransactionBody} object set.
     *
     * @return a new {@link Builder} instance with all the values from this {@link FileCreateTransactionBody} object set
     */
    public Builder copyBuilder() {
        // The builder receives the same field references as this object. Changing the builder
        // replaces those references and never alters this instance.
        return new Builder(expirationTime, keys, contents, shardID, realmID, newRealmAdminKey, memo);
    }

    /**
     * Create a new {@link Builder} instance.
     *
     * @return a new {@link Builder} instance.
     */
    public static Builder newBuilder() {
        // A fresh builder holds the same values as DEFAULT: four nulls, Bytes.EMPTY and "".
        return new Builder();
    }

    /**
     * A builder class for creating an {@link FileCreateTransactionBody} model object.
     */
    public static final class Builder {
        /**
         * The timestamp at which this file is scheduled to expire.
         */
        @Nullable
        private Timestamp expirationTime = null;
        /**
         * A list of one or more Evnovia keys which may be used to administer this
         * file.
         */
        @Nullable
        private KeyList keys = null;
        /**
         * The initial binary file contents, may be zero length.
         */
        @NonNull
        private Bytes contents = Bytes.EMPTY;
        /**
         * The "shard" instance of the Evnovia network.
         */
        @Nullable
        private ShardID shardID = null;
        /**
         * The "realm" instance of the Evnovia network.
         */
        @Nullable
        private RealmID realmID = null;
        /**
         * A previously established administration key to use in lieu of a new key.
         */
        @Nullable
        private Key newRealmAdminKey = null;
        /**
         * A memo associated with the file, may be zero length.
         */
        @NonNull
        private String memo = "";

        /**
         * The builder constructor
         */
        public Builder() {
        }

        /**
         * The builder constructor
         */
        public Builder(
                Timestamp expirationTime,
                KeyList keys,
                Bytes contents,
                ShardID shardID,
                RealmID realmID,
                Key newRealmAdminKey,
                String memo) {
            // This applies the same null-to-empty rule as the model constructor, so a builder
            // never holds null contents or memo.
            this.expirationTime = expirationTime;
            this.keys = keys;
            this.contents = contents != null ? contents : Bytes.EMPTY;
            this.shardID = shardID;
            this.realmID = realmID;
            this.newRealmAdminKey = newRealmAdminKey;
            this.memo = memo != null ? memo : "";
        }

        /**
         * A method that constructs a new {@link FileCreateTransactionBody} model object from the contents of this
         * builder
         *
         * @return a new {@link FileCreateTransactionBody} built from this builder's contents
         */
        public FileCreateTransactionBody build() {
            // build may be called repeatedly. Each call returns a new instance that shares the
            // builder's current field references.
            return new FileCreateTransactionBody(
                    expirationTime, keys, contents, shardID, realmID, newRealmAdminKey, memo);
        }

        /**
         * Sets the field called {@code expirationTime} in the {@link FileCreateTransactionBody} object
         * being built.
         *
         * @param expirationTime a {@link Timestamp} value to set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder expirationTime(@Nullable Timestamp expirationTime) {
            // Passing null clears the field, which makes hasExpirationTime false on the built
            // object.
            this.expirationTime = expirationTime;
            return this;
        }

        /**
         * A helper method that uses a provided {@link Timestamp.Builder} to build a new {@link Timestamp}
         * object and sets that object onto the field {@code expirationTime} in
         * the {@link FileCreateTransactionBody} object being built.
         *
         * @param builder this is the builder used to make a {@link Timestamp}
         * value that will be set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder expirationTime(Timestamp.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // field. A null builder throws NullPointerException.
            this.expirationTime = builder.build();
            return this;
        }

        /**
         * Sets the field called {@code keys} in the {@link FileCreateTransactionBody} object
         * being built.
         *
         * @param keys a {@link KeyList} value to set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder keys(@Nullable KeyList keys) {
            this.keys = keys;
            return this;
        }

        /**
         * A helper method that uses a provided {@link KeyList.Builder} to build a new {@link KeyList}
         * object and sets that object onto the field {@code keys} in
         * the {@link FileCreateTransactionBody} object being built.
         *
         * @param builder this is the builder used to make a {@link KeyList}
         * value that will be set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder keys(KeyList.Builder builder) {
            this.keys = builder.build();
            return this;
        }

        /**
         * Sets the field called {@code contents} in the {@link FileCreateTransactionBody} object
         * being built.
         *
         * @param contents a {@link Bytes} value to set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder contents(@NonNull Bytes contents) {
            // null is accepted despite the annotation and stored as Bytes.EMPTY. Passing null is
            // therefore the same as clearing contents.
            this.contents = contents != null ? contents : Bytes.EMPTY;
            return this;
        }

        /**
         * Sets the field called {@code shardID} in the {@link FileCreateTransactionBody} object
         * being built.
         *
         * @param shardID a {@link ShardID} value to set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder shardID(@Nullable ShardID shardID) {
            this.shardID = shardID;
            return this;
        }

        /**
         * A helper method that uses a provided {@link ShardID.Builder} to build a new {@link ShardID}
         * object and sets that object onto the field {@code shardID} in
         * the {@link FileCreateTransactionBody} object being built.
         *
         * @param builder this is the builder used to make a {@link ShardID}
         * value that will be set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder shardID(ShardID.Builder builder) {
            this.shardID = builder.build();
            return this;
        }

        /**
         * Sets the field called {@code realmID} in the {@link FileCreateTransactionBody} object
         * being built.
         *
         * @param realmID a {@link RealmID} value to set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder realmID(@Nullable RealmID realmID) {
            this.realmID = realmID;
            return this;
        }

        /**
         * A helper method that uses a provided {@link RealmID.Builder} to build a new {@link RealmID}
         * object and sets that object onto the field {@code realmID} in
         * the {@link FileCreateTransactionBody} object being built.
         *
         * @param builder this is the builder used to make a {@link RealmID}
         * value that will be set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder realmID(RealmID.Builder builder) {
            this.realmID = builder.build();
            return this;
        }

        /**
         * Sets the field called {@code newRealmAdminKey} in the {@link FileCreateTransactionBody} object
         * being built.
         *
         * @param newRealmAdminKey a {@link Key} value to set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder newRealmAdminKey(@Nullable Key newRealmAdminKey) {
            this.newRealmAdminKey = newRealmAdminKey;
            return this;
        }

        /**
         * A helper method that uses a provided {@link Key.Builder} to build a new {@link Key}
         * object and sets that object onto the field {@code newRealmAdminKey} in
         * the {@link FileCreateTransactionBody} object being built.
         *
         * @param builder this is the builder used to make a {@link Key}
         * value that will be set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder newRealmAdminKey(Key.Builder builder) {
            this.newRealmAdminKey = builder.build();
            return this;
        }

        /**
         * Sets the field called {@code memo} in the {@link FileCreateTransactionBody} object
         * being built.
         *
         * @param memo a {@link String} value to set on this {@link FileCreateTransactionBody} builder
         * @return This builder so that method calls can be chained together
         */
        public Builder memo(@NonNull String memo) {
            // null is stored as "", so clearing and setting an empty memo are the same.
            this.memo = memo != null ? memo : "";
            return this;
        }
    }
}
