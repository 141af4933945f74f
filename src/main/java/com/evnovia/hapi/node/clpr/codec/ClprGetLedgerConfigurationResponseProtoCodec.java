/*
 * Converts ClprGetLedgerConfigurationResponse records to and from protobuf wire format. parseImpl
 * reads tags in a loop until the input runs out. It hands fields 1 and 2 to the nested
 * ResponseHeader and ClprLedgerConfiguration codecs inside a narrowed read limit, reads field 3 as
 * raw bytes, and keeps or skips unrecognized fields depending on strictMode and
 * parseUnknownFields. The two writeImpl methods emit the same layout, fields 1 to 3 in number
 * order followed by any retained unknown fields, one to a stream and one into a byte array. The
 * static unknown-field capacity hint is shared by every parse through this class.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationResponse;
import com.evnovia.hapi.node.clpr.schema.ClprGetLedgerConfigurationResponseSchema;
import com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration;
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

/** Protobuf codec for the {@link ClprGetLedgerConfigurationResponse} class. */
@SuppressWarnings({"unused", "rawtypes", "declaration.anonymous.no.type", "DuplicatedCode", "removal"})
public final class ClprGetLedgerConfigurationResponseProtoCodec extends Codec<ClprGetLedgerConfigurationResponse> {

    // Starting capacity for the unknown-field list. After each parse that kept unknown fields it
    // is raised to the largest count seen so far and never lowered, so later parses of similar
    // messages avoid resizing. Being static, it is shared by all instances.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    // Builds a response from the remaining input. depth is how many more nesting levels are
    // allowed and drops by one for each nested message, and maxSize caps every length-prefixed
    // value. Fields that never appear keep their starting values: a null header and configuration,
    // and empty proof bytes.
    @Override
    @NonNull
    protected final ClprGetLedgerConfigurationResponse parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int depth, int maxSize)
            throws ParseException {
        // Only a negative depth is rejected here, so a call with depth 0 still parses this
        // message.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            ClprLedgerConfiguration configuration = null;
            Bytes configurationStateProof = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Tags are read as unsigned varints. An end-of-stream error here means the
                    // message ended cleanly between fields, so the loop exits instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // EOFException can be thrown to signal that there are no more fields to parse
                    break;
                }
                // The low three bits of a tag are the wire type and the rest is the field number;
                // for tag 18, 18 >>> 3 gives field 2 and 18 & 7 gives wire type 2.
                final int field = tag >>> 3;
                // Looked up so the default branch can tell an unknown field number apart from a
                // known one that arrived with an unexpected wire type.
                final FieldDefinition fieldDefinition = ClprGetLedgerConfigurationResponseSchema.getField(field);

                // Switching on the whole tag means a known field matches only with its expected
                // wire type: 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2
                // (length-delimited).
                switch (tag) {
                    case 10: {
                        // In strict mode a second header is an error; otherwise each later header
                        // replaces the earlier one.
                        if (strictMode && header != null) {
                            throw new ParseException("A non-repeated header encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message is mapped to the shared default header
                        // instead of being parsed.
                        if (messageLength == 0) {
                            header = ResponseHeader.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Narrows the readable window to exactly the nested message so the
                            // nested codec stops at its end. For example, a 12-byte header
                            // starting at position 5 gets limit 17, and the finally block restores
                            // the outer limit even when nested parsing throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit means
                                // truncated input, so parsing fails before the nested codec is
                                // called.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                header = ResponseHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Uses the same duplicate rule, zero-length default and limit narrowing as
                        // the header, but with the ledger configuration codec.
                        if (strictMode && configuration != null) {
                            throw new ParseException("A non-repeated configuration encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            configuration = ClprLedgerConfiguration.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("configuration size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                configuration = ClprLedgerConfiguration.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        break;
                    }
                    case 26: {
                        // Field 3 is read as raw length-prefixed bytes bounded by maxSize. It has
                        // no duplicate check, so a later occurrence replaces an earlier one.
                        configurationStateProof = ProtoParserTools.readBytes(input, maxSize);
                        break;
                    }
                    default: {
                        // Reached for any tag not matched above, whether its field number is
                        // unknown or a known field carries a different wire type.
                        int wireType = tag & 7;
                        // Field number 0 is invalid in protobuf, so such a tag marks corrupt
                        // input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Wire types above 5 are undefined in protobuf and can be neither skipped
                        // nor stored.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            // we failed to find a field with this number, so handle unknown field
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Kept unknown fields store their raw encoded value together with the
                            // field number and wire type so the writers can emit them again. When
                            // they are not kept, the value is skipped so the next tag is read from
                            // the right position.
                            if (parseUnknownFields) {
                                if ($unknownFields == null) { // lazy list init
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // A known field number with an unexpected wire type is an error
                            // whatever strictMode is.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        break;
                    }
                }
            }
            // Sorting happens once after the loop, so the record holds unknown fields in
            // UnknownField's natural order, and the writers emit them in that order.
            if ($unknownFields != null) { // sort unknown fields and remember the largest list size seen
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // $unknownFields stays null when no unknown field was kept, and the record receives
            // that null as given.
            return new ClprGetLedgerConfigurationResponse(header, configuration, configurationStateProof, $unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. Every other failure, including the buffer
            // exceptions thrown above, is wrapped, so callers only ever handle ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    // Writes fields 1, 2 and 3 in number order through the shared writer helpers, then replays
    // retained unknown fields, so a parse followed by a write round-trips fields this schema does
    // not define.
    @Override
    protected final void writeImpl(@NonNull ClprGetLedgerConfigurationResponse data, @NonNull WritableSequentialData out) throws IOException {

        // write field "header":
        ProtoWriterTools.writeMessage(out, ClprGetLedgerConfigurationResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);
        // write field "configuration":
        ProtoWriterTools.writeMessage(out, ClprGetLedgerConfigurationResponseSchema.CONFIGURATION, data.configuration(), ClprLedgerConfiguration.PROTOBUF);
        // write field "configuration_state_proof":
        ProtoWriterTools.writeBytes(out, ClprGetLedgerConfigurationResponseSchema.CONFIGURATION_STATE_PROOF, data.configurationStateProof(), true);
        if (!data.getUnknownFields().isEmpty()) { // write out unknown fields
            // For each unknown field the tag is rebuilt from the field number and the wire type
            // enum's ordinal; field 5 with wire type 2 gives (5 << 3) | 2 = 42. The stored raw
            // value follows the tag unchanged.
            data.getUnknownFields().forEach(uf -> {
                // write the tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // write the value
                uf.bytes().writeTo(out);
            });
        }
    }

    // Writes the same bytes as the stream version into output starting at startOffset. Each helper
    // returns its own byte count, which advances offset, and output must have room for the whole
    // encoding.
    @Override
    protected final int writeImpl(@NonNull ClprGetLedgerConfigurationResponse data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprGetLedgerConfigurationResponseSchema.HEADER, data.header(), ResponseHeader.PROTOBUF);

        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprGetLedgerConfigurationResponseSchema.CONFIGURATION, data.configuration(), ClprLedgerConfiguration.PROTOBUF);

        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprGetLedgerConfigurationResponseSchema.CONFIGURATION_STATE_PROOF, data.configurationStateProof(), true);

        for (UnknownField uf : data.getUnknownFields()) {
            // write the tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the value
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the length written, not the end position; a start of 10 and a final offset of 42
        // gives 32.
        return offset - startOffset;
    }

    // The encoded size is computed by the record itself, not by this codec.
    @Override
    public int measureRecord(ClprGetLedgerConfigurationResponse data) {
        return data.protobufSize();
    }

    // Returns the shared record used for an empty message.
    @Override
    public ClprGetLedgerConfigurationResponse getDefaultInstance() {
        return ClprGetLedgerConfigurationResponse.DEFAULT;
    }
}
