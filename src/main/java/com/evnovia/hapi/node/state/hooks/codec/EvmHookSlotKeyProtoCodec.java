/*
 * Decodes and encodes EvmHookSlotKey in protobuf wire format. The record holds a nested HookId
 * message in field 1 and a byte-string key in field 2. parseImpl reads tags until the input is
 * exhausted and parses hook_id inside a limit set to its declared length. Any other tag goes to
 * defaultCase, which rejects it, keeps it or skips it. Unknown fields that are kept are sorted,
 * stored in the record, and written after the known fields by both writeImpl variants. Every parse
 * in the class shares the static size hint.
 */
package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.hapi.node.state.hooks.schema.EvmHookSlotKeySchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines the protobuf encoding for an {@link EvmHookSlotKey}
 */
public final class EvmHookSlotKeyProtoCodec extends Codec<EvmHookSlotKey> {
    /**
     * Capacity for new unknown-field lists. After each parse it is raised to the largest list seen
     * so far and is never lowered.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final EvmHookSlotKey parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested HookId parse passes maxDepth - 1, so parsing that nests too deeply fails
        // here before any input is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays null when field 1 is absent, while a present but zero-length hook_id becomes
            // HookId.DEFAULT.
            HookId temp_hook_id = null;
            // A missing key field leaves the key empty rather than null.
            Bytes temp_key = Bytes.EMPTY;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we catch an EOFException then we are done parsing.
                    break;
                }

                // For tag 0xA, 0xA >>> 3 = 1 is the field number and 0xA & 7 = 2 is the
                // length-delimited wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = EvmHookSlotKeySchema.getField(field);
                // The switch matches the full tag, so a known field number with an unexpected wire
                // type goes to defaultCase.
                switch (tag) {
                    case 0xA /* 1 : BYTES hook_id */:
                        {
                            // In strict mode a repeated hook_id is an error. Otherwise the later
                            // value replaces the earlier one.
                            if (strictMode && temp_hook_id != null) {
                                throw new ParseException("A non-repeated hook_id encountered more than once");
                            }
                            final HookId value;
                            final int messageLength = input.readVarInt(false);
                            // A zero-length body is an all-default HookId, and no nested parse is
                            // started.
                            if (messageLength == 0) {
                                value = HookId.DEFAULT;
                            } else {
                                // A declared length above maxSize is rejected before any of its
                                // bytes are read.
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "hook_id size " + messageLength + " is greater than max " + maxSize);
                                }
                                // Attempt to parse with a limit
                                final long limitBefore = input.limit();
                                final long start = input.position();
                                try {
                                    // The declared length must fit within the current limit. For
                                    // example, start 8, length 10 and limit 12 give 18 > 12, and
                                    // the resulting exception is wrapped as a ParseException.
                                    if (start + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    // The nested parse may read only the declared bytes and cannot
                                    // run into the key that may follow.
                                    input.limit(start + messageLength);
                                    value = HookId.PROTOBUF.parse(
                                            input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // The nested parse must end exactly at the slice end. Any
                                    // bytes left inside it would otherwise be read as outer
                                    // fields.
                                    if (start + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    // Restore the limit
                                    input.limit(limitBefore);
                                }
                            }
                            temp_hook_id = value;
                            break;
                        }
                    case 0x12 /* 2 : BYTES key */:
                        // Reads a length-prefixed byte run, passing maxSize as the bound. There is
                        // no duplicate check, so the last key wins even in strict mode.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_key = value;
                        break;
                    default:
                        // The returned list replaces the local, because defaultCase may create it
                        // on first use.
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            if ($unknownFields != null) {
                // Kept unknown fields are sorted by UnknownField's own ordering before they are
                // stored in the record.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new EvmHookSlotKey(temp_hook_id, temp_key, $unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that no case matched: it throws on malformed or disallowed input, or else
     * keeps or skips the field and returns the possibly new list.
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
        final int wireType = tag & 7;
        // Field 0 is not a valid field number
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // We don't know the wire type
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // At this point we have no idea what the field is, but the world is still in balance.
        // We can skip the field and move on.

        // If the field is not known, then we either skip it or throw an exception
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }

                    // The raw encoded bytes are stored so the write methods can emit them again
                    // unchanged.
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return $unknownFields;
            }
        } else {
            // Reached when the number is in the schema but the wire type did not match. For
            // example, tag 0x8 is field 1 as a varint, while hook_id is accepted only as 0xA.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final EvmHookSlotKey data, @NonNull final WritableSequentialData out)
            throws IOException {

        // The hook id is written before the key, and both are written before any unknown fields.
        ProtoWriterTools.writeMessage(out, EvmHookSlotKeySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        ProtoWriterTools.writeBytes(out, EvmHookSlotKeySchema.KEY, data.key(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. Field 3
                // with wire type 0 gives (3 << 3) | 0 = 24, which is written as a varint before
                // the kept bytes.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(
            @NonNull final EvmHookSlotKey data, @NonNull final byte[] output, int startOffset) {

        // Each array-writer call returns the bytes it wrote, so offset - startOffset at the end is
        // the total written.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(
                output, offset, EvmHookSlotKeySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, EvmHookSlotKeySchema.KEY, data.key(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(EvmHookSlotKey data) {
        // The size comes from the record's own protobufSize rather than from encoding the record.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EvmHookSlotKey getDefaultInstance() {
        return EvmHookSlotKey.DEFAULT;
    }
}
