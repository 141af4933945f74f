package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.WipeTokenAccountOutput;
import com.evnovia.hapi.block.stream.output.schema.WipeTokenAccountOutputSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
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

/**
 * The {@link Codec} for {@link WipeTokenAccountOutput}
 */
public final class WipeTokenAccountOutputProtoCodec extends Codec<WipeTokenAccountOutput> {
    /**
     * Sizing hint shared by every parse and never reset. It only grows, to the largest
     * unknown-field count seen so far, so later lists start large enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an instance of {@link WipeTokenAccountOutput} from the {@link ReadableSequentialData}.
     *
     * @param input The {@link ReadableSequentialData} to parse from
     * @param strictMode Whether to parse in strict mode
     * @param parseUnknownFields Whether to parse unknown fields
     * @param maxDepth The maximum depth of nested messages
     * @return The parsed instance of {@link WipeTokenAccountOutput}
     * @throws ParseException If there is an error parsing the data
     */
    @Override
    @NonNull
    public WipeTokenAccountOutput parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth)
            throws ParseException {
        // A negative depth is rejected before any byte is read, so over-deep nesting fails without
        // consuming input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<UnknownField> $unknownFields = null;
            int tag;
            while (input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag ends the message normally rather
                    // than raising an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                switch (tag) {
                    default:
                        // The low three bits of a tag are the wire type and the rest is the field
                        // number. For example, tag 26 is field 3 with wire type 2.
                        final int field = tag >>> 3;
                        final FieldDefinition f = WipeTokenAccountOutputSchema.getField(field);
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 is rejected
                        // here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        } else if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        } else if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                if (parseUnknownFields) {
                                    if ($unknownFields == null) {
                                        // The list is created only when the first unknown field
                                        // appears, so a message without any passes null to the
                                        // constructor.
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    $unknownFields.add(new UnknownField(
                                            field,
                                            ProtoConstants.get(wireType),
                                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                                } else {
                                    // The field's bytes must still be consumed, so the next read
                                    // starts on a tag.
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                                }
                            }
                        } else {
                            // This codec reads no declared fields, so any field the schema defines
                            // is reported as a bad tag.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                }
            }
            if ($unknownFields != null) {
                // Sorting makes the result independent of the order the fields arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new WipeTokenAccountOutput($unknownFields);
        } catch (Exception anyException) {
            // ParseException passes through unchanged. Everything else, including the IOExceptions
            // thrown above, is wrapped.
            if (anyException instanceof ParseException p) {
                throw p;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes an instance of {@link WipeTokenAccountOutput} to the {@link WritableSequentialData}.
     *
     * @param data The instance of {@link WipeTokenAccountOutput} to write
     * @param out The {@link WritableSequentialData} to write to
     * @throws IOException If there is an error writing the data
     */
    @Override
    public void write(@NonNull final WipeTokenAccountOutput data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only unknown fields are written. Each tag is rebuilt from the field number and the wire
        // type's ordinal, so the enum order must match the wire numbers. For example, field 5 with
        // wire type 0 gives tag 40.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((UnknownField uf) -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Parses an instance of {@link WipeTokenAccountOutput} from the {@link ReadableSequentialData}.
     *
     * @param input The {@link ReadableSequentialData} to parse from
     * @return The number of bytes read from the {@link ReadableSequentialData}
     * @throws ParseException If there is an error parsing the data
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parsing advances the input past the message. The result is the number of bytes consumed,
        // narrowed to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(WipeTokenAccountOutput data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull WipeTokenAccountOutput item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // The whole input is parsed before comparing, so the input is consumed even when the
        // result is false.
        return item.equals(parse(input));
    }

    @Override
    public WipeTokenAccountOutput getDefaultInstance() {
        return WipeTokenAccountOutput.DEFAULT;
    }
}
