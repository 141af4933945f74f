package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.streams.codec.RecordStreamFileJsonCodec;
import com.evnovia.hapi.streams.codec.RecordStreamFileProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A record stream file: the transaction records of a block, each paired with its transaction, together with
 * the running hashes and sidecar file metadata.
 * @param hapiProtoVersion The HAPI protobuffer version that is the format schema of the item in this file.
 * @param startObjectRunningHash The running hash at the start of this file.
 * @param recordStreamItems Each record in the file paired with the transaction that created it.
 * @param endObjectRunningHash The running hash at the end of this file.
 * @param blockNumber The block number of the file.
 * @param sidecars sidecar file metadata
 */
public record RecordStreamFile(@Nullable com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion, @Nullable HashObject startObjectRunningHash, @Nullable List<RecordStreamItem> recordStreamItems, @Nullable HashObject endObjectRunningHash, long blockNumber, @Nullable List<SidecarMetadata> sidecars) {
    /**
     * The protobuf codec for {@link RecordStreamFile}.
     */
    public static final Codec<RecordStreamFile> PROTOBUF = new RecordStreamFileProtoCodec();
    /**
     * The json codec for {@link RecordStreamFile}.
     */
    public static final JsonCodec<RecordStreamFile> JSON = new RecordStreamFileJsonCodec();

    /**
     * The default instance of {@link RecordStreamFile}.
     */
    public static final RecordStreamFile DEFAULT = RecordStreamFile.newBuilder().build();

    /**
     * Check if the field {@link #hapiProtoVersion} is set
     */
    public boolean hasHapiProtoVersion() {
        // A null hapiProtoVersion means unset. The builder leaves it null, so DEFAULT reports
        // false.
        return this.hapiProtoVersion != null;
    }

    /**
     * Get the value for field {@link #hapiProtoVersion} or the given {@code defaultValue} if not set
     */
    public com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersionOrElse(@NonNull final com.evnovia.hapi.node.base.SemanticVersion defaultValue) {
        // defaultValue is returned only when the version is null.
        return hasHapiProtoVersion() ? this.hapiProtoVersion : defaultValue;
    }

    /**
     * Get the value for field {@link #hapiProtoVersion} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersionOrThrow() {
        return Objects.requireNonNull(this.hapiProtoVersion, "Field hapiProtoVersion is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #hapiProtoVersion} if it is present
     */
    public void ifHapiProtoVersion(@NonNull final Consumer<com.evnovia.hapi.node.base.SemanticVersion> ifPresent) {
        if (hasHapiProtoVersion()) {
            ifPresent.accept(this.hapiProtoVersion);
        }
    }

    /**
     * Check if the field {@link #startObjectRunningHash} is set
     */
    public boolean hasStartObjectRunningHash() {
        // Both running hashes default to null, unlike the list fields, so DEFAULT reports false
        // here and for endObjectRunningHash.
        return this.startObjectRunningHash != null;
    }

    /**
     * Get the value for field {@link #startObjectRunningHash} or the given {@code defaultValue} if not set
     */
    public HashObject startObjectRunningHashOrElse(@NonNull final HashObject defaultValue) {
        // The fallback applies only to null. A HashObject with empty hash and zero length still
        // counts as set.
        return hasStartObjectRunningHash() ? this.startObjectRunningHash : defaultValue;
    }

    /**
     * Get the value for field {@link #startObjectRunningHash} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public HashObject startObjectRunningHashOrThrow() {
        return Objects.requireNonNull(this.startObjectRunningHash, "Field startObjectRunningHash is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #startObjectRunningHash} if it is present
     */
    public void ifStartObjectRunningHash(@NonNull final Consumer<HashObject> ifPresent) {
        if (hasStartObjectRunningHash()) {
            ifPresent.accept(this.startObjectRunningHash);
        }
    }

    /**
     * Check if the field {@link #recordStreamItems} is set
     */
    public boolean hasRecordStreamItems() {
        // Only null is unset. The builder starts with an empty list, so DEFAULT reports true.
        return this.recordStreamItems != null;
    }

    /**
     * Get the value for field {@link #recordStreamItems} or the given {@code defaultValue} if not set
     */
    public List<RecordStreamItem> recordStreamItemsOrElse(
            @NonNull final List<RecordStreamItem> defaultValue) {
        // An empty item list is returned as is. defaultValue is used only for null.
        return hasRecordStreamItems() ? this.recordStreamItems : defaultValue;
    }

    /**
     * Get the value for field {@link #recordStreamItems} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public List<RecordStreamItem> recordStreamItemsOrThrow() {
        return Objects.requireNonNull(this.recordStreamItems, "Field recordStreamItems is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #recordStreamItems} if it is present
     */
    public void ifRecordStreamItems(
            @NonNull final Consumer<List<RecordStreamItem>> ifPresent) {
        if (hasRecordStreamItems()) {
            ifPresent.accept(this.recordStreamItems);
        }
    }

    /**
     * Check if the field {@link #endObjectRunningHash} is set
     */
    public boolean hasEndObjectRunningHash() {
        // Same rule as the start hash: null only when never set or set to null.
        return this.endObjectRunningHash != null;
    }

    /**
     * Get the value for field {@link #endObjectRunningHash} or the given {@code defaultValue} if not set
     */
    public HashObject endObjectRunningHashOrElse(@NonNull final HashObject defaultValue) {
        return hasEndObjectRunningHash() ? this.endObjectRunningHash : defaultValue;
    }

    /**
     * Get the value for field {@link #endObjectRunningHash} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public HashObject endObjectRunningHashOrThrow() {
        return Objects.requireNonNull(this.endObjectRunningHash, "Field endObjectRunningHash is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #endObjectRunningHash} if it is present
     */
    public void ifEndObjectRunningHash(@NonNull final Consumer<HashObject> ifPresent) {
        if (hasEndObjectRunningHash()) {
            ifPresent.accept(this.endObjectRunningHash);
        }
    }

    /**
     * Check if the field {@link #sidecars} is set
     */
    public boolean hasSidecars() {
        // The builder default is an empty list, so a file built without sidecars still reports
        // true. Only an explicit null gives false.
        return this.sidecars != null;
    }

    /**
     * Get the value for field {@link #sidecars} or the given {@code defaultValue} if not set
     */
    public List<SidecarMetadata> sidecarsOrElse(
            @NonNull final List<SidecarMetadata> defaultValue) {
        // An empty list counts as set and is returned. defaultValue is used only for null.
        return hasSidecars() ? this.sidecars : defaultValue;
    }

    /**
     * Get the value for field {@link #sidecars} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public List<SidecarMetadata> sidecarsOrThrow() {
        return Objects.requireNonNull(this.sidecars, "Field sidecars is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #sidecars} if it is present
     */
    public void ifSidecars(@NonNull final Consumer<List<SidecarMetadata>> ifPresent) {
        if (hasSidecars()) {
            ifPresent.accept(this.sidecars);
        }
    }

    /**
     * Create a new builder initialized with the values in this record.
     */
    public RecordStreamFile.Builder copyBuilder() {
        // All six fields pass by reference, so lists and nested objects are shared with the
        // builder.
        return new RecordStreamFile.Builder(
            this.hapiProtoVersion,
            this.startObjectRunningHash,
            this.recordStreamItems,
            this.endObjectRunningHash,
            this.blockNumber,
            this.sidecars
        );
    }

    /**
     * Create a new builder.
     */
    public static RecordStreamFile.Builder newBuilder() {
        return new RecordStreamFile.Builder();
    }

    @Nullable
    public com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion() {
        return hapiProtoVersion;
    }

    @Nullable
    public HashObject startObjectRunningHash() {
        return startObjectRunningHash;
    }

    @Nullable
    public List<RecordStreamItem> recordStreamItems() {
        return recordStreamItems;
    }

    @Nullable
    public HashObject endObjectRunningHash() {
        return endObjectRunningHash;
    }

    @Nullable
    public List<SidecarMetadata> sidecars() {
        return sidecars;
    }

    /**
     * A builder for {@link RecordStreamFile}.
     */
    public static final class Builder {
        /**
         * Message-typed fields start null and list fields start empty, so has* results differ by
         * field kind on a default instance.
         */
        private com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion = null;
        private HashObject startObjectRunningHash = null;
        private List<RecordStreamItem> recordStreamItems = Collections.emptyList();
        private HashObject endObjectRunningHash = null;
        /**
         * blockNumber is a primitive with no unset state. 0 is both the default and an ordinary
         * value.
         */
        private long blockNumber = 0L;
        private List<SidecarMetadata> sidecars = Collections.emptyList();

        /**
         * Takes every argument as given, nulls included, so a copy keeps the same set/unset
         * pattern as the source record.
         */
        public Builder(
                SemanticVersion hapiProtoVersion,
                HashObject startObjectRunningHash,
                List<RecordStreamItem> recordStreamItems,
                HashObject endObjectRunningHash,
                long blockNumber,
                List<SidecarMetadata> sidecars) {
            this.hapiProtoVersion = hapiProtoVersion;
            this.startObjectRunningHash = startObjectRunningHash;
            this.recordStreamItems = recordStreamItems;
            this.endObjectRunningHash = endObjectRunningHash;
            this.blockNumber = blockNumber;
            this.sidecars = sidecars;
        }

        public Builder() {
        }

        /**
         * Build a {@link RecordStreamFile} using the fields set on this builder.
         *
         * @return The new {@link RecordStreamFile} instance
         */
        public RecordStreamFile build() {
            // Values move into the record unchanged. No field is validated or copied here.
            return new RecordStreamFile(
                this.hapiProtoVersion,
                this.startObjectRunningHash,
                this.recordStreamItems,
                this.endObjectRunningHash,
                this.blockNumber,
                this.sidecars            );
        }

        /**
         * The HAPI protobuffer version that is the format schema of the item in this file.
         *
         * @param hapiProtoVersion the given value for the field
         * @return a reference to this Builder
         */

        public Builder hapiProtoVersion(final com.evnovia.hapi.node.base.SemanticVersion hapiProtoVersion) {
            this.hapiProtoVersion = hapiProtoVersion;
            return this;
        }

        /**
         * The HAPI protobuffer version that is the format schema of the item in this file.
         *
         * @param builder a builder for the given value of the field
         * @return a reference to this Builder
         */

        public Builder hapiProtoVersion(final com.evnovia.hapi.node.base.SemanticVersion.Builder builder) {
            // Builds the nested version immediately. Later changes to that builder are not seen.
            this.hapiProtoVersion = builder.build();
            return this;
        }

        /**
         * The running hash at the start of this file.
         *
         * @param startObjectRunningHash the given value for the field
         * @return a reference to this Builder
         */

        public Builder startObjectRunningHash(final HashObject startObjectRunningHash) {
            this.startObjectRunningHash = startObjectRunningHash;
            return this;
        }

        /**
         * The running hash at the start of this file.
         *
         * @param builder a builder for the given value of the field
         * @return a reference to this Builder
         */

        public Builder startObjectRunningHash(final HashObject.Builder builder) {
            // Built at this call. The start hash does not follow later changes to the passed
            // builder.
            this.startObjectRunningHash = builder.build();
            return this;
        }

        /**
         * Each record in the file paired with the transaction that created it.
         *
         * @param recordStreamItems the given value for the field
         * @return a reference to this Builder
         */

        public Builder recordStreamItems(final List<RecordStreamItem> recordStreamItems) {
            // Null here leaves hasRecordStreamItems() false on the built file.
            this.recordStreamItems = recordStreamItems;
            return this;
        }

        /**
         * Each record in the file paired with the transaction that created it.
         *
         * @param recordStreamItems the given value for the field
         * @return a reference to this Builder
         */

        public Builder recordStreamItems(final RecordStreamItem... recordStreamItems) {
            // List.of throws NullPointerException for a null array or element and yields an
            // unmodifiable list. Zero items gives an empty list that still counts as set.
            this.recordStreamItems = List.of(recordStreamItems);
            return this;
        }

        /**
         * The running hash at the end of this file.
         *
         * @param endObjectRunningHash the given value for the field
         * @return a reference to this Builder
         */

        public Builder endObjectRunningHash(final HashObject endObjectRunningHash) {
            this.endObjectRunningHash = endObjectRunningHash;
            return this;
        }

        /**
         * The running hash at the end of this file.
         *
         * @param builder a builder for the given value of the field
         * @return a reference to this Builder
         */

        public Builder endObjectRunningHash(final HashObject.Builder builder) {
            // Built at this call. Later changes to the passed builder are not seen.
            this.endObjectRunningHash = builder.build();
            return this;
        }

        /**
         * The block number of the file.
         *
         * @param blockNumber the given value for the field
         * @return a reference to this Builder
         */

        public Builder blockNumber(final long blockNumber) {
            // Any long is accepted, negatives included.
            this.blockNumber = blockNumber;
            return this;
        }

        /**
         * sidecar file metadata
         *
         * @param sidecars the given value for the field
         * @return a reference to this Builder
         */

        public Builder sidecars(final List<SidecarMetadata> sidecars) {
            // Passing null is the only way to make hasSidecars() false.
            this.sidecars = sidecars;
            return this;
        }

        /**
         * sidecar file metadata
         *
         * @param sidecars the given value for the field
         * @return a reference to this Builder
         */

        public Builder sidecars(final SidecarMetadata... sidecars) {
            // List.of rejects null elements. The result is unmodifiable, and an empty call still
            // counts as set.
            this.sidecars = List.of(sidecars);
            return this;
        }
    }
}
