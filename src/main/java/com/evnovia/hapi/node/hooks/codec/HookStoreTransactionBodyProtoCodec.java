package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
import com.evnovia.hapi.node.hooks.HookStoreTransactionBody;
import com.evnovia.hapi.node.hooks.schema.HookStoreTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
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
 * Protobuf codec for the HookStoreTransactionBody data class.
 */
public final class HookStoreTransactionBodyProtoCodec extends Codec<HookStoreTransactionBody> {
    /**
     * Shared by every parse in this class. It grows to the largest unknown-field count seen, so
     * later lists start big enough.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses an object from its bytes in the protobuf format. This method should only
     * be used by internal Codec implementation. Developers should use one of the other parse()
     * methods to parse bytes into an object.
     *
     * @param input The data input stream to read from
     * @param strictMode If strict parsing is to be used
     * @param maxDepth We limit how deeply messages can be nested, to avoid stack overflow.
     * @param maxSize the maximum size of all elements in the object (e.g. length of a string, number of elements in an
     *     array, etc.)
     * @return parsed object
     * @throws ParseException If a parsing error occurs
     */
    @Override
    @NonNull
    protected final HookStoreTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // set all the defaults to start with
            HookId temp_hook_id = null;
            List<EvmHookStorageUpdate> temp_storage_updates = Collections.emptyList();
            // Stays null unless an unknown field is kept, so messages without them allocate no
            // list.
            List<UnknownField> $unknownFields = null;

            // read all the fields in from input, until we hit the end of the input stream
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message normally rather
                    // than failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the field number sits above the 3 wire type bits
                final int field = tag >>> 3;
                // Looked up only for the default case, where a known field number arriving with an
                // unexpected wire type is rejected.
                final FieldDefinition f = HookStoreTransactionBodySchema.getField(field);
                // Cases match the whole tag, field << 3 | wire type. 10 is field 1 and 18 is field
                // 2, both length-delimited (wire type 2).
                switch (tag) {
                    case 10 -> { // field 1 - hook_id
                        // A repeated hook_id is an error only in strict mode; otherwise the last
                        // one wins.
                        if (strictMode && temp_hook_id != null) {
                            throw new ParseException("A non-repeated hook_id encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final HookId value;
                        // A zero-length message decodes to the default without calling the nested
                        // parser.
                        if (messageLength == 0) {
                            value = HookId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("hook_id size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The limit is narrowed to the declared length so the nested parser
                            // cannot read into following fields. It is restored in finally even
                            // when parsing throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = HookId.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly messageLength bytes;
                                // stopping short is treated as a malformed encoding.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_hook_id = value;
                    }
                    // This is a repeated field: each occurrence appends one element, so there is
                    // no duplicate check.
                    case 18 -> { // field 2 - storage_updates
                        final int messageLength = input.readVarInt(false);
                        final EvmHookStorageUpdate value;
                        if (messageLength == 0) {
                            value = EvmHookStorageUpdate.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("storage_updates size " + messageLength
                                        + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EvmHookStorageUpdate.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before appending, so at most maxSize elements are kept and the
                        // next one raises.
                        if (temp_storage_updates.size() >= maxSize) {
                            throw new ParseException("storage_updates size %d is greater than max maxSize".formatted(temp_storage_updates.size()));
                        }
                        // The result is reassigned because the starting empty list cannot be added
                        // to.
                        temp_storage_updates = ProtoParserTools.addToList(temp_storage_updates, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                }
            }
            // Freezes the list once parsing is done so the built object cannot be changed through
            // it.
            if (temp_storage_updates instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }

            if ($unknownFields != null) {
                // sort in place to avoid an intermediate copy
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            // build the parsed object and return it
            return new HookStoreTransactionBody(temp_hook_id, temp_storage_updates, $unknownFields);

        } catch (final Exception anyException) {
            // rethrow the appropriate ParseException
            if (anyException instanceof ParseException parseException) {
                // Passed through unchanged so a ParseException is not wrapped twice.
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    private List<UnknownField> defaultCase(final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            @NonNull final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        // the wire type is held in the lowest 3 bits of the tag
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Field not found
        if (f == null) {
            // Strict mode rejects an unknown field. Otherwise its bytes are kept when
            // parseUnknownFields is set and skipped when it is not.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached only for a known field number whose tag matched no case above, meaning its
            // wire type differs from the expected one.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write an instance of HookStoreTransactionBody to the output stream.
     *
     * @param data The data object to write
     * @param out The output data stream to write to
     * @throws IOException If an IO error occurs
     */
    @Override
    protected final void writeImpl(@NonNull final HookStoreTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // write all the fields in field number order
        ProtoWriterTools.writeMessage(out, HookStoreTransactionBodySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        // Fields are written in field number order, before any unknown fields.
        ProtoWriterTools.writeMessageList(out, HookStoreTransactionBodySchema.STORAGE_UPDATES, data.storageUpdates(), EvmHookStorageUpdate.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type ordinal, so the
                // ordinal must equal the wire type number. For example, field 5 with wire type 0
                // gives 40, followed by the bytes kept during parsing.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write an instance of HookStoreTransactionBody to the output byte array
     *
     * @param data The data object to write
     * @param output The output byte array to write to
     * @param startOffset Offset to start writing to
     * @return Number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final HookStoreTransactionBody data, @NonNull final byte[] output, final int startOffset) {
        // write all the fields in field number order
        int offset = startOffset;
        // Each writer returns its byte count, which advances offset; the difference from
        // startOffset is the total.
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HookStoreTransactionBodySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, HookStoreTransactionBodySchema.STORAGE_UPDATES, data.storageUpdates(), EvmHookStorageUpdate.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // return number of bytes written
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes we will need when we write. For protobuf this is
     * done with a fast "measure record" option that calculates size but does not
     * write.
     *
     * @param data The data object to measure
     * @return Size in bytes needed to store the output
     */
    @Override
    public int measureRecord(HookStoreTransactionBody data) {
        return data.protobufSize();
    }

    /**
     * Get the default instance.
     *
     * @return the default instance
     */
    @Override
    public HookStoreTransactionBody getDefaultInstance() {
        return HookStoreTransactionBody.DEFAULT;
    }
}
