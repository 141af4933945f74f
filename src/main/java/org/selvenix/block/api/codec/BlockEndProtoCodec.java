/*
 * Reads and writes BlockEnd in protobuf binary form, where field 1 holds the block number as a
 * varint. parseImpl reads tags until the input is used up and sends every tag other than 8 to
 * defaultCase. That method rejects malformed tags, keeps or skips fields the schema does not
 * define, and fails on a known field that has an unexpected wire type. The two writeImpl variants
 * write the block number, then each stored unknown field's tag and raw bytes, one to a stream and
 * one to a byte array.
 */
package org.selvenix.block.api.codec;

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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockEnd;
import org.selvenix.block.api.schema.BlockEndSchema;

/**
 * Protocol Buffers codec for reading and writing {@link BlockEnd} model
 * objects.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes"})
public final class BlockEndProtoCodec extends Codec<BlockEnd> {
    // Static and shared by every parse: it grows to the largest count of unknown fields seen in
    // one message, and later lists start with that capacity.
    private static int $initialSizeOfUnknownFieldsArray = 1;
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final BlockEnd parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean isStrictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        
        try {
            long temp_block_number = 0;
            
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag is treated as the normal end of the
                    // message, not as an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    break;
                }
                // A tag holds the field number in its upper bits and the wire type in its low
                // three bits; for example, tag 8 is field 1 with wire type 0 (varint).
                final int field = tag >>> 3;
                final FieldDefinition f = BlockEndSchema.getField(field);
                // The switch tests the whole tag, not the field number, so field 1 with any other
                // wire type falls through to defaultCase.
                switch (tag) {
                    // field 1, varint wire type
                    case 8: {
                        // The value is read as an unsigned 64-bit varint into a signed long, so
                        // values above Long.MAX_VALUE come out negative.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_block_number = value;
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(tag, field, f, isStrictMode, parseUnknownFields,
                                $unknownFields, input, maxSize);
                }
            }
            // The list stays null when no unknown fields were kept; otherwise it is sorted by
            // UnknownField's natural ordering before it is stored.
            if($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new BlockEnd(
                    temp_block_number,
                    $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice; any other
            // exception, such as an IOException from defaultCase, becomes the cause of a new
            // ParseException.
            if (anyException instanceof final ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    
    // Handles every tag the switch did not match and returns the unknown-field list. The list is
    // created only when the first kept field appears, so messages without unknown fields keep
    // null.
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean isStrictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid; for example, a tag of 0 through 7 decodes to field 0.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 through 5 are defined; for example, tag 14 is field 1 with wire type 6
        // and is rejected.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the field number is not in the schema.
        if(f == null) {
            if(isStrictMode) {
                throw new UnknownFieldException(field);
            }
            // Kept fields store their raw bytes so they can be written back later; otherwise the
            // bytes are skipped so the loop resumes at the next tag.
            if(parseUnknownFields) {
                if($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field,
                    ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field with the wrong wire type ends here; for example, tag 9 is field 1 with
            // wire type 1.
            throw new IOException("Bad tag [" + tag + "], field ["+ field + "] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final BlockEnd data,
            @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out, BlockEndSchema.BLOCK_NUMBER, data.blockNumber(), true);
        // Unknown fields follow the known field in their stored order, each written as a tag
        // rebuilt from the field number and wire-type ordinal, then its raw bytes.
        if (!data.getUnknownFields().isEmpty()) {
            for (final UnknownField uf:
                    data.getUnknownFields()) {
                final int tag = uf.field() << 3 |
                        uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final BlockEnd data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, BlockEndSchema.BLOCK_NUMBER,
            data.blockNumber(), true);
        for (final UnknownField uf:
                data.getUnknownFields()) {
            final int tag = uf.field() << 3 |
                    uf.wireType().ordinal();
            // Each helper returns the number of bytes it wrote, so offset advances; the array must
            // have room from startOffset for the whole record.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockEnd data) {
        // Uses the size cached inside the object, so measuring the same record again does not
        // recompute it.
        return data.protobufSize();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public BlockEnd getDefaultInstance() { return BlockEnd.DEFAULT; }
}
