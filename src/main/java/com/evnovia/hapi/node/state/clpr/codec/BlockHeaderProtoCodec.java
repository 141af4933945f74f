/*
 * Reads and writes BlockHeader in protobuf wire format. parseImpl reads tags until the input ends,
 * decoding the rlp field itself and passing every other tag to defaultCase, which rejects
 * malformed tags and then throws on, collects or skips an unknown field depending on strictMode
 * and parseUnknownFields. The two writeImpl methods, one writing to a stream and one to a byte
 * array, write rlp first and then re-emit any collected unknown fields as they were read. The
 * static list-capacity hint is shared by every parse.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.BlockHeader;
import com.evnovia.hapi.node.state.clpr.schema.BlockHeaderSchema;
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
 * Protobuf Codec for BlockHeader
 */
public final class BlockHeaderProtoCodec extends Codec<BlockHeader> {
    /**
     * Starting capacity for unknown-field lists; it is static and only ever grows to the largest
     * count seen in any parse so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final BlockHeader parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes rlp = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Failing to read a tag because the input has ended stops the loop instead of
                    // counting as an error.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // A tag packs the field number above three wire-type bits; for example, tag 10 is
                // field 1 with wire type 2, which is length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = BlockHeaderSchema.getField(field);
                // Matching on the whole tag means that field 1 with any other wire type goes to
                // defaultCase, where its schema entry is found and it is rejected as a bad tag.
                switch (tag) {
                    case 10 -> {
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        // If rlp appears more than once, the last value read is kept.
                        rlp = value;
                    }
                    default -> $unknownFields = defaultCase(
                            tag,
                            field,
                            f,
                            strictMode,
                            parseUnknownFields,
                            $unknownFields,
                            input,
                            maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are put into UnknownField's natural order before they are stored
                // on the record.
                Collections.sort($unknownFields);
                // The largest count seen so far becomes the starting capacity for lists in later
                // parses.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockHeader(rlp, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so that it is not wrapped a second time.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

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
        int wireType = tag & 7;
        // Field number 0 never occurs in valid protobuf, so such a tag shows the bytes are
        // malformed.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines wire types 0 to 5 only.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null schema entry marks a truly unknown field; a known field only gets here with an
        // unexpected wire type, which ends in the bad-tag error.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created only when the first unknown field arrives, so a message
                    // without any keeps null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, which keeps the read position on the
                // next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    @Override
    protected final void writeImpl(@NonNull final BlockHeader data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(out, BlockHeaderSchema.RLP, data.rlp(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire-type ordinal; this mirrors
                // ProtoConstants.get(wireType) on the read side, so the ordinal equals the
                // wire-type number.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are the field payload captured during parsing, and they follow
                // the tag unchanged.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(
            @NonNull final BlockHeader data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BlockHeaderSchema.RLP, data.rlp(), true);
        for (var uf : data.getUnknownFields()) {
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The method returns the number of bytes written, not the end offset.
        return (offset - startOffset);
    }

    /**
     * Estimate the size of data object
     *
     * @param data - the data object to measure size of
     * @return size estimate of data object
     */
    @Override
    public int measureRecord(BlockHeader data) {
        // The size comes from BlockHeader.protobufSize, which caches it on the record after the
        // first call.
        return data.protobufSize();
    }

    /**
     * Return the default instance of BlockHeader
     *
     * @return Default instance of BlockHeader
     */
    @Override
    public BlockHeader getDefaultInstance() {
        return BlockHeader.DEFAULT;
    }
}
