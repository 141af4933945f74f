package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.RealmIDJsonCodec;
import com.evnovia.hapi.node.base.codec.RealmIDProtoCodec;
import com.evnovia.hapi.node.base.schema.RealmIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Uniquely identify a _realm_ in which network entities can be found,
 * by its shard number and realm number.
 * </p>
 */
public final class RealmID {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<RealmID> PROTOBUF = new RealmIDProtoCodec();

    /**
     * JsonCodec for reading and writing as JSON.
     */
    public static final JsonCodec<RealmID> JSON = new RealmIDJsonCodec();

    /**
     * Default instance with all the default values set.
     */
    public static final RealmID DEFAULT = newBuilder().build();

    /**
     * <p>
     * Uniquely identifies an individual shard within the totality
     * of this network's entities.
     * </p>
     */
    private final long shardNum;

    /**
     * <p>
     * Identifies a specific realm within the identified shard.
     * </p>
     */
    private final long realmNum;

    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a RealmID object
     * Normally, you should use the {@link #newBuilder() builder} which makes
     * it easy to fill in the values and defaults for missing values.
     */
    public RealmID(final long shardNum, final long realmNum) {
        this(shardNum, realmNum, null);
    }

    /**
     * Create a RealmID object with the unknown fields kept from parsing.
     *
     * @param $unknownFields the unknown fields, or null if there are none
     */
    public RealmID(final long shardNum, final long realmNum, @Nullable final List<UnknownField> $unknownFields) {
        // Any long is accepted for either number, negative values included.
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * <p>
     * Uniquely identifies an individual shard within the totality
     * of this network's entities.
     * </p>
     */
    public long shardNum() {
        return shardNum;
    }

    /**
     * <p>
     * Identifies a specific realm within the identified shard.
     * </p>
     */
    public long realmNum() {
        return realmNum;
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
     * Computed size of this object in protobuf form. This is an expensive operation
     * as it has to compute the size, so it should be avoided.
     *
     * @return Computed size of this object in protobuf form
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. Both numbers are final, so the cached size
        // stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(RealmIDSchema.SHARD_NUM, shardNum, true);
            _size += ProtoWriterTools.sizeOfLong(RealmIDSchema.REALM_NUM, realmNum, true);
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
     * This method returns a hash code based on the values of the field in the
     * object. It is used to hash the key to a value in a dictionary.
     *
     * @return hash for the key values in this object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Zero, the default, is skipped for both numbers, so position is lost. Shard 0 with
            // realm 5 and shard 5 with realm 0 both reach result = 31 * 1 + 5 = 36 and share a
            // hash. Only equals tells them apart.
            if (shardNum != DEFAULT.shardNum) {
                // Long.hashCode folds the two halves as (int)(v ^ (v >>> 32)). A value from 0 up
                // to 2^31 - 1 hashes to itself, and -1 hashes to 0.
                result = 31 * result + Long.hashCode(shardNum);
            }
            if (realmNum != DEFAULT.realmNum) {
                result = 31 * result + Long.hashCode(realmNum);
            }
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
            // The final cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compare with another object and see if it is equivalent.
     *
     * @param that Other object to compare to
     * @return True if this and other are equal in value, otherwise false
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final RealmID thatObj = (RealmID) that;
        // Both numbers must match exactly. Equal hashes alone, as in the 0/5 and 5/0 case above,
        // do not make two instances equal.
        if (shardNum != thatObj.shardNum) return false;
        if (realmNum != thatObj.realmNum) return false;
        return true;
    }

    /**
     * Generates a single line string representation of this object.
     *
     * @return A string representation of this object
     */
    @Override
    public String toString() {
        return "RealmID[" + "shardNum=" + shardNum + ", realmNum=" + realmNum + ']';
    }

    /**
     * This method returns a builder which is pre-filled with values from this
     * object.
     *
     * @return A builder pre-filled with the values from this object
     */
    public Builder copyBuilder() {
        return new Builder(shardNum, realmNum);
    }

    /**
     * Utility method for quickly creating a "factory" like object, the builder,
     * that can be used to create a new instance of RealmID. This
     * is generally used by code and not humans.
     *
     * @return A new instance of the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, supports fluent style.
     */
    public static final class Builder {
        /**
         * The zero defaults match DEFAULT, so a builder with nothing set builds an instance equal
         * to DEFAULT.
         */
        private long shardNum = 0L;

        private long realmNum = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a builder pre-filled with values from an object.
         *
         * @param shardNum Uniquely identifies an individual shard within the totality
         * of this network's entities.
         * @param realmNum Identifies a specific realm within the identified shard.
         */
        public Builder(final long shardNum, final long realmNum) {
            this.shardNum = shardNum;
            this.realmNum = realmNum;
        }

        /**
         * Build a RealmID object from the fields in this builder.
         *
         * @return A new RealmID built from the fields in this builder
         */
        public RealmID build() {
            return new RealmID(shardNum, realmNum);
        }

        /**
         * <p>
         * Uniquely identifies an individual shard within the totality
         * of this network's entities.
         * </p>
         *
         * @param shardNum the field value to use
         * @return builder to continue working with
         */
        public Builder shardNum(final long shardNum) {
            this.shardNum = shardNum;
            return this;
        }

        /**
         * <p>
         * Identifies a specific realm within the identified shard.
         * </p>
         *
         * @param realmNum the field value to use
         * @return builder to continue working with
         */
        public Builder realmNum(final long realmNum) {
            this.realmNum = realmNum;
            return this;
        }
    }
}
