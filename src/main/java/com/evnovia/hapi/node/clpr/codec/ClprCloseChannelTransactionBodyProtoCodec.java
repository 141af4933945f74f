/*
 * Reads and writes ClprCloseChannelTransactionBody in protobuf wire format, either to a sequential
 * stream or into a byte array at an offset. Parsing reads tags until the input ends and stores
 * field 1 as the channel id and field 2 as the ownership commitment. Every other tag goes to
 * defaultCase, which rejects malformed tags, rejects unknown ones in strict mode, and otherwise
 * keeps or skips them. Kept unknown fields are sorted and written back after the known fields, so
 * a parse followed by a write preserves data that has no field here.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprCloseChannelTransactionBody;
import com.evnovia.hapi.node.clpr.schema.ClprCloseChannelTransactionBodySchema;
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

public final class ClprCloseChannelTransactionBodyProtoCodec extends Codec<ClprCloseChannelTransactionBody> {
    /**
     * Static, so it is shared by every parse done by this class. It starts at 1, grows to the
     * largest unknown-field count seen, and sets the initial capacity of new unknown-field lists.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ClprCloseChannelTransactionBody parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        } else {
            try {
                Bytes temp_channel_id = Bytes.EMPTY;
                Bytes temp_ownership_commitment = Bytes.EMPTY;
                List<UnknownField> $unknownFields = null;

                while(input.hasRemaining()) {
                    int tag;
                    try {
                        // Reaching end of input while reading a tag ends the loop normally instead
                        // of failing.
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }

                    // The field number is the tag without its three wire-type bits. The schema
                    // lookup returns null for numbers it does not define.
                    int field = tag >>> 3;
                    FieldDefinition f = ClprCloseChannelTransactionBodySchema.getField(field);
                    // The switch is on the whole tag, not just the field number. Tag 10 is field 1
                    // with wire type 2 (1<<3|2), and 18 is field 2 with wire type 2.
                    switch (tag) {
                        case 10:
                            // The read is limited by maxSize. A repeated occurrence of the field
                            // overwrites the earlier value.
                            Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            temp_channel_id = value;
                            break;
                        case 18:
                            value = ProtoParserTools.readBytes(input, maxSize);
                            temp_ownership_commitment = value;
                            break;
                        default:
                            $unknownFields = this.defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }

                if ($unknownFields != null) {
                    // Sorting uses UnknownField's own ordering, so the stored list, and what
                    // writeImpl emits, follow that order rather than the input order.
                    Collections.sort($unknownFields);
                    // Remembers the largest count seen so later lists are created big enough.
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }

                return new ClprCloseChannelTransactionBody(temp_channel_id, temp_ownership_commitment, $unknownFields);
            } catch (Exception anyException) {
                // A ParseException is rethrown unchanged. Any other exception is wrapped.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }
    }

    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // The wire type is the low three bits of the tag.
        int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, so the whole parse fails.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                // When unknown fields are kept, the list is created only on the first one, and the
                // raw value bytes are stored. Otherwise the value is skipped so reading can
                // continue at the next tag.
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }

                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }

                return $unknownFields;
            }
        } else {
            // A non-null definition here means a known field number arrived with a wire type the
            // switch does not accept. For example, field 1 with wire type 0 is tag 8 and fails
            // here.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull ClprCloseChannelTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Known fields are written first in field-number order, then the kept unknown fields.
        ProtoWriterTools.writeBytes(out, ClprCloseChannelTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeBytes(out, ClprCloseChannelTransactionBodySchema.OWNERSHIP_COMMITMENT, data.ownershipCommitment(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. For
                // example, field 5 with ordinal 2 gives 42, followed by the stored raw bytes.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }

    }

    @Override
    protected final int writeImpl(@NonNull ClprCloseChannelTransactionBody data, @NonNull byte[] output, int startOffset) {
        // Writes at startOffset and returns the number of bytes written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCloseChannelTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCloseChannelTransactionBodySchema.OWNERSHIP_COMMITMENT, data.ownershipCommitment(), true);

        for(UnknownField uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    @Override
    public int measureRecord(ClprCloseChannelTransactionBody data) {
        // Uses the message's own size calculation, so a writer can size a buffer before writing.
        return data.protobufSize();
    }

    @Override
    public ClprCloseChannelTransactionBody getDefaultInstance() {
        // Returns the shared all-default message.
        return ClprCloseChannelTransactionBody.DEFAULT;
    }
}
