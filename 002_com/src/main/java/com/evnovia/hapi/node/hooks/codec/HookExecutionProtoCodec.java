package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.hooks.HookExecution;
import com.evnovia.hapi.node.hooks.schema.HookExecutionSchema;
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

/**
 * <p>
 *     HAPI Protocol Buffer Codec for the <a href="#com.evnovia.hapi.node.hooks.HookExecution">HookExecution</a> model object.
 * </p>
 *
 * @see com.evnovia.hapi.node.hooks.HookExecution
 * @see com.evnovia.pbj.runtime.Codec Codec for parsing and writing of protobuf and json model objects
 */
public final class HookExecutionProtoCodec implements Codec<HookExecution> {

    /** Initial capacity for unknown-field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link HookExecution} from the input data.
     *
     * @param input The input data to parse from.
     * @param strictMode A flag indicating whether strict parsing should be used.
     * @param parseUnknownFields If true, save fields that are not defined in the message
     * @param maxDepth maximum depth of recursion.
     * @param maxSize maximum size of the message in bytes
     * @return The parsed {@link HookExecution} object.
     * @throws ParseException If the input data cannot be parsed.
     */
    @Override
    @NonNull
    public HookExecution parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the input
        // nests deeper than the caller allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A field absent from the input stays null in the result. A field that is present but
            // empty becomes the DEFAULT instance.
            HookEntityId temp_hook_entity_id = null;
            HookCall temp_call = null;
            List<UnknownField> $unknownFields = null;
            int tag;
            while (input.hasRemaining()) {
                // An EOFException while reading a tag ends the message normally. An end of input
                // inside a field body is not caught here and fails the parse.
                try {
                    // Read the tag of the next field
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // End of stream reached, stop parsing
                    break;
                }
                // A tag packs the field number and the wire type. For tag 18, field is 18 >>> 3 =
                // 2 and wire type is 18 & 7 = 2.
                final int field = tag >>> 3;
                final FieldDefinition f = HookExecutionSchema.getField(field);
                // The cases match whole tags. A known field number that arrives with a different
                // wire type therefore falls through to the default branch.
                switch (tag) {
                        // Field 1 - hook_entity_id
                    case 10 -> {
                        // Tag 10 is field 1 with wire type 2, which is length-delimited, so a
                        // varint length comes next.
                        final int messageLength = input.readVarInt(false);
                        // A zero length is an empty nested message, so the shared DEFAULT is used
                        // without calling the nested parser.
                        if (messageLength == 0) {
                            temp_hook_entity_id = HookEntityId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "hook_entity_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit is rejected before
                                // narrowing. This keeps the nested parser inside the enclosing
                                // message.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until no bytes remain, so narrowing the
                                // limit makes it stop at the end of this field.
                                input.limit(startPos + messageLength);
                                temp_hook_entity_id =
                                        HookEntityId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                                maxSize);
                                // The nested parse must consume exactly messageLength bytes. Any
                                // bytes left over would otherwise be misread as fields of this
                                // message.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so the outer limit is back even
                                // when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 2 - call
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        if (messageLength == 0) {
                            temp_call = HookCall.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "call size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                temp_call =
                                        HookCall.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                                maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // field and f are passed along so defaultCase can tell an unknown field from a
                    // known field with the wrong wire type.
                    default -> $unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                }
            }
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural ordering, so the stored list does not depend
                // on the order in which fields appeared.
                Collections.sort($unknownFields);
                // This capacity hint is static. It is shared by every parse with this codec and
                // only ever grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new HookExecution(temp_hook_entity_id, temp_call, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException passes through unchanged. Any other failure, such as the buffer
            // exceptions above or an IOException from defaultCase, is wrapped so callers see a
            // single exception type.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, which it
     * creates on first use, because it cannot reassign the caller's variable.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Failed to parse the tag (this is really very bad, and probably means
        // the protobuf stream is corrupted in some truly spectacular way)
        if (field == 0) {
            // Field number 0 is never valid in protobuf, so a tag below 8 means the input is
            // corrupt.
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Protobuf defines only wire types 0 through 5.
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // The field is not known, so we will either ignore the field,
            // or throw an exception depending on the mode of the parser.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // The raw field bytes are kept so that write can emit them again unchanged.
                $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));} else {
                // Skipping still reads past the field body, so the next loop iteration starts at a
                // tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // Reached when the field number is known but the tag matched no case, meaning the wire
            // type is wrong for that field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@link HookExecution} to the output data.
     *
     * @param data The {@link HookExecution} object to write to the output data.
     * @param out The output data to write to.
     */
    @Override
    public void write(@NonNull final HookExecution data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields are written first, in field-number order, followed by the unknown fields.
        ProtoWriterTools.writeMessage(out, HookExecutionSchema.HOOK_ENTITY_ID, data.hookEntityId(), HookEntityId.PROTOBUF);
        ProtoWriterTools.writeMessage(out, HookExecutionSchema.CALL, data.call(), HookCall.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal. Field 5 with
                // ordinal 0 gives 5 << 3 | 0 = 40.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link HookExecution} to the output data.
     *
     * @param data The {@link HookExecution} object to write to the output data.
     * @param output The output data to write to.
     */
    @Override
    public int write(@NonNull final HookExecution data, @NonNull final byte[] output, int startOffset) {
        // Returns the number of bytes written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HookExecutionSchema.HOOK_ENTITY_ID, data.hookEntityId(),
                HookEntityId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HookExecutionSchema.CALL, data.call(), HookCall.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measure the number of bytes it will take to write this object.
     *
     * @param input The input data to read from before computing the size of the message.
     * @return The size of the object, in bytes.
     * @throws ParseException if the data could not be read
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Size is measured by parsing: it is how far the position advanced. The input is left
        // positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measure the number of bytes it will take to write this object.
     *
     * @param data The input data to read from before computing the size of the message.
     * @return The size of the object, in bytes.
     */
    @Override
    public int measureRecord(HookExecution data) {
        // Computed from the object alone, with no parsing.
        return data.protobufSize();
    }

    /**
     * Checks if the {@link HookExecution} object is equivalent to the object found within the data.
     *
     * @param item The object to compare with the data.
     * @param input The data containing the object.
     * @return {@code true} if the object is equivalent, {@code false} otherwise.
     * @throws ParseException If the data cannot be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull HookExecution item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the whole message and compares with equals; there is no shortcut on the raw
        // bytes.
        return item.equals(parse(input));
    }

    @Override
    public HookExecution getDefaultInstance() {
        return HookExecution.DEFAULT;
    }
}
