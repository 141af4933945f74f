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
 * <p>
 *     HAPI Protocol Buffer Codec for the <a href="#com.evnovia.hapi.node.hooks.HookStoreTransactionBody">HookStoreTransactionBody</a> model object.
 * </p>
 *
 * @see com.evnovia.hapi.node.hooks.HookStoreTransactionBody
 * @see com.evnovia.pbj.runtime.Codec Codec for parsing and writing of protobuf and json model objects
 */
public final class HookStoreTransactionBodyProtoCodec implements Codec<HookStoreTransactionBody> {

    /** Initial capacity for unknown-field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a {@link HookStoreTransactionBody} from the input data.
     *
     * @param input The input data to parse from.
     * @param strictMode A flag indicating whether strict parsing should be used.
     * @param parseUnknownFields If true, save fields that are not defined in the message
     * @param maxDepth maximum depth of recursion.
     * @param maxSize maximum size of the message in bytes
     * @return The parsed {@link HookStoreTransactionBody} object.
     * @throws ParseException If the input data cannot be parsed.
     */
    @Override
    @NonNull
    public HookStoreTransactionBody parse(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the input
        // nests too deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            HookId temp_hook_id = null;
            // Stays Collections.emptyList when no storage_updates element appears in the input.
            // hook_id stays null when it is absent.
            List<EvmHookStorageUpdate> temp_storage_updates = Collections.emptyList();
            List<UnknownField> $unknownFields = null;
            int tag;
            while (input.hasRemaining()) {
                // An EOFException while reading a tag is a normal end of message. An end of input
                // inside a field body fails the parse.
                try {
                    // Read the tag of the next field
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // End of stream reached, stop parsing
                    break;
                }
                // For tag 10, field is 10 >>> 3 = 1 and wire type is 10 & 7 = 2, which is
                // length-delimited.
                final int field = tag >>> 3;
                final FieldDefinition f = HookStoreTransactionBodySchema.getField(field);
                // The cases match whole tags, so a known field with an unexpected wire type
                // reaches the default branch.
                switch (tag) {
                        // Field 1 - hook_id
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        // A zero-length nested message becomes DEFAULT without calling the nested
                        // parser.
                        if (messageLength == 0) {
                            temp_hook_id = HookId.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "hook_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Checked before narrowing, so the nested parser never gets bytes
                                // past the enclosing limit.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until no bytes remain, so the narrowed
                                // limit marks where this field ends.
                                input.limit(startPos + messageLength);
                                temp_hook_id = HookId.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                // The nested parse must consume exactly messageLength bytes, or
                                // the remainder would be misread as fields of this message.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The limit is restored in finally so the outer limit survives a
                                // failed nested parse.
                                input.limit(limitBefore);
                            }
                        }
                    }
                    // Field 2 - storage_updates
                    case 18 -> {
                        // Tag 18 is the repeated field 2. Each occurrence adds one element rather
                        // than replacing the previous one.
                        final int messageLength = input.readVarInt(false);
                        EvmHookStorageUpdate value;
                        // An empty element still becomes DEFAULT and is appended, so it counts
                        // toward the cap below.
                        if (messageLength == 0) {
                            value = EvmHookStorageUpdate.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "storage_updates size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = EvmHookStorageUpdate.PROTOBUF.parse(input, strictMode, parseUnknownFields,
                                        maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Reject the element once the list already holds maxSize entries
                        if (temp_storage_updates.size() >= maxSize) {
                            // Here maxSize counts elements, not bytes. With maxSize 3, the fourth
                            // element is rejected.
                            throw new ParseException("storage_updates size %d is greater than max maxSize"
                                    .formatted(temp_storage_updates.size()));
                        }
                        // The result of addToList is kept because the starting
                        // Collections.emptyList cannot take an add.
                        temp_storage_updates = ProtoParserTools.addToList(temp_storage_updates, value);
                    }
                    default -> $unknownFields = defaultCase(tag,field,f,strictMode,parseUnknownFields,$unknownFields,input,maxSize);
                }
            }
            // Mark this list as read-only
            if (temp_storage_updates instanceof UnmodifiableArrayList ual) {
                // An empty result is still Collections.emptyList, which this check skips.
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorting uses UnknownField's natural ordering, so the stored order does not
                // depend on input order.
                Collections.sort($unknownFields);
                // This static capacity hint is shared by every parse with this codec and only
                // grows.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new HookStoreTransactionBody(temp_hook_id, temp_storage_updates, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as it is. Any other exception is wrapped, so callers
            // only ever see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch did not match. It returns the unknown-field list, created on
     * first use.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        final int wireType = tag & 7;
        // Failed to parse the tag (this is really very bad, and probably means
        // the protobuf stream is corrupted in some truly spectacular way)
        if (field == 0) {
            // Field number 0 is never valid, so any tag below 8 means corrupt input.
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
                // Raw bytes are kept so write can emit the field again unchanged.
                $unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));} else {
                // Skipping still advances past the field body, so the next read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
            }
        } else {
            // The field number is known but its tag matched no case, so the wire type is wrong for
            // that field.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes a {@link HookStoreTransactionBody} to the output data.
     *
     * @param data The {@link HookStoreTransactionBody} object to write to the output data.
     * @param out The output data to write to.
     */
    @Override
    public void write(@NonNull final HookStoreTransactionBody data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, HookStoreTransactionBodySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        // Writes one tagged entry per element, in list order.
        ProtoWriterTools.writeMessageList(out, HookStoreTransactionBodySchema.STORAGE_UPDATES, data.storageUpdates(), EvmHookStorageUpdate.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and wire type ordinal. Field 4 with
                // ordinal 2 gives 4 << 3 | 2 = 34.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes a {@link HookStoreTransactionBody} to the output data.
     *
     * @param data The {@link HookStoreTransactionBody} object to write to the output data.
     * @param output The output data to write to.
     */
    @Override
    public int write(@NonNull final HookStoreTransactionBody data, @NonNull final byte[] output, int startOffset) {
        // The returned value is the number of bytes written, not the end offset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, HookStoreTransactionBodySchema.HOOK_ID, data.hookId(),
                HookId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, HookStoreTransactionBodySchema.STORAGE_UPDATES, data.storageUpdates(),
                EvmHookStorageUpdate.PROTOBUF);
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
        // The size is how far the position moved while parsing. The input ends up after the
        // message.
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
    public int measureRecord(HookStoreTransactionBody data) {
        // Computed from the object alone, with no parsing.
        return data.protobufSize();
    }

    /**
     * Checks if the {@link HookStoreTransactionBody} object is equivalent to the object found within the data.
     *
     * @param item The object to compare with the data.
     * @param input The data containing the object.
     * @return {@code true} if the object is equivalent, {@code false} otherwise.
     * @throws ParseException If the data cannot be parsed.
     */
    @Override
    public boolean fastEquals(@NonNull HookStoreTransactionBody item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // Parses the whole message and compares with equals.
        return item.equals(parse(input));
    }

    @Override
    public HookStoreTransactionBody getDefaultInstance() {
        return HookStoreTransactionBody.DEFAULT;
    }
}
