package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.TssSignedBlockProof;
import com.evnovia.hapi.block.stream.schema.TssSignedBlockProofSchema;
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
 * ProtoCodec for the TssSignedBlockProof class.
 */
public final class TssSignedBlockProofProtoCodec extends Codec<TssSignedBlockProof> {
    /**
     * Shared by every parse with this codec. It only grows, taking the largest unknown-field count
     * seen so far, so later lists start large enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    public TssSignedBlockProofProtoCodec() { }

    /**
     * Parses an instance of TssSignedBlockProof from the specified
     * input stream.
     *
     * @param input The input stream
     * @param strictMode When true, unknown fields are not allowed.
     * @param parseUnknownFields When true, unknown fields are parsed into
     *                           "UnknownFields".
     * @param maxDepth The maximum depth allowed for the input protobuf.
     * @param maxSize The maximum size in bytes that can be read.
     * @return An instance of `TssSignedBlockProof`
     * @throws ParseException if parsing fails.
     */
    @NonNull
    @Override
    protected final TssSignedBlockProof parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting went
        // one level deeper than allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // If block_signature never appears, it stays empty, the protobuf default for bytes.
            Bytes temp_block_signature = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // EOF while reading a tag ends the message instead of failing, so input that
                    // stops between fields still parses.
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                	// if we came to the end of the input and not found what we are looking for, then just end.
                    break;
                }

                // the field number sits above the 3 wire type bits of the tag
                final int field = tag >>> 3;
                final FieldDefinition f = TssSignedBlockProofSchema.getField(field);

                switch (tag) {
                    // Tag 10 is (1 << 3) | 2: field 1, length-delimited. The switch matches the
                    // whole tag, so field 1 with any other wire type falls to defaultCase, which
                    // rejects it because the schema knows the field.
                    case 10: {
                        // We must read field block_signature
                        // Read bytes block_signature
                        final Bytes value = ProtoParserTools.readBytes(
                        		input,
                        		maxSize);
                        // A repeated block_signature replaces the earlier one, so the last one
                        // wins.
                        temp_block_signature = value;
                        break;
                    }
                    default: $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }

            if ($unknownFields != null) {
                // Unknown fields are kept in UnknownField's own ordering, not the order they
                // arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max(
                        $initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TssSignedBlockProof (
                    temp_block_signature, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown as is. IOException, buffer and other exceptions are
            // wrapped, so callers only ever see ParseException.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new  ParseException(anyException);
        }
    }

    // Default Case
    private java.util.List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)  throws ParseException, IOException {
        // The low 3 bits of the tag are the wire type. For example, tag 10 gives wire type 2.
        final int wireType = tag & 7;

        // Protobuf has no field 0, so a zero field number means corrupt input.
        if (field == 0) throw new IOException(
                "Bad protobuf encoding. We read a field value of " + field);

        // Wire types above 5 are not defined by protobuf, so ProtoConstants.get could not map
        // them.
        if (wireType > 5) throw new IOException(
                "Cannot understand wire_type of " + wireType);

        // A null f means the field number is not in the schema. A non-null f reaching here means a
        // known field arrived with the wrong wire type.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
            	if ($unknownFields == null) {
            		// The list is created only when the first unknown field is kept. Messages
            		// without unknown fields pass null to the model.
            		$unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
            	}

                // extractField keeps the raw value bytes so writeImpl can emit them again
                // unchanged.
                $unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value must still be consumed, or the next loop pass would read its bytes as
                // a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }
    /**
     * Writes the `TssSignedBlockProof` model object to the
     * WritableSequentialData output stream.
     *
     * @param data The `TssSignedBlockProof` model object to write.
     * @param out The WritableSequentialData output stream to write
     *            to.
     */
    @Override
    protected final void writeImpl(
            @NonNull final TssSignedBlockProof data,
            @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBytes(
                out, TssSignedBlockProofSchema.BLOCK_SIGNATURE,
                data.blockSignature(), true);
        if (!data.getUnknownFields().isEmpty()) {
        	data.getUnknownFields().forEach(uf -> {
        		// This rebuilds the tag that was split apart in parseImpl. It relies on the wire
        		// type's ordinal equalling its protobuf number. For example, field 5 with wire
        		// type 2 gives 42.
        		final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the value, so the tag must be written first.
                uf.bytes().writeTo(out);
        	});
        }
    }

    /**
     * Writes the `TssSignedBlockProof` model object to the
     * specified byte array (as a PBJ byte buffer) starting at the given
     * offset.
     *
     * @param data The `TssSignedBlockProof` model object to write.
     * @param output The byte array to write into.
     * @param startOffset The offset in the byte array to start writing.
     * @return The number of bytes written.
     */
    @Override
    protected final int writeImpl(
            @NonNull final TssSignedBlockProof data,
            @NonNull final byte[] output,
            int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(
                output, offset, TssSignedBlockProofSchema.BLOCK_SIGNATURE, data.blockSignature(), true);
        for (var uf : data.getUnknownFields()) {
        	final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        	offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
        	offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the byte count written, not the end offset.
        return offset - startOffset;
    }

    /**
     * Return the exact number of bytes required to write the given value.
     *
     * @param data The model object to measure.
     * @return The exact size needed to write the object.
     */
    @Override
    public int measureRecord(final TssSignedBlockProof data) {
        return data.protobufSize();
    }

    /**
     * Gets the default instance of `TssSignedBlockProof`.
     */
    @Override
    public TssSignedBlockProof getDefaultInstance() {
        return TssSignedBlockProof.DEFAULT;
    }
}
