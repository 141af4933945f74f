package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FileIDJsonCodec;
import com.evnovia.hapi.node.base.codec.FileIDProtoCodec;
import com.evnovia.hapi.node.base.schema.FileIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A unique file id.
 * Files ids are "shardNum.realmNum.fileNum".
 */
public final class FileID {
    /**
     * Protobuf codec for reading and writing in protobuf binary format
     */
    public static final Codec<FileID> PROTOBUF = new FileIDProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<FileID> JSON = new FileIDJsonCodec();

    /**
     * Default instance for the purpose of object initialization
     */
    public static final FileID DEFAULT = newBuilder().build();

    /**
     * <p>
     * Shard number of this entity
     */
    private final long shardNum;

    /**
     * <p>
     * Realm number of this entity
     */
    private final long realmNum;

    /**
     * <p>
     * Entity number of this entity
     */
    private final long fileNum;

    /**
     * Cache for hashCode(); -1 means not computed yet, so a real hash of -1 is recomputed on each
     * call.
     */
    private int $hashCode = -1;

    /**
     * Cache for protobufSize(); valid because all three numbers are final.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a FileID object.
     *
     * @param shardNum <p>
     * Shard number of this entity
     * @param realmNum <p>
     * Realm number of this entity
     * @param fileNum <p>
     * Entity number of this entity
     */
    public FileID(final long shardNum, final long realmNum, final long fileNum) {
        this(shardNum, realmNum, fileNum, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FileID(final long shardNum, final long realmNum, final long fileNum, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No range check: each part accepts any long, including negatives.
        this.shardNum = shardNum;
        this.realmNum = realmNum;
        this.fileNum = fileNum;
    }

    /**
     * <p>
     * Shard number of this entity
     */
    public long shardNum() { return shardNum; }

    /**
     * <p>
     * Realm number of this entity
     */
    public long realmNum() { return realmNum; }

    /**
     * <p>
     * Entity number of this entity
     */
    public long fileNum() { return fileNum; }

    /**
     * Gets the unknown fields from parsing this {@code FileID}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Getter for the field <b>$protobufEncodedSize</b>.&nbsp;The value is generated once
     *
     * @return serialized size in number of bytes this object, as serialized by {@link #PROTOBUF}
     */
    public int protobufSize() {
        if (($protobufEncodedSize) == -1) {
            int _size = 0;
            // Handle primitive field: shardNum
            _size += ProtoWriterTools.sizeOfLong(FileIDSchema.SHARD_NUM, shardNum, true);
            // Handle primitive field: realmNum
            _size += ProtoWriterTools.sizeOfLong(FileIDSchema.REALM_NUM, realmNum, true);
            // Handle primitive field: fileNum
            _size += ProtoWriterTools.sizeOfLong(FileIDSchema.FILE_NUM, fileNum, true);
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

    @Override
    @SuppressWarnings("NonFinalFieldReferenceInEquals")
    public int hashCode() {
        if (($hashCode) == -1) {
            int result = 1;
            // A part equal to the default 0 adds nothing. Because only nonzero parts feed the
            // 31-based sum, 0.0.5 and 0.5.0 both reach result 31 * 1 + 5 = 36 and share a hash;
            // equals still tells them apart.
            if (shardNum != DEFAULT.shardNum) {
                result = 31 * result + (Long.hashCode(shardNum));
            }
            if (realmNum != DEFAULT.realmNum) {
                result = 31 * result + (Long.hashCode(realmNum));
            }
            if (fileNum != DEFAULT.fileNum) {
                result = 31 * result + (Long.hashCode(fileNum));
            }
            // The result is mixed in a long and only the low 32 bits are kept. For an all-zero id,
            // result stays 1 and the first step gives 1 + (1 << 30) = 1073741825.
            long hashCode = result;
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

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final FileID thatObj = (FileID) that;
        // All three parts must match. The order of the checks only decides how early a mismatch
        // returns.
        if (shardNum != thatObj.shardNum) {
            return false;
        }
        if (realmNum != thatObj.realmNum) {
            return false;
        }
        if (fileNum != thatObj.fileNum) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "FileID[" + "shardNum=" + shardNum + ", " + "realmNum=" + realmNum + ", " + "fileNum=" + fileNum + ']';
    }

    /**
     * Return a builder initialized with all properties of this object
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder starts with the same three numbers, so building it unchanged gives an equal
        // FileID.
        return new Builder(shardNum, realmNum, fileNum );
    }

    /**
     * Return a new builder for building instances of this class
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for instances of the type {@link FileID}.
     */
    public static final class Builder {
        /**
         * Constructor for builder initialized to default values
         */
        public Builder() {}

        /**
         * Constructor for builder with values for all fields
         */
        public Builder(final long shardNum, final long realmNum, final long fileNum) {
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.fileNum = fileNum;
        }

        /**
         * Build an instance of the type {@link FileID}.
         */
        public FileID build() {
            // Each call makes a new FileID, so one builder can produce several ids.
            return new FileID(shardNum, realmNum, fileNum);
        }

        /**
         * <p>
         * Shard number of this entity
         */
        private long shardNum = 0L;

        /**
         * <p>
         * Realm number of this entity
         */
        private long realmNum = 0L;

        /**
         * <p>
         * Entity number of this entity
         */
        private long fileNum = 0L;

        /**
         * <p>
         * Shard number of this entity
         *
         * @param shardNum the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder shardNum(final long shardNum) {
            this.shardNum = (shardNum);
            return this;
        }

        /**
         * <p>
         * Realm number of this entity
         *
         * @param realmNum the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder realmNum(final long realmNum) {
            this.realmNum = (realmNum);
            return this;
        }

        /**
         * <p>
         * Entity number of this entity
         *
         * @param fileNum the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder fileNum(final long fileNum) {
            this.fileNum = (fileNum);
            return this;
        }
    }
}
