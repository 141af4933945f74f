/*
 * Decodes and encodes the protobuf wire form of TransactionOutput, a record whose payload is a
 * one-of over seven output kinds plus any unknown fields kept from the input. parseImpl reads tags
 * in a loop and frames each length-delimited sub-message by narrowing the input limit, handing it
 * to that kind's own codec and then restoring the limit. Tags it does not recognise go to
 * defaultCase, which rejects, keeps or skips them depending on the strictMode and
 * parseUnknownFields flags. The two writeImpl overloads write the one chosen payload and then
 * re-emit any kept unknown fields, one to a stream and one into a byte array.
 */
package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CallContractOutput;
import com.evnovia.hapi.block.stream.output.CreateAccountOutput;
import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.block.stream.output.CreateScheduleOutput;
import com.evnovia.hapi.block.stream.output.EthereumOutput;
import com.evnovia.hapi.block.stream.output.SignScheduleOutput;
import com.evnovia.hapi.block.stream.output.TransactionOutput;
import com.evnovia.hapi.block.stream.output.UtilPrngOutput;
import com.evnovia.hapi.block.stream.output.schema.TransactionOutputSchema;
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
 * Codec to read/write the protobuf representation of {@link TransactionOutput}
 */
public final class TransactionOutputProtoCodec extends Codec<TransactionOutput> {
    /**
     * Static, so every parse call in the process shares it; it starts at 1 and only ever grows, to
     * the largest count of unknown fields one message has held, and is used as the starting
     * capacity of the next unknown-field list.
     */
    private static int initialSizeOfUnknownFieldsArray= 1;

    /**
     * OneOf for the transaction field of the TransactionOutput class
     */
    public static final OneOf<TransactionOutput.TransactionOneOfType> TRANSACTION_UNSET = new OneOf<>(TransactionOutput.TransactionOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final TransactionOutput parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested parse is called with maxDepth-1, so a value of 0 still parses this message,
        // but any sub-message it contains is called with -1 and fails here.
        if (maxDepth < 0) {
          throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays TRANSACTION_UNSET if no payload tag appears; outside strict mode a later
            // payload tag replaces an earlier one, so the last one read wins.
            OneOf<TransactionOutput.TransactionOneOfType> transaction = TRANSACTION_UNSET;
            // NOTE: don't allocate the list, it could be moved or discarded.  We only make the list if we need it.
            List<UnknownField> $unknownFields = null;
            // Declared outside the loop only to carry the last tag read; it is reassigned at the
            // top of every pass.
            int fieldTag = 0;
            while (input.hasRemaining()) {
                try {
                  // Running out of bytes while reading a tag ends the loop quietly instead of
                  // failing, so the message is built from what was read up to that point.
                  fieldTag = input.readVarInt(false);
                } catch (EOFException ex) {
                  break;
                }
                // The low three bits of a tag hold the wire type and the rest the field number;
                // for tag 26, 26 >>> 3 is 3 and 26 & 7 is 2.
                final int field = fieldTag >>> 3;
                final FieldDefinition fieldDefinition = TransactionOutputSchema.getField(field);
                // The switch matches the whole tag, not just the field number, so a known field
                // sent with another wire type, such as tag 8 (field 1, wire type 0), falls to the
                // default branch.
                switch(fieldTag) {
                    // Tag 10 is field 1 with wire type 2, a length-delimited message.
                    case 10 -> { // field #1 - util_prng
                        // The check compares against any set payload, not only util_prng, so in
                        // strict mode a second payload of any of the seven kinds is rejected.
                        if (strictMode && !transaction.equals(TRANSACTION_UNSET)) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        // Limit and position are saved before narrowing so the outer limit can be
                        // put back and the expected end position checked afterwards.
                        final long temp_limit = input.limit();
                        final long temp_pos = input.position();
                        final UtilPrngOutput temp_util_prng;
                        // A zero-length payload takes the shared DEFAULT instance without calling
                        // the nested codec, and the maxSize check is not reached.
                        if (messageLength == 0) {
                          temp_util_prng = UtilPrngOutput.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("util_prng size "+messageLength+" is greater than max "+maxSize);
                            try {
                              // The sub-message must fit inside the current limit; at position 10
                              // with length 20 and limit 25, 30 exceeds 25 and the underflow is
                              // turned into a ParseException below.
                              if (temp_pos + messageLength > temp_limit) {
                                throw new BufferUnderflowException();
                              }
                              // Narrowing the limit keeps the nested codec from reading past the
                              // end of its own message into the fields that follow it.
                              input.limit(temp_pos + messageLength);
                              temp_util_prng = UtilPrngOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                              // Check we are not before, after or beyond our limit
                              if (temp_pos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                              }
                            } finally {
                              // Runs on success and on failure, so the outer limit is restored
                              // before any exception leaves this case.
                              input.limit(temp_limit);
                            }
                        }
                        // The one-of records both the kind and the parsed value, so writeImpl
                        // later knows which codec to use.
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.UTIL_PRNG, temp_util_prng);
                    }
                    // Tag 18 is field 2, wire type 2; framing, limit handling and strict-mode
                    // rejection follow the util_prng case.
                    case 18 -> { // field #2 - contract_call
                        if (strictMode && !transaction.equals(TRANSACTION_UNSET)) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final long temp_limit = input.limit();
                        final long temp_pos = input.position();
                        final CallContractOutput temp_contract_call;
                        if (messageLength == 0) {
                          temp_contract_call = CallContractOutput.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("contract_call size "+messageLength+" is greater than max "+maxSize);
                            try {
                              if (temp_pos + messageLength > temp_limit) {
                                throw new BufferUnderflowException();
                              }
                              input.limit(temp_pos + messageLength);
                              // The nested call gets maxDepth-1, so depth is counted across every
                              // level of nesting.
                              temp_contract_call = CallContractOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                              // Check we are not before, after or beyond our limit
                              if (temp_pos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                              }
                            } finally {
                              input.limit(temp_limit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CALL, temp_contract_call);
                    }
                    // Tag 26 is field 3, wire type 2, framed the same way as the cases above.
                    case 26 -> { // field #3 - ethereum_call
                        if (strictMode && !transaction.equals(TRANSACTION_UNSET)) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final long temp_limit = input.limit();
                        final long temp_pos = input.position();
                        final EthereumOutput temp_ethereum_call;
                        if (messageLength == 0) {
                          temp_ethereum_call = EthereumOutput.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("ethereum_call size "+messageLength+" is greater than max "+maxSize);
                            try {
                              if (temp_pos + messageLength > temp_limit) {
                                throw new BufferUnderflowException();
                              }
                              input.limit(temp_pos + messageLength);
                              temp_ethereum_call = EthereumOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                              // Check we are not before, after or beyond our limit
                              if (temp_pos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                              }
                            } finally {
                              input.limit(temp_limit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.ETHEREUM_CALL, temp_ethereum_call);
                    }
                    // Tag 34 is field 4, wire type 2, framed the same way as the cases above.
                    case 34 -> { // field #4 - contract_create
                        if (strictMode && !transaction.equals(TRANSACTION_UNSET)) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final long temp_limit = input.limit();
                        final long temp_pos = input.position();
                        final CreateContractOutput temp_contract_create;
                        if (messageLength == 0) {
                          temp_contract_create = CreateContractOutput.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("contract_create size "+messageLength+" is greater than max "+maxSize);
                            try {
                              if (temp_pos + messageLength > temp_limit) {
                                throw new BufferUnderflowException();
                              }
                              input.limit(temp_pos + messageLength);
                              temp_contract_create = CreateContractOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                              // Check we are not before, after or beyond our limit
                              if (temp_pos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                              }
                            } finally {
                              input.limit(temp_limit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CONTRACT_CREATE, temp_contract_create);
                    }
                    // Tag 42 is field 5, wire type 2, framed the same way as the cases above.
                    case 42 -> { // field #5 - create_schedule
                        if (strictMode && !transaction.equals(TRANSACTION_UNSET)) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final long temp_limit = input.limit();
                        final long temp_pos = input.position();
                        final CreateScheduleOutput temp_create_schedule;
                        if (messageLength == 0) {
                          temp_create_schedule = CreateScheduleOutput.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("create_schedule size "+messageLength+" is greater than max "+maxSize);
                            try {
                              if (temp_pos + messageLength > temp_limit) {
                                throw new BufferUnderflowException();
                              }
                              input.limit(temp_pos + messageLength);
                              temp_create_schedule = CreateScheduleOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                              // Check we are not before, after or beyond our limit
                              if (temp_pos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                              }
                            } finally {
                              input.limit(temp_limit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE, temp_create_schedule);
                    }
                    // Tag 50 is field 6, wire type 2, framed the same way as the cases above.
                    case 50 -> { // field #6 - sign_schedule
                        if (strictMode && !transaction.equals(TRANSACTION_UNSET)) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final long temp_limit = input.limit();
                        final long temp_pos = input.position();
                        final SignScheduleOutput temp_sign_schedule;
                        if (messageLength == 0) {
                          temp_sign_schedule = SignScheduleOutput.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("sign_schedule size "+messageLength+" is greater than max "+maxSize);
                            try {
                              if (temp_pos + messageLength > temp_limit) {
                                throw new BufferUnderflowException();
                              }
                              input.limit(temp_pos + messageLength);
                              temp_sign_schedule = SignScheduleOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                              // Check we are not before, after or beyond our limit
                              if (temp_pos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                              }
                            } finally {
                              input.limit(temp_limit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE, temp_sign_schedule);
                    }
                    // Tag 58 is field 7, wire type 2, framed the same way as the cases above.
                    case 58 -> { // field #7 - account_create
                        if (strictMode && !transaction.equals(TRANSACTION_UNSET)) {
                            throw new ParseException("A non-repeated transaction encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final long temp_limit = input.limit();
                        final long temp_pos = input.position();
                        final CreateAccountOutput temp_account_create;
                        if (messageLength == 0) {
                          temp_account_create = CreateAccountOutput.DEFAULT;
                        } else {
                            if (messageLength > maxSize) throw new ParseException("account_create size "+messageLength+" is greater than max "+maxSize);
                            try {
                              if (temp_pos + messageLength > temp_limit) {
                                throw new BufferUnderflowException();
                              }
                              input.limit(temp_pos + messageLength);
                              temp_account_create = CreateAccountOutput.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth-1, maxSize);
                              // Check we are not before, after or beyond our limit
                              if (temp_pos + messageLength != input.position()) {
                                throw new BufferOverflowException();
                              }
                            } finally {
                              input.limit(temp_limit);
                            }
                        }
                        transaction = new OneOf<>(TransactionOutput.TransactionOneOfType.ACCOUNT_CREATE, temp_account_create);
                    }
                    // The returned list has to be assigned back, because defaultCase may create it
                    // on the first unknown field it keeps.
                    default -> $unknownFields = defaultCase(fieldTag, field, fieldDefinition,
                    strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                };
            }
            // sort the unknown fields and remember their count for the next allocation
            if ($unknownFields != null) {
                // Kept unknown fields are put into UnknownField's natural order rather than the
                // order they arrived in, and are written back in that order.
                Collections.sort($unknownFields);
                // Only grows the shared hint; a message with fewer unknown fields leaves it
                // unchanged.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field list is still null here when no unknown field was kept.
            return new TransactionOutput(transaction, $unknownFields);
        } catch (Exception ex) {
            // ParseExceptions pass through unchanged; any other failure, including IOExceptions
            // from defaultCase and the buffer exceptions thrown above, is wrapped so callers see a
            // single checked type.
            if (ex instanceof ParseException ex2) { throw ex2; }
            throw new ParseException(ex);
        }
    }

    /**
     * Handles every tag the switch did not match; it returns the unknown-field list, which may be
     * newly created, and throws when the tag is malformed, when strict mode forbids unknown
     * fields, or when a known field arrives with an unexpected wire type.
     */
    private List<UnknownField> defaultCase(
    int fieldTag,
    int field,
    FieldDefinition fieldDefinition,
    boolean strictMode,
    boolean parseUnknownFields,
    List<UnknownField> $unknownFields,
    ReadableSequentialData in,
    int maxSize) throws ParseException, IOException {
        // The low three bits give the wire type; for tag 74 that is 2, with field number 9.
        final int wireType = fieldTag & 7;
        // Field number 0 is not a valid protobuf field, so a tag of 0 to 7 is rejected here.
        if (field == 0) {
          throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf uses wire types 0 to 5 only; 6 and 7 cannot be mapped through
        // ProtoConstants.get and are rejected before it is called.
        if (wireType > 5) {
          throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A null definition means the schema has no field with this number; such fields are the
        // only ones kept or skipped.
        if (fieldDefinition == null){
          if (strictMode) {
            // Strict mode refuses any field the schema does not define, even one that could be
            // skipped.
            throw new UnknownFieldException(field);
          }
          if(parseUnknownFields) {
            if ($unknownFields == null) {
              // Created only when the first unknown field is kept, sized from the shared hint so
              // repeat messages of the same shape need not grow the list.
              $unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            }
            // The raw bytes of the field are copied out and stored with its number and wire type,
            // so they can be written back unchanged.
            $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
            ProtoParserTools.extractField(in, ProtoConstants.get(wireType), maxSize)));
          } else {
            // Without parseUnknownFields the value is still read past, so the stream stays aligned
            // on the next tag.
            ProtoParserTools.skipField(in, ProtoConstants.get(wireType), maxSize);
          }
          // Returns the same list when it already existed, a new one when this was the first kept
          // field, or null when nothing was kept.
          return $unknownFields;
        }
        // Reached only for a field the schema knows but under a tag the switch did not match,
        // meaning the wire type differs from the one expected.
        throw new IOException("Bad tag ["+fieldTag+"], field ["+field+"] wireType ["+wireType+"]");
    }

    /**
     * {@inheritDoc}
     */
     @Override
    protected final void writeImpl(@NonNull final TransactionOutput data,@NonNull final WritableSequentialData out) throws IOException {
        // The one-of holds a single kind, so at most one of the seven branches writes anything; an
        // UNSET payload writes no payload at all.
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.UTIL_PRNG) {
          ProtoWriterTools.writeMessage(out, TransactionOutputSchema.UTIL_PRNG,
          (UtilPrngOutput)data.transaction().as(), UtilPrngOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CALL) {
          ProtoWriterTools.writeMessage(out, TransactionOutputSchema.CONTRACT_CALL,
          (CallContractOutput)data.transaction().as(), CallContractOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.ETHEREUM_CALL) {
          ProtoWriterTools.writeMessage(out, TransactionOutputSchema.ETHEREUM_CALL,
          (EthereumOutput)data.transaction().as(), EthereumOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CREATE) {
          ProtoWriterTools.writeMessage(out, TransactionOutputSchema.CONTRACT_CREATE,
          (CreateContractOutput)data.transaction().as(), CreateContractOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE) {
          ProtoWriterTools.writeMessage(out, TransactionOutputSchema.CREATE_SCHEDULE,
          (CreateScheduleOutput)data.transaction().as(), CreateScheduleOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE) {
          ProtoWriterTools.writeMessage(out, TransactionOutputSchema.SIGN_SCHEDULE,
          (SignScheduleOutput)data.transaction().as(), SignScheduleOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.ACCOUNT_CREATE) {
          ProtoWriterTools.writeMessage(out, TransactionOutputSchema.ACCOUNT_CREATE,
          (CreateAccountOutput)data.transaction().as(), CreateAccountOutput.PROTOBUF);
        }
        // Unknown fields are written after the payload, in the order stored, so one parsed with
        // parseUnknownFields can be re-encoded with them kept.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire type's ordinal, which
                // mirrors ProtoConstants.get(wireType) used when parsing; field 9 with wire type 2
                // gives 9 << 3 | 2 = 74.
                final int tag = ((uf.field() << 3) | uf.wireType().ordinal());
                // Written as a plain unsigned varint, the same way parseImpl reads tags.
                out.writeVarInt(tag, false);
                // The stored bytes go out as they were kept, with no re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final TransactionOutput data,@NonNull final byte[] output, final int pos) {
        // The start position is kept so the byte count can be returned at the end.
        int offset = pos;
        // Each branch adds the bytes it wrote to offset, so whatever follows is placed directly
        // after it.
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.UTIL_PRNG) {
          offset += ProtoArrayWriterTools.writeMessage(output,
                    offset, TransactionOutputSchema.UTIL_PRNG,
                    (UtilPrngOutput)data.transaction().as(), UtilPrngOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CALL) {
          offset += ProtoArrayWriterTools.writeMessage(output,
                    offset, TransactionOutputSchema.CONTRACT_CALL,
                    (CallContractOutput)data.transaction().as(), CallContractOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.ETHEREUM_CALL) {
          offset += ProtoArrayWriterTools.writeMessage(output,
                    offset, TransactionOutputSchema.ETHEREUM_CALL,
                    (EthereumOutput)data.transaction().as(), EthereumOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CONTRACT_CREATE) {
          offset += ProtoArrayWriterTools.writeMessage(output,
                    offset, TransactionOutputSchema.CONTRACT_CREATE,
                    (CreateContractOutput)data.transaction().as(), CreateContractOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.CREATE_SCHEDULE) {
          offset += ProtoArrayWriterTools.writeMessage(output,
                    offset, TransactionOutputSchema.CREATE_SCHEDULE,
                    (CreateScheduleOutput)data.transaction().as(), CreateScheduleOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.SIGN_SCHEDULE) {
          offset += ProtoArrayWriterTools.writeMessage(output,
                    offset, TransactionOutputSchema.SIGN_SCHEDULE,
                    (SignScheduleOutput)data.transaction().as(), SignScheduleOutput.PROTOBUF);
        }
        if (data.transaction().kind() == TransactionOutput.TransactionOneOfType.ACCOUNT_CREATE) {
          offset += ProtoArrayWriterTools.writeMessage(output,
                    offset, TransactionOutputSchema.ACCOUNT_CREATE,
                    (CreateAccountOutput)data.transaction().as(), CreateAccountOutput.PROTOBUF);
        }
        // Same tag building as the stream writer; an empty list simply skips the loop.
        for (UnknownField uf: data.getUnknownFields()) {
          final int tag = ((uf.field() << 3) | uf.wireType().ordinal());
          // The tag varint length is added first, so the field bytes land right after the tag.
          offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
          offset += uf.bytes().writeTo(output, offset);
        }
        // Returns how many bytes were written from pos, not the end position; a write starting at
        // 100 that ends at 130 returns 30.
        return offset - pos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(TransactionOutput data) {
        // The size comes from the record's own protobufSize, not from running either writeImpl.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionOutput getDefaultInstance() { return TransactionOutput.DEFAULT; }
}
