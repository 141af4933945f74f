/*
 * Converts BlockBytes records to and from protobuf binary. parseImpl reads tags until the input
 * runs out. It collects tag 10 entries into the item list and hands every other tag to
 * defaultCase, which rejects it, skips it or keeps it as an unknown field. Both writeImpl variants
 * write the items and then the kept unknown fields, so fields this schema does not know survive a
 * parse and rewrite.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockBytes;
import com.evnovia.hapi.block.internal.schema.BlockBytesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Protobuf codec for <b>BlockBytes</b>, used to parse and write binary protobuf for transmission or persistent
 * storage in binary format.
 */
public final class BlockBytesProtoCodec extends Codec<BlockBytes> {
    
    /**
     * Starting capacity for unknown-field lists, shared by every parse of this class; it only
     * grows, to the largest count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    protected final @NonNull BlockBytes parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Note, we implement kotlin-style deserialization, so we collect the field values into local variables
        // which will then be passed to the constructor.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<Bytes> temp_items = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            while(input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing.
                    break;
                }
                final int field = tag >>> 3;
                @SuppressWarnings("DataFlowIssue")
                final FieldDefinition f = BlockBytesSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); field 1
                    // with any other wire type goes to defaultCase.
                    case 10 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        // The count is checked before adding, so with maxSize 3 the fourth entry
                        // fails because size 3 is not below 3; readBytes separately caps each
                        // entry's byte length.
                        if (temp_items.size() >= maxSize) {
                            throw new ParseException("items size %d is greater than max maxSize".formatted(temp_items.size()));
                        }
                        temp_items = ProtoParserTools.addToList(temp_items,value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Freezes a list built by addToList once parsing ends, so the record gets it
            // read-only.
            if (temp_items instanceof UnmodifiableArrayList<Bytes> ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockBytes(temp_items, $unknownFields);
        } catch(Exception anyException) {
            // A ParseException passes through unchanged; anything else, such as an IOException
            // from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            else throw new ParseException(anyException);
        }
    }

    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7; // NOSONAR Readability
        // Field number 0 is never valid, and wire types above 5 do not exist.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // Reached when a known field arrives with the wrong wire type, e.g. tag 8, which is
            // field 1 with wire type 0.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType [" +wireType+"]");
        }
    }

    /**
     * {@inheritDoc}
     */
    protected final void writeImpl(@NonNull final BlockBytes data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytesList(out, BlockBytesSchema.ITEMS, data.items());
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type, e.g. field 5 with wire type 2
                // gives 42; the enum ordinal must equal the wire type number.
                final int tag = ((uf.field() << 3) | uf.wireType().ordinal());
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    protected final int writeImpl(@NonNull final BlockBytes data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytesList(output, offset, BlockBytesSchema.ITEMS, data.items());
        for(UnknownField uf : data.getUnknownFields()) {
            final int tag = ((uf.field() << 3) | uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Each writer returns the bytes it wrote, so the final offset minus startOffset is the
        // total length written.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    public int measureRecord(final BlockBytes data) {
        // Uses the record's own size computation instead of encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    public BlockBytes getDefaultInstance() { return BlockBytes.DEFAULT; }
}
