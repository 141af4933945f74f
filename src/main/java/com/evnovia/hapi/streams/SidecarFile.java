package com.evnovia.hapi.streams;

import com.evnovia.hapi.streams.codec.SidecarFileJsonCodec;
import com.evnovia.hapi.streams.codec.SidecarFileProtoCodec;
import com.evnovia.hapi.streams.schema.SidecarFileSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Encapsulates a list of transaction sidecar records.
 */
public final class SidecarFile {
    /**
     * Protobuf codec for reading and writing in protobuf format;
     */
    public static final Codec<SidecarFile> PROTOBUF = new SidecarFileProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<SidecarFile> JSON = new SidecarFileJsonCodec();

    /**
     * A default instance, with all fields set to default values.
     */
    public static final SidecarFile DEFAULT = newBuilder().build();

    /** A list of sidecar records. */
    @NonNull
    private final List<TransactionSidecarRecord> sidecarRecords;

    /* Memoized hash code for this object */
    private int $hashCode = -1;
    /* Memoized size of this object in bytes in PROTOBUF encoding */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create an instance of SidecarFile. A null list is replaced with an empty list.
     *
     * @param sidecarRecords
     *      A list of sidecar records.
     */
    public SidecarFile(List<TransactionSidecarRecord> sidecarRecords) {
        this(sidecarRecords, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public SidecarFile(List<TransactionSidecarRecord> sidecarRecords, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // A null list becomes empty and any other list is kept by reference. It must not be
        // changed later, or the memoized hash and size go stale.
        this.sidecarRecords = sidecarRecords == null ? Collections.emptyList() : sidecarRecords;
    }

    /**
     * Returns the stored list. It may be immutable or shared with the caller that supplied it.
     */
    public List<TransactionSidecarRecord> sidecarRecords() {
        return sidecarRecords;
    }

    /**
     * Gets the unknown fields from parsing this {@code SidecarFile}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * For internal use only. Returns the value of this instance when encoded to PROTOBUF format.
     *
     * @return the number of bytes required to encode this instance to PROTOBUF.
     */
    public int protobufSize() {
        // -1 means not yet computed. The only field is the list, so the cache is valid only while
        // that list is unchanged.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(
                SidecarFileSchema.SIDECAR_RECORDS, sidecarRecords, TransactionSidecarRecord.PROTOBUF);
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

    @Override
    public final int hashCode() {
        // A result of exactly -1 is recomputed on every call, always to the same value.
        if ($hashCode == -1) {
            int result = 1;
            final List<TransactionSidecarRecord> sidecarRecordList = sidecarRecords;
            if (sidecarRecordList != null) {
                // Records are folded in order, and a null record still shifts the positions of
                // later ones.
                for (Object o : sidecarRecordList) {
                    if (o != null) {
                        result = (31 * result) + o.hashCode();
                    } else {
                        result = (31 * result);
                    }
                }
            }
            // An empty list leaves result at 1, so every empty SidecarFile, DEFAULT included, gets
            // the same hash.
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

    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SidecarFile thatObj = (SidecarFile) that;

        // List.equals compares length and elements in order, so an emptyList equals an empty
        // List.of.
        if (this.sidecarRecords == null && thatObj.sidecarRecords != null) {
            return false;
        } else
            //noinspection RedundantIfStatement
            if (this.sidecarRecords != null && !this.sidecarRecords.equals(thatObj.sidecarRecords)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SidecarFile[" + "sidecarRecords=" + sidecarRecords + ']';
    }

    @NonNull
    public Builder copyBuilder() {
        // The builder gets the same list. Its setters only replace it, so this object is
        // unaffected.
        return new Builder(
            sidecarRecords);
    }

    /**
     * Creates a new Builder. The builder can be used to populate values for the
     * fields in this object.
     * @return a {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    /**
     * A builder for populating values for fields in an instance of {@link SidecarFile}.
     */
    public static final class Builder {
        @NonNull
        private List<TransactionSidecarRecord> sidecarRecords = Collections.emptyList();

        /**
         * Create a new empty Builder.
         */
        public Builder() {
        }

        /**
         * Create a Builder using the provided objects.
         */
        public Builder(List<TransactionSidecarRecord> sidecarRecords) {
            // Null becomes an empty list, so build() never receives null.
            this.sidecarRecords = sidecarRecords == null ? Collections.emptyList() : sidecarRecords;
        }

        /**
         * Build a SidecarFile object instance.
         */
        @NonNull
        public SidecarFile build() {
            return new SidecarFile(sidecarRecords);
        }

        /**
         * Update this builder by setting the value of the sidecarRecords field.
         * @param value The value to use. If the value is null, then the field will be set to an empty list.
         * @return this builder 
         */
        @NonNull
        public Builder sidecarRecords(@NonNull List<TransactionSidecarRecord> value) {
            // For a list field, just set it to the value.
            this.sidecarRecords = value != null ? value : Collections.emptyList();
            // A bare null here is ambiguous with the varargs overload and needs a cast.
            return this;
        }

        /**
         * Update this builder by setting the value of the sidecarRecords field.
         * This is a convenience method for developers who prefer to provide
         * a fully built list of TransactionSidecarRecord objects without using a "builder" for each
         * element. This method
         * will set the field to be _immutable_. It throws an exception if a
         * null item value is provided.
         *
         * @param value The value to use. If the value is null, then the field will be set
         *     to an empty list.
         * @return this builder
         * @throws NullPointerException If a null item value is provided
         */
        @NonNull
        public Builder sidecarRecords(final TransactionSidecarRecord... value) {
            // For a list field, just set it to the value.
            this.sidecarRecords = value == null ? Collections.emptyList() : List.of(value);
            // No arguments gives an empty immutable list. A null record makes List.of throw,
            // leaving the old list in place.
            return this;
        }
    }
}
