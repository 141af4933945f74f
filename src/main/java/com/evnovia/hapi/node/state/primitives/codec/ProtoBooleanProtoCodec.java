package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoBoolean;
import com.evnovia.hapi.node.state.primitives.schema.ProtoBooleanSchema;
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

/**
 * Protobuf parser and writer for ProtoBoolean.
 */
@SuppressWarnings({"DuplicatedCode", "unused", "UnnecessaryLocalVariable", "StatementWithEmptyBody"})
public final class ProtoBooleanProtoCodec extends Codec<ProtoBoolean> {
    /*** Starting size of the unknown fields list, we will grow as needed up to the maximum we see */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from bytes.
     *
     * @param input sequential bytes to parse
     * @param strictMode if true, we do strict mode parsing and will throw an exception if we encounter unknown fields
     * @param parseUnknownFields if true the parsing will collect unknown fields unless strict mode is enabled
     * @param depth current depth of data structures nesting
     * @param maxSize The maximum size (in bytes) of the data being parsed.
     * @return parsed {@link ProtoBoolean}
     * @throws ParseException If something goes wrong during parsing, or we encounter unknown fields
     */
    @Override
    @NonNull
    protected final ProtoBoolean parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int depth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit has been reached, so nothing is read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Create local variables for all fields
            boolean temp_value = false;

            // while there are fields to read, read them
            int tag;
            // The list stays null until the first unknown field is kept, so messages without
            // unknown fields allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                try {
                    // Running out of bytes while reading a tag ends the message instead of
                    // failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we got to the end of the data
                    break;
                }
                final int field = tag >>> 3;
                FieldDefinition f = ProtoBooleanSchema.getField(field);
                // The switch is on the full tag, not the field number, so field 1 is accepted only
                // as a varint: tag 8 is (1 << 3) | 0. Field 1 with any other wire type goes to the
                // default case and is rejected there.
                switch (tag) {
                    case 8: {
                        // Each later occurrence of field 1 overwrites the earlier one, so the last
                        // value on the wire wins.
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_value = value;
                        break;
                    }
                    default: {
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

            // If there were any unknown fields then we need to be sorted
            if ($unknownFields != null) {
                // The sort sets the order in which both writers emit the unknown fields. The size
                // hint below is static, is shared by every parse in this class, and only grows.
                Collections.sort($unknownFields);
                // this is a simple size heuristic based on highest value we have seen
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ProtoBoolean(temp_value, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is passed on unchanged so it is not wrapped twice; anything else,
            // including an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException e) {
                throw e;
            }

            throw new ParseException(anyException);
        }
    }

    // Handles every tag other than 8. It rejects malformed tags, then refuses, keeps or skips
    // unknown fields, and returns the list, which may be created here.
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // Wire type is the bottom 3 bits of the tag
        final int wireType = tag & 7;
        // Tags 0 to 7 all decode to field 0, which protobuf never uses.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines only wire types 0 to 5, so only those reach ProtoConstants.get below.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Strict mode takes precedence over parseUnknownFields.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The field's raw bytes are kept so the writers can emit them again after a
                // rebuilt tag.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The payload is still consumed so that the next read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // f is non-null here only when the field number is known but the wire type is not the
            // one expected, e.g. tag 9 (field 1, wire type 1).
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

        return $unknownFields;
    }

    /**
     * Write a record to a WritableStreamingData in PROTOBUF format.
     *
     * @param data the data object to write
     * @param out The output stream to write to
     * @throws IOException If there is some problem with writing the bytes of the record
     */
    @Override
    protected final void writeImpl(@NonNull ProtoBoolean data, @NonNull WritableSequentialData out) throws IOException {
        // write value
        ProtoWriterTools.writeBoolean(out, ProtoBooleanSchema.VALUE, data.value(), true);

        // Write the unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            // Unknown fields are written after the value field, in list order.
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field and the wire type ordinal, which must equal
                // the number given to ProtoConstants.get when parsing. Field 5 with wire type 2
                // gives (5 << 3) | 2 = 42.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write a record to a byte array in PROTOBUF format.
     *
     * @param data the data object to write
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull ProtoBoolean data, @NonNull byte[] output, int startOffset) {
        // output needs room for the whole encoding from startOffset onward.
        int offset = startOffset;

        // write value
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, ProtoBooleanSchema.VALUE, data.value(), true);
        // Each unknown field is written as its tag varint followed by its stored bytes, in list
        // order.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // The result is the number of bytes written, not the end offset: starting at 10 and ending
        // at 14 gives 4.
        return offset - startOffset;
    }

    /**
     * Computes the maximum length of this record in protobuf serialized form. When serializing
     * data for this object it must NEVER serialize to a size larger than this. Used to compute the
     * upper bounds of serialized data
     *
     * @param data the data to measure
     * @return The maximum size of this object
     */
    @Override
    public int measureRecord(final ProtoBoolean data) {
        // The object's own size is used, and it has to cover the unknown fields the writers append
        // as well as the value.
        return data.protobufSize();
    }

    @Override
    public ProtoBoolean getDefaultInstance() {
        return ProtoBoolean.DEFAULT;
    }
}
