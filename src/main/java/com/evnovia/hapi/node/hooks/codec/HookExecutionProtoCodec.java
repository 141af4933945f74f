/*
 * Converts HookExecution values, which hold a hook entity id and a hook call, to and from protobuf
 * bytes. parseImpl loops over tags and decodes field 1 and field 2 with HookEntityId's and
 * HookCall's own PROTOBUF codecs, each inside a window of the input fenced to its declared length.
 * Any other tag goes to defaultCase to be rejected, kept or skipped. The stream and byte-array
 * writeImpl methods emit both fields and then the kept unknown fields. The static
 * initialSizeOfUnknownFieldsArray is shared by all parses of this type.
 */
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
 * Protobuf codec for HookExecution model object. Provides parsing, and packing utility methods.
 */
@SuppressWarnings({"DuplicatedCode"})
public final class HookExecutionProtoCodec extends Codec<HookExecution> {
    /** Initial capacity for unknown field lists, raised to the largest count seen so far */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Default constructor for HookExecutionProtoCodec
     */
    public HookExecutionProtoCodec() {}

    /**
     * Parses a HookExecution from a {@link ReadableSequentialData}.
     *
     * @param input the bytes of input to read from
     * @param strictMode if true, do strict mode validation of the payload bytes
     * @param parseUnknownFields if true, unknown fields are parsed and added to the object
     * @param maxDepth maximum allowed depth of nested field. If we hit this depth, stop parsing
     * @param maxSize maximum allowed size of a field in bytes. If we hit this size, stop parsing
     * @return the parsed HookExecution
     * @throws ParseException If parsing fails in a way that can't be recovered from
     */
    @SuppressWarnings({"UnnecessaryInitCause", "UnusedAssignment", "StatementWithEmptyBody", "UnnecessaryLocalVariable"
    })
    @Override
    @NonNull
    protected final HookExecution parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A depth of zero still parses this message, but a non-empty nested field then gets -1 and
        // fails in its own codec.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields start null, so an absent field stays null in the result, while a present
            // field of length zero becomes the nested type's DEFAULT; strict mode relies on this
            // difference to spot repeats.
            HookEntityId hookEntityId = null;
            HookCall call = null;
            @SuppressWarnings("UnusedAssignment")
            List<UnknownField> unknownFields = null;
            int field;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Reaching end of stream while reading a tag ends the loop as a normal end of
                    // message.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                field = tag >>> 3;
                final FieldDefinition fieldDefinition = HookExecutionSchema.getField(field);
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); field 1 sent with another wire
                // type falls through to defaultCase.
                if (tag == 10) {
                    if (strictMode) {
                        // Strict mode rejects a second hook_entity_id, and because an empty one
                        // becomes DEFAULT rather than null, even two empty copies are caught;
                        // otherwise the last copy wins.
                        if (hookEntityId != null) {
                            throw new ParseException("A non-repeated hook_entity_id encountered more than once");
                        }
                    }
                    final int messageLength = input.readVarInt(false);
                    final HookEntityId value;
                    if (messageLength == 0) {
                        value = HookEntityId.DEFAULT;
                    } else {
                        // Oversized lengths fail as ParseException directly, which the catch below
                        // passes on as is.
                        if (messageLength > maxSize) {
                            throw new ParseException(
                                    "hook_entity_id size " + messageLength + " is greater than max " + maxSize);
                        }

                        // The caller's limit is saved, cut to the end of this field so the nested
                        // parser stops there, and restored in finally even if that parser throws.
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            final long pos = startPos + messageLength;
                            // An end past the current limit means the declared length overruns the
                            // data; for example position 20, limit 30 and length 15 give 35, which
                            // exceeds 30, and the underflow becomes a ParseException.
                            if (pos > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(pos);
                            value = HookEntityId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parser has to land exactly on the declared end; any other
                            // position is reported as an overflow.
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }

                    hookEntityId = value;
                } else if (tag == 18) {
                    if (strictMode) {
                        if (call != null) {
                            throw new ParseException("A non-repeated call encountered more than once");
                        }
                    }
                    // Tag 18 (field 2, wire type 2) holds the call, decoded with the same length,
                    // limit and position checks as the entity id.
                    final int messageLength = input.readVarInt(false);
                    final HookCall value;
                    if (messageLength == 0) {
                        value = HookCall.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException("call size " + messageLength + " is greater than max " + maxSize);
                        }

                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            final long pos = startPos + messageLength;
                            if (pos > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(pos);
                            value = HookCall.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }

                    call = value;
                } else {
                    // Any other tag goes to defaultCase, whose returned list replaces the local
                    // one because it may have been created there.
                    unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Kept fields are sorted by UnknownField's own ordering.
                Collections.sort(unknownFields);
                // The shared starting capacity grows to the largest count seen; for example 3
                // unknown fields make later lists start at capacity 3.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new HookExecution(
                    hookEntityId,
                    call,
                    unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other exception, including the buffer
            // and IOException cases, is wrapped into one.
            if (anyException instanceof ParseException parseException) {
                // propagate ParseException to the caller as is.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Resolves a tag the field branches did not match and returns the unknown-field list, creating
    // it when the first field is kept.
    private List<UnknownField> defaultCase(int tag, int field,
                                           FieldDefinition fieldDefinition, boolean strictMode,
                                           boolean parseUnknownFields, List<UnknownField> unknownFields,
                                           ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three tag bits give the wire type; for example tag 16 is field 2 with wire type
        // 0.
        final int wireType = tag & 7;
        // Field number 0 is invalid, so tags 0 through 7 are rejected.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Wire types 6 and 7 are rejected before being mapped through ProtoConstants.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Unknown field numbers throw in strict mode; otherwise their raw bytes are kept when
        // parseUnknownFields is set or skipped, with maxSize bounding what is read.
        if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A known field number only reaches here with an unexpected wire type, such as tag 16
            // for field 2, so the input is refused rather than skipped.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * Write the content to the provided WritableSequentialData in protobuf format.
     *
     * @param data The object to write
     * @param out The output data to write to
     * @throws IOException If we fail to write for some reason
     */
    @Override
    protected final void writeImpl(@NonNull final HookExecution data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Both fields are passed to writeMessage every time, set or null; what a null field
        // produces is left to ProtoWriterTools.
        ProtoWriterTools.writeMessage(out, HookExecutionSchema.HOOK_ENTITY_ID, data.hookEntityId(),
                HookEntityId.PROTOBUF);
        ProtoWriterTools.writeMessage(out, HookExecutionSchema.CALL, data.call(),
                HookCall.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            for (final UnknownField uf : data.getUnknownFields()) {
                // The tag is rebuilt with the field number above three low bits holding the
                // wire-type ordinal; for example field 5 with ordinal 2 gives 42, which is written
                // before the bytes saved at parse time.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            }
        }
    }

    /**
     * Writes this object to the given byte array.
     *
     * @param data The data to write
     * @param output the byte array to write the protobuf bytes to
     * @param startOffset first index to write to in the byte array
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull final HookExecution data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by each writer's returned byte count and the total is returned; for
        // example startOffset 10 ending at 58 returns 48.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HookExecutionSchema.HOOK_ENTITY_ID,
                data.hookEntityId(), HookEntityId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HookExecutionSchema.CALL, data.call(),
                HookCall.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(HookExecution data) {
        // Delegates to the model's own protobufSize.
        return data.protobufSize();
    }

    @Override
    public HookExecution getDefaultInstance() {
        // Returns the model's shared DEFAULT constant.
        return HookExecution.DEFAULT;
    }
}
