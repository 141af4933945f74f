/*
 * Converts HookDispatchTransactionBody values to and from protobuf bytes. The body carries at most
 * one action: a hook id to delete, a hook creation, or a hook execution. parseImpl reads tags in a
 * loop. It decodes each recognized action with that nested type's own PROTOBUF codec, on a window
 * of the input cut to the declared length, and hands every other tag to defaultCase, which
 * rejects, keeps or skips it. The two writeImpl methods emit whichever action is set, followed by
 * any kept unknown fields, to a stream or to a byte array. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse of this type.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.HookCreation;
import com.evnovia.hapi.node.hooks.HookDispatchTransactionBody;
import com.evnovia.hapi.node.hooks.HookExecution;
import com.evnovia.hapi.node.hooks.schema.HookDispatchTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
 * Protobuf codec for HookDispatchTransactionBody model object. Provides parsing, and packing utility methods.
 */
@SuppressWarnings({"DuplicatedCode"})
public final class HookDispatchTransactionBodyProtoCodec extends Codec<HookDispatchTransactionBody> {
    /** Initial capacity for unknown field lists, raised to the largest count seen so far */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Default constructor for HookDispatchTransactionBodyProtoCodec
     */
    public HookDispatchTransactionBodyProtoCodec() {}

    /** Constant for an "action" oneof that has no value set */
    public static final OneOf<HookDispatchTransactionBody.ActionOneOfType> ACTION_UNSET =
            new OneOf<>(HookDispatchTransactionBody.ActionOneOfType.UNSET, null);

    /**
     * Parses a HookDispatchTransactionBody from a {@link ReadableSequentialData}.
     *
     * @param input the bytes of input to read from
     * @param strictMode if true, do strict mode validation of the payload bytes
     * @param parseUnknownFields if true, unknown fields are parsed and added to the object
     * @param maxDepth maximum allowed depth of nested field. If we hit this depth, stop parsing
     * @param maxSize maximum allowed size of a field in bytes. If we hit this size, stop parsing
     * @return the parsed HookDispatchTransactionBody
     * @throws ParseException If parsing fails in a way that can't be recovered from
     */
    @SuppressWarnings({"UnnecessaryInitCause", "UnusedAssignment", "StatementWithEmptyBody", "UnnecessaryLocalVariable"
    })
    @Override
    @NonNull
    protected final HookDispatchTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Depth is checked before any byte is read, so a body at depth zero can still be parsed,
        // but a non-empty nested action is handed maxDepth - 1 and fails in its own codec; for
        // example maxDepth 0 accepts an action of length zero but rejects one with content.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the shared unset constant so the strict-mode duplicate checks below can
            // compare against it with equals; a body with no action tag is returned holding this
            // value.
            OneOf<HookDispatchTransactionBody.ActionOneOfType> action = ACTION_UNSET;
            @SuppressWarnings("UnusedAssignment")
            List<UnknownField> unknownFields = null;
            int field;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop the same way running out
                    // of input does, so the message simply ends there rather than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }

                // The field number is the tag without its three low wire-type bits; for example
                // tag 26 is binary 11010, which is field 3 with wire type 2.
                field = tag >>> 3;
                final FieldDefinition fieldDefinition = HookDispatchTransactionBodySchema.getField(field);
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited hook id to
                // delete; field 1 sent with any other wire type does not match here and ends up in
                // defaultCase.
                if (tag == 10) {
                    if (strictMode) {
                        // All three action tags share this check, so in strict mode any second
                        // action fails, whether it repeats the same kind or names a different one;
                        // outside strict mode a later action replaces the earlier one.
                        if (!action.equals(ACTION_UNSET)) {
                            throw new ParseException("A non-repeated action encountered more than once");
                        }
                    }
                    final int messageLength = input.readVarInt(false);
                    final HookId value;
                    // A zero length means an empty nested message, so the default instance is used
                    // without consulting maxSize or maxDepth.
                    if (messageLength == 0) {
                        value = HookId.DEFAULT;
                    } else {
                        // Thrown as ParseException inside the try, so the catch below passes it to
                        // the caller unchanged.
                        if (messageLength > maxSize) {
                            throw new ParseException("hook_id_to_delete size " + messageLength + " is greater than max "
                                    + maxSize);
                        }

                        // The outer limit is saved so the nested parser can be fenced to exactly
                        // messageLength bytes and the caller's view restored afterwards.
                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            final long pos = startPos + messageLength;
                            // A length reaching past the current limit fails before any nested
                            // parsing; for example position 40, limit 100 and length 70 give an
                            // end of 110, which exceeds 100, and the underflow is wrapped into a
                            // ParseException by the outer catch.
                            if (pos > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            // Narrowing the limit makes the nested parser's own read loop stop at
                            // the end of this field instead of reading on into the body's later
                            // tags.
                            input.limit(pos);
                            value = HookId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            // The nested parser must consume exactly the declared bytes; any other
                            // end position is reported as an overflow.
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            // Restored in finally so the outer loop sees its original limit even
                            // when the nested parse throws.
                            input.limit(limitBefore);
                        }
                    }

                    // Assigning replaces any action already held, which is how the last action
                    // wins when strict mode is off.
                    action = new OneOf<>(HookDispatchTransactionBody.ActionOneOfType.HOOK_ID_TO_DELETE, value);
                } else if (tag == 18) {
                    if (strictMode) {
                        if (!action.equals(ACTION_UNSET)) {
                            throw new ParseException("A non-repeated action encountered more than once");
                        }
                    }
                    // Tag 18 (field 2, wire type 2) carries a hook creation; the length, limit and
                    // position checks below repeat the hook id steps, using HookCreation's codec.
                    final int messageLength = input.readVarInt(false);
                    final HookCreation value;
                    if (messageLength == 0) {
                        value = HookCreation.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException(
                                    "creation size " + messageLength + " is greater than max " + maxSize);
                        }

                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            final long pos = startPos + messageLength;
                            if (pos > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(pos);
                            value = HookCreation.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }

                    action = new OneOf<>(HookDispatchTransactionBody.ActionOneOfType.CREATION, value);
                } else if (tag == 26) {
                    if (strictMode) {
                        if (!action.equals(ACTION_UNSET)) {
                            throw new ParseException("A non-repeated action encountered more than once");
                        }
                    }
                    // Tag 26 (field 3, wire type 2) carries a hook execution, decoded the same way
                    // through HookExecution's codec, which applies its own depth check to the
                    // maxDepth - 1 passed here.
                    final int messageLength = input.readVarInt(false);
                    final HookExecution value;
                    if (messageLength == 0) {
                        value = HookExecution.DEFAULT;
                    } else {
                        if (messageLength > maxSize) {
                            throw new ParseException(
                                    "execution size " + messageLength + " is greater than max " + maxSize);
                        }

                        final long limitBefore = input.limit();
                        final long startPos = input.position();
                        try {
                            final long pos = startPos + messageLength;
                            if (pos > limitBefore) {
                                throw new BufferUnderflowException();
                            }
                            input.limit(pos);
                            value = HookExecution.PROTOBUF.parse(
                                    input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                            if (startPos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                            }
                        } finally {
                            input.limit(limitBefore);
                        }
                    }

                    action = new OneOf<>(HookDispatchTransactionBody.ActionOneOfType.EXECUTION, value);
                } else {
                    // Every other tag, including a known field number with an unexpected wire
                    // type, goes to defaultCase, whose returned list is kept because it may have
                    // been created there.
                    unknownFields = defaultCase(
                            tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            if (unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's own ordering before being
                // stored in the body.
                Collections.sort(unknownFields);
                // Raises the shared starting capacity to the largest count seen in any parse; for
                // example after a body with 4 unknown fields, later lists start with capacity 4.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new HookDispatchTransactionBody(action, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions, such as the size and duplicate checks above, pass through
            // unchanged; any other exception, such as the buffer exceptions or defaultCase's
            // IOExceptions, is wrapped, so callers receive a ParseException for any failure here.
            if (anyException instanceof ParseException parseException) {
                // propagate ParseException to the caller as is.
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Resolves a tag that no action branch matched and returns the unknown-field list, creating it
    // on the first kept field so the caller can keep adding to it.
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition fieldDefinition,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three tag bits are the wire type; for example tag 8 is field 1 with wire type 0.
        final int wireType = tag & 7;
        // Field number 0 is invalid in protobuf, so tags 0 through 7 fail here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are accepted, so 6 and 7 are rejected before ProtoConstants.get
        // is asked to map them.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A field number the schema does not define is an error in strict mode; otherwise its raw
        // bytes are kept when parseUnknownFields is set, or skipped, with maxSize bounding what
        // extractField or skipField will read.
        if (fieldDefinition == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field number the schema defines only reaches here with the wrong wire type; for
            // example tag 8 is field 1, which the branches above read only as tag 10, so the input
            // is refused rather than skipped.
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
    protected final void writeImpl(
            @NonNull final HookDispatchTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The oneof holds a single kind, so at most one of these three branches writes; an unset
        // action writes nothing before the unknown fields.
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.HOOK_ID_TO_DELETE) {
            // The payload is cast to the type that matches the tested kind and encoded with that
            // type's own codec under the schema's field definition.
            ProtoWriterTools.writeMessage(
                    out,
                    HookDispatchTransactionBodySchema.HOOK_ID_TO_DELETE,
                    (HookId) data.action().as(),
                    HookId.PROTOBUF);
        }
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.CREATION) {
            ProtoWriterTools.writeMessage(
                    out,
                    HookDispatchTransactionBodySchema.CREATION,
                    (HookCreation) data.action().as(),
                    HookCreation.PROTOBUF);
        }
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.EXECUTION) {
            ProtoWriterTools.writeMessage(
                    out,
                    HookDispatchTransactionBodySchema.EXECUTION,
                    (HookExecution) data.action().as(),
                    HookExecution.PROTOBUF);
        }
        // Kept unknown fields are written after the action, each as a rebuilt tag followed by the
        // bytes saved for it at parse time.
        if (!data.getUnknownFields().isEmpty()) {
            for (final UnknownField uf : data.getUnknownFields()) {
                // The field number goes above the three low bits that hold the wire-type ordinal,
                // mirroring parse's tag >>> 3 and tag & 7; for example field 7 with ordinal 2
                // gives 7 << 3 | 2 = 58.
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
    protected final int writeImpl(
            @NonNull final HookDispatchTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // offset advances by the byte count each writer returns, and the method returns the total;
        // for example startOffset 5 ending at offset 37 returns 32, so the array must have room
        // from startOffset onward.
        int offset = startOffset;
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.HOOK_ID_TO_DELETE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HookDispatchTransactionBodySchema.HOOK_ID_TO_DELETE,
                    (HookId) data.action().as(),
                    HookId.PROTOBUF);
        }
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.CREATION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HookDispatchTransactionBodySchema.CREATION,
                    (HookCreation) data.action().as(),
                    HookCreation.PROTOBUF);
        }
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.EXECUTION) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    HookDispatchTransactionBodySchema.EXECUTION,
                    (HookExecution) data.action().as(),
                    HookExecution.PROTOBUF);
        }
        // Uses the same tag layout as the stream writer, written as an unsigned varint followed by
        // the stored bytes.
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
    public int measureRecord(HookDispatchTransactionBody data) {
        // Delegates to the model's own protobufSize instead of performing a trial write.
        return data.protobufSize();
    }

    @Override
    public HookDispatchTransactionBody getDefaultInstance() {
        // Returns the model's shared DEFAULT constant.
        return HookDispatchTransactionBody.DEFAULT;
    }
}
