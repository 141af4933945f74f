package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.HistoryJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistoryProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistorySchema;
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

/**
 * A history: the hash of an address book together with its metadata.
 */
public final class History {
    /** The protobuf codec */
    public static final Codec<History> PROTOBUF = new HistoryProtoCodec();

    /** The json codec */
    public static final JsonCodec<History> JSON = new HistoryJsonCodec();

    /** The default instance */
    public static final History DEFAULT = newBuilder().build();

    /** The hash of the address book. */
    @NonNull
    private final Bytes addressBookHash;

    /** The metadata associated with the address book. */
    @NonNull
    private final Bytes metadata;

    /** Cached hash code, {@code -1} until computed */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, {@code -1} until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor that replaces null fields with their defaults.
     */
    public History(final Bytes addressBookHash, final Bytes metadata) {
        this(addressBookHash, metadata, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public History(final Bytes addressBookHash, final Bytes metadata,
            @Nullable final List<UnknownField> $unknownFields) {
        // A null becomes Bytes.EMPTY, so the accessors never return null. An instance built with
        // nulls equals one built with empty bytes.
        this.addressBookHash = addressBookHash != null ? addressBookHash : Bytes.EMPTY;
        this.metadata = metadata != null ? metadata : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public Bytes addressBookHash() {
        return addressBookHash;
    }

    public Bytes metadata() {
        return metadata;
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
     * Gets the encoded size of this object in protobuf format, computing and caching it on first use.
     */
    public int protobufSize() {
        // -1 marks "not computed". The cache holds because both fields are final and immutable
        // references.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfBytes(HistorySchema.ADDRESS_BOOK_HASH, addressBookHash, true);
            size += ProtoWriterTools.sizeOfBytes(HistorySchema.METADATA, metadata, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns a hash code for this object.
     *
     * @return a semi-unique hash code for this object
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // The null checks can never pass, since the constructor already replaced nulls. Empty
            // bytes add nothing, matching DEFAULT, whose fields are empty.
            if (addressBookHash != null && !addressBookHash.equals(DEFAULT.addressBookHash)) {
                result = 31 * result + addressBookHash.hashCode();
            }
            if (metadata != null && !metadata.equals(DEFAULT.metadata)) {
                result = 31 * result + metadata.hashCode();
            }
            // Mix the bits of the result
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

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final var thatObj = (History) that;
        if (!Objects.equals(this.addressBookHash, thatObj.addressBookHash)) return false;
        if (!Objects.equals(this.metadata, thatObj.metadata)) return false;
        return true;
    }

    /**
     * Returns a string representation of this object.
     * @return a string representation of this object.
     */
    @Override
    public String toString() {
        return "History[" + "addressBookHash=" + addressBookHash + ", " + "metadata=" + metadata + ']';
    }

    /**
     * Creates a new Builder initialized with the values of this History.
     *
     * @return new instance of Builder
     */
    public Builder copyBuilder() {
        return new Builder(addressBookHash, metadata);
    }

    /**
     * Create a new Builder initialized with the default values.
     *
     * @return new instance of Builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        @NonNull
        private Bytes addressBookHash = Bytes.EMPTY;

        @NonNull
        private Bytes metadata = Bytes.EMPTY;

        /** Create an empty builder */
        public Builder() {}

        /** create a pre-populated builder */
        public Builder(final Bytes addressBookHash, final Bytes metadata) {
            // Nulls map to Bytes.EMPTY here as well, so a builder never holds null.
            this.addressBookHash = addressBookHash != null ? addressBookHash : Bytes.EMPTY;
            this.metadata = metadata != null ? metadata : Bytes.EMPTY;
        }

        /**
         * Build a History object instance from this builder.
         *
         * @returns new instance of History
         */
        public History build() {
            return new History(addressBookHash, metadata);
        }

        /** @see History#addressBookHash */
        @NonNull
        public Builder addressBookHash(@NonNull final Bytes addressBookHash) {
            // This accepts null despite the annotation and stores Bytes.EMPTY instead.
            this.addressBookHash = addressBookHash != null ? addressBookHash : Bytes.EMPTY;
            return this;
        }

        /** @see History#metadata */
        @NonNull
        public Builder metadata(@NonNull final Bytes metadata) {
            // Same null handling as addressBookHash.
            this.metadata = metadata != null ? metadata : Bytes.EMPTY;
            return this;
        }
    }
}
