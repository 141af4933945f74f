/*
 * Converts TransactionRecordEntry values to and from protobuf bytes. parseImpl loops over the tags
 * and routes node id, payer account id and transaction record to their readers. The two message
 * fields are parsed by their own codecs inside a limit set to their declared length. Any other tag
 * goes to defaultCase, which rejects, collects or skips it. The stream and array writers write the
 * known fields in field-number order and then the unknown fields kept from parsing. A static
 * capacity hint for the unknown-field list is shared by all parses in this class.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.recordcache.TransactionRecordEntry;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionRecordEntrySchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionRecordEntryProtoCodec extends Codec<TransactionRecordEntry> {
    /**
     * Initial capacity for unknown-field lists. It is raised after a parse to the largest number
     * of unknown fields any parse has kept, and it is never lowered.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final TransactionRecordEntry parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one for each nested message below, so a negative value means the input
        // is nested too deeply, and parsing stops before reading anything.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            long temp_node_id = 0;
            AccountID temp_payer_account_id = null;
            TransactionRecord temp_transaction_record = null;
            List<UnknownField> $unknownFields = null;

            // -- Read all fields until we reach the end of the input stream --------------------------------------
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end of input while reading a tag ends the loop, just as an exhausted
                    // input does.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // There were no more bytes to read
                    break;
                }

                final int field = tag >>> 3;
                final FieldDefinition f = TransactionRecordEntrySchema.getField(field);
                // Cases match the full tag, so each field's wire type is checked as well: 8 is
                // field 1 as a varint, 18 is field 2 length-delimited (2<<3|2), and 26 is field 3
                // length-delimited (3<<3|2). Any other combination goes to defaultCase.
                switch (tag) {
                    case 8:
                        // A later node id silently overwrites an earlier one in any mode.
                        temp_node_id = ProtoParserTools.readInt64(input);
                        break;
                    case 18: {
                        // Strict mode allows only one payer_account_id; otherwise the last one
                        // read replaces any earlier one.
                        if (strictMode && temp_payer_account_id != null) {
                            throw new ParseException("A non-repeated payer_account_id encountered more than once");
                        } else {
                            final var length = input.readVarInt(false);
                            final AccountID value;
                            // An empty payload gives the default AccountID without calling the
                            // nested parser.
                            if (length == 0) {
                                value = AccountID.DEFAULT;
                            } else {
                                // The declared length is checked against maxSize before any bytes
                                // are read; for example, length 500 with maxSize 100 fails here.
                                if (length > maxSize) {
                                    throw new ParseException(
                                            "payer_account_id size " + length + " is greater than max " + maxSize);
                                }
                                final var oldLimit = input.limit();
                                final var startPos = input.position();
                                try {
                                    // A length that runs past the current limit cannot be
                                    // satisfied by the available input, so parsing fails before
                                    // the limit is moved.
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    // Limiting the input to the nested message's bytes keeps the
                                    // nested parser inside them.
                                    input.limit(startPos + length);

                                    value = AccountID.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parser must have consumed every declared byte, or
                                    // the outer loop would continue in the middle of the payload.
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Putting back the outer limit in finally keeps the input
                                    // usable for the next tag and leaves it restored when an error
                                    // is thrown.
                                    input.limit(oldLimit);
                                }
                            }
                            temp_payer_account_id = value;
                        }

                        break;
                    }
                    case 26: {
                        // The same duplicate rule applies to transaction_record: strict mode
                        // rejects a second one, and otherwise the last one wins.
                        if (strictMode && temp_transaction_record != null) {
                            throw new ParseException("A non-repeated transaction_record encountered more than once");
                        } else {
                            final var length = input.readVarInt(false);
                            final TransactionRecord value;
                            if (length == 0) {
                                value = TransactionRecord.DEFAULT;
                            } else {
                                if (length > maxSize) {
                                    throw new ParseException(
                                            "transaction_record size " + length + " is greater than max " + maxSize);
                                }
                                final var oldLimit = input.limit();
                                final var startPos = input.position();
                                try {
                                    if (startPos + length > oldLimit) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + length);

                                    // The record is parsed one level deeper with the same strict
                                    // and unknown-field flags, inside the limit set just above.
                                    value = TransactionRecord.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if (startPos + length != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(oldLimit);
                                }
                            }
                            temp_transaction_record = value;
                        }

                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }

            // -- Return the instance ------------------------------------------------------------------------------
            if ($unknownFields != null) {
                // Unknown fields are sorted into a fixed order before being stored, and both
                // writers emit them in that order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TransactionRecordEntry(
                    temp_node_id,
                    temp_payer_account_id,
                    temp_transaction_record,
                    $unknownFields);
        } catch (Exception anyException) {
            // ParseException is rethrown as it is. Every other exception, including the buffer
            // exceptions and the IOExceptions from defaultCase, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that matches no known field: malformed tags are rejected, unknown fields throw in strict
     * mode and are otherwise either collected or skipped.
     *
     * @param tag The field tag
     * @param field The field number taken from the tag
     * @param f The schema's field definition for the field, or null if the field is unknown
     * @param strictMode Whether strict mode is enabled
     * @param parseUnknownFields Whether unknown fields should be collected instead of skipped
     * @param $unknownFields The unknown fields collected so far, may be null
     * @param input The input stream to read data from
     * @param maxSize The maximum allowed size of a field
     * @return The list of unknown fields, created if a field had to be added to it
     * @throws ParseException If strict mode is enabled and the field is unknown
     * @throws IOException If the tag cannot be understood.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is the tag's low three bits. A field number of 0 or a wire type of 6 or 7
        // fails whether or not the field is known.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number. Strict mode rejects it;
        // otherwise the parseUnknownFields flag decides between keeping and skipping it.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        // The list is created only when the first field is kept, so it stays null
                        // for messages without unknown fields.
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // The field's value is read past and dropped, so parsing continues at the next
                    // tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return $unknownFields;
            }
        } else {
            // The field is known but arrived with another wire type; for example, tag 16 is field
            // 2 as a varint, while payer_account_id is only accepted length-delimited.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(
            @NonNull final TransactionRecordEntry data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in field-number order, followed by the unknown fields kept from
        // parsing.
        ProtoWriterTools.writeLong(out, TransactionRecordEntrySchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeMessage(
                out, TransactionRecordEntrySchema.PAYER_ACCOUNT_ID, data.payerAccountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, TransactionRecordEntrySchema.TRANSACTION_RECORD, data.transactionRecord(), TransactionRecord.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Each unknown field's tag is rebuilt from its field number and wire-type constant
                // ordinal, then its stored bytes are copied after it.
                final int tag = ((uf.field() << 3) | uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final TransactionRecordEntry data, @NonNull final byte[] output, int startOffset) {
        // Offsets advance by the byte count each helper returns, and the return value is the total
        // written from startOffset. The array is expected to hold at least the size measureRecord
        // reports from that offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(
                output, offset, TransactionRecordEntrySchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionRecordEntrySchema.PAYER_ACCOUNT_ID, data.payerAccountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, TransactionRecordEntrySchema.TRANSACTION_RECORD, data.transactionRecord(), TransactionRecord.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = ((uf.field() << 3) | uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    @Override
    public int measureRecord(@NonNull TransactionRecordEntry data) {
        // The size is taken from the entry's own protobufSize rather than by running either
        // writer.
        return data.protobufSize();
    }

    @Override
    public TransactionRecordEntry getDefaultInstance() {
        return TransactionRecordEntry.DEFAULT;
    }
}
