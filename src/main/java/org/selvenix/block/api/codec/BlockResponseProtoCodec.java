/*
 * Reads and writes BlockResponse records in protobuf binary form. Parsing loops over tags until
 * the input runs out, decoding field 1 as the status enum and field 2 as a length-delimited Block.
 * The Block is parsed by its own codec inside a temporarily narrowed read limit. Any other tag
 * goes to defaultCase, which rejects malformed tags and either keeps or skips unknown fields.
 * Writing emits status, block and then the stored unknown fields, to a stream or into a byte
 * array.
 */
package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.Block;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockResponse;
import org.selvenix.block.api.schema.BlockResponseSchema;

public final class BlockResponseProtoCodec extends Codec<BlockResponse> {
    /**
     * Create the codec
     */
    public BlockResponseProtoCodec() {
    }

    @NonNull
    @Override
    protected final BlockResponse parseImpl(@NonNull ReadableSequentialData input, boolean strictMode,
            boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Object temp_status = BlockResponse.Code.fromProtobufOrdinal(0);
            Block temp_block = null;
            List<UnknownField> $unknownFields = null;
            // An EOFException while reading a tag ends the loop as normal end of input rather than
            // as an error.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                // A tag packs the field number and wire type as field << 3 | wireType, so shifting
                // drops the low three bits. The switch matches the whole tag: 0x8 is field 1 with
                // wire type 0 (varint), and 0x12 is field 2 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                final FieldDefinition f = BlockResponseSchema.getField(field);
                switch (tag) {
                case 0x8 -> { // Field fieldNum=1, type=ENUM
                    final int tempOrdinal = ProtoParserTools.readEnum(input);
                    final BlockResponse.Code value = BlockResponse.Code.fromProtobufOrdinal(tempOrdinal);
                    // An ordinal the enum does not know is kept as the raw int instead of
                    // UNRECOGNIZED, which is why temp_status is typed Object.
                    temp_status = value != BlockResponse.Code.UNRECOGNIZED ? value : tempOrdinal;
                }
                case 0x12 -> { // Field fieldNum=2, type=MESSAGE
                    // Only strict mode rejects a second block; otherwise the later block replaces
                    // the earlier one.
                    if (strictMode && temp_block != null) {
                        throw new ParseException("A non-repeated block encountered more than once");
                    }
                    final int length = input.readVarInt(false);
                    final Block value;
                    // A zero-length message has every Block field at its default, so Block.DEFAULT
                    // is used without calling the parser.
                    if (length == 0) {
                        value = Block.DEFAULT;
                    } else {
                        if (length > maxSize) {
                            throw new ParseException("block size " + length + " is greater than max " + maxSize);
                        }

                        // Data are well-formed, go ahead and parse
                        final var limitBefore = input.limit();
                        final var startPos = input.position();
                        try {
                            // Narrowing the limit to startPos + length keeps the nested parser
                            // inside this field. For example, position 10 and length 5 set the
                            // limit to 15, and a parse that stops at 14 raises the overflow error
                            // below. A length running past the current limit fails first as an
                            // underflow.
                            if (startPos + length > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(startPos + length);
                            value = Block.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);

                            // Ensure that we read exactly the right number of bytes
                            if (startPos + length != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore); // Restore the limit even if parsing failed
                        }
                    }
                    temp_block = value;
                }
                default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields,
                        input, maxSize);
                }
            }
            // Unknown fields are sorted before the record is built. The largest count seen so far
            // becomes the starting capacity for later lists.
            if ($unknownFields != null) { // We had at least one unknown field
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new BlockResponse(temp_status, temp_block, $unknownFields);
        } catch (Exception e) {
            // A ParseException passes through unchanged. Any other exception, including the
            // IOExceptions from defaultCase, is wrapped.
            if (e instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(e);
        }
    }

    /** Shared initial size, all new replicas get this value for initial array size; different per record type. */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Called only for tags the switch does not match. The list is created lazily on the first kept
     * field and returned, so the caller must reassign it.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // Handle unknown field
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf, and wire types above 5 do not exist.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A non-null definition means the field number belongs to the schema but arrived with a
        // tag the switch does not handle, that is, with another wire type.
        if (f != null) {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        if (strictMode) {
            throw new UnknownFieldException(field);
        }
        // With parseUnknownFields set, the raw value bytes are kept so they can be written back.
        // Otherwise they are skipped, and the loop continues at the next tag.
        if (parseUnknownFields) {
            if ($unknownFields == null) {
                $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
            }
            $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
        } else {
            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
        }
        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final BlockResponse data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Output is in field-number order: status, then block, then the unknown fields in their
        // stored sorted order.
        ProtoWriterTools.writeEnumProtoOrdinal(out, BlockResponseSchema.STATUS, data.statusProtoOrdinal());
        ProtoWriterTools.writeMessage(out, BlockResponseSchema.BLOCK, data.block(), Block.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Write the tag
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // Write the value
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final BlockResponse data, @NonNull final byte[] output,
            int startOffset) {
        // Each writer returns the number of bytes it wrote, so offset moves past each field. The
        // difference from startOffset is the total number of bytes written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, BlockResponseSchema.STATUS,
                data.statusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockResponseSchema.BLOCK, data.block(),
                Block.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            // Write the tag
            int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // Write the value
            offset += uf.bytes().writeTo(output, offset);
        }
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(BlockResponse data) {
        // The size comes from the record itself rather than being computed by this codec.
        return data.protobufSize();
    }

    @Override
    public BlockResponse getDefaultInstance() {
        return BlockResponse.DEFAULT;
    }
}
