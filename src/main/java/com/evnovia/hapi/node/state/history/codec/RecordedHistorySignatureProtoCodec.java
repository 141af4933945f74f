/*
 * Reads and writes RecordedHistorySignature in protobuf wire format. parseImpl loops over tags
 * until the input runs out. It parses fields 1 (signing time) and 2 (history signature) as
 * length-delimited nested messages inside a narrowed read limit, and passes every other tag to
 * defaultCase, which rejects, keeps or skips it. The two writeImpl methods, one for a stream and
 * one for a byte array, emit the known fields in field order and then replay any kept unknown
 * fields. A static counter shared by all parses remembers the largest unknown-field count seen and
 * sizes the next list.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.history.HistorySignature;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.schema.RecordedHistorySignatureSchema;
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

/**
 * Protobuf Codec for RecordedHistorySignature model object.
 */
public final class RecordedHistorySignatureProtoCodec extends Codec<RecordedHistorySignature> {
    /**
     * Static variable to maintain the maximum number of unknown fields seen.
     * We use it as the initial size of the array when parsing the next object.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from the bytes.
     *
     * @param input {@inheritDoc}
     * @param strictMode {@inheritDoc}
     * @param parseUnknownFields {@inheritDoc}
     * @param maxDepth {@inheritDoc}
     * @param maxSize {@inheritDoc}
     * @return {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RecordedHistorySignature parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // check if we have exceeded depth of recursion
        if (maxDepth < 0) {
            // Nested messages receive maxDepth - 1, so each level of nesting uses up one unit of
            // the budget.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Timestamp temp_signing_time = null;
            HistorySignature temp_history_signature = null;

            // Stays null until the first kept unknown field, so messages without any never
            // allocate a list.
            List<UnknownField> unknownFields = null;
            // There isn't always a "last" tag to bound with. If we read a tag marking the beginning of a field,
            // and then there are no more bytes to read, just stop parsing; we're done.
            while (input.hasRemaining()) {
                final int tag;
                final int field;
                final FieldDefinition f;
                // Only the tag read is guarded: an EOFException here means the input ended between
                // fields and ends the loop normally, while running out inside a field value
                // becomes a ParseException.
                try {
                    tag = input.readVarInt(false);
                    // The low three bits of the tag hold the wire type and the rest the field
                    // number; tag 18 gives field 2 with wire type 2.
                    field = tag >>> 3;
                    f = RecordedHistorySignatureSchema.getField(field);
                } catch (EOFException e) {
                    break;
                }
                // The switch matches the whole tag, so a known field sent with another wire type,
                // such as field 1 as a varint (tag 8), falls to defaultCase and is rejected there.
                switch (tag) {
                    case 10 -> // field signing_time
                    {
                        if (strictMode) {
                            // Only strict mode rejects a repeat; otherwise the later value
                            // replaces the earlier one without merging.
                            if (temp_signing_time != null) {
                                throw new ParseException(
                                        "A non-repeated signing_time encountered more than once");
                            }
                        }
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            // A zero length is an empty message, so the default instance is used
                            // without calling the nested parser.
                            temp_signing_time = Timestamp.DEFAULT;
                        } else {
                            // fail early if we exceed maxSize
                            if (len > maxSize) {
                                // Checked before any bytes are read, so an oversized length prefix
                                // fails at once.
                                throw new ParseException(
                                        "signing_time size " + len + " is greater than max " + maxSize);
                            }
                            // With startPos 40 and len 12 the limit becomes 52, so the nested
                            // parser sees bytes 40 to 51 only and the outer loop resumes at 52
                            // under its old limit.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    // A length running past the current limit means the data is
                                    // truncated.
                                    throw new BufferUnderflowException();
                                }
                                // restrict the nested parse to this message's bytes
                                input.limit(startPos + len);
                                temp_signing_time = Timestamp.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly len bytes; stopping short
                                // is rejected.
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored even when the nested parse throws, so the caller's
                                // limit is never left narrowed.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Same steps as field 1, with HistorySignature as the nested type.
                    case 18 -> // field history_signature
                    {
                        if (strictMode) {
                            if (temp_history_signature != null) {
                                throw new ParseException(
                                        "A non-repeated history_signature encountered more than once");
                            }
                        }
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            temp_history_signature = HistorySignature.DEFAULT;
                        } else {
                            // fail early if we exceed maxSize
                            if (len > maxSize) {
                                throw new ParseException(
                                        "history_signature size " + len + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // restrict the nested parse to this message's bytes
                                input.limit(startPos + len);
                                temp_history_signature = HistorySignature.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // The returned list replaces the local one because defaultCase may create it.
                    default -> unknownFields =
                            defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                Collections.sort(unknownFields);
                // The shared counter only grows, so later parses preallocate for the largest
                // unknown-field count of any earlier message.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new RecordedHistorySignature(temp_signing_time, temp_history_signature, unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged; anything else, such as IOException from
            // defaultCase or the buffer exceptions above, is wrapped so callers only see
            // ParseException.
            if (anyException instanceof ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Unless it throws, this must consume the field's bytes by extracting or skipping them;
     * otherwise the next tag read would start inside this field's data.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Protobuf defines wire types 0 to 5, so 6 and 7 are rejected below.
        final int wireType = tag & 7;
        // Field number 0 is not valid, so any tag below 8 means corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no such field number; a non-null one means the
        // number is known but its tag was not matched.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // Created lazily, with the capacity taken from the shared static counter.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField keeps the field's raw bytes so they can be written back unchanged.
                unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // we are told not to keep unknown fields, so just skip this one without doing anything.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached for a known field number with a wire type parseImpl does not accept, such as
            // tag 8 for field 1.
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Writes a `RecordedHistorySignature` model object to the `WritableSequentialData` output stream.
     *
     * @param data The model object to write
     * @param outputStream The stream to write to
     */
    @Override
    protected final void writeImpl(@NonNull RecordedHistorySignature data, @NonNull WritableSequentialData outputStream) throws IOException {
        // Known fields go out in field-number order, signing time then history signature, before
        // any unknown fields.
        ProtoWriterTools.writeMessage(
                outputStream, RecordedHistorySignatureSchema.SIGNING_TIME, data.signingTime(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(
                outputStream,
                RecordedHistorySignatureSchema.HISTORY_SIGNATURE,
                data.historySignature(),
                HistorySignature.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, the
                // reverse of the split done in parsing; field 5 with ordinal 2 gives tag 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                outputStream.writeVarInt(tag, false);
                uf.bytes().writeTo(outputStream);
            });
        }
    }

    /**
     * Writes the same fields as the stream version, advancing offset by each helper's returned
     * byte count; the array needs room for measureRecord bytes from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull RecordedHistorySignature data, @NonNull final byte[] arr, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(arr, offset, RecordedHistorySignatureSchema.SIGNING_TIME, data.signingTime(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(arr, offset, RecordedHistorySignatureSchema.HISTORY_SIGNATURE, data.historySignature(), HistorySignature.PROTOBUF);
        for (final var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(arr, offset, tag);
            offset += uf.bytes().writeTo(arr, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Gets size of the object after it has been written to protobuf object direct
     *
     * @param data The item to measure
     * @return exact number of bytes object will need
     */
    @Override
    public int measureRecord(RecordedHistorySignature data) {
        // The size comes from the model, so it must agree with what writeImpl emits.
        return data.protobufSize();
    }

    /**
     * Gets the default instance of the object
     *
     * @return default instance of the object
     */
    @Override
    public RecordedHistorySignature getDefaultInstance() {
        return RecordedHistorySignature.DEFAULT;
    }
}
