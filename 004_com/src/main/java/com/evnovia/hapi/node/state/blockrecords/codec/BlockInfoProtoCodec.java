package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.schema.BlockInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;

/**
 * Protobuf codec for {@link BlockInfo}.
 */
public final class BlockInfoProtoCodec implements Codec<BlockInfo> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public BlockInfo parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative depth means the nesting
        // went past the caller's limit. With maxDepth 0 this message still parses, but any
        // non-empty nested Timestamp is rejected.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            long temp_last_block_number = 0L;
            // Message fields stay null when absent. A field that is present with zero length
            // becomes Timestamp.DEFAULT, so callers can tell the two cases apart.
            com.evnovia.hapi.node.base.Timestamp temp_first_cons_time_of_last_block = null;
            Bytes temp_block_hashes = Bytes.EMPTY;
            com.evnovia.hapi.node.base.Timestamp temp_cons_time_of_last_handled_txn = null;
            boolean temp_migration_records_streamed = false;
            com.evnovia.hapi.node.base.Timestamp temp_first_cons_time_of_current_block = null;

            // Read all fields by looping until there are none left
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // This is actually ok, it means there are no more fields to read
                    break;
                }

                // Parse the next field and its value
                final int field = tag >>> 3;
                final FieldDefinition f = BlockInfoSchema.getField(field);
                // Cases match the whole tag, which is the field number shifted left by three plus
                // the wire type. For example, field 2 length-delimited is 2 << 3 | 2 = 18, and
                // field 1 varint is 1 << 3 | 0 = 8. A known field sent with an unexpected wire
                // type falls to default and fails.
                switch (tag) {
                    case 8: { // Field last_block_number type=int64 number=1
                        final var value = ProtoParserTools.readInt64(input);
                        // If a field appears more than once, the later value replaces the earlier
                        // one. This holds for every case, message fields included.
                        temp_last_block_number = value;
                        break; // Field type is int64
                    }
                    case 18: { // Field first_cons_time_of_last_block type=message number=2
                        final var messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            // A nested message is capped at 2097152 bytes (2 MiB) before the input
                            // limit is touched.
                            if (messageLength > 2097152) {
                                throw new ParseException("first_cons_time_of_last_block size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested message must fit in what is left of the input
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit stops the nested parser at the end of this
                                // field, so it cannot read the sibling fields that follow.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    // A nested parse that stops short of the declared length would
                                    // leave bytes that get misread as fields of this message.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the full input again,
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_first_cons_time_of_last_block = value;
                        break; // Field type is message
                    }
                    case 26: { // Field block_hashes type=bytes number=3
                        // The reader refuses bytes longer than 2097152. An absent field stays
                        // Bytes.EMPTY, never null.
                        final var value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_block_hashes = value;
                        break; // Field type is bytes
                    }
                    case 34: { // Field cons_time_of_last_handled_txn type=message number=4
                        final var messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("cons_time_of_last_handled_txn size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested message must fit in what is left of the input
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_cons_time_of_last_handled_txn = value;
                        break; // Field type is message
                    }
                    case 40: { // Field migration_records_streamed type=bool number=5
                        final var value = ProtoParserTools.readBool(input);
                        temp_migration_records_streamed = value;
                        break; // Field type is bool
                    }
                    case 50: { // Field first_cons_time_of_current_block type=message number=6
                        final var messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.Timestamp value;
                        if (messageLength == 0) {
                            value = Timestamp.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("first_cons_time_of_current_block size " + messageLength + " is greater than max 2097152");
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested message must fit in what is left of the input
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_first_cons_time_of_current_block = value;
                        break; // Field type is message
                    }
                    default: { // Unknown field or zero, the zero field is used to indicate an error parsing the tag varInt
                        // Always ensure wireType is valid, we do this for all unknown and known fields just in case the
                        // wire type was sent wrong in the protobuf bytes
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, and wire types 6 and 7 are
                        // undefined. Both abort the parse whatever strictMode is.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            // it is unknown, so we either throw it away or fail depending on parsing mode
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // Non-strict mode skips an unknown field using its wire type, with
                                // the same 2097152-byte cap on length-delimited payloads.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                        // We know the field but it doesn't match wire_type when not a length delimited field
                        // We can get the actual field type as follows f.type().protoOrdinal()
                            throw new IOException("Bad tag [" +  tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                } // END switch
            } // End of while loop

            return new BlockInfo(
                temp_last_block_number,
                temp_first_cons_time_of_last_block,
                temp_block_hashes,
                temp_cons_time_of_last_handled_txn,
                temp_migration_records_streamed,
                temp_first_cons_time_of_current_block);
        } catch (Exception anyException) {
            // Every failure leaves as a ParseException. One that is already a ParseException
            // passes through unchanged. Any other Exception, including IOException and the buffer
            // exceptions above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull BlockInfo data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field-number order, 1 to 6, the same numbers that the
        // parser's tags decode to.
        ProtoWriterTools.writeLong(out, BlockInfoSchema.LAST_BLOCK_NUMBER, data.lastBlockNumber(), true);
        ProtoWriterTools.writeMessage(out, BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, data.firstConsTimeOfLastBlock(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, BlockInfoSchema.BLOCK_HASHES, data.blockHashes(), true);
        ProtoWriterTools.writeMessage(out, BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, data.consTimeOfLastHandledTxn(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, BlockInfoSchema.MIGRATION_RECORDS_STREAMED, data.migrationRecordsStreamed(), true);
        ProtoWriterTools.writeMessage(out, BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK, data.firstConsTimeOfCurrentBlock(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF);
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        // Returns the bytes consumed by a full parse, which leaves the input position past the
        // message. The long difference is narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockInfo data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull BlockInfo item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole message and compares with equals, so malformed input throws
        // ParseException rather than returning false.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockInfo getDefaultInstance() { return BlockInfo.DEFAULT; }
}
