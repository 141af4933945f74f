package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.file.codec.FileDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transaction body to delete the given file.
 * <p>
 * A file is referenced by a FileID.
 */
public record FileDeleteTransactionBody(
        /**
         * The file ID for the target file.
         */
        @Nullable
        FileID fileID
) {
    /** Protobuf codec for reading and writing in protobuf format. */
    public static final Codec<FileDeleteTransactionBody> PROTOBUF = new FileDeleteTransactionBodyProtoCodec();
    /** JSON codec for reading and writing in JSON format. */
    public static final JsonCodec<FileDeleteTransactionBody> JSON = new FileDeleteTransactionBodyJsonCodec();
    /** A convenient constant for a builder with default values. */
    public static final FileDeleteTransactionBody DEFAULT = newBuilder().build();

    /**
     * Getter for the field {@link FileDeleteTransactionBody#fileID()}.
     * @return true if, and only if, field {@link FileDeleteTransactionBody#fileID()} is set.
     */
    public boolean hasFileID() {
        // Null is the only unset state, and fileID is the only field, so DEFAULT names no file at
        // all.
        return fileID != null;
    }

    /**
     * Getter for the field {@link FileDeleteTransactionBody#fileID()}.
     * @param defaultValue - if the field {@link FileDeleteTransactionBody#fileID()} is unset, this value
     * will be returned instead.
     * @return a value for field {@link FileDeleteTransactionBody#fileID()}
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // Hands back the caller's default unchanged when no file is named.
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Getter for the field {@link FileDeleteTransactionBody#fileID()}.
     * @return the value for field {@link FileDeleteTransactionBody#fileID()}
     * @throws NullPointerException if value for field {@link FileDeleteTransactionBody#fileID()} is null
     */
    @NonNull
    public FileID fileIDOrThrow() {
        // Throws NullPointerException naming fileID when no file is named, as in DEFAULT.
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * If the field {@link FileDeleteTransactionBody#fileID()} is set, calls the "ifPresent" function with its value.
     * <p>
     * This is essentially a "null check" for the field {@link FileDeleteTransactionBody#fileID()}.
     * @param ifPresent - a function to perform some action with the value of field {@link FileDeleteTransactionBody#fileID()}
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            // The consumer is skipped when fileID is null.
            ifPresent.accept(fileID);
        }
    }
    /**
     * Create a new builder and copy this existing data values into it.
     * @return a new builder with this object's values copied in
     */
    public Builder copyBuilder() {
        // The builder gets the same FileID reference, not a copy.
        return new Builder(fileID);
    }

    /**
     * Create a new builder for building instances of this type.
     * @return a new builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field {@link FileDeleteTransactionBody#fileID()}.
     * @return the value for the field {@link FileDeleteTransactionBody#fileID()}, or null if not set.
     */
    @Nullable
    public FileID fileID() {
        // Returns null when unset; fileIDOrElse and fileIDOrThrow give non-null alternatives.
        return fileID;
    }

    /** A builder class for building instances of {@link FileDeleteTransactionBody}. */
    public static final class Builder {
        /**
         * Starts unset, so a builder built without changes gives a record equal to DEFAULT.
         */
        private FileID fileID = null;

        /** Create a new builder with default values. */
        public Builder() {}

        /**
         * Create a new builder and fill it with values from an existing {@link FileDeleteTransactionBody}.
         *
         * @param fileID     the current value of `fileID`
         */
        public Builder(final FileID fileID) {
            // No null check here; passing null leaves the field unset.
            this.fileID = fileID;
        }

        /**
         * Build a new {@link FileDeleteTransactionBody} object from the data in this builder.
         * @return a valid constructed {@link FileDeleteTransactionBody} object
         */
        public FileDeleteTransactionBody build() {
            // Builds a new record from the current fileID on each call, so the builder may be
            // reused.
            return new FileDeleteTransactionBody(fileID);
        }

        /**
         * Modifier and setter for field {@link FileDeleteTransactionBody#fileID()}.
         * @param fileID The new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID fileID) {
            // Null clears a previously set file.
            this.fileID = fileID;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileDeleteTransactionBody#fileID()}.
         * This will "deep copy" the given value.
         * @param builder the FileID builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID.Builder builder) {
            // Stores builder.build() at this call; a null builder throws NullPointerException.
            fileID = builder.build();
            return this;
        }
    }
}
