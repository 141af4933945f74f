/*
 * Converts ContractActions to and from protobuf wire bytes. The message holds one repeated,
 * length-delimited field of ContractAction sub-messages plus any unknown fields. parseImpl reads
 * tags until input runs out, sends field 1 to a bounded nested parse, and hands every other tag to
 * defaultCase, which rejects, collects or skips it. Both writeImpl overloads emit the action list
 * first and then the kept unknown fields, one into a stream and one into a byte array at an
 * offset. The static unknown-field capacity is shared by every parse made through this class.
 */
package com.evnovia.hapi.streams.codec;

import com.evnovia.hapi.streams.ContractAction;
import com.evnovia.hapi.streams.ContractActions;
import com.evnovia.hapi.streams.schema.ContractActionsSchema;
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
 * Protobuf codec for {@link ContractActions} model object.
 */
public final class ContractActionsProtoCodec extends Codec<ContractActions> {
    /**
     * Starting capacity for the unknown-field list of the next parse. It is static, so all parses
     * share it, and it only ever grows, to the largest count of unknown fields seen in one
     * message.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final  ContractActions parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a chain of sub-messages deeper than
        // the starting depth fails here instead of recursing further.
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
            // Stays the empty list when no action is read, so a message without field 1 yields an
            // empty list rather than null.
            List<ContractAction> temp_contract_actions = Collections.emptyList();
            // Created lazily by defaultCase only when an unknown field is kept, so null means none
            // were collected.
            List<UnknownField> $unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                // An end of input while reading a tag ends the message.
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) { break; }
                // The low three bits are the wire type and the rest is the field number; tag 10
                // gives field 1 with wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractActionsSchema.getField(field);
                // Dispatch is on the whole tag, so field 1 sent with any wire type other than
                // length-delimited misses case 10 and is rejected in defaultCase as a bad tag.
                switch (tag) {
                    // 10 is (1 << 3) | 2, meaning field 1, length-delimited; each occurrence adds
                    // one ContractAction, in the order read.
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final ContractAction value;
                        // A zero-length entry still counts as an element; it becomes the default
                        // action without a nested parse.
                        if (messageLength == 0) {
                            value = ContractAction.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before any of its
                            // bytes are read.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                    "contract_actions size " + messageLength + " is " + "greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length that runs past the current limit fails at once rather
                                // than reading bytes outside this message.
                                if (startPos + messageLength > limitBefore) { throw new BufferUnderflowException(); }
                                // Narrowing the limit keeps the nested parse inside its own bytes;
                                // with startPos 5 and length 20 the limit becomes 25, and the
                                // nested parser sees end of input there.
                                input.limit(startPos + messageLength);
                                value = ContractAction.PROTOBUF.parse(input, strictMode,parseUnknownFields,maxDepth - 1, maxSize);
                                // The nested parse must end exactly at startPos + messageLength;
                                // stopping short throws, and the catch below turns that into a
                                // ParseException.
                                if ((startPos + messageLength) != input.position()) { throw new BufferOverflowException(); }
                            } finally {
                                // Restored in finally so the outer loop reads with its original
                                // limit even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so a list holds at most maxSize
                        // actions and one more entry fails.
                        if (temp_contract_actions.size() >= maxSize) {
                            throw new ParseException("contract_actions size %d is greater than max maxSize".formatted(temp_contract_actions.size()));
                        }
                        temp_contract_actions = ProtoParserTools.addToList(temp_contract_actions, value);
                    }
                    default -> {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Freezes the list built by addToList so the returned message can't be changed; the
            // empty default list is not of this type and is left as is.
            if (temp_contract_actions instanceof UnmodifiableArrayList ual) { ual.makeReadOnly(); }
            if ($unknownFields != null) {
                // Then sort the list of unknown fields so they are serialized in the same order.
                Collections.sort($unknownFields);
                // Size the array as the initial size of the next object so it has no wasted allocation.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ContractActions(temp_contract_actions, $unknownFields);
        } catch (final Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Handles every tag that parseImpl has no case for. Field 0 and wire types above 5 are
     * rejected. An unknown field number throws in strict mode, is kept as bytes when
     * parseUnknownFields is set, and is skipped otherwise. A known field number with an unmatched
     * tag is a bad tag. The returned list may be newly created here, so the caller must keep it.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
                                int wireType = tag & 7;
                                if (field == 0) {
                                    throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                                } else if(wireType > 5) {
                                    throw new IOException("Cannot understand wire_type of "+wireType);
                                } else if (f == null) {
                                    if (strictMode) {
                                        throw new UnknownFieldException(field);
                                    } else if (parseUnknownFields) {
                                if ($unknownFields == null) {
                                    // Sized from the shared static capacity so a message like
                                    // earlier ones needs no regrowth.
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                $unknownFields.add(new UnknownField(
                                        field,
                                        ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                            }
                        } else {
                            // Reached when the field number is known but the tag matched no case;
                            // tag 8, for example, is field 1 with wire type 0.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(
            @NonNull final ContractActions data,
            @NonNull final WritableSequentialData out) throws IOException  {
        // The action list is written first and the unknown fields after it, in the sorted order
        // parseImpl left them in.
        ProtoWriterTools.writeMessageList(out, ContractActionsSchema.CONTRACT_ACTIONS, data.contractActions(), ContractAction.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as field << 3 | wire type ordinal, so field 5 with ordinal 2
                // gives 42; the field's stored bytes follow it.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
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
            @NonNull final ContractActions  data,
            @NonNull final byte[] output,
            final int startOffset) {
        // Each writer returns the number of bytes it wrote, which advances offset; the total since
        // startOffset is the result.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessageList(output, offset, ContractActionsSchema.CONTRACT_ACTIONS, data.contractActions(), ContractAction.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ContractActions data) {
        // Delegates to the model's own size calculation instead of walking the fields here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContractActions getDefaultInstance() { return ContractActions.DEFAULT; }
}
