/*
 * Reads and writes Bytecode records in protobuf binary form. parseImpl reads tags until the input
 * runs out. It stores the length-delimited bytes of field 1 as the code and hands every other tag
 * to defaultCase, which rejects malformed tags and either keeps or skips unknown ones. Both
 * writeImpl overloads emit the code first, then each kept unknown field with its tag rebuilt from
 * field number and wire type: one writes to a stream, the other into a byte array at an offset.
 * The only shared state is a static capacity hint that each parse reads and may raise.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.schema.BytecodeSchema;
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

public final class BytecodeProtoCodec extends Codec<Bytecode> {

    /**
     * Largest number of unknown fields seen in any parse so far, used as the initial capacity
     * of the unknown fields list.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    protected final Bytecode parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget means an enclosing parse has already nested too deep. No input
        // is consumed in that case.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Initialize object to set to field values as they are parsed
        Bytes temp_code = Bytes.EMPTY;
        // Unknown fields list, created only when one is found
        List<UnknownField> $unknownFields = null;

        try {
            // The loop also ends when reading a tag hits end of input, so a message that stops
            // exactly at a field boundary parses without error.
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // Parse each field based on a tag
                final int field = tag >>> 3;
                final FieldDefinition f = BytecodeSchema.getField(field);
                // The switch is on the full tag, not the field number, so field 1 sent with
                // another wire type (tag 8, for example) falls to the default branch.
                switch (tag) {
                    case 10 -> {
                        // readBytes bounds the length by maxSize. If field 1 appears twice, the
                        // later value replaces the earlier one.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_code = value;
                    }
                    default -> {
                        $unknownFields = defaultCase(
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
            }

            // Sort unknown fields, if any, and remember their count
            if ($unknownFields != null) {
                // Sorting fixes the order of the kept unknown fields no matter how they were
                // ordered in the input.
                Collections.sort($unknownFields);
                // The hint only grows, so later parses presize their lists for the largest count
                // seen so far. Being static, it is shared by every instance of this codec.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // Build the object
            return new Bytecode(temp_code, $unknownFields);
        } catch (Exception anyException) {
            // Rethrow parse exceptions, wrap anything else
            if (anyException instanceof ParseException parseException) {
                // ParseExceptions pass through unchanged. IOExceptions and runtime errors from
                // defaultCase or the readers are wrapped.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles each tag the switch did not consume. It returns the unknown-field list, which it may
     * have just created, so the caller must keep the returned reference.
     */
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
        // The low three bits of the tag carry the wire type.
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf, so any tag from 0 to 7 is rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created only on the first kept unknown field, so records without
                    // any get null.
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the value from input, so the next readVarInt lands on the
                // following tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still advances past the value, which keeps the stream aligned with the
                // next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema knows the field but its tag did not match a case, meaning
            // the wire type differs from the schema's.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    @Override
    protected final void writeImpl(@NonNull final Bytecode data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Write code to output stream, if there is data
        ProtoWriterTools.writeBytes(out, BytecodeSchema.CODE, data.code(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the stored field number and the wire type's ordinal,
                // reversing tag >>> 3 and tag & 7 from parsing; for example, field 5 with ordinal
                // 2 gives 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored value bytes are copied out as they are, without re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    protected final int writeImpl(@NonNull final Bytecode data, @NonNull final byte[] output, int startOffset) {
        // offset always points just past the last byte written, because each writer returns how
        // many bytes it put into output.
        int offset = startOffset;

        // Write code into the provided array at the current offset, counting the bytes written
        offset += ProtoArrayWriterTools.writeBytes(output, offset, BytecodeSchema.CODE, data.code(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // return the total number of bytes written
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(final Bytecode data) {
        // This delegates to the record's own size calculation. It is the figure to use when sizing
        // the array for the array form of writeImpl.
        return data.protobufSize();
    }

    @Override
    public Bytecode getDefaultInstance() {
        return Bytecode.DEFAULT;
    }
}
