package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FileIDJsonCodec;
import com.evnovia.hapi.node.base.codec.FileIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * The unique identifier of a file.
 *
 * @param shardNum A shard number
 * @param realmNum A  realm number
 * @param fileNum A file number (unique within the realm).
 */
public record FileID(long shardNum, long realmNum, long fileNum) {
    /**
     * Protobuf codec for {@link FileID}.
     */
    public static final Codec<FileID> PROTOBUF = new FileIDProtoCodec();

    /**
     * JSON codec for {@link FileID}.
     */
    public static final JsonCodec<FileID> JSON = new FileIDJsonCodec();

    /**
     * Default instance of {@link FileID} to use as a fallback value
     * where a {@code @NonNull} value for an instance of this type is required.
     */
    public static final FileID DEFAULT = newBuilder().build();

    /**
     * Constructs a {@link Builder} initialized with the values of this {@link FileID}.
     * This is a mutable instance and is NOT thread-safe.
     *
     * @return a builder with the values of this message
     */
    public Builder copyBuilder() {
        // Values are copied as primitives, so changing the builder never alters this record.
        return new Builder(shardNum, realmNum, fileNum);
    }

    /**
     * Constructs a new {@link Builder} to construct a new {@link FileID}.
     * This is a mutable instance and is NOT thread-safe.
     *
     * @return a new {@link Builder} for constructing a new {@link FileID}.
     */
    public static Builder newBuilder() {
        // A fresh builder already holds zeros, so build() without setters returns a value equal to
        // DEFAULT.
        return new Builder();
    }

    // ------------------------------------------------------------------------------------------------------------------------
    // Generated nested classes
    // ------------------------------------------------------------------------------------------------------------------------

    /**
     * Builder class for {@link FileID} to build a new {@link FileID}.
     * <p>
     * This mutable Builder type provides a simple, safe way to create a new {@link FileID}.
     * </p>
     * <p>
     * This Builder is fluent and easy to use, for example:
     * <blockquote><pre>{@code
     * final FileID myNewFileID = FileID.newBuilder()
     *     .shardNum(shardNum)
     *     .realmNum(realmNum)
     *     .fileNum(fileNum)
     *     .build();
     * }</pre></blockquote>
     * </p>
     * <p>This Builder is mutable and not thread-safe.</p>
     * @see FileID FileID
     */
    public static final class Builder {
        /**
         * All three default to zero, so DEFAULT and newBuilder().build() identify shard 0, realm
         * 0, file 0. Because the fields are primitives, there is no absent state and no
         * has-methods.
         */
        private long shardNum = 0L;
        private long realmNum = 0L;
        private long fileNum = 0L;

        /**
         * Instantiates a new, mutable Builder instance.
         * <p>
         * Fields are initialized to their default values.
         */
        public Builder() {}

        /**
         * Instantiates a new, mutable Builder instance.
         * <p>
         * Fields are initialized to their values in the supplied {@link FileID}.
         * </p>
         * @param shardNum
         * @param realmNum
         * @param fileNum
         */
        public Builder(long shardNum, long realmNum, long fileNum) {
            // Every value is accepted as given, including negatives.
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.fileNum = fileNum;
        }

        /**
         * Sets the value of {@code shardNum} in the {@link Builder} to produce a new {@link FileID} upon calling {@link #build()}.<br>
         * <p>
         * Sets the shard number
         *
         * @param shardNum the new value of field {@code shardNum}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder shardNum(long shardNum) {
            // Setters can be called in any order or repeatedly. The last value set wins at
            // build().
            this.shardNum = shardNum;
            return this;
        }

        /**
         * Sets the value of {@code realmNum} in the {@link Builder} to produce a new {@link FileID} upon calling {@link #build()}.<br>
         * <p>
         * Sets the realm number
         *
         * @param realmNum the new value of field {@code realmNum}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder realmNum(long realmNum) {
            this.realmNum = realmNum;
            return this;
        }

        /**
         * Sets the value of {@code fileNum} in the {@link Builder} to produce a new {@link FileID} upon calling {@link #build()}.<br>
         * <p>
         * Sets the file number (unique within the realm)
         *
         * @param fileNum the new value of field {@code fileNum}.
         * @return this {@link Builder} to facilitate method chaining.
         */
        public Builder fileNum(long fileNum) {
            this.fileNum = fileNum;
            return this;
        }

        /**
         * Instantiate a new instance of {@link FileID}.<br>
         * The current values of the fields of this {@link Builder} are used
         * to populate the new {@link FileID}.
         * <p>
         * No validation is performed on the content of the new {@link FileID}.
         * It is valid for the returned message to have default or missing values,
         * but applications are encouraged to perform validation prior to use in
         * sensitive contexts.
         *
         * @return A newly created {@link FileID} instance with the values
         * specified by this builder.
         */
        public FileID build() {
            // No range check is made, so negative or zero numbers build a record. Equality
            // compares all three numbers: FileID(0, 0, 5) equals another FileID(0, 0, 5) but not
            // FileID(0, 1, 5).
            return new FileID(shardNum, realmNum, fileNum);
        }
    }
}
