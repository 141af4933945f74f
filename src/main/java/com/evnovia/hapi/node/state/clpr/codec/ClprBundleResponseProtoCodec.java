/*
 * Converts a ClprBundleResponse to and from protobuf binary form. parseImpl reads tags until input
 * ends: tag 10 (field 1, wire type 2) sets the payload, and every other tag goes to defaultCase,
 * which rejects it, keeps it as an UnknownField or skips it. The two writeImpl overloads, one for
 * a stream and one for a byte array, both write the payload first and then re-emit the kept
 * unknown fields with rebuilt tags. The static $initialSizeOfUnknownFieldsArray is shared by all
 * parses and only ever grows.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleResponse;
import com.evnovia.hapi.node.state.clpr.schema.ClprBundleResponseSchema;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines the binary Protobuf codec for {@link ClprBundleResponse}.
 */
public final class ClprBundleResponseProtoCodec extends Codec<ClprBundleResponse> {
    
    /** Approximate starting capacity for the list that stores data read from any unknown fields. */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * Parses an object from the input.
     * @param input the input to parse from
     * @param strictMode if true, unknown fields will cause parsing to fail.
     * @param parseUnknownFields if true, fields not recognized by the codec will
     * be captured and returned in the {@link ClprBundleResponse} record.
     * @param maxDepth remaining allowed nesting depth
     * @param maxSize maximum allowed size of a single field
     */
    @Override
    @NonNull
    protected final ClprBundleResponse parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // The depth check runs before any byte is read, so a message nested too deeply fails
        // without consuming input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes temp_bundle_payload = Bytes.EMPTY;
        
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // The tag is read as a plain varint, without zigzag decoding. Running out of
                    // input exactly at a tag boundary counts as the normal end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // The low three bits of a tag hold the wire type and the rest hold the field
                // number, so tag 10 gives field 1 with wire type 2.
                final int field = tag >>> 3;
                // The schema lookup is used only in defaultCase, to tell a field this codec knows
                // but got with the wrong wire type apart from a field it does not know.
                FieldDefinition f = ClprBundleResponseSchema.getField(field);
        
                // The switch matches the whole tag, not just the field number. If field 1 arrives
                // with any wire type other than 2, it falls to the default branch and fails there
                // because f is not null.
                switch (tag) {
                    // field 1, length-delimited
                    case 10 -> {
                        // The length prefix is checked against maxSize. If field 1 appears more
                        // than once, the last value wins.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_bundle_payload = value;
                    }
        
                    // defaultCase may create the list on first use, so its return value must be
                    // assigned back or the captured fields would be lost.
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);        
                }
                
            }
            // Captured fields are sorted by UnknownField's natural order before being stored. The
            // shared size hint then rises to the largest count seen, so later parses start with a
            // list big enough.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The list is still null here when no unknown field was kept.
            return new ClprBundleResponse(
            temp_bundle_payload
                    ,
                    $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as it is, so it is not wrapped twice. Any other
            // failure, such as an IOException from defaultCase, is wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag other than 10. It checks, in order, for field 0, a wire type above 5, and
     * then whether the field is unknown. It returns the possibly new list of unknown fields.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, 
                                 final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // For example, tag 13 gives wire type 5 and field 1. Field 1 is known, so this tag ends in
        // the bad-tag error below.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf; it usually means the input is corrupt or
        // misaligned.
        if (field == 0) {
            throw new IOException(
                    "Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined, so values 6 and 7 are rejected before
        // ProtoConstants.get is called with them.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created only when the first unknown field is kept, so messages
                    // without unknown fields allocate nothing.
                    $unknownFields = new ArrayList<UnknownField>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,
                        ProtoConstants.get(wireType), maxSize)));
            } else {
                // Even when nothing is kept, the field's value is skipped so the next read starts
                // at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field reaching the default branch means it arrived with a wire type that
            // does not match its schema.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                    + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes an object to the output.
     * @param data the object to write
     * @param out the output to write to
     * @throws IOException if writing fails
     */
    @Override
    protected final void writeImpl(@NonNull final ClprBundleResponse data, @NonNull final WritableSequentialData out) throws IOException {
        // The payload goes first, so output lists field 1 ahead of any unknown fields.
        ProtoWriterTools.writeBytes(out, ClprBundleResponseSchema.BUNDLE_PAYLOAD,
                        data.bundlePayload(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the field number and the ordinal of the wire type, which
                // must equal its wire number. For example, field 5 with wire type 2 gives tag 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The bytes kept by extractField are written straight after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * This overload writes into a caller-supplied array from startOffset, moving offset forward by
     * each write's reported length.
     */
    @Override
    protected final int writeImpl(@NonNull final ClprBundleResponse data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset,
                                                 ClprBundleResponseSchema.BUNDLE_PAYLOAD, data.bundlePayload(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprBundleResponse data) {
        // The size comes from the record itself, so it must agree with what writeImpl produces.
        return data.protobufSize();
    }

    @Override
    public ClprBundleResponse getDefaultInstance() { return ClprBundleResponse.DEFAULT; }
}
