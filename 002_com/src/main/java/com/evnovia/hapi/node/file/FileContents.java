package com.evnovia.hapi.node.file;

import static java.util.Objects.requireNonNull;
import static java.util.Objects.requireNonNullElse;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.file.codec.FileContentsJsonCodec;
import com.evnovia.hapi.node.file.codec.FileContentsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.function.Consumer;

/**
 * <b>JSON Javadoc:</b> Response when a client queries the contents of a file.
 */
public record FileContents(
    /**
     * Field name {@code fileID} is ID of the file for which information is
     * requested.<br/>
     *
     * JSON Proto field: <br/>
     * <code>field fileID (1): fileID</code>:
     */
    @Nullable FileID fileID,
    /**
     * Field name {@code contents} is Contents of the specified file.<br/>
     *
     * JSON Proto field: <br/>
     * <code>field contents (2): bytes</code>:
     */
    @NonNull Bytes contents) {
    /**
     * {@link Codec} for parsing records from protobuf bytes.
     */
    public static final Codec<FileContents> PROTOBUF = new FileContentsProtoCodec();

    /**
     * {@link JsonCodec} for parsing records from json bytes.
     */
    public static final JsonCodec<FileContents> JSON = new FileContentsJsonCodec();

    /**
     * Default instance of {@link FileContents}.
     */
    public static final FileContents DEFAULT = newBuilder().build();

    /**
     * Constructor for {@link FileContents} record.
     *
     * @param fileID
     *     Field name {@code fileID} is ID of the file for which information is
     *     requested.<br/>
     *
     *     JSON Proto field: <br/>
     *     <code>field fileID (1): fileID</code>:
     * @param contents
     *     Field name {@code contents} is Contents of the specified file.<br/>
     *
     *     JSON Proto field: <br/>
     *     <code>field contents (2): bytes</code>:
     */
    public FileContents(final FileID fileID, final Bytes contents) {
        this.fileID = fileID;
        // A null contents is replaced by Bytes.EMPTY, so this field is never null after
        // construction. fileID, by contrast, is stored as given and may be null.
        this.contents = requireNonNullElse(contents, Bytes.EMPTY);
    }

    /**
     * <p>Getter for field {@code fileID} ID of the file for which information is
     * requested.Method description from the record field comment:<br/>
     *
     * JSON Proto field: <br/>
     * <code>field fileID (1): fileID</code>:<p>
     *
     * @return property fileID
     */
    @Nullable
    @Override
    public FileID fileID() {
        return fileID;
    }

    /**
     * <p>Getter for field {@code contents} Contents of the specified file.Method description from the record field comment:<br/>
     *
     * JSON Proto field: <br/>
     * <code>field contents (2): bytes</code>:<p>
     *
     * @return property contents
     */
    @NonNull
    @Override
    public Bytes contents() {
        return contents;
    }

    /**
     * Override hashCode implementation.
     * @return hashCode for this record
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Fields equal to their DEFAULT value add nothing to the hash. DEFAULT and any instance
        // with no fileID and empty contents keep the starting value 1, which stays consistent with
        // equals. Because DEFAULT.fileID() is null, any non-null fileID contributes. Reading
        // DEFAULT here means hashCode must not run before DEFAULT is assigned during class
        // initialization.
        if ((fileID != null) && !(fileID().equals(DEFAULT.fileID()))) {
            result = 31 * result + this.fileID.hashCode();
        }
        // contents contributes only when non-empty, because DEFAULT holds Bytes.EMPTY.
        if ((contents != null) && !(contents().equals(DEFAULT.contents()))) {
            result = 31 * result + this.contents.hashCode();
        }
        // The int result is widened to long and mixed by alternating shift-add and shift-xor
        // rounds, and the cast keeps only the low 32 bits. For result 1: 1 + (1 << 30) =
        // 1073741825. Then 1073741825 ^ (1073741825 >>> 27) = 1073741825 ^ 8 = 1073741833.
        long hash = result;
        hash += hash << 30;
        hash ^= hash >>> 27;
        hash += hash << 16;
        hash ^= hash >>> 20;
        hash += hash << 5;
        hash ^= hash >>> 18;
        hash += hash << 10;
        hash ^= hash >>> 24;
        hash += hash << 30;
        return (int) hash;
    }

    /**
     * Override equals implementation.
     * @param that other object
     * @return true if equal
     */
    @Override
    public boolean equals(final Object that) {
        // Only the exact same class can match; null or any other type gives false.
        if (that != null && that.getClass() == this.getClass()) {
            final FileContents other = (FileContents) that;
            // Two null fileIDs compare equal, but a null against a non-null value does not.
            if (this.fileID == null && other.fileID != null) {
                return false;
            }
            if (this.fileID != null && !this.fileID.equals(other.fileID)) {
                return false;
            }
            if (this.contents == null && other.contents != null) {
                return false;
            }
            if (this.contents != null && !this.contents.equals(other.contents)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Return true if fileID has a value.
     * @return true if fileID has a value
     */
    public boolean hasFileID() {
        return fileID != null;
    }

    /**
     * Return value of fileID or default if it has no value.
     * @param defaultValue default value to return if fileID has no value
     * @return property fileID or defaultValue if it has no value
     */
    public FileID fileIDOrElse(@NonNull final FileID defaultValue) {
        // defaultValue is returned as passed, with no null check.
        return hasFileID() ? fileID : defaultValue;
    }

    /**
     * Return value of fileID or throw NullPointerException if it has no value.
     * @return property fileID
     * @throws NullPointerException if fileID has no value
     */
    @NonNull
    public FileID fileIDOrThrow() {
        return requireNonNull(fileID, "Field fileID is null");
    }

    /**
     * Execute ifPresent if property fileID has a value.
     * @param ifPresent execute if fileID has a value
     * @throws NullPointerException if  fileID has a value and ifPresent is null
     */
    public void ifFileID(@NonNull final Consumer<FileID> ifPresent) {
        if (hasFileID()) {
            // The consumer runs only when fileID is non-null, so a null consumer goes unnoticed
            // while fileID is absent.
            ifPresent.accept(fileID);
        }
    }

    /**
     * Return a {@link Builder} initialized with all the fields of the current  {@code FileContents}.
     *
     * @return {@link Builder}
     */
    public Builder copyBuilder() {
        // The builder starts from the current values; later builder changes leave this record
        // untouched.
        return new Builder(fileID, contents);
    }

    /**
     * Return a {@link Builder} initialized with default values.
     *
     * @return {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Class to build instances of {@link FileContents}.
     */
    public static final class Builder {

        @Nullable
        private FileID fileID = null;

        @NonNull
        private Bytes contents = Bytes.EMPTY;

        public Builder() {}

        public Builder(final FileID fileID, final Bytes contents) {
            this.fileID = fileID;
            // Null becomes Bytes.EMPTY here too, matching the record constructor.
            this.contents = requireNonNullElse(contents, Bytes.EMPTY);
        }

        /**
         * Build a record instance from the values set on this builder.
         * @return record instance.
         */
        public FileContents build() {
            // This may be called repeatedly; each call makes a new record from the builder's
            // current values.
            return new FileContents(fileID, contents);
        }

        /**
         * Set fileID from provided Builder.
         * @param fileIDBuilder builder pattern to set value from
         * @return builder to continue working with
         */
        public Builder fileID(final FileID.Builder fileIDBuilder) {
            // The given builder is built immediately, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.fileID = fileIDBuilder.build();
            return this;
        }

        /**
         * Set fileID from provided value.
         * @param fileID value to set
         * @return builder to continue working with
         */
        public Builder fileID(@Nullable final FileID fileID) {
            this.fileID = fileID;
            return this;
        }

        /**
         * Set contents from provided value.
         * @param contents value to set
         * @return builder to continue working with
         */
        public Builder contents(@NonNull final Bytes contents) {
            // Despite the @NonNull annotation, null is accepted and resets contents to
            // Bytes.EMPTY.
            this.contents = requireNonNullElse(contents, Bytes.EMPTY);
            return this;
        }
    }
}
