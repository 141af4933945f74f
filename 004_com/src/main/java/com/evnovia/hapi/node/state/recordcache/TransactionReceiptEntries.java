package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntriesJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntriesProtoCodec;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntriesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A message entity that holds a {@link List} of {@link TransactionReceiptEntry}
 * objects, each describing an individual receipt.
 */
public final class TransactionReceiptEntries {
    /**
     * Protobuf codec for this message type.
     */
    public static final Codec<TransactionReceiptEntries> PROTOBUF = new TransactionReceiptEntriesProtoCodec();
    /**
     * JSON codec for this message type.
     */
    public static final JsonCodec<TransactionReceiptEntries> JSON = new TransactionReceiptEntriesJsonCodec();
    /**
     * Static, preconstructed default instance of this message.
     */
    public static final TransactionReceiptEntries DEFAULT = newBuilder().build();
    /**
     * The {@link TransactionReceiptEntries#entries()} field.
     * A {@link List} of {@link TransactionReceiptEntry} objects, never {@code null}.
     */
    @NonNull
    private final List<TransactionReceiptEntry> entries;
    /**
     * Hash code of this message.
     */
    private int $hashCode = -1;
    /**
     * Size, in bytes, that this message occupies when encoded using PBJ.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a new {@link TransactionReceiptEntries} instance, without validation of message data.
     * <p>
     * Will <strong>NOT</strong> perform defensive copies of arguments to this constructor.
     * Caller <strong>MUST NOT</strong> alter any collections or byte arrays after using this method to create a message.
     * <p>
     * Normally, you'll use {@link TransactionReceiptEntries#newBuilder()} instead of this method.
     * @param entries
     *     A {@link List} of {@link TransactionReceiptEntry} objects; {@code null} becomes an empty list.
     */
    public TransactionReceiptEntries(List<TransactionReceiptEntry> entries) {
        // Stores the caller's list itself, without copying. equals, hashCode, protobufSize and any
        // builder from copyBuilder all see later changes to that list.
        this.entries = entries == null ? Collections.emptyList() : entries;
    }

    /**
     * Gets the {@link #entries()} field.
     * A {@link List} of {@link TransactionReceiptEntry} objects, never {@code null}.
     * @return the value of the {@link #entries()} field
     */
    public List<TransactionReceiptEntry> entries() {
        return entries;
    }

    /**
     * Gets the protobuf size, in bytes, of this message.
     * <p>
     * The value is lazily computed and cached.
     */
    public int protobufSize() {
        // The cached size is only correct while the shared list stays unchanged. -1 can never be a
        // real encoded size.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(TransactionReceiptEntriesSchema.ENTRIES, entries, TransactionReceiptEntry.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns a cached hashCode for this instance.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". The result is cached after the first call, so the list must
        // not change afterwards. If the mixed hash itself comes out as -1, it is recomputed on
        // each call and gives the same value.
        if ($hashCode == -1) {
            int result = 1;
            // This is an order-sensitive fold with base 31. A null element still advances the
            // result by one step without adding to it, so [a, null] and [a] hash differently.
            if (this.entries != null) for(Object value : this.entries) {
            if (value != null) {
              result = 31 * result + value.hashCode();
            } else {
              result = 31 * result;
            }
          }
            // The value is widened to long before mixing so that bits pushed above bit 31 by the
            // left shifts stay available. The unsigned right shifts then fold them back into the
            // low 32 bits that the final cast keeps.
            long hc = (long) result;
            hc += (hc << 30);
            hc ^= (hc >>> 27);
            hc += (hc << 16);
            hc ^= (hc >>> 20);
            hc += (hc << 5);
            hc ^= (hc >>> 18);
            hc += (hc << 10);
            hc ^= (hc >>> 24);
            hc += (hc << 30);
            $hashCode = (int) hc;
        }
        return $hashCode;
    }

    /**
     * Compares to another message.
     * @return {@code true} if and only if this and that are equal.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TransactionReceiptEntries thatObj = (TransactionReceiptEntries) that;
        if (this.entries == null && thatObj.entries != null) {
            return false;
        }
        // This uses List equality, so the same entries in a different order are unequal.
        if (this.entries != null && !this.entries.equals(thatObj.entries)) {
            return false;
        }
        return true;
    }

    /**
     * Converts this message to a {@link String}.
     * @return a String representation of this message
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TransactionReceiptEntries[");
        sb.append("entries=").append(this.entries);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Creates a new builder that is initialized to the values of this instance.
     * @return a new builder instance containing this object's values
     */
    public Builder copyBuilder() {
        // The new builder holds the same list reference as this message.
        return new Builder(entries);
    }

    /**
     * Creates a new builder with default values.
     * @return a new builder instance containing default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable builder for {@link TransactionReceiptEntries}.
     * <p>
     * This builder will <strong>NOT</strong> perform defensive copies of arguments to it's constructor.
     * Caller <strong>MUST NOT</strong> alter any collections or byte arrays after using this method to create or
     * configure a builder.
     */
    public static final class Builder {
        /**
         * @see TransactionReceiptEntries#entries()
         */
        @NonNull
        private List<TransactionReceiptEntry> entries = Collections.emptyList();

        /**
         * Create a new {@link Builder} instance, used to fluently build a {@link TransactionReceiptEntries}
         * object.
         */
        public Builder() {
        }

        /**
         * Create a new {@link Builder} instance, used to fluently build a {@link TransactionReceiptEntries}
         * object.
         * @param entries
         *     A {@link List} of {@link TransactionReceiptEntry} objects; {@code null} becomes an empty list.
         */
        public Builder(final List<TransactionReceiptEntry> entries) {
            this.entries = entries == null ? Collections.emptyList() : entries;
        }

        /**
         * Build a new message instance from the current data in this builder.
         * @return a new {@link TransactionReceiptEntries} instance with data from this builder
         */
        public TransactionReceiptEntries build() {
            // Passes the builder's list on without copying, so the message and the builder share
            // it.
            return new TransactionReceiptEntries(entries);
        }

        /**
         * Set the value of the {@link TransactionReceiptEntries#entries()} field.
         * @param entries
         *     The new value, or {@code null} to use the default value.
         * @return this builder
         */
        public Builder entries(@NonNull final List<TransactionReceiptEntry> entries) {
            // A null list becomes an empty one, keeping the field non-null.
            this.entries = entries != null ? entries : Collections.emptyList();
            return this;
        }

        /**
         * Set the value of the {@link TransactionReceiptEntries#entries()} field.
         * @param entries
         *     The new value, or {@code null} to use the default value.
         * @return this builder
         */
        public Builder entries(final TransactionReceiptEntry... entries) {
            // List.of copies the array into an unmodifiable list, so later changes to the array
            // are not seen. It throws NullPointerException if any element is null. A null array
            // gives an empty list.
            this.entries = entries == null ? Collections.emptyList() : List.of(entries);
            return this;
        }}
}
