/*
 * Reads and writes ContractDeleteTransactionBody in protobuf wire format. parse loops over tagged
 * fields until the input runs out. It reads each nested ID inside a temporary input limit equal to
 * its declared length, so the nested codec cannot read past it. It keeps the last value seen for
 * each field and collects unrecognised fields when asked to. write emits the known fields through
 * ProtoWriterTools, then replays any kept unknown fields as raw tag and bytes. measure and
 * fastEquals are both built on a full parse.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody;
import com.evnovia.hapi.node.contract.ContractDeleteTransactionBody.ObtainersOneOfType;
import com.evnovia.hapi.node.contract.schema.ContractDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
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
 * Generated codec implementation for serialization and deserialization for ContractDeleteTransactionBody
 */
public final class ContractDeleteTransactionBodyProtoCodec extends Codec<ContractDeleteTransactionBody> {
    /**
     * Starting capacity for the unknown-field list. The field is static, so every parse shares it,
     * and it grows to the largest unknown-field count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Unset one-of that parse starts from when no transfer field is present in the input.
     */
    public static final OneOf<ObtainersOneOfType> OBTAINERS_UNSET = new OneOf<>(ObtainersOneOfType.UNSET, null);

    /**
     * Parses an instance of ContractDeleteTransactionBody from bytes
     *
     * @param input the sequential data with protobuf encoded bytes to be parsed
     */
    @NonNull
    @Override
    public ContractDeleteTransactionBody parse(@NonNull final ReadableSequentialData input, final boolean strictMode,final boolean parseUnknownFields, int maxDepth)
            throws ParseException {
        // Nested messages are parsed with maxDepth - 1, so a negative value means the nesting
        // limit was passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ContractID temp_contractID = null;
            OneOf<ObtainersOneOfType> temp_obtainers = OBTAINERS_UNSET;
            boolean temp_permanent_removal = false;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag ends the loop normally, and the
                    // fields read so far are kept.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // A tag holds the field number in its upper bits and the wire type in its low
                // three bits. For example, tag 26 gives field 26 >>> 3 = 3 and wire type 26 & 7 =
                // 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ContractDeleteTransactionBodySchema.getField(field);
                // The cases match whole tags: 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
                // (length-delimited), and 32 is field 4 with wire type 0 (varint). A known field
                // number arriving with any other wire type falls through to default.
                switch(tag) {
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        ContractID value;
                        // A zero-length nested message yields the ContractID default instance, so
                        // a present but empty contractID differs from an absent one, which stays
                        // null.
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            // The declared length is checked against the maximum before it is used
                            // to move the input limit.
                            if (messageLength > 2097152) {
                                throw new ParseException("contractID size " + messageLength + " is greater than max 2097152");
                            }
                            // The limit is narrowed to the end of this sub-message. For example,
                            // position 5 and length 4 give limit 9, so the nested parse sees only
                            // bytes 5 to 8; a length running past the current limit fails first
                            // with BufferUnderflowException.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                // The nested parse must use up exactly the declared length;
                                // stopping short means the length and the contents disagree.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring the outer limit in finally keeps the caller's view of
                                // the input correct even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_contractID = value;
                    }
                    case 18 -> {
                        final int messageLength = input.readVarInt(false);
                        AccountID value;
                        if (messageLength == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transferAccountID size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Fields 2 and 3 share the obtainers one-of, so each one replaces the
                        // other and the last one on the wire is kept.
                        temp_obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_ACCOUNT_ID, value);
                    }
                    case 26 -> {
                        final int messageLength = input.readVarInt(false);
                        ContractID value;
                        if (messageLength == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("transferContractID size " + messageLength + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_obtainers = new OneOf<>(ObtainersOneOfType.TRANSFER_CONTRACT_ID, value);
                    }
                    case 32 -> {
                        // A repeated field 4 simply overwrites the earlier value.
                        final boolean value = ProtoParserTools.readBool(input);
                        temp_permanent_removal = value;
                    }
                    // Field number 0 and wire types 6 and 7 are invalid in any message. A field
                    // number the schema doesn't know is unknown: strict mode rejects it, and
                    // otherwise it is kept or skipped. A field the schema does know, for example
                    // tag 8 (field 1, wire type 0) if field 1 is defined, is rejected as a bad
                    // tag.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                // The list is created lazily, so messages without unknown fields
                                // keep a null list here.
                                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // skipField moves past the value without storing it, which keeps
                                // the input aligned for the next tag.
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            // Kept unknown fields are sorted, and the shared starting capacity is raised to this
            // count for later parses.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ContractDeleteTransactionBody(
                temp_contractID,
                temp_obtainers,
                temp_permanent_removal,
                $unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; any other exception is wrapped, so
            // callers see only ParseException.
            if(anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Writes the given object to the output stream in protobuf format
     *
     * @param data The ContractDeleteTransactionBody object to write.
     * @param out the output to write to
     */
    @Override
    public void write(@NonNull final ContractDeleteTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {
        // Fields are written in field-number order. The contract ID is always passed to
        // writeMessage, and the one-of is written only for the arm that is chosen.
        ProtoWriterTools.writeMessage(out, ContractDeleteTransactionBodySchema.CONTRACT_ID, data.contractID(), ContractID.PROTOBUF);
        // The cast is needed because the one-of holds its value untyped; the kind check just
        // before it decides which type it is.
        if(data.obtainers().kind() == ObtainersOneOfType.TRANSFER_ACCOUNT_ID) ProtoWriterTools.writeMessage(out, ContractDeleteTransactionBodySchema.TRANSFER_ACCOUNT_ID, (AccountID) data.obtainers().as(), AccountID.PROTOBUF);
        if(data.obtainers().kind() == ObtainersOneOfType.TRANSFER_CONTRACT_ID) ProtoWriterTools.writeMessage(out, ContractDeleteTransactionBodySchema.TRANSFER_CONTRACT_ID, (ContractID) data.obtainers().as(), ContractID.PROTOBUF);
        ProtoWriterTools.writeBoolean(out, ContractDeleteTransactionBodySchema.PERMANENT_REMOVAL, data.permanentRemoval(), true);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field << 3 | wire type. The enum ordinal stands for the
                // wire-type number, matching ProtoConstants.get(wireType) in parse, so field 7
                // with wire type 2 gives tag 58.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes that would be written if this object
     * were written in protobuf format
     *
     * @param data ContractDeleteTransactionBody to measure.
     */
    @Override
    public int measureRecord(ContractDeleteTransactionBody data) {
        // Size comes from the model object's own protobufSize rather than from encoding the data.
        return data.protobufSize();
    }

    /**
     * Returns the number of bytes consumed when parsing one object from the input
     *
     * @param input to measure.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {

        // Parses one whole message and returns how far the position moved, so the input is left
        // just past the message.
        final long start = input.position();
        this.parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Equality check of a {@code ContractDeleteTransactionBody} against one parsed from the input.
     *
     * @param item  non-null item to be tested for equality
     * @param input non-null bytes to be tested for equality
     */
    @Override
    public boolean fastEquals(
            @NonNull final ContractDeleteTransactionBody item,
            @NonNull final ReadableSequentialData input) throws ParseException {
        // No shortcut is taken: the input is fully parsed and compared with equals, and the parse
        // advances the input.
        return item.equals(this.parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContractDeleteTransactionBody getDefaultInstance() {
        return ContractDeleteTransactionBody.DEFAULT;
    }
}
