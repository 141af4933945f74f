/*
 * Reads and writes the protobuf binary form of a ClprConfigUpdate, whose only declared field is a
 * nested ClprLedgerConfiguration at field 1. parseImpl loops over tags and decodes the nested
 * message inside a temporarily narrowed read limit. It hands every other tag to defaultCase, which
 * rejects, keeps or skips it. Kept unknown fields are sorted and stored on the result, so both
 * writeImpl variants can emit them again after the known field, each as a tag followed by its raw
 * bytes. A static counter shared by all parses sets the starting size of the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprConfigUpdate;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
import com.evnovia.hapi.node.state.clpr.schema.ClprConfigUpdateSchema;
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

public final class ClprConfigUpdateProtoCodec extends Codec<ClprConfigUpdate> {
    /**
     * Starting capacity for the unknown-field list. It only grows, to the largest count kept by
     * any parse so far, so later parses with as many unknown fields avoid resizing.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link ClprConfigUpdate} object from the protobuf encoded data in a {@link ReadableSequentialData}
     */
    @Override
    @NonNull
    protected final ClprConfigUpdate parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nesting level passes maxDepth - 1 down, so a negative value means the message is
        // nested one level too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when field 1 never appears, so the result then carries no configuration.
            ClprLedgerConfiguration temp_configuration = null;
            // Created lazily by defaultCase only when an unknown field is kept, so a message
            // without any leaves this null.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // The tag holds the field number in the upper bits and the wire type in the
                    // low three; running out of bytes while reading it ends the loop as a normal
                    // end of message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = ClprConfigUpdateSchema.getField(field);
                //noinspection SwitchIntegerStatement
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form
                    // of the nested configuration; any other tag for field 1 falls to defaultCase.
                    case 10:
                        // In lenient mode a second occurrence is accepted and the later assignment
                        // replaces the earlier value.
                        if (strictMode && temp_configuration != null) {
                            throw new ParseException("A non-repeated configuration encountered more than once");
                        }
                        ClprLedgerConfiguration value;
                        {
                            int messageLength = input.readVarInt(false);
                            // A zero length means an empty nested message, so the shared DEFAULT
                            // instance is used without calling the nested parser.
                            if (messageLength == 0) {
                                value = ClprLedgerConfiguration.DEFAULT;
                            } else {
                                // Rejects a declared length above maxSize before any of its bytes
                                // are read.
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "configuration size " + messageLength + " is greater than max " + maxSize);
                                }
                                long limitBefore = input.limit();
                                long startPos = input.position();
                                try {
                                    // Narrows the limit to the end of the nested message so the
                                    // nested parser cannot read into the outer fields; e.g. at
                                    // position 5 with length 7 and limit 20 the limit becomes 12,
                                    // while a length of 16 there would pass 20 and fail.
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = ClprLedgerConfiguration.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parse must stop exactly at the declared end;
                                    // stopping short of position 12 in the example above fails
                                    // here.
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restores the outer limit even when the nested parse throws,
                                    // so the input is not left shrunk for the caller.
                                    input.limit(limitBefore);
                                }
                            }
                        }
                        temp_configuration = value;
                        break;
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                // Orders the kept unknown fields by their natural ordering so the writers emit
                // them in a stable order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprConfigUpdate(temp_configuration, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other failure, including the
            // IOExceptions from defaultCase and buffer under- or overflow, is wrapped in a
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match and returns the unknown-field list, possibly
     * newly created, which the caller must store back for later tags.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final @NonNull ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 0x7;
        // Field number 0 is never valid in protobuf, so any tag below 8 is rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else {
            // A null definition means the schema has no such field number; strict mode fails,
            // otherwise the value is either kept as raw bytes for re-writing or skipped.
            if (f == null) {
                // This is an unknown field
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping still consumes the value's bytes, so the next read starts at the
                    // following tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                // A known field arrived with a tag that was not handled, i.e. the wrong wireType
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }
        return $unknownFields;
    }

    /**
     * Writes the given {@link ClprConfigUpdate} object as protobuf encoding to a {@link WritableSequentialData}
     */
    @Override
    protected final void writeImpl(@NonNull ClprConfigUpdate data, @NonNull WritableSequentialData out)
            throws IOException {
        // The known field is written first, then the unknown fields.
        ProtoWriterTools.writeMessage(
                out, ClprConfigUpdateSchema.CONFIGURATION, data.configuration(), ClprLedgerConfiguration.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the stored field number and wire type; e.g. field 5 with
                // wire type 2 gives 5 << 3 | 2 = 42, followed by the raw value bytes captured at
                // parse time.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes the given {@link ClprConfigUpdate} object as protobuf encoding to a byte array
     */
    @Override
    protected final int writeImpl(@NonNull ClprConfigUpdate data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;
        // Each helper returns the number of bytes it wrote, so offset always points just past the
        // last write.
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, ClprConfigUpdateSchema.CONFIGURATION, data.configuration(), ClprLedgerConfiguration.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the count of bytes written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprConfigUpdate data) {
        // The size comes from the record itself, so it must agree with what the writers emit.
        return data.protobufSize();
    }

    @Override
    public ClprConfigUpdate getDefaultInstance() {
        return ClprConfigUpdate.DEFAULT;
    }
}
