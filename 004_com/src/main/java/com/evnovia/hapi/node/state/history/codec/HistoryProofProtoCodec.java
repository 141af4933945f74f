/*
 * Converts HistoryProof values to and from protobuf wire format. parse reads the input tag by tag
 * into four locals that start empty or null, then builds one HistoryProof after the loop. write
 * emits the same four fields in field-number order. Nested ProofKey and History messages are
 * handed to their own PROTOBUF codecs inside a narrowed read limit, with the depth budget one
 * level lower. measure and fastEquals both call the one-argument parse, so they advance the input
 * just as a parse does, and measureRecord uses the record's own protobufSize.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.HistoryProof;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Codec for a {@link  HistoryProof }
 *
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unused", "EnhancedSwitchMigration"})
public final class HistoryProofProtoCodec implements Codec<HistoryProof> {

    // maxDepth is how many further nesting levels are allowed. With maxDepth 0 this message still
    // parses, but any non-empty nested ProofKey or History is parsed with -1 and fails. An empty
    // one (length 0) falls back to DEFAULT without a nested call, so it does not fail.
    @Override
    @NonNull
    public HistoryProof parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // final state to use for the parsed value
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_source_address_book_hash = Bytes.EMPTY;
            // Absent fields keep these starting values: empty Bytes for the two byte fields, an
            // empty list for the keys, and null for target_history, which is passed as is to the
            // constructor.
            List<com.evnovia.hapi.node.state.history.ProofKey> temp_target_proof_keys = Collections.emptyList();
            com.evnovia.hapi.node.state.history.History temp_target_history = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_proof = Bytes.EMPTY;

            // The loop ends when nothing remains or when reading the next tag hits end of stream,
            // so a clean end between fields is not an error.
            while (input.hasRemaining()) {
                int fieldTag;
                try {
                    fieldTag = input.readVarInt(false);
                } catch (final com.evnovia.pbj.runtime.io.stream.EOFException e) {
                    break;
                }
                // A tag is (fieldNum << 3) | wireType. For tag 34, fieldNum is 34 >>> 3 = 4 and
                // the wire type is 34 & 7 = 2 (length-delimited). The switch matches the whole
                // tag, so a field is accepted only with the wire type in its case label.
                final int fieldNum = fieldTag >>> 3;
                final com.evnovia.pbj.runtime.FieldDefinition field =
                        com.evnovia.hapi.node.state.history.schema.HistoryProofSchema.getField(fieldNum);
                switch (fieldTag) {
                    // Tag 10 is field 1 with wire type 2. It is read with a 2097152-byte (2 * 1024
                    // * 1024) limit, and a repeated occurrence replaces the earlier value.
                    case 10 -> {
                        // source_address_book_hash
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2097152);
                        temp_source_address_book_hash = value;
                    }
                    // Tag 18 is field 2, a repeated message. Each occurrence is parsed on its own
                    // and appended, so the keys keep their wire order.
                    case 18 -> {
                        // target_proof_keys
                        com.evnovia.hapi.node.state.history.ProofKey value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an all-default message, so ProofKey.DEFAULT is used
                        // without calling the nested parser or spending depth.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.history.ProofKey.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "target_proof_keys size " + messageLength + " is greater than max 2097152");
                            }
                            // The read limit is shrunk to the end of this sub-message so the
                            // nested parse cannot run into the following fields. For example,
                            // startPos 100 and length 20 set the limit to 120. A length reaching
                            // past the outer limit throws underflow, and a nested parse that stops
                            // anywhere but 120 throws overflow.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.history.ProofKey.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the caller's bounds
                                // intact even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before appending, so the list holds at most 2097152
                        // keys and the next one fails. addToList returns the list to keep, so its
                        // result replaces the local.
                        if (temp_target_proof_keys.size() >= 2097152) {
                            throw new ParseException(
                                    "target_proof_keys size %d is greater than max 2097152"
                                            .formatted(temp_target_proof_keys.size()));
                        }
                        temp_target_proof_keys = ProtoParserTools.addToList(temp_target_proof_keys, value);
                    }

                    // Tag 26 is field 3, a single History parsed with the same bounded steps. A
                    // later occurrence replaces an earlier one rather than merging with it.
                    case 26 -> {
                        // target_history
                        com.evnovia.hapi.node.state.history.History value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.history.History.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException(
                                        "target_history size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.history.History.PROTOBUF.parse(
                                        input, strictMode, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_target_history = value;
                    }

                    // Tag 34 is field 4, read with the same 2097152-byte limit as field 1, and the
                    // last occurrence wins.
                    case 34 -> {
                        // proof
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value =
                                ProtoParserTools.readBytes(input, 2097152);
                        temp_proof = value;
                    }

                    // Every other tag lands here, including a known field number sent with an
                    // unexpected wire type.
                    default -> {
                        final int wireType = fieldTag & 7;
                        // Field number 0 is not valid protobuf and wire types 6 and 7 are
                        // undefined, so each of these aborts the parse.
                        if (fieldNum == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null schema entry means an unknown number. Strict mode rejects it;
                        // otherwise its value is skipped by wire type with a 2097152 cap. A
                        // non-null entry means the number is known but the tag's wire type matched
                        // no case, for example tag 16 (field 2 as a varint), which is an error.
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
            // The value is built only once, after every field has been read.
            return new HistoryProof(
                    temp_source_address_book_hash, temp_target_proof_keys, temp_target_history, temp_proof);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                // Do not re-wrap ParseException and throw it as it is
                throw parseException;
            }
            // Everything else, including the IOExceptions and buffer underflow or overflow raised
            // above, is wrapped so callers handle only ParseException.
            throw new ParseException(anyException);
        }
    }

    // Fields go out in ascending number order, 1 to 4. Each proof key is written through
    // ProofKey's codec, matching parse, which appends one key per field 2 entry. target_history
    // goes through History's codec.
    @Override
    public void write(@NonNull final HistoryProof data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(
                out, com.evnovia.hapi.node.state.history.schema.HistoryProofSchema.SOURCE_ADDRESS_BOOK_HASH, data.sourceAddressBookHash(), true);
        ProtoWriterTools.writeMessageList(
                out, com.evnovia.hapi.node.state.history.schema.HistoryProofSchema.TARGET_PROOF_KEYS, data.targetProofKeys(),
                com.evnovia.hapi.node.state.history.ProofKey.PROTOBUF);
        ProtoWriterTools.writeMessage(
                out, com.evnovia.hapi.node.state.history.schema.HistoryProofSchema.TARGET_HISTORY, data.targetHistory(),
                com.evnovia.hapi.node.state.history.History.PROTOBUF);
        ProtoWriterTools.writeBytes(
                out, com.evnovia.hapi.node.state.history.schema.HistoryProofSchema.PROOF, data.proof(), true);
    }

    // Returns how many bytes one full parse consumes from the current position. The input is left
    // past them, and the long span is narrowed to int.
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();

        return (int) (end - start);
    }

    // The size comes from the record itself, not from encoding it.
    @Override
    public int measureRecord(HistoryProof data) {
        return data.protobufSize();
    }

    // Parses the whole message and compares it with equals. The input is advanced, and malformed
    // input throws instead of returning false.
    @Override
    public boolean fastEquals(@NonNull final HistoryProof item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    // Returns the shared HistoryProof.DEFAULT constant.
    @Override
    public HistoryProof getDefaultInstance() {
        return HistoryProof.DEFAULT;
    }
}
