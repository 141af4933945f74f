package com.evnovia.hapi.node.file;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileContentsJsonCodec;
import com.evnovia.hapi.node.file.codec.FileContentsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Represents the contents of a file.
 */
public record FileContents(
        /**
         * A file identifier.
         *
         * <p>The `fileID` identifies the file whose `contents` are returned.
         */
        @Nullable FileID fileID,
        /**
         * Bytes representing the contents of this file.
         */
        Bytes contents) {
    /** Protobuf codec for reading and writing in protobuf format. */
    public static final Codec<FileContents> PROTOBUF = new FileContentsProtoCodec();
    /** JSON codec for reading and writing in JSON format. */
    public static final JsonCodec<FileContents> JSON = new FileContentsJsonCodec();
    /** A convenient constant for a builder with default values. */
    public static final FileContents DEFAULT = newBuilder().build();

    /**
     * Getter for the field {@link FileContents#fileID()}.
     *
     * @return true if, and only if, field {@link FileContents#fileID()} is set.
     */
    public boolean hasFileID() {
        // Null marks fileID as unset; DEFAULT starts with it null.
        return fileID != null;
    }

    /**
     * Getter for the field {@link FileContents#fileID()}.
     *
     * @param defaultValue - if the field {@link FileContents#fileID()} is unset, this value will be
     *     returned instead.
     * @return a value for field {@link FileContents#fileID()}
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // When fileID is unset, the caller's default comes back unchanged.
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Getter for the field {@link FileContents#fileID()}.
     *
     * @return the value for field {@link FileContents#fileID()}
     * @throws NullPointerException if value for field {@link FileContents#fileID()} is null
     */
    @NonNull
    public FileID fileIDOrThrow() {
        // Throws NullPointerException with a message naming fileID when it is unset, as for
        // DEFAULT.
        return Objects.requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * If the field {@link FileContents#fileID()} is set, calls the "ifPresent" function with its
     * value.
     *
     * <p>This is essentially a "null check" for the field {@link FileContents#fileID()}.
     *
     * @param ifPresent - a function to perform some action with the value of field {@link
     *     FileContents#fileID()}
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            // Skipped entirely for an unset fileID.
            ifPresent.accept(fileID);
        }
    }

    /**
     * Create a new builder and copy this existing data values into it.
     *
     * @return a new builder with this object's values copied in
     */
    public Builder copyBuilder() {
        // Passes the current field references to the builder; nothing is cloned here.
        return new Builder(fileID, contents);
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
     * Getter for the field {@link FileContents#fileID()}.
     *
     * @return the value for the field {@link FileContents#fileID()}, or null if not set.
     */
    @Nullable
    public FileID fileID() {
        // May return null; callers that need a value can use fileIDOrElse or fileIDOrThrow.
        return fileID;
    }

    /** A builder class for building instances of {@link FileContents}. */
    public static final class Builder {
        private FileID fileID = null;
        /**
         * Contents default to empty bytes, not null, while fileID defaults to unset.
         */
        private Bytes contents = Bytes.EMPTY;

        /** Create a new builder with default values. */
        public Builder() {}

        /**
         * Create a new builder and fill it with values from an existing {@link FileContents}.
         *
         * @param fileID    the existing value for `fileID`
         * @param contents  the existing value for `contents`
         */
        public Builder(final FileID fileID, final Bytes contents) {
            this.fileID = fileID;
            // No null checks: a null contents passed here stays null in the built record.
            this.contents = contents;
        }

        /**
         * Build a new {@link FileContents} object from the data in this builder.
         *
         * @return a valid constructed {@link FileContents} object
         */
        public FileContents build() {
            // Builds from the current builder state; the builder stays usable afterwards.
            return new FileContents(fileID, contents);
        }

        /**
         * Modifier and setter for field {@link FileContents#fileID()}.
         *
         * @param fileID The new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * Modifier and setter for field {@link FileContents#fileID()}. This will "deep copy" the
         * given value.
         *
         * @param builder the FileID builder supplying the new value for the field
         * @return a reference to this Builder
         */
        public Builder fileID(final FileID.Builder builder) {
            // Takes the result of builder.build() now; a null builder throws NullPointerException.
            fileID = builder.build();
            return this;
        }
        /**
         * Modifier and setter for field {@link FileContents#contents()}.
         *
         * @param contents The new value for the field
         * @return a reference to this Builder
         */
        public Builder contents(final Bytes contents) {
            // Accepts null, which overrides the empty default.
            this.contents = contents;
            return this;
        }
    }
}
