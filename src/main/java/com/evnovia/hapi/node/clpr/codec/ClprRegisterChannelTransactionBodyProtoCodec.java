/*
 * Converts ClprRegisterChannelTransactionBody records to and from protobuf wire format, where
 * field 1 holds the ownership commitment bytes. parseImpl reads tags until the input runs out. It
 * decodes field 1 and keeps or skips any unrecognized field according to strictMode and
 * parseUnknownFields. Both writeImpl variants emit field 1 followed by retained unknown fields,
 * one to a stream and one into a byte array, and the static capacity hint is shared across all
 * parses.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprRegisterChannelTransactionBody;
import com.evnovia.hapi.node.clpr.schema.ClprRegisterChannelTransactionBodySchema;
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

/** Protobuf codec for the {@link ClprRegisterChannelTransactionBody} class. */
@SuppressWarnings({"unused", "rawtypes", "declaration.anonymous.no.type", "DuplicatedCode", "removal"})
public final class ClprRegisterChannelTransactionBodyProtoCodec extends Codec<ClprRegisterChannelTransactionBody> {

    // Initial capacity for the unknown-field list. It is raised after each parse to the largest
    // count seen so far and never lowered.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final ClprRegisterChannelTransactionBody parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int depth, int maxSize)
            throws ParseException {
        // Only a negative depth is rejected; the body has no nested messages.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes ownershipCommitment = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An end-of-stream error while reading a tag is treated as the normal end of
                    // the message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // EOFException can be thrown to signal that there are no more fields to parse
                    break;
                }
                // Tag 10 gives 10 >>> 3 = field 1 and 10 & 7 = wire type 2. The field number
                // drives the schema lookup and the error messages.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = ClprRegisterChannelTransactionBodySchema.getField(field);

                // Only the exact tag 10, field 1 as length-delimited, is decoded. Field 1 with any
                // other wire type falls to the default branch and fails as a bad tag.
                switch (tag) {
                    case 10: {
                        // A repeated field 1 replaces the earlier value, and its length is bounded
                        // by maxSize.
                        ownershipCommitment = ProtoParserTools.readBytes(input, maxSize);
                        break;
                    }
                    default: {
                        int wireType = tag & 7;
                        // Field 0 and wire types above 5 do not exist in protobuf and mark corrupt
                        // input.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (fieldDefinition == null) {
                            // we failed to find a field with this number, so handle unknown field
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Kept unknown fields hold their raw encoded value so the writers can
                            // reproduce them. When they are not kept, the value is skipped so the
                            // next tag is read at the right position.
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
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        break;
                    }
                }
            }
            // The sort uses UnknownField's natural order, and both writers then emit unknown
            // fields in that order.
            if ($unknownFields != null) { // sort unknown fields and remember the largest list size seen
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprRegisterChannelTransactionBody(ownershipCommitment, $unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through, and any other exception is wrapped so the caller sees
            // one exception type.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    // Writes field 1 and then each retained unknown field as a rebuilt tag followed by its raw
    // stored value.
    @Override
    protected final void writeImpl(@NonNull ClprRegisterChannelTransactionBody data, @NonNull WritableSequentialData out) throws IOException {

        // write field "ownership_commitment":
        ProtoWriterTools.writeBytes(out, ClprRegisterChannelTransactionBodySchema.OWNERSHIP_COMMITMENT, data.ownershipCommitment(), true);
        if (!data.getUnknownFields().isEmpty()) { // write out unknown fields
            // The tag combines the field number with the wire type enum's ordinal; field 4 with
            // wire type 0 gives (4 << 3) | 0 = 32.
            data.getUnknownFields().forEach(uf -> {
                // write the tag
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // write the value
                uf.bytes().writeTo(out);
            });
        }
    }

    // Array variant of the writer. Each helper returns how many bytes it wrote, which advances
    // offset, and output must have room for the whole encoding.
    @Override
    protected final int writeImpl(@NonNull ClprRegisterChannelTransactionBody data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprRegisterChannelTransactionBodySchema.OWNERSHIP_COMMITMENT, data.ownershipCommitment(), true);

        for (UnknownField uf : data.getUnknownFields()) {
            // write the tag
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // write the value
            offset += uf.bytes().writeTo(output, offset);
        }

        // Returns the byte count written from startOffset rather than the final offset.
        return offset - startOffset;
    }

    // Delegates to the size the record computes for itself.
    @Override
    public int measureRecord(ClprRegisterChannelTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public ClprRegisterChannelTransactionBody getDefaultInstance() {
        return ClprRegisterChannelTransactionBody.DEFAULT;
    }
}
