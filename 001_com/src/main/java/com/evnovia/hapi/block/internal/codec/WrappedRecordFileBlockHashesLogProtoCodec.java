package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashes;
import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashesLog;
import com.evnovia.hapi.block.internal.schema.WrappedRecordFileBlockHashesLogSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Protocol Buffers codec for {@link WrappedRecordFileBlockHashesLog} model objects.
 */
@SuppressWarnings("DuplicatedCode")
public final class WrappedRecordFileBlockHashesLogProtoCodec extends Codec<WrappedRecordFileBlockHashesLog> {

    /**
     * Shared by every parse on this codec and only ever grows (via Math.max), so later
     * unknown-field lists start at the largest size seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link  WrappedRecordFileBlockHashesLog} object from the input.
     * @param input The input containing the binary representation of the object.
     *              The input must not be null and must be positioned at the start of the object.
     * @param strictMode if strict mode is in use. Strict mode fails fast on any unknown fields, while
     *               forward compatible mode does not.
     * @param parseUnknownFields if unknown fields should be added to UnknownFields or not
     * @param maxDepth The maximum depth allowed for embedded messages. All calls into a child parse method must be
     *                 called with maxDepth = parent_maxDepth - 1.  Calling a message parse method with a maxDepth less
     *                 than 0 should lead to throwing a ParseException("Reached maximum allowed depth of nested messages").
     * @param maxSize The maximum size allowed for a message. If the actual size is bigger, the parsing should be
     *                interrupted with a ParseException.
     * @return The parsed {@link  WrappedRecordFileBlockHashesLog} model object.
     * @throws ParseException If the parsing fails.
     */
    @NonNull
    @Override
    protected final WrappedRecordFileBlockHashesLog parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
            throws ParseException {
        // Checked before any bytes are read. Each nested entry is parsed with maxDepth - 1, so
        // deeply nested input fails here rather than recursing without bound.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<WrappedRecordFileBlockHashes> temp_entries = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = WrappedRecordFileBlockHashesLogSchema.getField(field);
                // The switch is on the whole tag, not the field number. A field 1 that arrives
                // with any other wire type falls through to defaultCase, which rejects it because
                // the schema knows that field.
                switch (tag) {
                    // 10 = field 1 << 3 | wire type 2 (length-delimited).
                    case 10 -> { // Field entries of type WrappedRecordFileBlockHashes
                        WrappedRecordFileBlockHashes value;
                        // Read LENGTH_DELIMITED
                        final int messageLength = input.readVarInt(false);
                        // A zero-length entry becomes the shared DEFAULT without calling the child
                        // parser.
                        if (messageLength == 0) value = WrappedRecordFileBlockHashes.DEFAULT;
                        else {
                            // The declared length is checked against maxSize before the input
                            // limit is touched.
                            if (messageLength > maxSize)
                                throw new ParseException("entries size " + messageLength + " is greater than max "
                                        + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                final long newLimit = startPos + messageLength;
                                // A length that runs past the current limit means truncated input.
                                // The exception is wrapped into a ParseException below.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the child's hasRemaining loop stop at
                                // the end of this entry.
                                input.limit(newLimit);
                                value = WrappedRecordFileBlockHashes.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The child must consume exactly messageLength bytes. For example,
                                // startPos 4 and length 6 must leave the position at 10.
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restores the outer limit on success and on failure, so the outer
                                // loop keeps reading the rest of the message.
                                input.limit(limitBefore);
                            }
                        }
                        // The number of entries is also capped at maxSize. The check comes before
                        // the add, so at most maxSize entries are kept.
                        if (temp_entries.size() >= maxSize)
                            throw new ParseException("entries size %d is greater than max maxSize"
                                    .formatted(temp_entries.size()));
                        // The result must be reassigned, because the starting empty list cannot be
                        // added to and the call returns the list to keep using.
                        temp_entries = ProtoParserTools.addToList(temp_entries, value);
                    }
                    default -> $unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Freezes the list so the returned model's entries cannot change after parsing.
            if (temp_entries instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted so they are written back in a fixed order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new WrappedRecordFileBlockHashesLog(temp_entries, $unknownFields);
        } catch (final Exception anyException) {
            // Keeps an existing ParseException as it is. IOExceptions and buffer exceptions are
            // wrapped so callers see a single exception type.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. Returns the unknown-field list, which may be
     * created here.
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
        // The low 3 bits of a tag are the wire type; the remaining bits are the field number.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types above 5 do not exist in protobuf and cannot be passed to ProtoConstants.get.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null f means the schema has no such field number. A known field number that reaches
        // this point came with the wrong wire type and is rejected.
        if (f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // Capture the unknown data here and add it to the unknownFields list
                if ($unknownFields == null) {
                    // Created only when the first unknown field appears, so messages without
                    // unknown fields keep a null list.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The field's bytes must still be consumed so that the next read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
    }

    /**
     * Write this {@link  WrappedRecordFileBlockHashesLog} object to the output.
     * @param data The {@link  WrappedRecordFileBlockHashesLog} to write
     * @param out The output to write to
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final WrappedRecordFileBlockHashesLog data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeMessageList(
                out, WrappedRecordFileBlockHashesLogSchema.ENTRIES, data.entries(), WrappedRecordFileBlockHashes.PROTOBUF);
        // Unknown fields are written after the known ones. The tag is rebuilt from the field
        // number and the wire type's ordinal. For example, field 5 with wire type 2 gives 42.
        if (!data.getUnknownFields().isEmpty())
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the field's value, because the tag is written
                // separately above.
                uf.bytes().writeTo(out);
            });
    }

    /**
     * Write this {@link  WrappedRecordFileBlockHashesLog} object to the byte array output.
     * @param data The {@link  WrappedRecordFileBlockHashesLog} model object to write. Must not be null.
     * @param output The byte array to write to. Must not be null.
     * @param startOffset The offset to start writing at. This must be positive.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(@NonNull final WrappedRecordFileBlockHashesLog data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset, WrappedRecordFileBlockHashesLogSchema.ENTRIES, data.entries(), WrappedRecordFileBlockHashes.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Returns the size of the object when it is serialized.
     * @param data The object. Cannot be null.
     * @return the measure of the given data.
     */
    @Override
    public int measureRecord(WrappedRecordFileBlockHashesLog data) {
        return data.protobufSize();
    }

    /**
     * Returns the default instance for the {@link WrappedRecordFileBlockHashesLog}.
     * @return The default instance.
     */
    @Override
    public WrappedRecordFileBlockHashesLog getDefaultInstance() {
        return WrappedRecordFileBlockHashesLog.DEFAULT;
    }
}
