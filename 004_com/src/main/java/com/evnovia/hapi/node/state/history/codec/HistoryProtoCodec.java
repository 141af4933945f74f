/*
 * Converts History, a message of two byte fields, to and from protobuf wire format. parse reads
 * tags until the input ends, keeps the last value seen for each field, and builds the History
 * after the loop. write emits both fields in field-number order through ProtoWriterTools. There
 * are no nested messages, so maxDepth is only checked.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.History;
import com.evnovia.hapi.node.state.history.schema.HistorySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

/**
 * Codec for a {@link  History }
 *
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unused", "EnhancedSwitchMigration"})
public final class HistoryProtoCodec implements Codec<History> {

    // A negative maxDepth means the caller's nesting budget is spent. Nothing here lowers it,
    // since History has no nested fields.
    @Override
    @NonNull
    public History parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // final state to use for the parsed value
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_address_book_hash = Bytes.EMPTY;
            // Both fields start as empty Bytes, so an absent field and an empty one give the same
            // result.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_metadata = Bytes.EMPTY;

            // The loop ends on an empty input or on an end of stream while reading the next tag.
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // Tags 10 and 18 are fields 1 and 2 with wire type 2. fieldNum keeps only the
                // number, which the default branch uses for the schema lookup.
                final int fieldNum = fieldTag >>> 3;
                final com.evnovia.pbj.runtime.FieldDefinition field =
                        com.evnovia.hapi.node.state.history.schema.HistorySchema.getField(fieldNum);
                switch (fieldTag) {
                    // Each byte field is read with a 2097152-byte limit and overwrites any earlier
                    // occurrence.
                    case 10 -> {
                        // address_book_hash
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2097152);
                        temp_address_book_hash = value;
                    }
                    case 18 -> {
                        // metadata
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2097152);
                        temp_metadata = value;
                    }
                    default -> {
                        final int wireType = fieldTag & 7;
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown numbers are skipped when not strict. A number the schema knows
                        // but sent with another wire type, like tag 8 (field 1 as a varint), is
                        // rejected.
                        switch (field) {
                            case null -> {
                                // we have encountered an unknown field, so we skip it
                                if (strictMode) {
                                    throw new com.evnovia.pbj.runtime.UnknownFieldException(fieldNum);
                                } else {
                                    ProtoParserTools.skipField(
                                            input,
                                            com.evnovia.pbj.runtime.ProtoConstants.get(wireType),
                                            2097152L);
                                }
                            }
                            default ->
                                throw new IOException("Bad tag [" + fieldTag + "], field [" + fieldNum + "] wireType ["
                                        + wireType + "]");
                        }
                    }
                }
            }
            // The record is built only after the loop, from the last values seen.
            return new History(temp_address_book_hash, temp_metadata);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                // Do not re-wrap ParseException and throw it as it is
                throw parseException;
            }
            // Wrapping non-parse exceptions keeps ParseException as the only checked error callers
            // handle.
            throw new ParseException(anyException);
        }
    }

    // Writes field 1 then field 2, the same numbers and wire type parse accepts.
    @Override
    public void write(@NonNull final History data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, HistorySchema.ADDRESS_BOOK_HASH, data.addressBookHash(), true);
        ProtoWriterTools.writeBytes(out, HistorySchema.METADATA, data.metadata(), true);
    }

    // Returns how many bytes one parse consumes from the current position. The input is left after
    // them.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    @Override
    public int measureRecord(History data) {
        return data.protobufSize();
    }

    // Parses fully and then uses equals, so malformed input throws.
    @Override
    public boolean fastEquals(@NonNull final History item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public History getDefaultInstance() {
        return History.DEFAULT;
    }
}
