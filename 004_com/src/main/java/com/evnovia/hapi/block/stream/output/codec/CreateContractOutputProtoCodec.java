package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.CreateContractOutput;
import com.evnovia.hapi.block.stream.output.schema.CreateContractOutputSchema;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.streams.TransactionSidecarRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * Codec for processing {@link CreateContractOutput} objects.
 */
public final class CreateContractOutputProtoCodec implements Codec<CreateContractOutput> {
    /**
     * Parses the given data buffer into a {@link CreateContractOutput} object.
     *
     * @param input The data buffer to parse.
     * @param strictMode Whether to fail on unknown fields.
     * @param maxDepth Maximum depth of nested messages
     * @return A {@link CreateContractOutput} object.
     * @throws ParseException When the data buffer is invalid or any field is unparsable.
     */
    @Override
    @NonNull
    public CreateContractOutput parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Checked on entry, so maxDepth 0 still parses this message. Nested sidecars and results
        // get maxDepth-1 and fail at their own entry.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // When no sidecars field appears, the result carries this empty list rather than null.
            List<TransactionSidecarRecord> sidecars = Collections.emptyList();
            ContractFunctionResult contractCreateResult = null;
            while (input.hasRemaining()) {
                int tag = 0;
                try {
                    tag = input.readVarInt(false);
                } catch (final EOFException ex) {
                    // We ran off the end of the buffer. This is acceptable as a sentinel.
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = CreateContractOutputSchema.getField(field);
                final int wireType = tag & 7;
                // The switch is on the full tag, so each known field is accepted only with wire
                // type 2. Any other wire type reaches the default branch and is rejected.
                switch (tag) {
                    // Tag 10 is field 1, wire type 2. Each occurrence is one element of the
                    // repeated sidecars field, not a packed list.
                    case 10:
                        final TransactionSidecarRecord newSidecars;
                        final int lengthSidecars = input.readVarInt(false);
                        // A zero-length element still adds a default record, so the list size
                        // equals the number of occurrences.
                        if (lengthSidecars == 0) {
                            newSidecars = TransactionSidecarRecord.DEFAULT;
                        } else {
                            // 2097152 bytes is 2 MiB, the cap on a single element's encoded size.
                            if (lengthSidecars > 2097152) {
                                throw new ParseException("sidecars size " + lengthSidecars + " is greater than max 2097152");
                            }
                            final long limitSidecars = input.limit();
                            final long startPosSidecars = input.position();
                            try {
                                // A length past the current limit is rejected before narrowing, so
                                // the limit never grows.
                                if (startPosSidecars+lengthSidecars > limitSidecars) throw new BufferUnderflowException();
                                input.limit(startPosSidecars+lengthSidecars);
                                // The parser is fenced to this element's bytes and must end
                                // exactly at start+length; a short read throws
                                // BufferOverflowException.
                                newSidecars = TransactionSidecarRecord.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // Do we care if the limit was exceeded? No, because we explicitly set the limit so if it was exceeded we would have
                                // already thrown an exception
                                if (startPosSidecars+lengthSidecars != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer limit survives a failed nested
                                // parse.
                                input.limit(limitSidecars);
                            }
                        }
                        // Checked before adding, so the list never exceeds 2097152 elements. The
                        // 2097153rd occurrence fails.
                        if (sidecars.size() >= 2097152) {
                             throw new ParseException("sidecars size %d is greater than max 2097152".formatted(sidecars.size()));
                        }
                        sidecars = ProtoParserTools.addToList(sidecars, newSidecars);
                        break;
                    // Tag 18 is field 2 (18 >>> 3 = 2) with wire type 2 (18 & 7 = 2).
                    case 18:
                        final ContractFunctionResult tmpContractCreateResult;
                        final int lengthContractCreateResult = input.readVarInt(false);
                        // Zero length gives the default result, not null, and skips the nested
                        // parse.
                        if (lengthContractCreateResult == 0) {
                            tmpContractCreateResult = ContractFunctionResult.DEFAULT;
                        } else {
                            if (lengthContractCreateResult > 2097152) {
                                throw new ParseException("contract_create_result size " + lengthContractCreateResult + " is greater than max 2097152");
                            }
                            final long limitContractCreateResult = input.limit();
                            final long startPosContractCreateResult = input.position();
                            try {
                                if (startPosContractCreateResult+lengthContractCreateResult > limitContractCreateResult) throw new BufferUnderflowException();
                                input.limit(startPosContractCreateResult+lengthContractCreateResult);
                                tmpContractCreateResult = ContractFunctionResult.PROTOBUF.parse(input, strictMode, maxDepth-1);
                                // Do we care if the limit was exceeded? No, because we explicitly set the limit so if it was exceeded we would have
                                // already thrown an exception
                                if (startPosContractCreateResult+lengthContractCreateResult != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitContractCreateResult);
                            }
                        }
                        // A repeated occurrence replaces the earlier one. If absent, the value
                        // stays null.
                        contractCreateResult = tmpContractCreateResult;
                        break;
                    default:
                        // Tags 0–7 decode to field 0, which protobuf never assigns.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0–5 exist, and 6 or 7 cannot be skipped.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // Unknown fields fail in strict mode and otherwise are skipped, up to 2
                        // MiB.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            // Skip unknown fields
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                        } else {
                            // Reached only for a known field number that arrived with an
                            // unexpected wire type.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                }
            }
            return new CreateContractOutput(sidecars, contractCreateResult);
        } catch (final Exception ex) {
            // ParseExceptions propagate as-is. Everything else is wrapped into one.
            if (ex instanceof ParseException px) throw px;
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a {@link CreateContractOutput} object to the passed {@link WritableSequentialData}.
     *
     * @param data The item to write.
     * @param out The data output stream to write to.
     * @throws IOException If there is a problem writing to the stream.
     */
    @Override
    public void write(@NonNull final CreateContractOutput data, @NonNull final WritableSequentialData out) throws IOException {
        // Written in ascending field-number order: each sidecar as its own field-1 entry, then
        // field 2.
        ProtoWriterTools.writeMessageList(out, CreateContractOutputSchema.SIDECARS, data.sidecars(), TransactionSidecarRecord.PROTOBUF);
        ProtoWriterTools.writeMessage(out, CreateContractOutputSchema.CONTRACT_CREATE_RESULT, data.contractCreateResult(), ContractFunctionResult.PROTOBUF);
    }

    /**
     * Measures the number of bytes consumed by parsing one record from the input.
     *
     * @param input The data input stream.
     * @return The number of bytes read while parsing the record.
     * @throws ParseException If there is a problem parsing the record.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // The input position advances by the encoded length and is not rewound.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes required to serialize the given data record.
     *
     * @param data A data record to measure.
     * @return The protobuf size of the record.
     */
    @Override
    public int measureRecord(final CreateContractOutput data) {
        return data.protobufSize();
    }

    /**
     * Checks if the data at the stream is the same as the value in this codec. This is
     * used for quickly testing equality and parsing at once.
     *
     * @param item The item to compare
     * @param input The stream to compare bytes with
     * @return true is the bytes in the stream are item, false otherwise.
     */
    @Override
    public boolean fastEquals(@NonNull final CreateContractOutput item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Compares decoded values, not bytes, and consumes the record from the input.
        return item.equals(parse(input));
    }

    /**
     * Returns the default instance of the underlying object class.
     */
    @Override
    public CreateContractOutput getDefaultInstance() {
        return CreateContractOutput.DEFAULT;
    }
}
