package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery;
import com.evnovia.hapi.node.token.schema.CryptoGetAccountBalanceQuerySchema;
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
 * Protobuf Codec for record com.evnovia.hapi.node.token.CryptoGetAccountBalanceQuery.
 */
public final class CryptoGetAccountBalanceQueryProtoCodec extends Codec<CryptoGetAccountBalanceQuery> {

    /**
     * Value of the balanceSource one-of when no alternative is set.
     */
    public static final OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> BALANCE_SOURCE_UNSET =
            new OneOf<>(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.UNSET, null);

    /**
     * Initial capacity of newly created unknown fields lists, grown to the largest list seen so far.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parses a CryptoGetAccountBalanceQuery object from the {@link ReadableSequentialData} input source.
     * Each field is read in sequence, and the object is constructed.
     * Unexpected EOF while reading a field raises a {@link ParseException}.
     *
     * @param input input stream to be parsed
     * @param strictMode when set to true, unknown fields and repeated non-repeated fields cause an exception
     * @param parseUnknownFields if set to false, the unknown fields will be skipped during parsing, otherwise they are collected
     * @param maxDepth maximum recursion depth that the parser may attempt to traverse before throwing an exception
     * @param maxSize maximum object size in bytes that the parser may attempt to read before throwing an exception
     * @return parsed CryptoGetAccountBalanceQuery object
     */
    @NonNull
    @Override
    protected final CryptoGetAccountBalanceQuery parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, so nesting deeper than the starting maxDepth
        // fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            QueryHeader header = null;
            OneOf<CryptoGetAccountBalanceQuery.BalanceSourceOneOfType> balanceSource = BALANCE_SOURCE_UNSET;

            // Stays null until an unknown field is kept, so messages without unknown fields never
            // allocate a list.
            List<UnknownField> unknownFields = null;


            int tag;
            while (input.hasRemaining()) {
                try {
                    // A tag that cannot be completed because input ended stops the loop, and the
                    // object is built from the fields read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    // End of input reached, build the object from what was read
                    break;
                }

                // The low three bits of the tag are the wire type, e.g. tag 18 gives field 2 with
                // wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoGetAccountBalanceQuerySchema.getField(field);
                // Switching on the full tag matches only the length-delimited encoding (wire type
                // 2) of fields 1 to 3, e.g. 10 = 1 << 3 | 2. A known field with any other wire
                // type falls to the default case and fails there.
                switch(tag) {
                    case 10: {
                        // Parse for header
                        if(strictMode && header != null) throw new ParseException("A non-repeated header encountered more than once");
                        // The length prefix of the embedded message.
                        int size = input.readVarInt(false);

                        QueryHeader value;
                        // A zero-length header yields the DEFAULT instance, not null, so a present
                        // but empty header stays distinct from an absent one.
                        if (size == 0) {
                            value = QueryHeader.DEFAULT;
                        } else {
                            // Rejects an oversized length before any limit is changed or bytes are
                            // read.
                            if (size > maxSize) {
                                throw new ParseException("header size " + size + " is greater than max " + maxSize);
                            }
                            // The limit is narrowed to the sub-message so the nested parser cannot
                            // read past its own bytes. The finally block restores it even when
                            // parsing throws.
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                // A length reaching past the current limit means the input is
                                // truncated.
                                if ((pos + size) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + size);
                                value = QueryHeader.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly size bytes. Stopping
                                // short leaves the outer loop misaligned.
                                if ((pos + size) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        header = value;
                        break;
                    }
                    case 18: {
                        // In strict mode any second balanceSource alternative is rejected, whether
                        // of the same kind or the other. Otherwise the last one read wins.
                        if (strictMode && !balanceSource.equals(BALANCE_SOURCE_UNSET)) throw new ParseException("A non-repeated balanceSource encountered more than once");
                        // Parse for accountID
                        int size = input.readVarInt(false);

                        AccountID value;
                        if (size == 0) {
                            // An empty accountID becomes AccountID.DEFAULT with kind ACCOUNT_ID,
                            // so it no longer equals BALANCE_SOURCE_UNSET.
                            value = AccountID.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException("accountID size " + size + " is greater than max " + maxSize);
                            }
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if ((pos + size) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + size);
                                value = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((pos + size) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        balanceSource = new OneOf<>(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID, value);

                        break;
                    }
                    case 26: {
                        if (strictMode && !balanceSource.equals(BALANCE_SOURCE_UNSET)) throw new ParseException("A non-repeated balanceSource encountered more than once");
                        // Parse for contractID
                        int size = input.readVarInt(false);

                        ContractID value;
                        if (size == 0) {
                            value = ContractID.DEFAULT;
                        } else {
                            if (size > maxSize) {
                                throw new ParseException("contractID size " + size + " is greater than max " + maxSize);
                            }
                            long oldLimit = input.limit();
                            long pos = input.position();
                            try {
                                if ((pos + size) > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + size);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((pos + size) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }

                        balanceSource = new OneOf<>(CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID, value);

                        break;
                    }
                    default: {
                        // Everything not matched above, including known fields with an unexpected
                        // wire type, is checked and either rejected, collected or skipped.
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }

            // Create the resulting object
            if (unknownFields !=null) {
                // order the list of unknown fields by ascending field ID, so that when they are written out,
                // they are also written out in that order
                Collections.sort(unknownFields);
                // for the next new unknown fields list, initialize the size to at least the size of the current list
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields may still be null here if none were kept.
            return new CryptoGetAccountBalanceQuery(header, balanceSource, unknownFields);
        } catch(final Exception e) {
            // No matter what the error is, if it came from parsing, we should reflect it as a ParseException
            if(e instanceof ParseException parseException) throw parseException;
            throw new ParseException(e);
        }
    }

    /**
     * Field 0 is invalid in protobuf, and only wire types 0 to 5 exist. A null schema entry marks
     * a truly unknown field. A known field arriving here has the wrong wire type and is rejected.
     * Returns the list, which may have been created here.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        if(field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if(wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if(f == null) {
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // The extracted bytes hold the field payload without its tag, which writeImpl
                // rebuilds.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * Writes a record CryptoGetAccountBalanceQuery object to {@link WritableSequentialData} output stream following ProtoBuf encoding
     * rules.
     *
     * @param data record object to be written
     * @param output output stream in which the object is written to
     * @throws IOException propagated by the output stream
     */
    @Override
    protected final void writeImpl(
            @NonNull final CryptoGetAccountBalanceQuery data,
            @NonNull final WritableSequentialData output)
            throws IOException {
        // Fields are written in ascending field-number order (1, 2, 3), followed by the unknown
        // fields, which parsing left sorted.
        ProtoWriterTools.writeMessage(output, CryptoGetAccountBalanceQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID) {
            ProtoWriterTools.writeMessage(output, CryptoGetAccountBalanceQuerySchema.ACCOUNT_ID, (AccountID)data.balanceSource().as(), AccountID.PROTOBUF);
            
        }
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID) {
            ProtoWriterTools.writeMessage(output, CryptoGetAccountBalanceQuerySchema.CONTRACT_ID, (ContractID)data.balanceSource().as(), ContractID.PROTOBUF);
            
        }
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // Rebuilds the tag the parser split, e.g. field 5 with wire type 2 gives 42. This
                // relies on the wire type's ordinal equalling its protobuf wire number.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                output.writeVarInt(tag, false);
                uf.bytes().writeTo(output);
            });
        }
    }

    /**
     * Writes a record CryptoGetAccountBalanceQuery object to a byte array following ProtoBuf encoding
     * rules.
     *
     * @param data record object to be written
     * @param output output  in which the object is written to
     * @param pos starting position in output to write to
     * @return number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final CryptoGetAccountBalanceQuery data,
            @NonNull final byte[] output,
            final int pos) {
        // Returns the number of bytes written, not the end position, so callers add it to pos
        // themselves.
        int offset = pos;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetAccountBalanceQuerySchema.HEADER, data.header(), QueryHeader.PROTOBUF);
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.ACCOUNT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetAccountBalanceQuerySchema.ACCOUNT_ID, (AccountID)data.balanceSource().as(), AccountID.PROTOBUF);
            
        }
        if (data.balanceSource().kind() == CryptoGetAccountBalanceQuery.BalanceSourceOneOfType.CONTRACT_ID) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, CryptoGetAccountBalanceQuerySchema.CONTRACT_ID, (ContractID)data.balanceSource().as(), ContractID.PROTOBUF);
            
        }
        for (UnknownField unknownField : data.getUnknownFields()) {
            int tag = unknownField.field() << 3 | unknownField.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += unknownField.bytes().writeTo(output, offset);
        }
        return offset - pos;
    }

    /**
     * Measures a record CryptoGetAccountBalanceQuery object to determine how many bytes the serialized object will
     * require.
     *
     * @param record record object to be measured
     * @return number of bytes it will take to write the CryptoGetAccountBalanceQuery object
     */
    @Override
    public int measureRecord(CryptoGetAccountBalanceQuery record) {
        // Delegates to the record so the size here always matches what the write methods produce.
        return record.protobufSize();
    }

    /**
     * Returns CryptoGetAccountBalanceQuery default instance
     * @return default CryptoGetAccountBalanceQuery instance
     */
    @Override
    public CryptoGetAccountBalanceQuery getDefaultInstance() {
        return CryptoGetAccountBalanceQuery.DEFAULT;
    }
}
