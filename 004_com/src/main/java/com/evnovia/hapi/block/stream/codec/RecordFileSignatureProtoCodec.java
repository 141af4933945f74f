/*
 * Decodes and encodes a record file signature, holding signature bytes and a node id, in the
 * protobuf wire format. parse reads tags until the input ends, keeps the last value seen for each
 * field, and rejects or skips anything else; write emits both fields in field number order.
 * measure and fastEquals reuse parse, and any parsing failure reaches the caller as a
 * ParseException.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RecordFileSignature;
import com.evnovia.hapi.block.stream.schema.RecordFileSignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class RecordFileSignatureProtoCodec implements Codec<RecordFileSignature> {
    @Override
    @NonNull
    public RecordFileSignature parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth)
            throws ParseException {
        // There are no nested messages here, but a call with maxDepth below 0, such as from a
        // parent already at depth 0, still fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes temp_signatures_bytes = Bytes.EMPTY;
            int temp_node_id = 0;
            while (input.hasRemaining()) {
                int tag;
                // Reaching the end of input while reading a tag ends the message normally.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                int field = tag >>> 3;
                final FieldDefinition f = RecordFileSignatureSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2, length-prefixed bytes capped at 2097152;
                    // a later occurrence replaces the earlier one.
                    case 10 -> {

                        // #### 1 Field - signatures_bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        temp_signatures_bytes = value;
                    }

                    // Tag 16 is field 2 with wire type 0, a varint read as a 32-bit integer; it
                    // stays 0 when absent.
                    case 16 -> {

                        // #### 2 Field - node_id
                        final int value = ProtoParserTools.readInt32(input);
                        temp_node_id = value;
                    }

                    default -> {
                        final int wireType = tag & 7;
                        // Field 0 and the undefined wire types 6 and 7 are always malformed input.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) {
                            // Unknown field: rejected in strict mode, otherwise skipped so that newer
                            // message versions can still be read.
                            if (strictMode) throw new UnknownFieldException(field);
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // A known field number with the wrong wire type, such as node_id sent
                            // length-prefixed as tag 18, is malformed in both modes.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                    + "]");
                        }
                    }
                }
            }

            return new RecordFileSignature(temp_signatures_bytes, temp_node_id);
        } catch (final Exception anyException) {
            // Non-parse exceptions are wrapped so the caller only has to handle ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    @Override
    public void write(@NonNull RecordFileSignature data, @NonNull WritableSequentialData out) throws IOException {

        // ---- 1.1 Field - signatures_bytes ----
        ProtoWriterTools.writeBytes(out, RecordFileSignatureSchema.SIGNATURES_BYTES, data.signaturesBytes(), true);
        // ---- 1.2 Field - node_id ----
        ProtoWriterTools.writeInteger(out, RecordFileSignatureSchema.NODE_ID, data.nodeId(), true);
    }

    /**
     * Returns the number of bytes one full parse advances the position.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(RecordFileSignature data) {
        return data.protobufSize();
    }

    /**
     * Parses the whole input and compares with equals, with no byte-level shortcut.
     */
    @Override
    public boolean fastEquals(@NonNull RecordFileSignature item, @NonNull ReadableSequentialData input)
            throws ParseException {
        return item.equals(parse(input));
    }

    @Override
    public RecordFileSignature getDefaultInstance() {
        return RecordFileSignature.DEFAULT;
    }
}
