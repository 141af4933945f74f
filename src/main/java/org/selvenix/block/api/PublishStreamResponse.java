package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.selvenix.block.api.codec.PublishStreamResponseJsonCodec;
import org.selvenix.block.api.codec.PublishStreamResponseProtoCodec;
import org.selvenix.block.api.schema.PublishStreamResponseSchema;

/**
 * A response to a block stream from the server to the client.<br/>
 * It acknowledges received blocks, instructs the client on how to proceed with
 * those blocks, or indicates that the server is behind the publisher.
 */
public final class PublishStreamResponse {

    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<PublishStreamResponse> PROTOBUF = new PublishStreamResponseProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<PublishStreamResponse> JSON = new PublishStreamResponseJsonCodec();

    /**
     * Default instance, where every field is set to it's default value.
     */
    public static final PublishStreamResponse DEFAULT = newBuilder().build();

    /** The "response" oneof, never null. */
    private final OneOf<ResponseOneOfType> response;

    /** Cached hash code, -1 while not yet computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 while not yet computed. */
    private int $protobufEncodedSize = -1;

    /** Fields read from the wire that this schema does not know, or null. */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     *
     * @param response the "response" oneof, must not be null
     */
    public PublishStreamResponse(OneOf<ResponseOneOfType> response) {
        // This constructor always leaves the unknown fields null, which reads as an empty list
        // everywhere. The two-argument form is the only way to keep unknown fields.
        $unknownFields = null;
        // The oneof is mandatory even when no member is set. An unset response must be passed as a
        // OneOf of kind UNSET, never as null.
        if (response == null) {
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        }
        this.response = response;
    }

    /**
     * Constructor.
     *
     * @param response the "response" oneof, must not be null
     * @param $unknownFields unknown fields, may be null
     */
    public PublishStreamResponse(OneOf<ResponseOneOfType> response, List<UnknownField> $unknownFields) {
        // This wraps the caller's list in a read-only view instead of copying it, so the caller
        // must not change the list afterwards. The cached size and hash would not follow such a
        // change.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (response == null) {
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        }
        this.response = response;
    }

    /**
     * @return the "response" oneof
     */
    public OneOf<ResponseOneOfType> response() {
        return response;
    }

    /**
     * @return the unknown fields, an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null field reads as the shared immutable empty list. Callers can iterate without a
        // null check, but they cannot add to it.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * @return the size of this object when encoded as protobuf
     */
    public int protobufSize() {
        // -1 marks "not computed". The object is immutable, so the first result stays valid.
        // Unsynchronized callers may each compute the size, but they all store the same int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one branch adds bytes: the one matching the oneof kind. An UNSET response
            // contributes nothing, so DEFAULT sizes to zero bytes.
            if (response.kind() == ResponseOneOfType.ACKNOWLEDGEMENT) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.ACKNOWLEDGEMENT,
                        (BlockAcknowledgement) response.as(), BlockAcknowledgement.PROTOBUF);
            }
            if (response.kind() == ResponseOneOfType.END_STREAM) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.END_STREAM,
                        (EndOfStream) response.as(), EndOfStream.PROTOBUF);
            }
            if (response.kind() == ResponseOneOfType.SKIP_BLOCK) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.SKIP_BLOCK,
                        (SkipBlock) response.as(), SkipBlock.PROTOBUF);
            }
            if (response.kind() == ResponseOneOfType.RESEND_BLOCK) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.RESEND_BLOCK,
                        (ResendBlock) response.as(), ResendBlock.PROTOBUF);
            }
            if (response.kind() == ResponseOneOfType.NODE_BEHIND_PUBLISHER) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.NODE_BEHIND_PUBLISHER,
                        (BehindPublisher) response.as(), BehindPublisher.PROTOBUF);
            }
            // Each unknown field counts as its tag varint plus its stored bytes.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag puts the field number above a three-bit wire type taken from the
                    // enum ordinal. Example: field 7 with ordinal 2 gives 58, which is one varint
                    // byte; field 16 with ordinal 0 gives 128, which is two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException, instead of wrapping, when a stored
                    // length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Unknown fields are appended only when present, so a plain instance prints as
        // "PublishStreamResponse[response=...]" with no trailing separator.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "PublishStreamResponse[response=" + response + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object that) {
        if (that != null && getClass() == that.getClass()) {
            PublishStreamResponse thatObj = (PublishStreamResponse) that;
            // Cached hash codes serve only as a quick reject, and only when both sides have
            // already computed theirs. Differing hashes prove inequality; matching hashes prove
            // nothing.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (response == null && thatObj.response != null) {
                return false;
            }
            if (response != null && !response.equals(thatObj.response)) {
                return false;
            }
            // A null list and an empty list count as equal. This matches getUnknownFields, which
            // returns an empty list for null.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                // The size check is a cheap early exit before the element-by-element comparison.
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @java.lang.Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A response equal to DEFAULT's (the builder's initial RESPONSE_UNSET) adds nothing.
            // Every unset instance therefore hashes like DEFAULT, which is consistent with equals.
            if (response != null && !response.equals(DEFAULT.response)) {
                result = 31 * result + response.hashCode();
            }
            // Unknown fields are mixed in list order. The same fields in another order give a
            // different hash, just as List.equals treats them as different.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits to spread the hash
            long hashCode = result;
            // The mixing runs in long so left shifts keep their high bits until the final cast,
            // which keeps the low 32 bits. A result of exactly -1 looks like "not computed" and is
            // recomputed on each call, with the same value.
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

    /**
     * The type of the "response" oneof. This enum is used to identify
     * the type of oneof content set in the {@link OneOf} within a
     * {@link PublishStreamResponse} object.
     */
    public enum ResponseOneOfType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
        /**
         * UNSET carries -1, which is not a valid protobuf field number, so it can never collide
         * with a real member.
         */
        UNSET(-1, "UNSET"),
        /**
         * Acknowledge receipt of a block
         */
        ACKNOWLEDGEMENT(1, "acknowledgement"),
        /**
         * End of the stream
         */
        END_STREAM(2, "end_stream"),
        /**
         * Instructs the client to skip a block
         */
        SKIP_BLOCK(3, "skip_block"),
        /**
         * Tells the client to resend a block
         */
        RESEND_BLOCK(4, "resend_block"),
        /**
         * The node is behind the publisher
         */
        NODE_BEHIND_PUBLISHER(5, "node_behind_publisher");

        /** The protobuf field number for this enumerated value */
        private final int protoOrdinal;

        /** The protobuf name of this enumerated value */
        private final String protoName;

        /**
         * Constructor
         * @param protoOrdinal The protobuf field number for this enumerated value
         * @param protoName The protobuf name of this enumerated value
         */
        ResponseOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @java.lang.Override
        public java.lang.String protoName() {
            return protoName;
        }

        /**
         * Parse from a field number using Protobuf tag ordinal.
         *
         * @param ordinal field number matching protobuf spec
         * @return parsed value, UNSET if unknown
         */
        public static ResponseOneOfType fromProtobufOrdinal(final int ordinal) {
            // Field 0, -1 and any number above 5 all map to UNSET instead of failing, so an
            // unknown member reads as an empty oneof.
            return switch (ordinal) {
                case 1 -> ACKNOWLEDGEMENT;
                case 2 -> END_STREAM;
                case 3 -> SKIP_BLOCK;
                case 4 -> RESEND_BLOCK;
                case 5 -> NODE_BEHIND_PUBLISHER;
                default -> UNSET;
            };
        }

        /**
         * Parse from a protoName or constant name string.
         *
         * @param name protoName as defined in schema
         * @return parsed value
         * @throws IllegalArgumentException if the name is unknown
         */
        public static ResponseOneOfType fromString(final String name) {
            // This accepts either the schema name or the Java constant name. UNSET is accepted in
            // neither form and throws like any unknown name. A null name throws
            // NullPointerException, as any switch on a null String does.
            return switch (name) {
                case "acknowledgement", "ACKNOWLEDGEMENT" -> ACKNOWLEDGEMENT;
                case "end_stream", "END_STREAM" -> END_STREAM;
                case "skip_block", "SKIP_BLOCK" -> SKIP_BLOCK;
                case "resend_block", "RESEND_BLOCK" -> RESEND_BLOCK;
                case "node_behind_publisher", "NODE_BEHIND_PUBLISHER" -> NODE_BEHIND_PUBLISHER;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * From our object type to target object type using Protobuf ordinal domainEquivalent
         *
         * @param obj value to convert
         * @return converted value
         */
        public static ResponseOneOfType fromObject(final Object obj) {
            // Null is routed through ordinal 0, which is no member, so it yields UNSET. Any object
            // that is not this enum also yields UNSET.
            if (obj == null) return ResponseOneOfType.fromProtobufOrdinal(0);
            if (obj instanceof ResponseOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        /**
         * From our object type to target object type using Protobuf ordinal domainEquivalent
         *
         * @param list value list to convert
         * @return converted value list
         */
        public static java.util.List<ResponseOneOfType> fromObjects(final java.util.List<?> list) {
            // The list returned by Stream.toList is unmodifiable. A null list throws
            // NullPointerException.
            return list.stream().map(ResponseOneOfType::fromObject).toList();
        }

        /**
         * Convert our object to Protobuf ordinal domainEquivalent
         *
         * @param o value to convert
         * @return converted value
         */
        public static int toProtoOrdinal(final Object o) {
            // An Integer passes through unchecked, so 99 is returned as 99 even though no member
            // has that number. Any other type ends in an exception; a null argument reaches
            // getClass and throws NullPointerException.
            if (o instanceof ResponseOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (o instanceof Integer i) return i;
            throw new IllegalArgumentException(
                    "Neither ResponseOneOfType, nor Integer, but: " + o.getClass().getName());
        }

        /**
         * Convert our object to Protobuf ordinal domainEquivalent
         *
         * @param list value list to convert
         * @return converted value list
         */
        public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> list) {
            // Every element goes through toProtoOrdinal, so a single element of another type fails
            // the whole conversion.
            return list.stream().map(ResponseOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares our rich enum with a similar enum or an Integer.<br/>
         * Both MUST be said type of enum or an Integer or an IllegalArgumentException will be thrown.
         *
         * @param o1 left value to compare
         * @param o2 right value to compare
         * @return standard comparison result
         */
        public static int compare(final Object o1, final Object o2) {
            // Two members compare by declaration order. Here that matches field-number order,
            // because UNSET (-1) is declared first.
            if ((o1 instanceof ResponseOneOfType e1) && (o2 instanceof ResponseOneOfType e2)) return e1.compareTo(e2);
            // A null sorts before any non-null value.
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            // A member paired with an Integer compares by field number. For example, SKIP_BLOCK
            // against Integer 4 gives a negative result.
            final int i1;
            if (o1 instanceof ResponseOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer ii1) i1 = (int) ii1;
            else
                throw new IllegalArgumentException("o1 is neither ResponseOneOfType, nor Integer. It's: "
                        + o1.getClass().getName());
            final int i2;
            if (o2 instanceof ResponseOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer ii2) i2 = (int) ii2;
            else
                throw new IllegalArgumentException("o2 is neither ResponseOneOfType, nor Integer. It's: "
                        + o2.getClass().getName());
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Acknowledgement of a received block.
     */
    public static final class BlockAcknowledgement {
        /**
         * Protobuf codec for reading and writing in protobuf format.
         */
        public static final Codec<BlockAcknowledgement> PROTOBUF =
                new PublishStreamResponseProtoCodec.BlockAcknowledgementProtoCodec();
        /**
         * JSON codec for reading and writing in JSON format.
         */
        public static final JsonCodec<BlockAcknowledgement> JSON =
                new PublishStreamResponseJsonCodec.BlockAcknowledgementJsonCodec();

        /**
         * Default instance, where every field is set to it's default value.
         */
        public static final BlockAcknowledgement DEFAULT = newBuilder().build();

        /** The number of the acknowledged block. */
        private final long blockNumber;

        /** Cached hash code, -1 while not yet computed. */
        private int $hashCode = -1;

        /** Cached protobuf encoded size, -1 while not yet computed. */
        private int $protobufEncodedSize = -1;

        /** Fields read from the wire that this schema does not know, or null. */
        private final List<UnknownField> $unknownFields;

        /**
         * With blockNumber 0 this equals DEFAULT, since no unknown fields are kept.
         */
        public BlockAcknowledgement(long blockNumber) {
            $unknownFields = null;
            this.blockNumber = blockNumber;
        }

        /**
         * This stores the same read-only view as the outer class, so the caller must not change
         * the list afterwards.
         */
        public BlockAcknowledgement(long blockNumber, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
        }

        /**
         * @return the number of the acknowledged block
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * @return the unknown fields, an empty list if there are none
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            // A null field reads as the shared immutable empty list.
            return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
        }

        /**
         * @return the size of this object when encoded as protobuf
         */
        public int protobufSize() {
            // The size is cached under the same -1 rule as the outer class. The object is
            // immutable, so a race only repeats the same computation.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.BlockAcknowledgementSchema.BLOCK_NUMBER,
                        blockNumber, true);
                // Each unknown field adds its tag varint and its stored byte length after the
                // block number.
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        UnknownField uf = $unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        @java.lang.Override
        public java.lang.String toString() {
            String $ufstr = null;
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < $unknownFields.size(); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    $unknownFields.get(i).printToString(sb);
                }
                $ufstr = sb.toString();
            }
            // Example output: "BlockAcknowledgement[blockNumber=5]".
            return "BlockAcknowledgement[blockNumber=" + blockNumber + ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object that) {
            if (that != null && getClass() == that.getClass()) {
                BlockAcknowledgement thatObj = (BlockAcknowledgement) that;
                // This is a quick reject on cached hashes, used only when both are already
                // computed.
                if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                    return false;
                }
                if (blockNumber != thatObj.blockNumber) {
                    return false;
                }
                // Null and empty unknown-field lists compare equal.
                if ($unknownFields != null && !$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                        return false;
                    }
                    if (!$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @java.lang.Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // The default blockNumber of 0 is skipped, so blockNumber 0 hashes like DEFAULT.
                // Before mixing, blockNumber 5 gives 31 * 1 + 5 = 36, while blockNumber 0 leaves
                // 1.
                if (blockNumber != DEFAULT.blockNumber) {
                    result = 31 * result + Long.hashCode(blockNumber);
                }
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        result = 31 * result + $unknownFields.get(i).hashCode();
                    }
                }
                // Mix the bits to spread the hash
                long hashCode = result;
                // This is the same mixing as the outer class: done in long, then cut to the low 32
                // bits.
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

        /**
         * Builder class for easy creation.
         */
        public static final class Builder {

            /**
             * The builder starts at 0, the same value DEFAULT holds.
             */
            private long blockNumber = 0L;
            private final List<UnknownField> $unknownFields;

            /**
             * Constructor.
             */
            public Builder() {
                $unknownFields = null;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             */
            public Builder(long blockNumber) {
                $unknownFields = null;
                this.blockNumber = blockNumber;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             * @param $unknownFields unknown fields from existing data object
             */
            public Builder(long blockNumber, List<UnknownField> $unknownFields) {
                // This stores the unknown fields as a read-only view of the given list.
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.blockNumber = blockNumber;
            }

            /**
             * Sets the number of the acknowledged block.
             *
             * @param value to set
             * @return builder to continue building with
             */
            public Builder blockNumber(long value) {
                this.blockNumber = value;
                return this;
            }

            /**
             * Build instance of object. No validation is performed.
             *
             * @return BlockAcknowledgement built from set fields.
             */
            public BlockAcknowledgement build() {
                // Each call creates a new instance, so one builder can produce several independent
                // objects.
                return new BlockAcknowledgement(blockNumber, $unknownFields);
            }

            /**
             * @return current set value.
             */
            public long blockNumber() {
                return blockNumber;
            }
        }

        /**
         * Build a new builder pre-filled with current values.
         *
         * @return builder ready for updating
         */
        public Builder copyBuilder() {
            // This carries the unknown fields into the builder along with the block number.
            return new Builder(blockNumber, $unknownFields);
        }

        /**
         * Build a new builder from scratch.
         *
         * @return new empty builder
         */
        public static Builder newBuilder() {
            return new Builder();
        }
    }

    /**
     * A message telling the client to skip sending a block.
     */
    public static final class SkipBlock {
        /**
         * Protobuf codec for reading and writing in protobuf format.
         */
        public static final Codec<SkipBlock> PROTOBUF =
                new PublishStreamResponseProtoCodec.SkipBlockProtoCodec();
        /**
         * JSON codec for reading and writing in JSON format.
         */
        public static final JsonCodec<SkipBlock> JSON =
                new PublishStreamResponseJsonCodec.SkipBlockJsonCodec();

        /**
         * Default instance, where every field is set to it's default value.
         */
        public static final SkipBlock DEFAULT = newBuilder().build();

        /** The block that the client should skip sending. */
        private final long blockNumber;

        /** Cached hash code, -1 while not yet computed. */
        private int $hashCode = -1;

        /** Cached protobuf encoded size, -1 while not yet computed. */
        private int $protobufEncodedSize = -1;

        /** Fields read from the wire that this schema does not know, or null. */
        private final List<UnknownField> $unknownFields;

        /**
         * With blockNumber 0 this equals DEFAULT.
         */
        public SkipBlock(long blockNumber) {
            $unknownFields = null;
            this.blockNumber = blockNumber;
        }

        /**
         * This stores a read-only view of the caller's list, not a copy.
         */
        public SkipBlock(long blockNumber, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
        }

        /**
         * @return the block that the client should skip sending
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * @return the unknown fields, an empty list if there are none
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            // A null field reads as the shared immutable empty list.
            return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
        }

        /**
         * @return the size of this object when encoded as protobuf
         */
        public int protobufSize() {
            // The size is cached under the -1 rule; the object is immutable, so the value never
            // goes stale.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.SkipBlockSchema.BLOCK_NUMBER,
                        blockNumber, true);
                // Each unknown field adds its tag varint and its stored byte length.
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        UnknownField uf = $unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        @java.lang.Override
        public java.lang.String toString() {
            String $ufstr = null;
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < $unknownFields.size(); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    $unknownFields.get(i).printToString(sb);
                }
                $ufstr = sb.toString();
            }
            // Example output: "SkipBlock[blockNumber=12]".
            return "SkipBlock[blockNumber=" + blockNumber + ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object that) {
            if (that != null && getClass() == that.getClass()) {
                SkipBlock thatObj = (SkipBlock) that;
                // This is a quick reject, used only when both hashes are already cached.
                if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                    return false;
                }
                if (blockNumber != thatObj.blockNumber) {
                    return false;
                }
                // Null and empty unknown-field lists compare equal.
                if ($unknownFields != null && !$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                        return false;
                    }
                    if (!$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @java.lang.Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // blockNumber 0 is skipped, matching DEFAULT. Before mixing, blockNumber 12 gives
                // 31 + 12 = 43.
                if (blockNumber != DEFAULT.blockNumber) {
                    result = 31 * result + Long.hashCode(blockNumber);
                }
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        result = 31 * result + $unknownFields.get(i).hashCode();
                    }
                }
                // Mix the bits to spread the hash
                long hashCode = result;
                // The mixing is done in long and cut to the low 32 bits.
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

        /**
         * Builder class for easy creation.
         */
        public static final class Builder {

            /**
             * The builder starts at 0, the same value DEFAULT holds.
             */
            private long blockNumber = 0L;
            private final List<UnknownField> $unknownFields;

            /**
             * Constructor.
             */
            public Builder() {
                $unknownFields = null;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             */
            public Builder(long blockNumber) {
                $unknownFields = null;
                this.blockNumber = blockNumber;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             * @param $unknownFields unknown fields from existing data object
             */
            public Builder(long blockNumber, List<UnknownField> $unknownFields) {
                // This stores the unknown fields as a read-only view of the given list.
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.blockNumber = blockNumber;
            }

            /**
             * The block that the client should skip sending.
             *
             * @param value to set
             * @return builder to continue building with
             */
            public Builder blockNumber(long value) {
                this.blockNumber = value;
                return this;
            }

            /**
             * Build instance of object. No validation is performed.
             *
             * @return SkipBlock built from set fields.
             */
            public SkipBlock build() {
                // Each call creates a new instance.
                return new SkipBlock(blockNumber, $unknownFields);
            }

            /**
             * The block that the client should skip sending.
             *
             * @return current set value.
             */
            public long blockNumber() {
                return blockNumber;
            }
        }

        /**
         * Build a new builder pre-filled with current values.
         *
         * @return builder ready for updating
         */
        public Builder copyBuilder() {
            // This carries the unknown fields into the builder along with the block number.
            return new Builder(blockNumber, $unknownFields);
        }

        /**
         * Build a new builder from scratch.
         *
         * @return new empty builder
         */
        public static Builder newBuilder() {
            return new Builder();
        }
    }

    /**
     * Instructs the client to supply the identified block.
     */
    public static final class ResendBlock {
        /**
         * Protobuf codec for reading and writing in protobuf format.
         */
        public static final Codec<ResendBlock> PROTOBUF =
                new PublishStreamResponseProtoCodec.ResendBlockProtoCodec();
        /**
         * JSON codec for reading and writing in JSON format.
         */
        public static final JsonCodec<ResendBlock> JSON =
                new PublishStreamResponseJsonCodec.ResendBlockJsonCodec();

        /**
         * Default instance, where every field is set to it's default value.
         */
        public static final ResendBlock DEFAULT = newBuilder().build();

        /** The block that the client should (re)send. */
        private final long blockNumber;

        /** Cached hash code, -1 while not yet computed. */
        private int $hashCode = -1;

        /** Cached protobuf encoded size, -1 while not yet computed. */
        private int $protobufEncodedSize = -1;

        /** Fields read from the wire that this schema does not know, or null. */
        private final List<UnknownField> $unknownFields;

        /**
         * With blockNumber 0 this equals DEFAULT.
         */
        public ResendBlock(long blockNumber) {
            $unknownFields = null;
            this.blockNumber = blockNumber;
        }

        /**
         * This stores a read-only view of the caller's list, not a copy.
         */
        public ResendBlock(long blockNumber, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
        }

        /**
         * @return the block that the client should (re)send
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * @return the unknown fields, an empty list if there are none
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            // A null field reads as the shared immutable empty list.
            return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
        }

        /**
         * @return the size of this object when encoded as protobuf
         */
        public int protobufSize() {
            // The size is cached under the -1 rule; the object is immutable, so the value never
            // goes stale.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.ResendBlockSchema.BLOCK_NUMBER,
                        blockNumber, true);
                // Each unknown field adds its tag varint and its stored byte length.
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        UnknownField uf = $unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        @java.lang.Override
        public java.lang.String toString() {
            String $ufstr = null;
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < $unknownFields.size(); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    $unknownFields.get(i).printToString(sb);
                }
                $ufstr = sb.toString();
            }
            // Example output: "ResendBlock[blockNumber=7]".
            return "ResendBlock[blockNumber=" + blockNumber + ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object that) {
            if (that != null && getClass() == that.getClass()) {
                ResendBlock thatObj = (ResendBlock) that;
                // This is a quick reject, used only when both hashes are already cached.
                if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                    return false;
                }
                if (blockNumber != thatObj.blockNumber) {
                    return false;
                }
                // Null and empty unknown-field lists compare equal.
                if ($unknownFields != null && !$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                        return false;
                    }
                    if (!$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @java.lang.Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // blockNumber 0 is skipped, matching DEFAULT. Before mixing, blockNumber 7 gives
                // 31 + 7 = 38.
                if (blockNumber != DEFAULT.blockNumber) {
                    result = 31 * result + Long.hashCode(blockNumber);
                }
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        result = 31 * result + $unknownFields.get(i).hashCode();
                    }
                }
                // Mix the bits to spread the hash
                long hashCode = result;
                // The mixing is done in long and cut to the low 32 bits.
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

        /**
         * Builder class for easy creation.
         */
        public static final class Builder {

            /**
             * The builder starts at 0, the same value DEFAULT holds.
             */
            private long blockNumber = 0L;
            private final List<UnknownField> $unknownFields;

            /**
             * Constructor.
             */
            public Builder() {
                $unknownFields = null;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             */
            public Builder(long blockNumber) {
                $unknownFields = null;
                this.blockNumber = blockNumber;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             * @param $unknownFields unknown fields from existing data object
             */
            public Builder(long blockNumber, List<UnknownField> $unknownFields) {
                // This stores the unknown fields as a read-only view of the given list.
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.blockNumber = blockNumber;
            }

            /**
             * The block that the client should (re)send.
             *
             * @param value to set
             * @return builder to continue building with
             */
            public Builder blockNumber(long value) {
                this.blockNumber = value;
                return this;
            }

            /**
             * Build instance of object. No validation is performed.
             *
             * @return ResendBlock built from set fields.
             */
            public ResendBlock build() {
                // Each call creates a new instance.
                return new ResendBlock(blockNumber, $unknownFields);
            }

            /**
             * The block that the client should (re)send.
             *
             * @return current set value.
             */
            public long blockNumber() {
                return blockNumber;
            }
        }

        /**
         * Build a new builder pre-filled with current values.
         *
         * @return builder ready for updating
         */
        public Builder copyBuilder() {
            // This carries the unknown fields into the builder along with the block number.
            return new Builder(blockNumber, $unknownFields);
        }

        /**
         * Build a new builder from scratch.
         *
         * @return new empty builder
         */
        public static Builder newBuilder() {
            return new Builder();
        }
    }

    /**
     * A message indicating that the node is behind the publisher.
     */
    public static final class BehindPublisher {
        /**
         * Protobuf codec for reading and writing in protobuf format.
         */
        public static final Codec<BehindPublisher> PROTOBUF =
                new PublishStreamResponseProtoCodec.BehindPublisherProtoCodec();
        /**
         * JSON codec for reading and writing in JSON format.
         */
        public static final JsonCodec<BehindPublisher> JSON =
                new PublishStreamResponseJsonCodec.BehindPublisherJsonCodec();

        /**
         * Default instance, where every field is set to it's default value.
         */
        public static final BehindPublisher DEFAULT = newBuilder().build();

        /** The latest block the node has received. */
        private final long blockNumber;

        /** Cached hash code, -1 while not yet computed. */
        private int $hashCode = -1;

        /** Cached protobuf encoded size, -1 while not yet computed. */
        private int $protobufEncodedSize = -1;

        /** Fields read from the wire that this schema does not know, or null. */
        private final List<UnknownField> $unknownFields;

        /**
         * With blockNumber 0 this equals DEFAULT.
         */
        public BehindPublisher(long blockNumber) {
            $unknownFields = null;
            this.blockNumber = blockNumber;
        }

        /**
         * This stores a read-only view of the caller's list, not a copy.
         */
        public BehindPublisher(long blockNumber, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
        }

        /**
         * @return the latest block the node has received
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * @return the unknown fields, an empty list if there are none
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            // A null field reads as the shared immutable empty list.
            return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
        }

        /**
         * @return the size of this object when encoded as protobuf
         */
        public int protobufSize() {
            // The size is cached under the -1 rule; the object is immutable, so the value never
            // goes stale.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.BehindPublisherSchema.BLOCK_NUMBER,
                        blockNumber, true);
                // Each unknown field adds its tag varint and its stored byte length.
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        UnknownField uf = $unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        @java.lang.Override
        public java.lang.String toString() {
            String $ufstr = null;
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < $unknownFields.size(); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    $unknownFields.get(i).printToString(sb);
                }
                $ufstr = sb.toString();
            }
            // Example output: "BehindPublisher[blockNumber=42]".
            return "BehindPublisher[blockNumber=" + blockNumber + ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object that) {
            if (that != null && getClass() == that.getClass()) {
                BehindPublisher thatObj = (BehindPublisher) that;
                // This is a quick reject, used only when both hashes are already cached.
                if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                    return false;
                }
                if (blockNumber != thatObj.blockNumber) {
                    return false;
                }
                // Null and empty unknown-field lists compare equal.
                if ($unknownFields != null && !$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                        return false;
                    }
                    if (!$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @java.lang.Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // blockNumber 0 is skipped, matching DEFAULT. Before mixing, blockNumber 42 gives
                // 31 + 42 = 73.
                if (blockNumber != DEFAULT.blockNumber) {
                    result = 31 * result + Long.hashCode(blockNumber);
                }
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        result = 31 * result + $unknownFields.get(i).hashCode();
                    }
                }
                // Mix the bits to spread the hash
                long hashCode = result;
                // The mixing is done in long and cut to the low 32 bits.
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

        /**
         * Builder class for easy creation.
         */
        public static final class Builder {

            /**
             * The builder starts at 0, the same value DEFAULT holds.
             */
            private long blockNumber = 0L;
            private final List<UnknownField> $unknownFields;

            /**
             * Constructor.
             */
            public Builder() {
                $unknownFields = null;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             */
            public Builder(long blockNumber) {
                $unknownFields = null;
                this.blockNumber = blockNumber;
            }

            /**
             * Constructor.
             *
             * @param blockNumber from existing data object
             * @param $unknownFields unknown fields from existing data object
             */
            public Builder(long blockNumber, List<UnknownField> $unknownFields) {
                // This stores the unknown fields as a read-only view of the given list.
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.blockNumber = blockNumber;
            }

            /**
             * The latest block the node has received.
             *
             * @param value to set
             * @return builder to continue building with
             */
            public Builder blockNumber(long value) {
                this.blockNumber = value;
                return this;
            }

            /**
             * Build instance of object. No validation is performed.
             *
             * @return BehindPublisher built from set fields.
             */
            public BehindPublisher build() {
                // Each call creates a new instance.
                return new BehindPublisher(blockNumber, $unknownFields);
            }

            /**
             * The latest block the node has received.
             *
             * @return current set value.
             */
            public long blockNumber() {
                return blockNumber;
            }
        }

        /**
         * Build a new builder pre-filled with current values.
         *
         * @return builder ready for updating
         */
        public Builder copyBuilder() {
            // This carries the unknown fields into the builder along with the block number.
            return new Builder(blockNumber, $unknownFields);
        }

        /**
         * Build a new builder from scratch.
         *
         * @return new empty builder
         */
        public static Builder newBuilder() {
            return new Builder();
        }
    }

    /**
     * A message sent to the client at the end of the block stream, carrying a
     * status code and a block number.
     */
    public static final class EndOfStream {
        /**
         * Protobuf codec for reading and writing in protobuf format.
         */
        public static final Codec<EndOfStream> PROTOBUF =
                new PublishStreamResponseProtoCodec.EndOfStreamProtoCodec();
        /**
         * JSON codec for reading and writing in JSON format.
         */
        public static final JsonCodec<EndOfStream> JSON =
                new PublishStreamResponseJsonCodec.EndOfStreamJsonCodec();

        /**
         * Default instance, where every field is set to it's default value.
         */
        public static final EndOfStream DEFAULT = newBuilder().build();

        /** The status, either a {@link Code} or an Integer proto ordinal. */
        private final Object status;

        /** The block number reported with the status. */
        private final long blockNumber;

        /** The proximate block number reported with the status. */
        private final long proximateBlockNumber;

        /** Cached hash code, -1 while not yet computed. */
        private int $hashCode = -1;

        /** Cached protobuf encoded size, -1 while not yet computed. */
        private int $protobufEncodedSize = -1;

        /** Fields read from the wire that this schema does not know, or null. */
        private final List<UnknownField> $unknownFields;

        /**
         * A null status is accepted here and later reads as UNKNOWN through status().
         */
        public EndOfStream(Code status, long blockNumber, long proximateBlockNumber) {
            $unknownFields = null;
            this.status = status;
            this.blockNumber = blockNumber;
            this.proximateBlockNumber = proximateBlockNumber;
        }

        /**
         * The status may be a Code or an Integer ordinal. An Integer keeps numbers that Code has
         * no member for.
         */
        public EndOfStream(Object status, long blockNumber, long proximateBlockNumber) {
            $unknownFields = null;
            this.status = status;
            this.blockNumber = blockNumber;
            this.proximateBlockNumber = proximateBlockNumber;
        }

        /**
         * This stores a read-only view of the caller's list, not a copy.
         */
        public EndOfStream(Code status, long blockNumber, long proximateBlockNumber, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.status = status;
            this.blockNumber = blockNumber;
            this.proximateBlockNumber = proximateBlockNumber;
        }

        /**
         * The status may be a Code or an Integer. The list is kept as a read-only view.
         */
        public EndOfStream(Object status, long blockNumber, long proximateBlockNumber, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.status = status;
            this.blockNumber = blockNumber;
            this.proximateBlockNumber = proximateBlockNumber;
        }

        /**
         * @return the status as a {@link Code}
         */
        public Code status() {
            // Only a Code maps to itself. Any Integer yields UNRECOGNIZED, even Integer 1, which
            // is not turned into SUCCESS. A null status yields UNKNOWN.
            return Code.fromObject(status);
        }

        /**
         * @return the protobuf ordinal of the status
         */
        public int statusProtoOrdinal() {
            // A stored Integer is returned as-is, so an ordinal unknown to Code survives here even
            // when status() reports UNRECOGNIZED. A null status throws NullPointerException.
            return Code.toProtoOrdinal(status);
        }

        /**
         * @return the block number reported with the status
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * @return the proximate block number
         */
        public long proximateBlockNumber() {
            return proximateBlockNumber;
        }

        /**
         * @return the unknown fields, an empty list if there are none
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
        }

        /**
         * @return the size of this object when encoded as protobuf
         */
        public int protobufSize() {
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                // The status is sized from the stored object, Code or Integer, not from status().
                _size += ProtoWriterTools.sizeOfEnum(PublishStreamResponseSchema.EndOfStreamSchema.STATUS, status);
                // The block number follows the status; at most one branch of the oneof is counted.
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.EndOfStreamSchema.BLOCK_NUMBER,
                        blockNumber, true);
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.EndOfStreamSchema.PROXIMATE_BLOCK_NUMBER,
                        proximateBlockNumber, true);
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        UnknownField uf = $unknownFields.get(i);
                        _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                        _size += Math.toIntExact(uf.bytes().length());
                    }
                }
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        @java.lang.Override
        public java.lang.String toString() {
            String $ufstr = null;
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < $unknownFields.size(); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    $unknownFields.get(i).printToString(sb);
                }
                $ufstr = sb.toString();
            }
            // The status prints as the Code constant name, or as a bare number when an Integer is
            // stored.
            return "EndOfStream[status=" + status + ", blockNumber=" + blockNumber + ", proximateBlockNumber=" + proximateBlockNumber
                    + ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object that) {
            if (that != null && getClass() == that.getClass()) {
                EndOfStream thatObj = (EndOfStream) that;
                // This is a quick reject, used only when both hashes are already cached.
                if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                    return false;
                }
                // Status compares with Object.equals, so Integer 1 and Code.SUCCESS are not equal,
                // although they share a proto ordinal.
                if (status == null && thatObj.status != null) {
                    return false;
                }
                if (status != null && !status.equals(thatObj.status)) {
                    return false;
                }
                if (blockNumber != thatObj.blockNumber) {
                    return false;
                }
                if (proximateBlockNumber != thatObj.proximateBlockNumber) {
                    return false;
                }
                // Null and empty unknown-field lists compare equal.
                if ($unknownFields != null && !$unknownFields.isEmpty()) {
                    if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                        return false;
                    }
                    if (!$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @java.lang.Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // DEFAULT's status is UNKNOWN (ordinal 0), and a status equal to it is skipped.
                // Any other status is hashed by proto ordinal. Before mixing, SUCCESS with
                // blockNumber 0 gives 31 * 1 + 1 = 32. Integer 1 gives the same hash while still
                // not being equal.
                if (status != null && !status.equals(DEFAULT.status)) {
                    result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status));
                }
                // blockNumber 0 is skipped, matching DEFAULT.
                if (blockNumber != DEFAULT.blockNumber) {
                    result = 31 * result + Long.hashCode(blockNumber);
                }
                if (proximateBlockNumber != DEFAULT.proximateBlockNumber) {
                    result = 31 * result + Long.hashCode(proximateBlockNumber);
                }
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        result = 31 * result + $unknownFields.get(i).hashCode();
                    }
                }
                // Mix the bits to spread the hash
                long hashCode = result;
                // The mixing is done in long and cut to the low 32 bits.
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

        /**
         * An enum based response code for the end of a stream.
         */
        public enum Code implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
            /**
             * UNKNOWN holds ordinal 0, so it is what a null status and the builder default resolve
             * to.
             */
            UNKNOWN(0, "UNKNOWN"),
            SUCCESS(1, "SUCCESS"),
            INVALID_REQUEST(2, "INVALID_REQUEST"),
            ERROR(3, "ERROR"),
            TIMEOUT(4, "TIMEOUT"),
            DUPLICATE_BLOCK(5, "DUPLICATE_BLOCK"),
            BAD_BLOCK_PROOF(6, "BAD_BLOCK_PROOF"),
            PERSISTENCE_FAILED(7, "PERSISTENCE_FAILED"),
            /**
             * Any protobuf ordinal this enum does not know
             */
            UNRECOGNIZED(-1, "UNRECOGNIZED");

            /** The protobuf field number for this enumerated value */
            private final int protoOrdinal;

            /** The protobuf name of this enumerated value */
            private final String protoName;

            /**
             * Constructor
             * @param protoOrdinal The protobuf field number for this enumerated value
             * @param protoName The protobuf name of this enumerated value
             */
            Code(final int protoOrdinal, String protoName) {
                this.protoOrdinal = protoOrdinal;
                this.protoName = protoName;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public int protoOrdinal() {
                return protoOrdinal;
            }

            /**
             * {@inheritDoc}
             */
            @java.lang.Override
            public java.lang.String protoName() {
                return protoName;
            }

            /**
             * Parse from a field number using Protobuf tag ordinal.
             *
             * @param ordinal field number matching protobuf spec
             * @return parsed value, UNRECOGNIZED if unknown
             */
            public static Code fromProtobufOrdinal(final int ordinal) {
                // -1 and any number outside 0..7 yield UNRECOGNIZED instead of failing.
                return switch (ordinal) {
                    case 0 -> UNKNOWN;
                    case 1 -> SUCCESS;
                    case 2 -> INVALID_REQUEST;
                    case 3 -> ERROR;
                    case 4 -> TIMEOUT;
                    case 5 -> DUPLICATE_BLOCK;
                    case 6 -> BAD_BLOCK_PROOF;
                    case 7 -> PERSISTENCE_FAILED;
                    default -> UNRECOGNIZED;
                };
            }

            /**
             * Parse from a protoName string.
             *
             * @param name protoName as defined in schema
             * @return parsed value
             * @throws IllegalArgumentException if the name is unknown
             */
            public static Code fromString(final String name) {
                // Only constant names are accepted, and UNRECOGNIZED is not among them. Any other
                // name throws IllegalArgumentException; a null name throws NullPointerException.
                return switch (name) {
                    case "UNKNOWN" -> UNKNOWN;
                    case "SUCCESS" -> SUCCESS;
                    case "INVALID_REQUEST" -> INVALID_REQUEST;
                    case "ERROR" -> ERROR;
                    case "TIMEOUT" -> TIMEOUT;
                    case "DUPLICATE_BLOCK" -> DUPLICATE_BLOCK;
                    case "BAD_BLOCK_PROOF" -> BAD_BLOCK_PROOF;
                    case "PERSISTENCE_FAILED" -> PERSISTENCE_FAILED;
                    default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
                };
            }

            /**
             * From our object type to target object type using Protobuf ordinal domainEquivalent
             *
             * @param obj value to convert
             * @return converted value
             */
            public static Code fromObject(final Object obj) {
                // Null falls back to ordinal 0, which is UNKNOWN. Any object that is not a Code,
                // Integer included, yields UNRECOGNIZED.
                if (obj == null) return Code.fromProtobufOrdinal(0);
                if (obj instanceof Code pbjEnum) return pbjEnum;
                return UNRECOGNIZED;
            }

            /**
             * From our object type to target object type using Protobuf ordinal domainEquivalent
             *
             * @param list value list to convert
             * @return converted value list
             */
            public static java.util.List<Code> fromObjects(final java.util.List<?> list) {
                // The list returned by Stream.toList is unmodifiable. A null list throws
                // NullPointerException.
                return list.stream().map(Code::fromObject).toList();
            }

            /**
             * Convert our object to Protobuf ordinal domainEquivalent
             *
             * @param o value to convert
             * @return converted value
             */
            public static int toProtoOrdinal(final Object o) {
                // An Integer passes through unchecked. For other types the call ends in an
                // exception, and a null argument reaches getClass and throws NullPointerException.
                if (o instanceof Code pbjEnum) return pbjEnum.protoOrdinal();
                if (o instanceof Integer i) return i;
                throw new IllegalArgumentException("Neither Code, nor Integer, but: " + o.getClass()
                        .getName());
            }

            /**
             * Convert our object to Protobuf ordinal domainEquivalent
             *
             * @param list value list to convert
             * @return converted value list
             */
            public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> list) {
                // A single element of another type fails the whole conversion.
                return list.stream().map(Code::toProtoOrdinal).toList();
            }

            /**
             * Compares our rich enum with a similar enum or an Integer.<br/>
             * Both MUST be said type of enum or an Integer or an IllegalArgumentException will be thrown.
             *
             * @param o1 left value to compare
             * @param o2 right value to compare
             * @return standard comparison result
             */
            public static int compare(final Object o1, final Object o2) {
                // Two Code values compare by declaration order through compareTo.
                if ((o1 instanceof Code e1) && (o2 instanceof Code e2)) return e1.compareTo(e2);
                // A null sorts before any non-null value.
                if (o1 == null && o2 == null) return 0;
                if (o1 == null && o2 != null) return -1;
                if (o1 != null && o2 == null) return 1;
                // A Code paired with an Integer compares by proto ordinal, where UNRECOGNIZED
                // counts as -1. For example, TIMEOUT against Integer 5 gives a negative result.
                final int i1;
                if (o1 instanceof Code e1) i1 = e1.protoOrdinal();
                else if (o1 instanceof Integer ii1) i1 = (int) ii1;
                else
                    throw new IllegalArgumentException(
                            "o1 is neither Code, nor Integer. It's: " + o1.getClass().getName());
                final int i2;
                if (o2 instanceof Code e2) i2 = e2.protoOrdinal();
                else if (o2 instanceof Integer ii2) i2 = (int) ii2;
                else
                    throw new IllegalArgumentException(
                            "o2 is neither Code, nor Integer. It's: " + o2.getClass().getName());
                return Integer.compare(i1, i2);
            }
        }

        /**
         * Builder class for easy creation.
         */
        public static final class Builder {

            /**
             * The builder starts as UNKNOWN, matching DEFAULT, so an untouched builder builds an
             * instance equal to DEFAULT.
             */
            private Object status = Code.fromProtobufOrdinal(0);
            private long blockNumber = 0L;
            private long proximateBlockNumber = 0L;
            private final List<UnknownField> $unknownFields;

            /**
             * Constructor.
             */
            public Builder() {
                $unknownFields = null;
            }

            /**
             * Constructor.
             *
             * @param status from existing data object
             * @param blockNumber from existing data object
             * @param proximateBlockNumber from existing data object
             */
            public Builder(Code status, long blockNumber, long proximateBlockNumber) {
                $unknownFields = null;
                this.status = status;
                this.blockNumber = blockNumber;
                this.proximateBlockNumber = proximateBlockNumber;
            }

            /**
             * Constructor.
             *
             * @param status from existing data object, a {@link Code} or an Integer
             * @param blockNumber from existing data object
             * @param proximateBlockNumber from existing data object
             */
            public Builder(Object status, long blockNumber, long proximateBlockNumber) {
                // This lets a builder hold an Integer status, which the Code setter cannot
                // express.
                $unknownFields = null;
                this.status = status;
                this.blockNumber = blockNumber;
                this.proximateBlockNumber = proximateBlockNumber;
            }

            /**
             * Constructor.
             *
             * @param status from existing data object
             * @param blockNumber from existing data object
             * @param proximateBlockNumber from existing data object
             * @param $unknownFields unknown fields from existing data object
             */
            public Builder(Code status, long blockNumber, long proximateBlockNumber, List<UnknownField> $unknownFields) {
                // This stores the unknown fields as a read-only view of the given list.
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.status = status;
                this.blockNumber = blockNumber;
                this.proximateBlockNumber = proximateBlockNumber;
            }

            /**
             * Constructor.
             *
             * @param status from existing data object, a {@link Code} or an Integer
             * @param blockNumber from existing data object
             * @param proximateBlockNumber from existing data object
             * @param $unknownFields unknown fields from existing data object
             */
            public Builder(Object status, long blockNumber, long proximateBlockNumber, List<UnknownField> $unknownFields) {
                // The status may be a Code or an Integer. The list is kept as a read-only view.
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.status = status;
                this.blockNumber = blockNumber;
                this.proximateBlockNumber = proximateBlockNumber;
            }

            /**
             * Sets the status.
             *
             * @param value to set
             * @return builder to continue building with
             */
            public Builder status(Code value) {
                // This replaces any Integer status with a Code.
                this.status = value;
                return this;
            }

            /**
             * Sets the block number.
             *
             * @param value to set
             * @return builder to continue building with
             */
            public Builder blockNumber(long value) {
                this.blockNumber = value;
                return this;
            }

            /**
             * Sets the proximate block number.
             *
             * @param value to set
             * @return builder to continue building with
             */
            public Builder proximateBlockNumber(long value) {
                this.proximateBlockNumber = value;
                return this;
            }

            /**
             * Build instance of object. No validation is performed.
             *
             * @return EndOfStream built from set fields.
             */
            public EndOfStream build() {
                // The field is typed Object, so this picks the Object constructor and an Integer
                // status is kept.
                return new EndOfStream(status, blockNumber, proximateBlockNumber, $unknownFields);
            }

            /**
             * @return current set status as a {@link Code}.
             */
            public Code status() {
                // An Integer status reports UNRECOGNIZED here, as in EndOfStream.status().
                return Code.fromObject(status);
            }

            /**
             * @return protobuf ordinal of the current set status.
             */
            public int statusProtoOrdinal() {
                // A stored Integer is returned unchanged. A null status throws
                // NullPointerException.
                return Code.toProtoOrdinal(status);
            }

            /**
             * @return current set value.
             */
            public long blockNumber() {
                return blockNumber;
            }
        }

        /**
         * Build a new builder pre-filled with current values.
         *
         * @return builder ready for updating
         */
        public Builder copyBuilder() {
            // Overload resolution picks the Object constructor, so an Integer status and the
            // unknown fields are both carried over.
            return new Builder(status, blockNumber, proximateBlockNumber, $unknownFields);
        }

        /**
         * Build a new builder from scratch.
         *
         * @return new empty builder
         */
        public static Builder newBuilder() {
            return new Builder();
        }
    }

    /**
     * Builder class for easy creation.
     */
    public static final class Builder {

        /**
         * This can be null only through the constructors. build() rejects null, because the
         * PublishStreamResponse constructor throws NullPointerException for it.
         */
        @Nullable
        private OneOf<ResponseOneOfType> response = PublishStreamResponseProtoCodec.RESPONSE_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Constructor.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Constructor.
         *
         * @param response from existing data object
         */
        public Builder(@Nullable OneOf<ResponseOneOfType> response) {
            $unknownFields = null;
            this.response = response;
        }

        /**
         * Constructor.
         *
         * @param response from existing data object
         * @param $unknownFields unknown fields from existing data object
         */
        public Builder(@Nullable OneOf<ResponseOneOfType> response, List<UnknownField> $unknownFields) {
            // This stores the unknown fields as a read-only view of the given list.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.response = response;
        }

        /**
         * Build instance of object. No validation is performed.
         *
         * @return PublishStreamResponse built from set fields.
         */
        public PublishStreamResponse build() {
            // Throws NullPointerException if response was set to null through a constructor.
            return new PublishStreamResponse(response, $unknownFields);
        }

        /**
         * Clear any existing "response" value.
         */
        public void clearResponse() {
            // This resets to the same unset oneof a new builder starts with. It returns void, so
            // it cannot end a call chain.
            this.response = PublishStreamResponseProtoCodec.RESPONSE_UNSET;
        }

        /**
         * Set the "response" field to a {@link BlockAcknowledgement}.
         *
         * @param value to set
         * @return this builder
         */
        public Builder acknowledgement(@Nullable BlockAcknowledgement value) {
            // A null value is stored as-is: the kind becomes ACKNOWLEDGEMENT while the value stays
            // null. Setting any member replaces the previous one.
            this.response = new OneOf<>(ResponseOneOfType.ACKNOWLEDGEMENT, value);
            return this;
        }

        /**
         * Set the "response" field to a {@link BlockAcknowledgement}.
         *
         * @param builder a builder for a value to set
         * @return this builder
         */
        public Builder acknowledgement(BlockAcknowledgement.Builder builder) {
            // The nested builder is built at this moment, so later changes to it do not reach this
            // response.
            this.response = new OneOf<>(ResponseOneOfType.ACKNOWLEDGEMENT, builder.build());
            return this;
        }

        /**
         * Set the "response" field to an {@link EndOfStream}.
         *
         * @param value to set
         * @return this builder
         */
        public Builder endStream(@Nullable EndOfStream value) {
            // A null value is stored as-is under kind END_STREAM.
            this.response = new OneOf<>(ResponseOneOfType.END_STREAM, value);
            return this;
        }

        /**
         * Set the "response" field to an {@link EndOfStream}.
         *
         * @param builder a builder for a value to set
         * @return this builder
         */
        public Builder endStream(EndOfStream.Builder builder) {
            // The nested builder is built now; later changes to it are not seen.
            this.response = new OneOf<>(ResponseOneOfType.END_STREAM, builder.build());
            return this;
        }

        /**
         * Set the "response" field to a {@link SkipBlock}.
         *
         * @param value to set
         * @return this builder
         */
        public Builder skipBlock(@Nullable SkipBlock value) {
            // A null value is stored as-is under kind SKIP_BLOCK.
            this.response = new OneOf<>(ResponseOneOfType.SKIP_BLOCK, value);
            return this;
        }

        /**
         * Set the "response" field to a {@link SkipBlock}.
         *
         * @param builder a builder for a value to set
         * @return this builder
         */
        public Builder skipBlock(SkipBlock.Builder builder) {
            // The nested builder is built now; later changes to it are not seen.
            this.response = new OneOf<>(ResponseOneOfType.SKIP_BLOCK, builder.build());
            return this;
        }

        /**
         * Set the "response" field to a {@link ResendBlock}.
         *
         * @param value to set
         * @return this builder
         */
        public Builder resendBlock(@Nullable ResendBlock value) {
            // A null value is stored as-is under kind RESEND_BLOCK.
            this.response = new OneOf<>(ResponseOneOfType.RESEND_BLOCK, value);
            return this;
        }

        /**
         * Set the "response" field to a {@link ResendBlock}.
         *
         * @param builder a builder for a value to set
         * @return this builder
         */
        public Builder resendBlock(ResendBlock.Builder builder) {
            // The nested builder is built now; later changes to it are not seen.
            this.response = new OneOf<>(ResponseOneOfType.RESEND_BLOCK, builder.build());
            return this;
        }

        /**
         * Set the "response" field to a {@link BehindPublisher}.
         *
         * @param value to set
         * @return this builder
         */
        public Builder nodeBehindPublisher(@Nullable BehindPublisher value) {
            // A null value is stored as-is under kind NODE_BEHIND_PUBLISHER.
            this.response = new OneOf<>(ResponseOneOfType.NODE_BEHIND_PUBLISHER, value);
            return this;
        }

        /**
         * Set the "response" field to a {@link BehindPublisher}.
         *
         * @param builder a builder for a value to set
         * @return this builder
         */
        public Builder nodeBehindPublisher(BehindPublisher.Builder builder) {
            // The nested builder is built now; later changes to it are not seen.
            this.response = new OneOf<>(ResponseOneOfType.NODE_BEHIND_PUBLISHER, builder.build());
            return this;
        }

        /**
         * @return current set "response" value.
         */
        @Nullable
        public OneOf<ResponseOneOfType> response() {
            return response;
        }
    }

    /**
     * Build a new builder pre-filled with current values.
     *
     * @return builder ready for updating
     */
    public Builder copyBuilder() {
        // This carries the unknown fields into the builder along with the oneof.
        return new Builder(response, $unknownFields);
    }

    /**
     * Build a new builder from scratch.
     *
     * @return new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * @return the acknowledgement, or null if "response" holds another type
     */
    @Nullable
    public BlockAcknowledgement acknowledgement() {
        // Only the kind is checked. A member set with a null value also returns null here.
        if (response.kind() == ResponseOneOfType.ACKNOWLEDGEMENT) {
            return (BlockAcknowledgement) response.value();
        } else {
            return null;
        }
    }

    /**
     * Check if the "response" field has a value that is of type {@link
     * BlockAcknowledgement}
     *
     * @return true if field has value and is the current value
     */
    public boolean hasAcknowledgement() {
        // This is true even when the member was set with a null value.
        return response.kind() == ResponseOneOfType.ACKNOWLEDGEMENT;
    }

    /**
     * @return the acknowledgement or fallback
     */
    public BlockAcknowledgement acknowledgementOrElse(@NonNull BlockAcknowledgement fallback) {
        // When the kind matches but the value is null, this returns null, not the fallback.
        return hasAcknowledgement() ? acknowledgement() : fallback;
    }

    /**
     * @return the acknowledgement or throw
     */
    @NonNull
    public BlockAcknowledgement acknowledgementOrThrow() {
        // Throws NullPointerException both when another member is set and when this member holds
        // null.
        return Objects.requireNonNull(acknowledgement(), "Field acknowledgement is null");
    }

    /**
     * @return the endStream, or null if "response" holds another type
     */
    @Nullable
    public EndOfStream endStream() {
        // Only the kind is checked; a member set with null returns null.
        if (response.kind() == ResponseOneOfType.END_STREAM) {
            return (EndOfStream) response.value();
        } else {
            return null;
        }
    }

    /**
     * Check if the "response" field has a value that is of type {@link EndOfStream}
     *
     * @return true if field has value and is the current value
     */
    public boolean hasEndStream() {
        return response.kind() == ResponseOneOfType.END_STREAM;
    }

    /**
     * @return the endStream or fallback
     */
    public EndOfStream endStreamOrElse(@NonNull EndOfStream fallback) {
        // When the kind matches but the value is null, this returns null, not the fallback.
        return hasEndStream() ? endStream() : fallback;
    }

    /**
     * @return the endStream or throw
     */
    @NonNull
    public EndOfStream endStreamOrThrow() {
        // Throws when another member is set and also when this member holds null.
        return Objects.requireNonNull(endStream(), "Field endStream is null");
    }

    /**
     * @return the skipBlock, or null if "response" holds another type
     */
    @Nullable
    public SkipBlock skipBlock() {
        // Only the kind is checked; a member set with null returns null.
        if (response.kind() == ResponseOneOfType.SKIP_BLOCK) {
            return (SkipBlock) response.value();
        } else {
            return null;
        }
    }

    /**
     * Check if the "response" field has a value that is of type {@link SkipBlock}
     *
     * @return true if field has value and is the current value
     */
    public boolean hasSkipBlock() {
        return response.kind() == ResponseOneOfType.SKIP_BLOCK;
    }

    /**
     * @return the skipBlock or fallback
     */
    public SkipBlock skipBlockOrElse(@NonNull SkipBlock fallback) {
        // When the kind matches but the value is null, this returns null, not the fallback.
        return hasSkipBlock() ? skipBlock() : fallback;
    }

    /**
     * @return the skipBlock or throw
     */
    @NonNull
    public SkipBlock skipBlockOrThrow() {
        // Throws when another member is set and also when this member holds null.
        return Objects.requireNonNull(skipBlock(), "Field skipBlock is null");
    }

    /**
     * @return the resendBlock, or null if "response" holds another type
     */
    @Nullable
    public ResendBlock resendBlock() {
        // Only the kind is checked; a member set with null returns null.
        if (response.kind() == ResponseOneOfType.RESEND_BLOCK) {
            return (ResendBlock) response.value();
        } else {
            return null;
        }
    }

    /**
     * Check if the "response" field has a value that is of type {@link ResendBlock}
     *
     * @return true if field has value and is the current value
     */
    public boolean hasResendBlock() {
        return response.kind() == ResponseOneOfType.RESEND_BLOCK;
    }

    /**
     * @return the resendBlock or fallback
     */
    public ResendBlock resendBlockOrElse(@NonNull ResendBlock fallback) {
        // When the kind matches but the value is null, this returns null, not the fallback.
        return hasResendBlock() ? resendBlock() : fallback;
    }

    /**
     * @return the resendBlock or throw
     */
    @NonNull
    public ResendBlock resendBlockOrThrow() {
        // Throws when another member is set and also when this member holds null.
        return Objects.requireNonNull(resendBlock(), "Field resendBlock is null");
    }

    /**
     * @return the nodeBehindPublisher, or null if "response" holds another type
     */
    @Nullable
    public BehindPublisher nodeBehindPublisher() {
        // Only the kind is checked; a member set with null returns null.
        if (response.kind() == ResponseOneOfType.NODE_BEHIND_PUBLISHER) {
            return (BehindPublisher) response.value();
        } else {
            return null;
        }
    }

    /**
     * Check if the "response" field has a value that is of type {@link
     * BehindPublisher}
     *
     * @return true if field has value and is the current value
     */
    public boolean hasNodeBehindPublisher() {
        return response.kind() == ResponseOneOfType.NODE_BEHIND_PUBLISHER;
    }

    /**
     * @return the nodeBehindPublisher or fallback
     */
    public BehindPublisher nodeBehindPublisherOrElse(@NonNull BehindPublisher fallback) {
        // When the kind matches but the value is null, this returns null, not the fallback.
        return hasNodeBehindPublisher() ? nodeBehindPublisher() : fallback;
    }

    /**
     * @return the nodeBehindPublisher or throw
     */
    @NonNull
    public BehindPublisher nodeBehindPublisherOrThrow() {
        // Throws when another member is set and also when this member holds null.
        return Objects.requireNonNull(nodeBehindPublisher(), "Field nodeBehindPublisher is null");
    }
}
