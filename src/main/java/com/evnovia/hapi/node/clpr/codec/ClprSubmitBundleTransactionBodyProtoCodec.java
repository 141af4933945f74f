/*
 * Converts a ClprSubmitBundleTransactionBody to and from protobuf binary. The message has four
 * known fields: channelId, bundlePayload, endpointNodeId and endpointSignature. parseImpl loops
 * over tags, stores each known field when its tag matches exactly, and passes everything else to
 * defaultCase, which rejects, keeps or skips it according to strictMode and parseUnknownFields.
 * Both writeImpl methods write the four fields in field-number order and then any kept unknown
 * fields, one to a stream and one into an array. The static size hint is shared by every parse of
 * this type in the process.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprSubmitBundleTransactionBody;
import com.evnovia.hapi.node.clpr.schema.ClprSubmitBundleTransactionBodySchema;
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

public final class ClprSubmitBundleTransactionBodyProtoCodec extends Codec<ClprSubmitBundleTransactionBody> {
    /** 
     * We have to keep track of what is the maximum number of "unknown fields" that we have ever seen while parsing
     * instances of this message. Useful for usage pattern where we have many of this messages, and we do not want
     * to create a lot of garbage array lists over and over.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprSubmitBundleTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize) throws ParseException {
        // Depth is checked before reading, so a caller whose nesting allowance has run out gets an
        // error at once.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // -- Mutable fields
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_bundle_payload = Bytes.EMPTY;
            // The node id defaults to zero and the bytes fields to empty, so a field missing from
            // the input keeps these values.
            long temp_endpoint_node_id = 0L;
            Bytes temp_endpoint_signature = Bytes.EMPTY;
            // -- While more bytes to read ...
            List<UnknownField> $unknownFields = null;
            // An empty input skips the loop entirely and produces a body made only of defaults.
            while (input.hasRemaining()) {
                final int tag;
                final int field;
                final FieldDefinition f;
                try {
                    tag = input.readVarInt(false);
                    // The tag is shifted right by three to drop the wire-type bits, so tag 34
                    // gives field 4.
                    field = tag >>> 3;
                    f = ClprSubmitBundleTransactionBodySchema.getField(field);
                } catch (EOFException ex) {
                    // Running out of bytes mid-tag ends parsing instead of raising an error.
                    break;
                }
                // The switch keys on the full tag, so a known field arriving with another wire
                // type misses every case and is rejected in defaultCase.
                switch (tag) {
                    // -- Field 1 - channelId, type = bytes
                    case 10: {
                        // Tag 10 is field 1 with wire type 2, so a length prefix comes first and
                        // maxSize is passed as the limit for the read.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                        break;
                    }
                    // -- Field 2 - bundlePayload, type = bytes
                    case 18: {
                        // Tag 18 is field 2 (2 << 3 = 16) plus wire type 2.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_bundle_payload = value;
                        break;
                    }
                    // -- Field 3 - endpointNodeId, type = uint64
                    case 24: {
                        // Tag 24 is field 3 with wire type 0, a varint, read as an unsigned 64-bit
                        // value into a Java long.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_endpoint_node_id = value;
                        break;
                    }
                    // -- Field 4 - endpointSignature, type = bytes
                    case 34: {
                        // Tag 34 is field 4 (4 << 3 = 32) plus wire type 2. As with the other
                        // fields, a repeat replaces the earlier value.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_endpoint_signature = value;
                        break;
                    }
                    default: {
                        // defaultCase may create the list, so its return value must be stored back
                        // here.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            if ($unknownFields != null) {
                // The kept unknown fields are sorted and the shared hint is raised to the largest
                // count seen so far; it never goes down.
                Collections.sort($unknownFields);
                ClprSubmitBundleTransactionBodyProtoCodec.$initialSizeOfUnknownFieldsArray =
                                Math.max(ClprSubmitBundleTransactionBodyProtoCodec.$initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprSubmitBundleTransactionBody(
                temp_channel_id,
                temp_bundle_payload,
                temp_endpoint_node_id,
                temp_endpoint_signature,
                $unknownFields);
        } catch (Exception anyException) {
            // Errors that are already ParseExceptions pass through unchanged; anything else is
            // wrapped once.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Decides the fate of every unmatched tag and returns the possibly new or grown unknown-field
     * list.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields,
            ReadableSequentialData input, int maxSize) throws ParseException, IOException{
        final int wireType = tag & 7;
        // A field number of 0 can never be valid, so this is reported as bad encoding.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined by protobuf, so 6 and 7 are rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // The field is unknown only when the schema has no definition for its number.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is allocated only on the first unknown field, sized from the shared
                    // hint.
                    $unknownFields = new ArrayList<>(ClprSubmitBundleTransactionBodyProtoCodec.$initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                       ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // When unknown fields are not kept, they are skipped so the input stays aligned on
                // the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field the schema knows but whose tag matched no case got here through the wrong
            // wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ClprSubmitBundleTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Write field 'channelId' of type bytes
        ProtoWriterTools.writeBytes(out, ClprSubmitBundleTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        // Write field 'bundlePayload' of type bytes
        ProtoWriterTools.writeBytes(out, ClprSubmitBundleTransactionBodySchema.BUNDLE_PAYLOAD, data.bundlePayload(), true);
        // Write field 'endpointNodeId' of type uint64
        ProtoWriterTools.writeLong(out, ClprSubmitBundleTransactionBodySchema.ENDPOINT_NODE_ID, data.endpointNodeId(), true);
        // Write field 'endpointSignature' of type bytes
        ProtoWriterTools.writeBytes(out, ClprSubmitBundleTransactionBodySchema.ENDPOINT_SIGNATURE, data.endpointSignature(), true);
        // Unknown fields come after all four known fields. Each tag is rebuilt as field << 3 |
        // wire-type ordinal; field 9 with wire type 0 gives 72.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The wire type's ordinal serves as its protobuf number when the tag is rebuilt.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final ClprSubmitBundleTransactionBody data, @NonNull byte[] output, int startOffset) {
        // offset moves forward by each writer's return value. If the call starts at 0 and the
        // fields take 40 bytes, it ends at 40.
        int offset = startOffset;
        // Write field 'channelId' to the byte array
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprSubmitBundleTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        // Write field 'bundlePayload' to the byte array
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprSubmitBundleTransactionBodySchema.BUNDLE_PAYLOAD, data.bundlePayload(), true);
        // Write field 'endpointNodeId' to the byte array
        offset += ProtoArrayWriterTools.writeInt64(output, offset, ClprSubmitBundleTransactionBodySchema.ENDPOINT_NODE_ID, data.endpointNodeId(), true);
        // Write field 'endpointSignature' to the byte array
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprSubmitBundleTransactionBodySchema.ENDPOINT_SIGNATURE, data.endpointSignature(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
             // The stored bytes of the unknown field are copied after its tag, and their length is
             // added to offset.
             offset += uf.bytes().writeTo(output,offset );
        }
        // The return value is the count of bytes written, not the end position.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprSubmitBundleTransactionBody data) {
        // Delegates to the record, which computes its own encoded size.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClprSubmitBundleTransactionBody getDefaultInstance() { return ClprSubmitBundleTransactionBody.DEFAULT; }
}
