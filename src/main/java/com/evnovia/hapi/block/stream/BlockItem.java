package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockItemJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockItemProtoCodec;
import com.evnovia.hapi.block.stream.input.EventHeader;
import com.evnovia.hapi.block.stream.input.RoundHeader;
import com.evnovia.hapi.block.stream.output.BlockFooter;
import com.evnovia.hapi.block.stream.output.BlockHeader;
import com.evnovia.hapi.block.stream.output.StateChanges;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.block.stream.schema.BlockItemSchema;
import com.evnovia.hapi.block.stream.trace.TraceData;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Defines a single unit in the block stream.
 * <p>
 * This message SHALL encapsulate all possible single units for the block
 * stream.  Other messages MUST NOT be used except as a component of a
 * `BlockItem` message.  Each item SHALL be a self-contained, parsable
 * item in the block stream.  Each item MAY contain additional context
 * for use in block proofs, but such data SHALL NOT be required to parse
 * a block item as seen by downstream consumers.
 */
public final class BlockItem {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<BlockItem> PROTOBUF = new BlockItemProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<BlockItem> JSON = new BlockItemJsonCodec();
    /**
     * Default instance
     */
    public static final BlockItem DEFAULT = newBuilder().build();

    //==================================================================================================================
    // Model Fields

    /**
     * A block item, must be set and not null
     * <p>
     * This SHALL be a oneof field, and SHALL contain one of the subsequent
     * fields in this message.
     */
    private final OneOf<ItemOneOfType> item;

    /**
     * -1 marks "not yet computed". If a computed hash happens to be -1, it is recomputed on every
     * call, which is harmless because all inputs are final.
     */
    private int $hashCode = -1;
    /**
     * -1 marks "not yet computed". 0 cannot serve as the marker, because an unset item with no
     * unknown fields really does encode to 0 bytes.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null and an empty list both mean "no unknown fields". Every reader in this class treats them
     * the same way.
     */
    private final List<UnknownField> $unknownFields;

    // ========================================================================
    // Constructors

    /**
     * BlockItem Constructor.
     *
     * @param item A block item, must be set and not null
     */
    public BlockItem(final OneOf<ItemOneOfType> item) {
        // Stored as null rather than an empty list. getUnknownFields converts this to an empty
        // list for callers.
        this.$unknownFields = null;
        // An unset oneof is represented by a OneOf whose kind is UNSET, never by null. Passing
        // null here always throws.
        if (item == null) {
            throw new NullPointerException("Parameter 'item' must be supplied and can not be null");
        }
        this.item = item;
    }

    /**
     * BlockItem Constructor.
     *
     * @param item A block item, must be set and not null
     * @param $unknownFields A list of UnknownFields for round tripping unknown parts of this model.
     */
    public BlockItem(final OneOf<ItemOneOfType> item, final List<UnknownField> $unknownFields) {
        // Only an unmodifiable view is stored, not a copy. The caller's list still backs it and
        // must not be changed after construction.
        this.$unknownFields =
                $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // This is the same null rule as the other constructor. The unknown-field list may be null,
        // but item may not.
        if (item == null) {
            throw new NullPointerException("Parameter 'item' must be supplied and can not be null");
        }
        this.item = item;
    }

    // ========================================================================
    // Public Methods

    /**
     * Getter for the field `item`.
     * A block item, must be set and not null
     * <p>
     * This SHALL be a oneof field, and SHALL contain one of the subsequent
     * fields in this message.
     *
     * @return the value for the one of field `item`.
     */
    public OneOf<ItemOneOfType> item() {
        return item;
    }

    /**
     * Gets an immutable list of unknown fields. These are fields that could not be
     * decoded for some reason, possibly because they were not even defined by the
     * schema for this object. We package this up and will send it back "as is" if
     * this object is ever serialized back out again, to avoid losing these fields.
     *
     * @return the possibly empty list of unknown fields.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null is reported as the shared immutable empty list, so callers never need a null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the protobuf encoded size in bytes of this model object. This is necessary
     * for when we are serializing objects and need to pre-compute the
     * byte size of objects on the wire before we write them out.
     */
    public int protobufSize() {
        // The size is computed once and cached. This is sound only because item and $unknownFields
        // are final and the list is exposed unmodifiable. Mutating the list handed to the
        // constructor afterwards would leave this cache and the hash cache stale.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one branch contributes, because item holds exactly one kind. An UNSET item
            // matches none of them and adds 0.
            _size += item.kind() == ItemOneOfType.BLOCK_HEADER
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.BLOCK_HEADER, (BlockHeader) item.as(), BlockHeader.PROTOBUF)
                    : 0;
            // Each branch pairs the member's schema field with that member's own codec. A new
            // oneof member needs its own branch here, or it will be sized as 0 bytes.
            _size += item.kind() == ItemOneOfType.EVENT_HEADER
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.EVENT_HEADER, (EventHeader) item.as(), EventHeader.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.ROUND_HEADER
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.ROUND_HEADER, (RoundHeader) item.as(), RoundHeader.PROTOBUF)
                    : 0;
            // The signed transaction is raw bytes rather than a nested message, so it is sized as
            // a byte field instead of through a message codec.
            _size += item.kind() == ItemOneOfType.SIGNED_TRANSACTION
                    ? ProtoWriterTools.sizeOfBytes(BlockItemSchema.SIGNED_TRANSACTION, (RandomAccessData) item.as(), true)
                    : 0;
            _size += item.kind() == ItemOneOfType.TRANSACTION_RESULT
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.TRANSACTION_RESULT, (TransactionResult) item.as(), TransactionResult.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.TRANSACTION_OUTPUT
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.TRANSACTION_OUTPUT, (TransactionOutput) item.as(), TransactionOutput.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.STATE_CHANGES
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.STATE_CHANGES, (StateChanges) item.as(), StateChanges.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.FILTERED_SINGLE_ITEM
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.FILTERED_SINGLE_ITEM, (FilteredSingleItem) item.as(), FilteredSingleItem.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.BLOCK_PROOF
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.BLOCK_PROOF, (BlockProof) item.as(), BlockProof.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.RECORD_FILE
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.RECORD_FILE, (RecordFileItem) item.as(), RecordFileItem.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.TRACE_DATA
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.TRACE_DATA, (TraceData) item.as(), TraceData.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.BLOCK_FOOTER
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.BLOCK_FOOTER, (BlockFooter) item.as(), BlockFooter.PROTOBUF)
                    : 0;
            _size += item.kind() == ItemOneOfType.REDACTED_ITEM
                    ? ProtoWriterTools.sizeOfMessage(BlockItemSchema.REDACTED_ITEM, (RedactedItem) item.as(), RedactedItem.PROTOBUF)
                    : 0;
            // Unknown fields are counted after the known member, so the total covers everything
            // that writing this item back out produces.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag plus its stored bytes. The tag packs the
                    // field number above the three wire-type bits, so this relies on the wire-type
                    // enum's ordinals matching the protobuf wire-type numbers. For example, field
                    // 20 with wire type 2 gives (20 << 3) | 2 = 162, which takes two varint bytes
                    // because it is above 127.
                    _size += ProtoWriterTools.sizeOfVarInt32(((uf.field() << 3) | uf.wireType().ordinal()));
                    // The stored bytes are counted as-is. Math.toIntExact throws
                    // ArithmeticException instead of wrapping if a length exceeds the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Any later call returns this cached value without walking the oneof again.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override for a cached, well-mixed hash code.
     */
    @Override
    public int hashCode() {
        // The hash is computed lazily, on the first call, and reused afterwards.
        if ($hashCode == -1) {
            int result = 1;
            // An item equal to DEFAULT's item (the unset oneof) adds nothing, so the default
            // instance hashes from the starting value of 1. Null and empty unknown-field lists
            // also add nothing, which keeps hashCode consistent with equals treating them alike.
            if (item != null && !item.equals(DEFAULT.item)) result = 31 * result + item.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The hash is widened to long so the left shifts can carry bits into the upper half,
            // where the following right shifts fold them back down. This spreads small differences
            // in result across all 32 bits. Only the low 32 bits survive the cast below.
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
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for deep object equality check.
     */
    @Override
    public boolean equals(final Object that) {
        // The exact runtime class must match. Since the class is final, this rejects every other
        // type.
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final BlockItem thatObj = (BlockItem) that;
        // This is a fast reject used only when both sides already have a cached hash. It is valid
        // because equal objects must produce equal hash codes. When either hash is still -1, the
        // full field comparison below decides.
        if ($hashCode != -1
                && thatObj.$hashCode != -1
                && $hashCode != thatObj.$hashCode) {
            return false;
        }
        // Both constructors reject a null item, so these two checks reduce to item.equals.
        if (item == null && thatObj.item != null) return false;
        if (item != null && !item.equals(thatObj.item)) return false;
        // A null list and an empty list are treated as equal, matching getUnknownFields, which
        // reports both as an empty list.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
        } else {
            // Comparing sizes is a cheap reject before the element-by-element list comparison. The
            // list comparison uses UnknownField.equals and depends on order.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Override toString for pretty printing.
     */
    @Override
    public String toString() {
        // Unknown fields are printed only when present. For example, an item with two unknown
        // fields prints as "BlockItem[item=..., <first>, <second>]", where each field is written
        // by its own printToString.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // The oneof is printed through its own toString, so the text shows whichever single member
        // is set.
        return "BlockItem[" + "item=" + item + ($ufstr == null ? "" : (", " + $ufstr)) + ']';
    }
    // ========================================================================
    // ONE OF Field Accessors

    /**
     * Gets the contents of `block_header`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `block_header` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `block_header` is set.
     */
    @Nullable
    public BlockHeader blockHeader() {
        // The kind is checked before the cast, so a value of a different member is never cast to
        // BlockHeader. Any other kind returns null.
        return item.kind() == ItemOneOfType.BLOCK_HEADER ? ((BlockHeader) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `block_header, false otherwise.
     */
    public boolean hasBlockHeader() {
        // This depends only on the kind tag, not on the held value.
        return item.kind() == ItemOneOfType.BLOCK_HEADER;
    }

    /**
     * Gets the value of the field `block_header` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `block_header` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `block_header`
     */
    public BlockHeader blockHeaderOrElse(@NonNull final BlockHeader defaultValue) {
        // This decides by kind alone. When the kind is BLOCK_HEADER, the held value is returned
        // and defaultValue is ignored.
        return hasBlockHeader() ? blockHeader() : defaultValue;
    }

    /**
     * Gets the value of the field `block_header` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `block_header` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `block_header`.
     */
    @NonNull
    public BlockHeader blockHeaderOrThrow() {
        // This throws NullPointerException with a field-specific message whenever blockHeader()
        // returns null, including when another member is set.
        return Objects.requireNonNull(blockHeader(), "Field blockHeader is null");
    }

    /**
     * Gets the contents of `event_header`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `event_header` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `event_header` is set.
     */
    @Nullable
    public EventHeader eventHeader() {
        return item.kind() == ItemOneOfType.EVENT_HEADER ? ((EventHeader) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `event_header, false otherwise.
     */
    public boolean hasEventHeader() {
        return item.kind() == ItemOneOfType.EVENT_HEADER;
    }

    /**
     * Gets the value of the field `event_header` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `event_header` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `event_header`
     */
    public EventHeader eventHeaderOrElse(@NonNull final EventHeader defaultValue) {
        return hasEventHeader() ? eventHeader() : defaultValue;
    }

    /**
     * Gets the value of the field `event_header` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `event_header` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `event_header`.
     */
    @NonNull
    public EventHeader eventHeaderOrThrow() {
        return Objects.requireNonNull(eventHeader(), "Field eventHeader is null");
    }

    /**
     * Gets the contents of `round_header`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `round_header` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `round_header` is set.
     */
    @Nullable
    public RoundHeader roundHeader() {
        return item.kind() == ItemOneOfType.ROUND_HEADER ? ((RoundHeader) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `round_header, false otherwise.
     */
    public boolean hasRoundHeader() {
        return item.kind() == ItemOneOfType.ROUND_HEADER;
    }

    /**
     * Gets the value of the field `round_header` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `round_header` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `round_header`
     */
    public RoundHeader roundHeaderOrElse(@NonNull final RoundHeader defaultValue) {
        return hasRoundHeader() ? roundHeader() : defaultValue;
    }

    /**
     * Gets the value of the field `round_header` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `round_header` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `round_header`.
     */
    @NonNull
    public RoundHeader roundHeaderOrThrow() {
        return Objects.requireNonNull(roundHeader(), "Field roundHeader is null");
    }

    /**
     * Gets the contents of `signed_transaction`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `signed_transaction` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `signed_transaction` is set.
     */
    @Nullable
    public Bytes signedTransaction() {
        // The held Bytes is returned directly, not copied.
        return item.kind() == ItemOneOfType.SIGNED_TRANSACTION ? ((Bytes) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `signed_transaction, false otherwise.
     */
    public boolean hasSignedTransaction() {
        return item.kind() == ItemOneOfType.SIGNED_TRANSACTION;
    }

    /**
     * Gets the value of the field `signed_transaction` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `signed_transaction` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `signed_transaction`
     */
    public Bytes signedTransactionOrElse(@NonNull final Bytes defaultValue) {
        return hasSignedTransaction() ? signedTransaction() : defaultValue;
    }

    /**
     * Gets the value of the field `signed_transaction` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `signed_transaction` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `signed_transaction`.
     */
    @NonNull
    public Bytes signedTransactionOrThrow() {
        return Objects.requireNonNull(signedTransaction(), "Field signedTransaction is null");
    }

    /**
     * Gets the contents of `transaction_result`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `transaction_result` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `transaction_result` is set.
     */
    @Nullable
    public TransactionResult transactionResult() {
        return item.kind() == ItemOneOfType.TRANSACTION_RESULT ? ((TransactionResult) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `transaction_result, false otherwise.
     */
    public boolean hasTransactionResult() {
        return item.kind() == ItemOneOfType.TRANSACTION_RESULT;
    }

    /**
     * Gets the value of the field `transaction_result` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `transaction_result` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `transaction_result`
     */
    public TransactionResult transactionResultOrElse(@NonNull final TransactionResult defaultValue) {
        return hasTransactionResult() ? transactionResult() : defaultValue;
    }

    /**
     * Gets the value of the field `transaction_result` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `transaction_result` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `transaction_result`.
     */
    @NonNull
    public TransactionResult transactionResultOrThrow() {
        return Objects.requireNonNull(transactionResult(), "Field transactionResult is null");
    }

    /**
     * Gets the contents of `transaction_output`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `transaction_output` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `transaction_output` is set.
     */
    @Nullable
    public TransactionOutput transactionOutput() {
        return item.kind() == ItemOneOfType.TRANSACTION_OUTPUT ? ((TransactionOutput) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `transaction_output, false otherwise.
     */
    public boolean hasTransactionOutput() {
        return item.kind() == ItemOneOfType.TRANSACTION_OUTPUT;
    }

    /**
     * Gets the value of the field `transaction_output` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `transaction_output` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `transaction_output`
     */
    public TransactionOutput transactionOutputOrElse(@NonNull final TransactionOutput defaultValue) {
        return hasTransactionOutput() ? transactionOutput() : defaultValue;
    }

    /**
     * Gets the value of the field `transaction_output` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `transaction_output` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `transaction_output`.
     */
    @NonNull
    public TransactionOutput transactionOutputOrThrow() {
        return Objects.requireNonNull(transactionOutput(), "Field transactionOutput is null");
    }

    /**
     * Gets the contents of `state_changes`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `state_changes` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `state_changes` is set.
     */
    @Nullable
    public StateChanges stateChanges() {
        return item.kind() == ItemOneOfType.STATE_CHANGES ? ((StateChanges) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `state_changes, false otherwise.
     */
    public boolean hasStateChanges() {
        return item.kind() == ItemOneOfType.STATE_CHANGES;
    }

    /**
     * Gets the value of the field `state_changes` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `state_changes` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `state_changes`
     */
    public StateChanges stateChangesOrElse(@NonNull final StateChanges defaultValue) {
        return hasStateChanges() ? stateChanges() : defaultValue;
    }

    /**
     * Gets the value of the field `state_changes` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `state_changes` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `state_changes`.
     */
    @NonNull
    public StateChanges stateChangesOrThrow() {
        return Objects.requireNonNull(stateChanges(), "Field stateChanges is null");
    }

    /**
     * Gets the contents of `filtered_single_item`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `filtered_single_item` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `filtered_single_item` is set.
     */
    @Nullable
    public FilteredSingleItem filteredSingleItem() {
        return item.kind() == ItemOneOfType.FILTERED_SINGLE_ITEM ? ((FilteredSingleItem) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `filtered_single_item, false otherwise.
     */
    public boolean hasFilteredSingleItem() {
        return item.kind() == ItemOneOfType.FILTERED_SINGLE_ITEM;
    }

    /**
     * Gets the value of the field `filtered_single_item` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `filtered_single_item` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `filtered_single_item`
     */
    public FilteredSingleItem filteredSingleItemOrElse(@NonNull final FilteredSingleItem defaultValue) {
        return hasFilteredSingleItem() ? filteredSingleItem() : defaultValue;
    }

    /**
     * Gets the value of the field `filtered_single_item` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `filtered_single_item` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `filtered_single_item`.
     */
    @NonNull
    public FilteredSingleItem filteredSingleItemOrThrow() {
        return Objects.requireNonNull(filteredSingleItem(), "Field filteredSingleItem is null");
    }

    /**
     * Gets the contents of `block_proof`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `block_proof` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `block_proof` is set.
     */
    @Nullable
    public BlockProof blockProof() {
        return item.kind() == ItemOneOfType.BLOCK_PROOF ? ((BlockProof) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `block_proof, false otherwise.
     */
    public boolean hasBlockProof() {
        return item.kind() == ItemOneOfType.BLOCK_PROOF;
    }

    /**
     * Gets the value of the field `block_proof` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `block_proof` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `block_proof`
     */
    public BlockProof blockProofOrElse(@NonNull final BlockProof defaultValue) {
        return hasBlockProof() ? blockProof() : defaultValue;
    }

    /**
     * Gets the value of the field `block_proof` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `block_proof` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `block_proof`.
     */
    @NonNull
    public BlockProof blockProofOrThrow() {
        return Objects.requireNonNull(blockProof(), "Field blockProof is null");
    }

    /**
     * Gets the contents of `record_file`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `record_file` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `record_file` is set.
     */
    @Nullable
    public RecordFileItem recordFile() {
        return item.kind() == ItemOneOfType.RECORD_FILE ? ((RecordFileItem) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `record_file, false otherwise.
     */
    public boolean hasRecordFile() {
        return item.kind() == ItemOneOfType.RECORD_FILE;
    }

    /**
     * Gets the value of the field `record_file` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `record_file` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `record_file`
     */
    public RecordFileItem recordFileOrElse(@NonNull final RecordFileItem defaultValue) {
        return hasRecordFile() ? recordFile() : defaultValue;
    }

    /**
     * Gets the value of the field `record_file` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `record_file` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `record_file`.
     */
    @NonNull
    public RecordFileItem recordFileOrThrow() {
        return Objects.requireNonNull(recordFile(), "Field recordFile is null");
    }

    /**
     * Gets the contents of `trace_data`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `trace_data` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `trace_data` is set.
     */
    @Nullable
    public TraceData traceData() {
        return item.kind() == ItemOneOfType.TRACE_DATA ? ((TraceData) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `trace_data, false otherwise.
     */
    public boolean hasTraceData() {
        return item.kind() == ItemOneOfType.TRACE_DATA;
    }

    /**
     * Gets the value of the field `trace_data` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `trace_data` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `trace_data`
     */
    public TraceData traceDataOrElse(@NonNull final TraceData defaultValue) {
        return hasTraceData() ? traceData() : defaultValue;
    }

    /**
     * Gets the value of the field `trace_data` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `trace_data` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `trace_data`.
     */
    @NonNull
    public TraceData traceDataOrThrow() {
        return Objects.requireNonNull(traceData(), "Field traceData is null");
    }

    /**
     * Gets the contents of `block_footer`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `block_footer` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `block_footer` is set.
     */
    @Nullable
    public BlockFooter blockFooter() {
        return item.kind() == ItemOneOfType.BLOCK_FOOTER ? ((BlockFooter) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `block_footer, false otherwise.
     */
    public boolean hasBlockFooter() {
        return item.kind() == ItemOneOfType.BLOCK_FOOTER;
    }

    /**
     * Gets the value of the field `block_footer` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `block_footer` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `block_footer`
     */
    public BlockFooter blockFooterOrElse(@NonNull final BlockFooter defaultValue) {
        return hasBlockFooter() ? blockFooter() : defaultValue;
    }

    /**
     * Gets the value of the field `block_footer` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `block_footer` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `block_footer`.
     */
    @NonNull
    public BlockFooter blockFooterOrThrow() {
        return Objects.requireNonNull(blockFooter(), "Field blockFooter is null");
    }

    /**
     * Gets the contents of `redacted_item`, if that is the currently set value
     * for the oneof `item`.
     *
     * @return the non-null value of field `redacted_item` in the oneof
     * `item`, or null if that oneof is unset or some field other
     * than `redacted_item` is set.
     */
    @Nullable
    public RedactedItem redactedItem() {
        return item.kind() == ItemOneOfType.REDACTED_ITEM ? ((RedactedItem) item.value()) : null;
    }

    /**
     * Query to discover if the oneof field `item` is 
     * set to the in this message.
     *
     * @return true if the oneof `item` is
     * set to the field `redacted_item, false otherwise.
     */
    public boolean hasRedactedItem() {
        return item.kind() == ItemOneOfType.REDACTED_ITEM;
    }

    /**
     * Gets the value of the field `redacted_item` in the oneof `item`,
     * returning the {@code defaultIfNotSet} if the oneof `item` is
     * unset or is set to a different field in the oneof.
     *
     * @param defaultValue A non-null default value, the non-null value if the oneof is set to a different field, is
     *     unset, or if the value is explicitly set to null.
     * @return the value of field `redacted_item` in the oneof `item`,
     * or the {@code defaultIfNotSet} value if the `item` oneof does not contain
     * `redacted_item`
     */
    public RedactedItem redactedItemOrElse(@NonNull final RedactedItem defaultValue) {
        return hasRedactedItem() ? redactedItem() : defaultValue;
    }

    /**
     * Gets the value of the field `redacted_item` in the oneof `item`,
     * and if the oneof is not set to that field then a 
     * {@link NullPointerException} is thrown.
     *
     * @return A non-null item of the field `redacted_item` in the oneof `item`.
     * @throws NullPointerException if the oneof `item` is not set to the field `redacted_item`.
     */
    @NonNull
    public RedactedItem redactedItemOrThrow() {
        return Objects.requireNonNull(redactedItem(), "Field redactedItem is null");
    }
    // ========================================================================
    // Builder Pattern

    /**
     * Converts this instance of {@link BlockItem}
     * to a builder for creating a modified version.
     *
     * @return a non-null {@link Builder} with the same values as this record
     */
    public Builder copyBuilder() {
        // The builder is seeded with the current item and unknown-field references as they are; no
        // deep copy of the item is made.
        return new Builder(item, $unknownFields);
    }

    /**
     * Creates a new builder for {@link BlockItem}.
     *
     * @return a non-null {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for creating new instances of {@link BlockItem}.
     *
     * <p>Use {@link #newBuilder()} or {@link #copyBuilder()} to get an instance.</p>
     */
    public static final class Builder {

        /**
         * A fresh builder starts unset, so calling build() with no setter yields an item of kind
         * UNSET. That is exactly what DEFAULT holds.
         */
        private OneOf<ItemOneOfType> item = BlockItemProtoCodec.ITEM_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Builder Constructor.  This instance must be built using {@link #build()}.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Builder Constructor.  This instance must be built using {@link #build()}.
         *
         * @param item A block item, must be set and not null
         */
        public Builder(final OneOf<ItemOneOfType> item) {
            // Starts with no unknown fields. Whatever item is passed is used as the starting
            // oneof.
            this.$unknownFields = null;
            this.item = item;
        }

        /**
         * Builder Constructor.  This instance must be built using {@link #build()}.
         *
         * @param item A block item, must be set and not null
         * @param $unknownFields A list of UnknownFields for round tripping unknown parts of this model.
         */
        public Builder(final OneOf<ItemOneOfType> item, final List<UnknownField> $unknownFields) {
            // Only an unmodifiable view is kept, so the caller's list still backs it.
            this.$unknownFields =
                    $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.item = item;
        }

        /**
         * Builds a new {@link BlockItem} from the current value of `item`.
         *
         * @return a new {@link BlockItem}
         */
        public BlockItem build() {
            // Each call creates a new instance. Setters replace the builder's oneof reference
            // instead of mutating it, so later setter calls do not affect items already built.
            return new BlockItem(item, $unknownFields);
        }

        /**
         * Resets the oneof `item` to unset.
         */
        public void clearItem() {
            // This resets to the shared unset oneof rather than to null, because the BlockItem
            // constructor rejects a null item.
            item = BlockItemProtoCodec.ITEM_UNSET;
        }

        /**
         * For the oneof item, header of the block containing this item.
         * <p>
         * This SHALL provide metadata such as the block number and the
         * timestamp.
         * This SHALL be the first item in the list of items for a block.
         * If this message is not set first in a block, the data in this block
         * MUST NOT be processed.
         *
         * @param blockHeader block_header to set, or null to clear
         * @return this builder
         */
        public Builder blockHeader(@Nullable final BlockHeader blockHeader) {
            // Every setter replaces the whole oneof, so the last setter called wins. For example,
            // blockHeader(h) followed by eventHeader(e) builds an item holding only the event
            // header.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_HEADER, blockHeader);
            return this;
        }

        /**
         * For the oneof item, header of the block containing this item.
         * <p>
         * This SHALL provide metadata such as the block number and the
         * timestamp.
         * This SHALL be the first item in the list of items for a block.
         * If this message is not set first in a block, the data in this block
         * MUST NOT be processed.
         *
         * @param builder a builder for the field blockHeader to set.
         * @return this builder
         */
        public Builder blockHeader(final BlockHeader.Builder builder) {
            // The nested builder is built now. Changes made to that nested builder after this call
            // are not seen by this item.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_HEADER, builder.build());
            return this;
        }

        /**
         * For the oneof item, header of an event and hash of its transactions.
         * <p>
         * This SHALL contain all data needed by what the input blocks split
         * into blocks for consensus.
         * This SHALL contain a signature of the rest of the content of this
         * item as a proof as to the originator of the item.
         * This MUST identify each round in which it contains a portion of the
         * event in the event creation.
         *
         * @param eventHeader event_header to set, or null to clear
         * @return this builder
         */
        public Builder eventHeader(@Nullable final EventHeader eventHeader) {
            this.item = new OneOf<>(ItemOneOfType.EVENT_HEADER, eventHeader);
            return this;
        }

        /**
         * For the oneof item, header of an event and hash of its transactions.
         * <p>
         * This SHALL contain all data needed by what the input blocks split
         * into blocks for consensus.
         * This SHALL contain a signature of the rest of the content of this
         * item as a proof as to the originator of the item.
         * This MUST identify each round in which it contains a portion of the
         * event in the event creation.
         *
         * @param builder a builder for the field eventHeader to set.
         * @return this builder
         */
        public Builder eventHeader(final EventHeader.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.EVENT_HEADER, builder.build());
            return this;
        }

        /**
         * For the oneof item, a header marking a round boundary.
         * <p>
         * This SHALL define the "round number" for its round.
         * This SHALL provide quantitatively unique times for transactions
         * in this round and all prior rounds in their "round order".
         *
         * @param roundHeader round_header to set, or null to clear
         * @return this builder
         */
        public Builder roundHeader(@Nullable final RoundHeader roundHeader) {
            this.item = new OneOf<>(ItemOneOfType.ROUND_HEADER, roundHeader);
            return this;
        }

        /**
         * For the oneof item, a header marking a round boundary.
         * <p>
         * This SHALL define the "round number" for its round.
         * This SHALL provide quantitatively unique times for transactions
         * in this round and all prior rounds in their "round order".
         *
         * @param builder a builder for the field roundHeader to set.
         * @return this builder
         */
        public Builder roundHeader(final RoundHeader.Builder builder) {
            // As with the other builder overloads, the nested builder is built immediately and its
            // result is stored.
            this.item = new OneOf<>(ItemOneOfType.ROUND_HEADER, builder.build());
            return this;
        }

        /**
         * For the oneof item, a serialized signed transaction.
         * This SHALL be exactly the serialized bytes provided by the client
         * for this transaction.
         * This SHALL have a unique time stamp providing a linear order to all
         * transactions on the network, and in consensus transaction order.
         * 
         *
         * @param signedTransaction signed_transaction to set
         * @return this builder
         */
        public Builder signedTransaction(@NonNull final Bytes signedTransaction) {
            // Raw bytes have no nested builder, so this member has only this one setter.
            this.item = new OneOf<>(ItemOneOfType.SIGNED_TRANSACTION, signedTransaction);
            return this;
        }

        /**
         * For the oneof item, the result of a transaction.
         * <p>
         * This SHALL contain all non-state-specific output of forwarding a signed
         * transaction to the Consensus Node and executing that transaction.
         *
         * @param transactionResult transaction_result to set, or null to clear
         * @return this builder
         */
        public Builder transactionResult(@Nullable final TransactionResult transactionResult) {
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_RESULT, transactionResult);
            return this;
        }

        /**
         * For the oneof item, the result of a transaction.
         * <p>
         * This SHALL contain all non-state-specific output of forwarding a signed
         * transaction to the Consensus Node and executing that transaction.
         *
         * @param builder a builder for the field transactionResult to set.
         * @return this builder
         */
        public Builder transactionResult(final TransactionResult.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_RESULT, builder.build());
            return this;
        }

        /**
         * For the oneof item, the output details of a transaction.
         * <p>
         * This SHALL contain details of the output of executing a transaction.
         *
         * @param transactionOutput transaction_output to set, or null to clear
         * @return this builder
         */
        public Builder transactionOutput(@Nullable final TransactionOutput transactionOutput) {
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_OUTPUT, transactionOutput);
            return this;
        }

        /**
         * For the oneof item, the output details of a transaction.
         * <p>
         * This SHALL contain details of the output of executing a transaction.
         *
         * @param builder a builder for the field transactionOutput to set.
         * @return this builder
         */
        public Builder transactionOutput(final TransactionOutput.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.TRANSACTION_OUTPUT, builder.build());
            return this;
        }

        /**
         * For the oneof item, the state changes a transaction made.
         * <p>
         * This SHALL be sent only for state changes determined "interesting"
         * by the block stream configuration.
         * This SHOULD contain the state changes necessary to rebuild service
         * state related to this transaction.
         *
         * @param stateChanges state_changes to set, or null to clear
         * @return this builder
         */
        public Builder stateChanges(@Nullable final StateChanges stateChanges) {
            this.item = new OneOf<>(ItemOneOfType.STATE_CHANGES, stateChanges);
            return this;
        }

        /**
         * For the oneof item, the state changes a transaction made.
         * <p>
         * This SHALL be sent only for state changes determined "interesting"
         * by the block stream configuration.
         * This SHOULD contain the state changes necessary to rebuild service
         * state related to this transaction.
         *
         * @param builder a builder for the field stateChanges to set.
         * @return this builder
         */
        public Builder stateChanges(final StateChanges.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.STATE_CHANGES, builder.build());
            return this;
        }

        /**
         * For the oneof item, a block item that has been filtered.
         * <p>
         * This SHALL replace all or part of a previous item when the item
         * was filtered.
         * This SHOULD be sent only when the item would have been sent, and
         * the content has been filtered.
         *
         * @param filteredSingleItem filtered_single_item to set, or null to clear
         * @return this builder
         */
        public Builder filteredSingleItem(@Nullable final FilteredSingleItem filteredSingleItem) {
            this.item = new OneOf<>(ItemOneOfType.FILTERED_SINGLE_ITEM, filteredSingleItem);
            return this;
        }

        /**
         * For the oneof item, a block item that has been filtered.
         * <p>
         * This SHALL replace all or part of a previous item when the item
         * was filtered.
         * This SHOULD be sent only when the item would have been sent, and
         * the content has been filtered.
         *
         * @param builder a builder for the field filteredSingleItem to set.
         * @return this builder
         */
        public Builder filteredSingleItem(final FilteredSingleItem.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.FILTERED_SINGLE_ITEM, builder.build());
            return this;
        }

        /**
         * For the oneof item, a proof of a block.
         * <p>
         * This SHALL provide the final proof over the current block.
         * This SHALL be present regardless of filtering.
         *
         * @param blockProof block_proof to set, or null to clear
         * @return this builder
         */
        public Builder blockProof(@Nullable final BlockProof blockProof) {
            // The new oneof replaces whatever member was previously set.
            this.item = new OneOf<>(ItemOneOfType.BLOCK_PROOF, blockProof);
            return this;
        }

        /**
         * For the oneof item, a proof of a block.
         * <p>
         * This SHALL provide the final proof over the current block.
         * This SHALL be present regardless of filtering.
         *
         * @param builder a builder for the field blockProof to set.
         * @return this builder
         */
        public Builder blockProof(final BlockProof.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.BLOCK_PROOF, builder.build());
            return this;
        }

        /**
         * For the oneof item, a record file equivalent output.
         * <p>
         * This SHALL provide (only) the output equivalent to the record file
         * format generated by historic Evnovia networks.
         * This SHALL NOT occur in a block that contains any other equivalent
         * output for any transaction, i.e. must be mutually exclusive with...
         * - `transaction_result`
         * - `transaction_output`
         * - `trace_data`
         *
         * @param recordFile record_file to set, or null to clear
         * @return this builder
         */
        public Builder recordFile(@Nullable final RecordFileItem recordFile) {
            this.item = new OneOf<>(ItemOneOfType.RECORD_FILE, recordFile);
            return this;
        }

        /**
         * For the oneof item, a record file equivalent output.
         * <p>
         * This SHALL provide (only) the output equivalent to the record file
         * format generated by historic Evnovia networks.
         * This SHALL NOT occur in a block that contains any other equivalent
         * output for any transaction, i.e. must be mutually exclusive with...
         * - `transaction_result`
         * - `transaction_output`
         * - `trace_data`
         *
         * @param builder a builder for the field recordFile to set.
         * @return this builder
         */
        public Builder recordFile(final RecordFileItem.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.RECORD_FILE, builder.build());
            return this;
        }

        /**
         * For the oneof item, a set of trace data.
         * <p>
         * This item SHALL provide the non-state-specific trace output that
         * would have been generated by forwarding a transaction to the
         * consensus node.
         * This item SHALL NOT be present in any block which includes the
         * corresponding transaction result or transaction output.
         *
         * @param traceData trace_data to set, or null to clear
         * @return this builder
         */
        public Builder traceData(@Nullable final TraceData traceData) {
            this.item = new OneOf<>(ItemOneOfType.TRACE_DATA, traceData);
            return this;
        }

        /**
         * For the oneof item, a set of trace data.
         * <p>
         * This item SHALL provide the non-state-specific trace output that
         * would have been generated by forwarding a transaction to the
         * consensus node.
         * This item SHALL NOT be present in any block which includes the
         * corresponding transaction result or transaction output.
         *
         * @param builder a builder for the field traceData to set.
         * @return this builder
         */
        public Builder traceData(final TraceData.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.TRACE_DATA, builder.build());
            return this;
        }

        /**
         * For the oneof item, footer of the block containing this item.
         * <p>
         * This SHALL provide hash and metadata used to create the block
         * proof for externalized blocks.
         * This SHALL be the last item in the list of items for a block.
         * If this message is not set last in a block, the data in this block
         * MUST NOT be processed.
         *
         * @param blockFooter block_footer to set, or null to clear
         * @return this builder
         */
        public Builder blockFooter(@Nullable final BlockFooter blockFooter) {
            this.item = new OneOf<>(ItemOneOfType.BLOCK_FOOTER, blockFooter);
            return this;
        }

        /**
         * For the oneof item, footer of the block containing this item.
         * <p>
         * This SHALL provide hash and metadata used to create the block
         * proof for externalized blocks.
         * This SHALL be the last item in the list of items for a block.
         * If this message is not set last in a block, the data in this block
         * MUST NOT be processed.
         *
         * @param builder a builder for the field blockFooter to set.
         * @return this builder
         */
        public Builder blockFooter(final BlockFooter.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.BLOCK_FOOTER, builder.build());
            return this;
        }

        /**
         * For the oneof item, a redacted item.
         * <p>
         * This SHALL be the hash of block item removed for privacy or security
         * reasons.
         * This SHALL provide a proof chain up to the block root hash without
         * revealing unnecessary private or secured data.
         *
         * @param redactedItem redacted_item to set, or null to clear
         * @return this builder
         */
        public Builder redactedItem(@Nullable final RedactedItem redactedItem) {
            // REDACTED_ITEM uses field number 19, so nothing in this class may assume the field
            // numbers are contiguous.
            this.item = new OneOf<>(ItemOneOfType.REDACTED_ITEM, redactedItem);
            return this;
        }

        /**
         * For the oneof item, a redacted item.
         * <p>
         * This SHALL be the hash of block item removed for privacy or security
         * reasons.
         * This SHALL provide a proof chain up to the block root hash without
         * revealing unnecessary private or secured data.
         *
         * @param builder a builder for the field redactedItem to set.
         * @return this builder
         */
        public Builder redactedItem(final RedactedItem.Builder builder) {
            this.item = new OneOf<>(ItemOneOfType.REDACTED_ITEM, builder.build());
            return this;
        }

        /**
         * Returns the oneof as currently set, which is ITEM_UNSET if no setter has been called
         * since creation or clearItem.
         */
        public OneOf<ItemOneOfType> item() {
            return this.item;
        }
    }

    /**
     * An enumeration defining the type (or lack thereof) for a `oneof`.
     * <p>
     * Each value of this enum will match a field tag number in the associated
     * `oneof` field `item`.  The special
     * value {@link #UNSET} corresponds to the (default) case where the `oneof`
     * is actually unset.  This can only occur when the `oneof` is the default
     * instance, it can never occur when parsing a protobuf object off the wire.</p>
     */
    public enum ItemOneOfType implements EnumWithProtoMetadata {
        /**
         * The `oneof` is not set for this model object.  This is the default value.
         */
        UNSET(-1, "UNSET"),
        /**
         * This type of `oneof` field will be represented using the java type {@link BlockHeader}.
         */
        BLOCK_HEADER(1, "block_header"),
        /**
         * This type of `oneof` field will be represented using the java type {@link EventHeader}.
         */
        EVENT_HEADER(2, "event_header"),
        /**
         * This type of `oneof` field will be represented using the java type {@link RoundHeader}.
         */
        ROUND_HEADER(3, "round_header"),
        /**
         * This type of `oneof` field will be represented using the java type {@link Bytes}.
         */
        SIGNED_TRANSACTION(4, "signed_transaction"),
        /**
         * This type of `oneof` field will be represented using the java type {@link TransactionResult}.
         */
        TRANSACTION_RESULT(5, "transaction_result"),
        /**
         * This type of `oneof` field will be represented using the java type {@link TransactionOutput}.
         */
        TRANSACTION_OUTPUT(6, "transaction_output"),
        /**
         * This type of `oneof` field will be represented using the java type {@link StateChanges}.
         */
        STATE_CHANGES(7, "state_changes"),
        /**
         * This type of `oneof` field will be represented using the java type {@link FilteredSingleItem}.
         */
        FILTERED_SINGLE_ITEM(8, "filtered_single_item"),
        /**
         * This type of `oneof` field will be represented using the java type {@link BlockProof}.
         */
        BLOCK_PROOF(9, "block_proof"),
        /**
         * This type of `oneof` field will be represented using the java type {@link RecordFileItem}.
         */
        RECORD_FILE(10, "record_file"),
        /**
         * This type of `oneof` field will be represented using the java type {@link TraceData}.
         */
        TRACE_DATA(11, "trace_data"),
        /**
         * This type of `oneof` field will be represented using the java type {@link BlockFooter}.
         */
        BLOCK_FOOTER(12, "block_footer"),
        /**
         * This type of `oneof` field will be represented using the java type {@link RedactedItem}.
         */
        REDACTED_ITEM(19, "redacted_item");
        /**
         * This is the field number of the oneof member, not the enum's ordinal(). REDACTED_ITEM
         * has ordinal() 13 but protoOrdinal 19, and UNSET has ordinal() 0 but protoOrdinal -1.
         * Always use protoOrdinal() or fromProtobufOrdinal() when mapping to and from the wire.
         */
        private final int protoOrdinal;
        private final String protoName;

        /**
         * Each constant pairs its wire field number with the snake_case name used in the schema
         * and in JSON.
         */
        ItemOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Any number without a member, including 0 and 13 through 18, maps to UNSET rather than
         * throwing.
         */
        public static ItemOneOfType fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 1 -> BLOCK_HEADER;
                case 2 -> EVENT_HEADER;
                case 3 -> ROUND_HEADER;
                case 4 -> SIGNED_TRANSACTION;
                case 5 -> TRANSACTION_RESULT;
                case 6 -> TRANSACTION_OUTPUT;
                case 7 -> STATE_CHANGES;
                case 8 -> FILTERED_SINGLE_ITEM;
                case 9 -> BLOCK_PROOF;
                case 10 -> RECORD_FILE;
                case 11 -> TRACE_DATA;
                case 12 -> BLOCK_FOOTER;
                case 19 -> REDACTED_ITEM;
                default -> UNSET;
            };
        }

        /**
         * Both the proto field name and the Java constant name are accepted, for example
         * "block_proof" or "BLOCK_PROOF". "UNSET" and any other string throw
         * IllegalArgumentException; this never returns UNSET.
         */
        public static ItemOneOfType fromString(final String name) {
            return switch (name) {
                case "block_header", "BLOCK_HEADER" -> BLOCK_HEADER;
                case "event_header", "EVENT_HEADER" -> EVENT_HEADER;
                case "round_header", "ROUND_HEADER" -> ROUND_HEADER;
                case "signed_transaction", "SIGNED_TRANSACTION" -> SIGNED_TRANSACTION;
                case "transaction_result", "TRANSACTION_RESULT" -> TRANSACTION_RESULT;
                case "transaction_output", "TRANSACTION_OUTPUT" -> TRANSACTION_OUTPUT;
                case "state_changes", "STATE_CHANGES" -> STATE_CHANGES;
                case "filtered_single_item", "FILTERED_SINGLE_ITEM" -> FILTERED_SINGLE_ITEM;
                case "block_proof", "BLOCK_PROOF" -> BLOCK_PROOF;
                case "record_file", "RECORD_FILE" -> RECORD_FILE;
                case "trace_data", "TRACE_DATA" -> TRACE_DATA;
                case "block_footer", "BLOCK_FOOTER" -> BLOCK_FOOTER;
                case "redacted_item", "REDACTED_ITEM" -> REDACTED_ITEM;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static ItemOneOfType fromObject(final Object obj) {
            // Null goes through field number 0, which has no member, so it yields UNSET.
            if (obj == null) return fromProtobufOrdinal(0);
            // Any object that is not an ItemOneOfType, including an Integer, yields UNSET. Unlike
            // toProtoOrdinal, this method does not interpret numbers.
            if (obj instanceof ItemOneOfType pbjEnum) return pbjEnum;
            return ItemOneOfType.UNSET;
        }

        /**
         * Converts each element with fromObject, keeping order. Elements that are not members
         * become UNSET.
         */
        public static List<ItemOneOfType> fromObjects(final List<?> list) {
            // Stream.toList returns an unmodifiable list. The result has the same length and order
            // as the input.
            return list.stream().map(ItemOneOfType::fromObject).toList();
        }

        public static int toProtoOrdinal(final Object obj) {
            // Integers pass through unchecked. For example, 42 returns 42 even though no member
            // has that field number.
            if (obj instanceof ItemOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (obj instanceof Integer i) return i;
            // Any other type is rejected. The message names the offending class to help trace
            // where it came from.
            throw new IllegalArgumentException(
                    "Neither ItemOneOfType, nor Integer, but: " + obj.getClass().getName());
        }

        /**
         * Each element is converted in order by toProtoOrdinal. An element that is neither an
         * ItemOneOfType nor an Integer fails the whole call.
         */
        public static List<Integer> toProtoOrdinals(final List<?> list) {
            return list.stream().map(ItemOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(final Object o1, final Object o2) {
            // Two enum values compare by declaration order. That agrees with comparing
            // protoOrdinal only because the constants are declared in ascending field-number order
            // (UNSET at -1 first, REDACTED_ITEM at 19 last). A new constant must keep that order,
            // or enum-to-enum and enum-to-Integer comparisons will disagree.
            if (o1 instanceof ItemOneOfType e1 && o2 instanceof ItemOneOfType e2) return e1.compareTo(e2);
            if (o1 == null && o2 == null) return 0;
            //noinspection ConstantValue
            if (o1 == null && o2 != null) return -1;
            //noinspection ConstantValue
            if (o1 != null && o2 == null) return 1;
            // Mixed inputs (an enum and an Integer, or two Integers) are compared by proto field
            // number. For example, BLOCK_PROOF against Integer 10 compares 9 with 10 and returns a
            // negative value.
            final int i1;
            if (o1 instanceof ItemOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer i) i1 = i;
            else
                throw new IllegalArgumentException(
                        "o1 is neither ItemOneOfType, nor Integer. It's: " + o1.getClass().getName());
            // The same conversion rule as for o1 applies. Anything other than an enum value or an
            // Integer is rejected with IllegalArgumentException.
            final int i2;
            if (o2 instanceof ItemOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer i) i2 = i;
            else
                throw new IllegalArgumentException(
                        "o2 is neither ItemOneOfType, nor Integer. It's: " + o2.getClass().getName());
            // Integer.compare avoids the overflow that subtracting two ordinals could cause.
            return Integer.compare(i1, i2);
        }
    }
}
