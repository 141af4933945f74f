/*
 * Converts ClprGetEndpointManifestResponse records to and from protobuf binary form. parseImpl
 * reads the input tag by tag. Fields 1 and 2 go to the nested ResponseHeader and
 * ClprEndpointManifest codecs under a temporarily narrowed input limit, and field 3 is read as raw
 * bytes. Every other tag goes to defaultCase, which rejects it, keeps it as an unknown field, or
 * skips it, and parseImpl then builds the record. The two writeImpl overloads emit fields 1, 2 and
 * 3 in that order and then the kept unknown fields, one to a stream and one into a byte array at
 * an offset. A static capacity hint is shared by all parses through this class.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprGetEndpointManifestResponse;
import com.evnovia.hapi.node.clpr.schema.ClprGetEndpointManifestResponseSchema;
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

/**
 * Protobuf codec for ClprGetEndpointManifestResponse
 */
public final class ClprGetEndpointManifestResponseProtoCodec extends Codec<ClprGetEndpointManifestResponse> {
    /**
     * Starting capacity for the unknown-field list, shared by every parse through this class. It
     * only grows, to the largest number of unknown fields seen in one message so far, so later
     * messages with many unknown fields start with a list already big enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses one message from the current position up to the input's limit. Absent message fields
     * stay null and an absent bytes field stays Bytes.EMPTY. Each nested parse gets maxDepth - 1,
     * so too-deep nesting fails once the depth drops below zero.
     */
    @NonNull
    @Override
    protected final ClprGetEndpointManifestResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Checked before any read, so a message that is nested too deeply consumes no input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // initialize values of this object
            com.evnovia.hapi.node.base.ResponseHeader temp_header = null;
            com.evnovia.hapi.node.state.clpr.ClprEndpointManifest temp_manifest = null;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_manifest_state_proof = Bytes.EMPTY;
            // Stays null unless defaultCase captures an unknown field, so a message without
            // unknown fields allocates no list.
            java.util.List<com.evnovia.pbj.runtime.UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is the field number shifted left by three, with the wire type in the
                    // low three bits.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than failing.
                    break;
                }
                final int field = tag >>> 3;
                // Looked up by field number alone; defaultCase uses it to tell an unknown field
                // from a known field sent with the wrong wire type.
                final var f = ClprGetEndpointManifestResponseSchema.getField(field);
                // Switching on the full tag matches field number and wire type together: 10 is (1
                // << 3) | 2, 18 is (2 << 3) | 2 and 26 is (3 << 3) | 2, all length-delimited.
                switch (tag) {
                    case 10 /* 1 start with WIRE_TYPE_DELIMITED(2) at 8 bits*/: {
                        // Field com.evnovia.hapi.node.base.ResponseHeader.header(1) - tag=0xa(10) type=WIRE_TYPE_DELIMITED
                        if (strictMode && temp_header != null) { // If this encoding is not strictly valid
                            // non-repeated field header encountered more than once
                            throw new ParseException("A non-repeated header encountered more than once");
                        }

                        final com.evnovia.hapi.node.base.ResponseHeader value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length sub-message becomes the default instance without calling
                        // the nested parser.
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.base.ResponseHeader.DEFAULT;
                        } else {
                            // Oversized lengths are rejected before the input limit is touched.
                            if (messageLength > maxSize) {
                                throw new ParseException("header size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // Save old limit, setup new limit and then parse
                            final var oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Example: at position 5 with length 12 the sub-message ends at
                                // 17. With a limit of 15 this throws; with a limit of 20 the inner
                                // limit becomes 17.
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested codec stop at the end of
                                // this sub-message instead of reading on into the fields that
                                // follow it.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length;
                                // stopping short means the length prefix and the contents
                                // disagree.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally, so the caller's limit is back in place
                                // whether the nested parse returns or throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Outside strict mode a repeated header replaces the earlier one, so the
                        // last occurrence wins.
                        temp_header = value;
                        break;
                    }

                    // Same steps as for the header, applied to the manifest sub-message.
                    case 18 /* 2 start with WIRE_TYPE_DELIMITED(2) at 8 bits*/: {
                        // Field
                        // com.evnovia.hapi.node.state.clpr.ClprEndpointManifest.manifest(2)
                        // - tag=0x12(18) type=WIRE_TYPE_DELIMITED
                        if (strictMode && temp_manifest != null) { // If this encoding is not strictly valid
                            // non-repeated field manifest encountered more than once
                            throw new ParseException("A non-repeated manifest encountered more than once");
                        }

                        final com.evnovia.hapi.node.state.clpr.ClprEndpointManifest value;
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            value = com.evnovia.hapi.node.state.clpr.ClprEndpointManifest.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("manifest size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // Save old limit, setup new limit and then parse
                            final var oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.state.clpr.ClprEndpointManifest.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        temp_manifest = value;
                        break;
                    }

                    case 26 /* 3 start with WIRE_TYPE_DELIMITED(2) at 8 bits*/: {
                        // Field bytes manifest_state_proof(3) - tag=0x1a(26) type=WIRE_TYPE_DELIMITED
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_manifest_state_proof = value;
                        break;
                    }

                    default: {
                        // Reached by any tag not matched above, including a known field number
                        // with an unexpected wire type. The list may be created inside
                        // defaultCase, so its return value is reassigned.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }
            // sort unknown fields though we can't be sure they are in order
            if ($unknownFields != null) {
                // Puts the captured unknown fields into UnknownField's natural order, whatever
                // order they arrived in.
                Collections.sort($unknownFields);
                // Raises the shared hint; for example, it goes from 1 to 3 after a message with
                // three unknown fields.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is passed on as is and may be null.
            return new ClprGetEndpointManifestResponse(temp_header, temp_manifest, temp_manifest_state_proof, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown unchanged so their messages survive; any other failure,
            // such as the buffer under- or overflow above, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that no switch case matched and returns the unknown-field list, which may be
     * created here. Checks run in order: field number 0 is invalid, wire types 6 and 7 are
     * undefined, and a field number the schema lacks is an unknown field. A known number that
     * reaches this point carries the wrong wire type; for example, tag 8 (field 1, wire type 0)
     * fails as a bad tag.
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
        // the low three bits of the tag hold the wire type
        final int wireType = (tag & 7);
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // Strict mode rejects an unknown field. With parseUnknownFields its raw bytes are
            // kept; otherwise they are skipped so parsing resumes at the next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // Created lazily, with the shared hint as its starting capacity.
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
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes the known fields in ascending field-number order, then writes each captured unknown
     * field back from its stored raw bytes, so unrecognised data survives a parse-and-write round
     * trip.
     */
    @Override
    protected final void writeImpl(
            @NonNull final ClprGetEndpointManifestResponse data, @NonNull final WritableSequentialData out)
            throws IOException {

        ProtoWriterTools.writeMessage(
                out,
                ClprGetEndpointManifestResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);

        ProtoWriterTools.writeMessage(
                out,
                ClprGetEndpointManifestResponseSchema.MANIFEST,
                data.manifest(),
                com.evnovia.hapi.node.state.clpr.ClprEndpointManifest.PROTOBUF);

        ProtoWriterTools.writeBytes(
                out,
                ClprGetEndpointManifestResponseSchema.MANIFEST_STATE_PROOF,
                data.manifestStateProof(),
                true);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal; for example,
                // field 7 with ordinal 2 gives (7 << 3) | 2 = 58.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Uses the same layout as the stream writer, but writes into output from startOffset. Each
     * helper returns the number of bytes it wrote, which advances offset. The result is the total
     * written; for example, starting at 4 and ending at 30 returns 26.
     */
    @Override
    protected final int writeImpl(
            @NonNull final ClprGetEndpointManifestResponse data,
            @NonNull final byte[] output,
            final int startOffset) {
        // define a start offset
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ClprGetEndpointManifestResponseSchema.HEADER,
                data.header(),
                com.evnovia.hapi.node.base.ResponseHeader.PROTOBUF);

        offset += ProtoArrayWriterTools.writeMessage(
                output,
                offset,
                ClprGetEndpointManifestResponseSchema.MANIFEST,
                data.manifest(),
                com.evnovia.hapi.node.state.clpr.ClprEndpointManifest.PROTOBUF);

        offset += ProtoArrayWriterTools.writeBytes(
                output,
                offset,
                ClprGetEndpointManifestResponseSchema.MANIFEST_STATE_PROOF,
                data.manifestStateProof(),
                true);

        // Unknown fields are appended after the known fields, exactly as in the stream writer.
        for(UnknownField uf: data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Return how many bytes were written to output
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprGetEndpointManifestResponse data) {
        // The size comes from the record's own protobufSize rather than from encoding it.
        return data.protobufSize();
    }

    @Override
    public ClprGetEndpointManifestResponse getDefaultInstance() {
        // Returns the shared default instance rather than a new object.
        return ClprGetEndpointManifestResponse.DEFAULT;
    }
}
