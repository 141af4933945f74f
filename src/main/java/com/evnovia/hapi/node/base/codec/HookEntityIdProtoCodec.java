/*
 * Converts HookEntityId values to and from protobuf wire bytes, where the entity id is a oneof
 * holding either an account id as field 1 or a contract id as field 2. parseImpl reads tags until
 * the input runs out, hands each nested message to the AccountID or ContractID codec inside a
 * temporarily narrowed read limit, and sends every other tag to defaultCase, which keeps, skips or
 * rejects it. Both writeImpl overloads emit only the oneof branch that is set, then the retained
 * unknown fields; one writes to a stream, the other to a byte array and returns the byte count. A
 * static counter shared by all parses sizes the unknown-field list.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.base.HookEntityId.EntityIdOneOfType;
import com.evnovia.hapi.node.base.schema.HookEntityIdSchema;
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
 * Codec to parse and write the protobuf representation of {@link com.evnovia.hapi.node.base.HookEntityId} instances.
 */
public final class HookEntityIdProtoCodec extends Codec<HookEntityId> {

    /** No-args constructor */
    public HookEntityIdProtoCodec() {

    }

    /**
     * Dynamic variable to hold the initial size of the array to hold the unknown fields.
     * This will be the max size of all the unknown field sizes we have seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * A OneOf object holding constant value of UNSET EntityIdOneOfType instance.
     * This is used to parse the OneOf object when unset.
     */
    public static final OneOf<HookEntityId.EntityIdOneOfType> ENTITY_ID_UNSET = new OneOf<>(EntityIdOneOfType.UNSET, null);

    /**
     * Parses one HookEntityId from input up to its current limit. Nested parsers get maxDepth - 1
     * and the same strict and unknown-field flags, so the rules apply at every level.
     */
    @NonNull
    @Override
    protected final HookEntityId parseImpl(@NonNull final ReadableSequentialData input,
                                           final boolean strictMode,
                                           final boolean parseUnknownFields,
                                           final int maxDepth,
                                           final int maxSize)
            throws ParseException {
        // Each nested parse lowers maxDepth by one, so a deep chain of nested messages ends in a
        // ParseException here instead of recursing without bound.
        if(maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starting from the shared UNSET constant lets strict mode detect a second oneof field
            // by comparing against it. In non-strict mode the last oneof field read wins; for
            // example, account_id followed by contract_id yields a contract id.
            OneOf<EntityIdOneOfType> tempEntityId = ENTITY_ID_UNSET;
            List<UnknownField> unknownFields = null;

            while(input.hasRemaining()){
                final int tag;
                try {
                    // Hitting end of input while reading a tag ends the loop as a normal end of
                    // message rather than an error.
                    tag = input.readVarInt(false);
                } catch (EOFException endOfFile) {
                    break;
                }
                // the field number sits above the three wire type bits of the tag
                final int field = tag >>> 3;
                // The definition is looked up before the switch so that defaultCase can tell an
                // unknown field number from a known field sent with the wrong wire type.
                final FieldDefinition fieldDefinition = HookEntityIdSchema.getField(field);
                // The switch matches the whole tag, not just the field number. A known field with
                // a different wire type, such as tag 8 (field 1, varint), falls to default and
                // fails there.
                switch (tag) {
                    // account_id: field 1, length-delimited
                    // ParseException thrown here as 'entity_id' field has already been parsed once
                    case 10: {
                        // Any set branch counts, so a contract_id after an account_id is also
                        // rejected in strict mode.
                        if (strictMode && !tempEntityId.equals(ENTITY_ID_UNSET)) {
                            throw new ParseException("A non-repeated entity_id encountered more than once");
                        }
                        final AccountID value;
                        final int len = input.readVarInt(false);
                        // A zero length is an empty nested message, so the default instance is
                        // used and no bytes are read.
                        if (len == 0) {
                            value = AccountID.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before the read limit
                            // is changed.
                            if(len > maxSize) throw new ParseException("account_id size " + len + " is greater than max" + " " + maxSize);
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                // The nested bytes must fit inside the current limit. For example,
                                // with position 5, len 10 and limit 12, 15 > 12 throws; the outer
                                // catch wraps it in a ParseException.
                                if (startPos + len > oldLimit)  throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this submessage instead of reading the fields that follow it.
                                input.limit(startPos + len);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly len bytes; stopping early
                                // or reading past the end is treated as a malformed message.
                                if ((startPos + len) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restores the outer limit whether the nested parse returned or
                                // threw, so the outer loop continues over the rest of the message.
                                input.limit(oldLimit);
                            }
                        }

                        // Overwrites any earlier branch, which is how the last oneof field wins
                        // when not in strict mode.
                        tempEntityId = new OneOf<>(EntityIdOneOfType.ACCOUNT_ID, value);
                        break;
                    }

                    // contract_id: field 2, length-delimited
                    // ParseException thrown here as 'entity_id' field has already been parsed once
                    case 18: {
                        // Same duplicate rule as account_id: any branch already set counts,
                        // including an earlier account_id.
                        if (strictMode && !tempEntityId.equals(ENTITY_ID_UNSET)) {
                            throw new ParseException("A non-repeated entity_id encountered more than once");
                        }
                        final ContractID value;
                        final int len = input.readVarInt(false);
                        if (len == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            // Contract ids follow the same length checks, limit narrowing and
                            // restore as account ids.
                            if(len > maxSize) throw new ParseException("contract_id size " + len + " is greater than max" + " " + maxSize);
                            final var oldLimit = input.limit();
                            final var startPos = input.position();
                            try {
                                if (startPos + len > oldLimit)  throw new BufferUnderflowException();
                                input.limit(startPos + len);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + len) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        tempEntityId = new OneOf<>(EntityIdOneOfType.CONTRACT_ID, value);
                        break;
                    }

                    default:
                        // defaultCase may create the list on first use, so its return value must
                        // be stored back here.
                        unknownFields = defaultCase(tag,field,fieldDefinition,strictMode, parseUnknownFields, unknownFields, input, maxSize);
                        break;
                }
            }

            if (unknownFields != null){
                // Sorting here lets both writers emit unknown fields in list order without sorting
                // again.
                Collections.sort(unknownFields);
                // Grows the static starting capacity to the largest count seen by any parse. It is
                // shared by all instances and never shrinks.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields stays null when nothing was kept, and it is passed on as is.
            return new HookEntityId(
                    tempEntityId,
                    unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged; IOExceptions, buffer under- or overflow and
            // other failures are wrapped, so callers see a single exception type.
            if(anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles each tag the switch did not match and returns the unknown-field list, which may be
     * newly created. It consumes the field's bytes or throws.
     */
    private List<UnknownField> defaultCase(int tag,
                                           int field,
                                           FieldDefinition fieldDefinition,
                                           final boolean strictMode,
                                           final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields,
                                           @NonNull final ReadableSequentialData input,
                                           final int maxSize) throws ParseException, IOException {
        // The low three bits are the wire type. For example, tag 26 gives field 3 and wire type 2.
        final int wireType =  tag & 7;
        // Field number 0 is invalid in protobuf; a tag below 8, such as 2, gives it.
        if(field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Protobuf defines wire types 0 to 5 only, so 6 and 7 cannot be skipped or extracted.
        if(wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // A non-null definition here means a known field arrived with an unexpected wire type;
        // that case throws an IOException naming the tag, field and wire type.
        if (fieldDefinition == null) {
            // Strict mode rejects any field number the schema does not define.
            if (strictMode) throw new UnknownFieldException(field);
            else if (parseUnknownFields) {
                if(unknownFields == null) {
                    // Created only when the first unknown field is kept, using the capacity
                    // learned from earlier parses.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field number, wire type and raw value bytes so that the writers can
                // emit the field again unchanged.
                unknownFields.add(
                        new UnknownField(
                                field,
                                ProtoConstants.get(wireType),
                                ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            }
            else{
                // When unknown fields are neither rejected nor kept, their bytes are still
                // consumed so that the next tag is read from the right position.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        }
        else throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]" );
        return unknownFields;
    }

    /**
     * Writes at most one oneof field, chosen by kind. An UNSET entity id writes no entity field,
     * only the unknown fields.
     */
    @Override
    protected final void writeImpl(@NonNull final HookEntityId data, @NonNull final WritableSequentialData out) throws IOException {
        // The kind decides which type as() is cast to, so each branch casts only the value its
        // kind names.
        if (data.entityId().kind() == EntityIdOneOfType.ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(out, HookEntityIdSchema.ACCOUNT_ID, (AccountID) data.entityId().as(), AccountID.PROTOBUF);
        }
        if (data.entityId().kind() == EntityIdOneOfType.CONTRACT_ID) {
            ProtoWriterTools.writeMessage(out, HookEntityIdSchema.CONTRACT_ID, (ContractID) data.entityId().as(), ContractID.PROTOBUF);
        }

        // write unknown fields in their tag order
        if(!data.getUnknownFields().isEmpty()){
            // the list is sorted by tag order, so write them directly
            data.getUnknownFields().forEach( uf -> {
                // Rebuilds the tag from field number and wire-type ordinal. For example, field 5
                // with wire type 2 gives 5 << 3 | 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored value bytes follow the tag directly, as extractField read them during
                // parsing.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Writes into output from startOffset, advancing the offset by the byte count each write
     * returns.
     */
    @Override
    protected final int writeImpl(@NonNull final HookEntityId data, @NonNull final byte[] output, int startOffset) {
        int offset = startOffset;
        if (data.entityId().kind() == EntityIdOneOfType.ACCOUNT_ID) {
            offset+= ProtoArrayWriterTools.writeMessage(output, offset, HookEntityIdSchema.ACCOUNT_ID, (AccountID) data.entityId().as(), AccountID.PROTOBUF);
        }
        if (data.entityId().kind() == EntityIdOneOfType.CONTRACT_ID) {
            offset+= ProtoArrayWriterTools.writeMessage(output, offset, HookEntityIdSchema.CONTRACT_ID, (ContractID) data.entityId().as(), ContractID.PROTOBUF);
        }

        // write unknown fields in their tag order
        for(UnknownField uf: data.getUnknownFields()){
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output,offset, tag);
                offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written. For example, starting at 4 and ending at 20 gives 16.
        return offset - startOffset;

    }

    @Override
    public int measureRecord(final HookEntityId data) {
        // Uses the size the record reports about itself rather than measuring by writing.
        return data.protobufSize();
    }

    @Override
    public HookEntityId getDefaultInstance() {
        return HookEntityId.DEFAULT;
    }
}
