/*
 * Reads and writes NodeSignature records in protobuf wire format. parseImpl decodes the two known
 * tags and sends every other tag to defaultCase, which throws, keeps or skips it. Kept unknown
 * fields are sorted and stored in the record. The two writeImpl overloads emit node id, then
 * signature, then the kept unknown fields, to a stream or to a byte array.
 */
package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.NodeSignature;
import com.evnovia.hapi.node.state.roster.schema.NodeSignatureSchema;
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
 * Protobuf codec for NodeSignature.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class NodeSignatureProtoCodec extends Codec<NodeSignature> {
    // Static capacity hint for the unknown-field list, shared by all parses through this class. It
    // only grows, up to the largest unknown-field count seen in one message.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final NodeSignature parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
            // Nested calls lower maxDepth by one, so a negative value here means the nesting limit
            // has been passed.
            if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
            try {
                // A field missing from the input leaves node id 0 and an empty signature.
                long temp_node_id = 0L;
                Bytes temp_node_signature = Bytes.EMPTY;

                List<UnknownField> $unknownFields = null;
                while (input.hasRemaining()) {
                        final int tag;
                        try {
                                // Running out of data while reading a tag ends the loop normally
                                // rather than failing the parse.
                                tag = input.readVarInt(false);
                        } catch (EOFException ex) {
                                // Normal end of stream
                                break;
                        }
                        // The tag shifted right by three gives the field number, so tag 18 is
                        // field 2.
                        final int field = tag >>> 3;
                        final FieldDefinition f = NodeSignatureSchema.getField(field);

                        // Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited
                        // bytes. Either field arriving with any other wire type is handled by
                        // defaultCase instead.
                        switch (tag) {
                                case 8 /* 1, UINT64 */:
                                temp_node_id = ProtoParserTools.readUint64(input);
                                break;
                                case 18 /* 2, BYTES */:
                                temp_node_signature = ProtoParserTools.readBytes(input, maxSize);
                                break;
                            default: $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        }
                }
                // No list exists unless parseUnknownFields kept at least one unknown field.
                if ($unknownFields != null) {
                        // Sort unknown fields by field number ascending
                        Collections.sort($unknownFields);
                        // Raises the shared hint so later lists need fewer resizes.
                        $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
                }

                return new com.evnovia.hapi.node.state.roster.NodeSignature(
                    temp_node_id,
                    temp_node_signature,
                    $unknownFields);
                } catch (final Exception anyException) {
                    // A ParseException is rethrown as it is; any other exception is wrapped in
                    // one.
                    if (anyException instanceof ParseException parseException) {
                       throw parseException;
                }
                throw new ParseException(anyException);
            }
    }

    // Returns the possibly newly created unknown-field list, so parseImpl reassigns its variable
    // after each call.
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
                final int wireType = tag & 7;
                // Field number 0 is rejected, and so is a wire type of 6 or 7.
                if (field == 0) {
                        throw new IOException("Bad protobuf encoding. We read a field value of "+field);
                }
                if (wireType > 5) {
                                throw new IOException("Cannot understand wire_type of " + wireType);
                }
                // Unknown field number: strict mode throws; otherwise it is kept if
                // parseUnknownFields is set, or skipped.
                if (f == null) {
                        //noinspection StatementWithEmptyBody
                        if (strictMode){
                                throw new UnknownFieldException(field);
                         } else if (parseUnknownFields) {
                                if ($unknownFields == null) $unknownFields = new ArrayList<>(NodeSignatureProtoCodec.$initialSizeOfUnknownFieldsArray);
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                        } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                        }
                } else {
                // Reached only by a defined field number that arrived with a wire type its case
                // did not match.
                throw new IOException("Bad tag [" + tag + "], field [" + field +"] wireType [" + wireType + "]");
           }
           return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected final void writeImpl(@NonNull final NodeSignature data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, NodeSignatureSchema.NODE_ID, data.nodeId(), true);
        ProtoWriterTools.writeBytes(out, NodeSignatureSchema.NODE_SIGNATURE, data.nodeSignature(), true);

        // Unknown fields are written after the known ones, in the order parseImpl sorted them.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field 5 with a wire type of ordinal 0 gives tag 40; this relies on the ordinal
                // equalling the wire type number.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings({"DeprecatedIsStillUsed","DuplicatedCode"})
    protected final int writeImpl(@NonNull final NodeSignature data, @NonNull final byte[] output, final int startOffset) {
        // offset moves forward by each writer's byte count.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeSignatureSchema.NODE_ID, data.nodeId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, NodeSignatureSchema.NODE_SIGNATURE, data.nodeSignature(), true);

        for (var uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written since startOffset.
        return (offset - startOffset);
    }

    /**
     * Returns the size of the encoded NodeSignature message.
     *
     * @param data the NodeSignature data object
     * @return the size of the encoded message
     */
    @Override
    public int measureRecord(NodeSignature data) {
        // Uses the record's precomputed protobuf size.
        return data.protobufSize();
    }

    /**
     * Returns the default instance of the NodeSignature message.
     *
     * @return the default instance
     */
    @Override
    public NodeSignature getDefaultInstance() {
        return NodeSignature.DEFAULT;
    }
}
