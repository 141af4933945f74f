package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SidecarFileJsonCodec;
import com.evnovia.hapi.streams.codec.SidecarFileProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A SidecarFile contains the additional data associated with the transactions in a block.
 * @param sidecarRecords A list of `TransactionSidecarRecord`, one per transaction with extra data.
 */
public record SidecarFile(@Nullable List<TransactionSidecarRecord> sidecarRecords) {
    /**
     * The protobuf codec for {@link SidecarFile}.
     */
    public static final Codec<SidecarFile> PROTOBUF = new SidecarFileProtoCodec();
    /**
     * The json codec for {@link SidecarFile}.
     */
    public static final JsonCodec<SidecarFile> JSON = new SidecarFileJsonCodec();

    /**
     * The default instance of {@link SidecarFile}.
     */
    public static final SidecarFile DEFAULT = SidecarFile.newBuilder().build();

    /**
     * Check if the field {@link #sidecarRecords} is set
     */
    public boolean hasSidecarRecords() {
        // Only null is unset. The builder default is an empty list, so DEFAULT reports true.
        return this.sidecarRecords != null;
    }

    /**
     * Get the value for field {@link #sidecarRecords} or the given {@code defaultValue} if not set
     */
    public List<TransactionSidecarRecord> sidecarRecordsOrElse(
            @NonNull final List<TransactionSidecarRecord> defaultValue) {
        // An empty list is returned as is. defaultValue is used only for null.
        return hasSidecarRecords() ? this.sidecarRecords : defaultValue;
    }

    /**
     * Get the value for field {@link #sidecarRecords} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public List<TransactionSidecarRecord> sidecarRecordsOrThrow() {
        return Objects.requireNonNull(this.sidecarRecords, "Field sidecarRecords is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #sidecarRecords} if it is present
     */
    public void ifSidecarRecords(
            @NonNull final Consumer<List<TransactionSidecarRecord>> ifPresent) {
        if (hasSidecarRecords()) {
            ifPresent.accept(this.sidecarRecords);
        }
    }

    /**
     * Create a new builder initialized with the values in this record.
     */
    public SidecarFile.Builder copyBuilder() {
        // Passes the list reference through, so the builder and this file share it.
        return new SidecarFile.Builder(
            this.sidecarRecords
        );
    }

    /**
     * Create a new builder.
     */
    public static SidecarFile.Builder newBuilder() {
        return new SidecarFile.Builder();
    }

    @Nullable
    public List<TransactionSidecarRecord> sidecarRecords() {
        return sidecarRecords;
    }

    /**
     * A builder for {@link SidecarFile}.
     */
    public static final class Builder {
        /**
         * Starts as an empty immutable list rather than null.
         */
        private List<TransactionSidecarRecord> sidecarRecords = Collections.emptyList();

        /**
         * Accepts null, so a copy of an unset field stays unset.
         */
        public Builder(List<TransactionSidecarRecord> sidecarRecords) {
            this.sidecarRecords = sidecarRecords;
        }

        public Builder() {
        }

        /**
         * Build a {@link SidecarFile} using the fields set on this builder.
         *
         * @return The new {@link SidecarFile} instance
         */
        public SidecarFile build() {
            // The list reference is stored unchanged. A mutable list stays shared with the built
            // file.
            return new SidecarFile(
                this.sidecarRecords            );
        }

        /**
         * A list of `TransactionSidecarRecord`, one per transaction with extra data.
         *
         * @param sidecarRecords the new value for the field
         * @return a reference to this Builder
         */

        public Builder sidecarRecords(final List<TransactionSidecarRecord> sidecarRecords) {
            // Null here makes hasSidecarRecords() false.
            this.sidecarRecords = sidecarRecords;
            return this;
        }

        /**
         * A list of `TransactionSidecarRecord`, one per transaction with extra data.
         *
         * @param sidecarRecords the new value for the field
         * @return a reference to this Builder
         */

        public Builder sidecarRecords(final TransactionSidecarRecord... sidecarRecords) {
            // List.of throws NullPointerException for a null array or element and returns an
            // unmodifiable list. Zero records still counts as set.
            this.sidecarRecords = List.of(sidecarRecords);
            return this;
        }
    }
}
