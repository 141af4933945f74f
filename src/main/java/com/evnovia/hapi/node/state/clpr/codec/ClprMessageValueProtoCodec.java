/*
 * Converts ClprMessageValue records to and from protobuf wire bytes, where the record holds a
 * nested payload message and a byte string. parseImpl reads tagged fields until the input runs
 * out. For the payload it temporarily narrows the input's limit to the payload's declared length
 * and delegates to the payload's own protobuf codec at one less depth. Tags it does not match go
 * to defaultCase, which rejects, keeps or skips them. The two writeImpl variants write the payload
 * and then the bytes, followed by any unknown fields, to a stream or into a byte array.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprMessagePayload;
import com.evnovia.hapi.node.state.clpr.ClprMessageValue;
import com.evnovia.hapi.node.state.clpr.schema.ClprMessageValueSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Codec for {@link ClprMessageValue}. */
public final class ClprMessageValueProtoCodec extends Codec<ClprMessageValue> {

    /**
     * Starting capacity for a new unknown-field list. It only grows, to the largest count any
     * parse has seen, and is shared across all instances of this class.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses object from buffered data.
     */
    @NonNull
    @Override
    protected final ClprMessageValue parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strict,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before reading, so a too-deep nested payload fails here when the parent passes
        // maxDepth - 1.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object to default values
            com.evnovia.hapi.node.state.clpr.ClprMessagePayload payload = null;
            // The payload starts as null, while the running hash starts as empty bytes, so an
            // absent payload stays distinguishable from an empty one.
            Bytes runningHashAfterProcessing = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            // Read all fields from input
            while (input.hasRemaining()) {
                // Read and check field key
                final int tag;
                // Running out of bytes while reading a tag ends the message normally.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                // Example: tag 18 is binary 10010, which gives field 2 with wire type 2.
                final int field = tag >>> 3;

                // Process field read
                final FieldDefinition fieldDefinition = ClprMessageValueSchema.getField(field);
                // Tags 10 and 18 are fields 1 and 2, both length-delimited. A known field with any
                // other wire type falls to default and is rejected as a bad tag.
                switch (tag) {
                    case 10:
                        // Only strict mode rejects a repeated payload; otherwise the later
                        // occurrence replaces the earlier one.
                        if (strict && payload != null)
                            throw new ParseException("A non-repeated payload encountered more than once");
                        // The payload's length prefix, read before the nested bytes.
                        final int payloadSize = input.readVarInt(false);
                        // The outer limit is saved so it can be restored after the nested parse
                        // narrows it.
                        final long payloadLimitBefore = input.limit();
                        final long payloadStart = input.position();
                        try {
                            // A zero-length payload becomes DEFAULT without calling the nested
                            // parser.
                            if (payloadSize == 0) {
                                payload = com.evnovia.hapi.node.state.clpr.ClprMessagePayload.DEFAULT;
                            } else {
                                // The declared length is checked against maxSize before any
                                // payload bytes are read.
                                if (payloadSize > maxSize)
                                    throw new ParseException("payload size " + payloadSize
                                            + " is greater than max " + maxSize);
                                // Example: a payload starting at 100 with length 50 under a limit
                                // of 120 would run past the available data, so it fails.
                                if (payloadStart + payloadSize > payloadLimitBefore)
                                    throw new BufferUnderflowException();
                                // The nested parser reads until nothing remains, so narrowing the
                                // limit makes it stop exactly at the end of the payload.
                                input.limit(payloadStart + payloadSize);
                                payload = com.evnovia.hapi.node.state.clpr.ClprMessagePayload.PROTOBUF.parse(
                                        input, strict, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must consume exactly the declared length;
                                // stopping short of it fails the parse.
                                if (payloadStart + payloadSize != input.position()) throw new BufferOverflowException();
                            }
                        } finally {
                            // Restored in finally so the input's original limit comes back whether
                            // the nested parse succeeds or throws.
                            input.limit(payloadLimitBefore);
                        }
                        break;
                    case 18:
                        // maxSize caps the declared length of the hash bytes.
                        runningHashAfterProcessing = ProtoParserTools.readBytes(input, maxSize);
                        break;
                    default:
                        $unknownFields = defaultCase(
                                tag, field, fieldDefinition, strict, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Kept unknown fields are sorted into UnknownField's natural order, and the shared
            // capacity hint is raised if this count is the largest so far.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Return parsed instance built from parsed data
            return new ClprMessageValue(payload, runningHashAfterProcessing, $unknownFields);
        } catch (final Exception anyException) {
            // Non-ParseException failures, including the buffer exceptions thrown above, are
            // wrapped so callers only see ParseException.
            if (anyException instanceof ParseException pe) throw pe;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Checks run in order: field zero, undefined wire type, field not in schema, and otherwise a
     * schema field with a wrong wire type. A newly created list is returned for the caller to
     * store.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition fieldDefinition,
            final boolean strict,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // Protobuf defines wire types 0 to 5 only.
        final int wireType = tag & 7;
        if (field == 0) {
            // a field number of zero is invalid
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (fieldDefinition == null) {
            // not a known element
            if (strict) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created on the first unknown field and is sized from the shared
                // hint.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Moves the input past the unwanted value so the next tag read starts at the right
                // byte.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Example: tag 8 is field 1 with wire type 0, but the payload is only read as
            // length-delimited tag 10.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@link ClprMessageValue} to the {@link WritableSequentialData} output stream using PBJ.
     *
     * @param data The data to write; cannot be {@code null}.
     * @param out The output; cannot be {@code null}.
     * @throws IOException If a problem occurs doing a write.
     */
    @Override
    protected final void writeImpl(@NonNull final ClprMessageValue data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The payload is encoded through its own protobuf codec, nested under field 1.
        ProtoWriterTools.writeMessage(
                out,
                ClprMessageValueSchema.PAYLOAD,
                data.payload(),
                com.evnovia.hapi.node.state.clpr.ClprMessagePayload.PROTOBUF);
        ProtoWriterTools.writeBytes(
                out, ClprMessageValueSchema.RUNNING_HASH_AFTER_PROCESSING, data.runningHashAfterProcessing(), true);
        // Unknown fields are written after the known ones, each with a tag rebuilt from field
        // number and wire-type ordinal.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                out.writeVarInt(uf.field() << 3 | uf.wireType().ordinal(), false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link ClprMessageValue} to a byte array, using PBJ, and returns the number of bytes written.
     *
     * @param data The data to write
     * @param output The output byte array to write. The array <b>must</b> be large enough to contain the entire object.
     * @param startOffset the index in {@code output} to start the write.
     * @return The number of bytes written to {@code output}.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ClprMessageValue data, @NonNull final byte[] output, final int startOffset) {
        // The offset advances by each helper's returned byte count.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ClprMessageValueSchema.PAYLOAD,
                data.payload(),
                com.evnovia.hapi.node.state.clpr.ClprMessagePayload.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                ClprMessageValueSchema.RUNNING_HASH_AFTER_PROCESSING,
                data.runningHashAfterProcessing(),
                true);
        // The same tag reconstruction as the stream writer, so both writers emit the unknown
        // fields identically.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The difference gives the bytes written by this call alone, regardless of where in the
        // array writing began.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprMessageValue data) {
        // Uses the record's own computed protobuf size, which can size the array for the
        // byte-array writeImpl.
        return data.protobufSize();
    }

    @Override
    public ClprMessageValue getDefaultInstance() {
        // Returns the record's DEFAULT constant as this codec's default instance.
        return ClprMessageValue.DEFAULT;
    }
}
